/*
 * Lets the user pick a scan-dial VIP package and pay for it through WeChat Pay or Alipay. initView
 * shows the current VIP status from the intent extra and sets up the package list. initData
 * observes the view model's package list and order result, then requests the packages. Tapping a
 * row makes that package the only selected one and fills the description and pay-button text.
 * Tapping pay creates an order for the selected package with pay code 1 or 2, depending on which
 * radio button is checked. The order's prepay data is passed to PayAPI, and a successful payment
 * returns RESULT_OK and closes the screen.
 */
package com.renrobex.home.view.scandial;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.recharge.CreateOrderEntity;
import com.renrobex.base.request.entity.scandial.ScanDialVipEntity;
import com.renrobex.base.request.entity.scandial.ScanDialVipPackageEntity;
import com.renrobex.base.router.service.MineService;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityScanDialVipBinding;
import com.renrobex.home.databinding.ItemScanDialPayListBinding;
import com.renrobex.home.utils.ScanDialUtil;
import com.renrobex.home.viewmodel.scandial.ScanDialViewModel;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.GridItemDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.utils.TimeUtils;
import com.pelvaren.pay.OnPayListener;
import com.pelvaren.pay.PayAPI;
import com.pelvaren.pay.PayResultFailType;
import com.pelvaren.pay.alipay.AliPayReq;
import com.pelvaren.pay.wxapi.WechatPayReq;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/dial/scanVip")
public class ScanDialVipActivity extends BaseActivity<ActivityScanDialVipBinding, ScanDialViewModel> {

    /**
     * The packages' selected flags are the only record of which one is chosen; onPayClicked reads
     * them from here.
     */
    public SimpleMultiTypeAdapter<ScanDialVipPackageEntity> packageAdapter;

    /**
     * Replaces the adapter's list. An empty list leaves buyDescText's visibility and the selection
     * untouched.
     */
    private void showPackages(List<ScanDialVipPackageEntity> data) {
        packageAdapter.replaceData(data);
        if (!data.isEmpty()) {
            binding.buyDescText.setVisibility(View.VISIBLE);
            // Clicking the first item, once the list has laid it out, preselects it, which fills
            // the description and the submit text.
            AppHelper.performClickAt(binding.recyclerView, 0);
        }
    }

