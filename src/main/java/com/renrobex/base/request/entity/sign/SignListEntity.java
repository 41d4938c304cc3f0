/*
 * Gson target with two lists of SignEntity read from the keys express_list and takeaway_list; a
 * list stays null when its key is absent, so callers must handle null before iterating.
 */
package com.renrobex.base.request.entity.sign;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SignListEntity implements Serializable {
    @SerializedName("express_list")
    private List<SignEntity> expressList;
    @SerializedName("takeaway_list")
    private List<SignEntity> takeawayList;

    public List<SignEntity> getExpressList() {
        return expressList;
    }

    public List<SignEntity> getTakeawayList() {
        return takeawayList;
    }

    public void setExpressList(List<SignEntity> expressList) {
        this.expressList = expressList;
    }

    public void setTakeawayList(List<SignEntity> takeawayList) {
        this.takeawayList = takeawayList;
    }
}
