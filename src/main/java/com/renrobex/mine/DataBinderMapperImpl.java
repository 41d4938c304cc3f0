/*
 * Resolves this module's layout resource ids and root-view tags to binding objects for the data
 * binding framework. getDataBinder first translates a layout id through INTERNAL_LAYOUT_ID_LOOKUP
 * into a dense local number from 1 to 33. A switch on that number checks the root view's tag and
 * builds one binding class, and ids the table does not hold give null. getLayoutId goes the other
 * way, from a tag string to a layout id, and convertBrIdToString turns variable ids into names.
 * collectDependencies lists the mappers of other modules, which the framework also consults for
 * lookups this mapper answers with null.
 */
package com.renrobex.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrobex.mine.databinding.ActivityAboutBindingImpl;
import com.renrobex.mine.databinding.ActivityAccountDeactivateBindingImpl;
import com.renrobex.mine.databinding.ActivityAccountSwitchBindingImpl;
import com.renrobex.mine.databinding.ActivityAuthInputBindingImpl;
import com.renrobex.mine.databinding.ActivityAuthResultBindingImpl;
import com.renrobex.mine.databinding.ActivityCustomerImportBindingImpl;
import com.renrobex.mine.databinding.ActivityCustomerSupportBindingImpl;
import com.renrobex.mine.databinding.ActivityDeviceManagerBindingImpl;
import com.renrobex.mine.databinding.ActivityFeedbackBindingImpl;
import com.renrobex.mine.databinding.ActivityProfileInfoBindingImpl;
import com.renrobex.mine.databinding.ActivityRechargeMainBindingImpl;
import com.renrobex.mine.databinding.ActivityRechargePayBindingImpl;
import com.renrobex.mine.databinding.ActivityRechargeRecordBindingImpl;
import com.renrobex.mine.databinding.ActivityScanDialProtocolBindingImpl;
import com.renrobex.mine.databinding.ActivitySettingAppBindingImpl;
import com.renrobex.mine.databinding.ActivitySettingSystemBindingImpl;
import com.renrobex.mine.databinding.ActivitySubAccountCreateEditBindingImpl;
import com.renrobex.mine.databinding.ActivitySubAccountListBindingImpl;
import com.renrobex.mine.databinding.ActivitySubAccountUpdateBindingImpl;
import com.renrobex.mine.databinding.ActivityUsageBillBindingImpl;
import com.renrobex.mine.databinding.ActivityUsageBillDetailBindingImpl;
import com.renrobex.mine.databinding.ActivityVerifyIdentityBindingImpl;
import com.renrobex.mine.databinding.ActivityVerifyListBindingImpl;
import com.renrobex.mine.databinding.ActivityVerifyRoleBindingImpl;
import com.renrobex.mine.databinding.ActivityWebAuthBindingImpl;
import com.renrobex.mine.databinding.ActivityWebUrlBindingImpl;
import com.renrobex.mine.databinding.FragmentMineBindingImpl;
import com.renrobex.mine.databinding.ItemMineFunctionListBindingImpl;
import com.renrobex.mine.databinding.ItemRechargePackageListBindingImpl;
import com.renrobex.mine.databinding.ItemRechargeRecordListBindingImpl;
import com.renrobex.mine.databinding.ItemSummaryLayoutBindingImpl;
import com.renrobex.mine.databinding.ItemUsageBillDetailListBindingImpl;
import com.renrobex.mine.databinding.ItemUsageBillListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to its generated binding classes. For layouts it does not
 * own, it returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for this module's layouts, one per layout, in alphabetical order of layout name.
   * Each number is both a case label in getDataBinder and the value stored for its layout in
   * INTERNAL_LAYOUT_ID_LOOKUP. Adding a layout takes a new number here, a put in the static block,
   * a switch case and a tag entry in InnerLayoutIdLookup.
   */
  public static final int LAYOUT_ACTIVITYABOUT = 1;

  public static final int LAYOUT_ACTIVITYACCOUNTDEACTIVATE = 2;

  public static final int LAYOUT_ACTIVITYACCOUNTSWITCH = 3;

  public static final int LAYOUT_ACTIVITYAUTHINPUT = 4;

  public static final int LAYOUT_ACTIVITYAUTHRESULT = 5;

  public static final int LAYOUT_ACTIVITYCUSTOMERIMPORT = 6;

  public static final int LAYOUT_ACTIVITYCUSTOMERSUPPORT = 7;

  public static final int LAYOUT_ACTIVITYDEVICEMANAGER = 8;

  public static final int LAYOUT_ACTIVITYFEEDBACK = 9;

  /**
   * Numbering has no gaps: each number is one more than the one before. The highest value must
   * equal the count of layouts so the table capacities below stay exact.
   */
  public static final int LAYOUT_ACTIVITYPROFILEINFO = 10;

  public static final int LAYOUT_ACTIVITYRECHARGEMAIN = 11;

  public static final int LAYOUT_ACTIVITYRECHARGEPAY = 12;

  public static final int LAYOUT_ACTIVITYRECHARGERECORD = 13;

  public static final int LAYOUT_ACTIVITYSCANDIALPROTOCOL = 14;

  public static final int LAYOUT_ACTIVITYSETTINGAPP = 15;

  public static final int LAYOUT_ACTIVITYSETTINGSYSTEM = 16;

  public static final int LAYOUT_ACTIVITYSUBACCOUNTCREATEEDIT = 17;

  public static final int LAYOUT_ACTIVITYSUBACCOUNTLIST = 18;

  public static final int LAYOUT_ACTIVITYSUBACCOUNTUPDATE = 19;

  public static final int LAYOUT_ACTIVITYUSAGEBILL = 20;

  public static final int LAYOUT_ACTIVITYUSAGEBILLDETAIL = 21;

  public static final int LAYOUT_ACTIVITYVERIFYIDENTITY = 22;

  public static final int LAYOUT_ACTIVITYVERIFYLIST = 23;

  public static final int LAYOUT_ACTIVITYVERIFYROLE = 24;

  public static final int LAYOUT_ACTIVITYWEBAUTH = 25;

  public static final int LAYOUT_ACTIVITYWEBURL = 26;

  /**
   * fragment_mine and the item_ layouts follow the activity layouts with numbers 27 to 33, still
   * in alphabetical order.
   */
  public static final int LAYOUT_FRAGMENTMINE = 27;

  public static final int LAYOUT_ITEMMINEFUNCTIONLIST = 28;

  public static final int LAYOUT_ITEMRECHARGEPACKAGELIST = 29;

  public static final int LAYOUT_ITEMRECHARGERECORDLIST = 30;

  public static final int LAYOUT_ITEMSUMMARYLAYOUT = 31;

  public static final int LAYOUT_ITEMUSAGEBILLDETAILLIST = 32;

  /**
   * 33 is the highest local number and equals the capacity given to both INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys.
   */
  public static final int LAYOUT_ITEMUSAGEBILLLIST = 33;

  /**
   * SparseIntArray.get returns 0 for unknown keys, so the local constants start at 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Keys are this module's R.layout ids and values are the local numbers. Translating through
    // this table lets the switch in getDataBinder use the constant local numbers as case labels
    // instead of the R.layout fields.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_deactivate, LAYOUT_ACTIVITYACCOUNTDEACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_switch, LAYOUT_ACTIVITYACCOUNTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_input, LAYOUT_ACTIVITYAUTHINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_result, LAYOUT_ACTIVITYAUTHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_import, LAYOUT_ACTIVITYCUSTOMERIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_support, LAYOUT_ACTIVITYCUSTOMERSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_manager, LAYOUT_ACTIVITYDEVICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_info, LAYOUT_ACTIVITYPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_main, LAYOUT_ACTIVITYRECHARGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_pay, LAYOUT_ACTIVITYRECHARGEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_record, LAYOUT_ACTIVITYRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_dial_protocol, LAYOUT_ACTIVITYSCANDIALPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_app, LAYOUT_ACTIVITYSETTINGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_system, LAYOUT_ACTIVITYSETTINGSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_account_create_edit, LAYOUT_ACTIVITYSUBACCOUNTCREATEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_account_list, LAYOUT_ACTIVITYSUBACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_account_update, LAYOUT_ACTIVITYSUBACCOUNTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usage_bill, LAYOUT_ACTIVITYUSAGEBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usage_bill_detail, LAYOUT_ACTIVITYUSAGEBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_identity, LAYOUT_ACTIVITYVERIFYIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_list, LAYOUT_ACTIVITYVERIFYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_role, LAYOUT_ACTIVITYVERIFYROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_auth, LAYOUT_ACTIVITYWEBAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_url, LAYOUT_ACTIVITYWEBURL);
    // The fragment and list item layouts are registered the same way as the activities. Their
    // local numbers continue from 27.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_function_list, LAYOUT_ITEMMINEFUNCTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_package_list, LAYOUT_ITEMRECHARGEPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_record_list, LAYOUT_ITEMRECHARGERECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_summary_layout, LAYOUT_ITEMSUMMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usage_bill_detail_list, LAYOUT_ITEMUSAGEBILLDETAILLIST);
    // Each of the 33 local numbers is put once, and each layout put here also has a tag entry in
    // InnerLayoutIdLookup under the same R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usage_bill_list, LAYOUT_ITEMUSAGEBILLLIST);
  }

  /**
   * Builds a new list on each call holding four mappers: the data binding library's base adapters
   * mapper and three from modules this one depends on. The capacity 4 matches the four adds.
   * Layouts and variables of those modules need no entries in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renrobex.base.DataBinderMapperImpl());
    result.add(new com.pelvaren.architecture.DataBinderMapperImpl());
    result.add(new com.pelvaren.custom.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: for R.layout.activity_feedback the table yields 9. Case LAYOUT_ACTIVITYFEEDBACK then
   * builds ActivityFeedbackBindingImpl if the root tag equals layout/activity_feedback_0. For a
   * layout of another module get returns 0, the if is skipped, and null is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every number the table can return has a case below, and each case either returns or throws.
    // So control reaches the final return null only for ids absent from the table.
    if(localizedLayoutId > 0) {
      // The root view's tag must be the layout's "_0" tag; a missing or other tag throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on its string literal rather than on the tag. A tag object of any
      // type is therefore accepted for comparison, and a non-String tag simply fails the match and
      // throws.
      switch(localizedLayoutId) {
        // The case order follows the local numbers 1 to 33. The order does not affect the result
        // because each number matches exactly one case.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // Reached when the root is tagged but not with this layout's string, for example a root
          // inflated from a different layout. The message carries the received tag.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTDEACTIVATE: {
          if ("layout/activity_account_deactivate_0".equals(tag)) {
            return new ActivityAccountDeactivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_deactivate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSWITCH: {
          if ("layout/activity_account_switch_0".equals(tag)) {
            return new ActivityAccountSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHINPUT: {
          if ("layout/activity_auth_input_0".equals(tag)) {
            return new ActivityAuthInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHRESULT: {
          if ("layout/activity_auth_result_0".equals(tag)) {
            return new ActivityAuthResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERIMPORT: {
          if ("layout/activity_customer_import_0".equals(tag)) {
            return new ActivityCustomerImportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_import is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSUPPORT: {
          if ("layout/activity_customer_support_0".equals(tag)) {
            return new ActivityCustomerSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMANAGER: {
          if ("layout/activity_device_manager_0".equals(tag)) {
            return new ActivityDeviceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEINFO: {
          if ("layout/activity_profile_info_0".equals(tag)) {
            return new ActivityProfileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEMAIN: {
          if ("layout/activity_recharge_main_0".equals(tag)) {
            return new ActivityRechargeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEPAY: {
          if ("layout/activity_recharge_pay_0".equals(tag)) {
            return new ActivityRechargePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGERECORD: {
          if ("layout/activity_recharge_record_0".equals(tag)) {
            return new ActivityRechargeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANDIALPROTOCOL: {
          if ("layout/activity_scan_dial_protocol_0".equals(tag)) {
            return new ActivityScanDialProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_dial_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGAPP: {
          if ("layout/activity_setting_app_0".equals(tag)) {
            return new ActivitySettingAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSYSTEM: {
          if ("layout/activity_setting_system_0".equals(tag)) {
            return new ActivitySettingSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_system is invalid. Received: " + tag);
        }
        // The tag string is the layout name with a layout/ prefix and an _0 suffix, however long
        // the name is.
        case  LAYOUT_ACTIVITYSUBACCOUNTCREATEEDIT: {
          if ("layout/activity_sub_account_create_edit_0".equals(tag)) {
            return new ActivitySubAccountCreateEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_account_create_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBACCOUNTLIST: {
          if ("layout/activity_sub_account_list_0".equals(tag)) {
            return new ActivitySubAccountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBACCOUNTUPDATE: {
          if ("layout/activity_sub_account_update_0".equals(tag)) {
            return new ActivitySubAccountUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_account_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSAGEBILL: {
          if ("layout/activity_usage_bill_0".equals(tag)) {
            return new ActivityUsageBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_usage_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSAGEBILLDETAIL: {
          if ("layout/activity_usage_bill_detail_0".equals(tag)) {
            return new ActivityUsageBillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_usage_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYIDENTITY: {
          if ("layout/activity_verify_identity_0".equals(tag)) {
            return new ActivityVerifyIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYLIST: {
          if ("layout/activity_verify_list_0".equals(tag)) {
            return new ActivityVerifyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYROLE: {
          if ("layout/activity_verify_role_0".equals(tag)) {
            return new ActivityVerifyRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_role is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBAUTH: {
          if ("layout/activity_web_auth_0".equals(tag)) {
            return new ActivityWebAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBURL: {
          if ("layout/activity_web_url_0".equals(tag)) {
            return new ActivityWebUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_url is invalid. Received: " + tag);
        }
        // From here the cases cover the fragment and the list item layouts. They apply the same
        // rule as the activity cases: the root tag must carry the _0 suffix of its layout.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEFUNCTIONLIST: {
          if ("layout/item_mine_function_list_0".equals(tag)) {
            return new ItemMineFunctionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_function_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEPACKAGELIST: {
          if ("layout/item_recharge_package_list_0".equals(tag)) {
            return new ItemRechargePackageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_package_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGERECORDLIST: {
          if ("layout/item_recharge_record_list_0".equals(tag)) {
            return new ItemRechargeRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUMMARYLAYOUT: {
          if ("layout/item_summary_layout_0".equals(tag)) {
            return new ItemSummaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_summary_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSAGEBILLDETAILLIST: {
          if ("layout/item_usage_bill_detail_list_0".equals(tag)) {
            return new ItemUsageBillDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_usage_bill_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSAGEBILLLIST: {
          if ("layout/item_usage_bill_list_0".equals(tag)) {
            return new ItemUsageBillListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_usage_bill_list is invalid. Received: " + tag);
        }
      }
    }
    // Returned for any layoutId not in INTERNAL_LAYOUT_ID_LOOKUP, including 0. This leaves the id
    // to the mappers listed by collectDependencies.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id. For example, "layout/activity_about_0" gives
   * R.layout.activity_about. Null and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The tag must match a key exactly, including the layout/ prefix and the _0 suffix. Tags from
    // other modules' layouts miss here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. That null is turned into 0 instead of being
    // unboxed, which would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has a merge root, so the multi-view form never builds a binding.
    if(views == null || views.length == 0) {
      // An empty or null array returns before views[0] is read, so neither case can fail with an
      // index or null error here.
      return null;
    }
    // For a layout of this module, an untagged first view still throws, just as in the single-view
    // form. A tagged first view falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the variable name for a variable id, or null for ids with no entry, such as 5 or 7
   * through 11. SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Variable id to name table used by convertBrIdToString. It holds ten pairs whose ids are not
   * contiguous.
   */
  public static class InnerBrLookup {
    /**
     * The capacity 10 matches the ten puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "entity");
      sKeys.put(3, "holder");
      sKeys.put(4, "item");
      sKeys.put(6, "listener");
      sKeys.put(12, "viewHolder");
      sKeys.put(13, "viewModel");
      sKeys.put(14, "clickListener");
      sKeys.put(15, "functionEntity");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder. Each key is exactly the string a case compares
   * against, and each value is the layout id whose local number selects that case. So a tag
   * resolved here and passed back as layoutId with the same view passes its own check.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With 33 entries the map never resizes: the requested capacity rounds up to a table of 64
     * with a threshold of 48.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Keys follow the pattern layout/<layout name>_0, the same strings the root tag check in
      // getDataBinder expects.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_deactivate_0", R.layout.activity_account_deactivate);
      sKeys.put("layout/activity_account_switch_0", R.layout.activity_account_switch);
      sKeys.put("layout/activity_auth_input_0", R.layout.activity_auth_input);
      sKeys.put("layout/activity_auth_result_0", R.layout.activity_auth_result);
      sKeys.put("layout/activity_customer_import_0", R.layout.activity_customer_import);
      sKeys.put("layout/activity_customer_support_0", R.layout.activity_customer_support);
      sKeys.put("layout/activity_device_manager_0", R.layout.activity_device_manager);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_profile_info_0", R.layout.activity_profile_info);
      sKeys.put("layout/activity_recharge_main_0", R.layout.activity_recharge_main);
      sKeys.put("layout/activity_recharge_pay_0", R.layout.activity_recharge_pay);
      sKeys.put("layout/activity_recharge_record_0", R.layout.activity_recharge_record);
      sKeys.put("layout/activity_scan_dial_protocol_0", R.layout.activity_scan_dial_protocol);
      sKeys.put("layout/activity_setting_app_0", R.layout.activity_setting_app);
      sKeys.put("layout/activity_setting_system_0", R.layout.activity_setting_system);
      sKeys.put("layout/activity_sub_account_create_edit_0", R.layout.activity_sub_account_create_edit);
      sKeys.put("layout/activity_sub_account_list_0", R.layout.activity_sub_account_list);
      sKeys.put("layout/activity_sub_account_update_0", R.layout.activity_sub_account_update);
      sKeys.put("layout/activity_usage_bill_0", R.layout.activity_usage_bill);
      sKeys.put("layout/activity_usage_bill_detail_0", R.layout.activity_usage_bill_detail);
      sKeys.put("layout/activity_verify_identity_0", R.layout.activity_verify_identity);
      sKeys.put("layout/activity_verify_list_0", R.layout.activity_verify_list);
      sKeys.put("layout/activity_verify_role_0", R.layout.activity_verify_role);
      sKeys.put("layout/activity_web_auth_0", R.layout.activity_web_auth);
      sKeys.put("layout/activity_web_url_0", R.layout.activity_web_url);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/item_mine_function_list_0", R.layout.item_mine_function_list);
      sKeys.put("layout/item_recharge_package_list_0", R.layout.item_recharge_package_list);
      sKeys.put("layout/item_recharge_record_list_0", R.layout.item_recharge_record_list);
      sKeys.put("layout/item_summary_layout_0", R.layout.item_summary_layout);
      sKeys.put("layout/item_usage_bill_detail_list_0", R.layout.item_usage_bill_detail_list);
      // Must stay in step with INTERNAL_LAYOUT_ID_LOOKUP and the switch. A layout missing from
      // this map makes getLayoutId return 0 for its tag. A layout put in INTERNAL_LAYOUT_ID_LOOKUP
      // without a case falls through to null in getDataBinder.
      sKeys.put("layout/item_usage_bill_list_0", R.layout.item_usage_bill_list);
    }
  }
}
