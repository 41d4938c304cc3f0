/*
 * Groups the app's enumerations, many of which map between int codes and enum constants.
 * Converters named typeOf, modeOf, sourceOf or deviceOf turn an int into a constant and fall back
 * to a fixed constant for values they do not list; getValue turns a constant back into its int.
 * Some enums keep an explicit value field while others reuse ordinal(), so reordering constants in
 * the latter changes their numbers. Constants marked @SerializedName are read and written by Gson
 * as the listed string.
 */
package com.renrobex.base.constant;

import com.google.gson.annotations.SerializedName;

public class Enums {
    /**
     * Codes are not contiguous: DECREASE is 99 although its ordinal is 4, so getValue must be used
     * rather than ordinal().
     */
    public enum SendNoMode {
        INCREASE(0, "编号递增"),
        MOBILE_LAST_FOUR(1, "手机后四位"),
        WAYBILL_LAST_FOUR(2, "单号后四位"),
        NO_SEND_NO(3, "无货号"),
        DECREASE(99, "编号递减"),
        ;

        private final int value;
        private final String displayMame;

        SendNoMode(int value, String displayMame) {
            this.value = value;
            this.displayMame = displayMame;
        }

        /**
         * Only 1, 2, 3 and 99 have cases. Every other value, 0 included, yields INCREASE.
         */
        public static SendNoMode modeOf(int mode) {
            switch (mode) {
                case 1:
                    return MOBILE_LAST_FOUR;

                case 2:
                    return WAYBILL_LAST_FOUR;

                case 3:
                    return NO_SEND_NO;

                case 99:
                    return DECREASE;

                default:
                    return INCREASE;
            }
        }

        public String getDisplayMame() {
            return displayMame;
        }

        public int getValue() {
            return value;
        }
    }

    public enum TemplateOpType {
        NONE,
        ADD,
        EDIT,
        SELECT
    }

    public enum UpdatePwdType {
        UPDATE,
        FORGET
    }

    @Deprecated
    public enum DialType {
        MANUAL, SCAN, SCANAUTO, VOICE, VOICEAUTO;

        /**
         * Range-checks against the first and last ordinals before indexing values(), so -1 or 5
         * return MANUAL instead of throwing ArrayIndexOutOfBoundsException, while 2 returns
         * SCANAUTO.
         */
        public static DialType typeOf(int value) {
            if (value > VOICEAUTO.ordinal() || value < MANUAL.ordinal()) {
                return MANUAL;
            }

            return DialType.values()[value];
        }

        public int getValue() {
            return ordinal();
        }
    }

