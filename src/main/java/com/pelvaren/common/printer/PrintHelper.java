package com.pelvaren.common.printer;

import android.text.TextUtils;

import com.pelvaren.common.printer.preview.PrintModel;
import com.pelvaren.common.printer.types.BarCodeType;
import com.pelvaren.common.printer.types.PrintPaperType;
import com.pelvaren.common.printer.types.PrinterType;
import com.pelvaren.common.printer.types.ShelfType;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the command bytes of a label for a CPCL or TSPL printer (203 dpi, text in GBK).
 */
public final class PrintHelper {

    /** Printer dots per millimetre at 203 dpi. */
    private static final int DOTS_PER_MM = 8;
    private static final int MARGIN = 2 * DOTS_PER_MM;
    private static final Charset GBK = Charset.forName("GBK");

    private PrintHelper() {
    }

    /**
     * A pickup label: the pickup code (shelf number and number), the waybill barcode, and as
     * chosen in the model the waybill number as text and the print time.
     */
    public static byte[] buildPrintData(PrintModel model, PrinterType printerType, PrintPaperType paperType) {
        Label label = new Label(printerType, paperType);
        int y = MARGIN;
        String code = nonNull(model.getShelfNo()) + nonNull(model.getNumber());
        label.text(MARGIN, y, 2, model.isBoldNumber(), code);
        y += 56;
        if (!TextUtils.isEmpty(model.getBarCodeValue())) {
            int barcodeHeight = paperType.getHeightMm() * DOTS_PER_MM / 4;
            label.barcode(MARGIN, y, barcodeHeight, model.getBarCodeValue());
            y += barcodeHeight + 8;
            if (model.isPrintExpressNo()) {
                label.text(MARGIN, y, 1, false, model.getBarCodeValue());
                y += 32;
            }
        }
        if (model.isPrintTime()) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            label.text(MARGIN, y, 1, false, time);
        }
        return label.finish();
    }

    /**
     * A shelf label: the shelf number in large text above its code.
     */
    public static byte[] buildShelfPrintData(ShelfType.Shelf shelf, BarCodeType codeType, PrinterType printerType, PrintPaperType paperType) {
        Label label = new Label(printerType, paperType);
        label.text(MARGIN, MARGIN, 3, true, nonNull(shelf.getShelfNo()));
        if (codeType == BarCodeType.BARCODE && !TextUtils.isEmpty(shelf.getCodeValue())) {
            label.barcode(MARGIN, MARGIN + 88, paperType.getHeightMm() * DOTS_PER_MM / 3, shelf.getCodeValue());
        }
        return label.finish();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Collects the commands of one label in the printer's language.
     */
    private static final class Label {
        private final boolean cpcl;
        private final StringBuilder commands = new StringBuilder();

        Label(PrinterType printerType, PrintPaperType paperType) {
            cpcl = printerType.isCpcl();
            int width = paperType.getWidthMm() * DOTS_PER_MM;
            int height = paperType.getHeightMm() * DOTS_PER_MM;
            if (cpcl) {
                line("! 0 200 200 " + height + " 1");
                line("PAGE-WIDTH " + width);
            } else {
                line("SIZE " + paperType.getWidthMm() + " mm," + paperType.getHeightMm() + " mm");
                line("GAP 2 mm,0 mm");
                line("DIRECTION 1");
                line("CLS");
            }
        }

        /**
         * Text in the 24-dot Chinese font, magnified scale times.
         */
        void text(int x, int y, int scale, boolean bold, String text) {
            if (cpcl) {
                line("SETMAG " + scale + " " + scale);
                line("SETBOLD " + (bold ? 1 : 0));
                line("TEXT 24 0 " + x + " " + y + " " + text);
                line("SETBOLD 0");
                line("SETMAG 0 0");
            } else {
                String quoted = "\"" + text.replace("\"", "\\[\"]") + "\"";
                line("TEXT " + x + "," + y + ",\"TSS24.BF2\",0," + scale + "," + scale + "," + quoted);
                if (bold) {
                    // Printed a second time one dot to the right to thicken the strokes.
                    line("TEXT " + (x + 1) + "," + y + ",\"TSS24.BF2\",0," + scale + "," + scale + "," + quoted);
                }
            }
        }

        /**
         * A Code 128 barcode without text line.
         */
        void barcode(int x, int y, int height, String value) {
            if (cpcl) {
                line("BARCODE 128 2 1 " + height + " " + x + " " + y + " " + value);
            } else {
                line("BARCODE " + x + "," + y + ",\"128\"," + height + ",0,0,2,2,\"" + value + "\"");
            }
        }

        byte[] finish() {
            if (cpcl) {
                line("FORM");
                line("PRINT");
            } else {
                line("PRINT 1,1");
            }
            return commands.toString().getBytes(GBK);
        }

        private void line(String command) {
            commands.append(command).append("\r\n");
        }
    }
}
