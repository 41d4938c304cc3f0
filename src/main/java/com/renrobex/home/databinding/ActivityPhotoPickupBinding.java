/*
 * Holds typed references to the views of the activity_photo_pickup layout, plus static factories
 * that build a binding either by inflating that layout or by attaching to a view tree that already
 * holds it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_photo_pickup. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * ActivityPhotoPickupBindingImpl supplies every view through the constructor, so the set of
 * references is fixed once construction ends. Several later fields are second names for an object
 * that an earlier field already holds.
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
import com.renrobex.base.databinding.IncludeToolbarClearBinding;
import com.renrobex.base.widget.PhotoManageView;
import com.renrobex.base.widget.SwipeShapeLayout;
import com.renrobex.home.R;
import com.pelvaren.scan.widget.ScanView;

/**
 * Every field is final and is assigned exactly once in the constructor, so a reference never
 * changes for the life of the binding.
 */
public abstract class ActivityPhotoPickupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clArea;

  @NonNull
  public final ScanView cvPreview;

  @NonNull
  public final FrameLayout flPhoto;

  /**
   * Holds a nested binding for an included layout, not a View. The Impl passes this same object as
   * titleBar and makes it a child of itself.
   */
  @NonNull
  public final IncludeToolbarClearBinding toolbarClear;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivTest;

  @NonNull
  public final AppCompatImageView ivTest2;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llManual;

  @NonNull
  public final LinearLayout llSwitchSingle;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final SwipeShapeLayout swipeBottom;

  @NonNull
  public final PhotoManageView pmvPhoto;

  @NonNull
  public final ShapeRelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlPhotoStorage;

  @NonNull
  public final RelativeLayout rlTakePhoto;

  @NonNull
  public final ShapeTextView tvHelp;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvScanTips;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTag;

  /**
   * This field and each one after it receive, in ActivityPhotoPickupBindingImpl, an object an
   * earlier field already holds. cameraPanel is llBottomMenu (slot 14), cameraView is cvPreview
   * (slot 3) and layoutTag is llTag (slot 9).
   */
  @NonNull
  public final LinearLayout cameraPanel;

  @NonNull
  public final ScanView cameraView;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final PhotoManageView photoManageView;

  /**
   * Same ConstraintLayout as clArea (slot 4). Likewise photoManageView is pmvPhoto (slot 7) and
   * swipeLayout is swipeBottom (slot 11), so a change made through either name lands on one view.
   */
  @NonNull
  public final ConstraintLayout scanFrame;

  @NonNull
  public final SwipeShapeLayout swipeLayout;

  /**
   * The same nested binding object as toolbarClear (slot 2).
   */
  @NonNull
  public final IncludeToolbarClearBinding titleBar;

  /**
   * Holds the same LinearLayout as llManual (slot 8), and tvPhotoStorage below is the
   * RelativeLayout rlPhotoStorage (slot 12).
   */
  @NonNull
  public final LinearLayout tvInputWaybill;

  @NonNull
  public final RelativeLayout tvPhotoStorage;

  /**
   * Same TextView as tvPicture (slot 13). tvRecord is tvSubmit (slot 16), tvTagName is tvTag (slot
   * 10) and tvTakePhoto is tvHelp (slot 15).
   */
  @NonNull
  public final TextView tvPictureCount;

  @NonNull
  public final ShapeTextView tvRecord;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final ShapeTextView tvTakePhoto;

  /**
   * Parameters are matched by position to the Impl's super call, and many share a type, so
   * reordering them on one side only would store a view under the wrong field with no compile
   * error. The Impl passes 1 for _localFieldCount.
   */
  public ActivityPhotoPickupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clArea, ScanView cvPreview, FrameLayout flPhoto,
      IncludeToolbarClearBinding toolbarClear, AppCompatImageView ivPhoto, AppCompatImageView ivTest,
      AppCompatImageView ivTest2, SwipeShapeLayout swipeBottom, LinearLayout llBottomMenu,
      LinearLayout llManual, LinearLayout llSwitchSingle, LinearLayout llTag, LinearLayout llPickup,
      PhotoManageView pmvPhoto, ShapeRelativeLayout rlPhoto,
      RelativeLayout rlPhotoStorage, RelativeLayout rlTakePhoto, ShapeTextView tvHelp,
      TextView tvPicture, TextView tvScanTips, ShapeTextView tvSubmit, TextView tvTag,
      LinearLayout cameraPanel, ScanView cameraView, LinearLayout layoutTag,
      PhotoManageView photoManageView, ConstraintLayout scanFrame, SwipeShapeLayout swipeLayout,
      IncludeToolbarClearBinding titleBar, LinearLayout tvInputWaybill,
      RelativeLayout tvPhotoStorage, TextView tvPictureCount, ShapeTextView tvRecord,
      TextView tvTagName, ShapeTextView tvTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clArea = clArea;
    this.cvPreview = cvPreview;
    this.flPhoto = flPhoto;
    this.toolbarClear = toolbarClear;
    this.ivPhoto = ivPhoto;
    this.ivTest = ivTest;
    this.ivTest2 = ivTest2;
    this.llBottomMenu = llBottomMenu;
    this.llManual = llManual;
    this.llSwitchSingle = llSwitchSingle;
    this.llTag = llTag;
    this.swipeBottom = swipeBottom;
    this.pmvPhoto = pmvPhoto;
    this.llPickup = llPickup;
    this.rlPhoto = rlPhoto;
    this.rlPhotoStorage = rlPhotoStorage;
    this.rlTakePhoto = rlTakePhoto;
    this.tvHelp = tvHelp;
    this.tvPicture = tvPicture;
    this.tvScanTips = tvScanTips;
    this.tvSubmit = tvSubmit;
    this.tvTag = tvTag;
    this.cameraPanel = cameraPanel;
    this.cameraView = cameraView;
    this.layoutTag = layoutTag;
    this.photoManageView = photoManageView;
    this.scanFrame = scanFrame;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    this.tvInputWaybill = tvInputWaybill;
    this.tvPhotoStorage = tvPhotoStorage;
    this.tvPictureCount = tvPictureCount;
    this.tvRecord = tvRecord;
    this.tvTagName = tvTagName;
    this.tvTakePhoto = tvTakePhoto;
  }

  @NonNull
  public static ActivityPhotoPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and the new tree comes back with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root's XML layout params unresolved and the
    // root unattached. The caller must add binding.getRoot() itself, for example with
    // setContentView.
    return ViewDataBinding.<ActivityPhotoPickupBinding>inflateInternal(inflater, R.layout.activity_photo_pickup, null, false, component);
  }

  @NonNull
  public static ActivityPhotoPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Given a parent, the root's layout params are resolved against it, and with attachToRoot true
    // the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoPickupBinding>inflateInternal(inflater, R.layout.activity_photo_pickup, root, attachToRoot, component);
  }

  public static ActivityPhotoPickupBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_photo_pickup instead of building a new one.
    // Unlike the inflate forms, the result carries no @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoPickupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the bind call for this layout id yielding an ActivityPhotoPickupBinding.
    return (ActivityPhotoPickupBinding)bind(component, view, R.layout.activity_photo_pickup);
  }
}
