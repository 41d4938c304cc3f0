/*
 * Route strings for the mine module, plus the provider type that ServiceManager injects under
 * MINE_SERVICE_PATH. As with any ARouter path, the first segment, mine, is the group, so these
 * routes are loaded together the first time one of them is navigated.
 */
package com.renrobex.base.router.provider;

import com.pelvaren.architecture.router.provider.IFragmentProvider;

public interface IMineProvider extends IFragmentProvider {
    //region arouter
    String WEB_VIEW_AUTH_PATH = "/mine/webView/auth";
    String ACCOUNT_SWITCH_PATH = "/mine/account/switch";
    String AUTH_INPUT_PATH = "/mine/auth/input";
    String AUTH_RESULT_PATH = "/mine/auth/result";
    String CUSTOMER_IMPORT_PATH = "/mine/customer/import";
    /**
     * openVerifyList opens this route with no extras.
     */
    String VERIFY_LIST_PATH = "/mine/verify/list";
    String VERIFY_ROLE_PATH = "/mine/verify/role";
    String MINE_SERVICE_PATH = "/mine/main/service";
    /**
     * 设置客户支持页面
     */
    String FEEDBACK_CUSTOMER_SUPPORT_PATH = "/mine/feedback/customerSupport";
    /**
     * 意见反馈页面
     */
    String FEEDBACK_MAIN_PATH = "/mine/feedback/main";
    /**
     * 充值页面
     */
    String RECHARGE_MAIN_PATH = "/mine/recharge/main";
    /**
     * 充值成功页面
     */
    String RECHARGE_PAY_PATH = "/mine/recharge/pay";
    /**
     * 充值记录
     */
    String RECHARGE_RECORD_PATH = "/mine/recharge/record";
    /**
     * 使用账单
     */
    String USAGE_BILL_PATH = "/mine/usage/bill";
    /**
     * 使用账单详情
     */
    String USAGE_BILL_DETAIL_PATH = "/mine/usage/billDetail";
    /**
     * Target of openWebViewWithFlag and openWebViewWithFlagFromContext, which fill the url, title,
     * zoom, full-screen and flag extras.
     */
    String WEB_VIEW_URL_PATH = "/mine/webView/url";
    /**
     * openProtocolScanVip opens this route with only url and title.
     */
    String PROTOCOL_SCAN_VIP_PATH = "/mine/protocol/scanVip";
    /**
     * 子账号列表
     */
    String SUB_ACCOUNT_LIST_PATH = "/mine/subAccount/list";
    /**
     * 子账号新建,编辑
     */
    String SUB_ACCOUNT_CREATE_OR_EDIT_PATH = "/mine/subAccount/createOrEdit";
    String SUB_ACCOUNT_UPDATE_PATH = "/mine/subAccount/update";
    /**
     * 注销页面
     */
    String DEACTIVATE_MAIN_PATH = "/mine/deactivate/main";
    /**
     * 设备管理列表
     */
    String PERSON_INFO_DEVICE_MANAGER_PATH = "/mine/personInfo/deviceManager";
    /**
     * description:系统设置
     */
    String SETTING_SYSTEM_PATH = "/mine/setting/system";
    /**
     * 关于
     */
    String SETTING_ABOUT_PATH = "/mine/setting/about";
    String SETTING_APP_PATH = "/mine/setting/app";
    /**
     * 个人信息
     */
    String SETTING_PROFILE_INFO_PATH = "/mine/setting/profileInfo";

    //endregion arouter

    /**
     * 验证身份，已过期
     */
    @Deprecated
    String VERIFY_IDENTITY_PATH = "/mine/verify/identity";
}
