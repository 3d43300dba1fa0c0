/*
 * Holds the views of the activity_test layout: five buttons and a text view under a
 * LinearLayoutCompat root. inflate creates the view tree and passes its root to bind. bind finds
 * each child by id in declaration order and builds the instance only if all six exist; otherwise
 * it throws with the name of the first absent id.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btEnglish;

  @NonNull
  public final Button btSimplifiedChinese;

  @NonNull
  public final Button btStart;

  @NonNull
  public final Button btStop;

  @NonNull
  public final Button btSystem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is allowed only because attachToParent is false here, so addView is never
    // called on it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root stays the layout's top view for bind, while parent
    // still supplies layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  private ActivityTestBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btEnglish,
      @NonNull Button btSimplifiedChinese, @NonNull Button btStart, @NonNull Button btStop,
      @NonNull Button btSystem, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btEnglish = btEnglish;
    this.btSimplifiedChinese = btSimplifiedChinese;
    this.btStart = btStart;
    this.btStop = btStop;
    this.btSystem = btSystem;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. If btStop were missing, btEnglish, btSimplifiedChinese and
    // btStart would already be found, the error would report btStop, and btSystem and tvContent
    // would never be searched.
    missingId: {
      id = R.id.btEnglish;
      Button btEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btEnglish == null) {
        break missingId;
      }

      id = R.id.btSimplifiedChinese;
      Button btSimplifiedChinese = ViewBindings.findChildViewById(rootView, id);
      if (btSimplifiedChinese == null) {
        break missingId;
      }

      id = R.id.btStart;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.btStop;
      Button btStop = ViewBindings.findChildViewById(rootView, id);
      if (btStop == null) {
        break missingId;
      }

      id = R.id.btSystem;
      Button btSystem = ViewBindings.findChildViewById(rootView, id);
      if (btSystem == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityTestBinding((LinearLayoutCompat) rootView, btEnglish, btSimplifiedChinese,
          btStart, btStop, btSystem, tvContent);
    }
    // The numeric id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
