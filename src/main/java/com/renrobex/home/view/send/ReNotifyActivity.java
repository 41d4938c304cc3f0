/*
 * Shows the send records passed in by the caller and lets the user adjust how they are notified
 * again before submitting. The records decide which phone-type setting rows appear. Picker screens
 * return the chosen send type, template or position through onActivityResult into the view model.
 * The view model's streams, subscribed in bindViewModel, then update the labels and row
 * visibility. Submitting checks the required choices, builds parameters from the current list, and
 * either sends them at once or first shows a charge-count dialog. Edit mode lets the user check
 * rows and delete them, and every list change recomputes the phone types.
 */
package com.renrobex.home.view.send;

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
import com.renrobex.base.popup.SelectFuncListPopupWindow;
import com.renrobex.base.request.entity.position.PositionEntity;
import com.renrobex.base.request.entity.send.SendInfoEntity;
import com.renrobex.base.request.entity.send.SendRecordEntity;
import com.renrobex.base.request.entity.template.TemplateEntity;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.callhelper.MultiSelectHelper;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityReNotifyBinding;
import com.renrobex.home.dialog.ChargeCountDialog;
import com.renrobex.home.viewmodel.send.ReNotifyViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CollectionUtils;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;

/**
 * 重新通知界面
 */
@Route(path = "/home/notify/reNotify")
public class ReNotifyActivity extends BaseActivity<ActivityReNotifyBinding, ReNotifyViewModel> {
    /**
     * Created in setupRecyclerView. It holds the current records, from which the phone types, the
     * submit parameters and the selection counts are all read, so initData depends on initView
     * having run first.
     */
    public SimpleMultiTypeAdapter<SendRecordEntity> adapter;
    /**
     * When true, rows show the check icon, taps flip a row's check flag and the bottom submit
     * layout is replaced by the edit bar.
     */
    public boolean editMode; // 编辑模式

    @SuppressLint("DefaultLocale")
    @Override
    public void initData() {
        super.initData();

        // A send-info result opens the charge-count dialog. An op result of ADD clears the list
        // and goes to the main screen.
        getViewModel().getSendInfo().observe(this, this::showChargeCountDialog);
        getViewModel().getAddResult().observe(this, this::handleOpResult);
        // The records arrive as a serialized list under INTENT_KEY_SEND_DATA_LIST. The button and
        // label follow the resulting count: 4 records give "共4条记录" and an enabled button, while 0
        // records disable it.
        List<SendRecordEntity> records = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_SEND_DATA_LIST", ArrayList.class, null);
        adapter.replaceData(records);
        binding.btnSubmit.setEnabled(adapter.getItemCount() > 0);
        binding.tvTotalCount.setText(String.format("共%d条记录", adapter.getItemCount()));
        // Phone types must be derived from the list before the setting rows and template rows can
        // be shown correctly.
        refreshViewState();
        getViewModel().uploadSettings(getViewModel().getUserRole(), false);
    }

    /**
     * Re-derives phone types from the current list, so each setting row appears only when a record
     * of that kind is present. It must run after any change to the list, as initData and
     * deleteChecked do.
     */
    public final void refreshViewState() {
        getViewModel().setRecordPhoneTypes(adapter.getDataList());
        binding.layoutNormalSetting.setVisibility(getViewModel().isNormalPhone() ? View.VISIBLE : View.GONE);
        binding.layoutPrivacySetting.setVisibility(getViewModel().isPrivacyPhone() ? View.VISIBLE : View.GONE);
        binding.layoutVirtualSetting.setVisibility(getViewModel().isVirtualPhone() ? View.VISIBLE : View.GONE);
        updateTemplateVisibility();
    }

