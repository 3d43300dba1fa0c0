/*
 * Binds the activity_my_wallet layout, a LinearLayout root holding three BLLinearLayout rows and a
 * TitleBar, to typed fields. inflate inflates the layout and delegates to bind; bind can also take
 * a view inflated by other means. bind resolves llAccountInfo, llMyBalance, llRechargeList and
 * titleBar in that order, stopping at the first one absent. It either returns a binding whose four
 * view fields are all non-null or throws a NullPointerException carrying that id's resource name.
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

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLLinearLayout llAccountInfo;

  @NonNull
  public final BLLinearLayout llMyBalance;

  @NonNull
  public final BLLinearLayout llRechargeList;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout llAccountInfo, @NonNull BLLinearLayout llMyBalance,
      @NonNull BLLinearLayout llRechargeList, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llAccountInfo = llAccountInfo;
    this.llMyBalance = llMyBalance;
    this.llRechargeList = llRechargeList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below, which runs only when requested.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llAccountInfo;
      BLLinearLayout llAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountInfo == null) {
        break missingId;
      }

      id = R.id.llMyBalance;
      BLLinearLayout llMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (llMyBalance == null) {
        break missingId;
      }

      id = R.id.llRechargeList;
      BLLinearLayout llRechargeList = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyWalletBinding((LinearLayout) rootView, llAccountInfo, llMyBalance,
          llRechargeList, titleBar);
    }
    // id is the first failed lookup. For example, with only llRechargeList absent, llAccountInfo
    // and llMyBalance resolve, the third check exits, and titleBar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
