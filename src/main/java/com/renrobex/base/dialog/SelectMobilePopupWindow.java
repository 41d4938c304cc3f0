/*
 * Shows a fixed-width popup list of customer entries placed directly above an anchor view, where
 * the user can pick a mobile number or delete an entry. showForAnchor loads the data, keeps the
 * anchor weakly, positions the popup with showAboveAnchor and registers a global layout listener
 * so the popup follows the anchor whenever its view tree lays out again; dismiss unregisters that
 * listener. Row taps go through bindItem and onItemClick to the OnSelectMobileListener. A delete
 * is confirmed in a dialog and handed to the listener, and the row is removed only when the
 * listener calls back, after which the popup is repositioned or closed.
 */
package com.renrobex.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.renrobex.base.R;
import com.renrobex.base.request.entity.customer.CustomerEntity;
import com.renrobex.base.utils.DialogUtils;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.widget.popup.HookPopupWindow;

import java.lang.ref.WeakReference;
import java.util.List;

public class SelectMobilePopupWindow extends HookPopupWindow {
    public final Context context;

    public RecyclerView recyclerView;
    public SimpleMultiTypeAdapter<CustomerEntity> adapter;
    public OnSelectMobileListener listener;
    /**
     * Held weakly so the popup does not keep the anchor alive; the relocation and dismiss paths
     * check get() for null before using it.
     */
    public WeakReference<View> anchorView;
    public boolean darkMode;
    public ShapeLinearLayout contentLayout;

    public SelectMobilePopupWindow(Context context) {
        this(context, false, false);
    }

    public SelectMobilePopupWindow(Context context, boolean isClearStyle, boolean darkMode) {
        super(context);
        this.context = context;
        // darkMode must be assigned before setupViews runs, because setupViews reads it to choose
        // the divider color.
        this.darkMode = darkMode;

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_select_mobile_list, null);
        setContentView(contentView);
        setupViews(contentView);
        setHookEnabled(false);

        // Below API 23 a transparent drawable is set as the background; from 23 on the background
        // is cleared to null.
        if (Build.VERSION.SDK_INT < 23) {
            setBackgroundDrawable(CompatUtils.getDrawable(context, R.color.transparent));
        } else {
            setBackgroundDrawable(null);
        }

        // Only the clear style makes the popup outside-touchable; otherwise the default setting is
        // left as is.
        if (isClearStyle) {
            setOutsideTouchable(true);
        }

