/*
 * Moves or copies picked, captured or decoded images into app-private folders named avatar,
 * feedback, verify, scan and uploading. It compresses them and, for uploads, builds an
 * XnhPendingUploadBean for OssManager. The upload entry points move the file and build the bean on
 * the caller's thread. They then compress with a watermark and call OssManager.upload on a
 * background thread, so the file at the bean's picture path is rewritten before the upload is
 * handed over. Callbacks run on that background thread once the work finishes. Scan images use two
 * paths: uploading/scan.jpg is written by saveBitmapToScan and saveFirstImageToScan, while
 * scan/scan_scan.jpg is written by saveNv21Frame and read by loadScanBitmap.
 */
package com.renrobex.base.upload;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.renrobex.base.R;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.request.entity.config.OssAuthEntity;
import com.pelvaren.camera.utils.ImageUtils;
import com.pelvaren.camera.utils.YuvImageUtil;
import com.pelvaren.common.bean.ImageData;
import com.pelvaren.common.upload.upload.internal.OssManager;
import com.pelvaren.common.upload.utils.OssUtils;
import com.pelvaren.custom.common.utils.FileUtils;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.AndroidImageUtils;
import com.pelvaren.custom.utils.ImageCompressUtils;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;

import java.util.List;

public class OssImageHelper {

    /**
     * 保存头像到临时目录，压缩后向调用方返回临时路径。
     *
     * @param context   上下文
     * @param imagePath 原始图片路径
     * @param isGallery 是否相册图片（相册图片复制，否则移动）
     * @param callback  完成回调，参数为临时文件路径
     */
    public static void saveAvatar(
        @NonNull final Context context,
        final String imagePath,
        boolean isGallery,
        Callback callback
    ) {
        // A random name under the avatar folder keeps each save in its own file; clearAvatarCache
        // later removes the whole folder.
        final String tempPath = AndroidFileUtils.getFilePath(
            context,
            "avatar",
            AndroidFileUtils.createRandomFileName(),
            false
        );
        // Gallery images are copied, so the source stays where it was; otherwise the source is
        // moved and no longer exists at imagePath.
        if (isGallery) {
            FileUtils.copyFile(imagePath, tempPath);
        } else {
            FileUtils.moveFile(imagePath, tempPath);
        }
        // Compression runs off the calling thread, and callback receives tempPath from that
        // background task.
        AppExecutors.getInstance().runOnBackground(() -> compressAvatarAndNotify(tempPath, callback));
    }

    public static String saveFeedbackImage(@NonNull final Context context, final String imagePath, boolean isGallery) {
        final String tempPath = AndroidFileUtils.getFilePath(
            context,
            "feedback",
            AndroidFileUtils.createRandomFileName(),
            false
        );
        if (isGallery) {
            FileUtils.copyFile(imagePath, tempPath);
        } else {
            FileUtils.moveFile(imagePath, tempPath);
        }
        // Unlike saveAvatar and saveVerifyImage, compression runs on the caller's thread before
        // the path is returned, and no callback is involved.
        ImageCompressUtils.compress(tempPath, 0, false, null);
        return tempPath;
    }

    /**
     * 保存认证图片到临时目录
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @param isGallery 是否相册图片
     * @param callback  完成回调，参数为临时文件路径
     */
    public static void saveVerifyImage(
        @NonNull final Context context,
        final String imagePath,
        boolean isGallery,
        Callback callback
    ) {
        final String tempPath = AndroidFileUtils.getFilePath(
            context,
            "verify",
            AndroidFileUtils.createRandomFileName(),
            false
        );
        if (isGallery) {
            // 相册图片复制文件
            FileUtils.copyFile(imagePath, tempPath);
        } else {
            // 其他图片移动文件
            FileUtils.moveFile(imagePath, tempPath);
        }
        // Same background compress-then-notify flow as saveAvatar, under the verify folder.
        AppExecutors.getInstance().runOnBackground(() -> compressVerifyAndNotify(tempPath, callback));
    }

