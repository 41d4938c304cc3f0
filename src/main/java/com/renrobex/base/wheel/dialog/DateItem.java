/*
 * Represents one wheel entry for a date or time part, pairing a type constant with an integer and
 * rendering it as a zero-padded number followed by the unit character chosen by the type.
 */
package com.renrobex.base.wheel.dialog;

import com.renrobex.base.wheel.base.IWheel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class DateItem implements IWheel {
    public static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4;
    public int type, value;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DateType {
    }

    public DateItem() {
    }

    /**
     * A single-argument item is always typed as YEAR.
     */
    public DateItem(int value) {
        this(YEAR, value);
    }

    public DateItem(@DateType int type, int value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String getDisplayText() {
        // Values below 10 get a leading zero, so MONTH 3 shows as 03月; a type outside the five
        // constants gives an empty format and so an empty display text.
        return String.format(Locale.CHINA, unitFormat(), value < 10 ? ("0" + value) : ("" + value));
    }

    public final String unitFormat() {
        switch (type) {
            case YEAR:
                return "%s年";
            case MONTH:
                return "%s月";
            case DAY:
                return "%s日";
            case HOUR:
                return "%s时";
            case MINUTE:
                return "%s分";
        }
        return "";
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
