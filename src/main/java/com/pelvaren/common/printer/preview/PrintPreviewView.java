/*
 * Shows a pickup label on screen as a vertical stack: courier name, pickup code, barcode image,
 * waybill number, nickname and time. The constructor builds these six views once; setPrintModel(),
 * setPrintPreviewType() and onSizeChanged() all funnel into render(), which copies the model's
 * values into them. The barcode bitmap needs a known width, so it is only drawn once the view has
 * been laid out, and the size change that follows layout renders again.
 */
package com.pelvaren.common.printer.preview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvaren.common.printer.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * On-screen preview of a pickup label as PrintHelper prints it.
 */
public class PrintPreviewView extends LinearLayout {

    private final TextView expressNameView;
    private final TextView codeView;
    private final ImageView barcodeView;
    private final TextView expressNoView;
    private final TextView nickNameView;
    private final TextView timeView;
    private PrintPreviewType previewType = PrintPreviewType.SimpleCommon;
    private PrintModel printModel;

    public PrintPreviewView(@NonNull Context context) {
        this(context, null);
    }

    public PrintPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);

        expressNameView = addText(12, false);
        // The courier name and nickname lines show fixed placeholder texts; only their visibility
        // comes from the model.
        expressNameView.setText("快递公司");
        codeView = addText(24, true);
        barcodeView = new ImageView(context);
        addView(barcodeView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        expressNoView = addText(12, false);
        nickNameView = addText(12, false);
        nickNameView.setText("收件人昵称");
        timeView = addText(12, false);
        // With no model yet this hides the optional lines and clears the code and barcode.
        render();
    }

    public void setPrintPreviewType(PrintPreviewType previewType) {
        // A null type falls back to SimpleCommon, so the field is never null.
        this.previewType = previewType != null ? previewType : PrintPreviewType.SimpleCommon;
        render();
    }

    /**
     * Shows model; later changes to it show after calling this again.
     */
    public void setPrintModel(PrintModel printModel) {
        this.printModel = printModel;
        render();
    }

    /**
     * The courier name line, which callers may hide.
     */
    @Nullable
    public TextView getExpressNameTextView() {
        return expressNameView;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        render();
    }

    private void render() {
        PrintModel model = printModel;
        // A null model resets the view instead of keeping the previous label.
        if (model == null) {
            codeView.setText("");
            barcodeView.setImageBitmap(null);
            expressNoView.setVisibility(GONE);
            nickNameView.setVisibility(GONE);
            timeView.setVisibility(GONE);
            return;
        }
        codeView.setText(nonNull(model.getShelfNo()) + nonNull(model.getNumber()));
        codeView.setTypeface(null, model.isBoldNumber() ? Typeface.BOLD : Typeface.NORMAL);
        // A sample number stands in for the waybill until the model has one.
        String waybill = TextUtils.isEmpty(model.getBarCodeValue()) ? "1234567890123" : model.getBarCodeValue();
        // Before layout both widths are 0 and no barcode is drawn. Example: view 400 px wide with
        // dp(8) = 16 px padding on each side gives 368 px.
        int width = barcodeView.getWidth() > 0 ? barcodeView.getWidth() : getWidth() - getPaddingLeft() - getPaddingRight();
        if (width > 0) {
            ImageUtils.createBarcode(waybill, width, dp(48), barcodeView);
        }
        // The text is set even when the line is hidden, so switching the option on later needs no
        // other data.
        expressNoView.setText(waybill);
        expressNoView.setVisibility(model.isPrintExpressNo() ? VISIBLE : GONE);
        nickNameView.setVisibility(model.isPrintNickName() ? VISIBLE : GONE);
        // The time is the moment of rendering and changes on each render.
        timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        timeView.setVisibility(model.isPrintTime() ? VISIBLE : GONE);
    }

    private TextView addText(int sp, boolean bold) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        if (bold) {
            view.setTypeface(null, Typeface.BOLD);
        }
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: dp(48) at density 1.5 is 72.5,
        // which becomes 72.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
