/*
 * Shows one of five settings pages, chosen by an integer intent extra, and saves each change.
 * initView shows the matching section and fills its switches and labels from ConfigUtils and
 * StorageUtils, and initListener wires the clicks. Most clicks go through saveSetting, which asks
 * the view model to update a named switch on the server; only on success does it refresh the
 * cached SwitchEntity, the local store and the widget. Any saved change, or an OK result from the
 * print or tag screens, sets RESULT_OK, so the caller learns about it when the page finishes.
 */
package com.renrobex.home.view.home;

import android.content.Intent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.dialog.SelectObjectDialog;
import com.renrobex.base.entity.ScanDeviceEntity;
import com.renrobex.base.entity.SettingItemEntity;
import com.renrobex.base.popup.SelectFuncListPopupWindow;
import com.renrobex.base.request.entity.config.SwitchEntity;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.callhelper.SwitchSettingDialogListener;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivitySwitchSettingBinding;
import com.renrobex.home.dialog.SelectSettingItemDialog;
import com.renrobex.home.viewmodel.SwitchSettingViewModel;
import com.pelvaren.architecture.router.XbdRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/call/setting")
public class SwitchSettingActivity extends BaseActivity<ActivitySwitchSettingBinding, SwitchSettingViewModel> {

    /**
     * Cached copy of the app switches, read at the end of initView; saveSetting patches it in
     * place and writes it back, or asks for a reload when it is null.
     */
    public SwitchEntity switchEntity;
    /**
     * The page variant, one of the TYPE_ constants, taken from the intent in initView and read
     * again by the voice popup to pick its keyword list and setting key.
     */
    public int settingType;

    /**
     * Values of the INTENT_KEY_SETTING_TYPE extra; each selects which layout section initView
     * makes visible, and a missing extra falls back to TYPE_DIAL.
     */
    public static final int TYPE_DIAL = 1;

    public static final int TYPE_VIRTUAL_SEND = 2;

    public static final int TYPE_PRIVATE_SEND = 3;

    public static final int TYPE_PICKUP = 4;
    public static final int TYPE_MEAL = 5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_setting;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();

