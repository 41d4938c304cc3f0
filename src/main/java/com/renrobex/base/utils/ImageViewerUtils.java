/*
 * Turns the picture lists of collection records, replies, send records and photo records into
 * ImageData items and opens them in ImageViewerHelper with downloading enabled. Each item pairs a
 * path, built from the picture name under the "uploading" folder, with the picture's remote URL.
 * The to* converters return an empty list, never null, when the context or input is missing. The
 * show* methods return without opening a viewer when the converted list is empty. toPhotoDtos
 * copies the pictures into one PhotoDto, so the caller's items are left untouched.
 */
package com.renrobex.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.request.entity.photo.PhotoRecordEntity;
import com.renrobex.base.request.entity.reply.UserReplyEntity;
import com.renrobex.base.request.entity.send.PictureListItem;
import com.renrobex.base.request.entity.send.SendRecordEntity;
import com.renrobex.base.widget.PhotoManageView;
import com.pelvaren.common.bean.ImageData;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.common.widget.imageviewer.ImageViewerHelper;
import com.pelvaren.custom.utils.AndroidFileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @see ImageViewerHelper
 */
public class ImageViewerUtils {
    /**
     * Reads each map by the keys "name" and "url"; a missing key yields null for that field. The
     * output keeps the order of the input.
     */
    public static List<ImageData> toImageDataFromCollection(Context context, DataCollectionDbEntity bean) {
        List<ImageData> imageDataList = new ArrayList<>();
        if (context == null || bean == null || bean.getImageList() == null || bean.getImageList().isEmpty()) {
            return imageDataList;
        }
        for (Map<String, String> item : bean.getImageList()) {
            ImageData imageData = new ImageData();
            // The path comes only from the picture name. Items with the same name therefore get
            // the same local path.
            String dir = AndroidFileUtils.getFilePath(context, "uploading", item.get("name"), false);
            imageData.setImagePath(dir);
            imageData.setImageOssUrl(item.get("url"));
            imageDataList.add(imageData);
        }
        return imageDataList;
    }

    /**
     * Unlike the other converters, this one does not check for an empty list. An empty list simply
     * loops zero times, so the result is the same empty list.
     */
    public static List<ImageData> toImageDataFromReply(Context context, UserReplyEntity bean) {
        List<ImageData> imageDataList = new ArrayList<>();
        if (context == null || bean == null || bean.getImageList() == null) {
            return imageDataList;
        }
        for (PictureListItem item : bean.getImageList()) {
            ImageData imageData = new ImageData();
            String dir = AndroidFileUtils.getFilePath(context, "uploading", item.getName(), false);
            imageData.setImagePath(dir);
            imageData.setImageOssUrl(item.getUrl());
            imageDataList.add(imageData);
        }
        return imageDataList;
    }

    /**
     * Mirrors toImageDataFromReply for send records; a null or empty image list gives an empty
     * result.
     */
    public static List<ImageData> toImageDataFromSendRecord(Context context, SendRecordEntity bean) {
        List<ImageData> imageDataList = new ArrayList<>();
        if (context == null || bean == null || bean.getImageList() == null || bean.getImageList().isEmpty()) {
            return imageDataList;
        }
        for (PictureListItem item : bean.getImageList()) {
            ImageData imageData = new ImageData();
            String dir = AndroidFileUtils.getFilePath(context, "uploading", item.getName(), false);
            imageData.setImagePath(dir);
            imageData.setImageOssUrl(item.getUrl());
            imageDataList.add(imageData);
        }
        return imageDataList;
    }

    /**
     * Takes the picture list directly instead of an entity wrapping it; a null or empty list, or a
     * null context, gives an empty result.
     */
    public static List<ImageData> toImageDataFromPictures(Context context, List<PhotoRecordEntity.PictureListItem> bean) {
        List<ImageData> imageDataList = new ArrayList<>();
        if (context == null || bean == null || bean.isEmpty()) {
            return imageDataList;
        }
        for (PhotoRecordEntity.PictureListItem item : bean) {
            ImageData imageData = new ImageData();
            String dir = AndroidFileUtils.getFilePath(context, "uploading", item.getName(), false);
            imageData.setImagePath(dir);
            imageData.setImageOssUrl(item.getUrl());
            imageDataList.add(imageData);
        }
        return imageDataList;
    }

