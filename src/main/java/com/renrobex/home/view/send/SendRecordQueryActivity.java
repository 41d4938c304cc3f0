/*
 * Searches send records by a keyword read as a phone number, waybill number, pickup code or
 * virtual number, within a one-month or six-month date range. restoreSavedFilters brings back the
 * stored date range and query type, and the radio group and tab listeners store any new choice.
 * loadRecords turns the keyword, type and date into request parameters for the view model, and the
 * view model's LiveData feeds showRecords. Checked records can be passed to the re-notify screen
 * through the base class's result launcher.
 */
package com.renrobex.home.view.send;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.entity.TabEntity;
import com.renrobex.base.request.entity.send.SendRecordEntity;
import com.renrobex.base.utils.ImageViewerUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.callhelper.SendRecordEditListener;
import com.renrobex.callhelper.SendRecordTabListener;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivitySendRecordQueryBinding;
import com.renrobex.home.utils.SendUtils;
import com.renrobex.home.viewmodel.send.SendRecordQueryViewModel;
import com.pelvaren.architecture.utils.ArouterUtils;
import com.pelvaren.common.filter.business.FilterEntity;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.widget.ViewBinder;
import com.pelvaren.tablayout.entity.CustomTabEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 发送记录查询
 */
@Route(path = "/home/sendRecord/query")
public class SendRecordQueryActivity
        extends BaseSendRecordActivity<ActivitySendRecordQueryBinding, SendRecordQueryViewModel> {

    /**
     * Set by restoreSavedFilters and onDateTypeChecked, and sent as date_type only when it is one
     * of the two known ranges.
     */
    public Enums.FilterDateType dateFilterType;
    /**
     * Picks which search_* key the keyword is sent under in loadRecords; a null value makes
     * loadRecords clear the list instead of querying.
     */
    public Enums.RecordQueryType queryType;
    public ViewBinder viewBinder;
    public FilterEntity.FilterGroupData filterGroupData;

    /**
     * The tab order here (phone, waybill, pickup code, virtual) must match the position checks in
     * onQueryTabSelected and the setCurrentTab indexes in restoreSavedFilters.
     */
    public final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();

        binding.refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh reloads from the start (force false), while load-more is the only caller
        // in this file that passes force true.
        binding.refreshLayout.setOnRefreshListener(layout -> onRefreshLoad(layout));
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        getViewModel().getRecords().observe(this, lst -> showRecords(lst));
        getViewModel().getOpType().observe(this, op -> onOpTypeChanged(op));
        getViewModel().getRefreshStyle().observe(this, style -> applyRefreshStyle(style));

        // Runs after the observers are registered, so the radio clicks and tab changes it triggers
        // reach a view model that is already being watched.
        restoreSavedFilters();
    }

    @Override
    public void initListener() {
        super.initListener();

        RxView.clicks(binding.toolbar.backView).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> onBackClick(o));

        RxRadioGroup.checkedChanges(binding.radioGroup).as(bindLifecycle())
                .subscribe(this::onDateTypeChecked);

        binding.searchInput.setOnEditListener(new SendRecordEditListener(this));

        RxView.clicks(binding.firstText).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> onSearchClick(o));

        // deselectAllButton goes to onSelectAllClick, which calls setAllChecked(false), and
        // selectAllButton goes to onClearAllClick, which calls setAllChecked(true).
        RxView.clicks(binding.bottomTotal.deselectAllButton).as(bindLifecycleToDestroy())
                .subscribe(o -> onSelectAllClick(o));

        RxView.clicks(binding.bottomTotal.selectAllButton).as(bindLifecycleToDestroy())
                .subscribe(o -> onClearAllClick(o));

        RxView.clicks(binding.bottomTotal.reSendButton).as(bindLifecycleToDestroy())
                .subscribe(this::onReSendClick);
    }

    @Override
    public void initView() {
        super.initView();

        binding.toolbar.titleView.setText("查件");
        // Starts with the virtual-number hint; restoreSavedFilters then replaces it with the hint
        // for the stored query type.
        SendUtils.setRecordQueryHint(this, Enums.RecordQueryUiMode.VIRTUAL, binding.searchInput);
        setupRecyclerView(binding.list, true);

        binding.bottomTotal.reSendButton.setText("重新发送");
        viewBinder = new ViewBinder(binding.bottomTotal.viewBinderContainer);
        refreshSelectState();

        tabEntities.add(new TabEntity("手机号"));
        tabEntities.add(new TabEntity("运单号"));
        tabEntities.add(new TabEntity("取件码"));
        tabEntities.add(new TabEntity("虚拟号"));
        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new SendRecordTabListener(this));
    }

    public final void restoreSavedFilters() {
        // Falls back to six months when nothing is stored; a stored value other than the two known
        // ranges clicks neither radio.
        dateFilterType = StorageUtils.getFilterDateType(Enums.FilterDateType.WITHIN_MONTHS_6.getValue());
        if (Enums.FilterDateType.WITHIN_ONE_MONTH == dateFilterType) {
            // performClick checks the radio, so the checked-change handler stores the value again
            // and reloads if it is subscribed by then.
            binding.secondRadio.performClick();
        } else if (Enums.FilterDateType.WITHIN_MONTHS_6 == dateFilterType) {
            binding.firstRadio.performClick();
        }

        // Defaults to phone search; each case keeps the selected tab and the input hint matched to
        // the restored type.
        queryType = StorageUtils.getSendRecordQueryMode(Enums.RecordQueryType.MOBILE.getValue());
        switch (queryType) {
            case MOBILE:
                binding.tabLayout.setCurrentTab(0);
                SendUtils.setRecordQueryHint(this, Enums.RecordQueryUiMode.MOBILE, binding.searchInput);
                break;
            case WAYBILL_NO:
                binding.tabLayout.setCurrentTab(1);
                SendUtils.setRecordQueryHint(this, Enums.RecordQueryUiMode.WAYBILL_NO, binding.searchInput);
                break;
            case SEND_NO:
                binding.tabLayout.setCurrentTab(2);
                SendUtils.setRecordQueryHint(this, Enums.RecordQueryUiMode.SEND_NO, binding.searchInput);
                break;
            case VIRTUAL:
                binding.tabLayout.setCurrentTab(3);
                SendUtils.setRecordQueryHint(this, Enums.RecordQueryUiMode.VIRTUAL, binding.searchInput);
                break;
        }
    }

    private void showRecords(List<SendRecordEntity> list) {
        adapter.replaceData(list);
        refreshSelectState();

        // A null list counts as 0, which hides rootLayout and shows "共 0 条记录".
        int count = list != null ? list.size() : 0;
        binding.rootLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.secondText.setText(String.format("共 %s 条记录", count + ""));
        // The sticky header decoration caches per-position data, so it is cleared whenever the
        // list contents are replaced.
        if (stickyDecoration != null) {
            stickyDecoration.clearCache();
        }
    }

    private void onOpTypeChanged(Enums.OpType type) {
        // After a delete, only a reload from the first page brings the list back in line with the
        // server.
        if (Enums.OpType.DELETE == type) {
            loadRecords(false);
        }
    }

    private void applyRefreshStyle(Enums.RefreshLayoutStyle style) {
        AppHelper.setRefreshLayoutStyle(binding.refreshLayout, style);
    }

    /**
     * RxRadioGroup emits -1 when the group is cleared; findViewById(-1) then gives null and the
     * event is ignored. Any radio other than secondRadio counts as six months.
     */
    private void onDateTypeChecked(Integer checkedId) throws Exception {
        RadioButton radioButton = findViewById(checkedId);
        if (radioButton == null) {
            return;
        }
        if (binding.secondRadio == radioButton) {
            dateFilterType = Enums.FilterDateType.WITHIN_ONE_MONTH;
        } else {
            dateFilterType = Enums.FilterDateType.WITHIN_MONTHS_6;
        }
        StorageUtils.saveFilterDateType(dateFilterType);
        loadRecords(false);
    }

    private void onSearchEdit(String text, boolean done) {
        // && binds tighter than ||, so this reads: done and (pickup code with any text, or at
        // least 3 characters). For example, "12" with done loads for pickup code but not for
        // phone, the same rule loadRecords applies.
        if (done && (Enums.RecordQueryType.SEND_NO == queryType && !text.isEmpty() || text.length() >= 3)) {
            loadRecords(false);
        }
    }

    private void onQueryTabSelected(int position) {
        if (position == 0) {
            queryType = Enums.RecordQueryType.MOBILE;
            SendUtils.setRecordQueryHint(this, Enums.RecordQueryUiMode.MOBILE, binding.searchInput);
            StorageUtils.saveSendRecordQueryMode(queryType);
        } else if (position == 1) {
            queryType = Enums.RecordQueryType.WAYBILL_NO;
            SendUtils.setRecordQueryHint(this, Enums.RecordQueryUiMode.WAYBILL_NO, binding.searchInput);
            StorageUtils.saveSendRecordQueryMode(queryType);
        } else if (position == 2) {
            queryType = Enums.RecordQueryType.SEND_NO;
            SendUtils.setRecordQueryHint(this, Enums.RecordQueryUiMode.SEND_NO, binding.searchInput);
            StorageUtils.saveSendRecordQueryMode(queryType);
        } else if (position == 3) {
            queryType = Enums.RecordQueryType.VIRTUAL;
            SendUtils.setRecordQueryHint(this, Enums.RecordQueryUiMode.VIRTUAL, binding.searchInput);
            StorageUtils.saveSendRecordQueryMode(queryType);
        }
        // The old keyword belongs to the previous query type, so it is cleared and the keyboard is
        // opened for new input.
        binding.searchInput.setText(null);
        CommonHelper.toggleKeyboard(binding.searchInput, true);
    }

    private void onRefreshLoad(RefreshLayout layout) {
        loadRecords(false);
    }

    private void onLoadMore(RefreshLayout layout) {
        loadRecords(true);
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void onSearchClick(Object o) throws Exception {
        loadRecords(false);
    }

    /**
     * deselectAllButton leads here and checks every record, or unchecks them all when all were
     * checked; selectAllButton unchecks them all.
     */
    private void onSelectAllClick(Object o) throws Exception {
        setAllChecked(false);
    }

    private void onClearAllClick(Object o) throws Exception {
        setAllChecked(true);
    }

    /**
     * Collects checked records in adapter order; with none checked it shows a toast and stops.
     */
    private void onReSendClick(Object o) throws Exception {
        ArrayList<SendRecordEntity> selectedRecords = new ArrayList<>();
        for (SendRecordEntity record : adapter.getDataList()) {
            if (record.isCheck()) {
                selectedRecords.add(record);
            }
        }
        if (selectedRecords.isEmpty()) {
            ToasterHelper.showBlackToast("请先选择需要发送的数据");
            return;
        }

        Intent intent = ArouterUtils.buildIntent(this, "/home/notify/reNotify");
        // buildIntent can give null when the route cannot be built, and then nothing is launched.
        if (null == intent) {
            return;
        }
        intent.putExtra("INTENT_KEY_SEND_DATA_LIST", selectedRecords);
        launch.launch(intent);
    }

    @Override
    public ViewBinder getBinder() {
        return viewBinder;
    }

    @Override
    public void showPhoto(SendRecordEntity entity, ImageDownloadManager imageDownloadManager) {
        ImageViewerUtils.showSendRecordImages(this, entity, imageDownloadManager, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_record_query;
    }

    /**
     * Trims the input first. An empty keyword, a null type, or fewer than 3 characters for any
     * type except pickup code clears the records instead of querying: "1380" searches by phone,
     * "13" clears.
     */
    public void loadRecords(boolean force) {
        String keyword = AppHelper.getTrimmedText(binding.searchInput);
        if (null == queryType ||
                TextUtils.isEmpty(keyword) ||
                (Enums.RecordQueryType.SEND_NO != queryType && keyword.length() < 3)) {
            getViewModel().clearRecords();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // Any other date value, such as null, leaves date_type out of the request entirely.
        if (Enums.FilterDateType.WITHIN_ONE_MONTH == dateFilterType ||
                Enums.FilterDateType.WITHIN_MONTHS_6 == dateFilterType) {
            params.put("date_type", dateFilterType.getValue());
        }
        switch (queryType) {
            case MOBILE:
                // 手机号
                params.put("search_phone", keyword);
                break;
            case WAYBILL_NO:
                // 运单号
                params.put("search_waybill", keyword);
                break;
            case SEND_NO:
                // 取件码
                params.put("search_pickup_code", keyword);
                break;
            case VIRTUAL:
                // 虚拟号
                params.put("search_virtual", keyword);
                break;
        }

        // force is passed through unchanged; within this file only load-more sends true.
        getViewModel().queryRecords(params, force);
    }

    // 供输入框监听回调
    public static void handleSearchEdit(SendRecordQueryActivity activity, String text, boolean done) {
        activity.onSearchEdit(text, done);
    }

    // 供标签选择监听回调
    public static void handleTabSelect(SendRecordQueryActivity activity, int position) {
        activity.onQueryTabSelected(position);
    }
}
