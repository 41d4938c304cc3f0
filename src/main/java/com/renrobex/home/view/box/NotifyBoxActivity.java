/*
 * Runs a screen that edits the list of phone numbers in a notification draft box and sends that
 * draft or submits it. On start it loads the box for the current position id, shows its send list
 * in a RecyclerView, and shows method and template rows for the phone types that list contains.
 * The view model holds all selections (send types, templates, sign, position, deliver time) as
 * observable values, and the handlers in bindSendTypeObservers copy them into the views. Pickers
 * opened for a result report back through onActivityResult under a fixed request code. Every save
 * or send path builds its request parameters from the adapter's current list.
 */
package com.renrobex.home.view.box;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.RxJavaHelper;
import com.renrobex.base.RxNullable;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.popup.SelectFuncListPopupWindow;
import com.renrobex.base.request.entity.draft.DraftsBoxEntity;
import com.renrobex.base.request.entity.position.PositionEntity;
import com.renrobex.base.request.entity.send.SendInfoEntity;
import com.renrobex.base.request.entity.sign.SignEntity;
import com.renrobex.base.request.entity.template.TemplateEntity;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.callhelper.MultiSelectHelper;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityNotifyBoxBinding;
import com.renrobex.home.dialog.ChargeCountDialog;
import com.renrobex.home.viewmodel.box.NotifyBoxViewModel;
import com.pelvaren.architecture.base.manager.ActivityManager;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.utils.CollectionUtils;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Registered under the router path "/home/notify/box". The routed screens this one opens return
 * their results to onActivityResult.
 */
@Route(path = "/home/notify/box")
public class NotifyBoxActivity extends BaseActivity<ActivityNotifyBoxBinding, NotifyBoxViewModel> {

