/*
 * Lets the user spend points on rewards: it shows the current point balance and a list of rewards,
 * each with an exchange button. initView styles the header and builds the list, and initData
 * registers observers for the account, reward list and op type, then loads both. Tapping a
 * reward's button asks for confirmation before the view model is told to exchange that reward by
 * id. An EDIT op from the view model reloads the balance and rewards, pull-to-refresh reloads them
 * too, and the pull-down ends when account data arrives or loading turns off.
 */
package com.renrobex.home.view.welfare;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.welfare.WelfareAccountEntity;
import com.renrobex.base.request.entity.welfare.WelfareRewardEntity;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityWelfareExchangeBinding;
import com.renrobex.home.viewmodel.welfare.WelfareViewModel;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;

import java.util.List;

/**
 * 功能描述：兑换
 *
 */
@Route(path = "/home/welfare/exchange")
public class WelfareExchangeActivity extends BaseActivity<ActivityWelfareExchangeBinding, WelfareViewModel> {
    public SimpleMultiTypeAdapter<WelfareRewardEntity> rewardAdapter;

    /**
     * Only the submit button reacts. The prompt is 是否 followed by the score description, then the
     * exchange description and a question mark. Only 确定 runs the exchange, and 取消 has no action
     * attached.
     */
    private void onRewardClick(final WelfareRewardEntity info, ViewGroup parent, View v, int position) {
        if (R.id.tv_submit == v.getId()) {
            // 点击兑换
            DialogUtils.showContentDialog(this
                    , String.format("是否%s%s?", info.getScoreDesc(), info.getExchangeDesc())
                    , "取消", "确定", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, () -> {
                        // 执行兑换
                        exchange(info);
                    }, null);
        }
    }

    private void bindRewardItem(ViewHolderHelper helper, final WelfareRewardEntity entity, int position) {
        helper.setText(R.id.tv_title, entity.getScoreDesc())
                .setText(R.id.tv_desc, entity.getExchangeDesc());

        helper.addOnClickListener(R.id.tv_submit);
        helper.setOnItemChildClickListener(((parent, item, position1) -> onRewardClick(entity, parent, item, position1)));
    }

    private void showAccount(WelfareAccountEntity entity) {
        if (null == entity) {
            return;
        }

        // The score is formatted with %d, so a score of 120 shows as 当前可兑换 120积分.
        binding.tvScore.setText(String.format("当前可兑换 %d积分", entity.getScore()));

        binding.refreshLayout.finishRefresh();
    }

    /**
     * An EDIT op reloads the balance and rewards; every other op type is ignored.
     */
    private void onOpType(Enums.OpType type) {
        if (Enums.OpType.EDIT == type) {
            loadData();
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initData() {
        super.initData();

        binding.refreshLayout.setOnRefreshListener((layout) -> onRefresh(layout));

        getViewModel().getAccountData().observe(this, this::showAccount);
        getViewModel().getRewardListData().observe(this, this::showRecords);
        getViewModel().getOpTypeData().observe(this, this::onOpType);

        loadData();
    }

    public final void setupList() {

        // 可兑换奖励
        SimpleItemViewBinder<WelfareRewardEntity> rewardBinder = new SimpleItemViewBinder<>(R.layout.item_welfare_reward_list, this::bindRewardItem);
        rewardAdapter = new SimpleMultiTypeAdapter<>();
        rewardAdapter.register(WelfareRewardEntity.class, rewardBinder);
        // Row spacing comes from setItemOffset, which receives each row's position and the adapter
        // count.
        DividerSpaceDecoration decoration = new DividerSpaceDecoration((position, adapterCount, outRect) -> setItemOffset(position, adapterCount, outRect));
        binding.rvReward.addItemDecoration(decoration);
        binding.rvReward.setAdapter(rewardAdapter);
        binding.rvReward.setItemAnimator(null);
    }

    @Override
    public void initListener() {
        super.initListener();

        RxUtils.subscribeClicks(this, binding.titleBar.backView, (obj) -> onBackClick(obj));
        RxUtils.subscribeClicks(this, binding.titleBar.rightText, (obj) -> onRecordClick(obj));
    }

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.white)
                .init();

        binding.titleBar.titleView.setText("积分兑换");
        binding.titleBar.rightText.setText("兑换记录");
        binding.titleBar.rightText.setVisibility(View.VISIBLE);

        setupList();

    }

    private void exchange(WelfareRewardEntity entity) {
        getViewModel().exchangeReward(entity.getId());
    }

    public final void loadData() {
        getViewModel().loadAccount();
        getViewModel().loadRewards();
    }

    /**
     * Adds a 12 dp gap below each reward except the last. With 3 rewards, positions 0 and 1 get
     * the gap and position 2 does not; the dimension is read again on every call.
     */
    private void setItemOffset(int position, int adapterCount, Rect outRect) {
        if (position != adapterCount - 1) {
            outRect.bottom = (int) getResources().getDimension(R.dimen.m_dp_12);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_exchange;
    }

    /**
     * A reload ends the pull-down once its request is over, whether it succeeded or failed.
     */
    @Override
    protected void updateLoading(Boolean show) {
        super.updateLoading(show);
        if (!Boolean.TRUE.equals(show)) {
            binding.refreshLayout.finishRefresh();
        }
    }

    private void onRefresh(final RefreshLayout layout) {
        loadData();
    }

    private void showRecords(List<WelfareRewardEntity> data) {
        // rewardAdapter is created by setupList in initView, which must have run before the reward
        // list is delivered.
        rewardAdapter.replaceData(data);
    }

    private void onBackClick(Object obj) throws Exception {
        finish();
    }

    private void onRecordClick(Object obj) throws Exception {
        // The record screen is opened with plain navigation rather than for a result, so coming
        // back does not reload this screen.
        XbdRouter.build("/home/welfare/exchangeRecord")
                .navigation(this);
    }
}
