/*
 * Wraps iFlytek cloud dictation: it creates the SDK utility once per process, builds and
 * configures a recognizer per instance, and shows an optional dialog or popup while listening,
 * passing each non-empty recognized text to OnSpeechRecognizerListener. If appId is empty at
 * construction nothing is set up then, and startRecognizing later builds only the recognizer. Each
 * start is held back until one second after the last stop through a delayed main-thread Handler
 * message. In non-continuous mode a final result restarts listening until stopListening is called;
 * destroy stops everything and drops references, after which start and stop return early.
 */
package com.pelvaren.iflytek;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUtility;
import com.pelvaren.iflytek.utils.DialogUtil;
import com.pelvaren.iflytek.utils.IflyUtils;
import com.pelvaren.iflytek.utils.ParseUtils;
import com.pelvaren.iflytek.voice.VoiceDialog;
import com.pelvaren.library.R;

import java.io.File;

/**
 * 语音识别工具类
 *
 * <p>封装了科大讯飞 SpeechRecognizer，提供语音输入和识别功能。</p>
 *
 * <p>使用步骤：</p>
 * <ol>
 *   <li>在 Application 中调用 {@link #setAppId(String)} 设置科大讯飞的 AppID</li>
 *   <li>创建 SpeechRecognizer 实例并实现 {@link OnSpeechRecognizerListener} 接口</li>
 *   <li>调用 {@link #startRecognizingWithDialog(int, int)} 或 {@link #startRecognizingWithPopup(View)} 开始语音识别</li>
 * </ol>
 *
 * <p>示例：</p>
 * <pre>{@code
 * SpeechRecognizer recognizer = new SpeechRecognizer(context, new OnSpeechRecognizerListener() {
 *     @Override
 *     public void onResult(String result) {
 *         // 处理识别结果
 *         Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
 *     }
 *
 *     @Override
 *     public void onCancel() {
 *     }
 * });
 *
 * recognizer.startRecognizingWithDialog(0, 0);
 * }</pre>
 */
public class SpeechRecognizer {

    /**
     * Process-wide and read only by the constructor, so it must be set before an instance is built
     * to take effect there.
     */
    public static String appId;
    /**
     * Set only when createUtility returns non-null, so a failed attempt is retried by the next
     * constructor.
     */
    public static boolean utilityCreated = false;

    public Context context;
    public com.iflytek.cloud.SpeechRecognizer recognizer;
    public RecognizerListener recognizerListener;
    public OnSpeechRecognizerListener listener;
    public View popupView;
    public PopupWindow popupWindow;
    public VoiceDialog voiceDialog;
    public Handler handler;
    public final long minDurationMs = 1000; // 停止后再次开始识别的最小间隔（毫秒）
    /**
     * Zero means the first start is never delayed, because now minus zero is far above
     * minDurationMs.
     */
    public long lastStopTime = 0;
    /**
     * When false, a last result restarts listening; when true, the recognizer stops after each
     * result.
     */
    public final boolean continuous;
    public boolean destroyed = false;
    /**
     * Set by stopListening and cleared by startRecognizing; it keeps a final result from
     * restarting listening once the user has stopped.
     */
    private boolean stopRequested = false;

    /**
     * Width and height placeholder for startRecognizingWithoutUi, where no dialog is shown so the
     * values go unused.
     */
    public static final int NONE = -1;

    /**
     * 语音识别监听接口
     */
    public interface OnSpeechRecognizerListener {
        /**
         * 语音识别结果回调
         *
         * @param result 识别到的文本
         */
        void onResult(String result);

        /**
         * 用户取消语音识别
         */
        void onCancel();
    }

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param listener 语音识别监听器
     */
    public SpeechRecognizer(Context context, OnSpeechRecognizerListener listener) {
        // The single-argument form is the non-continuous mode.
        this(context, false, listener);
    }

