/*
 * Shows a paged list of send records for one send status, grouped under sticky headers by batch
 * id, and lets the user check records and open a resend screen with the checked ones. initView
 * reads the status argument and builds the adapter, header decoration and media helpers. initData
 * wires the refresh layout and observes the view model's record, operation and refresh-style
 * streams, and initListener binds the bottom bar clicks. Every load goes through loadData, which
 * sends the host intent's batch id, the status and the current filter map to the view model. The
 * checked flag lives on each entity, so list redraws and bottom bar updates must happen together.
 */
package com.renrobex.home.view.send;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseFragment;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.send.SendRecordEntity;
import com.renrobex.base.utils.ImageViewerUtils;
import com.renrobex.callhelper.MultiSelectHelper;
import com.renrobex.home.R;
import com.renrobex.home.databinding.FragmentSendRecordMobileBinding;
import com.renrobex.home.utils.SendUtils;
import com.renrobex.home.viewmodel.send.SendRecordMobileViewModel;
import com.pelvaren.architecture.utils.ArouterUtils;
import com.pelvaren.common.filter.utils.FilterUtils;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.manager.MediaPlayerManager;
import com.pelvaren.custom.recyclerview.multitype.MultiTypeWrap;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.ui.PlayerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机号发送记录
 */
public class SendRecordMobileFragment extends BaseFragment<FragmentSendRecordMobileBinding, SendRecordMobileViewModel> {

    /**
     * Bundle key under which newInstance stores the status as an int and initView reads it back.
     */
    public static final String ARG_SEND_STATUS_KEY = "ARGS_KEY_SEND_STATUS";
    public SimpleMultiTypeAdapter<SendRecordEntity> adapter;
    public PowerfulStickyDecoration stickyDecoration;
    /**
     * Stays null when the fragment has no arguments, and is passed unchanged into every query.
     */
    public Enums.SendStatus sendStatus;
    /**
     * Holds the current filter; setFilter replaces it as a whole rather than merging keys.
     */
    public Map<String, Object> filterMap = new HashMap<>();
    public ImageDownloadManager imageDownloadManager;
    public MediaPlayerManager mediaPlayerManager;
    public PlayerDialog playerDialog;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Compares neighbouring rows to tell whether a row starts or ends a batch, which bindItemView
     * uses to show the head and hide the divider.
     */
    public MultiTypeWrap<SendRecordEntity> multiTypeWrap;

    /**
     * The status is stored as its int value so it can go into a Bundle, and initView maps it back
     * with typeOf.
     */
    public static SendRecordMobileFragment newInstance(Enums.SendStatus sendStatus) {
        SendRecordMobileFragment fragment = new SendRecordMobileFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_SEND_STATUS_KEY, sendStatus.getValue());
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Check or UnCheck all
     */
    public final void updateCheckAllState(boolean allCheck) {
        // The flag returned by MultiSelectHelper, not the requested one, decides every bottom bar
        // widget below.
        boolean checked = MultiSelectHelper.setAllChecked(allCheck, adapter.getDataList());
        binding.includeBottomTotal.ivCheckAll.setSelected(checked);
        // When checked, the label uses the full item count, so a list of 12 rows shows 已选(12).
        binding.includeBottomTotal.tvCheckAll.setText(checked ? String.format("已选(%s)", "" + adapter.getItemCount()) : "全选");
        binding.includeBottomTotal.llCancel.setVisibility(checked ? View.VISIBLE : View.GONE);

        // A full refresh is needed because every row's check mark may have changed.
        adapter.notifyDataSetChanged();
        binding.includeBottomTotal.tvConfirm.setEnabled(checked);
    }

    public final void initAdapter() {
        // Rows whose batch ids compare equal are treated as one group.
        multiTypeWrap = new MultiTypeWrap<>(SendRecordMobileFragment::compareByBatchId);
        SimpleItemViewBinder<SendRecordEntity> itemViewBinder = new SimpleItemViewBinder<>(R.layout.item_send_record_mobile_list, this::bindItemView);

        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(SendRecordEntity.class, itemViewBinder);

        binding.recyclerView.setAdapter(adapter);
        // With no item animator, check toggles redraw their row without a change animation.
        binding.recyclerView.setItemAnimator(null);
        initStickyDecoration();
    }

    /**
     * Gives zero for equal batch ids, which marks the same group, and a sign that orders rows
     * ascending: 3 and 7 give -4.
     */
    public static int compareByBatchId(SendRecordEntity a, SendRecordEntity b) {
        return a.getBatchId() - b.getBatchId(); // ascend order
    }

