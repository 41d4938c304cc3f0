package com.renrobex.base.auth;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.renrobex.base.constant.ConstantCode;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.verify.H5AuthEntity;
import com.renrobex.base.request.entity.verify.VolAuthEntity;
import com.renrobex.base.router.provider.IMineProvider;
import com.renrobex.base.router.service.MineService;

/**
 * Real-name verification (实名认证). The check itself is done by the server's verification page;
 * this class only fetches what the server hands out and opens the pages, each for a result with
 * the caller's request code.
 */
public final class AuthUtils {

    private AuthUtils() {
    }

    /**
     * Fetches the verification config (/api/user/getVolcAuthConfig) and opens the name and ID
     * number page (/mine/auth/input) with it. A failed request shows the server's message.
     */
    public static void startAuth(Activity activity, BaseViewModel<?> viewModel, int requestCode) {
        ApiRepository.getVolAuth().subscribe(new VMObserver<>(viewModel,
                result -> onVolAuth(activity, viewModel, requestCode, result)));
    }

    /**
     * Called from the name and ID number page. There is no Volcengine SDK in this build, so the
     * face check runs on the server's verification page (/api/user/getH5AuthUrl), opened in the
     * auth web view; that page asks for the person's data itself, so sts, idNumber and name are
     * not passed on.
     */
    public static void startAuth(Activity activity, VolAuthEntity.VolAuthStsEntity sts, BaseViewModel<?> viewModel,
                                 String idNumber, String name, int requestCode) {
        ApiRepository.getH5Auth().subscribe(new VMObserver<>(viewModel,
                result -> onH5Auth(activity, viewModel, requestCode, result)));
    }

    private static void onVolAuth(Activity activity, BaseViewModel<?> viewModel, int requestCode,
                                  HttpResult<VolAuthEntity> result) {
        VolAuthEntity data = result.getData();
        if (result.isSuccessfully() && data != null && data.getSts() != null) {
            XbdBundle bundle = new XbdBundle().putSerializable(ConstantCode.HS_STS_DATA_KEY, data.getSts());
            XbdRouter.build(IMineProvider.AUTH_INPUT_PATH).with(bundle).navigationForResult(activity, requestCode);
        } else {
            viewModel.showToast(result.getMsg());
        }
    }

    private static void onH5Auth(Activity activity, BaseViewModel<?> viewModel, int requestCode,
                                 HttpResult<H5AuthEntity> result) {
        H5AuthEntity data = result.getData();
        if (result.isSuccessfully() && data != null && !TextUtils.isEmpty(data.getUrl())) {
            MineService.openAuthWebView(activity, data.getUrl(), requestCode);
        } else {
            viewModel.showToast(result.getMsg());
        }
    }
}