    /**
     * A missing prepay payload ends the call silently. The SDK is chosen by whichever radio button
     * is checked when the order arrives, and if neither is checked nothing happens.
     */
    private void handleOrderCreated(CreateOrderEntity entity) {
        if (entity.getPrepayData() == null) {
            return;
        }
        CreateOrderEntity.PrepayData prepayData = entity.getPrepayData();
        if (binding.wxRadio.isChecked()) {
            // The numeric timestamp is turned into a string by concatenation, because the builder
            // takes text.
            WechatPayReq req = new WechatPayReq.Builder()
                    .setActivity(this)
                    .setAppId(prepayData.getAppId())
                    .setPartnerId(prepayData.getPartnerId())
                    .setPrepayId(prepayData.getPrepayId())
                    .setPackageValue(prepayData.getPackageValue())
                    .setNonceStr(prepayData.getNonceStr())
                    .setTimeStamp(prepayData.getTimestamp() + "")
                    .setSign(prepayData.getSign())
                    .build();
            PayAPI.wechatPay(req, new OnPayListener() {
                @Override
                public void onPaySuccess() {
                    ToasterHelper.showSuccessToast("支付成功");
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onPayFailure(PayResultFailType payResultFailType) {
                    // Only PAY_CANCEL gets the informational toast; every other failure type shows
                    // the error toast. In both cases the screen stays open so the user can retry.
                    switch (payResultFailType) {
                        case PAY_CANCEL:
                            ToasterHelper.showInfoToast("支付取消");
                            break;
                        default:
                            ToasterHelper.showErrorToast("支付失败");
                            break;
                    }
                }
            });
        } else if (binding.alipayRadio.isChecked()) {
            AliPayReq req = new AliPayReq.Builder()
                    .setActivity(this)
                    .setOrderInfo(prepayData.getAlipayOrderStr())
                    .build();
            PayAPI.aliPay(req, new OnPayListener() {
                @Override
                public void onPaySuccess() {
                    ToasterHelper.showSuccessToast("支付成功");
                    setResult(RESULT_OK);
                    finish();
                }
                @Override
                public void onPayFailure(PayResultFailType payResultFailType) {
                    switch (payResultFailType) {
                        case PAY_CANCEL:
                            ToasterHelper.showInfoToast("支付取消");
                            break;
                        default:
                            ToasterHelper.showErrorToast("支付失败");
                            break;
                    }
                }
            });
        }
    }

    /**
     * Takes the first selected package in list order. If none is selected, a warning is shown. If
     * neither pay method is checked, no order is created and no message appears.
     */
    private void onPayClicked(Object aObject) throws Exception {
        ScanDialVipPackageEntity selectedPackage = null;
        for (ScanDialVipPackageEntity entity : packageAdapter.getDataList()) {
            if (entity.isSelected()) {
                selectedPackage = entity;
                break;
            }
        }
        if (selectedPackage == null) {
            ToasterHelper.showWarnToast("请选择套餐");
            return;
        }
        if (binding.wxRadio.isChecked()) {
            // The last argument is the pay-method code: 1 for WeChat and 2 for Alipay, matching
            // the radio button that was checked.
            getViewModel().createOrder(Enums.GoodsType.VIP, selectedPackage.getId(), 1);
        } else if (binding.alipayRadio.isChecked()) {
            getViewModel().createOrder(Enums.GoodsType.VIP, selectedPackage.getId(), 2);
        }
    }

    /**
     * Prices drop trailing zeros and are printed without an exponent: 30.00 shows "30", 12.50
     * shows "12.5", and 100.00, whose stripTrailingZeros value is 1E+2, shows "100". A null price
     * shows "0".
     */
    private void bindPayItem(ItemScanDialPayListBinding dialPayListBinding, ScanDialVipPackageEntity entity, int position) {
        dialPayListBinding.llRoot.setSelected(entity.isSelected());
        dialPayListBinding.stvItemName.setText(entity.getName());
        BigDecimal price = entity.getPrice();
        dialPayListBinding.stvItemPrice.setText(price == null ? "0" : price.stripTrailingZeros().toPlainString());
        dialPayListBinding.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, @NonNull BaseBindViewHolder holder) {
                // The position is captured when the row is bound. A negative value skips the
                // selection change, but the detail text is still filled in.
                if (position >= 0) {
                    // 刷新列表
                    for (ScanDialVipPackageEntity entity : packageAdapter.getDataList()) {
                        // Every flag is cleared before this one is set, so at most one package is
                        // selected. notifyDataSetChanged rebinds all rows to refresh each llRoot's
                        // selected state.
                        entity.setSelected(false);
                    }
                    entity.setSelected(true);
                    packageAdapter.notifyDataSetChanged();
                }
                showPackageDetail(entity);
            }
        });
    }

    /**
     * A null entity or info leaves vipTimeText unchanged, and so does a valid VIP that is neither
     * permanent nor unexpired. The end time is multiplied by 1000 because it is formatted as
     * milliseconds.
     */
    public final void showVipInfo(ScanDialVipEntity entity) {
        if (entity != null && entity.getInfo() != null) {
            if (ScanDialUtil.isVipValid(entity)) {
                if (entity.getInfo().getIsForever() == 1) {
                    binding.vipTimeText.setText("会员有效期至永久");
                } else if (entity.getInfo().getIsExpired() == 0) {
                    binding.vipTimeText.setText(String.format("会员有效期至%s", TimeUtils.formatMillis(entity.getInfo().getVipEndTime() * 1000L, "yyyy-MM-dd")));
                }
            } else {
                binding.vipTimeText.setText("开通扫描拨号会员");
            }
        }
    }

    /**
     * Uses the same price formatting as bindPayItem. A price of 30 and the name "N" produce
     * "立即以30元开通N".
     */
    public final void showPackageDetail(ScanDialVipPackageEntity entity) {
        if (entity == null) {
            return;
        }
        binding.buyDescText.setText(entity.getDesc());
        // 购买金额
        BigDecimal price = entity.getPrice();
        String payPrice = price == null ? "0" : price.stripTrailingZeros().toPlainString();
        binding.submitText.setText(String.format("%s%s%s%s", "立即以", payPrice, "元开通", entity.getName()));
    }

    @Override
    public void initData() {
        super.initData();
        // Package updates go to showPackages, which also preselects the first row once data
        // arrives.
        getViewModel().getVipPackages().observe(this, this::showPackages);
        getViewModel().loadVipPackageList();

        // Each created order is routed to handleOrderCreated, which launches the payment.
        getViewModel().getOrderResult().observe(this, this::handleOrderCreated);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_dial_vip;
    }

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.toolbarBinding.backView).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onBackClicked);

        RxView.clicks(binding.submitText).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onPayClicked);

        RxView.clicks(binding.readProtocolText).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onAgreementClicked);
    }

    @Override
    public void initView() {
        super.initView();
        // Configures the status bar for this screen: it is white with light font, and the content
        // does not fit the system windows.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false).statusBarColor(R.color.white).init();

        // The extra defaults to null when it is absent, which showVipInfo skips.
        showVipInfo(CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_SCAN_DIAL_VIP_INFO", ScanDialVipEntity.class, null));

        SimpleDataBindingItemViewBinder<ScanDialVipPackageEntity, ItemScanDialPayListBinding> binder =
                new SimpleDataBindingItemViewBinder<>(R.layout.item_scan_dial_pay_list, this::bindPayItem);
        packageAdapter = new SimpleMultiTypeAdapter<>();
        packageAdapter.register(ScanDialVipPackageEntity.class, binder);

        GridItemDecoration decoration = new GridItemDecoration((int) getResources().getDimension(R.dimen.m_dp_5));
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(packageAdapter);
        binding.recyclerView.setItemAnimator(null);
    }

    private void onBackClicked(Object aObject) throws Exception {
        finish();
    }

    private void onAgreementClicked(Object aObject) throws Exception {
        // Opens the membership agreement in a web page with a title and zoom enabled.
        MineService.openWebPageWithZoom(this, "https://agreement.example/scan_call.html", "扫描拨号会员开通及使用协议", true);
    }
}
