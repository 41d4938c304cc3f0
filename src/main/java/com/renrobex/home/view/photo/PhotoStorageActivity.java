/*
 * Sells photo packages on a screen that shows the user's remaining photo count and a grid of
 * packages the user picks one of. initView renders the count and builds the adapter, and initData
 * subscribes to the view model's package list and order LiveData. A tap on the pay button finds
 * the selected package and asks the view model for an order, passing a type flag taken from the
 * checked payment radio button. When the order arrives, pay hands its prepay data to the matching
 * PayAPI request. On success the screen posts a bus event and closes with RESULT_OK.
 */
package com.renrobex.home.view.photo;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.request.entity.photo.PhotoPackageEntity;
import com.renrobex.base.request.entity.recharge.CreateOrderEntity;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityPhotoStorageBinding;
import com.renrobex.home.databinding.ItemPhotoStoragePayListBinding;
import com.renrobex.home.viewmodel.photo.PhotoStorageViewModel;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.GridItemDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.pay.OnPayListener;
import com.pelvaren.pay.PayAPI;
import com.pelvaren.pay.PayResultFailType;
import com.pelvaren.pay.alipay.AliPayReq;
import com.pelvaren.pay.wxapi.WechatPayReq;

import java.util.List;
import java.util.concurrent.TimeUnit;

//照片存储Activity，管理照片存储相关业务
@Route(path = "/home/photo/storage")
public class PhotoStorageActivity extends BaseActivity<ActivityPhotoStorageBinding, PhotoStorageViewModel> {

    /**
     * Holds the package rows, and each row's isSelected flag is the selection state; onPayClicked
     * reads this list back to find the chosen package.
     */
    public SimpleMultiTypeAdapter<PhotoPackageEntity> adapter;

    /**
     * 获取布局ID
     *
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_storage;
    }

    /**
     * 初始化视图
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        binding.titleBar.titleView.setText("照片存储");
        // The agreement box starts checked, and toggleAgreementSelected flips it on each tap.
        binding.ivAgreement.setSelected(true);

        initAdapter();

        // The count comes from the cached user info, and "0" is shown when no user is stored.
        UserInfoEntity userInfoEntity = StorageUtils.getUserInfo();
        String countStr = "";
        if (userInfoEntity != null) {
            countStr = String.format("%d", userInfoEntity.getPicture());
        } else {
            countStr = "0";
        }
        // These are casts of pixel dimensions; the larger one comes from m_sp_24 even though the
        // variable is named text22.
        int text14 = (int) getResources().getDimension(R.dimen.m_sp_14);
        int text22 = (int) getResources().getDimension(R.dimen.m_sp_24);
        SpannableStringBuilder builder = new SpannableStringBuilder(countStr);
        AbsoluteSizeSpan span24 = new AbsoluteSizeSpan(text22);
        // The large span covers only the digits; for countStr "12" it covers [0,2), and after "次"
        // is appended the small span covers [2,3).
        builder.setSpan(span24, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("次");
        AbsoluteSizeSpan span14 = new AbsoluteSizeSpan(text14);
        builder.setSpan(span14, countStr.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPictureCount.setText(builder);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        // The observer is attached before loadPackages so that the loaded list reaches
        // showPackages.
        getViewModel().getPackages().observe(this, this::showPackages);
        getViewModel().loadPackages();

        // pay runs each time the view model publishes an order, which follows a createOrder call
        // from onPayClicked.
        getViewModel().getOrder().observe(this, this::pay);
    }

    /**
     * 初始化列表适配器
     * 1、初始化适配器并注册数据类型
     * 2、添加分割线
     * 3、设置适配器
     * 4、设置动画
     */
    public final void initAdapter() {
        // Each PhotoPackageEntity row is inflated from item_photo_storage_pay_list and filled by
        // bindPackageItem.
        SimpleDataBindingItemViewBinder<PhotoPackageEntity, ItemPhotoStoragePayListBinding> itemViewBinder = new SimpleDataBindingItemViewBinder<>(R.layout.item_photo_storage_pay_list,
                this::bindPackageItem);
        this.adapter = new SimpleMultiTypeAdapter<>();
        this.adapter.register(PhotoPackageEntity.class, itemViewBinder);

        GridItemDecoration itemDecoration = new GridItemDecoration((int) getResources().getDimension(R.dimen.m_dp_10),
                (int) getResources().getDimension(R.dimen.m_dp_12));
        binding.rvPackages.addItemDecoration(itemDecoration);
        binding.rvPackages.setAdapter(this.adapter);
        // With no animator, the full refresh after each selection redraws the rows without change
        // animations.
        binding.rvPackages.setItemAnimator(null);
    }

