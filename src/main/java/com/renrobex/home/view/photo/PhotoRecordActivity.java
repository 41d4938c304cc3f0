/*
 * Shows a date-grouped list of photo, pickup or meal records, with a filter bar, a filter tree
 * popup, a search box with three query types, scanners and an image pager. Every load goes through
 * loadRecords, which builds its request from buildQueryParams: the current filter result, a fixed
 * query_source for pickup and meal records, and the trimmed search text under a key chosen by
 * queryType. The view model publishes results through observers, and onDataLoaded replaces the
 * adapter list, resets an open pager and clears the sticky header cache. Filter groups are shared
 * by reference between filterEntity and the quick-bar entries in filterEntities, so a selection
 * made in one place shows in the other. The adapter, filter objects and recordType are all set up
 * in the init methods before anything reads them.
 */
package com.renrobex.home.view.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.popup.SelectFuncListPopupWindow;
import com.renrobex.base.request.entity.photo.PhotoRecordEntity;
import com.renrobex.base.request.query.FilterEntityHelper;
import com.renrobex.base.utils.ImageViewerUtils;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.base.widget.PhotoGridLayout;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityPhotoRecordBinding;
import com.renrobex.home.dialog.PhotoReminderDialog;
import com.renrobex.home.utils.SendUtils;
import com.renrobex.home.viewmodel.photo.PhotoRecordViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.common.bean.ImageData;
import com.pelvaren.common.filter.OnFilterSelectListener;
import com.pelvaren.common.filter.business.FilterEntity;
import com.pelvaren.common.filter.popup.FilterTreePopupWindow;
import com.pelvaren.common.filter.utils.FilterUtils;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.custom.recyclerview.multitype.MultiTypeWrap;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.utils.DrawableUtils;
import com.pelvaren.custom.utils.TimeUtils;
import com.pelvaren.custom.widget.imageviewer.PagerViewHelper;
import com.pelvaren.custom.widget.imageviewer.model.PagerImageData;
import com.pelvaren.custom.widget.imageviewer.model.PagerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Screen state lives in public fields that the listeners, view model observers and activity
 * results all read and change.
 */
@Route(path = "/home/photo/record")
public class PhotoRecordActivity extends BaseActivity<ActivityPhotoRecordBinding, PhotoRecordViewModel> {

