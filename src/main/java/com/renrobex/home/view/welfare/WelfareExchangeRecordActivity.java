package com.renrobex.home.view.welfare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.request.entity.welfare.WelfareRewardExRecordEntity;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityWelfareExRecordBinding;
import com.renrobex.home.viewmodel.welfare.WelfareViewModel;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;

import java.util.List;

/**
 * 兑换记录: the rewards the user exchanged points for, newest as the server lists them. The list
 * is loaded in one piece; pulling down reloads it.
 */
@Route(path = "/home/welfare/exchangeRecord")
public class WelfareExchangeRecordActivity extends BaseActivity<ActivityWelfareExRecordBinding, WelfareViewModel> {

    public SimpleMultiTypeAdapter<WelfareRewardExRecordEntity> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_ex_record;
    }

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.white)
                .init();

        binding.toolbar.titleView.setText("兑换记录");

        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(WelfareRewardExRecordEntity.class,
                new SimpleItemViewBinder<>(R.layout.item_welfare_ex_record_list, this::bindRecordItem));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
    }

    @Override
    public void initListener() {
        super.initListener();
        RxUtils.subscribeClicks(this, binding.toolbar.backView, this::onBackClick);
    }

    @Override
    public void initData() {
        super.initData();

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        getViewModel().getRewardExRecordData().observe(this, this::showRecords);

        getViewModel().loadRewardRecords();
    }

    private void bindRecordItem(ViewHolderHelper helper, WelfareRewardExRecordEntity entity, int position) {
        helper.setText(R.id.tv_title, entity.getExchangeDesc())
                .setText(R.id.tv_time, entity.getExchangeTime());
    }

    /**
     * Only a successful load reaches here; a failed one shows the server message and leaves the
     * list as it was (its pull-down ends in updateLoading).
     */
    private void showRecords(List<WelfareRewardExRecordEntity> records) {
        adapter.replaceData(records);
        binding.refreshLayout.finishRefresh();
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

    private void onRefresh(RefreshLayout layout) {
        getViewModel().loadRewardRecords();
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }
}
