/*
 * Inflates or wraps the user-info layout and exposes its eight child views as public final fields,
 * with the FrameLayout root kept private. Both inflate overloads end in bind, the one place that
 * looks each child up by id, and bind can also be called directly on a view that is already
 * inflated. The constructor is private and only bind calls it, after its null checks, so every
 * instance holds non-null references to all eight views. A layout lacking any of them fails with
 * an exception instead of producing a partial binding.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrozo.libs.widget.TitleBar;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root through getRoot, which narrows the ViewBinding return
   * type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat llGender;

  @NonNull
  public final LinearLayoutCompat llNickname;

  @NonNull
  public final LinearLayoutCompat llProfile;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProfile;

  /**
   * Stores each reference as given with no checks, because bind has already rejected every failed
   * lookup before calling this.
   */
  private ActivityUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat llGender, @NonNull LinearLayoutCompat llNickname,
      @NonNull LinearLayoutCompat llProfile, @NonNull RoundedImageView rivHead,
      @NonNull TitleBar titleBar, @NonNull TextView tvGender, @NonNull TextView tvNickname,
      @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.llGender = llGender;
    this.llNickname = llNickname;
    this.llProfile = llProfile;
    this.rivHead = rivHead;
    this.titleBar = titleBar;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached until the
    // caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while still returning the inflated root rather than parent itself, so the attach
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup throws while root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it, and the
    // return inside is reached only when all eight lookups succeed.
    missingId: {
      id = R.id.llGender;
      LinearLayoutCompat llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llNickname;
      // Lookup order decides what is reported: with llGender found but llNickname and tvGender
      // both absent, the break happens here with id still holding R.id.llNickname.
      LinearLayoutCompat llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayoutCompat llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.rivHead;
      RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a FrameLayout.
      return new ActivityUserInfoBinding((FrameLayout) rootView, llGender, llNickname, llProfile,
          rivHead, titleBar, tvGender, tvNickname, tvProfile);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
