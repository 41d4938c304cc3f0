/*
 * Tracks the current pickup code and the bitmap captured with it for a scan screen, and submits
 * the code through the upload-config endpoint. Scans arrive at onCodeScanned, which ignores an
 * empty or repeated code by asking for another scan in one second. Otherwise it clears state
 * before publishing the new image and code. delayTrigger carries delays in milliseconds: 0 for
 * immediate, 1000 for one second, -1 to stop.
 */
package com.renrobex.home.viewmodel.pickup;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.renrobex.base.RxNullable;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Description : 取件视图模型
 */

public class PickupViewModel extends BaseViewModel<BaseRepository> {

    public final PublishSubject<Long> delayTrigger = PublishSubject.create();
    public final BehaviorSubject<String> inputText = BehaviorSubject.createDefault("");
    /**
     * The bitmap is wrapped in RxNullable so "no image" can be a value. It starts empty, so
     * hasImage is false initially.
     */
    public final BehaviorSubject<RxNullable<Bitmap>> pickupImage = BehaviorSubject.createDefault(RxNullable.empty());
    /**
     * Each emission tells the view to clear its input field.
     */
    public final PublishSubject<Boolean> resetEvent = PublishSubject.create();

    public PickupViewModel(BaseRepository repository) {
        super(repository);
    }

    public void submitPickup(String s, String tiaoma, RequestListener<HttpResult<UploadConfigEntity>> requestListener) {
        ApiRepository.getPickupUploadConfig(s, tiaoma).subscribe(new VMObserver<>(this, r -> saveUploadPicture(requestListener, r)));
    }

    /**
     * Copies only the returned picture into stored user info, and only when both the user info and
     * data exist. The listener gets true or false with the raw result, and a null listener is
     * skipped.
     */
    private static void saveUploadPicture(RequestListener<HttpResult<UploadConfigEntity>> requestListener, HttpResult<UploadConfigEntity> r) throws Exception {
        if (r.isSuccessfully()) {
            UserInfoEntity userInfo = StorageUtils.getUserInfo();
            if (userInfo != null && r.getData() != null) {
                userInfo.setPicture(r.getData().getPicture());
                StorageUtils.saveUserInfo(userInfo);
            }
            if (requestListener != null) {
                requestListener.requestCallback(true, r);
            }
        } else {
            if (requestListener != null) {
                requestListener.requestCallback(false, r);
            }
        }
    }

    /**
     * Empty text is ignored, so it neither resets state nor replaces the code. Any other text
     * clears the image and emits resetEvent, then inputText passes through "" before receiving s.
     */
    public void onCodeChanged(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        resetState();
        inputText.onNext(s);
    }

    /**
     * 扫描到了新的编号
     */
    public void onCodeScanned(String s, Bitmap bitmap) {
        // Rescanning the current code keeps the existing bitmap and only requests another scan
        // after 1000 ms; scanning "A" twice leaves the first image in place.
        if (TextUtils.isEmpty(s) || s.equals(inputText.getValue())) {
            scheduleScan();
            return;
        }
        // Order matters: subscribers see the image cleared and the code set to "" before the new
        // bitmap and code arrive.
        resetState(); // 清理界面
        pickupImage.onNext(RxNullable.of(bitmap));
        inputText.onNext(s); // 缓存编码
    }

    public void resetState() {
        clearImage();
        resetEvent.onNext(true); // 清除输入框的内容
        inputText.onNext("");
    }

    public void clearImage() {
        pickupImage.onNext(RxNullable.empty());
    }

    public void emitNow() {
        delayTrigger.onNext(0L);
    }

    public void scheduleScan() {
        delayTrigger.onNext(1000L);
    }

    /**
     * Stops detection until the next scheduleScan or emitNow; a negative delay means no detection.
     */
    public void stopScan() {
        delayTrigger.onNext(-1L);
    }

    public BehaviorSubject<String> getInputText() {
        return inputText;
    }

    public PublishSubject<Long> getDelayTrigger() {
        return delayTrigger;
    }

    public PublishSubject<Boolean> getResetEvent() {
        return resetEvent;
    }

    /**
     * Only meaningful when hasImage is true, since the wrapper starts empty and is emptied by
     * clearImage and resetState.
     */
    public Bitmap getImage() {
        return pickupImage.getValue().get();
    }

    public boolean hasImage() {
        return !pickupImage.getValue().isEmpty();
    }
}
