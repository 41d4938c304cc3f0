/*
 * Shows support contacts taken from the stored app config and lets the user copy, dial or open a
 * chat with them. initView reads the contact once into contactInfo, and every action below reads
 * that field. Each tap or long press is throttled so that repeats within 800 ms are dropped. A
 * long press on the QR code saves its image, and on devices without scoped storage it first needs
 * write permission.
 */
package com.renrobex.mine.view.feedback;

import android.Manifest;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.request.entity.config.ConfigEntity;
import com.renrobex.base.request.entity.feedback.ContactInfoEntity;
import com.renrobex.base.utils.GlideUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.callhelper.CustomerSupportPermissionCallback;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityCustomerSupportBinding;
import com.pelvaren.architecture.base.mvvm.viewmodel.NoneViewModel;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.AndroidImageUtils;
import com.pelvaren.custom.utils.AppUtils;
import com.pelvaren.pay.util.WxUtils;

import java.util.concurrent.TimeUnit;

/**
 * 联系客服
 */
@Route(path = "/mine/feedback/customerSupport")
public class CustomerSupportActivity extends BaseActivity<ActivityCustomerSupportBinding, NoneViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_support;
    }

    /**
     * Stays null when no app config is stored. In that case the fields stay blank and every action
     * except copying the WeChat ID returns early.
     */
    public ContactInfoEntity contactInfo;

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst passes the first click and drops the rest for 800 ms. bindLifecycle ties
        // the subscription to this screen's lifecycle.
        RxView.clicks(binding.toolbar.ivBack)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
        RxView.clicks(binding.btnWechatService)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onWechatServiceClick);
        RxView.clicks(binding.btnCopyWechat)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onCopyWechatClick);
        RxView.clicks(binding.btnCopyCustomerServiceMobile)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onCopyCustomerServiceMobileClick);
        RxView.clicks(binding.btnCallCustomerService)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onCallCustomerServiceClick);
        RxView.clicks(binding.btnCopyTechnologyMobile)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onCopyTechnologyMobileClick);
        RxView.clicks(binding.btnCallTechnology)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onCallTechnologyClick);
        RxView.longClicks(binding.ivQrCode)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onSaveQrCodeClick);
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbar.tvTitle.setText("联系客服");
        // The contact is read once here. Later changes to the stored config are not picked up
        // until the screen is created again.
        ConfigEntity configEntity = StorageUtils.getAppConfig();
        if (configEntity != null) {
            this.contactInfo = configEntity.getContact();
        }
        bindContactInfo();
    }

    /**
     * Static entry point that lets code outside the class run the QR save once permission is
     * granted.
     */
    public static void dispatchSaveQrCode(CustomerSupportActivity activity) {
        activity.saveQrCode();
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    /**
     * Phone numbers are shown through formatPhone, but the copy and call actions use the raw
     * numbers from contactInfo.
     */
    public final void bindContactInfo() {
        if (contactInfo != null) {
            binding.tvWechatId.setText(contactInfo.getWechatId());
            binding.tvCustomerServiceMobile.setText(AppHelper.formatPhone(contactInfo.getCustomerServiceMobile()));
            binding.tvTechnologyMobile.setText(AppHelper.formatPhone(contactInfo.getTechnologyMobile()));
            GlideUtils.loadImageForActivity(this, binding.ivQrCode, contactInfo.getQrcodeUrl(), 0);
        }
    }

    private void onWechatServiceClick(Object o) throws Exception {
        if (contactInfo == null) {
            return;
        }
        // The chat opens only when both the corp ID and the service URL are present.
        if (TextUtils.isEmpty(contactInfo.getCorpId()) || TextUtils.isEmpty(contactInfo.getCustomerServiceUrl())) {
            return;
        }
        WxUtils.openCustomerService(this, "YOUR_WECHAT_APP_ID", contactInfo.getCorpId(),
                contactInfo.getCustomerServiceUrl());
    }

    private void onCopyWechatClick(Object o) throws Exception {
        // Reads the text shown on screen rather than contactInfo, so copying is skipped when the
        // ID shows blank.
        String customerWechat = binding.tvWechatId.getText().toString().trim();
        if (TextUtils.isEmpty(customerWechat)) {
            return;
        }
        AppHelper.copyToClipboard(this, customerWechat, "客服微信复制成功");
    }

    private void onCallCustomerServiceClick(Object o) throws Exception {
        if (contactInfo == null) {
            return;
        }
        // Dials the raw customer-service number, not the formatted text on screen.
        AppHelper.callPhone(this, contactInfo.getCustomerServiceMobile());
    }

    private void onCallTechnologyClick(Object o) throws Exception {
        if (contactInfo == null) {
            return;
        }
        AppHelper.callPhone(this, contactInfo.getTechnologyMobile());
    }

    private void onCopyCustomerServiceMobileClick(Object o) throws Exception {
        if (contactInfo == null) {
            return;
        }
        AppHelper.copyToClipboard(this, contactInfo.getCustomerServiceMobile(), "客服电话号码复制成功");
    }

    private void onCopyTechnologyMobileClick(Object o) throws Exception {
        if (contactInfo == null) {
            return;
        }
        AppHelper.copyToClipboard(this, contactInfo.getTechnologyMobile(), "技术电话号码复制成功");
    }

    private void onSaveQrCodeClick(Object o) throws Exception {
        if (contactInfo == null) {
            return;
        }
        // Under scoped storage the image is saved without asking for permission.
        if (AndroidImageUtils.isScopedStorage()) {
            saveQrCode();
        } else {
            String[] strings = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // If write access is already held, the image is saved at once. Otherwise a permission
            // request follows, with this activity handed to its callback.
            if (AppUtils.hasPermissions(this, strings)) {
                saveQrCode();
            } else {
                AppHelper.requestPermissions(this, strings, new CustomerSupportPermissionCallback(this));
            }
        }
    }

    /**
     * Requires contactInfo to be set, which the click handler checks first. The saved file name
     * comes from the QR code URL.
     */
    public final void saveQrCode() {
        AppHelper.loadViewImage(this, binding.ivQrCode, AndroidFileUtils.getFileName(contactInfo.getQrcodeUrl()));
    }
}
