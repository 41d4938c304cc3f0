/*
 * Runs the welfare screen: account balances, a monthly sign-in strip and a list of daily tasks,
 * each fed by its own view model LiveData. initView styles the header, shades the amount texts and
 * builds both lists. initData registers the observers and starts a full load, and initListener
 * wires the header and button clicks. loadData picks which sections to fetch; pull-to-refresh,
 * returning from a screen opened with request code 1, and an ADD op from the view model all
 * trigger reloads. The pull-down ends both when account data arrives and when loading turns off.
 */
package com.renrobex.home.view.welfare;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.welfare.WelfareAccountEntity;
import com.renrobex.base.request.entity.welfare.WelfareDailyEntity;
import com.renrobex.base.request.entity.welfare.WelfareSignInfoEntity;
import com.renrobex.base.request.entity.welfare.WelfareTaskEntity;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.utils.GlideUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityWelfareMainBinding;
import com.renrobex.home.viewmodel.welfare.WelfareViewModel;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CompatUtils;

/**
 * 功能描述：福利
 *
 */
@Route(path = "/home/welfare/main")
public class WelfareActivity extends BaseActivity<ActivityWelfareMainBinding, WelfareViewModel> {
    public SimpleMultiTypeAdapter<WelfareSignInfoEntity.Latest> signInAdapter;
    public SimpleMultiTypeAdapter<WelfareTaskEntity> taskAdapter;

    /**
     * Binds one day of the sign-in strip. When that day is today it also sets the shared sign-in
     * button, so the button's text and enabled state follow whichever row for today was bound
     * last.
     */
    private void bindSignItem(ViewHolderHelper helper, WelfareSignInfoEntity.Latest entity, int position) {
        int statusVisibility = View.VISIBLE;
        // The current-day marker shows only for today while it is still unsigned. Today already
        // signed, or any other day, leaves it INVISIBLE, so the row keeps its layout space.
        if (entity.isToday() && !entity.isSignIn()) {
            // 当天 && 未签到
        } else {
            // 非当天 || 已签到
            statusVisibility = View.INVISIBLE;
        }

        helper.setVisibility(R.id.iv_current, statusVisibility);
        helper.setSelected(R.id.iv_icon, entity.isSignIn());

        helper.setText(R.id.tv_title, entity.getDate());

        if (entity.isToday()) {
            binding.tvSignIn.setEnabled(!entity.isSignIn());
            binding.tvSignIn.setText(entity.isSignIn() ? "已签到" : "立即签到");
        }
    }

    /**
     * Only the jump button in a task row reacts. Jump type 1 goes through handleJumpLink, type 2
     * opens the link in a web view, and any other type does nothing.
     */
    private void onTaskClick(final WelfareTaskEntity info, ViewGroup parent, View v, int position) {
        if (R.id.tv_jump == v.getId()) {
            int jumpType = info.getJumpType();
            switch (jumpType) {
                case 1: {
                    //跳转内部路由链接
                    handleJumpLink(info.getJumpLink());
                    break;
                }
                case 2: {
                    // 跳转外链
                    String url = info.getJumpLink();
                    openLink(url);
                    break;
                }
            }
        }
    }

    private void bindTaskItem(ViewHolderHelper helper, final WelfareTaskEntity entity, int position) {
        // 图标
        GlideUtils.loadRoundedImageForActivity(this, helper.getImageView(R.id.iv_icon), entity.getIcon(), 0, 0);

        helper.setText(R.id.tv_title, entity.getName())
                .setText(R.id.tv_desc, CompatUtils.fromHtml(entity.getDesc()))
                .setText(R.id.tv_jump, entity.getButton());

        helper.addOnClickListener(R.id.tv_jump);
        helper.setOnItemChildClickListener(((parent, item, position1) -> onTaskClick(entity, parent, item, position1)));
    }

