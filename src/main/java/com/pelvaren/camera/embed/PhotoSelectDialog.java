/*
 * Builds its whole view in code, with no layout resource. onCreateDialog drops the title bar.
 * onCreateView stacks the option rows in one rounded white card and puts a separate cancel card
 * below it. onStart then makes the window transparent, full width and pinned to the bottom. A
 * tapped option goes through select, and the listener lives only in a field, not in arguments or
 * saved state.
 */
package com.pelvaren.camera.embed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Bottom sheet asking where a photo comes from: position 0 is the camera (拍照), 1 the album
 * (从相册选择). The choice closes the sheet and goes to the {@link OnSelectListener}; 取消 only
 * closes it.
 */
public class PhotoSelectDialog extends DialogFragment {

    /**
     * Fragment tag used by show(FragmentManager), so the manager can find this sheet by it.
     */
    private static final String TAG = "PhotoSelectDialog";
    /**
     * The array index is the position handed to onSelect, so reordering these changes which number
     * means camera.
     */
    private static final String[] OPTIONS = {"拍照", "从相册选择"};

    @Nullable
    private OnSelectListener onSelectListener;

    public static PhotoSelectDialog newInstance() {
        return new PhotoSelectDialog();
    }

    public void setOnSelectListener(@Nullable OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void show(@NonNull FragmentManager manager) {
        show(manager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // One value is used for the side and bottom padding and for the gap above the cancel card.
        int margin = dp(10);
        root.setPadding(margin, 0, margin, margin);

        LinearLayout optionLayout = new LinearLayout(requireContext());
        optionLayout.setOrientation(LinearLayout.VERTICAL);
        optionLayout.setBackground(roundedWhite());
        for (int i = 0; i < OPTIONS.length; i++) {
            // A divider goes only before rows after the first, so n options get n - 1 dividers;
            // its height of 1 is raw pixels, not dp.
            if (i > 0) {
                View divider = new View(requireContext());
                divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
                optionLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // The lambda needs a final copy of the loop index.
            final int position = i;
            TextView option = createOption(OPTIONS[i], Color.parseColor("#333333"));
            option.setOnClickListener(v -> select(v, position));
            optionLayout.addView(option);
        }
        root.addView(optionLayout);

        TextView cancel = createOption("取消", Color.parseColor("#666666"));
        cancel.setBackground(roundedWhite());
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        // The window can be null before the dialog is attached. A transparent background lets the
        // rounded cards show without the default dialog frame.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void select(View view, int position) {
        // Dismissing first means the listener's follow-up, such as opening the camera, starts with
        // the sheet already closing.
        dismiss();
        if (onSelectListener != null) {
            onSelectListener.onSelect(view, position);
        }
    }

    private TextView createOption(String text, int color) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        return view;
    }

    private GradientDrawable roundedWhite() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel; at density 2.75, dp(10) gives 27.5 + 0.5,
        // truncated to 28.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Told which source was chosen: 0 camera, 1 album.
     */
    public interface OnSelectListener {

        /**
         * position is the index into OPTIONS, and view is the tapped row.
         */
        void onSelect(View view, int position);
    }
}
