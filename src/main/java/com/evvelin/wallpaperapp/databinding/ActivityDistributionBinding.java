/*
 * Ties the activity_distribution layout to typed references. inflate builds the view tree from
 * R.layout.activity_distribution and hands its root to bind. bind looks up each required child by
 * id and passes them all to the private constructor. The resulting object keeps the LinearLayout
 * root, five BLLinearLayout views and a TitleBar as final fields, so callers reach the views
 * through these fields and getRoot instead of repeated id lookups. A missing child makes bind
 * throw rather than return a partly filled binding.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.talrozo.libs.widget.TitleBar;
import com.noober.background.view.BLLinearLayout;

public final class ActivityDistributionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot; typed as
   * LinearLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLLinearLayout llCommissionDetails;

  @NonNull
  public final BLLinearLayout llMonthlyBilling;

  @NonNull
  public final BLLinearLayout llShareFans;

  @NonNull
  public final BLLinearLayout llShareHome;

  @NonNull
  public final BLLinearLayout llShareOrder;

  @NonNull
  public final TitleBar titleBar;

  private ActivityDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout llCommissionDetails, @NonNull BLLinearLayout llMonthlyBilling,
      @NonNull BLLinearLayout llShareFans, @NonNull BLLinearLayout llShareHome,
      @NonNull BLLinearLayout llShareOrder, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llCommissionDetails = llCommissionDetails;
    this.llMonthlyBilling = llMonthlyBilling;
    this.llShareFans = llShareFans;
    this.llShareHome = llShareHome;
    this.llShareOrder = llShareOrder;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root stays detached and gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater would
    // otherwise return the parent instead of the layout root, and bind needs the root; the parent
    // is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_distribution, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llCommissionDetails;
      BLLinearLayout llCommissionDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCommissionDetails == null) {
        break missingId;
      }

      id = R.id.llMonthlyBilling;
      BLLinearLayout llMonthlyBilling = ViewBindings.findChildViewById(rootView, id);
      if (llMonthlyBilling == null) {
        break missingId;
      }

      id = R.id.llShareFans;
      BLLinearLayout llShareFans = ViewBindings.findChildViewById(rootView, id);
      if (llShareFans == null) {
        break missingId;
      }

      id = R.id.llShareHome;
      BLLinearLayout llShareHome = ViewBindings.findChildViewById(rootView, id);
      if (llShareHome == null) {
        break missingId;
      }

      id = R.id.llShareOrder;
      BLLinearLayout llShareOrder = ViewBindings.findChildViewById(rootView, id);
      if (llShareOrder == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityDistributionBinding((LinearLayout) rootView, llCommissionDetails,
          llMonthlyBilling, llShareFans, llShareHome, llShareOrder, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
