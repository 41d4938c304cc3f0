/*
 * Listens to the search field on the mobile search screen. Edited text and its isEnter flag go to
 * SearchMobileActivity.handleSearchCommit with the stored activity. The bare edit event goes to
 * EditListenerHelper.notifyEditEvent with this listener.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.send.SearchMobileActivity;
import com.pelvaren.custom.widget.edittext.OnEditListener;

public final class SearchMobileEditListener implements OnEditListener {
    public final SearchMobileActivity activity;

    public SearchMobileEditListener(SearchMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditEvent() {
        EditListenerHelper.notifyEditEvent(this);
    }

    @Override
    public void onTextEdited(String text, boolean isEnter) {
        SearchMobileActivity.handleSearchCommit(activity, text, isEnter);
    }
}
