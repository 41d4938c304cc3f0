/*
 * Shows the user's storage positions in a list, lets the user add, edit, delete and search them,
 * and in select mode returns an approved one to the caller. initView reads the operation type and
 * role limit from the intent, sets the title and builds the adapter; initData wires the refresh
 * layout and the view model observers, then triggers the first load. The view model reports lists,
 * delete results and refresh styles back through observers, and every list update replaces the
 * adapter's data wholesale. Add and edit open the create-or-edit route for a result, and a
 * successful return reloads the first page.
 */
package com.renrobex.home.view.position;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.position.PositionEntity;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityPositionMainBinding;
import com.renrobex.home.databinding.ItemPositionListBinding;
import com.renrobex.home.viewmodel.position.PositionViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 存放位置主界面
 */
@Route(path = "/home/position/main")
public class PositionMainActivity extends BaseActivity<ActivityPositionMainBinding, PositionViewModel> {
    /**
     * Filled only by onListChanged through replaceData; each row is bound by bindItem.
     */
    public SimpleMultiTypeAdapter<PositionEntity> adapter;
    /**
     * Read from the intent in initView and defaults to NONE; only SELECT makes a tap on the row
     * body return the item to the caller.
     */
    public Enums.OpType opType;

    /**
     * Role used for loading, the title and the region line: the intent's limitRoleType when given,
     * otherwise the role held in storage.
     */
    public Enums.UserRoleType roleType;
    /**
     * Optional override passed by the caller under INTENT_KEY_LIMIT_ROLE_TYPE; null means no
     * override.
     */
    public @Nullable
    Enums.UserRoleType limitRoleType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_position_main;
    }

    /**
     * Binds one row and installs its click handling on every bind, so each view that a status or
     * role can hide is set explicitly in every branch to undo what a recycled row showed before.
     */
    private void bindItem(ItemPositionListBinding helper, PositionEntity item, @SuppressWarnings("unused") int position) {
        // One color drives both the badge stroke and its text, applied after the switch.
        @ColorInt int statusColor;
        switch (item.getExamineStatus()) {
            case REVIEWING:
                statusColor = CompatUtils.getColor(this, R.color.status_yellow_DF7000);
                helper.stvStatus.setText("审核中");
                helper.llReason.setVisibility(View.GONE);
                break;
            case APPROVED:
                statusColor = CompatUtils.getColor(this, R.color.status_green_05B687);
                helper.stvStatus.setText("审核通过");
                helper.llReason.setVisibility(View.GONE);
                break;
            case REJECTED:
                statusColor = CompatUtils.getColor(this, R.color.red_D60101);
                helper.stvStatus.setText("审核失败");
                // Only rejected rows show the reason block, filled from the examine result.
                helper.llReason.setVisibility(View.VISIBLE);
                helper.tvReason.setText(item.getExamineResult());
                break;
            default:
                // Statuses outside the three handled ones leave the badge text as it was and apply
                // color 0 to stroke and text.
                statusColor = 0;
                helper.llReason.setVisibility(View.GONE);
                break;
        }
        helper.stvStatus.getShapeDrawableBuilder().setStrokeColor(statusColor).intoBackground();
        helper.stvStatus.getTextColorBuilder().setTextColor(statusColor).intoTextColor();
        helper.tvName.setText(item.getName());
        helper.tvMobile.setText(item.getContact());
        // Rows for role WMY hide the region line entirely.
        if (Enums.UserRoleType.WMY == roleType) {
            helper.llCity.setVisibility(View.GONE);
        } else {
            helper.llCity.setVisibility(View.VISIBLE);
            // Town is optional: with an empty town the line reads province, city and area joined
            // by single spaces, and otherwise the town is appended as a fourth part.
            if (TextUtils.isEmpty(item.getTown())) {
                helper.tvCity.setText(String.format("%s %s %s", item.getProvince(), item.getCity(), item.getArea()));
            } else {
                helper.tvCity.setText(String.format("%s %s %s %s", item.getProvince(), item.getCity(), item.getArea(), item.getTown()));
            }
        }
        helper.tvDetailAddress.setText(item.getAddress());
        // The action icon shows only when the entity reports it can be edited.
        helper.ivAction.setVisibility(item.canEdit() ? View.VISIBLE : View.GONE);
        // Resets the row's menu so a recycled row does not appear with a menu left open from
        // another item.
        helper.svItem.closeMenu(true);
        CommonHelper.expandTouchArea(helper.ivAction, 10);
        helper.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, @NonNull BaseBindViewHolder itemVh) {
                // One listener serves all clickable children of the row, told apart by view id.
                if (R.id.tv_delete == v.getId()) {
                    helper.svItem.closeMenu(false);
                    // Deletion happens only after the user confirms; the view model then reports
                    // DELETE through getOpResult, and handleOpType reloads the list.
                    DialogUtils.showContentDialog(PositionMainActivity.this,
                            "您确定要删除这条地址信息吗?",
                            "取消",
                            "确认",
                            DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                            () -> deleteEntity(item),
                            null);
                } else if (R.id.iv_edit == v.getId()) {
                    // Editing reuses the create page with EDIT and the current item; request code
                    // 305 is matched in onActivityResult.
                    XbdBundle bundle = new XbdBundle()
                            .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.EDIT)
                            .putSerializable("INTENT_KEY_POSITION_DATA", item);
                    XbdRouter.build("/home/position/createOrEdit")
                            .with(bundle)
                            .navigationForResult(PositionMainActivity.this, 305);
                } else if (R.id.content_layout == v.getId()) {
                    // Tapping the row body does nothing unless the screen was opened to pick a
                    // position.
                    if (Enums.OpType.SELECT == PositionMainActivity.this.opType) {
                        // Only approved positions may be picked; any other status gets a toast and
                        // the screen stays open.
                        if (Enums.ExamineStatus.APPROVED != item.getExamineStatus()) {
                            ToasterHelper.showBlackToast("请选择审核通过的存放位置");
                            return;
                        }
                        finishWithResult("INTENT_KEY_POSITION_DATA", item);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Pull-to-refresh reloads from the first page; load-more is switched off, so the load-more
        // listener is wired but the layout does not trigger it.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(layout -> PositionMainActivity.this.onRefresh(layout));
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnLoadMoreListener(layout -> PositionMainActivity.this.onLoadMore(layout));
        // Each emitted list replaces the adapter contents; delete results and refresh styles go to
        // the next two handlers.
        getViewModel().getPositionList().observe(this, positionEntities -> PositionMainActivity.this.onListChanged(positionEntities));
        getViewModel().getOpResult().observe(this, opType -> PositionMainActivity.this.handleOpType(opType));
        getViewModel().getRefreshStyle().observe(this, refreshLayoutStyle -> PositionMainActivity.this.applyRefreshStyle(refreshLayoutStyle));

        // 加载数据
        loadData(false);
    }

    /**
     * Only DELETE results trigger a reload; any other operation type reported here is ignored.
     */
    private void handleOpType(Enums.OpType opType) {
        if (Enums.OpType.DELETE == opType) {
            loadData(false);
        }
    }

    private void onListChanged(List<PositionEntity> items) {
        adapter.replaceData(items);
    }

    @Override
    public void initListener() {
        super.initListener();
        // 头部返回
        RxView.clicks(binding.includeToolbar.backView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(object -> PositionMainActivity.this.onBackClick(object));
        // 搜索监听
        RxUtils.subscribeTextChanges(this, binding.includeSearch.etSearch, sequence -> PositionMainActivity.this.onSearchChanged(sequence));
        // 添加监听
        RxView.clicks(binding.tvAdd)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(object -> PositionMainActivity.this.openCreatePage(object));
    }

    /**
     * Opens the create page in ADD mode with request code 304, which onActivityResult handles the
     * same way as an edit.
     */
    private void openCreatePage(Object obj) throws Exception {
        XbdBundle bundle = new XbdBundle().putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.ADD);
        XbdRouter.build("/home/position/createOrEdit")
                .with(bundle)
                .navigationForResult(this, 304);
    }

    @Override
    public void initView() {
        super.initView();
        binding.includeSearch.etSearch.setHint("请输入存放位置名称");
        // A missing extra falls back to NONE for the operation type and null for the role limit.
        opType = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_OP_TYPE", Enums.OpType.class, Enums.OpType.NONE);
        limitRoleType = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_LIMIT_ROLE_TYPE", Enums.UserRoleType.class, null);
        // Must run before updateStorageTitle and any loadData call, since both read roleType.
        roleType = null == limitRoleType ? StorageUtils.getUserRoleType() : limitRoleType;
        updateStorageTitle();
        initRecyclerView();
    }

    public final void initRecyclerView() {
        SimpleDataBindingItemViewBinder<PositionEntity, ItemPositionListBinding> itemViewBinder = new SimpleDataBindingItemViewBinder<>(R.layout.item_position_list, (helper, item, position) -> bindItem(helper, item, position));
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(PositionEntity.class, itemViewBinder);
        // Adds an m_dp_1 gap under every row except the last: with 5 items, positions 0 to 3 get
        // the inset and position 4 gets none.
        DividerSpaceDecoration decor = new DividerSpaceDecoration((position, itemCount, outRect) -> {
            if (position != itemCount - 1) {
                outRect.bottom = (int) getResources().getDimension(R.dimen.m_dp_1);
            }
        });
        binding.rvList.addItemDecoration(decor);
        binding.rvList.setAdapter(adapter);
    }

    public final void updateStorageTitle() {
        // Only role KDY gets the express title; every other role, null included, gets the takeaway
        // title.
        if (Enums.UserRoleType.KDY == roleType) {
            binding.includeToolbar.titleView.setText("存放位置(快递)");
        } else {
            binding.includeToolbar.titleView.setText("存放位置(外卖)");
        }
    }

    private void onRefresh(@SuppressWarnings("unused") RefreshLayout layout) {
        loadData(false);
    }

    private void onLoadMore(@SuppressWarnings("unused") RefreshLayout layout) {
        loadData(true);
    }

    /**
     * false asks for the first page, true for the next one; the resolved roleType is sent with
     * every request.
     */
    public final void loadData(boolean isLoadMore) {
        getViewModel().loadPositions(roleType, isLoadMore);
    }

    private void deleteEntity(PositionEntity item) {
        getViewModel().deletePosition(item.getId());
    }

    private void applyRefreshStyle(Enums.RefreshLayoutStyle style) {
        AppHelper.setRefreshLayoutStyle(binding.refreshLayout, style);
    }

    private void onBackClick(Object obj) throws Exception {
        finish();
    }

    /**
     * Every text change, including clearing the box, is passed as the keyword to the view model's
     * filter.
     */
    private void onSearchChanged(CharSequence sequence) throws Exception {
        getViewModel().filterByKeyword(sequence.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 304 (add) and 305 (edit) both reload from the first page, but only when
        // the child page returned RESULT_OK; a cancelled add or edit leaves the list untouched.
        if (Activity.RESULT_OK == resultCode) {
            if (304 == requestCode || 305 == requestCode) {
                loadData(false);
            }
        }
    }

    /**
     * Returns the chosen position under key with RESULT_OK and closes the screen.
     */
    public void finishWithResult(String key, PositionEntity position) {
        Intent intent = new Intent();
        intent.putExtra(key, position);
        setResult(RESULT_OK, intent);
        finish();
    }
}