    /**
     * Decides the request key the search text is sent under and which scanner opens; it is changed
     * only through setQueryType, which also persists it.
     */
    public Enums.RecordQueryType queryType;
    /**
     * Read from the intent in initView, defaulting to PHOTO; it picks the title, which filter
     * groups are built and whether buildQueryParams forces a query_source.
     */
    public Enums.PhotoRecodeType recordType;
    /**
     * Used only by the pager's image click to load the image that was tapped.
     */
    public ImageDownloadManager imageDownloadManager;
    // 筛选
    public FilterEntity filterEntity;
    /**
     * Quick filter bar entries: first the time entry, then one express-company or
     * delivery-platform entry, then an optional account entry; each wraps a group object that is
     * also inside filterEntity.
     */
    public List<FilterEntity> filterEntities;
    /**
     * Created lazily on the first "more" click and then reused, so it keeps its state between
     * openings.
     */
    public FilterTreePopupWindow filterTreePopup;
    /**
     * Last applied filter result; applyFilterResult compares against it to decide whether to
     * reload, and buildQueryParams copies it into every request.
     */
    public Map<String, Object> queryParams = new HashMap<>();
    // 照片预览
    public Drawable placeholderDrawable;
    /**
     * Non-null only while the image pager is open; onPagerClosed sets it back to null and
     * refreshPager skips it when null.
     */
    public PagerViewHelper<PhotoRecordEntity.PhotoDto> pagerHelper;
    /**
     * Created in setupRecyclerView; most of the screen reads its data list, so it must exist
     * before any data or activity result arrives.
     */
    public SimpleMultiTypeAdapter<PhotoRecordEntity.PhotoDto> adapter;
    /**
     * Kept so onDataLoaded can clear the header cache after the list is replaced.
     */
    public PowerfulStickyDecoration stickyDecoration;
    /**
     * Built with compareByDate so it can tell where a row sits within its date group;
     * bindPhotoItem asks it whether a row is the last of its group.
     */
    public MultiTypeWrap<PhotoRecordEntity.PhotoDto> multiTypeWrap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_record;
    }

    @Override
    public void initData() {
        super.initData();
        // Pull-to-refresh reloads from the first page, while load-more asks the view model to
        // append the next page.
        binding.srlList.setEnableRefresh(true);
        binding.srlList.setOnRefreshListener(this::onRefreshData);
        binding.srlList.setEnableLoadMore(true);
        binding.srlList.setOnLoadMoreListener(this::onLoadMore);

        // All four observers are registered before loadFilterOptions and loadRecords are called
        // further down in this method.
        getViewModel().getPhotos().observe(this, this::onDataLoaded);
        getViewModel().getCount().observe(this, this::updateTotalCount);
        getViewModel().getOpType().observe(this, this::onOpTypeChanged);
        getViewModel().getRefreshStyle().observe(this, this::applyRefreshStyle);

        // Builds the default filter first so queryParams already holds the one-month time range
        // when the first page is requested.
        initDefaultFilter();
        // At this point the bar holds only the time entry; buildFilterGroups adds the other
        // entries once options arrive.
        binding.ovFilter.setFilterData(filterEntities);
        // When the view model publishes filter options, the remaining groups are appended to both
        // filterEntity and the quick bar.
        getViewModel().getFilterOptions().observe(this, this::buildFilterGroups);
        getViewModel().loadFilterOptions();

        // First page load, using the default filter and whatever search text is present.
        loadRecords(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each click stream keeps only the first tap in any 800 ms window, so quick repeated taps
        // do not open a screen or dialog twice.
        RxView.clicks(binding.includeToolbar.backView).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onBackClick);
        RxView.clicks(binding.includeToolbar.ivHelp).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::showReminderDialog);
        // There are two selection paths: the popup returns its own result map, while a quick-bar
        // selection reads the combined result from filterEntity, whose groups the bar shares.
        binding.ovFilter.setOnFilterSelectListener(new OnFilterSelectListener() {
            @Override
            public void onMoreFilterClick() {
                // The popup is built once and kept in the field, so later openings reuse the same
                // instance.
                if (filterTreePopup == null) {
                    filterTreePopup = new FilterTreePopupWindow(PhotoRecordActivity.this, 1);
                }
                filterTreePopup.show(filterEntity, new OnFilterSelectListener() {
                    @Override
                    public void onFilterSelected(@NonNull Map<String, Object> queryParams, @NonNull List<FilterEntity.FilterItemData> queryItems) {
                        // The bar entries wrap the same group objects the popup changed, so
                        // refreshing them makes the bar show the popup's choices.
                        binding.ovFilter.refreshState();
                        applyFilterResult(queryParams);
                    }
                });
            }

            @Override
            public void onFilterSelected(@NonNull Map<String, Object> queryParams, @NonNull List<FilterEntity.FilterItemData> queryItems) {
                // The map passed here is ignored; filterEntity.getFilterResult() is used so that
                // groups not shown in the bar still count in the query.
                applyFilterResult(filterEntity.getFilterResult());
            }
        });
        RxView.clicks(binding.llSearchType).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::showQueryTypePopup);
        // Only commits where resetPage is true and the keyword has at least three characters
        // trigger a reload; see onSearchTextCommitted.
        binding.etContent.setOnEditListener((keyword, resetPage) -> onSearchTextCommitted(keyword, resetPage));
        RxView.clicks(binding.ivScan).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onScanClick);
        RxView.clicks(binding.tvSubmit).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onRetryClick);
    }

    @Override
    public void initView() {
        super.initView();

        // If the intent carries no record type, the screen behaves as a plain photo record list.
        recordType = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_PHOTO_RECORD_TYPE", Enums.PhotoRecodeType.class, Enums.PhotoRecodeType.PHOTO);
        // The tips line is shown for pickup and meal records only; a PHOTO list hides it.
        switch (recordType) {
            case PHOTO:
                binding.includeToolbar.titleView.setText("拍照记录");
                binding.tvTips.setVisibility(View.GONE);
                break;
            case PICKUP:
                binding.includeToolbar.titleView.setText("取件记录");
                binding.tvTips.setVisibility(View.VISIBLE);
                break;
            case PICK_MEAL:
                binding.includeToolbar.titleView.setText("取餐记录");
                binding.tvTips.setVisibility(View.VISIBLE);
                break;
            default:
        }
        binding.includeToolbar.ivHelp.setVisibility(View.VISIBLE);
        binding.includeToolbar.ivHelp.setImageResource(R.drawable.icon_question_white);

        // Restores the last saved query type; setQueryType then saves it again and sets the label
        // and hint to match.
        setQueryType(StorageUtils.getRecordQueryType(Enums.RecordQueryUiMode.MOBILE.getValue()));
        // The adapter has to exist before the view model observers deliver data and before
        // onActivityResult writes into it.
        setupRecyclerView(binding.recyclerView, true);

        placeholderDrawable = DrawableUtils.createRoundDrawable(CompatUtils.getColor(this, R.color.gray_BFBFBF), getResources().getDimension(R.dimen.m_dp_4));
        imageDownloadManager = new ImageDownloadManager(this, "xnhzs");

        // Posting the reminder check queues it on the view's message queue, so it runs only after
        // initView has returned.
        binding.tvSubmit.post(this::showStorageReminder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled scan, is ignored.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            // Same request code that onScanClick passes when it opens the phone-number scanner.
            case 1296:
                if (data != null) {
                    final String scanMobile = data.getStringExtra("INTENT_KEY_SCAN_MOBILE");
                    runOnUiThread(() -> applyScannedMobile(scanMobile));
                }
                break;
            // Returned by the preview opened in openPreview, carrying the row index and the item,
            // which may have been changed there. The row is replaced in place only if the index is
            // still valid. For example, if the list was reloaded down to 3 rows and index 5 comes
            // back, nothing changes.
            case 352:
                if (data != null) {
                    final int position = data.getIntExtra("INTENT_KEY_SELECTED_INDEX", -1);
                    PhotoRecordEntity.PhotoDto photoDto = CompatUtils.getSerializableExtra(data, "INTENT_KEY_PHOTO_RECORD_DATA", PhotoRecordEntity.PhotoDto.class, null);
                    if (position >= 0 && photoDto != null && position < adapter.getItemCount()) {
                        adapter.setItemAt(position, photoDto);
                    }
                }
                break;
            // Same request code that onScanClick passes when it opens the waybill scanner.
            case 1280:
                if (data != null) {
                    final String waybillNo = data.getStringExtra("INTENT_KEY_BARCODE");
                    runOnUiThread(() -> applyScannedWaybill(waybillNo));
                }
                break;
        }
    }

    /**
     * Precondition: recordType must already be set from the intent. While it is still null, the
     * image-source group is left out.
     */
    public final void initDefaultFilter() {
        filterEntity = new FilterEntity();
        if (Enums.PhotoRecodeType.PHOTO == recordType) {
            FilterEntity.FilterGroupData imageFilterGroup = FilterEntityHelper.buildImageSourceGroup();
            filterEntity.addGroupData(imageFilterGroup);
        }
        FilterEntity.FilterGroupData timeFilterGroup = FilterEntityHelper.buildTimeGroup();
        for (FilterEntity.FilterItemData item : timeFilterGroup.getItemList()) {
            // Only the item titled 一个月内 becomes the default; every other time item is deselected,
            // so if no title matches, no time range is selected.
            if ("一个月内".equals(item.getTitle())) {
                item.setItemDefault(true, true, timeFilterGroup);
            } else {
                item.setSelected(false);
            }
        }
        filterEntity.addGroupData(timeFilterGroup);
        // Seeds queryParams, so both the first load and the first comparison in applyFilterResult
        // start from the default selection.
        queryParams = filterEntity.getFilterResult();

        filterEntities = new ArrayList<>();
        // The quick-bar time entry is built with a null title and wraps the same group object that
        // filterEntity holds.
        FilterEntity timeFilterEntity = new FilterEntity(null);
        timeFilterEntity.addGroupData(timeFilterGroup);
        filterEntities.add(timeFilterEntity);
    }

    /**
     * Builds groups from the option lists stored under the keys user, express, shoot_pickup_tag
     * and delivery_brand. Express and tag groups are built for every type except PICK_MEAL, and
     * the brand group for every type except PICKUP. One quick-bar entry is then added based on the
     * record type and the user role.
     */
    private void buildFilterGroups(Map filterItems) {
        FilterEntity.FilterGroupData userFilterGroup = FilterEntityHelper.buildUserGroup(
                (List) filterItems.get("user"), Enums.FilterPageType.PHOTO);
        // A null user group is skipped both here and when the account entry is added further down.
        if (userFilterGroup != null) {
            filterEntity.addGroupData(userFilterGroup);
        }

        FilterEntity.FilterGroupData deliveryFilterGroup = null;
        FilterEntity.FilterGroupData deliveryBrandFilterGroup = null;
        FilterEntity.FilterGroupData shootPickupTagFilterGroup = null;
        if (recordType != Enums.PhotoRecodeType.PICK_MEAL) {
            deliveryFilterGroup = FilterEntityHelper.buildExpressGroup((List) filterItems.get("express"));
            filterEntity.addGroupData(deliveryFilterGroup);

            shootPickupTagFilterGroup = FilterEntityHelper.buildPickupTagGroup((List) filterItems.get("shoot_pickup_tag"));
            filterEntity.addGroupData(shootPickupTagFilterGroup);
        }
        if (recordType != Enums.PhotoRecodeType.PICKUP) {
            deliveryBrandFilterGroup = FilterEntityHelper.buildDeliveryBrandGroup((List) filterItems.get("delivery_brand"));
            filterEntity.addGroupData(deliveryBrandFilterGroup);
        }

        // The user role matters only for PHOTO records, where it picks the delivery-platform entry
        // instead of the express-company entry.
        boolean isWMYUser = Enums.UserRoleType.WMY == StorageUtils.getUserRoleType();
        // Each branch wraps a group that the code above built for the same type, for example the
        // express group for PICKUP.
        if (recordType == Enums.PhotoRecodeType.PICKUP) {
            FilterEntity deliveryEntity = new FilterEntity("快递公司");
            deliveryEntity.addGroupData(deliveryFilterGroup);
            filterEntities.add(deliveryEntity);
        } else if (recordType == Enums.PhotoRecodeType.PHOTO) {
            if (isWMYUser) {
                FilterEntity deliveryBrandEntity = new FilterEntity("外卖平台");
                deliveryBrandEntity.addGroupData(deliveryBrandFilterGroup);
                filterEntities.add(deliveryBrandEntity);
            } else {
                FilterEntity deliveryEntity = new FilterEntity("快递公司");
                deliveryEntity.addGroupData(deliveryFilterGroup);
                filterEntities.add(deliveryEntity);
            }
        } else if (recordType == Enums.PhotoRecodeType.PICK_MEAL) {
            FilterEntity deliveryBrandEntity = new FilterEntity("外卖平台");
            deliveryBrandEntity.addGroupData(deliveryBrandFilterGroup);
            filterEntities.add(deliveryBrandEntity);
        }
        if (userFilterGroup != null) {
            FilterEntity userFilterEntity = new FilterEntity("账号");
            userFilterEntity.addGroupData(userFilterGroup);
            filterEntities.add(userFilterEntity);
        }
        // Pushes the grown entry list to the bar, which until now held only the time entry.
        binding.ovFilter.updateFilterData(filterEntities, true);
    }

    /**
     * append=false starts again from the first page; the parameters are rebuilt on every call from
     * the filter, the record type and the search text.
     */
    public void loadRecords(boolean append) {
        getViewModel().loadPhotos(buildQueryParams(), append);
    }

    /**
     * 打开扫码页面
     */
    private void onScanClick(Object o) throws Exception {
        // MOBILE and VIRTUAL both open the phone scanner; its result comes back through
        // onActivityResult and applyScannedMobile picks the matching type again.
        switch (queryType) {
            case MOBILE:
            case VIRTUAL:
                XbdRouter.build("/home/common/scanMobile")
                        .navigationForResult(this, 1296);
                break;
            case WAYBILL_NO:
                XbdBundle bundle = new XbdBundle()
                        .putInt("INTENT_KEY_SCAN_MODE", 2);
                XbdRouter.build("/home/common/scan")
                        .with(bundle)
                        .navigationForResult(this, 1280);
                break;
        }
    }

    /**
     * Retry reloads the first page with the current parameters.
     */
    private void onRetryClick(Object o) throws Exception {
        loadRecords(false);
    }

    private void showQueryTypePopup(Object o) throws Exception {
        // The list leaves out the current type, so the popup only offers switching to another
        // type.
        SelectFuncListPopupWindow popup = new SelectFuncListPopupWindow(this, buildQueryTypeOptions());
        popup.setOnItemSelectListener((title, index) -> onQueryTypeSelected(title, index));
        popup.show(null, binding.llSearchType);
    }

    private void onQueryTypeSelected(String title, int index) {
        // Matches by title text, so these strings must equal the ones built in
        // buildQueryTypeOptions; any other title is ignored. Switching type does not reload; the
        // new key takes effect on the next load.
        switch (title) {
            case "手机号":
                setQueryType(Enums.RecordQueryType.MOBILE);
                break;
            case "虚拟号":
                setQueryType(Enums.RecordQueryType.VIRTUAL);
                break;
            case "运单号":
                setQueryType(Enums.RecordQueryType.WAYBILL_NO);
                break;
        }
    }

    /**
     * For example, with WAYBILL_NO current the result is [手机号, 虚拟号], in that order.
     */
    public final List<String> buildQueryTypeOptions() {
        List<String> result = new ArrayList<>();
        if (Enums.RecordQueryType.MOBILE != queryType) {
            result.add("手机号");
        }
        if (Enums.RecordQueryType.WAYBILL_NO != queryType) {
            result.add("运单号");
        }
        if (Enums.RecordQueryType.VIRTUAL != queryType) {
            result.add("虚拟号");
        }
        return result;
    }

    /**
     * Sets the field, the type label and the search hint, then persists the choice. The hint mode
     * starts at MOBILE and is changed only for WAYBILL_NO and VIRTUAL.
     */
    public final void setQueryType(Enums.RecordQueryType queryType) {
        this.queryType = queryType;
        String typeText = null;
        Enums.RecordQueryUiMode uiMode = Enums.RecordQueryUiMode.MOBILE;
        switch (queryType) {
            case MOBILE:
                typeText = "手机号";
                break;
            case WAYBILL_NO:
                typeText = "运单号";
                uiMode = Enums.RecordQueryUiMode.WAYBILL_NO;
                break;
            case VIRTUAL:
                typeText = "虚拟号";
                uiMode = Enums.RecordQueryUiMode.VIRTUAL;
                break;
        }
        binding.tvSearchType.setText(typeText);
        // 设置搜索框hint
        SendUtils.setSearchHint(this, uiMode, binding.etContent);
        // Saved so that the next time the screen opens, initView restores the same type.
        StorageUtils.saveRecordQueryType(queryType);
    }

    /**
     * 查询条件变化时，重新查询
     */
    public void applyFilterResult(Map<String, Object> filterResult) {
        // A null result leaves the filter and the list untouched.
        if (filterResult == null) {
            return;
        }
        // Time filters are converted before the comparison, so queryParams always holds the
        // converted form and like is compared with like.
        Map<String, Object> parsedResult = FilterEntityHelper.convertTimeFilters(filterResult);
        // The change check has to run before queryParams is overwritten on the next line.
        boolean filterChanged = FilterUtils.isChanged(queryParams, parsedResult);
        queryParams = parsedResult;
        // 查询来源显示
        if (Enums.PhotoRecodeType.PHOTO == recordType && parsedResult.containsKey("query_source")) {
            // For PHOTO lists the source label shows the selected image source: a value of 0 shows
            // 全部, and any other value shows the name of the matching ImageSource.
            Object querySourceValue = parsedResult.get("query_source");
            if (querySourceValue != null) {
                binding.tvImageSource.setVisibility(View.VISIBLE);
                int sourceKey;
                sourceKey = (int) querySourceValue;

                String sourceTitle;
                if (sourceKey == 0) {
                    sourceTitle = "全部";
                } else {
                    Enums.ImageSource source = Enums.ImageSource.sourceOf(sourceKey);
                    sourceTitle = source.getName();
                }
                binding.tvImageSource.setText(sourceTitle);
            }
        } else if (8 != binding.tvImageSource.getGravity()) {
            binding.tvImageSource.setText(null);
            binding.tvImageSource.setVisibility(View.GONE);
        }
        // Choosing the same options again does not trigger a reload.
        if (filterChanged) {
            loadRecords(false);
        }
    }

    public void setupRecyclerView(@NonNull RecyclerView recyclerView, boolean useDecoration) {
        // The comparator lets multiTypeWrap see where each date group starts and ends.
        multiTypeWrap = new MultiTypeWrap<>(PhotoRecordActivity::compareByDate);

        SimpleItemViewBinder<PhotoRecordEntity.PhotoDto> itemViewBinder = new SimpleItemViewBinder<>(R.layout.item_photo_record_list,
                (helper, item, position) -> bindPhotoItem(helper, item, position));
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(PhotoRecordEntity.PhotoDto.class, itemViewBinder);
        recyclerView.setAdapter(adapter);
        // With no item animator, in-place updates such as setItemAt redraw immediately, without
        // animation.
        recyclerView.setItemAnimator(null);
        if (useDecoration) {
            addStickyDecoration(recyclerView);
        }
    }

    /**
     * Compares the date strings in lexical order; rows with equal date strings are treated as the
     * same group.
     */
    public static int compareByDate(final PhotoRecordEntity.PhotoDto lhs, final PhotoRecordEntity.PhotoDto rhs) {
        return lhs.getDate().compareTo(rhs.getDate());
    }

    /**
     * Adjacent rows with the same date string share one sticky header. The header shows the date
     * followed by the day count, for example a day count of 12 gives "：共12条" after the date.
     */
    public final void addStickyDecoration(@NonNull RecyclerView recyclerView) {
        PowerGroupListener listener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // Positions past the end of the data get no group name and no header view.
                if (position < adapter.getItemCount()) {
                    return adapter.getDataList().get(position).getDate();
                }
                return null;
            }

            @SuppressLint("DefaultLocale")
            @Override
            public View getGroupView(int position) {
                if (position < adapter.getItemCount()) {
                    //获取自定定义的组View
                    View view = getLayoutInflater().inflate(R.layout.sticky_header_send_record, null, false);
                    TextView tvDateTime = view.findViewById(R.id.tv_date_time);
                    PhotoRecordEntity.PhotoDto item = adapter.getDataList().get(position);
                    tvDateTime.setText(String.format("%s：共%d条", item.getDate(), item.getDayRecordNum()));
                    return view;
                } else {
                    return null;
                }
            }
        };
        stickyDecoration = PowerfulStickyDecoration.Builder.init(listener)
                .setGroupBackground(0)
                .setGroupHeight((int) getResources().getDimension(R.dimen.m_dp_50))//设置分组头部高度
                .setCacheEnable(false)
                .build();
        recyclerView.addItemDecoration(stickyDecoration);
    }

    /**
     * Every section sets its visibility both ways, because row views are recycled and would
     * otherwise keep the previous item's state.
     */
    private void bindPhotoItem(ViewHolderHelper helper, PhotoRecordEntity.PhotoDto item, int position) {
        // The divider is hidden on the last row of each date group.
        MultiTypeWrap.ItemViewType viewType = multiTypeWrap.getItemViewType(position, adapter.getDataList());
        helper.setVisibility(R.id.view_line, viewType.isFoot() ? View.GONE : View.VISIBLE);

        // 平台，快递
        if (TextUtils.isEmpty(item.getDeliveryBrand())) {
            helper.setVisibility(R.id.ll_platform, View.GONE);
        } else {
            helper.setVisibility(R.id.ll_platform, View.VISIBLE)
                    .setText(R.id.tv_platform, item.getDeliveryBrand());
        }
        // 运单号
        if (TextUtils.isEmpty(item.getWaybillNo())) {
            helper.setVisibility(R.id.ll_waybill_no, View.GONE);
        } else {
            helper.setVisibility(R.id.ll_waybill_no, View.VISIBLE)
                    .setText(R.id.tv_waybill_no, String.format("%s %s", item.getExpressName(), item.getWaybillNo()));
        }
        // 手机号
        if (TextUtils.isEmpty(item.getPhoneNo())) {
            helper.setVisibility(R.id.ll_mobile, View.GONE);
            helper.setVisibility(R.id.iv_call_mobile, View.GONE);
        } else {
            helper.setVisibility(R.id.ll_mobile, View.VISIBLE)
                    .setText(R.id.tv_mobile_title, item.getMobileDesc())
                    .setText(R.id.tv_mobile, item.getPhoneNo());
            // The call icon appears only for numbers that pass the strict-mobile or
            // mobile-with-suffix check; onItemChildClick checks again before dialling.
            if (RegexUtils.isStrictMobile(item.getPhoneNo()) || RegexUtils.isMobileWithSuffix(item.getPhoneNo())) {
                helper.setVisibility(R.id.iv_call_mobile, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.iv_call_mobile, View.GONE);
            }
        }
        if (TextUtils.isEmpty(item.getPhoneNo2())) {
            helper.setVisibility(R.id.ll_mobile2, View.GONE);
            helper.setVisibility(R.id.iv_call_mobile2, View.GONE);
        } else {
            helper.setVisibility(R.id.ll_mobile2, View.VISIBLE)
                    .setText(R.id.tv_mobile_title2, item.getMobile2Desc())
                    .setText(R.id.tv_mobile2, item.getPhoneNo2());
            if (RegexUtils.isStrictMobile(item.getPhoneNo2()) || RegexUtils.isMobileWithSuffix(item.getPhoneNo2())) {
                helper.setVisibility(R.id.iv_call_mobile2, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.iv_call_mobile2, View.GONE);
            }
        }
        // 时间
        if (item.getShootTime() > 0) {
            helper.setVisibility(R.id.ll_time, View.VISIBLE)
                    .setText(R.id.tv_time, TimeUtils.formatMillis(item.getShootTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            helper.setVisibility(R.id.ll_time, View.GONE);
        }
        // 标签
        if (TextUtils.isEmpty(item.getTag())) {
            helper.setVisibility(R.id.ll_tag, View.GONE);
        } else {
            helper.setVisibility(R.id.ll_tag, View.VISIBLE)
                    .setText(R.id.tv_tag, item.getTag());
        }
        // 操作人
        if (TextUtils.isEmpty(item.getShootUser())) {
            helper.setVisibility(R.id.ll_user, View.GONE);
        } else {
            helper.setVisibility(R.id.ll_user, View.VISIBLE)
                    .setText(R.id.tv_user, item.getShootUser());
        }

        PhotoGridLayout photoGridLayout = (PhotoGridLayout) helper.getView(R.id.gl_photo);
        // 照片
        if (item.getImageList() != null && !item.getImageList().isEmpty()) {
            helper.setVisibility(R.id.gl_photo, View.VISIBLE);
            photoGridLayout.setImages(this, ImageViewerUtils.toImageDataFromPictures(this, item.getImageList()), placeholderDrawable);
        } else {
            helper.setVisibility(R.id.gl_photo, View.GONE);
        }

        // Listeners are attached on every bind, so the lambdas capture this bind's position and
        // item.
        helper.addOnClickListener(R.id.cl_content);
        helper.addOnClickListener(R.id.gl_photo);
        helper.addOnClickListener(R.id.ll_photo_detail);
        helper.addOnClickListener(R.id.ll_copy);
        helper.addOnClickListener(R.id.iv_call_mobile);
        helper.addOnClickListener(R.id.iv_call_mobile2);
        helper.setOnItemChildClickListener((group, child, childPosition) -> onItemChildClick(position, item, group, child, childPosition));
        helper.addOnLongClickListener(R.id.tv_waybill_no);
        helper.addOnLongClickListener(R.id.tv_mobile);
        helper.addOnLongClickListener(R.id.tv_mobile2);
        helper.setOnItemChildLongClickListener((group, child, childPosition) -> onItemChildLongClick(item, group, child, childPosition));
    }

    /**
     * The index travels with the item so the result in onActivityResult can replace the same row.
     */
    public final void openPreview(int index, PhotoRecordEntity.PhotoDto item) {
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_PHOTO_RECORD_DATA", item)
                .putInt("INTENT_KEY_SELECTED_INDEX", index);
        XbdRouter.build("/home/photo/preview")
                .with(bundle)
                .navigationForResult(this, 352);
    }

    /**
     * Opens a pager over the adapter's current list, starting at index, where a negative index is
     * clamped to 0. When the pager closes, the list scrolls to the last item viewed.
     */
    public final void openImagePager(int index) {
        pagerHelper = new PagerViewHelper<>();
        pagerHelper.showPagerSimple(this, false, new PagerViewHelper.OnPagerEventListener<PhotoRecordEntity.PhotoDto>() {
            @Override
            public void onPagerClosed(int lastPosition) {
                // Cleared first, so refreshPager stops pushing data into the closed pager.
                pagerHelper = null;
                // For example, closing on item 7 of 10 scrolls the list so that item 7 is at the
                // top.
                if (lastPosition >= 0 && lastPosition < adapter.getItemCount()) {
                    binding.recyclerView.post(() -> scrollToPosition(lastPosition));
                }
            }

            @Override
            public void onImageClick(PagerItem pagerItem, @NonNull PagerImageData imageData) {
                imageDownloadManager.loadImage(new ImageData(imageData.getImagePath(), imageData.getImageOssUrl()), null, null);
            }

            @Override
            public List<PhotoRecordEntity.PhotoDto> getItems() {
                return adapter.getDataList();
            }

            @Override
            public void loadPageData(int page, int size, @NonNull PagerViewHelper.DataCallback<PhotoRecordEntity.PhotoDto> callback) {
                // Uses the same parameters as the list; while the pager is open, refreshPager
                // resets its data each time onDataLoaded runs.
                getViewModel().loadMoreIfNeeded(page, size, buildQueryParams());
            }

            @Override
            public int getInitialPosition() {
                return Math.max(index, 0);
            }

            private void scrollToPosition(int position) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    /**
     * Builds a fresh map each call. The filter result goes in first, then for PICKUP or PICK_MEAL
     * a fixed query_source replaces any filter value under that key, then the search text is
     * added. For example, with WAYBILL_NO and the text " ABC123 ", the map gains
     * search_waybill=ABC123.
     */
    public final Map<String, Object> buildQueryParams() {
        Map<String, Object> params = new HashMap<>();
        // 筛选条件
        if (queryParams != null) {
            params.putAll(queryParams);
        }
        // 业务类型
        if (Enums.PhotoRecodeType.PICKUP == recordType) {
            params.put("query_source", Enums.ImageSource.PHOTO_PICKUP.getValue());
        } else if (Enums.PhotoRecodeType.PICK_MEAL == recordType) {
            params.put("query_source", Enums.ImageSource.PHOTO_PICK_MEAL.getValue());
        }
        // 搜索内容
        String searchText = AppHelper.getTrimmedText(binding.etContent);
        if (!TextUtils.isEmpty(searchText)) {
            switch (queryType) {
                case MOBILE:
                    params.put("search_phone", searchText);
                    break;
                case WAYBILL_NO:
                    params.put("search_waybill", searchText);
                    break;
                case VIRTUAL:
                    params.put("search_virtual", searchText);
                    break;
            }
        }
        return params;
    }

    public final void copyWaybillNo(PhotoRecordEntity.PhotoDto item) {
        AppHelper.copyToClipboard(this, item.getWaybillNo(), "单号复制成功");
    }

    /**
     * Returns whether a copy happened; numbers that fail both format checks are not copied.
     */
    public final boolean copyMobile(PhotoRecordEntity.PhotoDto item, boolean isMobile2) {
        String mobile = item.getPhoneNo();
        if (isMobile2) {
            mobile = item.getPhoneNo2();
        }
        if (RegexUtils.isStrictMobile(mobile) || RegexUtils.isMobileWithSuffix(mobile)) {
            AppHelper.copyToClipboard(this, mobile, "号码复制成功");
            return true;
        } else {
            return false;
        }
    }

    private void onRefreshData(RefreshLayout layout) {
        loadRecords(false);
    }

    private void onLoadMore(RefreshLayout layout) {
        loadRecords(true);
    }

    private void applyRefreshStyle(Enums.RefreshLayoutStyle style) {
        AppHelper.setRefreshLayoutStyle(binding.srlList, style);
    }

    /**
     * The whole list is replaced each time, even after load-more, so the pager and the sticky
     * headers are brought up to date right after.
     */
    private void onDataLoaded(List<PhotoRecordEntity.PhotoDto> dataList) {
        adapter.replaceData(dataList);
        refreshPager();
        if (stickyDecoration != null) {
            stickyDecoration.clearCache();
        }
    }

    public final void refreshPager() {
        if (pagerHelper == null) {
            return;
        }
        pagerHelper.resetData(adapter.getDataList());
    }

    /**
     * A null count shows as 共0条.
     */
    private void updateTotalCount(Integer totalCount) {
        int total = totalCount != null ? totalCount : 0;
        binding.tvTotal.setText(String.format("共%s条", total + ""));
    }

    /**
     * Only the waybill branch reports the long click as handled; the mobile branches copy and then
     * fall through to false.
     */
    private boolean onItemChildLongClick(PhotoRecordEntity.PhotoDto item, ViewGroup parent, View child, int childPosition) {
        if (R.id.tv_waybill_no == child.getId()) {
            copyWaybillNo(item);
            return true;
        } else if (R.id.tv_mobile == child.getId()) {
            copyMobile(item, false);
        } else if (R.id.tv_mobile2 == child.getId()) {
            copyMobile(item, true);
        }
        return false;
    }

    /**
     * Content and the detail row open the preview, the grid opens the pager at this row, the copy
     * button copies the waybill, and each call icon dials only after the number passes the format
     * checks again.
     */
    private void onItemChildClick(int position, PhotoRecordEntity.PhotoDto item, ViewGroup parent, View child, int childPosition) {
        if (R.id.cl_content == child.getId() || R.id.ll_photo_detail == child.getId()) {
            openPreview(position, item);
        } else if (R.id.gl_photo == child.getId()) {
            openImagePager(position);
        } else if (R.id.ll_copy == child.getId()) {
            copyWaybillNo(item);
        } else if (R.id.iv_call_mobile == child.getId()) {
            String mobile = item.getPhoneNo();
            if (RegexUtils.isStrictMobile(mobile) || RegexUtils.isMobileWithSuffix(mobile)) {
                AppHelper.callPhone(PhotoRecordActivity.this, mobile);
            }
        } else if (R.id.iv_call_mobile2 == child.getId()) {
            String mobile = item.getPhoneNo2();
            if (RegexUtils.isStrictMobile(mobile) || RegexUtils.isMobileWithSuffix(mobile)) {
                AppHelper.callPhone(PhotoRecordActivity.this, mobile);
            }
        }
    }

    private void showStorageReminder() {
        // Returns at once once the stored flag is set; hideReminderForever, set as the close
        // listener, is what sets that flag.
        if (StorageUtils.isPhotoRecordDialog()) {
            return;
        }
        PhotoReminderDialog dialog = new PhotoReminderDialog(this);
        dialog.setCloseListener(PhotoRecordActivity::hideReminderForever);
    }

    private void showReminderDialog(Object o) throws Exception {
        // The help button builds the same dialog, but its close listener does nothing, so the
        // stored flag is left unchanged.
        PhotoReminderDialog dialog = new PhotoReminderDialog(this);
        dialog.setCloseListener(PhotoRecordActivity::doNothing);
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void onOpTypeChanged(Enums.OpType opType) {
        // After a delete, the first page is reloaded so the list and the counts match the server.
        if (Enums.OpType.DELETE == opType) {
            loadRecords(false);
        }
    }

    /**
     * A number that passes the strict check switches to MOBILE. Otherwise, text longer than 11
     * characters switches to VIRTUAL. For example, an 8-character string changes nothing. The type
     * is changed only when needed, then the text is set through the listenable setter.
     */
    private void applyScannedMobile(String scanMobile) {
        if (RegexUtils.isStrictMobile(scanMobile)) {
            if (Enums.RecordQueryType.MOBILE != queryType) {
                setQueryType(Enums.RecordQueryType.MOBILE);
            }
            binding.etContent.setTextListenable(scanMobile);
        } else if (!TextUtils.isEmpty(scanMobile) && scanMobile.length() > 11) {
            if (Enums.RecordQueryType.VIRTUAL != queryType) {
                setQueryType(Enums.RecordQueryType.VIRTUAL);
            }
            binding.etContent.setTextListenable(scanMobile);
        }
    }

    private void applyScannedWaybill(String waybillNo) {
        // Scanned values that fail isValidAccountId are dropped and the search box stays as it
        // was.
        if (RegexUtils.isValidAccountId(waybillNo)) {
            if (Enums.RecordQueryType.WAYBILL_NO != queryType) {
                setQueryType(Enums.RecordQueryType.WAYBILL_NO);
            }
            binding.etContent.setTextListenable(waybillNo);
        }
    }

    /**
     * Static, so it can be passed as a method reference to the dialog's close listener.
     */
    public static void hideReminderForever() {
        StorageUtils.setPhotoRecordDialog(true);
    }

    public static void doNothing() {
    }

    /**
     * Reloads only when resetPage is true and the keyword has at least three characters. For
     * example, "13" is ignored and "138" loads. An empty keyword also does not reload.
     */
    public void onSearchTextCommitted(String keyword, boolean resetPage) {
        if (!resetPage || keyword.length() < 3) {
            return;
        }
        loadRecords(false);
    }
}
