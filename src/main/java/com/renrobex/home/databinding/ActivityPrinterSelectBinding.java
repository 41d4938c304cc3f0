/*
 * Declares the view fields of the printer selection screen, and the static inflate and bind
 * methods that return them. The constructor stores the views a generated subclass passes in. Each
 * inflate or bind variant without a component supplies DataBindingUtil's default component, then
 * ends in a ViewDataBinding call with the activity_printer_select layout id.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

/**
 * View holder for R.layout.activity_printer_select: the saved printer, the scan status button and
 * the paired and discovered Bluetooth device lists inside one scroll view.
 */
public abstract class ActivityPrinterSelectBinding extends ViewDataBinding {
  /**
   * A child binding rather than a view; its views are reached through its own fields.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView rvDiscovered;

  @NonNull
  public final RecyclerView rvPaired;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvPrinter;

  @NonNull
  public final TextView tvStatus;

  /**
   * The parameter order must match the subclass's call: rvDiscovered and rvPaired share a type, so
   * swapping them would compile but mix up the lists.
   */
  public ActivityPrinterSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeToolbar,
      RecyclerView rvDiscovered,
      RecyclerView rvPaired,
      ScrollView svContent,
      TextView tvPrinter,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.rvDiscovered = rvDiscovered;
    this.rvPaired = rvPaired;
    this.svContent = svContent;
    this.tvPrinter = tvPrinter;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityPrinterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as Object, as ViewDataBinding.inflateInternal takes it.
   */
  @NonNull
  @Deprecated
  public static ActivityPrinterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_printer_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrinterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach it to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrinterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inherited inflateInternal returns the binding for activity_printer_select, typed as this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_printer_select, null, false, component);
  }

  /**
   * view must be the root of an activity_printer_select layout.
   */
  public static ActivityPrinterSelectBinding bind(@NonNull View view) {
    // Binds an existing tree instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrinterSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id given to the base bind.
    return (ActivityPrinterSelectBinding)bind(component, view, R.layout.activity_printer_select);
  }
}
