/*
 * Bottom dialog where the user enters phone numbers, one per line, and gets them back as a
 * normalized list. onSubmitClick checks every non-empty line against one pattern. It stops at the
 * first bad line, showing a toast and placing the cursor at the end of that line. If every line
 * passes, it dismisses the dialog and hands the list to the listener. setListener also shows the
 * dialog.
 */
package com.renrobex.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.renrobex.base.AppHelper;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.home.R;
import com.pelvaren.popup.dialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量导入号码
 */
public class ImportMobileDialog extends BaseBottomDialog {
    public ImportMobileDialog.OnImportListener listener;

    public ImportMobileDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_import_mobile, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        EditText etInput = view.findViewById(R.id.et_content);

        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmitClick(etInput, v));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSubmitClick(EditText etInput, View view) {
        String content = AppHelper.getTrimmedText(etInput);
        if (TextUtils.isEmpty(content)) {
            ToasterHelper.showInfoToast("请先录入手机号");
            return;
        }
        // Lines are split on "\n" only. Blank lines are skipped below, and split drops trailing
        // empty strings.
        final String[] arr = content.split("\n");
        if (arr.length == 0) {
            ToasterHelper.showInfoToast("请先录入手机号");
            return;
        }

        List<String> mobileList = new ArrayList<>();
        // Accepts 11 digits starting with 1. These may be followed by one of -, _, a full-width
        // comma, a comma or 转, and then a 3- or 4-digit extension.
        String telephonePattern = "^1\\d{10}([-_，,转]\\d{3,4})?$";
        int startIndex = 0;
        for (int i = 0; i < arr.length; i++) {
            String item = arr[i];

            startIndex += item.isEmpty() ? 1 : item.length() + 1;
            if (item.isEmpty()) {
                continue;
            }

            if (!RegexUtils.matches(telephonePattern, item)) {
                if (startIndex > 0) {
                    etInput.setSelection(startIndex - 1);
                }
                // Line numbers are 1-based and count blank lines.
                ToasterHelper.showInfoToast(String.format("第%s行格式有误，请修改后重新录入", i + 1));
                return;
            }

            // Every accepted separator becomes "-", so "13800000000转1234" becomes
            // "13800000000-1234".
            mobileList.add(item.replaceAll("[_，,转]", "-"));
        }
        dismiss();

        if (listener != null) {
            listener.onImport(mobileList);
        }
    }

    public void setListener(ImportMobileDialog.OnImportListener listener) {
        if (!isShowing()) {
            show();
        }
        this.listener = listener;
    }

    public interface OnImportListener {
        void onImport(@NonNull List<String> mobileList);
    }
}
