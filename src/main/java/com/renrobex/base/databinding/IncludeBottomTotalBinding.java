/*
 * Holds typed references to the views of the include_bottom_total layout, so calling code can
 * reach its buttons, check icons, labels and bar containers without looking each one up by id. An
 * instance comes from one of two paths. The inflate overloads build a new view tree, and bind
 * wraps a tree that already exists. Both paths end in ViewDataBinding, which builds the concrete
 * binding and fills the final fields through the constructor. The fields are assigned once and
 * never changed, so every reference stays tied to the tree it was created with.
 */
package com.renrobex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.renrobex.base.R;

/**
 * The class is abstract, so whatever inflate or bind returns is a subclass instance that
 * ViewDataBinding creates for this layout id.
 */
public abstract class IncludeBottomTotalBinding extends ViewDataBinding {
  /**
   * Every view field is marked non-null and final, so callers may use it right after inflate or
   * bind without a null check.
   */
  @NonNull
  public final ShapeButton actionButton;

  /**
   * The ShapeRelativeLayout fields are containers, so showing or hiding one affects every child
   * view inside it.
   */
  @NonNull
  public final ShapeRelativeLayout batchContainer;

  @NonNull
  public final ShapeButton bottom;

  @NonNull
  public final ShapeButton btnSend;

  @NonNull
  public final ShapeButton btnSubmit;

  /**
   * The AppCompatImageView fields are icons whose drawables are set only by calling code; nothing
   * in this binding changes them.
   */
  @NonNull
  public final AppCompatImageView checkAllIcon;

  @NonNull
  public final LinearLayout checkAllLayout;

  @NonNull
  public final TextView checkAllText;

  @NonNull
  public final ShapeButton deleteButton;

  @NonNull
  public final TextView deselectAllButton;

  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final ShapeRelativeLayout float_;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivCheckAll;

  @NonNull
  public final AppCompatImageView ivSelectAll;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final ShapeRelativeLayout layoutEdit;

  @NonNull
  public final ShapeRelativeLayout layoutEditBar;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final TextView layoutUnselectAll;

  @NonNull
  public final ShapeRelativeLayout llBatchBar;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llSelectedCount;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final ShapeButton reSendButton;

  @NonNull
  public final ShapeRelativeLayout rlBottom;

  @NonNull
  public final LinearLayout selectAll;

  @NonNull
  public final LinearLayout selectAllButton;

  @NonNull
  public final AppCompatImageView selectAllCheck;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final ShapeRelativeLayout selectBottomBar;

  @NonNull
  public final LinearLayout selectCountView;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final ShapeButton tvBatchAction;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final ShapeButton tvConfirm;

  @NonNull
  public final ShapeButton tvDelete;

  @NonNull
  public final TextView tvDeselectAll;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Like every TextView here, its text is written only by calling code, because this class holds
   * the reference and nothing more.
   */
  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnselectAll;

  @NonNull
  public final TextView unselectAll;

  @NonNull
  public final ShapeRelativeLayout viewBinderContainer;

