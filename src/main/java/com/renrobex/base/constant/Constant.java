/*
 * Holds the app's shared constants: page size, phone-number regexes, type keys, length and count
 * limits, request header maps and user-facing texts. Every field is implicitly public static
 * final. The two header maps are filled once, when the interface is first initialized, from the
 * application instance and device queries, so the application must exist by then.
 */
package com.renrobex.base.constant;

import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.custom.utils.AndroidUtils;
import com.pelvaren.custom.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public interface Constant {
    int DEFAULT_PAGE_SIZE = 20;
    /**
     * Accepts three forms: an 11-digit mobile number of 1 followed by 3-9 (for example
     * 13800000000), any 4 digits, or 700 followed by 12 digits, 15 digits in all.
     */
    String PHONE_PATTERN = "^(?:[1][3-9][0-9]{9}|\\d{4}|700\\d{12})$";
    /**
     * Like PHONE_PATTERN, but the mobile form may end with 转, 专, 杠 or a hyphen plus 3 to 6 digits,
     * so 13800000000-1234 matches.
     */
    String PHONE_PATTERN_WITH_EXT = "^(?:[1][3-9][0-9]{9}(?:[转专杠-]\\d{3,6})?|\\d{4}|700\\d{12})$";
    /**
     * Matches only the 15-digit form that starts with 700.
     */
    String VIRTUAL_PHONE_PATTERN = "^700\\d{12}$";
    String ENCODED_LITERAL = "YOUR_SECRET_KEY_";
    int TYPE_CODE_1 = 1;
    int TYPE_CODE_2 = 2;
    int TYPE_CODE_3 = 3;
    int TYPE_CODE_4 = 4;
    String BAR_GUN_TYPE = "bar_gun";
    String SCAN_TYPE = "scan";
    String TAKE_PHOTO_TYPE = "takePhoto";
    String UPLOADING_TYPE = "uploading";
    String UPLOADING2_TYPE = "uploading2";
    String AVATAR_TYPE = "avatar";
    String DOWNLOAD_URL = "https://app-download.example/download.html";
    String FEEDBACK_TYPE = "feedback";
    String VERIFY_TYPE = "verify";
    int SCAN_RETRY_COUNT = 2;
    String SCAN_IMAGE_SUFFIX = "/scan_scan.jpg";
    int MAX_SELECTION = 10;
    String SCAN_IMAGE_FILE = "/scan.jpg";
    // 手机号格式
    String PHONE_PATTERN_FORMAT = String.format("%s%s", "^[1][3-9][0-9]{9}", "([转专杠-][\\d]{3,6})?$");
    int REQUEST_TIMEOUT_SECONDS = 60;
    /**
     * Double-brace initialization creates an anonymous HashMap subclass. The version name is read
     * once, at interface initialization, and the map stays mutable and is shared by every caller.
     */
    Map<String, Object> DEVICE_TYPE_HEADERS = new HashMap<String, Object>() {{
        put("xbd-device-type", 1);
        put("xbd-app-version", AppUtils.getVersionName(BaseApplication.getInstance()));
    }};
    String XNHZS_CODE = "xnhzs";
    /**
     * These values are also captured once; the system version gets an "Android" prefix with no
     * space, so 12 becomes Android12.
     */
    Map<String, Object> DEVICE_INFO_HEADERS = new HashMap<String, Object>() {{
        put("xbd-device-name", AndroidUtils.getDeviceName());
        put("xbd-device-model", AndroidUtils.getDeviceModel());
        put("xbd-system-version", String.format("Android%s", AndroidUtils.getSystemVersion()));
    }};

    int MIN_COUNT = 1;
    int MAX_RECORD_COUNT = 100;
    int MAX_IMAGE_SIZE = 800;
    int TEMPLATE_TIME_TYPE = 3;
    int ACCOUNT_TYPE_CODE = 4;

    String RANGE_SEPARATOR = "-";
    int SMS_CODE_LENGTH = 6;
    int MIN_PASSWORD_LENGTH = 8;
    String AT_SEPARATOR = "@";
    String TEMPLATE_PLACEHOLDER_2 = "{联系方式}"; // 联系方式变量
    int ALT_TYPE_CODE_2 = 2;
    int VERIFY_CODE_LENGTH = 6;
    String OPEN_BRACKET = "【"; // 左方括号
    /**
     * Zero-padded HH:mm, so comparing it as a string with DAILY_END_TIME follows time order.
     */
    String DAILY_START_TIME = "09:00";
    String CLOSE_BRACKET = "】"; // 右方括号
    String SIGN_PREFIX_HJ = "xbdhj&#";
    String TEMPLATE_PLACEHOLDER_1 = "{取件地址}"; // 取件地址变量

    String EMPTY_VALUE = "无";
    int PHONE_NUMBER_LENGTH = 11;
    int MAX_NAME_LENGTH = 14;
    int MIN_NAME_LENGTH = 11;
    String SIGN_PREFIX_KX = "xbdkx&#";
    int MAX_REMARK_LENGTH = 12;
    int MAX_ADDRESS_LENGTH = 20;
    String DAILY_END_TIME = "21:00";

    String MESSAGE_TEXT_1 = "列表中已存在";
    String MESSAGE_TEXT_2 = "请您添加客服微信helpdesk01、helpdesk02申请注销。我们会在收到申请后7个工作日内处理。\n";
    String MESSAGE_TEXT_3 = "你的模板已进入人工审核状态，人工审核时间为早8:00-晚23:00，审核时间在1-3分钟左右，请耐心等待。如有疑问，请联系客服13000000001同微信，如有投诉和建议联系13000000002同微信。";
    String MESSAGE_TEXT_4 = "1.充值成功后，不可退款。";
    String MESSAGE_TEXT_5 = "发送时每条统一按1.5角扣费，通话时间1分钟以下的返还5分，30秒以下的返还1角。";
    String MESSAGE_TEXT_6 = "1.支持普通号码、虚拟号码和分机号扫描。\n2.扫描结果可快速拨打电话且由自己手机卡号拨打。";
    String MESSAGE_TEXT_7 = "拍照次数已用完，请充值套餐后再继续使用。";
    String MESSAGE_TEXT_8 = "你的当前钱包余额不足，请及时充值，充值后继续使用。";
    String MESSAGE_TEXT_9 = "拍照取餐需要通过智能Ai识别技术，每单扣费1分钱。";
    String MESSAGE_TEXT_10 = "当模板变量含有送达时间时，您可在此选项中设置送达时间。我们将在摸板填充您设置的时间。";
    String MESSAGE_TEXT_11 = "账号注销后，则不可再次注册虚拟号助手。是否要注销账号？";
    String MESSAGE_TEXT_12 = "    本人自愿实名认证，并保证实名认证后不会将账号出租、出借、转让他人使用，若出现发送虚假、违规、诈骗等违法信息，本人自愿承担法律责任。 ";
    String MESSAGE_TEXT_13 = "    需年满18-65周岁用户实名认证，当前用户信息不满足条件，请换他人重新认证。";
    String MESSAGE_TEXT_14 = "开启后每扫描一个包裹打印一个取件码。";
    String MESSAGE_TEXT_15 = "快递虚拟号助手";
    String MESSAGE_TEXT_16 = "外卖、快递通知好帮手，支持批量通知虚拟号，点击下载。";
    String MESSAGE_TEXT_17 = "设置定时发送时间";
    String MESSAGE_TEXT_18 = "设置草稿提醒时间";
}
