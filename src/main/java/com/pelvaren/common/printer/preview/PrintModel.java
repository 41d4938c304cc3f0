package com.pelvaren.common.printer.preview;

import java.io.Serializable;

/**
 * Content of a pickup label: the pickup code (shelf number plus number), the waybill barcode and
 * which optional lines to print.
 */
public class PrintModel implements Cloneable, Serializable {

    private String shelfNo;
    private String number;
    private String barCodeValue;
    private boolean printTime;
    private boolean printNickName;
    private boolean printExpressNo;
    private boolean boldNumber;

    public String getShelfNo() {
        return shelfNo;
    }

    public void setShelfNo(String shelfNo) {
        this.shelfNo = shelfNo;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * The waybill number, printed as a barcode.
     */
    public String getBarCodeValue() {
        return barCodeValue;
    }

    public void setBarCodeValue(String barCodeValue) {
        this.barCodeValue = barCodeValue;
    }

    public boolean isPrintTime() {
        return printTime;
    }

    public void setPrintTime(boolean printTime) {
        this.printTime = printTime;
    }

    public boolean isPrintNickName() {
        return printNickName;
    }

    public void setPrintNickName(boolean printNickName) {
        this.printNickName = printNickName;
    }

    /**
     * Whether the waybill number is also printed as text.
     */
    public boolean isPrintExpressNo() {
        return printExpressNo;
    }

    public void setPrintExpressNo(boolean printExpressNo) {
        this.printExpressNo = printExpressNo;
    }

    public boolean isBoldNumber() {
        return boldNumber;
    }

    public void setBoldNumber(boolean boldNumber) {
        this.boldNumber = boldNumber;
    }

    /**
     * A copy to fill with one label's values.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
