/*
 * Collects recipient phone numbers for a group-notification batch and shows the stored records in
 * a swipeable list. Numbers come from camera scans, typed or pasted input, speech, imported lists
 * and customer suggestions, and each one is handed to the view model. The view model publishes
 * send-number settings, countdown ticks, new records and accepted phone text through subjects,
 * which observeViewModel renders on the main thread. A new record may open the camera or upload
 * the scanned bitmap before the countdown restarts. The list comes from a database query merged
 * with draft items passed in by intent. Back, Complete and Send all go through uploadRecords,
 * which posts the list and then closes the screen or routes to a notify page.
 */
package com.renrobex.home.view.virtualcall;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.RxJavaHelper;
import com.renrobex.base.RxNullable;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Constant;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.db.utils.DataCollectionUtils;
import com.renrobex.base.dialog.InputWithTitleDialog;
import com.renrobex.base.dialog.SelectMobilePopupWindow;
import com.renrobex.base.entity.SendNoSettingEntity;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.entity.config.OssAuthEntity;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.request.entity.customer.CustomerEntity;
import com.renrobex.base.request.entity.draft.DraftsBoxEntity;
import com.renrobex.base.request.entity.position.PositionEntity;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.upload.OssImageHelper;
import com.renrobex.base.utils.AppUtils;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.ImageViewerUtils;
import com.renrobex.base.utils.LogUtils;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.base.utils.SoundPoolUtil;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.callhelper.VirtualCallPermissionCallback2;
import com.renrobex.callhelper.VirtualCallDetectorCallback;
import com.renrobex.callhelper.VirtualCallPermissionCallback;
import com.renrobex.callhelper.VirtualCallPermissionCallback3;
import com.renrobex.callhelper.VirtualCallSpeechListener;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityVirtualCallBinding;
import com.renrobex.home.databinding.ItemVirtualCallListBinding;
import com.renrobex.home.dialog.ImportMobileDialog;
import com.renrobex.home.dialog.SendNoSettingDialog;
import com.renrobex.home.utils.CustomerUtils;
import com.renrobex.home.utils.VirtualCallUtils;
import com.renrobex.home.viewmodel.virtualcall.VirtualCallViewModel;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.base.manager.ActivityManager;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.camera.widget.camera.CameraAreaView;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.manager.PowerWakeManager;
import com.pelvaren.custom.manager.TextToSpeechManager;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.iflytek.SpeechRecognizerManager;
import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The router opens this screen by this path. initData reads three extras: the local data type, the
 * position and an optional draft box.
 */
@Route(path = "/home/virtualCall/main")
public class VirtualCallActivity extends BaseActivity<ActivityVirtualCallBinding, VirtualCallViewModel> {

    /**
     * Rows shown in the list. loadLocalData replaces them all at once, and the delete and
     * photo-upload paths change single rows in place.
     */
    public SimpleMultiTypeAdapter<DataCollectionDbEntity> adapter;

    /**
     * 语音播报
     */
    public TextToSpeechManager textToSpeechManager;
    /**
     * 语音输入
     */
    public SpeechRecognizerManager speechRecognizerManager;
    /**
     * 电源唤醒管理
     */
    public PowerWakeManager powerWakeManager;

    /**
     * Launcher for the capture preview screen. Its result callback reads back the photo paths and
     * the record that openCamera put into the intent.
     */
    public ActivityResultLauncher<Intent> cameraLauncher;

