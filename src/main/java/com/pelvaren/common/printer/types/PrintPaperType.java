/*
 * Label sizes as enum constants, each holding its width and height in millimetres, with a
 * user-facing text built from the two numbers.
 */
package com.pelvaren.common.printer.types;

/**
 * Label sizes, in millimetres.
 */
public enum PrintPaperType {
    P40x30mm(40, 30),
    P60x40mm(60, 40);

    private final int widthMm;
    private final int heightMm;

    PrintPaperType(int widthMm, int heightMm) {
        this.widthMm = widthMm;
        this.heightMm = heightMm;
    }

    public int getWidthMm() {
        return widthMm;
    }

    public int getHeightMm() {
        return heightMm;
    }

    /**
     * Size for the user, e.g. "60x40mm".
     */
    public String getDescription() {
        // For example, P40x30mm gives "40x30mm".
        return widthMm + "x" + heightMm + "mm";
    }
}
