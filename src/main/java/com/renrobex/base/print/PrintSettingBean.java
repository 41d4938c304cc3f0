package com.renrobex.base.print;

import com.pelvaren.common.printer.preview.PrintModel;
import com.pelvaren.common.printer.preview.PrintPreviewType;
import com.pelvaren.common.printer.types.PrintPaperType;
import com.pelvaren.common.printer.types.PrinterType;

import java.io.Serializable;

/**
 * The printer settings the user chose, stored as a whole by StorageUtils.savePrintSetting.
 */
public class PrintSettingBean implements Serializable {

    private PrinterType printerType;
    private PrintPaperType paperType;
    private PrintPreviewType previewType;
    private boolean printTime;
    private boolean printNickName;
    private boolean printExpressNo;
    private boolean boldNumber;
    /**
     * Label model built from the flags above on first use; not stored.
     */
    private transient PrintModel printModel;

    public PrinterType getPrinterType() {
        return printerType;
    }

    public void setPrinterType(PrinterType printerType) {
        this.printerType = printerType;
    }

    public PrintPaperType getPaperType() {
        return paperType;
    }

    public void setPaperType(PrintPaperType paperType) {
        this.paperType = paperType;
    }

    public PrintPreviewType getPreviewType() {
        return previewType;
    }

    public void setPreviewType(PrintPreviewType previewType) {
        this.previewType = previewType;
    }

    public void setPrintTime(boolean printTime) {
        this.printTime = printTime;
        printModel = null;
    }

    public boolean isPrintNickName() {
        return printNickName;
    }

    public void setPrintNickName(boolean printNickName) {
        this.printNickName = printNickName;
        printModel = null;
    }

    public boolean isPrintExpressNo() {
        return printExpressNo;
    }

    public void setPrintExpressNo(boolean printExpressNo) {
        this.printExpressNo = printExpressNo;
        printModel = null;
    }

    public boolean isBoldNumber() {
        return boldNumber;
    }

    public void setBoldNumber(boolean boldNumber) {
        this.boldNumber = boldNumber;
        printModel = null;
    }

    /**
     * The label model carrying these print flags. The same instance is returned until a flag
     * changes, so callers fill in the record fields (shelf, number, barcode) before each print.
     */
    public PrintModel getPrintModel() {
        if (printModel == null) {
            printModel = new PrintModel();
            printModel.setPrintTime(printTime);
            printModel.setPrintNickName(printNickName);
            printModel.setPrintExpressNo(printExpressNo);
            printModel.setBoldNumber(boldNumber);
        }
        return printModel;
    }
}
