/*
 * Lists the locally stored collection records for one user, image source and local data type, and
 * lets the courier choose send methods, templates, storage position and delivery time before
 * sending now, saving a draft or scheduling. initView reads the intent extras, sets the role and
 * builds the adapter. initData subscribes to the database query and the ViewModel LiveData
 * results. initListener wires the clicks and the ViewModel streams that repaint each setting row.
 * Choices made in other screens come back through onActivityResult into the ViewModel, and its
 * streams redraw the rows here. validateTemplates gates every send or save, and an ADD result
 * clears the local records on a background thread before returning to the main screen.
 */
package com.renrobex.home.view.send;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.RxJavaHelper;
import com.renrobex.base.RxNullable;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.db.utils.DataCollectionUtils;
import com.renrobex.base.dialog.SelectDateHourMinuteDialog;
import com.renrobex.base.popup.SelectFuncListPopupWindow;
import com.renrobex.base.request.entity.position.PositionEntity;
import com.renrobex.base.request.entity.send.SendInfoEntity;
import com.renrobex.base.request.entity.template.TemplateEntity;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.callhelper.MultiSelectHelper;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityNotifyBinding;
import com.renrobex.home.dialog.ChargeCountDialog;
import com.renrobex.home.dialog.PreSendSaveDialog;
import com.renrobex.home.viewmodel.send.NotifyViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.utils.CompatUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements PreSendSaveDialog.OnSelectListener, so onSelect receives the choice from each
 * PreSendSaveDialog opened by onSaveDraftClick or onSendClick.
 */
@Route(path = "/home/notify/main")
public class NotifyActivity extends BaseActivity<ActivityNotifyBinding, NotifyViewModel> implements PreSendSaveDialog.OnSelectListener {

    /**
     * 发件人身份：类型
     */
    @Nullable
    public Enums.UserRoleType userRoleType;

    /**
     * 数据来源
     */
    public Enums.ImageSource imageSource;

    /**
     * 本地数据类型
     */
    public int localDataType;

    /**
     * 是否需要打印,默认false
     */
    public boolean intentFlag;

    /**
     * 列表是否处于编辑（多选删除）状态
     */
    public boolean editMode;
    /**
     * Holds the scheduled time chosen for the scheduled mode. A value of 0 or less means none has
     * been chosen yet, and onSendClick then sets a default in seconds. scheduleSend later stores
     * whatever value the date dialog returns.
     */
    public long scheduledTime;

    /**
     * Created in setupRecyclerView. Almost every other method reads adapter.getDataList(), so
     * setupRecyclerView must run before any of them.
     */
    public SimpleMultiTypeAdapter<DataCollectionDbEntity> adapter;

    /**
     * The database subscription starts only when imageSource is non-null. Otherwise the list stays
     * empty, and tvSave and tvSubmit keep the enabled state the layout gives them.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void initData() {
        super.initData();

        if (imageSource != null) {
            // The Flowable may emit again. onBackpressureLatest keeps only the newest list when
            // emissions outpace the main thread, the query runs on the io scheduler, and the
            // result is delivered on the main thread.
            DataCollectionUtils.queryAll(StorageUtils.getUserIdString(), imageSource, localDataType, true)
                    .onBackpressureLatest()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(bindLifecycle())
                    .subscribe(dbEntityList -> {
                        // The list is replaced before refreshViewState, because that method reads
                        // the adapter list to work out the phone types. For example, 3 rows enable
                        // both buttons and show "共3条记录", while a null or empty list gives a count
                        // of 0 and disables both buttons.
                        adapter.replaceData(dbEntityList);
                        int count = (dbEntityList != null) ? dbEntityList.size() : 0;
                        refreshViewState();
                        updateSelectionState();
                        binding.tvSave.setEnabled(count > 0);
                        binding.tvSubmit.setEnabled(count > 0);
                        binding.tvTotal.setText(String.format("共%d条记录", count));
                    });
        }

        // sendInfo is filled after loadSendInfo in onSendClick. Each non-null value opens the
        // charge confirmation dialog.
        getViewModel().getSendInfo().observe(this, sendInfoEntity -> {
            showChargeCountDialog(sendInfoEntity);
        });
        // Only Enums.OpType.ADD triggers anything. See onAddOpType.
        getViewModel().getAddResult().observe(this, opType -> {
            onAddOpType(opType);
        });
        // The secondary add result is handled by onDeleteOpType, which also acts only on ADD.
        getViewModel().getSecondaryAddResult().observe(this, opType -> {
            onDeleteOpType(opType);
        });

        // Uses getUserRole, which reflects the role that initRole received in initView.
        getViewModel().uploadSettings(getViewModel().getUserRole(), false);
    }

    /**
     * 展示计费确认弹窗
     *
     * @param sendInfoEntity 发送信息实体
     */
    private void showChargeCountDialog(SendInfoEntity sendInfoEntity) {
        // A null entity opens no dialog, so nothing is sent.
        if (sendInfoEntity != null) {
            ChargeCountDialog dialog = new ChargeCountDialog(this, sendInfoEntity);
            dialog.setListener(new ChargeCountDialog.OnClickListener() {
                @Override
                public void onSubmit() {
                    dialog.dismiss();
                    // The params are rebuilt from the adapter list at the moment of confirmation,
                    // so rows changed while the dialog was open are included.
                    Map<String, Object> params = getViewModel().buildDefaultSendParams(adapter.getDataList());
                    getViewModel().submitSend(params);
                }

                @Override
                public void onCharge() {
                    // Request code 368 has no case in onActivityResult, so any result from the
                    // recharge screen falls to the default branch.
                    MineService.openRecharge(NotifyActivity.this, 368, null);
                }
            });
            dialog.show();
        }
    }

