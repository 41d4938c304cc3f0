/*
 * Lists the saved accounts from the local user database and lets the user switch to one or delete
 * it. initView registers the row binder and the spacing rule, and initData starts observing login
 * results and fills the list. Each bind marks the row whose id matches the stored user, and a tap
 * on an unmarked row calls the view model's switchAccount. Its login result comes back through the
 * observed LiveData to AppCommonLogic. A confirmed delete removes the row by its database id and
 * reloads the whole list.
 */
package com.renrobex.mine.view.account;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppCommonLogic;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.db.utils.UserInfoUtils;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.entity.login.LoginEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.GlideUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityAccountSwitchBinding;
import com.renrobex.mine.viewmodel.account.SwitchAccountViewModel;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.custom.widget.SlideMenuScrollView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 切换账号
 */
@Route(path = "/mine/account/switch")
public class SwitchAccountActivity extends BaseActivity<ActivityAccountSwitchBinding, SwitchAccountViewModel> {
    /**
     * Holds UserInfoEntity rows, each bound by bindItem. It is created in initView and is null
     * before that.
     */
    public SimpleMultiTypeAdapter<UserInfoEntity> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_switch;
    }

    @Override
    public void initData() {
        super.initData();
        // The login after a switch arrives here asynchronously. The whole result, success or
        // failure, is passed to AppCommonLogic.handleLoginResult.
        getViewModel().getLoginResult().observe(this, this::onLoginResult);
        // refreshList uses adapter, so initView must already have run when this is called.
        refreshList();
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst lets one click through and then drops any further clicks for 800 ms, so a
        // double tap finishes the page only once.
        RxView.clicks(binding.includeToolbar.ivBack)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackEvent);
        // Posts AppEvent 16 on the default RxBus and does nothing else here. The page stays open.
        RxView.clicks(binding.clSwitchOther)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> {
                    //切换其他账号
                    RxBus.getDefault().post(new AppEvent(16));
                });
    }

    @Override
    public void initView() {
        super.initView();
        binding.includeToolbar.tvTitle.setText("切换账号");
        SimpleItemViewBinder<UserInfoEntity> binder = new SimpleItemViewBinder<>(R.layout.item_account_switch_list, this::bindItem);
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(UserInfoEntity.class, binder);

        // setItemOffsets adds a bottom gap under every row except the last.
        DividerSpaceDecoration decoration = new DividerSpaceDecoration(this::setItemOffsets);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onLoginResult(LoginEntity entity) {
        AppCommonLogic.handleLoginResult(this, entity);
    }

    private void onBackEvent(Object o) throws Exception {
        finish();
    }

    /**
     * Used as the error handler for a delete. A failed delete is discarded and the list is not
     * reloaded.
     */
    public static void ignoreError(Throwable throwable) throws Exception {
    }

    /**
     * With itemCount 3, positions 0 and 1 get the m_dp_12 dimension as bottom spacing, and
     * position 2 gets none, so no gap trails the list.
     */
    private void setItemOffsets(int position, int itemCount, Rect outRect) {
        if (position != itemCount - 1) {
            outRect.bottom = (int) getResources().getDimension(R.dimen.m_dp_12);
        }
    }

    private void bindItem(ViewHolderHelper helper, UserInfoEntity entity, int pos) {
        helper.setText(R.id.tv_nick_name, entity.getNickname())
                .setText(R.id.tv_user_name, entity.getUsername());
        GlideUtils.loadImageForActivity(this, helper.getImageView(R.id.iv_avatar), entity.getAvatar(), R.drawable.icon_mine_avatar);
        //标识当前的账号：判断与登录的账号是同一个
        UserInfoEntity userInfo = StorageUtils.getUserInfo();
        // The check flag is recomputed on every bind from StorageUtils.getUserInfo(). With no
        // stored user, no row is marked.
        if (userInfo != null){
            // The result is written into the entity. onItemClick later reads it to decide whether
            // a tap switches accounts.
            entity.setCheck(userInfo.getId() == entity.getId());
        }else{
            entity.setCheck(false);
        }
        helper.setSelected(R.id.content_layout, entity.isCheck());
        ((SlideMenuScrollView) helper.getView(R.id.msv_item)).setSlideEnabled(true);
        // The row body and the delete button report to the same child-click listener. onItemClick
        // tells them apart by view id.
        helper.addOnClickListener(R.id.content_layout);
        helper.addOnClickListener(R.id.tv_delete);
        helper.setOnItemChildClickListener((vg, v, p) -> onItemClick(entity, vg, v, p));
    }

    private void onItemClick(UserInfoEntity entity, ViewGroup viewGroup, View view, int position) {
        if (R.id.content_layout == view.getId()) {
            //切换账号
            //如果选中的是登录的账号，则不处理
            if (entity.isCheck())return;
            // The stored username, password and type are sent to log in again. The result reaches
            // onLoginResult through the observer set in initData.
            getViewModel().switchAccount(entity.getUsername(),entity.getPwd(),entity.getType());
        } else if (R.id.tv_delete == view.getId()) {
            //删除
            DialogUtils.showContentDialog(this, "确定要删除吗？", "取消", "确认", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, () -> deleteAccount(entity), null);
        }
    }

    /**
     * Deletion goes by getDbId, the database row id, not getId. When it completes, refreshList
     * requeries every user.
     */
    private void deleteAccount(UserInfoEntity entity) {
        //删除:通过数据库标识
        UserInfoUtils.deleteUser(entity.getDbId()).as(bindLifecycle()).subscribe(this::refreshList, SwitchAccountActivity::ignoreError);
    }

    public final void refreshList() {
        // Replaces the whole adapter data with a fresh query, so rows deleted elsewhere also
        // disappear.
        List<UserInfoEntity> list = UserInfoUtils.queryAllUsers();
        adapter.replaceData(list);
    }
}
