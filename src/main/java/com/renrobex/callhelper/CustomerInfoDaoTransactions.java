/*
 * Inserts one customer entity through the DAO inside a Room transaction and reports the outcome as
 * a boolean.
 */
package com.renrobex.callhelper;

import androidx.room.Transaction;

import com.renrobex.base.db.bean.CustomerInfoDbEntity;
import com.renrobex.base.db.dao.CustomerInfoDao;

public final class CustomerInfoDaoTransactions {
    @Transaction
    public static boolean insertCustomerInfo(CustomerInfoDao receiver, CustomerInfoDbEntity customerInfoDbEntity) {
        // Any positive value from insert counts as success; zero or a negative result gives false.
        return receiver.insert(customerInfoDbEntity) > 0;
    }
}
