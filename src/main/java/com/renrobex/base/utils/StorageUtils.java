/*
 * Persists the app's login credentials, session token, user profile, app configuration and many
 * on/off screen preferences in MMKV, and reads them back. Each value has a save or set method and
 * a get or is method that must use the same key and the same encoding. Most go through the
 * MmkvUtil singleton, while template variables and notification settings are written as Gson JSON
 * into a separately opened MMKV instance. Several getters derive results from the stored
 * UserInfoEntity, such as role, user id, customer uid and per-user keys, so saveUserInfo must run
 * before these return anything user-specific.
 */
package com.renrobex.base.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.renrobex.base.AppHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.entity.SendNoSettingEntity;
import com.renrobex.base.print.PrintSettingBean;
import com.renrobex.base.request.entity.config.ConfigEntity;
import com.renrobex.base.request.entity.config.NotifySettingEntity;
import com.renrobex.base.request.entity.config.SwitchEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.request.entity.pickup.TagEntity;
import com.renrobex.base.request.entity.sign.SignEntity;
import com.renrobex.base.request.entity.template.TemplateVarEntity;
import com.renrobex.callhelper.MmkvKeys;
import com.pelvaren.architecture.utils.MmkvUtil;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no fields. Every method is static and reaches storage on each call, so there is nothing to
 * initialise and no cached copy that could go stale.
 */
public class StorageUtils {

    /**
     * 保存用户角色类型（空实现）
     */
    public static void noopUserRole(int userRoleType) {
    }

    /**
     * 保存用户登录名
     */
    public static void saveUserLoginName(String userLoginName) {
        // The main and sub accounts each keep their own login name and password under separate
        // keys, so saving one never overwrites the other.
        MmkvUtil.getInstance().putString("MMKV_USER_LOGIN_NAME2", userLoginName);
    }

    /**
     * 获取用户登录名
     */
    public static String getUserLoginName() {
        return MmkvUtil.getInstance().getString("MMKV_USER_LOGIN_NAME2");
    }

    /**
     * 保存用户密码
     */
    public static void saveUserPwd(String userPwd) {
        // The password is stored exactly as passed. clearUserPwd removes this same key, so the two
        // must stay in step if the key is renamed.
        MmkvUtil.getInstance().putString("MMKV_USER_PWD2", userPwd);
    }

    /**
     * 获取用户密码
     */
    public static String getUserPwd() {
        return MmkvUtil.getInstance().getString("MMKV_USER_PWD2");
    }

    /**
     * 保存用户子登录名
     */
    public static void saveUserSubLoginName(String subUserLoginName) {
        MmkvUtil.getInstance().putString("MMKV_USER_SUB_LOGIN_NAME2", subUserLoginName);

    }

    /**
     * 获取用户子登录名
     */
    public static String getUserSubLoginName() {
        return MmkvUtil.getInstance().getString("MMKV_USER_SUB_LOGIN_NAME2");
    }

    /**
     * 保存用户子密码
     */
    public static void saveUserSubPwd(String subUserPwd) {
        // clearUserSubPwd removes this same key.
        MmkvUtil.getInstance().putString("MMKV_USER_SUB_PWD2", subUserPwd);
    }

    /**
     * 获取用户子密码
     */
    public static String getUserSubPwd() {
        return MmkvUtil.getInstance().getString("MMKV_USER_SUB_PWD2");
    }

    /**
     * 保存当前用户登录名
     */
    public static void saveCurrentLoginName(String currentLoginName) {
        // Stored under its own key, apart from the main and sub login names, so updating it leaves
        // those values unchanged.
        MmkvUtil.getInstance().putString("MMKV_CURRENT_LOGIN_NAME2", currentLoginName);
    }

    /**
     * 获取当前用户登录名
     */
    public static String getCurrentLoginName() {
        return MmkvUtil.getInstance().getString("MMKV_CURRENT_LOGIN_NAME2");
    }

    /**
     * 保存用户手机号
     */
    public static void saveUserMobile(String mobile) {
        MmkvUtil.getInstance().putString("MMKV_USER_MOBILE2", mobile);
    }

    /**
     * 获取用户手机号
     */
    public static String getUserMobile() {
        return MmkvUtil.getInstance().getString("MMKV_USER_MOBILE2");
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserInfoEntity userInfo) {
        // getUserRoleType, getUserId, getUserIdString and getCustomerUid all read this entry.
        // Saving a different user therefore changes their results and the customer-time key on the
        // next call.
        MmkvUtil.getInstance().putObject("MMKV_USER_INFO2", userInfo);
    }