    /**
     * 把原始的 bean 里面的图片数据复制到新的列表中
     */
    @NonNull
    public static List<PhotoRecordEntity.PhotoDto> toPhotoDtos(Context context, List<PhotoRecordEntity.PictureListItem> bean) {
        // The result holds either no PhotoDto, when the context or list is null or the list is
        // empty, or exactly one PhotoDto.
        List<PhotoRecordEntity.PhotoDto> photoDtos = new ArrayList<>();
        if (context == null || bean == null || bean.isEmpty()) {
            return photoDtos;
        }
        // Each item is copied, so setting the computed path never changes the caller's objects.
        // Name, url and isIndex are copied, but the path is rebuilt from the name rather than
        // copied.
        List<PhotoRecordEntity.PictureListItem> imageList = new ArrayList<>();
        for (PhotoRecordEntity.PictureListItem item : bean) {
            PhotoRecordEntity.PictureListItem pictureListItem = new PhotoRecordEntity.PictureListItem();
            pictureListItem.setName(item.getName());
            pictureListItem.setUrl(item.getUrl());
            String dir = AndroidFileUtils.getFilePath(context, "uploading", item.getName(), false);
            pictureListItem.setPath(dir);
            pictureListItem.setIsIndex(item.getIsIndex());
            imageList.add(pictureListItem);
        }
        // All copied pictures go into a single PhotoDto. For example, three input pictures produce
        // one PhotoDto holding three items.
        PhotoRecordEntity.PhotoDto photoDto = new PhotoRecordEntity.PhotoDto();
        photoDto.setImageList(imageList);
        photoDtos.add(photoDto);
        return photoDtos;
    }

    /**
     * Unlike the fragment variant, this sets no showLast or start index, so the viewer opens at
     * its own default position.
     */
    public static void showCollectionImages(@NonNull AppCompatActivity activity, DataCollectionDbEntity dbEntity,
                                            ImageDownloadManager imageDownloadManager) {
        if (dbEntity == null) {
            return;
        }
        List<ImageData> images = ImageViewerUtils.toImageDataFromCollection(activity, dbEntity);
        // No images means no viewer; for example, a record whose image list is null or empty opens
        // nothing.
        if (images.isEmpty()) {
            return;
        }
        ImageViewerHelper.Builder builder = new ImageViewerHelper.Builder(activity)
                .setImageList(images)
                .setDownloadEnabled(true)
                .setImageDownloadManager(imageDownloadManager);
        builder.show();
    }

    @SuppressLint("DefaultLocale")
    public static void showReplyImages(@NonNull AppCompatActivity activity, UserReplyEntity bean, ImageDownloadManager imageDownloadManager,
                                       boolean showLast) {
        if (bean == null) {
            return;
        }
        List<ImageData> images = ImageViewerUtils.toImageDataFromReply(activity, bean);
        if (images.isEmpty()) {
            return;
        }
        ImageViewerHelper.Builder builder = new ImageViewerHelper.Builder(activity)
                .setImageList(images)
                .setShowLast(showLast)
                .setDownloadEnabled(true)
                .setImageDownloadManager(imageDownloadManager);
        builder.show();
    }

    @SuppressLint("DefaultLocale")
    public static void showSendRecordImages(@NonNull AppCompatActivity activity, SendRecordEntity sendRecordEntity, ImageDownloadManager
            imageDownloadManager,
                                            boolean showLast) {
        // Same flow as showReplyImages, with the send record's picture list as the source.
        if (sendRecordEntity == null) {
            return;
        }
        List<ImageData> images = ImageViewerUtils.toImageDataFromSendRecord(activity, sendRecordEntity);
        if (images.isEmpty()) {
            return;
        }
        ImageViewerHelper.Builder builder = new ImageViewerHelper.Builder(activity)
                .setImageList(images)
                .setShowLast(showLast)
                .setDownloadEnabled(true)
                .setImageDownloadManager(imageDownloadManager);
        builder.show();
    }

