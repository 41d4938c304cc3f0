package com.pelvaren.map.citypicker.viewpager;

/**
 * Text sizes (dp) and colours of the tabs and lists of the paged address picker.
 */
public final class Vp2PickerConfig {
    public static int normalTextSize = 14;
    public static int selectedTextSize = 16;
    public static int normalTextColor = 0xFF333333;
    public static int selectedTextColor = 0xFF1677FF;

    private Vp2PickerConfig() {
    }
}