    /**
     * 获取用户信息
     */
    @Nullable
    public static UserInfoEntity getUserInfo() {
        // Null means no profile has been saved or it was cleared. The derived getters below treat
        // null as "no user" and fall back to KDY, 0 or an empty string.
        UserInfoEntity entity = MmkvUtil.getInstance().getObject("MMKV_USER_INFO2", UserInfoEntity.class);
        return entity;
    }

    /**
     * 清空用户信息
     */
    public static void clearUserInfo() {
        // After this call getUserId and getCustomerUid return 0, getUserIdString returns "" and
        // getUserRoleType returns KDY.
        MmkvUtil.getInstance().remove("MMKV_USER_INFO2");
    }

    /**
     * 保存应用配置
     */
    public static void saveAppConfig(ConfigEntity configEntity) {
        MmkvUtil.getInstance().putObject("MMKV_APP_CONFIG2", configEntity);
    }

    /**
     * 获取应用配置
     */
    @Nullable
    public static ConfigEntity getAppConfig() {
        // Besides its direct callers, getSignEntity falls back to the default signatures inside
        // this config when no per-role signature is saved.
        ConfigEntity entity = MmkvUtil.getInstance().getObject("MMKV_APP_CONFIG2", ConfigEntity.class);
        return entity;
    }

    /**
     * 保存APP当前终端开关信息
     */
    public static void saveAppSwitch(SwitchEntity switchEntity) {
        // A null argument removes the key instead of writing it, so a later getAppSwitch finds no
        // entry.
        if (switchEntity == null) {
            MmkvUtil.getInstance().remove("MMKV_APP_SWITCH");
        } else {
            MmkvUtil.getInstance().putObject("MMKV_APP_SWITCH", switchEntity);
        }
    }

    /**
     * 获取APP当前终端开关信息
     */
    @Nullable
    public static SwitchEntity getAppSwitch() {
        SwitchEntity entity = MmkvUtil.getInstance().getObject("MMKV_APP_SWITCH", SwitchEntity.class);
        return entity;
    }

    /**
     * 保存上次登录类型
     */
    public static void saveLoginType(@NonNull Enums.LoginType loginType) {
        // Only the int from getValue is stored. getLoginType turns it back into the enum with
        // typeOf, so those int values must not change. loginType must be non-null because getValue
        // is called on it.
        MmkvUtil.getInstance().putInt("MMKV_LOGIN_TYPE2", loginType.getValue());
    }

    /**
     * 获取上次登录类型
     */
    public static Enums.LoginType getLoginType() {
        // Passes 0 as the default and maps whatever int comes back through typeOf, so the result
        // depends entirely on how typeOf handles that number.
        int loginType = MmkvUtil.getInstance().getInt("MMKV_LOGIN_TYPE2", 0);
        return Enums.LoginType.typeOf(loginType);
    }

    /**
     * 记住密码
     */
    public static void setLoginRememberPwd(boolean aFlag) {
        MmkvUtil.getInstance().putBoolean("MMKV_LOGIN_REMEMBER_PWD", aFlag);
    }

    /**
     * 记住密码
     */
    public static boolean isLoginRememberPwd() {
        return MmkvUtil.getInstance().getBoolean("MMKV_LOGIN_REMEMBER_PWD");
    }

    /**
     * 是否记住子密码
     */
    public static void saveLoginSubRememberPwd(boolean aFlag) {
        MmkvUtil.getInstance().putBoolean("MMKV_LOGIN_SUB_REMEMBER_PWD", aFlag);
    }

    /**
     * 是否记住子密码
     */
    public static boolean isLoginSubRememberPwd() {
        return MmkvUtil.getInstance().getBoolean("MMKV_LOGIN_SUB_REMEMBER_PWD");
    }

    /**
     * 是否同意
     */
    public static void setLoginAgreeTerms(boolean aFlag) {
        MmkvUtil.getInstance().putBoolean("MMKV_LOGIN_AGREE_TERMS", aFlag);
    }

    /**
     * 是否同意
     */
    public static boolean isLoginAgreeTerms() {
        return MmkvUtil.getInstance().getBoolean("MMKV_LOGIN_AGREE_TERMS");
    }

    /**
     * 保存扫码拨号VIP信息
     */
    public static void saveScanDialVipInfo(String scanDialVipInfo) {
        MmkvUtil.getInstance().putString("MMKV_SCAN_DIAL_VIPINFO2", scanDialVipInfo);
    }

    /**
     * 获取扫码拨号VIP信息
     */
    public static String getScanDialVipInfo() {
        return MmkvUtil.getInstance().getString("MMKV_SCAN_DIAL_VIPINFO2");
    }

    /**
     * 保存扫码拨号VIP信息获取的时间
     *
     * @param aTime 时间戳
     */
    public static void saveScanDialVipInfoTime(long aTime) {
        // The time of the last VIP info fetch is kept apart from the info itself.
        // clearScanDialVipInfoTime and clearScanDialVipInfo each remove only their own key.
        MmkvUtil.getInstance().putLong("MMKV_SCAN_DIAL_VIPINFO_TIME2", aTime);
    }

