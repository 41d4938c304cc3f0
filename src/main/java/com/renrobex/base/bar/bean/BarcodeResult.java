package com.renrobex.base.bar.bean;

import androidx.annotation.NonNull;

/**
 * One code read by the scan gun.
 */
public class BarcodeResult {

    /**
     * The text the gun decoded.
     */
    public String code;
    /**
     * The decoded text as handed on for a waybill barcode; the same as code.
     */
    public String barcode;
    /**
     * The symbology when the scanner names it, else null.
     */
    public String codeType;
    /**
     * Extra text sent along with the code (for example a phone number), else null.
     */
    public String extra;
    /**
     * Path of the picture the gun took with the code, else null.
     */
    public String imagePath;
    /**
     * The pickup tag chosen when the code was read, else null.
     */
    public String tag;

    public BarcodeResult(String code, String codeType) {
        this.code = code;
        this.barcode = code;
        this.codeType = codeType;
    }

    @NonNull
    @Override
    public String toString() {
        return "BarcodeResult{code='" + code + "', codeType='" + codeType + "', imagePath='" + imagePath + "'}";
    }
}