    /**
     * 上传图片列表中的第一张图片（数据采集）
     *
     * @param context       上下文
     * @param imageSource   图片来源
     * @param imagePathList 图片路径列表
     * @param dbEntity      数据采集数据库实体
     * @param ossAuthEntity OSS认证信息
     */
    public static void uploadDbImage(
        @NonNull final Context context,
        @NonNull Enums.ImageSource imageSource,
        final List<String> imagePathList,
        @NonNull DataCollectionDbEntity dbEntity,
        @NonNull OssAuthEntity ossAuthEntity
    ) {
        // A null or empty list does nothing; otherwise only the first path is moved and uploaded,
        // and any later paths are left in place.
        if (imagePathList == null || imagePathList.isEmpty()) {
            return;
        }
        final String path = imagePathList.get(0);
        // The local file takes the OSS picture name under the uploading folder, and the source
        // file is moved there.
        final String ossPath = AndroidFileUtils.getFilePath(context, "uploading", ossAuthEntity.getName(), false);
        FileUtils.moveFile(path, ossPath);
        final XnhPendingUploadBean bean = OssBeanHelper.createBeanFromDb(
            imageSource,
            dbEntity,
            ossAuthEntity
        );
        // The background task compresses the file at this path with the watermark before the bean
        // reaches OssManager, so the uploaded file is the compressed one.
        bean.setPicturePath(ossPath);
        AppExecutors.getInstance().runOnBackground(() -> compressAndUploadDb(ossPath, context, bean));
    }

    /**
     * 上传图片列表中的第一张图片（带关联值）
     *
     * @param context       上下文
     * @param imageSource   图片来源
     * @param imagePathList 图片路径列表
     * @param value         关联值
     * @param ossAuthEntity OSS认证信息
     * @param callback      完成回调
     */
    public static void uploadListWithValue(
        @NonNull final Context context,
        @NonNull Enums.ImageSource imageSource,
        final List<String> imagePathList,
        @NonNull String value,
        @NonNull OssAuthEntity ossAuthEntity,
        Callback callback
    ) {
        if (imagePathList == null || imagePathList.isEmpty()) {
            return;
        }
        final String path = imagePathList.get(0);
        // Same move-then-background flow as uploadDbImage, but the business ID is built from value
        // plus the current time, and callback gets the path afterwards.
        final String ossPath = AndroidFileUtils.getFilePath(context, "uploading", ossAuthEntity.getName(), false);
        FileUtils.moveFile(path, ossPath);
        final XnhPendingUploadBean bean = OssBeanHelper.createBeanWithValue(
            imageSource,
            value,
            ossAuthEntity
        );
        bean.setPicturePath(ossPath);
        AppExecutors.getInstance().runOnBackground(() -> compressAndUploadByValueList(ossPath, imageSource, ossAuthEntity, context, bean, callback));
    }

    public static void saveBitmapToScan(@NonNull final Context context, Bitmap bitmap) {
        // Writes the bitmap as JPEG to uploading/scan.jpg; a null bitmap or an empty path writes
        // nothing.
        final String ossPath = getUploadingScanPath(context);
        if (bitmap != null && !TextUtils.isEmpty(ossPath)) {
            AndroidImageUtils.saveBitmap(bitmap, ossPath, Bitmap.CompressFormat.JPEG);
        }
    }

    public static void saveFirstImageToScan(@NonNull final Context context, final List<String> imagePathList) {
        if (imagePathList == null || imagePathList.isEmpty()) {
            return;
        }
        final String ossPath = getUploadingScanPath(context);
        // The first image is moved rather than copied, so it leaves its original location and the
        // rest of the list is ignored.
        FileUtils.moveFile(imagePathList.get(0), ossPath);
    }

