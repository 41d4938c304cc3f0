/*
 * Carries one selection: a start and an end long, an id, a type and a display value, each exposed
 * through a plain getter and setter with no checks.
 */
package com.renrobex.base.request.entity;

public class Selbean {

    /**
     * 日期选择
     */
    public long st;
    /**
     * No code here orders st and et, so an end earlier than the start is stored as given.
     */
    public long et;
    public int selId;
    public int showName;
    public int selType;

    public long getEt() {
        return et;
    }

    public int getSelId() {
        return selId;
    }

    public int getSelType() {
        return selType;
    }

    public int getShowName() {
        return showName;
    }

    public long getSt() {
        return st;
    }

    public void setEt(long et) {
        this.et = et;
    }

    public void setSelId(int selId) {
        this.selId = selId;
    }

    public void setSelType(int selType) {
        this.selType = selType;
    }

    public void setShowName(int showName) {
        this.showName = showName;
    }

    public void setSt(long st) {
        this.st = st;
    }
}