        // The width is fixed here, but the height is later replaced by showAboveAnchor's clamped
        // value through update.
        setWidth(getContext().getResources().getDimensionPixelSize(R.dimen.m_dp_230));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        if (darkMode) {
            contentLayout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FF3F3F3F")).intoBackground();
        }
    }

    /**
     * Kept as one final instance so that the exact object added to the ViewTreeObserver can be
     * removed again; a new method reference created at each call would not match in
     * removeOnGlobalLayoutListener.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::relocateIfShowing;

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener is removed only while the anchor is still reachable; a collected anchor
        // takes its observer with it.
        if (anchorView != null && anchorView.get() != null) {
            anchorView.get().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public void setupViews(@NonNull View contentView) {
        contentLayout = contentView.findViewById(R.id.ll_content);
        recyclerView = contentView.findViewById(R.id.rv_list);
        // With no item animator, removeItemAt changes the list immediately, so the remeasure in
        // relocateToAnchor sees the final row count.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new SimpleMultiTypeAdapter<>();
        SimpleItemViewBinder<CustomerEntity> binder = new SimpleItemViewBinder<>(R.layout.item_popup_select_mobile_list, this::bindItem);
        adapter.register(CustomerEntity.class, binder);
        recyclerView.setAdapter(adapter);

        int dividerColor = darkMode ? Color.parseColor("#FF6D6B6B") : CompatUtils.getColor(context, R.color.separate_gray_E2E2E2);
        float dividerHeight = context.getResources().getDimension(R.dimen.m_dp_1);
        // isNotLastItem suppresses the divider under the final row.
        DividerPaintDecoration divider = new DividerPaintDecoration(dividerColor, dividerHeight, DividerItemDecoration.VERTICAL, SelectMobilePopupWindow::isNotLastItem);
        recyclerView.addItemDecoration(divider);
    }

    private void relocateIfShowing() {
        // Runs on every global layout of the anchor's tree, but repositions only while showing and
        // only after showForAnchor has stored an anchor.
        if (isShowing() && anchorView != null) {
            relocateToAnchor();
        }
    }

    public final void relocateToAnchor() {
        View anchor = anchorView.get();
        if (anchor == null) {
            return;
        }
        showAboveAnchor(anchor);
    }

    private void bindItem(@NonNull ViewHolderHelper helper, @NonNull CustomerEntity data, int position) {
        // The delete icon appears only for ids above 0; both the row and the icon are registered
        // as child click targets.
        helper
                .setText(R.id.tv_mobile, data.getMobile())
                .setText(R.id.tv_nickName, data.getNickName())
                .setVisibility(R.id.iv_delete, data.getId() > 0 ? View.VISIBLE : View.GONE)
                .addOnClickListener(R.id.ll_item);

        if (darkMode) {
            helper
                    .setTextColor(R.id.tv_mobile, Color.WHITE)
                    .setTextColor(R.id.tv_nickName, Color.WHITE)
                    .setImageResource(R.id.iv_delete, R.drawable.icon_close_white2);
        }

        helper.addOnClickListener(R.id.iv_delete);
        // The lambda captures the item and the position from this bind, and onItemClick uses those
        // values.
        helper.setOnItemChildClickListener((group, view, viewType) -> onItemClick(data, position, group, view, viewType));
    }

    private void onItemClick(@NonNull CustomerEntity item, int position, @NonNull ViewGroup group, @NonNull View child, int viewType) {
        // A row tap reports the mobile number and closes the popup; a delete tap only opens a
        // confirmation dialog whose confirm action runs requestDelete.
        if (R.id.ll_item == child.getId()) {
            if (listener != null) {
                listener.onMobileSelected(item.getMobile());
            }
            dismiss();
        } else if (R.id.iv_delete == child.getId()) {
            DialogUtils.showContentDialog(context, "此操作会删除客户管理数据，确定要删除吗？", "取消", "确定", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, () ->
                    requestDelete(item, position), null);
        }
    }

    private void requestDelete(CustomerEntity item, int position) {
        if (listener != null) {
            // The actual deletion is left to the listener; the row is removed only if it invokes
            // the callback, and with no listener nothing happens.
            listener.onDeleteRequested(item.getId(), () -> removeItem(position));
        }
    }

    private void removeItem(int position) {
        // With 2 rows, one is removed and the popup is repositioned on the next post, so the
        // shorter content is measured; with 1 row, the popup is dismissed instead of being left
        // empty.
        if (adapter.getItemCount() > 1) {
            adapter.removeItemAt(position);
            recyclerView.post(this::relocateToAnchor);
        } else {
            dismiss();
        }
    }

    public static boolean isNotLastItem(int position, int itemCount) {
        // For itemCount 3, positions 0 and 1 return true and position 2 returns false.
        return position != itemCount - 1;
    }

    public void showForAnchor(View anchorView, List<CustomerEntity> customerInfoEntityList, OnSelectMobileListener onSelectMobileListener) {
        // The listener, data and anchor reference are set before showing, because showAboveAnchor
        // measures the loaded rows and the layout listener relies on anchorView.
        this.listener = onSelectMobileListener;
        adapter.replaceData(customerInfoEntityList);
        this.anchorView = new WeakReference<>(anchorView);
        showAboveAnchor(anchorView);
        // Removing before adding prevents a second registration when showForAnchor is called again
        // with the same anchor.
        anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        recyclerView.post(this::nudgeScroll);
    }

    public void setListener(OnSelectMobileListener onSelectMobileListener) {
        this.listener = onSelectMobileListener;
    }

    // Scroll one pixel down and back to force the list to lay out again
    private void nudgeScroll() {
        recyclerView.scrollBy(0, 1);
        recyclerView.scrollBy(0, -1);
    }

    public interface OnSelectMobileListener {
        void onMobileSelected(String mobile);

        void onDeleteRequested(int customerId, OnDeleteCallback callback);
    }

    public interface OnDeleteCallback {
        void onDelete();
    }

    public void showAboveAnchor(View anchorView) {
        if (anchorView == null) {
            return;
        }

        // The content is measured without constraints and its height is capped at m_dp_200. If the
        // cap is 400px and the content measures 520px, the height becomes 400, and for an anchor
        // whose top is at window y 900 the popup is placed at y 500 with its left edge at the
        // anchor's x.
        this.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentHeight = this.getContentView().getMeasuredHeight();
        int maxHeight = context.getResources().getDimensionPixelSize(R.dimen.m_dp_200);
        if (contentHeight > maxHeight) {
            contentHeight = maxHeight;
        }
        int[] anchorLocation = new int[2];
        anchorView.getLocationInWindow(anchorLocation);
        int popupX = anchorLocation[0];
        int popupY = anchorLocation[1] - contentHeight;
        showAtLocation(anchorView, Gravity.NO_GRAVITY, popupX, popupY);
        // update applies the position and the capped height explicitly, which also covers
        // relocation calls made while the popup is already showing.
        update(popupX, popupY, getWidth(), contentHeight);
    }
}
