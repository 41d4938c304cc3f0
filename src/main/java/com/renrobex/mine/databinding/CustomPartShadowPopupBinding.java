/*
 * Holds the cancel, first and second text views of the popup's LinearLayout root. The layout is
 * created either by inflating it or by binding a view that already exists. bind looks up each
 * child by id and throws as soon as one is missing, so a returned instance always has all three
 * views.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrobex.mine.R;

public final class CustomPartShadowPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  public CustomPartShadowPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPartShadowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPartShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent only supplies layout params. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_part_shadow_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPartShadowPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on break the id names the first missing view,
    // checked in the order cancel, first, second.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new CustomPartShadowPopupBinding((LinearLayout) rootView, tvCancel, tvFirst,
          tvSecond);
    }
    // The resource name turns the numeric id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
