/*
 * Room column converter pair that writes a list of string-to-string maps as one JSON array through
 * Gson, and parses it back.
 */
package com.pelvaren.common.upload.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Room converter that stores a list of string maps as one JSON array string.
 */
public class ConverterListMapStrToString {

    /**
     * One Gson instance is shared by both directions; Gson instances can be used from several
     * threads.
     */
    private static final Gson GSON = new Gson();

    /**
     * The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds maps of
     * strings instead of guessing the value types.
     */
    private static final Type LIST_MAP_TYPE = new TypeToken<List<Map<String, String>>>() {
    }.getType();

    @TypeConverter
    public static String fromListMap(List<Map<String, String>> value) {
        return value == null ? null : GSON.toJson(value, LIST_MAP_TYPE);
    }

    @TypeConverter
    public static List<Map<String, String>> toListMap(String value) {
        // Null, empty or blank text gives null without calling Gson.
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(value, LIST_MAP_TYPE);
        } catch (JsonParseException e) {
            // Malformed JSON also reads as null, so a bad column does not throw while a row is
            // loaded.
            return null;
        }
    }
}
