/*
 * Holds typed references to five LinearLayouts and five TextViews of the include_send_status
 * layout. An instance comes from an inflate overload, which creates a new view tree, or from bind,
 * which wraps one that already exists. Either way, ViewDataBinding builds the concrete subclass
 * and passes the views to the constructor in parameter order. Every field is final and non-null,
 * so a reference stays on the view it was built with.
 */
package com.renrobex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.R;

/**
 * Abstract, so inflate and bind always return the subclass instance that ViewDataBinding creates
 * for include_send_status.
 */
public abstract class IncludeSendStatusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAllSends;

  @NonNull
  public final LinearLayout llReceives;

  @NonNull
  public final LinearLayout llReplays;

  @NonNull
  public final LinearLayout llSendFails;

  @NonNull
  public final LinearLayout llSends;

  /**
   * The TextView fields carry no binding expressions here; their text is set only by calling code.
   */
  @NonNull
  public final TextView tvAllSends;

  @NonNull
  public final TextView tvReceives;

  @NonNull
  public final TextView tvReplays;

  @NonNull
  public final TextView tvSendFails;

  @NonNull
  public final TextView tvSends;

  /**
   * The parameters are five LinearLayouts followed by five TextViews. Any reordering inside either
   * group still compiles, but it points a field at a different view, so the subclass must follow
   * this exact order.
   */
  public IncludeSendStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAllSends, LinearLayout llReceives, LinearLayout llReplays,
      LinearLayout llSendFails, LinearLayout llSends, TextView tvAllSends, TextView tvReceives,
      TextView tvReplays, TextView tvSendFails, TextView tvSends) {
    // The _localFieldCount value tells ViewDataBinding how many observable fields to track. It has
    // to go to the superclass before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAllSends = llAllSends;
    this.llReceives = llReceives;
    this.llReplays = llReplays;
    this.llSendFails = llSendFails;
    this.llSends = llSends;
    this.tvAllSends = tvAllSends;
    this.tvReceives = tvReceives;
    this.tvReplays = tvReplays;
    this.tvSendFails = tvSendFails;
    this.tvSends = tvSends;
  }

  @NonNull
  public static IncludeSendStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSendStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToParent false return a detached root, so its layout_* attributes
    // apply only after the caller adds it to a container.
    return (IncludeSendStatusBinding)inflateInternal(inflater, R.layout.include_send_status, null, false, component);
  }

  @NonNull
  public static IncludeSendStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params. attachToParent true also adds the root to that
    // parent immediately.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSendStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (IncludeSendStatusBinding)inflateInternal(inflater, R.layout.include_send_status, parent, attachToParent, component);
  }

  public static IncludeSendStatusBinding bind(@NonNull View view) {
    // This wraps an already inflated include_send_status view with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSendStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding resolves the binding by the include_send_status layout id, so the view must
    // come from that layout before the result is cast.
    return (IncludeSendStatusBinding)bind(component, view, R.layout.include_send_status);
  }
}
