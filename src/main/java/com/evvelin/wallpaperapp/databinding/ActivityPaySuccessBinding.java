/*
 * Gives typed access to the three views of the pay-success layout: recyclerView, titleBar and
 * tvPayPrice, under a FrameLayout root. inflate builds the tree and passes it to bind. bind
 * returns a binding only when all three ids resolve; otherwise it throws a NullPointerException
 * that names the first missing one.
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

public final class ActivityPaySuccessBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvPayPrice;

    /**
     * Reached only from bind, which passes the views only after each has been found.
     */
    private ActivityPaySuccessBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TitleBar titleBar, @NonNull TextView tvPayPrice) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvPayPrice = tvPayPrice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the root as the returned view; the parent only informs
        // its layout parameters.
        View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
        // parent must not be null here, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups share one failure exit. With recyclerView present but titleBar absent,
        // id is R.id.titleBar when the break runs, and tvPayPrice is not looked up.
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

            id = R.id.tvPayPrice;
            TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPayPrice == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a FrameLayout and throws
            // ClassCastException otherwise.
            return new ActivityPaySuccessBinding((FrameLayout) rootView, recyclerView, titleBar, tvPayPrice);
        }
        // Turns the id recorded at the failed lookup into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
