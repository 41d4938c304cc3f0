/*
 * Registers the mine feature's account, verification, recharge, usage, settings, feedback and
 * web-view screens, plus one service, with the router. loadInto puts 27 entries into the caller's
 * map, keyed by path. Each entry is a RouteMeta holding the route type, the destination class, a
 * lowercased copy of the path, the group "mine" and default values for the parameter map, priority
 * and extra. Nothing is stored between calls, and an existing entry under the same key is
 * replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.renrobex.mine.provider.MIneProvider;
import com.renrobex.mine.view.account.AccountDeactivateActivity;
import com.renrobex.mine.view.account.SubAccountCreateEditActivity;
import com.renrobex.mine.view.account.SubAccountListActivity;
import com.renrobex.mine.view.account.SubAccountUpdateActivity;
import com.renrobex.mine.view.account.SwitchAccountActivity;
import com.renrobex.mine.view.auth.AuthInputActivity;
import com.renrobex.mine.view.auth.AuthResultActivity;
import com.renrobex.mine.view.auth.WebAuthActivity;
import com.renrobex.mine.view.feedback.CustomerSupportActivity;
import com.renrobex.mine.view.feedback.FeedbackActivity;
import com.renrobex.mine.view.mine.AboutActivity;
import com.renrobex.mine.view.mine.CustomerImportActivity;
import com.renrobex.mine.view.mine.DeviceManagerActivity;
import com.renrobex.mine.view.mine.ProfileInfoActivity;
import com.renrobex.mine.view.mine.ScanVipProtocolActivity;
import com.renrobex.mine.view.mine.WebUrlActivity;
import com.renrobex.mine.view.recharge.RechargeMainActivity;
import com.renrobex.mine.view.recharge.RechargePayActivity;
import com.renrobex.mine.view.recharge.RechargeRecordActivity;
import com.renrobex.mine.view.setting.AppSettingActivity;
import com.renrobex.mine.view.setting.SystemSettingsActivity;
import com.renrobex.mine.view.usage.UsageBillActivity;
import com.renrobex.mine.view.usage.UsageBillDetailActivity;
import com.renrobex.mine.view.verify.VerifyIdentityActivity;
import com.renrobex.mine.view.verify.VerifyListActivity;
import com.renrobex.mine.view.verify.VerifyRoleActivity;

import java.util.Map;

/**
 * Holds every route whose key begins with "/mine/". The group argument in each entry is "mine",
 * matching the class name suffix.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * A null atlas fails on the first put with a NullPointerException. The keys are distinct, so no
   * entry added here overwrites another.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As in the other groups, the last three arguments are null, -1 and Integer.MIN_VALUE on every
    // line. No entry declares typed parameters or a non-default priority or extra.
    atlas.put("/mine/account/switch", RouteMeta.build(RouteType.ACTIVITY, SwitchAccountActivity.class, "/mine/account/switch", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/auth/input", RouteMeta.build(RouteType.ACTIVITY, AuthInputActivity.class, "/mine/auth/input", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/auth/result", RouteMeta.build(RouteType.ACTIVITY, AuthResultActivity.class, "/mine/auth/result", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/customer/import", RouteMeta.build(RouteType.ACTIVITY, CustomerImportActivity.class, "/mine/customer/import", "mine", null, -1, Integer.MIN_VALUE));
    // The destination class is AccountDeactivateActivity, but the key sits under "deactivate", not
    // "account". Callers must use "/mine/deactivate/main".
    atlas.put("/mine/deactivate/main", RouteMeta.build(RouteType.ACTIVITY, AccountDeactivateActivity.class, "/mine/deactivate/main", "mine", null, -1, Integer.MIN_VALUE));
    // The key is camel case, "customerSupport", and the stored path is "customersupport". Lookups
    // in the map are case-sensitive, so only the camel case form finds the entry.
    atlas.put("/mine/feedback/customerSupport", RouteMeta.build(RouteType.ACTIVITY, CustomerSupportActivity.class, "/mine/feedback/customersupport", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/feedback/main", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/mine/feedback/main", "mine", null, -1, Integer.MIN_VALUE));
    // MIneProvider is the only PROVIDER entry in this group; the other 26 are ACTIVITY. The router
    // returns it as a service object rather than starting it as a screen. Its class name is used
    // exactly as declared.
    atlas.put("/mine/main/service", RouteMeta.build(RouteType.PROVIDER, MIneProvider.class, "/mine/main/service", "mine", null, -1, Integer.MIN_VALUE));
    // Both segments change case in the stored copy: "personInfo/deviceManager" becomes
    // "personinfo/devicemanager".
    atlas.put("/mine/personInfo/deviceManager", RouteMeta.build(RouteType.ACTIVITY, DeviceManagerActivity.class, "/mine/personinfo/devicemanager", "mine", null, -1, Integer.MIN_VALUE));
    // The key is under "protocol" while the class is ScanVipProtocolActivity. The stored path ends
    // in scanvip.
    atlas.put("/mine/protocol/scanVip", RouteMeta.build(RouteType.ACTIVITY, ScanVipProtocolActivity.class, "/mine/protocol/scanvip", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/recharge/main", RouteMeta.build(RouteType.ACTIVITY, RechargeMainActivity.class, "/mine/recharge/main", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/recharge/pay", RouteMeta.build(RouteType.ACTIVITY, RechargePayActivity.class, "/mine/recharge/pay", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/recharge/record", RouteMeta.build(RouteType.ACTIVITY, RechargeRecordActivity.class, "/mine/recharge/record", "mine", null, -1, Integer.MIN_VALUE));
    // AboutActivity and ProfileInfoActivity come from the mine view package, yet their keys are
    // under "setting". A route's key is independent of where its class lives.
    atlas.put("/mine/setting/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/mine/setting/about", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/setting/app", RouteMeta.build(RouteType.ACTIVITY, AppSettingActivity.class, "/mine/setting/app", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/setting/profileInfo", RouteMeta.build(RouteType.ACTIVITY, ProfileInfoActivity.class, "/mine/setting/profileinfo", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/setting/system", RouteMeta.build(RouteType.ACTIVITY, SystemSettingsActivity.class, "/mine/setting/system", "mine", null, -1, Integer.MIN_VALUE));
    // The subAccount keys are stored as "/mine/subaccount/..."; createOrEdit becomes createoredit.
    atlas.put("/mine/subAccount/createOrEdit", RouteMeta.build(RouteType.ACTIVITY, SubAccountCreateEditActivity.class, "/mine/subaccount/createoredit", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/subAccount/list", RouteMeta.build(RouteType.ACTIVITY, SubAccountListActivity.class, "/mine/subaccount/list", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/subAccount/update", RouteMeta.build(RouteType.ACTIVITY, SubAccountUpdateActivity.class, "/mine/subaccount/update", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/usage/bill", RouteMeta.build(RouteType.ACTIVITY, UsageBillActivity.class, "/mine/usage/bill", "mine", null, -1, Integer.MIN_VALUE));
    // "/mine/usage/billDetail" is a whole key distinct from "/mine/usage/bill". The stored path is
    // "/mine/usage/billdetail".
    atlas.put("/mine/usage/billDetail", RouteMeta.build(RouteType.ACTIVITY, UsageBillDetailActivity.class, "/mine/usage/billdetail", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/verify/identity", RouteMeta.build(RouteType.ACTIVITY, VerifyIdentityActivity.class, "/mine/verify/identity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/verify/list", RouteMeta.build(RouteType.ACTIVITY, VerifyListActivity.class, "/mine/verify/list", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/verify/role", RouteMeta.build(RouteType.ACTIVITY, VerifyRoleActivity.class, "/mine/verify/role", "mine", null, -1, Integer.MIN_VALUE));
    // The key is under "webView" and is stored as "/mine/webview/auth", while the destination is
    // WebAuthActivity from the auth view package.
    atlas.put("/mine/webView/auth", RouteMeta.build(RouteType.ACTIVITY, WebAuthActivity.class, "/mine/webview/auth", "mine", null, -1, Integer.MIN_VALUE));
    // This is the last entry. The puts run in sorted key order, which has no effect on lookups
    // because every key is distinct.
    atlas.put("/mine/webView/url", RouteMeta.build(RouteType.ACTIVITY, WebUrlActivity.class, "/mine/webview/url", "mine", null, -1, Integer.MIN_VALUE));
  }
}
