/*
 * Wraps the views of the activity_update_password layout, all children of a LinearLayout root: two
 * check boxes, three plain edit texts, a phone edit text, a title bar and two text views. inflate
 * builds the tree and hands it to bind. bind searches for the nine children one by one and builds
 * the instance only after all are found; otherwise it throws with the first missing id's name. The
 * fields are final, so one binding always refers to the same view objects.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.talrozo.libs.widget.TitleBar;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLCheckBox cbConfirmPassword;

  @NonNull
  public final BLCheckBox cbPassword;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final BLEditText etPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final BLTextView tvGetCode;

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A standalone inflate with a null parent; this is allowed only because attachToParent is
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the layout's own root; parent is passed
    // only for layout params. The caller-requested attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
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

  private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull BLCheckBox cbConfirmPassword, @NonNull BLCheckBox cbPassword,
      @NonNull EditText etCode, @NonNull EditText etConfirmPassword, @NonNull EditText etPassword,
      @NonNull BLEditText etPhone, @NonNull TitleBar titleBar, @NonNull BLTextView tvConfirm,
      @NonNull BLTextView tvGetCode) {
    this.rootView = rootView;
    this.cbConfirmPassword = cbConfirmPassword;
    this.cbPassword = cbPassword;
    this.etCode = etCode;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes every failed lookup to one error path. id always holds the id of
    // the lookup that failed, since it is reassigned just before each search.
    missingId: {
      id = R.id.cbConfirmPassword;
      BLCheckBox cbConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmPassword == null) {
        break missingId;
      }

      id = R.id.cbPassword;
      BLCheckBox cbPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbPassword == null) {
        break missingId;
      }

      // The three text fields are looked up as plain EditText while etPhone and the check boxes
      // use their specific types. Each declared type must match the real view class, because the
      // result is cast on assignment and a mismatch throws ClassCastException.
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      BLEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      BLTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, cbConfirmPassword,
          cbPassword, etCode, etConfirmPassword, etPassword, etPhone, titleBar, tvConfirm,
          tvGetCode);
    }
    // The numeric id is resolved to its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
