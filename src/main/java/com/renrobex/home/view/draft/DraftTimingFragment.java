/*
 * Shows one list of drafts or scheduled items in a refreshable RecyclerView; the kind is fixed by
 * an int argument set in newInstance. Refresh and load-more gestures, delete results and returns
 * from the edit screen all call fetchDrafts, which picks the view-model load for the kind. The
 * list, operation results and refresh-layout style flow back through three LiveData observers.
 * Each row is bound in bindItem: its delete action goes through a confirm dialog to the view
 * model, and its edit and send actions open the draft screen through the result launcher. After
 * that screen returns, an AppEvent with flag 96 is posted on RxBus.
 */
package com.renrobex.home.view.draft;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseFragment;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.entity.draft.DraftsBoxEntity;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.FragmentDraftTimingBinding;
import com.renrobex.home.databinding.ItemDraftListBinding;
import com.renrobex.home.utils.TemplateUtils;
import com.renrobex.home.viewmodel.draft.DraftViewModel;
import com.pelvaren.architecture.utils.ArouterUtils;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.custom.utils.TimeUtils;

import java.util.List;

public class DraftTimingFragment extends BaseFragment<FragmentDraftTimingBinding, DraftViewModel> {

    public static final String ARG_DRAFT_TYPE_KEY = "ARGS_KEY_DRAFT_TYPE";

    /**
     * Read from the arguments in initView; fetchDrafts and bindItem branch on it. If the arguments
     * are missing it stays null, and both methods then take the non-scheduled branch.
     */
    public Enums.DraftType draftType;

    public SimpleMultiTypeAdapter<DraftsBoxEntity> adapter;

