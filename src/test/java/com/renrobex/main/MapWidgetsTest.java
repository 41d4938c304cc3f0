/*
 * Builds a paged address picker from AddressTabAdapter, used as a tab strip, and ViewPagerAdapter,
 * used as horizontal pages. load runs a DistrictSearch for a region and, on the result, replaces
 * that level's page and rebuilds the tabs from the places chosen so far. Picking a row on a page
 * trims the deeper choices, records the pick and loads the next level below it. The test lays the
 * views out in a bare Activity, picks a province, checks the cities and tabs, then taps the first
 * tab.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.pelvaren.map.bean.AddressBaseBean;
import com.pelvaren.map.bean.AddressType;
import com.pelvaren.map.citypicker.viewpager.adapter.AddressTabAdapter;
import com.pelvaren.map.citypicker.viewpager.adapter.ViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * lib.12: the README's example, a paged address picker made of the tab and page adapters of
 * map/citypicker/viewpager, filled level by level from the AMap district search (its stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class MapWidgetsTest {

    /** The README example: tabs of the chosen levels, one page of places per level. */
    static final class PagedPicker {
        final AddressTabAdapter tabs;
        final ViewPagerAdapter pages;
        /**
         * chosen holds one picked place per level, so chosen.get(i) came from levels.get(i).
         * levels holds the place list for each page, in order.
         */
        final List<AddressBaseBean> chosen = new ArrayList<>();
        final List<List<AddressBaseBean>> levels = new ArrayList<>();

        PagedPicker(Activity activity, RecyclerView tabView, RecyclerView pageView) throws Exception {
            tabs = new AddressTabAdapter(activity);
            pages = new ViewPagerAdapter(activity);
            tabView.setAdapter(tabs);
            pageView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            pageView.setAdapter(pages);
            // Selecting row r on tab t first truncates chosen to t entries, dropping picks at that
            // level and deeper. For example, with [province, city] chosen, a new pick on tab 0
            // leaves an empty list, adds the province, then loads level 1 under its code.
            pages.setSelectListener((tab, row) -> {
                pages.selectInnerItem(tab, row);
                while (chosen.size() > tab) chosen.remove(chosen.size() - 1);
                chosen.add(levels.get(tab).get(row));
                load(activity, chosen.get(tab).getCode(), tab + 1);
            });
            tabs.setTabSelectListener((recyclerView, position) -> {
                // A tab tap scrolls the pages to the same index, so tab i always faces level i's
                // page.
                pageView.scrollToPosition(position);
                return true;
            });
            // The first load lists the places under 中国 as level 0.
            load(activity, "中国", 0);
        }

        /** Shows the places under the region as the page of the level. */
        void load(Activity activity, String region, int level) {
            try {
                DistrictSearch search = new DistrictSearch(activity);
                search.setQuery(new DistrictSearchQuery(region, null, 1));
                search.setOnDistrictSearchListener(result -> {
                    List<AddressBaseBean> places = new ArrayList<>();
                    // Only the first district in the result is used, along with its direct
                    // sub-districts. Each level string is uppercased into an AddressType name, so
                    // "province" becomes PROVINCE; valueOf throws for any name with no constant.
                    for (DistrictItem item : result.getDistrict().get(0).getSubDistrict()) {
                        places.add(new AddressBaseBean(item.getAdcode(), item.getName(), AddressType.valueOf(item.getLevel().toUpperCase())));
                    }
                    while (levels.size() > level) levels.remove(levels.size() - 1);
                    levels.add(places);
                    pages.setData(new ArrayList<>(levels));
                    // The tabs are the chosen places plus the placeholder, with the selection at
                    // index level. After picking one province the tabs are [province, placeholder]
                    // with 1 selected.
                    List<AddressBaseBean> tabTitles = new ArrayList<>(chosen);
                    tabTitles.add(AddressTabAdapter.placeholderAddress);
                    tabs.setData(tabTitles);
                    tabs.setSelectedPosition(level);
                });
                search.searchDistrictAsyn();
            } catch (Exception e) {
                // load declares no exceptions and runs inside the select listener, so the checked
                // exception is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
    }

    private static List<String> texts(RecyclerView list) {
        // The list is measured and laid out at a fixed 1080×1920 so the RecyclerView binds its
        // visible rows. Without this, getChildCount would have nothing to walk.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    /**
     * Walks the view tree depth-first, collecting the text of every TextView in child order.
     */
    private static void collect(android.view.View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void lib12_pagedAddressPickerGoesDownTheRegionsLevelByLevel() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView tabView = new RecyclerView(activity);
        RecyclerView pageView = new RecyclerView(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabView, new LinearLayout.LayoutParams(1080, 120));
        root.addView(pageView, new LinearLayout.LayoutParams(1080, 1600));
        activity.setContentView(root);
        PagedPicker picker = new PagedPicker(activity, tabView, pageView);
        // The provinces arrive asynchronously, and with nothing chosen the tab strip shows only
        // the placeholder.
        waitUntil("the provinces show", () -> texts(pageView).contains("广东省"));
        assertEquals(List.of("请选择"), texts(tabView));

        // Page 0's view is the inner RecyclerView of provinces. Guangdong's index in levels.get(0)
        // finds its row, which has to be laid out to be found.
        RecyclerView provinces = (RecyclerView) pageView.getLayoutManager().findViewByPosition(0);
        provinces.getLayoutManager().findViewByPosition(picker.levels.get(0).indexOf(byName(picker.levels.get(0), "广东省"))).performClick();
        // Idling runs the work posted by the click before the test waits for the second level to
        // load.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the cities show", () -> picker.levels.size() == 2);
        assertEquals(List.of("广州市", "深圳市"), names(picker.levels.get(1)));
        assertEquals(List.of("广东省", "请选择"), texts(tabView));
        // selectInnerItem marks the picked place itself as checked.
        assertEquals(true, byName(picker.levels.get(0), "广东省").isChecked());

        // Back to the first tab: the provinces, with the choice kept.
        tabView.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(0, picker.tabs.getSelectedPosition());
    }

    private static AddressBaseBean byName(List<AddressBaseBean> places, String name) {
        for (AddressBaseBean place : places) {
            if (place.getName().equals(name)) return place;
        }
        // A missing name fails the test, with the name as the message.
        throw new AssertionError(name);
    }

    private static List<String> names(List<AddressBaseBean> places) {
        List<String> names = new ArrayList<>();
        for (AddressBaseBean place : places) names.add(place.getName());
        return names;
    }
}
