/*
 * Collects typed references to the 22 child views of the mine layout under a FrameLayout root.
 * These are ten TextViews, three plain Views, three ImageViews, five LinearLayoutCompat rows and
 * one RoundedImageView. Control runs inflate, then bind, then the private constructor, so each
 * public final field is non-null once an instance exists. bind checks every child before building
 * the binding. Callers read the fields directly and use getRoot for the root.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buyTv;

  /**
   * Declared as plain View, so any view class under this ID passes the lookup without a cast
   * check. The same holds for collectView and followView.
   */
  @NonNull
  public final View buyView;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final View collectView;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final View followView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMoreWallet;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayoutCompat llAutoChange;

  @NonNull
  public final LinearLayoutCompat llHelp;

  @NonNull
  public final LinearLayoutCompat llMessage;

  @NonNull
  public final LinearLayoutCompat llSettings;

  @NonNull
  public final LinearLayoutCompat llShare;

  /**
   * The only field of this class typed as RoundedImageView. Its lookup in bind casts to that
   * class, so a plain ImageView under this ID would throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException, so both must be
      // given together.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Argument order must match the single call at the end of bind. Many parameters share the
   * TextView type, so swapping two would still compile but would wire fields to the wrong views.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull TextView buyTv,
      @NonNull View buyView, @NonNull TextView collectTv, @NonNull View collectView,
      @NonNull TextView followTv, @NonNull View followView, @NonNull ImageView ivMore,
      @NonNull ImageView ivMoreWallet, @NonNull ImageView ivWallet,
      @NonNull LinearLayoutCompat llAutoChange, @NonNull LinearLayoutCompat llHelp,
      @NonNull LinearLayoutCompat llMessage, @NonNull LinearLayoutCompat llSettings,
      @NonNull LinearLayoutCompat llShare, @NonNull RoundedImageView rivHead,
      @NonNull TextView tvBalance, @NonNull TextView tvBuyNum, @NonNull TextView tvCollectNum,
      @NonNull TextView tvFollowNum, @NonNull TextView tvId, @NonNull TextView tvMyWallet,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.buyTv = buyTv;
    this.buyView = buyView;
    this.collectTv = collectTv;
    this.collectView = collectView;
    this.followTv = followTv;
    this.followView = followView;
    this.ivMore = ivMore;
    this.ivMoreWallet = ivMoreWallet;
    this.ivWallet = ivWallet;
    this.llAutoChange = llAutoChange;
    this.llHelp = llHelp;
    this.llMessage = llMessage;
    this.llSettings = llSettings;
    this.llShare = llShare;
    this.rivHead = rivHead;
    this.tvBalance = tvBalance;
    this.tvBuyNum = tvBuyNum;
    this.tvCollectNum = tvCollectNum;
    this.tvFollowNum = tvFollowNum;
    this.tvId = tvId;
    this.tvMyWallet = tvMyWallet;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each of the 22 lookups sets id first, then breaks out on null, so on failure id names the
    // first missing view in the order written below.
    missingId: {
      id = R.id.buyTv;
      // The result is cast to TextView on assignment. A view of another class under this ID throws
      // ClassCastException here instead of reaching the null check.
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.buyView;
      // With a View target nothing narrower is checked, so only absence can fail this step.
      View buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.collectTv;
      TextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.collectView;
      View collectView = ViewBindings.findChildViewById(rootView, id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.followTv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.followView;
      View followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMoreWallet;
      ImageView ivMoreWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreWallet == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.llAutoChange;
      // Same pattern for the five LinearLayoutCompat rows. A row declared in the layout with a
      // different view class fails at its assignment.
      LinearLayoutCompat llAutoChange = ViewBindings.findChildViewById(rootView, id);
      if (llAutoChange == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayoutCompat llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayoutCompat llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayoutCompat llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rivHead;
      RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBuyNum;
      TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tvCollectNum;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tvFollowNum;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvMyWallet;
      TextView tvMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWallet == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all 22 lookups return non-null. The root must be a FrameLayout, or the
      // cast throws.
      return new FragmentMineBinding((FrameLayout) rootView, buyTv, buyView, collectTv, collectView,
          followTv, followView, ivMore, ivMoreWallet, ivWallet, llAutoChange, llHelp, llMessage,
          llSettings, llShare, rivHead, tvBalance, tvBuyNum, tvCollectNum, tvFollowNum, tvId,
          tvMyWallet, tvName);
    }
    // Example: if only tvName is missing, all 21 earlier lookups still run. id is then set to
    // R.id.tvName, and that is the resource name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
