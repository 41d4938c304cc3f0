/*
 * Binds the express-selection dialog layout, a LinearLayout whose only required child is a
 * ShapeRecyclerView. Both inflate overloads end in bind, which either returns a complete binding
 * or throws if the list view is absent.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.renrobex.mine.R;

public final class DialogSelectExpressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeRecyclerView rvList;

  public DialogSelectExpressBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeRecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, so its root layout params are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps bind working on the bare inflated
    // root.
    View root = inflater.inflate(R.layout.dialog_select_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectExpressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      // A null result means the layout lacks rv_list, and control jumps to the exception below.
      ShapeRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new DialogSelectExpressBinding((LinearLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, and not returning null, keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
