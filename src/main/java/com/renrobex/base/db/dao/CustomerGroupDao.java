/*
 * Declares Room access to customer_group rows filtered by customer_id, with blocking and Rx
 * versions of the reads and updates. insertOrUpdate runs its lookup and its write in one
 * transaction. A group that already exists for that customer and gid is updated in place;
 * otherwise a new row is inserted.
 */
package com.renrobex.base.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.renrobex.base.db.bean.CustomerGroupDbEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface CustomerGroupDao {

    /**
     * 获取所有客户分组（同步）
     */
    @Query("SELECT * FROM customer_group WHERE customer_id = :customerId ORDER BY rid DESC")
    List<CustomerGroupDbEntity> queryAllSync(int customerId);

    /**
     * 获取所有客户分组（异步）
     */
    @Query("SELECT * FROM customer_group WHERE customer_id = :customerId ORDER BY rid DESC")
    Flowable<List<CustomerGroupDbEntity>> queryAllAsync(int customerId);

    /**
     * 根据客户ID和分组ID查询
     */
    @Query("SELECT * FROM customer_group WHERE customer_id = :customerId AND gid = :gid LIMIT 1")
    CustomerGroupDbEntity queryByCustomerAndGid(int customerId, int gid);

    /**
     * 插入客户分组
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CustomerGroupDbEntity customerGroup);

    /**
     * 删除客户分组
     */
    @Delete
    Completable delete(CustomerGroupDbEntity customerGroup);

    /**
     * 根据客户ID和分组ID删除
     */
    @Query("DELETE FROM customer_group WHERE customer_id = :customerId AND gid = :gid")
    int deleteByCustomerAndGid(int customerId, int gid);

    /**
     * 更新客户分组（同步）
     */
    @Update
    int updateObj(CustomerGroupDbEntity customerGroup);

    /**
     * 更新客户分组（异步）
     */
    @Update
    Maybe<Integer> update(CustomerGroupDbEntity customerGroup);

    /**
     * 先查询，再更新或插入
     */
    @Transaction
    default boolean insertOrUpdate(int customerId, CustomerGroupDbEntity customerGroup) {
        // The lookup uses the customerId argument together with the entity's own gid.
        CustomerGroupDbEntity entityFromDb = queryByCustomerAndGid(customerId, customerGroup.getGid());
        if (entityFromDb != null) {
            // Copies the stored rid onto the caller's object, changing it in place, so the update
            // is applied with the existing row's rid.
            customerGroup.setRid(entityFromDb.getRid());
            // True only when at least one row changed.
            return updateObj(customerGroup) > 0;
        } else {
            // No stored row matched, so a new row is inserted; the result is true when the
            // returned row id is positive.
            return insert(customerGroup) > 0;
        }
    }

    /**
     * 批量插入客户分组
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertAll(CustomerGroupDbEntity... customerGroups);
}
