/*
 * Formats a sign's name inside full-width brackets.
 */
package com.renrobex.home.utils;

import com.renrobex.base.request.entity.sign.SignEntity;

public class SignUtils {
    public static String formatSignName(SignEntity sign) {
        if (sign == null) {
            return "";
        }
        return wrapWithBrackets(sign.getName());
    }

    /**
     * A null name is formatted as the text null between the brackets. formatSignName maps a null
     * sign to an empty string instead.
     */
    public static String wrapWithBrackets(String name) {
        return String.format("%s%s%s", "【", name, "】");
    }
}
