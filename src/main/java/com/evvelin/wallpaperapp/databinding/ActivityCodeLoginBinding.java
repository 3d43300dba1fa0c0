/*
 * Inflates the code-login layout and looks up its fourteen child views once, keeping them as
 * public final fields so callers never call findViewById. Both inflate overloads end in bind, and
 * bind is the only path to the private constructor. bind checks each id in field order and throws
 * as soon as one view is missing, so a binding never holds a null child. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Binding for activity_code_login, the phone and verification code sign-in page.
 */
public final class ActivityCodeLoginBinding implements ViewBinding {
  /**
   * The inflated view itself, cast in bind; getRoot hands it out, so callers set it as the
   * activity's content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is a child found by bind, so all are non-null once a binding exists.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final BLEditText etPhone;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final BLLinearLayout llChooseLanguage;

  @NonNull
  public final TextView tvAccountLogin;

  @NonNull
  public final BLTextView tvGetCode;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final BLTextView tvLogin;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvWechatLogin;

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, so the
   * layout_ attributes on the root are ignored.
   */
  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still gives the root its layout params, and
    // attaching is done by hand below so bind gets the root view rather than the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root, so a layout missing any required id fails here at inflate time.
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityCodeLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull BLEditText etPhone, @NonNull ImageView ivBlack, @NonNull ImageView ivCheck,
      @NonNull ImageView ivWechatLogin, @NonNull BLLinearLayout llChooseLanguage,
      @NonNull TextView tvAccountLogin, @NonNull BLTextView tvGetCode, @NonNull TextView tvLanguage,
      @NonNull BLTextView tvLogin, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvRegister, @NonNull TextView tvServiceAgreement,
      @NonNull TextView tvWechatLogin) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBlack = ivBlack;
    this.ivCheck = ivCheck;
    this.ivWechatLogin = ivWechatLogin;
    this.llChooseLanguage = llChooseLanguage;
    this.tvAccountLogin = tvAccountLogin;
    this.tvGetCode = tvGetCode;
    this.tvLanguage = tvLanguage;
    this.tvLogin = tvLogin;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvRegister = tvRegister;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvWechatLogin = tvWechatLogin;
  }

  @NonNull
  public static ActivityCodeLoginBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. A failed lookup breaks out of the labelled block,
    // past the return, and then id names the missing view. For example, if etCode is found but
    // etPhone is not, the message names etPhone and no later lookups run.
    int id;
    missingId: {
      id = R.id.etCode;
      // ViewBindings.findChildViewById searches the views below rootView, so the generic result
      // takes the declared type without a cast.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      BLEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivBlack;
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivWechatLogin;
      ImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.llChooseLanguage;
      BLLinearLayout llChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llChooseLanguage == null) {
        break missingId;
      }

      id = R.id.tvAccountLogin;
      TextView tvAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogin == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      BLTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      BLTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvServiceAgreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tvWechatLogin;
      TextView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCodeLoginBinding((LinearLayout) rootView, etCode, etPhone, ivBlack,
          ivCheck, ivWechatLogin, llChooseLanguage, tvAccountLogin, tvGetCode, tvLanguage, tvLogin,
          tvPrivacyAgreement, tvRegister, tvServiceAgreement, tvWechatLogin);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break. When several views are missing, the first in
    // field order is the one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