    /**
     * 获取扫码拨号VIP信息获取的时间
     */
    public static long getScanDialVipInfoTime() {
        return MmkvUtil.getInstance().getLong("MMKV_SCAN_DIAL_VIPINFO_TIME2");
    }

    /**
     * 清除获取时间
     */
    public static void clearScanDialVipInfoTime() {
        MmkvUtil.getInstance().remove("MMKV_SCAN_DIAL_VIPINFO_TIME2");
    }

    /**
     * 清除扫码拨号VIP信息
     */
    public static void clearScanDialVipInfo() {
        MmkvUtil.getInstance().remove("MMKV_SCAN_DIAL_VIPINFO2");
    }

    /**
     * 保存扫码指令集
     *
     * @param aType {@link Enums.DialType}
     */
    @Deprecated
    public static void saveDialType(int aType) {
        // The raw int is stored without any check. getDialType maps it back through typeOf.
        MmkvUtil.getInstance().putInt("MMKV_DIAL_TYPE2", aType);
    }

    /**
     * 获取扫码指令集
     */
    @Deprecated
    public static Enums.DialType getDialType() {
        int type = MmkvUtil.getInstance().getInt("MMKV_DIAL_TYPE2");
        return Enums.DialType.typeOf(type);
    }

    /**
     * 保存扫码设备类型
     *
     * @param aType {@link Enums.ScanDevice}
     */
    public static void saveScanDevice(Enums.ScanDevice aType) {
        // The key comes from MmkvKeys.barScanModeKey() on every call, so save and get use whatever
        // key that method returns at that moment. aType must be non-null.
        MmkvUtil.getInstance().putInt(MmkvKeys.barScanModeKey(), aType.getValue());
    }

    /**
     * 获取扫码设备类型
     */
    public static Enums.ScanDevice getScanDevice() {
        int type = MmkvUtil.getInstance().getInt(MmkvKeys.barScanModeKey());
        // The stored int is converted back with deviceOf, not typeOf as most other enums here use.
        return Enums.ScanDevice.deviceOf(type);
    }

    /**
     * 保存打印设置
     */
    public static void savePrintSetting(PrintSettingBean printSettingBean) {
        // Both save and get ask MmkvKeys.printSettingKey() for the key, so they always agree with
        // each other.
        MmkvUtil.getInstance().putObject(MmkvKeys.printSettingKey(), printSettingBean);
    }

    /**
     * 获取打印设置
     */
    @Nullable
    public static PrintSettingBean getPrintSetting() {
        PrintSettingBean printSettingBean = MmkvUtil.getInstance().getObject(MmkvKeys.printSettingKey(), PrintSettingBean.class);
        return printSettingBean;
    }

    /**
     * 保存用户Token信息
     */
    public static void saveUserToken(String aToken) {
        // isLoggedIn reads this same key, so saving an empty or null token makes the app count as
        // logged out.
        MmkvUtil.getInstance().putString("MMKV_USER_TOKEN_API", aToken);
    }

    /**
     * 用于获取接口端的Token
     *
     * @return Token
     */
    public static String getUserToken() {
        return MmkvUtil.getInstance().getString("MMKV_USER_TOKEN_API");
    }

    /**
     * 是否已登录（存在接口Token）
     */
    public static boolean isLoggedIn() {
        // TextUtils.isEmpty is true for both null and "", so a token of "abc" gives true, and one
        // that was never saved or saved as "" gives false.
        return !TextUtils.isEmpty(getUserToken());
    }

    /**
     * 保存标签配置信息
     */
    public static void saveTagEntity(TagEntity aTagEntity) {
        // Stored as a Gson JSON string through putString instead of putObject. getTagEntity must
        // therefore read it back with Gson from a string, not with getObject.
        String string = AppHelper.getGson().toJson(aTagEntity);
        MmkvUtil.getInstance().putString(MmkvKeys.pickupTagKey(), string);
    }

    /**
     * 获取标签配置信息
     */
    @Nullable
    public static TagEntity getTagEntity() {
        String string = MmkvUtil.getInstance().getString(MmkvKeys.pickupTagKey());
        // An empty string means nothing has been saved, so the method returns null without calling
        // Gson.
        if (TextUtils.isEmpty(string)) return null;
        TagEntity tagEntity = AppHelper.getGson().fromJson(string, TagEntity.class);
        return tagEntity;
    }

    /**
     * 保存图片是否选择的格式
     *
     * @param aMode {@link Enums.PhotoPickMealMode}
     */
    public static void savePhotoPickMealMode(@NonNull Enums.PhotoPickMealMode aMode) {
        // Only the enum's int value is stored, and getPhotoPickMealMode maps it back with typeOf,
        // reading with a default of 0.
        MmkvUtil.getInstance().putInt("MMKV_PICK_MEAL_MODE", aMode.getValue());
    }

