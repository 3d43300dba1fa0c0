/*
 * Binds the item_pay_way layout: a LinearLayout root containing a ConstraintLayout, an ImageView,
 * a BLImageView and two TextViews, each looked up by id. inflate creates the tree and hands the
 * root to bind, which resolves the five children in fixed order and builds the binding only if all
 * exist. The first view not found ends the lookup, and its resource name goes into a
 * NullPointerException.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.noober.background.view.BLImageView;

public final class ItemPayWayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested ConstraintLayout child, distinct from the LinearLayout root.
     */
    @NonNull
    public final ConstraintLayout clBalance;

    @NonNull
    public final ImageView ivBalance;

    @NonNull
    public final BLImageView ivBalanceChoose;

    @NonNull
    public final TextView tvBalanceTitle;

    @NonNull
    public final TextView tvSubtitle;

    private ItemPayWayBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clBalance, @NonNull ImageView ivBalance,
            @NonNull BLImageView ivBalanceChoose, @NonNull TextView tvBalanceTitle,
            @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.clBalance = clBalance;
        this.ivBalance = ivBalance;
        this.ivBalanceChoose = ivBalanceChoose;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is kept false so inflate returns this layout's root; the conditional addView
        // below attaches it. parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_pay_way, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayWayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.clBalance;
            // findChildViewById skips rootView and looks through its descendants, giving null if
            // none has this id.
            ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
            if (clBalance == null) {
                break missingId;
            }

            id = R.id.ivBalance;
            ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
            if (ivBalance == null) {
                break missingId;
            }

            // Order matters for the error: if ivBalanceChoose and tvSubtitle are both missing, id
            // still holds R.id.ivBalanceChoose when the block exits, so that is the name reported.
            id = R.id.ivBalanceChoose;
            BLImageView ivBalanceChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivBalanceChoose == null) {
                break missingId;
            }

            id = R.id.tvBalanceTitle;
            TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceTitle == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a LinearLayout.
            return new ItemPayWayBinding((LinearLayout) rootView, clBalance, ivBalance,
                    ivBalanceChoose, tvBalanceTitle, tvSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
