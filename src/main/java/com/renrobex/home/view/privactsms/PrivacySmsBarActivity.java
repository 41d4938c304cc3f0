/*
 * Runs the screen that collects waybill numbers and sender mobile numbers for privacy-waybill SMS
 * sending, backed by PrivacySmsViewModel. A waybill arrives from the hardware scanner through
 * BarManager, from the camera scan page, or by typing. The sender number comes from typing, speech
 * recognition, a privacy lookup, or a customer picked from a popup matched against a masked or
 * partial number, and each of these paths ends in the view model's onScanResult with the current
 * waybill text and bitmap. The view model answers through subjects that bindViewModel wires to
 * view updates, and a collected record can trigger automatic photo capture followed by
 * fetchUploadConfig. A local-database query keeps the send button's count current, and the
 * captured bitmap held by the view model is shared state that several paths clear.
 */
package com.renrobex.home.view.privactsms;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.RxJavaHelper;
import com.renrobex.base.RxNullable;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.bar.BarManager;
import com.renrobex.base.bar.bean.BarcodeResult;
import com.renrobex.base.bgunutils.original.view.GunAreaView;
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
import com.renrobex.base.utils.SoundPoolUtil;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityPrivacySmsBarBinding;
import com.renrobex.home.dialog.ImagePreviewDialog;
import com.renrobex.home.dialog.SendNoSettingDialog;
import com.renrobex.home.utils.CustomerUtils;
import com.renrobex.home.viewmodel.privactsms.PrivacySmsViewModel;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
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
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.iflytek.SpeechRecognizerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The router path lets other screens open this activity; the binding and view model types reach
 * BaseActivity through the generic parameters.
 */
@Route(path = "/home/privacySms/barMain")
public class PrivacySmsBarActivity extends BaseActivity<ActivityPrivacySmsBarBinding, PrivacySmsViewModel> {

    public KeyboardManager keyboardManager;
    public TextToSpeechManager ttsManager;                 // 文字转语音管理工具
    public SpeechRecognizerManager speechRecognizerManager;// 语音识别管理工具
    public PowerWakeManager powerWakeManager;
    public BarManager barManager;                          // 扫码管理

    /**
     * Registered in initView with StartActivityForResult; openCamera launches the capture screen
     * through it, and the outcome arrives in onPhotoResult rather than onActivityResult.
     */
    public ActivityResultLauncher<Intent> photoLauncher;

    /**
     * Created on the first customer match in showCustomerPopup and reused for later matches; it
     * stays null until then, which is why hideMobilePopup checks for null first.
     */
    public SelectMobilePopupWindow mobilePopupWindow;

    /**
     * Read once in initData and passed on to the view model, the local query and the notify page,
     * so all three work on the same data set.
     */
    public int localDataType;                              // 本地数据类型

