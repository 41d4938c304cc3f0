/*
 * A page where a signed-in user completes their profile, with no way back. The back handler is
 * empty and the toolbar back icon is hidden. The view model's role type decides which of two role
 * layouts is marked selected. A non-null improve result is passed, together with the stored user
 * token, to common logic that continues the flow.
 */
package com.renrobex.main.view.login;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renrobex.base.AppCommonLogic;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.BR;
import com.renrobex.main.R;
import com.renrobex.main.databinding.ActivityImproveInfoBinding;
import com.renrobex.main.viewmodel.login.ImproveInfoViewModel;

/**
 * 完善信息页面
 */
@Route(path = "/main/register/improve")
public class ImproveInfoActivity extends BaseActivity<ActivityImproveInfoBinding, ImproveInfoViewModel> {

    @Override
    public void handleBackPressed(OnBackPressedCallback onBackPressedCallback) {
        //拦截返回键，完善信息页不能返回
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_improve_info;
    }

    @Override
    public int onBindVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        // Hidden to match the blocked back key, so the toolbar gives no way to leave either.
        binding.toolbar.backView.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
        AppHelper.subscribeErrors(this);
    }

    @Override
    public void initData() {
        super.initData();
        getViewModel().roleType.observe(this, roleType -> {
            // Role values other than KDY and WMY leave both layouts' selection as it was.
            switch (roleType) {
                case KDY:
                    //快递员
                    binding.kuaidiRoleLayout.setSelected(true);
                    binding.waimaiRoleLayout.setSelected(false);
                    break;
                case WMY:
                    //外卖员
                    binding.kuaidiRoleLayout.setSelected(false);
                    binding.waimaiRoleLayout.setSelected(true);
                    break;
                default:
                    break;
            }
        });

        getViewModel().getImproveResult().observe(this, entity -> {
            // Null results are ignored. The token is read from storage, not from the result
            // entity.
            if (entity != null) {
                AppCommonLogic.handleImproveResult(this, StorageUtils.getUserToken(), entity.getUserInfo());
            }
        });
    }
}
