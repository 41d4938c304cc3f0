/*
 * Pays for one recharge package chosen on the previous screen, using either WeChat Pay or Alipay.
 * initView reads the goods type and package from the intent and preselects WeChat. initData fills
 * in the amounts and starts observing the created order. Tapping confirm asks the view model to
 * create an order with a channel code. Each order it publishes is handed to startPay, which opens
 * the matching SDK and sets RESULT_OK on success.
 */
package com.renrobex.mine.view.recharge;

import androidx.activity.OnBackPressedCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.recharge.CreateOrderEntity;
import com.renrobex.base.request.entity.recharge.RechargePackageEntity;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.mine.BR;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityRechargePayBinding;
import com.renrobex.mine.viewmodel.recharge.RechargePayViewModel;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.pay.OnPayListener;
import com.pelvaren.pay.PayAPI;
import com.pelvaren.pay.PayResultFailType;
import com.pelvaren.pay.alipay.AliPayReq;
import com.pelvaren.pay.wxapi.WechatPayReq;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/recharge/pay")
public class RechargePayActivity extends BaseActivity<ActivityRechargePayBinding, RechargePayViewModel> {

    /**
     * Falls back to NONE when the intent has no type extra; it is passed unchanged into every
     * order request.
     */
    public Enums.GoodsType goodsType;
    /**
     * Null when the intent lacks the package extra, in which case amounts stay blank and confirm
     * does nothing.
     */
    public RechargePackageEntity goods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_pay;
    }

    @Override
    public int onBindVariableId() {
        return BR.viewModel;
    }

    private void startPay(final CreateOrderEntity entity) {
        // An order without prepay data is ignored without any message.
        if (entity.getPrepayData() == null) { return; }
        CreateOrderEntity.PrepayData prepayData = entity.getPrepayData();
        // The channel is read again from the current selection when the order arrives, not taken
        // from the choice at confirm time.
        if (binding.llPayWx.isSelected()) {
            PayAPI.wechatPay(new WechatPayReq.Builder()
                    .setActivity(this)
                    .setAppId(prepayData.getAppId())
                    .setPartnerId(prepayData.getPartnerId())
                    .setPrepayId(prepayData.getPrepayId())
                    .setPackageValue(prepayData.getPackageValue())
                    .setNonceStr(prepayData.getNonceStr())
                    .setTimeStamp(prepayData.getTimestamp() + "")
                    .setSign(prepayData.getSign()).build(), new OnPayListener() {
                @Override
                public void onPaySuccess() {
                    ToasterHelper.showSuccessToast("支付成功");
                    // RESULT_OK tells the recharge page to reload the balance.
                    setResult(RESULT_OK);
                    finishPage();
                }

                @Override
                public void onPayFailure(PayResultFailType type) {
                    // A cancel shows an info toast and any other failure an error toast; in both
                    // cases the page stays open so the user can pay again.
                    switch (type) {
                        case PAY_CANCEL:
                            ToasterHelper.showInfoToast("支付取消");
                            break;
                        default:
                            ToasterHelper.showErrorToast("支付失败");
                            break;
                    }
                }
            });
        } else if (binding.llPayAlipay.isSelected()) {
            PayAPI.aliPay(new AliPayReq.Builder()
                    .setActivity(this)
                    .setOrderInfo(prepayData.getAlipayOrderStr()).build(), new OnPayListener() {
                @Override
                public void onPaySuccess() {
                    ToasterHelper.showSuccessToast("支付成功");
                    // RESULT_OK tells the recharge page to reload the balance.
                    setResult(RESULT_OK);
                    finishPage();
                }

                @Override
                public void onPayFailure(PayResultFailType type) {
                    switch (type) {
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

    //region 业务逻辑

    private void onCloseClick(Object v) throws Exception {
        finishPage();
    }

    @Override
    public void handleBackPressed(OnBackPressedCallback callback) {
        // Back navigation closes the page without setting a result, so the caller does not reload
        // the balance.
        finishPage();
    }

    private void selectWechat(Object v) throws Exception {
        // The two channel rows are kept mutually exclusive, and their selected state is what
        // onConfirmPay and startPay read.
        binding.llPayWx.setSelected(true);
        binding.llPayAlipay.setSelected(false);
    }

    private void selectAlipay(Object v) throws Exception {
        binding.llPayWx.setSelected(false);
        binding.llPayAlipay.setSelected(true);
    }

    private void onConfirmPay(Object v) throws Exception {
        if (goods == null) { return; }
        // Channel code 1 is sent for WeChat and 2 for Alipay; if neither row is selected, no order
        // is requested.
        if (binding.llPayWx.isSelected()) {
            getViewModel().requestCreateOrder(goodsType, goods.getId(), 1);
        } else if (binding.llPayAlipay.isSelected()) {
            getViewModel().requestCreateOrder(goodsType, goods.getId(), 2);
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.tvTips.setText(ConfigUtils.getRechargeNotice());

        if (goods != null) {
            // The header uses the raw BigDecimal text. For example, a payAmount of 100.00 shows as
            // "¥100.00", while the lines below go through formatDecimal.
            String strAmount = String.format("¥%s", goods.getPayAmount().toString());
            binding.tvPayTotal.setText(strAmount);
            binding.tvPayAmount.setText(String.format("支付%s元", AppHelper.formatDecimal(goods.getPayAmount())));
            // The credited total is the paid amount plus the gift: 100 paid with 20 gift gives
            // formatDecimal(120).
            BigDecimal giftAll = goods.getPayAmount().add(goods.getGiftAmount());
            String strAll = AppHelper.formatDecimal(giftAll);
            binding.tvAllAmount.setText(String.format("实际到账%s元", strAll));
        }

        // Every order the view model publishes starts a payment, so each confirm tap that creates
        // an order opens the SDK once.
        getViewModel().getCreateOrder().observe(this, this::startPay);
    }

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.toolbar.backButton).throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onCloseClick);

        RxView.clicks(binding.llPayWx).throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::selectWechat);

        RxView.clicks(binding.llPayAlipay).throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::selectAlipay);

        RxView.clicks(binding.submitLayout).throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onConfirmPay);
    }

    //endregion

    @Override
    public void initView() {
        super.initView();
        binding.toolbar.titleText.setText("支付");

        // The extras are read here, and initData's amount text depends on goods.
        goodsType = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_RECHARGE_GOODS_TYPE", Enums.GoodsType.class, Enums.GoodsType.NONE);
        goods = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_RECHARGE_GOODS_INFO", RechargePackageEntity.class, null);
        // WeChat is preselected, so confirm works without tapping a channel first.
        binding.llPayWx.setSelected(true);
    }

    public void finishPage() {
        finish();
    }
}
