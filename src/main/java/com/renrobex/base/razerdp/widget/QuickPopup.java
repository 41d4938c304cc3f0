/*
 * Popup window built from a QuickPopupBuilder. Each constructor takes the config from the builder
 * and passes the config's layout id to Q0. The x0 override later applies that config: first blur,
 * then the flag bit passed to D1, then setter calls named in the config and made by reflection,
 * and last the click listeners keyed by view id. onDestroy clears the builder and drops both
 * references, so getConfig returns null after that.
 */
package com.renrobex.base.razerdp.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renrobex.base.razerdp.basepopup.BasePopupWindow;
import com.renrobex.base.razerdp.basepopup.QuickPopupBuilder;
import com.renrobex.base.razerdp.basepopup.QuickPopupConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class QuickPopup extends BasePopupWindow {
    public QuickPopupBuilder builder;
    public QuickPopupConfig config;

    public QuickPopup(Context context, QuickPopupBuilder builder) {
        super(context, builder.f(), builder.e());
        this.builder = builder;
        this.config = builder.d();
        // This throws NullPointerException before Q0 runs, so a builder without a config cannot
        // produce a popup.
        Objects.requireNonNull(config, "QuickPopupConfig must be not null!");
        Q0(config.getContentViewLayoutid());
    }

    public QuickPopup(Dialog dialog, QuickPopupBuilder builder) {
        super(dialog, builder.f(), builder.e());
        this.builder = builder;
        this.config = builder.d();
        Objects.requireNonNull(config, "QuickPopupConfig must be not null!");
        Q0(config.getContentViewLayoutid());
    }

    public QuickPopup(Fragment fragment, QuickPopupBuilder builder) {
        super(fragment, builder.f(), builder.e());
        this.builder = builder;
        this.config = builder.d();
        Objects.requireNonNull(config, "QuickPopupConfig must be not null!");
        Q0(config.getContentViewLayoutid());
    }

    public final void bindClickListeners() {
        HashMap<Integer, Pair<View.OnClickListener, Boolean>> listenersHolderMap = config.getListenersHolderMap();
        if (listenersHolderMap == null || listenersHolderMap.isEmpty()) return;
        for (Map.Entry<Integer, Pair<View.OnClickListener, Boolean>> entry : listenersHolderMap.entrySet()) {
            int id = entry.getKey();
            Pair<View.OnClickListener, Boolean> pair = entry.getValue();
            View view = n(id);
            // Ids for which n finds no view are skipped silently.
            if (view == null) continue;
            // When the Boolean is true, the click is wrapped: a wrapper listener gets this popup
            // injected at click time, the listener runs if it is non-null, and k() is called
            // afterwards even when no listener was given.
            if (pair.second) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pair.first != null) {
                            if (pair.first instanceof OnQuickPopupClickListenerWrapper) {
                                ((OnQuickPopupClickListenerWrapper) pair.first).popup = QuickPopup.this;
                            }
                            pair.first.onClick(v);
                        }
                        k();
                    }
                });
            } else {
                // Otherwise the stored listener is set as it is, possibly null.
                view.setOnClickListener(pair.first);
            }
        }
    }

    public <C extends QuickPopupConfig> void applyConfig(C config) {
        if (config.getPopupBlurOption() != null) {
            O0(config.getPopupBlurOption());
        } else {
            // Flag bit 0x4000 and the init listener decide blur only when the config holds no blur
            // option object.
            N0((config.flag & 0x4000) != 0, config.getOnBlurOptionInitListener());
        }
        D1((config.flag & 0x80) != 0);

        // Each key names a method that config.getMethod looks up and that is invoked on this popup
        // with the stored value. Unknown names are skipped, and reflective failures are printed
        // while the loop goes on.
        for (Map.Entry<String, Object> entry : config.getInvokeParams().entrySet()) {
            String method = entry.getKey();
            Method m = config.getMethod(method);
            if (m != null) {
                try {
                    m.invoke(this, entry.getValue());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        // Listeners are bound last, after every reflective call.
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        if (builder != null) {
            builder.clear(true);
        }
        // Nulling both fields after clear(true) is what makes getConfig return null once the popup
        // is destroyed.
        builder = null;
        config = null;
        super.onDestroy();
    }

    @Override
    public void x0(View contentView) {
        super.x0(contentView);
        // The config is applied only after super.x0 has run with the content view.
        applyConfig(config);
    }

    @Nullable
    public QuickPopupConfig getConfig() {
        return config;
    }
}
