/*
 * Defines the typed view holder for the activity_photo_stat layout, giving public final fields for
 * its date and user filter rows, their text views, the list, a total label and the included
 * toolbar binding. Seven of the fields come in pairs with a second name, and the constructor takes
 * a separate argument for each name, so one view can be reachable under either name. The static
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.activity_photo_stat, and
 * bind wraps a view that is already inflated.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

public abstract class ActivityPhotoStatBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final LinearLayout llDate;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShapeTextView tvDate;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final ShapeTextView tvUser;

    /**
     * Along with dateText, titleBar, totalText, userFilterView and userText, this is a second name
     * slot; which view it refers to depends only on what the subclass passes in.
     */
    @NonNull
    public final LinearLayout dateFilterView;

    @NonNull
    public final ShapeTextView dateText;

    @NonNull
    public final IncludeToolbarBinding titleBar;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final LinearLayout userFilterView;

    @NonNull
    public final ShapeTextView userText;

    /**
     * Takes thirteen view arguments and stores each in its matching field without checks;
     * _localFieldCount sets the number of observable slots.
     */
    public ActivityPhotoStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeToolbarBinding includeToolbar, LinearLayout llDate, LinearLayout llUser,
        RecyclerView recyclerView, ShapeTextView tvDate, TextView tvTotal, ShapeTextView tvUser,
        LinearLayout dateFilterView, ShapeTextView dateText, IncludeToolbarBinding titleBar,
        TextView totalText, LinearLayout userFilterView, ShapeTextView userText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.llDate = llDate;
        this.llUser = llUser;
        this.recyclerView = recyclerView;
        this.tvDate = tvDate;
        this.tvTotal = tvTotal;
        this.tvUser = tvUser;
        this.dateFilterView = dateFilterView;
        this.dateText = dateText;
        this.titleBar = titleBar;
        this.totalText = totalText;
        this.userFilterView = userFilterView;
        this.userText = userText;
    }

    @NonNull
    public static ActivityPhotoStatBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller places the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoStatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater also adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoStatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Binds this class to R.layout.activity_photo_stat; the other inflate overloads delegate
        // here or to the next method.
        return ViewDataBinding.<ActivityPhotoStatBinding>inflateInternal(inflater, R.layout.activity_photo_stat, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoStatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to a null parent with attachToRoot false.
        return ViewDataBinding.<ActivityPhotoStatBinding>inflateInternal(inflater, R.layout.activity_photo_stat, null, false, component);
    }

    public static ActivityPhotoStatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoStatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view that holds activity_photo_stat.
        return (ActivityPhotoStatBinding)bind(component, view, R.layout.activity_photo_stat);
    }

}
