/*
 * Search-field edit listener for SendRecordQueryActivity. The query and the canSearch flag go with
 * the stored activity to SendRecordQueryActivity.handleSearchEdit, while edit events pass this
 * listener to EditListenerHelper.notifyEditEvent.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.send.SendRecordQueryActivity;
import com.pelvaren.custom.widget.edittext.OnEditListener;

public final class SendRecordEditListener implements OnEditListener {

    public final SendRecordQueryActivity activity;

    public SendRecordEditListener(SendRecordQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextEdited(String query, boolean canSearch) {
        SendRecordQueryActivity.handleSearchEdit(activity, query, canSearch);
    }

    @Override
    public void onEditEvent() {
        EditListenerHelper.notifyEditEvent(this);
    }
}
