/*
 * Shows the user's sub-accounts and routes each row's actions to the create/edit and update pages.
 * initData observes the view model's account list, which fills the adapter, and its opType, then
 * starts the first load. The add button and the permission action open pages for result, and a
 * RESULT_OK return makes onActivityResult reload. A confirmed delete goes through the view model,
 * whose DELETE report also triggers a reload.
 */
package com.renrobex.mine.view.account;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.account.SubAccountEntity;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivitySubAccountListBinding;
import com.renrobex.mine.viewmodel.account.SubAccountListViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/subAccount/list")
public class SubAccountListActivity extends BaseActivity<ActivitySubAccountListBinding, SubAccountListViewModel> {

    /**
     * Created in setupRecyclerView; each list emission replaces its whole data set.
     */
    public SimpleMultiTypeAdapter<SubAccountEntity> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_account_list;
    }

    @Override
    public void initData() {
        super.initData();
        // The list LiveData drives the adapter, and an opType of DELETE triggers a reload after a
        // delete.
        getViewModel().getAccountList().observe(this, this::submitList);
        getViewModel().getOpType().observe(this, this::onOpTypeResult);

        getViewModel().loadAccounts();
    }

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.titleBar.backButton).throttleFirst(800L, TimeUnit.MILLISECONDS)
            .as(bindLifecycle()).subscribe(this::onBackClicked);
        // Opens the create page for result with request code 384, so onActivityResult reloads on
        // RESULT_OK.
        RxView.clicks(binding.addButton).throttleFirst(800L, TimeUnit.MILLISECONDS)
            .as(bindLifecycleToDestroy()).subscribe(this::onAddClicked);
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.titleText.setText("子账号列表");
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        // Every row uses item_sub_account_list, filled by bindItem.
        SimpleItemViewBinder<SubAccountEntity> itemViewBinder = new SimpleItemViewBinder<>(R.layout.item_sub_account_list, this::bindItem);
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(SubAccountEntity.class, itemViewBinder);
        binding.recyclerView.setAdapter(adapter);

        DividerSpaceDecoration spaceDecoration = new DividerSpaceDecoration(this::applyItemBottomSpacing);
        binding.recyclerView.addItemDecoration(spaceDecoration);
        // With no item animator, replacing the data does not animate rows.
        binding.recyclerView.setItemAnimator(null);
    }

    private void onBackClicked(Object o) throws Exception {
        finish();
    }

    private void onAddClicked(Object o) throws Exception {
        XbdRouter.build("/mine/subAccount/createOrEdit")
            .navigationForResult(this, 384);
    }

    /**
     * Usernames are split on "@": the part before is shown as the sub-account and the part after
     * as the registration phone number. Example: "sub1@main" shows "sub1" and "main". A non-empty
     * name without "@" makes arr[1] throw ArrayIndexOutOfBoundsException.
     */
    private void bindItem(ViewHolderHelper helper, SubAccountEntity pos, int position) {
        if (TextUtils.isEmpty(pos.getUsername())) {
            helper.setText(R.id.tv_phone, "注册手机号：")
                  .setText(R.id.tv_account, "子账号：");
        } else {
            String[] arr = pos.getUsername().split("@");
            helper.setText(R.id.tv_phone, String.format("注册手机号：%s", arr[1]))
                  .setText(R.id.tv_account, String.format("子账号：%s", arr[0]));
        }

        if (TextUtils.isEmpty(pos.getNickname())) {
            helper.setText(R.id.tv_nick_name, "昵称：无");
        } else {
            helper.setText(R.id.tv_nick_name, String.format("昵称：%s", pos.getNickname()));
        }

        helper.setVisibility(R.id.iv_edit, View.GONE); // 修改昵称
        helper.addOnClickListener(R.id.ll_item); // item
        helper.addOnClickListener(R.id.iv_edit); // 修改昵称
        helper.addOnClickListener(R.id.tv_delete); // 删除
        helper.addOnClickListener(R.id.tv_permission); // 权限
        helper.addOnClickListener(R.id.tv_reset_pwd); // 重置密码
        // The listener captures this bind's entity and is set again on every bind, so child clicks
        // act on the item the row currently shows.
        helper.setOnItemChildClickListener((holder, child, position1) -> onItemChildClick(pos, holder, child, position1));
    }

    /**
     * Permission and nickname editing share request code 385, so either one reloads the list on
     * RESULT_OK; password reset opens without a result, so nothing reloads after it.
     */
    private void onItemChildClick(SubAccountEntity pos, ViewGroup holder, View child, int position1) {
        if (R.id.ll_item == child.getId()) {
            //no-op
        } else if (R.id.iv_edit == child.getId()) { // 修改昵称
            XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_UPDATE_CONTENT_MODE", Enums.UpdateContentMode.NICKNAME)
                .putSerializable("INTENT_KEY_SUB_ACCOUNT_DATA", pos);
            XbdRouter.build("/mine/subAccount/update")
                .with(bundle)
                .navigationForResult(this, 385);
        } else if (R.id.tv_delete == child.getId()) { // 删除
            // deleteSubAccount runs from the dialog's callback, not directly on the tap.
            DialogUtils.showContentDialog(this,
                "您确定要删除该子账号吗?", "取消", "确认",
                DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                () -> deleteSubAccount(pos), null);
        } else if (R.id.tv_permission == child.getId()) { // 权限
            XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_OP_TYPE", Enums.OpType.EDIT)
                .putSerializable("INTENT_KEY_SUB_ACCOUNT_DATA", pos);
            XbdRouter.build("/mine/subAccount/createOrEdit")
                .with(bundle)
                .navigationForResult(this, 385);
        } else if (R.id.tv_reset_pwd == child.getId()) { // 重置密码
            XbdBundle bundle = new XbdBundle()
                .putSerializable("INTENT_KEY_UPDATE_CONTENT_MODE", Enums.UpdateContentMode.PWD)
                .putSerializable("INTENT_KEY_SUB_ACCOUNT_DATA", pos);
            XbdRouter.build("/mine/subAccount/update")
                .with(bundle)
                .navigation(this);
        }
    }

    /**
     * The list refreshes later, when the view model publishes DELETE on opType, not here.
     */
    private void deleteSubAccount(final SubAccountEntity item) {
        getViewModel().deleteAccount(item.getUsername());
    }

    /**
     * Adds m_dp_10 of bottom spacing under every row but the last. Example: with 3 rows, rows 0
     * and 1 get the gap and row 2 gets none.
     */
    private void applyItemBottomSpacing(int i, int count, Rect rect) {
        if (i != count - 1) {
            rect.bottom = (int) getResources().getDimension(R.dimen.m_dp_10);
        }
    }

    private void submitList(List<SubAccountEntity> pos) {
        adapter.replaceData(pos);
    }

    private void onOpTypeResult(Enums.OpType opType) {
        if (opType == Enums.OpType.DELETE) {
            getViewModel().loadAccounts();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pages left by back or cancel return without RESULT_OK and cause no reload.
        if (RESULT_OK != resultCode) return;
        // 384 comes from the create page and 385 from the permission and nickname pages, and each
        // is answered by a full reload.
        switch (requestCode) {
            case 384:
            case 385:
                getViewModel().loadAccounts();
                break;
        }
    }
}
