/*
 * Resolves this module's four data-binding layouts to their binding classes. A layout resource id
 * is first narrowed to a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against that layout's "_0" tag before the matching Impl is built. getLayoutId maps
 * the other way, from tag to resource id, and convertBrIdToString turns variable ids into names.
 */
package com.renrobex.pickup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrobex.pickup.databinding.ActivityPickupStatBindingImpl;
import com.renrobex.pickup.databinding.FragmentPickupBindingImpl;
import com.renrobex.pickup.databinding.FragmentPickupStatBindingImpl;
import com.renrobex.pickup.databinding.ItemPickupFunctionMenuListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to its generated binding classes. For layouts it does not
 * own, it returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids 1 to 4 only pick a switch case; they are not resource ids.
   */
  public static final int LAYOUT_ACTIVITYPICKUPSTAT = 1;

  public static final int LAYOUT_FRAGMENTPICKUP = 2;

  public static final int LAYOUT_FRAGMENTPICKUPSTAT = 3;

  public static final int LAYOUT_ITEMPICKUPFUNCTIONMENULIST = 4;

  /**
   * SparseIntArray.get returns 0 for unknown keys, so the local constants start at 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pickup_stat, LAYOUT_ACTIVITYPICKUPSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup, LAYOUT_FRAGMENTPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_stat, LAYOUT_FRAGMENTPICKUPSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pickup_function_menu_list, LAYOUT_ITEMPICKUPFUNCTIONMENULIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renrobex.base.DataBinderMapperImpl());
    result.add(new com.pelvaren.architecture.DataBinderMapperImpl());
    result.add(new com.pelvaren.custom.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout of another module gives 0 here, fails the test below and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must be the layout's "_0" tag; a missing or other tag throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPICKUPSTAT: {
          // Comparing from the string literal also handles a non-String tag, which fails the match
          // and throws below.
          if ("layout/activity_pickup_stat_0".equals(tag)) {
            return new ActivityPickupStatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pickup_stat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKUP: {
          if ("layout/fragment_pickup_0".equals(tag)) {
            return new FragmentPickupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pickup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKUPSTAT: {
          if ("layout/fragment_pickup_stat_0".equals(tag)) {
            return new FragmentPickupStatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pickup_stat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICKUPFUNCTIONMENULIST: {
          if ("layout/item_pickup_function_menu_list_0".equals(tag)) {
            return new ItemPickupFunctionMenuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pickup_function_menu_list is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_pickup_0" gives R.layout.fragment_pickup; the Integer is
    // unboxed only after the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has a merge root, so the multi-view form never builds a binding.
    if(views == null || views.length == 0) {
      return null;
    }
    // The tag check still runs, so an untagged first view of a known layout throws before null is
    // returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids not listed below, for example 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keys and names match the constants in com.renrobex.pickup.BR.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7, "onClick");
      sKeys.put(12, "viewHolder");
    }
  }

  /**
   * Each tag here must equal the string that getDataBinder tests for the same layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_pickup_stat_0", R.layout.activity_pickup_stat);
      sKeys.put("layout/fragment_pickup_0", R.layout.fragment_pickup);
      sKeys.put("layout/fragment_pickup_stat_0", R.layout.fragment_pickup_stat);
      sKeys.put("layout/item_pickup_function_menu_list_0", R.layout.item_pickup_function_menu_list);
    }
  }
}
