/*
 * Builds a bottom share sheet in code: a white panel with rounded top corners, a title row, one
 * row of platform labels from the builder's ShareStyle, a divider and a cancel row. The Builder
 * collects the page data and the listener, and create() hands the builder itself to the dialog.
 * Its fields are read only when a platform is tapped. A tap closes the dialog, picks a thumbnail
 * and passes everything to UmengShare.shareWeb, whose outcome goes to the builder's listener.
 * Cancel only closes the dialog.
 */
package com.pelvaren.umeng.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvaren.popup.dialog.BaseBottomDialog;
import com.pelvaren.umeng.Platform;
import com.pelvaren.umeng.UmengShare;
import com.umeng.socialize.media.UMImage;

/**
 * Bottom dialog that lists the platforms of a {@link ShareStyle}; tapping one shares the web page
 * set on the {@link Builder} there through {@link UmengShare}.
 */
public class ShareDialog extends BaseBottomDialog {

    private final Builder builder;

    private ShareDialog(Builder builder) {
        super(builder.activity);
        this.builder = builder;
    }

    @NonNull
    @Override
    public View createContentView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float radius = dp(12);
        // The radii are four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the two top corners are rounded.
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        root.setBackground(background);

        TextView titleView = createText("分享到", 15, Color.parseColor("#333333"));
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        LinearLayout platformLayout = new LinearLayout(getContext());
        platformLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Items are laid out left to right in the order of the style's array, so the WECHAT style
        // shows 微信好友 and then 朋友圈.
        for (Platform platform : builder.style.platforms) {
            TextView item = createText(platformName(platform), 14, Color.parseColor("#333333"));
            item.setOnClickListener(v -> share(platform));
            // Width 0 with weight 1 splits the row evenly: with two platforms, each label takes
            // half the width.
            platformLayout.addView(item, new LinearLayout.LayoutParams(0, dp(64), 1));
        }
        root.addView(platformLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));

        TextView cancelView = createText("取消", 15, Color.parseColor("#666666"));
        cancelView.setOnClickListener(v -> dismiss());
        root.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        return root;
    }

    private void share(Platform platform) {
        // The dialog closes before the share starts, so success, error and cancel of the share
        // reach only the listener.
        dismiss();
        UMImage thumb = null;
        // A non-empty imageUrl wins over logoRes. With an empty URL and logoRes 0, thumb stays
        // null and shareWeb sets no thumbnail.
        if (!TextUtils.isEmpty(builder.imageUrl)) {
            thumb = new UMImage(builder.activity, builder.imageUrl);
        } else if (builder.logoRes != 0) {
            thumb = new UMImage(builder.activity, builder.logoRes);
        }
        UmengShare.shareWeb(builder.activity, platform, builder.url, builder.title, builder.description,
                thumb, builder.listener);
    }

    private TextView createText(String text, int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 1 dp at density 1.5 gives
        // 1.5 + 0.5 = 2 px, where plain truncation would give 1.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private static String platformName(Platform platform) {
        // Through the default branch, any platform other than CIRCLE is labelled 微信好友.
        switch (platform) {
            case CIRCLE:
                return "朋友圈";
            case WECHAT:
            default:
                return "微信好友";
        }
    }

    /**
     * Which platforms the dialog offers.
     */
    public enum ShareStyle {

        /** 微信好友 and 朋友圈 */
        WECHAT(Platform.WECHAT, Platform.CIRCLE);

        /**
         * These are the platforms the dialog offers, in display order.
         */
        private final Platform[] platforms;

        ShareStyle(Platform... platforms) {
            this.platforms = platforms;
        }
    }

    /**
     * Collects the page to share and the listener, then creates the dialog.
     */
    public static class Builder {

        private final Activity activity;
        private final ShareStyle style;
        private String url;
        private String title;
        private String description;
        private String imageUrl;
        @DrawableRes
        private int logoRes;
        private UmengShare.OnShareListener listener;

        public Builder(Activity activity, ShareStyle style) {
            this.activity = activity;
            this.style = style;
        }

        /**
         * The web page to share: its link, title and description, and as thumbnail imageUrl or,
         * when that is empty, the drawable logoRes.
         */
        public Builder setShareData(String url, @Nullable String title, @Nullable String description,
                                    @Nullable String imageUrl, @DrawableRes int logoRes) {
            this.url = url;
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
            this.logoRes = logoRes;
            return this;
        }

        public Builder setListener(@Nullable UmengShare.OnShareListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The dialog keeps this builder rather than a copy, so setters called after create()
         * change what a later tap shares.
         */
        public ShareDialog create() {
            return new ShareDialog(this);
        }
    }
}
