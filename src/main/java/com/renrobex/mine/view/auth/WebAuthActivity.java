package com.renrobex.mine.view.auth;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.ConstantCode;
import com.renrobex.base.router.provider.IMineProvider;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.callhelper.WebAuthGalleryByTypePermissionCallback;
import com.renrobex.callhelper.WebAuthGalleryPermissionCallback;
import com.renrobex.callhelper.WebAuthPermissionCallbackB;
import com.renrobex.callhelper.WebAuthTakeMediaPermissionCallback;
import com.renrobex.callhelper.WebAuthPermissionCallback;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityWebAuthBinding;
import com.pelvaren.architecture.base.mvvm.viewmodel.NoneViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.common.utils.UriUtils;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.TakePhotoUtils;

import java.io.File;

/**
 * 实名认证web
 */
@Route(path = "/mine/webView/auth")
public class WebAuthActivity extends BaseActivity<ActivityWebAuthBinding, NoneViewModel> {

    //图片类型
    public static final String IMAGE_MIME_TYPE = "image/*";
    //视频类型
    public static final String VIDEO_MIME_TYPE = "video/*";
    //图片请求码
    public static final int REQUEST_CODE_IMAGE = 1001;
    //拍照请求码
    public static final int REQUEST_CODE_ALBUM = 1002;
    //视频返回
    public static final int REQUEST_CODE_VIDEO = 2001;
    //录像请求码
    public static final int REQUEST_CODE_FILE = 2002;

    /**
     * The page's pending file-input callback, stored when a chooser flow starts. Each flow should
     * end by handing it URIs or null so the input gets an answer. Only deliverFile's file branch
     * resets it to null.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_auth;
    }

    /**
     * System back walks the web history first, the same way the toolbar arrow does.
     */
    @Override
    public void handleBackPressed(OnBackPressedCallback callback) {
        goBackOrFinish();
    }

