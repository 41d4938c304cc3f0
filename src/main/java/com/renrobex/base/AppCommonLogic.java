package com.renrobex.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.utils.UserInfoUtils;
import com.renrobex.base.request.entity.login.LoginEntity;
import com.renrobex.base.request.entity.login.RegisterEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.router.provider.IMainProvider;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.router.XbdRouter;

/**
 * What happens when a session starts or ends: login, registration and the completion of the
 * account info store the session and open the next page; logout drops it.
 */
public class AppCommonLogic {

    /**
     * Login succeeded (admin or employee account). Stores the session and the login name (and the
     * password when "remember password" is on), then opens main, or the improve-info page when
     * the server says the account still lacks its password and role.
     */
    public static void handleLoginResult(Activity activity, LoginEntity entity) {
        if (activity == null || entity == null) {
            return;
        }
        saveSession(entity.getToken(), entity.getUserInfo());
        rememberAccount(entity.getUserInfo(), entity.getLocalLoginName(), entity.getLocalPwd());
        openNextPage(activity, entity.isIsShowImprove());
    }

    /**
     * Registration succeeded: the new account is logged in at once. The phone is remembered as
     * the login name.
     */
    public static void handleRegisterResult(Activity activity, RegisterEntity entity) {
        if (activity == null || entity == null) {
            return;
        }
        saveSession(entity.getToken(), entity.getUserInfo());
        rememberAccount(entity.getUserInfo(), entity.getLocalMobile(), entity.getLocalPwd());
        openNextPage(activity, entity.isIsShowImprove());
    }

    /**
     * The account info was completed: stores the updated user info with the session token and
     * opens main.
     */
    public static void handleImproveResult(Activity activity, String token, UserInfoEntity userInfo) {
        if (activity == null) {
            return;
        }
        saveSession(token, userInfo);
        openNextPage(activity, false);
    }

    /**
     * Ends the session: the token and the user info are dropped, so isLoggedIn() turns false. The
     * remembered login names and passwords stay for the login page.
     */
    public static void logout() {
        StorageUtils.saveUserToken("");
        StorageUtils.clearUserInfo();
    }

    public static void saveSession(String token, UserInfoEntity userInfo) {
        StorageUtils.saveUserToken(token);
        StorageUtils.saveUserInfo(userInfo);
        if (userInfo != null) {
            StorageUtils.saveCurrentLoginName(userInfo.getUsername());
        }
    }

    /**
     * Employee accounts keep their name ("account@phone") and password under the sub-account
     * keys, admins under the main ones. Without "remember password" the stored password is
     * cleared. An empty login name (e.g. an account switch) changes nothing. Every login is also
     * kept in the accounts list of "switch account" (Room, with its password and user info).
     */
    public static void rememberAccount(UserInfoEntity userInfo, String loginName, String pwd) {
        if (TextUtils.isEmpty(loginName)) {
            return;
        }
        UserInfoUtils.saveLogin(loginName, pwd);
        UserInfoUtils.syncUserInfo(userInfo);
        if (userInfo != null && userInfo.getType() == Enums.AccountType.SUB_ACCOUNT) {
            StorageUtils.saveUserSubLoginName(loginName);
            if (!StorageUtils.isLoginSubRememberPwd()) {
                StorageUtils.clearUserSubPwd();
            } else if (!TextUtils.isEmpty(pwd)) {
                StorageUtils.saveUserSubPwd(pwd);
            }
        } else {
            StorageUtils.saveUserLoginName(loginName);
            StorageUtils.saveUserMobile(loginName);
            if (!StorageUtils.isLoginRememberPwd()) {
                StorageUtils.clearUserPwd();
            } else if (!TextUtils.isEmpty(pwd)) {
                StorageUtils.saveUserPwd(pwd);
            }
        }
    }

    /**
     * Opens main or the improve-info page in a new task, so back cannot return to the login
     * pages, and closes the calling page.
     */
    public static void openNextPage(Activity activity, boolean showImprove) {
        XbdRouter.build(showImprove ? IMainProvider.REGISTER_IMPROVE_PATH : IMainProvider.MAIN_PATH)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity);
        activity.finish();
    }
}