    /**
     * 获取图片是否选择的格式
     */
    public static Enums.PhotoPickMealMode getPhotoPickMealMode() {
        int mode = MmkvUtil.getInstance().getInt("MMKV_PICK_MEAL_MODE", 0);
        return Enums.PhotoPickMealMode.typeOf(mode);
    }

    /**
     * 保存取餐弹窗显示状态
     *
     * @param aFlag true 不显示弹窗 false 显示弹窗
     */
    public static void setPickMealDialog(boolean aFlag) {
        // The flag is stored as given. As the doc says, true means the dialog is not shown.
        MmkvUtil.getInstance().putBoolean("MMKV_PICK_MEAL_DIALOG", aFlag);
    }

    /**
     * 获取取餐弹窗显示状态
     *
     * @return true 不显示弹窗 false 显示弹窗
     */
    public static boolean isPickMealDialog() {
        return MmkvUtil.getInstance().getBoolean("MMKV_PICK_MEAL_DIALOG");
    }

    /**
     * 保存拍照记录弹窗显示状态
     */
    public static void setPhotoRecordDialog(boolean aFlag) {
        MmkvUtil.getInstance().putBoolean("MMKV_PHOTO_RECORD_DIALOG", aFlag);
    }

    /**
     * 获取拍照记录弹窗显示状态
     */
    public static boolean isPhotoRecordDialog() {
        return MmkvUtil.getInstance().getBoolean("MMKV_PHOTO_RECORD_DIALOG");
    }

    /**
     * 保存记录查询模式
     *
     * @param aMode {@link Enums.RecordQueryType}
     */
    public static void saveRecordQueryType(@NonNull Enums.RecordQueryType aMode) {
        MmkvUtil.getInstance().putInt("MMKV_PHOTO_RECORD_QUERY_MODE", aMode.getValue());
    }

    /**
     * 获取记录查询模式
     *
     * @param defValue {@link Enums.RecordQueryType}
     */
    public static Enums.RecordQueryType getRecordQueryType(int defValue) {
        // defValue goes to the read as its default int and then through the same typeOf mapping as
        // a stored value, so callers choose the starting query type.
        return Enums.RecordQueryType.typeOf(MmkvUtil.getInstance().getInt("MMKV_PHOTO_RECORD_QUERY_MODE", defValue));
    }

    /**
     * 保存快捷查询模式
     *
     * @param aMode {@link Enums.RecordQueryType}
     */
    public static void saveSendRecordQueryMode(@NonNull Enums.RecordQueryType aMode) {
        MmkvUtil.getInstance().putInt("MMKV_SEND_RECORD_QUERY_MODE", aMode.getValue());
    }

    /**
     * 获取快捷查询模式
     *
     * @param defValue defValue {@link Enums.RecordQueryType}
     */
    public static Enums.RecordQueryType getSendRecordQueryMode(int defValue) {
        // Kept under its own key, so it is separate from the mode returned by getRecordQueryType
        // even though both use RecordQueryType.
        return Enums.RecordQueryType.typeOf(MmkvUtil.getInstance().getInt("MMKV_SEND_RECORD_QUERY_MODE", defValue));
    }

    /**
     * 保存快捷查询时间
     *
     * @param aFilterTime {@link Enums.FilterDateType}
     */
    public static void saveFilterDateType(Enums.FilterDateType aFilterTime) {
        MmkvUtil.getInstance().putInt("MMKV_SEND_RECORD_QUERY_TIME", aFilterTime.getValue());
    }

    /**
     * 获取快捷查询时间
     *
     * @param defValue defValue {@link Enums.FilterDateType}
     */
    public static Enums.FilterDateType getFilterDateType(int defValue) {
        // Works like the query-mode getters: defValue goes in as an int and the result is mapped
        // through FilterDateType.typeOf.
        return Enums.FilterDateType.typeOf(MmkvUtil.getInstance().getInt("MMKV_SEND_RECORD_QUERY_TIME", defValue));
    }

    /**
     * 保存客户信息时间
     */
    public static void saveCustomerInfoTime(long aTime) {
        // The key is built from the current customer uid. For example, uid 7 and uid 8 write to
        // different keys, while every call with no saved user shares the key for uid 0.
        MmkvUtil.getInstance().putLong(MmkvKeys.customerTimeKey(getCustomerUid()), aTime);
    }

    /**
     * 获取客户信息时间
     */
    public static long getCustomerInfoTime() {
        return MmkvUtil.getInstance().getLong(MmkvKeys.customerTimeKey(getCustomerUid()));
    }



