/*
 * Holds a function entry's title and its icon, given either as a drawable resource id or, through
 * the deprecated pair, as a drawable name looked up at call time in the app's own package. Each
 * constructor sets only one of the two icon fields, so the other stays 0 or null.
 */
package com.renrobex.base.entity;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.IdRes;

import com.pelvaren.architecture.base.entity.BaseEntity;

public class FunctionEntity extends BaseEntity {

    @IdRes
    private int iconId;
    private String title;
    private String iconImageName;

    @Deprecated
    public FunctionEntity(String title, String iconImageName) {
        this.title = title;
        this.iconImageName = iconImageName;
    }

    @Deprecated
    public int getIconImageId(Context context) {
        // A null context or an empty name returns 0 without a lookup, and getIdentifier also
        // returns 0 when no drawable has that name.
        if (context == null || TextUtils.isEmpty(iconImageName)) {
            return 0;
        }

        String packageName = context.getPackageName();
        return context.getResources().getIdentifier(iconImageName, "drawable", packageName);
    }

    public FunctionEntity(String title, int iconImageId) {
        this.title = title;
        this.iconId = iconImageId;
    }

    public int getIconId() {
        return iconId;
    }

    public String getIconImageName() {
        return iconImageName;
    }

    public String getTitle() {
        return title;
    }

    public void setIconImageName(String iconImageName) {
        this.iconImageName = iconImageName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
