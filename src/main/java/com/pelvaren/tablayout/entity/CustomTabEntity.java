package com.pelvaren.tablayout.entity;

/**
 * Data of a tab of {@link com.pelvaren.tablayout.CommonTabLayout}: the same as the custom
 * library's {@link com.pelvaren.custom.widget.tablayout.entity.CustomTabEntity} (title and the
 * icons of the selected and unselected states), under the name this tab bar's callers use.
 */
public interface CustomTabEntity extends com.pelvaren.custom.widget.tablayout.entity.CustomTabEntity {
}
