/*
 * Declares the views and bindable variables of the template sample item, with static helpers that
 * inflate the item_template_sample_list layout or bind a view already inflated from it. The
 * setters are abstract: ItemTemplateSampleListBindingImpl stores the value, marks it dirty and
 * schedules a rebind. The getters only return the stored fields.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.request.entity.template.HttpSystemTemplateResult;
import com.renrobex.home.R;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public abstract class ItemTemplateSampleListBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public HttpSystemTemplateResult.TemplateEntity mTemplateEntity;

  @Bindable
  public OnItemClickListener mItemClickListener;

  /**
   * The subclass passes the views in the order rootLayout, contentText, nameText. The fields are
   * final, so a binding always refers to the views it was built with.
   */
  public ItemTemplateSampleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView contentText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  /**
   * The implementation only rewrites nameText from the entity; the entity is also handed to the
   * listener on click.
   */
  public abstract void setTemplateEntity(@Nullable HttpSystemTemplateResult.TemplateEntity templateEntity);

  @Nullable
  public HttpSystemTemplateResult.TemplateEntity getTemplateEntity() {
    return mTemplateEntity;
  }

  public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ItemTemplateSampleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the returned view is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTemplateSampleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateSampleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call with the item_template_sample_list layout.
    return ViewDataBinding.<ItemTemplateSampleListBinding>inflateInternal(inflater, R.layout.item_template_sample_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTemplateSampleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateSampleListBinding>inflateInternal(inflater, R.layout.item_template_sample_list, null, false, component);
  }

  public static ItemTemplateSampleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateSampleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_template_sample_list.
    return (ItemTemplateSampleListBinding)bind(component, view, R.layout.item_template_sample_list);
  }
}
