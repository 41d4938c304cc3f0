/*
 * Registers the home feature's screens and one service with the router by filling a map that maps
 * each route path to its route metadata. The router passes in its own map when loadInto is called.
 * Each put pairs a path key with a RouteMeta, built with Alibaba ARouter's RouteMeta.build,
 * holding the route type, the destination class, a lowercased copy of the path, the group name and
 * default values. No state is kept between calls, so a second call puts equal entries again.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.renrobex.home.provider.HomeProvider;
import com.renrobex.home.view.box.NotifyBoxActivity;
import com.renrobex.home.view.box.WmBoxActivity;
import com.renrobex.home.view.customer.CustomerCreateEditActivity;
import com.renrobex.home.view.customer.CustomerGroupCreateEditActivity;
import com.renrobex.home.view.customer.CustomerGroupedActivity;
import com.renrobex.home.view.customer.CustomerManagerActivity;
import com.renrobex.home.view.customer.CustomerSearchActivity;
import com.renrobex.home.view.draft.DraftListActivity;
import com.renrobex.home.view.draft.NotifyDraftActivity;
import com.renrobex.home.view.home.SwitchSettingActivity;
import com.renrobex.home.view.photo.ManualPhotoActivity;
import com.renrobex.home.view.photo.PhotoRecordActivity;
import com.renrobex.home.view.photo.PhotoReviewActivity;
import com.renrobex.home.view.photo.PhotoStorageActivity;
import com.renrobex.home.view.pickup.PhotoPickupActivity;
import com.renrobex.home.view.pickup.PhotoPickupBarActivity;
import com.renrobex.home.view.pickup.PhotoPickupWmActivity;
import com.renrobex.home.view.pickup.PickupConfirmActivity;
import com.renrobex.home.view.pickup.TagManageActivity;
import com.renrobex.home.view.position.PositionCreateEditActivity;
import com.renrobex.home.view.position.PositionMainActivity;
import com.renrobex.home.view.printer.PrintSettingActivity;
import com.renrobex.home.view.printer.SelectPrinterActivity;
import com.renrobex.home.view.privactsms.PrivacySmsActivity;
import com.renrobex.home.view.privactsms.PrivacySmsBarActivity;
import com.renrobex.home.view.reply.UserReplyActivity;
import com.renrobex.home.view.reply.UserReplyChatActivity;
import com.renrobex.home.view.scan.ScanActivity;
import com.renrobex.home.view.scan.ScanMobileActivity;
import com.renrobex.home.view.scandial.ScanDialActivity;
import com.renrobex.home.view.scandial.ScanDialVipActivity;
import com.renrobex.home.view.send.NotifyActivity;
import com.renrobex.home.view.send.NotifyMethodSettingActivity;
import com.renrobex.home.view.send.ReNotifyActivity;
import com.renrobex.home.view.send.SearchMobileActivity;
import com.renrobex.home.view.send.SearchVirtualActivity;
import com.renrobex.home.view.send.SendRecordBatchActivity;
import com.renrobex.home.view.send.SendRecordMobileActivity;
import com.renrobex.home.view.send.SendRecordQueryActivity;
import com.renrobex.home.view.send.SendRecordVirtualActivity;
import com.renrobex.home.view.sign.SignActivity;
import com.renrobex.home.view.stat.PhotoStatActivity;
import com.renrobex.home.view.stat.SendStatActivity;
import com.renrobex.home.view.stat.SendStatDetailActivity;
import com.renrobex.home.view.template.TemplateCreateEditActivity;
import com.renrobex.home.view.template.TemplateManagerActivity;
import com.renrobex.home.view.virtualcall.VirtualCallActivity;
import com.renrobex.home.view.welfare.WelfareActivity;
import com.renrobex.home.view.welfare.WelfareExchangeActivity;
import com.renrobex.home.view.welfare.WelfareExchangeRecordActivity;
import com.renrobex.home.view.welfare.WelfareNewTaskActivity;

import java.util.Map;

/**
 * Collects every route whose first path segment is home. The group argument of each RouteMeta is
 * also "home", so the group name, the class name suffix and the key prefix all agree.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * Adds 52 entries, one per distinct path. A null atlas fails with a NullPointerException on the
   * first put. Because Map.put replaces an existing key, any entry the map already held under one
   * of these paths is overwritten.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // On every line the last three arguments are the same: null for the parameter type map, -1 for
    // priority and Integer.MIN_VALUE for extra. No entry in this group declares typed parameters
    // or sets a non-default priority or extra. Here the key and the stored path are identical
    // because the key has no capital letters.
    atlas.put("/home/call/setting", RouteMeta.build(RouteType.ACTIVITY, SwitchSettingActivity.class, "/home/call/setting", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/common/scan", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/home/common/scan", "home", null, -1, Integer.MIN_VALUE));
    // Here the key and the stored path differ in case. A lookup must use "/home/common/scanMobile"
    // exactly, since map keys are case-sensitive, while the RouteMeta found carries
    // "/home/common/scanmobile". Code that compares a requested path with the stored one has to
    // ignore case or it will report a mismatch.
    atlas.put("/home/common/scanMobile", RouteMeta.build(RouteType.ACTIVITY, ScanMobileActivity.class, "/home/common/scanmobile", "home", null, -1, Integer.MIN_VALUE));
    // Same case split as scanMobile: the key ends in createOrEdit and the stored path in
    // createoredit. A lookup with "/home/customer/createoredit" finds nothing.
    atlas.put("/home/customer/createOrEdit", RouteMeta.build(RouteType.ACTIVITY, CustomerCreateEditActivity.class, "/home/customer/createoredit", "home", null, -1, Integer.MIN_VALUE));
    // The key has three segments after the group, "customer/group/createOrEdit". It is a separate
    // entry and does not nest under "/home/customer/createOrEdit"; each key is matched as a whole
    // string.
    atlas.put("/home/customer/group/createOrEdit", RouteMeta.build(RouteType.ACTIVITY, CustomerGroupCreateEditActivity.class, "/home/customer/group/createoredit", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/customer/group/customer", RouteMeta.build(RouteType.ACTIVITY, CustomerGroupedActivity.class, "/home/customer/group/customer", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/customer/manager", RouteMeta.build(RouteType.ACTIVITY, CustomerManagerActivity.class, "/home/customer/manager", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/customer/search", RouteMeta.build(RouteType.ACTIVITY, CustomerSearchActivity.class, "/home/customer/search", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/dial/scan", RouteMeta.build(RouteType.ACTIVITY, ScanDialActivity.class, "/home/dial/scan", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/dial/scanVip", RouteMeta.build(RouteType.ACTIVITY, ScanDialVipActivity.class, "/home/dial/scanvip", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/draft/list", RouteMeta.build(RouteType.ACTIVITY, DraftListActivity.class, "/home/draft/list", "home", null, -1, Integer.MIN_VALUE));
    // RouteType.PROVIDER marks HomeProvider as a service the router hands back as an object
    // instead of a screen it starts. This is the only PROVIDER entry in the group; the other 51
    // are ACTIVITY.
    atlas.put("/home/main/service", RouteMeta.build(RouteType.PROVIDER, HomeProvider.class, "/home/main/service", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/notify/box", RouteMeta.build(RouteType.ACTIVITY, NotifyBoxActivity.class, "/home/notify/box", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/notify/draft", RouteMeta.build(RouteType.ACTIVITY, NotifyDraftActivity.class, "/home/notify/draft", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/notify/main", RouteMeta.build(RouteType.ACTIVITY, NotifyActivity.class, "/home/notify/main", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/notify/methodSetting", RouteMeta.build(RouteType.ACTIVITY, NotifyMethodSettingActivity.class, "/home/notify/methodsetting", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/notify/reNotify", RouteMeta.build(RouteType.ACTIVITY, ReNotifyActivity.class, "/home/notify/renotify", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/photo/manual", RouteMeta.build(RouteType.ACTIVITY, ManualPhotoActivity.class, "/home/photo/manual", "home", null, -1, Integer.MIN_VALUE));
    // The key ends in preview but the destination is PhotoReviewActivity. Going by the code, this
    // path opens that class.
    atlas.put("/home/photo/preview", RouteMeta.build(RouteType.ACTIVITY, PhotoReviewActivity.class, "/home/photo/preview", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/photo/record", RouteMeta.build(RouteType.ACTIVITY, PhotoRecordActivity.class, "/home/photo/record", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/photo/storage", RouteMeta.build(RouteType.ACTIVITY, PhotoStorageActivity.class, "/home/photo/storage", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/pickup/confirm", RouteMeta.build(RouteType.ACTIVITY, PickupConfirmActivity.class, "/home/pickup/confirm", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/pickup/photo", RouteMeta.build(RouteType.ACTIVITY, PhotoPickupActivity.class, "/home/pickup/photo", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/pickup/photoBar", RouteMeta.build(RouteType.ACTIVITY, PhotoPickupBarActivity.class, "/home/pickup/photobar", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/pickup/photoWm", RouteMeta.build(RouteType.ACTIVITY, PhotoPickupWmActivity.class, "/home/pickup/photowm", "home", null, -1, Integer.MIN_VALUE));
    // A lookup must use the key exactly as written, "/home/pickup/tagMange"; the stored path is
    // "/home/pickup/tagmange". Changing the spelling of either the key or a caller's string alone
    // breaks the route.
    atlas.put("/home/pickup/tagMange", RouteMeta.build(RouteType.ACTIVITY, TagManageActivity.class, "/home/pickup/tagmange", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/position/createOrEdit", RouteMeta.build(RouteType.ACTIVITY, PositionCreateEditActivity.class, "/home/position/createoredit", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/position/main", RouteMeta.build(RouteType.ACTIVITY, PositionMainActivity.class, "/home/position/main", "home", null, -1, Integer.MIN_VALUE));
    // "print" and "printer" are different second segments. So "/home/print/setting" and
    // "/home/printer/select" are unrelated keys, and "/home/printer/setting" finds no entry.
    atlas.put("/home/print/setting", RouteMeta.build(RouteType.ACTIVITY, PrintSettingActivity.class, "/home/print/setting", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/printer/select", RouteMeta.build(RouteType.ACTIVITY, SelectPrinterActivity.class, "/home/printer/select", "home", null, -1, Integer.MIN_VALUE));
    // The key segment privacySms is stored as privacysms, and barMain as barmain.
    atlas.put("/home/privacySms/barMain", RouteMeta.build(RouteType.ACTIVITY, PrivacySmsBarActivity.class, "/home/privacysms/barmain", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/privacySms/main", RouteMeta.build(RouteType.ACTIVITY, PrivacySmsActivity.class, "/home/privacysms/main", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/reply/chat", RouteMeta.build(RouteType.ACTIVITY, UserReplyChatActivity.class, "/home/reply/chat", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/reply/main", RouteMeta.build(RouteType.ACTIVITY, UserReplyActivity.class, "/home/reply/main", "home", null, -1, Integer.MIN_VALUE));
    // The six sendRecord keys keep camel case, and their stored paths are all lowercase under
    // "/home/sendrecord/".
    atlas.put("/home/sendRecord/batch", RouteMeta.build(RouteType.ACTIVITY, SendRecordBatchActivity.class, "/home/sendrecord/batch", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/sendRecord/mobile", RouteMeta.build(RouteType.ACTIVITY, SendRecordMobileActivity.class, "/home/sendrecord/mobile", "home", null, -1, Integer.MIN_VALUE));
    // The key sits under sendRecord, but the destination is SearchMobileActivity, not a SendRecord
    // class. The same holds for virtualSearch and SearchVirtualActivity below.
    atlas.put("/home/sendRecord/mobileSearch", RouteMeta.build(RouteType.ACTIVITY, SearchMobileActivity.class, "/home/sendrecord/mobilesearch", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/sendRecord/query", RouteMeta.build(RouteType.ACTIVITY, SendRecordQueryActivity.class, "/home/sendrecord/query", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/sendRecord/virtual", RouteMeta.build(RouteType.ACTIVITY, SendRecordVirtualActivity.class, "/home/sendrecord/virtual", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/sendRecord/virtualSearch", RouteMeta.build(RouteType.ACTIVITY, SearchVirtualActivity.class, "/home/sendrecord/virtualsearch", "home", null, -1, Integer.MIN_VALUE));
    // Any path to a sign screen uses "/home/sign/list", the one key in this group that maps to
    // SignActivity.
    atlas.put("/home/sign/list", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/home/sign/list", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/stat/photo", RouteMeta.build(RouteType.ACTIVITY, PhotoStatActivity.class, "/home/stat/photo", "home", null, -1, Integer.MIN_VALUE));
    // "stat" and "statDetail" are separate second segments. "/home/stat/send" opens
    // SendStatActivity, and "/home/statDetail/send" opens SendStatDetailActivity.
    atlas.put("/home/stat/send", RouteMeta.build(RouteType.ACTIVITY, SendStatActivity.class, "/home/stat/send", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/statDetail/send", RouteMeta.build(RouteType.ACTIVITY, SendStatDetailActivity.class, "/home/statdetail/send", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/template/createOrEdit", RouteMeta.build(RouteType.ACTIVITY, TemplateCreateEditActivity.class, "/home/template/createoredit", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/template/manager", RouteMeta.build(RouteType.ACTIVITY, TemplateManagerActivity.class, "/home/template/manager", "home", null, -1, Integer.MIN_VALUE));
    // The key segment virtualCall is stored as virtualcall.
    atlas.put("/home/virtualCall/main", RouteMeta.build(RouteType.ACTIVITY, VirtualCallActivity.class, "/home/virtualcall/main", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/welfare/exchange", RouteMeta.build(RouteType.ACTIVITY, WelfareExchangeActivity.class, "/home/welfare/exchange", "home", null, -1, Integer.MIN_VALUE));
    // The key exchangeRecord is stored as exchangerecord. It is distinct from
    // "/home/welfare/exchange", since keys are compared as whole strings, not by prefix.
    atlas.put("/home/welfare/exchangeRecord", RouteMeta.build(RouteType.ACTIVITY, WelfareExchangeRecordActivity.class, "/home/welfare/exchangerecord", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/welfare/main", RouteMeta.build(RouteType.ACTIVITY, WelfareActivity.class, "/home/welfare/main", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/welfare/newTask", RouteMeta.build(RouteType.ACTIVITY, WelfareNewTaskActivity.class, "/home/welfare/newtask", "home", null, -1, Integer.MIN_VALUE));
    // The puts run in sorted key order, but the keys are distinct, so their order has no effect on
    // lookups. A new route can be added anywhere as long as its key is not already used.
    atlas.put("/home/wm/box", RouteMeta.build(RouteType.ACTIVITY, WmBoxActivity.class, "/home/wm/box", "home", null, -1, Integer.MIN_VALUE));
  }
}
