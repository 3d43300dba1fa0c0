/*
 * Collects the views of the activity_settings layout under one object, so callers reach each row
 * and label by field instead of searching by id. inflate creates the tree from the layout and
 * passes its root to bind. bind looks up all twelve children in a fixed order and builds the
 * instance only when every lookup succeeds; otherwise it throws, naming the first id not found.
 * The root is exposed through getRoot and must be a LinearLayout.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.talrozo.libs.widget.TitleBar;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLLinearLayout llCancelAccount;

  @NonNull
  public final BLLinearLayout llChangeMobile;

  @NonNull
  public final BLLinearLayout llLanguage;

  @NonNull
  public final BLLinearLayout llLoginPassword;

  @NonNull
  public final BLLinearLayout llPrivacyPolicy;

  @NonNull
  public final BLLinearLayout llServiceAgreement;

  @NonNull
  public final AppCompatTextView recordTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final BLTextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final AppCompatTextView versionTv;

  /**
   * A standalone inflate with no parent, so the root gets no layout params from a container until
   * it is added to one.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here, which keeps root as the layout's own top view for bind.
    // When attachToParent is true the add happens on the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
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

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout llCancelAccount, @NonNull BLLinearLayout llChangeMobile,
      @NonNull BLLinearLayout llLanguage, @NonNull BLLinearLayout llLoginPassword,
      @NonNull BLLinearLayout llPrivacyPolicy, @NonNull BLLinearLayout llServiceAgreement,
      @NonNull AppCompatTextView recordTv, @NonNull TitleBar titleBar, @NonNull TextView tvLanguage,
      @NonNull BLTextView tvLogout, @NonNull TextView tvPhone,
      @NonNull AppCompatTextView versionTv) {
    this.rootView = rootView;
    this.llCancelAccount = llCancelAccount;
    this.llChangeMobile = llChangeMobile;
    this.llLanguage = llLanguage;
    this.llLoginPassword = llLoginPassword;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llServiceAgreement = llServiceAgreement;
    this.recordTv = recordTv;
    this.titleBar = titleBar;
    this.tvLanguage = tvLanguage;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
    this.versionTv = versionTv;
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // reassigned before each search, a missing tvLogout after nine found views leaves id equal to
    // the tvLogout id, and tvPhone and versionTv are never searched.
    missingId: {
      id = R.id.llCancelAccount;
      // Each lookup's declared type must match the actual view class, because the result is cast
      // on assignment and a mismatch throws ClassCastException instead of reaching the
      // missing-view error.
      BLLinearLayout llCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCancelAccount == null) {
        break missingId;
      }

      id = R.id.llChangeMobile;
      BLLinearLayout llChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (llChangeMobile == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      BLLinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llLoginPassword;
      BLLinearLayout llLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPassword == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      BLLinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llServiceAgreement;
      BLLinearLayout llServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llServiceAgreement == null) {
        break missingId;
      }

      id = R.id.recordTv;
      AppCompatTextView recordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      BLTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.versionTv;
      AppCompatTextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivitySettingsBinding((LinearLayout) rootView, llCancelAccount, llChangeMobile,
          llLanguage, llLoginPassword, llPrivacyPolicy, llServiceAgreement, recordTv, titleBar,
          tvLanguage, tvLogout, tvPhone, versionTv);
    }
    // The numeric id is resolved to its resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
