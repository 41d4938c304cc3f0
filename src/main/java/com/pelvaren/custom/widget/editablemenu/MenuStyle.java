package com.pelvaren.custom.widget.editablemenu;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Row style of a DragMenuView: 0 plain, 1 with the right-hand icon shown.
 */
@IntDef({0, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface MenuStyle {
}
