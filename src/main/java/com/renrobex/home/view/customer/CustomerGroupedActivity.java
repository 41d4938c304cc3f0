/*
 * Shows the customers of one group passed in by the caller, pages them through the view model, and
 * lets the user open, call, add, delete or regroup them. The view model's customer list feeds
 * updateList, and its operation results feed handleOpType, which reloads from the first page. Edit
 * mode is shared state: the item binder reads it to choose each row's icon, and setEditMode shows
 * the batch bar. The batch action button's text selects the operation in onBatchAction, so
 * onMenuItemSelected must set that text before the action runs. After any change the screen sets
 * RESULT_OK for its caller.
 */
package com.renrobex.home.view.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.popup.SelectFuncListPopupWindow;
import com.renrobex.base.request.entity.customer.CustomerEntity;
import com.renrobex.base.request.entity.customer.CustomerGroupEntity;
import com.renrobex.base.request.entity.customer.CustomerSimpleEntity;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.callhelper.MultiSelectHelper;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityCustomerGroupedBinding;
import com.renrobex.home.popup.SelectGroupPopupWindow;
import com.renrobex.home.viewmodel.customer.CustomerViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CollectionUtils;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/customer/group/customer")
public class CustomerGroupedActivity extends BaseActivity<ActivityCustomerGroupedBinding, CustomerViewModel> {
    /**
     * Required intent extra; when it is missing, initView finishes the activity and returns before
     * the menu and adapter are set up.
     */
    public CustomerGroupEntity group;
    /**
     * Groups from the caller with the current group removed in initView, so the batch-group popup
     * offers only the other groups as targets.
     */
    public List<CustomerGroupEntity> groupList;

    /**
     * The row binder reads this at bind time, so each change must be followed by
     * notifyDataSetChanged to swap the row icons.
     */
    public SimpleMultiTypeAdapter<CustomerEntity> adapter;

    // 是否是编辑模式
    public boolean editMode;