        // throttleFirst lets only the first click in any 800 ms window through, so a fast double
        // tap on the toolbar back view calls goBack once.
        RxView.clicks(binding.toolbar.backView).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> {
                    goBack();
                });
        RxView.clicks(binding.voiceAutoDialRelative)
                .as(bindLifecycle())
                .subscribe(o -> {
                    // The switch is not flipped here: the inverse of its current state is sent
                    // (checked gives 0, unchecked gives 1), and the widget changes only when
                    // saveSetting's callback reports success. The toggles below follow the same
                    // pattern.
                    saveSetting("scan_dial_speak_phone_auto_call", binding.voiceAutoDialSwitch.isChecked() ? 0 : 1);
                });
        RxView.clicks(binding.scanAutoDialRelative)
                .as(bindLifecycle())
                .subscribe(o -> {
                    saveSetting("scan_dial_scan_phone_auto_call", binding.scanAutoDialSwitch.isChecked() ? 0 : 1);
                });
        RxView.clicks(binding.scanDialTakePhotoRelative)
                .as(bindLifecycle())
                .subscribe(o -> {
                    saveSetting("scan_dial_auto_shoot", binding.scanDialTakePhotoSwitch.isChecked() ? 0 : 1);
                });
        RxView.clicks(binding.virtualAutoPhotoRelative)
                .as(bindLifecycle())
                .subscribe(o -> {
                    saveSetting("virtual_send_auto_shoot", binding.virtualAutoPhotoSwitch.isChecked() ? 0 : 1);
                });
        RxView.clicks(binding.virtualPickupCodeRelative)
                .as(bindLifecycle())
                .subscribe(o -> {
                    saveSetting("virtual_send_pickup_code", binding.virtualPickupCodeSwitch.isChecked() ? 0 : 1);
                });
        RxView.clicks(binding.virtualSpeechRelative)
                .as(bindLifecycle())
                .subscribe(o -> {
                    // Opens a keyword list instead of toggling; the chosen row is saved through
                    // saveVoiceSetting.
                    showVoicePopup(o);
                });
        RxView.clicks(binding.privacyAutoPhotoRelative)
                .as(bindLifecycle())
                .subscribe(o -> {
                    saveSetting("private_send_auto_shoot", binding.privacyAutoPhotoSwitch.isChecked() ? 0 : 1);
                });
        RxView.clicks(binding.matchCustomerLayout)
                .as(bindLifecycle())
                .subscribe(o -> {
                    saveSetting("private_mobile_match_customer", binding.matchCustomerSwitch.isChecked() ? 0 : 1);
                });
        RxUtils.subscribeClicks(this, binding.helpIcon, o -> showPickupCodeTip());
        // This switch is kept only in local storage, so unlike the toggles above it flips the
        // widget at once and never goes through the view model or markChanged.
        RxUtils.subscribeClicks(this, binding.scanPrintRelative, o -> {
            // 扫描后打印开关
            boolean isOpen = !binding.scanPrintSwitch.isChecked();
            binding.scanPrintSwitch.setChecked(isOpen);
            StorageUtils.setScanPrintOpenAlt(isOpen);
        });
        RxUtils.subscribeClicks(this, binding.printSettingRelative, o -> {
            // Request code 512 is checked in onActivityResult, where an OK result from this screen
            // marks the page as changed.
            XbdRouter
                    .build("/home/print/setting")
                    .navigationForResult(this, 512);
        });
        RxUtils.subscribeClicks(this, binding.barLayout, o -> {
            // The current device from StorageUtils is passed as the preselected value; the
            // listener is given this activity, and onScanDeviceSelected is the static entry into
            // it.
            new SelectObjectDialog<ScanDeviceEntity>(this, "选择扫描设备", true)
                    .showWithSelection(StorageUtils.getScanDevice().getValue(), ScanDeviceEntity.createList(),
                            new SwitchSettingDialogListener(this));
        });
        RxUtils.subscribeClicks(this, binding.photoConfirmRelative, o -> {
            // All four rows share the key shoot_pickup_confirm and differ only in status (0, -1,
            // 1, 2); the chosen status is sent unchanged as the setting value, so tapping the
            // manual row saves -1.
            List<SettingItemEntity> list = new ArrayList<>();
            list.add(new SettingItemEntity("shoot_pickup_confirm", "立即自动确认", 0, 0));
            list.add(new SettingItemEntity("shoot_pickup_confirm", "手动确认", -1, 0));
            list.add(new SettingItemEntity("shoot_pickup_confirm", "延迟2秒后自动确认", 1, 0));
            list.add(new SettingItemEntity("shoot_pickup_confirm", "延迟5秒后自动确认", 2, 0));
            SelectSettingItemDialog dialog = new SelectSettingItemDialog(this, "拍照后确认设置", null, list);
            dialog.setOnSelectSettingItemListener(entity -> saveConfirmSetting(entity));
            // The current mode from ConfigUtils marks which row starts selected.
            dialog.setSelectedStatus(ConfigUtils.getShootPickupConfirmMode());
        });
        RxUtils.subscribeClicks(this, binding.photoDelayRelative, o -> {
            List<SettingItemEntity> list = new ArrayList<>();
            // Status 0, 1 or 2 is stored under shoot_pickup_shoot_delay; the visible delay texts
            // are only labels, so picking the 0.75s row saves 2.
            list.add(new SettingItemEntity("shoot_pickup_shoot_delay", "0s", 0, 0));
            list.add(new SettingItemEntity("shoot_pickup_shoot_delay", "0.5s", 1, 0));
            list.add(new SettingItemEntity("shoot_pickup_shoot_delay", "0.75s", 2, 0));
            SelectSettingItemDialog dialog = new SelectSettingItemDialog(this, "扫描条码延时自动拍照", null, list);
            dialog.setOnSelectSettingItemListener(entity -> saveShootDelaySetting(entity));
            dialog.setSelectedStatus(ConfigUtils.getShootPickupDelayMode());
        });

        RxView.clicks(binding.tagModeRelative)
                .as(bindLifecycle())
                .subscribe(o -> {
                    // Same inverse-of-current pattern as the other toggles; on success saveSetting
                    // also shows or hides the tag settings row.
                    saveSetting("shoot_pickup_tag", binding.tagModeSwitch.isChecked() ? 0 : 1);
                });
        RxUtils.subscribeClicks(this, binding.tagSettingRelative, o -> {
            // Request code 121 is the second code that onActivityResult treats as a change.
            XbdRouter
                    .build("/home/pickup/tagMange")
                    .navigationForResult(this, 121);
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Generic title, replaced for the dial, meal and pickup variants; the virtual send and
        // private send variants keep it.
        binding.toolbar.titleView.setText("设置");
        settingType = getIntent().getIntExtra("INTENT_KEY_SETTING_TYPE", TYPE_DIAL);
        // Only the section for the current type becomes visible, so a type outside the five
        // constants shows the generic title and no section.
        switch(settingType) {
            case TYPE_DIAL:
                binding.toolbar.titleView.setText("拨号设置");
                binding.scanDialLayout.setVisibility(View.VISIBLE);
                binding.voiceAutoDialSwitch.setChecked(ConfigUtils.isScanDialSpeakPhoneAutoCall());
                binding.scanAutoDialSwitch.setChecked(ConfigUtils.isScanDialScanPhoneAutoCall());
                binding.scanDialTakePhotoSwitch.setChecked(ConfigUtils.isScanDialAutoShoot());
                break;
            case TYPE_VIRTUAL_SEND:
                binding.virtualCallLayout.setVisibility(View.VISIBLE);
                binding.virtualAutoPhotoSwitch.setChecked(ConfigUtils.isVirtualSendAutoShoot());
                binding.virtualPickupCodeSwitch.setChecked(ConfigUtils.isVirtualSendPickupCode());
                binding.speechText.setText(ConfigUtils.getInputPhoneLabel());
                break;
            case TYPE_PRIVATE_SEND:
                binding.privacySmsLayout.setVisibility(View.VISIBLE);
                binding.privacyAutoPhotoSwitch.setChecked(ConfigUtils.isPrivateSendAutoShoot());
                binding.matchCustomerSwitch.setChecked(ConfigUtils.isPrivateMobileMatchCustomer());
                binding.scanPrintSwitch.setChecked(StorageUtils.isScanPrintOpenAlt());
                break;
            case TYPE_MEAL:
                binding.toolbar.titleView.setText("拍照取餐设置");
                // The meal page reuses the virtual call section but hides its photo and pickup
                // code rows, keeping only the voice row, whose label comes from the meal setting.
                binding.virtualCallLayout.setVisibility(View.VISIBLE);
                binding.virtualAutoPhotoLayout.setVisibility(View.GONE);
                binding.virtualPickupCodeLayout.setVisibility(View.GONE);
                binding.speechText.setText(ConfigUtils.getShootPickMealLabel());
                break;
            case TYPE_PICKUP:
                binding.toolbar.titleView.setText("拍照取件设置");
                // The scan device row appears only when this check passes; without it
                // photoDelayLayout keeps its layout visibility because nothing here sets it.
                if (AppHelper.isCommonGunReady()) {
                    binding.barLayout.setVisibility(View.VISIBLE);
                    Enums.ScanDevice scanDevice = StorageUtils.getScanDevice();
                    binding.scanDeviceText.setText(scanDevice.getName());
                    // The shoot delay row only makes sense for the camera device, so it is visible
                    // just when CAMERA_DEVICE is the stored device; updateScanDevice repeats this
                    // rule after a new pick.
                    binding.photoDelayLayout.setVisibility(Enums.ScanDevice.CAMERA_DEVICE == scanDevice ? View.VISIBLE : View.GONE);
                }
                binding.photoPickupLayout.setVisibility(View.VISIBLE);
                binding.photoConfirmText.setText(ConfigUtils.getPickupConfirmLabel());
                binding.photoDelayText.setText(ConfigUtils.getShootDelayLabel());
                boolean isTag = ConfigUtils.isShootPickupTag();
                binding.tagModeSwitch.setChecked(isTag);
                // The tag settings entry follows the tag mode switch, and saveSetting keeps the
                // two in step after each change.
                binding.tagSettingRelative.setVisibility(isTag ? View.VISIBLE : View.GONE);
                break;
        }
        // Read after the widgets are filled, so it does not affect their initial state; it is used
        // only by saveSetting.
        switchEntity = StorageUtils.getAppSwitch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from one of the two screens opened for a result above counts; a
        // cancelled screen leaves the page's result as it was.
        if (RESULT_OK == resultCode) {
            if (512 == requestCode || 121 == requestCode) {
                markChanged();
            }
        }
    }

    /**
     * Public static entry point that forwards to the private updateScanDevice of the given
     * activity.
     */
    public static void onScanDeviceSelected(SwitchSettingActivity activity, ScanDeviceEntity entity) {
        activity.updateScanDevice(entity);
    }

    private void updateScanDevice(ScanDeviceEntity entity) {
        // The raw value from the selected entity is mapped back to the enum before being stored,
        // and the stored enum, not the entity, drives the label and the delay row.
        Enums.ScanDevice scanDevice = Enums.ScanDevice.deviceOf(entity.getValue());
        StorageUtils.saveScanDevice(scanDevice);
        binding.scanDeviceText.setText(scanDevice.getName());
        binding.photoDelayLayout.setVisibility(Enums.ScanDevice.CAMERA_DEVICE == scanDevice ? View.VISIBLE : View.GONE);
        markChanged();
    }

    @Override
    public void handleBackPressed(OnBackPressedCallback onBackPressedCallback) {
        // The system back action goes through the same goBack as the toolbar, so both keep the
        // result set so far.
        goBack();
    }

    /**
     * Sends one named setting to the server through the view model and, in the callback, updates
     * the cache, the store and the matching widget. A failed update returns at once, so nothing
     * local changes and the switch keeps its old state.
     */
    public final void saveSetting(String setting, int value) {
        getViewModel().updateSwitch(setting, value, (success, errorCode) -> {
            if (!success) {
                return;
            }
            // Called before the local updates, so the caller is told to reload even if the
            // branches below skip this key.
            markChanged();
            // Without a cached entity there is nothing to patch, so a fresh load from the view
            // model is asked for instead of writing a partial entity.
            if (null == switchEntity) {
                getViewModel().loadSwitchConfig();
            } else {
                // Each key maps to one setter; a key not listed leaves the entity unchanged but it
                // is still saved back to storage.
                switch(setting) {
                    case "virtual_send_auto_shoot":
                        switchEntity.setVirtualSendAutoShoot(value);
                        break;
                    case "private_send_auto_shoot":
                        switchEntity.setPrivateSendAutoShoot(value);
                        break;
                    case "private_mobile_match_customer":
                        switchEntity.setPrivateMobileMatchCustomer(value);
                        break;
                    case "virtual_send_pickup_code":
                        switchEntity.setVirtualSendPickupCode(value);
                        break;
                    case "scan_dial_auto_shoot":
                        switchEntity.setScanDialAutoShoot(value);
                        break;
                    case "scan_dial_speak_phone_auto_call":
                        switchEntity.setScanDialSpeakPhoneAutoCall(value);
                        break;
                    case "scan_dial_scan_phone_auto_call":
                        switchEntity.setScanDialScanPhoneAutoCall(value);
                        break;
                    case "virtual_send_voice_when_input_phone":
                        switchEntity.setVirtualSendVoiceWhenInputPhone(value);
                        break;
                    case "shoot_pick_meal_voice_when_input_phone":
                        switchEntity.setShootPickMealVoiceWhenInputPhone(value);
                        break;
                    case "shoot_pickup_confirm":
                        switchEntity.setShootPickupConfirm(value);
                        break;
                    case "shoot_pickup_shoot_delay":
                        switchEntity.setShootPickupShootDelay(value);
                        break;
                    case "shoot_pickup_tag":
                        switchEntity.setShootPickupTag(value);
                        break;
                }
                StorageUtils.saveAppSwitch(switchEntity);
            }
            // Runs whether the cache was patched or a reload was asked for. Toggle keys treat 1 as
            // on, so value 1 checks the switch; the text rows re-read their label from ConfigUtils
            // rather than deriving it from value.
            switch(setting) {
                case "virtual_send_auto_shoot":
                    binding.virtualAutoPhotoSwitch.setChecked(value == 1);
                    break;
                case "private_send_auto_shoot":
                    binding.privacyAutoPhotoSwitch.setChecked(value == 1);
                    break;
                case "private_mobile_match_customer":
                    binding.matchCustomerSwitch.setChecked(value == 1);
                    break;
                case "virtual_send_pickup_code":
                    binding.virtualPickupCodeSwitch.setChecked(value == 1);
                    break;
                case "scan_dial_auto_shoot":
                    binding.scanDialTakePhotoSwitch.setChecked(value == 1);
                    break;
                case "scan_dial_speak_phone_auto_call":
                    binding.voiceAutoDialSwitch.setChecked(value == 1);
                    break;
                case "scan_dial_scan_phone_auto_call":
                    binding.scanAutoDialSwitch.setChecked(value == 1);
                    break;
                case "virtual_send_voice_when_input_phone":
                    binding.speechText.setText(ConfigUtils.getInputPhoneLabel());
                    break;
                case "shoot_pick_meal_voice_when_input_phone":
                    binding.speechText.setText(ConfigUtils.getShootPickMealLabel());
                    break;
                case "shoot_pickup_confirm":
                    binding.photoConfirmText.setText(ConfigUtils.getPickupConfirmLabel());
                    break;
                case "shoot_pickup_shoot_delay":
                    binding.photoDelayText.setText(ConfigUtils.getShootDelayLabel());
                    break;
                case "shoot_pickup_tag":
                    binding.tagModeSwitch.setChecked(value == 1);
                    // Keeps the tag settings entry in step with the switch, as initView does when
                    // the page opens.
                    binding.tagSettingRelative.setVisibility(value == 1 ? View.VISIBLE : View.GONE);
                    break;
            }
        });
    }

    private void showVoicePopup(Object o) {
        // The meal page and the virtual send page share the same voice row but read their keyword
        // lists from different ConfigUtils getters.
        List<String> keywords = settingType == TYPE_MEAL ? ConfigUtils.getShootPickKeywordList() : ConfigUtils.getInputPhoneKeywordList();
        SelectFuncListPopupWindow window = new SelectFuncListPopupWindow(this, keywords);
        window.setOnItemSelectListener((value, position) -> {
            saveVoiceSetting(value, position);
        });
        // The current label text is passed in, and the row itself is passed as the anchor view.
        window.show(binding.speechText.getText().toString(), binding.speechText);
    }

    /**
     * The stored value is the 1-based row position, so picking the first keyword (position 0)
     * saves 1; the chosen text itself is not sent.
     */
    private void saveVoiceSetting(String value, int position) {
        if (settingType == TYPE_MEAL) {
            // The meal page has its own key; every other page type saves to the virtual send key.
            saveSetting("shoot_pick_meal_voice_when_input_phone", position + 1);
        } else {
            saveSetting("virtual_send_voice_when_input_phone", position + 1);
        }
    }

    public final void showPickupCodeTip() {
        // Information-only dialog with a single confirm button whose action does nothing.
        DialogUtils.showContentDialog(this,
                "开启后每扫描一个包裹打印一个取件码。",
                null,
                "我知道了", DialogUtils.DialogStyle.WHITE_BLUE_LEFT, () -> {
                }, null);
    }

    private void saveConfirmSetting(SettingItemEntity entity) {
        // The entity's code is the setting key and its status the value, so a dialog row maps
        // straight onto a saveSetting call.
        saveSetting(entity.getCode(), entity.getStatus());
    }

    private void saveShootDelaySetting(SettingItemEntity entity) {
        // Same mapping as saveConfirmSetting; the rows built for the delay dialog carry the key
        // shoot_pickup_shoot_delay.
        saveSetting(entity.getCode(), entity.getStatus());
    }

    /**
     * A setting of this page or of a screen opened from it changed: the caller gets RESULT_OK
     * when the page closes, so it reloads the settings.
     */
    public void markChanged() {
        setResult(RESULT_OK);
    }

    /**
     * Closes the page with the result set so far.
     */
    public void goBack() {
        // No result is set here, so the page returns RESULT_OK only if markChanged ran earlier,
        // and otherwise whatever result the activity had by default.
        finish();
    }
}
