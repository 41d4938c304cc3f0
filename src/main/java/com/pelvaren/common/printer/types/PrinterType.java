package com.pelvaren.common.printer.types;

/**
 * Supported label printers, by maker and command language (CPCL or TSPL).
 */
public enum PrinterType {
    LUDAO_CPCL("路岛(CPCL)", true),
    JIABO_TSPL("佳博(TSPL)", false),
    HANYIN_CPCL("汉印(CPCL)", true),
    HANYIN_TSPL("汉印(TSPL)", false),
    QIRUI_TSPL("启锐(TSPL)", false),
    QIRUI_CPCL("启锐(CPCL)", true);

    private final String displayName;
    private final boolean cpcl;

    PrinterType(String displayName, boolean cpcl) {
        this.displayName = displayName;
        this.cpcl = cpcl;
    }

    /**
     * Maker and command language, for the user.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * True for CPCL printers, false for TSPL ones.
     */
    public boolean isCpcl() {
        return cpcl;
    }
}
