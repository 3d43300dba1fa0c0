/*
 * Binds the activity_forget layout, whose LinearLayout root holds two BLCheckBoxes, three
 * EditTexts, a BLEditText, a TitleBar and two BLTextViews. inflate builds the tree from
 * R.layout.activity_forget and hands the root to bind. bind resolves all nine children by id and
 * only then builds the binding. Callers hold the binding and read its final fields; nothing is
 * looked up again after bind returns.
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

public final class ActivityForgetBinding implements ViewBinding {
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
  public final BLTextView tvForget;

  @NonNull
  public final BLTextView tvGetCode;

  /**
   * Takes one argument per field, in the same order bind finds them; adding a view to the layout
   * means adding a field, a parameter here and a lookup in bind.
   */
  private ActivityForgetBinding(@NonNull LinearLayout rootView,
      @NonNull BLCheckBox cbConfirmPassword, @NonNull BLCheckBox cbPassword,
      @NonNull EditText etCode, @NonNull EditText etConfirmPassword, @NonNull EditText etPassword,
      @NonNull BLEditText etPhone, @NonNull TitleBar titleBar, @NonNull BLTextView tvForget,
      @NonNull BLTextView tvGetCode) {
    this.rootView = rootView;
    this.cbConfirmPassword = cbConfirmPassword;
    this.cbPassword = cbPassword;
    this.etCode = etCode;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvForget = tvForget;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the nine steps stores the id, looks it up and breaks on null; a break skips the
    // return, so control reaches the exception code with id set to the failing entry. For example,
    // if only etConfirmPassword is absent, the first three lookups succeed, id becomes
    // R.id.etConfirmPassword, and that name appears in the message.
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

      id = R.id.tvForget;
      BLTextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      BLTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null, so every @NonNull field of the
      // binding holds a view.
      return new ActivityForgetBinding((LinearLayout) rootView, cbConfirmPassword, cbPassword,
          etCode, etConfirmPassword, etPassword, etPhone, titleBar, tvForget, tvGetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException instead of returning null, so a layout that lost a required
    // id fails at bind time rather than at first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
