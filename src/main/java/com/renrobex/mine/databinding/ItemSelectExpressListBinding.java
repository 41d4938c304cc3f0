/*
 * Binds a selectable list row whose root is a shape linear layout holding an icon and a title. The
 * inflate methods inflate the layout without attaching it, add the root to the parent when asked,
 * and pass the root to bind. Callers that already have a view call bind directly. bind looks up
 * each required child by id and throws on the first one it cannot find.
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
import com.renrobex.mine.R;

public final class ItemSelectExpressListBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root itself instead of looking
     * up a child.
     */
    @NonNull
    public final ShapeLinearLayout container;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    public ItemSelectExpressListBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull AppCompatImageView ivIcon, @NonNull ShapeLinearLayout container,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectExpressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectExpressListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the root itself comes back for bind. When
        // attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.item_select_express_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectExpressListBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup stores its id in id before searching, so a break leaves the
        // missing view's id ready for the error message below.
        missingId: {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ShapeLinearLayout.
            ShapeLinearLayout container = (ShapeLinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemSelectExpressListBinding((ShapeLinearLayout) rootView, ivIcon,
                    container, tvTitle);
        }
        // Turns the id into its resource name. For example, if tv_title is absent, the message
        // ends with the package-qualified name of tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
