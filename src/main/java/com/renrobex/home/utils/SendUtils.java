/*
 * Configures search fields by query mode, colours a send-record status label, and derives the
 * send-number suffix from a mobile or waybill number. For each mode, the two hint methods set a
 * hint, one length filter, an allowed-character key listener from a string resource, and an input
 * type. They differ in hint wording and in whether SEND_NO has a case.
 */
package com.renrobex.home.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;
import android.widget.TextView;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.send.SendRecordEntity;
import com.renrobex.home.R;
import com.pelvaren.custom.utils.CompatUtils;

public class SendUtils {

    public static void setRecordQueryHint(Context context, Enums.RecordQueryUiMode uiMode, EditText editText) {
        if (context == null || uiMode == null || editText == null) {
            return;
        }
        // A single-element array, so setFilters replaces every filter the field had before.
        InputFilter[] filters = new InputFilter[1];
        switch (uiMode) {
            case MOBILE:
                editText.setHint("请输入手机号/手机号后四位");
                // Limits are 11 characters for mobiles, 24 for waybill numbers, 12 for send
                // numbers and 18 for virtual numbers.
                filters[0] = new InputFilter.LengthFilter(11);
                editText.setFilters(filters);
                editText.setKeyListener(DigitsKeyListener.getInstance(context.getResources().getString(R.string.input_number)));
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case WAYBILL_NO:
                editText.setHint("请输入单号/单号后四位");
                filters[0] = new InputFilter.LengthFilter(24);
                editText.setFilters(filters);
                editText.setKeyListener(DigitsKeyListener.getInstance(context.getResources().getString(R.string.input_send_no)));
                // setRawInputType changes only the keyboard type and leaves the key listener set
                // just above in place.
                editText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;
            case SEND_NO:
                editText.setHint("请输入取件码");
                filters[0] = new InputFilter.LengthFilter(12);
                editText.setFilters(filters);
                editText.setKeyListener(DigitsKeyListener.getInstance(context.getResources().getString(R.string.input_send_no)));
                editText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;
            case VIRTUAL:
                editText.setHint("请输入虚拟号/后四位/后三位");
                filters[0] = new InputFilter.LengthFilter(18);
                editText.setFilters(filters);
                editText.setKeyListener(DigitsKeyListener.getInstance(context.getResources().getString(R.string.input_virtual)));
                editText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
            // Any other mode gets a zero-length filter that blocks typing. The key listener and
            // input type stay as an earlier mode left them.
            default:
                editText.setHint("输入搜索关键字");
                filters[0] = new InputFilter.LengthFilter(0);
                editText.setFilters(filters);
                break;
        }
    }

    /**
     * Same setup as setRecordQueryHint with shorter hints. It has no SEND_NO case, so that mode
     * falls to the blocking default.
     */
    public static void setSearchHint(Context context, Enums.RecordQueryUiMode uiMode, EditText editText) {
        if (context == null || uiMode == null || editText == null) {
            return;
        }
        InputFilter[] filters = new InputFilter[1];
        switch (uiMode) {
            case MOBILE:
                editText.setHint("手机号/后四位");
                filters[0] = new InputFilter.LengthFilter(11);
                editText.setFilters(filters);
                editText.setKeyListener(DigitsKeyListener.getInstance(context.getResources().getString(R.string.input_number)));
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case WAYBILL_NO:
                editText.setHint("运单号/后四位");
                filters[0] = new InputFilter.LengthFilter(24);
                editText.setFilters(filters);
                editText.setKeyListener(DigitsKeyListener.getInstance(context.getResources().getString(R.string.input_send_no)));
                editText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;
            case VIRTUAL:
                editText.setHint("虚拟号/后四位/后三位");
                filters[0] = new InputFilter.LengthFilter(18);
                editText.setFilters(filters);
                editText.setKeyListener(DigitsKeyListener.getInstance(context.getResources().getString(R.string.input_virtual)));
                editText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
            default:
                editText.setHint("搜索关键字");
                filters[0] = new InputFilter.LengthFilter(0);
                editText.setFilters(filters);
                break;
        }
    }

    /**
     * 绑定运单状态
     */
    public static void bindSendStatus(SendRecordEntity entity, TextView statusView) {
        if (entity == null || statusView == null) {
            return;
        }
        // The text is always set, but only three statuses change the colour, so any other status
        // keeps the view's current colour.
        statusView.setText(entity.getSendStatusDesc());
        switch (entity.getSendStatus()) {
            case PENDING_RECEIVE:
                statusView.setTextColor(CompatUtils.getColor(statusView.getContext(), R.color.status_yellow_DF7000));
                break;
            case SUCCESS:
                statusView.setTextColor(CompatUtils.getColor(statusView.getContext(), R.color.status_green_05B687));
                break;
            case FAIL:
                statusView.setTextColor(CompatUtils.getColor(statusView.getContext(), R.color.status_red_E12619));
                break;
        }
    }

    /**
     * 根据发件码规则生成对应的发件码后缀
     */
    public static String getSendNoSuffix(Enums.SendNoMode sendNoMode, String waybillNo, String mobile) {
        // A null mode gives an empty string while NO_SEND_NO gives null, so callers must tell the
        // two apart.
        if (sendNoMode == null) {
            return "";
        }
        switch (sendNoMode) {
            case MOBILE_LAST_FOUR:
                if (TextUtils.isEmpty(mobile)) {
                    return "";
                }
                // Eleven characters give the last four, so 13812345678 gives 5678. Longer input
                // gives the characters at positions 7 to 10, and shorter input gives an empty
                // string.
                if (mobile.length() == 11) {
                    return mobile.substring(7);
                } else if (mobile.length() > 11) {
                    return mobile.substring(7, 11);
                }
                return "";
            case WAYBILL_LAST_FOUR:
                if (TextUtils.isEmpty(waybillNo)) {
                    return "";
                }
                // Only text before the first '-' counts, unless '-' is the first character. For
                // example, AB123456-2 gives 3456.
                int index = waybillNo.indexOf("-");
                if (index > 0) {
                    waybillNo = waybillNo.substring(0, index);
                }
                // Fewer than four remaining characters give an empty suffix.
                if (waybillNo.length() < 4) {
                    return "";
                }
                return waybillNo.substring(waybillNo.length() - 4);
            case NO_SEND_NO:
                return null;
        }
        // Reached by any mode without its own case.
        return "";
    }
}
