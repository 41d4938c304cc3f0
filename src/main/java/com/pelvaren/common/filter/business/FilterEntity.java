package com.pelvaren.common.filter.business;

import com.pelvaren.common.filter.data.BaseFilterItem;
import com.pelvaren.common.filter.data.NodeActionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A filter: groups of single-choice items. The query parameters of the chosen items, merged, are
 * the filter's result.
 */
public class FilterEntity {

    private final String title;
    private final List<FilterGroupData> groupList = new ArrayList<>();

    public FilterEntity() {
        this(null);
    }

    /**
     * @param title shown on the filter's tab; null shows the chosen item instead
     */
    public FilterEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<FilterGroupData> getGroupList() {
        return groupList;
    }

    /**
     * Null groups are ignored. A group may be added to several entities; they then share its
     * selection.
     */
    public void addGroupData(FilterGroupData groupData) {
        if (groupData != null) {
            groupList.add(groupData);
        }
    }

    /**
     * Merged data of every chosen item, in group order. A chosen TIME_SELECT item adds its group's
     * start and end dates under the keys the group names.
     */
    public Map<String, Object> getFilterResult() {
        Map<String, Object> result = new LinkedHashMap<>();
        for (FilterGroupData group : groupList) {
            for (FilterItemData item : group.getItemList()) {
                if (!item.isSelected()) {
                    continue;
                }
                if (item.getData() != null) {
                    result.putAll(item.getData());
                }
                if (item.getActionType() == NodeActionType.TIME_SELECT) {
                    putIfKeyed(result, group.getExtraData(FilterGroupData.KEY_TIME_START_KEY),
                            group.getExtraData(FilterGroupData.KEY_TIME_START_VALUE));
                    putIfKeyed(result, group.getExtraData(FilterGroupData.KEY_TIME_END_KEY),
                            group.getExtraData(FilterGroupData.KEY_TIME_END_VALUE));
                }
            }
        }
        return result;
    }

    /**
     * The chosen items of every group, in group order.
     */
    public List<FilterItemData> getSelectedItems() {
        List<FilterItemData> selected = new ArrayList<>();
        for (FilterGroupData group : groupList) {
            for (FilterItemData item : group.getItemList()) {
                if (item.isSelected()) {
                    selected.add(item);
                }
            }
        }
        return selected;
    }

    /**
     * Puts every group back to its default item (or to none).
     */
    public void reset() {
        for (FilterGroupData group : groupList) {
            group.reset();
        }
    }

    private static void putIfKeyed(Map<String, Object> result, String key, String value) {
        if (key != null) {
            result.put(key, value);
        }
    }

    /**
     * How a group's items are laid out.
     */
    public enum FilterStyle {
        /** Items only. */
        NORMAL(0),
        /** Items plus start and end date fields for a TIME_SELECT item. */
        NORMAL_WITH_TIME(1);

        private final int value;

        FilterStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * A titled group of items of which at most one is chosen.
     */
    public static class FilterGroupData {
        /** Extra data naming the result key of the start date. */
        public static final String KEY_TIME_START_KEY = "KEY_TIME_START_KEY";
        /** Extra data holding the start date, yyyy-MM-dd. */
        public static final String KEY_TIME_START_VALUE = "KEY_TIME_START_VALUE";
        public static final String KEY_TIME_END_KEY = "KEY_TIME_END_KEY";
        public static final String KEY_TIME_END_VALUE = "KEY_TIME_END_VALUE";

        private String title;
        private String groupType;
        private int itemStyle = FilterStyle.NORMAL.getValue();
        private List<FilterItemData> itemList = new ArrayList<>();
        private final Map<String, String> extraData = new HashMap<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGroupType() {
            return groupType;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        /**
         * A FilterStyle value.
         */
        public int getItemStyle() {
            return itemStyle;
        }

        public void setItemStyle(int itemStyle) {
            this.itemStyle = itemStyle;
        }

        public List<FilterItemData> getItemList() {
            return itemList;
        }

        public void setItemList(List<FilterItemData> itemList) {
            this.itemList = itemList != null ? itemList : new ArrayList<>();
        }

        public void putExtraData(String key, String value) {
            extraData.put(key, value);
        }

        public String getExtraData(String key) {
            return extraData.get(key);
        }

        /**
         * Chooses item and clears the others; choosing the chosen item again keeps it.
         */
        public void select(FilterItemData item) {
            for (FilterItemData other : itemList) {
                other.setSelected(other == item);
            }
        }

        /**
         * Chooses the default item, or none when the group has no default.
         */
        public void reset() {
            for (FilterItemData item : itemList) {
                item.setSelected(item.isDefault());
            }
        }
    }

    /**
     * An item with the query parameters it stands for.
     */
    public static class FilterItemData extends BaseFilterItem {

        private Map<String, Object> data;
        private boolean isDefault;

        public FilterItemData(String title) {
            super(title);
        }

        /**
         * Query parameters of this item; null adds none (e.g. an "all" item).
         */
        public Map<String, Object> getData() {
            return data;
        }

        @SuppressWarnings("unchecked")
        public void setData(Map data) {
            this.data = data;
        }

        public boolean isDefault() {
            return isDefault;
        }

        /**
         * Marks this item as its group's default (the choice a reset returns to). With selected
         * true the item is also chosen in group, clearing the others.
         */
        public void setItemDefault(boolean isDefault, boolean selected, FilterGroupData group) {
            this.isDefault = isDefault;
            if (selected && group != null) {
                group.select(this);
            } else {
                setSelected(selected);
            }
        }
    }
}
