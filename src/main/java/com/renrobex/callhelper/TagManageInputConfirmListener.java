/*
 * Confirm listener for a titled input dialog on the tag management screen. The finish event, with
 * its confirmed flag and text, goes to the activity's addTag.
 */
package com.renrobex.callhelper;

import com.renrobex.base.dialog.InputWithTitleDialog;
import com.renrobex.home.view.pickup.TagManageActivity;

public final class TagManageInputConfirmListener implements InputWithTitleDialog.OnInputConfirmListener {
    public final TagManageActivity activity;

    public TagManageInputConfirmListener(TagManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean validate(String input) {
        // The Interface.super call keeps the interface's default validation rather than replacing
        // it.
        return InputWithTitleDialog.OnInputConfirmListener.super.validate(input);
    }

    @Override
    public void onFinished(boolean confirmed, String input) {
        activity.addTag(confirmed, input);
    }
}