    public enum AccountType {
        /**
         * Gson writes and reads ADMIN as the string "1"; the int field holds the same number for
         * code that works with ints.
         */
        @SerializedName("1")
        ADMIN(1),
        @SerializedName("2")
        SUB_ACCOUNT(2);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        /**
         * Only 2 maps to SUB_ACCOUNT; 1, 0 and every other value fall through to ADMIN.
         */
        public static AccountType typeOf(int value) {
            switch (value) {
                case 2:
                    return SUB_ACCOUNT;

                case 1:
                default:
                    return ADMIN;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum INPUT_MODE {
        SCAN(0),
        INPUT(1),
        VOICE(2);

        public final int value;

        INPUT_MODE(int value) {
            this.value = value;
        }

        /**
         * Values other than 1 and 2, negative ones included, yield SCAN, the same as 0.
         */
        public static INPUT_MODE typeOf(int type) {
            switch (type) {
                case 1:
                    return INPUT;

                case 2:
                    return VOICE;

                case 0:
                default:
                    return SCAN;
            }
        }
    }

    public enum RechargeGoodsType {
        NONE,
        BALANCE,
        VIP
    }

    public enum DraftType {
        @SerializedName("0")
        NONE(0),
        @SerializedName("1")
        DRAFT(1),
        @SerializedName("2")
        SCHEDULED(2);

        public final int value;

        DraftType(int value) {
            this.value = value;
        }

        /**
         * Unlisted codes become NONE, the same as 0.
         */
        public static DraftType typeOf(int type) {
            switch (type) {
                case 1:
                    return DRAFT;

                case 2:
                    return SCHEDULED;

                case 0:
                default:
                    return NONE;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum SendStatus {
        NONE, PENDING_RECEIVE, SUCCESS, FAIL;

        /**
         * Uses the same bounds check as DialType.typeOf: 0 to 3 index values(), so 2 gives
         * SUCCESS, and anything outside that range becomes NONE.
         */
        public static SendStatus typeOf(int value) {
            if (value > FAIL.ordinal() || value < NONE.ordinal()) {
                return NONE;
            }

            return SendStatus.values()[value];
        }

        public int getValue() {
            return ordinal();
        }
    }

    public enum PhotoPickMealMode {
        SCAN_INPUT(0),
        AI(1);

        public final int value;

        PhotoPickMealMode(int value) {
            this.value = value;
        }

        /**
         * Case 0 and default both return SCAN_INPUT, so only 1 selects AI.
         */
        public static PhotoPickMealMode typeOf(int type) {
            switch (type) {
                case 0:
                    return SCAN_INPUT;

                case 1:
                    return AI;

                default:
                    return SCAN_INPUT;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum StatMode {
        NONE(0),
        DATE(1),
        EXPRESS(2),
        USER(3);

        public final int value;

        StatMode(int value) {
            this.value = value;
        }

        /**
         * Codes 1 to 3 pick a mode; 0 and every other value give NONE.
         */
        public static StatMode modeOf(int mode) {
            switch (mode) {
                case 1:
                    return DATE;

                case 2:
                    return EXPRESS;

                case 3:
                    return USER;

                default:
                    return NONE;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum SendRecordType {
        NONE,
        CALL_NORMAL,
        CALL_VIRTUAL
    }

    /**
     * Has no int-to-constant converter; the codes here equal the ordinals but are kept explicitly
     * in value.
     */
    public enum FilterPageType {
        NONE(0),
        SEND_RECORD_BATCH(1),
        SEND_RECORD_MOBILE(2),
        SEND_RECORD_VIRTUAL(3),
        PHOTO(4),
        REPLY(5),
        ;

        private final int value;

        FilterPageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes jump from 3 to 84, 100 and 101, so they cannot be derived from ordinal(); title is a
     * readable label.
     */
    public enum LogType {
        EXCEPTION(1, "exception catch 日志"),

        CUSTOM(2, "custom 代码日志"),

        NETWORK(3, "network日志"),

        PERFORMANCE(84, "性能日志"),

        BEHAVIOR(100, "用户行为日志"),

        UPLOAD(101, "图片上传")
        ;

        private final int value;
        private final String title;

        LogType(int value, String title) {
            this.value = value;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public int getValue() {
            return value;
        }
    }

    public enum LocalDataType {
        @SerializedName("0")
        NORMAL(0),
        @SerializedName("1")
        DRAFT(1),
        @SerializedName("2")
        BOX(2),
        @SerializedName("3")
        SCHEDULED(3);

        public final int value;

        LocalDataType(int value) {
            this.value = value;
        }

        /**
         * Unlisted codes map to NORMAL: 3 gives SCHEDULED, while 4 gives NORMAL.
         */
        public static LocalDataType typeOf(int type) {
            switch (type) {
                case 1:
                    return DRAFT;

                case 2:
                    return BOX;

                case 3:
                    return SCHEDULED;

                case 0:
                default:
                    return NORMAL;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum RefreshLayoutStyle {
        REFRESHING,
        LOADING_MORE,
        REQUEST_SUCCESS,
        REQUEST_EMPTY,
        NO_MORE_DATA,
        NO_MORE_DATA_RESET,
        DISABLE_DOWN_REFRESH,
        ENABLE_DOWN_REFRESH
    }

    /**
     * Values equal ordinals except NONE, which is -1 rather than 0, and no constant uses 0, so
     * code must call getValue.
     */
    public enum FilterDateType {
        NONE(-1),
        CUSTOMER(1),
        TODAY(2),
        YESTERDAY(3),
        DAY_BEFORE_YESTERDAY(4),
        WITHIN_DAYS_3(5),
        WITHIN_ONE_WEEK(6),
        WITHIN_DAYS_15(7),
        WITHIN_ONE_MONTH(8),
        THIS_MONTH(9),
        LAST_MONTH(10),
        WITHIN_MONTHS_2(11),
        WITHIN_MONTHS_3(12),
        WITHIN_MONTHS_6(13),
        ;

        private final int value;

        FilterDateType(int value) {
            this.value = value;
        }

        /**
         * default shares the case -1 branch, so 0, 14 and any other unlisted code give NONE; Java
         * allows default anywhere in a switch.
         */
        public static FilterDateType typeOf(int type) {
            switch (type) {
                default:
                case -1:
                    return NONE;
                case 1:
                    return CUSTOMER;
                case 2:
                    return TODAY;
                case 3:
                    return YESTERDAY;
                case 4:
                    return DAY_BEFORE_YESTERDAY;
                case 5:
                    return WITHIN_DAYS_3;
                case 6:
                    return WITHIN_ONE_WEEK;
                case 7:
                    return WITHIN_DAYS_15;
                case 8:
                    return WITHIN_ONE_MONTH;
                case 9:
                    return THIS_MONTH;
                case 10:
                    return LAST_MONTH;
                case 11:
                    return WITHIN_MONTHS_2;
                case 12:
                    return WITHIN_MONTHS_3;
                case 13:
                    return WITHIN_MONTHS_6;
            }
        }

        /**
         * Returns the fixed key "dateType"; the method is static, so the result is the same
         * whichever date type is in use.
         */
        public static String getQueryKey() {
            return "dateType";
        }

        public int getValue() {
            return value;
        }
    }

    public enum RecordQueryType {
        @SerializedName("-1")
        NONE(-1),
        @SerializedName("1")
        MOBILE(1),
        @SerializedName("2")
        WAYBILL_NO(2),
        @SerializedName("3")
        SEND_NO(3),
        @SerializedName("4")
        VIRTUAL(4);

        private final int value;

        RecordQueryType(int value) {
            this.value = value;
        }

        /**
         * Uses the same default-on-NONE layout as FilterDateType.typeOf, so 0, 5 and other
         * unlisted codes give NONE.
         */
        public static RecordQueryType typeOf(int type) {
            switch (type) {
                default:
                case -1:
                    return NONE;
                case 1:
                    return MOBILE;
                case 2:
                    return WAYBILL_NO;
                case 3:
                    return SEND_NO;
                case 4:
                    return VIRTUAL;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum PhotoRecodeType {
        PHOTO,
        PICKUP,
        PICK_MEAL
    }

    /**
     * Agrees with RecordQueryType on codes 1 to 4 but numbers by ordinal, so NONE is 0 here and -1
     * there.
     */
    public enum RecordQueryUiMode {
        NONE,
        MOBILE,
        WAYBILL_NO,
        SEND_NO,
        VIRTUAL;

        public static RecordQueryUiMode modeOf(int value) {
            switch (value) {
                default:
                case 0:
                    return NONE;
                case 1:
                    return MOBILE;
                case 2:
                    return WAYBILL_NO;
                case 3:
                    return SEND_NO;
                case 4:
                    return VIRTUAL;
            }
        }

        public int getValue() {
            return ordinal();
        }
    }

    public enum UpdateContentMode {
        ALL, NICKNAME, PWD
    }

    public enum ImageSource {
        NONE(0, ""),
        VIRTUAL_CALL(1, "虚拟号群呼"),
        PRIVACY_SMS(2, "隐号发短信"),
        SCAN_DIAL(3, "扫描拨号"),
        PHOTO_PICKUP(4, "拍照取件"),
        MANUAL_PHOTO(5, "手动拍照"),
        PHOTO_PICK_MEAL(6, "拍照取餐"),
        ;

        private final int value;
        /**
         * Chinese label returned by getName; Enum.name() is separate and still returns the
         * constant identifier such as VIRTUAL_CALL.
         */
        private final String name;

        ImageSource(int value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Codes 1 to 6 map directly; 0 and any other code give NONE, whose label is empty.
         */
        public static ImageSource sourceOf(int value) {
            switch (value) {
                case 1:
                    return VIRTUAL_CALL;
                case 2:
                    return PRIVACY_SMS;
                case 3:
                    return SCAN_DIAL;
                case 4:
                    return PHOTO_PICKUP;
                case 5:
                    return MANUAL_PHOTO;
                case 6:
                    return PHOTO_PICK_MEAL;

                default:
                    return NONE;
            }
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }

    public enum UserRoleType {
        NONE,
        KDY,
        WMY;

        /**
         * Only 2 maps to WMY; every other value, 0 included, yields KDY, so typeOf never returns
         * NONE even though NONE.getValue() is 0.
         */
        public static UserRoleType typeOf(int value) {
            if (value == 2) {
                return WMY;
            }

            return KDY;
        }

        public int getValue() {
            return ordinal();
        }
    }

    public enum TemplateType {
        NONE,
        NORMAL,   // 普通模板
        SYSTEM,   // 系统模板
        THIRD;    // 第三方模板

        public int getValue() {
            return ordinal();
        }
    }

    public enum GoodsType {
        NONE,
        RECHARGE,
        VIP,
        PICTURE;

        public int getValue() {
            return ordinal();
        }
    }

    public enum ExamineStatus {
        REVIEWING,
        APPROVED,
        REJECTED;

        public int getValue() {
            return ordinal();
        }
    }

    public enum TemplateType22 {
        NONE,
        KDY,
        WM;

        /**
         * Out-of-range values fall back to WM, the last constant, whereas DialType and SendStatus
         * fall back to their first; in range, 1 gives KDY. There is no getValue, so the reverse
         * mapping is ordinal().
         */
        public static TemplateType22 typeOf(int value) {
            if (value > WM.ordinal() || value < NONE.ordinal()) {
                return WM;
            }

            return TemplateType22.values()[value];
        }
    }

    public enum ScanDevice {
        BAR_DEVICE(0, "巴枪扫描头扫描"),
        CAMERA_DEVICE(1, "后置摄像头扫描"),
        OTHER(99, "其他");

        private final int value;
        private final String name;

        ScanDevice(int value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * 0 and unlisted codes give BAR_DEVICE; OTHER needs exactly 99.
         */
        public static ScanDevice deviceOf(int type) {
            switch (type) {
                case 1:
                    return CAMERA_DEVICE;
                case 99:
                    return OTHER;
                case 0:
                default:
                    return BAR_DEVICE;
            }
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }

    public enum LoginType {
        PASSWORD,
        VERIFY_CODE,
        WX;

        /**
         * The fallback is VERIFY_CODE, not the first constant: 0 gives PASSWORD, 2 gives WX, and
         * 1, -1 or 7 give VERIFY_CODE. getValue returns ordinal(), which matches these cases.
         */
        public static LoginType typeOf(int type) {
            switch (type) {
                case 0:
                    return PASSWORD;

                case 2:
                    return WX;

                case 1:
                default:
                    return VERIFY_CODE;
            }
        }

        public int getValue() {
            return ordinal();
        }
    }

    public enum MessageType {
        @SerializedName("0")
        NONE(0),
        @SerializedName("1")
        ANNOUNCEMENT(1),
        @SerializedName("2")
        REVIEW(2),
        @SerializedName("3")
        REMINDER(3),
        @SerializedName("4")
        VERSION_UPDATE(4);

        private final int value;

        MessageType(int value) {
            this.value = value;
        }

        public static MessageType typeOf(int type) {
            switch (type) {
                case 1:
                    return ANNOUNCEMENT;
                case 2:
                    return REVIEW;
                case 3:
                    return REMINDER;
                case 4:
                    return VERSION_UPDATE;
                case 0:
                default:
                    return NONE;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The KD and WM variants share display labels and num but carry different maxLength values, 63
     * against 57 for normal and 128 against 122 for long. The constant must therefore be picked by
     * both kind and variant.
     */
    public enum TemplateSmsType {
        NORMAL_KD("普通短信", 63, 1),
        LONG_SMS_KD("长短信", 128, 2),

        NORMAL_WM("普通短信", 57, 1),
        LONG_SMS_WM("长短信", 122, 2),
        ;

        private String name;
        private final int maxLength;
        private final int num;

        TemplateSmsType(String name, int maxLength, int num) {
            this.name = name;
            this.maxLength = maxLength;
            this.num = num;
        }

        public int getMaxLength() {
            return maxLength;
        }

        public int getNum() {
            return num;
        }
    }

    public enum SendType {
        @SerializedName("0")
        NONE(0, ""),

        @SerializedName("1")
        CALL(1, "群呼"),

        @SerializedName("2")
        SMS(2, "短信"),

        @SerializedName("3")
        CALL_SMS(3, "群呼+短信"),

        @SerializedName("4")
        CALL_FAIL_TO_SMS(4, "群呼失败转短信"),

        ;
        private final int value;
        private final String name;

        SendType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Codes 1 to 4 map directly; 0 and unlisted codes give NONE, whose label is empty.
         */
        public static SendType typeOf(int value) {
            switch (value) {
                case 1:
                    return CALL;

                case 2:
                    return SMS;

                case 3:
                    return CALL_SMS;

                case 4:
                    return CALL_FAIL_TO_SMS;

                default:
                    return NONE;
            }
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }

    public enum PhoneType {
        NONE, NORMAL, VIRTUAL, PRIVACY;

        /**
         * default shares the case 1 branch, so any code except 2 and 3, 0 included, gives NORMAL;
         * typeOf never returns NONE even though NONE.getValue() is 0.
         */
        public static PhoneType typeOf(int type) {
            switch (type) {
                default:
                case 1:
                    return NORMAL;

                case 2:
                    return VIRTUAL;

                case 3:
                    return PRIVACY;
            }
        }

        public int getValue() {
            return ordinal();
        }
    }

    public enum OpType {
        NONE,
        ADD,
        DELETE,
        EDIT,
        SELECT,
        CANCEL,
        ADD_EDIT_AUTO,
    }
}
