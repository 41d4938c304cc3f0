/*
 * Shows one customer row, made of a white badge holding either a one-character group label or a
 * customer icon, followed by a single-line name, or in its place a fixed-width bold title. The
 * child views are built once in initViews from the constructor, and after that only their text,
 * colours, badge drawable and visibility change. bindCustomer restyles and reveals the row and
 * hides the title, showTitle does the reverse, and hide hides the whole frame. A click anywhere on
 * the frame goes to the listener from setOnCustomerClickListener, if one is set.
 */
package com.renrobex.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.renrobex.base.R;

public class CustomerInfoView extends FrameLayout {
    /**
     * Badge that stacks iconView and groupText on top of each other; bindCustomer rebuilds its
     * background on every call.
     */
    public ShapeFrameLayout avatarFrame;
    /**
     * Horizontal row of badge then name, which starts hidden until bindCustomer shows it.
     */
    public LinearLayout infoContainer;
    public AppCompatImageView iconView;
    public TextView groupText;
    public TextView nameText;
    public TextView titleText;

    /**
     * May stay null, in which case clicks on the frame do nothing.
     */
    public OnCustomerClickListener clickListener;

    public interface OnCustomerClickListener {
        void onCustomerClick();
    }

    public CustomerInfoView(@NonNull Context context) {
        this(context, null);
    }