    /**
     * 保存模板变量列表
     */
    public static void saveTemplateVarList(List<TemplateVarEntity> list) {
        // Opens the named instance "MMKV_FILE_NAME1" directly rather than going through MmkvUtil.
        // getTemplateVarList, setUserRoleAndNotify and getNotifySetting open the same ID, so all
        // of them see the same data.
        MMKV kv = MMKV.mmkvWithID("MMKV_FILE_NAME1", MMKV.SINGLE_PROCESS_MODE);
        // A null list removes the entry. An empty list is still written as "[]" and reads back as
        // an empty list.
        if (list == null) {
            kv.remove("MMKV_TEMPLATE_VAR_LIST");
        } else {
            String str = AppHelper.getGson().toJson(list);
            kv.putString("MMKV_TEMPLATE_VAR_LIST", str);
        }
    }

    /**
     * 获取模板变量列表
     */
    public static List<TemplateVarEntity> getTemplateVarList() {
        MMKV kv = MMKV.mmkvWithID("MMKV_FILE_NAME1", MMKV.SINGLE_PROCESS_MODE);
        List<TemplateVarEntity> list = null;
        try {
            // Builds the type List<TemplateVarEntity> so that Gson creates TemplateVarEntity
            // objects instead of generic maps.
            Type type = TypeToken.getParameterized(List.class, TemplateVarEntity.class).getType();
            // When the key is absent, the "" default makes Gson return null rather than throw.
            String str = kv.getString("MMKV_TEMPLATE_VAR_LIST", "");
            // Malformed JSON throws here, and the catch below leaves list as null.
            list = AppHelper.getGson().fromJson(str, type);
        } catch (Exception e) {

        }
        // Null when nothing is stored, when the entry was removed or when parsing failed. Callers
        // must handle all three cases the same way.
        return list;
    }

    /**
     * 首页邀请函显示与隐藏
     * true 隐藏
     * false 显示
     *
     * @param aFlag 是否显示弹窗
     */
    public static void setHideIndexInvite(boolean aFlag) {
        // true hides the invite, as the doc says. The key comes from
        // MmkvKeys.hiddenIndexInviteKey().
        MmkvUtil.getInstance().putBoolean(MmkvKeys.hiddenIndexInviteKey(), aFlag);
    }

    /**
     * 首页邀请函显示与隐藏
     * true 隐藏
     * false 显示
     */
    public static boolean isHiddenIndexInvite() {
        return MmkvUtil.getInstance().getBoolean(MmkvKeys.hiddenIndexInviteKey());
    }

    /**
     * 是否领取过新用户红包
     */
    public static void setTakeNewUserGift(boolean isTakeNewUserGift) {
        // The key comes from MmkvKeys.takeNewGiftKey(), which both the setter and the getter call.
        MmkvUtil.getInstance().putBoolean(MmkvKeys.takeNewGiftKey(), isTakeNewUserGift);
    }

    /**
     * 是否领取过新用户红包
     */
    public static boolean isTakeNewUserGift() {
        return MmkvUtil.getInstance().getBoolean(MmkvKeys.takeNewGiftKey());
    }

    /**
     * 不再提醒实名认证
     */
    public static void setNotReminderVerifyDialog(boolean isNotReminderVerifyDialog) {
        // true means the verification reminder is no longer shown. The key comes from
        // MmkvKeys.reminderVerifyDialogKey().
        MmkvUtil.getInstance().putBoolean(MmkvKeys.reminderVerifyDialogKey(), isNotReminderVerifyDialog);
    }

    /**
     * 是否不再提醒实名认证
     */
    public static boolean isNotReminderVerifyDialog() {
        return MmkvUtil.getInstance().getBoolean(MmkvKeys.reminderVerifyDialogKey());
    }

    /**
     * 打印界面默认打开扫码
     */
    public static void setScanPrintOpen(boolean isScanPrintOpen) {
        MmkvUtil.getInstance().putBoolean(MmkvKeys.scanPrintOpenKey(), isScanPrintOpen);
    }

    /**
     * 打印界面默认打开扫码
     */
    public static boolean isScanPrintOpen() {
        return MmkvUtil.getInstance().getBoolean(MmkvKeys.scanPrintOpenKey());
    }

    /**
     * 打印界面默认打开智能识别
     */
    public static void setScanPrintOpenAlt(boolean isScanPrintOpen) {
        // Uses usePrintScanKey rather than scanPrintOpenKey, so this flag and the one from
        // setScanPrintOpen are stored independently.
        MmkvUtil.getInstance().putBoolean(MmkvKeys.usePrintScanKey(), isScanPrintOpen);
    }

    /**
     * 打印界面默认打开智能识别
     */
    public static boolean isScanPrintOpenAlt() {
        return MmkvUtil.getInstance().getBoolean(MmkvKeys.usePrintScanKey());
    }

