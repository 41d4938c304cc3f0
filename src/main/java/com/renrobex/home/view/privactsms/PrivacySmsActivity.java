/*
 * Runs a screen where an operator pairs a waybill number with a recipient mobile number for
 * privacy SMS sending. The input can come from live camera scanning, typing, voice dictation or a
 * separate scan screen. Each input is forwarded to the view model, which answers through subjects
 * that bindViewModel routes to the view-update methods here. scanType, localDataType and the view
 * model's current bitmap are state shared across these paths. A collected record may lead to a
 * photo capture and an upload through requestUploadConfig. The camera starts only once camera
 * permission is granted, is released in onPause and is started again in onResume.
 */
package com.renrobex.home.view.privactsms;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.RxJavaHelper;
import com.renrobex.base.RxNullable;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.db.utils.DataCollectionUtils;
import com.renrobex.base.dialog.SelectMobilePopupWindow;
import com.renrobex.base.entity.SendNoSettingEntity;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.entity.config.ExpressEntity;
import com.renrobex.base.request.entity.config.OssAuthEntity;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.request.entity.customer.CustomerEntity;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.upload.OssImageHelper;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.LogUtils;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.base.utils.SoundPoolUtil;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityPrivacySmsBinding;
import com.renrobex.home.dialog.ImagePreviewDialog;
import com.renrobex.home.dialog.SendNoSettingDialog;
import com.renrobex.home.utils.CustomerUtils;
import com.renrobex.home.viewmodel.privactsms.PrivacySmsViewModel;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.camera.widget.camera.CameraAreaView;
import com.pelvaren.common.bean.ImageData;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.helper.EditTextInputFilter;
import com.pelvaren.custom.keyboard.XbdKeyboardHelper;
import com.pelvaren.custom.keyboard.XbdKeyboardManager;
import com.pelvaren.custom.keyboard.listener.KeyboardListener;
import com.pelvaren.custom.keyboard.type.KeyboardType;
import com.pelvaren.custom.manager.KeyboardManager;
import com.pelvaren.custom.manager.PowerWakeManager;
import com.pelvaren.custom.manager.TextToSpeechManager;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.AppUtils;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.iflytek.SpeechRecognizerManager;
import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.callback.DetectorCallback;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 隐私面单发短信
 */
@Route(path = "/home/privacySms/main")
public class PrivacySmsActivity extends BaseActivity<ActivityPrivacySmsBinding, PrivacySmsViewModel> {

    /**
     * 相机
     */
    public ActivityResultLauncher<Intent> cameraLauncher;

    /**
     * 语音转文字管理
     */
    public SpeechRecognizerManager speechRecognizerManager;
    /**
     * Speaks mobile numbers, the blacklist suffix and scan-mode changes. It is created in
     * initView, so every speaking path depends on initView having run first.
     */
    public TextToSpeechManager ttsManager;
    /**
     * Built in initView with this activity and the application instance; this class does not read
     * it again.
     */
    public PowerWakeManager powerWakeManager;
    /**
     * Reports keyboard visibility and height to adjustForKeyboard, which moves layoutBottom by
     * translation. This is separate from the bottom padding that xbdKeyboardManager's listener
     * applies.
     */
    public KeyboardManager keyboardManager;

    /**
     * 键盘管理
     */
    @Nullable
    public XbdKeyboardManager xbdKeyboardManager;

    /**
     * 选择手机号的PopupWindow
     */
    public SelectMobilePopupWindow selectMobilePopup;

    /**
     * Local data type read from the launch intent, or 0 when the intent has none. It chooses the
     * send button label and is passed on to the view model, the stored-record query and the notify
     * screen.
     */
    public int localDataType;

    /**
     * Current scan mode. initView restores it from storage, switchScanType toggles it, and the
     * detector callback and every camera start read it.
     */
    public ScanType scanType;

    /**
     * Opens the send-number settings dialog. The callback passed to bindSettings reloads the
     * default send number, and the result then arrives through the send-number subject in
     * updateSendNoSetting.
     */
    private void showSendNoSettingDialog(Object obj) throws Exception {
        new SendNoSettingDialog(this, SendNoSettingDialog.SettingType.PRIVACY_SMS, getViewModel()).bindSettings(this::resetViewModelState);
    }

