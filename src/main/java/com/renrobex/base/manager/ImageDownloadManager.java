/*
 * Saves images into a target directory, taking each one from a local file, from its OSS URL, or
 * from what an ImageView shows, and can also write a given Bitmap. Public entry points reject null
 * input, then run the work at once when scoped storage is in use or write permission is held, and
 * otherwise pass the request to a permission callback object. Work runs on a background executor,
 * and the outcome is posted to a main-looper handler. The handler gets message 0 when work starts
 * and 1 or 2 on success or failure, before the DownloadCallback receives a text message.
 */
package com.renrobex.base.manager;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.callhelper.DownloadWithCallbackPermission;
import com.renrobex.callhelper.ImageDownloadPermissionCallback;
import com.pelvaren.common.bean.ImageData;
import com.pelvaren.common.permission.PermissionUtils;
import com.pelvaren.custom.common.utils.FileUtils;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.AndroidImageUtils;
import com.pelvaren.custom.utils.AppUtils;

/**
 * 图片下载管理类
 */
public class ImageDownloadManager {

    public final Context context;
    public final String dir;
    /**
     * Bound to the main looper, so posted results and DownloadCallback calls from background work
     * run on the UI thread.
     */
    public final Handler handler;

    public ImageDownloadManager(@NonNull Context context, String dir) {
        this.context = context;
        this.dir = dir;
        handler = new Handler(Looper.getMainLooper(), ImageDownloadManager::handleMessage);
    }

    /**
     * Used by the ImageView path, which moves that load's callback result onto the main looper
     * before reporting it.
     */
    private void postImageViewResult(DownloadCallback callback, boolean success, String message) {
        handler.post(() -> notifyImageViewResult(success, callback, message));
    }

    private void notifyImageViewResult(boolean success, DownloadCallback callback, String message) {
        if (success) { handler.sendEmptyMessage(1); } else { handler.sendEmptyMessage(2); }

        if (callback != null) {
            // A null message from the ImageView load is replaced with a default success or failure
            // text, while the other notify methods pass the message through unchanged.
            if (message == null) { message = success ? "ImageView保存成功" : "ImageView保存失败"; }
            callback.onResult(success, message);
        }
    }

    private void notifyLoadResult(boolean success, DownloadCallback callback, String message) {
        if (success) { handler.sendEmptyMessage(1); } else { handler.sendEmptyMessage(2); }
        if (callback != null) { callback.onResult(success, message); }
    }

    /**
     * Runs on a background thread. A local file takes priority over the OSS URL when both exist,
     * and the ImageView is used only when the path looks like an image, the file is missing and
     * there is no URL.
     */
    private void loadImageToFile(ImageData imageData, ImageView view, DownloadCallback callback) {
        boolean success = false;
        // Stays as the success text only for a successful OSS download, because every other
        // branch, failures included, overwrites it.
        String message = "网络图片下载成功";

        try {
            if (AndroidImageUtils.isImage(imageData.getImagePath())) {
                // 判断本地图片
                if (FileUtils.isFileExists(context, imageData.getImagePath())) {
                    success = AndroidImageUtils.saveImage(context, imageData.getImagePath(), dir) != null;
                    message = success ? "本地图片保存成功" : "本地图片保存失败";
                } else {
                    // 判断是否有网络 ossUrl
                    if (TextUtils.isEmpty(imageData.getImageOssUrl())) {
                        if (view != null) {
                            String fileName = AndroidFileUtils.getFileName(imageData.getImagePath());
                            AndroidImageUtils.loadImage(context, view, fileName, dir, (s, m)
                                    -> postImageViewResult(callback, s, m));
                            // Returns early because the ImageView load reports through
                            // postImageViewResult, while falling through would also post a result
                            // with the default false.
                            return;
                        } else {
                            message = "图片文件不存在且无ImageView";
                        }
                    } else {
                        success = AndroidImageUtils.saveImage(context, imageData.getImageOssUrl(), dir) != null;
                        if (!success) message = "网络图片下载失败";
                    }
                }
            } else {
                if (TextUtils.isEmpty(imageData.getImageOssUrl())) {
                    message = "无效的图片路径";
                } else {
                    success = AndroidImageUtils.saveImage(context, imageData.getImageOssUrl(), dir) != null;
                    if (!success) message = "网络图片下载失败";
                }
            }
        } catch (Exception e) {
            // Any exception leaves success false, and the exception text is appended to the
            // message.
            message = "下载异常: " + e.getMessage();
        }

        boolean finalSuccess = success;
        String finalMessage = message;
        handler.post(() -> notifyLoadResult(finalSuccess, callback, finalMessage));
    }

    /**
     * Returning false passes each of messages 0, 1 and 2 on to the Handler's own handleMessage.
     */
    public static boolean handleMessage(Message msg) {
        return false;
    }

    private void notifyBitmapResult(boolean success, DownloadCallback callback, String message) {
        if (success) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(2);
        }

