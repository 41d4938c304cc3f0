/*
 * Backs the scan-dial screen. It checks the phone number typed into a data-bound field, holds the
 * current image, and fetches VIP, free-save, package and upload-config data from the server, as
 * well as creating recharge orders. A property callback registered in the constructor recomputes
 * validInput whenever phoneInput changes. Results from the server go to SingleLiveData fields,
 * except the upload config, which is passed straight to a RequestListener. The image sits in a
 * BehaviorSubject wrapped in RxNullable, and every change to it is followed by a signal on
 * refreshSubject. countdownSubject carries the start and stop signals for a countdown as two
 * different values.
 */
package com.renrobex.home.viewmodel.scandial;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import com.renrobex.base.RxNullable;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.api.MineRepository;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.request.entity.recharge.CreateOrderEntity;
import com.renrobex.base.request.entity.scandial.ScanDialSaveFreeEntity;
import com.renrobex.base.request.entity.scandial.ScanDialVipEntity;
import com.renrobex.base.request.entity.scandial.ScanDialVipPackageEntity;
import com.renrobex.base.utils.RegexUtils;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class ScanDialViewModel extends BaseViewModel<BaseRepository> {
    /**
     * 输入内容
     */
    public ObservableField<String> phoneInput = new ObservableField<>("");
    /**
     * 输入提示
     */
    public final ObservableField<String> inputHint = new ObservableField<>("");
    /**
     * 是否有效输入
     */
    public final ObservableBoolean validInput = new ObservableBoolean();
    /**
     * Vip信息
     */
    public final SingleLiveData<ScanDialVipEntity> vipInfo = new SingleLiveData<>();
    /**
     * 保存结果
     */
    public final SingleLiveData<ScanDialSaveFreeEntity> freeSaveResult = new SingleLiveData<>();
    /**
     * Vip套餐
     */
    public final SingleLiveData<List<ScanDialVipPackageEntity>> vipPackages = new SingleLiveData<>();
    /**
     * 创建订单结果
     */
    public final SingleLiveData<CreateOrderEntity> orderResult = new SingleLiveData<>();

    /**
     * 倒计时
     */
    public final PublishSubject<Long> countdownSubject = PublishSubject.create();
    /**
     * 图片
     */
    public final BehaviorSubject<RxNullable<Bitmap>> bitmapSubject = BehaviorSubject.createDefault(RxNullable.empty());
    /**
     * 刷新
     */
    public final PublishSubject<Boolean> refreshSubject = PublishSubject.create();

    public ScanDialViewModel(BaseRepository repository) {
        super(repository);
        // The callback checks that the sender is phoneInput, so validity is recomputed only for
        // that field. It is registered once, in the constructor, so each set on phoneInput after
        // construction updates validInput.
        ObservableField.OnPropertyChangedCallback callback = new ObservableField.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (sender == phoneInput) {
                    onInputChanged(ScanDialViewModel.this);
                }
            }
        };
        phoneInput.addOnPropertyChangedCallback(callback);
    }

    /**
     * Vip套餐列表请求结果
     */
    private void handleVipPackages(HttpResult<HttpListResult<ScanDialVipPackageEntity>> result) throws Exception {
        if (result.isSuccessfully()) {
            vipPackages.postValue(result.getData().getList());
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * The result is passed to the listener together with a success flag instead of being posted or
     * toasted, so the caller handles both outcomes. A null listener drops the result silently.
     */
    public static void dispatchRequestResult(RequestListener<HttpResult<UploadConfigEntity>> listener, HttpResult<UploadConfigEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            if (listener != null) {
                listener.requestCallback(true, result);
            }
        } else {
            if (listener != null) {
                listener.requestCallback(false, result);
            }
        }
    }

    /**
     * 创建订单结果
     */
    private void handleOrderResult(HttpResult<CreateOrderEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            orderResult.postValue(result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * 免费保存
     */
    private void handleFreeSaveResult(HttpResult<ScanDialSaveFreeEntity> result) throws Exception {
        // A failed free-save request is ignored, with no toast, unlike the other handlers in this
        // class.
        if (result.isSuccessfully()) {
            freeSaveResult.postValue(result.getData());
        }
    }

    /**
     * Vip保存
     */
    private void handleVipResult(HttpResult<ScanDialVipEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            vipInfo.postValue(result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * 更新
     *
     * @param bitmap 图片
     */
    public void updateBitmap(Bitmap bitmap) {
        // The bitmap is published before the refresh signal, so a subscriber that reacts to
        // refresh by calling getBitmap or hasBitmap sees the new image.
        bitmapSubject.onNext(RxNullable.of(bitmap));
        refreshSubject.onNext(true);
    }

    /**
     * 获取上传配置
     */
    public void requestUploadConfig(String fileSuffix, String fileType, RequestListener<HttpResult<UploadConfigEntity>> listener) {
        // The response goes only to the listener, through dispatchRequestResult. No LiveData field
        // is updated for it.
        ApiRepository.getScanDialUploadConfig(fileSuffix, fileType).subscribe(new VMObserver<>(this, result -> {
            ScanDialViewModel.dispatchRequestResult(listener, result);
        }));
    }

    /**
     * 创建订单
     *
     * @param type   类型
     * @param amount 金额
     * @param month  月数
     */
    public void createOrder(Enums.GoodsType type, int amount, int month) {
        MineRepository.createRechargeOrder(type, amount, month).subscribe(new VMObserver<>(this,
                this::handleOrderResult));
    }

    /**
     * 加载免保存信息
     */
    public void loadFreeSaveInfo() {
        HomeRepository.getScanDialSaveFree().subscribe(new VMObserver<>(this,
                this::handleFreeSaveResult));
    }

    /**
     * 加载vip信息
     */
    public void loadVipInfo() {
        HomeRepository.getScanDialVip().subscribe(new VMObserver<>(this,
                this::handleVipResult));
    }

    /**
     * 加载Vip套餐列表
     */
    public void loadVipPackageList() {
        HomeRepository.getScanDialVipPackages().subscribe(new VMObserver<>(this,
                this::handleVipPackages));
    }

    /**
     * 清理图片
     */
    public void clearBitmap() {
        // The image is emptied before refresh fires, so refresh subscribers see hasBitmap return
        // false.
        resetBitmapSubject();
        refreshSubject.onNext(true);
    }

    /**
     * 输入变化
     */
    public static void onInputChanged(ScanDialViewModel viewModel) {
        viewModel.updateValidity();
    }

    /**
     * 更新输入有效性
     */
    public final void updateValidity() {
        // An input counts as valid only if it is non-empty and RegexUtils.isMobile accepts it. The
        // emptiness check runs first, so the regex is never given an empty or null value.
        validInput.set(!TextUtils.isEmpty(phoneInput.get()) && RegexUtils.isMobile(phoneInput.get()));
    }

    /**
     * 重置流
     */
    public void resetBitmapSubject() {
        bitmapSubject.onNext(RxNullable.empty());
    }

    /**
     * 停止倒计时
     */
    public void stopCountdown() {
        // Emits 0L, while startCountdown emits 1000L. Subscribers tell the two signals apart only
        // by this value.
        countdownSubject.onNext(0L);
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        countdownSubject.onNext(1000L);
    }

    /**
     * 获取创建订单结果
     */
    public LiveData<CreateOrderEntity> getOrderResult() {
        return orderResult;
    }

    /**
     * 获取倒计时流
     */
    public PublishSubject<Long> getCountdownSubject() {
        return countdownSubject;
    }

    /**
     * 获取刷新流
     */
    public PublishSubject<Boolean> getRefreshSubject() {
        return refreshSubject;
    }

    /**
     * 获取免保存结果
     */
    public LiveData<ScanDialSaveFreeEntity> getFreeSaveResult() {
        return freeSaveResult;
    }

    /**
     * 获取Vip信息
     */
    public LiveData<ScanDialVipEntity> getVipInfo() {
        return vipInfo;
    }

    /**
     * 获取套餐列表
     */
    public LiveData<List<ScanDialVipPackageEntity>> getVipPackages() {
        return vipPackages;
    }

    /**
     * 获取图片
     */
    public Bitmap getBitmap() {
        // bitmapSubject is created with an empty RxNullable as its default, so getValue always has
        // a wrapper to read. Check hasBitmap before relying on the result.
        return bitmapSubject.getValue().get();
    }

    /**
     * 是否有图片
     */
    public boolean hasBitmap() {
        // True only after updateBitmap, and false again after clearBitmap or resetBitmapSubject
        // publish an empty wrapper.
        return !bitmapSubject.getValue().isEmpty();
    }
}
