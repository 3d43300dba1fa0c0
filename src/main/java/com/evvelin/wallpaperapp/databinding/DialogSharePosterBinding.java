/*
 * Gives typed access to the views of the dialog_share_poster layout, whose root is a
 * LinearLayoutCompat. inflate creates the layout and passes its root to bind. bind looks up eight
 * children by id in declaration order and hands them, with the cast root, to the private
 * constructor. Because construction happens only after every lookup succeeds, each public field of
 * an instance is non-null; a missing child makes bind throw NullPointerException naming it.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLLinearLayout;

public final class DialogSharePosterBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings here, the root is a LinearLayoutCompat; bind casts to that
   * type, so a root of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * The one BLLinearLayout in this binding; it is a child found by id, not the root.
   */
  @NonNull
  public final BLLinearLayout llSaveView;

  @NonNull
  public final LinearLayoutCompat llShareCircle;

  @NonNull
  public final LinearLayoutCompat llShareDownload;

  @NonNull
  public final LinearLayoutCompat llShareWechat;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final RoundedImageView rivWallpaper;

  @NonNull
  public final TextView tvName;

  private DialogSharePosterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivQrcode, @NonNull BLLinearLayout llSaveView,
      @NonNull LinearLayoutCompat llShareCircle, @NonNull LinearLayoutCompat llShareDownload,
      @NonNull LinearLayoutCompat llShareWechat, @NonNull RoundedImageView rivHead,
      @NonNull RoundedImageView rivWallpaper, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.llSaveView = llSaveView;
    this.llShareCircle = llShareCircle;
    this.llShareDownload = llShareDownload;
    this.llShareWechat = llShareWechat;
    this.rivHead = rivHead;
    this.rivWallpaper = rivWallpaper;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params, and the addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivQrcode;
      // The declared type of each local fixes the cast on the generic lookup. A view found under
      // this id but of another class throws ClassCastException instead of breaking out.
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.llSaveView;
      BLLinearLayout llSaveView = ViewBindings.findChildViewById(rootView, id);
      if (llSaveView == null) {
        break missingId;
      }

      id = R.id.llShareCircle;
      LinearLayoutCompat llShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (llShareCircle == null) {
        break missingId;
      }

      id = R.id.llShareDownload;
      LinearLayoutCompat llShareDownload = ViewBindings.findChildViewById(rootView, id);
      if (llShareDownload == null) {
        break missingId;
      }

      id = R.id.llShareWechat;
      LinearLayoutCompat llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.rivHead;
      RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rivWallpaper;
      RoundedImageView rivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rivWallpaper == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogSharePosterBinding((LinearLayoutCompat) rootView, ivQrcode, llSaveView,
          llShareCircle, llShareDownload, llShareWechat, rivHead, rivWallpaper, tvName);
    }
    // id still holds the last id assigned before the break. For example, if rivHead is missing but
    // all earlier views exist, the message names R.id.rivHead, and rivWallpaper and tvName are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
