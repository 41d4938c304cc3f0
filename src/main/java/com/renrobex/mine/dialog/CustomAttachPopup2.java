/*
 * An attach-style popup whose only customization is its body, the custom_part_shadow_popup layout
 * that CustomPartShadowPopupView also uses.
 */
package com.renrobex.mine.dialog;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;
import com.renrobex.mine.R;

public class CustomAttachPopup2 extends AttachPopupView {
    public CustomAttachPopup2(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_part_shadow_popup;
    }
}
