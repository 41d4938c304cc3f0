/*
 * Saves one customer-group row keyed on customer id plus gid, reusing an existing row's rid so
 * that row is updated rather than duplicated.
 */
package com.renrobex.callhelper;

import androidx.room.Transaction;

import com.renrobex.base.db.bean.CustomerGroupDbEntity;
import com.renrobex.base.db.dao.CustomerGroupDao;

/**
 * 客户分组存库：按 customerId+gid 查已有记录，存在则沿用其 rid 更新，否则插入。
 */
public final class CustomerGroupUpsert {

    @Transaction
    public static boolean saveByCustomerAndGid(CustomerGroupDao dao, int customerId, CustomerGroupDbEntity newEntity) {
        // newEntity must be non-null, since its gid is read before anything else.
        CustomerGroupDbEntity oldEntity = dao.queryByCustomerAndGid(customerId, newEntity.getGid());
        newEntity.setCustomerId(customerId);
        long ret;
        if (oldEntity != null) {
            // Copying the stored rid points updateObj at the existing row.
            newEntity.setRid(oldEntity.getRid());
            ret = dao.updateObj(newEntity);
        } else {
            ret = dao.insert(newEntity);
        }
        // Any positive DAO result counts as success; zero or less returns false.
        return ret > 0;
    }
}