    public static void saveNv21Frame(@NonNull final Context context, byte[] nv21Data, int width, int height) {
        // Saves the NV21 frame to scan/scan_scan.jpg, the same path loadScanBitmap reads; nothing
        // is written if the path comes back empty.
        final String scanPath = AndroidFileUtils.getFilePath(
            context,
            "scan",
            "/scan_scan.jpg",
            false
        );
        if (!TextUtils.isEmpty(scanPath)) {
            ImageUtils.saveNv21Image(context, scanPath, nv21Data, width, height);
        }
    }

    public static void uploadBitmapFromDb(
        @NonNull final Context context,
        Bitmap bitmap,
        @NonNull Enums.ImageSource imageSource,
        @NonNull DataCollectionDbEntity dbEntity,
        @NonNull OssAuthEntity ossAuthEntity
    ) {
        // The bitmap variants write the image as JPEG into the uploading folder instead of moving
        // a file; a null bitmap or empty path returns before any bean is built.
        String customOssPath = AndroidFileUtils.getFilePath(context, "uploading", ossAuthEntity.getName(), false);
        if (bitmap == null || TextUtils.isEmpty(customOssPath)) {
            return;
        }
        AndroidImageUtils.saveBitmap(bitmap, customOssPath, Bitmap.CompressFormat.JPEG);
        final XnhPendingUploadBean bean = OssBeanHelper.createBeanFromDb(
            imageSource,
            dbEntity,
            ossAuthEntity
        );
        bean.setPicturePath(customOssPath);
        AppExecutors.getInstance().runOnBackground(() -> compressAndUploadBitmapDb(customOssPath, context, bean));
    }

    public static void uploadBitmapWithValue(
        @NonNull final Context context,
        Bitmap bitmap,
        @NonNull Enums.ImageSource imageSource,
        final String value,
        @NonNull OssAuthEntity ossAuthEntity,
        Callback callback
    ) {
        // Same as uploadBitmapFromDb, except the bean gets a value-plus-timestamp business ID and
        // callback receives the path after upload is called.
        String customOssPath = AndroidFileUtils.getFilePath(context, "uploading", ossAuthEntity.getName(), false);
        if (bitmap == null || TextUtils.isEmpty(customOssPath)) {
            return;
        }
        AndroidImageUtils.saveBitmap(bitmap, customOssPath, Bitmap.CompressFormat.JPEG);

        final XnhPendingUploadBean bean = OssBeanHelper.createBeanWithValue(
            imageSource,
            value,
            ossAuthEntity
        );
        bean.setPicturePath(customOssPath);
        AppExecutors.getInstance().runOnBackground(() -> compressAndUploadByValueBitmap(customOssPath, imageSource, ossAuthEntity, context, bean, callback));
    }

    /**
     * Binds imageData to view first, then defers the Glide load through executeDelayed with a 0 ms
     * delay.
     */
    public static void showImage(
        @NonNull final RequestManager requestManager,
        @NonNull final View view,
        @NonNull final AppCompatImageView iv,
        @NonNull final ImageData imageData
    ) {
        // 绑定图片数据
        CommonHelper.bindImageData(view, imageData);
        // 主线程加载图片
        AppExecutors.getInstance().executeDelayed(() -> loadImageWithGlide(view, requestManager, imageData, iv), 0);
    }

    /**
     * Each clear method deletes an entire folder, including files whose paths were earlier handed
     * to callbacks.
     */
    public static void clearAvatarCache(@NonNull final Context context) {
        FileUtils.deleteDir(AndroidFileUtils.getDirPath(context, "avatar"));
    }

    public static void clearFeedbackCache(@NonNull final Context context) {
        FileUtils.deleteDir(AndroidFileUtils.getDirPath(context, "feedback"));
    }

    public static void clearVerifyCache(@NonNull final Context context) {
        FileUtils.deleteDir(AndroidFileUtils.getDirPath(context, "verify"));
    }

    public static void clearTakePhotoCache(@NonNull final Context context) {
        FileUtils.deleteDir(AndroidFileUtils.getDirPath(context, "takePhoto"));
    }

    public static void clearScanCache(@NonNull final Context context) {
        FileUtils.deleteDir(AndroidFileUtils.getDirPath(context, "scan"));
    }

