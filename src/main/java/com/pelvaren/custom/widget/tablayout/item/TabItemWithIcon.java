package com.pelvaren.custom.widget.tablayout.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelvaren.custom.widget.tablayout.entity.CustomTabEntity;

/**
 * A tab with an icon beside its title, on the side given by a Gravity value (TOP, BOTTOM, LEFT or
 * RIGHT). The icon follows the selected state. A zero icon width or height keeps the icon's own
 * size.
 */
public class TabItemWithIcon extends TabItem {

    public final CustomTabEntity entity;
    public final int iconGravity;
    public final float iconWidth;
    public final float iconHeight;

    public TabItemWithIcon(@NonNull Context context, @NonNull CustomTabEntity entity, int iconGravity,
                           float iconWidth, float iconHeight, float iconMargin) {
        super(context);
        this.entity = entity;
        this.iconGravity = iconGravity;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        titleView.setCompoundDrawablePadding((int) iconMargin);
        setTabTitle(entity.getTabTitle());
        updateStyle();
    }

    @Override
    protected void updateStyle() {
        super.updateStyle();
        // Called once by the base constructor before the fields are set.
        if (entity == null) return;
        int iconRes = tabSelected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
        Drawable icon = iconRes == 0 ? null : ContextCompat.getDrawable(getContext(), iconRes);
        if (icon != null) {
            int width = iconWidth > 0 ? (int) iconWidth : icon.getIntrinsicWidth();
            int height = iconHeight > 0 ? (int) iconHeight : icon.getIntrinsicHeight();
            icon.setBounds(0, 0, width, height);
        }
        switch (Gravity.getAbsoluteGravity(iconGravity, getLayoutDirection())
                & (Gravity.HORIZONTAL_GRAVITY_MASK | Gravity.VERTICAL_GRAVITY_MASK)) {
            case Gravity.LEFT:
                titleView.setCompoundDrawables(icon, null, null, null);
                break;
            case Gravity.RIGHT:
                titleView.setCompoundDrawables(null, null, icon, null);
                break;
            case Gravity.BOTTOM:
                titleView.setCompoundDrawables(null, null, null, icon);
                break;
            default:
                titleView.setCompoundDrawables(null, icon, null, null);
                break;
        }
    }
}
