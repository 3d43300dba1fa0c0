/*
 * Gives typed access to the views of the dialog_simple_choose_language layout: an ImageView, a
 * LinearLayoutCompat and a TextView for each of the English and Simplified Chinese rows, under a
 * BLLinearLayout root. inflate hands the inflated root to bind, which looks up the six children by
 * id. bind calls the private constructor only when every lookup succeeds, so each public field of
 * a binding is non-null. The first failed lookup ends bind with a NullPointerException naming that
 * id.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.noober.background.view.BLLinearLayout;

public final class DialogSimpleChooseLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind after a cast to BLLinearLayout.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivChooseEnglish;

  @NonNull
  public final ImageView ivChooseSimplifiedChinese;

  @NonNull
  public final LinearLayoutCompat llEnglish;

  @NonNull
  public final LinearLayoutCompat llSimplifiedChinese;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvSimplifiedChinese;

  private DialogSimpleChooseLanguageBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView ivChooseEnglish, @NonNull ImageView ivChooseSimplifiedChinese,
      @NonNull LinearLayoutCompat llEnglish, @NonNull LinearLayoutCompat llSimplifiedChinese,
      @NonNull TextView tvEnglish, @NonNull TextView tvSimplifiedChinese) {
    this.rootView = rootView;
    this.ivChooseEnglish = ivChooseEnglish;
    this.ivChooseSimplifiedChinese = ivChooseSimplifiedChinese;
    this.llEnglish = llEnglish;
    this.llSimplifiedChinese = llSimplifiedChinese;
    this.tvEnglish = tvEnglish;
    this.tvSimplifiedChinese = tvSimplifiedChinese;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. When
    // attachToParent is true it is added afterwards, which throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_simple_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleChooseLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go image views, then rows, then text views, English before Simplified Chinese in
    // each pair. With only tvEnglish and tvSimplifiedChinese missing, the error names tvEnglish.
    missingId: {
      id = R.id.ivChooseEnglish;
      ImageView ivChooseEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseEnglish == null) {
        break missingId;
      }

      id = R.id.ivChooseSimplifiedChinese;
      ImageView ivChooseSimplifiedChinese = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseSimplifiedChinese == null) {
        break missingId;
      }

      id = R.id.llEnglish;
      LinearLayoutCompat llEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llEnglish == null) {
        break missingId;
      }

      id = R.id.llSimplifiedChinese;
      LinearLayoutCompat llSimplifiedChinese = ViewBindings.findChildViewById(rootView, id);
      if (llSimplifiedChinese == null) {
        break missingId;
      }

      id = R.id.tvEnglish;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvSimplifiedChinese;
      TextView tvSimplifiedChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvSimplifiedChinese == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views, which is what the @NonNull
      // fields rely on.
      return new DialogSimpleChooseLanguageBinding((BLLinearLayout) rootView, ivChooseEnglish,
          ivChooseSimplifiedChinese, llEnglish, llSimplifiedChinese, tvEnglish,
          tvSimplifiedChinese);
    }
    // The message is the fixed text followed by the full resource name of the id left from the
    // failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
