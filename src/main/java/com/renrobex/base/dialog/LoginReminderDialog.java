/*
 * Modal login reminder that shows the terms and privacy text with two clickable links, and reports
 * whether the user agreed or declined. Back and outside touch are disabled, so only the two
 * buttons close it, and each calls OnReminderClickListener.onResult before dismissing. The links
 * open the user agreement from a bundled asset and the privacy policy from a remote HTTPS page,
 * and neither closes the dialog.
 */
package com.renrobex.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.R;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.utils.SpanUtils;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.popup.dialog.BaseCenterDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 弹窗 登录提醒
 */
public class LoginReminderDialog extends BaseCenterDialog {
    public OnReminderClickListener reminderListener;

    public LoginReminderDialog(Context context) {
        super(context);
        // With both flags off, dismissal happens only through the decline or agree buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(@NonNull View rootView) {
        super.onViewCreated(rootView);
        ShapeLinearLayout ll_head = rootView.findViewById(R.id.ll_head);
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        TextView tv_content = rootView.findViewById(R.id.tv_content);
        ShapeTextView tv_cancel = rootView.findViewById(R.id.tv_cancel);
        ShapeTextView tv_confirm = rootView.findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(this::onDeclineClick);
        tv_confirm.setOnClickListener(this::onAgreeClick);

        tv_title.setText("温馨提示");

        tv_cancel.setText("拒绝");
        tv_confirm.setText("同意并登录");

        int primaryColor = CompatUtils.getColor(getContext(), R.color.colorPrimary);

        tv_content.setGravity(Gravity.START);
        Map<String, Pair<Integer, View.OnClickListener>> spanMap = new HashMap<>();
        spanMap.put("《用户协议》", new Pair<>(primaryColor, this::onUserAgreementClick));
        spanMap.put("《隐私政策》", new Pair<>(primaryColor, this::onPrivacyClick));
        // Each key in spanMap names a substring of the sentence to be made clickable, with that
        // colour and click handler.
        CharSequence content = SpanUtils.buildClickableText("请先阅读并同意《用户协议》和《隐私政策》", spanMap);
        tv_content.setText(content);
        // LinkMovementMethod is needed for clicks on the spans to reach their handlers.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        float buttonCornerSize = getContext().getResources().getDimension(R.dimen.m_dp_8);

        ShapeLinearLayout ll_content = rootView.findViewById(R.id.ll_content);
        ll_head.setVisibility(View.VISIBLE);
        ll_content.getShapeDrawableBuilder()
                .setTopLeftRadius(0)
                .setTopRightRadius(0)
                .intoBackground();

        ll_head.getShapeDrawableBuilder()
                .setSolidColor(primaryColor)
                .intoBackground();
        tv_title.setTextColor(Color.WHITE);

        tv_cancel.setVisibility(View.VISIBLE);
        tv_confirm.setVisibility(View.VISIBLE);

        // Cancel rounds only its bottom-left corner and confirm only its bottom-right, so the pair
        // fills the dialog's bottom edge; confirm is also filled with the primary colour.
        tv_cancel.getShapeDrawableBuilder()
                .setBottomLeftRadius(buttonCornerSize)
                .setBottomRightRadius(0)
                .intoBackground();
        tv_confirm.getShapeDrawableBuilder()
                .setBottomLeftRadius(0)
                .setBottomRightRadius(buttonCornerSize)
                .setSolidColor(primaryColor)
                .intoBackground();

        // 在布局完成后调整文本高度
        UiUtils.runAfterLayout(tv_content, () -> adjustTextHeight(tv_content));
    }

    /**
     * Applies a minimum height; the measured text height plus vertical margins is compared with
     * the dimension. For example, 30 + 10 + 10 = 50 below a limit of 60 sets the view height to
     * 60, while anything at or above the limit is left unchanged.
     */
    private void adjustTextHeight(TextView textView) {
        int maxHeight = (int) getContext().getResources().getDimension(R.dimen.m_dp_60);
        int textHeight = textView.getMeasuredHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        int totalHeight = textHeight + params.topMargin + params.bottomMargin;
        if (totalHeight < maxHeight) {
            params.height = maxHeight;
            textView.setLayoutParams(params);
        }
    }

    private void onDeclineClick(View view) {
        // The result is reported before dismiss; with no listener set, the dialog simply closes.
        if (reminderListener != null) {
            reminderListener.onResult(false);
        }
        dismiss();
    }

    private void onAgreeClick(View view) {
        if (reminderListener != null) {
            reminderListener.onResult(true);
        }
        dismiss();
    }

    private void onUserAgreementClick(View view) {
        openUserAgreement();
    }

    private void onPrivacyClick(View view) {
        openPrivacyPolicy();
    }

    @Override
    public @NonNull View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_reminder, null);
    }

    public final void openPrivacyPolicy() {
        MineService.openWebPage(getContext(),
                "https://api.service.example/agreement.html", "隐私政策");
    }

    public final void openUserAgreement() {
        // The agreement comes from a bundled asset page, with the zoom flag set to true.
        MineService.openWebPageWithZoom(getContext(),
                "file:///android_asset/user.html", "用户协议", true);
    }

    public void setReminderClickListener(OnReminderClickListener listener) {
        this.reminderListener = listener;
    }

    public interface OnReminderClickListener {

        void onResult(boolean ok);
    }
}
