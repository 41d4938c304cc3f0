package com.pelvaren.custom.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts the system camera and media pickers for a result. In each case the result intent's data
 * is the uri of the photo or video (for the camera a uri of the app's FileProvider).
 */
public final class TakePhotoUtils {

    private TakePhotoUtils() {
    }

    /**
     * Takes one photo with the camera app; the answer comes to onActivityResult under requestCode.
     */
    public static void takePhoto(Activity activity, int requestCode) {
        activity.startActivityForResult(
                TakePhotoActivity.createIntent(activity, MediaStore.ACTION_IMAGE_CAPTURE, false), requestCode);
    }

    /**
     * Records one video with the camera app; highQuality asks for the best quality instead of a
     * small file.
     */
    public static void recordVideo(Activity activity, boolean highQuality, int requestCode) {
        activity.startActivityForResult(
                TakePhotoActivity.createIntent(activity, MediaStore.ACTION_VIDEO_CAPTURE, highQuality), requestCode);
    }

    /**
     * Lets the user pick one image from the gallery.
     */
    public static void openImageAlbum(Activity activity, int requestCode) {
        startPicker(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*", requestCode);
    }

    /**
     * Lets the user pick one video from the gallery.
     */
    public static void openVideoAlbum(Activity activity, int requestCode) {
        startPicker(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*", requestCode);
    }

    private static void startPicker(Activity activity, Uri collection, String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(collection, type);
        activity.startActivityForResult(intent, requestCode);
    }
}
