package com.renrobex.base.request;

import com.renrobex.base.constant.ErrorCodeEnum;
import com.pelvaren.http.exception.BusinessException;

import java.io.Serializable;

/**
 * Envelope of every backend response: {"code": 200, "msg": "...", "data": ...}. The code values
 * are those of {@link ErrorCodeEnum}; data is null when the request failed.
 *
 * @param <T> type of data
 */
public class HttpResult<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    /**
     * True for code 200. A "not logged in" or "real-name verification required" code is not an
     * ordinary failure: it is thrown as a {@link BusinessException}, which the request's observer
     * hands on to the screen (AppHelper.handleBusinessException opens login or the verify
     * dialog).
     */
    public boolean isSuccessfully() {
        if (code == ErrorCodeEnum.UN_LOGIN.getCode() || code == ErrorCodeEnum.UN_AUTH.getCode()) {
            throw new BusinessException(code, msg);
        }
        return code == ErrorCodeEnum.SUCCESS.getCode();
    }

    public int getCode() {
        return code;
    }

    /**
     * The photo quota is used up (code 2000).
     */
    public boolean isNoPicture() {
        return code == ErrorCodeEnum.PICTURE_NUMBER_ZERO.getCode();
    }

    /**
     * The wallet balance is too low (code 5000).
     */
    public boolean isBalanceEmpty() {
        return code == ErrorCodeEnum.BALANCE_EMPTY.getCode();
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