    /**
     * Popup menu labels, which double as action keys: onMenuItemSelected and onBatchAction compare
     * against the same literal strings, so a label change must be made in all three places.
     */
    public final List<String> menuItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_grouped;
    }

    @Override
    public void initView() {
        super.initView();

        group = CompatUtils.getParcelableExtra(getIntent(), "INTENT_KEY_CUSTOMER_GROUP_DATA", CustomerGroupEntity.class);
        if (group == null) {
            finish();
            return;
        }

        groupList = CompatUtils.getParcelableArrayListExtra(getIntent(), "INTENT_KEY_CUSTOMER_GROUP_LIST", CustomerGroupEntity.class);
        // Drops the entry whose id equals the shown group's id; with no match, the list is
        // unchanged.
        CollectionUtils.removeIf(groupList, new CollectionUtils.IteratorListener<CustomerGroupEntity>() {

            @Override
            public boolean test(CustomerGroupEntity groupEntity) {
                return groupEntity.getId() == group.getId();
            }
        });

        menuItems.add("批量删除");
        menuItems.add("批量分组");
        // Only type-one groups get the extra upload entry at index 0, so their menu order is
        // upload, delete, group. Their empty state asks for an upload and shows the upload button,
        // while the add button is hidden.
        if (group.isTypeOne()) {
            menuItems.add(0, "更新上传");

            binding.emptyLayout.emptyText.setText("暂无通讯录数据，请上传");
            binding.emptyLayout.uploadButton.setVisibility(View.VISIBLE);
            binding.addButton.setVisibility(View.GONE);
        }
        binding.titleBar.titleView.setText(group.getName());
        binding.titleBar.rightText.setText("设置");
        binding.titleBar.rightText.setVisibility(View.VISIBLE);

        initAdapter();
    }

    public final void initAdapter() {
        SimpleItemViewBinder<CustomerEntity> binder =
                new SimpleItemViewBinder<>(R.layout.item_customer_list, (helper, itemData, position) -> {
                    ImageView iconView = helper.getView(R.id.iv_icon);
                    // In edit mode the icon is a selector whose selected state mirrors the row's
                    // check flag; otherwise a plain arrow is shown.
                    if (editMode) {
                        iconView.setBackgroundResource(R.drawable.selector_item_select_gray_blue);
                        iconView.setSelected(itemData.isCheck());
                    } else {
                        iconView.setBackgroundResource(R.drawable.icon_next_blue);
                    }
                    helper.setText(R.id.tv_name, itemData.getNickName())
                            .setText(R.id.tv_mobile, itemData.getMobile())
                            .setText(R.id.tv_remark, itemData.getRemark());
                    helper.addOnClickListener(R.id.ll_item);
                    helper.addOnClickListener(R.id.iv_call);
                    // The listener captures this row's itemData on every bind, so a recycled
                    // holder always reports the entity now shown in it.
                    helper.setOnItemChildClickListener((parent, view, position1) -> onItemClick(itemData, parent, view, position1));
                });

        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(CustomerEntity.class, binder);

        // setItemSpacing decides each row's bottom gap.
        DividerSpaceDecoration spaceDecoration = new DividerSpaceDecoration(this::setItemSpacing);
        binding.recyclerView.addItemDecoration(spaceDecoration);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // Both observers are bound to this activity's lifecycle; customer data goes to updateList
        // and operation outcomes go to handleOpType.
        getViewModel().getCustomers().observe(this, this::updateList);
        getViewModel().getOpResult().observe(this, this::handleOpType);

        getViewModel().getRefreshStyle().observe(this, refreshLayoutStyle -> AppHelper.setRefreshLayoutStyle(binding.refreshLayout, refreshLayoutStyle));

        // The first load passes false, like pull-to-refresh.
        loadCustomers(false);
    }

    @Override
    public void initListener() {
        super.initListener();

        // throttleFirst lets through only the first tap in each 800 ms window, so a double tap
        // cannot fire the action twice.
        RxView.clicks(binding.titleBar.backView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
        // 设置
        RxView.clicks(binding.titleBar.rightText)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::showMenu);
        // 上传通讯录
        RxUtils.subscribeClicks(this, binding.emptyLayout.uploadButton, this::onSettingsClick);
        // 批量删除/分组
        RxView.clicks(binding.batchBar.actionButton)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBatchAction);
        // Check-all and done are not throttled, so every tap is handled.
        RxView.clicks(binding.batchBar.checkAllLayout)
                .as(bindLifecycle())
                .subscribe(this::onToggleAll);
        RxView.clicks(binding.batchBar.doneButton)
                .as(bindLifecycle())
                .subscribe(this::onClearAll);

        // 添加
        RxView.clicks(binding.addButton)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onAddClick);
    }

    public final void pickContacts() {
        AppHelper.requestContactsPermission(this, list -> importCustomers(list));
    }

    /**
     * The parameter named adapter shadows the field, so the field is reached as this.adapter.
     */
    private void onItemClick(CustomerEntity data, ViewGroup adapter, View view, int position) {
        if (R.id.ll_item == view.getId()) {
            // In edit mode a row tap toggles its check flag, refreshes the batch bar count and
            // redraws the icons. Outside edit mode it opens the editor with request code 529.
            if (editMode) {
                data.setCheck(!data.isCheck());
                updateCheckedCount();

                this.adapter.notifyDataSetChanged();
            } else {
                XbdBundle bundle = new XbdBundle();
                bundle.putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.EDIT);
                bundle.putSerializable("INTENT_KEY_CUSTOMER_DATA", data);
                bundle.putParcelable("INTENT_KEY_CUSTOMER_GROUP_DATA", group);

                XbdRouter.build("/home/customer/createOrEdit")
                        .with(bundle)
                        .navigationForResult(this, 529);
            }
        } else if (R.id.iv_call == view.getId()) {
            AppHelper.callPhoneWithExtension(this, data.getMobile(), null);
        }
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void showMenu(Object o) throws Exception {
        SelectFuncListPopupWindow popupWindow = new SelectFuncListPopupWindow(this, menuItems);
        popupWindow.setOnItemSelectListener((item, position) -> onMenuItemSelected(item));
        popupWindow.showPopupWindow(binding.titleBar.rightText);
    }

    private void onSettingsClick(Object o) throws Exception {
        pickContacts();
    }

    /**
     * Reads the selection first; with nothing checked, it shows a hint and neither a dialog nor a
     * popup is shown.
     */
    private void onBatchAction(Object o) throws Exception {
        List<Integer> ids = getCheckedIds();
        if (ids.isEmpty()) {
            ToasterHelper.showInfoToast("请勾选要批量操作的客户");
            return;
        }
        // The button text was set by onMenuItemSelected; any other text does nothing.
        if ("批量删除".equals(binding.batchBar.actionButton.getText().toString())) {
            // Deletion runs only from the dialog's confirm callback, which uses the ids captured
            // before the dialog opened.
            DialogUtils.showContentDialog(this, "删除后不可恢复数据，确认删除所选成员？", "取消", "确认",
                    DialogUtils.DialogStyle.WHITE_BLUE_CENTER, () -> deleteCustomers(ids),null);
        } else if ("批量分组".equals(binding.batchBar.actionButton.getText().toString())) {
            SelectGroupPopupWindow selectGroupPopupWindow = new SelectGroupPopupWindow(this, groupList);
            selectGroupPopupWindow.setOnSelectGroupListener(groupInfo -> moveToGroup(ids, groupInfo));
            selectGroupPopupWindow.setPopupGravity(Gravity.TOP);
            selectGroupPopupWindow.showPopupWindow(binding.batchBar.actionButton);
        }
    }

    private void deleteCustomers(List<Integer> ids) {
        getViewModel().deleteCustomers(ids);
    }

    private void moveToGroup(List<Integer> ids, CustomerGroupEntity targetGroup) {
        getViewModel().moveCustomersToGroup(targetGroup.getId(), ids);
    }

    private void onToggleAll(Object o) throws Exception {
        updateSelectAll(false);
    }

    /**
     * Leaves edit mode first, then unchecks every row through updateSelectAll(true).
     */
    private void onClearAll(Object o) throws Exception {
        setEditMode(false);
        updateSelectAll(true);
    }

    private void onAddClick(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle();
        bundle.putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.ADD);
        bundle.putParcelable("INTENT_KEY_CUSTOMER_GROUP_DATA", group);

        XbdRouter.build("/home/customer/createOrEdit")
                .with(bundle)
                .navigationForResult(this, 529);
    }

    /**
     * ADD, DELETE and EDIT each mark the result and reload from the first page; every other value
     * causes no reload.
     */
    private void handleOpType(Enums.OpType opType) {
        // 只要发生了变化，就需要重新加载
        switch (opType) {
            case ADD:
            case DELETE:
            case EDIT:
                markDataChanged();
                loadCustomers(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Request code 529 covers both the add and edit navigations to the customer editor.
            if (529 == requestCode) {
                markDataChanged();
                loadCustomers(false);
            }
        }
    }

    /**
     * Only load-more passes true. Pull-to-refresh and reloads after a change all pass false.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadCustomers(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadCustomers(true);
    }

    /**
     * A null or empty list hides the RecyclerView and shows the empty layout. The count is then
     * recomputed so the batch bar matches the new rows.
     */
    private void updateList(List<CustomerEntity> itemList) {
        adapter.replaceData(itemList);

        boolean isEmpty = (null == itemList || itemList.isEmpty());
        binding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.emptyLayout.emptyContainer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        updateCheckedCount();
    }

    public final void setEditMode(boolean enabled) {
        // Returning early on an unchanged value avoids hiding or showing the bar again and
        // redrawing every row.
        if (editMode == enabled) {
            return;
        }

        editMode = enabled;
        binding.batchBar.batchContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Every row except the last gets the bottom gap; with totalCount 3, positions 0 and 1 are
     * spaced and position 2 is not.
     */
    private void setItemSpacing(int position, int totalCount, Rect outRect) {
        if (position != totalCount - 1) {
            outRect.bottom = (int) getResources().getDimension(R.dimen.m_dp_14);
        }
    }

    public final void onMenuItemSelected(String item) {
        switch (item) {
            // Leaves edit mode before importing, so the rows return to arrow icons.
            case "更新上传":
                setEditMode(false);
                pickContacts();
                break;
            case "批量删除":
            case "批量分组":
                // Entering edit mode shows the batch bar, and the chosen label becomes the action
                // button text that onBatchAction reads back.
                setEditMode(true);
                binding.batchBar.actionButton.setText(item);
                break;
            default:
                break;
        }
    }

    /**
     * The flag is forwarded unchanged to the view model together with the shown group's id.
     */
    public final void loadCustomers(boolean isRefresh) {
        getViewModel().loadCustomers(group.getId(), isRefresh);
    }

    /**
     * A null or empty list sends nothing. Each entry is split on commas: "a,b" yields fields a and
     * b, and any fields after the second are ignored. An entry without a comma has no second field
     * and throws ArrayIndexOutOfBoundsException.
     */
    private void importCustomers(List<String> customers) {
        if (null != customers && !customers.isEmpty()) {
            List<CustomerSimpleEntity> simpleEntities = new ArrayList<>();
            for (String item : customers) {
                String[] attrs = item.split(",");
                simpleEntities.add(new CustomerSimpleEntity(attrs[0], attrs[1]));
            }
            getViewModel().addCustomers(simpleEntities);
        }
    }

    /**
     * The helper's boolean return picks the bar state. When it is true, the label shows the total
     * row count, so 12 rows give "已选(12)". The final notify redraws every check icon.
     */
    public final void updateSelectAll(boolean isSelectAll) {
        boolean b = MultiSelectHelper.setAllChecked(isSelectAll, adapter.getDataList());

        binding.batchBar.checkAllIcon.setSelected(b);
        binding.batchBar.checkAllText.setText(b ? String.format("已选(%s)", "" + adapter.getItemCount()) : "全选");
        binding.batchBar.selectedLayout.setVisibility(b ? View.VISIBLE : View.GONE);

        adapter.notifyDataSetChanged();
    }

    /**
     * The check-all icon is selected only when every row is checked and at least one row exists.
     * With 3 of 5 checked, the label reads "已选(3)" and the icon stays unselected. With 0 rows, the
     * zero guard keeps an empty list from counting as all selected, and the label falls back to
     * "全选".
     */
    public final void updateCheckedCount() {
        int count = MultiSelectHelper.countChecked(adapter.getDataList());
        boolean isChecked = count == adapter.getItemCount() && 0 != count;

        binding.batchBar.checkAllIcon.setSelected(isChecked);
        binding.batchBar.checkAllText.setText(count > 0 ? String.format("已选(%s)", "" + count) : "全选");
        binding.batchBar.selectedLayout.setVisibility(0 == count ? View.GONE : View.VISIBLE);
    }

    /**
     * Collects ids in adapter order; the result is empty when nothing is checked, which
     * onBatchAction treats as no selection.
     */
    public final List<Integer> getCheckedIds() {
        List<Integer> ids = new ArrayList<>();
        for (CustomerEntity itemData : adapter.getDataList()) {
            if (itemData.isCheck()) {
                ids.add(itemData.getId());
            }
        }
        return ids;
    }

    /**
     * Marks the result as OK, so the group list that opened this screen reloads its counts.
     */
    private void markDataChanged() {
        setResult(RESULT_OK);
    }
}
