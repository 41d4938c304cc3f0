package com.pelvaren.common.printer.types;

/**
 * Shelf labels.
 */
public final class ShelfType {

    private ShelfType() {
    }

    /**
     * A shelf label: the shelf number in large text and the code to scan.
     */
    public static class Shelf {
        private final String shelfNo;
        private final String codeValue;

        public Shelf(String shelfNo, String codeValue) {
            this.shelfNo = shelfNo;
            this.codeValue = codeValue;
        }

        public String getShelfNo() {
            return shelfNo;
        }

        public String getCodeValue() {
            return codeValue;
        }
    }
}
