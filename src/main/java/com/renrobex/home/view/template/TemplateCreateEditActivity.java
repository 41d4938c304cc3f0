/*
 * Creates or edits an SMS template. In the view model it keeps a normal or long length limit, and
 * it offers variable chips that can be added to the body. initData chooses add or edit mode from
 * the intent, pre-fills an existing template, loads the chips allowed for the user's role and
 * subscribes to SMS type changes. initListener wires the buttons, body text changes and the
 * long-SMS switch. Typed text reaches checkContentLength with confirmed false, while chip toggles
 * reach it through toggleVarInContent with confirmed true. The text is measured against the active
 * limit, and the method then cuts it back, offers long SMS, or updates the counter and chip marks.
 * Save and submit hand both fields to the view model, and an add or edit result shows a review
 * notice whose confirmation closes the screen.
 */
package com.renrobex.home.view.template;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.RxJavaHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.template.TemplateEntity;
import com.renrobex.base.request.entity.template.TemplateVarEntity;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityTemplateCreateEditBinding;
import com.renrobex.home.utils.TemplateUtils;
import com.renrobex.home.viewmodel.template.TemplateCreateEditViewModel;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.helper.EditTextInputFilter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.GridItemDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.widget.SolveEditTextScrollClash;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/template/createOrEdit")
public class TemplateCreateEditActivity extends BaseActivity<ActivityTemplateCreateEditBinding, TemplateCreateEditViewModel> {
    /**
     * Holds the last length given to updateCounter. onSmsSwitchTouch reads it to decide whether
     * long mode may be turned off.
     */
    public int textLength = 0;
    /**
     * Set in initData and falls back to ADD when the intent has no op type.
     */
    public Enums.OpType opType;
    /**
     * Stays null in add mode; onUpdateTemplate does nothing while it is null.
     */
    public TemplateEntity template;
    /**
     * Its data list also serves as the variable list passed to measureTextLength and
     * containsTemplateVar.
     */
    public SimpleMultiTypeAdapter<TemplateVarEntity> varAdapter;

    /**
     * Runs when the long-SMS offer from checkContentLength is accepted. Long mode is set first so
     * the content fits the larger limit. The body is rewritten only for a confirmed chip toggle;
     * for typed text the field keeps its cut-back text, and only the chip marks are refreshed from
     * the content passed in.
     */
    private void applyTemplateText(String content, boolean confirmed) {
        getViewModel().setLongSms(true);
        setContentText(content, confirmed);
        updateVarCheckStates(content);
    }

    /**
     * Reads the long flag from the view model rather than from the emitted type, mirrors it on the
     * switch, and re-runs the length check on the body so the counter shows the new maximum.
     */
    private void onSmsTypeChanged(Enums.TemplateSmsType smsType) throws Exception {
        boolean isLongSms = getViewModel().isLongSmsSelected();
        binding.enableSwitch.setSelected(isLongSms);
        String content = AppHelper.getTrimmedText(binding.nameEditText);
        checkContentLength(null, content, false);
    }

    /**
     * Only EDIT and ADD results show the review notice; confirming it goes to onDialogConfirmed.
     */
    private void showOpTipDialog(Enums.OpType opType) {
        if (Enums.OpType.EDIT == opType || Enums.OpType.ADD == opType) {
            String tip = ConfigUtils.getTemplateReviewMessage();
            DialogUtils.showContentDialog(this, tip, null, "我知道了",
                    DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                    this::onDialogConfirmed, null);
        }
    }

    /**
     * Sends the template id, the contentEditText text as the first text argument and the
     * nameEditText body as the second.
     */
    private void onUpdateTemplate(Object vo) throws Exception {
        if (template == null) {
            return;
        }
        String content = AppHelper.getTrimmedText(binding.contentEditText);
        String title = AppHelper.getTrimmedText(binding.nameEditText);
        getViewModel().editTemplate(template.getId(), content, title);
    }

