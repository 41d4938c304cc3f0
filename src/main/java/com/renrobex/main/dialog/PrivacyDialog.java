package com.renrobex.main.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.renrobex.base.router.service.MineService;
import com.renrobex.main.R;
import com.pelvaren.custom.utils.AppUtils;

/**
 * 隐私协议弹窗
 */
public class PrivacyDialog extends BaseDialog<PrivacyDialog> {
    /**
     * Kept for inflating the layout and for opening agreement pages from inside the WebViewClient.
     */
    public final Context context;
    public OnCloseListener closeListener;
    public TextView cancelView, submitView;
    public WebView webView;

    public PrivacyDialog(Context context) {
        super(context);
        this.context = context;
        // Outside taps and the back key cannot close the dialog, so the buttons are the way out
        // that reports a decision to the listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void onCancelClick(View view) {
        // Dismissing first means the listener receives a dialog that is already closed and has its
        // WebView torn down.
        dismiss();
        if (closeListener != null) {
            closeListener.onClose(this, false);
        }
    }

    private void onSubmitClick(View view) {
        dismiss();
        if (closeListener != null) {
            closeListener.onClose(this, true);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, including both button paths, so the WebView is released as soon
        // as the dialog closes.
        AppUtils.destroyWebView(webView);
    }

    @Override
    public View onCreateView() {
        // Makes the dialog 85% of the screen width.
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.dialog_privacy, null);
        cancelView = inflate.findViewById(R.id.tv_cancel);
        submitView = inflate.findViewById(R.id.tv_submit);
        webView = inflate.findViewById(R.id.web_content);
        loadAgreement();
        // White background with 6dp rounded corners, applied to the inflated root.
        inflate.setBackground(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(6)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Listeners are bound here, after onCreateView has assigned both button fields.
        cancelView.setOnClickListener(this::onCancelClick);
        submitView.setOnClickListener(this::onSubmitClick);
    }

    public final void loadAgreement() {
        AppUtils.setupWebView(webView, false);
        webView.loadUrl("file:///android_asset/ysxy_index.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // xbd:// 链接打开对应协议页面，其余链接在弹窗内加载
                if (url.startsWith("xbd://")) {
                    if (url.contains("ysxy")) {
                        MineService.openWebPage(context, "https://app.example/agreement.html", "隐私政策");
                    } else if (url.contains("yhxy")) {
                        MineService.openWebPageWithZoom(context, "file:///android_asset/user.html", "用户协议",true);
                    }
                } else {
                    // Any other link is loaded explicitly into the same WebView.
                    webView.loadUrl(url);
                }
                // Returning true stops the WebView from navigating by itself, so every URL goes
                // through the branches above.
                return true;
            }

            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // The default request-based callback forwards the URL string to the String
                // overload above, so newer devices end up in the same routing.
                return super.shouldOverrideUrlLoading(webView, request);
            }
        });
    }

    public void setOnCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface OnCloseListener {
        /**
         * success is true for the submit button and false for the cancel button.
         */
        void onClose(Dialog dialog, boolean success);
    }
}
