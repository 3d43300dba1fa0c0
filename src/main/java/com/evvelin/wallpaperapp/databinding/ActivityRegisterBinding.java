/*
 * Gives typed access to the twelve views of the registration layout: two BLCheckBox fields, three
 * text inputs, two images, the language row and four text labels. The inflate overloads create the
 * tree from R.layout.activity_register and pass it to bind. bind checks the ids one by one in
 * declaration order and builds the binding only when every view is found. On the first null it
 * stops and throws a NullPointerException carrying that id's resource name.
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
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the passed view here after casting it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BLCheckBox cbConfirmPassword;

    @NonNull
    public final BLCheckBox cbPassword;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final BLEditText etPhone;

    @NonNull
    public final ImageView ivBlack;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final BLLinearLayout llChooseLanguage;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvPrivacyAgreement;

    @NonNull
    public final BLTextView tvRegister;

    @NonNull
    public final TextView tvServiceAgreement;

    /**
     * Assigns each field exactly once. It relies on bind having confirmed that none of the twelve
     * views is null, since it checks nothing itself.
     */
    private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull BLCheckBox cbConfirmPassword,
            @NonNull BLCheckBox cbPassword, @NonNull EditText etConfirmPassword, @NonNull EditText etPassword,
            @NonNull BLEditText etPhone, @NonNull ImageView ivBlack, @NonNull ImageView ivCheck,
            @NonNull BLLinearLayout llChooseLanguage, @NonNull TextView tvLanguage,
            @NonNull TextView tvPrivacyAgreement, @NonNull BLTextView tvRegister,
            @NonNull TextView tvServiceAgreement) {
        this.rootView = rootView;
        this.cbConfirmPassword = cbConfirmPassword;
        this.cbPassword = cbPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivBlack = ivBlack;
        this.ivCheck = ivCheck;
        this.llChooseLanguage = llChooseLanguage;
        this.tvLanguage = tvLanguage;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvRegister = tvRegister;
        this.tvServiceAgreement = tvServiceAgreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no container until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build layout parameters. Keeping attachToRoot
        // false makes inflate return the layout root, which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            // Adds the root by hand when asked; a null parent with attachToParent true would fail
            // at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Always holds the id of the latest lookup, so after a break it identifies the view that
        // was absent.
        int id;
        // Each lookup that finds nothing breaks to the shared error path after this block. The
        // constructor call at its end therefore runs only when all twelve views are present.
        missingId: {
            id = R.id.cbConfirmPassword;
            // findChildViewById walks the children of rootView and their subtrees and returns null
            // on no match. Its result is cast to the declared type, so a different widget under
            // this id throws a ClassCastException.
            BLCheckBox cbConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (cbConfirmPassword == null) {
                break missingId;
            }

            id = R.id.cbPassword;
            BLCheckBox cbPassword = ViewBindings.findChildViewById(rootView, id);
            if (cbPassword == null) {
                break missingId;
            }

            id = R.id.etConfirmPassword;
            EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            // The first missing id in this order is the one reported. If only etPhone is absent,
            // the four earlier lookups succeed, id stays R.id.etPhone, and the seven after it are
            // skipped.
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

            id = R.id.llChooseLanguage;
            BLLinearLayout llChooseLanguage = ViewBindings.findChildViewById(rootView, id);
            if (llChooseLanguage == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tvPrivacyAgreement;
            TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyAgreement == null) {
                break missingId;
            }

            id = R.id.tvRegister;
            BLTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tvServiceAgreement;
            TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceAgreement == null) {
                break missingId;
            }

            // The root is cast without a check; binding a tree whose top view is not a
            // LinearLayout throws a ClassCastException.
            return new ActivityRegisterBinding((LinearLayout) rootView, cbConfirmPassword, cbPassword,
                    etConfirmPassword, etPassword, etPhone, ivBlack, ivCheck, llChooseLanguage, tvLanguage,
                    tvPrivacyAgreement, tvRegister, tvServiceAgreement);
        }
        // getResourceName converts the recorded id into its package:type/entry form, so the
        // message names the view as it appears in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
