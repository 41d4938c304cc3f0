/*
 * Looks up locally stored customers for the signed-in account by mobile number, adds each
 * customer's group name and type from the group table, and binds the result to customer UI. Both
 * query methods return nothing when the stored uid is not positive, then join customer rows to a
 * gid-keyed group map. Other helpers pick a group icon by group type and open the create-or-edit
 * screen for a number.
 */
package com.renrobex.home.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.AppDatabase;
import com.renrobex.base.db.bean.CustomerDbEntity;
import com.renrobex.base.db.bean.CustomerGroupDbEntity;
import com.renrobex.base.request.entity.customer.CustomerEntity;
import com.renrobex.base.request.entity.customer.CustomerGroupEntity;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.base.widget.CustomerInfoView;
import com.renrobex.home.R;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerUtils {

    /**
     * Matches only a full 11-character number. Returns the first matching customer, or null when
     * the uid or number is missing or nothing matches.
     */
    @Nullable
    public static CustomerEntity getCustomerByMobile(String mobile) {
        int uid = StorageUtils.getCustomerUid();
        if (uid <= 0 || TextUtils.isEmpty(mobile)) {
            return null;
        }
        if (mobile.length() != 11) {
            return null;
        }
        List<CustomerDbEntity> dbEntityList = AppDatabase.getInstance().getCustomerV2Dao().queryByMobileLike(uid, mobile);
        List<CustomerGroupDbEntity> groups = AppDatabase.getInstance().getCustomerGroupDao().queryAllSync(uid);
        Map<Integer, CustomerGroupDbEntity> map = new HashMap<>();
        // Keyed by gid, so a duplicate gid keeps the last row read. Customers whose group id is
        // absent get no group name or type.
        for (CustomerGroupDbEntity group : groups) {
            map.put(group.getGid(), group);
        }
        List<CustomerEntity> entities = new ArrayList<>();
        for (CustomerDbEntity entity : dbEntityList) {
            CustomerEntity customerEntity = CustomerEntity.copyEntityFromDb(entity);
            if (map.containsKey(entity.getGroupId())) {
                CustomerGroupDbEntity group = map.get(entity.getGroupId());
                if (group != null) {
                    customerEntity.setGroupName(group.getName());
                    customerEntity.setGroupType(group.getType());
                }
            }
            entities.add(customerEntity);
        }
        // Entities are built for every matching row, but only the first is returned.
        if (!entities.isEmpty()) {
            return entities.get(0);
        }
        return null;
    }

    /**
     * 根据用户手机号查询用户信息
     */
    @NonNull
    public static List<CustomerEntity> queryCustomers(String mobile, boolean isActive) {
        int uid = StorageUtils.getCustomerUid();
        if (uid <= 0) {
            return Collections.emptyList();
        }
        // In active mode each '*' becomes '_', which SQL LIKE reads as any one character, so
        // 138****5678 becomes 138____5678. Otherwise the input is wrapped as %1234% to match
        // anywhere. Active input shorter than 11 characters yields an empty list.
        String query;
        if (isActive) {
            if (mobile.length() < 11) {
                return Collections.emptyList();
            }
            query = mobile.replace("*", "_");
        } else {
            query = String.format("%%%s%%", mobile);
        }
        List<CustomerDbEntity> list = AppDatabase.getInstance().getCustomerV2Dao()
                .queryByMobileLike(uid, query);
        // Drops stored rows whose own mobile contains '*', so only unmasked numbers are returned.
        CollectionUtils.removeIf(list, new CollectionUtils.IteratorListener<CustomerDbEntity>() {
            @Override
            public boolean test(CustomerDbEntity entity) {
                return !TextUtils.isEmpty(entity.getMobile()) && entity.getMobile().contains("*");
            }
        });
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        final List<CustomerGroupDbEntity> groups = AppDatabase.getInstance().getCustomerGroupDao().queryAllSync(uid);
        final Map<Integer, CustomerGroupDbEntity> groupMap = new HashMap<>();
        for (CustomerGroupDbEntity g : groups) {
            groupMap.put(g.getGid(), g);
        }
        List<CustomerEntity> entityList = new ArrayList<>();
        List<CustomerEntity> nicknameEntities = new ArrayList<>();
        // Customers with a nickname come first, then those without, and each set keeps query
        // order.
        for (CustomerDbEntity e : list) {
            CustomerEntity entity = CustomerEntity.copyEntityFromDb(e);
            if (groupMap.containsKey(e.getGroupId())) {
                CustomerGroupDbEntity group = groupMap.get(e.getGroupId());
                if (group != null) {
                    entity.setGroupName(group.getName());
                    entity.setGroupType(group.getType());
                }
            }
            if (!TextUtils.isEmpty(entity.getNickName())) {
                entityList.add(entity);
            } else {
                nicknameEntities.add(entity);
            }
        }
        entityList.addAll(nicknameEntities);
        // Active mode puts a placeholder with id 0 and the typed number at the top. It is only
        // added when at least one stored row matched, because an empty match returned earlier.
        if (isActive) {
            CustomerEntity entity = new CustomerEntity();
            entity.setMobile(mobile);
            entity.setId(0);
            entityList.add(0, entity);
        }
        return entityList;
    }

    /**
     * Opens the create-or-edit screen in ADD_EDIT_AUTO mode with the number. The result returns to
     * the activity under request code 529.
     */
    public static void openCreateOrEdit(Activity activity, String mobile) {
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.ADD_EDIT_AUTO)
                .putString("INTENT_KEY_MOBILE", mobile);
        XbdRouter.build("/home/customer/createOrEdit")
                .with(bundle)
                .navigationForResult(activity, 529);
    }

    public static void bindCustomerInfo(Activity activity, String mobile, CustomerEntity entity, CustomerInfoView customerInfoView, boolean isActive) {
        if (activity == null || customerInfoView == null) {
            return;
        }

        // With no customer, a strictly valid mobile shows a fixed title and any other input hides
        // the view.
        if (entity == null) {
            if (RegexUtils.isStrictMobile(mobile)) {
                customerInfoView.showTitle("新用户");
            } else {
                customerInfoView.hide();
            }
        } else {
            customerInfoView.bindCustomer(isActive, entity.getGroupType(), entity.getGroupName(), entity.getNickName());
        }
        // This is set in both branches, so a tap opens the editor for the typed number even when
        // no customer was found.
        customerInfoView.setOnCustomerClickListener(() -> openCustomerEditor(activity, mobile));
    }

    public static void setGroupIcon(Context context, ImageView image, TextView iconContent, CustomerGroupEntity group) {
        if (context == null || image == null || iconContent == null || group == null) {
            return;
        }

        // Each type from 0 to 4 shows the image with its own drawable and hides the text view. Any
        // other type leaves both views as they were.
        switch (group.getType()) {
            case 3:
                image.setVisibility(View.VISIBLE);
                image.setBackgroundResource(R.drawable.icon_customer_black);
                iconContent.setVisibility(View.GONE);
                break;
            case 2:
                image.setVisibility(View.VISIBLE);
                image.setBackgroundResource(R.drawable.icon_customer_white);
                iconContent.setVisibility(View.GONE);
                break;
            case 1:
                image.setVisibility(View.VISIBLE);
                image.setBackgroundResource(R.drawable.icon_customer_contact);
                iconContent.setVisibility(View.GONE);
                break;
            case 0:
                image.setVisibility(View.VISIBLE);
                image.setBackgroundResource(R.drawable.icon_customer_custom);
                iconContent.setVisibility(View.GONE);
                break;
            case 4:
                image.setVisibility(View.VISIBLE);
                image.setBackgroundResource(R.drawable.icon_customer_unknown);
                iconContent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Delegates directly to openCreateOrEdit and is used as the info view's click action.
     */
    public static void openCustomerEditor(Activity activity, String mobile) {
        openCreateOrEdit(activity, mobile);
    }
}
