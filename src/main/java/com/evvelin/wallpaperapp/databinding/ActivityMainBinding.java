/*
 * Binds the activity_main layout, whose root is a FrameLayout rather than a LinearLayout, to typed
 * fields: a ViewPager2, a BLLinearLayout, two LinearLayoutCompat views, two BLImageViews and two
 * BLTextViews. inflate builds the tree from R.layout.activity_main and passes the root to bind.
 * bind resolves all eight children by id before the private constructor runs, so every field is
 * non-null once a binding exists. getRoot hands back the FrameLayout itself.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.beautydesktop.pro.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, and getRoot returns that type, because bind casts the passed view to
   * FrameLayout; binding a view of another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLImageView ivHome;

  @NonNull
  public final BLImageView ivMine;

  @NonNull
  public final BLLinearLayout llBottom;

  @NonNull
  public final LinearLayoutCompat llHome;

  @NonNull
  public final LinearLayoutCompat llMine;

  @NonNull
  public final BLTextView tvHome;

  @NonNull
  public final BLTextView tvMine;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull BLImageView ivHome,
      @NonNull BLImageView ivMine, @NonNull BLLinearLayout llBottom,
      @NonNull LinearLayoutCompat llHome, @NonNull LinearLayoutCompat llMine,
      @NonNull BLTextView tvHome, @NonNull BLTextView tvMine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.llBottom = llBottom;
    this.llHome = llHome;
    this.llMine = llMine;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return with break, and id is written
    // just before each lookup, so it names the failing view. With llHome missing, ivHome, ivMine
    // and llBottom are found first, id equals R.id.llHome at the break, and later views such as
    // viewPager are never looked up.
    missingId: {
      id = R.id.ivHome;
      BLImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivMine;
      BLImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.llBottom;
      BLLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayoutCompat llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llMine;
      LinearLayoutCompat llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.tvHome;
      BLTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMine;
      BLTextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, ivHome, ivMine, llBottom, llHome,
          llMine, tvHome, tvMine, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
