package com.pelvaren.camera.entity;

/**
 * How the preview size is picked from the sizes the camera offers.
 */
public enum PreviewSizeMode {
    /**
     * Mode 0: the aspect ratio nearest to the view that shows the preview, so it fills the view.
     */
    FIT_VIEW(0),
    /**
     * Mode 1: the aspect ratio of the largest picture size, so the preview shows what the photo
     * will hold.
     */
    MATCH_PICTURE(1);

    private final int value;

    PreviewSizeMode(int value) {
        this.value = value;
    }

    /**
     * Unknown values give FIT_VIEW.
     */
    public static PreviewSizeMode modeOf(int value) {
        for (PreviewSizeMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return FIT_VIEW;
    }
}
