/*
 * Declares the Room queries and writes for the customer_v2 table, keyed by customer_id together
 * with cid or mobile. Inserts replace on conflict and updates return the changed-row count.
 * insertOrUpdate is a default method marked @Transaction, so Room runs its call to
 * CustomerV2Upsert inside one transaction and passes in this DAO.
 */
package com.renrobex.base.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.renrobex.base.db.bean.CustomerDbEntity;
import com.renrobex.callhelper.CustomerV2Upsert;

import java.util.List;

/**
 * 客户通讯录 Dao
 */
@Dao
public interface CustomerV2Dao {

    /**
     * 按手机号模糊查询（mobile 为 LIKE 模式，由调用方拼好 % 或 _）
     */
    @Query("SELECT * FROM customer_v2 WHERE customer_id = :customerId AND mobile LIKE :mobile ORDER BY rid DESC")
    List<CustomerDbEntity> queryByMobileLike(int customerId, String mobile);

    /**
     * LIMIT 1 gives one matching row, or null when none matches.
     */
    @Query("SELECT * FROM customer_v2 WHERE customer_id = :customerId AND cid = :cid LIMIT 1")
    CustomerDbEntity queryByCustomerIdAndCid(int customerId, int cid);

    /**
     * Exact match, unlike queryByMobileLike; a null mobile matches no row because = NULL is never
     * true in SQL.
     */
    @Query("SELECT * FROM customer_v2 WHERE customer_id = :customerId AND mobile = :mobile LIMIT 1")
    CustomerDbEntity queryByCustomerIdAndMobile(int customerId, String mobile);

    /**
     * Returns the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CustomerDbEntity customer);

    /**
     * Returns the number of rows changed.
     */
    @Update
    int updateObj(CustomerDbEntity customer);

    /**
     * Returns the number of rows removed; every row with this pair goes.
     */
    @Query("DELETE FROM customer_v2 WHERE customer_id = :customerId AND cid = :cid")
    int deleteByCustomerIdAndCid(int customerId, int cid);

    /**
     * 先按 customerId+cid 查询，再更新或插入
     */
    @Transaction
    default boolean insertOrUpdate(int customerId, CustomerDbEntity customer) {
        // Passes this DAO itself, so the helper's reads and writes go through the same DAO and
        // join the same transaction.
        return CustomerV2Upsert.saveByCustomerIdAndCid(this, customerId, customer);
    }
}
