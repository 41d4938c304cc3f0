/*
 * Holds typed references to the views of the activity_photo_pickup_wm layout, plus static
 * factories that inflate that layout or bind to a tree already built from it. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind,
 * each with R.layout.activity_photo_pickup_wm. The forms without a component use
 * DataBindingUtil.getDefaultComponent(). ActivityPhotoPickupWmBindingImpl passes 68 views to the
 * constructor but fills them from 45 distinct slots, so 23 of the later fields share a view with
 * an earlier one. None of the fields is a nested binding.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.widget.PhotoManageView;
import com.renrobex.base.widget.SwipeShapeLayout;
import com.renrobex.home.R;
import com.pelvaren.custom.widget.edittext.CompleteXEditText;
import com.pelvaren.scan.widget.ScanView;

/**
 * All 68 fields are final and set only in the constructor.
 */
public abstract class ActivityPhotoPickupWmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clArea;

  @NonNull
  public final ScanView cvPreview;

  @NonNull
  public final CompleteXEditText etExtendNo;

  @NonNull
  public final CompleteXEditText etMobile;

  @NonNull
  public final FrameLayout flOverlay;

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivOp;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivRightOp;

  @NonNull
  public final AppCompatImageView ivRightOp2;

  @NonNull
  public final AppCompatImageView ivTakePhoto;

  @NonNull
  public final AppCompatImageView ivTest;

  @NonNull
  public final AppCompatImageView ivTest2;

  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final LinearLayout llAiTip;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final SwipeShapeLayout swipeBottom;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RelativeLayout llMenu;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llRightOp;

  @NonNull
  public final LinearLayout llTakePhoto;

  @NonNull
  public final RelativeLayout llTitleBar;

  @NonNull
  public final PhotoManageView pmvPhoto;

  @NonNull
  public final ShapeRelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlTakePhoto;

  @NonNull
  public final ShapeTextView tvAi;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ShapeTextView tvHelp;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPhotoConfirm;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvRightOp;

  @NonNull
  public final TextView tvRightOp2;

  @NonNull
  public final ShapeTextView tvScanInput;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * From here to viewScanArea, every field except tvPickRecord and tvScanTip holds a view an
   * earlier field also holds. cameraView is the ScanView cvPreview (slot 1).
   */
  @NonNull
  public final ScanView cameraView;

  /**
   * Same editor as etExtendNo (slot 19), so text read through either name is identical.
   */
  @NonNull
  public final CompleteXEditText etCode;

  /**
   * Same editor as etMobile (slot 18).
   */
  @NonNull
  public final CompleteXEditText etPhone;

  /**
   * Same LinearLayout as llBack (slot 3).
   */
  @NonNull
  public final LinearLayout ivBack;

  /**
   * Same image view as ivTakePhoto (slot 28).
   */
  @NonNull
  public final AppCompatImageView ivCapture;

  /**
   * Same image view as ivRightOp2 (slot 10).
   */
  @NonNull
  public final AppCompatImageView ivFlash;

  /**
   * Same image view as ivDelete (slot 22), so a listener set through either name replaces the
   * other's.
   */
  @NonNull
  public final AppCompatImageView ivRefresh;

  /**
   * Same image view as ivRightOp (slot 8).
   */
  @NonNull
  public final AppCompatImageView ivSetting;

  /**
   * Same image view as ivOp (slot 5).
   */
  @NonNull
  public final AppCompatImageView ivTip;

  /**
   * Same LinearLayout as llAiTip (slot 12).
   */
  @NonNull
  public final LinearLayout llAiMode;

  /**
   * Same LinearLayout as llAmount (slot 33).
   */
  @NonNull
  public final LinearLayout llBalance;

  /**
   * Same LinearLayout as llTakePhoto (slot 26).
   */
  @NonNull
  public final LinearLayout llCapture;

  /**
   * Same LinearLayout as llPhoto (slot 31).
   */
  @NonNull
  public final LinearLayout llPhotoCount;

  /**
   * Same LinearLayout as llBottomMenu (slot 35).
   */
  @NonNull
  public final LinearLayout llPreview;

  /**
   * Same LinearLayout as llMobile (slot 20), so hiding one hides the other.
   */
  @NonNull
  public final LinearLayout llScanResult;

  /**
   * Same PhotoManageView as pmvPhoto (slot 23).
   */
  @NonNull
  public final PhotoManageView photoManageView;

  /**
   * Same SwipeShapeLayout as swipeBottom (slot 30).
   */
  @NonNull
  public final SwipeShapeLayout swipeLayout;

  /**
   * Same view as tvAi (slot 29).
   */
  @NonNull
  public final ShapeTextView tvAiMode;

  /**
   * Same TextView as tvAmount (slot 34).
   */
  @NonNull
  public final TextView tvBalance;

  /**
   * Same TextView as tvPicture (slot 32).
   */
  @NonNull
  public final TextView tvPhotoCount;

  /**
   * Has a slot of its own, 44, which no earlier field uses.
   */
  @NonNull
  public final TextView tvPickRecord;

  /**
   * Same view as tvScanInput (slot 25).
   */
  @NonNull
  public final ShapeTextView tvScanMode;

  /**
   * Same TextView as tvMobile (slot 21).
   */
  @NonNull
  public final TextView tvScanResult;

  /**
   * Has a slot of its own, 45, from the id tv_scan_tips.
   */
  @NonNull
  public final TextView tvScanTip;

  /**
   * Same ConstraintLayout as clArea (slot 11).
   */
  @NonNull
  public final ConstraintLayout viewScanArea;

  /**
   * Arguments are matched by position to the Impl's 68 casts, and many share a type, so reordering
   * on one side only would store a view under the wrong field with no compile error. The Impl
   * passes 0 for _localFieldCount.
   */
  public ActivityPhotoPickupWmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clArea, ScanView cvPreview, CompleteXEditText etExtendNo,
      CompleteXEditText etMobile, FrameLayout flOverlay, FrameLayout flPhoto, FrameLayout flRight,
      AppCompatImageView ivDelete, AppCompatImageView ivOp, AppCompatImageView ivPhoto,
      AppCompatImageView ivRightOp, AppCompatImageView ivRightOp2, AppCompatImageView ivTakePhoto,
      AppCompatImageView ivTest, AppCompatImageView ivTest2, AppCompatImageView ivVoice,
      LinearLayout llAiTip, LinearLayout llAmount, LinearLayout llBack, SwipeShapeLayout swipeBottom,
      LinearLayout llBottomMenu, LinearLayout llInput, RelativeLayout llMenu,
      LinearLayout llMobile, LinearLayout llPhoto, LinearLayout llRightOp,
      LinearLayout llTakePhoto, RelativeLayout llTitleBar, PhotoManageView pmvPhoto,
      ShapeRelativeLayout rlPhoto, RelativeLayout rlTakePhoto, ShapeTextView tvAi, TextView tvAmount,
      TextView tvConfirm, ShapeTextView tvHelp, TextView tvMobile, TextView tvPhotoConfirm,
      TextView tvPicture, TextView tvRightOp, TextView tvRightOp2, ShapeTextView tvScanInput,
      ShapeTextView tvSubmit, TextView tvTitle,
      ScanView cameraView, CompleteXEditText etCode, CompleteXEditText etPhone,
      LinearLayout ivBack, AppCompatImageView ivCapture, AppCompatImageView ivFlash,
      AppCompatImageView ivRefresh, AppCompatImageView ivSetting, AppCompatImageView ivTip,
      LinearLayout llAiMode, LinearLayout llBalance, LinearLayout llCapture,
      LinearLayout llPhotoCount, LinearLayout llPreview, LinearLayout llScanResult,
      PhotoManageView photoManageView, SwipeShapeLayout swipeLayout, ShapeTextView tvAiMode,
      TextView tvBalance, TextView tvPhotoCount, TextView tvPickRecord, ShapeTextView tvScanMode,
      TextView tvScanResult, TextView tvScanTip, ConstraintLayout viewScanArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clArea = clArea;
    this.cvPreview = cvPreview;
    this.etExtendNo = etExtendNo;
    this.etMobile = etMobile;
    this.flOverlay = flOverlay;
    this.flPhoto = flPhoto;
    this.flRight = flRight;
    this.ivDelete = ivDelete;
    this.ivOp = ivOp;
    this.ivPhoto = ivPhoto;
    this.ivRightOp = ivRightOp;
    this.ivRightOp2 = ivRightOp2;
    this.ivTakePhoto = ivTakePhoto;
    this.ivTest = ivTest;
    this.ivTest2 = ivTest2;
    this.ivVoice = ivVoice;
    this.llAiTip = llAiTip;
    this.llAmount = llAmount;
    this.llBack = llBack;
    this.swipeBottom = swipeBottom;
    this.llBottomMenu = llBottomMenu;
    this.llInput = llInput;
    this.llMenu = llMenu;
    this.llMobile = llMobile;
    this.llPhoto = llPhoto;
    this.llRightOp = llRightOp;
    this.llTakePhoto = llTakePhoto;
    this.llTitleBar = llTitleBar;
    this.pmvPhoto = pmvPhoto;
    this.rlPhoto = rlPhoto;
    this.rlTakePhoto = rlTakePhoto;
    this.tvAi = tvAi;
    this.tvAmount = tvAmount;
    this.tvConfirm = tvConfirm;
    this.tvHelp = tvHelp;
    this.tvMobile = tvMobile;
    this.tvPhotoConfirm = tvPhotoConfirm;
    this.tvPicture = tvPicture;
    this.tvRightOp = tvRightOp;
    this.tvRightOp2 = tvRightOp2;
    this.tvScanInput = tvScanInput;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.cameraView = cameraView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivCapture = ivCapture;
    this.ivFlash = ivFlash;
    this.ivRefresh = ivRefresh;
    this.ivSetting = ivSetting;
    this.ivTip = ivTip;
    this.llAiMode = llAiMode;
    this.llBalance = llBalance;
    this.llCapture = llCapture;
    this.llPhotoCount = llPhotoCount;
    this.llPreview = llPreview;
    this.llScanResult = llScanResult;
    this.photoManageView = photoManageView;
    this.swipeLayout = swipeLayout;
    this.tvAiMode = tvAiMode;
    this.tvBalance = tvBalance;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPickRecord = tvPickRecord;
    this.tvScanMode = tvScanMode;
    this.tvScanResult = tvScanResult;
    this.tvScanTip = tvScanTip;
    this.viewScanArea = viewScanArea;
  }

  @NonNull
  public static ActivityPhotoPickupWmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and the new tree comes back with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoPickupWmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout params stay unresolved and the caller must attach
    // binding.getRoot() itself.
    return ViewDataBinding.<ActivityPhotoPickupWmBinding>inflateInternal(inflater, R.layout.activity_photo_pickup_wm, null, false, component);
  }

  @NonNull
  public static ActivityPhotoPickupWmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves layout params against root when one is given, and adds the tree to it when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoPickupWmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoPickupWmBinding>inflateInternal(inflater, R.layout.activity_photo_pickup_wm, root, attachToRoot, component);
  }

  public static ActivityPhotoPickupWmBinding bind(@NonNull View view) {
    // Binds a tree that already came from activity_photo_pickup_wm instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoPickupWmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the bind call for this layout id yielding an
    // ActivityPhotoPickupWmBinding.
    return (ActivityPhotoPickupWmBinding)bind(component, view, R.layout.activity_photo_pickup_wm);
  }
}
