/*
 * Saves a customer row under a customer id, matching an existing row either by cid or by mobile.
 * Both methods copy the found row's rid onto the new entity and update, or insert when nothing
 * matches. Each then reports a positive DAO result as success.
 */
package com.renrobex.callhelper;

import androidx.room.Transaction;

import com.renrobex.base.db.bean.CustomerDbEntity;
import com.renrobex.base.db.dao.CustomerV2Dao;

/**
 * 客户存库：先查已有记录，存在则沿用其 rid 更新，否则插入。
 */
public final class CustomerV2Upsert {

    @Transaction
    public static boolean saveByCustomerIdAndCid(CustomerV2Dao dao, int customerId, CustomerDbEntity newEntity) {
        // Set first so that both the update and the insert store the given customer id.
        newEntity.setCustomerId(customerId);
        CustomerDbEntity oldEntity = dao.queryByCustomerIdAndCid(customerId, newEntity.getCid());
        long ret;
        if (oldEntity != null) {
            newEntity.setRid(oldEntity.getRid());
            ret = dao.updateObj(newEntity);
        } else {
            ret = dao.insert(newEntity);
        }
        return ret > 0;
    }

    @Transaction
    public static boolean saveByCustomerIdAndMobile(CustomerV2Dao dao, int customerId, CustomerDbEntity newEntity) {
        newEntity.setCustomerId(customerId);
        // Here the mobile value, not the cid, decides which stored row is reused.
        CustomerDbEntity oldEntity = dao.queryByCustomerIdAndMobile(customerId, newEntity.getMobile());
        long ret;
        if (oldEntity != null) {
            newEntity.setRid(oldEntity.getRid());
            ret = dao.updateObj(newEntity);
        } else {
            ret = dao.insert(newEntity);
        }
        return ret > 0;
    }
}
