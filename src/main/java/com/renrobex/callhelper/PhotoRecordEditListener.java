/*
 * Edit listener for PhotoRecordActivity. A text edit passes the text and the confirmed flag to
 * onSearchTextCommitted. Edit events go to EditListenerHelper.notifyEditEvent.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.photo.PhotoRecordActivity;
import com.pelvaren.custom.widget.edittext.OnEditListener;

public final class PhotoRecordEditListener implements OnEditListener {
    public final PhotoRecordActivity activity;

    public PhotoRecordEditListener(PhotoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditEvent() {
        EditListenerHelper.notifyEditEvent(this);
    }

    @Override
    public final void onTextEdited(String text, boolean confirmed) {
        activity.onSearchTextCommitted(text, confirmed);
    }
}