    /**
     * 查询本地数据
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void initData() {
        // Called before any local state is set, so the base class finishes its own data setup
        // first.
        super.initData();

        // Falls back to 0 when the launching intent carries no type.
        localDataType = getIntent().getIntExtra("INTENT_KEY_LOCAL_DATA_TYPE", 0);

        // The view model must know the type before any scan result is recorded, so it is set
        // before the query and before any input can arrive.
        getViewModel().setSourceType(localDataType);

        // Queries the local records for the current user, the PRIVACY_SMS source and this type on
        // the io scheduler. onBackpressureLatest keeps only the newest list when updates arrive
        // faster than the main thread handles them. Each emitted list resets the send button's
        // count, so the label follows the database rather than a counter kept in this class.
        DataCollectionUtils.queryAll(StorageUtils.getUserIdString(), Enums.ImageSource.PRIVACY_SMS, localDataType, false)
                .onBackpressureLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(data -> updateSendButton(data));
    }

    @Override
    public void initListener() {
        super.initListener();

        // throttleFirst passes the first tap and drops any further taps within the next 800 ms;
        // for example, a double tap 300 ms apart runs onExitClick once. The same window guards
        // every button below except the popup mask.
        RxView.clicks(binding.titleBar.backView).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(o -> onExitClick(o));

        RxView.clicks(binding.titleBar.rightIcon).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(o -> onSettingClick(o));

        // RxTextView emits the current text on subscribe and then on every edit, including text
        // set from code such as setWaybillText and the scan result, so express detection runs for
        // every waybill source.
        RxTextView.textChanges(binding.waybillEdit).as(bindLifecycle()).subscribe(text -> onWaybillTextChanged(text));
        // Fires when editing ends; confirmed separates an accepted entry from a plain loss of
        // focus and decides whether the waybill is submitted.
        binding.waybillEdit.setOnEditListener((text, confirmed) -> onWaybillEdit(text, confirmed));
        // Clearing the waybill also clears the sender mobile, so a number never stays paired with
        // a waybill that is gone.
        binding.waybillEdit.setOnClearListener(() -> clearMobileInput());

        // Each change of the mobile text runs customer matching with mask set to false, including
        // text written by onSenderNoChanged.
        RxTextView.textChanges(binding.mobileEdit).as(bindLifecycle()).subscribe(text -> onMobileTextChanged(text));
        binding.mobileEdit.setOnEditListener((text, confirmed) -> onMobileEdit(text, confirmed));

        binding.sendNoEdit.setOnEditListener((text, confirmed) -> onSendNoEdit(text, confirmed));

        RxView.clicks(binding.scanButton).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(o -> onScanClick(o));

        RxView.clicks(binding.voiceButton).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(o -> onRecordClick(o));

        RxView.clicks(binding.queryButton).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(o -> onQueryClick(o));

        RxView.clicks(binding.sendNoSettingLayout).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(o -> onSendNoSettingClick(o));

        // The hint view consumes its taps without doing anything.
        RxView.clicks(binding.photoHint).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(o -> ignoreClick(o));

        RxView.clicks(binding.photoPreview).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(o -> onImagePreviewClick(o));

        RxView.clicks(binding.resetButton).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(o -> onResetClick(o));

        RxView.clicks(binding.sendSmsButton).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(o -> onNotifyClick(o));

        // The mask is shown only while the customer popup is open; any tap on it closes the popup,
        // so it is not throttled.
        RxView.clicks(binding.popupMask).as(bindLifecycle()).subscribe(o -> onHideClick(o));

        // App-wide events are observed on the main thread; the error consumer makes a failing
        // stream end quietly instead of reaching RxJava's default error handler.
        RxBus.getDefault().with(this).ofType(AppEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(bindLifecycleToDestroy())
                .subscribe(event -> onAppEvent(event), e -> ignoreError(e));

        // Runs after the view listeners are set so that values pushed by the view model land on
        // views that already react to changes.
        bindViewModel();
    }

    /**
     * 观察ViewModel
     */
    @SuppressLint("SetTextI18n")
    public final void bindViewModel() {
        // 发货无单寄件设置
        getViewModel().getSendNoSettingSubject().compose(RxJavaHelper::ioToMainSafe).as(bindLifecycle())
                .subscribe(sendNo -> showSendNoSetting(sendNo));

        // Subscribed so the retry-delay stream has an observer; the emitted time is not used here.
        getViewModel().getRetryDelaySubject().compose(RxJavaHelper::ioToMainSafe).as(bindLifecycle())
                .subscribe(longTime -> onLongConsumed(longTime));

        // 识别快递公司
        getViewModel().getExpressSubject().compose(RxJavaHelper::ioToMainSafe).as(bindLifecycle())
                .subscribe(express -> updateExpressBackground(express));

        // 显示单号
        getViewModel().getWaybillNoSubject().compose(RxJavaHelper::ioToMainSafe).as(bindLifecycle())
                .subscribe(waybillNo -> setWaybillText(waybillNo));

        // 显示寄件人手机号
        getViewModel().getPhoneNoSubject().compose(RxJavaHelper::ioToMainSafe).as(bindLifecycle())
                .subscribe(senderNo -> onSenderNoChanged(senderNo));

        // 手机号查询
        getViewModel().getConfirmedPhoneSubject().compose(RxJavaHelper::ioToMainSafe).as(bindLifecycle())
                .subscribe(mobile -> onMobileInput(mobile));

        // 数据采集扫描结果
        getViewModel().getDataCollectionSubject().compose(RxJavaHelper::ioToMainSafe).as(bindLifecycle())
                .subscribe(data -> onScanResult(data));
    }

    private static void ignoreError(Throwable e) throws Exception {

    }

    private static void ignoreClick(Object o) throws Exception {
    }

    private static void ignoreKeyboardState(boolean isKeyboardShown, int keyboardHeight) {

    }

    private static void onLongConsumed(Long time) throws Exception {

    }

    /**
     * 更换快递公司背景图
     *
     * @param entity 快递公司
     */
    private void updateExpressBackground(ExpressEntity entity) throws Exception {
        // The icon resource comes from the detected express entity, so each change of the waybill
        // text can swap the icon.
        binding.expressIcon.setBackgroundResource(entity.getIconResId());
    }

    /**
     * 设置单号
     *
     * @param waybillNo 单号
     */
    private void setWaybillText(String waybillNo) throws Exception {
        // Goes through the text-change listener, which then pushes the number for express
        // detection and updates the query button.
        binding.waybillEdit.setText(waybillNo);
    }

