/*
 * Binds one auto-change list item: a ConstraintLayout root holding a BLImageView ivChoose and a
 * RoundedImageView ivWallpaper. Inflating goes through bind, which builds the instance only after
 * both views are found. The two fields are final and never reassigned.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLImageView;

public final class ItemAutoChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivChoose;

  @NonNull
  public final RoundedImageView ivWallpaper;

  @NonNull
  public static ItemAutoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params without adding it.
    // The branch below does the adding when asked.
    View root = inflater.inflate(R.layout.item_auto_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemAutoChangeBinding(@NonNull ConstraintLayout rootView, @NonNull BLImageView ivChoose,
      @NonNull RoundedImageView ivWallpaper) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivWallpaper = ivWallpaper;
  }

  @NonNull
  public static ItemAutoChangeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as ivChoose, then ivWallpaper. A failure breaks out with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.ivChoose;
      // The assignment casts to BLImageView, so another view class under this ID throws
      // ClassCastException.
      BLImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ivWallpaper;
      RoundedImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout.
      return new ItemAutoChangeBinding((ConstraintLayout) rootView, ivChoose, ivWallpaper);
    }
    // Example: if ivWallpaper is absent, the message ends with the resource name of
    // R.id.ivWallpaper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
