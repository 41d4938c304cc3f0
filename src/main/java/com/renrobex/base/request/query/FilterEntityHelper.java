/*
 * Builds the filter groups shown by a filter UI, and converts the chosen date filters before use.
 * Each build method fills a new FilterGroupData with an item list, a title, one of the
 * FILTER_TYPE_* constants as group type, and an item style. Most items get a data map from a
 * helper called with one query key and one value. The time, send-type and image-source groups use
 * fixed items; the other groups turn each OptionDto into an item named after the DTO and valued by
 * its id. convertTimeFilters rewrites the start and end date strings under START_TIME_KEY and
 * END_TIME_KEY into epoch seconds; all members are static and keep no state.
 */
package com.renrobex.base.request.query;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.config.QueryOptionEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.callhelper.SingletonMapFactory;
import com.renrobex.callhelper.SingletonMapUtil;
import com.renrobex.callhelper.SingletonMapBuilder;
import com.renrobex.callhelper.SingletonMapCreator;
import com.renrobex.callhelper.SingletonMapWrapper;
import com.renrobex.callhelper.SingletonMapHelper;
import com.renrobex.callhelper.SingletonMapHelper2;
import com.renrobex.callhelper.SingletonMapHelper3;
import com.renrobex.callhelper.SingletonMapHelper4;
import com.renrobex.callhelper.SingletonMapHelper5;
import com.renrobex.callhelper.SingletonMapHelper6;
import com.renrobex.callhelper.SingletonMapHelper7;
import com.renrobex.callhelper.SingleEntryMapUtils;
import com.renrobex.callhelper.SingleEntryMapUtils2;
import com.renrobex.callhelper.SingleEntryMapUtils3;
import com.renrobex.callhelper.SingleEntryMapUtils4;
import com.renrobex.callhelper.SingleEntryMapUtils5;
import com.pelvaren.common.filter.business.FilterEntity;
import com.pelvaren.common.filter.data.NodeActionType;
import com.pelvaren.custom.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterEntityHelper {
    /**
     * Key under which every time-group item carries its FilterDateType value.
     */
    public static final String DATE_TYPE_KEY = "date_type";
    /** yyyy-MM-dd */
    public static final String START_TIME_KEY = "start_time";
    /**
     * Also holds a yyyy-MM-dd string until convertTimeFilters replaces it with the epoch seconds
     * of 23:59:59 on that day.
     */
    public static final String END_TIME_KEY = "end_time";

    /**
     * Value key for each account item built by buildUserGroup.
     */
    public static final String QUERY_USER_KEY = "query_user";
    /**
     * Value key for every image-source item, including the "all" item.
     */
    public static final String QUERY_SOURCE_KEY = "query_source";

    /**
     * Each build method sets exactly one of these as its group's type, so a group can be told
     * apart from the others.
     */
    public static final String FILTER_TYPE_TIME = "FILTER_TYPE_TIME";
    public static final String FILTER_TYPE_SEND_TYPE = "FILTER_TYPE_SEND_TYPE";
    public static final String FILTER_TYPE_IMAGE_SOURCE = "FILTER_TYPE_IMAGE_SOURCE";
    public static final String FILTER_TYPE_USER = "FILTER_TYPE_USER";
    public static final String FILTER_TYPE_CALL_BILL = "FILTER_TYPE_CALL_BILL";
    public static final String FILTER_TYPE_POSITION = "FILTER_TYPE_POSITION";
    public static final String FILTER_TYPE_EXPRESS = "FILTER_TYPE_EXPRESS";
    public static final String FILTER_TYPE_PICKUP_TAG = "FILTER_TYPE_PICKUP_TAG";
    public static final String FILTER_TYPE_DELIVERY_BRAND = "FILTER_TYPE_DELIVERY_BRAND";



    /**
     * Builds five preset date items, in the order one week, today, yesterday, one month, custom.
     * Only the custom item sets an action type. Extra data carries the start and end key names
     * with default date strings, and the style is the only one with a time part.
     */
    public static FilterEntity.FilterGroupData buildTimeGroup() {
        FilterEntity.FilterGroupData groupData = new FilterEntity.FilterGroupData();
        List<FilterEntity.FilterItemData> itemDataList = new ArrayList<>();

        // The list order here is the display order and does not follow the enum order: the
        // one-week item comes first.
        FilterEntity.FilterItemData item0 = new FilterEntity.FilterItemData("一周内");
        item0.setData(SingletonMapHelper5.singletonMap(DATE_TYPE_KEY, Enums.FilterDateType.WITHIN_ONE_WEEK.getValue()));
        itemDataList.add(item0);

        FilterEntity.FilterItemData item1 = new FilterEntity.FilterItemData("今天");
        item1.setData(SingletonMapHelper.singletonMap(DATE_TYPE_KEY, Enums.FilterDateType.TODAY.getValue()));
        itemDataList.add(item1);

        FilterEntity.FilterItemData item2 = new FilterEntity.FilterItemData("昨天");
        item2.setData(SingletonMapHelper.singletonMap(DATE_TYPE_KEY, Enums.FilterDateType.YESTERDAY.getValue()));
        itemDataList.add(item2);

        FilterEntity.FilterItemData item3 = new FilterEntity.FilterItemData("一个月内");
        item3.setData(SingleEntryMapUtils2.wrapSingleEntry(DATE_TYPE_KEY, Enums.FilterDateType.WITHIN_ONE_MONTH.getValue()));
        itemDataList.add(item3);

        // The custom item is the only one with an action type, TIME_SELECT; its date_type is
        // FilterDateType.CUSTOMER.
        FilterEntity.FilterItemData item4 = new FilterEntity.FilterItemData("自定义");
        item4.setData(SingletonMapWrapper.singletonMap(DATE_TYPE_KEY, Enums.FilterDateType.CUSTOMER.getValue()));
        item4.setActionType(NodeActionType.TIME_SELECT);
        itemDataList.add(item4);

        groupData.setItemList(itemDataList);
        groupData.setTitle("选择日期：");
        groupData.setGroupType(FILTER_TYPE_TIME);

        // Extra data pairs each time key name with a default date string, taken from
        // TimeUtils.getDateString with -1 for the start and 0 for the end. The key names match the
        // ones convertTimeFilters looks for.
        groupData.putExtraData("KEY_TIME_START_KEY", START_TIME_KEY);
        groupData.putExtraData("KEY_TIME_START_VALUE", TimeUtils.getDateString(-1));
        groupData.putExtraData("KEY_TIME_END_KEY", END_TIME_KEY);
        groupData.putExtraData("KEY_TIME_END_VALUE", TimeUtils.getDateString(0));

        // No other group uses NORMAL_WITH_TIME; the rest use NORMAL.
        groupData.setItemStyle(FilterEntity.FilterStyle.NORMAL_WITH_TIME.getValue());

        return groupData;
    }

    /**
     * Rewrites the date strings in place and returns the same map, or null for a null map. A
     * present key with a null value, or one converted already, is left as is.
     */
    public static Map<String, Object> convertTimeFilters(Map<String, Object> filterMap) {
        // A null map is passed back as null, so callers can pipe the result straight through.
        if (filterMap == null) {
            return null;
        }
        if (filterMap.containsKey(START_TIME_KEY)) {
            // A value converted by an earlier call over the same map is a Long already.
            Object time = filterMap.get(START_TIME_KEY);
            if (time instanceof String) {
                // Dividing the millisecond result by 1000L truncates it to whole seconds, e.g.
                // 1700000000123 ms becomes 1700000000. Storing a Long here makes a repeat call
                // skip this key.
                long timestamp = TimeUtils.parseMillis((String) time, "yyyy-MM-dd") / 1000L;
                filterMap.put(START_TIME_KEY, timestamp);
            }
        }
        // Handled on its own: a map may hold only one of the two keys, and each is converted
        // independently.
        if (filterMap.containsKey(END_TIME_KEY)) {
            Object time = filterMap.get(END_TIME_KEY);
            if (time instanceof String) {
                // The end date gets " 23:59:59" appended and is parsed with a pattern that has a
                // time part. The stored value is then the last second of that day, so a range
                // ending on that day includes all of it.
                long timestamp = TimeUtils.parseMillis(String.format("%s 23:59:59", time), "yyyy-MM-dd HH:mm:ss") / 1000L;
                filterMap.put(END_TIME_KEY, timestamp);
            }
        }
        return filterMap;
    }


    /**
     * Builds five fixed items under the "send_type" key, with values from Enums.SendType.
     */
    public static FilterEntity.FilterGroupData buildSendTypeGroup() {
        FilterEntity.FilterGroupData groupData = new FilterEntity.FilterGroupData();
        List<FilterEntity.FilterItemData> itemDataList = new ArrayList<>();

        // The "all" item has no data, so choosing it adds no send_type entry at all; compare the
        // image-source group, where "all" sends a NONE value.
        FilterEntity.FilterItemData item0 = new FilterEntity.FilterItemData("全部");
        itemDataList.add(item0);

        FilterEntity.FilterItemData item1 = new FilterEntity.FilterItemData("群呼");
        item1.setData(SingletonMapUtil.singletonMap("send_type", Enums.SendType.CALL.getValue()));
        itemDataList.add(item1);

        FilterEntity.FilterItemData item2 = new FilterEntity.FilterItemData("短信");
        item2.setData(SingletonMapHelper6.singletonMap("send_type", Enums.SendType.SMS.getValue()));
        itemDataList.add(item2);

        FilterEntity.FilterItemData item3 = new FilterEntity.FilterItemData("群呼+短信");
        item3.setData(SingletonMapHelper3.singletonMap("send_type", Enums.SendType.CALL_SMS.getValue()));
        itemDataList.add(item3);

        FilterEntity.FilterItemData item4 = new FilterEntity.FilterItemData("群呼失败转短信");
        item4.setData(SingleEntryMapUtils.wrapSingleEntry("send_type", Enums.SendType.CALL_FAIL_TO_SMS.getValue()));
        itemDataList.add(item4);

        groupData.setItemList(itemDataList);
        groupData.setTitle("选择通知方式：");
        groupData.setGroupType(FILTER_TYPE_SEND_TYPE);
        groupData.setItemStyle(FilterEntity.FilterStyle.NORMAL.getValue());
        
        return groupData;
    }


    /**
     * Builds seven fixed items under QUERY_SOURCE_KEY, with values from Enums.ImageSource.
     */
    public static FilterEntity.FilterGroupData buildImageSourceGroup() {
        FilterEntity.FilterGroupData groupData = new FilterEntity.FilterGroupData();
        List<FilterEntity.FilterItemData> itemDataList = new ArrayList<>();

        // Here even "all" carries a value, ImageSource.NONE, so a query_source entry is always
        // present once an item is chosen.
        FilterEntity.FilterItemData item0 = new FilterEntity.FilterItemData("全部");
        item0.setData(SingleEntryMapUtils5.wrapSingleEntry(QUERY_SOURCE_KEY, Enums.ImageSource.NONE.getValue()));
        itemDataList.add(item0);

        FilterEntity.FilterItemData item1 = new FilterEntity.FilterItemData("隐号发短信");
        item1.setData(SingletonMapFactory.singletonMap(QUERY_SOURCE_KEY, Enums.ImageSource.PRIVACY_SMS.getValue()));
        itemDataList.add(item1);

        FilterEntity.FilterItemData item2 = new FilterEntity.FilterItemData("扫描拨号");
        item2.setData(SingletonMapHelper.singletonMap(QUERY_SOURCE_KEY, Enums.ImageSource.SCAN_DIAL.getValue()));
        itemDataList.add(item2);

        FilterEntity.FilterItemData item3 = new FilterEntity.FilterItemData("拍照取件");
        item3.setData(SingleEntryMapUtils3.wrapSingleEntry(QUERY_SOURCE_KEY, Enums.ImageSource.PHOTO_PICKUP.getValue()));
        itemDataList.add(item3);

        FilterEntity.FilterItemData item4 = new FilterEntity.FilterItemData("手动拍照");
        item4.setData(SingletonMapHelper4.singletonMap(QUERY_SOURCE_KEY, Enums.ImageSource.MANUAL_PHOTO.getValue()));
        itemDataList.add(item4);

        FilterEntity.FilterItemData item5 = new FilterEntity.FilterItemData("虚拟号群呼");
        item5.setData(SingletonMapHelper2.singletonMap(QUERY_SOURCE_KEY, Enums.ImageSource.VIRTUAL_CALL.getValue()));
        itemDataList.add(item5);

        FilterEntity.FilterItemData item6 = new FilterEntity.FilterItemData("拍照取餐");
        item6.setData(SingletonMapBuilder.singletonMap(QUERY_SOURCE_KEY, Enums.ImageSource.PHOTO_PICK_MEAL.getValue()));
        itemDataList.add(item6);


        groupData.setItemList(itemDataList);
        groupData.setTitle("面单来源：");
        groupData.setGroupType(FILTER_TYPE_IMAGE_SOURCE);
        groupData.setItemStyle(FilterEntity.FilterStyle.NORMAL.getValue());
        return groupData;
    }

    /**
     * Returns null when no user info is stored, or when this account may not see the account
     * filter on the given page; otherwise returns a group built from dtoList.
     */
    @Nullable
    public static FilterEntity.FilterGroupData buildUserGroup(List<QueryOptionEntity.OptionDto> dtoList, @NonNull Enums.FilterPageType pageType) {
        FilterEntity.FilterGroupData groupData = new FilterEntity.FilterGroupData();
        List<FilterEntity.FilterItemData> itemDataList = new ArrayList<>();

        // User info is checked before any items are built; without it the method cannot decide
        // visibility and returns null.
        UserInfoEntity userInfo = StorageUtils.getUserInfo();
        if (userInfo == null) {
            return null;
        }
        // 非管理员账号在部分页面不显示账号筛选
        if (!userInfo.isAdminAccount()) {
            // The outer branch runs only for non-admin accounts, so the repeated !isAdminAccount()
            // is always true here. Because && binds tighter than ||, the group is hidden on the
            // three SEND_RECORD pages, on REPLY, and on PHOTO when isShareImage() is false. Admin
            // accounts skip this check and always get the group.
            if (!userInfo.isAdminAccount()
                    && (Enums.FilterPageType.SEND_RECORD_BATCH == pageType || Enums.FilterPageType.SEND_RECORD_MOBILE == pageType || Enums.FilterPageType.SEND_RECORD_VIRTUAL == pageType)
                    || Enums.FilterPageType.REPLY == pageType
                    || (!userInfo.isShareImage() && Enums.FilterPageType.PHOTO == pageType)) {
                return null;
            }
        }

        // A null dtoList yields a group with an empty item list rather than null. Each DTO becomes
        // one item with its name as label and its id under query_user. Duplicate DTOs give
        // duplicate items.
        if (dtoList != null) {
            for (QueryOptionEntity.OptionDto dto : dtoList) {
                FilterEntity.FilterItemData itemData = new FilterEntity.FilterItemData(dto.getName());
                itemData.setData(SingletonMapHelper.singletonMap(QUERY_USER_KEY, dto.getId()));
                itemDataList.add(itemData);
            }
        }
        
        groupData.setItemList(itemDataList);
        groupData.setTitle("选择账号：");
        groupData.setGroupType(FILTER_TYPE_USER);
        groupData.setItemStyle(FilterEntity.FilterStyle.NORMAL.getValue());
        return groupData;
    }


    /**
     * Same DTO-to-item pattern as the account group, under the "query_call_bill" key. This method
     * and the builders below it never return null.
     */
    public static FilterEntity.FilterGroupData buildCallBillGroup(List<QueryOptionEntity.OptionDto> dtoList) {
        FilterEntity.FilterGroupData groupData = new FilterEntity.FilterGroupData();
        List<FilterEntity.FilterItemData> itemDataList = new ArrayList<>();

        // A null list leaves the item list empty but the group is still returned with its title
        // and type.
        if (dtoList != null) {
            for (QueryOptionEntity.OptionDto dto : dtoList) {
                FilterEntity.FilterItemData itemData = new FilterEntity.FilterItemData(dto.getName());
                itemData.setData(SingletonMapHelper7.singletonMap("query_call_bill", dto.getId()));
                itemDataList.add(itemData);
            }
        }

        groupData.setItemList(itemDataList);
        groupData.setTitle("按通话时间筛选：");
        groupData.setGroupType(FILTER_TYPE_CALL_BILL);
        groupData.setItemStyle(FilterEntity.FilterStyle.NORMAL.getValue());
        return groupData;
    }


    /**
     * Builds one item per DTO under the "query_place" key, with the DTO id as value.
     */
    public static FilterEntity.FilterGroupData buildPositionGroup(List<QueryOptionEntity.OptionDto> dtoList) {
        FilterEntity.FilterGroupData groupData = new FilterEntity.FilterGroupData();
        List<FilterEntity.FilterItemData> itemDataList = new ArrayList<>();

        if (dtoList != null) {
            for (QueryOptionEntity.OptionDto dto : dtoList) {
                FilterEntity.FilterItemData itemData = new FilterEntity.FilterItemData(dto.getName());
                itemData.setData(SingletonMapCreator.singletonMap("query_place", dto.getId()));
                itemDataList.add(itemData);
            }
        }

        groupData.setItemList(itemDataList);
        groupData.setTitle("选择取件或存放位置：");
        groupData.setGroupType(FILTER_TYPE_POSITION);
        groupData.setItemStyle(FilterEntity.FilterStyle.NORMAL.getValue());
        return groupData;
    }


    /**
     * Builds one item per DTO under the "query_express" key.
     */
    public static FilterEntity.FilterGroupData buildExpressGroup(List<QueryOptionEntity.OptionDto> dtoList) {
        FilterEntity.FilterGroupData groupData = new FilterEntity.FilterGroupData();
        List<FilterEntity.FilterItemData> itemDataList = new ArrayList<>();

        if (dtoList != null) {
            for (QueryOptionEntity.OptionDto dto : dtoList) {
                FilterEntity.FilterItemData itemData = new FilterEntity.FilterItemData(dto.getName());
                itemData.setData(SingletonMapHelper.singletonMap("query_express", dto.getId()));
                itemDataList.add(itemData);
            }
        }

        groupData.setItemList(itemDataList);
        groupData.setTitle("选择快递公司：");
        groupData.setGroupType(FILTER_TYPE_EXPRESS);
        groupData.setItemStyle(FilterEntity.FilterStyle.NORMAL.getValue());
        return groupData;
    }


    /**
     * Builds one item per DTO under the "query_shoot_pickup_tag" key.
     */
    public static FilterEntity.FilterGroupData buildPickupTagGroup(List<QueryOptionEntity.OptionDto> dtoList) {
        FilterEntity.FilterGroupData groupData = new FilterEntity.FilterGroupData();
        List<FilterEntity.FilterItemData> itemDataList = new ArrayList<>();

        if (dtoList != null) {
            for (QueryOptionEntity.OptionDto dto : dtoList) {
                FilterEntity.FilterItemData itemData = new FilterEntity.FilterItemData(dto.getName());
                itemData.setData(SingletonMapHelper.singletonMap("query_shoot_pickup_tag", dto.getId()));
                itemDataList.add(itemData);
            }
        }

        groupData.setItemList(itemDataList);
        groupData.setTitle("选择标签：");
        groupData.setGroupType(FILTER_TYPE_PICKUP_TAG);
        groupData.setItemStyle(FilterEntity.FilterStyle.NORMAL.getValue());
        return groupData;
    }


    /**
     * Builds one item per DTO under the "query_delivery_brand" key. List order and duplicates
     * carry over from dtoList unchanged.
     */
    public static FilterEntity.FilterGroupData buildDeliveryBrandGroup(List<QueryOptionEntity.OptionDto> dtoList) {
        FilterEntity.FilterGroupData groupData = new FilterEntity.FilterGroupData();
        List<FilterEntity.FilterItemData> itemDataList = new ArrayList<>();

        if (dtoList != null) {
            for (QueryOptionEntity.OptionDto dto : dtoList) {
                FilterEntity.FilterItemData itemData = new FilterEntity.FilterItemData(dto.getName());
                itemData.setData(SingleEntryMapUtils4.wrapSingleEntry("query_delivery_brand", dto.getId()));
                itemDataList.add(itemData);
            }
        }

        groupData.setItemList(itemDataList);
        groupData.setTitle("选择平台：");
        groupData.setGroupType(FILTER_TYPE_DELIVERY_BRAND);
        groupData.setItemStyle(FilterEntity.FilterStyle.NORMAL.getValue());
        return groupData;
    }

}
