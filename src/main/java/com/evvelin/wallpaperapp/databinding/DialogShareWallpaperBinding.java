/*
 * Gives typed access to the views of the dialog_share_wallpaper layout: three LinearLayoutCompat
 * children under a BLLinearLayout root. inflate passes the inflated root to bind, which finds the
 * three children by id and builds the binding only if all three are present.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.noober.background.view.BLLinearLayout;

public final class DialogShareWallpaperBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the given view, not by searching for it.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llShareCircle;

  @NonNull
  public final LinearLayoutCompat llSharePoster;

  @NonNull
  public final LinearLayoutCompat llShareWechat;

  private DialogShareWallpaperBinding(@NonNull BLLinearLayout rootView,
      @NonNull LinearLayoutCompat llShareCircle, @NonNull LinearLayoutCompat llSharePoster,
      @NonNull LinearLayoutCompat llShareWechat) {
    this.rootView = rootView;
    this.llShareCircle = llShareCircle;
    this.llSharePoster = llSharePoster;
    this.llShareWechat = llShareWechat;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the single addView below is the only attach;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWallpaperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run llShareCircle, llSharePoster, llShareWechat; if llShareCircle is absent, the
    // message names it even when the others are absent too.
    missingId: {
      id = R.id.llShareCircle;
      LinearLayoutCompat llShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (llShareCircle == null) {
        break missingId;
      }

      id = R.id.llSharePoster;
      LinearLayoutCompat llSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (llSharePoster == null) {
        break missingId;
      }

      id = R.id.llShareWechat;
      LinearLayoutCompat llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      return new DialogShareWallpaperBinding((BLLinearLayout) rootView, llShareCircle,
          llSharePoster, llShareWechat);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // exception is thrown before any binding object exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
