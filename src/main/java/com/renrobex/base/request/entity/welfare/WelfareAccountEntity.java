package com.renrobex.base.request.entity.welfare;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Result of /api/benefit/account: the user's points and what they have turned into.
 */
public class WelfareAccountEntity implements Serializable {

    /**
     * 红包余额
     */
    private BigDecimal amount;
    /**
     * 图片存储容量
     */
    private int picture;
    /**
     * 积分
     */
    private int score;

    public BigDecimal getAmount() {
        return amount;
    }

    public int getPicture() {
        return picture;
    }

    public int getScore() {
        return score;
    }
}
