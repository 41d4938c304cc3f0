/*
 * Shows a list of image URLs in a full-screen pager, launched through the static start helpers,
 * which pack every option into Intent extras. onCreate reads the extras, builds the pager and
 * bars, then wires the clicks. currentPosition, images and barsVisible are the shared state that
 * the indicator, the arrows and the page callback all read. A deletion removes the page from the
 * adapter's list and from this activity's list and records its index, and finishWithResult returns
 * the indices, the remaining URLs and the position. Page changes and custom-button taps are
 * reported through static listeners that the caller sets before launching.
 */
package com.pelvaren.custom.widget.photoviewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvaren.custom.widget.photoviewer.data.SimpleImageData;
import com.pelvaren.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览器 Activity
 * <p>
 * 使用方式：
 * <pre>{@code
 * // 使用 URL 列表
 * ImageViewerActivity.start(context, urlList, 0);
 *
 * // 带删除和完成按钮
 * ImageViewerActivity.start(context, urlList, 0, true, true, null);
 *
 * // 带自定义按钮
 * ImageViewerActivity.startWithButtons(context, urlList, 0, true, "取消", true, "重传");
 * }</pre>
 */
public class ImageViewerActivity extends AppCompatActivity {

  /**
   * These keys are shared by the start helpers and by readIntent, initViews, updateButtons and
   * toggleBars. The reading side falls back to 0, false or null when a key is missing.
   */
  public static final String EXTRA_IMAGE_URLS     = "extra_image_urls";
  public static final String EXTRA_CURRENT_POSITION = "extra_current_position";
  public static final String EXTRA_SHOW_DELETE    = "extra_show_delete";
  public static final String EXTRA_SHOW_COMPLETE  = "extra_show_complete";
  public static final String EXTRA_PICKUP_CODE    = "extra_pickup_code";

  // 自定义按钮相关 extra 键
  public static final String EXTRA_SHOW_LEFT_BUTTON  = "extra_show_left_button";
  public static final String EXTRA_SHOW_RIGHT_BUTTON = "extra_show_right_button";
  public static final String EXTRA_LEFT_BUTTON_TEXT  = "extra_left_button_text";
  public static final String EXTRA_RIGHT_BUTTON_TEXT = "extra_right_button_text";

  /**
   * 已删除的图片位置列表
   */
  public static final String RESULT_DELETED_POSITIONS = "result_deleted_positions";

  /**
   * 删除后的图片列表
   */
  public static final String RESULT_REMAINING_URLS = "result_remaining_urls";

  /**
   * 当前位置
   */
  public static final String RESULT_CURRENT_POSITION = "result_current_position";

  /**
   * 页面变化回调：(当前位置索引, 总数量)
   */
  @Nullable
  public static OnPageChangeListener pageChangeListener;

  /**
   * 自定义按钮点击监听器
   */
  @Nullable
  public static OnCustomButtonClickListener customButtonClickListener;

  /**
   * The listeners set for this launch; a viewer launched later may have set its own.
   */
  @Nullable
  private final OnPageChangeListener launchPageChangeListener = pageChangeListener;
  /**
   * Field initializers run when the system constructs this activity object, not when start is
   * called, so whatever the static fields hold at that moment is captured. onDestroy compares
   * against these by reference.
   */
  @Nullable
  private final OnCustomButtonClickListener launchCustomButtonClickListener = customButtonClickListener;


  /**
   * 图片数据
   */
  @Nullable
  public List<?> images;
  /**
   * 图片 URL 列表
   */
  @Nullable
  public List<String> imageUrls;

  /**
   * 已删除的图片位置索引
   */
  public List<Integer> deletedPositions = new ArrayList<>();

  /**
   * View references filled by initViews; any method that touches them must run after it.
   */
  public ViewPager2 viewPager;
  public TextView tvIndicator;
  public TextView tvDelete;
  public TextView tvComplete;
  public TextView tvPickupCode;
  public TextView tvLeftButton;
  public TextView tvRightButton;
  public ImageView ivBack;
  public ImageView ivPrev;
  public ImageView ivNext;
  public LinearLayout llTopBar;
  public LinearLayout llBottomInfo;
  public LinearLayout llLeftButtonContainer;
  public LinearLayout llRightButtonContainer;

  /**
   * Holds its own list built from the URLs, separate from images. deleteCurrent removes the same
   * index from both.
   */
  public ImageViewerAdapter<?> adapter;

