package com.pelvaren.custom.wheelview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One entry of a wheel: the title it shows and the value it stands for.
 */
public class WheelBean {

    @NonNull
    private final String title;
    @Nullable
    private final String value;

    public WheelBean(@Nullable String title, @Nullable String value) {
        this.title = title == null ? "" : title;
        this.value = value;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    /**
     * The value; the title when no value was given.
     */
    @NonNull
    public String getValue() {
        return value == null ? title : value;
    }

    /**
     * The value as an int, 0 when it is not a number.
     */
    public int getIntValue() {
        try {
            return Integer.parseInt(getValue().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return title;
    }
}
