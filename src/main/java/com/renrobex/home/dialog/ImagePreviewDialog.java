/*
 * Full-window dialog that shows one ImageData in a zoomable PhotoView and can save it to the
 * device. loadImage shows the dialog, remembers the data and loads either the local file or the
 * remote URL with Glide. The download button checks storage permission when storage is not scoped.
 * startDownload then posts a start message and runs downloadImage on a background thread.
 * downloadImage reports success or failure through the main-looper Handler, whose handleMessage
 * turns message codes into centered toasts. Tapping the background or the image closes the dialog.
 */
package com.renrobex.home.dialog;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.renrobex.base.AppHelper;
import com.renrobex.home.R;
import com.pelvaren.architecture.glide.GlideApp;
import com.pelvaren.common.bean.ImageData;
import com.pelvaren.custom.common.utils.FileUtils;
import com.pelvaren.custom.recyclerview.multitype.listener.OnNoDoubleClickListener;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.utils.AndroidImageUtils;
import com.pelvaren.custom.utils.AppUtils;
import com.pelvaren.popup.dialog.BaseDialog;

/**
 * 图片预览弹窗
 */
public class ImagePreviewDialog extends BaseDialog {
    public PhotoView photoView;
    public ImageData imageData;
    /**
     * Bound to the main looper so that messages sent from the background download thread are
     * handled on the main thread, where the toasts are shown.
     */
    public Handler handler;

    public ImagePreviewDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_image_preview, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        handler = new Handler(Looper.getMainLooper(), this::handleMessage);
        if (getWindow() != null) {
            // Changes the window type to an application panel; this is skipped when the dialog has
            // no window.
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        }
        view.findViewById(R.id.v_bg).setOnClickListener(this::onBackgroundClick);
        photoView = view.findViewById(R.id.iv_image);
        photoView.setOnClickListener(this::onImageClick);

        ImageView ivDownload = (ImageView) view.findViewById(R.id.iv_download);
        ivDownload.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // On scoped storage no write permission is requested. Otherwise the download
                // starts at once if WRITE_EXTERNAL_STORAGE is granted, or later through the
                // callback passed to AppHelper.requestPermissions.
                if (AndroidImageUtils.isScopedStorage()) {
                    triggerDownload(ImagePreviewDialog.this);
                } else {
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (AppUtils.hasPermissions(getContext(), permissions)) {
                        triggerDownload(ImagePreviewDialog.this);
                    } else {
                        AppHelper.requestPermissions(getContext(), permissions, () -> downloadWithPermission());
                    }
                }
            }

            private void downloadWithPermission() {
                triggerDownload(ImagePreviewDialog.this);
            }
        });
    }

    private boolean handleMessage(Message msg) {
        String text = null;
        // Code 0 means start, 1 success and 2 failure. Any other code leaves text null, so no
        // toast appears.
        switch (msg.what) {
            case 0:
                text = "开始下载";
                break;
            case 1:
                text = "图片下载成功";
                break;
            case 2:
                text = "下载失败";
                break;
        }
        if (!TextUtils.isEmpty(text)) {
            final Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        // Returning false lets the Handler go on to its own handleMessage, which does nothing for
        // a plain Handler built with a callback.
        return false;
    }

    public void loadImage(ImageData imageData) {
        // A null argument is ignored entirely: the dialog is not shown and the previous image data
        // stays.
        if (imageData == null) {
            return;
        }
        if (!isShowing()) {
            show();
        }
        this.imageData = imageData;

        // Clears the previous image at once so it is not visible while the new one loads.
        photoView.setImageResource(0);
        // The local file is used when the path is local and the file exists. Otherwise a non-empty
        // remote URL is used, and with neither the view stays blank.
        if (AndroidImageUtils.isLocalPath(imageData.getImagePath()) && FileUtils.isFileExists(getContext(), imageData.getImagePath())) {
            Bitmap bitmap = BitmapFactory.decodeFile(imageData.getImagePath());
            // A file that fails to decode gives null, which is handed to Glide without processing.
            bitmap = bitmap != null ? AndroidImageUtils.processBitmap(bitmap) : null;

            GlideApp.with(getContext())
                    .load(bitmap)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(photoView);
        } else if (!TextUtils.isEmpty(imageData.getImageOssUrl())) {
            GlideApp.with(getContext())
                    .load(imageData.getImageOssUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(photoView);
        }
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    private void onImageClick(View view) {
        dismiss();
    }

    public final void startDownload() {
        // Message 0 is queued on the calling thread before the background work is submitted, so
        // its toast is handled before the result message.
        handler.sendEmptyMessage(0);
        AppExecutors.getInstance().runOnBackground(this::downloadImage);
    }

    private void downloadImage() {
        // Reads the imageData set by loadImage, so loadImage must have run first. A local path
        // whose file is missing falls back to the remote URL. saveImage gets the same third
        // argument in every branch.
        if (AndroidImageUtils.isLocalPath(imageData.getImagePath())) {
            if (FileUtils.isFileExists(getContext(), imageData.getImagePath())) {
                if (AndroidImageUtils.saveImage(getContext(), imageData.getImagePath(), "xnhzs") != null) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
            } else if (!TextUtils.isEmpty(imageData.getImageOssUrl())) {
                // Success here means a non-null return from saveImage.
                if (AndroidImageUtils.saveImage(getContext(), imageData.getImageOssUrl(), "xnhzs") != null) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
            } else {
                handler.sendEmptyMessage(2);
            }
        } else if (!TextUtils.isEmpty(imageData.getImageOssUrl())) {
            if (AndroidImageUtils.saveImage(getContext(), imageData.getImageOssUrl(), "xnhzs") != null) {
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Static entry used by the anonymous click listener and the permission callback.
     */
    public static void triggerDownload(ImagePreviewDialog dialog) {
        dialog.startDownload();
    }

}
