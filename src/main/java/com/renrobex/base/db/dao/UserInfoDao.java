/*
 * Room DAO for the saved login accounts in user_info: a blocking list ordered highest rid first,
 * an insert that replaces, an update matched by primary key, and a delete by rid.
 */
package com.renrobex.base.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renrobex.base.db.bean.UserInfoDbEntity;

import io.reactivex.Completable;

import java.util.List;

/**
 * 登录帐号 Dao
 */
@Dao
public interface UserInfoDao {

    /**
     * 获取所有登录过的帐号（同步）
     */
    @Query("SELECT * FROM user_info ORDER BY rid DESC")
    List<UserInfoDbEntity> queryAllDataSync();

    /**
     * A clash on a unique key replaces the old row, and the row id of the inserted row is
     * returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(UserInfoDbEntity userInfoDbEntity);

    /**
     * Returns the number of rows changed.
     */
    @Update
    int updateObj(UserInfoDbEntity userInfoDbEntity);

    /**
     * Nothing is deleted until the returned Completable is subscribed.
     */
    @Query("DELETE FROM user_info WHERE rid = :rid")
    Completable delete(long rid);
}