    public static Bitmap loadScanBitmap(Context context) {
        String scanPath = AndroidFileUtils.getFilePath(
            context,
            "scan",
            "/scan_scan.jpg",
            false
        );
        // Returns null when the path is empty or no file exists there; otherwise the result is
        // whatever BitmapFactory.decodeFile returns, which may itself be null.
        if (!TextUtils.isEmpty(scanPath) && FileUtils.isFileExists(context, scanPath)) {
            return BitmapFactory.decodeFile(scanPath);
        }
        return null;
    }

    /**
     * 构建压缩时附加的文本，PHOTO_PICKUP 类型追加自定义文本
     */
    public static String buildObjectPrefix(@NonNull Enums.ImageSource imageSource, @Nullable String customText) {
        // For PHOTO_PICKUP with custom text "Aisle 3" the result is the watermark text + "##Aisle
        // 3"; with empty custom text, or for any other source, it is the watermark text alone.
        if (imageSource == Enums.ImageSource.PHOTO_PICKUP) {
            String prefix = OssUtils.getWatermarkText();
            return !TextUtils.isEmpty(customText) ? prefix + "##" + customText : prefix;
        } else {
            return OssUtils.getWatermarkText();
        }
    }

    /**
     * Used by uploadPathWithValue: compresses the file in place with the buildObjectPrefix text at
     * the m_sp_22 text size, calls OssManager.upload, then reports ossPath; the same steps as
     * compressAndUploadByValueList and compressAndUploadByValueBitmap.
     */
    public static void compressAndUploadByValuePath(String ossPath, Enums.ImageSource type, OssAuthEntity ossAuthEntity, Context context, XnhPendingUploadBean bean, Callback callback) {
        // 压缩
        ImageCompressUtils.compressWithWatermark(
            ossPath,
            0,
            true,
            buildObjectPrefix(type, ossAuthEntity.getCustomText()),
            context.getResources().getDimension(R.dimen.m_sp_22)
        );
        OssManager.getInstance().upload(bean);
        if (callback != null) {
            callback.onComplete(ossPath);
        }
    }

    /**
     * Compression without watermark text; callback receives the same path it was given, and a null
     * callback is skipped.
     */
    public static void compressAvatarAndNotify(String tempPath, Callback callback) {
        ImageCompressUtils.compress(tempPath, 0, false, null);
        if (callback != null) {
            callback.onComplete(tempPath);
        }
    }

    public static void compressVerifyAndNotify(String tempPath, Callback callback) {
        ImageCompressUtils.compress(tempPath, 0, false, null);
        if (callback != null) {
            callback.onComplete(tempPath);
        }
    }

    /**
     * Database uploads always use the plain watermark text, never the PHOTO_PICKUP custom text,
     * and report to no callback.
     */
    public static void compressAndUploadDb(String ossPath, Context context, XnhPendingUploadBean bean) {
        // 压缩
        ImageCompressUtils.compressWithWatermark(
            ossPath,
            0,
            true,
            OssUtils.getWatermarkText(),
            context.getResources().getDimension(R.dimen.m_sp_22)
        );
        OssManager.getInstance().upload(bean);
    }

    public static void compressAndUploadByValueList(String ossPath, Enums.ImageSource type, OssAuthEntity ossAuthEntity, Context context, XnhPendingUploadBean bean, Callback callback) {
        // 压缩
        ImageCompressUtils.compressWithWatermark(
            ossPath,
            0,
            true,
            buildObjectPrefix(type, ossAuthEntity.getCustomText()),
            context.getResources().getDimension(R.dimen.m_sp_22)
        );
        OssManager.getInstance().upload(bean);
        if (callback != null) {
            callback.onComplete(ossPath);
        }
    }

