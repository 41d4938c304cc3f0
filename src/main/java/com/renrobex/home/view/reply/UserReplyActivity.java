/*
 * Shows user replies to SMS messages as a paged list, with rows grouped under sticky date headers
 * and a filter popup. initView builds the adapter, the header decoration and the image download
 * manager. initData wires pull-to-refresh and load-more to loadData and observes the view model's
 * replies, refresh style and user options. Every loadData call passes the current filterParams, so
 * refreshing and paging keep the chosen filter. Tapping a row opens the chat screen with the reply
 * id and phone number.
 */
package com.renrobex.home.view.reply;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.reply.UserReplyEntity;
import com.renrobex.base.request.query.FilterEntityHelper;
import com.renrobex.base.utils.ImageViewerUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityUserReplyBinding;
import com.renrobex.home.viewmodel.reply.UserReplyViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/reply/main")
public class UserReplyActivity extends BaseActivity<ActivityUserReplyBinding, UserReplyViewModel> {
    public SimpleMultiTypeAdapter<UserReplyEntity> adapter;

    public PowerfulStickyDecoration stickyDecoration;

    public MultiTypeWrap<UserReplyEntity> multiTypeWrap;

    public ImageDownloadManager imageDownloadManager;

    public FilterTreePopupWindow filterPopup;

    public FilterEntity filterEntity;

