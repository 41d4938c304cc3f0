package com.renrobex.base.request.entity.msg;

import java.io.Serializable;

public class MsgUnReadEntity implements Serializable {
    private int examine;
    private int official;
    private int remind;
    private int total;
    private int version;

    public int getExamine() {
        return examine;
    }

    public int getOfficial() {
        return official;
    }

    public int getRemind() {
        return remind;
    }

    public int getTotal() {
        return total;
    }

    public int getVersion() {
        return version;
    }

    public void setExamine(int examine) {
        this.examine = examine;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