    /**
     * Draft box currently shown. It starts from the launching intent and is replaced whenever
     * loadDraft succeeds. onSendClick and onSaveDraftClick do nothing while it is null.
     */
    public DraftsBoxEntity draft;
    /**
     * Position from the launching intent. Only initView assigns it, so a position picked later
     * through request 306 changes the view model but not this field.
     */
    public PositionEntity position;
    /**
     * Holds the editable send list. Save, send and delete all read its data list as the current
     * state.
     */
    public SimpleMultiTypeAdapter<DraftsBoxEntity.SendListItem> adapter;
    /**
     * True while rows show their check icon and a click on a row toggles its check instead of
     * doing nothing.
     */
    public boolean inEditMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_box;
    }

    /**
     * Wires the view model before the first draft load. The send-info and add-result observers
     * must be in place before anything can post to them.
     */
    @Override
    public void initData() {
        super.initData();
        // Initial draft from the intent, or null. A successful load in onDraftLoaded overwrites
        // it.
        draft = CompatUtils.getSerializableExtra(
                getIntent(), "INTENT_KEY_DRAFT_DATA", DraftsBoxEntity.class, null);
        // The role is fixed here, and later calls read it back through getUserRole for sign
        // storage and for the limits passed to each picker.
        getViewModel().initRole(Enums.UserRoleType.WMY);
        // Reads the position field, which holds a value here only if initView ran earlier and the
        // intent carried one. Otherwise null is passed.
        getViewModel().setPosition(position);
        SignEntity signEntity = StorageUtils.getSignEntity(getViewModel().getUserRole());
        getViewModel().setSign(signEntity);
        // The charge dialog opens each time send info is posted, which happens after loadSendInfo
        // in onSaveDraftClick.
        getViewModel().getSendInfo().observe(
                this, sendInfoEntity -> showChargeCountDialog(sendInfoEntity));
        // Closes the page once the view model reports an ADD operation.
        getViewModel().getAddResult().observe(
                this, opType -> onOpTypeAdd(opType));
        // Loads the box for getPositionId() and fills the list when the load succeeds.
        observeSignData();
    }

    /**
     * Most buttons use throttleFirst(800 ms): the first tap passes and further taps within 800 ms
     * are dropped, so one request or picker starts per burst. The edit bar buttons are not
     * throttled and stay bound until destroy.
     */
    @Override
    public void initListener() {
        super.initListener();
        // The title bar back view submits the box and closes the page on success, the same path a
        // system back press takes.
        RxView.clicks(binding.titleBar.backView).throttleFirst(
                800L, TimeUnit.MILLISECONDS).as(
                bindLifecycle()).subscribe(o -> onSendNowClick(o));
        RxView.clicks(binding.normalMethodLayout).throttleFirst(
                800L, TimeUnit.MILLISECONDS).as(
                bindLifecycle()).subscribe(o -> openNormalMethodSetting(o));
        RxView.clicks(binding.virtualMethodLayout).throttleFirst(
                800L, TimeUnit.MILLISECONDS).as(
                bindLifecycle()).subscribe(o -> openVirtualMethodSetting(o));
        RxView.clicks(binding.thirdTemplateLayout).throttleFirst(
                800L, TimeUnit.MILLISECONDS).as(
                bindLifecycle()).subscribe(o -> openTripartiteTemplateManager(o));
        RxView.clicks(binding.smsTemplateLayout).throttleFirst(
                800L, TimeUnit.MILLISECONDS).as(
                bindLifecycle()).subscribe(o -> openVoiceTemplateManager(o));
        RxView.clicks(binding.callTemplateLayout).throttleFirst(
                800L, TimeUnit.MILLISECONDS).as(
                bindLifecycle()).subscribe(o -> openGroupTemplateManager(o));
        RxView.clicks(binding.positionLayout).throttleFirst(
                800L, TimeUnit.MILLISECONDS).as(
                bindLifecycle()).subscribe(o -> openPositionManager(o));
        RxView.clicks(binding.deliverTimeLayout).throttleFirst(
                800L, TimeUnit.MILLISECONDS).as(
                bindLifecycle()).subscribe(o -> showFuncListPopup(o));
        RxView.clicks(binding.ivDeliverTimeTip).throttleFirst(
                800L, TimeUnit.MILLISECONDS).as(
                bindLifecycle()).subscribe(o -> showSendTimeTip(o));
        // tvAdd submits with publish2Box set, which then opens the virtual call page for the
        // reloaded box.
        RxUtils.subscribeClicks(this, binding.tvAdd, o -> onPlanSendClick(o));
        RxUtils.subscribeClicks(this, binding.tvEdit, o -> onEditToggleClick(o));
        // tvUnselectAll clears every check through setAllChecked(false).
        RxView.clicks(binding.editBar.tvUnselectAll).as(
                bindLifecycleToDestroy()).subscribe(o -> onSelectAllClick(o));
        // tvSelectAll checks every row and then toggles edit mode.
        RxView.clicks(binding.editBar.tvSelectAll).as(
                bindLifecycleToDestroy()).subscribe(o -> onEditClick(o));
        RxView.clicks(binding.editBar.tvDelete).as(
                bindLifecycleToDestroy()).subscribe(o -> onDeleteClick(o));
        // tvSave runs onSendClick, and tvSend runs onSaveDraftClick.
        RxView.clicks(binding.tvSave).throttleFirst(
                800L, TimeUnit.MILLISECONDS).as(
                bindLifecycleToDestroy()).subscribe(o -> onSendClick(o));
        RxView.clicks(binding.tvSend).throttleFirst(
                800L, TimeUnit.MILLISECONDS).as(
                bindLifecycleToDestroy()).subscribe(o -> onSaveDraftClick(o));
        // Subscribed last so the view-model streams can emit into views the earlier setup has
        // prepared.
        bindSendTypeObservers();
    }

    @Override
    public void initView() {
        super.initView();
        // The position must be read here, before initData hands it to the view model, if
        // BaseActivity calls initView first.
        position = CompatUtils.getSerializableExtra(
                getIntent(), "INTENT_KEY_POSITION_DATA", PositionEntity.class, null);
        binding.titleBar.titleView.setText("通知（外卖）");
        setupList();
    }

    /**
     * Only RESULT_OK results are applied, and each request code matches one navigationForResult
     * call in this class. A null data intent is ignored for every code except 3.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK != resultCode) return;

        switch (requestCode) {
            // Code 3 comes back from the virtual call page opened by openVirtualCallWithBox, and
            // the box is reloaded from the server.
            case 3: observeSignData(); break;
            //  位置选择
            case 306:
                if (null != data) {
                    PositionEntity entity = CompatUtils.getSerializableExtra(
                            data, "INTENT_KEY_POSITION_DATA", PositionEntity.class, null);
                    getViewModel().setPosition(entity);
                }
                break;
            //  三方模板选择
            case 338:
                if (null != data) {
                    TemplateEntity entity = CompatUtils.getSerializableExtra(
                            data, "INTENT_KEY_TEMPLATE_DATA", TemplateEntity.class, null);
                    getViewModel().setThirdSmsTemplate(entity);
                }
                break;
            //  短信模板选择
            case 339:
                if (null != data) {
                    TemplateEntity entity = CompatUtils.getSerializableExtra(
                            data, "INTENT_KEY_TEMPLATE_DATA", TemplateEntity.class, null);
                    getViewModel().setSmsTemplate(entity);
                }
                break;
            //  群呼模板选择
            case 340:
                if (null != data) {
                    TemplateEntity entity = CompatUtils.getSerializableExtra(
                            data, "INTENT_KEY_TEMPLATE_DATA", TemplateEntity.class, null);
                    getViewModel().setCallTemplate(entity);
                }
                break;
            //  通知方式设置(普通号码)
            case 337:
                if (null != data) {
                    // A missing extra yields -1. The check skips both -1 and 0, so the current
                    // send type stays. The sign is still applied, and it is null when that extra
                    // is absent.
                    int sendIndex = data.getIntExtra("INTENT_KEY_SELECTED_ID", -1);
                    if (sendIndex > 0) {
                        Enums.SendType sendType = Enums.SendType.typeOf(sendIndex);
                        getViewModel().setNormalSendType(sendType);
                    }
                    SignEntity sign = CompatUtils.getSerializableExtra(
                            data, "INTENT_KEY_SIGN_DATA", SignEntity.class, null);
                    getViewModel().setSign(sign);
                }
                break;
            //  通知方式设置(虚拟号码)
            case 343:
                if (null != data) {
                    // Same rule as for normal numbers: a send type is applied only for an index
                    // above 0.
                    int sendIndex = data.getIntExtra("INTENT_KEY_SELECTED_ID", -1);
                    if (sendIndex > 0) {
                        Enums.SendType sendType = Enums.SendType.typeOf(sendIndex);
                        getViewModel().setVirtualSendType(sendType);
                    }
                    SignEntity sign = CompatUtils.getSerializableExtra(
                            data, "INTENT_KEY_SIGN_DATA", SignEntity.class, null);
                    getViewModel().setSign(sign);
                }
                break;
        }
    }

    /**
     * Back never closes the page directly. The page closes only after the submit succeeds, through
     * handleSubmitResult, so a failed submit leaves the screen open.
     */
    @Override
    public void handleBackPressed(OnBackPressedCallback callback) {
        submitDraft(true, false, false);
    }

    /**
     * 检查模板选择有效性
     */
    public final boolean validateTemplates() {
        boolean hasError = false;
        int layoutStatus;
        // For normal or virtual numbers, a template counts as required only while its layout is
        // visible, since updateBottomButtons hides the ones the current send type does not use.
        if (getViewModel().isNormalPhone() || getViewModel().isVirtualPhone()) {
            layoutStatus = binding.smsTemplateLayout.getVisibility();
            if (View.VISIBLE == layoutStatus &&
                    getViewModel().getSmsTemplateSubject().getValue().isEmpty()) {
                hasError = true;
                getViewModel().setTemplateText(binding.tvSmsTemplate, "请选择短信模板");
            }
            layoutStatus = binding.callTemplateLayout.getVisibility();
            if (View.VISIBLE == layoutStatus &&
                    getViewModel().getCallTemplateSubject().getValue().isEmpty()) {
                hasError = true;
                getViewModel().setTemplateText(binding.tvCallTemplate, "请选择群呼模板");
            }
            layoutStatus = binding.thirdTemplateLayout.getVisibility();
            if (View.VISIBLE == layoutStatus &&
                    getViewModel().getThirdSmsTemplateSubject().getValue().isEmpty()) {
                hasError = true;
                getViewModel().setTemplateText(binding.tvThirdTemplate, "请选择三方模板");
            }
        }
        // Privacy numbers always require the third-party template, whatever the row's visibility.
        if (getViewModel().isPrivacyPhone()) {
            if (getViewModel().getThirdSmsTemplateSubject().getValue().isEmpty()) {
                hasError = true;
                getViewModel().setTemplateText(binding.tvThirdTemplate, "请选择三方模板");
            }
        }
        // A storage position is required only when the view model reports positions as enabled. A
        // null enabled value counts as disabled.
        if (Boolean.TRUE.equals(getViewModel().getPositionEnabled().getValue())) {
            if (getViewModel().getPositionSubject().getValue().isEmpty()) {
                hasError = true;
                getViewModel().setTemplateText(binding.tvPosition, "请选择存放位置");
            }
        }
        return !hasError;
    }

    /**
     * Sent as the position id for load and submit requests. 0 means no position came with the
     * intent.
     */
    public final int getPositionId() {
        if (null == position) {
            return 0;
        } else {
            return position.getId();
        }
    }

    /**
     * Builds the adapter and divider for the send list. Each bound row shows the phone number and
     * pickup code, shows the check icon only in edit mode, and reflects the item's check state
     * through the selected state of cl_item.
     */
    public final void setupList() {
        SimpleItemViewBinder<DraftsBoxEntity.SendListItem>
                itemViewBinder = new SimpleItemViewBinder<>(R.layout.item_notify_list,
                (helper, item, position) -> {
                    helper.setText(R.id.tv_mobile, item.getPhoneNo()).setText(
                            R.id.tv_send_no, item.getPickupCode()).setVisibility(
                            R.id.iv_icon, inEditMode ? View.VISIBLE : View.GONE).setSelected(
                            R.id.cl_item, item.isCheck()).addOnClickListener(R.id.cl_item);
                    // Rows without a waybill number hide that view. Because views are recycled,
                    // the visible branch must set visibility back to VISIBLE.
                    if (TextUtils.isEmpty(item.getWaybillNo())) {
                        helper.setVisibility(R.id.tv_waybill_no, View.GONE);
                    } else {
                        helper.setVisibility(R.id.tv_waybill_no, View.VISIBLE).setText(
                                R.id.tv_waybill_no, item.getWaybillNo());
                    }
                    // Only the item and its adapter position are used by onListItemClick. The
                    // other listener arguments are passed along but not read.
                    helper.setOnItemChildClickListener((startPosition, count, itemPosition) -> onListItemClick(
                            item, position, startPosition, count, itemPosition));
                });
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(DraftsBoxEntity.SendListItem.class, itemViewBinder);
        final int color = CompatUtils.getColor(
                this, R.color.separate_gray_E2E2E2);
        final float height = getResources().getDimension(R.dimen.m_dp_1);
        // Draws a 1 dp gray line under each row except the last, as decided by isNotLastItem.
        binding.recyclerView.addItemDecoration(new DividerPaintDecoration(
                color, height, OrientationHelper.VERTICAL,
                (startPosition, count) -> isNotLastItem(startPosition, count)));
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, notifyItemChanged after a check toggle redraws the row in place
        // without a change animation.
        binding.recyclerView.setItemAnimator(null);
    }

    /**
     * 刷新号码类型
     */
    public final void refreshPhoneList() {
        // The view model first works out which phone types occur in the current list. The three
        // method rows and the template rows are then shown only for the types present.
        getViewModel().updatePhoneTypes(adapter.getDataList());
        binding.normalMethodLayout.setVisibility(
                getViewModel().isNormalPhone() ? View.VISIBLE : View.GONE);
        binding.privacyMethodLayout.setVisibility(
                getViewModel().isPrivacyPhone() ? View.VISIBLE : View.GONE);
        binding.virtualMethodLayout.setVisibility(
                getViewModel().isVirtualPhone() ? View.VISIBLE : View.GONE);
        updateBottomButtons();
    }

    /**
     * 刷新列表页
     */
    @SuppressLint("DefaultLocale")
    public final void refreshListState() {
        // The count is read before the other refresh steps. Save and send stay disabled while the
        // list is empty.
        int listSize = adapter.getItemCount();
        refreshPhoneList();
        updateSelectAllState();
        binding.tvSave.setEnabled(listSize > 0);
        binding.tvSend.setEnabled(listSize > 0);
        binding.tvTotal.setText(String.format("共%d条记录", listSize));
    }

    /**
     * 更新全选状态
     */
    public final void updateSelectAllState() {
        // Example: 3 rows with 3 checked gives select-all on and "已选(3)". An empty list has 0
        // checked, which the extra check keeps from counting as all selected, and the selected
        // layout stays hidden.
        int selectSize = MultiSelectHelper.countChecked(adapter.getDataList());
        final boolean selectAll = selectSize == adapter.getItemCount() &&
                0 != selectSize;
        binding.editBar.ivSelectAll.setSelected(selectAll);
        binding.editBar.tvSelectCount.setText(0 < selectSize
                ? String.format("已选(%s)", selectSize + "") : "全选");
        binding.editBar.selectedLayout.setVisibility(
                0 == selectSize
                        ? View.GONE : View.VISIBLE);
    }

    /**
     * This visibility is what validateTemplates reads, so it must be current before a validation.
     * Each send-type change and each list refresh calls it again.
     */
    public final void updateBottomButtons() {
        binding.thirdTemplateLayout.setVisibility(getViewModel().isPrivacyPhone() ? View.VISIBLE : View.GONE);
        if (getViewModel().isNormalPhone() || getViewModel().isVirtualPhone()) {
            binding.smsTemplateLayout.setVisibility(getViewModel().needsSmsTemplate() ? View.VISIBLE : View.GONE);
            binding.callTemplateLayout.setVisibility(getViewModel().isCallTemplateUsed() ? View.VISIBLE : View.GONE);
        } else {
            binding.smsTemplateLayout.setVisibility(View.GONE);
            binding.callTemplateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 切换编辑状态
     */
    public final void toggleEditMode() {
        // Flips the mode. The bottom action bar and the edit bar swap visibility, and the full
        // rebind makes every row show or hide its check icon.
        inEditMode ^= true;
        binding.tvEdit.setText(inEditMode ? "取消" : "删除");
        binding.bottomLayout.setVisibility(inEditMode ? View.GONE : View.VISIBLE);
        binding.editBar.layoutEditBar.setVisibility(inEditMode ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置全选/全不选状态
     */
    public final void setAllChecked(boolean checked) {
        // The helper's return value, not the argument, drives the header. The count shown when all
        // rows are checked is the total item count.
        boolean realChecked = MultiSelectHelper.setAllChecked(checked, adapter.getDataList());
        binding.editBar.ivSelectAll.setSelected(realChecked);
        binding.editBar.tvSelectCount.setText(realChecked ?
                String.format("已选(%s)", adapter.getItemCount() + "") : "全选");
        binding.editBar.selectedLayout.setVisibility(realChecked ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * 提交草稿箱数据
     */
    public final void submitDraft(boolean needRefresh,
                                  boolean save2Draft,
                                  boolean publish2Box) {
        // Parameters come from the adapter's current list, so any unsaved deletions are included.
        // The three flags only choose what handleSubmitResult does after a successful request.
        Map<String, Object> params = getViewModel().buildBoxParams(
                getPositionId(), adapter.getDataList());
        getViewModel().requestWithCallback(
                getPositionId(), params,
                (result, isSaved) -> handleSubmitResult(needRefresh, save2Draft, publish2Box, result, isSaved));
    }

    /**
     * Reloads the box for the current position id. A failed load leaves the list and draft
     * unchanged.
     */
    public final void observeSignData() {
        getViewModel().loadDraft(
                getPositionId(), (result, draft) -> onDraftLoaded(result, draft));
    }

    private void showFuncListPopup(Object o) throws Exception {
        // Nothing opens when the view model has no deliver time options.
        List<String> timeRangeList = getViewModel().getDeliverTimeOptions();
        if (null == timeRangeList || timeRangeList.isEmpty()) {
            return;
        }
        SelectFuncListPopupWindow popupWindow = new SelectFuncListPopupWindow(this, timeRangeList);
        popupWindow.setOnItemSelectListener(this::onFuncSelected);
        // The current text preselects the matching entry. A selection goes to the view model and
        // comes back through getDeliverTimeSubject into tvDeliverTime.
        popupWindow.show(binding.tvDeliverTime.getText().toString(), binding.tvDeliverTime);
    }

    private void onFuncSelected(String selected, int position) {
        getViewModel().setDeliverTime(selected);
    }

    private void showSendTimeTip(Object o) throws Exception {
        DialogUtils.showContentDialog(
                this,
                "当模板变量含有送达时间时，您可在此选项中设置送达时间。我们将在摸板填充您设置的时间。",
                null, "我知道了",
                DialogUtils.DialogStyle.WHITE_BLUE_CENTER, null, null);
    }

    private void onSendNowClick(Object o) throws Exception {
        submitDraft(true, false, false);
    }

    /**
     * Opens the method setting for normal numbers with the current send type, the DRAFT data type
     * and the role. The sign is added only when one is set, and the result returns under 337.
     */
    private void openNormalMethodSetting(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_MOBILE_TYPE", Enums.PhoneType.NORMAL)
                .putSerializable("INTENT_KEY_SEND_TYPE",
                        getViewModel().getNormalSendType().getValue())
                .putSerializable("INTENT_KEY_LOCAL_DATA_TYPE", Enums.LocalDataType.DRAFT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        if (!getViewModel().getSignSubject().getValue().isEmpty()) {
            bundle.putSerializable("INTENT_KEY_SIGN_DATA",
                    getViewModel().getSignSubject().getValue().get());
        }
        XbdRouter.build("/home/notify/methodSetting").with(bundle).navigationForResult(this, 337);
    }

    /**
     * Same as the normal-number setting but for VIRTUAL numbers, with the result under 343.
     */
    private void openVirtualMethodSetting(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_MOBILE_TYPE", Enums.PhoneType.VIRTUAL)
                .putSerializable("INTENT_KEY_SEND_TYPE",
                        getViewModel().getVirtualSendType().getValue())
                .putSerializable("INTENT_KEY_LOCAL_DATA_TYPE", Enums.LocalDataType.DRAFT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        if (!getViewModel().getSignSubject().getValue().isEmpty()) {
            bundle.putSerializable("INTENT_KEY_SIGN_DATA",
                    getViewModel().getSignSubject().getValue().get());
        }
        XbdRouter.build("/home/notify/methodSetting").with(bundle).navigationForResult(this, 343);
    }

    /**
     * Opens the template manager in select mode with the third-party flag set to 1 and the current
     * template id preselected when one exists. The result returns under 338.
     */
    private void openTripartiteTemplateManager(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT)
                .putInt("INTENT_KEY_THIRD_FLAG", 1)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        if (!getViewModel().getThirdSmsTemplateSubject().getValue().isEmpty()) {
            bundle.putInt("INTENT_KEY_SELECTED_ID",
                    getViewModel().getThirdSmsTemplateSubject().getValue().get().getId());
        }
        XbdRouter.build("/home/template/manager").with(bundle).navigationForResult(this, 338);
    }

    /**
     * Opens the template manager without the third-party flag for the SMS template, with the
     * result under 339.
     */
    private void openVoiceTemplateManager(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        if (!getViewModel().getSmsTemplateSubject().getValue().isEmpty()) {
            bundle.putInt("INTENT_KEY_SELECTED_ID",
                    getViewModel().getSmsTemplateSubject().getValue().get().getId());
        }
        XbdRouter.build("/home/template/manager").with(bundle).navigationForResult(this, 339);
    }

    /**
     * Same picker for the group-call template, with the result under 340.
     */
    private void openGroupTemplateManager(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        if (!getViewModel().getCallTemplateSubject().getValue().isEmpty()) {
            bundle.putInt("INTENT_KEY_SELECTED_ID",
                    getViewModel().getCallTemplateSubject().getValue().get().getId());
        }
        XbdRouter.build("/home/template/manager").with(bundle).navigationForResult(this, 340);
    }

    private void openPositionManager(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.SELECT)
                .putSerializable("INTENT_KEY_LIMIT_ROLE_TYPE", getViewModel().getUserRole());
        XbdRouter.build("/home/position/main").with(bundle).navigationForResult(this, 306);
    }

    /**
     * The dialog shows the posted send info. Submit rebuilds the parameters from the list as it is
     * at that moment rather than reusing the ones passed to loadSendInfo. Charge opens recharge
     * under request 368 and leaves the dialog open.
     */
    private void showChargeCountDialog(SendInfoEntity entity) {
        if (null == entity) {
            return;
        }
        ChargeCountDialog dialog = new ChargeCountDialog(this, entity);
        dialog.setListener(new ChargeCountDialog.OnClickListener() {
            @Override
            public void onSubmit() {
                dialog.dismiss();
                Map<String, Object> params = getViewModel().buildBoxParams(
                        getPositionId(), adapter.getDataList());
                getViewModel().submitSend(params);
            }

            @Override
            public void onCharge() {
                MineService.openRecharge(NotifyBoxActivity.this, 368, null);
            }
        });
        dialog.show();
    }

    /**
     * On success the loaded draft replaces the field and is bound to the view model. The list is
     * then replaced, with null when the draft is null, and every dependent view is refreshed
     * before the settings are uploaded.
     */
    private void onDraftLoaded(boolean result, DraftsBoxEntity draft) {
        if (result) {
            NotifyBoxActivity.this.draft = draft;
            getViewModel().bindDraft(NotifyBoxActivity.this.draft, false);
            List<DraftsBoxEntity.SendListItem> items = null;
            if (null != NotifyBoxActivity.this.draft) {
                items = NotifyBoxActivity.this.draft.getSendList();
            }
            adapter.replaceData(items);
            refreshListState();
            getViewModel().uploadSettings(null, false);
        }
    }

    /**
     * The data type is passed here as an int value, while the method setting screens receive it as
     * a serializable enum. The result returns under 3, which reloads the box.
     */
    private void openVirtualCallWithBox(boolean result, DraftsBoxEntity draft) {
        if (result){
            XbdBundle bundle = new XbdBundle()
                    .putSerializable("INTENT_KEY_POSITION_DATA", position)
                    .putInt("INTENT_KEY_LOCAL_DATA_TYPE",
                            Enums.LocalDataType.BOX.getValue())
                    .putSerializable("INTENT_KEY_BOX_DATA", draft);
            XbdRouter.build("/home/virtualCall/main").with(bundle).navigationForResult(this, 3);
        }
    }

    private void onOpTypeAdd(Enums.OpType opType) {
        if (Enums.OpType.ADD == opType) {
            closePage();
        }
    }

    private void onListItemClick(DraftsBoxEntity.SendListItem item,
                                 int position, ViewGroup parent, View view, int index) {
        // Clicks outside edit mode do nothing. In edit mode only the clicked row is rebound before
        // the header counts are recomputed.
        if (inEditMode) {
            item.setCheck(!item.isCheck());
            adapter.notifyItemChanged(position);
            updateSelectAllState();
        }
    }

    /**
     * Checks every row first, so the edit bar shows the full count, and then flips edit mode.
     */
    private void onEditClick(Object o) throws Exception {
        setAllChecked(true);
        toggleEditMode();
    }

    private void onDeleteClick(Object o) throws Exception {
        // Example: 5 rows with 2 checked gives 2, so the delete goes ahead. A count of 0 shows a
        // toast and leaves the list untouched.
        int selectSize = 0;
        for (DraftsBoxEntity.SendListItem item : adapter.getDataList()) {
            if (item.isCheck()) {
                ++selectSize;
            }
        }
        if (0 == selectSize) {
            ToasterHelper.showInfoToast("请选择待删除数据");
            return;
        }
        // Filtering a copy and then replacing the data keeps the adapter's list from being changed
        // while it is iterated. Edit mode stays on afterwards.
        List<DraftsBoxEntity.SendListItem> outPutData = adapter.getDataCopy();
        CollectionUtils.removeIf(outPutData, new CollectionUtils.IteratorListener<DraftsBoxEntity.SendListItem>() {
            @Override
            public boolean test(DraftsBoxEntity.SendListItem item) {
                return item.isCheck();
            }
        });
        adapter.replaceData(outPutData);
        refreshListState();
    }

    /**
     * Submits the current list, and onSendSuccess then submits again with the close flags. A null
     * draft means no box has loaded yet, so the tap is ignored.
     */
    private void onSendClick(Object o) throws Exception {
        if (null == draft) {
            return;
        }
        Map<String, Object> params = getViewModel().buildBoxParams(
                getPositionId(), adapter.getDataList());
        getViewModel().requestWithCallback(
                getPositionId(), params, (result, isSaved) -> onSendSuccess(result, isSaved));
    }

    /**
     * The send is blocked until validateTemplates passes, and that call also writes hints into the
     * missing rows. With the billing reminder closed the send goes straight out. Otherwise send
     * info is loaded and the charge dialog confirms it.
     */
    private void onSaveDraftClick(Object o) throws Exception {
        if (null == draft) {
            return;
        }
        if (!validateTemplates()) {
            return;
        }
        Map<String, Object> params = getViewModel().buildBoxParams(
                getPositionId(), adapter.getDataList());
        if (ConfigUtils.isBillingReminderClosed()) {
            getViewModel().submitSend(params);
        } else {
            getViewModel().loadSendInfo(params);
        }
    }

    private void onPlanSendClick(Object o) throws Exception {
        submitDraft(false, false, true);
    }

    private void onEditToggleClick(Object o) throws Exception {
        toggleEditMode();
    }

    private void onSelectAllClick(Object o) throws Exception {
        setAllChecked(false);
    }

    /**
     * Every stream goes through ioToMainSafe before its handler touches views, and each
     * subscription ends with the lifecycle. Subjects that already hold a value fill the rows right
     * away.
     */
    public final void bindSendTypeObservers() {
        getViewModel().getNormalSendType().compose(
                RxJavaHelper::ioToMainSafe).as(bindLifecycle()).subscribe(
                sendType -> onNormalSendTypeChanged(sendType));
        getViewModel().getPrivacySendType().compose(
                RxJavaHelper::ioToMainSafe).as(bindLifecycle()).subscribe(
                sendType -> onPrivacySendTypeChanged(sendType));
        getViewModel().getVirtualSendType().compose(
                RxJavaHelper::ioToMainSafe).as(bindLifecycle()).subscribe(
                sendType -> onVirtualSendTypeChanged(sendType));
        getViewModel().getThirdSmsTemplateSubject().compose(
                RxJavaHelper::ioToMainSafe).as(bindLifecycle()).subscribe(
                rxNullable -> onSmsTemplateChanged(rxNullable));
        getViewModel().getSmsTemplateSubject().compose(
                RxJavaHelper::ioToMainSafe).as(bindLifecycle()).subscribe(
                rxNullable -> onVoiceTemplateChanged(rxNullable));
        getViewModel().getCallTemplateSubject().compose(
                RxJavaHelper::ioToMainSafe).as(bindLifecycle()).subscribe(
                rxNullable -> onGroupTemplateChanged(rxNullable));
        getViewModel().getPositionSubject().compose(
                RxJavaHelper::ioToMainSafe).as(bindLifecycle()).subscribe(
                rxNullable -> onStoragePositionChanged(rxNullable));
        getViewModel().getPositionEnabled().compose(
                RxJavaHelper::ioToMainSafe).as(bindLifecycle()).subscribe(
                enabled -> updatePositionVisibility(enabled));
        getViewModel().getDeliverTimeSubject().compose(
                RxJavaHelper::ioToMainSafe).as(bindLifecycle()).subscribe(
                rxNullable -> onRemarkChanged(rxNullable));
        getViewModel().getDeliverTimeEnabled().compose(
                RxJavaHelper::ioToMainSafe).as(bindLifecycle()).subscribe(
                enabled -> updateDeliverTimeVisibility(enabled));
    }

    private void updatePositionVisibility(Boolean enabled) throws Exception {
        binding.positionLayout.setVisibility(Boolean.TRUE.equals(enabled) ? View.VISIBLE : View.GONE);
    }

    private void updateDeliverTimeVisibility(Boolean enabled) throws Exception {
        binding.deliverTimeLayout.setVisibility(Boolean.TRUE.equals(enabled) ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty value clears the deliver time text. Otherwise the text is shown as given.
     */
    private void onRemarkChanged(RxNullable<String> rxNullable) throws Exception {
        if (rxNullable.isEmpty()) {
            binding.tvDeliverTime.setText(null);
        } else {
            String content = rxNullable.get();
            binding.tvDeliverTime.setText(content);
        }
    }

    /**
     * The position name goes through setTemplateText, the same call that validateTemplates uses
     * for its hints, so the row is rewritten either way.
     */
    private void onStoragePositionChanged(RxNullable<PositionEntity> rxNullable) throws Exception {
        if (rxNullable.isEmpty()) {
            binding.tvPosition.setText(null);
        } else {
            String content = rxNullable.get().getName();
            getViewModel().setTemplateText(binding.tvPosition, content);
        }
    }

    /**
     * A newly chosen template fills its row, and validation then runs again to refresh the hints
     * on any other missing rows. An empty value only clears the text.
     */
    private void onGroupTemplateChanged(RxNullable<TemplateEntity> rxNullable) throws Exception {
        if (rxNullable.isEmpty()) {
            binding.tvCallTemplate.setText(null);
        } else {
            getViewModel().setTemplateText(binding.tvCallTemplate, rxNullable.get().getName());
            validateTemplates();
        }
    }

    /**
     * Handles the SMS template subject and fills tvSmsTemplate.
     */
    private void onVoiceTemplateChanged(RxNullable<TemplateEntity> rxNullable) throws Exception {
        if (rxNullable.isEmpty()) {
            binding.tvSmsTemplate.setText(null);
        } else {
            getViewModel().setTemplateText(binding.tvSmsTemplate, rxNullable.get().getName());
            validateTemplates();
        }
    }

    /**
     * Handles the third-party template subject and fills tvThirdTemplate.
     */
    private void onSmsTemplateChanged(RxNullable<TemplateEntity> rxNullable) throws Exception {
        if (rxNullable.isEmpty()) {
            binding.tvThirdTemplate.setText(null);
        } else {
            getViewModel().setTemplateText(binding.tvThirdTemplate, rxNullable.get().getName());
            validateTemplates();
        }
    }

    /**
     * Example: with 5 rows, position 4 returns false, so no line is drawn under the last row. With
     * 0 rows every position returns true.
     */
    public static boolean isNotLastItem(int position, int dataCount) {
        return position != dataCount - 1;
    }

    /**
     * A change of send type can change which template rows are needed, so the rows are recomputed
     * after the label.
     */
    private void onNormalSendTypeChanged(Enums.SendType sendType) throws Exception {
        binding.tvNormalSendType.setText(sendType.getName());
        updateBottomButtons();
    }

    private void onPrivacySendTypeChanged(Enums.SendType sendType) throws Exception {
        binding.tvPrivacySendType.setText(sendType.getName());
        updateBottomButtons();
    }

    private void onVirtualSendTypeChanged(Enums.SendType sendType) throws Exception {
        binding.tvVirtualSendType.setText(sendType.getName());
        updateBottomButtons();
    }

    /**
     * Nothing happens when the request fails. With needRefresh set, the page closes after 100 ms,
     * and save2Draft first finishes the virtual call page if it is in front. With publish2Box
     * instead, that page is finished if it is in front, and the box is reloaded and opened in it
     * again.
     */
    private void handleSubmitResult(boolean needRefresh,
                                    boolean save2Draft,
                                    boolean publish2Box,
                                    boolean result,
                                    Boolean isSaved) {
        if (result) {
            if (needRefresh) {
                //  关闭已在前台的虚拟号码页面后再关闭本页
                if (save2Draft && MainService.isCurrentActivity(this,
                        "/home/virtualCall/main")) {
                    ActivityManager.getInstance().currentActivity().finish();
                }
                AppExecutors.getInstance().executeDelayed(this::closePage, 100L);
            } else if (publish2Box) {
                if (MainService.isCurrentActivity(this,
                        "/home/virtualCall/main")) {
                    ActivityManager.getInstance().currentActivity().finish();
                }
                getViewModel().loadDraft(
                        getPositionId(),
                        (result1, draft) -> openVirtualCallWithBox(result1, draft));
            }
        }
    }

    /**
     * Runs on every callback whatever the result, sending a second submit that closes the virtual
     * call page and this page when it succeeds.
     */
    private void onSendSuccess(boolean result, Boolean isSaved) {
        submitDraft(true, true, false);
    }

    /**
     * Closes the box screen with RESULT_OK, so the screen that opened it reloads.
     */
    public void closePage() {
        setResult(RESULT_OK);
        finish();
    }
}