    /**
     * The deleteAll call is handed to a background thread, and navigation starts at once without
     * waiting for the deletion to finish.
     */
    private void onAddOpType(Enums.OpType opType) {
        if (Enums.OpType.ADD == opType) {
            AppExecutors.getInstance().runOnBackground(this::saveLocalDataCollection);
            MainService.navigateToMain(this, imageSource);
        }
    }

    /**
     * Does the same cleanup as onAddOpType but navigates to main with a null image source.
     */
    private void onDeleteOpType(Enums.OpType opType) {
        if (Enums.OpType.ADD == opType) {
            AppExecutors.getInstance().runOnBackground(this::deleteLocalDataCollection);
            MainService.navigateToMain(NotifyActivity.this, null);
        }
    }

    /**
     * Most clicks go through RxUtils.subscribeClicks. tvDelete, tvSave and tvSubmit are throttled
     * to the first click in each 800 ms window, so a double tap opens only one dialog or starts
     * only one toggle.
     */
    @Override
    public void initListener() {
        super.initListener();
        RxUtils.subscribeClicks(this, binding.containerChildLayout0.backView, this::onBackClick);
        RxUtils.subscribeClicks(this, binding.clSendType, this::openSendMethodSetting);
        RxUtils.subscribeClicks(this, binding.clSendTypeVirtual, this::openVirtualSendMethodSetting);
        RxUtils.subscribeClicks(this, binding.clTemplateThird, this::openThirdPartyTemplateManager);
        RxUtils.subscribeClicks(this, binding.clTemplateSms, this::openSmsTemplateManager);
        RxUtils.subscribeClicks(this, binding.clTemplateCall, this::openGroupCallTemplateManager);
        RxUtils.subscribeClicks(this, binding.clPosition, this::openPositionManager);
        RxUtils.subscribeClicks(this, binding.clDeliverTime, this::showFuncListPopup);
        RxUtils.subscribeClicks(this, binding.ivHelp, this::showScheduleTip);
        RxUtils.subscribeClicks(this, binding.ivPrint, this::onPrintClick);
        // tvDelete uses bindLifecycle, while the other direct subscriptions below stay alive until
        // destroy.
        RxView.clicks(binding.tvDelete)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onEditClick);
        // These three footer buttons have no throttle, so every tap counts.
        RxView.clicks(binding.containerChildLayout1.llTotal).as(bindLifecycleToDestroy()).subscribe(this::onSelectAllClick);
        RxView.clicks(binding.containerChildLayout1.llCancel).as(bindLifecycleToDestroy()).subscribe(this::onClearAllClick);
        RxView.clicks(binding.containerChildLayout1.btnSubmit).as(bindLifecycleToDestroy()).subscribe(this::deleteSelectedItems);
        RxView.clicks(binding.tvSave).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy()).subscribe(this::onSaveDraftClick);
        RxView.clicks(binding.tvSubmit).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy()).subscribe(this::onSendClick);
        // The ViewModel streams are subscribed here, after the views and adapter exist, because
        // their handlers write straight into the bindings.
        bindViewModelObservers();
    }

    /**
     * The extras are read before initRole and updateTitle, because the title depends on the role
     * set from userRoleType.
     */
    @Override
    public void initView() {
        super.initView();
        // A missing extra leaves the role null, and initRole receives that null.
        userRoleType = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_LIMIT_ROLE_TYPE", Enums.UserRoleType.class, null);
        imageSource = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_IMAGE_SOURCE", Enums.ImageSource.class, null);
        // A missing extra gives 0. The branch below then depends only on which LocalDataType
        // value, if any, equals 0.
        localDataType = getIntent().getIntExtra("INTENT_KEY_LOCAL_DATA_TYPE", 0);
        intentFlag = getIntent().getBooleanExtra("INTENT_KEY_BOOL_VALUE", false);
        //打印入口
        binding.ivPrint.setVisibility(intentFlag ? View.VISIBLE : View.GONE);
        // Draft and scheduled modes hide binding.tvSave and relabel binding.tvSubmit. Only the normal mode
        // shows binding.tvSave, labelled "草稿定时". onSaveDraftClick compares against these exact strings.
        if (Enums.LocalDataType.DRAFT.getValue() == localDataType) {
            binding.tvSave.setVisibility(View.GONE);
            binding.tvSubmit.setText("预存草稿");
        } else if (Enums.LocalDataType.SCHEDULED.getValue() == localDataType) {
            binding.tvSave.setVisibility(View.GONE);
            binding.tvSubmit.setText("定时发送");
        } else {
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.tvSave.setText("草稿定时");
        }
        // Must come before updateTitle, which reads getUserRole.
        getViewModel().initRole(userRoleType);
        updateTitle();
        // Builds adapter. initData and the click handlers depend on it.
        setupRecyclerView();
    }

    /**
     * Only the KDY role gets the first title. Every other role value gets the second one.
     */
    public final void updateTitle() {
        if (Enums.UserRoleType.KDY == getViewModel().getUserRole()) {
            binding.containerChildLayout0.titleView.setText("通知（快递）");
        } else {
            binding.containerChildLayout0.titleView.setText("通知（外卖）");
        }
    }

    /**
     * The public entry point used by initListener.
     */
    public final void bindViewModelObservers() {
        viewModelObservers();
    }

    /**
     * Each stream is moved from io to the main thread through RxJavaHelper.ioToMainSafe and bound
     * to the activity lifecycle. The three send-type streams, the three template streams, the
     * position stream and the delivery-time stream each repaint one setting row. The two Boolean
     * streams toggle whether the position and delivery-time rows are shown.
     */
    private void viewModelObservers() {
        getViewModel().getNormalSendType().compose(RxJavaHelper::ioToMainSafe)
                .as(this.<Enums.SendType>bindLifecycle())
                .subscribe(this::showFirstSendType);
        getViewModel().getPrivacySendType().compose(RxJavaHelper::ioToMainSafe)
                .as(this.<Enums.SendType>bindLifecycle())
                .subscribe(this::showSecondSendType);
        getViewModel().getVirtualSendType().compose(RxJavaHelper::ioToMainSafe)
                .as(this.<Enums.SendType>bindLifecycle())
                .subscribe(this::showThirdSendType);
        getViewModel().getThirdSmsTemplateSubject().compose(RxJavaHelper::ioToMainSafe)
                .as(this.<RxNullable<TemplateEntity>>bindLifecycle())
                .subscribe(this::showThirdPartyTemplate);
        getViewModel().getSmsTemplateSubject().compose(RxJavaHelper::ioToMainSafe)
                .as(this.<RxNullable<TemplateEntity>>bindLifecycle())
                .subscribe(this::showSmsTemplate);
        getViewModel().getCallTemplateSubject().compose(RxJavaHelper::ioToMainSafe)
                .as(this.<RxNullable<TemplateEntity>>bindLifecycle())
                .subscribe(this::showGroupCallTemplate);
        getViewModel().getPositionSubject().compose(RxJavaHelper::ioToMainSafe)
                .as(this.<RxNullable<PositionEntity>>bindLifecycle())
                .subscribe(this::showStoragePosition);
        getViewModel().getPositionEnabled().compose(RxJavaHelper::ioToMainSafe)
                .as(this.<Boolean>bindLifecycle())
                .subscribe(this::updateVisibilityB);
        getViewModel().getDeliverTimeSubject().compose(RxJavaHelper::ioToMainSafe)
                .as(this.<RxNullable<String>>bindLifecycle())
                .subscribe(this::showTitle);
        getViewModel().getDeliverTimeEnabled().compose(RxJavaHelper::ioToMainSafe)
                .as(this.<Boolean>bindLifecycle())
                .subscribe(this::updateVisibilityA);
    }

    /**
     * The row binder reads editMode each time a row binds. This is why toggleEditMode calls
     * notifyDataSetChanged to show or hide every row's check icon.
     */
    public final void setupRecyclerView() {
        final SimpleItemViewBinder<DataCollectionDbEntity> binder = new SimpleItemViewBinder<>(R.layout.item_notify_list, (helper, item, itemPosition) -> {
            helper.setText(R.id.tv_mobile, item.getPhoneNo())   //手机号
                    .setText(R.id.tv_send_no, item.getPickupCode()) //取件码
                    .setVisibility(R.id.iv_icon, editMode ? View.VISIBLE : View.GONE)
                    .setSelected(R.id.cl_item, item.isCheck())
                    .addOnClickListener(R.id.cl_item);
            // TextUtils.isEmpty treats null and "" alike, so rows without a waybill number hide
            // that line completely.
            if (TextUtils.isEmpty(item.getWaybillNo())) {
                helper.setVisibility(R.id.tv_waybill_no, View.GONE);
            } else {
                helper.setVisibility(R.id.tv_waybill_no, View.VISIBLE)
                        .setText(R.id.tv_waybill_no, item.getWaybillNo());
            }
            // The listener is set again on every bind, so it always captures the current item and
            // its adapter position.
            helper.setOnItemChildClickListener((parent, view, childPosition) -> onItemClick(item, itemPosition, parent, view, childPosition));
        });
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(DataCollectionDbEntity.class, binder);
        int color = CompatUtils.getColor(this, R.color.separate_gray_E2E2E2);
        float height = getResources().getDimension(R.dimen.m_dp_1);
        // isNotLastItem is the predicate here, so no divider is drawn under the final row.
        DividerPaintDecoration decoration = new DividerPaintDecoration(color, height, 1, NotifyActivity::isNotLastItem);
        binding.rvGoods.addItemDecoration(decoration);
        binding.rvGoods.setAdapter(adapter);
        binding.rvGoods.setItemAnimator(null); //去除默认动画
    }

    /**
     * Gives the current list to the ViewModel, so the isNormalPhone, isPrivacyPhone and
     * isVirtualPhone checks below match the rows on screen.
     */
    public final void refreshViewState() {
        getViewModel().setPhoneTypes(adapter.getDataList());
        binding.clSendType.setVisibility(getViewModel().isNormalPhone() ? View.VISIBLE : View.GONE);
        binding.clSendTypePrivacy.setVisibility(getViewModel().isPrivacyPhone() ? View.VISIBLE : View.GONE);
        binding.clSendTypeVirtual.setVisibility(getViewModel().isVirtualPhone() ? View.VISIBLE : View.GONE);
        updateSendTypeVisibility();
    }

    /**
     * 根据号码类型更新各模板选择项的显示
     */
    public final void updateSendTypeVisibility() {
        // The third-party template row follows the privacy-number flag alone.
        binding.clTemplateThird.setVisibility(getViewModel().isPrivacyPhone() ? View.VISIBLE : View.GONE);
        // For example, a list with only privacy numbers shows the third-party row and hides both
        // the SMS and call rows. Adding one normal number lets needsSmsTemplate and
        // isCallTemplateUsed decide those two rows.
        if (getViewModel().isNormalPhone() || getViewModel().isVirtualPhone()) {
            boolean smsVisibility = getViewModel().needsSmsTemplate();
            boolean callVisibility = getViewModel().isCallTemplateUsed();
            binding.clTemplateSms.setVisibility(smsVisibility ? View.VISIBLE : View.GONE);
            binding.clTemplateCall.setVisibility(callVisibility ? View.VISIBLE : View.GONE);
        } else {
            binding.clTemplateSms.setVisibility(View.GONE);
            binding.clTemplateCall.setVisibility(View.GONE);
        }
    }

    /**
     * Outside edit mode a row click does nothing. Inside edit mode it flips the row's check flag,
     * rebinds only that row and recomputes the footer.
     */
    private void onItemClick(DataCollectionDbEntity item, int itemPosition, ViewGroup complexDataContainerParent, View complexDataContainerView, int childPosition) {
        if (editMode) {
            item.setCheck(!item.isCheck());
            adapter.notifyItemChanged(itemPosition);
            updateSelectionState();
        }
    }

    /**
     * Entering edit mode sets the label to "取消", hides llSubmit and shows rlBottom. Leaving
     * reverses each of these. The rows' check flags are not reset here.
     */
    public final void toggleEditMode() {
        editMode = !editMode;
        binding.tvDelete.setText(editMode ? "取消" : "删除");
        binding.llSubmit.setVisibility(editMode ? View.GONE : View.VISIBLE);
        binding.containerChildLayout1.rlBottom.setVisibility(editMode ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Select-all needs a non-zero count equal to the item count. 3 of 3 checked gives true, and 0
     * of 0 gives false, so an empty list never shows the select-all state.
     */
    public final void updateSelectionState() {
        int selectedCount = MultiSelectHelper.countChecked(adapter.getDataList());
        boolean isSelectedAll = (selectedCount == adapter.getItemCount() && selectedCount != 0);
        binding.containerChildLayout1.ivCheck.setSelected(isSelectedAll);
        // For example, 2 checked rows show "已选(2)". With none checked, the label reads "全选" and
        // binding.containerChildLayout1.tvCancel is hidden.
        binding.containerChildLayout1.tvTotal.setText(selectedCount > 0 ? String.format("已选(%s)", selectedCount + "") : "全选");
        binding.containerChildLayout1.tvCancel.setVisibility(selectedCount == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Removes every local record matching the current user, imageSource and localDataType. It runs
     * on a background thread from onAddOpType.
     */
    private void saveLocalDataCollection() {
        //删除本地数据库数据
        DataCollectionUtils.deleteAll(StorageUtils.getUserIdString(), imageSource, localDataType);
    }

    /**
     * The same deletion as saveLocalDataCollection, called from onDeleteOpType.
     */
    private void deleteLocalDataCollection() {
        DataCollectionUtils.deleteAll(StorageUtils.getUserIdString(), imageSource, localDataType);
    }

    /**
     * itemCount is compared as a count. With itemCount = 5, only position = 4 returns false.
     */
    public static boolean isNotLastItem(int position, int itemCount) {
        // With itemCount = 0, position is compared with -1, so any position returns true.
        return position != itemCount - 1;
    }

    /**
     * The click value o is unused by each of these small handlers.
     */
    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void onPrintClick(Object o) throws Exception {
        printSelected();
    }

    private void onEditClick(Object o) throws Exception {
        toggleEditMode();
    }

    /**
     * Passes false to updateSelectAll. The checked state that results is decided by
     * MultiSelectHelper.setAllChecked.
     */
    private void onSelectAllClick(Object o) throws Exception {
        updateSelectAll(false);
    }

    /**
     * Passes true to updateSelectAll, then changes the edit mode.
     */
    private void onClearAllClick(Object o) throws Exception {
        updateSelectAll(true);
        // After clearing every row, this also flips edit mode.
        toggleEditMode();
    }

    /**
     * Collects the rids of checked rows. Rows with a rid of 0 or less are skipped, so a list whose
     * checked rows all lack a rid shows the toast. The adapter is not changed here; the visible
     * list changes only when a new list arrives from the queryAll subscription in initData.
     */
    private void deleteSelectedItems(Object o) throws Exception {
        List<Long> rids = new ArrayList<>();
        for (DataCollectionDbEntity item : adapter.getDataList()) {
            if (item.isCheck() && item.getRid() > 0) rids.add(item.getRid());
        }
        if (rids.isEmpty()) {
            ToasterHelper.showBlackToast("请选择待删除数据");
            return;
        }
        DataCollectionUtils.deleteByRids(rids)
                .as(bindLifecycle())
                .subscribe(NotifyActivity::onDeleteSuccess, NotifyActivity::onDeleteError);
    }

    public static void onDeleteSuccess() throws Exception {
    }

    /**
     * Any failure from deleteByRids shows the same toast, whatever its cause.
     */
    public static void onDeleteError(Throwable e) throws Exception {
        ToasterHelper.showInfoToast("删除失败");
    }

    /**
     * Template validation runs before any dialog opens. The dialog type then depends on the text
     * tvSave shows. The "草稿定时" label set in normal mode opens a DraftType.NONE dialog, and any
     * label other than the two compared opens nothing.
     */
    private void onSaveDraftClick(Object o) throws Exception {
        if (!validateTemplates()) return;
        String currentButtonText = binding.tvSave.getText().toString();
        if ("预存草稿".equals(currentButtonText)) {
            new PreSendSaveDialog(this, Enums.DraftType.DRAFT)
                    .showWithListener(this);
        } else if ("草稿定时".equals(currentButtonText)) {
            new PreSendSaveDialog(this, Enums.DraftType.NONE)
                    .showWithListener(this);
        }
    }

    /**
     * The branch follows localDataType. Draft mode opens the draft dialog, scheduled mode opens
     * the date picker, and every other value sends now.
     */
    private void onSendClick(Object o) throws Exception {
        if (!validateTemplates()) return;
        if (Enums.LocalDataType.DRAFT.getValue() == localDataType) {
            new PreSendSaveDialog(NotifyActivity.this, Enums.DraftType.DRAFT)
                    .showWithListener(this);
        } else if (Enums.LocalDataType.SCHEDULED.getValue() == localDataType) {
            // For example, if the current time is 1000 s, the default is 1360 s, six minutes
            // ahead.
            if (scheduledTime <= 0) {
                //默认时间为当前时间后6分钟（秒）
                scheduledTime = (System.currentTimeMillis() / 1000L) + 360L;
            }
            // The picker starts at scheduledTime, uses the current time in seconds as its lower
            // bound, and hands the picked value to scheduleSend.
            new SelectDateHourMinuteDialog(NotifyActivity.this, "设置定时发送时间", true)
                    .showWithRange(scheduledTime, System.currentTimeMillis() / 1000L, this::scheduleSend);
        } else {
            // When the billing reminder is closed, the send goes out at once. Otherwise
            // loadSendInfo fills sendInfo, which opens ChargeCountDialog through the observer in
            // initData, and submitSend runs only after onSubmit.
            Map<String, Object> params = getViewModel().buildDefaultSendParams(adapter.getDataList());

            //关闭计费提示时直接发送，否则先获取计费信息
            if (ConfigUtils.isBillingReminderClosed()) getViewModel().submitSend(params);
            else getViewModel().loadSendInfo(params);
        }
    }

    /**
     * Storing the picked value means the next opening of the picker starts from it. The record is
     * then updated through the same updateRecord call that onSelect uses for SCHEDULED_TIME.
     */
    private void scheduleSend(long dateTimeMillis) {
        scheduledTime = dateTimeMillis;

        Map<String, Object> params = getViewModel().buildDefaultSendParams(adapter.getDataList());
        getViewModel().updateRecord(getViewModel().getUserRole(), 0, scheduledTime, params);
    }

    /**
     * 校验必选项，未选择的项给出提示
     *
     * @return 全部已选择时返回true
     */
    public final boolean validateTemplates() {
        // The flag is not returned early, so every missing choice gets its prompt written in one
        // pass. The method returns true only when no check failed.
        boolean flag = false;
        if (getViewModel().isNormalPhone() || getViewModel().isVirtualPhone()) {
            // For normal or virtual numbers, only visible template rows are required. For privacy numbers
            // below, a third-party template is required regardless of visibility.
            if (binding.clTemplateSms.getVisibility() == View.VISIBLE && getViewModel().getSmsTemplateSubject().getValue().isEmpty()) {
                getViewModel().setTemplateText(binding.tvTemplateSms, "请选择短信模板");
                flag = true;
            }
            if (binding.clTemplateCall.getVisibility() == View.VISIBLE && getViewModel().getCallTemplateSubject().getValue().isEmpty()) {
                getViewModel().setTemplateText(binding.tvTemplateCall, "请选择群呼模板");
                flag = true;
            }
            if (binding.clTemplateThird.getVisibility() == View.VISIBLE && getViewModel().getThirdSmsTemplateSubject().getValue().isEmpty()) {
                getViewModel().setTemplateText(binding.tvTemplateThird, "请选择三方模板");
                flag = true;
            }
        }
        if (getViewModel().isPrivacyPhone()) {
            if (getViewModel().getThirdSmsTemplateSubject().getValue().isEmpty()) {
                getViewModel().setTemplateText(binding.tvTemplateThird, "请选择三方模板");
                flag = true;
            }
        }
        // The position is required only when getPositionEnabled holds exactly TRUE. A null value
        // counts as not enabled.
        if (Boolean.TRUE.equals(getViewModel().getPositionEnabled().getValue())) {
            if (getViewModel().getPositionSubject().getValue().isEmpty()) {
                getViewModel().setTemplateText(binding.tvPosition, "请选择存放位置");
                flag = true;
            }
        }
        return !flag;
    }


    /**
     * For example, 4 rows that are all checked afterwards show "已选(4)" and the cancel label.
     * Otherwise the label reads "全选" and tvCancel is hidden. notifyDataSetChanged rebinds every
     * row so each one shows its new selection.
     */
    public final void updateSelectAll(boolean shouldSelectAll) {
        boolean isSelectedAll = MultiSelectHelper.setAllChecked(shouldSelectAll, adapter.getDataList());
        binding.containerChildLayout1.ivCheck.setSelected(isSelectedAll);
        binding.containerChildLayout1.tvTotal.setText(isSelectedAll ? String.format("已选(%s)", adapter.getItemCount() + "") : "全选");
        binding.containerChildLayout1.tvCancel.setVisibility(isSelectedAll ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the chosen text reaches the ViewModel. The item position is ignored.
     */
    private void onFuncSelected(String opText, int itemPosition) {
        getViewModel().setDeliverTime(opText);
    }

    private void showScheduleTip(Object o) throws Exception {
        DialogUtils.showContentDialog(this,
                "当模板变量含有送达时间时，您可在此选项中设置送达时间。我们将在摸板填充您设置的时间。",
                null,
                "我知道了",
                DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                null, null);
    }

    /**
     * A null or empty option list opens no popup. The current delivery-time text is passed in with
     * the anchor view tvDeliverTime.
     */
    private void showFuncListPopup(Object o) throws Exception {
        List<String> deliverTimeOptions = getViewModel().getDeliverTimeOptions();
        if (deliverTimeOptions != null && !deliverTimeOptions.isEmpty()) {
            SelectFuncListPopupWindow popup = new SelectFuncListPopupWindow(this, deliverTimeOptions);
            popup.setOnItemSelectListener(this::onFuncSelected);
            popup.show(binding.tvDeliverTime.getText().toString(), binding.tvDeliverTime);
        }
    }

    /**
     * Opens the position screen in SELECT mode for the current role. Its result returns under 306
     * and goes to setPosition.
     */
    private void openPositionManager(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        XbdRouter.build("/home/position/main")
                .with(bundle)
                .navigationForResult(this, 306);
    }

    /**
     * The id of the current group-call template is passed when one is set. The result returns
     * under 340.
     */
    private void openGroupCallTemplateManager(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        if (!getViewModel().getCallTemplateSubject().getValue().isEmpty())
            bundle.putInt("INTENT_KEY_SELECTED_ID", getViewModel().getCallTemplateSubject().getValue().get().getId());
        XbdRouter.build("/home/template/manager")
                .with(bundle)
                .navigationForResult(this, 340);
    }

    /**
     * The SMS template picker works the same way, with its result under 339.
     */
    private void openSmsTemplateManager(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        if (!getViewModel().getSmsTemplateSubject().getValue().isEmpty())
            bundle.putInt("INTENT_KEY_SELECTED_ID", getViewModel().getSmsTemplateSubject().getValue().get().getId());
        XbdRouter.build("/home/template/manager")
                .with(bundle)
                .navigationForResult(this, 339);
    }

    /**
     * The same template manager, with INTENT_KEY_THIRD_FLAG set to 1. The result returns under 338
     * and goes to setThirdSmsTemplate.
     */
    private void openThirdPartyTemplateManager(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole())
                .putInt("INTENT_KEY_THIRD_FLAG", 1);
        if (!getViewModel().getThirdSmsTemplateSubject().getValue().isEmpty())
            bundle.putInt("INTENT_KEY_SELECTED_ID", getViewModel().getThirdSmsTemplateSubject().getValue().get().getId());
        XbdRouter.build("/home/template/manager")
                .with(bundle)
                .navigationForResult(this, 338);
    }

    /**
     * Sends the virtual phone type and the current virtual send type. The chosen id returns under
     * 343.
     */
    private void openVirtualSendMethodSetting(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_MOBILE_TYPE", Enums.PhoneType.VIRTUAL)
                .putSerializable("INTENT_KEY_SEND_TYPE", getViewModel().getVirtualSendType().getValue());
        XbdRouter.build("/home/notify/methodSetting")
                .with(bundle)
                .navigationForResult(this, 343);
    }

    /**
     * The normal-number variant of the send method setting, with its result under 337.
     */
    private void openSendMethodSetting(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_MOBILE_TYPE", Enums.PhoneType.NORMAL)
                .putSerializable("INTENT_KEY_SEND_TYPE", getViewModel().getNormalSendType().getValue());
        XbdRouter.build("/home/notify/methodSetting")
                .with(bundle)
                .navigationForResult(this, 337);
    }

    /**
     * Each send-type handler writes its label and then re-runs updateSendTypeVisibility, so the
     * template rows are recomputed whenever a send type arrives.
     */
    private void showFirstSendType(Enums.SendType sendType) throws Exception {
        binding.tvSendMethod.setText(sendType.getName());
        updateSendTypeVisibility();
    }

    private void showSecondSendType(Enums.SendType sendType) throws Exception {
        binding.tvSendMethodPrivacy.setText(sendType.getName());
        updateSendTypeVisibility();
    }

    private void showThirdSendType(Enums.SendType sendType) throws Exception {
        binding.tvSendMethodVirtual.setText(sendType.getName());
        updateSendTypeVisibility();
    }

    /**
     * An empty value clears the text. A chosen template shows its name and then re-runs
     * validateTemplates, which writes a prompt into any row that is still missing a choice.
     */
    private void showThirdPartyTemplate(RxNullable<TemplateEntity> nullable) throws Exception {
        if (nullable.isEmpty()) {
            binding.tvTemplateThird.setText(null);
        } else {
            getViewModel().setTemplateText(binding.tvTemplateThird, nullable.get().getName());
            validateTemplates();
        }
    }

    private void showSmsTemplate(RxNullable<TemplateEntity> nullable) throws Exception {
        if (nullable.isEmpty()) {
            binding.tvTemplateSms.setText(null);
        } else {
            getViewModel().setTemplateText(binding.tvTemplateSms, nullable.get().getName());
            validateTemplates();
        }
    }

    private void showGroupCallTemplate(RxNullable<TemplateEntity> nullable) throws Exception {
        if (nullable.isEmpty()) {
            binding.tvTemplateCall.setText(null);
        } else {
            getViewModel().setTemplateText(binding.tvTemplateCall, nullable.get().getName());
            validateTemplates();
        }
    }

    /**
     * Unlike the template handlers, a new position does not re-run validateTemplates.
     */
    private void showStoragePosition(RxNullable<PositionEntity> nullable) throws Exception {
        if (nullable.isEmpty()) {
            binding.tvPosition.setText(null);
        } else {
            getViewModel().setTemplateText(binding.tvPosition, nullable.get().getName());
        }
    }

    /**
     * A null or false value hides the delivery-time row.
     */
    private void updateVisibilityA(Boolean integer) throws Exception {
        binding.clDeliverTime.setVisibility(Boolean.TRUE.equals(integer) ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or false value hides the position row.
     */
    private void updateVisibilityB(Boolean integer) throws Exception {
        binding.clPosition.setVisibility(Boolean.TRUE.equals(integer) ? View.VISIBLE : View.GONE);
    }

    private void showTitle(RxNullable<String> nullable) throws Exception {
        if (nullable.isEmpty()) {
            binding.tvDeliverTime.setText(null);
        } else {
            binding.tvDeliverTime.setText(nullable.get());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify;
    }

    /**
     * The whole adapter list is sent to the print screen, checked or not. An empty list shows a
     * toast and opens nothing.
     */
    public final void printSelected() {
        List<DataCollectionDbEntity> dataList = adapter.getDataList();
        if (dataList.isEmpty()) {
            ToasterHelper.showBlackToast("没有需要打印的数据");
            return;
        }
        XbdBundle bundle = new XbdBundle()
                .putInt("INTENT_KEY_ID_VALUE", 2)
                .putSerializable("INTENT_KEY_PRINT_BATCH_DATA_LIST", (Serializable) adapter.getDataList())
                .putSerializable("INTENT_KEY_PRINT_FINISH_AFTER_BATCH", Boolean.TRUE);

        XbdRouter.build("/home/print/setting")
                .with(bundle)
                .navigation(this);
    }

    /**
     * Only RESULT_OK results are used, and a null data Intent changes nothing. Each request code
     * feeds the matching ViewModel setter, whose stream then repaints the row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 306:
                    if (data != null) {
                        // A missing extra passes null to setPosition.
                        PositionEntity entity = CompatUtils.getSerializableExtra(data, "INTENT_KEY_POSITION_DATA", PositionEntity.class, null);
                        getViewModel().setPosition(entity);
                    }
                    break;
                case 339: {
                    if (data != null) {
                        TemplateEntity entity = CompatUtils.getSerializableExtra(data, "INTENT_KEY_TEMPLATE_DATA", TemplateEntity.class, null);
                        getViewModel().setSmsTemplate(entity);
                    }
                    break;
                }
                case 337: {
                    if (data != null) {
                        // A missing extra gives -1, and any id of 0 or less is ignored, so the
                        // current normal send type stays as it is.
                        int value = data.getIntExtra("INTENT_KEY_SELECTED_ID", -1);
                        if (value > 0) {
                            Enums.SendType sendType = Enums.SendType.typeOf(value);
                            getViewModel().setNormalSendType(sendType);
                        }
                    }
                    break;
                }
                case 343: {
                    if (data != null) {
                        // Uses the same id rule as case 337, but applies it to the virtual send
                        // type.
                        int value = data.getIntExtra("INTENT_KEY_SELECTED_ID", -1);
                        if (value > 0) {
                            Enums.SendType sendType = Enums.SendType.typeOf(value);
                            getViewModel().setVirtualSendType(sendType);
                        }
                    }
                    break;
                }
                case 340: {
                    if (data != null) {
                        TemplateEntity entity = CompatUtils.getSerializableExtra(data, "INTENT_KEY_TEMPLATE_DATA", TemplateEntity.class, null);
                        getViewModel().setCallTemplate(entity);
                    }
                    break;
                }
                case 338: {
                    if (data != null) {
                        TemplateEntity entity = CompatUtils.getSerializableExtra(data, "INTENT_KEY_TEMPLATE_DATA", TemplateEntity.class, null);
                        getViewModel().setThirdSmsTemplate(entity);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * The params always cover the full adapter list. ONLY_SAVE_DRAFT passes a time of 0L,
     * SAVE_DRAFT_REMIND passes the dialog's time to updateSend, and SCHEDULED_TIME goes through
     * updateRecord. Any other type does nothing.
     */
    @Override
    public void onSelect(PreSendSaveDialog.SubmitType type, long dateTimeMillis) {
        Map<String, Object> params = getViewModel().buildDefaultSendParams(adapter.getDataList());
        switch (type) {
            case ONLY_SAVE_DRAFT:
                //只保存草稿
                getViewModel().updateSend(getViewModel().getUserRole(), 0, 0L, params);
                break;
            case SAVE_DRAFT_REMIND:
                //保存草稿并提醒
                getViewModel().updateSend(getViewModel().getUserRole(), 0, dateTimeMillis, params);
                break;
            case SCHEDULED_TIME:
                //保存定时发送
                getViewModel().updateRecord(getViewModel().getUserRole(), 0, dateTimeMillis, params);
                break;
            default:
                break;
        }
    }
}
