/*
 * Builds in code a scrolling panel of a FilterEntity's groups, with a reset and a confirm button
 * below, placed at the bottom of the screen or along the right edge. show stores the entity and
 * listener, clears the confirmed flag and draws the panel. Each tap changes the entity's items or
 * a group's extra data, and render then rebuilds every view from that state. Confirm first asks
 * isFilterAccepted, then sets confirmed, passes getFilterResult and getSelectedItems on, and
 * dismisses. onDismiss reports onFilterCleared only when confirmed is still false.
 */
package com.pelvaren.common.filter.popup;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvaren.common.filter.OnFilterSelectListener;
import com.pelvaren.common.filter.business.FilterEntity;
import com.pelvaren.common.filter.data.NodeActionType;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * Panel with every group of a filter: tap an item to choose it, "重置" returns to the defaults,
 * "确定" passes the result to the listener. Choices change the FilterEntity directly, so the same
 * entity shown again keeps them.
 */
public class FilterTreePopupWindow extends BasePopupWindow {

    /** Panel at the bottom of the screen. */
    public static final int MODE_BOTTOM = 0;
    /** Full-height panel at the right edge. */
    public static final int MODE_SIDE = 1;

    /**
     * Items per row; render starts a new row at each multiple of this and pads the last row with
     * blank views.
     */
    private static final int ITEMS_PER_ROW = 3;
    /**
     * Background of a chosen item and of the confirm button; COLOR_NORMAL is the text color of
     * unchosen items, titles and date fields.
     */
    private static final int COLOR_SELECTED = 0xFF1677FF;
    private static final int COLOR_NORMAL = 0xFF333333;

    /**
     * Read once in the constructor so dp() can convert sizes without going back to the resources.
     */
    private final float density;
    private final LinearLayout groupContainer;
    private FilterEntity filterEntity;
    private OnFilterSelectListener listener;
    /**
     * Set only by a confirm that isFilterAccepted let through, and cleared by each show, so
     * onDismiss can tell a confirmed close from any other.
     */
    private boolean confirmed;