    /**
     * 是否是强制不打印图片 （即管即管pos机）
     */
    public static boolean isBarYbxMode() {
        return MmkvUtil.getInstance().getBoolean("MMKV_BAR_YBX_MODE");
    }

    /**
     * 强制不打印图片 （即管即管pos机）
     */
    public static void setBarYbxMode(boolean isForceNoImg) {
        // Save and read share the literal key "MMKV_BAR_YBX_MODE".
        MmkvUtil.getInstance().putBoolean("MMKV_BAR_YBX_MODE", isForceNoImg);
    }

    /**
     * 是否使用单个发送隐私短信
     */
    public static boolean isPrivacySmsInSingle() {
        // This read passes true as the second argument, unlike the other boolean reads here, which
        // pass no default.
        return MmkvUtil.getInstance().getBoolean("MMKV_PRIVACY_SMS_IN_SINGLE", true);
    }

    /**
     * 是否使用单个发送隐私短信
     */
    public static void setPrivacySmsInSingle(boolean isInSingle) {
        MmkvUtil.getInstance().putBoolean("MMKV_PRIVACY_SMS_IN_SINGLE", isInSingle);
    }

    /**
     * 清空用户密码
     */
    public static void clearUserPwd() {
        MmkvUtil.getInstance().remove("MMKV_USER_PWD2");
    }

    /**
     * 清空用户子密码
     */
    public static void clearUserSubPwd() {
        MmkvUtil.getInstance().remove("MMKV_USER_SUB_PWD2");
    }

    /**
     * 不显示引导页
     */
    public static void setHasShowGuide(boolean aFlag) {
        // Save and read share the literal key "MMKV_HAS_SHOW_GUIDE".
        MmkvUtil.getInstance().putBoolean("MMKV_HAS_SHOW_GUIDE", aFlag);
    }


    /**
     * 不显示引导页
     */
    public static boolean hasShowGuide() {
        return MmkvUtil.getInstance().getBoolean("MMKV_HAS_SHOW_GUIDE");
    }

    /**
     * 查看是否接收过用户协议
     */
    public static boolean isUserAcceptProtocol() {
        // The key is spelled "ACCECT". Both setter and getter use that exact spelling, so changing
        // one breaks the other.
        return MmkvUtil.getInstance().getBoolean("MMKV_USER_ACCECT_PROTOCOL");
    }

    /**
     * 设置接收过用户协议
     */
    public static void setUserAcceptProtocol(boolean aFlag) {
        MmkvUtil.getInstance().putBoolean("MMKV_USER_ACCECT_PROTOCOL", aFlag);
    }


    /**
     * 获取发货单号设置
     */
    @NonNull
    public static SendNoSettingEntity getSendNoSettingMain() {
        // Marked @NonNull: when nothing is stored, a default entity is built, saved and returned.
        SendNoSettingEntity entity = MmkvUtil.getInstance().getObject(MmkvKeys.sendNoSettingVirtualKey(), SendNoSettingEntity.class);
        if (entity == null) {
            entity = new SendNoSettingEntity();
            // Defaults are INCREASE mode, an empty shelf number and a starting number of "1".
            entity.setMode(Enums.SendNoMode.INCREASE.getValue());
            entity.setShelfNo("");
            entity.setNumber("1");
            // 保存到缓存中并返回
            MmkvUtil.getInstance().putObject(MmkvKeys.sendNoSettingVirtualKey(), entity);
        }
        // Because the default is saved first, a later read gets the stored entity instead of
        // building a new one.
        return entity;
    }

    /**
     * 保存发货单号设置
     */
    public static void saveSendNoSettingMain(SendNoSettingEntity sendNoSettingEntity) {
        // A null argument removes the key, so the next getSendNoSettingMain rebuilds and saves the
        // defaults.
        if (sendNoSettingEntity == null) {
            MmkvUtil.getInstance().remove(MmkvKeys.sendNoSettingVirtualKey());
        } else {
            MmkvUtil.getInstance().putObject(MmkvKeys.sendNoSettingVirtualKey(), sendNoSettingEntity);
        }
    }

    /**
     * 获取发货单号设置
     */
    @NonNull
    public static SendNoSettingEntity getSendNoSettingSub() {

        // Same default-and-save logic as getSendNoSettingMain, but under sendNoSettingPrivacyKey,
        // so the two settings never share state.
        SendNoSettingEntity entity = MmkvUtil.getInstance().getObject(MmkvKeys.sendNoSettingPrivacyKey(), SendNoSettingEntity.class);
        if (entity == null) {
            entity = new SendNoSettingEntity();
            entity.setMode(Enums.SendNoMode.INCREASE.getValue());
            entity.setShelfNo("");
            entity.setNumber("1");
            // 保存到缓存中并返回
            MmkvUtil.getInstance().putObject(MmkvKeys.sendNoSettingPrivacyKey(), entity);
        }
        return entity;
    }

