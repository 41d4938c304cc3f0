/*
 * Maps layout resource ids and view tags to data binding objects for the 69 layouts listed here.
 * getDataBinder turns an R.layout id into a local id from 1 to 69 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of two create methods by that id, and there the
 * view's tag string is checked before the matching binding class is constructed. getLayoutId goes
 * the other way, from a tag string to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding variable id into its name through InnerBrLookup. The three
 * static tables are filled in static initializers and only read by the methods here;
 * collectDependencies returns four further mappers, built fresh on each call.
 */
package com.renrobex.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.databinding.ActivityCustomerCreateEditBindingImpl;
import com.renrobex.home.databinding.ActivityCustomerGroupCreateEditBindingImpl;
import com.renrobex.home.databinding.ActivityCustomerGroupedBindingImpl;
import com.renrobex.home.databinding.ActivityCustomerManagerBindingImpl;
import com.renrobex.home.databinding.ActivityCustomerSearchBindingImpl;
import com.renrobex.home.databinding.ActivityDraftListBindingImpl;
import com.renrobex.home.databinding.ActivityNotifyBindingImpl;
import com.renrobex.home.databinding.ActivityNotifyBoxBindingImpl;
import com.renrobex.home.databinding.ActivityNotifyDraftBindingImpl;
import com.renrobex.home.databinding.ActivityNotifyMethodSettingBindingImpl;
import com.renrobex.home.databinding.ActivityPhotoManualBindingImpl;
import com.renrobex.home.databinding.ActivityPhotoPickupBarBindingImpl;
import com.renrobex.home.databinding.ActivityPhotoPickupBindingImpl;
import com.renrobex.home.databinding.ActivityPhotoPickupWmBindingImpl;
import com.renrobex.home.databinding.ActivityPhotoRecordBindingImpl;
import com.renrobex.home.databinding.ActivityPhotoRecordPreviewBindingImpl;
import com.renrobex.home.databinding.ActivityPhotoStatBindingImpl;
import com.renrobex.home.databinding.ActivityPhotoStorageBindingImpl;
import com.renrobex.home.databinding.ActivityPickupConfirmBindingImpl;
import com.renrobex.home.databinding.ActivityPositionCreateEditBindingImpl;
import com.renrobex.home.databinding.ActivityPositionMainBindingImpl;
import com.renrobex.home.databinding.ActivityPrintSettingBindingImpl;
import com.renrobex.home.databinding.ActivityPrinterSelectBindingImpl;
import com.renrobex.home.databinding.ActivityPrivacySmsBarBindingImpl;
import com.renrobex.home.databinding.ActivityPrivacySmsBindingImpl;
import com.renrobex.home.databinding.ActivityReNotifyBindingImpl;
import com.renrobex.home.databinding.ActivityScanBindingImpl;
import com.renrobex.home.databinding.ActivityScanDialBindingImpl;
import com.renrobex.home.databinding.ActivityScanDialVipBindingImpl;
import com.renrobex.home.databinding.ActivityScanMobileBindingImpl;
import com.renrobex.home.databinding.ActivitySendRecordBatchBindingImpl;
import com.renrobex.home.databinding.ActivitySendRecordMobileBindingImpl;
import com.renrobex.home.databinding.ActivitySendRecordQueryBindingImpl;
import com.renrobex.home.databinding.ActivitySendRecordSearchMobileBindingImpl;
import com.renrobex.home.databinding.ActivitySendRecordSearchVirtualBindingImpl;
import com.renrobex.home.databinding.ActivitySendRecordVirtualBindingImpl;
import com.renrobex.home.databinding.ActivitySendStatBindingImpl;
import com.renrobex.home.databinding.ActivitySendStatDetailBindingImpl;
import com.renrobex.home.databinding.ActivitySignBindingImpl;
import com.renrobex.home.databinding.ActivitySwitchSettingBindingImpl;
import com.renrobex.home.databinding.ActivityTagManageBindingImpl;
import com.renrobex.home.databinding.ActivityTemplateCreateEditBindingImpl;
import com.renrobex.home.databinding.ActivityTemplateManagerBindingImpl;
import com.renrobex.home.databinding.ActivityTemplateReplyBindingImpl;
import com.renrobex.home.databinding.ActivityUserReplyBindingImpl;
import com.renrobex.home.databinding.ActivityUserReplyChatBindingImpl;
import com.renrobex.home.databinding.ActivityVirtualCallBindingImpl;
import com.renrobex.home.databinding.ActivityWelfareExRecordBindingImpl;
import com.renrobex.home.databinding.ActivityWelfareExchangeBindingImpl;
import com.renrobex.home.databinding.ActivityWelfareMainBindingImpl;
import com.renrobex.home.databinding.ActivityWmBoxBindingImpl;
import com.renrobex.home.databinding.FragmentDraftTimingBindingImpl;
import com.renrobex.home.databinding.FragmentHomeBindingImpl;
import com.renrobex.home.databinding.FragmentHomeTestBindingImpl;
import com.renrobex.home.databinding.FragmentSendRecordMobileBindingImpl;
import com.renrobex.home.databinding.FragmentTemplateNormalBindingImpl;
import com.renrobex.home.databinding.IncludeCustomerEmptyBindingImpl;
import com.renrobex.home.databinding.IncludeTemplateSelectBindingImpl;
import com.renrobex.home.databinding.ItemDraftListBindingImpl;
import com.renrobex.home.databinding.ItemFunctionMenuListBindingImpl;
import com.renrobex.home.databinding.ItemPhotoStoragePayListBindingImpl;
import com.renrobex.home.databinding.ItemPositionListBindingImpl;
import com.renrobex.home.databinding.ItemScanDialPayListBindingImpl;
import com.renrobex.home.databinding.ItemSignListBindingImpl;
import com.renrobex.home.databinding.ItemTemplateManagerListBindingImpl;
import com.renrobex.home.databinding.ItemTemplateNormalListBindingImpl;
import com.renrobex.home.databinding.ItemTemplateReplyListBindingImpl;
import com.renrobex.home.databinding.ItemTemplateSampleListBindingImpl;
import com.renrobex.home.databinding.ItemVirtualCallListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here starts from one of the three static tables. The class has no instance fields,
 * so all instances behave the same and share the tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 69 with no gaps, in the same order as the put calls below. They start
   * at 1 because SparseIntArray.get returns 0 for a missing key, so getDataBinder can read 0 as
   * "not listed". Where an id falls against 50 decides which create method holds its case.
   */
  public static final int LAYOUT_ACTIVITYCUSTOMERCREATEEDIT = 1;

  public static final int LAYOUT_ACTIVITYCUSTOMERGROUPCREATEEDIT = 2;

  public static final int LAYOUT_ACTIVITYCUSTOMERGROUPED = 3;

  public static final int LAYOUT_ACTIVITYCUSTOMERMANAGER = 4;

  public static final int LAYOUT_ACTIVITYCUSTOMERSEARCH = 5;

  public static final int LAYOUT_ACTIVITYDRAFTLIST = 6;

  public static final int LAYOUT_ACTIVITYNOTIFY = 7;

  public static final int LAYOUT_ACTIVITYNOTIFYBOX = 8;

  public static final int LAYOUT_ACTIVITYNOTIFYDRAFT = 9;

  public static final int LAYOUT_ACTIVITYNOTIFYMETHODSETTING = 10;

  public static final int LAYOUT_ACTIVITYPHOTOMANUAL = 11;

  public static final int LAYOUT_ACTIVITYPHOTOPICKUP = 12;

  public static final int LAYOUT_ACTIVITYPHOTOPICKUPBAR = 13;

  public static final int LAYOUT_ACTIVITYPHOTOPICKUPWM = 14;

  public static final int LAYOUT_ACTIVITYPHOTORECORD = 15;

  public static final int LAYOUT_ACTIVITYPHOTORECORDPREVIEW = 16;

  public static final int LAYOUT_ACTIVITYPHOTOSTAT = 17;

  public static final int LAYOUT_ACTIVITYPHOTOSTORAGE = 18;

  public static final int LAYOUT_ACTIVITYPICKUPCONFIRM = 19;

  public static final int LAYOUT_ACTIVITYPOSITIONCREATEEDIT = 20;

  public static final int LAYOUT_ACTIVITYPOSITIONMAIN = 21;

  public static final int LAYOUT_ACTIVITYPRINTSETTING = 22;

  public static final int LAYOUT_ACTIVITYPRINTERSELECT = 23;

  public static final int LAYOUT_ACTIVITYPRIVACYSMS = 24;

  public static final int LAYOUT_ACTIVITYPRIVACYSMSBAR = 25;

  public static final int LAYOUT_ACTIVITYRENOTIFY = 26;

  public static final int LAYOUT_ACTIVITYSCAN = 27;

  public static final int LAYOUT_ACTIVITYSCANDIAL = 28;

  public static final int LAYOUT_ACTIVITYSCANDIALVIP = 29;

  public static final int LAYOUT_ACTIVITYSCANMOBILE = 30;

  public static final int LAYOUT_ACTIVITYSENDRECORDBATCH = 31;

  public static final int LAYOUT_ACTIVITYSENDRECORDMOBILE = 32;

  public static final int LAYOUT_ACTIVITYSENDRECORDQUERY = 33;

  public static final int LAYOUT_ACTIVITYSENDRECORDSEARCHMOBILE = 34;

  public static final int LAYOUT_ACTIVITYSENDRECORDSEARCHVIRTUAL = 35;

  public static final int LAYOUT_ACTIVITYSENDRECORDVIRTUAL = 36;

  public static final int LAYOUT_ACTIVITYSENDSTAT = 37;

  public static final int LAYOUT_ACTIVITYSENDSTATDETAIL = 38;

  public static final int LAYOUT_ACTIVITYSIGN = 39;

  public static final int LAYOUT_ACTIVITYSWITCHSETTING = 40;

  public static final int LAYOUT_ACTIVITYTAGMANAGE = 41;

  public static final int LAYOUT_ACTIVITYTEMPLATECREATEEDIT = 42;

  public static final int LAYOUT_ACTIVITYTEMPLATEMANAGER = 43;

  public static final int LAYOUT_ACTIVITYTEMPLATEREPLY = 44;

  public static final int LAYOUT_ACTIVITYUSERREPLY = 45;

  public static final int LAYOUT_ACTIVITYUSERREPLYCHAT = 46;

  public static final int LAYOUT_ACTIVITYVIRTUALCALL = 47;

  public static final int LAYOUT_ACTIVITYWELFAREEXRECORD = 48;

  public static final int LAYOUT_ACTIVITYWELFAREEXCHANGE = 49;

  /**
   * Id 50 is the highest id routed to createBindingForIds1To50, since (50 - 1) / 50 is 0.
   * Renumbering across this boundary means moving the case to the other method as well.
   */
  public static final int LAYOUT_ACTIVITYWELFAREMAIN = 50;

  /**
   * Id 51 opens the second group: (51 - 1) / 50 is 1, so its case lives in
   * createBindingForIds51To69 even though it is an activity layout like those before it.
   */
  public static final int LAYOUT_ACTIVITYWMBOX = 51;

  public static final int LAYOUT_FRAGMENTDRAFTTIMING = 52;

  public static final int LAYOUT_FRAGMENTHOME = 53;

  public static final int LAYOUT_FRAGMENTHOMETEST = 54;

  public static final int LAYOUT_FRAGMENTSENDRECORDMOBILE = 55;

  public static final int LAYOUT_FRAGMENTTEMPLATENORMAL = 56;

  public static final int LAYOUT_INCLUDECUSTOMEREMPTY = 57;

  public static final int LAYOUT_INCLUDETEMPLATESELECT = 58;

  public static final int LAYOUT_ITEMDRAFTLIST = 59;

  public static final int LAYOUT_ITEMFUNCTIONMENULIST = 60;

  public static final int LAYOUT_ITEMPHOTOSTORAGEPAYLIST = 61;

  public static final int LAYOUT_ITEMPOSITIONLIST = 62;

  public static final int LAYOUT_ITEMSCANDIALPAYLIST = 63;

  public static final int LAYOUT_ITEMSIGNLIST = 64;

  public static final int LAYOUT_ITEMTEMPLATEMANAGERLIST = 65;

  public static final int LAYOUT_ITEMTEMPLATENORMALLIST = 66;

  public static final int LAYOUT_ITEMTEMPLATEREPLYLIST = 67;

  public static final int LAYOUT_ITEMTEMPLATESAMPLELIST = 68;

  /**
   * Id 69 is the highest; (69 - 1) / 50 is still 1. getDataBinder has branches only for indexes 0
   * and 1, which cover ids up to 100, so an id from 101 upward would fall through to its null
   * return.
   */
  public static final int LAYOUT_ITEMVIRTUALCALLLIST = 69;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 69
   * equals the number of put calls, so the backing arrays need not grow while the static block
   * runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // Each put is keyed by resource id, and a repeated key would replace the earlier value, so
    // each layout must appear once. The order of the puts does not affect lookups, because
    // SparseIntArray keeps its keys sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_create_edit, LAYOUT_ACTIVITYCUSTOMERCREATEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_group_create_edit, LAYOUT_ACTIVITYCUSTOMERGROUPCREATEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_grouped, LAYOUT_ACTIVITYCUSTOMERGROUPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_manager, LAYOUT_ACTIVITYCUSTOMERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_search, LAYOUT_ACTIVITYCUSTOMERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_draft_list, LAYOUT_ACTIVITYDRAFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify, LAYOUT_ACTIVITYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify_box, LAYOUT_ACTIVITYNOTIFYBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify_draft, LAYOUT_ACTIVITYNOTIFYDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify_method_setting, LAYOUT_ACTIVITYNOTIFYMETHODSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_manual, LAYOUT_ACTIVITYPHOTOMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_pickup, LAYOUT_ACTIVITYPHOTOPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_pickup_bar, LAYOUT_ACTIVITYPHOTOPICKUPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_pickup_wm, LAYOUT_ACTIVITYPHOTOPICKUPWM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_record, LAYOUT_ACTIVITYPHOTORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_record_preview, LAYOUT_ACTIVITYPHOTORECORDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_stat, LAYOUT_ACTIVITYPHOTOSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_storage, LAYOUT_ACTIVITYPHOTOSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pickup_confirm, LAYOUT_ACTIVITYPICKUPCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_position_create_edit, LAYOUT_ACTIVITYPOSITIONCREATEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_position_main, LAYOUT_ACTIVITYPOSITIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_setting, LAYOUT_ACTIVITYPRINTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_printer_select, LAYOUT_ACTIVITYPRINTERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_sms, LAYOUT_ACTIVITYPRIVACYSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_sms_bar, LAYOUT_ACTIVITYPRIVACYSMSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_re_notify, LAYOUT_ACTIVITYRENOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_dial, LAYOUT_ACTIVITYSCANDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_dial_vip, LAYOUT_ACTIVITYSCANDIALVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_mobile, LAYOUT_ACTIVITYSCANMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_record_batch, LAYOUT_ACTIVITYSENDRECORDBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_record_mobile, LAYOUT_ACTIVITYSENDRECORDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_record_query, LAYOUT_ACTIVITYSENDRECORDQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_record_search_mobile, LAYOUT_ACTIVITYSENDRECORDSEARCHMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_record_search_virtual, LAYOUT_ACTIVITYSENDRECORDSEARCHVIRTUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_record_virtual, LAYOUT_ACTIVITYSENDRECORDVIRTUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_stat, LAYOUT_ACTIVITYSENDSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_stat_detail, LAYOUT_ACTIVITYSENDSTATDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_setting, LAYOUT_ACTIVITYSWITCHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tag_manage, LAYOUT_ACTIVITYTAGMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_create_edit, LAYOUT_ACTIVITYTEMPLATECREATEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_manager, LAYOUT_ACTIVITYTEMPLATEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_reply, LAYOUT_ACTIVITYTEMPLATEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_reply, LAYOUT_ACTIVITYUSERREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_reply_chat, LAYOUT_ACTIVITYUSERREPLYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virtual_call, LAYOUT_ACTIVITYVIRTUALCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_ex_record, LAYOUT_ACTIVITYWELFAREEXRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_exchange, LAYOUT_ACTIVITYWELFAREEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_main, LAYOUT_ACTIVITYWELFAREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wm_box, LAYOUT_ACTIVITYWMBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draft_timing, LAYOUT_FRAGMENTDRAFTTIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_test, LAYOUT_FRAGMENTHOMETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_record_mobile, LAYOUT_FRAGMENTSENDRECORDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_normal, LAYOUT_FRAGMENTTEMPLATENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_customer_empty, LAYOUT_INCLUDECUSTOMEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_template_select, LAYOUT_INCLUDETEMPLATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draft_list, LAYOUT_ITEMDRAFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_function_menu_list, LAYOUT_ITEMFUNCTIONMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_storage_pay_list, LAYOUT_ITEMPHOTOSTORAGEPAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_position_list, LAYOUT_ITEMPOSITIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_dial_pay_list, LAYOUT_ITEMSCANDIALPAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_list, LAYOUT_ITEMSIGNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_manager_list, LAYOUT_ITEMTEMPLATEMANAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_normal_list, LAYOUT_ITEMTEMPLATENORMALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_reply_list, LAYOUT_ITEMTEMPLATEREPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_sample_list, LAYOUT_ITEMTEMPLATESAMPLELIST);
    // The last entry pairs a resource id with 69, the last case of the second create method; the
    // table and the two switches must list the same 69 ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_virtual_call_list, LAYOUT_ITEMVIRTUALCALLLIST);
  }

  /**
   * Builds a binding for one inflated root view from its R.layout id. An id missing from
   * INTERNAL_LAYOUT_ID_LOOKUP returns null without the view being read. A listed id whose view has
   * no tag, or the wrong tag, throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a key it does not hold, and no local id is 0, so a 0 here
    // means the layout is not one of the 69 in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a listed layout reaches the tag check; for any other id the view is never inspected and
    // the method ends in null below.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the create methods compare the same object that
      // this null check saw.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here, before dispatch, with RuntimeException. A tag that is present
        // but does not match fails later, in the create method, with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split across methods in groups of 50 ids, starting at id 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: the resource id of activity_welfare_main maps to 50, and (50 - 1) / 50 = 0, so
      // its case is found in the first method.
      if(methodIndex == 0) {
        return createBindingForIds1To50(component, view, localizedLayoutId, tag);
      }
      // Example: fragment_home maps to 53, and (53 - 1) / 50 = 1, so the second method handles it.
      // Since local ids stop at 69, the index is 0 or 1 for every listed layout.
      if(methodIndex == 1) {
        return createBindingForIds51To69(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only for a layout id that is not in the table. A listed id cannot get here, because
    // each of 1 to 69 has a case in one of the create methods, and every case either returns or
    // throws.
    return null;
  }

  /**
   * Form that takes several root views for one layout; only the first element of the array has its
   * tag read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched, which would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view form: 0 means the layout is not listed, and the
    // tag is then not read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view form, a listed layout whose first view has no tag fails with
        // RuntimeException; views after the first are not examined.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a view tag back into an R.layout id, the reverse of the check the create methods make. A
   * result of 0 means no match, and since Android resource ids are never 0, passing that 0 on to
   * getDataBinder also yields null.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is read is equivalent to a lookup: HashMap accepts a null key, but
    // none is stored, so the answer would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_sign_list_0" yields R.layout.item_sign_list. The match is exact and
    // case-sensitive, so a tag with any other prefix or suffix gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing; returning tmpVal directly for an unknown tag
    // would throw NullPointerException when the Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold. Any id outside 0 to 13 therefore
    // yields null rather than a name or an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Example: 13 gives "viewModel" and 5 gives "itemClickListener", read straight from the static
    // table.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of four new mapper objects, so no caller shares a list or a
    // mapper with another. The capacity of 4 matches the four adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list keeps insertion order: the base adapters mapper from the androidx data binding
    // library comes first, then the mappers of the three other packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renrobex.base.DataBinderMapperImpl());
    result.add(new com.pelvaren.architecture.DataBinderMapperImpl());
    result.add(new com.pelvaren.custom.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 1 to 50 only and expects a tag that the caller has already checked for null.
   * It builds the binding only when the tag equals the single string its layout case names. Any
   * other tag for a known id throws IllegalArgumentException naming the layout and the tag
   * received.
   */
  public final ViewDataBinding createBindingForIds1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch has no default branch; an id without a case skips straight to the null return at
    // the end of the method.
    switch(localizedLayoutId) {
     case  LAYOUT_ACTIVITYCUSTOMERCREATEEDIT: {
      // Calling equals on the literal means a null tag cannot throw NullPointerException here, and
      // a tag of another type, such as an Integer, compares false and falls into the throw below.
      if ("layout/activity_customer_create_edit_0".equals(tag)) {
        return new ActivityCustomerCreateEditBindingImpl(component, view);
      }
      // The message carries the received tag. If a view tagged "layout/activity_notify_0" is
      // passed with the id of activity_customer_create_edit, the exception shows that tag, which
      // reveals the mismatch.
      throw new IllegalArgumentException("The tag for activity_customer_create_edit is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYCUSTOMERGROUPCREATEEDIT: {
      if ("layout/activity_customer_group_create_edit_0".equals(tag)) {
        return new ActivityCustomerGroupCreateEditBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_customer_group_create_edit is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYCUSTOMERGROUPED: {
      if ("layout/activity_customer_grouped_0".equals(tag)) {
        return new ActivityCustomerGroupedBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_customer_grouped is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYCUSTOMERMANAGER: {
      if ("layout/activity_customer_manager_0".equals(tag)) {
        return new ActivityCustomerManagerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_customer_manager is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYCUSTOMERSEARCH: {
      if ("layout/activity_customer_search_0".equals(tag)) {
        return new ActivityCustomerSearchBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_customer_search is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYDRAFTLIST: {
      if ("layout/activity_draft_list_0".equals(tag)) {
        return new ActivityDraftListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_draft_list is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYNOTIFY: {
      if ("layout/activity_notify_0".equals(tag)) {
        return new ActivityNotifyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_notify is invalid. Received: " + tag);
    }
     // activity_notify and activity_notify_box have separate ids 7 and 8 and separate tags.
     // Because equals compares the whole string, a view of either one is accepted only under its
     // own id.
     case  LAYOUT_ACTIVITYNOTIFYBOX: {
      if ("layout/activity_notify_box_0".equals(tag)) {
        return new ActivityNotifyBoxBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_notify_box is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYNOTIFYDRAFT: {
      if ("layout/activity_notify_draft_0".equals(tag)) {
        return new ActivityNotifyDraftBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_notify_draft is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYNOTIFYMETHODSETTING: {
      if ("layout/activity_notify_method_setting_0".equals(tag)) {
        return new ActivityNotifyMethodSettingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_notify_method_setting is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYPHOTOMANUAL: {
      if ("layout/activity_photo_manual_0".equals(tag)) {
        return new ActivityPhotoManualBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_photo_manual is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYPHOTOPICKUP: {
      if ("layout/activity_photo_pickup_0".equals(tag)) {
        return new ActivityPhotoPickupBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_photo_pickup is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYPHOTOPICKUPBAR: {
      if ("layout/activity_photo_pickup_bar_0".equals(tag)) {
        return new ActivityPhotoPickupBarBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_photo_pickup_bar is invalid. Received: " + tag);
    }
     // The pickup, pickup bar and pickup wm layouts are three ids, 12, 13 and 14. Each case
     // accepts only its own tag, so a view tagged for one cannot be bound through another's id.
     case  LAYOUT_ACTIVITYPHOTOPICKUPWM: {
      if ("layout/activity_photo_pickup_wm_0".equals(tag)) {
        return new ActivityPhotoPickupWmBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_photo_pickup_wm is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYPHOTORECORD: {
      if ("layout/activity_photo_record_0".equals(tag)) {
        return new ActivityPhotoRecordBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_photo_record is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYPHOTORECORDPREVIEW: {
      if ("layout/activity_photo_record_preview_0".equals(tag)) {
        return new ActivityPhotoRecordPreviewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_photo_record_preview is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYPHOTOSTAT: {
      if ("layout/activity_photo_stat_0".equals(tag)) {
        return new ActivityPhotoStatBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_photo_stat is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYPHOTOSTORAGE: {
      if ("layout/activity_photo_storage_0".equals(tag)) {
        return new ActivityPhotoStorageBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_photo_storage is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYPICKUPCONFIRM: {
      if ("layout/activity_pickup_confirm_0".equals(tag)) {
        return new ActivityPickupConfirmBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_pickup_confirm is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYPOSITIONCREATEEDIT: {
      if ("layout/activity_position_create_edit_0".equals(tag)) {
        return new ActivityPositionCreateEditBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_position_create_edit is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYPOSITIONMAIN: {
      if ("layout/activity_position_main_0".equals(tag)) {
        return new ActivityPositionMainBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_position_main is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYPRINTSETTING: {
      if ("layout/activity_print_setting_0".equals(tag)) {
        return new ActivityPrintSettingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_print_setting is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYPRINTERSELECT: {
      if ("layout/activity_printer_select_0".equals(tag)) {
        return new ActivityPrinterSelectBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_printer_select is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYPRIVACYSMS: {
      if ("layout/activity_privacy_sms_0".equals(tag)) {
        return new ActivityPrivacySmsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_privacy_sms is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYPRIVACYSMSBAR: {
      if ("layout/activity_privacy_sms_bar_0".equals(tag)) {
        return new ActivityPrivacySmsBarBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_privacy_sms_bar is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYRENOTIFY: {
      if ("layout/activity_re_notify_0".equals(tag)) {
        return new ActivityReNotifyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_re_notify is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYSCAN: {
      if ("layout/activity_scan_0".equals(tag)) {
        return new ActivityScanBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYSCANDIAL: {
      if ("layout/activity_scan_dial_0".equals(tag)) {
        return new ActivityScanDialBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_scan_dial is invalid. Received: " + tag);
    }
     // The scan_dial and scan_dial_vip tags differ only by a suffix.
     // "layout/activity_scan_dial_vip_0" does not equal the scan_dial string, so passing it under
     // id 28 throws in that case rather than building the wrong binding.
     case  LAYOUT_ACTIVITYSCANDIALVIP: {
      if ("layout/activity_scan_dial_vip_0".equals(tag)) {
        return new ActivityScanDialVipBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_scan_dial_vip is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYSCANMOBILE: {
      if ("layout/activity_scan_mobile_0".equals(tag)) {
        return new ActivityScanMobileBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_scan_mobile is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYSENDRECORDBATCH: {
      if ("layout/activity_send_record_batch_0".equals(tag)) {
        return new ActivitySendRecordBatchBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_send_record_batch is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYSENDRECORDMOBILE: {
      if ("layout/activity_send_record_mobile_0".equals(tag)) {
        return new ActivitySendRecordMobileBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_send_record_mobile is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYSENDRECORDQUERY: {
      if ("layout/activity_send_record_query_0".equals(tag)) {
        return new ActivitySendRecordQueryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_send_record_query is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYSENDRECORDSEARCHMOBILE: {
      if ("layout/activity_send_record_search_mobile_0".equals(tag)) {
        return new ActivitySendRecordSearchMobileBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_send_record_search_mobile is invalid. Received: " + tag);
    }
     // The send record layouts come in mobile and virtual variants, each with its own id and tag.
     // The search variants, 34 and 35, are checked against their own full strings like all the
     // rest.
     case  LAYOUT_ACTIVITYSENDRECORDSEARCHVIRTUAL: {
      if ("layout/activity_send_record_search_virtual_0".equals(tag)) {
        return new ActivitySendRecordSearchVirtualBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_send_record_search_virtual is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYSENDRECORDVIRTUAL: {
      if ("layout/activity_send_record_virtual_0".equals(tag)) {
        return new ActivitySendRecordVirtualBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_send_record_virtual is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYSENDSTAT: {
      if ("layout/activity_send_stat_0".equals(tag)) {
        return new ActivitySendStatBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_send_stat is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYSENDSTATDETAIL: {
      if ("layout/activity_send_stat_detail_0".equals(tag)) {
        return new ActivitySendStatDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_send_stat_detail is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYSIGN: {
      if ("layout/activity_sign_0".equals(tag)) {
        return new ActivitySignBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYSWITCHSETTING: {
      if ("layout/activity_switch_setting_0".equals(tag)) {
        return new ActivitySwitchSettingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_switch_setting is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYTAGMANAGE: {
      if ("layout/activity_tag_manage_0".equals(tag)) {
        return new ActivityTagManageBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_tag_manage is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYTEMPLATECREATEEDIT: {
      if ("layout/activity_template_create_edit_0".equals(tag)) {
        return new ActivityTemplateCreateEditBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_template_create_edit is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYTEMPLATEMANAGER: {
      if ("layout/activity_template_manager_0".equals(tag)) {
        return new ActivityTemplateManagerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_template_manager is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYTEMPLATEREPLY: {
      if ("layout/activity_template_reply_0".equals(tag)) {
        return new ActivityTemplateReplyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_template_reply is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYUSERREPLY: {
      if ("layout/activity_user_reply_0".equals(tag)) {
        return new ActivityUserReplyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_user_reply is invalid. Received: " + tag);
    }
     // activity_user_reply_chat, id 46, is distinct from activity_user_reply, id 45; a view of
     // either layout must come with the matching id.
     case  LAYOUT_ACTIVITYUSERREPLYCHAT: {
      if ("layout/activity_user_reply_chat_0".equals(tag)) {
        return new ActivityUserReplyChatBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_user_reply_chat is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYVIRTUALCALL: {
      if ("layout/activity_virtual_call_0".equals(tag)) {
        return new ActivityVirtualCallBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_virtual_call is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYWELFAREEXRECORD: {
      if ("layout/activity_welfare_ex_record_0".equals(tag)) {
        return new ActivityWelfareExRecordBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_welfare_ex_record is invalid. Received: " + tag);
    }
     case  LAYOUT_ACTIVITYWELFAREEXCHANGE: {
      if ("layout/activity_welfare_exchange_0".equals(tag)) {
        return new ActivityWelfareExchangeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_welfare_exchange is invalid. Received: " + tag);
    }
     // Id 50 is the highest value whose index, (50 - 1) / 50 = 0, routes to this method; a case
     // here for any higher id would never be reached from getDataBinder.
     case  LAYOUT_ACTIVITYWELFAREMAIN: {
      if ("layout/activity_welfare_main_0".equals(tag)) {
        return new ActivityWelfareMainBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_welfare_main is invalid. Received: " + tag);
    }
    }
    // Reached only for an id without a case above. getDataBinder never causes this, since it
    // passes only ids 1 to 50 and each has a case; a direct call with any other id gets null.
    return null;
  }

  /**
   * Same contract as the first create method, for local ids 51 to 69: an exact tag match builds
   * the binding, a wrong tag throws IllegalArgumentException, and an id without a case returns
   * null.
   */
  public final ViewDataBinding createBindingForIds51To69(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
     // activity_wm_box is the only activity layout in this group: it received id 51, just past the
     // boundary of 50.
     case  LAYOUT_ACTIVITYWMBOX: {
      if ("layout/activity_wm_box_0".equals(tag)) {
        return new ActivityWmBoxBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_wm_box is invalid. Received: " + tag);
    }
     case  LAYOUT_FRAGMENTDRAFTTIMING: {
      if ("layout/fragment_draft_timing_0".equals(tag)) {
        return new FragmentDraftTimingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_draft_timing is invalid. Received: " + tag);
    }
     case  LAYOUT_FRAGMENTHOME: {
      if ("layout/fragment_home_0".equals(tag)) {
        return new FragmentHomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
    }
     // fragment_home and fragment_home_test are separate layouts, ids 53 and 54, with tags that
     // differ only by a suffix; the exact comparison keeps them apart.
     case  LAYOUT_FRAGMENTHOMETEST: {
      if ("layout/fragment_home_test_0".equals(tag)) {
        return new FragmentHomeTestBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_home_test is invalid. Received: " + tag);
    }
     case  LAYOUT_FRAGMENTSENDRECORDMOBILE: {
      if ("layout/fragment_send_record_mobile_0".equals(tag)) {
        return new FragmentSendRecordMobileBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_send_record_mobile is invalid. Received: " + tag);
    }
     case  LAYOUT_FRAGMENTTEMPLATENORMAL: {
      if ("layout/fragment_template_normal_0".equals(tag)) {
        return new FragmentTemplateNormalBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_template_normal is invalid. Received: " + tag);
    }
     // The include layouts are bound like any other root here, so their views must carry their own
     // tag strings as well.
     case  LAYOUT_INCLUDECUSTOMEREMPTY: {
      if ("layout/include_customer_empty_0".equals(tag)) {
        return new IncludeCustomerEmptyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for include_customer_empty is invalid. Received: " + tag);
    }
     case  LAYOUT_INCLUDETEMPLATESELECT: {
      if ("layout/include_template_select_0".equals(tag)) {
        return new IncludeTemplateSelectBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for include_template_select is invalid. Received: " + tag);
    }
     case  LAYOUT_ITEMDRAFTLIST: {
      if ("layout/item_draft_list_0".equals(tag)) {
        return new ItemDraftListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_draft_list is invalid. Received: " + tag);
    }
     case  LAYOUT_ITEMFUNCTIONMENULIST: {
      if ("layout/item_function_menu_list_0".equals(tag)) {
        return new ItemFunctionMenuListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_function_menu_list is invalid. Received: " + tag);
    }
     case  LAYOUT_ITEMPHOTOSTORAGEPAYLIST: {
      if ("layout/item_photo_storage_pay_list_0".equals(tag)) {
        return new ItemPhotoStoragePayListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_photo_storage_pay_list is invalid. Received: " + tag);
    }
     case  LAYOUT_ITEMPOSITIONLIST: {
      if ("layout/item_position_list_0".equals(tag)) {
        return new ItemPositionListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_position_list is invalid. Received: " + tag);
    }
     case  LAYOUT_ITEMSCANDIALPAYLIST: {
      if ("layout/item_scan_dial_pay_list_0".equals(tag)) {
        return new ItemScanDialPayListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_scan_dial_pay_list is invalid. Received: " + tag);
    }
     // Trace of a full round trip: getLayoutId("layout/item_sign_list_0") returns
     // R.layout.item_sign_list, which the lookup table maps to 64. Then (64 - 1) / 50 = 1 selects
     // this method, and this case accepts the same tag string.
     case  LAYOUT_ITEMSIGNLIST: {
      if ("layout/item_sign_list_0".equals(tag)) {
        return new ItemSignListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_sign_list is invalid. Received: " + tag);
    }
     case  LAYOUT_ITEMTEMPLATEMANAGERLIST: {
      if ("layout/item_template_manager_list_0".equals(tag)) {
        return new ItemTemplateManagerListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_template_manager_list is invalid. Received: " + tag);
    }
     case  LAYOUT_ITEMTEMPLATENORMALLIST: {
      if ("layout/item_template_normal_list_0".equals(tag)) {
        return new ItemTemplateNormalListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_template_normal_list is invalid. Received: " + tag);
    }
     case  LAYOUT_ITEMTEMPLATEREPLYLIST: {
      if ("layout/item_template_reply_list_0".equals(tag)) {
        return new ItemTemplateReplyListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_template_reply_list is invalid. Received: " + tag);
    }
     case  LAYOUT_ITEMTEMPLATESAMPLELIST: {
      if ("layout/item_template_sample_list_0".equals(tag)) {
        return new ItemTemplateSampleListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_template_sample_list is invalid. Received: " + tag);
    }
     // The last case, id 69, matching the last put in INTERNAL_LAYOUT_ID_LOOKUP.
     case  LAYOUT_ITEMVIRTUALCALLLIST: {
      if ("layout/item_virtual_call_list_0".equals(tag)) {
        return new ItemVirtualCallListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_virtual_call_list is invalid. Received: " + tag);
    }
    }
    // Reached only for an id without a case in this switch. getDataBinder sends only ids 51 to 69
    // here, and each has a case, so only a direct call with another id returns null.
    return null;
  }

  /**
   * As a nested static class, this table is filled the first time sKeys is used, which is the
   * first call to convertBrIdToString, not when DataBinderMapperImpl itself is loaded.
   */
  public static class InnerBrLookup {
    /**
     * This holds binding variable ids 0 to 13 and their names, the same as BR, and
     * convertBrIdToString reads from it. The capacity of 14 matches the number of entries. An id
     * not put here has no name and comes back as null.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 holds "_all"; the names for ids 1 to 13 follow in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "entity");
      sKeys.put(3, "holder");
      sKeys.put(4, "item");
      sKeys.put(5, "itemClickListener");
      sKeys.put(6, "listener");
      sKeys.put(7, "onClick");
      sKeys.put(8, "signEntity");
      sKeys.put(9, "statusModel");
      sKeys.put(10, "templateEntity");
      sKeys.put(11, "uiHandler");
      sKeys.put(12, "viewHolder");
      sKeys.put(13, "viewModel");
    }
  }

  /**
   * Like InnerBrLookup, this table is filled the first time sKeys is used, which is the first
   * getLayoutId call with a non-null tag, because a null tag returns before sKeys is read.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 69 rounds up to a table of 128 slots. Its 0.75 load limit of 96 exceeds the
     * 69 entries, so the map does not rehash while the static block fills it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Each key here must match the literal string in the create-method case for the same layout.
      // getLayoutId returns a resource id, getDataBinder maps it to a local id, and that case then
      // checks the view against this same tag.
      sKeys.put("layout/activity_customer_create_edit_0", R.layout.activity_customer_create_edit);
      sKeys.put("layout/activity_customer_group_create_edit_0", R.layout.activity_customer_group_create_edit);
      sKeys.put("layout/activity_customer_grouped_0", R.layout.activity_customer_grouped);
      sKeys.put("layout/activity_customer_manager_0", R.layout.activity_customer_manager);
      sKeys.put("layout/activity_customer_search_0", R.layout.activity_customer_search);
      sKeys.put("layout/activity_draft_list_0", R.layout.activity_draft_list);
      sKeys.put("layout/activity_notify_0", R.layout.activity_notify);
      sKeys.put("layout/activity_notify_box_0", R.layout.activity_notify_box);
      sKeys.put("layout/activity_notify_draft_0", R.layout.activity_notify_draft);
      sKeys.put("layout/activity_notify_method_setting_0", R.layout.activity_notify_method_setting);
      sKeys.put("layout/activity_photo_manual_0", R.layout.activity_photo_manual);
      sKeys.put("layout/activity_photo_pickup_0", R.layout.activity_photo_pickup);
      sKeys.put("layout/activity_photo_pickup_bar_0", R.layout.activity_photo_pickup_bar);
      sKeys.put("layout/activity_photo_pickup_wm_0", R.layout.activity_photo_pickup_wm);
      sKeys.put("layout/activity_photo_record_0", R.layout.activity_photo_record);
      sKeys.put("layout/activity_photo_record_preview_0", R.layout.activity_photo_record_preview);
      sKeys.put("layout/activity_photo_stat_0", R.layout.activity_photo_stat);
      sKeys.put("layout/activity_photo_storage_0", R.layout.activity_photo_storage);
      sKeys.put("layout/activity_pickup_confirm_0", R.layout.activity_pickup_confirm);
      sKeys.put("layout/activity_position_create_edit_0", R.layout.activity_position_create_edit);
      sKeys.put("layout/activity_position_main_0", R.layout.activity_position_main);
      sKeys.put("layout/activity_print_setting_0", R.layout.activity_print_setting);
      sKeys.put("layout/activity_printer_select_0", R.layout.activity_printer_select);
      sKeys.put("layout/activity_privacy_sms_0", R.layout.activity_privacy_sms);
      sKeys.put("layout/activity_privacy_sms_bar_0", R.layout.activity_privacy_sms_bar);
      sKeys.put("layout/activity_re_notify_0", R.layout.activity_re_notify);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_scan_dial_0", R.layout.activity_scan_dial);
      sKeys.put("layout/activity_scan_dial_vip_0", R.layout.activity_scan_dial_vip);
      sKeys.put("layout/activity_scan_mobile_0", R.layout.activity_scan_mobile);
      sKeys.put("layout/activity_send_record_batch_0", R.layout.activity_send_record_batch);
      sKeys.put("layout/activity_send_record_mobile_0", R.layout.activity_send_record_mobile);
      sKeys.put("layout/activity_send_record_query_0", R.layout.activity_send_record_query);
      sKeys.put("layout/activity_send_record_search_mobile_0", R.layout.activity_send_record_search_mobile);
      sKeys.put("layout/activity_send_record_search_virtual_0", R.layout.activity_send_record_search_virtual);
      sKeys.put("layout/activity_send_record_virtual_0", R.layout.activity_send_record_virtual);
      sKeys.put("layout/activity_send_stat_0", R.layout.activity_send_stat);
      sKeys.put("layout/activity_send_stat_detail_0", R.layout.activity_send_stat_detail);
      sKeys.put("layout/activity_sign_0", R.layout.activity_sign);
      sKeys.put("layout/activity_switch_setting_0", R.layout.activity_switch_setting);
      sKeys.put("layout/activity_tag_manage_0", R.layout.activity_tag_manage);
      sKeys.put("layout/activity_template_create_edit_0", R.layout.activity_template_create_edit);
      sKeys.put("layout/activity_template_manager_0", R.layout.activity_template_manager);
      sKeys.put("layout/activity_template_reply_0", R.layout.activity_template_reply);
      sKeys.put("layout/activity_user_reply_0", R.layout.activity_user_reply);
      sKeys.put("layout/activity_user_reply_chat_0", R.layout.activity_user_reply_chat);
      sKeys.put("layout/activity_virtual_call_0", R.layout.activity_virtual_call);
      sKeys.put("layout/activity_welfare_ex_record_0", R.layout.activity_welfare_ex_record);
      sKeys.put("layout/activity_welfare_exchange_0", R.layout.activity_welfare_exchange);
      sKeys.put("layout/activity_welfare_main_0", R.layout.activity_welfare_main);
      // This tag and the string in the wm_box case must stay identical; if they differed,
      // getLayoutId would accept a tag that the binding for its layout then rejects.
      sKeys.put("layout/activity_wm_box_0", R.layout.activity_wm_box);
      sKeys.put("layout/fragment_draft_timing_0", R.layout.fragment_draft_timing);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_test_0", R.layout.fragment_home_test);
      sKeys.put("layout/fragment_send_record_mobile_0", R.layout.fragment_send_record_mobile);
      sKeys.put("layout/fragment_template_normal_0", R.layout.fragment_template_normal);
      sKeys.put("layout/include_customer_empty_0", R.layout.include_customer_empty);
      sKeys.put("layout/include_template_select_0", R.layout.include_template_select);
      sKeys.put("layout/item_draft_list_0", R.layout.item_draft_list);
      sKeys.put("layout/item_function_menu_list_0", R.layout.item_function_menu_list);
      sKeys.put("layout/item_photo_storage_pay_list_0", R.layout.item_photo_storage_pay_list);
      sKeys.put("layout/item_position_list_0", R.layout.item_position_list);
      sKeys.put("layout/item_scan_dial_pay_list_0", R.layout.item_scan_dial_pay_list);
      sKeys.put("layout/item_sign_list_0", R.layout.item_sign_list);
      sKeys.put("layout/item_template_manager_list_0", R.layout.item_template_manager_list);
      sKeys.put("layout/item_template_normal_list_0", R.layout.item_template_normal_list);
      sKeys.put("layout/item_template_reply_list_0", R.layout.item_template_reply_list);
      sKeys.put("layout/item_template_sample_list_0", R.layout.item_template_sample_list);
      // The 69 puts here list the same layouts in the same order as INTERNAL_LAYOUT_ID_LOOKUP, so
      // every resource id that getLayoutId can return is also a key there.
      sKeys.put("layout/item_virtual_call_list_0", R.layout.item_virtual_call_list);
    }
  }
}
