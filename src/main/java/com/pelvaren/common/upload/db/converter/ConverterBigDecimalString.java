/*
 * Room column converter pair for BigDecimal. A value is written with toPlainString, so 1E+3 is
 * stored as "1000", and read back by parsing the trimmed text.
 */
package com.pelvaren.common.upload.db.converter;

import androidx.room.TypeConverter;

import java.math.BigDecimal;

/**
 * Room converter that stores a BigDecimal as its plain decimal string.
 */
public class ConverterBigDecimalString {

    @TypeConverter
    public static String fromBigDecimal(BigDecimal value) {
        return value == null ? null : value.toPlainString();
    }

    @TypeConverter
    public static BigDecimal toBigDecimal(String value) {
        // Blank or unparsable text reads as null instead of throwing.
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
