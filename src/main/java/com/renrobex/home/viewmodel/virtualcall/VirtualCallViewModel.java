/*
 * Handles phone numbers captured on the virtual-call screen, whether typed, read from a photo or
 * saved automatically. Each accepted number is given a type and stored as a local collection
 * record, with a pickup code taken from the current numbering setting when virtual pickup codes
 * are enabled. The record is then pushed to subscribers. sendNoSettingSubject holds that setting:
 * it is loaded from storage at construction and advanced after every save in increasing mode.
 * lastPhoneSubject and bitmapSubject track the latest photo result, and delaySubject carries
 * countdown values. The class also wraps draft, delete, update and upload-config requests, which
 * report back through RequestListener callbacks.
 */
package com.renrobex.home.viewmodel.virtualcall;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.renrobex.base.AppHelper;
import com.renrobex.base.RxNullable;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.db.utils.DataCollectionUtils;
import com.renrobex.base.entity.SendNoSettingEntity;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.request.entity.draft.DraftsBoxEntity;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.NumberUtil;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.utils.SendUtils;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;
import com.pelvaren.custom.rxbus.RxBus;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VirtualCallViewModel extends BaseViewModel<BaseRepository> {
    public final SingleLiveData<Enums.OpType> opTypeData = new SingleLiveData<>();

    /**
     * Starts empty and stays empty while virtual pickup codes are disabled, because
     * loadSendNoSetting returns early; the default means getValue here never yields null.
     */
    public final BehaviorSubject<RxNullable<SendNoSettingEntity>> sendNoSettingSubject =
            BehaviorSubject.createDefault(RxNullable.empty());

    /**
     * Receives 1000 from startCountdown and 0 from resetCountdown.
     */
    public final PublishSubject<Long> delaySubject = PublishSubject.create();

    /**
     * Gets each saved entity only after its database rid has been written back.
     */
    public final PublishSubject<DataCollectionDbEntity> collectionSubject = PublishSubject.create();

    /**
     * Starts as "", so an empty photo result counts as a repeat and only starts the countdown.
     */
    public final BehaviorSubject<String> lastPhoneSubject = BehaviorSubject.createDefault("");

    /**
     * Emits the final stored phone string after each save from manual or photo input;
     * savePhoneAuto does not emit here.
     */
    public final PublishSubject<String> phoneSubject = PublishSubject.create();

    /**
     * Empty means no photo is held; hasPhoto and getBitmap read the current value.
     */
    public final BehaviorSubject<RxNullable<Bitmap>> bitmapSubject =
            BehaviorSubject.createDefault(RxNullable.empty());

    /**
     * Passed with taskId to insertWithPosition on every save; both stay 0 until setTaskInfo is
     * called.
     */
    public int taskType;

    public int taskId;

    /**
     * Loading here makes the stored numbering setting available before the first saveCollection or
     * validateSendNo call.
     */
    public VirtualCallViewModel(BaseRepository repository) {
        super(repository);

        loadSendNoSetting();
    }

    /**
     * On failure the server message is shown and the listener gets (false, null).
     */
    private void handleDraftsResult(BaseViewModel.RequestListener<DraftsBoxEntity> listener,
                                    HttpResult<DraftsBoxEntity> result) throws Exception {
            if (result.isSuccessfully()) {
            listener.requestCallback(true, result.getData());
        } else {
            showToast(result.getMsg());
            listener.requestCallback(false, null);
        }
    }

    /**
     * Used by removeRecord. On success it reports true and posts AppEvent 67 on the bus; on
     * failure it only shows a toast and never calls the listener.
     */
    private void handleAddResult(BaseViewModel.RequestListener<Boolean> listener, HttpResult<Object> result) throws Exception {
            if (result.isSuccessfully()) {
                listener.requestCallback(true, true);
                RxBus.getDefault().post(new AppEvent(67));
            } else {
                showToast(result.getMsg());
            }
    }

    /**
     * The listener may be null, and it is called only on success.
     */
    private void handleBooleanResult(BaseViewModel.RequestListener<Boolean> listener, HttpResult<Object> result) throws Exception {
            if (result.isSuccessfully()) {
                if (listener != null) {
                    listener.requestCallback(true, true);
                }
            } else {
                showToast(result.getMsg());
            }
    }

    /**
     * Passes the whole result to the listener in both cases and shows no toast, so the caller must
     * handle the failure message.
     */
    public static void handleHttpResult(BaseViewModel.RequestListener<HttpResult<UploadConfigEntity>> listener,
                                        HttpResult<UploadConfigEntity> result) throws Exception {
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

    public PublishSubject<DataCollectionDbEntity> getCollectionSubject() {
        return collectionSubject;
    }

    public PublishSubject<Long> getDelaySubject() {
        return delaySubject;
    }

    /**
     * 虚拟取件码设置信息
     */
    @NonNull
    public RxNullable<SendNoSettingEntity> getSendNoSetting() {
        return sendNoSettingSubject.getValue();
    }

    public LiveData<Enums.OpType> getOpTypeData() {
        return opTypeData;
    }

    /**
     * stepType is 1 for photo input and 0 otherwise, and skipPhoto records automatic saves.
     */
    public final void saveCollection(@NonNull Enums.PhoneType phoneType,
                                     @NonNull String phone,
                                     boolean isPhoto,
                                     boolean isAuto) {
        DataCollectionDbEntity entity = new DataCollectionDbEntity();
        long current = System.currentTimeMillis();
        entity.setCreateTime(current);
        entity.setImageSource(Enums.ImageSource.VIRTUAL_CALL.getValue());
        entity.setUid(StorageUtils.getUserIdString());
        entity.setPhoneNo(phone);
        entity.setPhoneType(phoneType.getValue());
        entity.setStepType(isPhoto ? 1 : 0);
        entity.setSkipPhoto(isAuto);

        // 要启用虚拟取件码，并且设置了当前对象做处理
        RxNullable<SendNoSettingEntity> rxNul = getSendNoSetting();
        // The pickup code is built from the current number before advanceSendNo moves it on. In
        // INCREASE mode, shelf "A" and number "12" give "A12". In MOBILE_LAST_FOUR mode the suffix
        // comes from the phone. Any other mode sets only the shelf display.
        if (ConfigUtils.isVirtualSendPickupCode()) {
            if (!rxNul.isEmpty()) {
                // 获取默认的拿件码
                SendNoSettingEntity str = rxNul.get();
                entity.setShelfNo(str.getTwoLevelShelfNoDisplay());
                switch (str.getMode()) {
                    case INCREASE:
                        entity.setPickupCode(str.getTwoLevelShelfNo() + str.getNumber());
                        break;
                    case MOBILE_LAST_FOUR:
                        entity.setPickupCode(str.getTwoLevelShelfNo() + SendUtils.getSendNoSuffix(Enums.SendNoMode.MOBILE_LAST_FOUR, null, phone));
                        break;
                }
            }
        }

        // The rid from the insert is set on the entity after the number advances, so
        // collectionSubject subscribers can refer to the stored row.
        long rid = DataCollectionUtils.insertWithPosition(entity, taskType, taskId);

        // 1、计入一个拿件码
        advanceSendNo();

        // 2、临时存储状态，回写id
        entity.setRid(rid);

        // 3、提交数据
        getCollectionSubject().onNext(entity);
    }

    public void fetchDrafts(int rid, BaseViewModel.RequestListener<DraftsBoxEntity> listener) {
        HomeRepository.getDraftsBoxById(rid).subscribe(new VMObserver<>(this, result -> handleDraftsResult(listener, result)));
    }

    /**
     * A rid of 0 returns without calling the listener, unlike uploadRecord.
     */
    public void removeRecord(int rid, @NonNull BaseViewModel.RequestListener<Boolean> listener) {
        if (rid == 0) {
            return;
        }

        ApiRepository.deleteCustomers(Collections.singletonList(rid))
                .subscribe(new VMObserver<>(this, result -> handleAddResult(listener, result)));
    }

    /**
     * A rid of 0 is reported as success with no request sent.
     */
    public void uploadRecord(int rid, Map<String, Object> map, BaseViewModel.RequestListener<Boolean> listener) {
        if (rid == 0) {
            if (listener != null) {
                listener.requestCallback(true, true);
            }
            return;
        }

        HomeRepository.updateDraftsBox(rid, map)
                .subscribe(new VMObserver<>(this, result -> handleBooleanResult(listener, result)));
    }

    /**
     * 绑定界面上的手机号码信息
     *
     * @param phone 手机号对象
     */
    public boolean updatePhone(@NonNull DataCollectionDbEntity entity, @NonNull String phone) {
        // Checks run in order: strict mobile, then masked, then with suffix, and the first match
        // sets the type. With no match it returns false without touching the database. The entity
        // changes only if the database update succeeded.
        int type = Enums.PhoneType.NONE.getValue();
        if (RegexUtils.isStrictMobile(phone)) {
            type = Enums.PhoneType.NORMAL.getValue();
        } else if (RegexUtils.isMaskedMobile(phone)) {
            type = Enums.PhoneType.PRIVACY.getValue();
        } else if (RegexUtils.isMobileWithSuffix(phone)) {
            type = Enums.PhoneType.VIRTUAL.getValue();
        }

        if (type == Enums.PhoneType.NONE.getValue()) {
            return false;
        }

        boolean update = DataCollectionUtils.updateMobile(entity.getRid(), phone);
        if (update) {
            entity.setPhoneNo(phone);
            entity.setPhoneType(type);
        }
        return update;
    }

    public void fetchUploadConfig(String jsonArray,
                                  BaseViewModel.RequestListener<HttpResult<UploadConfigEntity>> listener) {
        ApiRepository.getVirtualCallUploadConfig(jsonArray).subscribe(new VMObserver<>(this, result -> handleHttpResult(listener, result)));
    }

    /**
     * 用户输入手机号
     *
     * @param phone 手机号码
     */
    public void submitPhone(@NonNull String phone, String suffix) {
        // Validation failure returns silently; validateSendNo has already shown its toast. Any
        // held photo is cleared because this number was typed.
        if (!validateSendNo()) {
            return;
        }

        // 清除图片状态
        clearPhotoState();

        // 保存信息
        if (TextUtils.isEmpty(suffix)) {
            saveCollection(Enums.PhoneType.NORMAL, phone, false, false);
            getPhoneSubject().onNext(phone);
        } else {
            // For example, "13800000000" with suffix "12" is saved as "13800000000-12" with type
            // VIRTUAL.
            phone = String.format("%s-%s", phone, suffix);
            saveCollection(Enums.PhoneType.VIRTUAL, phone, false, false);
            phoneSubject.onNext(phone);
        }
    }

    /**
     * 拍照结束
     *
     * @param results 结果
     * @param bitmap  位图
     */
    public void onPhotoCaptured(@NonNull String results, Bitmap bitmap) {
        // When validation fails or the result repeats the last one, it only starts the countdown
        // and saves nothing. Otherwise it records the result and bitmap, then saves with isPhoto
        // false, so stepType is 0.
        if (!validateSendNo()) {
            startCountdown();
            return;
        }

        // 手机号上一次已经保存过了
        if (results.equals(lastPhoneSubject.getValue())) {
            startCountdown();
            return;
        }
        lastPhoneSubject.onNext(results);
        bitmapSubject.onNext(RxNullable.of(bitmap));
        handlePhoneInput(results, false);
    }

    /**
     * 用户输入手机号，照片模式
     *
     * @param phone 手机号码
     */
    public void submitPhoneFromPhoto(@NonNull String phone) {
        // Clears the held bitmap and saves with isPhoto true, so stepType is 1.
        if (!validateSendNo()) {
            return;
        }
        clearPhotoState();
        handlePhoneInput(phone, true);
    }

    /**
     * 处理手机号输入逻辑
     */
    public final void handlePhoneInput(@NonNull String input, boolean isPhoto) {
        // Input of 11 characters or fewer is saved unchanged as NORMAL, with no filtering of
        // characters.
        if (input.length() > 11) {
            // Longer input is reduced to digits and '*'. 11 or fewer left is a plain number;
            // anything longer is split after 11 characters. Example: "138****1234 ext 567" becomes
            // "138****1234567", then "138****1234-567".
            input = input.replaceAll("[^\\d*]", "");
            if (input.length() <= 11) {
                saveCollection(Enums.PhoneType.NORMAL, input, isPhoto, false);
                phoneSubject.onNext(input);
            } else {
                String phone = String.format("%s-%s", input.substring(0, 11), input.substring(11));
                saveCollection(Enums.PhoneType.VIRTUAL, phone, isPhoto, false);
                phoneSubject.onNext(phone);
            }
        } else {
            saveCollection(Enums.PhoneType.NORMAL, input, isPhoto, false);
            phoneSubject.onNext(input);
        }
    }

    /**
     * 跳过拍照，直接保存手机号
     *
     * @param phone 手机号码
     */
    public void savePhoneAuto(@NonNull String phone) {
        // The type is chosen by length alone, with no validation and no phoneSubject emission. The
        // save is marked automatic, so skipPhoto is true.
        Enums.PhoneType pt;
        if (phone.length() > 11) {
            pt = Enums.PhoneType.VIRTUAL;
        } else {
            pt = Enums.PhoneType.NORMAL;
        }
        saveCollection(pt, phone, false, true);
    }

    public void loadSendNoSetting() {
        if (!ConfigUtils.isVirtualSendPickupCode()) {
            return;
        }
        // Reads the stored setting again and replaces any value set through setSendNoSetting.
        sendNoSettingSubject.onNext(RxNullable.of(StorageUtils.getSendNoSettingMain()));
    }

    /**
     * Skips the config check and does not persist; the value reaches storage only on the next
     * advanceSendNo in INCREASE mode.
     */
    public void setSendNoSetting(SendNoSettingEntity entity) {
        sendNoSettingSubject.onNext(RxNullable.of(entity));
    }

    /**
     * 虚拟取件码变更
     */
    public void advanceSendNo() {
        // Only INCREASE mode changes: the same entity is updated in place, saved to storage and
        // emitted again so subscribers see the new number. MOBILE_LAST_FOUR and other modes are
        // left unchanged.
        if (!ConfigUtils.isVirtualSendPickupCode()) {
            return;
        }

        RxNullable<SendNoSettingEntity> rxNul = getSendNoSetting();
        if (!rxNul.isEmpty()) {
            if (Enums.SendNoMode.INCREASE == rxNul.get().getMode()) {
                rxNul.get().setNumber(NumberUtil.nextSendNoDefaultLength(Enums.SendNoMode.INCREASE, rxNul.get().getNumber()));
                StorageUtils.saveSendNoSettingMain(rxNul.get());
                sendNoSettingSubject.onNext(RxNullable.of(rxNul.get()));
            }
        }
    }

    public BehaviorSubject<RxNullable<SendNoSettingEntity>> getSendNoSettingSubject() {
        return sendNoSettingSubject;
    }

    public void clearPhotoState() {
        bitmapSubject.onNext(RxNullable.empty());
    }

    /**
     * 判断是否启动了取件码模式，或者开启了默认的模式，但是全部信息为空
     */
    public boolean validateSendNo() {
        // With the feature disabled, every input passes. Otherwise an empty setting fails, and so
        // does INCREASE mode with a null or blank number; every other mode passes.
        if (!ConfigUtils.isVirtualSendPickupCode()) {
            return true;
        }

        RxNullable<SendNoSettingEntity> rxNull = getSendNoSetting();
        if (rxNull.isEmpty()) {
            ToasterHelper.showInfoToast("请选择编号模式和取件码");
            return false;
        }

        SendNoSettingEntity entity = rxNull.get();
        switch (entity.getMode()) {
            case INCREASE:
                if (TextUtils.isEmpty(entity.getNumber() == null ? null : entity.getNumber().trim())) {
                    ToasterHelper.showInfoToast("递增模式下编号不能为空");
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 构造自动上传的 API 请求数据参数字典
     *
     * @param list 待构造的数据
     * @return K-V 的字典参数
     */

    public Map<String, Object> buildSendPayload(@NonNull List<DataCollectionDbEntity> list) {
        // Produces one key, "send_list", whose value is a JSON string of an array of each entity's
        // send map. An empty list gives "[]".
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> body = new ArrayList<>();
        for (DataCollectionDbEntity entity : list) {
            Map<String, Object> item = entity.toSendMap();
            body.add(item);
        }
        map.put("send_list", AppHelper.getGson().toJson(body));
        return map;
    }

    public void resetCountdown() {
        getDelaySubject().onNext(0L);
    }

    public void startCountdown() {
        getDelaySubject().onNext(1000L);
    }

    public void setTaskInfo(int taskType, int taskId) {
        this.taskType = taskType;
        this.taskId = taskId;
    }

    public PublishSubject<String> getPhoneSubject() {
        return phoneSubject;
    }

    public boolean hasPhoto() {
        return !bitmapSubject.getValue().isEmpty();
    }

    public Bitmap getBitmap() {
        return bitmapSubject.getValue().get();
    }
}
