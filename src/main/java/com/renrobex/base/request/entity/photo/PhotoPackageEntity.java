/*
 * Holds one photo package parsed from the server: its id, the display text of its count (read from
 * num_format) and its price. It also has a local selected flag that the list screen sets when the
 * user picks a package.
 */
package com.renrobex.base.request.entity.photo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 拍照套餐
 */
public class PhotoPackageEntity implements Serializable {

    private int id;

    /**
     * 次数(展示用文本)
     */
    @SerializedName("num_format")
    private String numFormat;

    /**
     * 价格
     */
    private BigDecimal price;

    // 本地字段：是否选中
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public String getNumFormat() {
        return numFormat;
    }

    /**
     * BigDecimal keeps the price exact; it is null when the key is absent.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only changes local state; the flag starts false unless set.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