    /**
     * Passed to the image viewer when a row's photos are opened. The second constructor argument
     * is used as it stands.
     */
    public ImageDownloadManager imageDownloadManager;
    /**
     * 记录列表
     */
    public Disposable dataCollectionDisposable;
    /**
     * 本地数据类型
     *
     * @see com.renrobex.base.constant.Enums.LocalDataType
     */
    public int localDataType;
    /**
     * 当前选择的驿站数据
     */
    public PositionEntity positionEntity;
    /**
     * Created lazily the first time suggestions are found, then reused for later lookups.
     */
    public SelectMobilePopupWindow mobilePopupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_virtual_call;
    }

    @Override
    public void initData() {
        super.initData();
        // Both values must be read before the view model and the draft loading below use them.
        localDataType = getIntent().getIntExtra("INTENT_KEY_LOCAL_DATA_TYPE", 0);
        positionEntity = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_POSITION_DATA", PositionEntity.class, null);
        // Gives the view model the same type and position id that the local query in loadLocalData
        // is keyed on.
        getViewModel().setTaskInfo(localDataType, getPositionId());
        // The draft box is only used when localDataType is BOX; any other type passes null to
        // loadLocalData.
        loadDrafts(CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_BOX_DATA", DraftsBoxEntity.class, null));
    }

    @Override
    public void initListener() {
        super.initListener();
        // The back arrow uploads with finish=true, the same as a system back press. The screen
        // only closes when the upload callback reports success; on failure it stays open.
        RxUtils.subscribeClicks(this, binding.appbar.backView, v -> uploadRecords(true, false, false));
        // Opens the settings screen with request code 112. onActivityResult answers that code by
        // refreshing the layout mode and the send-number setting. throttleFirst drops repeat taps
        // within 800 ms.
        RxView.clicks(binding.appbar.rightIcon).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(v -> {
            XbdRouter.build("/home/call/setting")
                    .with(new XbdBundle().putInt("INTENT_KEY_SETTING_TYPE", 2))
                    .navigationForResult(this, 112);
        });
        // Flips the flash from the camera's current state. The icon is then set to the opposite
        // image, so it shows what the next tap will do.
        RxView.clicks(binding.appbar.rightSubIcon).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(v -> {
            if (binding.cameraView.isFlashOn()) {
                binding.cameraView.setFlashMode(false);
                binding.appbar.rightSubIcon.setImageResource(R.drawable.icon_flash_light_on);
            } else {
                binding.cameraView.setFlashMode(true);
                binding.appbar.rightSubIcon.setImageResource(R.drawable.icon_flash_light_off);
            }
        });
        // When the dialog's settings are bound, refreshData reloads the send-number setting, and
        // applySendNoSetting renders it.
        RxView.clicks(binding.layoutSendNo).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(v -> {
            new SendNoSettingDialog(this, SendNoSettingDialog.SettingType.VIRTUAL_CALL, getViewModel()).bindSettings(this::refreshData);
        });
        // Complete: finish=true and submit=true. In BOX mode it also closes the draft-box notify
        // page if one is open.
        RxUtils.subscribeClicks(this, binding.tvComplete, v -> uploadRecords(true, true, false));
        // Send: skipPhoto=true. On success it leads to a notify page instead of finishing this
        // screen.
        RxUtils.subscribeClicks(this, binding.tvSend, v -> uploadRecords(false, false, true));
        RxView.clicks(binding.ivVoice).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(v -> requestAudioPermission());
        // On each edit, a strictly valid mobile swaps the voice button for the submit button, and
        // anything else swaps them back. The visibility checks skip the set when nothing would
        // change.
        RxTextView.textChanges(binding.etMobile).as(bindLifecycle()).subscribe(charSequence -> {
            if (RegexUtils.isStrictMobile(charSequence.toString())) {
                if (binding.tvSubmit.getVisibility() != View.VISIBLE) {
                    binding.tvSubmit.setVisibility(View.VISIBLE);
                    binding.ivVoice.setVisibility(View.GONE);
                }
            } else {
                if (binding.tvSubmit.getVisibility() != View.GONE) {
                    binding.tvSubmit.setVisibility(View.GONE);
                    binding.ivVoice.setVisibility(View.VISIBLE);
                }
            }
            showCustomerSuggestions(charSequence.toString(), true);
        });
        // Strips every non-digit from pasted text. For example, "138 0013 8000 1234" becomes 15
        // digits: the trailing "1234" goes to the code field, and the mobile field keeps the first
        // 11.
        binding.etMobile.setPasteFilter(arg -> {
            String content = arg.replaceAll("[^0-9]", "");
            if (content.length() > 11) {
                binding.etCode.setText(content.substring(11));
            }
            CommonHelper.toggleKeyboard(binding.etMobile, false);
            // Content shorter than 11 digits is returned unchanged and nothing is written to the
            // code field.
            if (content.length() >= 11) {
                content = content.substring(0, 11);
            }
            return content;
        });
        // Auto-submits when the mobile is strictly valid and the code has exactly 4 characters.
        // Both values are read before the fields are cleared below.
        RxTextView.textChanges(binding.etCode).as(bindLifecycle()).subscribe(charSequence -> {
            String mobile = AppHelper.getTrimmedText(binding.etMobile);
            String code = AppHelper.getTrimmedText(binding.etCode);
            if (!RegexUtils.isStrictMobile(mobile)) {
                return;
            }
            if (!TextUtils.isEmpty(code) && code.length() == 4) {
                // 自动隐藏键盘
                CommonHelper.toggleKeyboard(binding.etCode, false);
                // The mobile field is cleared before the code field. Clearing the code re-enters
                // this watcher, which now sees an invalid mobile and returns, so the number is not
                // submitted twice.
                binding.etMobile.setText("");
                binding.etCode.setText("");
                getViewModel().submitPhone(mobile, code);
            }
        });
        // Import is blocked until the view model accepts the send-number setting. Each imported
        // mobile is then saved through savePhoneAuto, one call per number.
        RxView.clicks(binding.tvImport).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(v -> {
            if (!getViewModel().validateSendNo()) {
                return;
            }
            new ImportMobileDialog(this).setListener(list -> {
                for (String mobile : list) {
                    getViewModel().savePhoneAuto(mobile);
                }
            });
        });
        // Manual submit through submitMobile, which accepts either an empty code or a code of
        // three or more characters.
        RxUtils.subscribeClicks(this, binding.tvSubmit, v -> submitMobile(AppHelper.getTrimmedText(binding.etMobile), AppHelper.getTrimmedText(binding.etCode)));
        observeViewModel();
        // App-wide events are observed until destroy. Only flag 18 is acted on: it redraws the
        // rows without reloading data. Errors are swallowed, so this subscription does not end on
        // an error.
        RxBus.getDefault().with(this)
                .ofType(AppEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(bindLifecycleToDestroy())
                .subscribe(event -> {
                    if (event.getFlag() == 18) {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, throwable -> {

                });
    }

    @Override
    public void initView() {
        super.initView();
        // 标题
        binding.appbar.titleView.setText("虚拟号群呼");
        // 小齿轮
        binding.appbar.rightIcon.setVisibility(View.VISIBLE);
        // Sizes the settings icon to the 18dp dimension in both width and height before setting
        // its image.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.appbar.rightIcon.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(R.dimen.m_dp_18);
        layoutParams.height = (int) getResources().getDimension(R.dimen.m_dp_18);
        binding.appbar.rightIcon.setLayoutParams(layoutParams);
        binding.appbar.rightIcon.setImageResource(R.drawable.icon_setting_white);
        // 闪光灯
        binding.appbar.rightSubIcon.setVisibility(View.VISIBLE);
        binding.appbar.rightSubIcon.setImageResource(R.drawable.icon_flash_light_on);

        // 启用语音播报
        textToSpeechManager = new TextToSpeechManager(BaseApplication.getInstance(), this);
        // 电源唤醒管理
        powerWakeManager = new PowerWakeManager(BaseApplication.getInstance(), this);
        // Recognized speech comes back through VirtualCallSpeechListener, which reaches
        // handleSpeechText via callSpeechText.
        speechRecognizerManager = new SpeechRecognizerManager(this, new VirtualCallSpeechListener(this));
        // 适配列表
        setupList();
        // 使用摄像机
        binding.cameraView.setDetectorCallback(new VirtualCallDetectorCallback(this));
        // 刷新摄像机区域
        refreshLayoutMode();
        // 申请权限
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new VirtualCallPermissionCallback3(this));
        // 启动照相
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Uploads only when all three hold: the result is OK, the path array is non-empty and
            // the record came back. The upload then runs on a background thread.
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    LogUtils.logMessage("拍照返回", Enums.LogType.UPLOAD);
                    String[] pathArray = data.getStringArrayExtra("INTENT_KEY_PHOTO_ARRAY");
                    DataCollectionDbEntity item = CompatUtils.getSerializableExtra(data, "INTENT_KEY_DB_DATA", DataCollectionDbEntity.class, null);
                    if (pathArray != null && pathArray.length != 0 && item != null) {
                        // 开启子线程上传
                        AppExecutors.getInstance().runOnBackground(() -> uploadPhotos(item, pathArray));
                    }
                }
            }
        });

        // 下载图片
        imageDownloadManager = new ImageDownloadManager(this, "xnhzs");
    }

    /**
     * 初始化列表
     */
    public final void setupList() {
        adapter = new SimpleMultiTypeAdapter<>();
        // Binds each row. The pickup-code block shows only when the code is non-empty, and the
        // phone number is set in both branches.
        adapter.register(DataCollectionDbEntity.class, new SimpleDataBindingItemViewBinder<DataCollectionDbEntity, ItemVirtualCallListBinding>(R.layout.item_virtual_call_list, (binding, item, position) -> {
            if (TextUtils.isEmpty(item.getPickupCode())) {
                binding.layoutPickupCode.setVisibility(View.GONE);
                binding.tvMobile.setText(item.getPhoneNo());
            } else {
                binding.layoutPickupCode.setVisibility(View.VISIBLE);
                binding.tvPickupCode.setText(item.getPickupCode());
                binding.tvMobile.setText(item.getPhoneNo());
            }
            // Looks up the customer by phone number to fill in the avatar and name.
            CustomerEntity customerEntity = CustomerUtils.getCustomerByMobile(item.getPhoneNo());
            // 设置头像与名称
            CustomerUtils.bindCustomerInfo(VirtualCallActivity.this, item.getPhoneNo(), customerEntity,
                    binding.layoutCustomer, false);
            // A row with no images shows the camera icon, which starts a capture. A row with
            // images shows the photo icon, which opens the viewer.
            if (item.getImageList() == null || item.getImageList().isEmpty()) {
                binding.ivCamera.setVisibility(View.VISIBLE);
                binding.ivPhoto.setVisibility(View.GONE);
            } else {
                binding.ivCamera.setVisibility(View.GONE);
                binding.ivPhoto.setVisibility(View.VISIBLE);
            }
            // 关闭条目
            binding.swipeLayout.closeMenu(true);
            // 设置触摸的事件
            CommonHelper.expandTouchArea(binding.ivCamera, 10);
            CommonHelper.expandTouchArea(binding.ivPhoto, 10);
            // The listener captures this bind's item and position, and the delete, edit, camera
            // and photo handlers below use those values.
            binding.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, @NonNull BaseBindViewHolder holder) {
                    if (R.id.tv_delete == v.getId()) {
                        binding.swipeLayout.closeMenu(false);
                        DialogUtils.showContentDialog(VirtualCallActivity.this, "您确定要删除本条数据吗?", "取消", "确认",
                                DialogUtils.DialogStyle.WHITE_BLUE_CENTER, () -> {
                                    // A negative rid marks a row that is not in the database, so
                                    // it is removed from the adapter only and the counts are
                                    // refreshed here.
                                    if (item.getRid() < 0L) {
                                        adapter.removeItemAt(position);
                                        updateCounts(adapter.getItemCount());
                                    } else {
                                        // Stored rows are deleted by rid. Only a failure gives
                                        // feedback, as a toast posted to the UI thread.
                                        DataCollectionUtils.deleteByRid(item.getRid())
                                                .as(bindLifecycle())
                                                .subscribe(() -> {
                                                }, throwable -> {
                                                    // 删除失败
                                                    runOnUiThread(() -> ToasterHelper.showInfoToast("删除失败"));
                                                });
                                    }
                                }, null);
                    } else if (R.id.tv_edit == v.getId()) {
                        binding.swipeLayout.closeMenu(false);
                        // Edits the number in a dialog. The row at the captured position is
                        // redrawn when the view model accepts the change.
                        showEditMobileDialog(item, position);
                    } else if (R.id.iv_camera == v.getId()) {
                        // Goes through the camera permission request, which receives the item so
                        // the capture can be tied to this record.
                        VirtualCallActivity.this.requestCameraCapture(item);
                    } else if (R.id.iv_photo == v.getId()) {
                        // 查看图片
                        ImageViewerUtils.showCollectionImages(VirtualCallActivity.this, item,
                                imageDownloadManager);
                    }
                }
            });
        }));

        // 列表设置
        binding.rvList.addItemDecoration(new DividerPaintDecoration(
                CompatUtils.getColor(this, R.color.separate_gray_5F5F5F),
                getResources().getDimension(R.dimen.m_dp_1),
                DividerItemDecoration.VERTICAL,
                (position, parent) -> position != 0
        ));
        // The divider decoration added above draws a line for every row except position 0.
        binding.rvList.setAdapter(adapter);
    }

    /**
     * Subscribes to the view model's four subjects. Each runs through ioToMainNoError and ends
     * with the activity's lifecycle.
     */
    public final void observeViewModel() {
        getViewModel().getSendNoSettingSubject().compose(RxJavaHelper::ioToMainNoError).as(bindLifecycle()).subscribe(this::applySendNoSetting);
        getViewModel().getDelaySubject().compose(RxJavaHelper::ioToMainNoError).as(bindLifecycle()).subscribe(this::handleCountdown);
        // Records marked skip-photo stop here and do not restart the countdown. With auto-shoot
        // on, a photo already held by the view model is uploaded as a bitmap; otherwise the camera
        // opens. Voice input is requested when the record needs it, unless the bitmap-upload
        // branch is taken; that branch asks for it only after a successful upload. The countdown
        // then restarts.
        getViewModel().getCollectionSubject().compose(RxJavaHelper::ioToMainNoError).as(bindLifecycle()).subscribe(item -> {
            if (item.isSkipPhoto()) {
                return;
            }
            if (ConfigUtils.isVirtualSendAutoShoot()) {
                if (getViewModel().hasPhoto()) {
                    requestUploadConfig(item, true, null);
                } else {
                    if (item.needVoice()) {
                        requestAudioPermission();
                    }
                    requestCameraCapture(item);
                }
            } else {
                if (item.needVoice()) {
                    requestAudioPermission();
                }
            }
            getViewModel().startCountdown();
        });
        // Empty text is ignored. A number that belongs to a blacklisted customer is announced as
        // "黑名单" and gets no further feedback.
        getViewModel().getPhoneSubject().compose(RxJavaHelper::ioToMainNoError).as(bindLifecycle()).subscribe(content -> {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            if (RegexUtils.isMobileOrMasked(content)) {
                CustomerEntity customer = CustomerUtils.getCustomerByMobile(content);
                if (customer != null && customer.isBlacklist()) {
                    textToSpeechManager.speak("黑名单");
                    return;
                }
            }
            // Mode 2 plays a sound and mode 3 speaks a fixed confirmation. Any other mode reads
            // the number aloud, but only for a strict mobile or text longer than 11 characters.
            switch (ConfigUtils.getVirtualSendVoiceMode()) {
                case 2:
                    SoundPoolUtil.playResource(R.raw.voice_scan, false);
                    break;
                case 3:
                    textToSpeechManager.speak("录入成功");
                    break;
                default:
                    if (RegexUtils.isStrictMobile(content) || content.length() > 11) {
                        textToSpeechManager.speakNumber(content);
                    }
                    break;
            }
        });
    }

    /**
     * 处理倒计时
     */
    private void handleCountdown(Long countdown) {
        // Negative values are ignored, zero hides the overlay, and a positive value shows that
        // many units on the camera view.
        if (countdown < 0) {
            return;
        }
        if (countdown == 0) {
            binding.cameraView.hideCountdown();
        } else {
            binding.cameraView.showCountdown(countdown);
        }
    }

    /**
     * 检测结果
     */
    public final void onDetectorResult(DetectorResultEntity result) {
        // A mobile number is preferred over a virtual one, and either is passed with the detector
        // frame as a bitmap. When the result holds neither, the countdown restarts instead.
        if (!TextUtils.isEmpty(result.getMobile())) {
            getViewModel().onPhotoCaptured(result.getMobile(), OssImageHelper.detectorResultToBitmap(result));
        } else if (!TextUtils.isEmpty(result.getVirtual())) {
            getViewModel().onPhotoCaptured(result.getVirtual(), OssImageHelper.detectorResultToBitmap(result));
        } else {
            getViewModel().startCountdown();
        }
    }

    /**
     * 加载草稿箱数据
     */
    public final void loadDrafts(DraftsBoxEntity drafts) {
        // In BOX mode the send button's top-left corner is squared off and Complete is shown.
        // Draft items are converted to records with the VIRTUAL_CALL source, the BOX type and the
        // current position id.
        if (Enums.LocalDataType.BOX.getValue() == localDataType) {
            binding.tvSend.getShapeDrawableBuilder().setTopLeftRadius(0).intoBackground();
            binding.tvComplete.setVisibility(View.VISIBLE);
            List<DataCollectionDbEntity> list = new ArrayList<>();
            if (drafts != null && drafts.getSendList() != null) {
                for (DraftsBoxEntity.SendListItem item : drafts.getSendList()) {
                    list.add(item.copyToDbEntity(
                            Enums.ImageSource.VIRTUAL_CALL.getValue(),
                            Enums.LocalDataType.BOX.getValue(),
                            getPositionId()
                    ));
                }
            }
            // A list is passed even when the draft box is null or empty, so BOX mode merges zero
            // or more drafts.
            loadLocalData(list);
        } else {
            loadLocalData(null);
        }
    }

    /**
     * 加载本地记录并与草稿合并
     */
    public final void loadLocalData(@Nullable List<DataCollectionDbEntity> drafts) {
        // Disposes any earlier query so an old stream cannot overwrite the new list.
        if (dataCollectionDisposable != null) {
            dataCollectionDisposable.dispose();
        }
        // Queries by user id, source, data type and position. onBackpressureLatest keeps only the
        // newest emission if the main thread falls behind.
        dataCollectionDisposable = DataCollectionUtils.queryAllWithPosition(StorageUtils.getUserIdString(),
                        Enums.ImageSource.VIRTUAL_CALL,
                        localDataType,
                        getPositionId(), false)
                .onBackpressureLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(dataCollectionDbEntities -> {
                    // 合并数据
                    List<DataCollectionDbEntity> list = new ArrayList<>();
                    // The merged list puts database rows first and intent drafts after them. The
                    // drafts are the same objects on every emission.
                    if (dataCollectionDbEntities != null) {
                        list.addAll(dataCollectionDbEntities);
                    }
                    if (drafts != null) {
                        list.addAll(drafts);
                    }
                    // Replaces the whole adapter contents and scrolls to the last row. For 5 rows
                    // it scrolls to index 4; nothing scrolls when the list is empty.
                    adapter.replaceData(list);
                    int count = list.size();
                    if (count > 0) {
                        AppHelper.scrollToPosition(binding.rvList, count - 1);
                    }
                    updateCounts(count);
                });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Asks the view model to reload the setting; the result arrives through
        // getSendNoSettingSubject.
        getViewModel().loadSendNoSetting();
    }

    /**
     * Unwraps the nullable wrapper. A null setting leaves every view unchanged.
     */
    private void applySendNoSetting(RxNullable nullableEntity) throws Exception {
        SendNoSettingEntity entity = (SendNoSettingEntity) nullableEntity.get();
        if (entity == null) {
            return;
        }
        String nowNo = entity.getTwoLevelShelfNo();
        // An empty shelf number is shown as "无".
        binding.tvShelfNo.setText(TextUtils.isEmpty(nowNo) ? "无" : nowNo);
        // INCREASE shows the current number, and MOBILE_LAST_FOUR shows the mode's display name.
        // Any other mode leaves tvSendNo as it was.
        if (Enums.SendNoMode.INCREASE == entity.getMode()) {
            binding.tvSendNo.setText(entity.getNumber());
        } else if (Enums.SendNoMode.MOBILE_LAST_FOUR == entity.getMode()) {
            binding.tvSendNo.setText(entity.getMode().getDisplayMame());
        }
        VirtualCallUtils.bindModeDescription(binding.tvSendNoMode, entity);
    }

    /**
     * 提交手机号
     */
    public final void submitMobile(String mobile, @Nullable String code) {
        // Invalid mobiles are ignored and the fields keep their text.
        if (!RegexUtils.isStrictMobile(mobile)) {
            return;
        }
        // A null or empty code submits the number alone.
        if (code == null || code.isEmpty()) {
            getViewModel().submitPhone(mobile, null);
        } else {
            // Codes of one or two characters are dropped silently and the fields keep their text.
            // For example, "12" returns here and "123" is submitted.
            if (code.length() < 3) {
                return;
            }
            getViewModel().submitPhone(mobile, code);
        }
        // After a submit the fields are cleared and the voice button returns.
        binding.tvSubmit.setVisibility(View.GONE);
        binding.ivVoice.setVisibility(View.VISIBLE);
        binding.etMobile.setText("");
        binding.etCode.setText("");
    }

    public final void requestAudioPermission() {
        // The callback receives this activity and handles the grant or denial of the microphone
        // permission.
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, new VirtualCallPermissionCallback(this));
    }

    /**
     * A value passes the dialog's validation only when it is a strict mobile or a virtual number.
     * Empty input and other formats are rejected with a toast.
     */
    public final void showEditMobileDialog(@NonNull DataCollectionDbEntity entity, int index) {
        new InputWithTitleDialog(this, false, InputWithTitleDialog.InputStyle.MOBILE_OR_VIRTUAL, -1,
                "修改手机号", entity.getPhoneNo(), "请输入手机号",
                "取消", "确认")
                .showInput(new InputWithTitleDialog.OnInputConfirmListener() {
                    @Override
                    public boolean validate(String content) {
                        if (TextUtils.isEmpty(content)) {
                            ToasterHelper.showInfoToast("请输入号码");
                            return false;
                        } else if (RegexUtils.isStrictMobile(content) || RegexUtils.isVirtualMobile(content)) {
                            return true;
                        } else {
                            ToasterHelper.showInfoToast("号码格式不正确，如果是虚拟号请用-分隔");
                            return false;
                        }
                    }

                    @Override
                    public void onFinished(boolean btnModel, String input) {
                        // Acts only on the confirm button and only when the view model accepts the
                        // new number. The row at the index captured at bind time is then redrawn.
                        if (btnModel && getViewModel().updatePhone(entity, input)) {
                            ToasterHelper.showInfoToast("修改成功");
                            adapter.notifyItemChanged(index);
                        }
                    }
                });
    }

    /**
     * 获取驿站id
     */
    public final int getPositionId() {
        // Returns 0 when no position was passed in the intent.
        return positionEntity == null ? 0 : positionEntity.getId();
    }

    @Override
    public void handleBackPressed(OnBackPressedCallback callback) {
        // A system back press follows the same upload-then-finish path as the back arrow.
        uploadRecords(true, false, false);
    }

    /**
     * 请求图片上传配置
     */
    public final void requestUploadConfig(@NonNull DataCollectionDbEntity item, boolean isBitmap,
                                          @Nullable List<String> pathList) {
        // Fetches the upload config for the record's phone number. The bitmap path uploads the
        // view model's scanned image; the other path uploads the camera file paths.
        LogUtils.logMessage("获取配置上传", Enums.LogType.UPLOAD);
        getViewModel().fetchUploadConfig(item.getPhoneNo(), (success, r) -> {
            if (success) {
                // The auth config is read from the response data; if there is none, only the
                // loading indicator is dismissed.
                OssAuthEntity auth = r.getData() == null ? null : r.getData().getConfig();
                if (auth != null) {
                    if (isBitmap) {
                        // OSS 上传照片
                        OssImageHelper.uploadBitmapFromDb(VirtualCallActivity.this, getViewModel().getBitmap(),
                                Enums.ImageSource.VIRTUAL_CALL, item, auth);
                    } else {
                        // OSS 上传照片
                        OssImageHelper.uploadDbImage(VirtualCallActivity.this, Enums.ImageSource.VIRTUAL_CALL, pathList, item, auth);
                    }
                    // After the upload starts, the loading indicator is dismissed and attachImage
                    // links the image to the record using the auth config.
                    getViewModel().dismissLoading();
                    DataCollectionUtils.attachImage(item, auth);
                    // 刷新数据
                    if (item.getRid() < 0L) {
                        // Stays -1 when no row matches, so nothing is redrawn.
                        int index = -1;
                        // 找到index
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            // Rows with a negative rid are found by uniqueId, since they have no
                            // database id. Rows without a uniqueId are skipped.
                            DataCollectionDbEntity temp = adapter.getItem(i);
                            if (TextUtils.isEmpty(temp.getUniqueId())) {
                                continue;
                            }
                            if (temp.getUniqueId().equals(item.getUniqueId())) {
                                index = i;
                                break;
                            }
                        }
                        if (index >= 0) {
                            // The record's image list is copied onto the adapter's row. The camera
                            // icon then becomes the photo icon on redraw.
                            adapter.getItem(index).setImageList(item.getImageList());
                            adapter.notifyItemChanged(index);
                        }
                    }
                    // Voice input is requested only after a successful upload.
                    if (item.needVoice()) {
                        requestAudioPermission();
                    }
                } else {
                    getViewModel().dismissLoading();
                }
            } else {
                // When the photo quota is used up, a dialog offers the purchase screen with
                // request code 120. Any other failure shows the server message as a toast.
                if (r.isNoPicture()) {
                    getViewModel().dismissLoading();
                    DialogUtils.showContentDialog(this,
                            "拍照次数已用完，请充值套餐后再继续使用。",
                            "取消", "购买套餐",
                            DialogUtils.DialogStyle.WHITE_BLUE_CENTER, new DialogUtils.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    XbdRouter.build("/home/photo/storage").navigationForResult(VirtualCallActivity.this, 120);
                                }
                            }, null);
                } else {
                    getViewModel().dismissLoading();
                    ToasterHelper.showInfoToast(r.getMsg());
                }
            }
        });
    }

    /**
     * 提交记录
     */
    public final void uploadRecords(boolean finish, boolean submit, boolean skipPhoto) {
        // Builds the payload from the current adapter rows. On failure the callback does nothing,
        // so the screen and its local data stay as they are.
        Map recordMap = getViewModel().buildSendPayload(adapter.getDataList());
        getViewModel().uploadRecord(getPositionId(), recordMap, (success, uploadResult) -> {
            if (success) {
                // In BOX mode, after a successful upload, the local rows for this user, source,
                // type and position are deleted.
                if (Enums.LocalDataType.BOX.getValue() == localDataType) {
                    DataCollectionUtils.deleteByDataTypeAndPosition(StorageUtils.getUserIdString(), Enums.ImageSource.VIRTUAL_CALL, localDataType, getPositionId());
                }
                if (finish) {
                    // On Complete in BOX mode, the current top activity is finished when the
                    // draft-box notify page exists.
                    if (submit && Enums.LocalDataType.BOX.getValue() == localDataType &&
                            MainService.hasActivity(this, "/home/notify/box")) {
                        ActivityManager.getInstance().currentActivity().finish();
                    }
                    // finishPage runs 100 ms later and sets RESULT_OK before closing.
                    AppExecutors.getInstance().executeDelayed(this::finishPage, 100L);
                } else if (skipPhoto) {
                    // Send in BOX mode closes any existing draft-box page and opens a new one with
                    // request code 3. When it returns OK, onActivityResult checks for pending
                    // drafts.
                    if (Enums.LocalDataType.BOX.getValue() == localDataType) {
                        if (MainService.hasActivity(this, "/home/notify/box")) {
                            ActivityManager.getInstance().currentActivity().finish();
                        }
                        // 新通知打开
                        XbdBundle bundle = new XbdBundle()
                                .putSerializable("INTENT_KEY_IMAGE_SOURCE", Enums.ImageSource.VIRTUAL_CALL)
                                .putSerializable("INTENT_KEY_POSITION_DATA", positionEntity)
                                .putInt("INTENT_KEY_LOCAL_DATA_TYPE", Enums.LocalDataType.BOX.getValue());
                        XbdRouter.build("/home/notify/box")
                                .with(bundle)
                                .navigationForResult(this, 3);
                    } else {
                        // In other modes the main notify page opens with no result expected, and
                        // this screen stays open.
                        XbdBundle bundle = new XbdBundle()
                                .putSerializable("INTENT_KEY_IMAGE_SOURCE", Enums.ImageSource.VIRTUAL_CALL)
                                .putInt("INTENT_KEY_LOCAL_DATA_TYPE", localDataType);
                        XbdRouter.build("/home/notify/main")
                                .with(bundle)
                                .navigation(this);
                    }
                }
            }
        });
    }

    private void stopSpeechRecognition() {
        // Reached from outside through callStopSpeechRecognition.
        speechRecognizerManager.stopListening();
    }

    /**
     * 申请拍照
     */
    public void requestCameraCapture(@NonNull DataCollectionDbEntity item) {
        // The callback receives the item, so the record to capture is available once permission is
        // granted. openCamera can be reached through callOpenCamera.
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new VirtualCallPermissionCallback2(this, item));
    }

    private void openCamera(DataCollectionDbEntity item) {
        LogUtils.logMessage("跳转相机", Enums.LogType.UPLOAD);
        // Asks for one photo in preview mode 1. The record travels in INTENT_KEY_DB_DATA so the
        // launcher's callback can read it back.
        Intent intent = MainService.createCapturePreviewIntent(VirtualCallActivity.this);
        intent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        intent.putExtra("INTENT_KEY_DB_DATA", item);
        intent.putExtra("INTENT_KEY_PREVIEW_MODE", 1);
        cameraLauncher.launch(intent);
    }

    /**
     * The file-path branch of requestUploadConfig; the camera result runs it on a background
     * thread.
     */
    private void uploadPhotos(DataCollectionDbEntity item, String[] pathArray) {
        // OSS上传-获取配置的上传
        requestUploadConfig(item, false, Arrays.asList(pathArray));
    }

    /**
     * 语音识别结果
     */
    private void handleSpeechText(String text) {
        // Text matching the phone pattern stops listening and is submitted through the photo path.
        // Anything else gets a prompt to read a phone number aloud.
        if (RegexUtils.matches(Constant.PHONE_PATTERN_FORMAT, text)) {
            speechRecognizerManager.cancelListening();
            getViewModel().submitPhoneFromPhoto(text);
        } else {
            ToasterHelper.showBlackToast("请读出手机号");
        }
    }

    /**
     * 更新相机区域
     */
    private void updateCameraArea() {
        // Needs the laid-out size of the scan area, which is why refreshLayoutMode defers this
        // until after layout.
        int width = binding.viewScanArea.getWidth();
        int height = binding.viewScanArea.getHeight();
        // Insets the rectangle 1 px on every side. For example, left 40, top 200, width 600 and
        // height 300 give Rect(41, 201, 639, 499).
        int left = binding.viewScanArea.getLeft() + 1;
        int top = binding.viewScanArea.getTop() + 1;
        CameraAreaView.CameraAreaConfig config = new CameraAreaView.CameraAreaConfig();
        config.setShowBorder(true);
        config.setShowCorner(true);
        config.setBorderColor(0xFF0000);
        config.setBorderWidth(2f);
        config.setBorderAlpha(0.5f);
        binding.cameraView.setCameraArea(new Rect(left, top, left + width - 2, top + height - 2), config);
    }

    private void startScan() {
        // Reached through callStartScan and scans for either a mobile or a virtual number.
        binding.cameraView.start(ScanType.MOBILE_OR_VIRTUAL);
    }

    /**
     * 刷新一下摄像机以及输入框
     */
    public final void refreshLayoutMode() {
        // Pickup-code mode shows the send-number panel and mode text and hides the hint; otherwise
        // the reverse.
        if (ConfigUtils.isVirtualSendPickupCode()) {
            binding.tvModeHint.setVisibility(View.GONE);
            binding.layoutSendNo.setVisibility(View.VISIBLE);
            binding.tvSendNoMode.setVisibility(View.VISIBLE);
        } else {
            binding.tvModeHint.setVisibility(View.VISIBLE);
            binding.layoutSendNo.setVisibility(View.GONE);
            binding.tvSendNoMode.setVisibility(View.GONE);
        }
        // 刷新摄像机区域
        UiUtils.runAfterLayout(binding.viewScanArea, this::updateCameraArea);
    }

    /**
     * 查找待使用草稿
     */
    private void checkPendingDrafts() {
        // Runs after the draft-box page returns OK. Drafts found reload the list in the current
        // mode; otherwise the screen closes without setting a result, unlike finishPage.
        getViewModel().fetchDrafts(getPositionId(), (success, drafts) -> {
            if (success) {
                // 有草稿
                loadDrafts(drafts);
            } else {
                // 无草稿直接关闭
                finish();
            }
        });
    }

    /**
     * 更新统计数量
     */
    @SuppressLint("DefaultLocale")
    public final void updateCounts(int count) {
        // 更新数量
        binding.tvSend.setEnabled(count > 0);
        // Both buttons stay disabled while there are no rows.
        binding.tvComplete.setEnabled(count > 0);
        String preText;
        // The prefix depends on the data type. For example, DRAFT with 5 rows gives "预存草稿(5)" and
        // "共录入：5条数据".
        if (Enums.LocalDataType.DRAFT.getValue() == localDataType) {
            preText = "预存草稿";
        } else if (Enums.LocalDataType.SCHEDULED.getValue() == localDataType) {
            preText = "定时发送";
        } else {
            preText = "批量通知";
        }
        binding.tvSend.setText(String.format("%s(%d)", preText, count));
        binding.tvTotalCount.setText(String.format("共录入：%d条数据", count));
    }

    public final void dismissPopup() {
        // Safe to call when the popup was never created or is already hidden.
        if (mobilePopupWindow != null && mobilePopupWindow.isShowing()) {
            mobilePopupWindow.dismiss();
        }
    }

    /**
     * Suggestions are only looked up for 4 to 10 characters without '*'. Shorter text, full-length
     * text and masked text close the popup. Empty text returns without touching the popup.
     */
    public final void showCustomerSuggestions(String number, boolean check) {
        if (TextUtils.isEmpty(number)) {
            return;
        }
        // 判断号码
        if (number.length() <= 3 || number.length() >= 11 || number.contains("*")) {
            dismissPopup();
            return;
        }

        // Looks up matching customers by number; an empty result closes the popup.
        List<CustomerEntity> list = CustomerUtils.queryCustomers(number, false);
        if (!list.isEmpty()) {
            if (mobilePopupWindow == null) {
                mobilePopupWindow = new SelectMobilePopupWindow(this, true, true);
            }
            // The popup is reused and re-anchored to the mobile field with the new list.
            mobilePopupWindow.showForAnchor(binding.etMobile, list, new SelectMobilePopupWindow.OnSelectMobileListener() {
                @Override
                public void onMobileSelected(String mobile) {
                    CommonHelper.toggleKeyboard(binding.etMobile, false);
                    // Picking a suggestion hides the keyboard and submits the number with no code.
                    submitMobile(mobile, null);
                }

                @Override
                public void onDeleteRequested(int customerId, SelectMobilePopupWindow.OnDeleteCallback callback) {
                    // The popup is told to delete the entry only after the view model reports
                    // success.
                    getViewModel().removeRecord(customerId, (success, response) -> {
                        if (success) {
                            callback.onDelete();
                        }
                    });
                }
            });
        } else {
            dismissPopup();
        }
    }

    // =============== 生命周期 ================= //

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the status bar with the white color and light font, and turns off system-window
        // fitting.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false).statusBarColor(R.color.white).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning starts on resume only when the camera permission is already held. Before that
        // it is started from outside through callStartScan.
        if (AppUtils.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
            binding.cameraView.start(ScanType.MOBILE_OR_VIRTUAL);
        }
    }

    @Override
    public void onPause() {
        // The camera is released on every pause, so it is held only while the screen is resumed.
        super.onPause();
        // 扫码模块取消
        binding.cameraView.releaseCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. Code 3 checks drafts on the UI thread, code 112 refreshes
        // the layout and the setting, and other codes are ignored here.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 3:
                    runOnUiThread(() -> {
                        checkPendingDrafts();
                    });
                    break;
                case 112:
                    // 刷新界面
                    refreshLayoutMode();
                    getViewModel().loadSendNoSetting();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the scan cache, drops the speech and power managers, and disposes the database
        // query if it is still active.
        OssImageHelper.clearScanCache(this);
        textToSpeechManager = null;
        speechRecognizerManager = null;
        powerWakeManager = null;
        if (dataCollectionDisposable != null && !dataCollectionDisposable.isDisposed()) {
            dataCollectionDisposable.dispose();
        }
    }

    // 供外部回调调用

    public static void callSpeechText(VirtualCallActivity activity, String text) {
        // Static bridges let the listener and permission callback classes call private methods of
        // the given activity. Each forwards its arguments unchanged.
        activity.handleSpeechText(text);
    }

    public static void callDetectorResult(VirtualCallActivity activity, DetectorResultEntity result) {
        // Forwards a detector result, which submits the detected number or restarts the countdown.
        activity.onDetectorResult(result);
    }

    public static void callStartScan(VirtualCallActivity activity) {
        activity.startScan();
    }

    public static void callOpenCamera(VirtualCallActivity activity, DataCollectionDbEntity item) {
        // Forwards to openCamera, which launches the capture screen for this record.
        activity.openCamera(item);
    }

    public static void callStopSpeechRecognition(VirtualCallActivity activity) {
        activity.stopSpeechRecognition();
    }

    /**
     * Closes the screen with RESULT_OK.
     */
    public void finishPage() {
        // The result is set before finishing so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
