/*
 * Typed handle for a three-option selection layout: each option has a container and a text view,
 * exposed as paired fields. Static inflate and bind factories work on the include_template_select
 * resource. The overloads without a component pass the default component on to the deprecated
 * ones, which hand the fixed resource to ViewDataBinding.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.R;

public abstract class IncludeTemplateSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstOptionLayout;

  @NonNull
  public final LinearLayout secondOptionLayout;

  @NonNull
  public final LinearLayout thirdOptionLayout;

  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final TextView thirdOptionText;

  /**
   * Containers come before texts, each group in first, second, third order. A caller passing views
   * must keep that order, or a view lands in the wrong field.
   */
  public IncludeTemplateSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout firstOptionLayout, LinearLayout secondOptionLayout,
      LinearLayout thirdOptionLayout, TextView firstOptionText, TextView secondOptionText,
      TextView thirdOptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOptionLayout = firstOptionLayout;
    this.secondOptionLayout = secondOptionLayout;
    this.thirdOptionLayout = thirdOptionLayout;
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.thirdOptionText = thirdOptionText;
  }

  @NonNull
  public static IncludeTemplateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not applied, so the caller supplies
    // layout params.
    return ViewDataBinding.<IncludeTemplateSelectBinding>inflateInternal(inflater, R.layout.include_template_select, null, false, component);
  }

  @NonNull
  public static IncludeTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new root is added under root, so root must then be non-null.
    return ViewDataBinding.<IncludeTemplateSelectBinding>inflateInternal(inflater, R.layout.include_template_select, root, attachToRoot, component);
  }

  public static IncludeTemplateSelectBinding bind(@NonNull View view) {
    // Uses the default component, like the parameterless inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTemplateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from include_template_select instead of inflating a new one.
    return (IncludeTemplateSelectBinding)bind(component, view, R.layout.include_template_select);
  }
}