    /**
     * The edit and send row actions launch through it, and onEditResult receives each return.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;

    public static DraftTimingFragment newInstance(Enums.DraftType draftType) {
        DraftTimingFragment fragment = new DraftTimingFragment();
        Bundle bundle = new Bundle();
        // The enum is stored as its int value and turned back with typeOf in initView.
        bundle.putInt(ARG_DRAFT_TYPE_KEY, draftType.getValue());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draft_timing;
    }

    @Override
    public void initData() {
        super.initData();

        // Pull-to-refresh reloads from the start (false); load-more appends (true).
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);

        // Observers are bound to this fragment's lifecycle and registered before the first fetch.
        getViewModel().getDrafts().observe(this, this::onListLoaded);
        getViewModel().getOpType().observe(this, this::onOpResult);
        getViewModel().getRefreshStyle().observe(this, this::applyRefreshStyle);

        fetchDrafts(false);
    }

    @Override
    public void initView() {
        super.initView();

        if (getArguments() != null) {
            int typeInt = getArguments().getInt(ARG_DRAFT_TYPE_KEY);
            draftType = Enums.DraftType.typeOf(typeInt);
        }

        setupRecycler();

        // AndroidX requires registerForActivityResult to be called before the fragment is started,
        // so the launcher is created here rather than at click time.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);
    }

    public final void setupRecycler() {
        SimpleDataBindingItemViewBinder<DraftsBoxEntity, ItemDraftListBinding> itemViewBinder = new SimpleDataBindingItemViewBinder<>(R.layout.item_draft_list, this::bindItem);

        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(DraftsBoxEntity.class, itemViewBinder);

        DividerSpaceDecoration decoration = new DividerSpaceDecoration(this::applyItemOffset);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
    }

    private void bindItem(ItemDraftListBinding itemBinding, DraftsBoxEntity item, int position) {
        // The header row is hidden for every item in this list.
        itemBinding.llHead.setVisibility(View.GONE);

        // A place name shows only for a positive place id; zero or a negative id hides it.
        if (item.getPlaceId() > 0) {
            itemBinding.tvPosition.setVisibility(View.VISIBLE);
            itemBinding.tvPosition.setText(item.getPlaceName());
        } else {
            itemBinding.tvPosition.setVisibility(View.GONE);
        }

        // The SMS marker shows when either the SMS or the third template id is non-zero, and the
        // call marker when the call template id is non-zero. Both markers can show at once.
        if (item.getSmsTempId() == 0 && item.getThirdTempId() == 0) {
            itemBinding.tvSendTypeSms.setVisibility(View.GONE);
        } else {
            itemBinding.tvSendTypeSms.setVisibility(View.VISIBLE);
        }

        if (item.getCallTempId() != 0) {
            itemBinding.tvSendTypeCall.setVisibility(View.VISIBLE);
        } else {
            itemBinding.tvSendTypeCall.setVisibility(View.GONE);
        }

        itemBinding.tvTotal.setText(String.format("%d 条", item.getTotalNum()));
        CharSequence content = TemplateUtils.toDisplaySpanned(item.getContent());
        itemBinding.tvContent.setText(content);

        // Scheduled items show their send time and hide the second action. Drafts show the remind
        // time, or the no-time text when it is 0, and show the second action. Times are scaled by
        // the long 1000L before formatting, so 1,700,000,000 becomes 1,700,000,000,000 in long
        // arithmetic instead of overflowing int.
        if (Enums.DraftType.SCHEDULED == draftType) {
            String sendTime = TimeUtils.formatMillis(item.getScheduledTime() * 1000L, "yyyy年MM月dd日 HH:mm:ss");
            itemBinding.tvReminderTime.setText(String.format("定时发送时间：%s", sendTime));
            itemBinding.tvActionTwo.setVisibility(View.GONE);
        } else {
            if (0 == item.getRemindTime()) {
                itemBinding.tvReminderTime.setText("提醒时间：无");
            } else {
                String remindTime = TimeUtils.formatMillis(item.getRemindTime() * 1000L, "yyyy年MM月dd日 HH:mm:ss");
                itemBinding.tvReminderTime.setText(String.format("提醒时间：%s", remindTime));
            }
            itemBinding.tvActionTwo.setVisibility(View.VISIBLE);
        }

        CommonHelper.expandTouchArea(itemBinding.ivActionOne, 10);
        itemBinding.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, @NonNull BaseBindViewHolder holder) {
                // The listener captures this row's item, so each action works on the entity bound
                // here. Delete runs only from the confirm button; the cancel side gets no
                // callback.
                if (R.id.iv_delete == v.getId()) {
                    DialogUtils.showContentDialog(getActivity(), "您确定要删除这条记录吗?", "取消", "确认"
                            , DialogUtils.DialogStyle.WHITE_BLUE_CENTER
                            , () -> deleteDraft(item)
                            , null);
                } else if (R.id.tv_edit == v.getId()) {
                    // If the route does not resolve to an intent, the click is ignored. Otherwise
                    // the item and the EDIT operation type go along, and the return reaches
                    // onEditResult.
                    Intent intent = ArouterUtils.buildIntent(getActivity(), "/home/notify/draft");
                    if (intent == null) {
                        return;
                    }
                    intent.putExtra("INTENT_KEY_OP_TYPE", Enums.OpType.EDIT);
                    intent.putExtra("INTENT_KEY_DRAFT_DATA", item);
                    activityResultLauncher.launch(intent);
                } else if (R.id.tv_send == v.getId()) {
                    // Send opens the same screen with the same EDIT extras as the edit action.
                    Intent intent = ArouterUtils.buildIntent(getActivity(), "/home/notify/draft");
                    if (intent == null) {
                        return;
                    }
                    intent.putExtra("INTENT_KEY_OP_TYPE", Enums.OpType.EDIT);
                    intent.putExtra("INTENT_KEY_DRAFT_DATA", item);
                    activityResultLauncher.launch(intent);
                }
            }

        });
    }

    private void deleteDraft(DraftsBoxEntity item) {
        // The current draftType is passed with the id; the outcome comes back through onOpResult.
        getViewModel().deleteDraft(item.getId(), draftType);
    }

    private void applyItemOffset(int position, int itemCount, Rect outRect) {
        // Every item but the last gets a bottom gap. With 5 items, positions 0 to 3 get m_dp_12
        // and position 4 gets none.
        if (position != itemCount - 1) {
            outRect.bottom = (int) getResources().getDimension(R.dimen.m_dp_12);
        }
    }

    private void onRefreshRequested(RefreshLayout ignored) {
        fetchDrafts(false);
    }

    private void onLoadMoreRequested(RefreshLayout ignored) {
        fetchDrafts(true);
    }

    private void onListLoaded(List<DraftsBoxEntity> list) {
        // The adapter shows whatever list the view model publishes, replacing its previous
        // contents.
        adapter.replaceData(list);
    }

    private void onOpResult(Enums.OpType opType) {
        // Only a DELETE result triggers a reload from the start; other operation types are
        // ignored.
        if (Enums.OpType.DELETE == opType) {
            fetchDrafts(false);
        }
    }

    private void applyRefreshStyle(Enums.RefreshLayoutStyle style) {
        AppHelper.setRefreshLayoutStyle(binding.refreshLayout, style);
    }

    private void onEditResult(ActivityResult activityResult) {
        // Runs on every return from the draft screen, whatever the result code. DraftListActivity
        // listens for flag 96 to reload its tab counts.
        fetchDrafts(false);

        RxBus.getDefault().post(new AppEvent(96));
    }

    public void fetchDrafts(boolean isAppend) {
        // Scheduled lists load through loadDraftsPage; every other kind, including a null
        // draftType, loads through refreshDrafts. isAppend is passed through unchanged, and
        // DraftListActivity calls this with false.
        if (Enums.DraftType.SCHEDULED == draftType) {
            getViewModel().loadDraftsPage(isAppend);
        } else {
            getViewModel().refreshDrafts(isAppend);
        }
    }

}