    /**
     * Item 0 is the photo choice and any other index opens the album. Camera needs CAMERA and the
     * album needs READ_MEDIA_IMAGES. Each request gets a callback built with this activity and the
     * MIME type.
     */
    private void onImageSourceSelected(String mimeType, DialogInterface dialog, int which) {
        if (which == 0) {
            // 拍摄
            AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new WebAuthTakeMediaPermissionCallback(this, mimeType));
        } else {
            // 相册
            AppHelper.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_IMAGES"}, new WebAuthGalleryPermissionCallback(this, mimeType));
        }
    }

    /**
     * Dismissing the dialog without a choice still answers the page, with null.
     */
    private void onImageDialogCancelled(DialogInterface dialog) {
        deliverFile(null);
    }

    /**
     * Image and video capture both go to takeMediaFromDialog, which branches on the MIME type.
     */
    private void takeMedia(String mimeType) {
        takeMediaFromDialog(mimeType);
    }

    /**
     * Both gallery entry points go to openGalleryFromDialog, where the type picks the image or the
     * video album.
     */
    private void openGallery(String mimeType) {
        openGalleryFromDialog(mimeType);
    }

    private void takeVideoMedia(String mimeType) {
        takeMediaFromDialog(mimeType);
    }

    private void openVideoGallery(String mimeType) {
        openGalleryFromDialog(mimeType);
    }

    /**
     * Uses the same index rule as the image dialog: 0 records video and any other index opens the
     * album, which here needs READ_MEDIA_VIDEO.
     */
    private void onVideoSourceSelected(String mimeType, DialogInterface dialog, int which) {
        if (which == 0) {
            // 拍摄
            AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new WebAuthPermissionCallbackB(this, mimeType));
        } else {
            // 相册
            AppHelper.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_VIDEO"}, new WebAuthGalleryByTypePermissionCallback(this, mimeType));
        }
    }

    private void onVideoDialogCancelled(DialogInterface dialog) {
        deliverFile(null);
    }

    /**
     * Static entry points that forward to private steps, so code outside this class that holds the
     * activity can run them.
     */
    public static void dispatchTakeMedia(WebAuthActivity activity, String mimeType) {
        activity.takeMedia(mimeType);
    }

    public static void dispatchTakeVideoMedia(WebAuthActivity activity, String mimeType) {
        activity.takeVideoMedia(mimeType);
    }

    public static void dispatchStartTakePhoto(WebAuthActivity activity) {
        activity.startTakePhoto();
    }

    public static void dispatchOpenVideoGallery(WebAuthActivity activity, String mimeType) {
        activity.openVideoGallery(mimeType);
    }

    public static void dispatchOpenGallery(WebAuthActivity activity, String mimeType) {
        activity.openGallery(mimeType);
    }

    /**
     * Called by the WebViewClient set in initView. The boolean it returns is that client's
     * override result.
     */
    public static boolean dispatchUrlOverride(WebAuthActivity activity, String url) {
        return activity.handleUrlOverride(url);
    }

    /**
     * Steps back through the WebView's history while there is any, and closes the screen only when
     * there is none.
     */
    public final void goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 显示选择对话框
     *
     * @param acceptType
     */
    public void showFileChooser(@Nullable String acceptType, ValueCallback<Uri[]> filePathCallback) {
        // Without an accept type nothing is stored, no dialog appears and the callback gets no
        // answer.
        if (acceptType == null) {
            return;
        }
        // The callback is stored before the dialog so every later branch can answer it.
        this.filePathCallback = filePathCallback;
        switch (acceptType) {
            case VIDEO_MIME_TYPE:
                //选择视频来源的
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍摄", "相册"}, (dialog, which) -> onVideoSourceSelected(acceptType, dialog, which))
                        .setOnCancelListener(dialog -> onVideoDialogCancelled(dialog))
                        .show();
                break;
            case IMAGE_MIME_TYPE:
                //选择图片来源
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍照", "相册"}, (dialog, which) -> onImageSourceSelected(acceptType, dialog, which))
                        .setOnCancelListener(dialog -> onImageDialogCancelled(dialog))
                        .show();
                break;
        }
    }

    /**
     * Returns false only for an empty URL, which leaves the load to the WebView. Every other URL
     * is handled here and returns true.
     */
    public final boolean handleUrlOverride(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        if (s.startsWith("auth://goBack")) {
            // The page leaves with the token of its check; the result page uploads it and shows the result.
            XbdRouter.build(IMineProvider.AUTH_RESULT_PATH).with(new XbdBundle()
                    .putString(ConstantCode.AUTH_BYTE_TOKEN_KEY, Uri.parse(s).getQueryParameter("byted_token"))
                    .putInt(ConstantCode.AUTH_ERROR_CODE_KEY, 0)).navigation(this);
            finish();
        } else {
            // Any other link is loaded again in this same WebView, so navigation stays inside the
            // screen.
            binding.webView.loadUrl(s);
        }
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The toolbar back arrow uses the same history-first rule as system back.
        RxUtils.subscribeClicks(this, binding.toolbar.ivBack, this::onBackClick);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbar.tvTitle.setText("实名认证");
        String url = getIntent().getStringExtra("INTENT_KEY_URL");
        binding.webView.initSettings(false, false);
        // Lets the page start media playback without a user tap.
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // The chrome client routes file inputs to showFileChooser and camera requests through a
        // runtime permission.
        WebChromeClient client = new WebAuthChromeClient(this);
        binding.webView.setWebChromeClient(client);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return dispatchUrlOverride(WebAuthActivity.this, s);
            }
        });
        binding.webView.loadUrl(url);
    }

    public void deliverFile(@Nullable File file) {
        if (filePathCallback != null) {
            if (file != null) {
                Uri fileUri = null;
                fileUri = Uri.fromFile(file);
                Uri[] uris = new Uri[]{fileUri};
                filePathCallback.onReceiveValue(uris);
                filePathCallback = null;
            } else {
                try {
                    filePathCallback.onReceiveValue(null);
                } catch (Throwable e) {

                }
            }
        }
    }

    /**
     * Image capture first goes through a camera permission request. Video starts recording at once
     * under REQUEST_CODE_FILE. Any other type answers null.
     */
    public final void takeMediaFromDialog(String type) {
        switch (type) {
            case IMAGE_MIME_TYPE: {
                requestCameraPermission();
                break;
            }
            case VIDEO_MIME_TYPE: {
                TakePhotoUtils.recordVideo(this, false, REQUEST_CODE_FILE);
                break;
            }
            default: {
                deliverFile(null);
                break;
            }
        }
    }

    public void requestCameraPermission() {
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new WebAuthPermissionCallback(this));
    }

    /**
     * Opens the capture screen for a single photo. Its result returns under REQUEST_CODE_ALBUM,
     * with the paths in an extra rather than in getData.
     */
    private void startTakePhoto() {
        Intent intent = MainService.createCapturePreviewIntent(this);
        intent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    public void openGalleryFromDialog(String type) {
        // Without storage access the page gets null at once and no picker opens.
        if (!AndroidFileUtils.canAccessStorage()) {
            deliverFile(null);
            return;
        }
        if (IMAGE_MIME_TYPE.equals(type)) {
            TakePhotoUtils.openImageAlbum(WebAuthActivity.this, REQUEST_CODE_IMAGE);
            return;
        }
        if (VIDEO_MIME_TYPE.equals(type)) {
            TakePhotoUtils.openVideoAlbum(this, REQUEST_CODE_VIDEO);
            return;
        }
        deliverFile(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A non-OK result for the capture screen counts as a failure.
        boolean albumCanceled = REQUEST_CODE_ALBUM == requestCode && resultCode != Activity.RESULT_OK;
        // other requests need a successful result carrying data
        boolean shouldFail = !(REQUEST_CODE_ALBUM == requestCode || resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null);
        // Trace: IMAGE with RESULT_OK and data goes to handleFileChooserResult. IMAGE with
        // RESULT_CANCELED makes shouldFail true, so the page gets null. ALBUM with RESULT_OK
        // passes even without data, because its paths travel as an extra. A code with no case
        // below returns without answering.
        if (!albumCanceled && !shouldFail) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE:
                case REQUEST_CODE_VIDEO: {
                    // Each handler is posted with runOnUiThread, so the callback is answered on
                    // the UI thread.
                    runOnUiThread(() -> handleFileChooserResult(resultCode, intent));
                    break;
                }
                case REQUEST_CODE_ALBUM: {
                    runOnUiThread(() -> handleAlbumResult(intent));
                    break;
                }
                case REQUEST_CODE_FILE: {
                    runOnUiThread(() -> handleFileResult(intent));
                    break;
                }
            }
            return;
        }
        // Failure path: the page gets null.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
    }

    private void handleAlbumResult(Intent intent) {
        String[] photoArray = intent.getStringArrayExtra("INTENT_KEY_PHOTO_ARRAY");
        // Takes the first path. A missing or empty array gives null.
        String selectedPath = photoArray != null ? photoArray.length < 1 ? null : photoArray[0] : null;
        // The selected path is handled on the UI thread.
        handleSelectedPath(selectedPath);
    }

    /**
     * Capture-screen selections share the path handling with fromCamera set to false.
     */
    private void handleSelectedPath(String selectedPath) {
        handleCapturedPath(selectedPath, false);
    }

    /**
     * Recorded video: the URI from getData is passed on unchanged, or null if there is none.
     */
    private void handleFileResult(Intent intent) {
        Uri fileUri = intent.getData();
        Uri[] uris = fileUri != null ? new Uri[]{fileUri} : null;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uris);
        }
    }

    private void handleFileChooserResult(int resultCode, Intent intent) {
        if (filePathCallback != null) {
            // parseResult turns the picker's result code and intent into a URI array, or null.
            Uri[] uris = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            filePathCallback.onReceiveValue(uris);
        }
    }

    /**
     * A null or empty path answers null. Otherwise the file becomes a URI through UriUtils, and a
     * null URI also answers null.
     */
    public void handleCapturedPath(@Nullable String selectedPath, boolean fromCamera) {
        if (!TextUtils.isEmpty(selectedPath)) {
            Uri fileUri = UriUtils.getUriForFile(this, new File(selectedPath));
            Uri[] uris = fileUri != null ? new Uri[]{fileUri} : null;
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(uris);
            }
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
    }

    private void onBackClick(Object o) throws Exception {
        goBackOrFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView once the screen is destroyed, then clears temporary files through
        // AndroidFileUtils.
        binding.webView.release();
        AndroidFileUtils.clearTempFiles(WebAuthActivity.this);
    }

}
