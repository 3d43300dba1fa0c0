/*
 * Binds the item_my_follow layout: its LinearLayout root plus a RoundedImageView, a BLTextView and
 * two TextViews found by id. inflate produces the tree and delegates to bind, which fills the
 * final public fields only after every lookup succeeds; otherwise it throws a NullPointerException
 * carrying the resource name of the first missing view.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

public final class ItemMyFollowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView rivHead;

    @NonNull
    public final BLTextView tvFollow;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProfile;

    /**
     * Private constructor; instances come only from bind, after each view has been checked
     * non-null.
     */
    private ItemMyFollowBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView rivHead,
            @NonNull BLTextView tvFollow, @NonNull TextView tvName, @NonNull TextView tvProfile) {
        this.rootView = rootView;
        this.rivHead = rivHead;
        this.tvFollow = tvFollow;
        this.tvName = tvName;
        this.tvProfile = tvProfile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attach is false here, inflate returns the layout's own root, and the optional
        // addView below attaches it; attachToParent true with a null parent is not allowed, as
        // addView is called on it.
        View root = inflater.inflate(R.layout.item_my_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyFollowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rivHead;
            // Views are checked in the order rivHead, tvFollow, tvName, tvProfile; for example, if
            // tvName and tvProfile are both missing, the message names tvName.
            RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
            if (rivHead == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            BLTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvProfile;
            TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvProfile == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemMyFollowBinding((LinearLayout) rootView, rivHead, tvFollow, tvName,
                    tvProfile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
