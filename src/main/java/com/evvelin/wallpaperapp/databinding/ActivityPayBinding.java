/*
 * Gives typed access to the five views of the pay layout: recyclerView, titleBar, tvPay, tvPrice
 * and tvUnit. The inflate overloads create the tree from R.layout.activity_pay and hand it to
 * bind. bind looks each id up in turn and returns a binding only if all five are present;
 * otherwise it throws, naming the first id that is missing.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.talrozo.libs.widget.TitleBar;
import com.noober.background.view.BLTextView;

public final class ActivityPayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final BLTextView tvPay;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvUnit;

    /**
     * Private so that only bind, after every lookup has produced a non-null view, can create an
     * instance.
     */
    private ActivityPayBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TitleBar titleBar, @NonNull BLTextView tvPay, @NonNull TextView tvPrice,
            @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvPay = tvPay;
        this.tvPrice = tvPrice;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the FrameLayout root itself, even when a
        // parent is supplied for its layout parameters.
        View root = inflater.inflate(R.layout.activity_pay, parent, false);
        if (attachToParent) {
            // Reached only with a non-null parent, since attaching needs a container to add the
            // root to.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup jumps past the constructor call to the throw below. If, for example,
        // only tvPrice is absent, id is left at R.id.tvPrice and tvUnit is never searched for.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvPay;
            BLTextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // Casts the root to FrameLayout; a layout with any other top-level type fails here
            // with a ClassCastException.
            return new ActivityPayBinding((FrameLayout) rootView, recyclerView, titleBar, tvPay, tvPrice, tvUnit);
        }
        // id still holds the failed lookup's id, which is resolved to a readable resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
