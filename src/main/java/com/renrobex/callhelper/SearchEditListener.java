package com.renrobex.callhelper;

import com.renrobex.home.view.send.SearchVirtualActivity;
import com.pelvaren.custom.widget.edittext.OnEditListener;

/**
 * Edit events go to the shared helper. Committed search text and the flag go to
 * SearchVirtualActivity unchanged.
 */
public final class SearchEditListener implements OnEditListener {
    public final SearchVirtualActivity activity;

    public SearchEditListener(SearchVirtualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditEvent() {
        EditListenerHelper.notifyEditEvent(this);
    }

    @Override
    public void onTextEdited(String text, boolean isEnter) {
        SearchVirtualActivity.handleSearchCommit(activity, text, isEnter);
    }
}