    /**
     * showingData 不在 imageDataList 中时从第一张开始显示。
     */
    public static void showImageAt(@NonNull AppCompatActivity activity, PhotoManageView.PImageData showingData, List<ImageData> imageDataList,
                                   ImageDownloadManager imageDownloadManager) {
        if (imageDataList == null || imageDataList.isEmpty()) {
            return;
        }
        // indexOf matches by equals between showingData and each ImageData and returns the first
        // match. For example, if showingData equals the second of three items, the viewer opens at
        // index 1. Any later duplicates are ignored.
        int index = imageDataList.indexOf(showingData);
        if (index < 0) {
            index = 0;
        }
        ImageViewerHelper.Builder builder = new ImageViewerHelper.Builder(activity)
                .setImageList(imageDataList)
                .setShowIndex(index)
                .setDownloadEnabled(true)
                .setImageDownloadManager(imageDownloadManager);
        builder.show();
    }

    /**
     * 从 showingIndex 指定的位置开始显示图片列表。
     */
    @SuppressLint("DefaultLocale")
    public static void showPhotoImages(@NonNull AppCompatActivity activity, List<PhotoRecordEntity.PictureListItem> images,
                                       ImageDownloadManager imageDownloadManager, int showingIndex) {
        // showingIndex is passed to the viewer without a range check against the converted list.
        if (images == null) {
            return;
        }
        List<ImageData> imageDataList = ImageViewerUtils.toImageDataFromPictures(activity, images);
        if (imageDataList.isEmpty()) {
            return;
        }
        ImageViewerHelper.Builder builder = new ImageViewerHelper.Builder(activity)
                .setImageList(imageDataList)
                .setShowIndex(showingIndex)
                .setDownloadEnabled(true)
                .setImageDownloadManager(imageDownloadManager);
        builder.show();
    }

    @SuppressLint("DefaultLocale")
    public static void showCollectionImagesInFragment(@NonNull Fragment fragment, DataCollectionDbEntity dbEntity,
                                                      ImageDownloadManager imageDownloadManager,
                                                      boolean showLast) {
        if (dbEntity == null) {
            return;
        }
        // If the fragment is detached, getContext() returns null. The converter then returns an
        // empty list and nothing opens.
        List<ImageData> images = toImageDataFromCollection(fragment.getContext(), dbEntity);
        if (images.isEmpty()) {
            return;
        }
        // The builder is bound to the fragment rather than to its activity.
        ImageViewerHelper.Builder builder = new ImageViewerHelper.Builder(fragment)
                .setImageList(images)
                .setShowLast(showLast)
                .setDownloadEnabled(true)
                .setImageDownloadManager(imageDownloadManager);
        builder.show();
    }

    @SuppressLint("DefaultLocale")
    public static void showSendRecordImagesInFragment(@NonNull Fragment fragment, SendRecordEntity sendRecordEntity,
                                                      ImageDownloadManager imageDownloadManager, boolean showLast) {
        if (sendRecordEntity == null) {
            return;
        }
        // As with the collection variant, a detached fragment yields a null context, so no viewer
        // opens.
        List<ImageData> images = ImageViewerUtils.toImageDataFromSendRecord(fragment.getContext(), sendRecordEntity);
        if (images.isEmpty()) {
            return;
        }
        ImageViewerHelper.Builder builder = new ImageViewerHelper.Builder(fragment)
                .setImageList(images)
                .setShowLast(showLast)
                .setDownloadEnabled(true)
                .setImageDownloadManager(imageDownloadManager);
        builder.show();
    }
}
