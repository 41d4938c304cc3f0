/*
 * Shows send records found by a phone number, waybill number or virtual number, with
 * pull-to-refresh, load-more, bulk check and a resend action. Typed text, a pull gesture, a search
 * click or a record deletion all lead to searchRecords, which picks a request parameter from
 * queryUiMode and asks the view model to query. The view model's LiveData then pushes results into
 * onRecordsLoaded, which refills the list and shows the footer only when there are rows.
 * queryUiMode is shared state that the type popup changes through setQueryUiMode, which also
 * updates the input hint. Checked rows are gathered on resend and passed as an ArrayList extra to
 * the reNotify route.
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
import com.renrobex.base.popup.SelectFuncListPopupWindow;
import com.renrobex.base.request.entity.send.SendRecordEntity;
import com.renrobex.base.utils.ImageViewerUtils;
import com.renrobex.callhelper.SearchMobileEditListener;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivitySendRecordSearchMobileBinding;
import com.renrobex.home.utils.SendUtils;
import com.renrobex.home.viewmodel.send.SendRecordMobileViewModel;
import com.pelvaren.architecture.utils.ArouterUtils;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.custom.widget.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 发送记录 - 搜索手机号
 */
@Route(path = "/home/sendRecord/mobileSearch")
public class SearchMobileActivity extends BaseSendRecordActivity<ActivitySendRecordSearchMobileBinding, SendRecordMobileViewModel> {
    /**
     * Created in initView around the footer's float_ view and handed out by getBinder, so it is
     * null until initView has run.
     */
    public ViewBinder viewBinder;
    /**
     * Set to MOBILE in initView; searchRecords treats null as "no query" and clears the list.
     */
    public Enums.RecordQueryUiMode queryUiMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_record_search_mobile;
    }

    @Override
    public void initData() {
        super.initData();
        binding.refresh.setEnableRefresh(true);
        binding.refresh.setOnRefreshListener(this::onPullDownRefresh);
        binding.refresh.setEnableLoadMore(true);
        binding.refresh.setOnLoadMoreListener(this::onPullUpLoadMore);

        // Each observer registers for this activity's lifecycle, so results, delete events and
        // refresh-style changes arrive only while it is active.
        getViewModel().getRecords().observe(this, this::onRecordsLoaded);
        getViewModel().getOpType().observe(this, this::handleOpType);
        getViewModel().getRefreshStyle().observe(this, this::onRefreshStyleChanged);
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst passes the first click and drops any further clicks in the next 800 ms, so
        // a double tap cannot run the handler twice.
        RxView.clicks(binding.title.backView).throttleFirst(800L, TimeUnit.MILLISECONDS)
             .as(bindLifecycle())
             .subscribe(this::onBackClick);

        RxView.clicks(binding.queryTypeLayout).throttleFirst(800L, TimeUnit.MILLISECONDS)
             .as(bindLifecycle())
             .subscribe(this::onSearchTypeClick);

        binding.editText.setOnEditListener(new SearchMobileEditListener(this));

        RxView.clicks(binding.startQuery).throttleFirst(800L, TimeUnit.MILLISECONDS)
             .as(bindLifecycle())
             .subscribe(this::onSearchClick);

        // The footer buttons are not throttled and stay subscribed until destroy, not until the
        // shorter lifecycle used above.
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
        binding.title.titleView.setText("手机号搜索");
        // The label and the mode are set together here so that the first search matches the
        // visible type.
        binding.queryType.setText("手机号");
        setQueryUiMode(Enums.RecordQueryUiMode.MOBILE);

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
     * Reads the trimmed input, and with no mode or fewer than 3 characters clears the shown
     * records instead of querying; for example, "13" clears the list and "138" in MOBILE mode
     * sends search_phone=138. loadMore is passed on so the view model can tell a next page from a
     * fresh search.
     */
    public void searchRecords(boolean loadMore) {
        final String text = AppHelper.getTrimmedText(binding.editText);
        if (queryUiMode == null || TextUtils.isEmpty(text) || text.length() < 3) {
            getViewModel().clearRecords();
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        switch (queryUiMode) {
            // An unmatched mode leaves params empty, yet the query is still sent.
            default:
                break;
            case VIRTUAL:
                params.put("search_virtual", text);
                break;
            case WAYBILL_NO:
                params.put("search_waybill", text);
                break;
            case MOBILE:
                params.put("search_phone", text);
                break;
        }
        getViewModel().queryRecords(0, Enums.SendStatus.NONE, params, loadMore);
    }

    /**
     * 记录已经载入
     */
    private void onRecordsLoaded(List<SendRecordEntity> records) {
        // After the rows are replaced, the selection state and the sticky header cache are
        // refreshed because both depend on the rows. A null list counts as zero rows and hides the
        // footer.
        adapter.replaceData(records);
        refreshSelectState();
        final int size = records != null ? records.size() : 0;
        binding.layoutFooter.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        if (stickyDecoration != null) {
            stickyDecoration.clearCache();
        }
    }

    /**
     * After a delete, the current text is searched again from the first page so removed rows
     * disappear.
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

    /** 选择类型 */
    private void onSearchTypeClick(Object obj) throws Exception {
        final SelectFuncListPopupWindow popupWindow = new SelectFuncListPopupWindow(this, getSearchTypeOptions());
        popupWindow.setOnItemSelectListener(this::onSearchTypeSelected);
        popupWindow.show(null, binding.queryTypeLayout);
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
        // Keeps the adapter's order and takes only rows whose check flag is set.
        final ArrayList<SendRecordEntity> records = new ArrayList<>();
        for (SendRecordEntity entity : adapter.getDataList()) {
            if (entity.isCheck()) {
                records.add(entity);
            }
        }

        // With nothing checked, a toast is shown and no screen is opened.
        if (records.isEmpty()) {
            ToasterHelper.showBlackToast("请先选择需要发送的数据");
            return;
        }

        final Intent intent = ArouterUtils.buildIntent(this, "/home/notify/reNotify");
        // If the route cannot be built, the click does nothing.
        if (intent == null) {
            return;
        }
        intent.putExtra("INTENT_KEY_SEND_DATA_LIST", records);
        launch.launch(intent);
    }

    /** 搜索类型选项 */
    public final List<String> getSearchTypeOptions() {
        final List<String> data = new ArrayList<>();
        if (Enums.RecordQueryUiMode.MOBILE != queryUiMode) {
            data.add("手机号");
        }
        if (Enums.RecordQueryUiMode.WAYBILL_NO != queryUiMode) {
            data.add("运单号");
        }
        if (Enums.RecordQueryUiMode.VIRTUAL != queryUiMode) {
            data.add("虚拟号");
        }
        return data;
    }

    /** 选定了搜索类型 */
    private void onSearchTypeSelected(String type, int which) {
        binding.queryType.setText(type);
        switch (type) {
            default:
                break;
            case "手机号":
                setQueryUiMode(Enums.RecordQueryUiMode.MOBILE);
                break;
            case "虚拟号":
                setQueryUiMode(Enums.RecordQueryUiMode.VIRTUAL);
                break;
            case "运单号":
                setQueryUiMode(Enums.RecordQueryUiMode.WAYBILL_NO);
                break;
        }
    }

    // endregion 点击事件

    // region 其他

    public final void setQueryUiMode(Enums.RecordQueryUiMode queryUiMode) {
        this.queryUiMode = queryUiMode;
        SendUtils.setRecordQueryHint(this, this.queryUiMode, binding.editText);
    }

    /** 搜索文本提交 */
    public static void handleSearchCommit(SearchMobileActivity activity, String s, boolean delete) {
        activity.onSearchTextCommitted(s, delete);
    }

    /**
     * Searches again only when delete is true and at least 3 characters remain. Other commits do
     * nothing here.
     */
    private void onSearchTextCommitted(String text, boolean delete) {
        if (delete && text.length() >= 3) {
            searchRecords(false);
        }
    }

    // endregion 其他
}
