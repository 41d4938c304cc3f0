/*
 * Lists the printer models offered for choosing, one per PrinterType, each with a selection flag
 * that the list's user sets.
 */
package com.pelvaren.common.printer;

import com.pelvaren.common.printer.types.PrinterType;

import java.util.ArrayList;
import java.util.List;

/**
 * The printer models the app can drive.
 */
public class PrinterSupportModel {

    private static final PrinterSupportModel INSTANCE = new PrinterSupportModel();

    public static PrinterSupportModel getInstance() {
        return INSTANCE;
    }

    /**
     * A new list, one entry per PrinterType, none selected.
     */
    public List<SupportedModel> getSupportedModels() {
        // A fresh list of fresh entries on each call, so selection flags set on one list never
        // show in another; order follows the PrinterType declaration.
        List<SupportedModel> models = new ArrayList<>();
        for (PrinterType type : PrinterType.values()) {
            models.add(new SupportedModel(type));
        }
        return models;
    }

    /**
     * A printer model in a choice list.
     */
    public static class SupportedModel {
        private final PrinterType printerType;
        /**
         * Starts false.
         */
        private boolean selected;

        public SupportedModel(PrinterType printerType) {
            this.printerType = printerType;
        }

        public PrinterType getPrinterType() {
            return printerType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