        if (callback != null) {
            callback.onResult(success, message);
        }
    }

    private void saveBitmapToFile(ImageData imageData, Bitmap bitmap, DownloadCallback callback) {
        boolean success = false;
        String message = "";

        try {
            // 优先从OSS URL提取文件名
            String fileName = null;
            // The file name comes from the OSS URL when that is non-empty, and otherwise from the
            // image path, which is also used when the URL yields a null name.
            if (!TextUtils.isEmpty(imageData.getImageOssUrl())) {
                fileName = AndroidFileUtils.getFileName(imageData.getImageOssUrl());
            }

            // 如果OSS URL不存在，使用原路径
            if (fileName == null) {
                fileName = AndroidFileUtils.getFileName(imageData.getImagePath());
            }

            // A null result from saveBitmap counts as failure.
            if (AndroidImageUtils.saveBitmap(context, bitmap, fileName, dir) != null) {
                success = true;
                message = "Bitmap保存成功";
            } else {
                message = "Bitmap保存失败";
            }
        } catch (Exception e) {
            message = "Bitmap保存异常: " + e.getMessage();
        }

        boolean finalSuccess = success;
        String finalMessage = message;
        handler.post(() -> notifyBitmapResult(finalSuccess, callback, finalMessage));
    }

    /**
     * 存本地
     *
     * @param imageData 图片数据
     * @param bitmap    图片 bitmap
     * @param callback  回调
     */
    public void saveBitmap(ImageData imageData, Bitmap bitmap, @Nullable DownloadCallback callback) {
        // Null input is reported at once on the caller's thread, without the start message 0.
        if (bitmap == null || imageData == null) {
            if (callback != null) {
                callback.onResult(false, "图片数据或Bitmap为空");
            }
            return;
        }

        // With scoped storage no write permission is checked. Otherwise, a missing
        // WRITE_EXTERNAL_STORAGE grant sends this manager and the arguments to
        // DownloadWithCallbackPermission.
        if (AndroidImageUtils.isScopedStorage()) {
            saveBitmapInBackground(imageData, bitmap, callback);
        } else {
            String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (AppUtils.hasPermissions(context, perms)) {
                saveBitmapInBackground(imageData, bitmap, callback);
            } else {
                PermissionUtils.requestPermissions(context, perms,
                        new DownloadWithCallbackPermission(this, imageData, bitmap, callback));
            }
        }
    }

    /**
     * 保存本地, 先检查本地再判断是否请求网络
     *
     * @param imageData 图片数据
     * @param view      图片view
     * @param callback  回调
     */
    public void loadImage(ImageData imageData, @Nullable ImageView view, @Nullable DownloadCallback callback) {
        // As in saveBitmap, a null imageData fails synchronously. The view may be null, in which
        // case a missing local file with no URL is reported as a failure.
        if (imageData == null) {
            if (callback != null) {
                callback.onResult(false, "图片数据为空");
            }
            return;
        }

        if (AndroidImageUtils.isScopedStorage()) {
            loadImageInBackground(imageData, view, callback);
        } else {
            String[] per = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (AppUtils.hasPermissions(context, per)) {
                loadImageInBackground(imageData, view, callback);
            } else {
                // The pending request, including the view, goes to ImageDownloadPermissionCallback
                // together with this manager.
                PermissionUtils.requestPermissions(context, per, new ImageDownloadPermissionCallback(this, imageData, view, callback));
            }
        }
    }

    /**
     * Sends message 0 before the work is queued, so the handler sees the start ahead of the result
     * message. No permission check is made here.
     */
    public final void loadImageInBackground(ImageData imageData, @Nullable ImageView view, @Nullable DownloadCallback callback) {
        handler.sendEmptyMessage(0);
        AppExecutors.getInstance().runOnBackground(() -> loadImageToFile(imageData, view, callback));
    }

    public final void saveBitmapInBackground(ImageData imageData, @NonNull Bitmap bitmap, @Nullable DownloadCallback callback) {
        handler.sendEmptyMessage(0);
        AppExecutors.getInstance().runOnBackground(() -> saveBitmapToFile(imageData, bitmap, callback));
    }

    /**
     * 静态入口，转到 loadImageDirect
     */
    public static void startLoadImage(ImageDownloadManager manager, ImageData imageData, ImageView view, DownloadCallback callback) {
        // Skips the null and permission checks of loadImage and goes straight to background work.
        manager.loadImageDirect(imageData, view, callback);
    }

    /**
     * 静态入口，转到 saveBitmapDirect
     */
    public static void startSaveBitmap(ImageDownloadManager manager, ImageData imageData, Bitmap bitmap, DownloadCallback callback) {
        // Likewise bypasses saveBitmap's checks, so bitmap must already be non-null.
        manager.saveBitmapDirect(imageData, bitmap, callback);
    }

    private void saveBitmapDirect(ImageData imageData, Bitmap bitmap, DownloadCallback callback) {
        saveBitmapInBackground(imageData, bitmap, callback);
    }

    private void loadImageDirect(ImageData imageData, ImageView view, DownloadCallback callback) {
        loadImageInBackground(imageData, view, callback);
    }

    /**
     * 下载完成回调
     */
    public interface DownloadCallback {

        /**
         * Called on the main thread for results of background work, but on the caller's thread for
         * null-input rejections.
         */
        void onResult(boolean success, String message);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * 保存Bitmap到本地
     */
    public void saveBitmapWithoutCallback(ImageData imageData, Bitmap bitmap) {
        saveBitmap(imageData, bitmap, null);
    }

    /**
     * 下载图片保存到本地
     */
    public void loadImageWithoutCallback(ImageData imageData) {
        // With no view and no callback, a missing local file with no URL ends with only failure
        // message 2.
        loadImage(imageData, null, null);
    }

    /**
     * 下载图片保存到本地，本地文件不存在且无网络地址时从ImageView保存
     */
    public void loadImageIntoView(ImageData imageData, @Nullable ImageView imageView) {
        // No callback is given, so only the handler messages report the outcome.
        loadImage(imageData, imageView, null);
    }

}
