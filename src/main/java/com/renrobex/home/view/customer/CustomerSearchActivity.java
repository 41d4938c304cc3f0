/*
 * Searches customers by the entered text and shows the results in a paged, pull-to-refresh list
 * that lets the user select many rows at once. Typed text goes to the view model's search, and its
 * result LiveData refills the adapter; refresh asks for the first page and load-more asks for the
 * next. A select mode, turned on from the title-bar menu, changes how rows look and act, and the
 * bottom bar then runs a batch delete or a batch regroup on the checked ids. Add, edit and delete
 * results from the view model, and an OK result from the edit screen, each trigger a reload.
 */
package com.renrobex.home.view.customer;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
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
import com.renrobex.base.request.entity.customer.CustomerGroupEntity;
import com.renrobex.base.request.entity.customer.CustomerSearchEntity;
import com.renrobex.base.request.entity.customer.CustomerSimpleEntity;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.callhelper.MultiSelectHelper;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityCustomerSearchBinding;
import com.renrobex.home.popup.SelectGroupPopupWindow;
import com.renrobex.home.viewmodel.customer.CustomerViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/customer/search")
public class CustomerSearchActivity extends BaseActivity<ActivityCustomerSearchBinding, CustomerViewModel> {
    /**
     * Titles shown in the title-bar popup. initView fills the list, and onMenuItemSelected matches
     * the same strings.
     */
    public final List<String> menuItems = new ArrayList<>();

