/*
 * Wraps the inflated auto-change settings layout: a LinearLayout root holding two BLEditText
 * fields (etHour, etMinus), a RecyclerView and a BLTextView tvAdd. Both inflate overloads inflate
 * the layout and pass the root to bind. bind finds each child by ID and calls the private
 * constructor only once all four exist, so every public field of an instance is non-null. getRoot
 * returns the same root that bind received.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class FragmentAutoChangeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etHour;

  @NonNull
  public final BLEditText etMinus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLTextView tvAdd;

  @NonNull
  public static FragmentAutoChangeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root has no layout params from a container and
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoChangeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params; any
    // attaching happens by hand below, which keeps the root from being added twice.
    View root = inflater.inflate(R.layout.fragment_auto_change_settings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call, so
      // callers that pass true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentAutoChangeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText etHour, @NonNull BLEditText etMinus, @NonNull RecyclerView recyclerView,
      @NonNull BLTextView tvAdd) {
    this.rootView = rootView;
    this.etHour = etHour;
    this.etMinus = etMinus;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static FragmentAutoChangeSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the first missing
    // view, checked in the order etHour, etMinus, recyclerView, tvAdd.
    missingId: {
      id = R.id.etHour;
      BLEditText etHour = ViewBindings.findChildViewById(rootView, id);
      if (etHour == null) {
        break missingId;
      }

      id = R.id.etMinus;
      BLEditText etMinus = ViewBindings.findChildViewById(rootView, id);
      if (etMinus == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      BLTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentAutoChangeSettingsBinding((LinearLayout) rootView, etHour, etMinus,
          recyclerView, tvAdd);
    }
    // Example: etHour is found but etMinus is not, so id still holds R.id.etMinus and the message
    // ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