    public final void initStickyDecoration() {
        // Group keys and header views are read from the adapter data at the given position, and
        // positions at or past the item count return null.
        stickyDecoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                //获取组名用于区分不同组
                if (position < adapter.getItemCount()) {
                    // The batch id as a string is the group key, so consecutive rows with the same
                    // id share one header.
                    return "" + adapter.getDataList().get(position).getBatchId();
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                //获取自定义的组View
                if (position < adapter.getItemCount()) {
                    // A new header view is inflated on each call, and caching is turned off below,
                    // so headers follow the data after replaceData.
                    View view = getLayoutInflater().inflate(R.layout.sticky_header_send_record, null, false);
                    TextView tvDate = view.findViewById(R.id.tv_date_time);
                    tvDate.setText(adapter.getDataList().get(position).getDate());

                    TextView tvTotal = view.findViewById(R.id.tv_total);
                    // Shows the record count reported for the batch, which can differ from the
                    // number of rows loaded so far.
                    tvTotal.setText(String.format("共 %s 条", adapter.getDataList().get(position).getBatchRecordNum()));

                    return view;
                } else {
                    return null;
                }
            }
        }).setGroupBackground(0).setCacheEnable(false).build();

        // The decoration is attached once, in initAdapter, and is reused for every later load.
        binding.recyclerView.addItemDecoration(stickyDecoration);
    }

    public void loadData(boolean loadMore) {
        // The batch id comes from the host activity's intent and is 0 when the fragment is
        // detached or the extra is absent.
        int batchId = getActivity() == null ? 0 : getActivity().getIntent().getIntExtra("INTENT_KEY_SEND_BATCH_ID", 0);
        // loadMore is true only from the load-more gesture; refresh, filter changes and deletes
        // all reload from the start.
        getViewModel().queryRecords(batchId, sendStatus, filterMap, loadMore);
    }

    public void setFilter(@NonNull Map<String, Object> newFilterMap, boolean load) {
        // The change check runs before the old map is replaced, and the new map is kept even when
        // load is false, so the next load uses it.
        boolean isChanged = FilterUtils.isChanged(filterMap, newFilterMap);
        this.filterMap = newFilterMap;
        if (isChanged && load) {
            loadData(false);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void onDataLoaded(List<SendRecordEntity> items) {
        // The whole list is replaced, so check marks come from the new entities and the bottom bar
        // is recounted.
        adapter.replaceData(items);
        updateBottomBar();
        if (null != stickyDecoration) {
            // Group boundaries may have moved, so any cached header state is dropped.
            stickyDecoration.clearCache();
        }
    }

    public final void updateBottomBar() {
        int checkCount = MultiSelectHelper.countChecked(adapter.getDataList());
        // The nonzero check keeps an empty list from showing the select-all icon as selected.
        boolean checkAll = checkCount == adapter.getItemCount() && checkCount != 0;

        binding.includeBottomTotal.ivCheckAll.setSelected(checkAll);
        // For example, 3 of 10 checked shows 已选(3) with the icon unselected, cancel visible and
        // confirm enabled.
        binding.includeBottomTotal.tvCheckAll.setText(checkCount > 0 ? String.format("已选(%s)", "" + checkCount) : "全选");
        binding.includeBottomTotal.llCancel.setVisibility(checkCount == 0 ? View.GONE : View.VISIBLE);
        binding.includeBottomTotal.tvConfirm.setEnabled(checkCount > 0);
    }


    private void onRefreshStyleChanged(Enums.RefreshLayoutStyle refreshLayoutStyle) {
        AppHelper.setRefreshLayoutStyle(binding.refreshLayout, refreshLayoutStyle);
    }


    private void bindItemView(ViewHolderHelper helper, SendRecordEntity data, final int position) {
        MultiTypeWrap.ItemViewType viewType = multiTypeWrap.getItemViewType(position, adapter.getDataList());
        // The head shows only on the first row of a batch, and the divider is hidden on its last
        // row.
        helper.setVisibility(R.id.rl_head, viewType.isHead() ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.view_line, viewType.isFoot() ? View.GONE : View.VISIBLE);

        helper.setSelected(R.id.ll_select, data.isCheck());
        helper.setText(R.id.tv_position, data.getPlaceName());
        helper.setText(R.id.tv_user, String.format("操作人：%s", data.getBatchUser()));
        helper.setText(R.id.tv_mobile, AppHelper.formatPhone(data.getPhoneNo()));
        // The call icon appears only for the NORMAL phone type.
        helper.setVisibility(R.id.iv_call, Enums.PhoneType.NORMAL == data.getPhoneType() ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_send_no, data.getPickupCode());
        if (TextUtils.isEmpty(data.getWaybillNo())) {
            helper.setVisibility(R.id.tv_waybill_no, View.GONE);
        } else {
            helper.setVisibility(R.id.tv_waybill_no, View.VISIBLE);
            helper.setText(R.id.tv_waybill_no, String.format("%s %s", data.getExpressName(), data.getWaybillNo()));
        }
        helper.setText(R.id.tv_content, data.getContent());
        TextView tvStatus = helper.getTextView(R.id.tv_status);
        SendUtils.bindSendStatus(data, tvStatus);

        if (null == data.getImageList() || data.getImageList().isEmpty()) {
            helper.setVisibility(R.id.iv_photo, View.GONE);
        } else {
            helper.setVisibility(R.id.iv_photo, View.VISIBLE);
        }
        helper.setVisibility(R.id.iv_speech, TextUtils.isEmpty(data.getCallRecordingUrl()) ? View.GONE : View.VISIBLE);

        // The call duration is shown in seconds only when positive: 45 gives 45秒.
        if (data.getCallBill() > 0) {
            helper.setVisibility(R.id.tv_bill, View.VISIBLE);
            helper.setText(R.id.tv_bill, String.format("%s秒", data.getCallBill()));
        } else {
            helper.setVisibility(R.id.tv_bill, View.GONE);
        }
        // enlarge the touch area of the small click targets
        CommonHelper.expandTouchArea(helper.getImageView(R.id.iv_call), 8);
        CommonHelper.expandTouchArea(helper.getImageView(R.id.iv_photo), 6);
        CommonHelper.expandTouchArea(helper.getLinearLayout(R.id.ll_speech), 6);

        helper.addOnClickListener(R.id.cl_content);
        helper.addOnClickListener(R.id.iv_call);
        helper.addOnClickListener(R.id.iv_photo);
        helper.addOnClickListener(R.id.ll_speech);

        // The listener captures this binding's entity and position, so handleItemClick acts on the
        // row as it was bound.
        helper.setOnItemChildClickListener((parent, view, parentPosition) ->
                handleItemClick(data, position, parent, view, parentPosition));
    }

    private void handleItemClick(SendRecordEntity data, final int position, ViewGroup parent, View view, int parentPosition) {
        if (R.id.cl_content == view.getId()) {
            // The flag on the entity is toggled in place, so only this row is redrawn and the bar
            // is recounted from all entities.
            data.setCheck(!data.isCheck());
            adapter.notifyItemChanged(position);
            updateBottomBar();
        } else if (R.id.iv_call == view.getId()) {
            AppHelper.callPhone(getContext(), data.getPhoneNo());
        } else if (R.id.iv_photo == view.getId()) {
            ImageViewerUtils.showSendRecordImagesInFragment(SendRecordMobileFragment.this, data, imageDownloadManager, false);
        } else if (R.id.ll_speech == view.getId()) {
            // The dialog created in initView plays the record's call recording URL.
            playerDialog.play(data.getCallRecordingUrl(), false);
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Observers are tied to the fragment's lifecycle and feed the list, delete handling and
        // refresh style.
        getViewModel().getRecords().observe(this, this::onDataLoaded);
        getViewModel().getOpType().observe(this, this::handleOpType);
        getViewModel().getRefreshStyle().observe(this, this::onRefreshStyleChanged);
    }

    private void handleOpType(Enums.OpType opType) {
        if (Enums.OpType.DELETE == opType) {
            // After a delete the list is reloaded from the first page.
            loadData(false);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each subscription lasts until the fragment is destroyed; the cancel button unchecks
        // every row.
        RxView.clicks(binding.includeBottomTotal.tvCancel)
                .as(bindLifecycleToDestroy())
                .subscribe(this::onSelectAllClick);

        // The check-all row checks every row and enables the confirm button.
        RxView.clicks(binding.includeBottomTotal.llCheckAll)
                .as(bindLifecycleToDestroy())
                .subscribe(this::onClearAllClick);

        RxView.clicks(binding.includeBottomTotal.tvConfirm)
                .as(bindLifecycleToDestroy())
                .subscribe(this::onResendClick);
    }

    private void onSelectAllClick(Object obj) throws Exception {
        updateCheckAllState(false);
    }

    private void onClearAllClick(Object obj) throws Exception {
        updateCheckAllState(true);
    }

    private void onResendClick(Object obj) throws Exception {
        ArrayList<SendRecordEntity> checkList = new ArrayList<>();
        // Checked records are collected in list order.
        for (SendRecordEntity item : adapter.getDataList()) {
            if (item.isCheck()) {
                checkList.add(item);
            }
        }
        // Nothing is launched when no row is checked; a toast asks the user to select first.
        if (checkList.isEmpty()) {
            ToasterHelper.showBlackToast("请先选择需要发送的数据");
            return;
        }

        // When the route cannot be resolved into an intent, the click does nothing.
        Intent it = ArouterUtils.buildIntent(getActivity(), "/home/notify/reNotify");
        if (null == it) return;
        it.putExtra("INTENT_KEY_SEND_DATA_LIST", checkList);
        activityResultLauncher.launch(it);
    }

    @Override
    public void initView() {
        super.initView();

        // 重新发送
        binding.includeBottomTotal.tvConfirm.setText("重新发送");

        // Without arguments, sendStatus stays null.
        if (getArguments() != null) {
            sendStatus = Enums.SendStatus.typeOf(getArguments().getInt(ARG_SEND_STATUS_KEY));
        }
        initAdapter();

        imageDownloadManager = new ImageDownloadManager(requireContext(), "xnhzs");
        mediaPlayerManager = new MediaPlayerManager(requireActivity().getApplicationContext(), this);
        playerDialog = new PlayerDialog(requireContext(), mediaPlayerManager);
        // The launcher is registered here and used by onResendClick to open the resend screen.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), SendRecordMobileFragment::onResultReceived);
    }

    public static void onResultReceived(ActivityResult result) {
        result.getResultCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_record_mobile;
    }

    public Enums.SendStatus getSendStatus() {
        return sendStatus;
    }
}
