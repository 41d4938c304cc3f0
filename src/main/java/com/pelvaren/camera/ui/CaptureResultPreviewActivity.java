/*
 * Shows a captured photo or video, with the file path and media type taken from the intent. The
 * user either discards it, which deletes the file in the background and finishes, or accepts it,
 * which finishes with RESULT_OK. Photos are decoded into an ImageView. Videos are prepared by a
 * MediaPlayer on a worker thread, then attached to the VideoView's surface and looped, with the
 * view resized to the video's aspect ratio. A counter, playerToken, shared by playVideo and
 * releasePlayer, makes a player that finishes preparing after a pause or a newer start release
 * itself instead of playing.
 */
package com.pelvaren.camera.ui;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.utils.ImageCompressUtils;
import com.pelvaren.library.R;

import java.io.File;
import java.io.IOException;

/**
 * description: 图像结果确认页面,支持视频与图片预览功能
 */

public class CaptureResultPreviewActivity extends AppCompatActivity {

    public final static String MEDIA_TYPE_KEY = "INTENT_KEY_MDEIA_TYPE";
    public final static String FILE_PATH_KEY = "INTENT_KEY_FILE_PATH";

    /**
     * Types 0 and 2 are both shown as photos; any other value besides 1 shows nothing. The default
     * extra of 0 means photo.
     */
    public final int TYPE_PHOTO = 0;
    public final int TYPE_VIDEO = 1;
    public final int TYPE_PHOTO_ALT = 2;

    public String filePath; // 媒体文件路径
    public int mediaType; // 具体显示的类型

    // 预览View
    public VideoView videoView;
    public ImageView imageView;

    public ImageView cancelButton;
    public ImageView submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_capture_result_preview);

        initViews();
        initData();
    }

    public final void initViews() {
        imageView = findViewById(R.id.iv_preview);
        videoView = findViewById(R.id.vv_preview);

        cancelButton = findViewById(R.id.iv_cancel);
        submitButton = findViewById(R.id.iv_submit);

        cancelButton.setOnClickListener(this::onCancelClicked);
        submitButton.setOnClickListener(this::onSubmitClicked);
    }

    public void initData() {
        filePath = getIntent().getStringExtra(FILE_PATH_KEY);
        mediaType = getIntent().getIntExtra(MEDIA_TYPE_KEY, 0);

        // Without a path there is nothing to show or delete, so the screen closes.
        if (TextUtils.isEmpty(filePath)) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only video holds a player; images need no cleanup.
        if (mediaType == TYPE_VIDEO) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so after a pause the video starts again with a fresh player.
        showMedia();
    }

    public final void discardAndFinish() {
        // The file is deleted because the result is rejected, and the activity finishes without
        // setting a result.
        deleteFileAsync();
        finish();
    }

    public final void deleteFileAsync() {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // Deletion runs off the main thread, and any exception is only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(filePath);
                    file.delete();
                } catch (Exception ex) {
                    CompatUtils.logException(ex);
                }
            }
        }).start();
    }

    public final void confirmResult() {
        // No data is returned; the caller already holds the path it passed in.
        setResult(RESULT_OK);
        finish();
    }

    public final void showMedia() {
        switch (mediaType) {
            case TYPE_PHOTO:
                // fall through
            case TYPE_PHOTO_ALT:
                imageView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                showImage(filePath);
                break;
            case TYPE_VIDEO:
                imageView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                playVideo(filePath);
                break;
            default:
                break;
        }
    }

    public void showImage(String path) {
        Bitmap bitmap = ImageCompressUtils.decodeBitmap(path);
        // If decoding returns null, the ImageView keeps whatever it showed before.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * mediaPlayer is set only by a prepare that is still current; releasePlayer clears it.
     */
    public MediaPlayer mediaPlayer;
    public CountDownTimer countDownTimer;
    private int playerToken;

    public void playVideo(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Each call claims a new token. For example, playVideo takes token 1, then onPause bumps
        // the counter to 2. When player 1 finishes preparing, 1 ≠ 2, so it releases itself. The
        // next resume takes token 3, and that player is kept.
        final int token = ++playerToken;
        // 数据初始化操作,耗时较大且阻塞,另起线程统一处理
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaPlayer player = new MediaPlayer();
                try {
                    // prepare blocks until the source is loaded, which is why this whole setup
                    // runs on its own thread.
                    player.setDataSource(path);
                    player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC); // 受音量按键控制的音频流
                    player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                        @Override
                        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                            adjustVideoLayout(mp.getVideoWidth(), mp.getVideoHeight());
                        }
                    });
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // This player belongs to a playback that has been superseded or
                            // paused, so it is discarded rather than attached.
                            if (token != playerToken) {
                                mp.release();
                                return;
                            }
                            mediaPlayer = mp;
                            // The player renders straight onto the VideoView's surface; the
                            // VideoView is used only as a drawing target.
                            mediaPlayer.setSurface(videoView.getHolder().getSurface());
                            mediaPlayer.start();
                        }
                    });
                    // The preview repeats until the user leaves or decides.
                    player.setLooping(true);
                    player.prepare();
                } catch (IOException ex) {
                    // A source that cannot be loaded is logged and its player freed; nothing is
                    // shown.
                    CompatUtils.logException(ex);
                    player.release();
                }
            }
        }).start();
    }

    public void releasePlayer() {
        // Invalidates any player still preparing, so its onPrepared releases it.
        playerToken++;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Scales the video to cover the view while keeping its aspect ratio: one side matches the view
     * and the other overflows. For example, a 1080×1920 view (0.5625) with a 1920×1080 video
     * (1.78) takes the first branch, giving a height of 1920 and a width of 1920×1920/1080 = 3413.
     */
    public final void adjustVideoLayout(float videoWidth, float videoHeight) {
        int parentViewWidth = videoView.getWidth();
        int parentViewHeight = videoView.getHeight();
        double videoScale = (parentViewWidth * 1.0) / parentViewHeight;
        double initVideoScale = (videoWidth * 1.0) / videoHeight;
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) videoView.getLayoutParams();
        // Pinning all four edges to the parent centres the oversized view, so the overflow is
        // split evenly on both sides.
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        if (videoScale < initVideoScale) {
            lp.height = parentViewHeight;
            lp.width = (int) (parentViewHeight * 1.0 * videoWidth / videoHeight);
        } else {
            lp.width = parentViewWidth;
            lp.height = (int) (parentViewWidth * 1.0 * videoHeight / videoWidth);
        }
        videoView.setLayoutParams(lp);
    }

    private void onCancelClicked(View view) {
        discardAndFinish();
    }

    private void onSubmitClicked(View view) {
        confirmResult();
    }

}
