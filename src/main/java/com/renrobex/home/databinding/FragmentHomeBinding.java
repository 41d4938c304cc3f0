package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.home.R;
import com.pelvaren.custom.widget.draggable.DragView;
import com.youth.banner.Banner;

/**
 * Holds the views of fragment_home that this binding reaches. All are non-null once bound.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView customerServiceIcon;

  @NonNull
  public final TextView failNumText;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final DragView invitationDragView;

  @NonNull
  public final RecyclerView linearRecyclerView;

  @NonNull
  public final LinearLayout photoBalanceLayout;

  @NonNull
  public final TextView photoBalanceText;

  @NonNull
  public final LinearLayout photoManualLayout;

  @NonNull
  public final LinearLayout photoPickupLayout;

  @NonNull
  public final LinearLayout privacySmsLayout;

  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout scanCallLayout;

  @NonNull
  public final LinearLayout sendNotifyLayout;

  @NonNull
  public final TextView successNumText;

  @NonNull
  public final TextView title1Text;

  @NonNull
  public final TextView title2Text;

  @NonNull
  public final TextView title3Text;

  @NonNull
  public final TextView title4Text;

  @NonNull
  public final TextView title5Text;

  @NonNull
  public final TextView totalNumText;

  @NonNull
  public final LinearLayout welfareLayout;

  /**
   * The same view as scanCallLayout, under the name the screen uses.
   */
  @NonNull
  public final LinearLayout btnDialScan;

  /**
   * The same view as photoPickupLayout, under the name the screen uses.
   */
  @NonNull
  public final LinearLayout btnHomeMain;

  /**
   * The same view as photoManualLayout, under the name the screen uses.
   */
  @NonNull
  public final LinearLayout btnManualPhoto;

  /**
   * The same view as customerServiceIcon, under the name the screen uses.
   */
  @NonNull
  public final AppCompatImageView btnMine;

  /**
   * The same view as privacySmsLayout, under the name the screen uses.
   */
  @NonNull
  public final LinearLayout btnPage;

  /**
   * The same view as photoBalanceLayout, under the name the screen uses.
   */
  @NonNull
  public final LinearLayout btnPhotoStorage;

  /**
   * The same view as balanceLayout, under the name the screen uses.
   */
  @NonNull
  public final LinearLayout btnRecord;

  /**
   * The same view as sendNotifyLayout, under the name the screen uses.
   */
  @NonNull
  public final LinearLayout btnVirtualCall;

  /**
   * The same view as welfareLayout, under the name the screen uses.
   */
  @NonNull
  public final LinearLayout btnWelfare;

  /**
   * The same view as closeIcon, under the name the screen uses.
   */
  @NonNull
  public final AppCompatImageView ivInviteClose;

  /**
   * The same view as invitationDragView, under the name the screen uses.
   */
  @NonNull
  public final DragView layoutInvite;

  /**
   * The same view as linearRecyclerView, under the name the screen uses.
   */
  @NonNull
  public final RecyclerView rvDraft;

  /**
   * The same view as gridRecyclerView, under the name the screen uses.
   */
  @NonNull
  public final RecyclerView rvFunction;

  /**
   * The same view as balanceText, under the name the screen uses.
   */
  @NonNull
  public final TextView tvBalance;

  /**
   * The same view as failNumText, under the name the screen uses.
   */
  @NonNull
  public final TextView tvFailNum;

  /**
   * The same view as photoBalanceText, under the name the screen uses.
   */
  @NonNull
  public final TextView tvPhotoBalance;

  /**
   * The same view as totalNumText, under the name the screen uses.
   */
  @NonNull
  public final TextView tvSendNum;

  /**
   * The same view as successNumText, under the name the screen uses.
   */
  @NonNull
  public final TextView tvShootNum;

  /**
   * The same view as title4Text, under the name the screen uses.
   */
  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Parameter order differs from field order and groups views by type: seven image views, eight
   * linear layouts, two lists and ten text views. Neighbours of one type can be swapped without a
   * compile error, so each position must be matched by name.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, DragView invitationDragView, AppCompatImageView closeIcon,
      AppCompatImageView customerServiceIcon, AppCompatImageView icon1, AppCompatImageView icon2,
      AppCompatImageView icon3, AppCompatImageView icon4, AppCompatImageView icon5,
      LinearLayout balanceLayout, LinearLayout photoBalanceLayout, LinearLayout photoManualLayout,
      LinearLayout photoPickupLayout, LinearLayout privacySmsLayout, LinearLayout scanCallLayout,
      LinearLayout sendNotifyLayout, LinearLayout welfareLayout, RecyclerView linearRecyclerView,
      RecyclerView gridRecyclerView, SmartRefreshLayout refreshLayout, TextView balanceText,
      TextView failNumText, TextView photoBalanceText, TextView successNumText, TextView title1Text,
      TextView title2Text, TextView title3Text, TextView title4Text, TextView title5Text,
      TextView totalNumText, LinearLayout btnDialScan, LinearLayout btnHomeMain,
      LinearLayout btnManualPhoto, AppCompatImageView btnMine, LinearLayout btnPage,
      LinearLayout btnPhotoStorage, LinearLayout btnRecord, LinearLayout btnVirtualCall,
      LinearLayout btnWelfare, AppCompatImageView ivInviteClose, DragView layoutInvite,
      RecyclerView rvDraft, RecyclerView rvFunction, TextView tvBalance, TextView tvFailNum,
      TextView tvPhotoBalance, TextView tvSendNum, TextView tvShootNum, TextView tvTakePhoto) {
    // _localFieldCount is the number of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.balanceLayout = balanceLayout;
    this.balanceText = balanceText;
    this.closeIcon = closeIcon;
    this.customerServiceIcon = customerServiceIcon;
    this.failNumText = failNumText;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.invitationDragView = invitationDragView;
    this.linearRecyclerView = linearRecyclerView;
    this.photoBalanceLayout = photoBalanceLayout;
    this.photoBalanceText = photoBalanceText;
    this.photoManualLayout = photoManualLayout;
    this.photoPickupLayout = photoPickupLayout;
    this.privacySmsLayout = privacySmsLayout;
    // gridRecyclerView and linearRecyclerView share a type. Swapping them at construction would
    // give each the other's layout manager.
    this.gridRecyclerView = gridRecyclerView;
    this.refreshLayout = refreshLayout;
    this.scanCallLayout = scanCallLayout;
    this.sendNotifyLayout = sendNotifyLayout;
    this.successNumText = successNumText;
    this.title1Text = title1Text;
    this.title2Text = title2Text;
    this.title3Text = title3Text;
    this.title4Text = title4Text;
    this.title5Text = title5Text;
    this.totalNumText = totalNumText;
    this.welfareLayout = welfareLayout;
    this.btnDialScan = btnDialScan;
    this.btnHomeMain = btnHomeMain;
    this.btnManualPhoto = btnManualPhoto;
    this.btnMine = btnMine;
    this.btnPage = btnPage;
    this.btnPhotoStorage = btnPhotoStorage;
    this.btnRecord = btnRecord;
    this.btnVirtualCall = btnVirtualCall;
    this.btnWelfare = btnWelfare;
    this.ivInviteClose = ivInviteClose;
    this.layoutInvite = layoutInvite;
    this.rvDraft = rvDraft;
    this.rvFunction = rvFunction;
    this.tvBalance = tvBalance;
    this.tvFailNum = tvFailNum;
    this.tvPhotoBalance = tvPhotoBalance;
    this.tvSendNum = tvSendNum;
    this.tvShootNum = tvShootNum;
    this.tvTakePhoto = tvTakePhoto;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root stays detached and its XML layout parameters are not
    // applied.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
