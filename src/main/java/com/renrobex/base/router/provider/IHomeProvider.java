/*
 * Route strings for the home module, plus the provider type that ServiceManager injects under
 * HOME_SERVICE_PATH. Every path starts with /home, which ARouter takes as the group, so the whole
 * home table is loaded together on the first navigation into any of these routes. Navigation only
 * resolves when a class is registered under exactly the same string, and a mismatch surfaces at
 * runtime rather than at compile time.
 */
package com.renrobex.base.router.provider;

import com.pelvaren.architecture.router.provider.IFragmentProvider;

/**
 * Extends IFragmentProvider, whose createFragment is what HomeService.createFragment calls on the
 * provider returned by ServiceManager.
 */
public interface IHomeProvider extends IFragmentProvider {
    //region 路由
    /**
     * description:发送成功列表
     */
    String SEND_RECORD_QUERY_PATH = "/home/sendRecord/query";
    /**
     * description:手机号保护_收送查询
     */
    String SEND_RECORD_MOBILE_SEARCH_PATH = "/home/sendRecord/mobileSearch";
    /**
     * description:手机号保护_发送记录
     */
    String SEND_RECORD_MOBILE_PATH = "/home/sendRecord/mobile";
    /**
     * description:虚拟云平台_发送记录
     */
    String SEND_RECORD_VIRTUAL_PATH = "/home/sendRecord/virtual";
    /**
     * description:虚拟云平台_收送查询
     */
    String SEND_RECORD_VIRTUAL_SEARCH_PATH = "/home/sendRecord/virtualSearch";
    /**
     * description:虚拟云平台批量编辑
     */
    String SEND_RECORD_BATCH_PATH = "/home/sendRecord/batch";
    /**
     * description: 通知中心_重发中心
     */
    String NOTIFY_RE_NOTIFY_PATH = "/home/notify/reNotify";
    /**
     * description:发送草稿
     */
    String NOTIFY_DRAFT_PATH = "/home/notify/draft";
    /**
     * description:已发通知/发件箱
     */
    String NOTIFY_BOX_PATH = "/home/notify/box";

    /**
     * description:回复管理
     */
    String REPLY_MAIN_PATH = "/home/reply/main";
    /**
     * description:回复会话
     */
    String REPLY_CHAT_PATH = "/home/reply/chat";
    String WM_BOX_PATH = "/home/wm/box";
    /**
     * description:相片统计
     */
    String STAT_PHOTO_PATH = "/home/stat/photo";
    /**
     * description:发送统计
     */
    String STAT_SEND_PATH = "/home/stat/send";

    /**
     * The second segment differs from STAT_SEND_PATH (statDetail versus stat), but both share the
     * home group because ARouter groups by the first segment only.
     */
    String STAT_DETAIL_SEND_PATH = "/home/statDetail/send";
    /**
     * Belongs to the home group, not to a separate draft group, since only the first path segment
     * decides the group.
     */
    String DRAFT_LIST_PATH = "/home/draft/list";
    /**
     * description:福利商城
     */
    String WELFARE_MAIN_PATH = "/home/welfare/main";
    /**
     * description:福利兑换
     */
    String WELFARE_EXCHANGE_PATH = "/home/welfare/exchange";
    /**
     * description:福利兑换记录
     */
    String WELFARE_EXCHANGE_RECORD_PATH = "/home/welfare/exchangeRecord";
    /**
     * description:新手任务
     */
    String WELFARE_NEW_TASK_PATH = "/home/welfare/newTask";
    /**
     * description:打印页面设置
     */
    String PRINT_SETTING_PATH = "/home/print/setting";
    /**
     * description:打印机选择
     */
    String PRINTER_SELECT_PATH = "/home/printer/select";
    /**
     * description:客户管理
     */
    String CUSTOMER_MANAGER_PATH = "/home/customer/manager";
    /**
     * description:客户查询
     */
    String CUSTOMER_SEARCH_PATH = "/home/customer/search";
    /**
     * description:客户分组里的查询
     */
    String CUSTOMER_GROUP_CUSTOMER_PATH = "/home/customer/group/customer";
    /**
     * description:新建/编辑客户分组
     */
    String CUSTOMER_GROUP_CREATE_OR_EDIT_PATH = "/home/customer/group/createOrEdit";
    /**
     * 首页服务
     */
    String HOME_SERVICE_PATH = "/home/main/service";
    /**
     * description:手动添加客户
     */
    String CUSTOMER_CREATE_OR_EDIT_PATH = "/home/customer/createOrEdit";
    /**
     * HomeService.openScan opens this route for a result, passing the mode under
     * INTENT_KEY_SCAN_MODE.
     */
    String COMMON_SCAN_PATH = "/home/common/scan";
    String CUSTOMER_TAG_MANAGER_PATH = "/home/customer/tag/manager";
    /**
     * A separate route: HomeService.openScan targets only COMMON_SCAN_PATH, never this one.
     */
    String COMMON_SCAN_MOBILE_PATH = "/home/common/scanMobile";
    /**
     * description:扫码成功/手动添加地址
     */
    String NOTIFY_SCAN_PATH = "/home/notify/scan";
    /**
     * Each path string must stay distinct from every other route string in the app, or two targets
     * would compete for the same key.
     */
    String TEMPLATE_MANAGER_PATH = "/home/template/manager";
    String TEMPLATE_CREATE_OR_EDIT_PATH = "/home/template/createOrEdit";
    String SIGN_LIST_PATH = "/home/sign/list";
    String POSITION_MAIN_PATH = "/home/position/main";
    String POSITION_CREATE_OR_EDIT_PATH = "/home/position/createOrEdit";
    /**
     * description:拨号
     */
    String DIAL_SCAN_PATH = "/home/dial/scan";
    String DIAL_SCAN_VIP_PATH = "/home/dial/scanVip";
    String CALL_SETTING_PATH = "/home/call/setting";
    /**
     * description:虚拟云呼
     */
    String VIRTUAL_CALL_MAIN_PATH = "/home/virtualCall/main";
    /**
     * description:手机号保护
     */
    String PRIVACY_SMS_MAIN_PATH = "/home/privacySms/main";
    /**
     * description:蓝牙手机号保护
     */
    String PRIVACY_SMS_BAR_MAIN_PATH = "/home/privacySms/barMain";
    /**
     * description:相册
     */
    String PICKUP_PHOTO_PATH = "/home/pickup/photo";
    String PICKUP_CONFIRM_PATH = "/home/pickup/confirm";
    /**
     * description:标签管理
     */
    String PICKUP_TAG_MANAGE_PATH = "/home/pickup/tagMange";
    /**
     * description:取件相册——蓝牙
     */
    String PICKUP_PHOTO_BAR_PATH = "/home/pickup/photoBar";
    /**
     * description:取件相册——物业
     */
    String PICKUP_PHOTO_WM_PATH = "/home/pickup/photoWm";
    /**
     * description:取件存储列表
     */
    String PHOTO_STORAGE_PATH = "/home/photo/storage";
    /**
     * description:取件记录查询
     */
    String PHOTO_RECORD_PATH = "/home/photo/record";
    /**
     * Distinct from the capture preview that MainService.createCapturePreviewIntent opens by
     * class, without routing.
     */
    String PHOTO_PREVIEW_PATH = "/home/photo/preview";
    String PHOTO_MANUAL_PATH = "/home/photo/manual";
    /**
     * description:批量发送
     */
    String NOTIFY_MAIN_PATH = "/home/notify/main";
    String NOTIFY_METHOD_SETTING_PATH = "/home/notify/methodSetting";
    //endregion 路由
}
