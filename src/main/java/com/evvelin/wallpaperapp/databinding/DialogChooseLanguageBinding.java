/*
 * Binds the dialog_choose_language layout, whose BLLinearLayout root holds two BLImageViews, two
 * LinearLayoutCompat rows and two TextViews. Both inflate overloads inflate the layout and pass
 * its root to bind, which callers may also invoke directly on an existing view. bind resolves all
 * six children by id in a fixed order and constructs the binding only after every lookup succeeds.
 * If any view is absent it throws an exception naming the first missing id, so callers can read
 * each public field without a null check.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

public final class DialogChooseLanguageBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it with its BLLinearLayout type.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLImageView ivChooseEnglish;

  @NonNull
  public final BLImageView ivChooseSimplifiedChinese;

  @NonNull
  public final LinearLayoutCompat llEnglish;

  @NonNull
  public final LinearLayoutCompat llSimplifiedChinese;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Takes the references without checking them, because bind only calls this after all six lookups
   * have found a view.
   */
  private DialogChooseLanguageBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLImageView ivChooseEnglish, @NonNull BLImageView ivChooseSimplifiedChinese,
      @NonNull LinearLayoutCompat llEnglish, @NonNull LinearLayoutCompat llSimplifiedChinese,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivChooseEnglish = ivChooseEnglish;
    this.ivChooseSimplifiedChinese = ivChooseSimplifiedChinese;
    this.llEnglish = llEnglish;
    this.llSimplifiedChinese = llSimplifiedChinese;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params for parent while
    // returning the root view, not parent.
    View root = inflater.inflate(R.layout.dialog_choose_language, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing child throws after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogChooseLanguageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Any break from a failed lookup goes to the error path after this block; the return inside it
    // is the only way out on success.
    missingId: {
      id = R.id.ivChooseEnglish;
      BLImageView ivChooseEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseEnglish == null) {
        break missingId;
      }

      id = R.id.ivChooseSimplifiedChinese;
      BLImageView ivChooseSimplifiedChinese = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseSimplifiedChinese == null) {
        break missingId;
      }

      id = R.id.llEnglish;
      LinearLayoutCompat llEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llEnglish == null) {
        break missingId;
      }

      id = R.id.llSimplifiedChinese;
      // If the two BLImageViews and llEnglish are found but llSimplifiedChinese is not, the break
      // here leaves id at R.id.llSimplifiedChinese, and tvCancel and tvConfirm are never checked.
      LinearLayoutCompat llSimplifiedChinese = ViewBindings.findChildViewById(rootView, id);
      if (llSimplifiedChinese == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a BLLinearLayout.
      return new DialogChooseLanguageBinding((BLLinearLayout) rootView, ivChooseEnglish,
          ivChooseSimplifiedChinese, llEnglish, llSimplifiedChinese, tvCancel, tvConfirm);
    }
    // Gets the resource name for the failing id for the message, and throws
    // Resources.NotFoundException instead if the resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
