/*
 * Holds one recharge package as Gson reads it from JSON, with snake_case keys mapped to camelCase
 * fields through @SerializedName. Money fields are BigDecimal, so decimal amounts keep their exact
 * digits. Apart from the JSON fields, the object carries a local selection flag that the setters
 * can change after parsing.
 */
package com.renrobex.base.request.entity.recharge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class RechargePackageEntity implements Serializable {

    private String desc;

    /**
     * Any JSON key that is absent leaves its field at the Java default: null for BigDecimal and
     * String, 0 for int, false for boolean. Callers must handle a null gift amount.
     */
    @SerializedName("gift_amount")
    private BigDecimal giftAmount;
    private int id;

    /**
     * Stored as a JSON int, not a boolean, so callers compare the value themselves.
     */
    @SerializedName("is_custom")
    private int isCustom;
    private boolean isSelected;
    private String name;

    @SerializedName("pay_amount")
    private BigDecimal payAmount;

    @SerializedName("special_type")
    private int specialType;

    @SerializedName("special_value")
    private String specialValue;

    @SerializedName("unit_price_desc")
    private String unitPriceDesc;

    public RechargePackageEntity() {
    }

    public String getDesc() {
        return desc;
    }

    public BigDecimal getGiftAmount() {
        return giftAmount;
    }

    public int getId() {
        return id;
    }

    public int getIsCustom() {
        return isCustom;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public int getSpecialType() {
        return specialType;
    }

    public String getSpecialValue() {
        return specialValue;
    }

    public String getUnitPriceDesc() {
        return unitPriceDesc;
    }

    /**
     * Uses the boolean "is" naming and pairs with setSelected rather than a "getIsSelected" or
     * "setIsSelected" pair.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGiftAmount(BigDecimal giftAmount) {
        this.giftAmount = giftAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    public void setSpecialValue(String specialValue) {
        this.specialValue = specialValue;
    }

    public void setUnitPriceDesc(String unitPriceDesc) {
        this.unitPriceDesc = unitPriceDesc;
    }
}
