/*
 * Shows a pull-to-refresh, paged list of send records for one send status, grouped under sticky
 * batch headers, with a check flag on each row and a bottom bar that resends the checked rows.
 * newInstance stores the status in the arguments, and initView reads it back and builds the
 * adapter, header decoration, media and image helpers and the result launcher. initData links
 * refresh and load-more to loadData and observes the view model's records, operation type and
 * refresh style. loadData passes the batch id from the host activity's intent, the status, callTag
 * and filterParams to the view model, and each delivered list replaces the adapter data. Selection
 * lives only in each entity's check flag, which the row taps, the two bottom-bar buttons and the
 * resend action all read or write.
 */
package com.renrobex.home.view.send;

import android.content.Context;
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
import com.renrobex.home.viewmodel.send.SendRecordVirtualViewModel;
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
import com.pelvaren.custom.utils.CompatUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendRecordVirtualFragment extends BaseFragment<FragmentSendRecordMobileBinding, SendRecordVirtualViewModel> {
    /**
     * Argument key holding the status's int value, which initView turns back into a status with
     * typeOf.
     */
    public static final String ARGS_KEY_SEND_STATUS = "ARGS_KEY_SEND_STATUS";
    /**
     * 发送状态
     */
    public Enums.SendStatus sendStatus;
    /**
     * 适配器
     */
    public SimpleMultiTypeAdapter<SendRecordEntity> adapter;
    /**
     * Built with compareByBatchId; bindItemView asks it whether a position starts or ends its
     * batch group.
     */
    public MultiTypeWrap<SendRecordEntity> multiTypeWrap;
    /**
     * 悬停
     */
    public PowerfulStickyDecoration stickyDecoration;
    /**
     * Handed to the image viewer when a row's photo icon is tapped.
     */
    public ImageDownloadManager imageDownloadManager;


    /**
     * Created with the application context and this fragment, then shared with playerDialog, which
     * plays call recordings.
     */
    public MediaPlayerManager mediaPlayerManager;
    public PlayerDialog playerDialog;

    /**
     * Declares no methods; onAttach keeps a weak reference to the parent fragment only when the
     * parent implements it.
     */
    public interface ActivityCallBack {

    }

    /**
     * ActivityResultLauncher
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Activity 回调
     */
    public WeakReference<ActivityCallBack> activityCallBackRef;
    /**
     * 筛选参数
     */
    public Map<String, Object> filterParams = new HashMap<>();
    /**
     * Passed unchanged to queryRecords on every load; setCallTag changes it without reloading.
     */
    public int callTag = 0;

    /**
     * The status travels as its int value so it can be rebuilt from the arguments in initView.
     */
    public static SendRecordVirtualFragment newInstance(Enums.SendStatus sendStatus) {
        SendRecordVirtualFragment fragment = new SendRecordVirtualFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_KEY_SEND_STATUS, sendStatus.getValue());
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * 初始化悬停
     */
    public final void initStickyDecoration() {
        // The decoration groups rows by the batch id string and returns null for positions past
        // the list end; background 0 and disabled caching mean a new header view is made on each
        // request.
        stickyDecoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                if (position < adapter.getItemCount()) {
                    return "" + adapter.getDataList().get(position).getBatchId();
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                if (position < adapter.getItemCount()) {
                    View view = getLayoutInflater().inflate(R.layout.sticky_header_send_record, null, false);
                    ((TextView) view.findViewById(R.id.tv_date_time)).setText(adapter.getDataList().get(position).getDate());
                    ((TextView) view.findViewById(R.id.tv_total)).setText(String.format("共 %s 条", adapter.getDataList().get(position).getBatchRecordNum()));
                    return view;
                }
                return null;
            }
        }).setGroupBackground(0).setCacheEnable(false).build();
        // Must run after the adapter exists, because both listener methods read adapter data.
        binding.recyclerView.addItemDecoration(stickyDecoration);
    }

    /**
     * 加载数据
     *
     * @param isLoadMore 是否是加载更多
     */
    public void loadData(boolean isLoadMore) {
        // The batch id falls back to 0 when the fragment has no activity or the intent lacks the
        // extra.
        int batchId = 0;
        if (getActivity() != null) batchId = getActivity().getIntent().getIntExtra("INTENT_KEY_SEND_BATCH_ID", 0);
        getViewModel().queryRecords(batchId, sendStatus, callTag, filterParams, isLoadMore);
    }
    /**
     * 设置筛选参数
     */
    public void applyFilter(@NonNull Map<String, Object> params, boolean autoLoad) {
        // Old and new params are compared before the field is replaced. A reload happens only when
        // they differ and autoLoad is true; otherwise the new params just wait for the next
        // loadData.
        boolean isModify = FilterUtils.isChanged(filterParams, params);
        filterParams = params;
        if (isModify && autoLoad) {
            loadData(false);
        }
    }

    public static int compareByBatchId(SendRecordEntity s1, SendRecordEntity s2) {
        // Negative when s1 has the smaller batch id, for example 3 and 5 give -2.
        return s1.getBatchId() - s2.getBatchId();
    }

    public final void initAdapter() {
        multiTypeWrap = new MultiTypeWrap<>(SendRecordVirtualFragment::compareByBatchId);
        SimpleItemViewBinder<SendRecordEntity> itemViewBinder = new SimpleItemViewBinder<>(R.layout.item_send_record_mobile_list,
                (holder, item, position) -> bindItemView(holder, item, position));
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(SendRecordEntity.class, itemViewBinder);
        binding.recyclerView.setAdapter(adapter);
        // 取消刷新动画
        binding.recyclerView.setItemAnimator(null);
        // Called last because the sticky listener reads the adapter that was set just above.
        initStickyDecoration();
    }

    private void onDataLoaded(List<SendRecordEntity> data) {
        // The selection bar is recomputed from the new list's check flags, and the header cache is
        // cleared so headers are rebuilt for the new batches.
        adapter.replaceData(data);
        updateSelectState();
        if (stickyDecoration != null) {
            stickyDecoration.clearCache();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // 刷新
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // 加载更多
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Observing with the fragment as lifecycle owner stops updates once the fragment is
        // destroyed.
        getViewModel().getRecords().observe(this, SendRecordVirtualFragment.this::onDataLoaded);
        getViewModel().getOpType().observe(this, SendRecordVirtualFragment.this::onOpType);
        getViewModel().getRefreshStyle().observe(this, this::onRefreshStyle);
    }

    /**
     * 刷新
     */
    private void onRefresh(RefreshLayout layout) {
        loadData(false);
    }

    /**
     * 加载更多
     */
    private void onLoadMore(RefreshLayout layout) {
        loadData(true);
    }

    public void setCallTag(int callTag) {
        this.callTag = callTag;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The cancel text clears every check through setAllSelected(false), and the select-all row
        // below checks every row through setAllSelected(true).
        RxView.clicks(binding.layoutBottom.tvCancel).as(bindLifecycleToDestroy()).subscribe(SendRecordVirtualFragment.this::onSelectAllClick);
        RxView.clicks(binding.layoutBottom.llSelectAll).as(bindLifecycleToDestroy()).subscribe(SendRecordVirtualFragment.this::onClearAllClick);
        RxView.clicks(binding.layoutBottom.btnSend).as(bindLifecycleToDestroy()).subscribe(SendRecordVirtualFragment.this::onReNotifyClick);
    }

    /**
     * 重新通知
     */
    private void onReNotifyClick(Object o) throws Exception {
        // Collects checked rows in list order; with none checked, a toast is shown and nothing is
        // launched.
        ArrayList<SendRecordEntity> checkDataList = new ArrayList<>();
        for (SendRecordEntity item : adapter.getDataList()) {
            if (item.isCheck()) {
                checkDataList.add(item);
            }
        }
        if (checkDataList.isEmpty()) {
            ToasterHelper.showBlackToast("请先选择需要发送的数据");
            return;
        }
        Intent intent = ArouterUtils.buildIntent(getActivity(), "/home/notify/reNotify");
        // If no intent can be built for the route, the click is dropped without any message.
        if (intent == null) {
            return;
        }
        // The checked records are handed to the resend screen under this key.
        intent.putExtra("INTENT_KEY_SEND_DATA_LIST", checkDataList);
        activityResultLauncher.launch(intent);
    }

    @Override
    public void initView() {
        super.initView();
        binding.layoutBottom.btnSend.setText("重新发送");
        // Without arguments sendStatus stays null and is passed to the view model as null.
        if (getArguments() != null) {
            sendStatus = Enums.SendStatus.typeOf(getArguments().getInt(ARGS_KEY_SEND_STATUS));
        }
        initAdapter();
        imageDownloadManager = new ImageDownloadManager(requireContext(), "xnhzs");
        mediaPlayerManager = new MediaPlayerManager(requireActivity().getApplicationContext(), this);
        playerDialog = new PlayerDialog(requireContext(), mediaPlayerManager);
        // AndroidX requires registerForActivityResult to run before the fragment is started, or
        // the registration throws.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), SendRecordVirtualFragment::onActivityResult);
    }
    public static void onActivityResult(ActivityResult result) {
        result.getResultCode();
    }
    /**
     * 全选
     */
    private void onSelectAllClick(Object o) throws Exception {
        setAllSelected(false);
    }

    /**
     * 撤销全选按钮
     */
    private void onClearAllClick(Object o) throws Exception {
        setAllSelected(true);
    }

    /**
     * 设置是否全部选中
     */
    public final void setAllSelected(boolean isSelected) {
        // setAllChecked returns whether every row ended up checked. With true on 5 rows the label
        // becomes "已选(5)" from the item count, the cancel row shows and send is enabled; with
        // false the label is "全选", cancel hides and send is disabled. notifyDataSetChanged redraws
        // every check mark.
        boolean allSelected = MultiSelectHelper.setAllChecked(isSelected, adapter.getDataList());
        binding.layoutBottom.ivSelectAll.setSelected(allSelected);
        binding.layoutBottom.tvSelectAll.setText(allSelected ? String.format("已选(%s)", "" + adapter.getItemCount()) :
                "全选");
        binding.layoutBottom.llCancel.setVisibility(!allSelected ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
        binding.layoutBottom.btnSend.setEnabled(allSelected);
    }


    private void onRefreshStyle(Enums.RefreshLayoutStyle refreshLayoutStyle) {
        AppHelper.setRefreshLayoutStyle(binding.refreshLayout, refreshLayoutStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_record_mobile;
    }

    /**
     * 绑定 view
     */
    private void bindItemView(@NonNull ViewHolderHelper holder, SendRecordEntity item, int position) {
        // A head position shows the group header, and a foot position hides the divider line.
        MultiTypeWrap.ItemViewType itemViewType = multiTypeWrap.getItemViewType(position, adapter.getDataList());
        holder.setVisibility(R.id.rl_head, itemViewType.isHead() ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.view_line, itemViewType.isFoot() ? View.GONE : View.VISIBLE);
        // The call icon shows only for NORMAL or VIRTUAL phone types.
        holder.setSelected(R.id.ll_select, item.isCheck())
                .setText(R.id.tv_position, item.getPlaceName())
                .setText(R.id.tv_user, String.format("操作人：%s", item.getBatchUser()))
                .setText(R.id.tv_mobile, AppHelper.formatPhone(item.getPhoneNo()))
                .setVisibility(R.id.iv_call, (Enums.PhoneType.NORMAL == item.getPhoneType() || Enums.PhoneType.VIRTUAL == item.getPhoneType()) ? View.VISIBLE : View.GONE)
                .setText(R.id.tv_send_no, item.getPickupCode());
        // An empty waybill number hides the line; otherwise it reads as the express name, a space,
        // then the number.
        if (TextUtils.isEmpty(item.getWaybillNo())) {
            holder.setVisibility(R.id.tv_waybill_no, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_waybill_no, View.VISIBLE)
                    .setText(R.id.tv_waybill_no, String.format("%s %s", item.getExpressName(), item.getWaybillNo()));
        }
        holder.setText(R.id.tv_content, item.getContent());
        SendUtils.bindSendStatus(item, holder.getTextView(R.id.tv_status));
        if (item.getImageList() == null || item.getImageList().isEmpty()) {
            holder.setVisibility(R.id.iv_photo, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_photo, View.VISIBLE);
        }
        holder.setVisibility(R.id.iv_speech, TextUtils.isEmpty(item.getCallRecordingUrl()) ? View.GONE : View.VISIBLE);
        // 通话计时
        if (item.getCallBill() > 0) {
            // The call duration is shown in seconds, so 45 reads "45秒"; zero or less hides it.
            holder.setVisibility(R.id.tv_bill, View.VISIBLE)
                    .setText(R.id.tv_bill, String.format("%s秒", item.getCallBill()));
        } else {
            holder.setVisibility(R.id.tv_bill, View.GONE);
        }
        // 人工智能
        if (item.getCallGuessType() > 0) {
            // Guess type 1 is drawn black, any other positive type red, and zero or less hides the
            // block.
            holder.setVisibility(R.id.ll_ai, View.VISIBLE)
                    .setText(R.id.tv_ai_desc, item.getCallGuessContent())
                    .setTextColor(R.id.tv_ai_desc, item.getCallGuessType() == 1 ? CompatUtils.getColor(getContext(), R.color.black_main) :
                            CompatUtils.getColor(getContext(), R.color.red_FB0303));
        } else {
            holder.setVisibility(R.id.ll_ai, View.GONE);
        }
        // Enlarges the tap area of small icons by the given amounts so they are easier to hit.
        CommonHelper.expandTouchArea(holder.getImageView(R.id.iv_call), 8);
        CommonHelper.expandTouchArea(holder.getImageView(R.id.iv_photo), 6);
        CommonHelper.expandTouchArea(holder.getView(R.id.ll_speech), 6);

        holder.addOnClickListener(R.id.cl_content);
        holder.addOnClickListener(R.id.iv_call);
        holder.addOnClickListener(R.id.iv_photo);
        holder.addOnClickListener(R.id.ll_speech);
        // The listener keeps the item and position from this bind.
        holder.setOnItemChildClickListener((vgParent, view, vgParentPosition) -> onItemChildClick(item, position, vgParent, view, vgParentPosition));
    }
    /**
     * 子控件点击
     */
    private void onItemChildClick(SendRecordEntity item, int itemPosition, ViewGroup vgParent, View view, int vgParentPosition) {

        // Tapping the content toggles only this row's check, redraws that row and then recomputes
        // the bottom bar.
        if (R.id.cl_content == view.getId()) {
            item.setCheck(!item.isCheck());
            adapter.notifyItemChanged(itemPosition);
            updateSelectState();
        } else if (R.id.iv_call == view.getId()) {
            AppHelper.callPhone(getContext(), item.getPhoneNo());
        }else if (R.id.iv_photo == view.getId()) {
            ImageViewerUtils.showSendRecordImagesInFragment(SendRecordVirtualFragment.this, item, imageDownloadManager, false);
        }else if (R.id.ll_speech == view.getId()) {
            playerDialog.play(item.getCallRecordingUrl(), false);
        }
    }
    /**
     * 更新选中
     */
    public final void updateSelectState() {
        // allSelected needs a nonzero count equal to the item count, so an empty list is never all
        // selected. With 3 of 5 checked, the label reads "已选(3)", the icon stays unselected,
        // cancel shows and send is enabled.
        int checkedCount = MultiSelectHelper.countChecked(adapter.getDataList());
        boolean allSelected = checkedCount == adapter.getItemCount() && checkedCount != 0;
        binding.layoutBottom.ivSelectAll.setSelected(allSelected);
        binding.layoutBottom.tvSelectAll.setText(checkedCount > 0 ? String.format("已选(%s)", "" + checkedCount) :
                "全选");
        binding.layoutBottom.llCancel.setVisibility(checkedCount == 0 ? View.GONE : View.VISIBLE);
        binding.layoutBottom.btnSend.setEnabled(checkedCount > 0);
    }

    /**
     * 删除操作后刷新
     */
    private void onOpType(Enums.OpType opType) {
        // Only a DELETE operation triggers a reload from the first page.
        if (Enums.OpType.DELETE == opType) {
            // 刷新
            loadData(false);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent that does not implement ActivityCallBack leaves activityCallBackRef null.
        if (getParentFragment() instanceof ActivityCallBack) {
            activityCallBackRef = new WeakReference<>((ActivityCallBack) getParentFragment());
        }
    }

    public Enums.SendStatus getSendStatus() {
        return sendStatus;
    }
}
