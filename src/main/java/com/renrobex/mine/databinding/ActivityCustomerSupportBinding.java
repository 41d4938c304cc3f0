/*
 * Declares the typed view fields of the customer support screen and the static entry points that
 * inflate or bind its layout. Each inflate overload leads to ViewDataBinding.inflateInternal, and
 * each bind overload to ViewDataBinding.bind, always with R.layout.activity_customer_support. The
 * module's mapper then picks the concrete class from that id and the root tag. The fields are
 * final and set once in the constructor from views the subclass has already located.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;

/**
 * Views of activity_customer_support: WeChat service, customer service and technical support
 * rows with their copy and call buttons, and the QR code, plus the included toolbar's binding.
 */
public abstract class ActivityCustomerSupportBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout rather than a View. It is reached through its own
   * fields.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final ShapeTextView btnWechatService;

  @NonNull
  public final TextView tvWechatId;

  @NonNull
  public final ShapeTextView btnCopyWechat;

  @NonNull
  public final TextView tvCustomerServiceMobile;

  @NonNull
  public final ShapeTextView btnCopyCustomerServiceMobile;

  @NonNull
  public final ShapeTextView btnCallCustomerService;

  @NonNull
  public final TextView tvTechnologyMobile;

  @NonNull
  public final ShapeTextView btnCopyTechnologyMobile;

  @NonNull
  public final ShapeTextView btnCallTechnology;

  /**
   * The last located view. The constructor's parameter order here must match the slot order the
   * subclass reads from its bindings array.
   */
  @NonNull
  public final AppCompatImageView ivQrCode;

  /**
   * _localFieldCount counts the observed includes; the subclass passes 1.
   */
  public ActivityCustomerSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbar, ShapeTextView btnWechatService, TextView tvWechatId,
      ShapeTextView btnCopyWechat, TextView tvCustomerServiceMobile,
      ShapeTextView btnCopyCustomerServiceMobile, ShapeTextView btnCallCustomerService,
      TextView tvTechnologyMobile, ShapeTextView btnCopyTechnologyMobile,
      ShapeTextView btnCallTechnology, AppCompatImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.btnWechatService = btnWechatService;
    this.tvWechatId = tvWechatId;
    this.btnCopyWechat = btnCopyWechat;
    this.tvCustomerServiceMobile = tvCustomerServiceMobile;
    this.btnCopyCustomerServiceMobile = btnCopyCustomerServiceMobile;
    this.btnCallCustomerService = btnCallCustomerService;
    this.tvTechnologyMobile = tvTechnologyMobile;
    this.btnCopyTechnologyMobile = btnCopyTechnologyMobile;
    this.btnCallTechnology = btnCallTechnology;
    this.ivQrCode = ivQrCode;
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component stored in DataBindingUtil, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding through the mapper. The cast
    // relies on the mapper returning this class's subclass for this layout id.
    return ViewDataBinding.<ActivityCustomerSupportBinding>inflateInternal(inflater, R.layout.activity_customer_support, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root comes back unattached and the
    // inflater does not turn its layout_ attributes into LayoutParams.
    return ViewDataBinding.<ActivityCustomerSupportBinding>inflateInternal(inflater, R.layout.activity_customer_support, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The mapper's tag check throws if the view is not tagged
   * as this layout's root.
   */
  public static ActivityCustomerSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_customer_support; the layout id selects this binding class.
   */
  @Deprecated
  public static ActivityCustomerSupportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCustomerSupportBinding)bind(component, view, R.layout.activity_customer_support);
  }
}
