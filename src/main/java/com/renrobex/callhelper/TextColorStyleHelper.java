/*
 * Default text-color getter for a styleable view; it always returns 0.
 */
package com.renrobex.callhelper;

import com.hjq.shape.config.ITextColorStyleable;

public final class TextColorStyleHelper {
    public static int getTextColor(ITextColorStyleable iTextColorStyleable) {
        return 0;
    }
}
