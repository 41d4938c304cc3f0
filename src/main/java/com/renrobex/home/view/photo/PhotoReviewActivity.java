/*
 * Shows one photo record: its index picture on top and the record's other pictures in a grid,
 * ending with a "continue shooting" placeholder while the total stays under nine. Tapping the
 * placeholder asks for camera permission and opens the capture page. Returned photo paths then go
 * off the main thread through an upload-config request and an OSS upload, and finally back on the
 * UI thread into the grid, followed by a record reload. The reloaded record, seen through the view
 * model's photo list, is what the screen returns when it closes. Preview and batch download both
 * read one list: the index picture first, then the grid items without the placeholder.
 */
package com.renrobex.home.view.photo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.manager.SequentialImageDownloadManager;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.entity.config.OssAuthEntity;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.request.entity.photo.PhotoRecordEntity;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.upload.OssImageHelper;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.GlideUtils;
import com.renrobex.base.utils.ImageViewerUtils;
import com.renrobex.base.utils.LogUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.callhelper.PhotoReviewPermissionCallback;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityPhotoRecordPreviewBinding;
import com.renrobex.home.viewmodel.photo.PhotoPreviewViewModel;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.common.bean.ImageData;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.custom.common.utils.FileUtils;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.GridItemDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.CollectionUtils;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.widget.imageviewer.PagerViewHelper;
import com.pelvaren.custom.widget.imageviewer.model.PagerImageData;
import com.pelvaren.custom.widget.imageviewer.model.PagerItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 查看拍照记录的图片，可继续拍照上传
 */
@Route(path = "/home/photo/preview")
public class PhotoReviewActivity extends BaseActivity<ActivityPhotoRecordPreviewBinding, PhotoPreviewViewModel> {
    /**
     * Upper bound on pictures in the record, index picture included; it decides whether a
     * placeholder is added and whether it stays visible.
     */
    public static final int MAX_PHOTO_COUNT = 9;
    public SimpleMultiTypeAdapter<PhotoRecordEntity.PictureListItem> adapter;
    public List<PhotoRecordEntity.PictureListItem> pictureList;
    /**
     * Stays PHOTO_PICKUP unless an index picture supplies its own source in initData; it is also
     * passed to the OSS upload.
     */
    public Enums.ImageSource imageSource = Enums.ImageSource.PHOTO_PICKUP;

    /**
     * The item flagged as index image; if the incoming list flagged several, the last one wins,
     * and the others never reach the grid.
     */
    public PhotoRecordEntity.PictureListItem indexPicture;
    public PhotoRecordEntity.PhotoDto photoRecordDto;
    /**
     * Stays null until the photo list observer delivers a non-empty list, and only then does
     * finishWithResult set a result.
     */
    public PhotoRecordEntity.PhotoDto resultPhotoDto;

