/*
 * Binds the activity_user_cancel_account layout: an image view, a title bar and three text views
 * under a LinearLayout root. inflate creates the tree and passes its root to bind. bind finds the
 * five children in a fixed order and returns a binding only if none is missing; otherwise it
 * throws with the name of the first id it could not find.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.talrozo.libs.widget.TitleBar;
import com.noober.background.view.BLTextView;

public final class ActivityUserCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvCancelAccountAgreement;

  @NonNull
  public final TextView userCancelAccountId;

  @NonNull
  public static ActivityUserCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root is the layout's top view, which bind requires. When
    // attachToParent is true, the add happens next and parent must not be null.
    View root = inflater.inflate(R.layout.activity_user_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityUserCancelAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TitleBar titleBar, @NonNull BLTextView tvCancel,
      @NonNull TextView tvCancelAccountAgreement, @NonNull TextView userCancelAccountId) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvCancelAccountAgreement = tvCancelAccountAgreement;
    this.userCancelAccountId = userCancelAccountId;
  }

  @NonNull
  public static ActivityUserCancelAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. For example, if tvCancel is missing, ivCheck and titleBar
    // have been found, id holds the tvCancel id, and the two later lookups are skipped.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCancelAccountAgreement;
      TextView tvCancelAccountAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccountAgreement == null) {
        break missingId;
      }

      id = R.id.userCancelAccountId;
      TextView userCancelAccountId = ViewBindings.findChildViewById(rootView, id);
      if (userCancelAccountId == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityUserCancelAccountBinding((LinearLayout) rootView, ivCheck, titleBar,
          tvCancel, tvCancelAccountAgreement, userCancelAccountId);
    }
    // The numeric id is resolved to its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
