/*
 * Binds the dialog_choose_gender layout: a BLLinearLayout root with two BLImageViews, two
 * LinearLayoutCompat rows and two TextViews. The inflate overloads inflate the layout and delegate
 * to bind, which is also usable on an already inflated root. bind checks the six children by id in
 * a fixed order and builds the binding only when all are found. When one is missing it throws an
 * exception naming that id, so no instance ever holds a null view.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

public final class DialogChooseGenderBinding implements ViewBinding {
  /**
   * Private root; reached only through getRoot, which returns it typed as BLLinearLayout.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLImageView ivChooseFemale;

  @NonNull
  public final BLImageView ivChooseMale;

  @NonNull
  public final LinearLayoutCompat llFemale;

  @NonNull
  public final LinearLayoutCompat llMale;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores the references as given; bind only reaches this call once all six lookups have returned
   * a view.
   */
  private DialogChooseGenderBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLImageView ivChooseFemale, @NonNull BLImageView ivChooseMale,
      @NonNull LinearLayoutCompat llFemale, @NonNull LinearLayoutCompat llMale,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivChooseFemale = ivChooseFemale;
    this.ivChooseMale = ivChooseMale;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the root itself
    // while still using parent for its layout params.
    View root = inflater.inflate(R.layout.dialog_choose_gender, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogChooseGenderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and success returns
    // from inside it, so the code after the block only ever runs on failure.
    missingId: {
      id = R.id.ivChooseFemale;
      BLImageView ivChooseFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseFemale == null) {
        break missingId;
      }

      id = R.id.ivChooseMale;
      BLImageView ivChooseMale = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseMale == null) {
        break missingId;
      }

      id = R.id.llFemale;
      LinearLayoutCompat llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.llMale;
      // If llFemale is found but llMale is not, id equals R.id.llMale at this break, and later
      // views such as tvCancel are never looked up.
      LinearLayoutCompat llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // A root that is not a BLLinearLayout makes this cast throw ClassCastException.
      return new DialogChooseGenderBinding((BLLinearLayout) rootView, ivChooseFemale, ivChooseMale,
          llFemale, llMale, tvCancel, tvConfirm);
    }
    // Turns the failing numeric id into its resource name for the exception text, and throws
    // Resources.NotFoundException if the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
