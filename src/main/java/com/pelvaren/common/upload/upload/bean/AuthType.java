package com.pelvaren.common.upload.upload.bean;

/**
 * Where an upload's OSS authorisation comes from.
 */
public enum AuthType {
    /** Taken from the upload configuration stored with the record. */
    FORM_DB(1);

    private final int value;

    AuthType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
