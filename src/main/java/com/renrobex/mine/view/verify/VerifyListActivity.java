/*
 * Renders the verification entry screen, with one row for identity verification and one for role
 * verification, each showing a status label. On data setup it observes the view model's
 * verification info and starts a load. Each emitted value is stored in verifyInfo and drawn by
 * updateStatusViews. The identity and role rows open other screens with request code 400, and any
 * result coming back with that code reloads the info so both labels show the latest review state.
 * The role label is taken from the express or takeaway section, depending on the role stored
 * locally.
 */
package com.renrobex.mine.view.verify;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.auth.AuthUtils;
import com.renrobex.base.constant.Enums.ExamineStatus;
import com.renrobex.base.constant.Enums.UserRoleType;
import com.renrobex.base.request.entity.verify.H5AuthEntity;
import com.renrobex.base.request.entity.verify.VerifyInfoEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityVerifyListBinding;
import com.renrobex.mine.utils.VerifyUtils;
import com.renrobex.mine.viewmodel.verify.VerifyViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;

import java.util.concurrent.TimeUnit;

/** 实名认证入口 */
@Route(path = "/mine/verify/list")
public class VerifyListActivity extends BaseActivity<ActivityVerifyListBinding, VerifyViewModel> {

    /** 认证信息 */
    public VerifyInfoEntity verifyInfo;
    public H5AuthEntity h5AuthInfo;

    /** 点击监听 */
    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst keeps only the first click in each 800 ms window, so a quick double tap
        // cannot run the action twice; every row below uses the same throttle.
        RxView.clicks(binding.toolbar.ivBack).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onCloseClick);
        // Clicks on this row are consumed with no action.
        RxView.clicks(binding.clAlipay).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(VerifyListActivity::onIgnoredClick);
        RxView.clicks(binding.clIdentity).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::startAuth);
        RxView.clicks(binding.clRole).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::openRoleVerify);
    }

    /** 点击关闭 */
    private void onCloseClick(Object obj) throws Exception {
        finish();
    }

    /** 点击无操作 */
    public static void onIgnoredClick(Object obj) throws Exception {
    }

    /** 点击身份认证触发 */
    private void startAuth(Object obj) throws Exception {
        // Passes 400, the same code onActivityResult checks, so returning from the identity flow
        // reloads the info.
        AuthUtils.startAuth(this, getViewModel(), 400);
    }

    /** 界面标题 */
    @Override
    public void initView() {
        super.initView();
        binding.toolbar.tvTitle.setText("实名认证");
    }

    /** 监听认证信息并加载 */
    @Override
    public void initData() {
        super.initData();
        // The observer is registered before the load starts; every value it receives replaces
        // verifyInfo and redraws both labels.
        getViewModel().getVerifyInfo().observe(this, this::setVerifyInfo);
        getViewModel().loadVerifyInfo();
    }

    /** 保存认证信息并刷新 */
    private void setVerifyInfo(VerifyInfoEntity verifyInfoEntity) {
        this.verifyInfo = verifyInfoEntity;
        updateStatusViews();
    }

    /** 打开角色界面 */
    private void openRoleVerify(Object obj) throws Exception {
        // verifyInfo may still be null if the load has not returned yet; the role screen
        // null-checks it after reading this key.
        XbdBundle bundle = new XbdBundle().putSerializable("INTENT_KEY_VERIFY_INFO", verifyInfo);
        // Request code 400 is shared with the identity flow, so either return triggers the same
        // reload.
        XbdRouter.build("/mine/verify/role").with(bundle).navigationForResult(this, 400);
    }

    /** 认证状态显示状态 */
    public final void updateStatusViews() {
        // Until the first value arrives there is nothing to render, and the labels keep their
        // layout defaults.
        if (verifyInfo == null) {
            return;
        }
        // 真实身份
        if (verifyInfo.getRealName() != null) {
            VerifyUtils.applyVerifyStatusText(verifyInfo.getRealName().getExamineStatus(), binding.tvStatusIdentity);
        } else {
            // Without a real-name section, null is passed, so the label shows the not-submitted
            // state.
            VerifyUtils.applyVerifyStatusText(null, binding.tvStatusIdentity);
        }
        // 真实角色
        UserRoleType type = StorageUtils.getUserRoleType();
        ExamineStatus status = null;
        if (UserRoleType.KDY == type) {
            if (verifyInfo.getExpress() != null) {
                status = verifyInfo.getExpress().getExamineStatus();
            }
        } else if (UserRoleType.WMY == type) {
            if (verifyInfo.getTakeaway() != null) {
                status = verifyInfo.getTakeaway().getExamineStatus();
            }
        }
        // Only these three statuses are forwarded, and anything else, including null, becomes
        // null. For example, role WMY with a REJECTED takeaway shows REJECTED, while role KDY with
        // only a takeaway section shows null.
        if (ExamineStatus.APPROVED == status) {
            VerifyUtils.applyVerifyStatusText(ExamineStatus.APPROVED, binding.tvStatusRole);
        } else if (ExamineStatus.REJECTED == status) {
            VerifyUtils.applyVerifyStatusText(ExamineStatus.REJECTED, binding.tvStatusRole);
        } else if (ExamineStatus.REVIEWING == status) {
            VerifyUtils.applyVerifyStatusText(ExamineStatus.REVIEWING, binding.tvStatusRole);
        } else {
            VerifyUtils.applyVerifyStatusText(null, binding.tvStatusRole);
        }
    }

    /** 页面结果回馈 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so a cancelled result (not RESULT_OK) also reloads the
        // info.
        if (400 == requestCode) {
            // 实名认证 / 角色认证后都需要更新身份信息
            getViewModel().loadVerifyInfo();
        }
    }

    /** 界面布局 */
    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_list;
    }
}
