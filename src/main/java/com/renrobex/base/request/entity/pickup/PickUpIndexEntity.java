package com.renrobex.base.request.entity.pickup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PickUpIndexEntity implements Serializable {
    @SerializedName("today_num")
    private int todayNum;

    @SerializedName("week_num")
    private int weekNum;

    public int getTodayNum() {
        return todayNum;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public void setTodayNum(int todayNum) {
        this.todayNum = todayNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }
}
