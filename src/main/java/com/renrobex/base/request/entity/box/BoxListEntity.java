/*
 * Describes one box entry by id, name and count. Gson maps the snake-case keys box_id, box_name
 * and box_count onto camel-case fields.
 */
package com.renrobex.base.request.entity.box;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BoxListEntity implements Serializable {
    /**
     * box_count : 5
     * box_id : 3793
     * box_name : 小箱子单
     */

    @SerializedName("box_count")
    private int boxCount;
    @SerializedName("box_id")
    private int boxId;
    @SerializedName("box_name")
    private String boxName;

    /**
     * Returns the count as received. An absent box_count leaves the field at its default of 0.
     */
    public int getBoxCount() {
        return boxCount;
    }

    public int getBoxId() {
        return boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }
}
