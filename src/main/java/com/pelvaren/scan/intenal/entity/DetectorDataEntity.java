package com.pelvaren.scan.intenal.entity;

import android.graphics.Rect;

import com.pelvaren.scan.intenal.DetectorDataType;

/**
 * One value a detector recognised in a frame, with its box. The filters count how often the same
 * value was seen.
 */
public class DetectorDataEntity {

    private String value;
    private final Rect bounds;
    private DetectorDataType type;
    private int count = 1;

    public DetectorDataEntity(String value, Rect bounds) {
        this.value = value;
        this.bounds = bounds;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Box of the value in the scanned image; may be null.
     */
    public Rect getBounds() {
        return bounds;
    }

    public void setType(DetectorDataType type) {
        this.type = type;
    }

    /**
     * How many frames showed this value; 1 when new.
     */
    public int getCount() {
        return count;
    }

    public void increaseCount() {
        count++;
    }
}
