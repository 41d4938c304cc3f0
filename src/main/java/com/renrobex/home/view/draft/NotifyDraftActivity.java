/*
 * Shows a saved draft or scheduled notification batch and lets the user edit its remind or
 * scheduled time, send methods, templates, position and delivery time, remove recipient rows, and
 * then save, submit or send it. initView reads the draft from the intent and builds the list
 * adapter, initData copies the draft into NotifyDraftViewModel and fills the list, and
 * initListener wires the clicks and subscribes to the view model's streams, which redraw the
 * labels. Editing screens are opened for a result, and what they return goes through
 * onActivityResult into the view model. When the view model reports an ADD result, the screen
 * closes with RESULT_OK.
 */
package com.renrobex.home.view.draft;

import android.annotation.SuppressLint;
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
import com.renrobex.base.dialog.SelectDateHourMinuteDialog;
import com.renrobex.base.popup.SelectFuncListPopupWindow;
import com.renrobex.base.request.entity.draft.DraftsBoxEntity;
import com.renrobex.base.request.entity.position.PositionEntity;
import com.renrobex.base.request.entity.send.SendInfoEntity;
import com.renrobex.base.request.entity.sign.SignEntity;
import com.renrobex.base.request.entity.template.TemplateEntity;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.callhelper.MultiSelectHelper;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityNotifyDraftBinding;
import com.renrobex.home.dialog.ChargeCountDialog;
import com.renrobex.home.viewmodel.send.NotifyDraftViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CollectionUtils;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.utils.TimeUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Reached through the router path below. The binding holds the views, and NotifyDraftViewModel
 * holds the editable state. The Activity only turns clicks into view-model calls and turns
 * view-model emissions into view updates.
 */
@Route(path = "/home/notify/draft")
public class NotifyDraftActivity extends BaseActivity<ActivityNotifyDraftBinding, NotifyDraftViewModel> {

    /**
     * The draft passed in the intent, or null when the extra is absent. Every path that sends or
     * saves checks it first and returns early when it is null.
     */
    public DraftsBoxEntity mDraftEntity;
    /**
     * Created in setupRecyclerView from initView, so it is null until initView has run. Its data
     * list is the source the send parameters are built from.
     */
    public SimpleMultiTypeAdapter<DraftsBoxEntity.SendListItem> mAdapter;
    /**
     * When true, rows show their check icon and taps toggle their check state. When false, taps on
     * rows do nothing.
     */
    public boolean mSelectMode;

