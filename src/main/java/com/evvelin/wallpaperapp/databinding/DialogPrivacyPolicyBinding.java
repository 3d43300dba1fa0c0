/*
 * Gives typed access to the views of the dialog_privacy_policy layout: a BLTextView, an ImageView
 * and two TextViews under a BLLinearLayout root. Inflation goes through inflate, which hands the
 * root to bind. bind checks the four children in a fixed order and builds the binding only when
 * all exist; otherwise it throws with the name of the first one it could not find.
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

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind takes it by casting the view it was given, so that view must be a
   * BLLinearLayout.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView btAgree;

  @NonNull
  public final ImageView imCloseDialog;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvServiceAgreement;

  private DialogPrivacyPolicyBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView btAgree,
          @NonNull ImageView imCloseDialog, @NonNull TextView tvPrivacyAgreement,
          @NonNull TextView tvServiceAgreement) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.imCloseDialog = imCloseDialog;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvServiceAgreement = tvServiceAgreement;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, then added by hand; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with btAgree and imCloseDialog present but tvPrivacyAgreement absent, id is
    // R.id.tvPrivacyAgreement when the break runs. The message names that resource, and
    // tvServiceAgreement is never searched.
    missingId: {
      id = R.id.btAgree;
      BLTextView btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.imCloseDialog;
      ImageView imCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imCloseDialog == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvServiceAgreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      return new DialogPrivacyPolicyBinding((BLLinearLayout) rootView, btAgree, imCloseDialog,
          tvPrivacyAgreement, tvServiceAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
