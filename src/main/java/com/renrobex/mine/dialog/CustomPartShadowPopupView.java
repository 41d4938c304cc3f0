/*
 * A part-shadow popup that shows the custom_part_shadow_popup layout and runs setupViews once the
 * base onCreate has finished.
 */
package com.renrobex.mine.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.renrobex.mine.R;

    public class CustomPartShadowPopupView extends PartShadowPopupView {
        public TextView titleView;
        public TextView contentView;
        public Context context;
        public CustomPartShadowPopupView(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public void onCreate() {
            // super.onCreate runs first so the layout is in place before setupViews. setupViews is
            // final, so subclasses cannot replace this step.
            super.onCreate();
            setupViews();
        }

        public final void setupViews() {
        }


        @Override
        public int getImplLayoutId() {
            return R.layout.custom_part_shadow_popup;
        }
    }