    /**
     * 保存发货单号设置
     */
    public static void saveSendNoSettingSub(SendNoSettingEntity sendNoSettingEntity) {
        // A null argument removes the key, so the next getSendNoSettingSub rebuilds the defaults.
        if (sendNoSettingEntity == null) {
            MmkvUtil.getInstance().remove(MmkvKeys.sendNoSettingPrivacyKey());
        } else {
            MmkvUtil.getInstance().putObject(MmkvKeys.sendNoSettingPrivacyKey(), sendNoSettingEntity);
        }
    }

    /**
     * 推送token
     */
    public static void saveUmengPushToken(String token) {
        // getPushAccount reads this token to build the push account string.
        MmkvUtil.getInstance().putString("MMKV_UMENG_PUSH_TOKEN", token);
    }

    /**
     * 获取手机推送token
     */
    public static String getUmengPushToken() {
        return MmkvUtil.getInstance().getString("MMKV_UMENG_PUSH_TOKEN");
    }

    /**
     * 推送账户
     */
    public static String getPushAccount(String username) {
        // 推送账户
        String pushToken = StorageUtils.getUmengPushToken();
        // With username "u1" and token "abc" the result is "android_u1_abc". A null username is
        // formatted as the text "null".
        String pushAccount = null;
        if (!TextUtils.isEmpty(pushToken)) {
            pushAccount = String.format("android_%s_%s", username, pushToken);
        }
        // When the token is missing or empty no account is formatted, so the method returns ""
        // rather than null.
        if (TextUtils.isEmpty(pushAccount)) {
            pushAccount = "";
        }
        return pushAccount;
    }

    /**
     * 获取当前用户的角色
     */
    public static Enums.UserRoleType getUserRoleType() {
        // The role comes from the saved profile on every call. It is not stored separately.
        UserInfoEntity userInfo = StorageUtils.getUserInfo();
        Enums.UserRoleType role;
        if (userInfo == null) {
            // With no saved profile the role falls back to KDY.
            role = Enums.UserRoleType.KDY;
        } else {
            // Any int from getRole is mapped by typeOf, so how unknown values are handled depends
            // on that method.
            role = Enums.UserRoleType.typeOf(userInfo.getRole());
        }
        return role;
    }

    /**
     * 获取当前用户id
     */
    public static int getUserId() {
        UserInfoEntity userInfo = StorageUtils.getUserInfo();
        int userId;
        if (userInfo == null) {
            // 0 stands for "no user" here, and getNotifyStockKey then produces the key for id 0.
            userId = 0;
        } else {
            userId = userInfo.getId();
        }
        return userId;
    }

    /**
     * 获取当前用户id字符串
     */
    public static String getUserIdString() {
        UserInfoEntity userInfo = StorageUtils.getUserInfo();

        String userId = "";

        if (userInfo == null) {
            userId = "";
        } else {
            // An id of 42 becomes "42". With no profile the method returns "" instead of "0",
            // unlike getUserId.
            userId = userInfo.getId() + "";
        }
        return userId;
    }

    /**
     * 库存通知缓存key
     */
    public static String getNotifyStockKey() {
        // The key is built from the current user id, for example "MMKV_CONFIG_NOTIFY_STOCK_42", or
        // "MMKV_CONFIG_NOTIFY_STOCK_0" when no user is saved.
        return String.format("MMKV_CONFIG_NOTIFY_STOCK_%s", Integer.valueOf(getUserId()));
    }


    /**
     * 保存短信签名
     */
    public static void saveSignEntity(Enums.UserRoleType role, SignEntity signEntity) {
        // Only KDY and WMY have a storage key. For any other role, or a null role, nothing is
        // saved.
        if (Enums.UserRoleType.KDY == role) {
            MmkvUtil.getInstance().putObject(MmkvKeys.signKdKey(), signEntity);
        } else if (Enums.UserRoleType.WMY == role) {
            MmkvUtil.getInstance().putObject(MmkvKeys.signWmKey(), signEntity);
        }
    }