    public CustomerInfoView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Every constructor ends here, so the child views exist before any bind or show call; the
     * shorter constructors pass defStyleAttr 0.
     */
    public CustomerInfoView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews(context);
    }

    /**
     * Turns a colour resource id into the ARGB int that setTextColor and the shape builder expect.
     */
    public final int getColorRes(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * Returns the dimension in whole pixels, because getDimensionPixelSize rounds the
     * density-scaled value.
     */
    public final int getDimenPixels(@DimenRes int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public final void initViews(Context context) {
        // 0 is a fully transparent ARGB colour, so whatever lies behind the frame shows through.
        setBackgroundColor(0);

        infoContainer = new LinearLayout(context);
        infoContainer.setOrientation(LinearLayout.HORIZONTAL);
        infoContainer.setGravity(Gravity.CENTER_VERTICAL);
        // Hidden at first, so a newly built view shows neither the row nor the title until
        // bindCustomer or showTitle runs.
        infoContainer.setVisibility(GONE);
        FrameLayout.LayoutParams llLp = new LayoutParams(getDimenPixels(R.dimen.m_dp_80), LayoutParams.WRAP_CONTENT);
        infoContainer.setLayoutParams(llLp);

        avatarFrame = new ShapeFrameLayout(context);
        FrameLayout.LayoutParams sflLp = new LayoutParams(getDimenPixels(R.dimen.m_dp_22), getDimenPixels(R.dimen.m_dp_22));
        sflLp.gravity = Gravity.CENTER;
        avatarFrame.setLayoutParams(sflLp);
        avatarFrame.getShapeDrawableBuilder()
                .setSolidColor(Color.WHITE)
                .setRadius(getDimenPixels(R.dimen.m_dp_11))
                .intoBackground();

        iconView = new AppCompatImageView(context);
        // Starts hidden; bindCustomer decides between the icon and the group label.
        iconView.setVisibility(GONE);
        iconView.setBackgroundResource(R.drawable.icon_customer_black);
        FrameLayout.LayoutParams ivLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // iconView and groupText both fill the badge; for group types 0 to 4 bindCustomer makes
        // exactly one of them visible.
        avatarFrame.addView(iconView, ivLp);

        groupText = new TextView(context);
        groupText.setGravity(Gravity.CENTER);
        groupText.setIncludeFontPadding(false);
        groupText.setTextColor(getColorRes(R.color.blue_main));
        // The size is already in pixels from getDimenPixels, so the PX unit stops it being scaled
        // a second time; the same holds for the other text sizes here.
        groupText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPixels(R.dimen.m_sp_16));
        groupText.setTypeface(Typeface.DEFAULT_BOLD);
        FrameLayout.LayoutParams tvLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        avatarFrame.addView(groupText, tvLp);

        nameText = new TextView(context);
        nameText.setIncludeFontPadding(false);
        // Long names are cut to one line ending in an ellipsis, so the row keeps a single-line
        // height.
        nameText.setSingleLine(true);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        nameText.setTextColor(getColorRes(R.color.white));
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPixels(R.dimen.m_sp_16));
        LinearLayout.LayoutParams tvNameLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvNameLp.setMarginStart(getDimenPixels(R.dimen.m_dp_8));
        nameText.setLayoutParams(tvNameLp);

        titleText = new TextView(context);
        titleText.setVisibility(GONE);
        titleText.setGravity(Gravity.CENTER);
        titleText.setIncludeFontPadding(false);
        titleText.setTextColor(getColorRes(R.color.green_08FF0C));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPixels(R.dimen.m_sp_16));
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        // Uses the same m_dp_80 width as infoContainer, so row and title occupy the same
        // horizontal space.
        FrameLayout.LayoutParams tvTitleLp = new LayoutParams(getDimenPixels(R.dimen.m_dp_80), LayoutParams.MATCH_PARENT);
        titleText.setLayoutParams(tvTitleLp);

        infoContainer.addView(avatarFrame);
        infoContainer.addView(nameText);

        // Row and title are siblings stacked in the frame; only their visibility decides which one
        // shows.
        addView(infoContainer);
        addView(titleText);

        setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(View v) {
        if (clickListener != null)
            clickListener.onCustomerClick();
    }

    /**
     * isBlackStyle switches the name colour from white to the text_default_545C6A colour and adds
     * a stroke of that colour around the badge; the other style rebuilds the badge with fill and
     * radius only.
     */
    public void bindCustomer(boolean isBlackStyle, int groupType, @NonNull String groupName, @NonNull String name) {
        // Set first as a default; types 0, 1 and 4 overwrite it with one character, and types 2
        // and 3 hide the label.
        groupText.setText(groupName);

        nameText.setText(name);
        nameText.setTextColor(isBlackStyle ? getColorRes(R.color.text_default_545C6A) : Color.WHITE);

        if (isBlackStyle) {
            avatarFrame.getShapeDrawableBuilder()
                    .setSolidColor(Color.WHITE)
                    .setRadius(getDimenPixels(R.dimen.m_dp_11))
                    .setStrokeColor(getColorRes(R.color.text_default_545C6A))
                    .setStrokeSize(getDimenPixels(R.dimen.m_dp_1))
                    .intoBackground();
        } else {
            avatarFrame.getShapeDrawableBuilder()
                    .setSolidColor(Color.WHITE)
                    .setRadius(getDimenPixels(R.dimen.m_dp_11))
                    .intoBackground();
        }

        // groupType picks what the badge shows: 0 the first character of groupName, 1 and 4 fixed
        // one-character labels in their own colours, 2 and 3 the icon_customer_white or
        // icon_customer_black drawable with the label hidden.
        switch (groupType) {
            case 0:
                iconView.setVisibility(GONE);
                groupText.setVisibility(VISIBLE);
                groupText.setTextColor(getColorRes(R.color.purple_602EA8));
                // An empty groupName gets a fixed label; otherwise only its first char is shown,
                // so "Alpha" shows "A".
                if (TextUtils.isEmpty(groupName))
                    groupText.setText("自");
                else
                    groupText.setText(groupName.substring(0, 1));
                break;

            case 1:
                iconView.setVisibility(GONE);
                groupText.setVisibility(VISIBLE);
                groupText.setTextColor(getColorRes(R.color.green_08FF0C));
                groupText.setText("通");
                break;

            case 2:
                iconView.setVisibility(VISIBLE);
                iconView.setBackgroundResource(R.drawable.icon_customer_white);
                groupText.setVisibility(GONE);
                break;

            case 3:
                iconView.setVisibility(VISIBLE);
                iconView.setBackgroundResource(R.drawable.icon_customer_black);
                groupText.setVisibility(GONE);
                break;

            case 4:
                iconView.setVisibility(GONE);
                groupText.setVisibility(VISIBLE);
                groupText.setTextColor(getColorRes(R.color.blue_main));
                groupText.setText("未");
                break;

            default:
                infoContainer.setVisibility(GONE);
                titleText.setVisibility(GONE);
                break;
        }

        // These run after the switch for every groupType, so the row ends up shown and the title
        // hidden whichever case ran.
        infoContainer.setVisibility(VISIBLE);
        titleText.setVisibility(GONE);
        setVisibility(VISIBLE);

    }

    /**
     * Swaps the row for the title and makes the frame visible; a later bindCustomer switches back.
     */
    public void showTitle(@NonNull String title) {
        titleText.setText(title);
        titleText.setVisibility(VISIBLE);
        infoContainer.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    /**
     * Hides the whole frame; bindCustomer or showTitle makes it visible again.
     */
    public void hide() {
        setVisibility(GONE);
    }

    public void setOnCustomerClickListener(OnCustomerClickListener listener) {
        clickListener = listener;
    }
}
