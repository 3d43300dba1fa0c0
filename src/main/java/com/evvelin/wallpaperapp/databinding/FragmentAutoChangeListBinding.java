/*
 * Gives typed access to the views of the fragment_auto_change_list layout: a RecyclerView, a
 * LinearLayoutCompat and three BLTextView controls under a FrameLayout root. inflate inflates the
 * layout and passes the root to bind. bind looks up the five children and constructs the binding
 * only if none is missing; otherwise it throws NullPointerException with the missing id's resource
 * name.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.noober.background.view.BLTextView;

public final class FragmentAutoChangeListBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the dialog roots in this package; getRoot returns this type, and bind
   * casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat llEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLTextView tvCancelEdit;

  @NonNull
  public final BLTextView tvDel;

  @NonNull
  public final BLTextView tvEdit;

  private FragmentAutoChangeListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat llEdit, @NonNull RecyclerView recyclerView,
      @NonNull BLTextView tvCancelEdit, @NonNull BLTextView tvDel, @NonNull BLTextView tvEdit) {
    this.rootView = rootView;
    this.llEdit = llEdit;
    this.recyclerView = recyclerView;
    this.tvCancelEdit = tvCancelEdit;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoChangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoChangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; with attachToParent true and
    // parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auto_change_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoChangeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run llEdit, recyclerView, tvCancelEdit, tvDel, tvEdit. With tvDel and tvEdit both
    // absent, id is R.id.tvDel at the break, so only tvDel is named.
    missingId: {
      id = R.id.llEdit;
      LinearLayoutCompat llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancelEdit;
      BLTextView tvCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelEdit == null) {
        break missingId;
      }

      id = R.id.tvDel;
      BLTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      BLTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root cast here throws ClassCastException
      // if the given view is not a FrameLayout.
      return new FragmentAutoChangeListBinding((FrameLayout) rootView, llEdit, recyclerView,
          tvCancelEdit, tvDel, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
