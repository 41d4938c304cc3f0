/*
 * Binds a sub-account list row. The row has a shape linear layout root, an edit icon, text views
 * for account, nickname, phone and title, three shape text views for delete, permission and reset
 * password, and a divider view. inflate inflates the layout detached, adds it to the parent if
 * asked, and hands it to bind. bind resolves each child by id in a fixed order. It either builds
 * the binding from all of them or throws, naming the first id it could not find.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.mine.R;

public final class ItemSubAccountListBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * Refers to the same view as rootView.
     */
    @NonNull
    public final ShapeLinearLayout container;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final TextView tvAccount;

    /**
     * bind's lookup is generic, so if the layout declares another view type under one of the three
     * action ids, the assignment fails with ClassCastException at runtime.
     */
    @NonNull
    public final ShapeTextView tvDelete;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final ShapeTextView tvPermission;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final ShapeTextView tvResetPwd;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so any view class under the v_line id satisfies bind.
     */
    @NonNull
    public final View vLine;

    /**
     * Argument order differs from field order, with ivEdit before container. bind passes its
     * values in this signature's order.
     */
    public ItemSubAccountListBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull AppCompatImageView ivEdit, @NonNull ShapeLinearLayout container,
            @NonNull TextView tvAccount, @NonNull ShapeTextView tvDelete,
            @NonNull TextView tvNickName, @NonNull ShapeTextView tvPermission,
            @NonNull TextView tvPhone, @NonNull ShapeTextView tvResetPwd,
            @NonNull TextView tvTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.container = container;
        this.ivEdit = ivEdit;
        this.tvAccount = tvAccount;
        this.tvDelete = tvDelete;
        this.tvNickName = tvNickName;
        this.tvPermission = tvPermission;
        this.tvPhone = tvPhone;
        this.tvResetPwd = tvResetPwd;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubAccountListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated detached and never added to a view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubAccountListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled here instead of by the inflater, so the inflated root, not the
        // parent, is what reaches bind.
        View root = inflater.inflate(R.layout.item_sub_account_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubAccountListBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups share one exit. id holds the last id tried, so a break reports exactly the
        // missing view, and views after it are never checked.
        missingId: {
            id = R.id.iv_edit;
            AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            // The container needs no lookup because it is the root cast to ShapeLinearLayout. This
            // throws ClassCastException if the root is another type.
            ShapeLinearLayout container = (ShapeLinearLayout) rootView;

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_permission;
            ShapeTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvPermission == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_reset_pwd;
            ShapeTextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvResetPwd == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is the last required lookup; reaching the return below means all nine children
            // were found.
            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new ItemSubAccountListBinding((ShapeLinearLayout) rootView, ivEdit, container,
                    tvAccount, tvDelete, tvNickName, tvPermission, tvPhone, tvResetPwd, tvTitle,
                    vLine);
        }
        // For example, if tv_phone is absent, id still equals R.id.tv_phone and the message names
        // that resource. getResourceName throws its own NotFoundException for an id the resources
        // do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
