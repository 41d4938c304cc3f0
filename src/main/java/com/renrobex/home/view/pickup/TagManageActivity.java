/*
 * Shows a list of tags from the view model and lets the user add, delete and pin or unpin them,
 * or, when opened in selection mode, pick one, store it and close with RESULT_OK. The mode extras
 * and the adapter are set up in initView, and both must exist before a tag list arrives, because
 * bindItem reads editMode and submitTags writes to adapter. initData subscribes to the view
 * model's live data and starts the first load. Each finished add, edit or delete, and each
 * pull-to-refresh, triggers a fresh load whose list replaces the adapter's data.
 */
package com.renrobex.home.view.pickup;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.dialog.InputWithTitleDialog;
import com.renrobex.base.request.entity.pickup.TagEntity;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityTagManageBinding;
import com.renrobex.home.viewmodel.pickup.TagManageViewModel;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.widget.SlideMenuScrollView;

import java.util.List;

/**
 * 标签管理
 */
@Route(path = "/home/pickup/tagMange")
public class TagManageActivity extends BaseActivity<ActivityTagManageBinding, TagManageViewModel> {

    /**
     * 是否为选择模式
     */
    public boolean editMode = false;

    /**
     * 初始化选中项
     */
    public int selectedId = -1;

    /**
     * 适配器
     */
    public SimpleMultiTypeAdapter<TagEntity> adapter;