  /**
   * Arguments must arrive in exactly the field order below. Many neighbouring parameters share a
   * type (for example, several LinearLayouts from llCancel through llTotal). A swapped pair would
   * still compile but would point two fields at each other's views.
   */
  public IncludeBottomTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton actionButton, ShapeRelativeLayout batchContainer, ShapeButton bottom, ShapeButton
      btnSend, ShapeButton btnSubmit, AppCompatImageView checkAllIcon, LinearLayout checkAllLayout,
      TextView checkAllText, ShapeButton deleteButton, TextView deselectAllButton, LinearLayout
      doneButton, ShapeRelativeLayout float_, AppCompatImageView ivCheck, AppCompatImageView
      ivCheckAll, AppCompatImageView ivSelectAll, LinearLayout layoutDelete, ShapeRelativeLayout
      layoutEdit, ShapeRelativeLayout layoutEditBar, LinearLayout layoutSelectAll, TextView
      layoutUnselectAll, ShapeRelativeLayout llBatchBar, LinearLayout llCancel, LinearLayout
      llCheckAll, LinearLayout llSelectAll, LinearLayout llSelectedCount, LinearLayout llTotal,
      ShapeButton reSendButton, ShapeRelativeLayout rlBottom, LinearLayout selectAll, LinearLayout
      selectAllButton, AppCompatImageView selectAllCheck, TextView selectAllText,
      ShapeRelativeLayout selectBottomBar, LinearLayout selectCountView, LinearLayout
      selectedLayout, ShapeButton tvBatchAction, TextView tvCancel, TextView tvCheckAll, ShapeButton
      tvConfirm, ShapeButton tvDelete, TextView tvDeselectAll, TextView tvSelectAll, TextView
      tvSelectCount, TextView tvTotal, TextView tvUnselectAll, TextView unselectAll,
      ShapeRelativeLayout viewBinderContainer) {
    // The value of _localFieldCount tells ViewDataBinding how many observable fields this binding
    // tracks. It has to reach the superclass before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.batchContainer = batchContainer;
    this.bottom = bottom;
    this.btnSend = btnSend;
    this.btnSubmit = btnSubmit;
    this.checkAllIcon = checkAllIcon;
    this.checkAllLayout = checkAllLayout;
    this.checkAllText = checkAllText;
    this.deleteButton = deleteButton;
    this.deselectAllButton = deselectAllButton;
    this.doneButton = doneButton;
    this.float_ = float_;
    this.ivCheck = ivCheck;
    this.ivCheckAll = ivCheckAll;
    this.ivSelectAll = ivSelectAll;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.layoutEditBar = layoutEditBar;
    this.layoutSelectAll = layoutSelectAll;
    this.layoutUnselectAll = layoutUnselectAll;
    this.llBatchBar = llBatchBar;
    this.llCancel = llCancel;
    this.llCheckAll = llCheckAll;
    this.llSelectAll = llSelectAll;
    this.llSelectedCount = llSelectedCount;
    this.llTotal = llTotal;
    this.reSendButton = reSendButton;
    this.rlBottom = rlBottom;
    this.selectAll = selectAll;
    this.selectAllButton = selectAllButton;
    this.selectAllCheck = selectAllCheck;
    this.selectAllText = selectAllText;
    this.selectBottomBar = selectBottomBar;
    this.selectCountView = selectCountView;
    this.selectedLayout = selectedLayout;
    this.tvBatchAction = tvBatchAction;
    this.tvCancel = tvCancel;
    this.tvCheckAll = tvCheckAll;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvDeselectAll = tvDeselectAll;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectCount = tvSelectCount;
    this.tvTotal = tvTotal;
    this.tvUnselectAll = tvUnselectAll;
    this.unselectAll = unselectAll;
    this.viewBinderContainer = viewBinderContainer;
  }

  @NonNull
  public static IncludeBottomTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the default binding component, so callers who do not customise binding adapters
    // never need to pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This form is deprecated because it takes an explicit component. The non-deprecated overloads
   * supply DataBindingUtil.getDefaultComponent() instead.
   */
  @Deprecated
  @NonNull
  public static IncludeBottomTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root comes back detached. LayoutInflater
    // then has no parent to build layout params from, so the root's layout_width and layout_height
    // are dropped until the view is added to a container.
    return (IncludeBottomTotalBinding)inflateInternal(inflater, R.layout.include_bottom_total, null, false, component);
  }

  @NonNull
  public static IncludeBottomTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent at once. With false, the parent only
    // supplies the layout params, and the caller adds the view later.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBottomTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (IncludeBottomTotalBinding)inflateInternal(inflater, R.layout.include_bottom_total, parent, attachToParent, component);
  }

  public static IncludeBottomTotalBinding bind(@NonNull View view) {
    // Use this for a view already inflated from include_bottom_total, such as one pulled in by an
    // include tag, instead of inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBottomTotalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding keys the lookup by R.layout.include_bottom_total, so the view must come from
    // that layout for the cast to make sense.
    return (IncludeBottomTotalBinding)bind(component, view, R.layout.include_bottom_total);
  }
}