    /**
     * Read by bindItem and onItemChildClick, so any change must be followed by an adapter redraw.
     */
    public boolean selectMode;
    /**
     * Null until the groups observer fires after loadGroups, so a batch regroup checks it before
     * use.
     */
    public List<CustomerGroupEntity> customerGroups;
    public SimpleMultiTypeAdapter<CustomerSearchEntity> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_search;
    }

    @Override
    public void initData() {
        super.initData();

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // Each observer feeds one part of the screen. loadGroups runs after the observers are
        // registered, and its result reaches setCustomerGroups.
        getViewModel().getSearchResults().observe(this, this::updateCustomerList);
        getViewModel().getGroups().observe(this, this::setCustomerGroups);
        getViewModel().getOpResult().observe(this, this::onOpTypeChanged);
        getViewModel().getRefreshStyle().observe(this, this::applyRefreshStyle);

        getViewModel().loadGroups();
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst drops further taps within 800 ms, so a double tap cannot finish twice or
        // open two popups.
        RxView.clicks(binding.titleBar.backView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);

        RxView.clicks(binding.titleBar.rightText)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::showMorePopup);

        RxView.clicks(binding.searchBar.tvSearch)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onSearchClick);

        RxView.clicks(binding.bottomBar.tvDeselectAll).as(bindLifecycle()).subscribe(this::onSelectAllClick);
        RxView.clicks(binding.bottomBar.llSelectAll).as(bindLifecycle()).subscribe(this::onClearAllClick);
        RxView.clicks(binding.bottomBar.tvBatchAction).throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBatchActionClick);
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.titleView.setText("搜索客户");
        menuItems.add("批量删除");
        menuItems.add("批量分组");
        binding.titleBar.rightText.setText("设置");
        binding.titleBar.rightText.setVisibility(View.VISIBLE);

        initAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 529 is the request code passed to navigationForResult in onItemChildClick. autoRefresh
        // goes through onRefresh, which reloads the first page with the current text.
        if (RESULT_OK == resultCode && 529 == requestCode) {
            getViewModel().showLoading();
            binding.refreshLayout.autoRefresh();
        }
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    /**
     * Each entry must be a String with at least two comma-separated fields. The first and second
     * fields go to CustomerSimpleEntity in that order, and any further fields are ignored.
     */
    private void importCustomers(List contents) {
        if (contents == null || contents.isEmpty()) {
            return;
        }
        List<CustomerSimpleEntity> list = new ArrayList<>();
        for (Object s : contents) {
            String[] sp = ((String) s).split(",");
            list.add(new CustomerSimpleEntity(sp[0], sp[1]));
        }
        getViewModel().addCustomers(list);
    }

    private void onItemChildClick(final CustomerSearchEntity data, ViewGroup parent, View view, int position) {
        if (R.id.ll_item == view.getId()) {
            // In select mode a row tap toggles its check and redraws the whole list so the icon
            // follows. Otherwise the tap opens the edit screen.
            if (selectMode) {
                data.setCheck(!data.isCheck());
                updateSelectedCount();
                adapter.notifyDataSetChanged();
            } else {
                // The group passed to the edit screen is rebuilt from the row's own group id, name
                // and type.
                CustomerGroupEntity customerGroup = new CustomerGroupEntity(data.getGroupId(), data.getGroupName(), data.getGroupType());
                XbdBundle bundle = new XbdBundle().putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.EDIT)
                        .putSerializable("INTENT_KEY_CUSTOMER_DATA", data.copyToCustomerEntity())
                        .putParcelable("INTENT_KEY_CUSTOMER_GROUP_DATA", customerGroup);
                XbdRouter.build("/home/customer/createOrEdit")
                        .with(bundle)
                        .navigationForResult(this, 529);
            }
        } else if (R.id.iv_call == view.getId()) {
            AppHelper.callPhoneWithExtension(this, data.getMobile(), null);
        }
    }

    private void setItemOffset(final int pos, final int count, final Rect outRect) {
        // Every row except the last gets a bottom gap. With count 5, positions 0 to 3 get m_dp_14
        // and position 4 gets none.
        if (pos != count - 1) {
            outRect.bottom = (int) getResources().getDimension(R.dimen.m_dp_14);
        }
    }

    private void setCustomerGroups(List<CustomerGroupEntity> groups) {
        customerGroups = groups;
    }

    private void applyRefreshStyle(Enums.RefreshLayoutStyle style) {
        AppHelper.setRefreshLayoutStyle(binding.refreshLayout, style);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        searchCustomers(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        searchCustomers(true);
    }

    /**
     * Refresh passes false and load-more passes true, so the view model decides whether to restart
     * paging or append.
     */
    public final void searchCustomers(boolean isLoadMore) {
        getViewModel().searchCustomers(AppHelper.getTrimmedText(binding.searchBar.etSearch), isLoadMore);
    }

    private void onSearchClick(Object o) throws Exception {
        // Without text the tap does nothing. The list keeps whatever it showed before.
        if (TextUtils.isEmpty(binding.searchBar.etSearch.getText())) {
            return;
        }
        searchCustomers(false);
    }

    private void onOpTypeChanged(Enums.OpType opType) {
        // Only ADD, EDIT and DELETE reload the first page, and any other op type is ignored.
        switch (opType) {
            case ADD:
            case EDIT:
            case DELETE:
                getViewModel().showLoading();
                searchCustomers(false);
                break;
        }
    }

    public final void setSelectMode(boolean on) {
        // Returning early on an unchanged mode avoids a needless full redraw.
        if (selectMode == on) {
            return;
        }
        selectMode = on;
        binding.bottomBar.llBatchBar.setVisibility(on ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    public final void updateSelectedCount() {
        int countTotal = adapter.getItemCount();
        int countNow = MultiSelectHelper.countChecked(adapter.getDataList());
        // Full selection needs at least one check. With 3 of 3 checked the icon is selected and
        // the label reads "已选(3)". With 0 items, or 0 checked, the label reads "全选" and the count
        // view is hidden.
        boolean selectAll = countNow == countTotal && 0 != countNow;
        binding.bottomBar.ivSelectAll.setSelected(selectAll);

        binding.bottomBar.tvSelectCount.setText(countNow > 0 ? String.format("已选(%s)", countNow + ""): "全选");
        binding.bottomBar.llSelectedCount.setVisibility(0 == countNow ? View.GONE: View.VISIBLE);
    }

    /**
     * Leaves select mode first, then calls updateSelectAll(true) on the same rows.
     */
    private void onClearAllClick(Object it) throws Exception {
        setSelectMode(false);
        updateSelectAll(true);
    }

    private void onSelectAllClick(Object it) throws Exception {
        updateSelectAll(false);
    }

    public final List<Integer> getCheckedIds() {
        List<Integer> ids = new ArrayList<>();
        // Ids come in adapter order. An empty result means no row is checked.
        for (CustomerSearchEntity customer : adapter.getDataList()) {
            if (customer.isCheck()) {
                ids.add(customer.getId());
            }
        }
        return ids;
    }

    public final void updateSelectAll(boolean selectAll) {
        // The bottom bar follows the value that setAllChecked returns, not the flag passed in.
        // When true, the count shown is the full item count.
        selectAll = MultiSelectHelper.setAllChecked(selectAll, adapter.getDataList());
        binding.bottomBar.ivSelectAll.setSelected(selectAll);
        binding.bottomBar.tvSelectCount.setText(selectAll ? String.format("已选(%s)", adapter.getItemCount() + ""): "全选");
        binding.bottomBar.llSelectedCount.setVisibility(selectAll ? View.VISIBLE: View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void onBatchActionClick(Object it) throws Exception {
        final List<Integer> ids = getCheckedIds();
        if (ids.isEmpty()) {
            ToasterHelper.showBlackToast("请勾选要批量操作的客户");
            return;
        }

        // The action is chosen by the bottom-bar label, which onMenuItemSelected copies from the
        // menu title, so both strings must match exactly.
        if ("批量删除".equals(binding.bottomBar.tvBatchAction.getText().toString())) {
            // Deletion runs only when the dialog is confirmed, and it uses the ids captured before
            // the dialog opened.
            DialogUtils.showContentDialog(this, "删除后不可恢复数据，确认删除所选成员？", "取消", "确认", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, () -> deleteCustomers(ids), null);
        } else if ("批量分组".equals(binding.bottomBar.tvBatchAction.getText().toString())) {
            if (customerGroups == null || customerGroups.isEmpty()) {
                ToasterHelper.showBlackToast("暂无可用分组，请先创建分组");
                return;
            }
            SelectGroupPopupWindow popupWindow = new SelectGroupPopupWindow(this, customerGroups);
            // The chosen group's id and the captured ids go to moveCustomersToGroup.
            popupWindow.setOnSelectGroupListener((entity) -> groupCustomers(ids, entity));
            popupWindow.setPopupGravity(Gravity.TOP);
            popupWindow.showPopupWindow(binding.bottomBar.tvBatchAction);
        }
    }

    private void deleteCustomers(List<Integer> checkedIds) {
        getViewModel().deleteCustomers(checkedIds);
    }

    private void groupCustomers(List<Integer> customerIds, CustomerGroupEntity entity) {
        getViewModel().moveCustomersToGroup(entity.getId(), customerIds);
    }

    public final void onMenuItemSelected(String title) {
        // Turning select mode on also sets the bottom-bar label that onBatchActionClick later
        // dispatches on.
        switch (title) {
            case "更新上传":
                setSelectMode(false);
                // Leaves select mode before asking for the contacts permission. Contacts are then
                // passed to importCustomers.
                AppHelper.requestContactsPermission(this, this::importCustomers);
                break;
            case "批量删除":
            case "批量分组":
                setSelectMode(true);
                binding.bottomBar.tvBatchAction.setText(title);
                break;
        }
    }

    private void showMorePopup(Object o) throws Exception {
        SelectFuncListPopupWindow popupWindow = new SelectFuncListPopupWindow(this, menuItems);
        popupWindow.setOnItemSelectListener((item, position) -> onMenuItemSelected(item));
        popupWindow.showPopupWindow(binding.titleBar.rightText);
    }

    private void updateCustomerList(List<CustomerSearchEntity> list) {
        adapter.replaceData(list);
        // A null or empty result hides the list and shows the empty layout instead.
        boolean hasData = null != list && !list.isEmpty();
        binding.rvCustomer.setVisibility(hasData ? View.VISIBLE: View.GONE);
        binding.emptyLayout.llEmpty.setVisibility(hasData ? View.GONE: View.VISIBLE);
    }

    public final void initAdapter() {
        adapter = new SimpleMultiTypeAdapter<>();

        // Each CustomerSearchEntity row is drawn with item_customer_list through bindItem.
        SimpleItemViewBinder<CustomerSearchEntity> customerSearchEntityBinder = new SimpleItemViewBinder<>(R.layout.item_customer_list, this::bindItem);
        adapter.register(CustomerSearchEntity.class, customerSearchEntityBinder);

        DividerSpaceDecoration itemDecoration = new DividerSpaceDecoration(this::setItemOffset);
        binding.rvCustomer.addItemDecoration(itemDecoration);

        binding.rvCustomer.setAdapter(adapter);
    }

    private void bindItem(ViewHolderHelper holder, final CustomerSearchEntity data, int pos) {
        ImageView iv = (ImageView) holder.getView(R.id.iv_icon);
        // The icon becomes a checkbox in select mode and a forward arrow otherwise, which is why
        // setSelectMode redraws the adapter.
        if (selectMode) {
            iv.setBackgroundResource(R.drawable.selector_item_select_gray_blue);
            iv.setSelected(data.isCheck());
        } else {
            iv.setBackgroundResource(R.drawable.icon_next_blue);
        }

        holder.setText(R.id.tv_name, data.getNickName())
                .setText(R.id.tv_mobile, data.getMobile())
                .setText(R.id.tv_remark, data.getRemark());

        holder.addOnClickListener(R.id.ll_item);
        holder.addOnClickListener(R.id.iv_call);

        // The listener captures this row's data, so a child click acts on the entity bound here
        // and not on one looked up by position.
        holder.setOnItemChildClickListener(((parent, childView, position) -> onItemChildClick(data, parent, childView, position)));
    }
}
