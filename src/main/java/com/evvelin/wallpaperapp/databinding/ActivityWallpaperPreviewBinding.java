/*
 * Wraps the wallpaper-preview layout: a ConstraintLayout root with four ImageViews and one
 * TextView, each exposed as a public final field. The inflate overloads inflate the layout and
 * delegate to bind, which resolves the five children by id in a fixed order. Any child that is not
 * found stops the binding and throws an exception naming that id, so a returned instance never
 * holds a null view.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;

public final class ActivityWallpaperPreviewBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and it does so after confirming that all five lookups found a view.
   */
  private ActivityWallpaperPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivLight, @NonNull ImageView ivLock,
      @NonNull ImageView ivPreview, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivLight = ivLight;
    this.ivLock = ivLock;
    this.ivPreview = ivPreview;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout params that fit parent, and
    // the return value stays the root view rather than parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_preview, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A break from any failed lookup skips the return and lands on the error path below.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if ivLock and tvTime are both absent, id is left at
      // R.id.ivLock and only that id is reported.
      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // ClassCastException results if the layout's root is some other type than ConstraintLayout.
      return new ActivityWallpaperPreviewBinding((ConstraintLayout) rootView, ivLeft, ivLight,
          ivLock, ivPreview, tvTime);
    }
    // Maps the id that failed to its resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
