/*
 * Gives the reply-chat screen typed access to the views of layout activity_user_reply_chat,
 * including the included toolbar's own binding. Callers get an instance through the static inflate
 * or bind methods. These pass the layout id to the ViewDataBinding machinery, which builds the
 * concrete subclass and hands the found views to the constructor. Several fields are aliases that
 * hold the same object as another field, so either name reaches one view.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;
import com.pelvaren.custom.widget.XEditText;
import com.pelvaren.custom.widget.chatview.view.ChatView;

public abstract class ActivityUserReplyChatBinding extends ViewDataBinding {

    @NonNull
    public final ShapeLinearLayout bottomLayout;
    @NonNull
    public final ChatView chatView;
    @NonNull
    public final XEditText contentEdit;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final IncludeToolbarBinding toolbar;
    @NonNull
    public final ShapeTextView submitView;
    /**
     * The same view as submitView, under the name the screen uses.
     */
    @NonNull
    public final ShapeTextView btnSend;
    /**
     * The same view as contentEdit, under the name the screen uses.
     */
    @NonNull
    public final XEditText etInput;
    /**
     * The same included toolbar as toolbar, under the name the screen uses.
     */
    @NonNull
    public final IncludeToolbarBinding titleBar;

    /**
     * Arguments are positional and must line up with the field each one fills. The subclass passes
     * the same found view for an alias and its primary field, for example one text view for both
     * submitView and btnSend.
     */
    public ActivityUserReplyChatBinding(Object _bindingComponent, View _root, int _localFieldCount, ChatView chatView, XEditText contentEdit, IncludeToolbarBinding toolbar, ShapeLinearLayout bottomLayout, SmartRefreshLayout refreshLayout, ShapeTextView submitView, ShapeTextView btnSend, XEditText etInput, IncludeToolbarBinding titleBar) {
        // The local field count tells the base class how many observed objects this binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatView = chatView;
        this.contentEdit = contentEdit;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
        this.refreshLayout = refreshLayout;
        this.submitView = submitView;
        this.btnSend = btnSend;
        this.etInput = etInput;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityUserReplyChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserReplyChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserReplyChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters, and the returned
        // root is not yet added to it.
        return ViewDataBinding.<ActivityUserReplyChatBinding>inflateInternal(inflater, R.layout.activity_user_reply_chat, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityUserReplyChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<ActivityUserReplyChatBinding>inflateInternal(inflater, R.layout.activity_user_reply_chat, null, false, component);
    }

    public static ActivityUserReplyChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserReplyChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_user_reply_chat layout, since the lookup is
        // keyed by that layout id.
        return (ActivityUserReplyChatBinding) bind(component, view, R.layout.activity_user_reply_chat);
    }
}