    private void resetViewModelState() {
        getViewModel().loadDefaultSendNo();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initData() {
        super.initData();
        localDataType = getIntent().getIntExtra("INTENT_KEY_LOCAL_DATA_TYPE", 0);
        getViewModel().setSourceType(localDataType);

        // The stored records for this user and source set the send button count, and keep it as they change.
        DataCollectionUtils.queryAll(StorageUtils.getUserIdString(), Enums.ImageSource.PRIVACY_SMS, localDataType, false)
                .onBackpressureLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(this::updateSubmitButton);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each throttled button accepts the first tap and ignores further taps for 800 ms, so a
        // double tap cannot open a screen twice or toggle the flash back. The mask click further
        // down is not throttled.
        RxView.clicks(binding.titleBar.backView).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(empty -> onCloseClick(empty));
        RxView.clicks(binding.titleBar.rightIcon).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::openCallSetting);
        RxView.clicks(binding.titleBar.rightSubIcon).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::toggleFlash);
        // RxBinding's textChanges emits the current text when subscribed and then on every change,
        // including text set by code.
        RxTextView.textChanges(binding.etWaybillNo).as(bindLifecycle()).subscribe(this::onOrderTextChanged);
        // The three edit listeners route confirmation from the waybill, mobile and send-number
        // fields to onInputConfirmed, submitIfValid and saveDraftIfNeeded. What each boolean flag
        // means is decided by the field widget.
        binding.etWaybillNo.setOnEditListener((s, z) -> onInputConfirmed(s, z));
        binding.etWaybillNo.setOnClearListener(this::clearMobileInput);
        RxTextView.textChanges(binding.etMobile).as(bindLifecycle()).subscribe(this::onMobileTextChanged);
        binding.etMobile.setOnEditListener((s, z) -> submitIfValid(s, z));
        binding.etSendNo.setOnEditListener((s, z) -> saveDraftIfNeeded(s, z));
        RxView.clicks(binding.ivScan).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::openScanner);
        RxView.clicks(binding.ivVoice).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::requestRecordAudio);
        RxView.clicks(binding.tvSearch).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onSearchClick);
        RxView.clicks(binding.layoutSendNoMode).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::showSendNoSettingDialogReset);
        RxView.clicks(binding.ivSendNoSetting).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::showSendNoSettingDialog);
        RxUtils.subscribeClicks(this, binding.layoutPrinter, this::openPrintSetting);
        RxView.clicks(binding.layoutTakePhoto).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(PrivacySmsActivity::onNoOpAction);
        RxView.clicks(binding.layoutPhoto).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::previewImage);
        RxView.clicks(binding.tvScanType).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onScanTypeClick);
        RxView.clicks(binding.ivDeletePhoto).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onClearPhotoClick);
        RxView.clicks(binding.btnSend).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::openNotify);
        RxView.clicks(binding.viewMask).as(bindLifecycle()).subscribe(this::onDismissMobileClick);

        // App events are consumed until destroy. They are subscribed on io and delivered on the
        // main thread so that onAppEvent can touch views. Errors go to onErrorIgnored.
        RxBus.getDefault().with(this).ofType(AppEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).bindLifecycle(bindLifecycleToDestroy()).subscribe(
                event -> onAppEvent(event),
                e -> onErrorIgnored(e)
        );

        // Subscribes the view model's subjects once all view listeners are in place.
        bindViewModel();
    }

    /**
     * Empty error consumer. Giving one means an error on the event stream ends quietly instead of
     * reaching RxJava's global error handler.
     */
    public static void onErrorIgnored(Throwable e) throws Exception {
    }

    /**
     * Empty consumer: taps on layoutTakePhoto are throttled and then dropped without any action.
     */
    public static void onNoOpAction(Object obj) throws Exception {
    }

    private void onCloseClick(Object o) throws Exception {
        clearAndFinish();
    }

    private void openCallSetting(Object o) throws Exception {
        // Request code 112 is 0x70 in hex. onActivityResult handles that case by reloading the
        // default send number and refreshing the printer views.
        XbdBundle xbdBundle = new XbdBundle().putInt("INTENT_KEY_SETTING_TYPE", 3);
        XbdRouter.build("/home/call/setting").with(xbdBundle).navigationForResult(this, 112);
    }

    private void onScanTypeClick(Object o) throws Exception {
        switchScanType();
    }

    private void onClearPhotoClick(Object o) throws Exception {
        clearPhotoPreview();
    }

    private void onDismissMobileClick(Object o) throws Exception {
        dismissMobilePopup();
    }

    /**
     * Every change is pushed to the view model, including text set from the waybill subject. The
     * search button shows only when the text is a valid account id and the field has focus. Any
     * other text hides it. The visibility checks skip redundant set calls.
     */
    private void onOrderTextChanged(CharSequence s) throws Exception {
        getViewModel().pushExpress(s.toString());
        if (RegexUtils.isValidAccountId(s.toString())) {
            if (binding.etWaybillNo.isFocused() && binding.tvSearch.getVisibility() != View.VISIBLE) {
                binding.tvSearch.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.tvSearch.getVisibility() != View.GONE) {
                binding.tvSearch.setVisibility(View.GONE);
            }
        }
    }

    private void onMobileTextChanged(CharSequence s) throws Exception {
        showMobileSuggestions(s.toString(), false);
    }

    /**
     * The trimmed text is validated again because the button may still be visible for text that
     * changed. A successful lookup reaches applyRecognizedText.
     */
    private void onSearchClick(Object empty) throws Exception {
        String str = AppHelper.getTrimmedText(binding.etWaybillNo);
        if (!RegexUtils.isValidAccountId(str)) {
            return;
        }
        getViewModel().queryPrivacyInfo(str, (success, waybillNo) -> applyRecognizedText(success, waybillNo));
    }

    /**
     * Fed by the view model's phone-number subject. Setting the field also fires
     * onMobileTextChanged and its suggestion lookup. A strict mobile is read aloud. The blacklist
     * suffix is appended for any matched blacklisted customer, even when the number itself was not
     * spoken, such as a masked one. Customer info is rebound every time, including with a null
     * customer.
     */
    private void onMobileChanged(String s) throws Exception {
        binding.etMobile.setText(s);

// TTS播报手机号
        if (RegexUtils.isStrictMobile(s)) {
            ttsManager.speak(s, null);
        }

// 查询客户信息并播报黑名单
        CustomerEntity customer = CustomerUtils.getCustomerByMobile(s);
        if (customer != null && customer.isBlacklist()) {
            ttsManager.speakAppend(",黑名单");
        }
        CustomerUtils.bindCustomerInfo(this, s, customer, binding.layoutCustomerInfo, true);
    }

    /**
     * Fed by the confirmed-phone subject. When the match-customer config is on, the number goes
     * through showMobileSuggestions with hasCustomer true, so a masked number can be resolved by
     * picking a customer. Otherwise the number is submitted at once with the waybill text and the
     * current bitmap.
     */
    private void onSubmitNumber(String s) throws Exception {
        if (ConfigUtils.isPrivateMobileMatchCustomer()) {
            showMobileSuggestions(s, true);
        } else {
            getViewModel().onScanResult(AppHelper.getTrimmedText(binding.etWaybillNo), s, getViewModel().currentBitmap());
        }
    }

    /**
     * Example: a draft local type with 3 records gives an enabled "预存草稿(3)". A null or empty list
     * counts as 0, which disables the button, e.g. "发送短信(0)" for the default type.
     */
    private void updateSubmitButton(List dataList) throws Exception {
        int count = dataList != null ? dataList.size() : 0;
        binding.btnSend.setEnabled(count > 0);

        String btnText;
        if (Enums.LocalDataType.DRAFT.getValue() == localDataType) {
            btnText = "预存草稿";
        } else if (Enums.LocalDataType.SCHEDULED.getValue() == localDataType) {
            btnText = "定时发送";
        } else {
            btnText = "发送短信";
        }
        binding.btnSend.setText(String.format("%s(%d)", btnText, count));
    }

    private void refreshSettingViews() {
        getViewModel().getPrinterDevice();
        getViewModel().updatePrinterStatus(binding.layoutPrinter, binding.ivPrinterStatus, binding.tvPrinterStatus);
    }

    /**
     * Applied to etMobile in initView. An empty source, as produced by a deletion, returns true at
     * once. Any other input returns checkOrderNumber's result, which also shows a toast when the
     * waybill is empty or malformed.
     */
    private boolean filterInput(EditText editText, CharSequence source, int start, int end) {
        if ("".contentEquals(source)) {
            return true;
        }
        return checkOrderNumber();
    }

    /**
     * The photo preview and the view model state are reset before navigating. The image source and
     * localDataType sent along match the ones initData uses for its record count.
     */
    private void openNotify(Object obj) throws Exception {
        clearPhotoPreview();

        XbdBundle xbdBundle = new XbdBundle()
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", Enums.UserRoleType.KDY)
                .putSerializable("INTENT_KEY_IMAGE_SOURCE", Enums.ImageSource.PRIVACY_SMS)
                .putInt("INTENT_KEY_LOCAL_DATA_TYPE", localDataType)
                .putSerializable("INTENT_KEY_BOOL_VALUE", Boolean.TRUE);
        XbdRouter.build("/home/notify/main")
                .with(xbdBundle)
                .navigation(this);
    }

    private void openPrintSetting(Object o) throws Exception {
        // Request code 0x200 is answered in onActivityResult by refreshViewsAfterCamera, which
        // reloads the printer device and status views.
        XbdRouter.build("/home/print/setting").navigationForResult(this, 0x200);
    }

    /**
     * 刷新客户信息展示
     */
    private void onAppEvent(AppEvent event) throws Exception {
        // Only flag 18 is handled. The mobile number is read again from the field so that the
        // customer panel matches what is shown now.
        if (event.getFlag() == 18) {
            String mobile = AppHelper.getTrimmedText(binding.etMobile);
// 根据手机号匹配客户
            CustomerEntity customer = CustomerUtils.getCustomerByMobile(mobile);
            CustomerUtils.bindCustomerInfo(this, mobile, customer, binding.layoutCustomerInfo, true);
        }
    }

    /**
     * Insets the scan area's bounds by a 10dp space on each side. Example: left 0, top 100, width
     * 300, height 200, space 20 gives Rect(20, 120, 280, 280), since right is 300+20-40 and bottom
     * is 200+120-40. It must run after layout, because width, height, left and top are 0 before
     * it.
     */
    private void initCameraRoi() {
        int space = (int) getResources().getDimension(R.dimen.m_dp_10);
        int viewWidth = binding.viewScanArea.getWidth();
        int viewHeight = binding.viewScanArea.getHeight();
        int roiTopX = binding.viewScanArea.getLeft() + space;
        int roiTopY = binding.viewScanArea.getTop() + space;
        int roiRightX = viewWidth + roiTopX - 2 * space;
        int roiBottomY = viewHeight + roiTopY - 2 * space;
        Rect rect = new Rect(roiTopX, roiTopY, roiRightX, roiBottomY);
        CameraAreaView.CameraAreaConfig cameraAreaConfig = new CameraAreaView.CameraAreaConfig();
        cameraAreaConfig.setShowBorder(true);
        cameraAreaConfig.setShowCorner(true);
        cameraAreaConfig.setBorderColor(16711680);
        cameraAreaConfig.setBorderWidth(2);
        cameraAreaConfig.setMaskAlpha(0.5f);
        cameraAreaConfig.setCornerLength((int) getResources().getDimension(R.dimen.m_dp_30));
        binding.cameraView.setCameraArea(rect, cameraAreaConfig);
        int innerHeight = (int) getResources().getDimension(R.dimen.m_dp_90);
        binding.cameraView.setPortraitRoiInnerAreaHeight(innerHeight);
        updateScanHint();
    }

    /**
     * Repeats initCameraRoi's computation exactly. initView schedules it with a second
     * runAfterLayout call, so the area, border config, inner height and hint are applied again
     * from the same layout values.
     */
    private void initCameraRoiLate() {
        int space = (int) getResources().getDimension(R.dimen.m_dp_10);
        int viewWidth = binding.viewScanArea.getWidth();
        int viewHeight = binding.viewScanArea.getHeight();
        int roiTopX = binding.viewScanArea.getLeft() + space;
        int roiTopY = binding.viewScanArea.getTop() + space;
        int roiRightX = viewWidth + roiTopX - 2 * space;
        int roiBottomY = viewHeight + roiTopY - 2 * space;
        Rect rect = new Rect(roiTopX, roiTopY, roiRightX, roiBottomY);
        CameraAreaView.CameraAreaConfig cameraAreaConfig = new CameraAreaView.CameraAreaConfig();
        cameraAreaConfig.setShowBorder(true);
        cameraAreaConfig.setShowCorner(true);
        cameraAreaConfig.setBorderColor(16711680);
        cameraAreaConfig.setBorderWidth(2);
        cameraAreaConfig.setMaskAlpha(0.5f);
        cameraAreaConfig.setCornerLength((int) getResources().getDimension(R.dimen.m_dp_30));
        binding.cameraView.setCameraArea(rect, cameraAreaConfig);
        int innerHeight = (int) getResources().getDimension(R.dimen.m_dp_90);
        binding.cameraView.setPortraitRoiInnerAreaHeight(innerHeight);
        updateScanHint();
    }

    /**
     * Upload starts only when the result is RESULT_OK, data is present, the photo path array is
     * non-empty and the record entity was returned under INTENT_KEY_DB_DATA, the key launchCamera
     * used. Anything else is ignored silently.
     */
    private void onCameraResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                LogUtils.logMessage("拍照返回", Enums.LogType.UPLOAD);
                String[] stringArray = data.getStringArrayExtra("INTENT_KEY_PHOTO_ARRAY");
                DataCollectionDbEntity entity = CompatUtils.getSerializableExtra(data, "INTENT_KEY_DB_DATA", DataCollectionDbEntity.class, null);
                if (stringArray != null && stringArray.length != 0 && entity != null) {
                    // The upload config request is started off the main thread; the entity and
                    // paths are captured in the lambda.
                    AppExecutors.getInstance().runOnBackground(() -> saveAndRequestUpload(entity, stringArray));
                }
            }
        }
    }

    /**
     * A visible search button is hidden after 200 ms rather than at once. When refreshImage is
     * true, the old bitmap is cleared before onWaybillInput, so a previous photo is not carried
     * over to the new waybill.
     */
    public void onInputConfirmed(String accountId, boolean refreshImage) {
        if (binding.tvSearch.getVisibility() != View.GONE) {
            binding.tvSearch.postDelayed(this::hideSearchButton, 200);
        }
        if (refreshImage) {
            getViewModel().clearBitmap();
            getViewModel().onWaybillInput(accountId);
        }
    }

    /**
     * Called for each record the view model collects; a null entity stops here. With auto-shoot
     * on, a bitmap held from scanning is uploaded directly (needImageScan true); otherwise the
     * camera is opened for this entity. scheduleDelay runs whether or not auto-shoot is on.
     */
    private void onDataCollected(RxNullable nullable) throws Exception {
        DataCollectionDbEntity entity = (DataCollectionDbEntity) nullable.get();
        if (entity == null) return;

        SoundPoolUtil.playResource(R.raw.voice_scan, false);

        if (ConfigUtils.isPrivateSendAutoShoot()) {
            boolean hasPhoto = getViewModel().hasBitmap();
            if (hasPhoto) {
                requestUploadConfig(entity, true, null);
            } else {
                requestCameraForEntity(entity);
            }
        }
        getViewModel().scheduleDelay();
    }

    /**
     * Applies a new send-number setting. The pickup code is refreshed first when a record exists.
     * INCREASE shows the editable number. The two last-four modes show the mode name instead. For
     * both, the shelf number shows only when it is non-empty. NO_SEND_NO hides both and reuses the
     * shelf view for a fixed label aligned to the start.
     */
    private void updateSendNoSetting(RxNullable nullable) throws Exception {
        SendNoSettingEntity sendNoSettingEntity = (SendNoSettingEntity) nullable.get();
        if (sendNoSettingEntity == null) return;

        if (getViewModel().hasRecord()) {
            getViewModel().refreshPickupCode();
        }
        binding.tvSendNoType.setText(sendNoSettingEntity.getMode().getDisplayMame());
        String shelfNum = sendNoSettingEntity.getTwoLevelShelfNo();
        binding.tvShelfNo.setText(shelfNum);

        switch (sendNoSettingEntity.getMode()) {
            case INCREASE:
                binding.etSendNo.setVisibility(View.VISIBLE);
                binding.tvSendNoMode.setVisibility(View.GONE);
                binding.tvShelfNo.setVisibility(TextUtils.isEmpty(shelfNum) ? View.GONE : View.VISIBLE);
                binding.tvShelfNo.setGravity(Gravity.CENTER);
                binding.etSendNo.setText(sendNoSettingEntity.getNumber());
                break;
            case MOBILE_LAST_FOUR:
            case WAYBILL_LAST_FOUR:
                binding.etSendNo.setVisibility(View.GONE);
                binding.tvSendNoMode.setVisibility(View.VISIBLE);
                binding.tvShelfNo.setVisibility(TextUtils.isEmpty(shelfNum) ? View.GONE : View.VISIBLE);
                binding.tvShelfNo.setGravity(Gravity.CENTER);
                binding.tvSendNoMode.setText(sendNoSettingEntity.getMode().getDisplayMame());
                break;
            case NO_SEND_NO:
                binding.etSendNo.setVisibility(View.GONE);
                binding.tvSendNoMode.setVisibility(View.GONE);
                binding.tvShelfNo.setVisibility(View.VISIBLE);
                binding.tvShelfNo.setText("无货号");
                binding.tvShelfNo.setGravity(Gravity.START);
                break;
        }
    }

    private void updateExpressBackground(ExpressEntity expressEntity) throws Exception {
        binding.ivExpress.setBackgroundResource(expressEntity.getIconResId());
    }

    /**
     * A negative delay is ignored. 0 pauses scanning, and any positive value becomes the camera's
     * retry delay. Example: 1500 calls setDelay(1500).
     */
    private void updateScanDelay(Long delay) throws Exception {
        if (delay < 0) return;
        if (delay == 0L) {
            binding.cameraView.pauseScan();
        } else {
            binding.cameraView.setDelay(delay);
        }
    }

    /**
     * The offset is layoutBottom's height minus the send button's top. Example: height 400 and top
     * 300 give an offset of 100; with a 600 keyboard, translationY becomes 100-600 = -500. A
     * hidden keyboard resets it to 0.
     */
    private void adjustForKeyboard(boolean isVisible, int keyboardHeight) {
        int bottom = binding.layoutBottom.getHeight();
        int top = binding.btnSend.getTop();
        float offset = bottom - top;
        float targetY = isVisible ? offset - keyboardHeight : 0f;
        binding.layoutBottom.setTranslationY(targetY);
    }

    /**
     * Resets all view model state and hides the photo preview. Resource id 0 clears the
     * ImageView's drawable.
     */
    public final void clearPhotoPreview() {
        getViewModel().resetAll();
        binding.layoutPhoto.setVisibility(View.GONE);
        binding.ivPhoto.setImageResource(0);
    }

    /**
     * Shared by the back arrow and the system back handler, so both clear state before finishing.
     */
    public final void clearAndFinish() {
        clearPhotoPreview();
        finish();
    }

    private void refreshViewsAfterCamera() {
        getViewModel().getPrinterDevice();
        getViewModel().updatePrinterStatus(binding.layoutPrinter, binding.ivPrinterStatus, binding.tvPrinterStatus);
    }

    /**
     * Asks the view model for an upload config for the record's phone and waybill. On success with
     * config data, the photo goes up either from the current bitmap (needImageScan) or from the
     * given paths; the preview is shown and the image is attached to the record. Every branch
     * clears the bitmap. A no-picture failure offers a dialog to buy more, and any other failure
     * shows the server message.
     */
    public final void requestUploadConfig(@NonNull DataCollectionDbEntity entity, boolean needImageScan, @Nullable List<String> paths) {
        LogUtils.logMessage("获取配置上传", Enums.LogType.UPLOAD);
        getViewModel().uploadConfig(entity.getPhoneNo(), entity.getWaybillNo(), (success, result) -> {
            if (success) {
                if (result.getData() != null) {
                    OssAuthEntity ossAuthEntity = result.getData().getConfig();
                    if (ossAuthEntity != null) {
                        // Local path built from the config's name under "uploading"; it is used
                        // only for the preview's ImageData together with the remote URL.
                        String pathString = AndroidFileUtils.getFilePath(this, "uploading", ossAuthEntity.getName(), false);
                        if (needImageScan) {
                            // The bitmap is read here, before clearBitmap below. Clearing first
                            // would upload no image.
                            OssImageHelper.uploadBitmapFromDb(this, getViewModel().currentBitmap(), Enums.ImageSource.PRIVACY_SMS, entity, ossAuthEntity);
                        } else {
                            OssImageHelper.uploadDbImage(this, Enums.ImageSource.PRIVACY_SMS, paths, entity, ossAuthEntity);
                        }
                        OssImageHelper.showImageInActivity(this, binding.layoutPhoto, binding.ivPhoto, new ImageData(pathString, ossAuthEntity.getUrl()));
                        getViewModel().clearBitmap();
                        DataCollectionUtils.attachImage(entity, ossAuthEntity);
                    } else {
                        getViewModel().clearBitmap();
                    }
                } else {
                    getViewModel().clearBitmap();
                }
            } else {
                // When the failure is a no-picture result, confirming the dialog opens the photo
                // storage screen with request code 0x78.
                if (result.isNoPicture()) {
                    getViewModel().clearBitmap();
                    DialogUtils.showContentDialog(
                            this,
                            "拍照次数已用完，请充值套餐后再继续使用。",
                            "取消",
                            "购买套餐",
                            DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                            new DialogUtils.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    XbdRouter.build("/home/photo/storage").navigationForResult(PrivacySmsActivity.this, 0x78);
                                }
                            },
                            null);
                } else {
                    getViewModel().clearBitmap();
                    ToasterHelper.showInfoToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Runs on a background thread from the scan-screen result. The express is pushed before the
     * bitmap input, the same order used for typed text.
     */
    private void processBarcodeAsync(String accountId) {
        getViewModel().pushExpress(accountId);
        getViewModel().onBitmapInput(accountId, OssImageHelper.loadScanBitmap(this));
    }

    /**
     * Mode 1 shows the live camera and the take-photo button. Mode 2 hides the camera, photo and
     * take-photo views. Any other value leaves the views as they are.
     */
    public final void updateModeViews(int mode) {
        if (mode == 1) {
            binding.layoutCamera.setVisibility(View.VISIBLE);
            binding.layoutPhoto.setVisibility(View.GONE);
            binding.layoutTakePhoto.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            binding.layoutCamera.setVisibility(View.GONE);
            binding.layoutPhoto.setVisibility(View.GONE);
            binding.layoutTakePhoto.setVisibility(View.GONE);
        }
    }

    private void previewImage(Object obj) throws Exception {
        // The image data is stored as a tag on layoutPhoto when a preview is shown. Null means no
        // image was shown, so the tap does nothing.
        ImageData imageData = (ImageData) CommonHelper.getImageTag(binding.layoutPhoto);
        if (imageData == null) {
            return;
        }
        new ImagePreviewDialog(this).loadImage(imageData);
    }

    /**
     * Clears the current preview, then opens the scan screen in mode 1. onActivityResult handles
     * its barcode under request code 0x500.
     */
    private void openScanner(Object empty) throws Exception {
        clearPhotoPreview();

        XbdBundle xbdBundle = new XbdBundle().putInt("INTENT_KEY_SCAN_MODE", 1);
        XbdRouter.build("/home/common/scan").with(xbdBundle).navigationForResult(this, 0x500);
    }

    private void requestRecordAudio(Object obj) throws Exception {
        // Voice input is allowed only after a valid waybill is entered; checkOrderNumber shows the
        // reason otherwise. The recognizer starts only once RECORD_AUDIO is granted.
        if (!checkOrderNumber()) return;
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, () -> startRecognizer());
    }

    /**
     * Recognizer callback. Only a non-empty strict mobile stops listening and is submitted with
     * the waybill and the current bitmap. Other text is ignored and listening is left running.
     */
    public void handleRecognizedText(String text) {
        if (!TextUtils.isEmpty(text) && RegexUtils.isStrictMobile(text)) {
            speechRecognizerManager.stopListening();
            getViewModel().onScanResult(AppHelper.getTrimmedText(binding.etWaybillNo), text, getViewModel().currentBitmap());
        }
    }

    private void applyRecognizedText(boolean success, String waybillNo) {
        // Callback of queryPrivacyInfo: the second value is passed to setPrivacyPhone only when
        // the lookup succeeded and the value is non-empty.
        if (success && !TextUtils.isEmpty(waybillNo)) {
            getViewModel().setPrivacyPhone(waybillNo);
        }
    }

    /**
     * Same dialog as showSendNoSettingDialog, opened from the send-number mode row. Its callback
     * also reloads the default send number.
     */
    private void showSendNoSettingDialogReset(Object obj) throws Exception {
        new SendNoSettingDialog(this, SendNoSettingDialog.SettingType.PRIVACY_SMS, getViewModel()).bindSettings(this::resetViewModelStateAlt);
    }

    private void resetViewModelStateAlt() {
        getViewModel().loadDefaultSendNo();
    }

    private void startScanCamera() {
        binding.cameraView.start(scanType);
    }

    public void startRecognizer() {
        speechRecognizerManager.startListening();
    }

    private void clearMobileInput() {
        binding.etMobile.setText(null);
    }

    /**
     * Flips the camera flash based on its current state and swaps the title sub-icon to match.
     */
    private void toggleFlash(Object empty) throws Exception {
        if (binding.cameraView.isFlashOn()) {
            binding.cameraView.setFlashMode(false);
            binding.titleBar.rightSubIcon.setImageResource(R.drawable.icon_flash_light_on);
        } else {
            binding.cameraView.setFlashMode(true);
            binding.titleBar.rightSubIcon.setImageResource(R.drawable.icon_flash_light_off);
        }
    }

    /**
     * Opens the capture screen for a single photo. The entity is put on the intent so that
     * onCameraResult can read it back from the same key together with the photo paths.
     */
    public void launchCamera(DataCollectionDbEntity entity) {
        LogUtils.logMessage("跳转相机", Enums.LogType.UPLOAD);
        Intent intent = MainService.createCapturePreviewIntent(this);
        intent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        intent.putExtra("INTENT_KEY_DB_DATA", entity);
        cameraLauncher.launch(intent);
    }

    /**
     * Runs on a background thread. The photo paths are uploaded as files, not from the scan
     * bitmap.
     */
    private void saveAndRequestUpload(DataCollectionDbEntity entity, String[] photos) {
        requestUploadConfig(entity, false, Arrays.asList(photos));
    }

    /**
     * BARCODE mode hides the default inner overlay, selects the scan-type toggle and asks for the
     * waybill barcode. The dual mode asks for the mobile number near the red line.
     */
    public final void updateScanHint() {
        binding.cameraView.setHasPromptDefaultOverlayInner(ScanType.BARCODE != scanType);
        binding.tvScanType.setSelected(ScanType.BARCODE == scanType);
        binding.tvScanHint.setText(ScanType.BARCODE == scanType ? "请扫描单号" : "请将手机号靠近红线");
    }

    /**
     * Toggles between BARCODE and BARCODE_AND_MOBILE_OR_PRIVACY; lastScanType is always BARCODE.
     * Example: from BARCODE the target is dual; if the camera accepts, the dual prompt is spoken
     * and single mode is stored as false. From dual the target is BARCODE and true is stored. If
     * the camera refuses, scanType stays and only the photo preview is hidden.
     */
    public final void switchScanType() {
        binding.layoutPhoto.setVisibility(View.GONE);
        binding.ivPhoto.setImageResource(0);

        ScanType lastScanType = ScanType.BARCODE;
        ScanType currentScanType = ScanType.BARCODE == scanType ? ScanType.BARCODE_AND_MOBILE_OR_PRIVACY : lastScanType;
        boolean changeTypeResult = binding.cameraView.switchScanType(currentScanType);

        if (changeTypeResult) {
            scanType = currentScanType;
            updateScanHint();
            if (lastScanType == scanType) {
                ttsManager.speak("切换单扫，请将运单号条码放在扫描框内");
            } else if (ScanType.BARCODE_AND_MOBILE_OR_PRIVACY == scanType) {
                ttsManager.speak("切换双扫，请将手机号放在扫描框内");
            }
            StorageUtils.setPrivacySmsInSingle(lastScanType == scanType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the scan cache and drops the keyboard manager reference once the activity is
        // destroyed.
        OssImageHelper.clearScanCache(this);
        xbdKeyboardManager = null;
    }

    /**
     * Returns true only for non-empty text that is a valid account id. Each failing case shows its
     * own toast, so callers only need to return.
     */
    public final boolean checkOrderNumber() {
        String number = AppHelper.getTrimmedText(binding.etWaybillNo);
        if (TextUtils.isEmpty(number)) {
            ToasterHelper.showInfoToast("请先输入单号");
            return false;
        }
        if (!RegexUtils.isValidAccountId(number)) {
            ToasterHelper.showInfoToast("运单号格式不正确");
            return false;
        }
        return true;
    }

    /**
     * With hasCustomer and a masked number, matching customers open a popup; when none match, the
     * masked value is submitted as is. Otherwise, 4 to 10 characters without '*' (e.g. "1381")
     * search by partial number and show the popup or dismiss it. Anything else, such as an
     * 11-digit number or 3 characters, only dismisses the popup. Empty text does nothing.
     */
    public final void showMobileSuggestions(String value, boolean hasCustomer) {
        if (TextUtils.isEmpty(value)) return;

        if (hasCustomer && RegexUtils.isMaskedMobile(value)) {
            List<CustomerEntity> customers = CustomerUtils.queryCustomers(value, true);
            if (!customers.isEmpty()) {
                // The popup is created lazily once and reused for every later suggestion.
                if (selectMobilePopup == null) {
                    selectMobilePopup = new SelectMobilePopupWindow(this);
                }
                selectMobilePopup.showForAnchor(binding.etMobile, customers, new SelectMobilePopupWindow.OnSelectMobileListener() {
                    @Override
                    public void onMobileSelected(String s) {
                        CommonHelper.toggleKeyboard(binding.etMobile, false);
                        // Picking a customer hides the keyboard and submits that customer's number
                        // with the current waybill and bitmap.
                        getViewModel().onScanResult(AppHelper.getTrimmedText(binding.etWaybillNo), s, getViewModel().currentBitmap());
                    }

                    @Override
                    public void onDeleteRequested(int id, SelectMobilePopupWindow.OnDeleteCallback onDeleteCallback) {
                        // The row is removed from the popup only after the remote delete succeeds.
                        // A failure leaves the list unchanged.
                        getViewModel().deleteRemote(id, (success, data) -> {
                            if (success) {
                                onDeleteCallback.onDelete();
                            }
                        });
                    }
                });
                // The mask is shown with the popup; tapping it calls dismissMobilePopup.
                binding.viewMask.setVisibility(View.VISIBLE);
            } else {
                dismissMobilePopup();
                getViewModel().onScanResult(AppHelper.getTrimmedText(binding.etWaybillNo), value, getViewModel().currentBitmap());
            }
        } else if (value.length() > 3 && value.length() < 11 && !value.contains("*")) {
            List<CustomerEntity> customers = CustomerUtils.queryCustomers(value, false);
            if (!customers.isEmpty()) {
                if (selectMobilePopup == null) {
                    selectMobilePopup = new SelectMobilePopupWindow(this);
                }
                selectMobilePopup.showForAnchor(binding.etMobile, customers, new SelectMobilePopupWindow.OnSelectMobileListener() {
                    @Override
                    public void onMobileSelected(String s) {
                        CommonHelper.toggleKeyboard(binding.etMobile, false);
                        getViewModel().onScanResult(AppHelper.getTrimmedText(binding.etWaybillNo), s, getViewModel().currentBitmap());
                    }

                    @Override
                    public void onDeleteRequested(int id, SelectMobilePopupWindow.OnDeleteCallback onDeleteCallback) {
                        getViewModel().deleteRemote(id, (success, data) -> {
                            if (success) {
                                onDeleteCallback.onDelete();
                            }
                        });
                    }
                });
                binding.viewMask.setVisibility(View.VISIBLE);
            } else {
                dismissMobilePopup();
            }
        } else {
            dismissMobilePopup();
        }
    }

    /**
     * The mask is hidden even when no popup exists or it is already closed.
     */
    public final void dismissMobilePopup() {
        if (selectMobilePopup != null && selectMobilePopup.isShowing()) {
            selectMobilePopup.dismiss();
        }
        binding.viewMask.setVisibility(View.GONE);
    }

    private void hideSearchButton() {
        binding.tvSearch.setVisibility(View.GONE);
    }

    /**
     * Mobile-field confirmation. When the flag is set and the value is a full or masked mobile,
     * the submit uses the trimmed field texts, not the value passed in.
     */
    public void submitIfValid(String accountId, boolean wayBillCheck) {
        if (wayBillCheck && RegexUtils.isMobileOrMasked(accountId)) {
            getViewModel().onScanResult(AppHelper.getTrimmedText(binding.etWaybillNo), AppHelper.getTrimmedText(binding.etMobile), getViewModel().currentBitmap());
        }
    }

    /**
     * Send-number field confirmation: the value reaches the view model only when the flag is true.
     */
    public void saveDraftIfNeeded(String accountId, boolean mobileBptCheck) {
        if (mobileBptCheck) {
            getViewModel().updateSendNo(accountId);
        }
    }

    public void requestCameraForEntity(@NonNull DataCollectionDbEntity entity) {
        // The camera opens only after CAMERA is granted; the entity is captured for launchCamera.
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, () -> launchCamera(entity));
    }

    @Override
    public void initView() {
        super.initView();
        // The status bar is white with light font and the layout is not fitted to system windows.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false).statusBarColor(R.color.white).init();
        binding.titleBar.titleView.setText("隐私面单发短信");
        binding.titleBar.rightIcon.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.titleBar.rightIcon.getLayoutParams();
        lp.width = (int) getResources().getDimension(R.dimen.m_dp_18);
        lp.height = (int) getResources().getDimension(R.dimen.m_dp_18);
        binding.titleBar.rightIcon.setLayoutParams(lp);
        binding.titleBar.rightIcon.setImageResource(R.drawable.icon_setting_white);
        binding.titleBar.rightSubIcon.setVisibility(View.VISIBLE);
        binding.titleBar.rightSubIcon.setImageResource(R.drawable.icon_flash_light_on);

// 键盘管理
        xbdKeyboardManager = XbdKeyboardHelper.create(this, getLifecycle());
        xbdKeyboardManager.register(binding.etWaybillNo, KeyboardType.OTHER);
        xbdKeyboardManager.register(binding.etMobile, KeyboardType.NUMERIC);
        xbdKeyboardManager.register(binding.etSendNo, KeyboardType.OTHER);
        xbdKeyboardManager.setKeyboardListener(new KeyboardListener() {

            @Override
            public void onKeyboardHide() {
                binding.layoutBottom.setPadding(
                        binding.layoutBottom.getPaddingLeft(),
                        binding.layoutBottom.getPaddingTop(),
                        binding.layoutBottom.getPaddingRight(),
                        0);
            }

            @Override
            public void onKeyboardShow(int boardHeight) {
                binding.layoutBottom.setPadding(
                        binding.layoutBottom.getPaddingLeft(),
                        binding.layoutBottom.getPaddingTop(),
                        binding.layoutBottom.getPaddingRight(),
                        boardHeight);
            }
        });
        xbdKeyboardManager.attach();

// 语音朗读与听写
        ttsManager = new TextToSpeechManager(BaseApplication.getInstance(), this);
        // Recognized text is passed to handleRecognizedText, which ignores anything that is not a
        // strict mobile.
        speechRecognizerManager = new SpeechRecognizerManager(this, s -> handleRecognizedText(s));
// 唤醒屏幕
        powerWakeManager = new PowerWakeManager(BaseApplication.getInstance(), this);

// 键盘状态
        keyboardManager = new KeyboardManager(this, this, (keyboardVisible, keyboardHeight) -> adjustForKeyboard(keyboardVisible, keyboardHeight));
// 相机识别监听
        binding.cameraView.setDetectorCallback(new DetectorCallback() {

            @Override
            public void onDetectorResult(@NonNull DetectorResultEntity entity) {
                // In BARCODE mode, a valid account id is sent with the frame bitmap; anything else
                // schedules a retry delay. In dual mode, the mobile is preferred, then the privacy
                // number, and the barcode is passed as detected. When both are empty, a delay is
                // scheduled instead.
                if (ScanType.BARCODE == scanType) {
                    if (RegexUtils.isValidAccountId(entity.getBarcode())) {
                        getViewModel().onBitmapInput(entity.getBarcode(), OssImageHelper.detectorResultToBitmap(entity));
                    } else {
                        getViewModel().scheduleDelay();
                    }
                } else {
                    String mobile = !TextUtils.isEmpty(entity.getMobile()) ? entity.getMobile() :
                            TextUtils.isEmpty(entity.getPrivacy()) ? null : entity.getPrivacy();
                    if (mobile != null) {
                        getViewModel().onPhoneBitmapInput(entity.getBarcode(), mobile, OssImageHelper.detectorResultToBitmap(entity));
                    } else {
                        getViewModel().scheduleDelay();
                    }
                }
            }

            @Override
            public void onDetectorStatus(boolean success, String msg) {
                if (!success) {
                    // Only detector initialization failure is reported; successful status messages
                    // are ignored.
                    ToasterHelper.showErrorToast("初始化失败");
                }
            }
        });
        // scanType must be set before the permission request, because the grant callback starts
        // the camera with it.
        scanType = StorageUtils.isPrivacySmsInSingle() ? ScanType.BARCODE : ScanType.BARCODE_AND_MOBILE_OR_PRIVACY;
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, () -> startScanCamera());

        // Both region setups wait for layout so that viewScanArea has real size and position.
        UiUtils.runAfterLayout(binding.viewScanArea, this::initCameraRoi);
        UiUtils.runAfterLayout(binding.viewScanArea, this::initCameraRoiLate);

        // Registered in initView so the launcher exists before the activity is started, as
        // AndroidX requires for registerForActivityResult.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCameraResult(result));

        EditTextInputFilter.apply(binding.etMobile, 1, (editText, source, start, end) -> filterInput(editText, source, start, end));
        getViewModel().getPrinterDevice();
        getViewModel().updatePrinterStatus(binding.layoutPrinter, binding.ivPrinterStatus, binding.tvPrinterStatus);
        CommonHelper.setupView(binding.layoutTips);
    }

    @SuppressLint("SetTextI18n")
    public final void bindViewModel() {
        // Each subject is switched from io to the main thread without errors and lives with the
        // lifecycle. The waybill subject writes straight into the field, which in turn triggers
        // onOrderTextChanged.
        getViewModel().getSendNoSettingSubject().compose(RxJavaHelper::ioToMainNoError).as(bindLifecycle()).subscribe(this::updateSendNoSetting);
        getViewModel().getRetryDelaySubject().compose(RxJavaHelper::ioToMainNoError).as(bindLifecycle()).subscribe(this::updateScanDelay);
        getViewModel().getExpressSubject().compose(RxJavaHelper::ioToMainNoError).as(bindLifecycle()).subscribe(this::updateExpressBackground);
        getViewModel().getWaybillNoSubject().compose(RxJavaHelper::ioToMainNoError).as(bindLifecycle()).subscribe(binding.etWaybillNo::setText);
        getViewModel().getPhoneNoSubject().compose(RxJavaHelper::ioToMainNoError).as(bindLifecycle()).subscribe(this::onMobileChanged);
        getViewModel().getConfirmedPhoneSubject().compose(RxJavaHelper::ioToMainNoError).as(bindLifecycle()).subscribe(this::onSubmitNumber);
        getViewModel().getDataCollectionSubject().compose(RxJavaHelper::ioToMainNoError).as(bindLifecycle()).subscribe(this::onDataCollected);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. 0x70 comes from openCallSetting (112), 0x200
        // from openPrintSetting and 0x500 from openScanner.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0x70:
                    getViewModel().loadDefaultSendNo();
                    runOnUiThread(this::refreshSettingViews);
                    break;
                case 0x200:
                    runOnUiThread(this::refreshViewsAfterCamera);
                    break;
                case 0x500:
                    if (data != null) {
                        String barcode = data.getStringExtra("INTENT_KEY_BARCODE");
                        if (!TextUtils.isEmpty(barcode)) {
                            // An invalid barcode shows an error and an empty one is ignored. A
                            // valid one fills the field, and the bitmap is loaded on a background
                            // thread.
                            if (RegexUtils.isValidAccountId(barcode)) {
                                binding.etWaybillNo.setText(barcode);
                                AppExecutors.getInstance().runOnBackground(() -> processBarcodeAsync(barcode));
                            } else {
                                ToasterHelper.showErrorToast("请扫描正确的运单号");
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_sms;
    }

    @Override
    public void handleBackPressed(OnBackPressedCallback onBackPressedCallback) {
        clearAndFinish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released whenever the screen leaves the foreground and restarted in
        // onResume.
        binding.cameraView.releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restart only with the permission already granted. The first start after a grant happens
        // through the request in initView.
        if (AppUtils.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
            binding.cameraView.start(scanType);
        }
    }
}