    @Override
    @SuppressLint("DefaultLocale")
    public void initData() {
        // This method reads mAdapter and mDraftEntity, which initView assigns, so initView must
        // already have run or replaceData throws.
        super.initData();
        //处理数据
        if (mDraftEntity != null) {
            // The role is passed as INTENT_KEY_LIMIT_ROLE_TYPE to every screen this one opens, so
            // it must be set before any click can fire.
            getViewModel().setUserRole(mDraftEntity.getRole());
        } else {
            getViewModel().setUserRole(Enums.UserRoleType.NONE);
        }
        // Called even when mDraftEntity is null, so the view model is filled in both cases.
        getViewModel().fillFromDraft(mDraftEntity, false);
        List<DraftsBoxEntity.SendListItem> list = null;
        if (mDraftEntity != null) {
            list = mDraftEntity.getSendList();
        }
        // refreshList must follow replaceData. It recomputes the phone types, the visible
        // send-method rows, the select-all state and the record count from the new list.
        mAdapter.replaceData(list);
        refreshList();

        // With no draft the start and end times are left at whatever the view model already holds.
        if (mDraftEntity != null) {
            getViewModel().setStartTime(mDraftEntity.getRemindTime());
            getViewModel().setEndTime(mDraftEntity.getScheduledTime());
        }
        //观察数据
        getViewModel().getSendInfo().observe(this, sendInfoEntity -> showChargeCountDialog(sendInfoEntity));
        getViewModel().getAddResult().observe(this, opType -> onSendTypeOp(opType));
        getViewModel().getSecondaryAddResult().observe(this, opType -> onPositionOp(opType));
        // Called after the observers above are attached, so a send-info or add result produced by
        // this call still reaches them.
        getViewModel().uploadSettings(null, false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every throttled click keeps only the first tap in each 800 ms window. For example, taps
        // at 0 ms and 500 ms open one screen, and a third tap at 900 ms is handled again.
        RxView.clicks(binding.toolbar.backView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> onBackClick(o));
        RxView.clicks(binding.remindTimeLayout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> pickRemindTime(o));
        RxView.clicks(binding.scheduledTimeLayout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> pickScheduledTime(o));
        RxView.clicks(binding.normalSendMethodLayout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> openSendMethodSetting(o));
        RxView.clicks(binding.virtualSendMethodLayout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> openVirtualSendMethodSetting(o));
        RxView.clicks(binding.thirdTemplateLayout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> openTemplateManagerThird(o));
        RxView.clicks(binding.secondTemplateLayout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> openTemplateManagerSecond(o));
        RxView.clicks(binding.firstTemplateLayout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> openTemplateManagerFirst(o));
        RxView.clicks(binding.blockC)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> openPositionPicker(o));
        RxView.clicks(binding.blockA)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> showFuncListPopup(o));
        RxView.clicks(binding.templateHintButton)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> showTemplateHint(o));
        RxView.clicks(binding.selectModeToggle)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> onToggleSelectMode(o));
        // The three select-bar buttons are not throttled. They are bound until destroy rather than
        // through bindLifecycle. The deselect button calls onSelectAllClick and the select button
        // calls onClearAllClick.
        RxView.clicks(binding.selectBar.deselectAllButton)
                .as(bindLifecycleToDestroy())
                .subscribe(o -> onSelectAllClick(o));
        RxView.clicks(binding.selectBar.selectAllButton)
                .as(bindLifecycleToDestroy())
                .subscribe(o -> onClearAllClick(o));
        RxView.clicks(binding.selectBar.deleteButton)
                .as(bindLifecycleToDestroy())
                .subscribe(o -> deleteSelected(o));
        // Submit and save are throttled and bound until destroy, so a quick double tap cannot
        // start two requests.
        RxView.clicks(binding.submitButton)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(o -> submitDraft(o));
        RxView.clicks(binding.saveButton)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(o -> saveOrSubmitDraft(o));
        // Subscribes to the view-model streams only after all click handlers are in place.
        bindViewModelObservers();
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra gives null here. The screen then keeps the draft layout with empty data,
        // and submit and save do nothing.
        mDraftEntity = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_DRAFT_DATA", DraftsBoxEntity.class, null);
        String title = "草稿详情";
        // A scheduled draft swaps the remind-time row for the scheduled-time row, hides the submit
        // button, and relabels the save button and the title. Any other type keeps the layout as
        // inflated.
        if (mDraftEntity != null && mDraftEntity.getType() == Enums.DraftType.SCHEDULED.getValue()) {
            binding.remindTimeLayout.setVisibility(View.GONE);
            binding.scheduledTimeLayout.setVisibility(View.VISIBLE);
            binding.submitButton.setVisibility(View.GONE);
            binding.saveButton.setText("保存");
            title = "定时详情";
        }
        binding.toolbar.titleView.setText(title);
        // Must run before initData, which calls replaceData on the adapter created here.
        setupRecyclerView();
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void pickRemindTime(Object o) throws Exception {
        // Passes the current start time and the present time in seconds, because times in this
        // screen are seconds (showRemindTime multiplies them by 1000 to format). getValue().get()
        // expects the start-time subject to already hold a value.
        new SelectDateHourMinuteDialog(this, true)
                .showWithRange(getViewModel().getStartTimeSubject().getValue().get(), System.currentTimeMillis() / 1000, this::setRemindTime);
    }

    private void setRemindTime(long remindTime) {
        getViewModel().setStartTime(remindTime);
    }

    private void pickScheduledTime(Object o) throws Exception {
        // Same as pickRemindTime but for the end time, which saveOrSubmitDraft sends for scheduled
        // drafts.
        new SelectDateHourMinuteDialog(this, true)
                .showWithRange(getViewModel().getEndTimeSubject().getValue().get(), System.currentTimeMillis() / 1000, this::setScheduledTime);
    }

    private void setScheduledTime(long scheduledTime) {
        getViewModel().setEndTime(scheduledTime);
    }

    private void openSendMethodSetting(Object o) throws Exception {
        // Opens the method-setting screen for normal phones with the current normal send type.
        // Request code 337 routes the result back to the 337 case in onActivityResult.
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_MOBILE_TYPE", Enums.PhoneType.NORMAL)
                .putSerializable("INTENT_KEY_SEND_TYPE", getViewModel().getNormalSendType().getValue())
                .putSerializable("INTENT_KEY_LOCAL_DATA_TYPE", Enums.LocalDataType.DRAFT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        // The sign is sent only when the view model already holds one, so the setting screen can
        // preselect it.
        if (!getViewModel().getSignSubject().getValue().isEmpty()) {
            bundle.putSerializable("INTENT_KEY_SIGN_DATA", getViewModel().getSignSubject().getValue().get());
        }
        XbdRouter.build("/home/notify/methodSetting")
                .with(bundle)
                .navigationForResult(this, 337);
    }

    private void openVirtualSendMethodSetting(Object o) throws Exception {
        // Same as openSendMethodSetting but for virtual phones, with request code 343 matched in
        // onActivityResult.
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_MOBILE_TYPE", Enums.PhoneType.VIRTUAL)
                .putSerializable("INTENT_KEY_SEND_TYPE", getViewModel().getVirtualSendType().getValue())
                .putSerializable("INTENT_KEY_LOCAL_DATA_TYPE", Enums.LocalDataType.DRAFT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        if (!getViewModel().getSignSubject().getValue().isEmpty()) {
            bundle.putSerializable("INTENT_KEY_SIGN_DATA", getViewModel().getSignSubject().getValue().get());
        }
        XbdRouter.build("/home/notify/methodSetting")
                .with(bundle)
                .navigationForResult(this, 343);
    }

    private void openTemplateManagerThird(Object o) throws Exception {
        // Selects the template shown in templateNameText, which is the third SMS template. The
        // extra flag of 1 marks this request apart from the other two template pickers, and code
        // 338 returns to setThirdSmsTemplate.
        XbdBundle routerBundle = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT)
                .putInt("INTENT_KEY_THIRD_FLAG", 1)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        // INTENT_KEY_SELECTED_ID is added only when a template is already chosen, so the manager
        // can highlight it.
        if (!getViewModel().getThirdSmsTemplateSubject().getValue().isEmpty()) {
            routerBundle.putInt("INTENT_KEY_SELECTED_ID", getViewModel().getThirdSmsTemplateSubject().getValue().get().getId());
        }
        XbdRouter.build("/home/template/manager")
                .with(routerBundle)
                .navigationForResult(this, 338);
    }

    private void openTemplateManagerSecond(Object o) throws Exception {
        // Selects the SMS template shown in altTemplateNameText. Code 339 returns to
        // setSmsTemplate.
        XbdBundle routerBundle = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        if (!getViewModel().getSmsTemplateSubject().getValue().isEmpty()) {
            routerBundle.putInt("INTENT_KEY_SELECTED_ID", getViewModel().getSmsTemplateSubject().getValue().get().getId());
        }
        XbdRouter.build("/home/template/manager")
                .with(routerBundle)
                .navigationForResult(this, 339);
    }

    private void openTemplateManagerFirst(Object o) throws Exception {
        // Selects the call template shown in extraTemplateNameText. Code 340 returns to
        // setCallTemplate.
        XbdBundle routerBundle = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        if (!getViewModel().getCallTemplateSubject().getValue().isEmpty()) {
            routerBundle.putInt("INTENT_KEY_SELECTED_ID", getViewModel().getCallTemplateSubject().getValue().get().getId());
        }
        XbdRouter.build("/home/template/manager")
                .with(routerBundle)
                .navigationForResult(this, 340);
    }

    private void openPositionPicker(Object o) throws Exception {
        // Opens the position picker with no preselection. Code 306 returns to setPosition.
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        XbdRouter.build("/home/position/main")
                .with(bundle)
                .navigationForResult(this, 306);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled or failed screen leaves every value unchanged.
        if (-1 != resultCode) {
            return;
        }
        switch (requestCode) {
            case 337:
                if (data != null) {
                    // An id of 0 or less, including the -1 default when the extra is missing,
                    // keeps the current send type. setSign below still runs either way.
                    int selectId = data.getIntExtra("INTENT_KEY_SELECTED_ID", -1);
                    if (selectId > 0) {
                        //选中的id
                        Enums.SendType sendType = Enums.SendType.typeOf(selectId);
                        getViewModel().setNormalSendType(sendType);
                    }
                    // The sign is read as a Parcelable here, although the request sent it with
                    // putSerializable.
                    SignEntity signEntity = CompatUtils.getParcelableExtra(data, "INTENT_KEY_SIGN_DATA", SignEntity.class);
                    getViewModel().setSign(signEntity);
                }
                break;
            case 343:
                if (data != null) {
                    int selectId = data.getIntExtra("INTENT_KEY_SELECTED_ID", -1);
                    if (selectId > 0) {
                        //选中的id
                        Enums.SendType sendType = Enums.SendType.typeOf(selectId);
                        getViewModel().setVirtualSendType(sendType);
                    }
                    SignEntity signEntity = CompatUtils.getParcelableExtra(data, "INTENT_KEY_SIGN_DATA", SignEntity.class);
                    getViewModel().setSign(signEntity);
                }
                break;
            case 338:
                if (data != null) {
                    // The template extra is read as Serializable with a null fallback and passed
                    // to the view model unchecked.
                    TemplateEntity templateEntity = CompatUtils.getSerializableExtra(data, "INTENT_KEY_TEMPLATE_DATA", TemplateEntity.class, null);
                    getViewModel().setThirdSmsTemplate(templateEntity);
                }
                break;
            case 339:
                if (data != null) {
                    TemplateEntity templateEntity = CompatUtils.getSerializableExtra(data, "INTENT_KEY_TEMPLATE_DATA", TemplateEntity.class, null);
                    getViewModel().setSmsTemplate(templateEntity);
                }
                break;
            case 340:
                if (data != null) {
                    TemplateEntity templateEntity = CompatUtils.getSerializableExtra(data, "INTENT_KEY_TEMPLATE_DATA", TemplateEntity.class, null);
                    getViewModel().setCallTemplate(templateEntity);
                }
                break;
            case 306:
                if (data != null) {
                    PositionEntity positionEntity = CompatUtils.getSerializableExtra(data, "INTENT_KEY_POSITION_DATA", PositionEntity.class, null);
                    getViewModel().setPosition(positionEntity);
                }
                break;
        }
    }

    private void showFuncListPopup(Object o) throws Exception {
        // With no delivery-time options the tap does nothing, and no popup is shown.
        List<String> datalist = getViewModel().getDeliverTimeOptions();
        if (datalist == null || datalist.isEmpty()) {
            return;
        }
        SelectFuncListPopupWindow popupWindow = new SelectFuncListPopupWindow(this, datalist);
        popupWindow.setOnItemSelectListener(this::onFuncSelected);
        // The popup gets the text currently shown and is anchored to the same view.
        popupWindow.show(binding.contentText.getText().toString(), binding.contentText);
    }

    private void onFuncSelected(String funcText, int pos) {
        // The view model stores the chosen text. The change returns through getDeliverTimeSubject
        // to updateContentText, and the list position is not used.
        getViewModel().setDeliverTime(funcText);
    }

    private void showTemplateHint(Object o) throws Exception {
        DialogUtils.showContentDialog(this, "当模板变量含有送达时间时，您可在此选项中设置送达时间。我们将在摸板填充您设置的时间。", null, "我知道了", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, null, null);
    }

    private void onToggleSelectMode(Object o) throws Exception {
        toggleSelectMode();
    }

    /**
     * Flips the mode, switches the toggle's label between the two texts, and swaps the normal
     * action bar for the select bar. notifyDataSetChanged makes bindItem re-evaluate each row's
     * check-icon visibility.
     */
    public final void toggleSelectMode() {
        mSelectMode = !mSelectMode;
        binding.selectModeToggle.setText(mSelectMode ? "取消" : "删除");
        binding.normalActionBar.setVisibility(mSelectMode ? View.GONE : View.VISIBLE);
        binding.selectBar.selectBottomBar.setVisibility(mSelectMode ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Unchecks every item and then leaves select mode.
     */
    private void onClearAllClick(Object o) throws Exception {
        // Passes true to setAllChecked and then flips select mode with toggleSelectMode. Whether
        // this enters or leaves the mode depends on mSelectMode at that moment.
        setAllChecked(true);
        toggleSelectMode();
    }

    private void deleteSelected(Object o) throws Exception {
        // 删除
        int count = 0;
        // Counts checked rows only to decide whether to warn. With none checked, a toast is shown
        // and the list stays unchanged.
        for (DraftsBoxEntity.SendListItem item : mAdapter.getDataList()) {
            if (item.isCheck()) {
                count++;
            }
        }
        if (count == 0) {
            ToasterHelper.showInfoToast("请选择待删除数据");
            return;
        }
        //拷贝数据
        List<DraftsBoxEntity.SendListItem> dataList = mAdapter.getDataCopy();
        // Checked rows are dropped from the list returned by getDataCopy, not from the adapter's
        // own list, and the result is then given to replaceData. For example, five rows with two
        // checked leave three rows, and refreshList then shows a count of 3. Select mode stays on.
        CollectionUtils.removeIf(
                dataList,
                new CollectionUtils.IteratorListener<DraftsBoxEntity.SendListItem>() {

                    @Override
                    public boolean test(DraftsBoxEntity.SendListItem draft) {
                        return draft.isCheck();
                    }
                }
        );
        mAdapter.replaceData(dataList);
        refreshList();
    }

    private void onSelectAllClick(Object o) throws Exception {
        // Passes false to setAllChecked, which also rewrites the select-all label and redraws
        // every row.
        setAllChecked(false);
    }

    private void onSendTypeOp(Enums.OpType opType) {
        // Send results other than ADD are ignored, and the screen stays open.
        if (Enums.OpType.ADD == opType) {
            onAddSuccess();
        }
    }

    /**
     * Same handling as onSendTypeOp, but for the view model's second result stream.
     */
    private void onPositionOp(Enums.OpType opType) {
        if (Enums.OpType.ADD == opType) {
            onAddSuccess();
        }
    }

    private void submitDraft(Object o) throws Exception {
        // Without a draft there is no id to update, so nothing is sent.
        if (mDraftEntity == null) {
            return;
        }
        // The parameters are built from the rows still in the adapter, so deleted rows are left
        // out. The start (remind) time goes with the draft id.
        Map<String, Object> map = getViewModel().buildDefaultSendParams2(mAdapter.getDataList());
        getViewModel().updateSend(getViewModel().getUserRole(), mDraftEntity.getId(), getViewModel().getStartTimeSubject().getValue().get(), map);
    }

    private void saveOrSubmitDraft(Object o) throws Exception {
        if (mDraftEntity == null) {
            return;
        }
        // A scheduled draft is updated with its end time. A plain draft is sent. Any other type
        // value falls through and nothing happens.
        if (mDraftEntity.getType() == Enums.DraftType.SCHEDULED.getValue()) {
            Map<String, Object> map = getViewModel().buildDefaultSendParams2(mAdapter.getDataList());
            getViewModel().updateRecord(getViewModel().getUserRole(), mDraftEntity.getId(), getViewModel().getEndTimeSubject().getValue().get(), map);
        } else if (mDraftEntity.getType() == Enums.DraftType.DRAFT.getValue()) {
            // With the billing reminder closed the draft is sent at once, with parameters that
            // include the draft id. Otherwise loadSendInfo fetches the cost first, and sending
            // continues only from the charge dialog's onSubmit.
            if (ConfigUtils.isBillingReminderClosed()) {
                Map<String, Object> map = getViewModel().buildSendParams2(mAdapter.getDataList(), mDraftEntity.getId());
                getViewModel().submitSend(map);
            } else {
                Map<String, Object> map = getViewModel().buildDefaultSendParams2(mAdapter.getDataList());
                getViewModel().loadSendInfo(map);
            }
        }
    }

    private void showChargeCountDialog(SendInfoEntity sendInfoEntity) {
        // A null send info shows no dialog, so nothing is sent.
        if (sendInfoEntity != null) {
            ChargeCountDialog dialog = new ChargeCountDialog(this, sendInfoEntity);
            dialog.setListener(new ChargeCountDialog.OnClickListener() {
                @Override
                public void onSubmit() {
                    dialog.dismiss();
                    //继续发送
                    Map<String, Object> map = getViewModel().buildSendParams2(mAdapter.getDataList(), mDraftEntity.getId());
                    getViewModel().submitSend(map);
                }

                @Override
                public void onCharge() {
                    //去充值
                    MineService.openRecharge(NotifyDraftActivity.this, 368, null);
                }
            });
            dialog.show();
        }
    }

    private void updateContentText(RxNullable<String> result) throws Exception {
        // An empty value clears the text, so a removed delivery time does not leave the old one on
        // screen.
        if (result.isEmpty()) {
            binding.contentText.setText(null);
        } else {
            binding.contentText.setText(result.get());
        }
    }

    private void updateBlockCVisibility(Boolean aBoolean) throws Exception {
        // Only Boolean.TRUE shows the block. False and null both hide it.
        binding.blockC.setVisibility(Boolean.TRUE.equals(aBoolean) ? View.VISIBLE : View.GONE);
    }

    private void updateBlockAVisibility(Boolean aBoolean) throws Exception {
        binding.blockA.setVisibility(Boolean.TRUE.equals(aBoolean) ? View.VISIBLE : View.GONE);
    }

    private void updatePositionName(RxNullable<PositionEntity> result) throws Exception {
        if (result.isEmpty()) {
            binding.positionText.setText(null);
        } else {
            binding.positionText.setText(result.get().getName());
        }
    }

    private void updateExtraTemplateName(RxNullable<TemplateEntity> result) throws Exception {
        if (result.isEmpty()) {
            binding.extraTemplateNameText.setText(null);
        } else {
            binding.extraTemplateNameText.setText(result.get().getName());
        }
    }

    private void updateAltTemplateName(RxNullable<TemplateEntity> result) throws Exception {
        if (result.isEmpty()) {
            binding.altTemplateNameText.setText(null);
        } else {
            binding.altTemplateNameText.setText(result.get().getName());
        }
    }

    private void updateTemplateName(RxNullable<TemplateEntity> result) throws Exception {
        if (result.isEmpty()) {
            binding.templateNameText.setText(null);
        } else {
            binding.templateNameText.setText(result.get().getName());
        }
    }

    /**
     * Each send-type update also calls refreshButtons, so the template rows follow the view
     * model's state after the change.
     */
    private void updateThirdSendType(Enums.SendType type) throws Exception {
        binding.thirdSendTypeText.setText(type.getName());
        refreshButtons();
    }

    private void updateSecondSendType(Enums.SendType type) throws Exception {
        binding.secondSendTypeText.setText(type.getName());
        refreshButtons();
    }

    private void updateFirstSendType(Enums.SendType type) throws Exception {
        binding.firstSendTypeText.setText(type.getName());
        refreshButtons();
    }

    private void showScheduledTime(RxNullable<Long> result) throws Exception {
        // An empty value leaves the label unchanged. A value of 0 shows the "none" text. Any other
        // value is seconds, multiplied by 1000 for formatting, so 90 becomes 90000 ms.
        if (!result.isEmpty()) {
            if (result.get() == 0) {
                binding.scheduledTimeText.setText("无");
            } else {
                binding.scheduledTimeText.setText(TimeUtils.formatMillis(result.get() * 1000L, "MM月dd日 HH:mm"));
            }
        }
    }

    private void showRemindTime(RxNullable<Long> result) throws Exception {
        if (!result.isEmpty()) {
            if (result.get() == 0) {
                binding.remindTimeText.setText("无");
            } else {
                binding.remindTimeText.setText(TimeUtils.formatMillis(result.get() * 1000L, "MM月dd日 HH:mm"));
            }
        }
    }

    public final void bindViewModelObservers() {
        // Each stream goes through RxJavaHelper::ioToMainSafe before it touches a view.
        // Subscriptions end with the lifecycle binding from bindLifecycle.
        getViewModel().getStartTimeSubject()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(remindTime -> showRemindTime(remindTime));
        getViewModel().getEndTimeSubject()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(scheduledTime -> showScheduledTime(scheduledTime));
        // The normal send type fills firstSendTypeText, the privacy type fills secondSendTypeText
        // and the virtual type fills thirdSendTypeText.
        getViewModel().getNormalSendType()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(type -> updateFirstSendType(type));
        getViewModel().getPrivacySendType()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(type -> updateSecondSendType(type));
        getViewModel().getVirtualSendType()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(type -> updateThirdSendType(type));
        // The third SMS template fills templateNameText, the SMS template fills
        // altTemplateNameText and the call template fills extraTemplateNameText. This matches the
        // request codes 338, 339 and 340.
        getViewModel().getThirdSmsTemplateSubject()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(result -> updateTemplateName(result));
        getViewModel().getSmsTemplateSubject()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(result -> updateAltTemplateName(result));
        getViewModel().getCallTemplateSubject()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(result -> updateExtraTemplateName(result));
        getViewModel().getPositionSubject()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(result -> updatePositionName(result));
        getViewModel().getPositionEnabled()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(enabled -> updateBlockCVisibility(enabled));
        getViewModel().getDeliverTimeSubject()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(result -> updateContentText(result));
        getViewModel().getDeliverTimeEnabled()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(enabled -> updateBlockAVisibility(enabled));
    }

    public final void setupRecyclerView() {
        // One binder for the single row type. Each row is bound by bindItem from the
        // item_notify_list layout.
        SimpleItemViewBinder<DraftsBoxEntity.SendListItem> binder = new SimpleItemViewBinder<>(
                R.layout.item_notify_list,
                (helper, item, pos) -> bindItem(helper, item, pos)
        );
        mAdapter = new SimpleMultiTypeAdapter<>();
        mAdapter.register(DraftsBoxEntity.SendListItem.class, binder);

        // A one-pixel-dimension gray divider drawn only where shouldDrawDivider allows it.
        binding.recyclerView.addItemDecoration(
                new DividerPaintDecoration(
                        CompatUtils.getColor(this, R.color.separate_gray_E2E2E2),
                        getResources().getDimension(R.dimen.m_dp_1),
                        1,
                        (pos, total) -> shouldDrawDivider(pos, total))
        );
        binding.recyclerView.setAdapter(mAdapter);
        // Removing the item animator keeps check toggles from flashing when notifyItemChanged
        // redraws a row.
        binding.recyclerView.setItemAnimator(null);
    }

    public static boolean shouldDrawDivider(int pos, int total) {
        // Skips the divider under the last row. With 3 rows, positions 0 and 1 get one and
        // position 2 does not. With 0 rows the result is never used.
        return pos != total - 1;
    }

    private void bindItem(ViewHolderHelper helper, DraftsBoxEntity.SendListItem item, int pos) {
        // The row's selected state shows its check flag, and the icon shows only in select mode.
        helper.setText(R.id.tv_mobile, item.getPhoneNo())
                .setText(R.id.tv_send_no, item.getPickupCode())
                .setVisibility(R.id.iv_icon, mSelectMode ? View.VISIBLE : View.GONE)
                .setSelected(R.id.cl_item, item.isCheck())
                .addOnClickListener(R.id.cl_item);
        // The waybill view is hidden when the item has no waybill number, so rows without one take
        // less space.
        if (TextUtils.isEmpty(item.getWaybillNo())) {
            helper.setVisibility(R.id.tv_waybill_no, View.GONE);
        } else {
            helper.setVisibility(R.id.tv_waybill_no, View.VISIBLE).setText(R.id.tv_waybill_no, item.getWaybillNo());
        }
        // The listener captures this item and its bind-time position. deleteSelected calls
        // replaceData, which refreshes both.
        helper.setOnItemClickListener((group, view, pos1) -> onItemClick(item, pos, group, view, pos1));
    }

    private void onItemClick(DraftsBoxEntity.SendListItem item, int position, ViewGroup group, View view, int pos) {
        // Outside select mode a tap does nothing. Inside it, the tap flips the check flag, redraws
        // only that row and updates the select-all bar.
        if (mSelectMode) {
            item.setCheck(!item.isCheck());
            mAdapter.notifyItemChanged(position);
            refreshSelectAll();
        }
    }

    @SuppressLint("DefaultLocale")
    public final void refreshList() {
        // Both action buttons are disabled on an empty list, so an empty batch cannot be submitted
        // or saved.
        int dataCount = mAdapter.getItemCount();
        refreshBottomBar();
        refreshSelectAll();
        binding.submitButton.setEnabled(dataCount > 0);
        binding.saveButton.setEnabled(dataCount > 0);
        binding.totalCountText.setText(String.format("共%d条记录", dataCount));
    }

    public final void refreshSelectAll() {
        int selectCount = MultiSelectHelper.countChecked(mAdapter.getDataList());
        // The bar shows all selected only when every row is checked and there is at least one row.
        // For example, 3 of 3 shows "已选(3)" with the box set, 0 of 0 shows "全选", and 2 of 3 shows
        // the count without the box.
        boolean selectAll = selectCount == mAdapter.getItemCount() && selectCount != 0;
        binding.selectBar.selectAllCheck.setSelected(selectAll);
        binding.selectBar.selectAllText.setText(selectCount > 0 ? String.format("已选(%s)", "" + selectCount) : "全选");
        binding.selectBar.selectCountView.setVisibility(selectCount == 0 ? View.GONE : View.VISIBLE);
    }

    public final void refreshBottomBar() {
        // The phone types must be recomputed from the current rows before the is*Phone checks
        // below read them.
        getViewModel().updatePhoneTypes(mAdapter.getDataList());
        binding.normalSendMethodLayout.setVisibility(getViewModel().isNormalPhone() ? View.VISIBLE : View.GONE);
        binding.privacySendMethodLayout.setVisibility(getViewModel().isPrivacyPhone() ? View.VISIBLE : View.GONE);
        binding.virtualSendMethodLayout.setVisibility(getViewModel().isVirtualPhone() ? View.VISIBLE : View.GONE);
        refreshButtons();
    }

    public final void setAllChecked(boolean checked) {
        // The box state and label come from the helper's return value. The count shown is the
        // adapter's item count, not a recount of checked rows.
        boolean allSelect = MultiSelectHelper.setAllChecked(checked, mAdapter.getDataList());
        binding.selectBar.selectAllCheck.setSelected(allSelect);
        binding.selectBar.selectAllText.setText(allSelect ? String.format("已选(%s)", "" + mAdapter.getItemCount()) : "全选");
        binding.selectBar.selectCountView.setVisibility(allSelect ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    public final void refreshButtons() {
        // The third-template row follows the presence of privacy phones. The other two template
        // rows appear only when normal or virtual phones are present and the view model asks for
        // that template.
        binding.thirdTemplateLayout.setVisibility(getViewModel().isPrivacyPhone() ? View.VISIBLE : View.GONE);
        if (getViewModel().isNormalPhone() || getViewModel().isVirtualPhone()) {
            int showAlt = getViewModel().needsSmsTemplate() ? View.VISIBLE : View.GONE;
            int showExtra = getViewModel().isCallTemplateUsed() ? View.VISIBLE : View.GONE;
            binding.secondTemplateLayout.setVisibility(showAlt);
            binding.firstTemplateLayout.setVisibility(showExtra);
        } else {
            binding.secondTemplateLayout.setVisibility(View.GONE);
            binding.firstTemplateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_draft;
    }

    /**
     * The draft was sent or saved: closes the screen with RESULT_OK so the draft list reloads.
     */
    public void onAddSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
