/*
 * Collects a feedback category, a text body and up to eight images, then passes them to the view
 * model and closes the page once it reports success. The image grid always holds one placeholder
 * item. Tapping it opens a source dialog, and each choice first requests a permission using a
 * callback built with this activity. A captured photo comes back through takePhotoLauncher and an
 * album pick through onActivityResult. Both results move to a background thread, where the path is
 * saved through OssImageHelper and the returned URL is posted to the main thread as a new grid
 * item. feedbackType is written by tab selection and read at submission.
 */
package com.renrobex.mine.view.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.upload.OssImageHelper;
import com.renrobex.base.utils.GlideUtils;
import com.renrobex.callhelper.FeedbackIntPermissionCallback;
import com.renrobex.callhelper.FeedbackPermissionCallback;
import com.renrobex.mine.R;
import com.renrobex.mine.bean.FeedbackImageEntity;
import com.renrobex.mine.databinding.ActivityFeedbackBinding;
import com.renrobex.mine.viewmodel.feedback.FeedbackViewModel;
import com.pelvaren.camera.embed.PhotoSelectDialog;
import com.pelvaren.custom.common.utils.UriUtils;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.GridItemDecoration;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.utils.TakePhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/feedback/main")
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedbackViewModel> {
    /** 最多传图数量 */
    public static final int MAX_IMAGE_COUNT = 8;

    /**
     * Holds the placeholder plus the uploaded images. The placeholder is added in initData, and
     * the delete path ignores it, so it is never removed and the image count is always the list
     * size minus one. It is created in initView, so initData must run after initView.
     */
    public SimpleMultiTypeAdapter<FeedbackImageEntity> imageAdapter;
    /** 反馈类型 */
    public int feedbackType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * Receives the capture screen's result in onPhotoPicked. It is registered in initView because
     * AndroidX requires registerForActivityResult to be called before the activity reaches
     * STARTED.
     */
    public ActivityResultLauncher<Intent> takePhotoLauncher;

    @Override
    public void initData() {
        super.initData();

        // Selects the first tab so that the highlight and feedbackType agree from the start.
        selectFeedbackTab(binding.tvType1);

        // 默认有一个加号
        List<FeedbackImageEntity> items = new ArrayList<>();
        items.add(new FeedbackImageEntity(true));
        imageAdapter.replaceData(items);
    }

    @Override
    public void initListener() {
        super.initListener();

        // throttleFirst passes the first click and drops any further clicks within 800 ms. This
        // stops a double tap from finishing the page or submitting twice.
        RxView.clicks(binding.includeToolbar.ivBack)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onFinishClick);
        RxView.clicks(binding.tvType1)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onFirstTabClick);
        RxView.clicks(binding.tvType2)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onSecondTabClick);
        RxView.clicks(binding.tvType3)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onThirdTabClick);
        // This stream is not throttled, so every edit immediately re-evaluates whether submit is
        // enabled.
        RxTextView.textChanges(binding.etContent)
                .as(bindLifecycle())
                .subscribe(this::onContentChanged);
        RxView.clicks(binding.tvSubmit)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onSubmitClick);
    }

    @Override
    public void initView() {
        super.initView();

        binding.includeToolbar.tvTitle.setText("意见反馈");

        takePhotoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onPhotoPicked);

        // 配图
        imageAdapter = new SimpleMultiTypeAdapter<>();
        SimpleItemViewBinder<FeedbackImageEntity> imageViewBinder = new SimpleItemViewBinder<>(
                R.layout.item_feedback_image_list, (helper, data, position) -> {
            // Runs for each bound item. The placeholder shows only the plus icon, and a real item
            // shows its photo and the delete button.
            if (data.isPlaceholder()) {
                // 图片加号
                helper.setVisibility(R.id.iv_placeholder, View.VISIBLE)
                        .setVisibility(R.id.iv_photo, View.GONE)
                        .setVisibility(R.id.tv_delete, View.GONE);
            } else {
                // 图片
                helper.setVisibility(R.id.iv_placeholder, View.GONE)
                        .setVisibility(R.id.iv_photo, View.VISIBLE)
                        .setVisibility(R.id.tv_delete, View.VISIBLE);
                GlideUtils.loadImageForActivity(this, helper.getView(R.id.iv_photo), data.getImageUrl(), 0);
            }
            // 条目与删除按钮点击
            helper.addOnClickListener(R.id.cl_item);
            helper.addOnClickListener(R.id.tv_delete);
            // The listener is installed on every bind and captures this item's data, while pos
            // comes from the click itself. That pos is the index removeItemAt needs.
            helper.setOnItemChildClickListener((adapter, view, pos) -> {
                if (R.id.cl_item == view.getId()) {
                    // The count includes the placeholder, so the picker opens while there are at
                    // most seven images. For example, seven images plus the placeholder gives 8,
                    // and 8 <= 8 passes. Eight images give 9, which blocks a ninth.
                    if (data.isPlaceholder() && imageAdapter.getItemCount() <= MAX_IMAGE_COUNT) {
                        showPhotoSelectDialog();
                    }
                } else if (R.id.tv_delete == view.getId()) {
                    if (!data.isPlaceholder()) {
                        // Removes the item first, then refreshes the counter so it reflects the
                        // new size.
                        imageAdapter.removeItemAt(pos);
                        updateImageCount();
                    }
                }
            });
        });
        imageAdapter.register(FeedbackImageEntity.class, imageViewBinder);
        // Spaces the grid cells by the m_dp_6 dimension, converted to whole pixels.
        GridItemDecoration decoration = new GridItemDecoration((int) getResources().getDimension(R.dimen.m_dp_6));
        binding.rvImage.addItemDecoration(decoration);
        binding.rvImage.setAdapter(imageAdapter);
    }

    /**
     * 提交反馈信息
     */
    public final void submitFeedback() {
        List<String> imageList = new ArrayList<>();
        // Skips the placeholder and any entry without a URL, so only uploaded image URLs are sent.
        for (FeedbackImageEntity entity : imageAdapter.getDataList()) {
            if (!entity.isPlaceholder() && !TextUtils.isEmpty(entity.getImageUrl())) {
                imageList.add(entity.getImageUrl());
            }
        }
        // Sends the trimmed text. On failure the callback does nothing, so the page and its images
        // stay as they are.
        getViewModel().submitFeedback(feedbackType,
                AppHelper.getTrimmedText(binding.etContent),
                imageList,
                (success, msg) -> {
                    if (success) {
                        closePage();
                    }
                });
    }

    /**
     * 上传图片，成功后添加到列表
     */
    public void addUploadedImage(@Nullable String path, int count, boolean fromAlbum) {
        // A capture result without a path arrives here as null and is dropped without adding
        // anything.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // This runs on the background thread that called this method, which keeps the save off the
        // main thread. An empty result adds nothing. The count parameter is not read here.
        String imageUrl = OssImageHelper.saveFeedbackImage(this, path, fromAlbum);
        if (!TextUtils.isEmpty(imageUrl)) {
            FeedbackImageEntity itemEntity = new FeedbackImageEntity();
            itemEntity.setImageUrl(imageUrl);
            // The list and the counter are views, so both updates are posted back to the main
            // thread.
            runOnUiThread(() -> {
                imageAdapter.addData(itemEntity);
                updateImageCount();
            });
        }
    }

    /**
     * 选择反馈类型
     */
    public final void selectFeedbackTab(TextView tab) {
        // Exactly one tab ends up selected when one of the three tabs is passed. Any other view
        // would deselect all three and leave feedbackType unchanged.
        binding.tvType1.setSelected(binding.tvType1 == tab);
        binding.tvType2.setSelected(binding.tvType2 == tab);
        binding.tvType3.setSelected(binding.tvType3 == tab);

        if (binding.tvType1.isSelected()) {
            feedbackType = 1;
        } else if (binding.tvType2.isSelected()) {
            feedbackType = 2;
        } else if (binding.tvType3.isSelected()) {
            feedbackType = 3;
        }
    }

    /**
     * 传图数量
     */
    @SuppressLint("DefaultLocale")
    public final void updateImageCount() {
        // 减掉加号
        binding.tvImageCount.setText(String.format("%d / %d", imageAdapter.getDataList().size() - 1, MAX_IMAGE_COUNT));
    }

    /**
     * 显示选择拍照/相册来源弹框
     */
    public final void showPhotoSelectDialog() {
        // A choice in the dialog arrives at onPhotoSourceSelected as a position: 0 for camera, 1
        // for album.
        PhotoSelectDialog dialog = PhotoSelectDialog.newInstance();
        dialog.setOnSelectListener(this::onPhotoSourceSelected);
        dialog.show(getSupportFragmentManager());
    }

    /**
     * 打开相册选图
     */
    private void takePhoto() {
        // Request code 2 is the value onActivityResult checks to recognise the album result.
        TakePhotoUtils.openImageAlbum(this, 2);
    }

    private void launchTakePhoto(int action) {
        Intent intent = MainService.createCapturePreviewIntent(this);
        // Asks the capture screen for a single photo and forwards the action value unchanged.
        intent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        intent.putExtra("INTENT_KEY_TAKE_PHOTO_INT", action);
        takePhotoLauncher.launch(intent);
    }

    private void onPhotoPicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // Only the first returned path is used. A missing or empty array leaves path null,
                // and addUploadedImage then drops it.
                String[] paths = data.getStringArrayExtra("INTENT_KEY_PHOTO_ARRAY");
                String path = null;
                if (paths != null && paths.length >= 1) {
                    path = paths[0];
                }
                String finalPath = path;
                // Copies path into an effectively final local so the lambda can capture it.
                AppExecutors.getInstance().runOnBackground(() -> onPhotoUrlReady(finalPath));
            }
        }
    }

    private void onPhotoSourceSelected(View view, int pos) {
        // Position 0 requests the camera permission and position 1 requests READ_MEDIA_IMAGES. Any
        // other position does nothing.
        if (0 == pos) {
            // 拍照
            requestCameraPermission(0);
        } else if (1 == pos) {
            // 相册
            AppHelper.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_IMAGES"},
                    new FeedbackPermissionCallback(this));
        }
    }

    /**
     * The action is carried in the callback so it can reach launchTakePhoto after the permission
     * is granted.
     */
    public void requestCameraPermission(int action) {
        AppHelper.requestPermissions(this, new String[]{"android.permission.CAMERA"},
                new FeedbackIntPermissionCallback(this, action));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 去选择图片
        if (Activity.RESULT_OK == resultCode && 2 == requestCode && data != null) {
            String path = data.getDataString();
            if (!TextUtils.isEmpty(path)) {
                // Turns the returned URI into a local file. A null result means nothing is
                // uploaded.
                File compressedFile = UriUtils.uriToFile(this, Uri.parse(path));
                if (compressedFile != null) {
                    AppExecutors.getInstance().runOnBackground(() -> onPhotoFileReady(compressedFile));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the helper's feedback cache when the page is destroyed.
        OssImageHelper.clearFeedbackCache(this);
    }

    /**
     * These static wrappers let code that holds only the activity reach the private takePhoto and
     * launchTakePhoto.
     */
    public static void takePhoto(FeedbackActivity activity) {
        activity.takePhoto();
    }

    public static void launchTakePhoto(FeedbackActivity activity, int action) {
        activity.launchTakePhoto(action);
    }

    // ------------------------------------事件------------------------------------------------------

    private void onFinishClick(Object obj) throws Exception {
        finish();
    }

    private void onFirstTabClick(Object obj) throws Exception {
        selectFeedbackTab(binding.tvType1);
    }

    private void onSecondTabClick(Object obj) throws Exception {
        selectFeedbackTab(binding.tvType2);
    }

    private void onThirdTabClick(Object obj) throws Exception {
        selectFeedbackTab(binding.tvType3);
    }

    /**
     * The button is enabled by raw length, so whitespace-only input enables it even though
     * submitFeedback sends the trimmed text.
     */
    private void onContentChanged(CharSequence charSequence) throws Exception {
        // 输入文字变化
        binding.tvSubmit.setEnabled(charSequence.length() > 0);
    }

    private void onSubmitClick(Object obj) throws Exception {
        // 提交意见
        submitFeedback();
    }

    // ---------------------------------------------回调-----------------------------------------------

    private void onPhotoUrlReady(String path) {
        // Marks the image as not from the album. It runs on the background thread started in
        // onPhotoPicked.
        addUploadedImage(path, 0, false);
    }

    private void onPhotoFileReady(File compressedFile) {
        // Marks the image as from the album, using the file produced by UriUtils.
        addUploadedImage(compressedFile.getPath(), 0, true);
    }

    public void closePage() {
        finish();
    }
}
