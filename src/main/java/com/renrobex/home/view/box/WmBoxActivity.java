/*
 * Lists storage boxes in a grid and routes taps on them to follow-up screens. The view model's
 * box-list LiveData replaces the adapter's data whenever it changes, and refreshData asks the view
 * model to load the list again. This happens on start, on pull-to-refresh, on restart, and when a
 * screen opened for a result returns RESULT_OK. Tapping a box that holds items opens the box
 * notification page. Tapping an empty box or its scan icon first loads the box's draft and opens
 * the virtual-call page only if that load succeeds.
 */
package com.renrobex.home.view.box;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.box.BoxListEntity;
import com.renrobex.base.request.entity.draft.DraftsBoxEntity;
import com.renrobex.base.request.entity.position.PositionEntity;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityWmBoxBinding;
import com.renrobex.home.viewmodel.box.WmBoxViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.GridItemDecoration;

@Route(path = "/home/wm/box")
public class WmBoxActivity extends BaseActivity<ActivityWmBoxBinding, WmBoxViewModel> {

    /**
     * Created in setupRecyclerView. The box-list observer writes into it, so it must exist before
     * the first list is delivered.
     */
    public SimpleMultiTypeAdapter<BoxListEntity> adapter;

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void initData() {
        super.initData();

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // The view model also reports a style for the refresh layout, and each change is applied
        // to the header.
        getViewModel().getRefreshStyle().observe(this, refreshLayoutStyle -> AppHelper.setRefreshLayoutStyle(binding.refreshLayout, refreshLayoutStyle));

        getViewModel().getBoxList().observe(this, dataList -> adapter.replaceData(dataList));

        refreshData();
    }

    @Override
    public void initListener() {
        super.initListener();

        RxUtils.subscribeClicks(this, binding.titleBar.backView, this::onCloseClick);
        RxUtils.subscribeClicks(this, binding.btnAdd, this::openAddPosition);
    }

    @Override
    public void initView() {
        super.initView();

        binding.titleBar.titleView.setText("箱子");
        setupRecyclerView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used for the notify and virtual-call pages and 304 for the
        // add-position page. An OK result from any of them reloads the list so the box counts are
        // current.
        if (Activity.RESULT_OK == resultCode && (1 == requestCode || 304 == requestCode)) {
            // 刷新数据
            refreshData();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads whenever the activity returns after being stopped, which also covers pages that
        // were not opened for a result.
        refreshData();
    }

    private void onCloseClick(Object o) throws Exception {
        finish();
    }

    public void refreshData() {
        getViewModel().loadList();
    }

    /**
     * 初始化箱子列表
     */
    public final void setupRecyclerView() {
        SimpleItemViewBinder<BoxListEntity> provider = new SimpleItemViewBinder<>(
                R.layout.item_wm_box_list, (holder, entity, position) -> {
            // The count label reads, for example, "3条", and it is hidden when the box is empty.
            holder.setText(R.id.tv_count, entity.getBoxCount() + "条")
                    .setVisibility(R.id.tv_count, entity.getBoxCount() > 0 ? View.VISIBLE : View.GONE)
                    .setText(R.id.tv_name, entity.getBoxName());

            holder.addOnClickListener(R.id.cl_item);
            holder.addOnClickListener(R.id.iv_scan);
            // The child-click listener is set on each bind and captures that row's entity, so the
            // handler gets the tapped box directly instead of looking it up by position.
            holder.setOnItemChildClickListener((group, view, childPosition) -> onItemClick(entity, group, view, childPosition));
        });

        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(BoxListEntity.class, provider);

        // Grid spacing is the 16dp dimension converted to pixels and truncated to an int.
        int space = (int) getResources().getDimension(R.dimen.m_dp_16);
        GridItemDecoration decoration = new GridItemDecoration(space);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onItemClick(@NonNull BoxListEntity data, @NonNull ViewGroup group, View view, int position) {
        if (R.id.cl_item == view.getId()) {
            // A box with no items goes straight to virtual call, and one with items opens its
            // notifications. The scan icon always goes to virtual call.
            if (data.getBoxCount() == 0) {
                openVirtualCall(data.getBoxId(), data.getBoxName());
            } else {
                openBoxNotify(data.getBoxId(), data.getBoxName());
            }
        } else if (R.id.iv_scan == view.getId()) {
            openVirtualCall(data.getBoxId(), data.getBoxName());
        }
    }

    /**
     * 打开通知单发放页面
     *
     * @param boxId   箱子id
     * @param boxName 箱子名称
     */
    public final void openBoxNotify(int boxId, String boxName) {
        // The notify page receives the image source, the box wrapped as a PositionEntity, and the
        // BOX local-data type. Request code 1 makes a returning OK result refresh this list.
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_IMAGE_SOURCE", Enums.ImageSource.VIRTUAL_CALL)
                .putSerializable("INTENT_KEY_POSITION_DATA", new PositionEntity(boxId, boxName))
                .putInt("INTENT_KEY_LOCAL_DATA_TYPE", Enums.LocalDataType.BOX.getValue());
        XbdRouter.build("/home/notify/box")
                .with(bundle)
                .navigationForResult(this, 1);
    }

    private void openAddPosition(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.ADD);
        XbdRouter.build("/home/position/createOrEdit")
                .with(bundle)
                .navigationForResult(this, 304);
    }

    public final void openVirtualCall(int boxId, String boxName) {
        // The draft is loaded through the view model and the page opens from the callback, so
        // navigation waits for the load to finish.
        getViewModel().loadDraft(boxId, (success, draftsBox) -> onDraftLoaded(boxId, boxName, success, draftsBox));
    }

    /**
     * 草稿加载完成后打开虚拟呼叫页面
     */
    private void onDraftLoaded(int boxId, String boxName, boolean success, DraftsBoxEntity draftsBox) {
        // If the load fails, nothing opens. On success, the draft is passed along with the box
        // data.
        if (success) {
            XbdBundle bundle = new XbdBundle()
                    .putSerializable("INTENT_KEY_POSITION_DATA", new PositionEntity(boxId, boxName))
                    .putInt("INTENT_KEY_LOCAL_DATA_TYPE", Enums.LocalDataType.BOX.getValue())
                    .putSerializable("INTENT_KEY_BOX_DATA", draftsBox);
            XbdRouter.build("/home/virtualCall/main")
                    .with(bundle)
                    .navigationForResult(this, 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wm_box;
    }
}
