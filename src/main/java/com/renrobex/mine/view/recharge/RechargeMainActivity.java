/*
 * Shows the recharge screen: a grid of recharge packages, the user's balance and links to records,
 * bills and a fee page. The view model publishes the package list and an op type through LiveData,
 * which this activity observes in initData. Choosing a package is kept as a selected flag on each
 * entity, and onPayClick reads that flag to open the pay page for a result. When that page returns
 * RESULT_OK, the user info is reloaded. The balance label is rewritten from stored user info at
 * startup and whenever the op type becomes SELECT.
 */
package com.renrobex.mine.view.recharge;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.request.entity.recharge.RechargePackageEntity;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.mine.BR;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityRechargeMainBinding;
import com.renrobex.mine.databinding.ItemRechargePackageListBinding;
import com.renrobex.mine.viewmodel.recharge.RechargeViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.GridItemDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/recharge/main")
public class RechargeMainActivity extends BaseActivity<ActivityRechargeMainBinding, RechargeViewModel> {

    /**
     * Created only in initRecyclerView, so it must exist before packages arrive or the pay button
     * is tapped; its entities' selected flags are the only record of the user's choice.
     */
    public SimpleMultiTypeAdapter<RechargePackageEntity> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_main;
    }

    @Override
    public int onBindVariableId() {
        return BR.viewModel;
    }

    private void bindPackageItem(ItemRechargePackageListBinding binding, RechargePackageEntity item, int position) {
        binding.priceAmount.setText(AppHelper.formatDecimal(item.getPayAmount()));
        binding.giftAmount.setText(AppHelper.formatDecimal(item.getGiftAmount()));
        binding.unitPrice.setText(item.getUnitPriceDesc());
        binding.container.setSelected(item.isSelected());
        binding.markText.setText(item.getSpecialValue());
        // A specialType of 0 hides the badge and any other value shows it with specialValue as its
        // text.
        binding.markLayout.setVisibility(item.getSpecialType() == 0 ? View.GONE : View.VISIBLE);
        binding.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, @NonNull BaseBindViewHolder viewHolder) {
                // On a click, every package is cleared and then only this row's item is flagged,
                // so at most one stays selected. A full notifyDataSetChanged redraws each row's
                // selected background from those flags.
                if (position >= 0) {
                    for (RechargePackageEntity entity : adapter.getDataList()) {
                        entity.setSelected(false);
                    }
                    item.setSelected(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    //region 业务相关

    public final void initRecyclerView() {
        SimpleDataBindingItemViewBinder<RechargePackageEntity, ItemRechargePackageListBinding>
                binder = new SimpleDataBindingItemViewBinder<>(R.layout.item_recharge_package_list, this::bindPackageItem);
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(RechargePackageEntity.class, binder);
        // The 14dp dimension is converted to whole pixels for the grid spacing.
        GridItemDecoration itemDecoration = new GridItemDecoration((int) getResources().getDimension(R.dimen.m_dp_14));
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, the full refresh after a selection redraws rows without change
        // animations.
        binding.recyclerView.setItemAnimator(null);
    }

    private void showPackages(List<RechargePackageEntity> packages) {
        // The adapter always receives the list, even a null or empty one; the default pick below
        // is made only when there is at least one package.
        adapter.replaceData(packages);
        if (packages != null && !packages.isEmpty()) {
            // Clicks row 0 so the listener from bindPackageItem marks the first package as
            // selected; the pay button then works without the user choosing one.
            AppHelper.performClickAt(binding.recyclerView, 0);
        }
    }

    private void onOpTypeChanged(Enums.OpType opType) {
        // The op type comes from the view model's LiveData; values other than SELECT leave the
        // balance label as it is.
        if(Enums.OpType.SELECT == opType){
            // 刷新余额
            refreshBalance();
        }
    }

    public final void refreshBalance(){
        UserInfoEntity userInfoEntity = StorageUtils.getUserInfo();
        // When no user info is stored, the label keeps its previous text.
        if(userInfoEntity != null){
            // The amount is formatted with a minimum scale of 3.
            binding.tvBalance.setText(AppHelper.formatDecimalMinScale(userInfoEntity.getAmount(), 3));
        }
    }

    private void openService(Object v) throws Exception {
        String url = ConfigUtils.getUrlA();
        // An empty or null configured URL makes the fee-page button do nothing.
        if (!TextUtils.isEmpty(url)) {
            MineService.openWebPageFullScreen(this, url, null, false, true);
        }
    }

    private void onBackClick(Object v) throws Exception {
        finish();
    }

    private void onRecordClick(Object v) throws Exception {
        XbdRouter.build("/mine/recharge/record").navigation(this);
    }

    private void onBillClick(Object v) throws Exception {
        XbdRouter.build("/mine/usage/bill").navigation(this);
    }

    private void onPayClick(Object v) throws Exception {
        RechargePackageEntity selectGoods = null;
        // Takes the first package whose flag is set; the click handler in bindPackageItem keeps at
        // most one flagged.
        for (RechargePackageEntity entity : adapter.getDataList()) {
            if (entity.isSelected()) {
                selectGoods = entity;
                break;
            }
        }
        if (selectGoods == null) {
            ToasterHelper.showBlackToast("请选择充值套餐");
            return;
        }

        XbdBundle bundle = new XbdBundle();
        // These two keys must match the ones RechargePayActivity reads in initView, or that page
        // gets GONE type NONE and null goods.
        bundle.putSerializable("INTENT_KEY_RECHARGE_GOODS_TYPE", Enums.GoodsType.RECHARGE);
        bundle.putSerializable("INTENT_KEY_RECHARGE_GOODS_INFO", selectGoods);
        XbdRouter.build("/mine/recharge/pay")
                .with(bundle)
                .navigationForResult(this, 97);
    }

    @Override
    public void initData() {
        super.initData();
        binding.tvTips.setText(ConfigUtils.getRechargeNotice());

        // Observers are registered before loadPackages is called, so the first package list
        // reaches showPackages.
        getViewModel().getPackages().observe(this, this::showPackages);
        getViewModel().getOpType().observe(this, this::onOpTypeChanged);

        getViewModel().loadPackages();
        // The balance label first shows the stored user info; a later SELECT op type rewrites it.
        refreshBalance();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each button drops repeat taps for 800 ms after the first one, and the subscriptions are
        // bound to the activity lifecycle.
        RxView.clicks(binding.toolbar.backButton).throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onBackClick);

        RxView.clicks(binding.toolbar.rightText).throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::openService);

        RxView.clicks(binding.llRechargeOrder).throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onRecordClick);

        RxView.clicks(binding.llBill).throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onBillClick);

        RxView.clicks(binding.tvSubmit).throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onPayClick);
    }
    //endregion

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();

        binding.toolbar.titleText.setText("充值");

        binding.toolbar.rightText.setText("消费说明");
        binding.toolbar.rightText.setVisibility(View.VISIBLE);
        binding.toolbar.rightText.setTextColor(CompatUtils.getColor(this, R.color.text_default_545C6A));

        // This sets up the adapter that showPackages, bindPackageItem and onPayClick rely on.
        initRecyclerView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the pay page (request 97) reloads user info; a cancel or back
        // press returns without it.
        if (RESULT_OK == resultCode) {
            if (requestCode == 97) {
                // 创建订单 支付完成后, 刷新余额
                getViewModel().loadUserInfo();
            }
        }
    }
}
