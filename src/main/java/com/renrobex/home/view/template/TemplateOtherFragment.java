/*
 * Shows a pull-to-refresh, pageable list of non-normal templates: THIRD for the KDY role and
 * SYSTEM for any other role. When the host activity was opened in SELECT mode, the user can pick
 * an approved template. It reuses the normal page's layouts but hides the add button and has no
 * edit, pin or delete actions. Loads go through TemplateViewModel.requestTemplates, and the
 * observed template list and refresh style update the adapter and refresh layout. Unlike the
 * normal page, it does not observe operation results.
 */
package com.renrobex.home.view.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseFragment;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.template.TemplateEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.FragmentTemplateNormalBinding;
import com.renrobex.home.databinding.ItemTemplateNormalListBinding;
import com.renrobex.home.utils.TemplateUtils;
import com.renrobex.home.viewmodel.template.TemplateViewModel;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.List;

public class TemplateOtherFragment extends BaseFragment<FragmentTemplateNormalBinding, TemplateViewModel> {
    public static final String requestInitArgKey = "ARGS_KEY_REQUEST_INIT";
    public static final String limitRoleArgKey = "ARGS_KEY_LIMIT_ROLE_TYPE";

    /**
     * Read from the host activity's intent in initView; only SELECT gives a row tap any effect.
     */
    public Enums.OpType opType;
    public boolean requestInit;
    public Enums.UserRoleType limitRoleType;
    public SimpleMultiTypeAdapter<TemplateEntity> adapter;

    private void bindItem(ItemTemplateNormalListBinding binding, final TemplateEntity entity, int position) {
        // Rows of other types hide the pin and edit icons. Even when these icons are shown,
        // tapping them does nothing, because the listener below reacts only to the row body.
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
        binding.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, @NonNull BaseBindViewHolder holder) {
                // Every other view id falls through with no action, and that includes the delete
                // views.
                if (R.id.cl_item == view.getId()) {
                    if (Enums.OpType.SELECT == opType) {
                        // A template that is not approved shows a toast, and the screen stays
                        // open.
                        if (Enums.ExamineStatus.APPROVED != entity.getExamineStatus()) {
                            ToasterHelper.showBlackToast("请选择审核通过的模板");
                            return;
                        }

                        if (getActivity() == null) {
                            return;
                        }

                        // Returns the chosen template to the starter of the host activity and
                        // closes it, which ends the whole manager screen.
                        Intent intent = new Intent();
                        intent.putExtra("INTENT_KEY_TEMPLATE_DATA", entity);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    /**
     * Same argument keys as TemplateNormalFragment.newInstance. A null roleType falls back to the
     * stored role in initView.
     */
    public static TemplateOtherFragment newInstance(boolean requestInit, @Nullable Enums.UserRoleType roleType) {
        TemplateOtherFragment fragment = new TemplateOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(requestInitArgKey, requestInit);
        bundle.putSerializable(limitRoleArgKey, roleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        getViewModel().getTemplates()
                .observe(this, this::showTemplates);
        getViewModel().getRefreshStyle()
                .observe(this, this::applyRefreshStyle);

        // With requestInit false, as the manager activity passes it, loading waits for an outside
        // loadTemplates call.
        if (requestInit) {
            loadTemplates(false);
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            requestInit = getArguments().getBoolean(requestInitArgKey);
            limitRoleType = CompatUtils.getSerializable(getArguments(), limitRoleArgKey, Enums.UserRoleType.class, null);
        }

        if (limitRoleType == null) {
            limitRoleType = StorageUtils.getUserRoleType();
        }

        // The shared layout contains the add button, and this page hides it because it has no
        // create path.
        binding.dragView.setVisibility(View.GONE);
        opType = CompatUtils.getSerializableExtra(requireActivity().getIntent(), "INTENT_KEY_OP_TYPE", Enums.OpType.class, Enums.OpType.NONE);
        SimpleDataBindingItemViewBinder<TemplateEntity, ItemTemplateNormalListBinding> binder = new SimpleDataBindingItemViewBinder<>(
                R.layout.item_template_normal_list,
                this::bindItem
        );

        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(TemplateEntity.class, binder);

        // Bottom spacing of m_dp_12 under every row but the last. With two rows, only position 0
        // gets it.
        DividerSpaceDecoration decoration = new DividerSpaceDecoration((itemPosition, itemCount, outRect) -> {
            if (itemPosition != itemCount - 1) {
                outRect.bottom = (int) getResources().getDimension(R.dimen.m_dp_12);
            }
        });
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
    }

    private void showTemplates(List<TemplateEntity> entities) {
        adapter.replaceData(entities);
    }

    private void applyRefreshStyle(Enums.RefreshLayoutStyle style) {
        AppHelper.setRefreshLayoutStyle(binding.refreshLayout, style);
    }

    private void onRefresh(RefreshLayout layout) {
        loadTemplates(false);
    }

    private void onLoadMore(RefreshLayout layout) {
        loadTemplates(true);
    }

    public void loadTemplates(boolean more) {
        // The type is chosen from limitRoleType at call time: KDY requests THIRD, and any other
        // role, including null, requests SYSTEM. setLimitRoleType therefore also changes which
        // type the next load asks for.
        Enums.TemplateType type = Enums.UserRoleType.KDY == limitRoleType ? Enums.TemplateType.THIRD : Enums.TemplateType.SYSTEM;
        getViewModel().requestTemplates(limitRoleType, type, more);
    }

    /**
     * Affects only later loads; no reload happens here.
     */
    public void setLimitRoleType(Enums.UserRoleType roleType) {
        this.limitRoleType = roleType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_template_normal;
    }
}
