/*
 * Wraps the data-collection DAO for records keyed by user uid, image source, data type and, for
 * the BOX data type only, a position id. For BOX, the query and delete helpers narrow by position;
 * for other types they fall back to the plain uid/source/type variants. The insert helpers set the
 * data type (and position) on the caller's entity before writing, and saveIfAbsent refuses waybill
 * numbers already stored. The update helpers report success only when the DAO returns a positive
 * count, and attachImage replaces an entity's image list with one uploaded image.
 */
package com.renrobex.base.db.utils;

import android.text.TextUtils;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.AppDatabase;
import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.request.entity.config.OssAuthEntity;
import com.renrobex.base.utils.RegexUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataCollectionUtils {

    /**
     * Invalid input comes back as an errored Completable instead of a thrown exception, so the
     * caller sees it only in its error handler after subscribing.
     */
    public static Completable deleteByRids(List<Long> rids) {
        if (rids == null || rids.isEmpty()) {
            return Completable.error(new IllegalArgumentException("rids cannot be null or empty"));
        }

        return AppDatabase.getInstance().getDataCollectionDao().batchDelete(rids);
    }

    public static Completable deleteByRid(long rid) {
        if (rid <= 0) {
            return Completable.error(new IllegalArgumentException("rid is 0"));
        }

        return AppDatabase.getInstance().getDataCollectionDao().delete(rid);
    }

    public static int deleteAll(String uid, Enums.ImageSource imageSource, int dataType) {
        // Returns 0 without touching the database when uid is empty or imageSource is null, which
        // callers cannot tell apart from a delete that matched nothing.
        if (TextUtils.isEmpty(uid) || imageSource == null) {
            return 0;
        }

        return AppDatabase.getInstance().getDataCollectionDao().deleteAll(uid, imageSource.getValue(), dataType);
    }

    public static int deleteByDataTypeAndPosition(String uid, Enums.ImageSource imageSource, int dataType, int positionId) {
        if (TextUtils.isEmpty(uid) || imageSource == null) {
            return 0;
        }

        // Only BOX records are split by position. For example, BOX with positionId 3 removes just
        // that position's rows, while any other type ignores positionId and clears every row of
        // that type.
        if (Enums.LocalDataType.BOX.getValue() == dataType) {
            return AppDatabase.getInstance().getDataCollectionDao().deleteAll(uid, imageSource.getValue(), dataType, positionId);
        } else {
            return deleteAll(uid, imageSource, dataType);
        }
    }

    public static boolean existsByWaybillNo(String uid, String waybillNo, int dataType) {
        if (TextUtils.isEmpty(waybillNo)) {
            return false;
        }

        // The lookup always uses the PRIVACY_SMS image source, whatever source the record being
        // checked has.
        return AppDatabase.getInstance().getDataCollectionDao().queryDataByWaybillNo(uid, Enums.ImageSource.PRIVACY_SMS.getValue(), dataType, waybillNo) != null;
    }

    public static Flowable<List<DataCollectionDbEntity>> queryAllWithPosition(String uid, @NonNull Enums.ImageSource imageSource, int dataType, int positionId, boolean isDESC) {
        // Follows the same BOX rule as deleteByDataTypeAndPosition; isDESC picks the descending or
        // ascending DAO query.
        if (Enums.LocalDataType.BOX.getValue() == dataType) {
            return isDESC ? AppDatabase.getInstance().getDataCollectionDao().queryAllDesc(uid, imageSource.getValue(), dataType, positionId) : AppDatabase.getInstance().getDataCollectionDao().queryAllAsc(uid, imageSource.getValue(), dataType, positionId);
        } else {
            return queryAll(uid, imageSource, dataType, isDESC);
        }
    }

    public static Flowable<List<DataCollectionDbEntity>> queryAll(String uid, @NonNull Enums.ImageSource imageSource, int dataType, boolean isDESC) {
        if (isDESC) {
            return AppDatabase.getInstance().getDataCollectionDao().queryAllDesc(uid, imageSource.getValue(), dataType);
        } else {
            return AppDatabase.getInstance().getDataCollectionDao().queryAllAsc(uid, imageSource.getValue(), dataType);
        }
    }

    /**
     * Returns 0 for a null entity or an empty waybill number, -1 when that number already exists
     * for the uid and type, and otherwise the DAO insert result.
     */
    public static long saveIfAbsent(String uid, DataCollectionDbEntity dbEntity, int dataType) {
        if (dbEntity == null || TextUtils.isEmpty(dbEntity.getWaybillNo())) {
            return 0;
        }

        if (existsByWaybillNo(uid, dbEntity.getWaybillNo(), dataType)) {
            return -1;
        }

        // The data type is written onto the caller's entity, so the object passed in is changed.
        dbEntity.setDataType(dataType);
        return AppDatabase.getInstance().getDataCollectionDao().insert(dbEntity);
    }

    public static long insertWithPosition(DataCollectionDbEntity dbEntity, int dataType, int positionId) {
        if (dbEntity == null) {
            return 0;
        }

        dbEntity.setDataType(dataType);
        dbEntity.setPositionId(positionId);
        return AppDatabase.getInstance().getDataCollectionDao().insert(dbEntity);
    }

    /**
     * 将图片信息保存到本地数据
     */
    public static void attachImage(DataCollectionDbEntity dbEntity, OssAuthEntity authEntity) {
        // An entity with rid 0 is ignored, as is a null upload result.
        if (dbEntity == null || dbEntity.getRid() == 0 || authEntity == null) {
            return;
        }

        // A negative-rid BOX entity only gets the image set on the object itself; nothing is
        // written to the database in this branch.
        if (dbEntity.getRid() < 0 && Enums.LocalDataType.BOX.getValue() == dbEntity.getDataType()) {
            List<Map<String, String>> imageList = new ArrayList<>();
            Map<String, String> image = new HashMap<>();
            image.put("source", "" + dbEntity.getImageSource());
            image.put("path", authEntity.getPath());
            image.put("name", authEntity.getName());
            image.put("url", authEntity.getUrl());
            imageList.add(image);
            dbEntity.setImageList(imageList);
        } else {
            // Other entities are reloaded by rid, and the image goes onto the stored copy rather
            // than onto dbEntity; if no row exists, nothing happens.
            DataCollectionDbEntity entity = AppDatabase.getInstance().getDataCollectionDao().queryByRid(dbEntity.getRid());
            if (entity == null) {
                return;
            }
            // The list is rebuilt with a single image, replacing any images already stored on the
            // row.
            List<Map<String, String>> imageList = new ArrayList<>();
            Map<String, String> image = new HashMap<>();
            image.put("source", "" + dbEntity.getImageSource());
            image.put("path", authEntity.getPath());
            image.put("name", authEntity.getName());
            image.put("url", authEntity.getUrl());
            imageList.add(image);
            entity.setImageList(imageList);
            AppDatabase.getInstance().getDataCollectionDao().updateObj(entity);
        }
    }

    /**
     * 更新号码
     */
    public static boolean updateMobile(long rid, String mobile) {
        if (rid >= 0 && !TextUtils.isEmpty(mobile)) {
            // Classification tries the strict, masked and suffixed formats in that order and keeps
            // the first match, falling back to NONE.
            int mobileType = Enums.PhoneType.NONE.getValue();
            if (RegexUtils.isStrictMobile(mobile)) {
                mobileType = Enums.PhoneType.NORMAL.getValue();
            } else if (RegexUtils.isMaskedMobile(mobile)) {
                mobileType = Enums.PhoneType.PRIVACY.getValue();
            } else if (RegexUtils.isMobileWithSuffix(mobile)) {
                mobileType = Enums.PhoneType.VIRTUAL.getValue();
            }

            // Returns true only when the DAO reports more than zero rows updated, so a rid that
            // matches no row gives false.
            return AppDatabase.getInstance().getDataCollectionDao().updateDataMobile(rid, mobile, mobileType) > 0;
        } else {
            return false;
        }
    }

    /**
     * 更新快递单号
     */
    public static boolean updateWaybillNo(long rid, String expressNo) {
        if (rid >= 0 && !TextUtils.isEmpty(expressNo)) {
            return AppDatabase.getInstance().getDataCollectionDao().updateDataWaybillNo(rid, expressNo) > 0;
        } else {
            return false;
        }
    }

    /**
     * 更新货架号和取件码
     */
    public static boolean updateSendNo(long rid, String shelfNo, String pickupCode) {
        if (rid < 0) {
            return false;
        }

        // shelfNo and pickupCode are passed through unchecked, so null or empty values reach the
        // DAO as given.
        return AppDatabase.getInstance().getDataCollectionDao().updateDataSendNo(rid, shelfNo, pickupCode) > 0;
    }
}
