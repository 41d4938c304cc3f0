/*
 * Registers the main feature's routes: the login, sub-account login, registration, splash, main
 * screen and password-change activities. Each is put into the router's map under its path key,
 * with a lowercased path copy and the group "main".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.renrobex.main.view.login.ImproveInfoActivity;
import com.renrobex.main.view.login.LoginActivity;
import com.renrobex.main.view.login.RegisterActivity;
import com.renrobex.main.view.login.SubAccountLoginActivity;
import com.renrobex.main.view.main.MainActivity;
import com.renrobex.main.view.main.SplashActivity;
import com.renrobex.main.view.main.UpdatePwdActivity;

import java.util.Map;

/**
 * Every key here starts with "/main/". The group argument of each RouteMeta is "main", matching
 * that prefix.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments follow the same pattern as the other groups: ACTIVITY type, null parameter
    // map, priority -1, extra Integer.MIN_VALUE.
    atlas.put("/main/account/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/account/login", "main", null, -1, Integer.MIN_VALUE));
    // A lookup must use "/main/account/subLogin" as written; the RouteMeta carries
    // "/main/account/sublogin".
    atlas.put("/main/account/subLogin", RouteMeta.build(RouteType.ACTIVITY, SubAccountLoginActivity.class, "/main/account/sublogin", "main", null, -1, Integer.MIN_VALUE));
    // "/main/main" uses "main" both as the group and as the screen segment.
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/main/register", "main", null, -1, Integer.MIN_VALUE));
    // Both "/main/register" and "/main/register/improve" are whole keys of their own, with
    // different destination classes.
    atlas.put("/main/register/improve", RouteMeta.build(RouteType.ACTIVITY, ImproveInfoActivity.class, "/main/register/improve", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splash", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/updatePwd", RouteMeta.build(RouteType.ACTIVITY, UpdatePwdActivity.class, "/main/updatepwd", "main", null, -1, Integer.MIN_VALUE));
  }
}