    /**
     * 构造函数
     *
     * @param context   上下文
     * @param continuous 为 true 时，每得到一次识别结果后停止识别并关闭弹窗
     * @param listener  语音识别监听器
     */
    public SpeechRecognizer(Context context, boolean continuous, OnSpeechRecognizerListener listener) {
        this.context = context;
        this.continuous = continuous;
        this.listener = listener;

        if (!TextUtils.isEmpty(appId)) {
            initSpeechUtility(appId);
            initRecognizer();
        }

        // Message 1 is the deferred start posted by showDialogAndStart and showPopupAndStart, and
        // it runs on the main looper.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @SuppressLint("MissingPermission")
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 1) {
                    startRecognizing();
                }
                return false;
            }
        });
    }

    /**
     * Only stores the value; instances already built are not affected.
     */
    public static void setAppId(String appId) {
        SpeechRecognizer.appId = appId;
    }

    public final void initSpeechUtility(String appId) {
        if (utilityCreated) {
            return;
        }

        // The parameter string becomes appid=<id>,force_login=true.
        SpeechUtility utility = SpeechUtility.createUtility(
                context.getApplicationContext(),
                String.format("%s=%s,%s=true", "appid", appId, "force_login")
        );

        if (utility != null) {
            utilityCreated = true;
        }
    }

    public final void initRecognizer() {
        Context appContext = context.getApplicationContext();

        // Init status arrives through this callback, and onInitError shows a toast for any nonzero
        // code.
        recognizer = com.iflytek.cloud.SpeechRecognizer.createRecognizer(appContext, code -> {
            onInitError(code);
        });

        if (recognizer != null) {
            recognizer.setParameter("params", null);
            recognizer.setParameter("engine_type", "cloud");
            recognizer.setParameter("result_type", "json");
            recognizer.setParameter("language", "zh_cn");
            recognizer.setParameter("accent", "mandarin");
            recognizer.setParameter("vad_bos", "4000");
            recognizer.setParameter("vad_eos", "2500");
            recognizer.setParameter("asr_ptt", "0");

            // The audio is saved as iat.wav under the app's external msc directory only when that
            // directory is available; otherwise no audio path is set.
            File extDir = appContext.getExternalFilesDir("msc");
            if (extDir != null) {
                recognizer.setParameter("audio_format", "wav");
                recognizer.setParameter(
                        "asr_audio_path",
                        extDir.getAbsolutePath() + "/iat.wav"
                );
            }
        }

        if (recognizer != null) {
            // The listener is created only together with a recognizer, so startRecognizing never
            // passes it while recognizer is null.
            recognizerListener = new RecognizerListener() {
                @Override
                public void onBeginOfSpeech() {
                }

                @Override
                public void onEndOfSpeech() {
                }

                @Override
                public void onResult(RecognizerResult results, boolean isLast) {
                    // Results that arrive after destroy are dropped, since listener and context
                    // are already null.
                    if (destroyed) {
                        return;
                    }
                    String text = ParseUtils.parseResult(results, null);
                    if (listener != null && !TextUtils.isEmpty(text)) {
                        listener.onResult(text);
                    }
                    // Continuous mode stops after every result, final or not. Otherwise, when the
                    // last result of a session arrives, listening restarts at once, without the
                    // one-second gap, unless stopListening has run or the permission has been
                    // revoked.
                    if (continuous) {
                        stopListening();
                    } else if (isLast && !stopRequested && context != null) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            startRecognizing();
                        }
                    }
                }

                @Override
                public void onError(SpeechError error) {
                    if (!destroyed) {
                        // Errors are only shown as a toast; the caller's listener is not told.
                        Toast.makeText(context, error.getPlainDescription(false), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
                }

                @Override
                public void onVolumeChanged(int volume, byte[] data) {
                }
            };
        }
    }

    private void onInitError(int code) {
        if (code != 0) {
            Toast.makeText(context, "初始化失败(" + code + ")", Toast.LENGTH_LONG).show();
        }
    }

    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    public final void startRecognizing() {
        if (destroyed) {
            return;
        }
        // Cleared here so that a later final result may restart listening again.
        stopRequested = false;
        // Covers an instance built while appId was empty, or one whose first creation returned
        // null.
        if (recognizer == null) {
            initRecognizer();
        }
        if (recognizer != null) {
            int result = recognizer.startListening(recognizerListener);
            // A nonzero return from startListening means the session did not begin, and it is
            // shown with its code.
            if (result != 0) {
                Toast.makeText(context, "听写失败(" + result + ")", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "听写失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断是否正在录音
     *
     * @return true 表示正在录音，false 表示未录音
     */
    public boolean isListening() {
        // Returns false after destroy or when no recognizer was built, without calling into the
        // SDK.
        return !destroyed && recognizer != null && recognizer.isListening();
    }

    /**
     * 是否已释放资源
     */
    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * 释放资源，建议在 onDestroy 中调用
     */
    public void destroy() {
        // Repeated calls do nothing.
        if (destroyed) return;
        destroyed = true;

        // Pending deferred starts are removed first so that none can fire after teardown.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Because destroyed is already true, this call returns at once; the recognizer is
        // cancelled directly below instead.
        stopListening();
        dismissVoiceDialog();
        dismissPopup();
        if (recognizer != null) {
            if (recognizer.isListening()) {
                recognizer.cancel();
            }
            recognizer.destroy();
            recognizer = null;
        }
        if (popupWindow != null) {
            popupWindow = null;
        }
        // The Context, views and listener are dropped here, and the destroyed checks keep later
        // calls from reaching them.
        context = null;
        voiceDialog = null;
        popupView = null;
        listener = null;
        handler = null;
    }

    public final void dismissPopup() {
        // Only a showing popup is dismissed, so calling this with no popup does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 停止录音并关闭所有弹窗
     */
    public void stopListening() {
        if (destroyed) return;
        // Marks the stop so onResult does not restart listening, then records the time that the
        // next start is measured against.
        stopRequested = true;
        if (recognizer != null && recognizer.isListening()) {
            recognizer.stopListening();
        }
        // Both windows are closed, whichever one was shown.
        dismissVoiceDialog();
        dismissPopup();
        lastStopTime = System.currentTimeMillis();
    }

    /**
     * 不显示UI直接开始语音识别
     */
    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    public void startRecognizingWithoutUi() {
        showDialogAndStart(NONE, NONE, false);
    }

    /**
     * 显示对话框并开始语音识别
     *
     * @param width  窗口宽度
     * @param height 窗口高度
     */
    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    public void startRecognizingWithDialog(int width, int height) {
        showDialogAndStart(width, height, true);
    }

    /**
     * 在指定控件位置展示语音弹窗并开始识别
     *
     * @param anchor 锚点控件
     */
    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    public void startRecognizingWithPopup(View anchor) {
        // Passes Gravity.CENTER, so the popup is centred in the anchor's window rather than placed
        // next to the anchor.
        showPopupAndStart(anchor, Gravity.CENTER);
    }

    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    public void showDialogAndStart(int width, int height, boolean showDialog) {
        if (destroyed) return;
        // Without the microphone permission or a Context it returns silently and shows nothing.
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (showDialog) {
            showVoiceDialog(width, height);
        }
        // Example: a stop 400 ms ago gives a 600 ms delay before message 1 starts recognition,
        // while a stop 1500 ms ago starts it at once.
        long now = System.currentTimeMillis();
        long sinceStop = now - lastStopTime;
        if (sinceStop < minDurationMs) {
            handler.sendEmptyMessageDelayed(1, minDurationMs - sinceStop);
        } else {
            startRecognizing();
        }
    }

    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    public void showPopupAndStart(View anchor, int position) {
        if (destroyed) return;
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The popup is shown before the start gap is applied, so it appears immediately even when
        // recognition is deferred.
        showPopupWindow(anchor, position);
        long now = System.currentTimeMillis();
        long sinceStop = now - lastStopTime;
        if (sinceStop < minDurationMs) {
            handler.sendEmptyMessageDelayed(1, minDurationMs - sinceStop);
        } else {
            startRecognizing();
        }
    }

    public final void dismissVoiceDialog() {
        if (voiceDialog != null && voiceDialog.isShowing()) {
            voiceDialog.dismiss();
        }
    }


    public final void showVoiceDialog(int width, int height) {
        if (destroyed) return;
        try {
            // The dialog is built once and reused, so width and height apply only on the first
            // call.
            if (voiceDialog == null) {
                voiceDialog = DialogUtil.createVoiceDialog(context, width, height);
                voiceDialog.setViewCallback(new VoiceDialog.ViewCallback() {
                    // Confirm and cancel both report onCancel to the listener on the UI thread,
                    // then stop listening.
                    @Override
                    public void onConfirm() {
                        if (voiceDialog != null) voiceDialog.dismiss();
                        if (listener != null) {
                            IflyUtils.runOnUiThread(this::notifyCancelConfirmed);
                        }
                        stopListening();
                    }

                    @Override
                    public void onCancel() {
                        if (voiceDialog != null) voiceDialog.dismiss();
                        if (listener != null) {
                            IflyUtils.runOnUiThread(this::notifyCancelAsync);
                        }
                        stopListening();
                    }

                    private void notifyCancelAsync() {
                        listener.onCancel();
                    }

                    private void notifyCancelConfirmed() {
                        listener.onCancel();
                    }
                });
            }
            if (!voiceDialog.isShowing()) {
                voiceDialog.show();
            }
        } catch (Exception e) {
            // Failures while creating or showing the dialog are printed and shown as a toast
            // instead of being thrown.
            e.printStackTrace();
            Toast.makeText(context, "无法显示语音对话框，建议使用 startSpeechWithPopup() 方法", Toast.LENGTH_SHORT).show();
        }
    }

    public final void initDialogView(View view) {
        view.findViewById(R.id.cancel).setOnClickListener(this::onCancelClicked);
        view.findViewById(R.id.confirm).setOnClickListener(this::onConfirmClicked);
        ImageView ivVoiceLeft = (ImageView) view.findViewById(R.id.iv_voice_left);
        ImageView ivVoiceRight = (ImageView) view.findViewById(R.id.iv_voice_right);
        // The animations are wired only when both voice images exist in the inflated layout.
        if (ivVoiceLeft != null && ivVoiceRight != null) {
            ivVoiceLeft.setBackgroundResource(R.drawable.voice_left);
            ivVoiceRight.setBackgroundResource(R.drawable.voice_right);
            // The cast expects voice_left and voice_right to be frame-animation drawables.
            AnimationDrawable frameAnimLeft = (AnimationDrawable) ivVoiceLeft.getBackground();
            // The animation is started from a pre-draw listener, so it runs once the view is about
            // to draw; returning true lets drawing go ahead.
            ViewTreeObserver.OnPreDrawListener listenerLeft = () -> {
                frameAnimLeft.start();
                return true;
            };
            AnimationDrawable frameAnimRight = (AnimationDrawable) ivVoiceRight.getBackground();
            ViewTreeObserver.OnPreDrawListener listenerRight = () -> {
                frameAnimRight.start();
                return true;
            };
            ivVoiceLeft.getViewTreeObserver().addOnPreDrawListener(listenerLeft);
            ivVoiceRight.getViewTreeObserver().addOnPreDrawListener(listenerRight);
        }
    }

    /**
     * Both popup buttons report onCancel and stop listening. Stopping also dismisses the popup,
     * which calls stopListening again through the dismiss listener.
     */
    private void onCancelClicked(View v) {
        if (listener != null) {
            IflyUtils.runOnUiThread(this::notifyCancelFromPopup);
        }
        stopListening();
    }

    private void onConfirmClicked(View v) {
        if (listener != null) {
            IflyUtils.runOnUiThread(this::notifyCancelFromDialog);
        }
        stopListening();
    }

    private void notifyCancelFromPopup() {
        listener.onCancel();
    }

    private void notifyCancelFromDialog() {
        listener.onCancel();
    }

    public final void showPopupWindow(View view, int position) {
        // A null anchor shows nothing, though showPopupAndStart still goes on to start
        // recognition.
        if (destroyed) return;
        if (view == null) return;
        try {
            // The popup and its view are inflated once and reused on later calls.
            if (popupWindow == null) {
                popupView = LayoutInflater.from(context).inflate(R.layout.dialog_voice, null);
                initDialogView(popupView);
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setOutsideTouchable(false);
                popupWindow.setFocusable(true);
                // Any dismissal of the popup, by the buttons or otherwise, stops listening.
                popupWindow.setOnDismissListener(this::onPopupDismissed);
            }
            if (!popupWindow.isShowing()) {
                // Both branches pass the gravity straight to showAtLocation with zero offsets.
                if (position == Gravity.CENTER) {
                    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                } else {
                    popupWindow.showAtLocation(view, position, 0, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "无法显示语音窗口", Toast.LENGTH_SHORT).show();
        }
    }

    private void onPopupDismissed() {
        stopListening();
    }
}
