package com.pelvaren.pay;

import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.pelvaren.pay.alipay.AliPayReq;
import com.pelvaren.pay.wxapi.WechatPayReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts payments with the Alipay and WeChat Pay SDKs and reports the outcome on the main thread.
 */
public final class PayAPI {

    /** Alipay resultStatus of a paid order. */
    private static final String ALIPAY_SUCCESS = "9000";
    /** Alipay resultStatus when the user cancelled. */
    private static final String ALIPAY_CANCEL = "6001";
    /** WeChat errCode of a paid order. */
    private static final int WECHAT_OK = 0;
    /** WeChat errCode when the user cancelled. */
    private static final int WECHAT_USER_CANCEL = -2;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /** Waits for the result of a request handed to WeChat. */
    private static volatile OnPayListener pendingWechatListener;

    private PayAPI() {
    }

    /**
     * Pays with Alipay; the SDK call blocks, so it runs in the background.
     */
    public static void aliPay(AliPayReq req, OnPayListener listener) {
        if (req == null || req.getActivity() == null || req.getOrderInfo() == null) {
            deliverFailure(listener, PayResultFailType.PAY_FAIL);
            return;
        }
        EXECUTOR.execute(() -> {
            String status;
            try {
                Map<String, String> result = new PayTask(req.getActivity()).payV2(req.getOrderInfo(), true);
                status = result == null ? null : result.get("resultStatus");
            } catch (RuntimeException e) {
                status = null;
            }
            if (ALIPAY_SUCCESS.equals(status)) {
                deliverSuccess(listener);
            } else if (ALIPAY_CANCEL.equals(status)) {
                deliverFailure(listener, PayResultFailType.PAY_CANCEL);
            } else {
                deliverFailure(listener, PayResultFailType.PAY_FAIL);
            }
        });
    }

    /**
     * Hands the payment to the WeChat app; its answer comes back through
     * {@link #onWechatPayResult(int)}.
     */
    public static void wechatPay(WechatPayReq req, OnPayListener listener) {
        if (req == null || req.getActivity() == null) {
            deliverFailure(listener, PayResultFailType.PAY_FAIL);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(req.getActivity(), req.getAppId(), true);
        if (!api.isWXAppInstalled()) {
            deliverFailure(listener, PayResultFailType.NOT_INSTALLED);
            return;
        }
        api.registerApp(req.getAppId());
        PayReq payReq = new PayReq();
        payReq.appId = req.getAppId();
        payReq.partnerId = req.getPartnerId();
        payReq.prepayId = req.getPrepayId();
        payReq.packageValue = req.getPackageValue();
        payReq.nonceStr = req.getNonceStr();
        payReq.timeStamp = req.getTimeStamp();
        payReq.sign = req.getSign();
        pendingWechatListener = listener;
        if (!api.sendReq(payReq)) {
            pendingWechatListener = null;
            deliverFailure(listener, PayResultFailType.PAY_FAIL);
        }
    }

    /**
     * The WeChat payment answer (BaseResp.errCode), passed on by the app's WeChat entry activity to
     * the listener of the last wechatPay call.
     */
    public static void onWechatPayResult(int errCode) {
        OnPayListener listener = pendingWechatListener;
        pendingWechatListener = null;
        if (errCode == WECHAT_OK) {
            deliverSuccess(listener);
        } else if (errCode == WECHAT_USER_CANCEL) {
            deliverFailure(listener, PayResultFailType.PAY_CANCEL);
        } else {
            deliverFailure(listener, PayResultFailType.PAY_FAIL);
        }
    }

    private static void deliverSuccess(OnPayListener listener) {
        if (listener != null) {
            MAIN.post(listener::onPaySuccess);
        }
    }

    private static void deliverFailure(OnPayListener listener, PayResultFailType type) {
        if (listener != null) {
            MAIN.post(() -> listener.onPayFailure(type));
        }
    }
}