  /**
   * Index into the current list, which shrinks with deletions; updated by onPageSelected and by
   * deleteCurrent.
   */
  public int currentPosition = 0;
  public boolean showDelete = false;
  public boolean showComplete = false;
  /**
   * Flipped by image taps; while it is false, updateNavArrows and toggleBars hide both arrows.
   */
  public boolean barsVisible = true;
  public boolean showLeftButton = false;
  public boolean showRightButton = false;

  /**
   * 以字符串 URL 列表启动图片浏览器
   *
   * @param context        上下文
   * @param imageUrls      图片 URL 列表
   * @param currentPosition 初始显示位置
   */
  public static void start(@NonNull Context context,
                           @NonNull List<String> imageUrls,
                           int currentPosition) {
    // Plain viewing: no delete button, no complete button, no pickup code.
    start(context, imageUrls, currentPosition, false, false, null);
  }

  /**
   * 以字符串 URL 列表启动图片浏览器（含删除选项）
   *
   * @param context        上下文
   * @param imageUrls      图片 URL 列表
   * @param currentPosition 初始显示位置
   * @param showDelete     是否显示删除按钮
   * @param showComplete   是否显示完成按钮
   * @param pickupCode     取件码（为空表示不显示）
   */
  public static void start(@NonNull Context context,
                           @NonNull List<String> imageUrls,
                           int currentPosition,
                           boolean showDelete,
                           boolean showComplete,
                           @Nullable String pickupCode) {
    // The list is copied into an ArrayList because the extra needs that type, so later changes to
    // the caller's list do not reach the viewer. A null pickupCode reads back as null, which hides
    // the bottom info row.
    Intent intent = new Intent(context, ImageViewerActivity.class);
    intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, new ArrayList<>(imageUrls));
    intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
    intent.putExtra(EXTRA_SHOW_DELETE, showDelete);
    intent.putExtra(EXTRA_SHOW_COMPLETE, showComplete);
    intent.putExtra(EXTRA_PICKUP_CODE, pickupCode);
    context.startActivity(intent);
  }

  /**
   * 以图片列表启动图片浏览器（含删除选项），可通过返回结果获取已删除图片信息
   *
   * @param activity        发起的 Activity
   * @param imageUrls       图片 URL 列表
   * @param currentPosition 初始显示位置
   * @param showDelete      是否显示删除按钮
   * @param requestCode     请求码，用于在 onActivityResult 中识别返回结果
   */
  public static void startForResult(@NonNull AppCompatActivity activity,
                                     @NonNull List<String> imageUrls,
                                     int currentPosition,
                                     boolean showDelete,
                                     int requestCode) {
    Intent intent = new Intent(activity, ImageViewerActivity.class);
    intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, new ArrayList<>(imageUrls));
    intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
    intent.putExtra(EXTRA_SHOW_DELETE, showDelete);
    // The complete button is always on here, so pressing back after a deletion also delivers the
    // result instead of the default back handling.
    intent.putExtra(EXTRA_SHOW_COMPLETE, true);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * 以图片列表启动图片浏览器（含自定义按钮）
   *
   * @param context            上下文
   * @param imageUrls          图片 URL 列表
   * @param currentPosition    初始显示位置
   * @param showLeftButton     是否显示左侧按钮
   * @param leftButtonText     左侧按钮文字
   * @param showRightButton    是否显示右侧按钮
   * @param rightButtonText    右侧按钮文字
   */
  public static void startWithButtons(@NonNull Context context,
                                       @NonNull List<String> imageUrls,
                                       int currentPosition,
                                       boolean showLeftButton,
                                       @Nullable String leftButtonText,
                                       boolean showRightButton,
                                       @Nullable String rightButtonText) {
    // Puts no delete or complete extras, so both read back as false.
    Intent intent = new Intent(context, ImageViewerActivity.class);
    intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, new ArrayList<>(imageUrls));
    intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
    intent.putExtra(EXTRA_SHOW_LEFT_BUTTON, showLeftButton);
    intent.putExtra(EXTRA_LEFT_BUTTON_TEXT, leftButtonText);
    intent.putExtra(EXTRA_SHOW_RIGHT_BUTTON, showRightButton);
    intent.putExtra(EXTRA_RIGHT_BUTTON_TEXT, rightButtonText);
    context.startActivity(intent);
  }

  @Override
  public void onBackPressed() {
    // Back returns RESULT_OK with data only when something was deleted and the complete button is
    // on. Otherwise the default handling finishes without setting a result. The back arrow also
    // routes here.
    if (showComplete && !deletedPositions.isEmpty()) {
      finishWithResult();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_photo_viewer);

    // Order matters: initViews needs the fields that readIntent fills, and bindListeners needs the
    // views and adapter that initViews creates.
    readIntent();
    initViews();
    bindListeners();
  }

  public final void readIntent() {
    Intent intent = getIntent();
    if (intent != null) {
      // 读取图片数据
      imageUrls = intent.getStringArrayListExtra(EXTRA_IMAGE_URLS);
      // images and imageUrls are the same list object, so a removal through images in
      // deleteCurrent also shows in the RESULT_REMAINING_URLS list.
      images = imageUrls;
      currentPosition = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);
      showDelete = intent.getBooleanExtra(EXTRA_SHOW_DELETE, false);
      showComplete = intent.getBooleanExtra(EXTRA_SHOW_COMPLETE, false);
      showLeftButton = intent.getBooleanExtra(EXTRA_SHOW_LEFT_BUTTON, false);
      showRightButton = intent.getBooleanExtra(EXTRA_SHOW_RIGHT_BUTTON, false);
      // The value read here is discarded; initViews and toggleBars read the pickup code from the
      // Intent again each time.
      intent.getStringExtra(EXTRA_PICKUP_CODE);

      // finish() does not return from onCreate, so initViews and bindListeners still run
      // afterwards with the null or empty list.
      if (imageUrls == null || imageUrls.isEmpty()) {
        // 无数据，直接关闭
        finish();
      }
    }
  }

  public final void initViews() {
    viewPager = findViewById(R.id.vp_images);
    tvIndicator = findViewById(R.id.tv_indicator);
    tvDelete = findViewById(R.id.tv_delete);
    tvComplete = findViewById(R.id.tv_complete);
    tvPickupCode = findViewById(R.id.tv_pickup_code);
    tvLeftButton = findViewById(R.id.tv_left_button);
    tvRightButton = findViewById(R.id.tv_right_button);
    ivBack = findViewById(R.id.iv_back);
    ivPrev = findViewById(R.id.iv_prev);
    ivNext = findViewById(R.id.iv_next);
    llTopBar = findViewById(R.id.ll_top_bar);
    llBottomInfo = findViewById(R.id.ll_bottom_info);
    llLeftButtonContainer = findViewById(R.id.ll_left_button_container);
    llRightButtonContainer = findViewById(R.id.ll_right_button_container);

    // 创建 Adapter：字符串 URL 列表转为图片数据
    adapter = new ImageViewerAdapter<>(SimpleImageData.toImageDataList(imageUrls));

    viewPager.setAdapter(adapter);
    // Jumps without animation. The page callback is registered only in bindListeners, so the
    // indicator and arrows are set by the two direct calls below. Both read currentPosition, so
    // they assume the extra lies in 0..size-1.
    viewPager.setCurrentItem(currentPosition, false);
    updateIndicator();
    updateNavArrows();

    // 删除按钮
    tvDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);

    //完成按钮
    tvComplete.setVisibility(showComplete ? View.VISIBLE : View.GONE);

    // 自定义按钮
    updateButtons();

    // 取件码
    String pickupCode = getIntent().getStringExtra(EXTRA_PICKUP_CODE);
    // An empty code and a missing code are treated alike: both hide the whole bottom info row.
    if (pickupCode != null && !pickupCode.isEmpty()) {
      tvPickupCode.setText("取件码：" + pickupCode);
      llBottomInfo.setVisibility(View.VISIBLE);
    } else {
      llBottomInfo.setVisibility(View.GONE);
    }
  }

  /**
   * 更新自定义按钮显示状态和文字
   */
  public final void updateButtons() {
    // A button is shown whenever its flag is set, even when its text is null or empty; in that
    // case the text view keeps whatever it already shows.
    Intent intent = getIntent();

    // 左侧按钮
    if (showLeftButton) {
      String leftButtonText = intent.getStringExtra(EXTRA_LEFT_BUTTON_TEXT);
      if (leftButtonText != null && !leftButtonText.isEmpty()) {
        tvLeftButton.setText(leftButtonText);
      }
      llLeftButtonContainer.setVisibility(View.VISIBLE);
    } else {
      llLeftButtonContainer.setVisibility(View.GONE);
    }

    // 右侧按钮
    if (showRightButton) {
      String rightButtonText = intent.getStringExtra(EXTRA_RIGHT_BUTTON_TEXT);
      if (rightButtonText != null && !rightButtonText.isEmpty()) {
        tvRightButton.setText(rightButtonText);
      }
      llRightButtonContainer.setVisibility(View.VISIBLE);
    } else {
      llRightButtonContainer.setVisibility(View.GONE);
    }
  }

  public final void bindListeners() {
    ivBack.setOnClickListener(v -> onBackPressed());
    tvDelete.setOnClickListener(v -> deleteCurrent());
    tvComplete.setOnClickListener(v -> finishWithResult());

    // 自定义按钮点击
    tvLeftButton.setOnClickListener(v -> onLeftButtonTap());
    tvRightButton.setOnClickListener(v -> onRightButtonTap());

    // 导航箭头
    ivPrev.setOnClickListener(v -> onPrevClick());
    ivNext.setOnClickListener(v -> onNextClick());
    // Taps on the two button containers page back and forward, the same as the arrows; taps on the
    // text views go to the custom button listener.
    llLeftButtonContainer.setOnClickListener(v -> onLeftContainerClick());
    llRightButtonContainer.setOnClickListener(v -> onRightContainerClick());

    // ViewPager2 页面变化
    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Keeps the shared position in step with both swipes and setCurrentItem calls, then
        // refreshes the UI from it. The static listener is read at each change, and total is the
        // current list size, which shrinks after deletions.
        currentPosition = position;
        updateIndicator();
        updateNavArrows();
        if (pageChangeListener != null) {
          pageChangeListener.onPageChanged(currentPosition,
              images != null ? images.size() : 0);
        }
      }
    });

    // 图片单击：切换显示/隐藏工具栏
    adapter.setOnImageClickListener(this::toggleBars);
  }

  /**
   * 上一页
   */
  private void onPrevClick() {
    // The bounds check uses the current list size, so a tap on the first page is ignored.
    // setCurrentItem animates the change, and onPageSelected then updates currentPosition.
    if (currentPosition > 0) {
      viewPager.setCurrentItem(currentPosition - 1, true);
    }
  }

  /**
   * 下一页
   */
  private void onNextClick() {
    if (currentPosition < images.size() - 1) {
      viewPager.setCurrentItem(currentPosition + 1, true);
    }
  }

  /**
   * 左侧按钮容器点击：上一页
   */
  private void onLeftContainerClick() {
    if (currentPosition > 0) {
      viewPager.setCurrentItem(currentPosition - 1, true);
    }
  }

  /**
   * 右侧按钮容器点击：下一页
   */
  private void onRightContainerClick() {
    if (currentPosition < images.size() - 1) {
      viewPager.setCurrentItem(currentPosition + 1, true);
    }
  }

  /**
   * 左键按钮点击回调
   */
  private void onLeftButtonTap() {
    // The listener is read at tap time and receives the index into the current list, which
    // reflects earlier deletions, not the original one.
    if (customButtonClickListener != null) {
      customButtonClickListener.onLeftButtonClick(currentPosition);
    }
  }

  /**
   * 右键按钮点击回调
   */
  private void onRightButtonTap() {
    if (customButtonClickListener != null) {
      customButtonClickListener.onRightButtonClick(currentPosition);
    }
  }

  /**
   * 切换顶部和底部工具栏显示/隐藏
   */
  public final void toggleBars() {
    // Edge arrows become GONE here, while updateNavArrows uses INVISIBLE for them, so they switch
    // to INVISIBLE at the next page change or deletion. The bottom row comes back only if a
    // non-empty pickup code was passed.
    barsVisible = !barsVisible;
    llTopBar.setVisibility(barsVisible ? View.VISIBLE : View.GONE);
    String pickupCode = getIntent().getStringExtra(EXTRA_PICKUP_CODE);
    llBottomInfo.setVisibility(barsVisible && pickupCode != null && !pickupCode.isEmpty()
        ? View.VISIBLE : View.GONE);
    // 箭头显示：隐藏工具栏时也控制箭头
    ivPrev.setVisibility(barsVisible && currentPosition > 0 ? View.VISIBLE : View.GONE);
    ivNext.setVisibility(barsVisible && currentPosition < images.size() - 1 ? View.VISIBLE : View.GONE);
  }

  /**
   * 更新页码标题
   */
  public final void updateIndicator() {
    if (images == null || images.isEmpty()) {
      return;
    }
    // Shows the 1-based number: currentPosition 0 gives 第1张.
    tvIndicator.setText("第" + (currentPosition + 1) + "张");
  }

  /**
   * 根据当前位置更新左右箭头的显隐
   */
  public final void updateNavArrows() {
    // With the bars shown, an edge arrow is INVISIBLE rather than GONE, so it keeps its layout
    // space; with the bars hidden, both arrows are GONE.
    ivPrev.setVisibility(!barsVisible ? View.GONE
        : currentPosition > 0 ? View.VISIBLE : View.INVISIBLE);
    ivNext.setVisibility(!barsVisible ? View.GONE
        : currentPosition < images.size() - 1 ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * 删除当前图片
   */
  public final void deleteCurrent() {
    // Recorded indices refer to the list as it stood at each deletion, not to the original order:
    // deleting index 1 twice from a, b, c, d removes b and then c, and records 1, 1.
    if (images == null || images.isEmpty()) {
      return;
    }

    // 记录已删除的位置
    deletedPositions.add(currentPosition);

    // The adapter's list and images must lose the same index so that page numbers keep matching.
    adapter.removeItem(currentPosition);
    // Adapter 持有的是副本，这里同步移除本页持有的列表
    if (currentPosition >= 0 && currentPosition < images.size()) {
      images.remove(currentPosition);
    }
    // 所有图片已删完，关闭页面
    if (images.isEmpty()) {
      // Deleting the last image ends the viewer with RESULT_OK even when the complete button is
      // hidden.
      finishWithResult();
      return;
    }
    // 位移指示器
    if (currentPosition >= images.size()) {
      // Only a deletion at the end moves the position: with 3 images, deleting index 2 leaves 2,
      // so currentPosition becomes 1. A deletion in the middle keeps the index, which now shows
      // the next image, and the two updates below run in either case.
      currentPosition = images.size() - 1;
      viewPager.setCurrentItem(currentPosition, false);
    }
    updateIndicator();
    updateNavArrows();
  }

  /**
   * 设置页面变化回调
   *
   * @param listener 回调
   */
  public static void setPageChangeListener(@Nullable OnPageChangeListener listener) {
    // The field is static, so it applies to whichever viewer is running; pass null to stop the
    // callbacks.
    pageChangeListener = listener;
  }

  /**
   * 设置自定义按钮点击监听器
   *
   * @param listener 监听器
   */
  public static void setCustomButtonClickListener(@Nullable OnCustomButtonClickListener listener) {
    customButtonClickListener = listener;
  }

  /**
   * 页面变化回调接口
   */
  public interface OnPageChangeListener {
    /**
     * @param position 当前页位置索引（从0开始）
     * @param total    总数量
     */
    void onPageChanged(int position, int total);
  }

  /**
   * 自定义按钮点击回调接口
   */
  public interface OnCustomButtonClickListener {

    void onLeftButtonClick(int position);

    void onRightButtonClick(int position);
  }

  public final void finishWithResult() {
    // Both lists are copied into new ArrayLists for the extras, and currentPosition indexes the
    // remaining list. RESULT_REMAINING_URLS is left out when imageUrls is null, so the receiver
    // should expect it to be missing.
    Intent result = new Intent();
    result.putIntegerArrayListExtra(RESULT_DELETED_POSITIONS,
        new ArrayList<>(deletedPositions));
    result.putExtra(RESULT_CURRENT_POSITION, currentPosition);

    // 返回剩余的 URL 列表
    if (imageUrls != null) {
      result.putStringArrayListExtra(RESULT_REMAINING_URLS,
          new ArrayList<>(imageUrls));
    }

    setResult(RESULT_OK, result);
    finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // These fields are static: they are kept across a rotation, and cleared only while they are
    // still the ones set for this launch.
    if (!isChangingConfigurations()) {
      if (pageChangeListener == launchPageChangeListener) pageChangeListener = null;
      if (customButtonClickListener == launchCustomButtonClickListener) customButtonClickListener = null;
    }
  }
}