    public final void updateTemplateVisibility() {
        // The third-party template row follows the privacy type alone. SMS and call rows appear
        // only when normal or virtual records exist, and even then only as the chosen send types
        // require. For example, a list of only privacy records shows the third-party row and hides
        // both the others.
        binding.layoutThirdTemplate.setVisibility(getViewModel().isPrivacyPhone() ? View.VISIBLE : View.GONE);

        if (getViewModel().isNormalPhone() || getViewModel().isVirtualPhone()) {
            binding.layoutSmsTemplate.setVisibility(getViewModel().needsSmsTemplate() ? View.VISIBLE : View.GONE);
            binding.layoutCallTemplate.setVisibility(getViewModel().isCallTemplateUsed() ? View.VISIBLE : View.GONE);
        } else {
            binding.layoutSmsTemplate.setVisibility(View.GONE);
            binding.layoutCallTemplate.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The role must be set before updateNotifyTitle reads it.
        getViewModel().initRole(null);
        updateNotifyTitle();
        setupRecyclerView();
    }

    public final void updateNotifyTitle() {
        // Only the KDY role gets the express title; every other role, including an unset one, gets
        // the takeaway title.
        if (Enums.UserRoleType.KDY == getViewModel().getUserRole()) {
            binding.titleBar.titleView.setText("通知（快递）");
        } else {
            binding.titleBar.titleView.setText("通知（外卖）");
        }
    }

    public final void setupRecyclerView() {
        // Each row is drawn by bindItem, which reads editMode on every bind.
        SimpleItemViewBinder<SendRecordEntity> itemViewBinder = new SimpleItemViewBinder<>(
                R.layout.item_notify_list, (holder, item, position) -> bindItem(holder, item, position)
        );

        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(SendRecordEntity.class, itemViewBinder);

        int dividerColor = CompatUtils.getColor(this, R.color.separate_gray_E2E2E2);
        float dividerSize = getResources().getDimension(R.dimen.m_dp_1);
        DividerPaintDecoration decoration = new DividerPaintDecoration(
                dividerColor,
                dividerSize,
                1,
                (position, itemCount) -> position != itemCount - 1
        );
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, notifyItemChanged after a check toggle redraws the row without a
        // change animation.
        binding.recyclerView.setItemAnimator(null);
    }

    private void bindItem(ViewHolderHelper holder, SendRecordEntity item, int position) {
        // The row's selected state mirrors the record's check flag. Clicks on cl_item are
        // delivered through the child-click listener set below.
        holder.setText(R.id.tv_mobile, item.getPhoneNo())
                .setText(R.id.tv_send_no, item.getPickupCode())
                .setVisibility(R.id.iv_icon, editMode ? View.VISIBLE : View.GONE)
                .setSelected(R.id.cl_item, item.isCheck())
                .addOnClickListener(R.id.cl_item);
        // TextUtils.isEmpty treats both null and "" as empty, so rows without a waybill number
        // hide that line entirely.
        if (TextUtils.isEmpty(item.getWaybillNo())) {
            holder.setVisibility(R.id.tv_waybill_no, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_waybill_no, View.VISIBLE)
                    .setText(R.id.tv_waybill_no, item.getWaybillNo());
        }

        // The listener is set on every bind and captures this item and the position it was bound
        // at.
        holder.setOnItemChildClickListener((parent, view, clickPosition) -> toggleItemCheck(item, position, parent, view, clickPosition));
    }

    private void toggleItemCheck(SendRecordEntity item, int position, ViewGroup parent, View view, int clickPosition) {
        // Taps are ignored outside edit mode. Inside it, a tap flips the flag, redraws only that
        // row and recounts the edit bar.
        if (editMode) {
            item.setCheck(!item.isCheck());
            adapter.notifyItemChanged(position);
            updateSelectAllState();
        }
    }

    public final void updateSelectAllState() {
        // Select-all shows as selected only when every row is checked and there is at least one
        // row. For example, with 3 rows and 3 checked it is selected and the label reads "已选(3)";
        // with 1 of 3 checked it is not selected but reads "已选(1)"; with 0 checked it reads "全选"
        // and the delete row is hidden.
        int checkedCount = MultiSelectHelper.countChecked(adapter.getDataList());
        boolean selectAllEnabled = checkedCount == adapter.getItemCount() && checkedCount != 0;
        binding.layoutEditBar.ivSelectAll.setSelected(selectAllEnabled);
        binding.layoutEditBar.tvSelectAll.setText(checkedCount > 0 ? String.format("已选(%s)", checkedCount + "") : "全选");
        binding.layoutEditBar.layoutDelete.setVisibility(checkedCount == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each throttled click stream passes only the first click in any 800 ms window, so a quick
        // double tap cannot open a picker or submit twice.
        RxView.clicks(binding.titleBar.backView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClicked);
        RxView.clicks(binding.layoutNormalSetting)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::openNormalMethodSetting);
        RxView.clicks(binding.layoutVirtualSetting)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::openVirtualMethodSetting);
        RxView.clicks(binding.layoutThirdTemplate)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::openThirdPartyTemplateManager);
        RxView.clicks(binding.layoutSmsTemplate)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::openSmsTemplateManager);
        RxView.clicks(binding.layoutCallTemplate)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::openGroupCallTemplateManager);
        RxView.clicks(binding.layoutPosition)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::openPositionManager);
        RxView.clicks(binding.layoutDeliverTime)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::showFuncListPopup);
        RxView.clicks(binding.ivDeliverTimeTip)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::showSendTimeTip);
        RxView.clicks(binding.tvEdit)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onEditToggleClicked);
        // The edit-bar clicks are not throttled, since repeated taps only re-set check flags.
        RxView.clicks(binding.layoutEditBar.layoutUnselectAll)
                .as(bindLifecycleToDestroy())
                .subscribe(this::onSelectAllClicked);
        RxView.clicks(binding.layoutEditBar.layoutSelectAll)
                .as(bindLifecycleToDestroy())
                .subscribe(this::clearAllAndToggleEdit);
        RxView.clicks(binding.layoutEditBar.tvDelete)
                .as(bindLifecycleToDestroy())
                .subscribe(this::deleteChecked);
        RxView.clicks(binding.layoutNotice)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(ReNotifyActivity::onNoOp); // 无需处理
        RxView.clicks(binding.btnSubmit)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(this::submitNotify);

        // The view-model streams are subscribed last, after every click handler is in place.
        bindViewModel();
    }

    public static void onNoOp(Object obj) throws Exception {
    }

    private void onBackClicked(Object obj) throws Exception {
        finish();
    }

    private void onEditToggleClicked(Object obj) throws Exception {
        toggleEditMode();
    }

    private void onSelectAllClicked(Object obj) throws Exception {
        // Passes false, which clears every check; edit mode stays on.
        setAllChecked(false);
    }

    // 取消全部选中后同时切换编辑模式
    private void clearAllAndToggleEdit(Object obj) throws Exception {
        // setAllChecked(true) runs before edit mode flips, so the flags are set before
        // toggleEditMode redraws every row.
        setAllChecked(true);
        toggleEditMode();
    }

    public final void toggleEditMode() {
        // Flipping the mode swaps the bottom layout for the edit bar and relabels tvEdit.
        // notifyDataSetChanged then rebinds every row so the check icons follow the new mode.
        editMode = !editMode;

        binding.tvEdit.setText(editMode ? "取消" : "删除");
        binding.layoutBottom.setVisibility(editMode ? View.GONE : View.VISIBLE);
        binding.layoutEditBar.layoutEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);

        adapter.notifyDataSetChanged();
    }

    public final void setAllChecked(boolean isChecked) {
        // The edit bar follows the boolean returned by the helper. When it is true, the label
        // counts every row, so 6 records read "已选(6)" and the delete row shows; otherwise the
        // label reads "全选" and the delete row is hidden.
        boolean allChecked = MultiSelectHelper.setAllChecked(isChecked, adapter.getDataList());
        binding.layoutEditBar.ivSelectAll.setSelected(allChecked);
        binding.layoutEditBar.tvSelectAll.setText(allChecked ? String.format("已选(%s)", adapter.getItemCount() + "") : "全选");
        binding.layoutEditBar.layoutDelete.setVisibility(allChecked ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    public final void bindViewModel() {
        // Every stream goes through RxJavaHelper.ioToMainSafe before it touches a view, and is
        // tied to the lifecycle. The three send-type streams also rerun template visibility. The
        // template, position and delivery-time streams carry RxNullable values so that an empty
        // value clears the label.
        getViewModel().getNormalSendType()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::applyMainSendType);

        getViewModel().getPrivacySendType()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::applySecondSendType);

        getViewModel().getVirtualSendType()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::applyThirdSendType);

        getViewModel().getThirdSmsTemplateSubject()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::applyThirdPartyTemplateName);

        getViewModel().getSmsTemplateSubject()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::applySmsTemplateName);

        getViewModel().getCallTemplateSubject()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::applyGroupTemplateName);

        getViewModel().getPositionSubject()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::applyPositionName);

        getViewModel().getPositionEnabled()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::updateBottomBarVisibility);

        getViewModel().getDeliverTimeSubject()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::applyRemarkText);

        getViewModel().getDeliverTimeEnabled()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::updateFooterVisibility);
    }


    private void updateBottomBarVisibility(Boolean enabled) throws Exception {
        // Boolean.TRUE.equals treats a null value as false, hiding the row.
        binding.layoutPosition.setVisibility(Boolean.TRUE.equals(enabled) ? View.VISIBLE : View.GONE);
    }

    private void updateFooterVisibility(Boolean enabled) throws Exception {
        binding.layoutDeliverTime.setVisibility(Boolean.TRUE.equals(enabled) ? View.VISIBLE : View.GONE);
    }

    private void applyMainSendType(Enums.SendType sendType) throws Exception {
        // The needs for SMS and call templates depend on the send type, so template visibility is
        // recomputed after every change.
        binding.tvNormalSendType.setText(sendType.getName());
        updateTemplateVisibility();
    }

    private void applySecondSendType(Enums.SendType sendType) throws Exception {
        binding.tvPrivacySendType.setText(sendType.getName());
        updateTemplateVisibility();
    }

    private void applyThirdSendType(Enums.SendType sendType) throws Exception {
        binding.tvVirtualSendType.setText(sendType.getName());
        updateTemplateVisibility();
    }

    private void applyThirdPartyTemplateName(RxNullable<TemplateEntity> nullable) throws Exception {
        // An empty value clears the label. A present one is written through the view model's
        // setTemplateText, the same call validateTemplates uses for its prompts.
        if (nullable.isEmpty()) {
            binding.tvThirdTemplate.setText(null);
        } else {
            getViewModel().setTemplateText(binding.tvThirdTemplate, nullable.get().getName());
        }
    }

    private void applySmsTemplateName(RxNullable<TemplateEntity> nullable) throws Exception {
        if (nullable.isEmpty()) {
            binding.tvSmsTemplate.setText(null);
        } else {
            getViewModel().setTemplateText(binding.tvSmsTemplate, nullable.get().getName());
        }
    }

    private void applyGroupTemplateName(RxNullable<TemplateEntity> nullable) throws Exception {
        if (nullable.isEmpty()) {
            binding.tvCallTemplate.setText(null);
        } else {
            getViewModel().setTemplateText(binding.tvCallTemplate, nullable.get().getName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_re_notify;
    }

    /**
     * The position label goes through setTemplateText just like the template labels, so validation
     * prompts and names share one formatting path.
     */
    private void applyPositionName(RxNullable<PositionEntity> nullable) throws Exception {
        if (nullable.isEmpty()) {
            binding.tvPosition.setText(null);
        } else {
            getViewModel().setTemplateText(binding.tvPosition, nullable.get().getName());
        }
    }

    private void applyRemarkText(RxNullable<String> nullable) throws Exception {
        // An empty value clears the label; otherwise the string is shown as it is.
        if (nullable.isEmpty()) {
            binding.tvDeliverTime.setText(null);
        } else {
            binding.tvDeliverTime.setText(nullable.get());
        }
    }

    private void onFuncSelected(String itemName, int position) {
        // Only the chosen text is stored and the index is ignored. The delivery-time stream then
        // updates tvDeliverTime.
        getViewModel().setDeliverTime(itemName);
    }

    private void openNormalMethodSetting(Object obj) throws Exception {
        // The picker receives the NORMAL phone type and the current normal send type. Its answer
        // comes back under request code 337.
        XbdBundle args = new XbdBundle()
                .putSerializable("INTENT_KEY_MOBILE_TYPE", Enums.PhoneType.NORMAL)
                .putSerializable("INTENT_KEY_SEND_TYPE", getViewModel().getNormalSendType().getValue());
        XbdRouter.build("/home/notify/methodSetting")
                .with(args)
                .navigationForResult(this, 337);
    }

    private void openThirdPartyTemplateManager(Object obj) throws Exception {
        XbdBundle args = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole())
                .putInt("INTENT_KEY_THIRD_FLAG", 1);
        // When a third-party template is already chosen, its id is passed so the picker can
        // preselect it. INTENT_KEY_THIRD_FLAG set to 1 is the only extra that separates this
        // request (code 338) from the SMS and call pickers.
        if (!getViewModel().getThirdSmsTemplateSubject().getValue().isEmpty()) {
            args.putInt("INTENT_KEY_SELECTED_ID", getViewModel().getThirdSmsTemplateSubject().getValue().get().getId());
        }
        XbdRouter.build("/home/template/manager")
                .with(args)
                .navigationForResult(this, 338);
    }

    private void openSmsTemplateManager(Object obj) throws Exception {
        XbdBundle args = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        // Same manager route as the third-party picker, but without the flag. The current SMS
        // template id is passed when one exists, and the result returns under code 339.
        if (!getViewModel().getSmsTemplateSubject().getValue().isEmpty()) {
            args.putInt("INTENT_KEY_SELECTED_ID", getViewModel().getSmsTemplateSubject().getValue().get().getId());
        }
        XbdRouter.build("/home/template/manager")
                .with(args)
                .navigationForResult(this, 339);
    }

    private void openGroupCallTemplateManager(Object obj) throws Exception {
        XbdBundle args = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        // The call template picker returns under code 340 and preselects the current call template
        // when one exists.
        if (!getViewModel().getCallTemplateSubject().getValue().isEmpty()) {
            args.putInt("INTENT_KEY_SELECTED_ID", getViewModel().getCallTemplateSubject().getValue().get().getId());
        }
        XbdRouter.build("/home/template/manager")
                .with(args)
                .navigationForResult(this, 340);
    }

    private void openVirtualMethodSetting(Object obj) throws Exception {
        // Mirrors openNormalMethodSetting with the VIRTUAL phone type and the current virtual send
        // type, answering under code 343.
        XbdBundle args = new XbdBundle()
                .putSerializable("INTENT_KEY_MOBILE_TYPE", Enums.PhoneType.VIRTUAL)
                .putSerializable("INTENT_KEY_SEND_TYPE", getViewModel().getVirtualSendType().getValue());
        XbdRouter.build("/home/notify/methodSetting")
                .with(args)
                .navigationForResult(this, 343);
    }

    private void openPositionManager(Object obj) throws Exception {
        // Opens the position list in SELECT mode. The chosen position returns under code 306.
        XbdBundle args = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT);
        XbdRouter.build("/home/position/main")
                .with(args)
                .navigationForResult(this, 306);
    }

    private void showFuncListPopup(Object obj) throws Exception {
        List<String> funcList = getViewModel().getDeliverTimeOptions();
        // The popup opens only when the options list is non-null and non-empty; otherwise the
        // click does nothing. The current label text is passed to show, anchored at tvDeliverTime.
        if (funcList != null && !funcList.isEmpty()) {
            SelectFuncListPopupWindow funcListPopupWindow = new SelectFuncListPopupWindow(this, funcList);
            funcListPopupWindow.setOnItemSelectListener(this::onFuncSelected);
            funcListPopupWindow.show(binding.tvDeliverTime.getText().toString(), binding.tvDeliverTime);
        }
    }

    private void showSendTimeTip(Object obj) throws Exception {
        // A tip dialog with a single acknowledge button and no callbacks.
        DialogUtils.showContentDialog(this,
                "当模板变量含有送达时间时，您可在此选项中设置送达时间。我们将在摸板填充您设置的时间。", null,
                "我知道了", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, null, null);
    }

    private void showChargeCountDialog(SendInfoEntity sendInfo) {
        // A null send info shows nothing. onSubmit rebuilds the parameters from the list as it
        // stands at that moment rather than reusing those from submitNotify. onCharge opens
        // recharge with request code 368 without dismissing the dialog, and onActivityResult has
        // no case for that code.
        if (sendInfo != null) {
            ChargeCountDialog chargeCountDialog = new ChargeCountDialog(this, sendInfo);
            chargeCountDialog.setListener(new ChargeCountDialog.OnClickListener() {
                @Override
                public void onSubmit() {
                    chargeCountDialog.dismiss();
                    Map<String, Object> params = getViewModel().buildDefaultRecordSendParams(adapter.getDataList());
                    getViewModel().submitSend(params);
                }

                @Override
                public void onCharge() {
                    MineService.openRecharge(ReNotifyActivity.this, 368, null);
                }
            });
            chargeCountDialog.show();
        }
    }

    private void handleOpResult(Enums.OpType opType) {
        // Only ADD clears the list and leaves for the main screen; every other op type is ignored.
        if (Enums.OpType.ADD == opType) {
            adapter.clearData();
            MainService.navigateToMain(this, null);
        }
    }

    private void deleteChecked(Object obj) throws Exception {
        // Counts the checked rows first, so pressing delete with nothing checked only shows a
        // toast and leaves the list unchanged.
        int checkedCount = 0;
        for (SendRecordEntity data : adapter.getDataList()) {
            if (data.isCheck()) checkedCount++;
        }
        if (checkedCount == 0) {
            ToasterHelper.showInfoToast("请选择待删除数据");
            return;
        }
        // Works on a copy and removes the checked records, so the unchecked ones remain in order.
        // For example, 5 rows with 2 checked leave 3, the label reads "共3条记录", the edit bar falls
        // back to "全选", and the phone types are re-derived because the removed rows may have been
        // the only ones of a type.
        List<SendRecordEntity> checkedList = adapter.getDataCopy();
        CollectionUtils.removeIf(checkedList, new CollectionUtils.IteratorListener<SendRecordEntity>() {
            @Override
            public boolean test(SendRecordEntity entity) {
                return entity.isCheck();
            }
        });
        adapter.replaceData(checkedList);
        binding.btnSubmit.setEnabled(adapter.getItemCount() > 0);
        binding.tvTotalCount.setText(String.format("共%d条记录", adapter.getItemCount()));
        updateSelectAllState();
        refreshViewState();
    }

    private void submitNotify(Object obj) throws Exception {
        // Validation runs before the parameters are built. When the billing reminder is closed,
        // the send goes out directly. Otherwise loadSendInfo runs first, its result reaches
        // showChargeCountDialog through the getSendInfo observer, and that dialog's onSubmit
        // performs the send.
        if (!validateTemplates()) {
            return;
        }
        Map<String, Object> params = getViewModel().buildDefaultRecordSendParams(adapter.getDataList());
        if (ConfigUtils.isBillingReminderClosed()) {
            getViewModel().submitSend(params);
        } else {
            getViewModel().loadSendInfo(params);
        }
    }

    /**
     * Returns true only when every required choice is present; it marks every missing field
     * instead of stopping at the first. Visibility is read from the layouts, so
     * updateTemplateVisibility must have run for the current types.
     */
    public final boolean validateTemplates() {
        boolean hasError = false;

        if (getViewModel().isNormalPhone() || getViewModel().isVirtualPhone()) {
            // The SMS and call checks use the row visibility set by updateTemplateVisibility, so a
            // hidden row never blocks submission.
            if (binding.layoutSmsTemplate.getVisibility() == View.VISIBLE && getViewModel().getSmsTemplateSubject().getValue().isEmpty()) {
                getViewModel().setTemplateText(binding.tvSmsTemplate, "请选择短信模板");
                hasError = true;
            }

            if (binding.layoutCallTemplate.getVisibility() == View.VISIBLE && getViewModel().getCallTemplateSubject().getValue().isEmpty()) {
                getViewModel().setTemplateText(binding.tvCallTemplate, "请选择群呼模板");
                hasError = true;
            }

            // Inside this branch the third-party row is visible only when privacy records also
            // exist, so this check and the privacy check below can both mark the same label.
            if (binding.layoutThirdTemplate.getVisibility() == View.VISIBLE && getViewModel().getThirdSmsTemplateSubject().getValue().isEmpty()) {
                getViewModel().setTemplateText(binding.tvThirdTemplate, "请选择三方模板");
                hasError = true;
            }
        }

        if (getViewModel().isPrivacyPhone()) {
            // For privacy records the third-party template is required whatever the row visibility
            // is.
            if (getViewModel().getThirdSmsTemplateSubject().getValue().isEmpty()) {
                getViewModel().setTemplateText(binding.tvThirdTemplate, "请选择三方模板");
                hasError = true;
            }
        }

        // A position is required only while the enabled stream's current value is TRUE; a null or
        // false value skips the check.
        if (Boolean.TRUE.equals(getViewModel().getPositionEnabled().getValue())) {
            if (getViewModel().getPositionSubject().getValue().isEmpty()) {
                getViewModel().setTemplateText(binding.tvPosition, "请选择存放位置");
                hasError = true;
            }
        }

        return !hasError;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves every choice as it
        // was.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 337:
                    if (data != null) {
                        // A missing extra yields -1, and only positive values are mapped. So 0 or
                        // -1 leave the send type unchanged, while a positive id is converted by
                        // typeOf and set, and the normal send-type stream then refreshes the label
                        // and template rows.
                        int typeVal = data.getIntExtra("INTENT_KEY_SELECTED_ID", -1);
                        if (typeVal > 0) {
                            Enums.SendType sendType = Enums.SendType.typeOf(typeVal);
                            getViewModel().setNormalSendType(sendType);
                        }
                    }
                    break;
                case 343:
                    if (data != null) {
                        // Same rule as code 337, applied to the virtual send type.
                        int typeVal = data.getIntExtra("INTENT_KEY_SELECTED_ID", -1);
                        if (typeVal > 0) {
                            Enums.SendType sendType = Enums.SendType.typeOf(typeVal);
                            getViewModel().setVirtualSendType(sendType);
                        }
                    }
                    break;
                case 338:
                    if (data != null) {
                        // A missing template extra yields null, which is passed to the setter
                        // unchanged, just as for codes 339 and 340.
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
                        // The chosen position is stored in the view model, whose position stream
                        // then refreshes tvPosition.
                        PositionEntity positionEntity = CompatUtils.getSerializableExtra(data, "INTENT_KEY_POSITION_DATA", PositionEntity.class, null);
                        getViewModel().setPosition(positionEntity);
                    }
                    break;
            }
        }
    }
}
