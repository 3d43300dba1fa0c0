/*
 * Binds the item_search_history layout, whose single view is a BLTextView. Unlike the bindings
 * that search for children, bind here does no id lookup: it rejects a null root, casts it, and
 * stores the same object in both fields.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beautydesktop.pro.R;
import com.noober.background.view.BLTextView;

public final class ItemSearchHistoryBinding implements ViewBinding {
    @NonNull
    private final BLTextView rootView;

    /**
     * Same object as rootView; text set through either reference shows in one view.
     */
    @NonNull
    public final BLTextView tvContent;

    private ItemSearchHistoryBinding(@NonNull BLTextView rootView,
            @NonNull BLTextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public BLTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds in Java, so without this check a null root would
        // produce a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the content text view.
        BLTextView tvContent = (BLTextView) rootView;
        return new ItemSearchHistoryBinding((BLTextView) rootView, tvContent);
    }
}
