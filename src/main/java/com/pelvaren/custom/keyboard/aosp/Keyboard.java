package com.pelvaren.custom.keyboard.aosp;

/**
 * A soft keyboard layout, after the AOSP keyboard.
 */
public class Keyboard {

    /**
     * One key of the layout.
     */
    public static class Key {
    }
}
