/*
 * Manages locally remembered login accounts: saving a user name with its password, listing the
 * accounts back, and refreshing the avatar, profile fields and password of one stored account.
 * Every lookup loads all rows with queryAllDataSync, scans them in memory by user name or uid, and
 * takes the first hit. Passwords are stored as URL-safe Base64 without padding or line wraps and
 * decoded with the same flags when listed, so saveLogin, updatePassword and queryAllUsers must
 * keep identical flags.
 */
package com.renrobex.base.db.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.renrobex.base.db.AppDatabase;
import com.renrobex.base.db.bean.UserInfoDbEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.utils.StorageUtils;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserInfoUtils {

    /**
     * 保存登录用户
     */
    public static boolean saveLogin(String userName, String password) {
        if (TextUtils.isEmpty(userName)) {
            return false;
        }

        if (!TextUtils.isEmpty(password)) {
            // For example, "ab" encodes to "YWI" because padding is dropped; a null or empty
            // password is stored as an empty string.
            password = Base64.encodeToString(password.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
        } else {
            password = "";
        }

        List<UserInfoDbEntity> userEntities = AppDatabase.getInstance().getUserInfoDao().queryAllDataSync();
        long rowId = 0;
        if (userEntities != null && !userEntities.isEmpty()) {

            UserInfoDbEntity userInfoDbEntity = null;
            for (UserInfoDbEntity userEntity : userEntities) {
                if (userName.equals(userEntity.getUserName())) {
                    userInfoDbEntity = userEntity;
                    break;
                }
            }

            // An existing row for the name has only its password replaced; otherwise a new row is
            // inserted.
            if (userInfoDbEntity != null) {
                userInfoDbEntity.setPassword(password);
                rowId = AppDatabase.getInstance().getUserInfoDao().updateObj(userInfoDbEntity);
            } else {
                rowId = AppDatabase.getInstance().getUserInfoDao().insert(new UserInfoDbEntity(userName, password));
            }
        } else {
            rowId = AppDatabase.getInstance().getUserInfoDao().insert(new UserInfoDbEntity(userName, password));
        }

        // On the update path rowId holds whatever updateObj returns, so true requires a positive
        // value from whichever DAO call ran.
        return rowId > 0;
    }

    public static List<UserInfoEntity> queryAllUsers() {
        List<UserInfoDbEntity> entities = AppDatabase.getInstance().getUserInfoDao().queryAllDataSync();
        if (entities != null && !entities.isEmpty()) {
            List<UserInfoEntity> resultEntities = new ArrayList<>();
            UserInfoEntity entity;
            for (UserInfoDbEntity dbEntity : entities) {
                entity = UserInfoEntity.copyEntityFrom(dbEntity);
                // Reverses the encoding from saveLogin; an empty stored password decodes back to
                // an empty string.
                entity.setPwd(new String(Base64.decode(entity.getPwd(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE)));
                resultEntities.add(entity);
            }

            return resultEntities;
        } else {
            // When no rows exist, the result is the shared immutable empty list, so callers must
            // not add to it.
            return Collections.emptyList();
        }
    }

    /**
     * 更新头像
     */
    public static void updateAvatarByUid(int userId, String avatar) {
        // An empty avatar is ignored, and so is a uid that matches no stored row; no row is
        // created.
        if (TextUtils.isEmpty(avatar)) {
            return;
        }

        List<UserInfoDbEntity> userEntities = AppDatabase.getInstance().getUserInfoDao().queryAllDataSync();
        if (userEntities == null || userEntities.isEmpty()) {
            return;
        }

        UserInfoDbEntity userInfoDbEntity = null;
        for (UserInfoDbEntity userEntity : userEntities) {
            if (userEntity.getUid() == userId) {
                userInfoDbEntity = userEntity;
                break;
            }
        }

        if (userInfoDbEntity != null) {
            userInfoDbEntity.setAvatar(avatar);
            AppDatabase.getInstance().getUserInfoDao().updateObj(userInfoDbEntity);
        }
    }

    public static void syncUserInfo(UserInfoEntity userInfo) {
        if (userInfo == null) {
            return;
        }

        List<UserInfoDbEntity> userEntities = AppDatabase.getInstance().getUserInfoDao().queryAllDataSync();
        if (userEntities == null || userEntities.isEmpty()) {
            return;
        }

        UserInfoDbEntity userInfoDbEntity = null;
        for (UserInfoDbEntity userEntity : userEntities) {
            if (userEntity.getUserName().equals(userInfo.getUsername())) {
                userInfoDbEntity = userEntity;
                break;
            }
        }

        if (userInfoDbEntity != null) {
            // The matched row takes the server id, nickname and avatar as given, and a null type
            // is stored as 1.
            userInfoDbEntity.setUid(userInfo.getId());
            userInfoDbEntity.setNickName(userInfo.getNickname());
            userInfoDbEntity.setType(userInfo.getType() == null ? 1 : userInfo.getType().getValue());
            userInfoDbEntity.setAvatar(userInfo.getAvatar());
            userInfoDbEntity.setAmount(userInfoDbEntity.getAmount());
            userInfoDbEntity.setPicture(userInfoDbEntity.getPicture());

            AppDatabase.getInstance().getUserInfoDao().updateObj(userInfoDbEntity);
        }
    }

    /**
     * 更新登录用户密码
     */
    public static void updatePassword(String userName, String password) {
        if (TextUtils.isEmpty(userName)) {
            return;
        }


        List<UserInfoDbEntity> userEntities = AppDatabase.getInstance().getUserInfoDao().queryAllDataSync();
        if (userEntities == null || userEntities.isEmpty()) {
            return;
        }

        UserInfoDbEntity userInfoDbEntity = null;
        for (UserInfoDbEntity userEntity : userEntities) {
            if (userName.equals(userEntity.getUserName())) {
                userInfoDbEntity = userEntity;
                break;
            }
        }


        if (userInfoDbEntity != null) {
            // Uses the same encoding as saveLogin, but unlike saveLogin a user name with no stored
            // row is not inserted.
            userInfoDbEntity.setPassword(!TextUtils.isEmpty(password) ? Base64.encodeToString(password.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE) : "");
            AppDatabase.getInstance().getUserInfoDao().updateObj(userInfoDbEntity);
        }
    }

    public static Completable deleteUser(long rid) {
        return AppDatabase.getInstance().getUserInfoDao().delete(rid);
    }

    /**
     * 当前用户修改头像
     */
    public static void updateCurrentAvatar(String avatar) {
        // Applies to the uid held in storage, so it does nothing if no stored row carries that
        // uid.
        updateAvatarByUid(StorageUtils.getUserId(), avatar);
    }
}
