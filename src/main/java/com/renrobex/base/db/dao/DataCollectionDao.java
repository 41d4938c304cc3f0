/*
 * Room DAO for the data_collection table that inserts or replaces whole entities, deletes and
 * lists rows scoped by uid, image_source and data_type (optionally narrowed to one position_id),
 * looks up single rows by rid or waybill number, and patches a few columns of one row by rid. The
 * Flowable queries emit a fresh list whenever Room sees the table change, so an insert or update
 * through this DAO reaches active subscribers. The Completable deletes do nothing until
 * subscribed.
 */
package com.renrobex.base.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renrobex.base.db.bean.DataCollectionDbEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * 数据采集记录 Dao（实现见 DataCollectionDao_Impl）
 */
@Dao
public interface DataCollectionDao {

    /**
     * Returns the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DataCollectionDbEntity dataCollectionDbEntity);

    /**
     * Returns the number of rows changed.
     */
    @Update
    int updateObj(DataCollectionDbEntity dataCollectionDbEntity);

    /**
     * Removes every row matching all three keys and returns how many went, 0 when none match.
     */
    @Query("DELETE FROM data_collection WHERE uid = :uid AND image_source = :imageSource AND data_type = :dataType")
    int deleteAll(String uid, int imageSource, int dataType);

    /**
     * Same scope as the three-key delete, further limited to one position_id.
     */
    @Query("DELETE FROM data_collection WHERE uid = :uid AND image_source = :imageSource AND data_type = :dataType And position_id = :positionId")
    int deleteAll(String uid, int imageSource, int dataType, int positionId);

    /**
     * Highest rid first; the stream re-queries and emits again after each change to
     * data_collection.
     */
    @Query("SELECT * FROM data_collection WHERE uid = :uid AND image_source = :imageSource AND data_type = :dataType order by rid desc")
    Flowable<List<DataCollectionDbEntity>> queryAllDesc(String uid, int imageSource, int dataType);

    @Query("SELECT * FROM data_collection WHERE uid = :uid AND image_source = :imageSource AND data_type = :dataType AND position_id=:positionId order by rid desc")
    Flowable<List<DataCollectionDbEntity>> queryAllDesc(String uid, int imageSource, int dataType, int positionId);

    /**
     * Same filter as the four-key descending query, lowest rid first.
     */
    @Query("SELECT * FROM data_collection WHERE uid = :uid AND image_source = :imageSource AND data_type = :dataType AND position_id=:positionId order by rid asc")
    Flowable<List<DataCollectionDbEntity>> queryAllAsc(String uid, int imageSource, int dataType, int positionId);

    @Query("SELECT * FROM data_collection WHERE uid = :uid AND image_source = :imageSource AND data_type = :dataType order by rid asc")
    Flowable<List<DataCollectionDbEntity>> queryAllAsc(String uid, int imageSource, int dataType);

    /**
     * Room returns null here when no row has this rid.
     */
    @Query("SELECT * FROM data_collection WHERE rid = :rid LIMIT 1")
    DataCollectionDbEntity queryByRid(long rid);

    /**
     * If several rows in the scope share the waybill number, LIMIT 1 without ORDER BY picks one
     * with no defined order.
     */
    @Query("SELECT * FROM data_collection WHERE uid = :uid AND image_source = :imageSource AND data_type = :dataType AND waybill_no = :waybillNo LIMIT 1")
    DataCollectionDbEntity queryDataByWaybillNo(String uid, int imageSource, int dataType, String waybillNo);

    /**
     * Touches only waybill_no; returns 0 when the rid does not exist.
     */
    @Query("UPDATE data_collection SET waybill_no = :waybillNo WHERE rid = :rid")
    int updateDataWaybillNo(long rid, String waybillNo);

    @Query("UPDATE data_collection SET phone_no = :phoneNo, phone_type = :phoneType WHERE rid = :rid")
    int updateDataMobile(long rid, String phoneNo, int phoneType);

    /**
     * Both columns are overwritten together, so passing null for one clears it.
     */
    @Query("UPDATE data_collection SET shelf_no = :shelfNo, pickup_code = :pickupCode WHERE rid = :rid")
    int updateDataSendNo(long rid, String shelfNo, String pickupCode);

    /**
     * The delete runs only on subscription and repeats on each subscription.
     */
    @Query("DELETE FROM data_collection WHERE rid IN (:ridList)")
    Completable batchDelete(List<Long> ridList);

    @Query("delete FROM data_collection WHERE rid = :rid")
    Completable delete(long rid);
}
