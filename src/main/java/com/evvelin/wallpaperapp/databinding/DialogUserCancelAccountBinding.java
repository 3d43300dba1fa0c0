/*
 * Gives typed access to the views of the dialog_user_cancel_account layout: two BLTextView
 * buttons, an ImageView and a TextView under a BLLinearLayout root. Callers get an instance from
 * inflate or bind. bind finds each child by id and returns a binding only when all four are
 * present; otherwise it throws NullPointerException naming the first absent id.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogUserCancelAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to BLLinearLayout, so other root types
   * throw ClassCastException.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView btAgree;

  @NonNull
  public final BLTextView btClose;

  @NonNull
  public final ImageView imCloseDialog;

  @NonNull
  public final TextView tvServiceAgreement;

  private DialogUserCancelAccountBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView btAgree, @NonNull BLTextView btClose, @NonNull ImageView imCloseDialog,
      @NonNull TextView tvServiceAgreement) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btClose = btClose;
    this.imCloseDialog = imCloseDialog;
    this.tvServiceAgreement = tvServiceAgreement;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; attaching, when requested, happens by addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserCancelAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is btAgree, btClose, imCloseDialog, tvServiceAgreement. For example, with btClose
    // absent, id is R.id.btClose at the break and the last two are never searched.
    missingId: {
      id = R.id.btAgree;
      BLTextView btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.btClose;
      BLTextView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.imCloseDialog;
      ImageView imCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imCloseDialog == null) {
        break missingId;
      }

      id = R.id.tvServiceAgreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a missing child is
      // reported before a wrong root type.
      return new DialogUserCancelAccountBinding((BLLinearLayout) rootView, btAgree, btClose,
          imCloseDialog, tvServiceAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