    /**
     * 获取短信签名
     */
    @Nullable
    public static SignEntity getSignEntity(Enums.UserRoleType role) {
        SignEntity signEntity = null;
        if (Enums.UserRoleType.KDY == role) {
            // A signature saved for the role takes precedence. The config fallback below is used
            // only when none is stored.
            signEntity = MmkvUtil.getInstance().getObject(MmkvKeys.signKdKey(), SignEntity.class);
            if (signEntity == null) {
                // Falls back to the default express signature in the saved app config. A missing
                // config, a missing sign block or a missing default each give null.
                ConfigEntity config = StorageUtils.getAppConfig();
                if (config != null) {
                    if (config.getSign() == null) {
                        signEntity = null;
                    } else {
                        if (config.getSign().getDefaultExpress() != null) {
                            signEntity = config.getSign().getDefaultExpress();
                        } else {
                            signEntity = null;
                        }
                    }
                } else {
                    signEntity = null;
                }
            }
        } else if (Enums.UserRoleType.WMY == role) {
            // Mirrors the KDY branch but uses the WM key and the default takeaway signature. Any
            // other role skips both branches and returns null.
            signEntity = MmkvUtil.getInstance().getObject(MmkvKeys.signWmKey(), SignEntity.class);
            if (signEntity == null) {
                ConfigEntity config = StorageUtils.getAppConfig();
                if (config != null) {
                    if (config.getSign() == null) {
                        signEntity = null;
                    } else {
                        if (config.getSign().getDefaultTakeaway() != null) {
                            signEntity = config.getSign().getDefaultTakeaway();
                        } else {
                            signEntity = null;
                        }
                    }
                } else {
                    signEntity = null;
                }
            }
        }
        return signEntity;
    }

    /**
     * 保存通知设置信息
     */
    public static void setUserRoleAndNotify(Enums.UserRoleType role, NotifySettingEntity notifySettingEntity) {
        // Writes to the same directly opened instance as the template variable list. A role other
        // than KDY or WMY writes nothing.
        MMKV kv = MMKV.mmkvWithID("MMKV_FILE_NAME1", MMKV.SINGLE_PROCESS_MODE);
        if (Enums.UserRoleType.KDY == role) {
            if (notifySettingEntity == null) {
                // A null setting removes the role's key, so getNotifySetting then returns null.
                kv.remove(MmkvKeys.notifyConfigKdKey());
            } else {
                String str = AppHelper.getGson().toJson(notifySettingEntity);
                kv.putString(MmkvKeys.notifyConfigKdKey(), str);
            }
        } else if (Enums.UserRoleType.WMY == role) {
            if (notifySettingEntity == null) {
                kv.remove(MmkvKeys.notifyConfigWmKey());
            } else {
                String str = AppHelper.getGson().toJson(notifySettingEntity);
                kv.putString(MmkvKeys.notifyConfigWmKey(), str);
            }
        }
    }

    /**
     * 获取通知设置
     */
    @Nullable
    public static NotifySettingEntity getNotifySetting(Enums.UserRoleType role) {
        NotifySettingEntity notifySettingEntity = null;
        MMKV kv = MMKV.mmkvWithID("MMKV_FILE_NAME1", MMKV.SINGLE_PROCESS_MODE);
        if (Enums.UserRoleType.KDY == role) {
            // The "" default and the empty check return null without calling Gson when nothing is
            // stored. Malformed JSON is not caught here and throws to the caller.
            String json = kv.getString(MmkvKeys.notifyConfigKdKey(), "");
            if (TextUtils.isEmpty(json)) {
                notifySettingEntity = null;
            } else {
                notifySettingEntity = AppHelper.getGson().fromJson(json, NotifySettingEntity.class);
            }
        } else if (Enums.UserRoleType.WMY == role) {
            // The WMY branch mirrors KDY with its own key. Any other role returns null.
            String json = kv.getString(MmkvKeys.notifyConfigWmKey(), "");
            if (TextUtils.isEmpty(json)) {
                notifySettingEntity = null;
            } else {
                notifySettingEntity = AppHelper.getGson().fromJson(json, NotifySettingEntity.class);
            }
        }
        return notifySettingEntity;
    }

    /**
     * 获取当前用户的customerId
     */
    public static int getCustomerUid() {
        // Reads the saved profile on every call. saveCustomerInfoTime and getCustomerInfoTime use
        // this value to build their key.
        UserInfoEntity userInfo = StorageUtils.getUserInfo();
        int customerUid;
        if (userInfo == null) {
            // With no profile the uid is 0, so customer times saved while logged out all share
            // that key.
            customerUid = 0;
        } else {
            customerUid = userInfo.getCustomerUid();
        }
        return customerUid;
    }

    /**
     * 组装存储统计信息（结果未使用）
     */
    public static void logStorageStats() {
        MMKV kv_default = MMKV.defaultMMKV();
        MMKV kv1 = MMKV.mmkvWithID("MMKV_FILE_NAME1", MMKV.SINGLE_PROCESS_MODE);

        String defaultStats = MMKV.getRootDir() + ">>" + kv_default.actualSize();
        String fileStats = MMKV.getRootDir() + ">>" + kv1.actualSize();

        String fileKeys = MMKV.getRootDir() + ">>" + Arrays.toString(kv1.allKeys());
    }

}
