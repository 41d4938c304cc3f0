/*
 * Carries an integer code that tells messages apart plus an optional typed payload; both fields
 * are public and can be changed after construction.
 */
package com.renrobex.base.nouse.event;

public class BaseEvent<T> {
    /**
     * Leaves data null until setData is called.
     */
    public BaseEvent(int code) {
        this.code = code;
    }

    public BaseEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    /**
     * event code, which used for distinguish message
     */
    public int code;

    /**
     * event data
     */
    public T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }
}
