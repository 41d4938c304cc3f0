/*
 * Declares the mine screen's data-binding base class. It holds final references to seventeen views
 * of the fragment_mine layout and a bindable MineViewModel. Subclasses fill the view fields
 * through the constructor and decide how setViewModel affects rendering. The static inflate and
 * bind helpers all delegate to ViewDataBinding, either with the default binding component or with
 * one the caller passes in. That component must match the one used for the rest of the app's
 * bindings.
 */
package com.renrobex.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.mine.R;
import com.renrobex.mine.viewmodel.mine.MineViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * The view fields are assigned once in the constructor and never change, so callers may cache
     * them for the binding's lifetime.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAvatar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHead;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSetting;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTop;
    @NonNull
    public final android.widget.LinearLayout llPhoto;
    @NonNull
    public final android.widget.LinearLayout llSwitch;
    @NonNull
    public final android.widget.LinearLayout llWallet;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFirst;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSecond;
    @NonNull
    public final android.widget.Space space;
    @NonNull
    public final android.widget.TextView tvAccount;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvAccountType;
    @NonNull
    public final android.widget.TextView tvNickName;
    @NonNull
    public final android.widget.TextView tvPhoto;
    @NonNull
    public final android.widget.TextView tvRole;
    @NonNull
    public final android.widget.TextView tvWallet;
    /**
     * Exposed through getViewModel. Only setViewModel in a subclass writes it, and it stays null
     * until that happens.
     */
    @Bindable
    public MineViewModel mViewModel;

    /**
     * The parameter order must match the order the subclass passes the mapped views in. A swap
     * would put a view in the wrong field or fail at the cast.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clAvatar
        , androidx.constraintlayout.widget.ConstraintLayout clHead
        , androidx.appcompat.widget.AppCompatImageView ivAvatar
        , androidx.appcompat.widget.AppCompatImageView ivSetting
        , androidx.appcompat.widget.AppCompatImageView ivTop
        , android.widget.LinearLayout llPhoto
        , android.widget.LinearLayout llSwitch
        , android.widget.LinearLayout llWallet
        , androidx.recyclerview.widget.RecyclerView rvFirst
        , androidx.recyclerview.widget.RecyclerView rvSecond
        , android.widget.Space space
        , android.widget.TextView tvAccount
        , com.hjq.shape.view.ShapeTextView tvAccountType
        , android.widget.TextView tvNickName
        , android.widget.TextView tvPhoto
        , android.widget.TextView tvRole
        , android.widget.TextView tvWallet
    ) {
        // The local field count tells the base class how many observable fields it must track for
        // change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.clAvatar = clAvatar;
        this.clHead = clHead;
        this.ivAvatar = ivAvatar;
        this.ivSetting = ivSetting;
        this.ivTop = ivTop;
        this.llPhoto = llPhoto;
        this.llSwitch = llSwitch;
        this.llWallet = llWallet;
        this.rvFirst = rvFirst;
        this.rvSecond = rvSecond;
        this.space = space;
        this.tvAccount = tvAccount;
        this.tvAccountType = tvAccountType;
        this.tvNickName = tvNickName;
        this.tvPhoto = tvPhoto;
        this.tvRole = tvRole;
        this.tvWallet = tvWallet;
    }

    /**
     * Abstract so that the generated subclass decides whether storing the model also schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable MineViewModel viewModel);
    @Nullable
    public MineViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, so an app-wide component set there applies
        // here too.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_mine and returns the binding class generated for it.
        // Attaching to root follows attachToRoot.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form, with no parent and no attaching.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, bindingComponent);
    }


    public static FragmentMineBinding bind(@NonNull android.view.View view) {
        // Binds a view that was already inflated from fragment_mine, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view's layout is fragment_mine. A view from another layout
        // yields a different binding type.
        return (FragmentMineBinding) bind(bindingComponent, view, R.layout.fragment_mine);
    }

}
