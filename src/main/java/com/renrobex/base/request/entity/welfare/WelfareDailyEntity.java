package com.renrobex.base.request.entity.welfare;

import java.io.Serializable;
import java.util.List;

/**
 * Result of /api/benefit/listDailyBenefit: the daily tasks, shown only when enable is true.
 */
public class WelfareDailyEntity implements Serializable {

    private boolean enable;
    /**
     * Null when the key is absent.
     */
    private List<WelfareTaskEntity> list;

    public boolean isEnable() {
        return enable;
    }

    public List<WelfareTaskEntity> getList() {
        return list;
    }
}
