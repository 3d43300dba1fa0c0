/*
 * Gives typed access to the views of the password-login layout so callers need no lookups of their
 * own. Either inflate overload builds the view tree and passes it to bind, or a caller hands an
 * existing tree straight to bind. bind resolves fourteen child ids in a fixed order and builds the
 * binding only when all of them are found. The first missing id stops the search and is reported
 * by its resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beautydesktop.pro.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityPasswordLoginBinding implements ViewBinding {
    /**
     * The top of the tree, returned by getRoot. bind casts the passed view to LinearLayout before
     * storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final BLEditText etPhone;

    @NonNull
    public final ImageView ivBlack;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivWechatLogin;

    @NonNull
    public final BLLinearLayout llChooseLanguage;

    @NonNull
    public final TextView tvAccountLogin;

    @NonNull
    public final BLTextView tvForget;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final BLTextView tvLogin;

    @NonNull
    public final TextView tvPrivacyAgreement;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvServiceAgreement;

    @NonNull
    public final TextView tvWechatLogin;

    /**
     * Performs no checks itself. Because the constructor is private, instances come only from
     * bind, which has already rejected every null lookup; that is what makes the NonNull
     * annotations on these final fields hold.
     */
    private ActivityPasswordLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword,
            @NonNull BLEditText etPhone, @NonNull ImageView ivBlack, @NonNull ImageView ivCheck,
            @NonNull ImageView ivWechatLogin, @NonNull BLLinearLayout llChooseLanguage,
            @NonNull TextView tvAccountLogin, @NonNull BLTextView tvForget, @NonNull TextView tvLanguage,
            @NonNull BLTextView tvLogin, @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvRegister,
            @NonNull TextView tvServiceAgreement, @NonNull TextView tvWechatLogin) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivBlack = ivBlack;
        this.ivCheck = ivCheck;
        this.ivWechatLogin = ivWechatLogin;
        this.llChooseLanguage = llChooseLanguage;
        this.tvAccountLogin = tvAccountLogin;
        this.tvForget = tvForget;
        this.tvLanguage = tvLanguage;
        this.tvLogin = tvLogin;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvRegister = tvRegister;
        this.tvServiceAgreement = tvServiceAgreement;
        this.tvWechatLogin = tvWechatLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent, so the caller must place getRoot into a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater derive layout parameters for the root from it.
        // attachToRoot stays false so the call returns the layout's own root rather than the
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.activity_password_login, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation. parent must be non-null whenever
            // attachToParent is true, because it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it still names the view that was
        // not found, and the error path reads it from here.
        int id;
        // Every failed lookup breaks out of this labeled block to the shared error path, so the
        // return inside is reached only when all fourteen views exist.
        missingId: {
            id = R.id.etPassword;
            // findChildViewById searches the children of rootView and their descendants, and gives
            // null when nothing matches. The result takes the type of the variable it is assigned
            // to, so a view of another class under this id fails with a ClassCastException.
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etPhone;
            BLEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ivBlack;
            ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
            if (ivBlack == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ivWechatLogin;
            ImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivWechatLogin == null) {
                break missingId;
            }

            id = R.id.llChooseLanguage;
            BLLinearLayout llChooseLanguage = ViewBindings.findChildViewById(rootView, id);
            if (llChooseLanguage == null) {
                break missingId;
            }

            id = R.id.tvAccountLogin;
            TextView tvAccountLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountLogin == null) {
                break missingId;
            }

            // Lookups run in field order, so the first absent id decides the message. If only
            // tvForget is missing, the seven lookups before it succeed, id stays R.id.tvForget,
            // and the break skips the last six.
            id = R.id.tvForget;
            BLTextView tvForget = ViewBindings.findChildViewById(rootView, id);
            if (tvForget == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            BLTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tvPrivacyAgreement;
            TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyAgreement == null) {
                break missingId;
            }

            id = R.id.tvRegister;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tvServiceAgreement;
            TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceAgreement == null) {
                break missingId;
            }

            id = R.id.tvWechatLogin;
            TextView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatLogin == null) {
                break missingId;
            }

            // The root is cast without a check, so binding a tree whose top is not a LinearLayout
            // throws a ClassCastException here.
            return new ActivityPasswordLoginBinding((LinearLayout) rootView, etPassword, etPhone, ivBlack, ivCheck,
                    ivWechatLogin, llChooseLanguage, tvAccountLogin, tvForget, tvLanguage, tvLogin, tvPrivacyAgreement,
                    tvRegister, tvServiceAgreement, tvWechatLogin);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view as it is declared in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
