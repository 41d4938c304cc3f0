/*
 * Declares one Room insert into the customer_info table.
 */
package com.renrobex.base.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.renrobex.base.db.bean.CustomerInfoDbEntity;

/**
 * 客户资料 Dao（旧表，已被 CustomerV2Dao 取代）
 */
@Deprecated
@Dao
public interface CustomerInfoDao {

    /**
     * A clash on a unique key replaces the stored row, and the returned long is the new row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CustomerInfoDbEntity customerInfoDbEntity);
}
