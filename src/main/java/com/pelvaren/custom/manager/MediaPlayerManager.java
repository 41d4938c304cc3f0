package com.pelvaren.custom.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Plays one audio source at a time (a file path or a url) with a single {@link MediaPlayer}.
 * Playback pauses when the owner stops and the player is released when it is destroyed.
 */
public class MediaPlayerManager implements DefaultLifecycleObserver {

    private final Context context;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private PlayListener listener;

    public MediaPlayerManager(@NonNull Context context, @NonNull LifecycleOwner owner) {
        this.context = context.getApplicationContext();
        owner.getLifecycle().addObserver(this);
    }

    public void setPlayListener(@Nullable PlayListener listener) {
        this.listener = listener;
    }

    /**
     * Starts playing source from the beginning, dropping what was playing.
     *
     * @param looping whether to start over at the end
     */
    public void play(@Nullable String source, boolean looping) {
        stop();
        if (TextUtils.isEmpty(source)) {
            notifyError();
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        player.setLooping(looping);
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) return;
            prepared = true;
            mp.start();
            if (listener != null) listener.onStart(mp.getDuration());
        });
        player.setOnCompletionListener(mp -> {
            if (mp != mediaPlayer || mp.isLooping()) return;
            if (listener != null) listener.onComplete();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                stop();
                notifyError();
            }
            return true;
        });
        try {
            player.setDataSource(source);
            player.prepareAsync();
        } catch (Exception e) {
            stop();
            notifyError();
        }
    }

    private void notifyError() {
        if (listener != null) listener.onError();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (isPlaying()) mediaPlayer.pause();
    }

    /**
     * Goes on after {@link #pause()}.
     */
    public void resume() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) mediaPlayer.start();
    }

    /**
     * The position in ms, 0 before playback starts.
     */
    public int getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * The length in ms, 0 before playback starts.
     */
    public int getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    public void seekTo(int millis) {
        if (mediaPlayer != null && prepared) mediaPlayer.seekTo(millis);
    }

    /**
     * Stops and releases the player.
     */
    public void stop() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        prepared = false;
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        pause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        listener = null;
        stop();
    }

    /**
     * Progress of a playback.
     */
    public interface PlayListener {
        void onStart(int duration);

        void onComplete();

        void onError();
    }
}
