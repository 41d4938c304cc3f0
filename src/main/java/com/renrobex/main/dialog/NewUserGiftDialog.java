/*
 * Shows a centered gift dialog for new users. createContentView inflates the layout, and
 * onViewCreated keeps the text view and wires the close icon. showGift opens the dialog if it is
 * not already showing, then fills the text from the entity's HTML message, or from a fixed
 * sentence when the entity is null. The listener given to showGift is kept and called when the
 * close icon is tapped, just before the dialog dismisses.
 */
package com.renrobex.main.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrobex.base.request.entity.config.NewUserGiftEntity;
import com.renrobex.main.R;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.popup.dialog.BaseCenterDialog;

/**
 * 新人好礼弹窗
 */
public class NewUserGiftDialog extends BaseCenterDialog {
    /**
     * Assigned only in onViewCreated, so showGift can set text only after the view has been
     * created.
     */
    public TextView contentView;

    public OnClickListener clickListener;

    public NewUserGiftDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_new_user_gift, null);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        this.contentView = contentView.findViewById(R.id.tv_content);
        ImageView closeView = contentView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this::onCloseClick);
    }

    /**
     * The close icon reports onConfirm rather than a cancel, so closing counts as accepting. The
     * listener runs before dismiss.
     */
    private void onCloseClick(View view) {
        if (clickListener != null) {
            clickListener.onConfirm();
        }
        dismiss();
    }

    @SuppressLint("SetTextI18n")
    public void showGift(NewUserGiftEntity entity, OnClickListener listener) {
        if (!isShowing()) {
            // show() runs before setText because contentView is only assigned during view
            // creation.
            show();
        }
        if (entity != null) {
            contentView.setText(CompatUtils.fromHtml(entity.getMessage()));
        } else {
            contentView.setText("  系统赠送您10张拍照存底单的体验权益，您可在扫描拨号、隐私面单发短信、虚拟号群呼，拍照留存功能使用。");
        }
        // Replaces any earlier listener. A null listener is allowed, since onCloseClick checks for
        // it.
        clickListener = listener;
    }

    public interface OnClickListener {
        void onConfirm();
    }
}
