/*
 * Binds the activity_other_user_info layout, whose root is a FrameLayout, to 21 typed child views.
 * These include a top bar made of flTopBar, llTopBar and llTopUser, a NestedScrollView, a
 * RecyclerView inside a SmartRefreshLayout, two RoundedImageView heads, several TextView labels
 * and counts, two BLTextView buttons and two plain divider views. Both inflate overloads inflate
 * the layout and then call bind, which can also be used on its own with an already inflated view.
 * bind looks up all 21 ids in declaration order and stops at the first one that is absent. It
 * either returns an instance holding every view or throws NullPointerException naming that id, so
 * a constructed binding never holds a null field.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOtherUserInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flTopBar and llTopBar are separate ids with different types, a FrameLayout and a
   * LinearLayoutCompat, so changing one view's type in the layout means changing its field type
   * here.
   */
  @NonNull
  public final FrameLayout flTopBar;

  @NonNull
  public final ImageView ivHeadBlur;

  @NonNull
  public final ImageView ivLeftImage;

  @NonNull
  public final LinearLayoutCompat llTopBar;

  @NonNull
  public final LinearLayout llTopUser;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final RoundedImageView rivTopHead;

  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final BLTextView tvFollow;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTopName;

  /**
   * viewLine and viewLine1 are typed only as View, so anything beyond View methods needs a cast by
   * the caller.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  private ActivityOtherUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTopBar, @NonNull ImageView ivHeadBlur,
      @NonNull ImageView ivLeftImage, @NonNull LinearLayoutCompat llTopBar,
      @NonNull LinearLayout llTopUser, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RoundedImageView rivHead, @NonNull RoundedImageView rivTopHead,
      @NonNull BLTextView tvBuy, @NonNull TextView tvBuyNum, @NonNull TextView tvContent,
      @NonNull TextView tvFansNum, @NonNull BLTextView tvFollow, @NonNull TextView tvFollowNum,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvTopName,
      @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.flTopBar = flTopBar;
    this.ivHeadBlur = ivHeadBlur;
    this.ivLeftImage = ivLeftImage;
    this.llTopBar = llTopBar;
    this.llTopUser = llTopUser;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rivHead = rivHead;
    this.rivTopHead = rivTopHead;
    this.tvBuy = tvBuy;
    this.tvBuyNum = tvBuyNum;
    this.tvContent = tvContent;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvTopName = tvTopName;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the parent only supplies layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_other_user_info, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed check jump straight to the error path with id already set.
    // Only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.flTopBar;
      FrameLayout flTopBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopBar == null) {
        break missingId;
      }

      id = R.id.ivHeadBlur;
      ImageView ivHeadBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBlur == null) {
        break missingId;
      }

      id = R.id.ivLeftImage;
      ImageView ivLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImage == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      LinearLayoutCompat llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.llTopUser;
      LinearLayout llTopUser = ViewBindings.findChildViewById(rootView, id);
      if (llTopUser == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The search is confined to rootView's children, so ids such as recyclerView and
      // refreshLayout that other layouts also use do not pick up views outside this hierarchy.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rivHead;
      RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rivTopHead;
      RoundedImageView rivTopHead = ViewBindings.findChildViewById(rootView, id);
      if (rivTopHead == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvBuyNum;
      TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFansNum;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      BLTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTopName;
      TextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityOtherUserInfoBinding((FrameLayout) rootView, flTopBar, ivHeadBlur,
          ivLeftImage, llTopBar, llTopUser, nestedScrollView, recyclerView, refreshLayout, rivHead,
          rivTopHead, tvBuy, tvBuyNum, tvContent, tvFansNum, tvFollow, tvFollowNum, tvId, tvName,
          tvTopName, viewLine, viewLine1);
    }
    // id holds the id of the first failed lookup. For example, if tvBuy, the 11th lookup, is
    // absent, the ten views before it resolve, the ten after it are never looked up, and only
    // tvBuy's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
