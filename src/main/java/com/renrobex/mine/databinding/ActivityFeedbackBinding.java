/*
 * Gives typed access to the views of the activity_feedback layout: the toolbar binding, three type
 * views, the content input, the image list with its counter and the submit view. Every inflate
 * overload ends in inflateInternal with the activity_feedback id, and every bind overload ends in
 * the base class bind with that id. The runtime then builds the concrete subclass, which maps the
 * view tree and calls the constructor with the views it found. The shorter overloads only add the
 * default binding component.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;

/**
 * Views of activity_feedback: the three type tabs, the content input, the image grid with its
 * counter and the submit button, plus the included toolbar's binding.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * A binding, not a view: the toolbar's own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  /**
   * tvType1 to tvType3 are three separate fields with no grouping here; choosing among them is
   * left to the code that uses the binding.
   */
  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvImageCount;

  /**
   * A ShapeTextView from the shape library, not a plain TextView.
   */
  @NonNull
  public final ShapeTextView tvSubmit;

  /**
   * _localFieldCount counts the observed includes; the subclass passes 1.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeToolbar, TextView tvType1, TextView tvType2, TextView tvType3,
      AppCompatEditText etContent, RecyclerView rvImage, TextView tvImageCount,
      ShapeTextView tvSubmit) {
    // The base class keeps the root and the binding component, and sizes its field-listener
    // storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned in parameter order; four of the views are TextViews, so a caller passing them out
    // of order would swap them without any cast error.
    this.includeToolbar = includeToolbar;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.etContent = etContent;
    this.rvImage = rvImage;
    this.tvImageCount = tvImageCount;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the layout's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot true, the inflated layout is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding the runtime builds for
    // it, cast here to this type.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // Unlike the inflate overloads, bind carries no @NonNull on its result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_feedback; the layout id selects this binding class.
   */
  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