    /**
     * 添加标签
     *
     * @param saved : 是否保存
     * @param value : 标签值
     */
    public void addTag(boolean saved, String value) {
        // Only a saved result reaches the view model; otherwise the value from the dialog is
        // dropped.
        if (saved) {
            getViewModel().addTag(value);
        }
    }

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_tag_manage;
    }

    @Override
    public void initData() {
        super.initData();

        binding.refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh reloads through the same path as the initial load.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        getViewModel().getRefreshStyle().observe(this, this::applyRefreshStyle);
        getViewModel().getTagList().observe(this, this::submitTags);
        // Add, edit and delete results are not patched into the list locally; onOpResult reloads
        // it instead.
        getViewModel().getOpResult().observe(this, this::onOpResult);

        loadTags();
    }

    @Override
    public void initListener() {
        super.initListener();

        RxUtils.subscribeClicks(this, binding.toolbar.backView, this::closePage);
        RxUtils.subscribeClicks(this, binding.submitButton, this::showAddTagDialog);
    }

    @Override
    public void initView() {
        super.initView();

        binding.toolbar.titleView.setText("标签管理");

        // When editMode is true, rows show a select marker instead of the slide-to-delete menu.
        // With the default selectedId of -1, no row is marked unless a tag has that id.
        editMode = getIntent().getBooleanExtra("INTENT_KEY_BOOL_VALUE", false);
        selectedId = getIntent().getIntExtra("INTENT_KEY_ID_VALUE", -1);

        initRecyclerView();
    }

    public final void initRecyclerView() {
        adapter = new SimpleMultiTypeAdapter<>();
        // There is one item type, and every row is bound by bindItem.
        adapter.register(TagEntity.class, new SimpleItemViewBinder<>(R.layout.item_tag_manage_list, this::bindItem));
        binding.recyclerView.setAdapter(adapter);

        DividerSpaceDecoration decoration = new DividerSpaceDecoration(this::applyItemSpacing);
        binding.recyclerView.addItemDecoration(decoration);
        // With no item animator, replacing the list shows no change animations.
        binding.recyclerView.setItemAnimator(null);
    }

    /**
     * Puts the m_dp_10 gap under every item except the last; with 3 items, positions 0 and 1 get
     * the gap and position 2 does not.
     */
    private void applyItemSpacing(int i, int itemCount, Rect outRect) {
        if (i != itemCount - 1) {
            outRect.bottom = (int) getResources().getDimension(R.dimen.m_dp_10);
        }
    }

    private void bindItem(ViewHolderHelper helper, TagEntity entity, int i) {
        // In selection mode the delete menu and divider are hidden and the icon becomes a select
        // marker. Otherwise sliding is enabled and the icon offers pin or unpin, based on isTop.
        helper.setVisibility(R.id.menu_layout, editMode ? View.GONE : View.VISIBLE);
        helper.setVisibility(R.id.divider_view, editMode ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_title, entity.getName());

        if (editMode) {
            helper.setImageResource(R.id.iv_icon, R.drawable.selector_item_select_gray_blue);
            // Only the row whose id equals selectedId is drawn as selected.
            helper.setSelected(R.id.iv_icon, entity.getId() == selectedId);
        } else {
            SlideMenuScrollView msv = (SlideMenuScrollView) helper.getView(R.id.msv_item);
            msv.setSlideEnabled(true);
            helper.setImageResource(R.id.iv_icon, entity.isTop() ? R.drawable.icon_untop_red : R.drawable.icon_top_blue);
        }
        helper.addOnClickListener(R.id.content_layout);
        helper.addOnClickListener(R.id.menu_layout);
        helper.addOnClickListener(R.id.iv_icon);

        // The lambda captures this row's entity and index, so each click acts on the tag bound
        // here.
        helper.setOnItemChildClickListener((group, view, pos) -> onItemChildClick(entity, i, group, view, pos));
    }

    /**
     * Dispatches by the id of the clicked child. A content tap selects only in selection mode, the
     * menu asks for delete confirmation, and the icon either selects or flips the pinned flag.
     */
    private void onItemChildClick(TagEntity entity, int i, ViewGroup group, View view, int pos) {
        if (R.id.content_layout == view.getId()) {
            if (this.editMode) {
                persistTag(entity, i);
            }
        } else if (R.id.menu_layout == view.getId()) {
            DialogUtils.showContentDialog(this, "您确定要删除这个标签吗?", "取消", "确认", DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                    () -> deleteTag(entity),
                    null);
        } else if (R.id.iv_icon == view.getId()) {
            if (this.editMode) {
                persistTag(entity, i);
            } else {
                // Sends the inverted top flag. The row changes only after the EDIT result triggers
                // a reload.
                getViewModel().editTag(entity.getId(), !entity.isTop());
            }
        }
    }

    /**
     * Saves the chosen tag through StorageUtils and then closes with RESULT_OK; the tag is not put
     * into the result intent.
     */
    public final void persistTag(TagEntity tag, int pos) {
        StorageUtils.saveTagEntity(tag);
        finishPage();
    }

    private void deleteTag(TagEntity tag) {
        getViewModel().deleteTag(tag.getId());
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadTags();
    }

    private void applyRefreshStyle(Enums.RefreshLayoutStyle refreshLayoutStyle) {
        AppHelper.setRefreshLayoutStyle(binding.refreshLayout, refreshLayoutStyle);
    }

    private void submitTags(List<TagEntity> tags) {
        adapter.replaceData(tags);
    }

    private void onOpResult(Enums.OpType opType) {
        // Any other operation type leaves the list as it is.
        if (opType == Enums.OpType.DELETE || opType == Enums.OpType.EDIT || opType == Enums.OpType.ADD) {
            loadTags();
        }
    }

    public final void loadTags() {
        getViewModel().loadTags();
    }

    private void showAddTagDialog(Object o) throws Exception {
        // The dialog's callback goes through addTag, which ignores unsaved results.
        new InputWithTitleDialog(this, InputWithTitleDialog.InputStyle.ALL, 12, "添加标签", "请输入标签名称", "取消", "保存")
                .showInput((saved, value) -> addTag(saved, value));
    }

    private void closePage(Object o) throws Exception {
        finish();
    }

    /**
     * Closes the screen with RESULT_OK.
     */
    public void finishPage() {
        setResult(RESULT_OK);
        finish();
    }
}
