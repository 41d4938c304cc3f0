/*
 * Creates Android data binding objects for nine include layouts and translates between layout ids,
 * root-view tag strings and binding variable names. A layout id passed to getDataBinder is first
 * turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The switch then checks the
 * root view's tag against one expected string and constructs the matching binding class.
 * getLayoutId runs the other direction, from tag string to layout id, using InnerLayoutIdLookup.
 * convertBrIdToString reads InnerBrLookup. collectDependencies hands the data binding runtime
 * three further mappers to consult alongside this one.
 */
package com.renrobex.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.databinding.IncludeBottomTotalBindingImpl;
import com.renrobex.base.databinding.IncludeFilterItemRightBindingImpl;
import com.renrobex.base.databinding.IncludeSearch2BindingImpl;
import com.renrobex.base.databinding.IncludeSearchBarBindingImpl;
import com.renrobex.base.databinding.IncludeSearchBindingImpl;
import com.renrobex.base.databinding.IncludeSendStatusBindingImpl;
import com.renrobex.base.databinding.IncludeToolbarBindingImpl;
import com.renrobex.base.databinding.IncludeToolbarClearBindingImpl;
import com.renrobex.base.databinding.IncludeToolbarGrayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "layout not handled here", which the check before the switch relies on.
   */
  public static final int LAYOUT_INCLUDEBOTTOMTOTAL = 1;

  public static final int LAYOUT_INCLUDEFILTERITEMRIGHT = 2;

  public static final int LAYOUT_INCLUDESEARCH = 3;

  public static final int LAYOUT_INCLUDESEARCH2 = 4;

  public static final int LAYOUT_INCLUDESEARCHBAR = 5;

  public static final int LAYOUT_INCLUDESENDSTATUS = 6;

  public static final int LAYOUT_INCLUDETOOLBAR = 7;

  public static final int LAYOUT_INCLUDETOOLBARCLEAR = 8;

  public static final int LAYOUT_INCLUDETOOLBARGRAY = 9;

  /**
   * Maps each of the nine layout ids to its local index; it is filled once in the static block and
   * only read afterwards.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrobex.base.R.layout.include_bottom_total, LAYOUT_INCLUDEBOTTOMTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrobex.base.R.layout.include_filter_item_right, LAYOUT_INCLUDEFILTERITEMRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrobex.base.R.layout.include_search, LAYOUT_INCLUDESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrobex.base.R.layout.include_search2, LAYOUT_INCLUDESEARCH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrobex.base.R.layout.include_search_bar, LAYOUT_INCLUDESEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrobex.base.R.layout.include_send_status, LAYOUT_INCLUDESENDSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrobex.base.R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrobex.base.R.layout.include_toolbar_clear, LAYOUT_INCLUDETOOLBARCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrobex.base.R.layout.include_toolbar_gray, LAYOUT_INCLUDETOOLBARGRAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the switch and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read once the layout is known to belong here; for such a layout a missing
      // tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDEBOTTOMTOTAL: {
          // The comparison is exact string equality, so any tag other than this one string throws
          // IllegalArgumentException instead of returning null; the same rule holds in every case
          // below.
          if("layout/include_bottom_total_0".equals(tag)) {
            return new IncludeBottomTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bottom_total is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEFILTERITEMRIGHT: {
          if("layout/include_filter_item_right_0".equals(tag)) {
            return new IncludeFilterItemRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_filter_item_right is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEARCH: {
          if("layout/include_search_0".equals(tag)) {
            return new IncludeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_search is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEARCH2: {
          if("layout/include_search2_0".equals(tag)) {
            return new IncludeSearch2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_search2 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEARCHBAR: {
          if("layout/include_search_bar_0".equals(tag)) {
            return new IncludeSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESENDSTATUS: {
          if("layout/include_send_status_0".equals(tag)) {
            return new IncludeSendStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_send_status is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBAR: {
          if("layout/include_toolbar_0".equals(tag)) {
            return new IncludeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARCLEAR: {
          if("layout/include_toolbar_clear_0".equals(tag)) {
            return new IncludeToolbarClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARGRAY: {
          if("layout/include_toolbar_gray_0".equals(tag)) {
            return new IncludeToolbarGrayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_gray is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup table, since every case in the switch
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout only the first
    // view's tag is checked, and a null tag still throws, but this overload returns null for every
    // layout in the table.
    if(view == null || view.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and a tag missing from the map give 0. For example,
    // "layout/include_search_0" yields the include_search id and "layout/other" yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so any id outside 0 to 4 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below; adding a dependency only needs
    // another add call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvaren.architecture.DataBinderMapperImpl());
    result.add(new com.pelvaren.custom.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Binding variable names keyed by the ids 0 to 4; each id has exactly one name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "statusModel");
      sKeys.put(3, "uiHandler");
      sKeys.put(4, "viewHolder");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys must stay character-for-character identical to the tag strings tested in
     * getDataBinder, or a layout could be found by tag yet rejected by the switch.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/include_bottom_total_0", com.renrobex.base.R.layout.include_bottom_total);
      sKeys.put("layout/include_filter_item_right_0", com.renrobex.base.R.layout.include_filter_item_right);
      sKeys.put("layout/include_search_0", com.renrobex.base.R.layout.include_search);
      sKeys.put("layout/include_search2_0", com.renrobex.base.R.layout.include_search2);
      sKeys.put("layout/include_search_bar_0", com.renrobex.base.R.layout.include_search_bar);
      sKeys.put("layout/include_send_status_0", com.renrobex.base.R.layout.include_send_status);
      sKeys.put("layout/include_toolbar_0", com.renrobex.base.R.layout.include_toolbar);
      sKeys.put("layout/include_toolbar_clear_0", com.renrobex.base.R.layout.include_toolbar_clear);
      sKeys.put("layout/include_toolbar_gray_0", com.renrobex.base.R.layout.include_toolbar_gray);
    }
  }
}
