/*
 * Text-edit listener whose edited content and enter-pressed flag go to onWaybillEdit on the stored
 * PrivacySmsBarActivity, while edit events pass this listener to
 * EditListenerHelper.notifyEditEvent.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.privactsms.PrivacySmsBarActivity;
import com.pelvaren.custom.widget.edittext.OnEditListener;

public final class PrivacySmsBarEditListener2 implements OnEditListener {

    public final PrivacySmsBarActivity activity;

    public PrivacySmsBarEditListener2(PrivacySmsBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextEdited(String content, boolean enterPressed) {
        activity.onWaybillEdit(content, enterPressed);
    }

    @Override
    public void onEditEvent() {
        EditListenerHelper.notifyEditEvent(this);
    }
}