    private void onSubmitTemplate(Object vo) throws Exception {
        String content = AppHelper.getTrimmedText(binding.contentEditText);
        String title = AppHelper.getTrimmedText(binding.nameEditText);
        getViewModel().addTemplate(content, title);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public final void showTemplate(TemplateEntity template) {
        Enums.TemplateSmsType smallType = getViewModel().getNormalSmsType();
        binding.titleText.setText(String.format("1、模板内容计费标准：%d字内按1条计费，超出%d字按2条计费。",
                smallType.getMaxLength(), smallType.getMaxLength()));
        if (template != null) {
            binding.contentEditText.setText(template.getName());
            // For example, a stored length of 80 against a normal limit of 70 selects long mode
            // before the body is shown.
            boolean longSmsChecked = template.getLength() > getViewModel().getNormalSmsType().getMaxLength();
            getViewModel().setLongSms(longSmsChecked);
            String value = TemplateUtils.convertTemplateVars(template.getContent(), true);
            binding.nameEditText.setText(value);
            if (Enums.ExamineStatus.REJECTED == template.getExamineStatus()) {
                binding.tagLayout.setVisibility(View.VISIBLE);
                binding.valueText.setText("审核失败原因：" + template.getExamineResult());
            } else {
                binding.tagLayout.setVisibility(View.GONE);
            }
        }
        updateCounter(getViewModel().isLongSmsSelected(), binding.nameEditText.length(), binding.footerText);
    }

    /**
     * KDY users see only variables flagged for express, WMY users only those flagged for takeaway,
     * and any other role sees none. A null or empty stored list also ends in an empty list, and
     * the adapter is replaced in every case so old chips are cleared.
     */
    public final void loadVarList() {
        List<TemplateVarEntity> varList = StorageUtils.getTemplateVarList();
        List<TemplateVarEntity> showList = new ArrayList<>();
        if (varList != null && varList.isEmpty() == false) {
            if (Enums.UserRoleType.KDY == getViewModel().getUserRole()) {
                for (TemplateVarEntity item : varList) {
                    if (item.isShowExpress()) {
                        showList.add(item);
                    }
                }
            } else {
                if (Enums.UserRoleType.WMY == getViewModel().getUserRole()) {
                    for (TemplateVarEntity item : varList) {
                        if (item.isShowTakeAway()) {
                            showList.add(item);
                        }
                    }
                }
            }
        }
        varAdapter.replaceData(showList);
    }

    @Override
    public void initData() {
        super.initData();
        Enums.UserRoleType roleType = getViewModel().getUserRole();
        opType = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_OP_TYPE", Enums.OpType.class, Enums.OpType.ADD);
        // Any op type other than EDIT takes the add layout.
        switch (opType) {
            case EDIT:
                binding.titleBar.titleView.setText("修改模板");
                binding.saveButton.setVisibility(View.VISIBLE);
                binding.submitButton.setText("保存新模板");
                template = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_TEMPLATE_DATA", TemplateEntity.class, null);
                break;
            default:
                binding.titleBar.titleView.setText(Enums.UserRoleType.KDY == roleType ? "新增快递模板" : "新增外卖模板");
                binding.saveButton.setVisibility(View.GONE);
                binding.submitButton.setText("提交");
                break;
        }
        showTemplate(template);
        getViewModel().getOpResult().observe(this, this::showOpTipDialog);
        loadVarList();
        // Runs after loadVarList, so the length checks that type changes trigger measure against
        // the filtered variable list.
        observeSmsType();
    }

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.titleBar.backView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
        RxView.clicks(binding.saveButton)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onUpdateTemplate);
        RxView.clicks(binding.submitButton)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onSubmitTemplate);
        RxView.clicks(binding.hintText)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onDeclarationClick);
        // Every body change reaches the length check without throttling, including changes made by
        // setText.
        RxTextView.textChanges(binding.nameEditText)
                .as(bindLifecycle())
                .subscribe(this::onContentTextChanged);
        // Touches are used instead of clicks so that the decision happens on ACTION_DOWN. The
        // switch's selected state is only ever set from the view model in onSmsTypeChanged.
        RxView.touches(binding.enableSwitch)
                .as(bindLifecycle())
                .subscribe(this::onSmsSwitchTouch);
    }

    private void onBackClick(Object vo) throws Exception {
        finish();
    }

    private void onDeclarationClick(Object vo) throws Exception {
        String webUrl = "https://app.example/template_declaration.html";
        MineService.openWebPage(this, webUrl, "关于严禁提交违法违规内容声明");
    }

    private void onContentTextChanged(CharSequence text) throws Exception {
        String content = text.toString();
        checkContentLength(null, content, false);
    }

    private void enableSmsLong() {
        getViewModel().setLongSms(true);
    }

    /**
     * Turning long mode on always asks for confirmation first. Turning it off is refused while
     * textLength is above the normal limit; for example, 75 against 70 shows the notice and keeps
     * long mode on.
     */
    private void onSmsSwitchTouch(MotionEvent event) throws Exception {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getViewModel().isLongSmsSelected() == false) {
                DialogUtils.showTitledDialog(this, "收费提醒",
                        String.format("开启长短信后最多可输入%d个字符，超出%d字按两条计费，请确认是否开启",
                                getViewModel().getLongSmsType().getMaxLength(),
                                getViewModel().getNormalSmsType().getMaxLength()),
                        "取消", "确认开启",
                        DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                        this::enableSmsLong, null);
            } else {
                Enums.TemplateSmsType smsType = getViewModel().getNormalSmsType();
                String tips = String.format("内容已达到%d字，现不能关闭", smsType.getMaxLength());
                // Long SMS cannot be turned off while the content exceeds the normal limit
                if (textLength > smsType.getMaxLength()) {
                    DialogUtils.showTitledDialog(this, "收费提醒",
                            tips, "取消", null, DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                            null, null);
                } else {
                    getViewModel().setLongSms(false);
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.nameEditText.setOnTouchListener(new SolveEditTextScrollClash(binding.nameEditText));
        EditTextInputFilter.apply(binding.nameEditText, 1,
                (editText, source, start, end) -> filterContentInput(editText, source, start, end));

        SimpleItemViewBinder<TemplateVarEntity> varBinder = new SimpleItemViewBinder<>(R.layout.item_template_var_list,
                (helper, item, position) -> bindVarItem(helper, item, position));
        varAdapter = new SimpleMultiTypeAdapter<>();
        varAdapter.register(TemplateVarEntity.class, varBinder);
        GridItemDecoration decoration = new GridItemDecoration((int) getResources().getDimension(R.dimen.m_dp_8));
        binding.fieldList.addItemDecoration(decoration);
        binding.fieldList.setAdapter(varAdapter);
        binding.fieldList.setItemAnimator(null);
    }

    @SuppressLint("DefaultLocale")
    public void updateCounter(boolean isLongSms, int length, TextView counter) {
        textLength = length;
        int max = getViewModel().getNormalSmsType().getMaxLength();
        if (isLongSms) {
            max = getViewModel().getLongSmsType().getMaxLength();
        }
        if (counter != null) {
            counter.setText(length + "/" + max);
        }
    }

    // Deletions always pass; other input is blocked once the long SMS limit is reached
    private boolean filterContentInput(EditText editText, CharSequence source, int start, int end) {
        if ("".contentEquals(source)) {
            return true;
        }
        // Measures the body already present, not the incoming source, so one insert is accepted
        // while the body is below the limit even if it goes past it. That overflow is cut back
        // later in checkContentLength. The local textLength here hides the field and leaves it
        // unchanged.
        String original = AppHelper.getTrimmedText(binding.nameEditText);
        int textLength = TemplateUtils.measureTextLength(original, varAdapter.getDataList());
        int maxLength = getViewModel().getLongSmsType().getMaxLength();
        // The comparison is strict, so once the body sits exactly at the long limit every further
        // insert is rejected.
        return textLength < maxLength;
    }

    /**
     * The chip's check flag is committed only when the toggled body fits. If toggleVarInContent
     * returns false, the chip keeps its old state.
     */
    private void onVarItemClick(TemplateVarEntity item, int position, ViewGroup group, View view, int childPosition) {
        boolean targetChecked = !item.isCheck();
        if (toggleVarInContent(item, targetChecked)) {
            item.setCheck(targetChecked);
            varAdapter.notifyItemChanged(position);
        }
    }

    private void bindVarItem(ViewHolderHelper helper, TemplateVarEntity item, int position) {
        helper.setText(R.id.tv_title, item.getName())
                .setImageResource(R.id.iv_icon, item.getCurrentIcon())
                .setSelected(R.id.ll_item, item.isCheck())
                .addOnClickListener(R.id.ll_item);
        // The listener is set again on each bind and keeps the position captured at that bind.
        helper.setOnItemChildClickListener((group, view, childPosition) -> onVarItemClick(item, position, group, view, childPosition));
    }

    /**
     * Rules: over the limit in long mode rejects; a confirmed body changes nothing, and typing is
     * cut back to the limit. Over the normal limit offers long SMS and returns false; plain typing
     * (not confirmed) is cut back first. Within the limit, a confirmed body is written to the
     * field, otherwise the counter and variable marks are refreshed.
     */
    public final boolean checkContentLength(String title, String content, boolean confirmed) {
        boolean isLongSms = getViewModel().isLongSmsSelected();
        Enums.TemplateSmsType smsType = isLongSms ? getViewModel().getLongSmsType() : getViewModel().getNormalSmsType();
        int maxLength = smsType.getMaxLength();
        // Measured together with the variable list, so the result may differ from the plain
        // character count.
        int contentLength = TemplateUtils.measureTextLength(content, varAdapter.getDataList());
        if (contentLength > maxLength) {
            if (isLongSms) {
                if (confirmed == false) {
                    // A paste let in below the long limit is cut back by the measured excess.
                    Editable body = binding.nameEditText.getText();
                    body.delete(body.length() - (contentLength - maxLength), body.length());
                    // The change made here inside the text watcher is not reported again.
                    updateCounter(true, maxLength, binding.footerText);
                }
                // For a confirmed chip toggle, false leaves onVarItemClick from changing the chip.
                return false;
            }
            if (confirmed == false) {
                // Cuts by the measured excess. A measured length of 75 against a limit of 70 drops
                // the last 5 characters of the string. The cut goes as a deletion, which the input
                // filter lets through even when the body is past the long limit.
                int overLength = contentLength - getViewModel().getNormalSmsType().getMaxLength();
                String truncated = content.substring(0, content.length() - overLength);
                binding.nameEditText.getText().delete(truncated.length(), binding.nameEditText.length());
                binding.nameEditText.setSelection(truncated.length());
                // The counter is given maxLength as the length, so it reads as full at the normal
                // limit.
                updateCounter(false, maxLength, binding.footerText);
            }
            // The offer is shown for both typed and confirmed input. Accepting it calls
            // applyTemplateText with the content captured here, not with the cut-back text.
            DialogUtils.showTitledDialog(this, "收费提醒",
                    String.format("开启长短信后最多可输入%d个字符，超出%d字按两条计费，请确认是否开启",
                            getViewModel().getLongSmsType().getMaxLength(),
                            getViewModel().getNormalSmsType().getMaxLength()),
                    "取消", "确认开启",
                    DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                    () -> applyTemplateText(content, confirmed), null);
            return false;
        }
        if (confirmed) {
            // Writing the body triggers the text-change subscription, which runs this check again
            // with confirmed false and so refreshes the counter and chip marks.
            setContentText(content, true);
            return true;
        }
        updateCounter(isLongSms, contentLength, binding.footerText);
        updateVarCheckStates(content);
        binding.nameEditText.setEnabled(true);
        return true;
    }

    /**
     * Checking appends the variable's display name to the end of the body, and unchecking removes
     * its first occurrence. A null target returns false and changes nothing.
     */
    public final boolean toggleVarInContent(TemplateVarEntity targetVar, boolean willChecked) {
        if (targetVar == null) {
            return false;
        }
        String content = AppHelper.getTrimmedText(binding.nameEditText);
        if (willChecked) {
            content = content + targetVar.getDisplayName();
        } else {
            content = content.replaceFirst(targetVar.getDisplayName(), "");
        }
        return checkContentLength(null, content, true);
    }

    /**
     * Every chip is re-marked from the given content and the whole list is redrawn.
     */
    public final void updateVarCheckStates(String content) {
        List<TemplateVarEntity> vars = varAdapter.getDataList();
        for (TemplateVarEntity item : vars) {
            boolean contains = TemplateUtils.containsTemplateVar(content, item, false);
            item.setCheck(contains);
        }
        varAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_template_create_edit;
    }

    /**
     * With update false the field is left as it is, and only toggleKeyboard is called with true.
     */
    public final void setContentText(String content, boolean update) {
        if (update) {
            binding.nameEditText.setText(content);
            binding.nameEditText.setSelection(content.length());
        }
        CommonHelper.toggleKeyboard(binding.nameEditText, true);
    }

    /**
     * Each emitted type goes to onSmsTypeChanged for as long as the lifecycle binding allows.
     */
    public final void observeSmsType() {
        getViewModel().getSmsType()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::onSmsTypeChanged);
    }

    /**
     * The saved template goes to review; once the user has read the notice the screen closes with
     * RESULT_OK so the template list reloads.
     */
    public void onDialogConfirmed() {
        setResult(RESULT_OK);
        finish();
    }
}
