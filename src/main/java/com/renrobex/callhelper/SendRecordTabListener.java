/*
 * Tab listener for SendRecordQueryActivity. Selecting a tab calls
 * SendRecordQueryActivity.handleTabSelect with the stored activity and the index, and reselecting
 * a tab sends this listener and the index to OnTabSelectListenerBridge.onTabSelected instead.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.send.SendRecordQueryActivity;
import com.pelvaren.tablayout.listener.OnTabSelectListener;

public final class SendRecordTabListener implements OnTabSelectListener {

    public final SendRecordQueryActivity activity;

    public SendRecordTabListener(SendRecordQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelect(int tabIndex) {
        SendRecordQueryActivity.handleTabSelect(activity, tabIndex);
    }

    @Override
    public void onTabReselect(int tabIndex) {
        OnTabSelectListenerBridge.onTabSelected(this, tabIndex);
    }
}
