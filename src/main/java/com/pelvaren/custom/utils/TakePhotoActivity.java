package com.pelvaren.custom.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.pelvaren.custom.common.utils.UriUtils;

import java.io.File;

/**
 * Invisible step between a screen and the camera app (see {@link TakePhotoUtils}). Camera apps
 * often answer a photo with no data, so this one hands the camera a temporary file to write and
 * answers its caller with that file's uri as the result data; a video's uri is passed on as the
 * camera gave it. No camera app or no picture: RESULT_CANCELED.
 */
public class TakePhotoActivity extends Activity {

    private static final String EXTRA_ACTION = "take_photo_action";
    private static final String EXTRA_HIGH_QUALITY = "take_photo_high_quality";
    private static final String STATE_OUTPUT = "take_photo_output";
    private static final int REQUEST_CAPTURE = 1;

    /** Where the camera writes the photo; null for a video. */
    @Nullable
    private Uri outputUri;

    static Intent createIntent(Context context, String action, boolean highQuality) {
        return new Intent(context, TakePhotoActivity.class)
                .putExtra(EXTRA_ACTION, action)
                .putExtra(EXTRA_HIGH_QUALITY, highQuality);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // recreated while the camera is open: its answer is still to come
            outputUri = savedInstanceState.getParcelable(STATE_OUTPUT);
            return;
        }
        String action = getIntent().getStringExtra(EXTRA_ACTION);
        Intent capture = new Intent(action);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            String path = AndroidFileUtils.getTempFilePath(this, AndroidFileUtils.createRandomFileName());
            if (path == null) {
                cancel();
                return;
            }
            outputUri = UriUtils.getUriForFile(this, new File(path));
            capture.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            capture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,
                    getIntent().getBooleanExtra(EXTRA_HIGH_QUALITY, false) ? 1 : 0);
        }
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_OUTPUT, outputUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        Uri result = outputUri != null ? outputUri : data != null ? data.getData() : null;
        if (resultCode != RESULT_OK || result == null) {
            cancel();
            return;
        }
        setResult(RESULT_OK, new Intent().setData(result).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
