/*
 * Shows send records found by a virtual number, with pull-to-refresh, load-more, bulk check and
 * resend of checked rows. Typed text, a pull gesture, a search click or a delete event from the
 * view model each call searchRecords, which always sends search_virtual with the trimmed input.
 * Results come back through the view model's records LiveData into onRecordsLoaded, which replaces
 * the list and hides the footer when the list is empty. Resend collects checked rows and starts
 * the reNotify route with them as an ArrayList extra.
 */
package com.renrobex.home.view.send;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.send.SendRecordEntity;
import com.renrobex.base.utils.ImageViewerUtils;
import com.renrobex.callhelper.SearchEditListener;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivitySendRecordSearchVirtualBinding;
import com.renrobex.home.utils.SendUtils;
import com.renrobex.home.viewmodel.send.SendRecordVirtualViewModel;
import com.pelvaren.architecture.utils.ArouterUtils;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.custom.widget.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 发送记录 - 搜索虚拟号
 */
@Route(path = "/home/sendRecord/virtualSearch")
public class SearchVirtualActivity extends BaseSendRecordActivity<ActivitySendRecordSearchVirtualBinding, SendRecordVirtualViewModel> {
    /**
     * Built in initView around the footer's float_ view and returned by getBinder, so it is null
     * before initView.
     */
    public ViewBinder viewBinder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_record_search_virtual;
    }

    @Override
    public void initData() {
        super.initData();
        binding.refresh.setEnableRefresh(true);
        binding.refresh.setOnRefreshListener(this::onPullDownRefresh);
        binding.refresh.setEnableLoadMore(true);
        binding.refresh.setOnLoadMoreListener(this::onPullUpLoadMore);

        // Observers are tied to this activity's lifecycle and deliver results, delete events and
        // refresh-style changes only while it is active.
        getViewModel().getRecords().observe(this, this::onRecordsLoaded);
        getViewModel().getOpType().observe(this, this::handleOpType);
        getViewModel().getRefreshStyle().observe(this, this::onRefreshStyleChanged);
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst lets the first click through and ignores repeats for 800 ms.
        RxView.clicks(binding.title.backView).throttleFirst(800L, TimeUnit.MILLISECONDS)
             .as(bindLifecycle())
             .subscribe(this::onBackClick);

        binding.editText.setOnEditListener(new SearchEditListener(this));

        RxView.clicks(binding.startQuery).throttleFirst(800L, TimeUnit.MILLISECONDS)
             .as(bindLifecycle())
             .subscribe(this::onSearchClick);

        // The footer buttons have no throttle and stay subscribed until destroy.
        RxView.clicks(binding.footer.selectAll).as(bindLifecycleToDestroy())
             .subscribe(this::onSelectClick);

        RxView.clicks(binding.footer.unselectAll).as(bindLifecycleToDestroy())
             .subscribe(this::onUnselectClick);

        RxView.clicks(binding.footer.bottom).as(bindLifecycleToDestroy())
             .subscribe(this::onReSendClick);
    }

    @Override
    public void initView() {
        super.initView();
        binding.title.titleView.setText("虚拟号搜索");

        // The search type is fixed, so only the hint is set here and no mode field is kept.
        SendUtils.setRecordQueryHint(this, Enums.RecordQueryUiMode.VIRTUAL, binding.editText);

        // 搜索结果列表
        setupRecyclerView(binding.list, true);

        binding.footer.bottom.setText("重新发送");
        viewBinder = new ViewBinder(binding.footer.float_);

        refreshSelectState();
    }

    @Override
    public ViewBinder getBinder() {
        return viewBinder;
    }

    @Override
    public void showPhoto(SendRecordEntity entity, ImageDownloadManager manager) {
        ImageViewerUtils.showSendRecordImages(this, entity, manager, false);
    }

    /**
     * Input shorter than 3 trimmed characters clears the list rather than querying; for example,
     * "12" clears and "123" sends search_virtual=123. This view model's queryRecords takes one
     * more argument than the mobile screen's, passed here as 0.
     */
    public void searchRecords(boolean loadMore) {
        final String text = AppHelper.getTrimmedText(binding.editText);
        if (TextUtils.isEmpty(text) || text.length() < 3) {
            getViewModel().clearRecords();
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("search_virtual", text);
        getViewModel().queryRecords(0, Enums.SendStatus.NONE, 0, params, loadMore);
    }

    /**
     * 记录已经载入
     */
    private void onRecordsLoaded(List<SendRecordEntity> records) {
        // The selection state and the sticky header cache are refreshed after the rows change. A
        // null list counts as empty and hides the footer.
        adapter.replaceData(records);
        refreshSelectState();
        final int size = records != null ? records.size() : 0;
        binding.layoutFooter.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        if (stickyDecoration != null) {
            stickyDecoration.clearCache();
        }
    }

    /**
     * A delete triggers a fresh first-page search with the current text.
     */
    private void handleOpType(Enums.OpType opType) {
        if (Enums.OpType.DELETE == opType) {
            searchRecords(false);
        }
    }

    private void onRefreshStyleChanged(Enums.RefreshLayoutStyle refreshStyle) {
        AppHelper.setRefreshLayoutStyle(binding.refresh, refreshStyle);
    }

    // region 点击事件

    private void onPullDownRefresh(RefreshLayout refresh) {
        searchRecords(false);
    }

    private void onPullUpLoadMore(RefreshLayout refresh) {
        searchRecords(true);
    }

    /** 关闭 */
    private void onBackClick(Object obj) throws Exception {
        finish();
    }

    /** 开始搜索 */
    private void onSearchClick(Object obj) throws Exception {
        searchRecords(false);
    }

    private void onSelectClick(Object obj) throws Exception {
        setAllChecked(false);
    }

    private void onUnselectClick(Object obj) throws Exception {
        setAllChecked(true);
    }

    /** 重新发送 */
    private void onReSendClick(Object obj) throws Exception {
        // Checked rows are gathered in adapter order. With none checked, a toast is shown and
        // nothing opens.
        final ArrayList<SendRecordEntity> records = new ArrayList<>();
        for (SendRecordEntity entity : adapter.getDataList()) {
            if (entity.isCheck()) {
                records.add(entity);
            }
        }

        if (records.isEmpty()) {
            ToasterHelper.showBlackToast("请先选择需要发送的数据");
            return;
        }

        final Intent intent = ArouterUtils.buildIntent(this, "/home/notify/reNotify");
        // A route that cannot be built ends the click silently.
        if (intent == null) {
            return;
        }
        intent.putExtra("INTENT_KEY_SEND_DATA_LIST", records);
        launch.launch(intent);
    }

    // endregion 点击事件

    // region 其他

    /** 搜索文本提交 */
    public static void handleSearchCommit(SearchVirtualActivity activity, String s, boolean delete) {
        activity.onSearchTextCommitted(s, delete);
    }

    /**
     * Re-searches only for a delete that leaves at least 3 characters.
     */
    private void onSearchTextCommitted(String text, boolean delete) {
        if (delete && text.length() >= 3) {
            searchRecords(false);
        }
    }

    // endregion 其他
}
