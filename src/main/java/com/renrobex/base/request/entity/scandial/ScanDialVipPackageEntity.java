/*
 * Holds one scan-to-dial membership package from the server: its id, name, description and exact
 * BigDecimal price. It also has a local selected flag that the package list toggles.
 */
package com.renrobex.base.request.entity.scandial;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 扫码拨号会员套餐
 */
public class ScanDialVipPackageEntity implements Serializable {

    private int id;
    private String name;
    private String desc;

    /**
     * 价格
     */
    private BigDecimal price;

    // 本地字段：是否选中
    private boolean isSelected;

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Local state only; it starts false unless set.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
