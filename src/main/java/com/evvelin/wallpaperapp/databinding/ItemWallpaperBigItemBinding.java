/*
 * Inflates the full-page wallpaper item layout and looks up its twelve child views: image, avatar,
 * follow, collect, buy, share, preview and auto-change controls, with their counters. Both inflate
 * overloads pass the new root to bind. bind checks each id in field order and either builds the
 * binding with every child present or throws, naming the first missing id. The root must be a
 * ConstraintLayout, because bind casts it.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for item_wallpaper_big_item, one full-page wallpaper with the shop avatar and the side
 * action icons.
 */
public final class ItemWallpaperBigItemBinding implements ViewBinding {
  /**
   * The inflated root, cast in bind and returned by getRoot; adapters would hold this as the item
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public children are non-null once a binding exists, because bind throws rather than
   * construct with a missing one.
   */
  @NonNull
  public final ImageView ivAutoChange;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivFollow;

  /**
   * Declared as RoundedImageView, so the layout's ivHead must be that type or a subclass for the
   * assignment in bind to hold.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivHomeBuy;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWallpaper;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHomeBuy;

  @NonNull
  public final TextView tvShare;

  /**
   * No parent is given, so the root's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ItemWallpaperBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A given parent only supplies layout params, and attaching
    // happens below only on request. attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_wallpaper_big_item, parent, false);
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

  /**
   * Private; bind is the only caller, and only after all twelve lookups succeed.
   */
  private ItemWallpaperBigItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAutoChange, @NonNull ImageView ivCollect, @NonNull ImageView ivFollow,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivHomeBuy, @NonNull ImageView ivPreview,
      @NonNull ImageView ivShare, @NonNull ImageView ivWallpaper, @NonNull TextView tvCollect,
      @NonNull TextView tvContent, @NonNull TextView tvHomeBuy, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivAutoChange = ivAutoChange;
    this.ivCollect = ivCollect;
    this.ivFollow = ivFollow;
    this.ivHead = ivHead;
    this.ivHomeBuy = ivHomeBuy;
    this.ivPreview = ivPreview;
    this.ivShare = ivShare;
    this.ivWallpaper = ivWallpaper;
    this.tvCollect = tvCollect;
    this.tvContent = tvContent;
    this.tvHomeBuy = tvHomeBuy;
    this.tvShare = tvShare;
  }

  @NonNull
  public static ItemWallpaperBigItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Breaking out of missingId skips the return and reaches the
    // throw with id still set. For example, a layout lacking ivPreview gets through the first five
    // lookups and reports ivPreview.
    int id;
    missingId: {
      id = R.id.ivAutoChange;
      ImageView ivAutoChange = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoChange == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // The result is generic, so it takes RoundedImageView from the variable's type.
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHomeBuy;
      ImageView ivHomeBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBuy == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivWallpaper;
      ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHomeBuy;
      TextView tvHomeBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBuy == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ItemWallpaperBigItemBinding((ConstraintLayout) rootView, ivAutoChange, ivCollect,
          ivFollow, ivHead, ivHomeBuy, ivPreview, ivShare, ivWallpaper, tvCollect, tvContent,
          tvHomeBuy, tvShare);
    }
    // Converts the numeric id into its package:type/name string so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
