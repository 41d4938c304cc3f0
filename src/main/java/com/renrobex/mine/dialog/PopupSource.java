/*
 * A popup with a title and two items, both of which close it. It slides down from the top when
 * shown and back up when dismissed. setContentView in the constructor leads to onViewCreated,
 * which binds the views before the title and click listeners are set.
 */
package com.renrobex.mine.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.renrobex.mine.R;
import com.renrobex.mine.databinding.OopopupSourceBinding;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopupSource extends BasePopupWindow {
    /**
     * Assigned in onViewCreated and null until the content view has been set.
     */
    public OopopupSourceBinding binding;
    public PopupSource(Context context, String title, String content, String footer) {
        super(context);
        setContentView(R.layout.oopopup_source);
        binding.title.setText(title);
        // Both handlers only call dismiss, so tapping either item closes the popup.
        binding.item1.setOnClickListener(v -> onFirstButtonClick(v));
        binding.item2.setOnClickListener(v -> onSecondButtonClick(v));
    }

    private void onFirstButtonClick(View view) {
        dismiss();
    }

    private void onSecondButtonClick(View view) {
        dismiss();
    }
    @Override
    public void onViewCreated(View contentView) {
        binding = OopopupSourceBinding.bind(contentView);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper
                .asAnimation()
                .withTranslation(TranslationConfig.TO_TOP)
                .toDismiss();

    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper
                .asAnimation()
                .withTranslation(TranslationConfig.FROM_TOP)
                .toShow();

    }
}
