package com.renrobex.base.barrunner;

/**
 * One code read by a scan gun, with the picture the gun took of it if any.
 */
public class BarResult {

    /** The code read. */
    public String code;
    /** The picture as JPEG bytes, or null. */
    public byte[] imageBytes;
    /** Where the picture was saved, or null / empty when it was not. */
    public String imagePath;

    /** When the code was read (ms), 0 when not told. */
    public final long time;

    public BarResult(String code, byte[] imageBytes, String imagePath) {
        this(code, imagePath, imageBytes, 0L);
    }

    public BarResult(String code, String imagePath, byte[] imageBytes, long time) {
        this.code = code;
        this.imageBytes = imageBytes;
        this.imagePath = imagePath;
        this.time = time;
    }
}