    /**
     * An ADD op reloads the account and sign-in info but not the daily tasks, because it calls
     * loadData with type 1.
     */
    private void onAddOp(final Enums.OpType type) {
        if (Enums.OpType.ADD == type) {
            loadData(1);
        }
    }

    private void showAccount(WelfareAccountEntity entity) {
        if (null == entity) {
            return;
        }

        binding.tvAmount.setText(AppHelper.formatDecimal(entity.getAmount()));  // 红包余额
        binding.tvPicture.setText(entity.getPicture() + "");   // 图片存储容量

        binding.tvScore.setText(entity.getScore() + "");

        // The pull-down ends once account data arrives; updateLoading also ends it whenever
        // loading stops.
        binding.refreshLayout.finishRefresh();
    }

    private void showSignInfo(WelfareSignInfoEntity entity) {
        if (null == entity) {
            return;
        }

        binding.llSign.setVisibility(entity.isEnable() ? View.VISIBLE : View.GONE);
        if (entity.isEnable()) {
            // Without month data the counter reads 0/30. For example, 5 signed days out of 31
            // gives "5/31", wrapped in a red font tag between 已签 and 天 and rendered as HTML.
            int signInDay = entity.getMonth() == null ? 0 : entity.getMonth().getSignInDay();
            int totalDay = entity.getMonth() == null ? 30 : entity.getMonth().getTotalDay();
            String signDaysText = String.format("%d/%d", signInDay, totalDay);
            String signedDayText = "已签<font color='" + CommonHelper.getColorHex(this, R.color.red_F03F41) + "'>" + signDaysText + "</font>天";
            binding.tvSignDays.setText(CompatUtils.fromHtml(signedDayText));

            // signInAdapter is created by setupLists in initView, which must have run before this
            // data is delivered.
            signInAdapter.replaceData(entity.getLatest());
        }
    }

    private void showDaily(WelfareDailyEntity entity) {
        if (null == entity) {
            return;
        }

        binding.llDaily.setVisibility(entity.isEnable() ? View.VISIBLE : View.GONE);
        if (entity.isEnable()) {
            taskAdapter.replaceData(entity.getList());
        }
    }

    public final void setupLists() {
        // 签到
        SimpleItemViewBinder<WelfareSignInfoEntity.Latest> signBinder = new SimpleItemViewBinder<>(R.layout.item_welfare_sign_list, this::bindSignItem);
        signInAdapter = new SimpleMultiTypeAdapter<>();
        signInAdapter.register(WelfareSignInfoEntity.Latest.class, signBinder);
        binding.rvSign.setAdapter(signInAdapter);
        // Item animations are turned off so that replaceData on each reload redraws rows without
        // change animations.
        binding.rvSign.setItemAnimator(null);
        // 每日任务
        SimpleItemViewBinder<WelfareTaskEntity> taskBinder = new SimpleItemViewBinder<>(R.layout.item_welfare_daily_list, this::bindTaskItem);
        taskAdapter = new SimpleMultiTypeAdapter<>();
        taskAdapter.register(WelfareTaskEntity.class, taskBinder);
        int lineColor = CompatUtils.getColor(this, R.color.separate_yellow_FAE1AE);
        float lineWeight = getResources().getDimension(R.dimen.m_dp_1);
        // No divider is drawn under the last task row; for example, 4 rows get lines under
        // positions 0 to 2 only.
        DividerPaintDecoration decoration = new DividerPaintDecoration(lineColor, lineWeight, 1, (position, adapterCount) -> position != adapterCount - 1);
        binding.rvDaily.addItemDecoration(decoration);
        binding.rvDaily.setAdapter(taskAdapter);
        binding.rvDaily.setItemAnimator(null);
    }

