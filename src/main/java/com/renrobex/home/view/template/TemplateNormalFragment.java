/*
 * Shows a pull-to-refresh, pageable list of NORMAL-type templates for a role and lets the user
 * add, edit, pin, delete or pick one. Loads go through TemplateViewModel.requestTemplates. Results
 * return through three LiveData streams observed in initData: the template list fills the adapter,
 * the op result reloads after an edit or delete, and the refresh style is applied to the refresh
 * layout. Add and edit open the create-or-edit route through an activity-result launcher, and a
 * RESULT_OK return reloads the first page.
 */
package com.renrobex.home.view.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseFragment;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.template.TemplateEntity;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.FragmentTemplateNormalBinding;
import com.renrobex.home.databinding.ItemTemplateNormalListBinding;
import com.renrobex.home.utils.TemplateUtils;
import com.renrobex.home.viewmodel.template.TemplateViewModel;
import com.pelvaren.architecture.utils.ArouterUtils;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TemplateNormalFragment extends BaseFragment<FragmentTemplateNormalBinding, TemplateViewModel> {
    /**
     * Argument keys written by newInstance and read back in initView.
     */
    public static final String requestInitArgKey = "ARGS_KEY_REQUEST_INIT";
    public static final String limitRoleArgKey = "ARGS_KEY_LIMIT_ROLE_TYPE";

    /**
     * Read from the host activity's intent in initView. SELECT makes a row tap return the template
     * to the caller; otherwise a row tap does nothing.
     */
    public Enums.OpType opType;
    public boolean requestInit;
    public Enums.UserRoleType limitRoleType;
    public ActivityResultLauncher<Intent> launcher;
    public SimpleMultiTypeAdapter<TemplateEntity> adapter;

    /**
     * Only EDIT and DELETE trigger a first-page reload. Any other op type emitted by the view
     * model leaves the list as it is.
     */
    private void onOpTypeChanged(Enums.OpType type) {
        if (Enums.OpType.EDIT == type || Enums.OpType.DELETE == type) {
            loadTemplates(false);
        }
    }

    /**
     * Opens the create-or-edit screen in ADD mode. If the route yields no intent, nothing is
     * launched.
     */
    private void onAddClick(Object o) throws Exception {
        Intent intent = ArouterUtils.buildIntent(getActivity(), "/home/template/createOrEdit");
        if (intent == null) {
            return;
        }
        intent.putExtra("INTENT_KEY_OP_TYPE", Enums.OpType.ADD);
        launcher.launch(intent);
    }

    /**
     * Any other result, such as leaving the editor without saving, keeps the current list.
     */
    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            loadTemplates(false);
        }
    }

    private void bindItem(ItemTemplateNormalListBinding binding, final TemplateEntity entity, int position) {
        // Both branches set visibility because row views are recycled. Without the else branch, a
        // non-NORMAL row could keep the pin and edit icons left over from an earlier NORMAL row.
        // The pin icon's selected state mirrors isTop.
        if (Enums.TemplateType.NORMAL == entity.getType()) {
            binding.ivTop.setVisibility(View.VISIBLE);
            binding.ivTop.setSelected(entity.isTop());
            binding.ivAlter.setVisibility(View.VISIBLE);
        } else {
            binding.ivTop.setVisibility(View.GONE);
            binding.ivAlter.setVisibility(View.GONE);
        }

        binding.tvName.setText(entity.getName());
        binding.tvContent.setText(TemplateUtils.formatHighlightedText(entity.getContent()));

        TemplateUtils.bindTemplateStatus(entity, binding.tvExamineStatus, binding.ivDelete, binding.tvDelete, binding.tvExamineRemark);
        CommonHelper.expandTouchArea(binding.ivDelete, 20);
        CommonHelper.expandTouchArea(binding.ivTop, 10);
        // One listener serves every clickable view in the row and dispatches on the view id.
        // entity is captured at bind time, so each tap acts on the template currently shown in
        // that row.
        binding.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, @NonNull BaseBindViewHolder holder) {
                if (R.id.iv_top == view.getId()) {
                    // 置顶/取消置顶
                    getViewModel().setTopTemplate(entity.getId(), !entity.isTop());
                } else if (R.id.iv_alter == view.getId()) {
                    Intent intent = ArouterUtils.buildIntent(getActivity(), "/home/template/createOrEdit");
                    if (intent == null) {
                        return;
                    }
                    // The entity travels in the intent so the editor has the template to edit. The
                    // result returns through launcher to onEditResult.
                    intent.putExtra("INTENT_KEY_OP_TYPE", Enums.OpType.EDIT);
                    intent.putExtra("INTENT_KEY_TEMPLATE_DATA", entity);
                    launcher.launch(intent);
                } else if (R.id.cl_item == view.getId()) {
                    if (Enums.OpType.SELECT == opType) {
                        // Only APPROVED templates can be picked; any other status shows a toast
                        // and keeps the screen open.
                        if (Enums.ExamineStatus.APPROVED != entity.getExamineStatus()) {
                            ToasterHelper.showBlackToast("请选择审核通过的模板");
                            return;
                        }

                        if (getActivity() == null) {
                            return;
                        }

                        // The chosen template is returned under the same key the editor receives
                        // it by. Finishing the host activity closes the whole manager screen.
                        Intent intent = new Intent();
                        intent.putExtra("INTENT_KEY_TEMPLATE_DATA", entity);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                } else if (R.id.tv_delete == view.getId() || R.id.iv_delete == view.getId()) {
                    // Deletion waits for the confirm button of the dialog, which calls
                    // deleteTemplate. The list reloads only if the view model then reports DELETE
                    // through getOpResult.
                    DialogUtils.showContentDialog(
                            getActivity(),
                            "您确定要删除这条模板吗?",
                            "取消",
                            "确认",
                            DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                            () -> deleteTemplate(entity),
                            null
                    );
                }
            }

            private void deleteTemplate(TemplateEntity entity) {
                getViewModel().deleteTemplate(entity.getId());
            }
        });
    }

    /**
     * Stores both values in the argument Bundle. roleType may be null, in which case initView
     * falls back to the stored role.
     */
    public static TemplateNormalFragment newInstance(boolean requestInit, @Nullable Enums.UserRoleType roleType) {
        TemplateNormalFragment fragment = new TemplateNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(requestInitArgKey, requestInit);
        bundle.putSerializable(limitRoleArgKey, roleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Pull-to-refresh reloads the first page and load-more asks for the next page, both
        // through loadTemplates.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        getViewModel().getTemplates()
                .observe(this, this::showTemplates);
        getViewModel().getOpResult()
                .observe(this, this::onOpTypeChanged);
        getViewModel().getRefreshStyle()
                .observe(this, this::applyRefreshStyle);

        // When requestInit is false, as the manager activity passes it, the first load must come
        // from an outside loadTemplates call.
        if (requestInit) {
            loadTemplates(false);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.dragView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(this::onAddClick);
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            requestInit = getArguments().getBoolean(requestInitArgKey);
            // Null when the argument is absent or null, which leads to the storage fallback below.
            limitRoleType = CompatUtils.getSerializable(getArguments(), limitRoleArgKey, Enums.UserRoleType.class, null);
        }

        if (limitRoleType == null) {
            limitRoleType = StorageUtils.getUserRoleType();
        }

        // Taken from the host activity's intent rather than the fragment arguments, so both pages
        // of the manager share the same op type.
        opType = CompatUtils.getSerializableExtra(requireActivity().getIntent(), "INTENT_KEY_OP_TYPE", Enums.OpType.class, Enums.OpType.NONE);
        // Registered here during setup so it exists before onAddClick or the edit icon can launch
        // it.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);
        SimpleDataBindingItemViewBinder<TemplateEntity, ItemTemplateNormalListBinding> binder = new SimpleDataBindingItemViewBinder<>(
                R.layout.item_template_normal_list,
                this::bindItem
        );

        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(TemplateEntity.class, binder);

        // Adds m_dp_12 of bottom spacing under every row except the last. With three rows,
        // positions 0 and 1 get the spacing and position 2 gets none.
        DividerSpaceDecoration decoration = new DividerSpaceDecoration((itemPosition, itemCount, outRect) -> {
            if (itemPosition != itemCount - 1) {
                outRect.bottom = (int) getResources().getDimension(R.dimen.m_dp_12);
            }
        });
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onRefresh(RefreshLayout layout) {
        loadTemplates(false);
    }

    private void onLoadMore(RefreshLayout layout) {
        loadTemplates(true);
    }

    private void showTemplates(List<TemplateEntity> entities) {
        adapter.replaceData(entities);
    }

    private void applyRefreshStyle(Enums.RefreshLayoutStyle style) {
        AppHelper.setRefreshLayoutStyle(binding.refreshLayout, style);
    }

    /**
     * Always requests the NORMAL type for limitRoleType. onRefresh passes false and onLoadMore
     * passes true.
     */
    public void loadTemplates(boolean more) {
        getViewModel().requestTemplates(limitRoleType, Enums.TemplateType.NORMAL, more);
    }

    /**
     * Changes the role for later loads only; it does not reload by itself.
     */
    public void setLimitRoleType(Enums.UserRoleType roleType) {
        this.limitRoleType = roleType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_template_normal;
    }
}
