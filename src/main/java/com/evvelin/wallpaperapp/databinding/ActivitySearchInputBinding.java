/*
 * Gives typed access to the six views of the search-input layout: the etSearch input, the ivClear
 * image, the llSearchHistory container, two RecyclerViews and the tvCancel label. The inflate
 * overloads create the tree from R.layout.activity_search_input and hand it to bind. bind resolves
 * each id in turn and returns a binding only when all six exist. The first id that cannot be found
 * is reported by resource name in a NullPointerException.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;

/**
 * The private constructor means instances come only through bind or inflate. Each field is final
 * and keeps the view found at bind time.
 */
public final class ActivitySearchInputBinding implements ViewBinding {
    /**
     * The LinearLayout at the top of the layout, returned by getRoot after bind has cast the
     * passed root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final LinearLayoutCompat llSearchHistory;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final RecyclerView rvHotSearch;

    @NonNull
    public final TextView tvCancel;

    /**
     * Takes views whose presence bind has already verified, which is why no null checks appear
     * here.
     */
    private ActivitySearchInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull ImageView ivClear, @NonNull LinearLayoutCompat llSearchHistory,
            @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvHotSearch, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.llSearchHistory = llSearchHistory;
        this.rvHistory = rvHistory;
        this.rvHotSearch = rvHotSearch;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent while passing false for attachToRoot gives the root proper layout
        // parameters and still returns the root itself, not the parent.
        View root = inflater.inflate(R.layout.activity_search_input, parent, false);
        if (attachToParent) {
            // Manual attach; parent must be non-null whenever attachToParent is true, since
            // addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchInputBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the error path knows which view was missing.
        int id;
        // All six lookups share one exit. If only rvHotSearch is absent, the four lookups before
        // it succeed, id stays R.id.rvHotSearch, and tvCancel is never looked up.
        missingId: {
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.llSearchHistory;
            // The container is typed as LinearLayoutCompat, so the view under llSearchHistory must
            // be that class or a subclass, or the assignment throws a ClassCastException.
            LinearLayoutCompat llSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (llSearchHistory == null) {
                break missingId;
            }

            id = R.id.rvHistory;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.rvHotSearch;
            RecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvHotSearch == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a layout whose top view has another type fails here
            // with a ClassCastException.
            return new ActivitySearchInputBinding((LinearLayout) rootView, etSearch, ivClear, llSearchHistory,
                    rvHistory, rvHotSearch, tvCancel);
        }
        // Resolves the id left by the failed lookup into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
