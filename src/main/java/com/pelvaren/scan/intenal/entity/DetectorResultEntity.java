package com.pelvaren.scan.intenal.entity;

import android.graphics.Rect;

/**
 * A scan result (barcode and/or mobile, masked or virtual number) together with the frame it came
 * from: NV21 image data, its size, the frame rect and the crop rect that was scanned.
 */
public class DetectorResultEntity {

    private String barcode;
    private String mobile;
    private String privacy;
    private String virtual;

    private byte[] imageData;
    private int width;
    private int height;
    private Rect frameRect;
    private Rect cropRect;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Masked mobile number, e.g. "138****5678".
     */
    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    /**
     * Virtual number, a mobile with extension, e.g. "13800000000转1234".
     */
    public String getVirtual() {
        return virtual;
    }

    public void setVirtual(String virtual) {
        this.virtual = virtual;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFrameRect(Rect frameRect) {
        this.frameRect = frameRect;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }
}
