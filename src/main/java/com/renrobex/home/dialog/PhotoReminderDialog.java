/*
 * Shows a centered reminder dialog whose picture is loaded with Glide into a rounded-corner image,
 * and whose close button reports back through a single callback. onViewCreated wires the views and
 * schedules the image load. setCloseListener opens the dialog if needed and stores the callback
 * that onViewClick invokes.
 */
package com.renrobex.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrobex.base.utils.GlideUtils;
import com.renrobex.home.R;
import com.pelvaren.custom.widget.ViewBinder;
import com.pelvaren.popup.dialog.BaseCenterDialog;

// 拍照提醒对话框
public class PhotoReminderDialog extends BaseCenterDialog {
    /**
     * Invoked only when the clicked view is the close button; when null, closing just dismisses.
     */
    public OnClickListener closeListener;
    public ViewBinder viewBinder;
    public ImageView contentImage;

    public PhotoReminderDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_photo_reminder, null);
    }

    /**
     * Every click routed through the binder dismisses first, so any other registered child also
     * closes the dialog without notifying closeListener.
     */
    private void onViewClick(View view) {
        dismiss();

        if (view.getId() == R.id.iv_close) {
            if (closeListener != null) {
                closeListener.onClose();
            }
            dismiss();
        }
    }

    private void loadImage() {
        // getDimension returns pixels as a float and the cast truncates, so 27.5 becomes 27.
        int radius = (int) getContext().getResources().getDimension(R.dimen.m_dp_10);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        Glide.with(getContext()).load(R.drawable.bg_tutorial_photo).apply(options).transition(GlideUtils.createCrossFadeOptions()).into(contentImage);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        viewBinder = new ViewBinder(view);
        contentImage = viewBinder.getView(R.id.iv_content);
        viewBinder.addOnClickListener(R.id.iv_close);
        viewBinder.setOnClickListener(this::onViewClick);

        // 延迟加载图片
        contentImage.postDelayed(this::loadImage, 0);
    }

    /**
     * Shows the dialog first when it is hidden, so calling this is also how the dialog is opened;
     * the listener is stored after show() returns.
     */
    public void setCloseListener(OnClickListener closeListener) {
        if (!isShowing()) {
            show();
        }
        this.closeListener = closeListener;
    }

    public interface OnClickListener {
        void onClose();
    }
}