    public ImageDownloadManager imageDownloadManager;
    public SequentialImageDownloadManager sequentialDownloadManager;
    public ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * Corner radius in pixels for every rounded image load, read from a dimension resource in
     * initView.
     */
    public int imageRadius;

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Relies on initView having already created adapter and imageRadius, since both are used
        // below.
        super.initData();
        // Without the extra, photoRecordDto is null, the grid holds only the placeholder, and
        // uploads stop early because indexPicture stays null.
        photoRecordDto = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_PHOTO_RECORD_DATA", PhotoRecordEntity.PhotoDto.class, null);
        pictureList = new ArrayList<>();
        if (photoRecordDto != null && photoRecordDto.getImageList() != null) {
            for (PhotoRecordEntity.PictureListItem item : photoRecordDto.getImageList()) {
                if (item.isIndexImage()) {
                    indexPicture = item;
                } else {
                    pictureList.add(item);
                }
            }
        }
        if (indexPicture != null) {
            imageSource = Enums.ImageSource.sourceOf(indexPicture.getSource());
            String imageName = imageSource.getName();
            if (!TextUtils.isEmpty(imageName)) {
                // The suffix is added only to a non-empty source name, so an unnamed source leaves
                // both labels empty.
                imageName = imageName + "图";
            }
            binding.tvImageSource.setText(imageName);
            binding.tvImageSource2.setText(imageName);
            GlideUtils.loadRoundedImageForActivity(this, binding.ivImage, indexPicture.getUrl(), 0, imageRadius);
        }
        // Example: an index picture plus 5 others gives 6, under 9, so a placeholder is appended;
        // an index plus 8 others gives 9 and no placeholder.
        int imageCount = pictureList.size() + (indexPicture != null ? 1 : 0);
        if (imageCount < MAX_PHOTO_COUNT) {
            pictureList.add(new PhotoRecordEntity.PictureListItem(true));
        }
        adapter.replaceData(pictureList);
        // imageCount adds the index picture to pictureList and leaves out the placeholder.
        binding.tvTotal.setText(imageCount + "");
        getViewModel().getPhotoList().observe(this, this::onPhotoDataLoaded);
    }

    private void onPhotoDataLoaded(List<PhotoRecordEntity.PhotoDto> list) {
        if (list != null && !list.isEmpty()) {
            // Only the first record of the reloaded list is kept as the result.
            resultPhotoDto = list.get(0);
        } else {
            resultPhotoDto = null;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Back taps are throttled to one per 800 ms and return the same result as the system back
        // press.
        RxView.clicks(binding.titleBar.backView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onSubmitClick);
        RxUtils.subscribeClicks(this, binding.titleBar.rightText, this::onBatchDownloadClick);
        RxUtils.subscribeClicks(this, binding.ivImage, this::onPreviewClick);
    }

    @Override
    public void handleBackPressed(OnBackPressedCallback callback) {
        finishWithResult();
    }

    /**
     * Without a reload, no result is set, so the caller gets the platform default of
     * RESULT_CANCELED.
     */
    public final void finishWithResult() {
        if (resultPhotoDto != null) {
            prepareResult();
            // The date and day count are copied from the incoming record before the launching
            // intent is reused as the result, under the same key it arrived with.
            resultPhotoDto.setDate(photoRecordDto.getDate());
            getIntent().putExtra("INTENT_KEY_PHOTO_RECORD_DATA", resultPhotoDto);
            setResult(RESULT_OK, getIntent());
        }
        finish();
    }

    private void onSubmitClick(Object object) throws Exception {
        finishWithResult();
    }

    private void onPreviewClick(Object object) throws Exception {
        previewImageAt(0);
    }

    private void onBatchDownloadClick(Object object) throws Exception {
        List<PhotoRecordEntity.PhotoDto> downloadData = buildPreviewPhotos();
        if (downloadData.isEmpty()) {
            return;
        }
        List<PhotoRecordEntity.PictureListItem> imageList = downloadData.get(0).getImageList();
        if (imageList == null || imageList.isEmpty()) {
            return;
        }
        List<ImageData> list = new ArrayList<>();
        for (PhotoRecordEntity.PictureListItem item : imageList) {
            ImageData imageData = new ImageData(item.getPath(), item.getUrl());
            list.add(imageData);
        }
        // Progress is shown as one loading state: it starts on onStart and ends on onFinished;
        // per-item outcomes are ignored.
        sequentialDownloadManager.startBatch(list, new SequentialImageDownloadManager.SequentialDownloadCallback() {
            @Override
            public void onStart(int total) {
                getViewModel().showLoading();
            }

            @Override
            public void onItemDone(int index, int total, ImageData data, boolean downloadSuccess) {

            }

            @Override
            public void onFinished(int successCount, int failCount, int total) {
                getViewModel().dismissLoading();
            }
        });
    }

    /**
     * 点击列表项
     */
    private void onChildClick(int position, ViewGroup parent, View view, int childPosition) {
        int viewId = view.getId();
        if (R.id.ll_continue == viewId) {
            // The placeholder's button leads to the camera; a tap on a grid image opens the pager
            // instead.
            requestCameraPermission();
        } else if (R.id.iv_image == viewId) {
            // The pager list puts the index picture at 0, so grid position 2 opens pager position
            // 3.
            previewImageAt(position + 1);
        }
    }

    public void requestCameraPermission() {
        AppHelper.requestPermissions(this, new String[]{"android.permission.CAMERA"}, new PhotoReviewPermissionCallback(this));
    }

    /**
     * Static entry point that runs the private openCameraPage on the given activity.
     */
    public static void launchCamera(PhotoReviewActivity activity) {
        activity.openCameraPage();
    }

    private void openCameraPage() {
        LogUtils.logMessage("跳转相机", Enums.LogType.UPLOAD);
        Intent intent = MainService.createCapturePreviewIntent(this);
        // Asks the capture page for a single photo.
        intent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        cameraLauncher.launch(intent);
    }

    private void onCameraResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                LogUtils.logMessage("拍照返回", Enums.LogType.UPLOAD);
                String[] photos = data.getStringArrayExtra("INTENT_KEY_PHOTO_ARRAY");
                if (photos != null && photos.length != 0) {
                    // The config request and upload start on a background thread; results reach
                    // the UI through runOnUiThread in onOssUploadFinished.
                    AppExecutors.getInstance().runOnBackground(() -> onPhotosSelected(photos));
                }
            }
        }
    }

    private void onPhotosSelected(String[] photos) {
        // Arrays.asList gives a fixed-size list backed by the photos array.
        List<String> photoArr = Arrays.asList(photos);
        requestUploadConfig(photoArr);
    }

    /**
     * 1、申请oss上传信息
     * 2、上传图片到对象储存
     * 3、更新业务
     */
    @SuppressLint("SetTextI18n")
    public final void requestUploadConfig(@Nullable List<String> photoArr) {
        // Uploading needs the index picture's source, waybill number, phone number and name, so
        // nothing happens without it.
        if (indexPicture == null) {
            return;
        }
        LogUtils.logMessage("获取配置上传", Enums.LogType.UPLOAD);
        getViewModel().requestUploadConfig(indexPicture.getSource(), indexPicture.getWaybillNo(),
                indexPicture.getPhoneNo(), indexPicture.getName(), (isSuccess, res) -> onUploadConfigLoaded(photoArr, isSuccess, res));
    }

    private void onUploadConfigLoaded(List<String> photoArr, boolean isSuccess, HttpResult<UploadConfigEntity> res) {
        if (isSuccess) {
            if (res.getData() == null) {
                return;
            }
            OssAuthEntity config = res.getData().getConfig();
            if (config == null) {
                return;
            }
            // This path under "uploading", named after the config, becomes the new item's local
            // path, which bindPictureItem prefers while the file exists.
            String ipDir = AndroidFileUtils.getFilePath(this,
                    "uploading", config.getName(), false);
            // The target is the waybill number if set, else the phone number, else an empty
            // string.
            String targetCode = "";
            if (!TextUtils.isEmpty(indexPicture.getWaybillNo())) {
                targetCode = indexPicture.getWaybillNo();
            } else if (!TextUtils.isEmpty(indexPicture.getPhoneNo())) {
                targetCode = indexPicture.getPhoneNo();
            }
            OssImageHelper.uploadListWithValue(this, imageSource, photoArr, targetCode, config, (targetValue) -> onOssUploadFinished(ipDir, config, targetValue));
        } else {
            // When the service reports no pictures left, a dialog offers to buy a package; its
            // confirm button opens the storage selection page.
            if (res.isNoPicture()) {
                DialogUtils.showContentDialog(this, "拍照次数已用完，请充值套餐后再继续使用。", "取消", "购买套餐", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, this::openStorageSelection, null);
            } else {
                ToasterHelper.showInfoToast(res.getMsg());
            }
        }
    }

    private void openStorageSelection() {
        // Opens the storage page for a result with request code 120.
        XbdRouter.build("/home/photo/storage").navigationForResult(this, 120);
    }

    private void onOssUploadFinished(String ipDir, OssAuthEntity config, String targetValue) {
        runOnUiThread(() -> appendUploadedPicture(ipDir, config));
    }

    private void appendUploadedPicture(String localPath, OssAuthEntity config) {
        // The last item is read before the change so the placeholder check below sees the grid as
        // it was.
        PhotoRecordEntity.PictureListItem lastItem = adapter.getItem(adapter.getItemCount() - 1);
        PhotoRecordEntity.PictureListItem item = new PhotoRecordEntity.PictureListItem(true, localPath, config.getUrl());
        // Example: with 7 photos and the placeholder, the adapter has 8 items and the record has 9
        // pictures with the index, so the placeholder is replaced; below 8 items the new item goes
        // just before the placeholder.
        if (adapter.getItemCount() >= MAX_PHOTO_COUNT - 1 && lastItem.isContinue()) {
            adapter.setItemAt(adapter.getItemCount() - 1, item);
        } else {
            adapter.addData(adapter.getItemCount() - 1, item);
        }
        binding.tvTotal.setText(pictureList.size() + 1 + "");
        // Reloading by the index picture's name is what feeds onPhotoDataLoaded and so sets the
        // result returned on exit.
        getViewModel().loadPhotoRecords(indexPicture.getName());
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.titleView.setText("查看图片");
        binding.titleBar.rightText.setText("批量下载");
        binding.titleBar.rightText.setVisibility(View.VISIBLE);
        setupRecyclerView(binding.recyclerView);
        imageDownloadManager = new ImageDownloadManager(this, "xnhzs");
        sequentialDownloadManager = new SequentialImageDownloadManager(this, "xnhzs");
        imageRadius = (int) getResources().getDimension(R.dimen.m_dp_4);
        // Registered in initView because an activity result launcher must be registered before the
        // activity reaches the STARTED state.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);
    }

    public void setupRecyclerView(@NonNull RecyclerView recyclerView) {
        SimpleItemViewBinder<PhotoRecordEntity.PictureListItem> itemViewBinder = new SimpleItemViewBinder<>(R.layout.item_photo_record_preview_list, this::bindPictureItem);
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(PhotoRecordEntity.PictureListItem.class, itemViewBinder);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridItemDecoration((int) getResources().getDimension(R.dimen.m_dp_8)));
        // With the item animator removed, changes such as swapping the placeholder for a photo
        // show at once.
        recyclerView.setItemAnimator(null);
    }

    private void bindPictureItem(ViewHolderHelper holder, PhotoRecordEntity.PictureListItem item, int position) {
        int continueId = R.id.ll_continue;
        // The placeholder hides once the adapter holds nine items; real items hide the button and
        // load an image.
        holder.setVisibility(continueId, item.isContinue() && adapter.getItemCount() < MAX_PHOTO_COUNT ? View.VISIBLE : View.GONE);
        if (!item.isContinue()) {
            // A local file that still exists is shown before the remote URL, so fresh uploads show
            // from the device.
            if (!TextUtils.isEmpty(item.getLocalPath()) && FileUtils.isFileExists(this, item.getLocalPath())) {
                GlideUtils.loadRoundedImageForActivity(this, holder.getImageView(R.id.iv_image), item.getLocalPath(), 0, imageRadius);
            } else {
                GlideUtils.loadRoundedImageForActivity(this, holder.getImageView(R.id.iv_image), item.getUrl(), 0, imageRadius);
            }
        }
        holder.addOnClickListener(continueId);
        holder.addOnClickListener(R.id.iv_image);
        // The click handler keeps the position from bind time and passes it to onChildClick.
        holder.setOnItemChildClickListener((parent, view, itemVt) -> onChildClick(position, parent, view, itemVt));
    }

    public final void previewImageAt(int position) {
        List<PhotoRecordEntity.PhotoDto> photoList = buildPreviewPhotos();
        if (photoList.isEmpty()) {
            return;
        }
        showImagePager(position, photoList);
    }

    public final List<PhotoRecordEntity.PhotoDto> buildPreviewPhotos() {
        List<PhotoRecordEntity.PictureListItem> imageList = new ArrayList<>();
        if (indexPicture != null) {
            imageList.add(indexPicture);
        }
        // Example: an index picture and an adapter of three photos plus the placeholder give four
        // pager entries once the placeholder is removed below.
        imageList.addAll(adapter.getDataList());
        // 去掉“继续拍照”占位项
        CollectionUtils.removeIf(imageList, new CollectionUtils.IteratorListener<PhotoRecordEntity.PictureListItem>() {
            @Override
            public boolean test(PhotoRecordEntity.PictureListItem item) {
                return item.isContinue();
            }
        });
        // An empty result means there is nothing to show, and both preview and batch download stop
        // on it.
        return ImageViewerUtils.toPhotoDtos(this, imageList);
    }

    public final void showImagePager(int position, @NonNull List<PhotoRecordEntity.PhotoDto> photoList) {
        // The pager opens at the requested position over the list built once for this call.
        new PagerViewHelper<PhotoRecordEntity.PhotoDto>().showPager(this, false, true, new PagerViewHelper.OnPagerEventListener<PhotoRecordEntity.PhotoDto>() {
            @Override
            public int getInitialPosition() {
                return position;
            }

            @Override
            public List<PhotoRecordEntity.PhotoDto> getItems() {
                return photoList;
            }

            @Override
            public void onImageClick(PagerItem attachItem, @NonNull PagerImageData pagerImageData) {
                // Tapping a page hands that image's local path and OSS URL to
                // imageDownloadManager, with both callbacks null.
                imageDownloadManager.loadImage(new ImageData(pagerImageData.getImagePath(), pagerImageData.getImageOssUrl()), null, null);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_record_preview;
    }

    /**
     * The reloaded record comes from a query for this one record, so it carries no count for its
     * day; the count of the incoming record is kept, as the record list shows it in the day header.
     */
    public void prepareResult() {
        resultPhotoDto.setDayRecordNum(photoRecordDto.getDayRecordNum());
    }
}
