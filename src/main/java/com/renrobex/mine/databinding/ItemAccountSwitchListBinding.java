/*
 * Binds the account-switch list item. Its root is a SlideMenuScrollView with a content layout, an
 * avatar, an icon, a menu layout with a delete text, and name and user-name texts. bind looks up
 * the children in a fixed order and throws for the first one missing. The slide menu is not looked
 * up, because it is the root itself.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.mine.R;
import com.pelvaren.custom.widget.SlideMenuScrollView;

/**
 * Eight of the nine references are distinct views. slideMenu and rootView refer to the same
 * object.
 */
public final class ItemAccountSwitchListBinding implements ViewBinding {
  @NonNull
  public final SlideMenuScrollView rootView;

  @NonNull
  public final ShapeConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShapeLinearLayout menuLayout;

  @NonNull
  public final SlideMenuScrollView slideMenu;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserName;

  public ItemAccountSwitchListBinding(@NonNull SlideMenuScrollView rootView,
      @NonNull ShapeConstraintLayout contentLayout, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivIcon, @NonNull ShapeLinearLayout menuLayout,
      @NonNull SlideMenuScrollView slideMenu, @NonNull ShapeTextView tvDelete,
      @NonNull TextView tvNickName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.menuLayout = menuLayout;
    this.slideMenu = slideMenu;
    this.tvDelete = tvDelete;
    this.tvNickName = tvNickName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public SlideMenuScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSwitchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to list items only when the caller sets layout params later, because no parent is
    // passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSwitchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A RecyclerView adapter would pass its parent here with attachToParent false, letting the
    // view holder add the view.
    View root = inflater.inflate(R.layout.item_account_switch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSwitchListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order content_layout, iv_avatar, iv_icon, menu_layout, tv_delete,
    // tv_nick_name, tv_user_name. For example, if iv_icon is absent, the exception names iv_icon
    // even when later ids are missing too.
    missingId: {
      id = R.id.content_layout;
      ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      ShapeLinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      // The root view is also the slide menu itself
      SlideMenuScrollView slideMenu = (SlideMenuScrollView) rootView;

      // The slide-menu cast above comes before this lookup, so a root of the wrong type fails with
      // ClassCastException, not with the missing-id exception.
      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, and it yields the same object as
      // slideMenu.
      return new ItemAccountSwitchListBinding((SlideMenuScrollView) rootView, contentLayout,
          ivAvatar, ivIcon, menuLayout, slideMenu, tvDelete, tvNickName, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
