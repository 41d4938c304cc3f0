package com.renrobex.home.view.welfare;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.welfare.WelfareNewUsageEntity;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityWelfareExRecordBinding;
import com.renrobex.home.viewmodel.welfare.WelfareViewModel;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;

/**
 * 新手任务: the usage gifts of a new user, one row per grade with its points. A grade whose goal
 * is reached (status 1) can be received; receiving reloads the list and marks the result OK, so
 * the welfare center reloads the points when this page closes. Uses the plain list layout of the
 * exchange records (toolbar, pull-to-refresh list).
 */
@Route(path = "/home/welfare/newTask")
public class WelfareNewTaskActivity extends BaseActivity<ActivityWelfareExRecordBinding, WelfareViewModel> {

    public SimpleMultiTypeAdapter<WelfareNewUsageEntity.UsageDto> adapter;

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

        binding.toolbar.titleView.setText("新手任务");

        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(WelfareNewUsageEntity.UsageDto.class,
                new SimpleItemViewBinder<>(R.layout.item_welfare_new_task_list, this::bindUsageItem));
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

        getViewModel().getNewUsageData().observe(this, this::showUsage);
        getViewModel().getOpTypeData().observe(this, this::onOpType);

        getViewModel().loadNewUsage();
    }

    /**
     * Status 0 shows "未达成", 1 a "领取" button, 2 "已领取"; only status 1 reacts to a tap.
     */
    private void bindUsageItem(ViewHolderHelper helper, WelfareNewUsageEntity.UsageDto item, int position) {
        String state;
        if (item.isReceived()) {
            state = "已领取";
        } else if (item.getStatus() == 1) {
            state = "领取";
        } else {
            state = "未达成";
        }
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_desc, String.format("+%s积分", item.getScore()))
                .setText(R.id.tv_submit, state)
                .setSelected(R.id.tv_submit, item.getStatus() == 1)
                .addOnClickListener(R.id.tv_submit);
        helper.setOnItemChildClickListener((parent, view, pos) -> onUsageClick(item, parent, view));
    }

    private void onUsageClick(WelfareNewUsageEntity.UsageDto item, ViewGroup parent, View view) {
        if (R.id.tv_submit == view.getId() && item.getStatus() == 1) {
            getViewModel().claimReward(item.getGrade());
        }
    }

    /**
     * A missing list shows as empty.
     */
    private void showUsage(WelfareNewUsageEntity entity) {
        adapter.replaceData(entity == null ? null : entity.getList());
        binding.refreshLayout.finishRefresh();
    }

    /**
     * ADD is posted after a gift was received.
     */
    private void onOpType(Enums.OpType opType) {
        if (Enums.OpType.ADD == opType) {
            setResult(RESULT_OK);
            getViewModel().loadNewUsage();
        }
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
        getViewModel().loadNewUsage();
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }
}
