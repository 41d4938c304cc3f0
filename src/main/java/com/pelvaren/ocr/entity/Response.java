package com.pelvaren.ocr.entity;

import android.graphics.Rect;

/**
 * One recognised text piece: its text, confidence and the four corners of its box (clockwise
 * from top-left, image coordinates).
 */
public class Response {

    public String result;
    public float score;
    public int x1;
    public int y1;
    public int x2;
    public int y2;
    public int x3;
    public int y3;
    public int x4;
    public int y4;

    /**
     * Axis-aligned box around the four corners.
     */
    public Rect getBoundingBox() {
        int left = Math.min(Math.min(x1, x2), Math.min(x3, x4));
        int top = Math.min(Math.min(y1, y2), Math.min(y3, y4));
        int right = Math.max(Math.max(x1, x2), Math.max(x3, x4));
        int bottom = Math.max(Math.max(y1, y2), Math.max(y3, y4));
        return new Rect(left, top, right, bottom);
    }
}
