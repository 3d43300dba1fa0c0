/*
 * Binds one auto-change settings row: a LinearLayout root holding three BLTextViews, tvDel, tvHour
 * and tvMinus. Both inflate overloads hand the root to bind. bind returns an instance only when
 * all three views exist, and otherwise throws naming the missing one.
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
import com.noober.background.view.BLTextView;

public final class ItemAutoChangeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvDel;

  @NonNull
  public final BLTextView tvHour;

  @NonNull
  public final BLTextView tvMinus;

  @NonNull
  public static ItemAutoChangeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attaches nowhere, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoChangeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params. The root is added to
    // parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_auto_change_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemAutoChangeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvDel, @NonNull BLTextView tvHour, @NonNull BLTextView tvMinus) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvHour = tvHour;
    this.tvMinus = tvMinus;
  }

  @NonNull
  public static ItemAutoChangeSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order tvDel, tvHour, tvMinus, with id reassigned before each lookup so that a
    // break leaves it on the failing view.
    missingId: {
      id = R.id.tvDel;
      BLTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvHour;
      BLTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinus;
      BLTextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemAutoChangeSettingsBinding((LinearLayout) rootView, tvDel, tvHour, tvMinus);
    }
    // Example: with tvDel and tvHour present but tvMinus missing, the message carries the resource
    // name of R.id.tvMinus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
