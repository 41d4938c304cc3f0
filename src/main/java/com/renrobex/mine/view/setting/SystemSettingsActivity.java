/*
 * Shows system toggles and writes changes either locally or through the view model. The optional
 * bar mode row appears only when AppHelper.isGunManagerReady() is true, and it flips and stores
 * its switch at once without a request. Each of the other six rows sends its config key with the
 * inverted current state to submitRequest. The matching switch changes only in the success
 * callback, onSwitchResult, which also patches and saves the cached SwitchEntity loaded in
 * initView. If no entity was cached, it asks the view model to reload the config.
 */
package com.renrobex.mine.view.setting;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.request.entity.config.SwitchEntity;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivitySettingSystemBinding;
import com.renrobex.mine.viewmodel.SystemSettingViewModel;

import java.util.concurrent.TimeUnit;

@Route(path = "/mine/setting/system")
public class SystemSettingsActivity extends BaseActivity<ActivitySettingSystemBinding, SystemSettingViewModel> {

    /**
     * Loaded from storage in initView and mutated and re-saved by onSwitchResult; null means no
     * stored copy, which makes onSwitchResult reload the config instead.
     */
    public SwitchEntity switchEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_system;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.toolbarBinding.backView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
        // This row uses the RxUtils helper rather than the inline throttled RxView chain used for
        // the other rows.
        RxUtils.subscribeClicks(this, binding.barYbxModeLayout, this::toggleStorageSwitch);
        RxView.clicks(binding.scanDialLayout)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onScanDialClick);
        RxView.clicks(binding.virtualSendLayout)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onVirtualSendClick);
        RxView.clicks(binding.privateSendLayout)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onPrivateSendClick);
        RxView.clicks(binding.voiceInputLayout)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onVoiceInputClick);
        RxView.clicks(binding.billingReminderLayout)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBillingReminderClick);
        RxView.clicks(binding.messagePushLayout)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onMessagePushClick);
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbarBinding.titleView.setText("系统设置");
        if (AppHelper.isGunManagerReady()) {
            binding.barYbxModeLayout.setVisibility(View.VISIBLE);
            // The stored bar mode value is read into its switch only when the row is shown.
            boolean barYbxMode = StorageUtils.isBarYbxMode();
            binding.barYbxModeSwitch.setChecked(barYbxMode);
        }
        binding.scanDialSwitch.setChecked(ConfigUtils.isScanDialAutoShoot());
        binding.virtualSendSwitch.setChecked(ConfigUtils.isVirtualSendAutoShoot());
        binding.privateSendSwitch.setChecked(ConfigUtils.isPrivateSendAutoShoot());
        binding.voiceInputSwitch.setChecked(ConfigUtils.isVoiceWhenInputPhone());
        // These two switches mirror the "closed" flags, so a checked switch means the reminder or
        // push is closed.
        binding.billingReminderSwitch.setChecked(ConfigUtils.isBillingReminderClosed());
        binding.messagePushSwitch.setChecked(ConfigUtils.isMessagePushClosed());
        // The switches above are set from ConfigUtils, not from this entity, which is only kept to
        // be patched later.
        switchEntity = StorageUtils.getAppSwitch();
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    /**
     * The switch is flipped first and its new state is stored, for example unchecked becomes
     * checked and true is saved.
     */
    private void toggleStorageSwitch(Object o) throws Exception {
        binding.barYbxModeSwitch.setChecked(!binding.barYbxModeSwitch.isChecked());
        StorageUtils.setBarYbxMode(binding.barYbxModeSwitch.isChecked());
    }

    private void onScanDialClick(Object o) throws Exception {
        // The value is the requested new state: a checked switch sends 0 and an unchecked one
        // sends 1. The switch itself is not touched until the request succeeds.
        updateSwitch("scan_dial_auto_shoot", binding.scanDialSwitch.isChecked() ? 0 : 1);
    }

    private void onVirtualSendClick(Object o) throws Exception {
        updateSwitch("virtual_send_auto_shoot", binding.virtualSendSwitch.isChecked() ? 0 : 1);
    }

    private void onPrivateSendClick(Object o) throws Exception {
        updateSwitch("private_send_auto_shoot", binding.privateSendSwitch.isChecked() ? 0 : 1);
    }

    private void onVoiceInputClick(Object o) throws Exception {
        updateSwitch("voice_when_input_phone", binding.voiceInputSwitch.isChecked() ? 0 : 1);
    }

    private void onBillingReminderClick(Object o) throws Exception {
        updateSwitch("close_send_billing_reminder", binding.billingReminderSwitch.isChecked() ? 0 : 1);
    }

    private void onMessagePushClick(Object o) throws Exception {
        updateSwitch("close_message_push", binding.messagePushSwitch.isChecked() ? 0 : 1);
    }

    public final void updateSwitch(final String key, final int value) {
        // currentId from the callback is passed along but not used by onSwitchResult.
        getViewModel().submitRequest(key, value, (success, currentId) -> onSwitchResult(key, value, success, currentId));
    }

    // Applies a confirmed switch change to the cached config and the matching toggle
    private void onSwitchResult(String key, int value, boolean success, Integer currentId) {
        // On failure the switch and the cache are left as they were, so the UI keeps showing the
        // old state.
        if (!success) {
            return;
        }
        if (switchEntity == null) {
            // The reload replaces the cache patch, but the switch below is still updated.
            getViewModel().loadSwitchConfig();
        } else {
            // A key with no case leaves the entity unchanged, though it is still saved.
            switch (key) {
                case "virtual_send_auto_shoot":
                    switchEntity.setVirtualSendAutoShoot(value);
                    break;
                case "scan_dial_auto_shoot":
                    switchEntity.setScanDialAutoShoot(value);
                    break;
                case "private_send_auto_shoot":
                    switchEntity.setPrivateSendAutoShoot(value);
                    break;
                case "voice_when_input_phone":
                    switchEntity.setVoiceWhenInputPhone(value);
                    break;
                case "close_send_billing_reminder":
                    switchEntity.setCloseSendBillingReminder(value);
                    break;
                case "close_message_push":
                    switchEntity.setCloseMessagePush(value);
                    break;
            }
            StorageUtils.saveAppSwitch(switchEntity);
        }
        // The switch is checked when value is 1, matching what was sent. For example, tapping a
        // checked scan-dial switch sends 0, and on success that switch becomes unchecked.
        switch (key) {
            case "virtual_send_auto_shoot":
                binding.virtualSendSwitch.setChecked(value == 1);
                break;
            case "scan_dial_auto_shoot":
                binding.scanDialSwitch.setChecked(value == 1);
                break;
            case "private_send_auto_shoot":
                binding.privateSendSwitch.setChecked(value == 1);
                break;
            case "voice_when_input_phone":
                binding.voiceInputSwitch.setChecked(value == 1);
                break;
            case "close_send_billing_reminder":
                binding.billingReminderSwitch.setChecked(value == 1);
                break;
            case "close_message_push":
                binding.messagePushSwitch.setChecked(value == 1);
                break;
        }
    }

}
