/*
 * Shows a list of reply templates of one type and returns the tapped one to the caller. initView
 * reads the type from the launching intent, sets the title and tip, and builds the list. initData
 * then observes the view model's template list and asks it to load by the type's ordinal; each
 * delivered list replaces the adapter's contents. Tapping a row puts that template into the result
 * intent with RESULT_OK and finishes, while the back button finishes without setting a result.
 */
package com.renrobex.home.view.template;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.template.HttpAnswerTemplateResult;
import com.renrobex.home.BR;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityTemplateReplyBinding;
import com.renrobex.home.databinding.ItemTemplateReplyListBinding;
import com.renrobex.home.viewmodel.template.TemplateListViewModel;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能描述：应答模板activity
 *
 */
@Deprecated
public class TemplateReplyActivity extends BaseActivity<ActivityTemplateReplyBinding, TemplateListViewModel> {
    public Enums.TemplateType22 templateType;
    public SimpleMultiTypeAdapter<HttpAnswerTemplateResult.TemplateEntity> adapter;

    @Override
    public void initData() {
        super.initData();
        // The observer is registered before the load call so the first delivered list reaches
        // showTemplates.
        getViewModel().getTemplates().observe(this, TemplateReplyActivity.this::showTemplates);
        // This uses the templateType set in initView, so initView must have run first; if the
        // intent extra is missing, templateType stays null and this call throws.
        getViewModel().loadTemplates(templateType.ordinal());
    }

    @Override
    public void initListener() {
        super.initListener();

        // throttleFirst keeps only the first tap in each 800 ms window, so a quick double tap
        // finishes the screen once; the subscription is passed through bindLifecycle.
        RxView.clicks(binding.titleBar.ivBack).throttleFirst(800L, TimeUnit.MILLISECONDS).as(this.bindLifecycle()).subscribe(this::onBackClick);
    }

    @Override
    public void initView() {
        super.initView();

        // This falls back to null when the extra is absent. Any type other than KDY or WM keeps
        // the layout's own title and tip text.
        templateType = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_TEMPLATE_TYPE", Enums.TemplateType22.class, null);
        if (templateType == Enums.TemplateType22.KDY) {
            binding.titleBar.tvTitle.setText("快递员应答模板");
            binding.tvTip.setText("快递应答模板（仅用于虚拟号群呼呼叫时使用）");
        } else if (templateType == Enums.TemplateType22.WM) {
            binding.titleBar.tvTitle.setText("外卖应答模板");
            binding.tvTip.setText("外卖应答模板（仅用于虚拟号群呼呼叫时使用）");
        }

        binding.btnAdd.setVisibility(View.GONE);

        // 列表和适配器
        adapter = new SimpleMultiTypeAdapter<>();
        SimpleDataBindingItemViewBinder<HttpAnswerTemplateResult.TemplateEntity, ItemTemplateReplyListBinding> binder = new SimpleDataBindingItemViewBinder<>(R.layout.item_template_reply_list, this::bindItem);
        adapter.register(HttpAnswerTemplateResult.TemplateEntity.class, binder);

        // 列表装饰
        int lineColor = CompatUtils.getColor(this, com.renrobex.base.R.color.gray_D8D8D8);
        float lineWeight = this.getResources().getDimension(com.renrobex.base.R.dimen.m_dp_1);
        // A divider is drawn under every row except the last. For example, with 3 rows, positions
        // 0 and 1 get a line and position 2 (adapterCount - 1) does not.
        DividerPaintDecoration decoration = new DividerPaintDecoration(lineColor, lineWeight, 1, (position, adapterCount) -> position != adapterCount - 1);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
    }

    private void showTemplates(List<HttpAnswerTemplateResult.TemplateEntity> data) {
        adapter.replaceData(data);
    }

    private void onBackClick(Object obj) throws Exception {
        finish();
    }

    private void bindItem(ItemTemplateReplyListBinding binding, @NonNull final HttpAnswerTemplateResult.TemplateEntity entity, int position) {
        binding.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, @NonNull BaseBindViewHolder holder) {
                Intent intent = new Intent();
                // The caller reads the chosen template back under this key; the entity is cast to
                // Parcelable so it can be stored in the intent.
                intent.putExtra("INTENT_KEY_TEMPLATE_REPLY_ENTITY", (Parcelable) entity);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_template_reply;
    }

    @Override
    public int onBindVariableId() {
        return BR.viewModel;
    }
}
