/*
 * Binds the views of one feedback-image list item. inflate builds the layout tree and hands its
 * root to bind. bind looks up three child views by resource ID and stores them with the root in
 * final fields, so callers read typed fields instead of searching the tree themselves. The root is
 * stored twice, as rootView and as container, so both fields refer to the same object.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.mine.R;

public final class ItemFeedbackImageListBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout container;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final AppCompatImageView placeholder;

  @NonNull
  public final ShapeTextView tvDelete;

  public ItemFeedbackImageListBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout container, @NonNull AppCompatImageView photo,
      @NonNull AppCompatImageView placeholder, @NonNull ShapeTextView tvDelete) {
    this.rootView = rootView;
    this.container = container;
    this.photo = photo;
    this.placeholder = placeholder;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; attaching is done separately below so that bind always receives the item root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.item_feedback_image_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImageListBinding bind(@NonNull View rootView) {
    // The root itself is the container, so this cast throws ClassCastException if the layout's
    // root is not a ShapeConstraintLayout.
    ShapeConstraintLayout container = (ShapeConstraintLayout) rootView;

    int id;
    // Each lookup records its ID before searching, and the first lookup that returns null breaks
    // out with id still naming that view; for example, if iv_photo is found but iv_placeholder is
    // not, id holds R.id.iv_placeholder when the block exits.
    missingId: {
      id = R.id.iv_photo;
      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      AppCompatImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ItemFeedbackImageListBinding((ShapeConstraintLayout) rootView, container, photo,
          placeholder, tvDelete);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
