/*
 * Reads values from the stored app config and app switch objects in StorageUtils, returning a
 * fixed default when the stored object or the nested section is missing. URL, list, share and tip
 * getters walk ConfigEntity. The mode and boolean getters read integer switches from SwitchEntity,
 * where exactly 1 means on. Label and delay getters map those integer modes to display text or
 * milliseconds, so their defaults follow from the mode getters' defaults. Nothing is kept here
 * between calls; each call goes back to StorageUtils.
 */
package com.renrobex.base.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.base.request.entity.config.BenefitEntity;
import com.renrobex.base.request.entity.config.ConfigEntity;
import com.renrobex.base.request.entity.config.ExpressEntity;
import com.renrobex.base.request.entity.config.ShareEntity;
import com.renrobex.base.request.entity.config.SwitchEntity;
import com.renrobex.base.request.entity.config.UrlEntity;

import java.util.ArrayList;
import java.util.List;

public class ConfigUtils {

    /**
     * 获取D地址
     */
    @Nullable
    public static String getUrlD() {
        // Each URL getter follows this shape: a null config or null urls section gives null, so
        // callers must handle a missing address.
        ConfigEntity config = StorageUtils.getAppConfig();
        if (config == null) {
            return null;
        }
        UrlEntity urlEntity = config.getUrls();
        if (urlEntity == null) {
            return null;
        }

        return urlEntity.getWeixinGzh();
    }

    /**
     * 获取A地址
     */
    @Nullable
    public static String getUrlA() {
        ConfigEntity config = StorageUtils.getAppConfig();
        if (config == null) {
            return null;
        }
        UrlEntity urlEntity = config.getUrls();
        if (urlEntity == null) {
            return null;
        }

        return urlEntity.getIntroduction();
    }

    /**
     * 获取B地址
     */
    @Nullable
    public static String getUrlB() {
        ConfigEntity config = StorageUtils.getAppConfig();
        if (config == null) {
            return null;
        }
        UrlEntity urlEntity = config.getUrls();
        if (urlEntity == null) {
            return null;
        }

        return urlEntity.getInviteUser();
    }

    /**
     * 获取C地址
     */
    @Nullable
    public static String getUrlC() {
        ConfigEntity config = StorageUtils.getAppConfig();
        if (config == null) {
            return null;
        }
        UrlEntity urlEntity = config.getUrls();
        if (urlEntity == null) {
            return null;
        }

        return urlEntity.getTutorial();
    }

    @Nullable
    public static List<String> getConfigStrings() {
        ConfigEntity config = StorageUtils.getAppConfig();
        if (config == null) {
            return null;
        }
        // Passes the config's list through without copying it here, and it can be null even when
        // the config exists.
        return config.getDeliverTime();
    }

    /**
     * 获取快递列表
     */
    @Nullable
    public static List<ExpressEntity> getExpressList() {
        ConfigEntity config = StorageUtils.getAppConfig();
        if (config == null) {
            return null;
        }
        ConfigEntity.ExpressData express = config.getExpress();
        if (express == null) {
            return null;
        }
        // Copied into a new ArrayList so callers can change the result without touching the
        // config's list.
        return new ArrayList<>(express.getList());
    }

    @NonNull
    public static ShareEntity getShareEntity() {
        // Defaults used when there is no config, and also when a config exists but has no share
        // data.
        String defaultTitle = "快递虚拟号助手";
        String defaultContent = "外卖、快递通知好帮手，支持批量通知虚拟号，点击下载。";
        String defaultImageUrl = "https://app.example/download.html";

        ConfigEntity config = StorageUtils.getAppConfig();
        if (config == null) {
            return new ShareEntity(defaultTitle, defaultContent, defaultImageUrl);
        }
        ShareEntity shareEntity = config.getShare();
        if (shareEntity == null) {
            shareEntity = new ShareEntity(defaultTitle, defaultContent, defaultImageUrl);
        }
        // A share entity from the config is returned as it is, not merged with the defaults, so
        // any empty fields in it stay empty.
        return shareEntity;
    }

    public static int getShootPickupConfirmMode() {
        SwitchEntity appSwitch = StorageUtils.getAppSwitch();
        if (appSwitch == null) {
            // Without switch data the mode is 1, which getPickupConfirmLabel shows as the 2-second
            // delay.
            return 1;
        }
        return appSwitch.getShootPickupConfirm();
    }

    public static int getShootPickupDelayMode() {
        SwitchEntity appSwitch = StorageUtils.getAppSwitch();
        if (appSwitch == null) {
            // Default mode 0 maps to no delay in getShootDelayMillis and to "0s" in
            // getShootDelayLabel.
            return 0;
        }
        return appSwitch.getShootPickupShootDelay();
    }