    /**
     * Holds the filter now in force. It starts empty, so the first load is unfiltered, and
     * applyFilter replaces it as a whole.
     */
    public Map<String, Object> filterParams = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_reply;
    }

    @Override
    public void initData() {
        super.initData();

        binding.refreshLayout.setEnableRefresh(true);
        // Refresh reloads from the first page (false), while load-more passes true to fetch the
        // next page.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        getViewModel().getRefreshStyle().observe(this, this::applyRefreshStyle);
        getViewModel().getReplies().observe(this, this::refreshList);

        // filterEntity must exist before onFilterDataLoaded adds the user group to it, so
        // initFilter runs before the options are observed and requested.
        initFilter();
        getViewModel().getUserOptions().observe(this, this::onFilterDataLoaded);
        getViewModel().loadUserOptions();

        // The first load uses the first page and the still-empty filterParams.
        loadData(false);
    }

    @Override
    public void initListener() {
        super.initListener();

        // throttleFirst keeps the first tap and drops repeats within 800 ms, and bindLifecycle
        // ties the subscription to this screen's lifecycle.
        RxView.clicks(binding.titleBar.backView).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onBackClick);

        RxView.clicks(binding.titleBar.rightText).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onFilterClick);
    }

    @Override
    public void initView() {
        super.initView();

        binding.titleBar.titleView.setText("用户回复");
        binding.titleBar.rightText.setVisibility(View.VISIBLE);
        binding.titleBar.rightText.setBackground(CompatUtils.getDrawable(this, R.drawable.icon_filter_white));

        initAdapter();
        initStickyDecoration();

        imageDownloadManager = new ImageDownloadManager(this, "xnhzs");
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void applyRefreshStyle(Enums.RefreshLayoutStyle style) {
        AppHelper.setRefreshLayoutStyle(binding.refreshLayout, style);
    }

    public final void initAdapter() {
        // The comparator orders rows by their date strings, and bindItem's isFoot check is
        // computed from this wrap over the adapter's data list.
        multiTypeWrap = new MultiTypeWrap<>((item1, item2) -> item1.getDate().compareTo(item2.getDate()));
        // bindItem reads multiTypeWrap and adapter, so it needs initAdapter to have set both
        // first.
        SimpleItemViewBinder<UserReplyEntity> viewBinder = new SimpleItemViewBinder<>(R.layout.item_user_reply_list, this::bindItem);
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(UserReplyEntity.class, viewBinder);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void bindItem(ViewHolderHelper holder, UserReplyEntity item, int position) {
        MultiTypeWrap.ItemViewType itemViewType = multiTypeWrap.getItemViewType(position, adapter.getDataList());
        // A row that is the foot hides its bottom view, and every other row shows it.
        holder.setVisibility(R.id.v_bottom, itemViewType.isFoot() ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_position, item.getPlaceName());

        String customerText = String.format("操作人：%s", item.getSendUser());
        holder.setText(R.id.tv_user, customerText);

        holder.setText(R.id.tv_mobile, AppHelper.formatPhone(item.getPhoneNo()));

        // Read rows hide the counter, and unread rows show getUnreadReplyNum as text.
        if (item.isRead()) {
            holder.setVisibility(R.id.tv_num, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_num, View.VISIBLE).setText(R.id.tv_num, "" + item.getUnreadReplyNum());
        }

        holder.setText(R.id.tv_send_no, item.getPickupCode());

        // The express line shows only when the express name is non-empty, as the name, a
        // full-width colon and the waybill number.
        if (TextUtils.isEmpty(item.getExpressName())) {
            holder.setVisibility(R.id.tv_express, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_express, View.VISIBLE).setText(R.id.tv_express, String.format("%s：%s", item.getExpressName(), item.getWaybillNo()));
        }

        String contentText = String.format("短信内容：%s", item.getSmsContent());
        holder.setText(R.id.tv_sms_content, contentText);

        String replyText = String.format("用户回复：%s", item.getLastReplyContent());
        holder.setText(R.id.tv_reply_content, replyText);

        // The photo icon shows only when the image list is non-null and has at least one entry.
        if (item.getImageList() != null && !item.getImageList().isEmpty()) {
            holder.setVisibility(R.id.iv_photo, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iv_photo, View.GONE);
        }

        holder.addOnClickListener(R.id.ll_item);
        holder.addOnClickListener(R.id.iv_call);
        holder.addOnClickListener(R.id.iv_photo);
        // The handler captures this bind's item and position. A row tap on an unread item zeroes
        // its count and redraws only that row, so the badge clears without reloading the list.
        holder.setOnItemChildClickListener((clickHolder, data, childPosition) -> {
            if (R.id.ll_item == data.getId()) {
                if (!item.isRead()) {
                    item.setUnreadReplyNum(0);
                    adapter.notifyItemChanged(position);
                }

                // These two extras are the keys UserReplyChatActivity reads for the reply id and
                // the title phone number.
                XbdBundle bundle = new XbdBundle()
                        .putInt("INTENT_KEY_SELECTED_ID", item.getId())
                        .putString("INTENT_KEY_MOBILE", item.getPhoneNo());
                XbdRouter.build("/home/reply/chat").with(bundle).navigation(this);
            } else if (R.id.iv_call == data.getId()) {
                AppHelper.callPhone(this, item.getPhoneNo());
            } else if (R.id.iv_photo == data.getId()) {
                ImageViewerUtils.showReplyImages(this, item, imageDownloadManager, false);
            }
        });
    }

    /**
     * The new list replaces the old one in full. Clearing the decoration's cache drops any headers
     * tied to the old positions.
     */
    private void refreshList(List<UserReplyEntity> replies) {
        adapter.replaceData(replies);

        if (stickyDecoration != null) {
            stickyDecoration.clearCache();
        }
    }

    public final void initFilter() {
        filterEntity = new FilterEntity();
        FilterEntity.FilterGroupData timeGroupData = FilterEntityHelper.buildTimeGroup();
        filterEntity.addGroupData(timeGroupData);
    }

    private void onFilterDataLoaded(List options) {
        // buildUserGroup can return null, and the filter then offers only the time group.
        FilterEntity.FilterGroupData data = FilterEntityHelper.buildUserGroup(options, Enums.FilterPageType.REPLY);
        if (data != null) {
            filterEntity.addGroupData(data);
        }
    }

    private void onFilterClick(Object o) throws Exception {
        // The popup is built on the first tap and reused afterwards. Each show gets the same
        // filterEntity, including any user group that has been added since.
        if (filterPopup == null) {
            filterPopup = new FilterTreePopupWindow(this, 1);
        }

        filterPopup.show(filterEntity, new OnFilterSelectListener() {
            @Override
            public void onFilterSelected(@NonNull Map<String, Object> selectedMap, @NonNull List<FilterEntity.FilterItemData> selectedGroup) {
                applyFilter(selectedMap);
            }
        });
    }

    public void applyFilter(Map<String, Object> params) {
        // A null selection leaves both the filter and the list untouched.
        if (params == null) {
            return;
        }

        // The converted map replaces filterParams even when it equals the old one, but only a real
        // change triggers a reload from the first page.
        Map<String, Object> filters = FilterEntityHelper.convertTimeFilters(params);
        boolean isChanged = FilterUtils.isChanged(filterParams, filters);
        filterParams = filters;
        if (isChanged) {
            loadData(false);
        }
    }

    public final void initStickyDecoration() {
        stickyDecoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                if (position < adapter.getItemCount()) {
                    return adapter.getDataList().get(position).getDate();
                }

                return null;
            }

            @Override
            public View getGroupView(int position) {
                // A fresh header view is inflated on each call, because caching is turned off
                // below.
                if (position < adapter.getItemCount()) {
                    View view = getLayoutInflater().inflate(R.layout.sticky_header_send_record, null, false);
                    ((TextView) view.findViewById(R.id.tv_date_time)).setText(adapter.getDataList().get(position).getDate());
                    return view;
                }

                return null;
            }
        }).setGroupBackground(0).setCacheEnable(false).build();
        binding.recyclerView.addItemDecoration(stickyDecoration);
    }

    /**
     * canLoadMore false asks for the first page and true for the next page, always with the
     * current filterParams.
     */
    public void loadData(boolean canLoadMore) {
        getViewModel().loadReplies(filterParams, canLoadMore);
    }
}
