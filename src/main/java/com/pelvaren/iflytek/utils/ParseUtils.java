package com.pelvaren.iflytek.utils;

import com.iflytek.cloud.RecognizerResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Reads the text out of iFlytek dictation results (result_type json).
 */
public final class ParseUtils {

    private ParseUtils() {
    }

    /**
     * The text of one result piece: the first candidate word of every segment of "ws".
     *
     * @param pieces when not null, collects the pieces by their sequence number "sn" and the
     *               text of all pieces so far, in order, is returned
     * @return "" for a result that cannot be read
     */
    public static String parseResult(RecognizerResult result, Map<String, String> pieces) {
        if (result == null || result.getResultString() == null) {
            return "";
        }
        String text;
        String sn;
        try {
            JSONObject json = new JSONObject(result.getResultString());
            sn = json.optString("sn");
            text = parseWords(json);
        } catch (JSONException e) {
            return "";
        }
        if (pieces == null) {
            return text;
        }
        pieces.put(sn, text);
        StringBuilder all = new StringBuilder();
        for (String piece : pieces.values()) {
            all.append(piece);
        }
        return all.toString();
    }

    private static String parseWords(JSONObject json) {
        StringBuilder text = new StringBuilder();
        JSONArray words = json.optJSONArray("ws");
        if (words == null) {
            return "";
        }
        for (int i = 0; i < words.length(); i++) {
            JSONObject segment = words.optJSONObject(i);
            JSONArray candidates = segment == null ? null : segment.optJSONArray("cw");
            JSONObject best = candidates == null ? null : candidates.optJSONObject(0);
            if (best != null) {
                text.append(best.optString("w"));
            }
        }
        return text.toString();
    }
}