    /**
     * 切换发货无单寄件
     *
     * @param result 寄件码
     */
    private void showSendNoSetting(RxNullable result) throws Exception {
        // An empty RxNullable yields null and leaves the current display unchanged.
        SendNoSettingEntity entity = (SendNoSettingEntity) result.get();
        if (entity == null) {
            return;
        }

        // The pickup code is refreshed only when the view model already holds a record, before the
        // labels switch to the new mode.
        if (getViewModel().hasRecord()) {
            getViewModel().refreshPickupCode();
        }

        // 显示已选的寄件码和二级货架号
        binding.sendNoSettingText.setText(entity.getMode().getDisplayMame());
        // Set for every mode, even NO_SEND_NO, where the view is hidden below.
        binding.shelfNoText.setText(entity.getTwoLevelShelfNo());

        // 根据寄件码模式切换显示
        switch (entity.getMode()) {
            // Only the increment mode shows an editable code field, filled with the next number;
            // the other modes show a fixed text or nothing.
            case INCREASE:
                // 增一模式
                binding.sendNoEdit.setVisibility(View.VISIBLE);
                binding.sendNoModeText.setVisibility(View.GONE);
                binding.shelfNoText.setVisibility(View.VISIBLE);
                binding.sendNoEdit.setText(entity.getNumber());
                break;

            // Both last-four modes take the code from an existing number, so there is nothing to
            // type and the mode name is shown in place of the field.
            case WAYBILL_LAST_FOUR:
            case MOBILE_LAST_FOUR:
                // 单号/手机号后四位
                binding.sendNoEdit.setVisibility(View.GONE);
                binding.sendNoModeText.setVisibility(View.VISIBLE);
                binding.shelfNoText.setVisibility(View.VISIBLE);
                binding.sendNoModeText.setText(entity.getMode().getDisplayMame());
                break;

            // Without a send code the shelf number is hidden as well.
            case NO_SEND_NO:
                // 无寄件码
                binding.sendNoEdit.setVisibility(View.GONE);
                binding.sendNoModeText.setVisibility(View.GONE);
                binding.shelfNoText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置寄件人电话
     *
     * @param senderNo 寄件人电话
     */
    private void onSenderNoChanged(String senderNo) throws Exception {
        // 显示手机号
        binding.mobileEdit.setText(senderNo);

        // 语音播报手机号
        if (RegexUtils.isStrictMobile(senderNo)) {
            // Only a strictly valid mobile is read aloud; masked or partial numbers are shown but
            // not spoken.
            ttsManager.speak(senderNo, null);
        }

        // The customer is looked up even for numbers that were not spoken, so the blacklist
        // warning and the label still apply to them.
        CustomerEntity customer = CustomerUtils.getCustomerByMobile(senderNo);
        if (customer != null && customer.isBlacklist()) {
            // Queued after the number, so a blacklisted sender is heard as the number followed by
            // the warning.
            ttsManager.speakAppend(",黑名单");
        }

        // 显示客户名称
        CustomerUtils.bindCustomerInfo(this, senderNo, customer, binding.customerLabel, true);
    }

    // 处理寄件人手机号
    private void onMobileInput(String mobile) throws Exception {
        // 根据隐私手机号匹配手机号或者查询手机号
        if (ConfigUtils.isPrivateMobileMatchCustomer()) {
            // With customer matching enabled the number is treated as masked, so the popup can
            // offer full numbers to pick from before anything is submitted.
            showCustomerPopup(mobile, true);
        } else {
            // Without matching the number is submitted at once with the current waybill text and
            // the bitmap held by the view model.
            getViewModel().onScanResult(AppHelper.getTrimmedText(binding.waybillEdit), mobile, getViewModel().currentBitmap());
        }
    }

    /**
     * 数据采集扫描结果返回
     *
     * @param result 运单数据
     */
    private void onScanResult(RxNullable result) throws Exception {
        // An empty RxNullable means no record came through, and the sound, photo and reset steps
        // are all skipped.
        DataCollectionDbEntity entity = (DataCollectionDbEntity) result.get();
        if (entity == null) {
            return;
        }

        // 播放成功提示音
        SoundPoolUtil.playResource(R.raw.voice_scan, false);

        // 配置：寄件自动拍照
        if (ConfigUtils.isPrivateSendAutoShoot()) {
            // A bitmap already in the view model is uploaded directly; otherwise the camera opens
            // after the permission check, and the photo comes back through onPhotoResult with this
            // same entity.
            if (getViewModel().hasBitmap()) {
                // 已有扫描图片，获取配置上传图片
                fetchUploadConfig(entity, true, null);
            } else {
                // 自动打开拍照界面
                requestCameraPermission(entity);
            }
        }

        // 重置状态
        getViewModel().scheduleDelay();
    }

    /**
     * 隐藏手机号匹配客户的弹窗
     */
    public final void hideMobilePopup() {
        // The popup may never have been created or may already be closed; the mask is hidden in
        // every case.
        if (mobilePopupWindow != null && mobilePopupWindow.isShowing()) {
            mobilePopupWindow.dismiss();
        }

        binding.popupMask.setVisibility(View.GONE);
    }

    private void onHideClick(Object o) throws Exception {
        hideMobilePopup();
    }

    /**
     * 显示客户手机号弹窗
     *
     * @param mobile 手机号/脱敏手机号
     * @param mask   是否为脱敏
     */
    public final void showCustomerPopup(String mobile, boolean mask) {
        // An empty or null number never opens the popup and leaves the current popup state as it
        // is.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }

        List<CustomerEntity> customerList;
        // The masked branch runs only when the caller asks for it and the text has a masked-number
        // shape, for example a lookup result; typed text always arrives with mask set to false.
        if (mask && RegexUtils.isMaskedMobile(mobile)) {
            // 脱敏手机号
            customerList = CustomerUtils.queryCustomers(mobile, true);
            // With no matching customers the masked number is submitted as it stands, so a lookup
            // result without a local match still gets recorded.
            if (!customerList.isEmpty()) {
                if (mobilePopupWindow == null) {
                    mobilePopupWindow = new SelectMobilePopupWindow(this);
                }

                // The popup is anchored under the mobile field. Picking a number moves focus away
                // from the field and submits the chosen full number instead of the masked one.
                mobilePopupWindow.showForAnchor(binding.mobileEdit, customerList, new SelectMobilePopupWindow.OnSelectMobileListener() {
                    @Override
                    public void onMobileSelected(String mobile) {
                        CommonHelper.changeFocus(PrivacySmsBarActivity.this, binding.mobileEdit, false);
                        getViewModel().onScanResult(AppHelper.getTrimmedText(binding.waybillEdit), mobile, getViewModel().currentBitmap());
                    }

                    @Override
                    public void onDeleteRequested(int customerId, SelectMobilePopupWindow.OnDeleteCallback callback) {
                        // The entry leaves the list only when the remote delete succeeds; a failed
                        // delete keeps it.
                        getViewModel().deleteRemote(customerId, (success, data) -> {
                            if (success) {
                                callback.onDelete();
                            }
                        });
                    }
                });

                // The mask goes up after the popup so that taps outside the popup close it through
                // onHideClick.
                binding.popupMask.setVisibility(View.VISIBLE);
            } else {
                // 关闭手机号弹窗
                hideMobilePopup();
                getViewModel().onScanResult(AppHelper.getTrimmedText(binding.waybillEdit), mobile, getViewModel().currentBitmap());
            }
        } else if (mobile.length() > 3 && mobile.length() < 11 && !mobile.contains("*")) {
            customerList = CustomerUtils.queryCustomers(mobile, false);
            if (!customerList.isEmpty()) {
                if (mobilePopupWindow == null) {
                    mobilePopupWindow = new SelectMobilePopupWindow(this);
                }

                mobilePopupWindow.showForAnchor(binding.mobileEdit, customerList, new SelectMobilePopupWindow.OnSelectMobileListener() {
                    @Override
                    public void onMobileSelected(String mobile) {
                        CommonHelper.changeFocus(PrivacySmsBarActivity.this, binding.mobileEdit, false);

                        getViewModel().onScanResult(AppHelper.getTrimmedText(binding.waybillEdit), mobile, getViewModel().currentBitmap());
                    }

                    @Override
                    public void onDeleteRequested(int customerId, SelectMobilePopupWindow.OnDeleteCallback callback) {
                        getViewModel().deleteRemote(customerId, (success, data) -> {
                            if (success) {
                                callback.onDelete();
                            }
                        });
                    }
                });

                // Unlike the masked branch, finding no match here submits nothing; it only closes
                // the popup.
                binding.popupMask.setVisibility(View.VISIBLE);
            } else {
                // 关闭手机号弹窗
                hideMobilePopup();
            }
        } else {
            // 关闭手机号弹窗
            hideMobilePopup();
        }
    }

    /**
     * 清空手机号
     */
    private void clearMobileInput() {
        // Clearing the text also fires the mobile text listener, which hides the popup for empty
        // input.
        binding.mobileEdit.setText(null);
    }

    private void onSettingClick(Object o) throws Exception {
        // The settings page opens with request code 112; its result is handled in
        // onActivityResult, which reloads the default send code.
        XbdBundle bundle = new XbdBundle()
                .putInt("INTENT_KEY_SETTING_TYPE", 3);
        XbdRouter.build("/home/call/setting")
                .with(bundle)
                .navigationForResult(this, 112);
    }

    private void onNotifyClick(Object o) throws Exception {
        // The held bitmap and preview are cleared before leaving, so a photo from this screen is
        // not reused after returning.
        resetPhotoState();

        // The notify page gets the role limit, the image source and this screen's local data type,
        // so it lists the same records counted on the send button.
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", Enums.UserRoleType.KDY)
                .putSerializable("INTENT_KEY_IMAGE_SOURCE", Enums.ImageSource.PRIVACY_SMS)
                .putInt("INTENT_KEY_LOCAL_DATA_TYPE", localDataType);
        XbdRouter.build("/home/notify/main")
                .with(bundle)
                .navigation(this);
    }

    // 更新发送短信按钮
    private void updateSendButton(List<?> data) throws Exception {
        // A null list counts as zero. For example, three records enable the button with the label
        // 发送短信(3), and an empty or null list disables it with 发送短信(0).
        int count = data != null ? data.size() : 0;
        binding.sendSmsButton.setEnabled(count > 0);
        binding.sendSmsButton.setText(String.format("发送短信(%d)", count));
    }

    /**
     * 寄件人手机号输入框内容变化
     *
     * @param text 输入内容
     */
    private void onMobileTextChanged(CharSequence text) throws Exception {
        // The field holds plain typed text here, so matching runs with mask set to false.
        showCustomerPopup(text.toString(), false);
    }

    /**
     * 限制寄件人手机号输入
     *
     * @param textView 输入框
     * @param source   插入的字符串
     * @return 返回是否允许插入
     */
    private boolean filterSenderInput(EditText textView, CharSequence source, int start, int charactors) {
        // Deletions, which arrive as an empty source, always pass; any inserted text needs a
        // waybill that exists and is valid, so the sender number cannot be typed first, and
        // checkWaybillInput shows the toast that explains why.
        return "".contentEquals(source) || checkWaybillInput();
    }

    /**
     * 运单号输入变化
     *
     * @param text 运单号
     */
    private void onWaybillTextChanged(CharSequence text) throws Exception {
        // Every text change goes to express detection, even partial input, so the express icon
        // follows typing as it happens.
        getViewModel().pushExpress(text.toString());

        // The query button appears only for a valid waybill in the focused field and is hidden as
        // soon as the text becomes invalid; the visibility checks skip calls that would change
        // nothing.
        if (RegexUtils.isValidAccountId(text.toString())) {
            if (binding.waybillEdit.isFocused() && binding.queryButton.getVisibility() != View.VISIBLE) {
                binding.queryButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.queryButton.getVisibility() != View.GONE) {
                binding.queryButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 运单号输入完成
     *
     * @param waybillNo 运单号
     * @param confirmed 是否确认输入
     */
    public void onWaybillEdit(String waybillNo, boolean confirmed) {
        if (binding.queryButton.getVisibility() != View.GONE) {
            // When editing ends the button is hidden after 200 ms rather than at once.
            binding.queryButton.postDelayed(() -> binding.queryButton.setVisibility(View.GONE), 200L);
        }
        if (confirmed) {
            // Any older bitmap is cleared before a confirmed waybill is submitted, so it cannot
            // attach to the new one.
            getViewModel().clearBitmap();
            getViewModel().onWaybillInput(waybillNo);
        }
    }

    /**
     * 寄件人手机号输入完成
     *
     * @param mobile    手机号
     * @param confirmed 是否确认输入
     */
    public void onMobileEdit(String mobile, boolean confirmed) {
        // Only a confirmed entry that passes the mobile check is submitted; the number is read
        // again, trimmed, from the field instead of taking the parameter.
        if (confirmed && RegexUtils.isMobile(mobile)) {
            getViewModel().onScanResult(AppHelper.getTrimmedText(binding.waybillEdit),
                    AppHelper.getTrimmedText(binding.mobileEdit), getViewModel().currentBitmap());
        }
    }

    /**
     * 寄件码输入完成
     *
     * @param sendNo    寄件码
     * @param confirmed 是否确认输入
     */
    public void onSendNoEdit(String sendNo, boolean confirmed) {
        if (confirmed) {
            // Only confirmed input goes to the view model, so leaving the field without confirming
            // keeps the previous send code.
            getViewModel().updateSendNo(sendNo);
        }
    }

    private void onQueryClick(Object o) throws Exception {
        String waybillNo = AppHelper.getTrimmedText(binding.waybillEdit);
        // An invalid waybill makes this return silently, without the toast that checkWaybillInput
        // would show.
        if (!RegexUtils.isValidAccountId(waybillNo)) {
            return;
        }

        // A successful lookup with a non-empty result goes through onVoiceResult to
        // setPrivacyPhone, which can later return to this screen as the sender number.
        getViewModel().queryPrivacyInfo(waybillNo, (success, value) -> onVoiceResult(success, value));
    }

    private void onRecordClick(Object o) throws Exception {
        // 检测运单号
        if (!checkWaybillInput()) {
            return;
        }

        // Recognition starts only once the audio permission is granted; its results come back
        // through the onSpeechResult callback given to SpeechRecognizerManager in initView.
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                () -> startRecognition());
    }

    private void onScanClick(Object o) throws Exception {
        resetPhotoState();

        // The scan page opens with scan mode 1 and request code 1280; the barcode it returns is
        // handled in onActivityResult.
        XbdBundle bundle = new XbdBundle().putInt("INTENT_KEY_SCAN_MODE", 1);
        XbdRouter.build("/home/common/scan")
                .with(bundle)
                .navigationForResult(this, 1280);
    }

    private void onSendNoSettingClick(Object o) throws Exception {
        // The dialog works on the same view model; after a change the defaults are reloaded, the
        // same reaction as when the settings page returns.
        new SendNoSettingDialog(this, SendNoSettingDialog.SettingType.PRIVACY_SMS, getViewModel())
                .bindSettings(() -> onSettingChanged());
    }

    private void onSettingChanged() {
        getViewModel().loadDefaultSendNo();
    }

    private void onImagePreviewClick(Object o) throws Exception {
        // Reads the ImageData stored as the preview view's tag; when nothing is tagged, no dialog
        // opens.
        ImageData data = (ImageData) CommonHelper.getImageTag(binding.photoPreview);
        if (data == null) {
            return;
        }

        new ImagePreviewDialog(this).loadImage(data);
    }

    private void onResetClick(Object o) throws Exception {
        resetPhotoState();
    }

    private void onExitClick(Object o) throws Exception {
        exitPage();
    }

    private void onAppEvent(AppEvent appEvent) throws Exception {
        // Only events with flag 18 matter here; they refresh the customer label for the number
        // currently in the mobile field.
        if (appEvent.getFlag() == 18) {
            String mobile = AppHelper.getTrimmedText(binding.mobileEdit);
            CustomerEntity customer = CustomerUtils.getCustomerByMobile(mobile);
            CustomerUtils.bindCustomerInfo(this, mobile, customer, binding.customerLabel, true);
        }
    }

    /**
     * 恢复拍摄状态
     */
    public final void resetPhotoState() {
        // Clears both the view model's bitmap and the preview, so a later record starts without an
        // image.
        getViewModel().clearBitmap();

        binding.photoPreview.setVisibility(View.GONE);
        // Resource id 0 removes the drawable from the image view.
        binding.photoImage.setImageResource(0);
    }

    /**
     * 重置状态并退出界面
     */
    public final void exitPage() {
        resetPhotoState();

        // Runs after the reset, so the view model does not keep a bitmap after the page closes.
        finish();
    }

    /**
     * 切换拍照区域的显示
     *
     * @param type 显示类型
     */
    public final void switchPhotoLayout(int type) {
        // Type 1 shows the photo area with its hint and hides the preview; type 2 hides all three;
        // any other value leaves the views unchanged.
        if (type == 1) {
            binding.photoLayout.setVisibility(View.VISIBLE);
            binding.photoPreview.setVisibility(View.GONE);
            binding.photoHint.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            binding.photoLayout.setVisibility(View.GONE);
            binding.photoPreview.setVisibility(View.GONE);
            binding.photoHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        super.initView();

        binding.titleBar.titleView.setText("隐私面单发短信");
        binding.titleBar.rightIcon.setVisibility(View.VISIBLE);

        // The right icon is resized to the m_dp_18 dimension on both sides before the settings
        // drawable is set.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.titleBar.rightIcon.getLayoutParams();
        params.width = (int) getResources().getDimension(R.dimen.m_dp_18);
        params.height = (int) getResources().getDimension(R.dimen.m_dp_18);
        binding.titleBar.rightIcon.setLayoutParams(params);
        binding.titleBar.rightIcon.setImageResource(R.drawable.icon_setting_white);

        // Tied to the activity lifecycle; each field gets its own keyboard type, with the numeric
        // one for the mobile field.
        xbdKeyboardManager = XbdKeyboardHelper.create(this, getLifecycle());
        xbdKeyboardManager.register(binding.waybillEdit, KeyboardType.OTHER);
        xbdKeyboardManager.register(binding.mobileEdit, KeyboardType.NUMERIC);
        xbdKeyboardManager.register(binding.sendNoEdit, KeyboardType.OTHER);
        // The bottom padding follows the keyboard height so the content stays above it, and it
        // returns to 0 when the keyboard hides; the other three sides keep their padding.
        xbdKeyboardManager.setKeyboardListener(new KeyboardListener() {
            @Override
            public void onKeyboardHide() {
                binding.contentLayout.setPadding(binding.contentLayout.getPaddingLeft(), binding.contentLayout.getPaddingTop(), binding.contentLayout.getPaddingRight(), 0);
            }

            @Override
            public void onKeyboardShow(int height) {
                binding.contentLayout.setPadding(binding.contentLayout.getPaddingLeft(), binding.contentLayout.getPaddingTop(), binding.contentLayout.getPaddingRight(), height);
            }
        });
        // Called after registration and the listener are set, so the first keyboard event already
        // reaches the padding handler.
        xbdKeyboardManager.attach();

        // 创建工具管理器
        ttsManager = new TextToSpeechManager(BaseApplication.getAppContext(), this);
        // Each recognized text goes to onSpeechResult, which acts only on strictly valid mobiles.
        speechRecognizerManager = new SpeechRecognizerManager(this, text -> onSpeechResult(text));
        powerWakeManager = new PowerWakeManager(BaseApplication.getAppContext(), this);
        keyboardManager = new KeyboardManager(this, this, (show, height) -> ignoreKeyboardState(show, height));
        // Hardware scan results go to onBarcodeResult on the activity; the two false flags are
        // constructor options of BarManager.
        barManager = new BarManager(this, this, false, false, result -> onBarcodeResult(result));

        // The scan frame is configured only after scanLayout has been laid out, when its size is
        // known.
        UiUtils.runAfterLayout(binding.scanLayout, () -> setupAreaConfig());
        UiUtils.runAfterLayout(binding.scanLayout, () -> {
        });

        // Must be registered during setup, before openCamera can call launch on it.
        photoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onPhotoResult(result));

        // Every insertion into the mobile field is checked by filterSenderInput, which ties sender
        // input to a valid waybill.
        EditTextInputFilter.apply(binding.mobileEdit, 1, (textView, source, start, charactors) ->
                filterSenderInput(textView, source, start, charactors));

        CommonHelper.fitStatusBar(binding.statusBar);
    }

    private void onPhotoResult(ActivityResult result) {
        // A cancelled capture, missing data, no paths or no entity each end here without an
        // upload.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                LogUtils.logMessage("拍照返回", Enums.LogType.UPLOAD);
                String[] paths = data.getStringArrayExtra("INTENT_KEY_PHOTO_ARRAY");
                // The entity comes back from the extra that openCamera placed in the capture
                // intent, which links the photos to the record that asked for them.
                DataCollectionDbEntity entity = CompatUtils.getSerializableExtra(data, "INTENT_KEY_DB_DATA",
                        DataCollectionDbEntity.class, null);
                if (paths != null && paths.length != 0 && entity != null) {
                    // fetchUploadConfig is started from a background thread rather than from the
                    // result callback.
                    AppExecutors.getInstance().runOnBackground(() -> onPhotosCaptured(entity, paths));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every non-OK result is dropped, so cancelling the scan or settings page changes nothing.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case 1280:
                if (data != null) {
                    String barcode = data.getStringExtra("INTENT_KEY_BARCODE");
                    if (!TextUtils.isEmpty(barcode)) {
                        // A valid scanned waybill fills the field, which runs express detection
                        // through the text listener; any other barcode is rejected with a toast.
                        if (RegexUtils.isValidAccountId(barcode)) {
                            binding.waybillEdit.setText(barcode);

                            // 上传单号扫描图片
                            AppExecutors.getInstance().runOnBackground(() -> uploadScannedImage(barcode));
                        } else {
                            ToasterHelper.showErrorToast("请扫描正确的运单号");
                        }
                    }
                }
                break;

            // Request code 112 is the one used by onSettingClick.
            case 112:
                // 刷新设置
                getViewModel().loadDefaultSendNo();
                break;
        }
    }

    private void onVoiceResult(boolean success, String voice) {
        // A failed lookup or an empty result leaves the sender number unchanged.
        if (success && !TextUtils.isEmpty(voice)) {
            getViewModel().setPrivacyPhone(voice);
        }
    }

    public void onSpeechResult(String mobile) {
        if (!TextUtils.isEmpty(mobile) && RegexUtils.isStrictMobile(mobile)) {
            // 停止语音识别
            speechRecognizerManager.stopListening();
            // Listening stops on the first strictly valid mobile, which is submitted with the
            // current waybill and bitmap; other results do not stop it here.
            getViewModel().onScanResult(AppHelper.getTrimmedText(binding.waybillEdit), mobile, getViewModel().currentBitmap());
        }
    }

    /**
     * 处理扫码结果
     *
     * @param result 扫码结果
     */
    public void onBarcodeResult(BarcodeResult result) {
        // TextUtils.isEmpty treats null and empty alike, so either kind of missing extra reaches
        // the view model as null.
        if (!TextUtils.isEmpty(result.extra)) {
            getViewModel().onBarcodeScanned(result.barcode, result.codeType, result.extra);
        } else {
            getViewModel().onBarcodeScanned(result.barcode, result.codeType, null);
        }
    }

    private void uploadScannedImage(String waybillNo) {
        getViewModel().pushExpress(waybillNo);

        // The express is pushed first, then the scan bitmap loaded from OssImageHelper is handed
        // to the view model under the same waybill number.
        getViewModel().onBitmapInput(waybillNo, OssImageHelper.loadScanBitmap(this));
    }

    private void onPhotosCaptured(DataCollectionDbEntity entity, String[] paths) {
        // Captured photos are uploaded by path, so the held scan bitmap is not used here.
        fetchUploadConfig(entity, false, Arrays.asList(paths));
    }

    /**
     * 获取配置上传图片
     *
     * @param entity     数据实体
     * @param uploadScan 是否上传扫描图片
     * @param paths      拍照图片
     */
    public final void fetchUploadConfig(@NonNull DataCollectionDbEntity entity, boolean uploadScan, @Nullable List<String> paths) {
        LogUtils.logMessage("获取配置上传", Enums.LogType.UPLOAD);

        // Fetches upload settings for the record's number and waybill; the callback decides
        // whether anything is uploaded, and every branch clears the held bitmap.
        getViewModel().uploadConfig(entity.getPhoneNo(), entity.getWaybillNo(), (success, result) -> {
            if (success) {
                if (result.getData() != null) {
                    OssAuthEntity config = result.getData().getConfig();
                    if (config != null) {
                        // The local preview path is built from the config name inside the
                        // uploading directory and is passed on together with the remote URL.
                        String path = AndroidFileUtils.getFilePath(this, "uploading", config.getName(), false);

                        // uploadScan picks the source: true uploads the bitmap held by the view
                        // model, false uploads the captured file paths.
                        if (uploadScan) {
                            OssImageHelper.uploadBitmapFromDb(this, getViewModel().currentBitmap(), Enums.ImageSource.PRIVACY_SMS, entity, config);
                        } else {
                            OssImageHelper.uploadDbImage(this, Enums.ImageSource.PRIVACY_SMS, paths, entity, config);
                        }

                        OssImageHelper.showImageInActivity(this, binding.photoPreview, binding.photoImage, new ImageData(path, config.getUrl()));

                        // Cleared only after uploadBitmapFromDb has read currentBitmap, so the
                        // bitmap is still there when the upload starts.
                        getViewModel().clearBitmap();

                        // Records the upload config against the entity.
                        DataCollectionUtils.attachImage(entity, config);
                    } else {
                        getViewModel().clearBitmap();
                    }
                } else {
                    getViewModel().clearBitmap();
                }
            } else {
                // A failed request with no picture quota offers a package purchase that opens the
                // photo storage page with request code 120; other failures show the server
                // message.
                if (result.isNoPicture()) {
                    getViewModel().clearBitmap();
                    // 次数不够
                    DialogUtils.showContentDialog(this, "拍照次数已用完，请充值套餐后再继续使用。", "取消", "购买套餐",
                            DialogUtils.DialogStyle.WHITE_BLUE_CENTER, () -> XbdRouter.build("/home/photo/storage").navigationForResult(this, 120), null);
                } else {
                    getViewModel().clearBitmap();
                    ToasterHelper.showInfoToast(result.getMsg());
                }
            }
        });
    }

    /**
     * 设置单号扫描配置
     */
    private void setupAreaConfig() {
        // 设置扫描框
        GunAreaView.AreaConfig config = new GunAreaView.AreaConfig();
        config.setLineColor(Color.GREEN);
        // Two dp are converted to pixels for the line width, while the corner length comes
        // straight from a dimension resource, which is already in pixels.
        config.setLineWidth(com.pelvaren.custom.utils.Utils.dp2px(this, 2));
        config.setCornerLength(getResources().getDimension(R.dimen.m_dp_20));
        binding.gunAreaView.setAreaConfig(config);
    }

    // 检测运单号
    public final boolean checkWaybillInput() {
        String waybill = AppHelper.getTrimmedText(binding.waybillEdit);
        // An empty waybill and a malformed one show different toasts, and both return false.
        if (TextUtils.isEmpty(waybill)) {
            ToasterHelper.showInfoToast("请先输入单号");
            return false;
        } else if (!RegexUtils.isValidAccountId(waybill)) {
            ToasterHelper.showInfoToast("运单号格式不正确");
            return false;
        }

        return true;
    }

    // 请求打开相机权限
    public void requestCameraPermission(@NonNull DataCollectionDbEntity entity) {
        // The camera opens only after the permission is granted, and it gets the entity so the
        // result can be tied back to it.
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                () -> openCamera(entity));
    }

    public void openCamera(DataCollectionDbEntity entity) {
        LogUtils.logMessage("跳转相机", Enums.LogType.UPLOAD);

        Intent intent = MainService.createCapturePreviewIntent(this);
        intent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        // The entity travels with the intent and is read back in onPhotoResult; a single photo is
        // requested.
        intent.putExtra("INTENT_KEY_DB_DATA", entity);
        // Uses the launcher from initView, so the result goes to onPhotoResult.
        photoLauncher.launch(intent);
    }

    // 开始识别
    public void startRecognition() {
        // Recognized text arrives through the callback set in initView.
        speechRecognizerManager.startListening();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The scan image cache kept by OssImageHelper is cleared when the screen is destroyed.
        OssImageHelper.clearScanCache(this);

        // The keyboard manager is released after the base class has finished destroying.
        xbdKeyboardManager = null;
    }

    /**
     * Nullable because it is assigned in initView and set back to null in onDestroy.
     */
    @Nullable
    public XbdKeyboardManager xbdKeyboardManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_sms_bar;
    }

    @Override
    public void handleBackPressed(OnBackPressedCallback onBackPressedCallback) {
        // The system back action takes the same route as the title bar's back button, so the photo
        // state is reset before finishing.
        exitPage();
    }
}
