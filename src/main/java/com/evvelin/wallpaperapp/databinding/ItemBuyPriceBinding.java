/*
 * Binds the item_buy_price layout to typed fields: inflate builds the view tree from the layout
 * resource and passes its root to bind, which looks up five child views by id and stores them with
 * the root in final fields. bind throws on the first view it cannot find, so a binding exists only
 * when every view was found.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;

/**
 * 功能描述:价格项
 */
public final class ItemBuyPriceBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot, which narrows the return type to
     * BLConstraintLayout.
     */
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final ImageView ivChoose;

    @NonNull
    public final BLView priceView;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUnit;

    private ItemBuyPriceBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivChoose,
            @NonNull BLView priceView, @NonNull TextView tvPrice, @NonNull TextView tvTime,
            @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.ivChoose = ivChoose;
        this.priceView = priceView;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBuyPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBuyPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attach is
        // always false here and attaching is done below, so bind always receives the layout's own
        // root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_buy_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBuyPriceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivChoose;
            // findChildViewById skips rootView itself and returns null when no descendant carries
            // this id.
            ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivChoose == null) {
                break missingId;
            }

            id = R.id.priceView;
            BLView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            return new ItemBuyPriceBinding((BLConstraintLayout) rootView, ivChoose, priceView,
                    tvPrice, tvTime, tvUnit);
        }
        // Example: if ivChoose is found but priceView is not, id still holds R.id.priceView and
        // the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
