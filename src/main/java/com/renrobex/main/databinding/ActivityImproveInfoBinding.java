/*
 * Declares the view references and the view-model slot for the `activity_improve_info` screen: two
 * role panels with icons, an included toolbar binding and a next button. The fields are final and
 * are filled once by the constructor from views a subclass supplies. The static `inflate` and
 * `bind` overloads all route to `ViewDataBinding` with this layout's resource id, and the
 * non-deprecated ones supply the default binding component.
 */
package com.renrobex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.main.R;
import com.renrobex.main.viewmodel.login.ImproveInfoViewModel;

public abstract class ActivityImproveInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout kuaidiRoleLayout;

  @NonNull
  public final ConstraintLayout waimaiRoleLayout;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final AppCompatImageView kuaidiIcon;

  @NonNull
  public final AppCompatImageView waimaiIcon;

  @NonNull
  public final TextView nextButton;

  /**
   * Read through `getViewModel`. Assignment and rebinding are left to the subclass through the
   * abstract `setViewModel`.
   */
  @Bindable
  public ImproveInfoViewModel mViewModel;

  /**
   * `_localFieldCount` is passed unchanged to the superclass and sets how many observable slots
   * the binding can track. The view arguments are stored as given.
   */
  public ActivityImproveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout kuaidiRoleLayout, ConstraintLayout waimaiRoleLayout,
      IncludeToolbarBinding toolbar, AppCompatImageView kuaidiIcon, AppCompatImageView waimaiIcon,
      TextView nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kuaidiRoleLayout = kuaidiRoleLayout;
    this.waimaiRoleLayout = waimaiRoleLayout;
    this.toolbar = toolbar;
    this.kuaidiIcon = kuaidiIcon;
    this.waimaiIcon = waimaiIcon;
    this.nextButton = nextButton;
  }

  public abstract void setViewModel(@Nullable ImproveInfoViewModel viewModel);

  @Nullable
  public ImproveInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and `attachToRoot` false, so the caller must add the returned root
   * view to a hierarchy itself.
   */
  @NonNull
  public static ActivityImproveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImproveInfoBinding>inflateInternal(inflater, R.layout.activity_improve_info, null, false, component);
  }

  @NonNull
  public static ActivityImproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImproveInfoBinding>inflateInternal(inflater, R.layout.activity_improve_info, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view. The cast in the deprecated overload assumes the view was inflated from
   * `activity_improve_info`.
   */
  public static ActivityImproveInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImproveInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImproveInfoBinding)bind(component, view, R.layout.activity_improve_info);
  }
}