    /**
     * 绑定列表项数据并设置点击事件
     *
     * @param binding  列表项视图绑定对象
     * @param entity   照片套餐实体
     * @param position 列表项位置
     */
    private void bindPackageItem(ItemPhotoStoragePayListBinding binding,
                                 PhotoPackageEntity entity,
                                 int position) {
        // The selected state of the row layout mirrors the entity flag, so redrawing after a flag
        // change updates the highlight.
        binding.layoutItem.setSelected(entity.isSelected());
        binding.tvCount.setText(String.format("%s次", entity.getNumFormat()));
        String priceStr = AppHelper.formatDecimal(entity.getPrice());
        binding.tvPrice.setText(priceStr);
        // Longer price strings hide the suffix; for example, a formatted price of "99.5" (4 chars)
        // hides it and "9.9" (3 chars) shows it.
        binding.tvPriceSuffix.setVisibility(priceStr.length() >= 4 ? View.GONE : View.VISIBLE);
        binding.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, @NonNull BaseBindViewHolder baseBindViewHolder) {
                // A negative position means the row is not bound to an adapter slot, so the click
                // is ignored.
                if (position < 0) {
                    return;
                }
                // Clearing every flag before setting one keeps at most one package selected.
                for (PhotoPackageEntity data : adapter.getDataList()) {
                    data.setSelected(false);
                }
                entity.setSelected(true);
                // A full refresh is used because the previously selected row, wherever it is, must
                // also be redrawn.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 显示套餐列表
     * 
     * @param list 照片套餐实体列表
     */
    private void showPackages(List<PhotoPackageEntity> list) {
        adapter.replaceData(list);
        // A first row exists only for a non-empty list; AppHelper clicks it so that a package
        // starts out selected.
        if (!list.isEmpty()) {
            AppHelper.clickItemAt(binding.rvPackages, 0);
        }
    }

    /**
     * 处理支付逻辑
     * 
     * @param entity 订单实体
     */
    private void pay(CreateOrderEntity entity) {
        // An order without prepay data starts no payment.
        if (entity.getPrepayData() == null) {
            return;
        }
        CreateOrderEntity.PrepayData prepayData = entity.getPrepayData();

        // The payment channel follows the radio button checked now, the same one onPayClicked used
        // to pick the order's type flag.
        if (binding.rbWechat.isChecked()) {
            WechatPayReq wechatPayReq = new WechatPayReq.Builder()
                    .setActivity(PhotoStorageActivity.this)
                    .setAppId(prepayData.getAppId())
                    .setPartnerId(prepayData.getPartnerId())
                    .setPrepayId(prepayData.getPrepayId())
                    .setPackageValue(prepayData.getPackageValue())
                    .setNonceStr(prepayData.getNonceStr())
                    .setTimeStamp("" + prepayData.getTimestamp())
                    .setSign(prepayData.getSign())
                    .build();
            PayAPI.wechatPay(wechatPayReq, new OnPayListener() {
                @Override
                public void onPaySuccess() {
                    ToasterHelper.showSuccessToast("支付成功");
                    onPaySuccess();
                }

                @Override
                public void onPayFailure(PayResultFailType payResultFailType) {
                    // A user cancel gets an info toast, and every other failure type gets an error
                    // toast.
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
        } else if (binding.rbAlipay.isChecked()) {
            // This request needs only the order string from the prepay data.
            AliPayReq aliPayReq = new AliPayReq.Builder()
                    .setActivity(PhotoStorageActivity.this)
                    .setOrderInfo(prepayData.getAlipayOrderStr())
                    .build();

            PayAPI.aliPay(aliPayReq, new OnPayListener() {
                @Override
                public void onPaySuccess() {
                    ToasterHelper.showSuccessToast("支付成功");
                    onPaySuccess();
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
     * 初始化监听器
     * 处理关闭按钮、支付按钮、协议复选框和打开协议按钮的点击事件
     */
    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst drops repeat taps within 800 ms, so a double tap on pay creates only one
        // order.
        RxView.clicks(binding.titleBar.backView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onCloseClicked);
        RxView.clicks(binding.tvPay)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onPayClicked);
        // The agreement toggle is not throttled, so each tap flips it.
        RxView.clicks(binding.ivAgreement)
                .as(bindLifecycle())
                .subscribe(this::toggleAgreementSelected);
        RxView.clicks(binding.tvAgreement)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::openAgreement);
    }

    /**
     * 关闭按钮点击事件处理方法
     * 
     * @param o 传入参数
     * @throws Exception 异常
     */
    private void onCloseClicked(Object o) throws Exception {
        finish();
    }

    /**
     * 支付按钮点击事件处理方法
     * 
     * @param o 传入参数
     * @throws Exception 异常
     */
    private void onPayClicked(Object o) throws Exception {
        // The first flagged package is taken, and bindPackageItem keeps at most one flagged.
        PhotoPackageEntity selected = null;
        for (PhotoPackageEntity data : adapter.getDataList()) {
            if (data.isSelected()) {
                selected = data;
                break;
            }
        }
        // This case is reached when the list is empty or no row has been tapped.
        if (selected == null) {
            ToasterHelper.showBlackToast("请选择套餐");
            return;
        }

        // The flag 1 is sent with rbWechat checked and 2 with rbAlipay checked; with neither
        // checked no order is requested.
        if (binding.rbWechat.isChecked()) {
            getViewModel().createOrder(Enums.GoodsType.PICTURE, selected.getId(), 1);
        } else if (binding.rbAlipay.isChecked()) {
            getViewModel().createOrder(Enums.GoodsType.PICTURE, selected.getId(), 2);
        }
    }

    /**
     * 协议复选框切换事件处理方法
     * 
     * @param o 传入参数
     * @throws Exception 异常
     */
    private void toggleAgreementSelected(Object o) throws Exception {
        // The new state is the inverse of the view's current selected state.
        boolean isSelected = !binding.ivAgreement.isSelected();
        binding.ivAgreement.setSelected(isSelected);
    }

    /**
     * 打开协议点击事件处理方法
     * 
     * @param o 传入参数
     * @throws Exception 异常
     */
    private void openAgreement(Object o) throws Exception {
        String url = "https://docs.example/picture_agreement.html";
        // The agreement opens in the web page screen with the final argument set to true and this
        // title.
        MineService.openWebPageWithZoom(this, url, "云存储空间购买及使用协议", true);
    }

    /**
     * 支付成功处理方法
     * 1、发送支付成功事件
     * 2、结束当前页面
     */
    public final void onPaySuccess() {
        // Returning when already finishing keeps a second success callback from posting the event
        // again.
        if (isFinishing()) {
            return;
        }
        // The event code 64 is posted on the default bus before the screen closes.
        RxBus.getDefault().post(new AppEvent(64));
        finishWithOk();
    }

    /**
     * Closes the screen with RESULT_OK, so the caller refreshes the photo balance.
     */
    public void finishWithOk() {
        setResult(RESULT_OK);
        finish();
    }
}
