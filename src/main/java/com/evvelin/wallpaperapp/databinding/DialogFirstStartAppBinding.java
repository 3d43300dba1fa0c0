/*
 * Gives typed access to the views of the dialog_first_start_app layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind finds each required child by id and calls
 * the private constructor only after all are found, so every public field of an instance is
 * non-null. A layout missing any of them makes bind throw rather than return a partial binding.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogFirstStartAppBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is the same object stored in
   * firstStartBllinearlayout.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView btAgree;

  @NonNull
  public final BLLinearLayout firstStartBllinearlayout;

  @NonNull
  public final TextView firstStartContent;

  @NonNull
  public final TextView firstStartDisagree;

  private DialogFirstStartAppBinding(@NonNull BLLinearLayout rootView,
          @NonNull BLTextView btAgree, @NonNull BLLinearLayout firstStartBllinearlayout,
          @NonNull TextView firstStartContent, @NonNull TextView firstStartDisagree) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.firstStartBllinearlayout = firstStartBllinearlayout;
    this.firstStartContent = firstStartContent;
    this.firstStartDisagree = firstStartDisagree;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstStartAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstStartAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only shapes the layout params, and
    // attaching is done below. When attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_first_start_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstStartAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btAgree;
      BLTextView btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException. This
      // cast object fills both rootView and firstStartBllinearlayout.
      BLLinearLayout root = (BLLinearLayout) rootView;

      id = R.id.firstStartContent;
      TextView firstStartContent = ViewBindings.findChildViewById(rootView, id);
      if (firstStartContent == null) {
        break missingId;
      }

      id = R.id.firstStartDisagree;
      TextView firstStartDisagree = ViewBindings.findChildViewById(rootView, id);
      if (firstStartDisagree == null) {
        break missingId;
      }

      return new DialogFirstStartAppBinding((BLLinearLayout) rootView, btAgree, root,
          firstStartContent, firstStartDisagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
