/*
 * Keeps the local customer contact and customer group tables in step with customer data, with each
 * operation scoped to a customer uid that must be positive; a uid of 0 or below is logged and
 * nothing is written. Contacts flagged as deleted are removed rather than stored, while valid
 * groups are converted and upserted.
 */
package com.renrobex.base.db.utils;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.AppDatabase;
import com.renrobex.base.db.bean.CustomerGroupDbEntity;
import com.renrobex.base.request.entity.customer.CustomerInfoEntity;
import com.renrobex.base.utils.LogUtils;
import com.renrobex.base.utils.StorageUtils;

public class CustomerUtils {

    /**
     * 删除一个客户管理联系人
     */
    public static void deleteCustomer(int cid) {
        // The uid comes from storage rather than a parameter, so calling this before a positive
        // uid has been stored only logs and returns.
        int uid = StorageUtils.getCustomerUid();
        if (uid <= 0) {
            LogUtils.logMessage("删除客户管理数据失败，customerUid <= 0,cid>" + cid, Enums.LogType.CUSTOM);
            return;
        }

        AppDatabase.getInstance().getCustomerV2Dao().deleteByCustomerIdAndCid(uid, cid);
    }

    /**
     * 保存一个客户管理联系人
     */
    public static boolean saveCustomer(int customerUid, CustomerInfoEntity.CustomerData customerData) {
        if (customerData == null) {
            return false;
        }

        if (customerUid <= 0) {
            LogUtils.logMessage("保存客户管理数据失败，customerUid <= 0,cid>" + customerData.getId(), Enums.LogType.CUSTOM);
            return false;
        }

        // A record marked deleted removes the local row and reports true whether or not such a row
        // existed.
        if (customerData.isDelete()) {
            AppDatabase.getInstance().getCustomerV2Dao().deleteByCustomerIdAndCid(customerUid, customerData.getId());
            return true;
        }

        return AppDatabase.getInstance().getCustomerV2Dao().insertOrUpdate(customerUid, customerData.copyToCustomerDbEntity());
    }

    /**
     * 保存一个客户管理分组
     */
    public static boolean saveCustomerGroup(int customerUid, CustomerInfoEntity.CustomerGroupData customerGroupData) {
        if (customerGroupData == null) {
            return false;
        }

        if (customerUid <= 0) {
            LogUtils.logMessage("保存客户管理数据失败，customerUid <= 0,cid>" + customerGroupData.getId(), Enums.LogType.CUSTOM);
            return false;
        }

        CustomerGroupDbEntity group = customerGroupData.copyToCustomerGroupDbEntity();
        // The converted group gets the owning uid set on it before the upsert, in addition to the
        // uid passed to the DAO.
        group.setCustomerId(customerUid);
        return AppDatabase.getInstance().getCustomerGroupDao().insertOrUpdate(customerUid, group);
    }

}