    /**
     * 是否打开拍快递取餐标签
     */
    public static boolean isShootPickupTag() {
        SwitchEntity appSwitch = StorageUtils.getAppSwitch();
        if (appSwitch == null) {
            return false;
        }
        // Only exactly 1 counts as on; 0, 2 or negative values all read as off.
        return appSwitch.getShootPickupTag() == 1;
    }

    /**
     * 是否扫码拨号自动拍照
     */
    public static boolean isScanDialAutoShoot() {
        SwitchEntity appSwitch = StorageUtils.getAppSwitch();
        if (appSwitch == null) {
            // Missing switch data turns this on, unlike isShootPickupTag, so the default differs
            // from one switch to another.
            return true;
        }
        return appSwitch.getScanDialAutoShoot() == 1;
    }

    /**
     * 是否扫码拨号扫码自动拨号
     */
    public static boolean isScanDialScanPhoneAutoCall() {
        SwitchEntity appSwitch = StorageUtils.getAppSwitch();
        if (appSwitch == null) {
            return true;
        }
        return appSwitch.getScanDialScanPhoneAutoCall() == 1;
    }

    public static boolean isScanDialSpeakPhoneAutoCall() {
        SwitchEntity appSwitch = StorageUtils.getAppSwitch();
        if (appSwitch == null) {
            return true;
        }
        return appSwitch.getScanDialSpeakPhoneAutoCall() == 1;
    }

    public static int getShootPickMealVoiceMode() {
        SwitchEntity appSwitch = StorageUtils.getAppSwitch();
        if (appSwitch == null) {
            // Default 1 falls to the default branch of getShootPickMealLabel.
            return 1;
        }
        return appSwitch.getShootPickMealVoiceWhenInputPhone();
    }

    public static int getVirtualSendVoiceMode() {
        SwitchEntity appSwitch = StorageUtils.getAppSwitch();
        if (appSwitch == null) {
            return 1;
        }
        return appSwitch.getVirtualSendVoiceWhenInputPhone();
    }

    /**
     * Fixed phrases not read from config; a new list is built on each call, so callers may change
     * it.
     */
    public static List<String> getShootPickKeywordList() {
        List<String> list = new ArrayList<>();
        list.add("手机号");
        list.add("滴-");
        return list;
    }

    /**
     * Same phrases plus a third, covering all three labels that getInputPhoneLabel can return.
     */
    public static List<String> getInputPhoneKeywordList() {
        List<String> list = new ArrayList<>();
        list.add("手机号");
        list.add("滴-");
        list.add("录入成功");
        return list;
    }

    public static String getShootPickMealLabel() {
        // Modes 2 and 3 pick the other phrases; 1 and any unknown value give the default phrase,
        // so an out-of-range server value still yields one of the keywords listed above.
        switch (getShootPickMealVoiceMode()) {
            case 2:
                return "滴-";
            case 3:
                return "录入成功";
            default:
                return "手机号";
        }
    }

    public static String getInputPhoneLabel() {
        switch (getVirtualSendVoiceMode()) {
            case 2:
                return "滴-";
            case 3:
                return "录入成功";
            default:
                return "手机号";
        }
    }

    public static String getPickupConfirmLabel() {
        // Example: mode 1 gives the 2-second label, 2 gives 5 seconds, -1 gives manual, and 0 or
        // any other value gives immediate.
        switch (ConfigUtils.getShootPickupConfirmMode()) {
            case 1:
                return "延迟2秒后自动确认";
            case 2:
                return "延迟5秒后自动确认";
            case -1:
                return "手动确认";
            default:
                return "立即自动确认";
        }
    }

    public static long getShootDelayMillis() {
        // Kept in step with getShootDelayLabel: 1 gives 500 ms ("0.5s"), 2 gives 750 ms ("0.75s"),
        // and anything else gives 0.
        switch (ConfigUtils.getShootPickupDelayMode()) {
            case 1:
                return 500;
            case 2:
                return 750;
            default:
                return 0;
        }
    }

    public static String getShootDelayLabel() {
        switch (ConfigUtils.getShootPickupDelayMode()) {
            case 1:
                return "0.5s";
            case 2:
                return "0.75s";
            default:
                return "0s";
        }
    }

    /**
     * 充值提示
     */
    public static String getRechargeNotice() {
        ConfigEntity config = StorageUtils.getAppConfig();
        if (config == null) {
            // Tip getters fall back to built-in text only when the config or its tips object is
            // missing; a tips object that is present returns its own field value, even if that is
            // null.
            return "1.充值成功后，不可退款。";
        }
        if (config.getTips() == null) {
            return "1.充值成功后，不可退款。";
        }

        return config.getTips().getRecharge();
    }

