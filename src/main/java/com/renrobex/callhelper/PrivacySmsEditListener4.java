/*
 * Listens to an edit widget on the privacy SMS screen. Edited text and its fromKey flag go to the
 * activity's submitIfValid. The bare edit event goes to EditListenerHelper.notifyEditEvent with
 * this listener.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.privactsms.PrivacySmsActivity;
import com.pelvaren.custom.widget.edittext.OnEditListener;

public final class PrivacySmsEditListener4 implements OnEditListener {
    public final PrivacySmsActivity activity;

    public PrivacySmsEditListener4(PrivacySmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditEvent() {
        EditListenerHelper.notifyEditEvent(this);
    }

    @Override
    public void onTextEdited(String text, boolean fromKey) {
        activity.submitIfValid(text, fromKey);
    }
}
