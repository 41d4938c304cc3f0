package com.pelvaren.custom.recyclerview.multitype.utils;

import androidx.annotation.NonNull;

/**
 * Argument checks of the multitype adapters.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Returns the argument, or throws a NullPointerException when it is null.
     */
    @NonNull
    public static <T> T checkNotNull(final T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }
}