    public static String getSendChargeNotice() {
        ConfigEntity config = StorageUtils.getAppConfig();
        if (config == null) {
            return "发送时每条统一按1.5角扣费，通话时间1分钟以下的返还5分，30秒以下的返还1角。";
        }
        if (config.getTips() == null) {
            return "发送时每条统一按1.5角扣费，通话时间1分钟以下的返还5分，30秒以下的返还1角。";
        }

        return config.getTips().getVirtualCallBillDesc();
    }

    /**
     * 模板审核中提示
     */
    public static String getTemplateReviewMessage() {
        ConfigEntity config = StorageUtils.getAppConfig();
        if (config == null) {
            return "你的模板已进入人工审核状态，人工审核时间为早8:00-晚23:00，审核时间在1-3分钟左右，请耐心等待。如有疑问，请联系客服13000000000同微信，如有投诉和建议联系13100000000同微信。";
        }
        if (config.getTips() == null) {
            return "你的模板已进入人工审核状态，人工审核时间为早8:00-晚23:00，审核时间在1-3分钟左右，请耐心等待。如有疑问，请联系客服13000000000同微信，如有投诉和建议联系13100000000同微信。";
        }

        return config.getTips().getSaveTemplate();
    }

    /**
     * 拍快递取餐提示
     */
    public static String getShootPickMealTip() {
        ConfigEntity config = StorageUtils.getAppConfig();
        if (config == null) {
            return "拍照取餐需要通过智能Ai识别技术，每单扣费1分钱。";
        }
        if (config.getTips() == null) {
            return "拍照取餐需要通过智能Ai识别技术，每单扣费1分钱。";
        }

        return config.getTips().getShootPickMealBillDesc();
    }

    /**
     * 是否开启福利
     */
    public static boolean isBenefitEnabled() {
        ConfigEntity config = StorageUtils.getAppConfig();
        if (config == null) {
            return false;
        }
        BenefitEntity benefitEntity = config.getBenefit();
        if (benefitEntity == null) {
            return false;
        }
        // A missing config and a missing benefit section both mean disabled.
        return benefitEntity.isEnabled();
    }

    /**
     * 是否关闭消息推送
     */
    public static boolean isMessagePushClosed() {
        SwitchEntity appSwitch = StorageUtils.getAppSwitch();
        if (appSwitch == null) {
            return false;
        }
        // Missing switch data leaves pushes open rather than closed.
        return appSwitch.getCloseMessagePush() == 1;
    }

    /**
     * 是否关闭发送计费提醒
     */
    public static boolean isBillingReminderClosed() {
        SwitchEntity appSwitch = StorageUtils.getAppSwitch();
        if (appSwitch == null) {
            return false;
        }
        return appSwitch.getCloseSendBillingReminder() == 1;
    }

    /**
     * 是否私域手机号匹配客户
     */
    public static boolean isPrivateMobileMatchCustomer() {
        SwitchEntity appSwitch = StorageUtils.getAppSwitch();
        if (appSwitch == null) {
            return false;
        }
        return appSwitch.getPrivateMobileMatchCustomer() == 1;
    }

    /**
     * 是否私域发送自动拍照
     */
    public static boolean isPrivateSendAutoShoot() {
        SwitchEntity appSwitch = StorageUtils.getAppSwitch();
        if (appSwitch == null) {
            // Defaults to true when switches are missing, the same as isVirtualSendAutoShoot.
            return true;
        }
        return appSwitch.getPrivateSendAutoShoot() == 1;
    }

    /**
     * 是否虚拟号发送自动拍照
     */
    public static boolean isVirtualSendAutoShoot() {
        SwitchEntity appSwitch = StorageUtils.getAppSwitch();
        if (appSwitch == null) {
            return true;
        }
        return appSwitch.getVirtualSendAutoShoot() == 1;
    }

    /**
     * 是否虚拟号发送录入取件码
     */
    public static boolean isVirtualSendPickupCode() {
        SwitchEntity appSwitch = StorageUtils.getAppSwitch();
        if (appSwitch == null) {
            // Defaults to false when switches are missing.
            return false;
        }
        return appSwitch.getVirtualSendPickupCode() == 1;
    }

    /**
     * 是否录入手机号时播报语音
     */
    public static boolean isVoiceWhenInputPhone() {
        SwitchEntity appSwitch = StorageUtils.getAppSwitch();
        if (appSwitch == null) {
            return true;
        }
        // Defaults to true when switches are missing.
        return appSwitch.getVoiceWhenInputPhone() == 1;
    }
}
