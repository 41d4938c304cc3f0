/*
 * Text-edit listener that passes the edited content and the enter-pressed flag to onMobileEdit on
 * the stored PrivacySmsBarActivity, and forwards each edit event with this listener to
 * EditListenerHelper.notifyEditEvent.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.privactsms.PrivacySmsBarActivity;
import com.pelvaren.custom.widget.edittext.OnEditListener;

public final class PrivacySmsBarEditListener implements OnEditListener {

    public final PrivacySmsBarActivity activity;

    public PrivacySmsBarEditListener(PrivacySmsBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextEdited(String content, boolean enterPressed) {
        activity.onMobileEdit(content, enterPressed);
    }

    @Override
    public void onEditEvent() {
        EditListenerHelper.notifyEditEvent(this);
    }
}
