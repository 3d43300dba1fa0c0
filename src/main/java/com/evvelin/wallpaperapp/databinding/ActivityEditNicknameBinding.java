/*
 * Binds the edit-nickname layout. inflate creates the views from R.layout.activity_edit_nickname
 * and passes the root to bind, which finds the EditText, two ImageViews and the BLTextView by id
 * and stores them with the LinearLayout root in final fields. Callers use those fields and
 * getRoot, and the object only exists once every required child was found.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.noober.background.view.BLTextView;

public final class ActivityEditNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final BLTextView tvSave;

  private ActivityEditNicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickname,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and control breaks out of
    // this block, id still holds the id that failed; the checks run in field order, so if both
    // ivBack and tvSave are absent, only ivBack is reported.
    missingId: {
      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvSave;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityEditNicknameBinding((LinearLayout) rootView, etNickname, ivBack, ivClear,
          tvSave);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message reads like "Missing required view with ID: <package>:id/ivClear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
