/*
 * Resolves data-binding classes for the seven activity layouts of this module. It works from two
 * lookup tables. The resource-id table routes a layout id to a local code 1 to 7, and the tag
 * table maps a root view's tag string back to a layout id. `getDataBinder` takes the layout id,
 * picks the matching binding class by local code, and then checks that the root view carries the
 * expected tag before building it. Binding-variable ids are turned into names through a separate
 * table. Mappers from four dependency modules are listed so that layouts unknown here can be
 * resolved elsewhere.
 */
package com.renrobex.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrobex.main.databinding.ActivityImproveInfoBindingImpl;
import com.renrobex.main.databinding.ActivityLoginBindingImpl;
import com.renrobex.main.databinding.ActivityMainBindingImpl;
import com.renrobex.main.databinding.ActivityRegisterBindingImpl;
import com.renrobex.main.databinding.ActivitySplashBindingImpl;
import com.renrobex.main.databinding.ActivitySubAccountLoginBindingImpl;
import com.renrobex.main.databinding.ActivityUpdatePwdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 so that 0 can mean "not one of ours". `SparseIntArray.get` returns 0
   * for a missing key, which the `> 0` checks below rely on.
   */
  public static final int LAYOUT_ACTIVITYIMPROVEINFO = 1;

  public static final int LAYOUT_ACTIVITYLOGIN = 2;

  public static final int LAYOUT_ACTIVITYMAIN = 3;

  public static final int LAYOUT_ACTIVITYREGISTER = 4;

  public static final int LAYOUT_ACTIVITYSPLASH = 5;

  public static final int LAYOUT_ACTIVITYSUBACCOUNTLOGIN = 6;

  public static final int LAYOUT_ACTIVITYUPDATEPWD = 7;

  /**
   * Filled once in the static block below. Each layout resource id maps to exactly one local code.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(7);

  static {
    layoutCodes.put(R.layout.activity_improve_info, LAYOUT_ACTIVITYIMPROVEINFO);
    layoutCodes.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutCodes.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutCodes.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    layoutCodes.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutCodes.put(R.layout.activity_sub_account_login, LAYOUT_ACTIVITYSUBACCOUNTLOGIN);
    layoutCodes.put(R.layout.activity_update_pwd, LAYOUT_ACTIVITYUPDATEPWD);
  }

  /**
   * Returns four other mappers, including the androidx base-adapters mapper, each built fresh on
   * every call. Layouts and binding ids defined in those modules are resolved through them rather
   * than through the tables here.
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
   * An unknown layout id yields local code 0 and falls through to `null`, meaning this mapper does
   * not handle it. A known layout whose root view has no tag throws `RuntimeException`. A tag that
   * differs from the expected string throws `IllegalArgumentException`.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: inflating `activity_login` gives local code 2. The root tag must then equal
        // `"layout/activity_login_0"` for `ActivityLoginBindingImpl` to be built. Any other tag
        // value is reported in the exception message.
        case  LAYOUT_ACTIVITYIMPROVEINFO: {
          if("layout/activity_improve_info_0".equals(tag)) {
            return new ActivityImproveInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_improve_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBACCOUNTLOGIN: {
          if("layout/activity_sub_account_login_0".equals(tag)) {
            return new ActivitySubAccountLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_account_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPWD: {
          if("layout/activity_update_pwd_0".equals(tag)) {
            return new ActivityUpdatePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_pwd is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from `layoutCodes`, since every known code either returns
    // or throws.
    return null;
  }

  /**
   * Reverse of the tag check in `getDataBinder`: it turns a root tag string into its layout
   * resource id. It returns 0 for a null tag or an unlisted one. The nested table is initialised
   * on its first access.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant. A null or empty array returns `null`. For a known layout it only requires
   * the first view to carry a tag, then returns `null` in every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks up the name of a binding-variable id from `InnerBrLookup`. An id outside 0 to 5 gives
   * `null`, because `SparseArray.get` returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Id 0, `_all`, is the wildcard id that the `onChange…` handlers compare against. Ids 1 to 5
   * name the bindable variables.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "statusModel");
      sKeys.put(3, "uiHandler");
      sKeys.put(4, "viewHolder");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Keys use the form `layout/<name>_0`, the same strings that `getDataBinder` compares root tags
   * against.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_improve_info_0", R.layout.activity_improve_info);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_sub_account_login_0", R.layout.activity_sub_account_login);
      sKeys.put("layout/activity_update_pwd_0", R.layout.activity_update_pwd);
    }
  }
}
