/*
 * Declares the Room reads and writes for BatchScanEntity rows, which are filtered by uid and type.
 * Reads return Flowables that emit again when the table changes. Inserts replace any row whose key
 * conflicts, and deleteByType clears a type across every uid.
 */
package com.renrobex.base.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renrobex.base.db.bean.BatchScanEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

@Deprecated
@Dao
public interface BatchScanEntityDao {

    /**
     * Rows come back newest id first.
     */
    @Query("SELECT * FROM BatchScanEntity WHERE uid = :uid order by id desc")
    Flowable<List<BatchScanEntity>> queryAll(int uid);

    @Query("SELECT * FROM " + "BatchScanEntity" + " WHERE uid = :uid and type = :type order by id desc")
    Flowable<List<BatchScanEntity>> queryByType(int uid, int type);

    /**
     * Matches on uid, not id, and takes the first matching row in no set order.
     */
    @Query("SELECT * FROM BatchScanEntity WHERE uid = :uid LIMIT 1")
    Flowable<BatchScanEntity> queryById(int uid);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(BatchScanEntity entity);

    @Delete
    Completable delete(BatchScanEntity entity);

    @Update
    Maybe<Integer> update(BatchScanEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertAll(BatchScanEntity... entites);

    @Query("delete FROM BatchScanEntity WHERE type = :type")
    Completable deleteByType(int type);

}
