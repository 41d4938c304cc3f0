/*
 * Declares the view fields of the print settings screen and the static ways to obtain an instance:
 * by inflating activity_print_setting with or without a parent, or by binding a view tree that is
 * already inflated. The constructor only stores the views that a generated subclass hands in, and
 * passes the component and the count of watched children to ViewDataBinding. Each inflate and bind
 * variant without a component argument supplies DataBindingUtil's default component and then
 * delegates to the variant that takes one. Those variants end in a ViewDataBinding call with the
 * layout id, which returns the binding for that layout.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.pelvaren.common.printer.preview.PrintPreviewView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

/**
 * View holder for R.layout.activity_print_setting: the printer switch and settings (printer,
 * model list, print method, paper type, label options with a print preview), the shelf-label
 * preview with its barcode, and the batch-print inputs. titleBar is the toolbar include.
 */
public abstract class ActivityPrintSettingBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so a view reference never changes for
   * the life of the binding.
   */
  @NonNull
  public final LinearLayout batchNumberLayout;

  @NonNull
  public final TextView boldNumberOption;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView expressNoOption;

  @NonNull
  public final LinearLayout labelOptionLayout;

  @NonNull
  public final TextView nickNameOption;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final LinearLayout paperTypeLayout;

  @NonNull
  public final LinearLayout printContentLayout;

  @NonNull
  public final AppCompatEditText printCountInput;

  @NonNull
  public final LinearLayout printMethodLayout;

  /**
   * A custom view from the printer preview package; it is only held here and has no bound
   * expression.
   */
  @NonNull
  public final PrintPreviewView printPreview;

  @NonNull
  public final LinearLayout printerModelLayout;

  @NonNull
  public final LinearLayout printerModelListLayout;

  @NonNull
  public final LinearLayout printerSettingLayout;

  /**
   * A SwitchCompat; no listener or checked state is bound here, so the screen's code has to wire
   * it.
   */
  @NonNull
  public final SwitchCompat printerSwitch;

  @NonNull
  public final LinearLayout printerSwitchLayout;

  /**
   * No layout manager is set in this class; the generated subclass installs a three-column grid on
   * the first full rebind.
   */
  @NonNull
  public final RecyclerView rvPrinterModel;

  @NonNull
  public final LinearLayout selectPrinterLayout;

  @NonNull
  public final AppCompatImageView shelfBarcodeImage;

  @NonNull
  public final LinearLayout shelfImageLayout;

  @NonNull
  public final LinearLayout shelfPreviewLayout;

  @NonNull
  public final AppCompatEditText startNumberInput;

  /**
   * A child binding rather than a view: its views are reached through its own fields, and its
   * lifecycle owner and rebinds are driven by this binding.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * A ShapeTextView from the shape library, which otherwise behaves as a TextView.
   */
  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvPaperType;

  @NonNull
  public final TextView tvPrintMethod;

  @NonNull
  public final TextView tvPrinterModel;

  @NonNull
  public final TextView tvPrinterName;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final TextView tvShelfNo;

  @NonNull
  public final TextView tvShelfPreviewNo;

  /**
   * Called only by a generated subclass with views cast from its slot array. The parameter order
   * must match that subclass's call exactly, because many parameters share a type, so a swap would
   * still compile but fill the wrong fields.
   */
  public ActivityPrintSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout batchNumberLayout,
      TextView boldNumberOption,
      LinearLayout bottomLayout,
      TextView expressNoOption,
      LinearLayout labelOptionLayout,
      TextView nickNameOption,
      FrameLayout overlayLayout,
      LinearLayout paperTypeLayout,
      LinearLayout printContentLayout,
      AppCompatEditText printCountInput,
      LinearLayout printMethodLayout,
      PrintPreviewView printPreview,
      LinearLayout printerModelLayout,
      LinearLayout printerModelListLayout,
      LinearLayout printerSettingLayout,
      SwitchCompat printerSwitch,
      LinearLayout printerSwitchLayout,
      RecyclerView rvPrinterModel,
      LinearLayout selectPrinterLayout,
      AppCompatImageView shelfBarcodeImage,
      LinearLayout shelfImageLayout,
      LinearLayout shelfPreviewLayout,
      AppCompatEditText startNumberInput,
      IncludeToolbarBinding titleBar,
      ShapeTextView tvConfirm,
      TextView tvConnectState,
      TextView tvPaperType,
      TextView tvPrintMethod,
      TextView tvPrinterModel,
      TextView tvPrinterName,
      TextView tvSaveImage,
      TextView tvShelfNo,
      TextView tvShelfPreviewNo) {
    // _localFieldCount is the number of watched children; the subclass passes 1, for titleBar.
    super(_bindingComponent, _root, _localFieldCount);
    this.batchNumberLayout = batchNumberLayout;
    this.boldNumberOption = boldNumberOption;
    this.bottomLayout = bottomLayout;
    this.expressNoOption = expressNoOption;
    this.labelOptionLayout = labelOptionLayout;
    this.nickNameOption = nickNameOption;
    this.overlayLayout = overlayLayout;
    this.paperTypeLayout = paperTypeLayout;
    this.printContentLayout = printContentLayout;
    this.printCountInput = printCountInput;
    this.printMethodLayout = printMethodLayout;
    this.printPreview = printPreview;
    this.printerModelLayout = printerModelLayout;
    this.printerModelListLayout = printerModelListLayout;
    this.printerSettingLayout = printerSettingLayout;
    this.printerSwitch = printerSwitch;
    this.printerSwitchLayout = printerSwitchLayout;
    this.rvPrinterModel = rvPrinterModel;
    this.selectPrinterLayout = selectPrinterLayout;
    this.shelfBarcodeImage = shelfBarcodeImage;
    this.shelfImageLayout = shelfImageLayout;
    this.shelfPreviewLayout = shelfPreviewLayout;
    this.startNumberInput = startNumberInput;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvConnectState = tvConnectState;
    this.tvPaperType = tvPaperType;
    this.tvPrintMethod = tvPrintMethod;
    this.tvPrinterModel = tvPrinterModel;
    this.tvPrinterName = tvPrinterName;
    this.tvSaveImage = tvSaveImage;
    this.tvShelfNo = tvShelfNo;
    this.tvShelfPreviewNo = tvShelfPreviewNo;
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as Object, as ViewDataBinding.inflateInternal takes it.
   */
  @NonNull
  @Deprecated
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inherited inflateInternal returns the binding for activity_print_setting, typed as this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_print_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the root view where it is
    // needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_print_setting, null, false, component);
  }

  /**
   * view must be the root of an activity_print_setting layout.
   */
  public static ActivityPrintSettingBinding bind(@NonNull View view) {
    // Binds an existing tree instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrintSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed to the base bind, which yields the binding generated
    // for activity_print_setting.
    return (ActivityPrintSettingBinding)bind(component, view, R.layout.activity_print_setting);
  }
}
