/*
 * Collects the string keys under which the app saves and reads its settings, login details, cached
 * user and configuration data, and dialog or mode choices. Interface fields are implicitly public
 * static final, so callers use them as compile-time constants.
 */
package com.renrobex.base.constant;

/**
 * Each value must stay unique and unchanged: two fields holding one string would share a stored
 * entry, and editing a string stops reads from finding values written under the old one.
 */
public interface ConstantKey {
    /**
     * 查询发货记录查询时间
     */
    String sendRecordQueryTime = "MMKV_SEND_RECORD_QUERY_TIME";

    String sendRecordQueryMode = "MMKV_SEND_RECORD_QUERY_MODE";

    String photoRecordQueryMode = "MMKV_PHOTO_RECORD_QUERY_MODE";

    String barYbxMode = "MMKV_BAR_YBX_MODE";

    String pickMealDialog = "MMKV_PICK_MEAL_DIALOG";

    String pickMealMode = "MMKV_PICK_MEAL_MODE";

    String hasShowGuide = "MMKV_HAS_SHOW_GUIDE";

    String photoRecordDialog = "MMKV_PHOTO_RECORD_DIALOG";

    String fileName1 = "MMKV_FILE_NAME1";

    String templateVarList = "MMKV_TEMPLATE_VAR_LIST";

    String versionTag = "2";

    String userAgreementAccepted = "MMKV_USER_ACCECT_PROTOCOL";

    String userToken = "MMKV_USER_TOKEN_API";

    String umengPushToken = "MMKV_UMENG_PUSH_TOKEN";

    String userInfo = "MMKV_USER_INFO2";

    String appConfig = "MMKV_APP_CONFIG2";

    String appSwitch = "MMKV_APP_SWITCH";

    String loginType = "MMKV_LOGIN_TYPE2";

    String currentLoginName = "MMKV_CURRENT_LOGIN_NAME2";

    String userLoginName = "MMKV_USER_LOGIN_NAME2";

    String userPassword = "MMKV_USER_PWD2";

    String userSubLoginName = "MMKV_USER_SUB_LOGIN_NAME2";

    String userSubPassword = "MMKV_USER_SUB_PWD2";

    String userMobile = "MMKV_USER_MOBILE2";

    String loginRememberPassword = "MMKV_LOGIN_REMEMBER_PWD";

    String loginSubRememberPassword = "MMKV_LOGIN_SUB_REMEMBER_PWD";

    String loginAgreeTerms = "MMKV_LOGIN_AGREE_TERMS";

    /**
     * Deprecated only adds a compile-time warning; the string is unchanged, so existing callers
     * still read and write the same entry.
     */
    @Deprecated
    String userRoleType = "MMKV_USER_ROLE_TYPE";

    /**
     * 完善用户信息
     */
    String loginImprove = "MMKV_LOGIN_IMPROVE2";

    String scanDialVipInfo = "MMKV_SCAN_DIAL_VIPINFO2";
    String scanDialVipInfoTime = "MMKV_SCAN_DIAL_VIPINFO_TIME2";

    String dialType = "MMKV_DIAL_TYPE2";

    /**
     * 虚拟号群呼模板
     */
    String callTemplateVirtual = "MMKV_CALL_TEMPLATE_VIRTUAL2";

    /**
     * 号码直呼模板
     */
    String callTemplateNormal = "MMKV_CALL_TEMPLATE_NORMAL2";

    String subAccLoginRememberPassword = "MMKV_SUB_ACC_LOGIN_REMEMBER_PWD2";

    String privacySmsInSingle = "MMKV_PRIVACY_SMS_IN_SINGLE";
}
