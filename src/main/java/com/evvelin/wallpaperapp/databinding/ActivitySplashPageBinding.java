/*
 * Binds the activity_splash_page layout, whose ConstraintLayout root must contain a view with the
 * logoLL id. inflate builds the tree and calls bind, which returns the root paired with that view.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;

public final class ActivitySplashPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat logoLL;

  @NonNull
  public static ActivitySplashPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives its root. An attach requested by the
    // caller is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivitySplashPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat logoLL) {
    this.rootView = rootView;
    this.logoLL = logoLL;
  }

  @NonNull
  public static ActivitySplashPageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path is reached only when logoLL is missing, so the message
    // always names that id.
    missingId: {
      id = R.id.logoLL;
      LinearLayoutCompat logoLL = ViewBindings.findChildViewById(rootView, id);
      if (logoLL == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySplashPageBinding((ConstraintLayout) rootView, logoLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
