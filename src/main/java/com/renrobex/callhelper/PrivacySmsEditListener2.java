/*
 * Text-edit listener bound to a PrivacySmsActivity. Edited content and the enter-pressed flag go
 * to that activity's onInputConfirmed, and edit events pass this listener to
 * EditListenerHelper.notifyEditEvent.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.privactsms.PrivacySmsActivity;
import com.pelvaren.custom.widget.edittext.OnEditListener;

public final class PrivacySmsEditListener2 implements OnEditListener {

    public final PrivacySmsActivity activity;

    public PrivacySmsEditListener2(PrivacySmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextEdited(String content, boolean enterPressed) {
        activity.onInputConfirmed(content, enterPressed);
    }

    @Override
    public void onEditEvent() {
        EditListenerHelper.notifyEditEvent(this);
    }
}
