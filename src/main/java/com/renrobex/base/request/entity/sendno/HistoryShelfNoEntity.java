/*
 * One earlier shelf number returned by the server, read from the shelf_no key; it is null when
 * that key is missing.
 */
package com.renrobex.base.request.entity.sendno;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 历史货架号
 */
public class HistoryShelfNoEntity implements Serializable {

    /**
     * 货架号
     */
    @SerializedName("shelf_no")
    private String shelfNo;

    public String getShelfNo() {
        return shelfNo;
    }
}
