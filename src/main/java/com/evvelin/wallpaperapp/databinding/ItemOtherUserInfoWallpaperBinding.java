/*
 * Binds the item_other_user_info_wallpaper layout to a ConstraintLayout root and its single
 * RoundedImageView child. inflate builds the view tree and passes the root to bind, which looks up
 * ivWallpaper and stores both views, or throws a NullPointerException naming the id it could not
 * find.
 */
package com.evvelin.wallpaperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOtherUserInfoWallpaperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivWallpaper;

    private ItemOtherUserInfoWallpaperBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivWallpaper) {
        this.rootView = rootView;
        this.ivWallpaper = ivWallpaper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherUserInfoWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherUserInfoWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attachment is a separate step so bind receives the
        // item root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_other_user_info_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOtherUserInfoWallpaperBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivWallpaper;
            RoundedImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (ivWallpaper == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemOtherUserInfoWallpaperBinding((ConstraintLayout) rootView, ivWallpaper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
