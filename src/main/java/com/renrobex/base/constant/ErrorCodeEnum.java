/*
 * Pairs each numeric result code with a Chinese message, using HTTP status numbers such as 200 and
 * 401 and larger app codes such as 1000 and 6000. No method maps a code back to a constant.
 */
package com.renrobex.base.constant;

public enum ErrorCodeEnum {
    /**
     * 错误码
     */
    SUCCESS(200, "成功"),
    SIGN_ERROR(400, "签名校验不通过"),
    UN_LOGIN(401, "用户未登录"),
    NOT_EXIST(404, "请求不存在"),
    SERVICE_ERROR(500, "请求失败"),
    PARA_ERROR(1000, "参数错误"),
    PICTURE_NUMBER_ZERO(2000, "图片次数不足"),
    UN_AUTH(4000, "用户需要实名认证"),
    BALANCE_EMPTY(5000, "账户余额不足"),
    CUSTOMER_EXIST(6000, "客户管理手机号已存在，是否覆盖"),
    ;

    private final int code;
    private final String value;

    ErrorCodeEnum(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