    /**
     * @param mode MODE_SIDE or MODE_BOTTOM
     */
    public FilterTreePopupWindow(Context context, int mode) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        ScrollView scrollView = new ScrollView(context);
        groupContainer = new LinearLayout(context);
        groupContainer.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        groupContainer.setPadding(padding, padding, padding, padding);
        scrollView.addView(groupContainer);
        // Height 0 with weight 1 makes the scroll view take whatever height the button row leaves,
        // so the buttons stay on screen however many groups there are.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Zero width with weight 1 on both buttons splits the row into two equal halves, each 48
        // dp tall.
        buttons.addView(createButton(context, "重置", COLOR_NORMAL, Color.WHITE, v -> onResetClick()),
                new LinearLayout.LayoutParams(0, dp(48), 1f));
        buttons.addView(createButton(context, "确定", Color.WHITE, COLOR_SELECTED, v -> onConfirmClick()),
                new LinearLayout.LayoutParams(0, dp(48), 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // Any mode other than MODE_SIDE gets the bottom layout. In side mode the width is four
        // fifths of the screen, e.g. 1080 px wide gives 864 px.
        if (mode == MODE_SIDE) {
            setPopupGravity(Gravity.END);
            setWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            setPopupGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Shows the groups of filterEntity with their current choices.
     */
    public void show(FilterEntity filterEntity, OnFilterSelectListener listener) {
        // The entity and listener are stored before render so the views show the current choices,
        // and confirmed is cleared so an earlier confirm cannot suppress this session's
        // onFilterCleared.
        this.filterEntity = filterEntity;
        this.listener = listener;
        this.confirmed = false;
        render();
        showPopupWindow();
        if (listener != null) {
            listener.onFilterStarted();
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Covers every close that did not go through a successful confirm, including the dismiss
        // in onConfirmClick when no entity is set.
        if (!confirmed && listener != null) {
            listener.onFilterCleared();
        }
    }

    private void onResetClick() {
        if (filterEntity == null) {
            return;
        }
        // Only the items' selection returns to the defaults; dates already written to the groups'
        // extra data are kept.
        filterEntity.reset();
        render();
        if (listener != null) {
            listener.onFilterReset();
        }
    }

    private void onConfirmClick() {
        // With no entity there is nothing to pass on, so the panel closes as not confirmed.
        if (filterEntity == null) {
            dismiss();
            return;
        }
        Map<String, Object> result = filterEntity.getFilterResult();
        // A rejected result returns here with the panel still open, confirmed still false and the
        // listener not told of a selection.
        if (listener != null && !listener.isFilterAccepted(result)) {
            return;
        }
        // Set before dismiss so the onDismiss that dismiss triggers does not also report
        // onFilterCleared.
        confirmed = true;
        if (listener != null) {
            listener.onFilterSelected(result, filterEntity.getSelectedItems());
        }
        dismiss();
    }

    private void onItemClick(FilterEntity.FilterGroupData group, FilterEntity.FilterItemData item) {
        // Clears the group's other items; tapping the chosen item again keeps it chosen.
        group.select(item);
        if (listener != null) {
            listener.onFilterItemChosen(item);
            if (item.getActionType() != null) {
                // The name is the enum constant's name, e.g. TIME_SELECT.
                listener.onFilterActionSelected(item.getActionType().name());
            }
        }
        // Redraws after the listener calls so the new highlight, and a date row for a TIME_SELECT
        // item, appear.
        render();
    }

    private void render() {
        // Every view is rebuilt from the entity on each call; the views hold no state of their
        // own.
        groupContainer.removeAllViews();
        if (filterEntity == null) {
            return;
        }
        Context context = groupContainer.getContext();
        for (FilterEntity.FilterGroupData group : filterEntity.getGroupList()) {
            TextView title = new TextView(context);
            title.setText(group.getTitle());
            title.setTextColor(COLOR_NORMAL);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setPadding(0, dp(8), 0, dp(8));
            groupContainer.addView(title);

            List<FilterEntity.FilterItemData> items = group.getItemList();
            LinearLayout row = null;
            for (int i = 0; i < items.size(); i++) {
                if (i % ITEMS_PER_ROW == 0) {
                    row = new LinearLayout(context);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    groupContainer.addView(row);
                }
                FilterEntity.FilterItemData item = items.get(i);
                TextView itemView = createButton(context, item.getTitle(),
                        item.isSelected() ? Color.WHITE : COLOR_NORMAL,
                        item.isSelected() ? COLOR_SELECTED : 0xFFF5F5F5,
                        v -> onItemClick(group, item));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(36), 1f);
                lp.setMargins(dp(4), dp(4), dp(4), dp(4));
                row.addView(itemView, lp);
            }
            // Pad the last row so its items keep the width of the full rows.
            for (int i = items.size() % ITEMS_PER_ROW; i > 0 && i < ITEMS_PER_ROW; i++) {
                row.addView(new View(context), new LinearLayout.LayoutParams(0, dp(36), 1f));
            }

            // The date row shows only in NORMAL_WITH_TIME groups whose chosen item is TIME_SELECT;
            // choosing another item hides it, while the dates stay in the extra data.
            if (group.getItemStyle() == FilterEntity.FilterStyle.NORMAL_WITH_TIME.getValue() && hasSelectedTimeItem(group)) {
                LinearLayout timeRow = new LinearLayout(context);
                timeRow.setOrientation(LinearLayout.HORIZONTAL);
                timeRow.setGravity(Gravity.CENTER_VERTICAL);
                timeRow.addView(createDateView(context, group, FilterEntity.FilterGroupData.KEY_TIME_START_VALUE),
                        new LinearLayout.LayoutParams(0, dp(36), 1f));
                TextView to = new TextView(context);
                to.setText(" - ");
                timeRow.addView(to);
                timeRow.addView(createDateView(context, group, FilterEntity.FilterGroupData.KEY_TIME_END_VALUE),
                        new LinearLayout.LayoutParams(0, dp(36), 1f));
                groupContainer.addView(timeRow);
            }
        }
    }

    private static boolean hasSelectedTimeItem(FilterEntity.FilterGroupData group) {
        for (FilterEntity.FilterItemData item : group.getItemList()) {
            if (item.isSelected() && item.getActionType() == NodeActionType.TIME_SELECT) {
                return true;
            }
        }
        return false;
    }

    /**
     * A date field showing the group's extra value under valueKey (yyyy-MM-dd); tapping it opens a
     * date picker that writes the picked date back.
     */
    private TextView createDateView(Context context, FilterEntity.FilterGroupData group, String valueKey) {
        // Read once for the label; the click handler reads the value again because a picked date
        // may have replaced it since.
        String value = group.getExtraData(valueKey);
        return createButton(context, value != null ? value : "", COLOR_NORMAL, 0xFFF5F5F5, v -> {
            Calendar calendar = Calendar.getInstance();
            String current = group.getExtraData(valueKey);
            // Only a value of the yyyy-MM-dd form presets the picker; anything else opens it at
            // today's date. The month is lowered by one because Calendar months start at 0, so a
            // stored 03 becomes 2.
            if (current != null && current.matches("\\d{4}-\\d{2}-\\d{2}")) {
                calendar.set(Integer.parseInt(current.substring(0, 4)),
                        Integer.parseInt(current.substring(5, 7)) - 1,
                        Integer.parseInt(current.substring(8, 10)));
            }
            new DatePickerDialog(context, (picker, year, month, day) -> {
                // The picker's month is 0-based, so 1 is added back. Locale.US keeps the digits
                // ASCII. getFilterResult later puts this value under the key the group names in
                // its *_KEY extra data.
                group.putExtraData(valueKey, String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
                render();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    private TextView createButton(Context context, String text, int textColor, int backgroundColor, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextColor(textColor);
        view.setBackgroundColor(backgroundColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setOnClickListener(onClick);
        return view;
    }

    /**
     * Rounds to the nearest pixel: 36 dp at density 1.33 gives 47.88 + 0.5, which is cut to 48.
     */
    private int dp(int value) {
        return (int) (value * density + 0.5f);
    }
}