    /**
     * Only "new_user_task" is recognised. It opens the new-user task screen with request code 1,
     * so returning from it reloads everything; empty or unknown links are ignored.
     */
    public final void handleJumpLink(String jumpLink) {
        if (TextUtils.isEmpty(jumpLink)) {
            return;
        }

        switch (jumpLink) {
            case "new_user_task":{
                XbdRouter.build("/home/welfare/newTask")
                        .navigationForResult(this, 1);
                break;
            }
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void initData() {
        super.initData();

        binding.refreshLayout.setOnRefreshListener((layout) -> onRefresh(layout));

        getViewModel().getAccountData().observe(this, this::showAccount);
        // The section is shown before any data arrives, and showSignInfo hides it again when
        // sign-in is not enabled.
        binding.llSign.setVisibility(View.VISIBLE);
        getViewModel().getSignInfoData().observe(this, this::showSignInfo);
        getViewModel().getDailyData().observe(this, this::showDaily);

        getViewModel().getOpTypeData().observe(this, this::onAddOp);

        // Type 0 loads the account, sign-in info and daily tasks together.
        loadData(0);
    }

    @Override
    public void initListener() {
        super.initListener();

        RxUtils.subscribeClicks(this, binding.titleBar.backView, (obj) -> onBackClick(obj));
        RxUtils.subscribeClicks(this, binding.titleBar.rightText, (obj) -> onCustomerServiceClick(obj));
        RxUtils.subscribeClicks(this, binding.llRecord, (obj) -> onMineRecordClick(obj));
        RxUtils.subscribeClicks(this, binding.llPhotoStorage, (obj) -> onPhotoStorageClick(obj));
        RxUtils.subscribeClicks(this, binding.tvExchange, (obj) -> onExchangeClick(obj));
        RxUtils.subscribeClicks(this, binding.tvSignIn, (obj) -> onSignClick(obj));
    }

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.white)
                .init();

        binding.titleBar.titleView.setText("福利中心");
        binding.titleBar.rightText.setText("联系客服");
        binding.titleBar.rightText.setVisibility(View.VISIBLE);

        // 设置渐变
        int[] colors = {0xFFF83D43, 0xFFFE5B2B, 0xFFFF742B};
        // The gradient runs top to bottom from y 0 to the amount text's size and clamps beyond
        // that. The same shader is shared by the amount and picture texts, so both use tvAmount's
        // text size.
        LinearGradient lg = new LinearGradient(0, 0, 0, binding.tvAmount.getTextSize(), colors, null, Shader.TileMode.CLAMP);
        binding.tvAmount.getPaint().setShader(lg);
        binding.tvPicture.getPaint().setShader(lg);

        setupLists();
    }

    /**
     * 打开链接
     *
     * @param url {@link String}
     */
    public final void openLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        MineService.openWebViewWithFlagFromContext(this, url, null, false, true, 1);
    }

    /**
     * The account always loads. Type 0 also loads sign-in info and daily tasks, 1 adds only
     * sign-in info, 2 adds only daily tasks, and any other value loads the account alone.
     */
    public final void loadData(int type) {
        getViewModel().loadAccount();
        if (type == 0 || type == 1) {
            getViewModel().loadSignInfo();
        }
        if (type == 0 || type == 2) {
            getViewModel().loadDaily();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by the new-user task, photo storage and exchange screens, so any
        // return from them reloads all sections whatever the result code.
        if (requestCode == 1) {
            loadData(0);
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

    private void onRefresh(final RefreshLayout layout) {
        loadData(0);
    }

    private void onBackClick(Object obj) throws Exception {
        finish();
    }

    private void onCustomerServiceClick(Object obj) throws Exception {
        MineService.openCustomerSupport(this);
    }

    private void onMineRecordClick(Object obj) throws Exception {
        MineService.openRecharge(this, 1, null);
    }

    private void onPhotoStorageClick(Object obj) throws Exception {
        XbdRouter.build("/home/photo/storage")
                .navigationForResult(this, 1);
    }

    private void onExchangeClick(Object obj) throws Exception {
        XbdRouter.build("/home/welfare/exchange")
                .navigationForResult(this, 1);
    }

    private void onSignClick(Object obj) throws Exception {
        getViewModel().signIn();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_main;
    }
}