    /**
     * Same steps as compressAndUploadDb, for a file first written from a bitmap.
     */
    public static void compressAndUploadBitmapDb(String customOssPath, Context context, XnhPendingUploadBean bean) {
        // 压缩
        ImageCompressUtils.compressWithWatermark(
            customOssPath,
            0,
            true,
            OssUtils.getWatermarkText(),
            context.getResources().getDimension(R.dimen.m_sp_22)
        );
        OssManager.getInstance().upload(bean);
    }

    public static void compressAndUploadByValueBitmap(String ossPath, Enums.ImageSource type, OssAuthEntity ossAuthEntity, Context context, XnhPendingUploadBean bean, Callback callback) {
        // 压缩
        ImageCompressUtils.compressWithWatermark(
            ossPath,
            0,
            true,
            buildObjectPrefix(type, ossAuthEntity.getCustomText()),
            context.getResources().getDimension(R.dimen.m_sp_22)
        );
        OssManager.getInstance().upload(bean);
        if (callback != null) {
            callback.onComplete(ossPath);
        }
    }

    public static void loadImageWithGlide(View view, RequestManager requestManager, ImageData imageData, AppCompatImageView appCompatImageView) {
        // Makes both the view and its parent visible before loading; the parent must be a
        // ViewGroup or the cast fails.
        view.setVisibility(View.VISIBLE);
        ((ViewGroup) view.getParent()).setVisibility(View.VISIBLE);
        // Loads the local image path first and falls back to the OSS URL on error; the fallback
        // request is built from the view's context rather than from requestManager.
        requestManager.load(imageData.getImagePath())
            .error(Glide.with(view.getContext()).load(imageData.getImageOssUrl()))
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
            .into(appCompatImageView);
    }

    public static void uploadPathWithValue(@NonNull final Context context, @NonNull Enums.ImageSource imageSource, final String imagePath, @NonNull String value, @NonNull OssAuthEntity ossAuthEntity, Callback callback) {
        // An empty path does nothing; the single path is moved directly, without the list handling
        // used by uploadListWithValue.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        String ossPath = AndroidFileUtils.getFilePath(context, "uploading", ossAuthEntity.getName(), false);
        FileUtils.moveFile(imagePath, ossPath);
        XnhPendingUploadBean bean = OssBeanHelper.createBeanWithValue(imageSource, value, ossAuthEntity);
        bean.setPicturePath(ossPath);
        AppExecutors.getInstance().runOnBackground(() -> compressAndUploadByValuePath(ossPath, imageSource, ossAuthEntity, context, bean, callback));
    }

    public static void showImageInActivity(
        @NonNull final Activity activity,
        @NonNull final View view,
        @NonNull final AppCompatImageView iv,
        @NonNull final ImageData imageData
    ) {
        // The Glide request manager comes from the activity, so loads follow that activity's
        // lifecycle.
        showImage(Glide.with(activity), view, iv, imageData);
    }

    public static String getUploadingScanPath(@NonNull final Context context) {
        // Shared target of saveBitmapToScan and saveFirstImageToScan, so each call overwrites the
        // previous scan image in the uploading folder.
        return AndroidFileUtils.getFilePath(
            context,
            "uploading",
            "/scan.jpg",
            false
        );
    }

    /**
     * 将识别结果转换为可用于展示的 Bitmap。
     *
     * @param detectorResultEntity 识别结果
     * @return Bitmap，识别结果为 null 时返回 null
     */
    public static Bitmap detectorResultToBitmap(DetectorResultEntity detectorResultEntity) {
        // A null result returns null; otherwise its NV21 bytes, width and height are converted to
        // a Bitmap.
        if (detectorResultEntity == null) {
            return null;
        }

        return YuvImageUtil.nv21ToBitmap(
            detectorResultEntity.getImageData(),
            detectorResultEntity.getWidth(),
            detectorResultEntity.getHeight()
        );
    }

    /**
     * 图片操作完成回调，返回图片路径。
     */
    public interface Callback {
        /**
         * Every caller in this class invokes it from the background task after compression or
         * upload, not on the main thread.
         */
        void onComplete(String path);
    }
}
