/*
 * Normalizes a typed or scanned pickup code and publishes it through RxJava subjects that the
 * screen subscribes to. The same subjects carry a continuous-scan flag and delay requests. It also
 * fetches an upload configuration and copies the returned picture and amount into the stored user
 * info. submitInput reshapes the code first. It then either signals the input field to clear
 * (continuous scan on) or, for scanned input with continuous scan off, asks for a one-second
 * delayed scan. scanDelayTrigger values are delays in milliseconds: 0 from emitNow, 1000 from
 * scheduleScan.
 */
package com.renrobex.home.viewmodel.pickup;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class PickMealViewModel extends BaseViewModel<BaseRepository> {

    /**
     * Delay requests in milliseconds. Because it is a PublishSubject, only subscribers present at
     * emission time receive a value.
     */
    public final PublishSubject<Long> scanDelayTrigger = PublishSubject.create();
    /**
     * Starts as "", so hasInputText is false until a code is submitted.
     */
    public final BehaviorSubject<String> inputText = BehaviorSubject.createDefault("");
    /**
     * Starts as false, so isScanEnabled can unbox getValue before any mode change.
     */
    public final BehaviorSubject<Boolean> scanEnabled = BehaviorSubject.createDefault(false);
    public final PublishSubject<Boolean> inputCleared = PublishSubject.create();

    public PickMealViewModel(BaseRepository repository) {
        super(repository);
    }

    public void submitInput(String s, @Nullable String tiaoma, Enums.INPUT_MODE mode) {
        // The pattern accepts exactly three shapes: eleven digits starting with 1 then 3-9,
        // exactly four digits, or 700 followed by twelve digits. For example, "13812345678",
        // "1234" and "700123456789012" all match.
        final boolean phone = RegexUtils.matches("^(?:[1][3-9][0-9]{9}|\\d{4}|700\\d{12})$", s);
        final boolean specialCode = !TextUtils.isEmpty(tiaoma);
        if (!phone) {
            // Input that does not match keeps only digits and '*'. Anything longer than 11
            // characters is split after the eleventh, so "123456789012345" becomes
            // "12345678901-2345" and "12a34" becomes "1234".
            String newCode = s.replaceAll("[^\\d*]", "");
            if (newCode.length() > 11) {
                s = String.format("%s-%s", newCode.substring(0, 11), newCode.substring(11));
            } else {
                s = newCode;
            }
        } else {
            // Only an eleven-character match with a non-empty tiaoma gets the suffix, e.g.
            // "13812345678" and "A1" give "13812345678-A1". Four- and fifteen-digit matches pass
            // through unchanged.
            if (s.length() == 11 && specialCode) {
                s = String.format("%s-%s", s, tiaoma);
            }
        }
        // With continuous scan on, the clear signal goes out before the new code, so subscribers
        // see the field cleared first. No delay is scheduled here, whatever the mode.
        if (isScanEnabled()) { // 连扫状态
            inputCleared.onNext(true); // 清除输入框的内容
            inputText.onNext(s); // 缓存编码
        } else { // 非连扫状态
            inputText.onNext(s); // 缓存编码
            // Outside continuous scan, only SCAN input triggers the one-second delay; other modes
            // just cache the code.
            if (mode == Enums.INPUT_MODE.SCAN) {
                scheduleScan(); // 非连扫状态延时操作
            }
        }
    }

    public void requestUploadConfig(String s, int type, String weight, RequestListener<HttpResult<UploadConfigEntity>> requestListener) {
        ApiRepository.getPickMealUploadConfig(s, type, weight).subscribe(new VMObserver<>(this, r -> saveUploadConfig(requestListener, r)));
    }

    /**
     * On success, the stored user's picture is replaced, but amount is only overwritten when the
     * server sent one. The user info is saved only if both it and the data exist. The listener
     * still gets true even if nothing was saved, and null listeners are skipped.
     */
    private static void saveUploadConfig(RequestListener<HttpResult<UploadConfigEntity>> requestListener, HttpResult<UploadConfigEntity> r) throws Exception {
        if (r.isSuccessfully()) {
            UserInfoEntity userInfo = StorageUtils.getUserInfo();
            if (userInfo != null && r.getData() != null) {
                userInfo.setPicture(r.getData().getPicture());
                if (r.getData().getAmount() != null) {
                    userInfo.setAmount(r.getData().getAmount());
                }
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
     * Clears the cached code, turns continuous scan off and signals the field to clear. Only with
     * refresh true is a one-second scan requested.
     */
    public void reset(boolean refresh) {
        inputText.onNext("");
        scanEnabled.onNext(false);
        inputCleared.onNext(true);
        if (refresh) {
            scheduleScan();
        }
    }

    /**
     * Sets the flag before requesting the delay, so a subscriber reacting to the delay already
     * sees continuous scan on.
     */
    public void enableScanMode() {
        scanEnabled.onNext(true);
        scheduleScan(); // 连扫开始
    }

    public void emitNow() {
        scanDelayTrigger.onNext(0L);
    }

    public void scheduleScan() {
        scanDelayTrigger.onNext(1000L);
    }

    public PublishSubject<Long> getScanDelayTrigger() {
        return scanDelayTrigger;
    }

    public PublishSubject<Boolean> getInputCleared() {
        return inputCleared;
    }

    public BehaviorSubject<Boolean> getScanEnabled() {
        return scanEnabled;
    }

    public BehaviorSubject<String> getInputText() {
        return inputText;
    }

    public boolean hasInputText() {
        return !TextUtils.isEmpty(inputText.getValue());
    }

    public boolean isScanEnabled() {
        return scanEnabled.getValue();
    }
}
