/*
 * Lists the customer groups from the view model in one refreshable list with load-more turned off,
 * and serves as the entry point to the other customer screens. Tapping a group opens its customer
 * screen with the full group list. Type-zero groups also show slide-out edit and delete actions.
 * Every screen opened for a result uses request code 528 or 529, and a RESULT_OK for either code
 * reloads the groups. A DELETE operation result from the view model also reloads them.
 */
package com.renrobex.home.view.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.customer.CustomerGroupEntity;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityCustomerManagerBinding;
import com.renrobex.home.utils.CustomerUtils;
import com.renrobex.home.viewmodel.customer.CustomerGroupedViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.widget.SlideMenuScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/customer/manager")
public class CustomerManagerActivity extends BaseActivity<ActivityCustomerManagerBinding, CustomerGroupedViewModel> {
    public SimpleMultiTypeAdapter<CustomerGroupEntity> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_manager;
    }

    @Override
    public void initView() {
        super.initView();

        binding.titleBar.titleView.setText("客户管理");
        binding.titleBar.rightText.setText("添加分组");
        binding.titleBar.rightText.setVisibility(View.VISIBLE);
        // The search field takes no input here; taps on searchClickView open the search screen
        // instead.
        binding.searchBar.searchEdit.setDisableEvent(true);
        AppHelper.lockEditText(binding.searchBar.searchEdit);

        initAdapter();
    }

    public final void initAdapter() {
        SimpleItemViewBinder<CustomerGroupEntity> binder =
                new SimpleItemViewBinder<>(R.layout.item_customer_group_list, (helper, itemData, position) -> {
                    CustomerUtils.setGroupIcon(this, helper.getView(R.id.iv_icon),
                            helper.getView(R.id.tv_group_name), itemData);
                    // Edit and delete actions are shown only for type-zero groups; other groups
                    // keep the slide view but have no visible menu.
                    helper.getView(R.id.menu_layout).setVisibility(itemData.isTypeZero() ? View.VISIBLE : View.GONE);
                    // The title is the name followed by the count in full-width parentheses, so
                    // name "A" with count 5 shows "A （5）".
                    String count = String.format("%s （%s）", itemData.getName(), itemData.getCount());
                    helper.setText(R.id.tv_title, count);
                    ((SlideMenuScrollView) helper.getView(R.id.sv_item)).setSlideEnabled(true);
                    helper.addOnClickListener(R.id.content_layout);
                    helper.addOnClickListener(R.id.tv_delete);
                    helper.addOnClickListener(R.id.tv_edit);
                    helper.setOnItemChildClickListener((parent, view, position1) -> {
                        if (R.id.content_layout == view.getId()) {
                            XbdBundle bundle = new XbdBundle();
                            bundle.putParcelable("INTENT_KEY_CUSTOMER_GROUP_DATA", itemData);
                            // The whole current list is passed along, and the receiving screen
                            // removes the opened group to offer the others as move targets.
                            bundle.putParcelableArrayList("INTENT_KEY_CUSTOMER_GROUP_LIST", (ArrayList) (this.adapter.getDataList()));

                            XbdRouter.build("/home/customer/group/customer")
                                    .with(bundle)
                                    .navigationForResult(this, 529);
                        } else if (R.id.tv_delete == view.getId()) {
                            // The group is deleted only after the user confirms; the view model's
                            // DELETE result then triggers loadGroups.
                            DialogUtils.showContentDialog(this, "是否确认删除分组？", "取消", "确认",
                                    DialogUtils.DialogStyle.WHITE_BLUE_CENTER, () -> deleteGroup(itemData),null);
                        } else if (R.id.tv_edit == view.getId()) {
                            XbdBundle bundle = new XbdBundle();
                            bundle.putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.EDIT);
                            bundle.putParcelable("INTENT_KEY_CUSTOMER_GROUP_DATA", itemData);
                            XbdRouter.build("/home/customer/group/createOrEdit")
                                    .with(bundle)
                                    .navigationForResult(this, 529);
                        }
                    });
                });

        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(CustomerGroupEntity.class, binder);

        DividerSpaceDecoration dividerSpaceDecoration = new DividerSpaceDecoration(this::setItemSpacing);
        binding.recyclerView.addItemDecoration(dividerSpaceDecoration);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Groups arrive in a single request, so only pull-to-refresh is offered.
        binding.refreshLayout.setEnableLoadMore(false);

        getViewModel().getGroups().observe(this, this::updateList);
        getViewModel().getRefreshStyle().observe(this, refreshLayoutStyle -> AppHelper.setRefreshLayoutStyle(binding.refreshLayout, refreshLayoutStyle));
        // Only DELETE reloads here; other operation results are ignored.
        getViewModel().getOpResult().observe(this, this::onOpTypeChanged);

        loadGroups();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Each throttled click stream lets through only the first tap in each 800 ms window.
        RxView.clicks(binding.titleBar.backView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
        RxView.clicks(binding.titleBar.rightText)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onAddGroupClick);

        RxView.clicks(binding.searchBar.searchClickView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onSearchClick);

        RxView.clicks(binding.addButton)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onAddCustomerClick);
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void onAddGroupClick(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle();
        bundle.putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.ADD);
        // Screens that add a group or a customer use 528, while opening a group or search uses
        // 529; onActivityResult treats both codes the same way.
        XbdRouter.build("/home/customer/group/createOrEdit")
                .with(bundle)
                .navigationForResult(this, 528);
    }

    private void onSearchClick(Object o) throws Exception {
        XbdRouter.build("/home/customer/search")
                .navigationForResult(this, 529);
    }

    private void onAddCustomerClick(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle();
        bundle.putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.ADD);
        XbdRouter.build("/home/customer/createOrEdit")
                .with(bundle)
                .navigationForResult(this, 528);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Any other request code, or a result other than RESULT_OK, leaves the list as it is.
            if (528 == requestCode
                    || 529 == requestCode) {
                loadGroups();
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadGroups();
    }

    /**
     * The rows are replaced with no empty-state handling, so an empty result just shows an empty
     * list.
     */
    private void updateList(List<CustomerGroupEntity> data) {
        adapter.replaceData(data);
    }

    /**
     * With totalCount 4, positions 0 to 2 get the gap and position 3 does not.
     */
    private void setItemSpacing(int position, int totalCount, Rect outRect) {
        if (position != totalCount - 1) {
            outRect.bottom = (int) getResources().getDimension(R.dimen.m_dp_8);
        }
    }

    private void onOpTypeChanged(Enums.OpType opType) {
        if (Enums.OpType.DELETE == opType) {
            loadGroups();
        }
    }

    /**
     * The single reload path, used for the first load, pull-to-refresh, returning results and
     * delete results.
     */
    public void loadGroups() {
        getViewModel().loadGroups();
    }

    private void deleteGroup(CustomerGroupEntity data) {
        getViewModel().deleteGroup(data.getId());
    }
}
