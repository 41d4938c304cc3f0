/*
 * Runs one entry screen for waybill numbers with optional phone numbers, fed by a scanner, typed
 * input, or an image. Each entry passes the same gates in order: a usable numbering setting, not
 * the waybill already shown, and no duplicate in the local collection store. It then either looks
 * the phone up remotely or classifies the given phone. A saved entry becomes the current record,
 * with a shelf-based pickup code, and a label may be printed over Bluetooth. State lives in RxJava
 * subjects the UI observes, and retryDelaySubject emits 0 or 1000 ms when an entry is rejected,
 * left open without a record, or reset. sourceType must be set before entries, and
 * getPrinterDevice must be called before printing.
 */
package com.renrobex.home.viewmodel.privactsms;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrobex.base.RxJavaHelper;
import com.renrobex.base.RxNullable;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.db.utils.DataCollectionUtils;
import com.renrobex.base.entity.SendNoSettingEntity;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.print.PrintSettingBean;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.config.ConfigEntity;
import com.renrobex.base.request.entity.config.ExpressEntity;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.request.entity.express.PrivacyInfoEntity;
import com.renrobex.base.utils.NumberUtil;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.callhelper.PrinterConnectorCallback;
import com.renrobex.home.R;
import com.renrobex.home.utils.SendUtils;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.common.bluetooth.data.BtBaseDevice;
import com.pelvaren.common.bluetooth.utils.BluetoothUtils;
import com.pelvaren.common.printer.PrintHelper;
import com.pelvaren.common.printer.connect.BTConnectManager;
import com.pelvaren.common.printer.preview.PrintModel;
import com.pelvaren.common.printer.utils.PrinterUtil;
import com.pelvaren.custom.common.utilcode.Utils;
import com.pelvaren.custom.common.utils.FileUtils;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.custom.thread.AppExecutors;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;

/**
 * 隐私短信取件
 */
public class PrivacySmsViewModel extends BaseViewModel<BaseRepository> {

    /**
     * Holds the numbering setting (mode, number, shelf). The constructor fills it from storage. It
     * only ever receives RxNullable values, so getValue never returns null.
     */
    public final BehaviorSubject<RxNullable<SendNoSettingEntity>> sendNoSettingSubject = BehaviorSubject.createDefault(RxNullable.empty());
    /**
     * Receives 1000 from scheduleDelay and 0 from scheduleNoDelay. Being a PublishSubject, only
     * subscribers present at emission time see a value.
     */
    public final PublishSubject<Long> retryDelaySubject = PublishSubject.create();
    // 当前处理任务
    public final BehaviorSubject<RxNullable<DataCollectionDbEntity>> dataCollectionSubject = BehaviorSubject.createDefault(RxNullable.empty());
    // 匹配的快递
    public final PublishSubject<ExpressEntity> expressSubject = PublishSubject.create();

    // ===== 响应式字段(服务 UI 绑定) =====
    public final BehaviorSubject<String> waybillNoSubject = BehaviorSubject.createDefault("");
    /**
     * Shown phone number, cleared by resetState and replaced by onPhoneInput when the user edits
     * it.
     */
    public final BehaviorSubject<String> phoneNoSubject = BehaviorSubject.createDefault("");
    /**
     * Set to the phone when it still needs confirmation (a lookup result or a masked number) and
     * set to "" once saveRecord stores it. resetState leaves it as is.
     */
    public final BehaviorSubject<String> confirmedPhoneSubject = BehaviorSubject.createDefault("");

    // ===== 过滤：手动扫码/输入 =====
    public final PublishSubject<String> inputSubject = PublishSubject.create();

    /**
     * Image of the current entry. When a file path is given but the file is missing, RxNullable.of
     * receives a null bitmap.
     */
    public final BehaviorSubject<RxNullable<Bitmap>> bitmapSubject = BehaviorSubject.createDefault(RxNullable.empty());
    /**
     * Set by getPrinterDevice. While null, updatePrinterStatus never starts a connection and shows
     * the gray icon.
     */
    public BtBaseDevice bluetoothDevice;

    /**
     * Set by getPrinterDevice. While null, printRecord sends nothing even when a printer is
     * connected.
     */
    public PrintSettingBean printSetting;

    // 来源
    public int sourceType;

    /**
     * Loads the stored numbering setting so checkSendNoValid has a value before the first entry
     * arrives.
     */
    public PrivacySmsViewModel(BaseRepository model) {
        super(model);
        //加载默认编号
        loadDefaultSendNo();
    }

    /**
     * No-op consumer for observeInput. The only effect of that stream comes from the isMatchingNo
     * comparer.
     */
    public static void consumeResult(String ignored) throws Exception {
    }

    public Bitmap currentBitmap() {
        // 获取当前绑定的 Bitmap
        return bitmapSubject.getValue().get();
    }

    public BehaviorSubject<RxNullable<SendNoSettingEntity>> getSendNoSettingSubject() {
        return sendNoSettingSubject;
    }

    /**
     * True only when a saved record is current and its rid is positive. It becomes true in
     * saveRecord after the rid is set, and false after resetState.
     */
    public boolean hasRecord() {
        return !this.dataCollectionSubject.getValue().isEmpty() && this.dataCollectionSubject.getValue().get().getRid() > 0;
    }

    public boolean hasBitmap() {
        return !bitmapSubject.getValue().isEmpty();
    }

    // UI: 处理手动扫码/输入
    public void onInput(String input, String phoneInput, String imageFilePath) {
        // An empty or null phone sends the entry to the remote lookup path. Otherwise the given
        // phone is classified locally. The image path is passed through in both cases.
        if (TextUtils.isEmpty(phoneInput)) {
            // 没有手机号输入
            processEntry(input, null,imageFilePath);
        } else {
            // 有手机号输入
            processEntryWithPhone(input, phoneInput, null,imageFilePath);
        }
    }

    /**
     * A code read by the scan gun: the waybill number, its symbology (not needed for the entry) and
     * the phone number the gun may send along with it (null when none).
     */
    public void onBarcodeScanned(String barcode, String codeType, String extra) {
        // The symbology is ignored. A null extra counts as empty in TextUtils.isEmpty, so a bare
        // waybill takes the remote lookup path.
        onInput(barcode, extra, null);
    }

    // UI: 图片内容输入
    public void onBitmapInput(String waybillNo, Bitmap bitmap) {
        processEntry(waybillNo, bitmap,null);
    }

    // UI: 带手机号的图片内容输入
    public void onPhoneBitmapInput(String waybillNo, String phoneNo, Bitmap bitmap) {
        processEntryWithPhone(waybillNo, phoneNo, bitmap,null);
    }

    /**
     * Runs the entry gates, then resets the previous entry, sets the image, and asks the server
     * for the phone. No record is saved here; handlePhoneLookup only fills the display.
     */
    public final void processEntry(String input, Bitmap bitmap,String imageFilePath) {
        if (!checkSendNoValid()) {
            scheduleDelay();
            return;
        }

        // A repeated scan of the waybill already shown is dropped with a 1 s delay.
        // waybillNoSubject is set only after a successful lookup, so a second scan while the
        // lookup is pending still passes.
        if (!TextUtils.isEmpty(waybillNoSubject.getValue()) && waybillNoSubject.getValue().equals(input)) {
            // 重复处理
            scheduleDelay();
            return;
        }

        // The duplicate check is keyed by user id, waybill, and sourceType, so setSourceType must
        // run before entries arrive.
        if (DataCollectionUtils.existsByWaybillNo(StorageUtils.getUserIdString(), input, sourceType)) {
            // Clears the shown entry, schedules the 1 s delay, and advances the increment number
            // if a record was current.
            resetAndIncrement(true);
            showToast("列表中已存在");
            return;
        }
        // No delay is scheduled because the entry goes on. If the previous entry was saved, the
        // number is advanced so the new entry gets the next one.
        resetAndIncrement(false);
        if (bitmap != null) {
            bitmapSubject.onNext(RxNullable.of(bitmap));
        } else {
            // With no bitmap given, the image is decoded from the file path when the file exists.
            // Without a path, the image is cleared.
            if (!TextUtils.isEmpty(imageFilePath)){
                Bitmap imageBitmap = null;
                if(FileUtils.isFileExists(Utils.getApp(),imageFilePath)) {
                    imageBitmap = BitmapFactory.decodeFile(imageFilePath);
                }
                bitmapSubject.onNext(RxNullable.of(imageBitmap));
            } else{
                bitmapSubject.onNext(RxNullable.empty());
            }
        }
        // The callback arrives through VMObserver when the request completes. The input is
        // captured so the result is tied to this waybill.
        queryPrivacyInfo(input, (isSuccess, phone) -> handlePhoneLookup(input, isSuccess, phone));
    }

    /**
     * Success with a phone shows waybill and phone and marks the phone for confirmation. Success
     * without a phone shows only the waybill and schedules 1 s. Failure only schedules 1 s.
     */
    private void handlePhoneLookup(String input, boolean isSuccess, String phone) {
        if (isSuccess) {
            if (TextUtils.isEmpty(phone)) {
                waybillNoSubject.onNext(input);
                scheduleDelay();
            } else {
                waybillNoSubject.onNext(input);
                phoneNoSubject.onNext(phone);
                confirmedPhoneSubject.onNext(phone);
            }
        } else {
            scheduleDelay();
        }
    }

    /**
     * Used as the distinctUntilChanged comparer, where returning true drops the new item. The
     * first item always passes. A later item is dropped when the previous item was empty or equal
     * to it, and each drop also schedules 1 s. For example, "" then "B" drops "B", then "B" then
     * "C" lets "C" through.
     */
    private boolean isMatchingNo(String waybillNo, String phoneNo) throws Exception {
        boolean isMatchingNo = TextUtils.isEmpty(waybillNo) || waybillNo.equals(phoneNo);
        if (isMatchingNo) {
            scheduleDelay();
        }
        return isMatchingNo;
    }

    /**
     * On success the listener gets true and the app event is posted. On failure only the server
     * message is shown, and the listener is not called.
     */
    private void onAddResult(RequestListener<Boolean> requestListener, HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            requestListener.requestCallback(true, Boolean.TRUE);
            RxBus.getDefault().post(new AppEvent(67));
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * Uses the same gates as processEntry, except an invalid setting schedules 0 ms instead of 1
     * s. It then classifies the phone instead of looking it up remotely.
     */
    public final void processEntryWithPhone(String waybillNo, String phoneNo, Bitmap bitmap,String imageFilePath) {
        if (!checkSendNoValid()) {
            scheduleNoDelay();
            return;
        }
        if (!TextUtils.isEmpty(waybillNoSubject.getValue()) && waybillNoSubject.getValue().equals(waybillNo)) {
            // 重复处理
            scheduleDelay();
            return;
        }
        // Keyed by user id, waybill, and sourceType, as in processEntry.
        if (DataCollectionUtils.existsByWaybillNo(StorageUtils.getUserIdString(), waybillNo, sourceType)) {
            resetAndIncrement(true);
            showToast("列表中已存在");
            return;
        }
        resetAndIncrement(false);
        if (bitmap != null) {
            bitmapSubject.onNext(RxNullable.of(bitmap));
        } else {
            if (!TextUtils.isEmpty(imageFilePath)){
                Bitmap imageBitmap = null;
                if(FileUtils.isFileExists(Utils.getApp(),imageFilePath)) {
                    imageBitmap = BitmapFactory.decodeFile(imageFilePath);
                }
                bitmapSubject.onNext(RxNullable.of(imageBitmap));
            } else{
                bitmapSubject.onNext(RxNullable.empty());
            }
        }
        // Checked first, so a full mobile number is saved at once. The second check only sees
        // numbers the strict check rejected, which are shown for confirmation without saving.
        // Anything else schedules 0 ms.
        if (RegexUtils.isStrictMobile(phoneNo)) {
            saveRecord(Enums.PhoneType.NORMAL, waybillNo, phoneNo);
        } else if (RegexUtils.isMobileOrMasked(phoneNo)) {
            waybillNoSubject.onNext(waybillNo);
            phoneNoSubject.onNext(phoneNo);
            confirmedPhoneSubject.onNext(phoneNo);
        } else {
            scheduleNoDelay();
        }
    }

    /**
     * Returns false, with a toast, when there is no setting, or when INCREASE mode has a null or
     * blank number. Other modes pass without checking the number.
     */
    public final boolean checkSendNoValid() {
        RxNullable<SendNoSettingEntity> sendNoSettingSubject = getSendNoSettingValue();
        // 末端编号不能为空
        if (sendNoSettingSubject.isEmpty()) {
            ToasterHelper.showInfoToast("请选择编号模式和取件码");
            return false;
        }
        SendNoSettingEntity sendNoSettingSub = sendNoSettingSubject.get();

        // 编号不能为空
        switch (sendNoSettingSub.getMode()) {
            case INCREASE:
                String number = sendNoSettingSub.getNumber();
                // Trimming makes a number of only spaces count as empty, and a null number stays
                // null and is also empty.
                if (TextUtils.isEmpty(null == number ? number : number.trim())) {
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
     * Builds the local record. Shelf and pickup code are filled only when a numbering setting
     * exists, and the pickup code uses the waybill and phone passed in, not the shown values.
     */
    public final void saveRecord(@NonNull Enums.PhoneType phoneType, String waybillNum, @NonNull String privacyPhone) {
        String userIdString = StorageUtils.getUserIdString();
        DataCollectionDbEntity dbEntity = new DataCollectionDbEntity();
        dbEntity.setCreateTime(System.currentTimeMillis());
        dbEntity.setImageSource(Enums.ImageSource.PRIVACY_SMS.getValue());
        dbEntity.setDataType(0);
        // 获取当前登录用户所属UID
        dbEntity.setUid(userIdString);
        dbEntity.setWaybillNo(waybillNum);
        dbEntity.setPhoneNo(privacyPhone);
        dbEntity.setPhoneType(phoneType.getValue());

        // 是否订阅末端编号
        RxNullable<SendNoSettingEntity> currentSubject = getSendNoSettingValue();
        if (!currentSubject.isEmpty()) {
            dbEntity.setShelfNo(currentSubject.get().getTwoLevelShelfNoDisplay());
            // 直接填充取件码
            fillPickupCode(dbEntity, currentSubject.get(), waybillNum, privacyPhone);
        }
        // A negative rid is treated as "already in the list": state is reset with a 1 s delay and
        // nothing is printed.
        long rid = DataCollectionUtils.saveIfAbsent(userIdString, dbEntity, sourceType);
        if (rid < 0) {
            resetState(true);
            showToast("列表中已存在");
        } else {
            // confirmedPhone is cleared because the phone is now stored. Setting the rid before
            // emitting the record makes hasRecord true and lets later edits target this row.
            waybillNoSubject.onNext(waybillNum);
            phoneNoSubject.onNext(privacyPhone);
            confirmedPhoneSubject.onNext("");
            dbEntity.setRid(rid);
            dataCollectionSubject.onNext(RxNullable.of(dbEntity));
            // Printing happens only after the record is stored and current, and printRecord
            // applies its own checks.
            printRecord(dbEntity);
        }
    }

    /**
     * 刷新取件码，如果已经保存过，则更新
     */
    public void refreshPickupCode() {
        // Does nothing unless a current record exists, a setting exists, and the record's waybill
        // equals the one shown.
        if (!hasRecord()) {
            return;
        }
        RxNullable<SendNoSettingEntity> currentSubject = getSendNoSettingValue();
        if (currentSubject.isEmpty()) {
            return;
        }
        String showWaybillNo = waybillNoSubject.getValue();
        // 处理数据库
        DataCollectionDbEntity entityDb = dataCollectionSubject.getValue().get();
        if (null == entityDb || TextUtils.isEmpty(entityDb.getWaybillNo()) || !entityDb.getWaybillNo().equals(showWaybillNo)) {
            return;
        }
        updateRecordShelf(currentSubject.get(), entityDb.getWaybillNo(), entityDb.getPhoneNo());
    }

    // 更新货架和取件码
    public final void updateRecordShelf(SendNoSettingEntity currentSendNoSubject, String waybillNo, String privacyNo) {
        // 更新架号、取件码
        String shelfNo = currentSendNoSubject.getTwoLevelShelfNoDisplay();

        // Recomputes number and pickup code on the in-memory current record, then writes shelf and
        // code to the store by rid. The waybill and phone passed in drive the last-four modes.
        DataCollectionDbEntity newDbEntity = dataCollectionSubject.getValue().get();
        // 填充新的取件码
        fillPickupCode(newDbEntity, currentSendNoSubject, waybillNo, privacyNo);
        if (null != newDbEntity) {
            DataCollectionUtils.updateSendNo(newDbEntity.getRid(), shelfNo, newDbEntity.getPickupCode());
        }
    }

    /**
     * 填充取件码（其实就是有序的编号）
     */
    public final void fillPickupCode(DataCollectionDbEntity dbEntity, SendNoSettingEntity currentSendNoSubject, String waybillNo, String phoneNo) {
        // The number depends on the mode: INCREASE uses the stored number, and the last-four modes
        // derive it from the waybill or phone. Any other mode gives "". The pickup code is the
        // shelf number followed by the number, so shelf "A2" with number "0015" gives "A20015".
        if (null == dbEntity) {
            return;
        }
        String number;
        switch (currentSendNoSubject.getMode()) {
            case INCREASE:
                number = currentSendNoSubject.getNumber();
                break;
            case WAYBILL_LAST_FOUR:
                number = SendUtils.getSendNoSuffix(Enums.SendNoMode.WAYBILL_LAST_FOUR, waybillNo, null);
                break;
            case MOBILE_LAST_FOUR:
                number = SendUtils.getSendNoSuffix(Enums.SendNoMode.MOBILE_LAST_FOUR, null, phoneNo);
                break;
            default:
                number = "";
                break;
        }
        dbEntity.setNumber(number);
        dbEntity.setPickupCode(String.format("%s%s", currentSendNoSubject.getTwoLevelShelfNo(), number));
    }

    /**
     * Posts updateConnectionView through AppExecutors with a zero delay.
     */
    public static void updateConnectionAsync(ImageView ivStatus, TextView tvStatus, boolean isPrinting, String leastVersion) {
        AppExecutors.getInstance().executeDelayed(() -> updateConnectionView(isPrinting, ivStatus, tvStatus), 0L);
    }

    /**
     * A true flag shows the blue icon and "已连接"; false shows the gray icon and "未连接".
     */
    public static void updateConnectionView(boolean isPrinting, ImageView ivStatus, TextView tvStatus) {
        if (isPrinting) {
            ivStatus.setBackgroundResource(R.drawable.icon_print_blue);
            tvStatus.setText("已连接");
        } else {
            ivStatus.setBackgroundResource(R.drawable.icon_print_gray);
            tvStatus.setText("未连接");
        }
    }

    /**
     * 更新编号后，保存
     */
    public void updateSendNo(String sendNoMobile) {
        // Changes only INCREASE mode. An empty value resets the number to "1". The change is
        // stored, then emitted so subscribers see it.
        RxNullable<SendNoSettingEntity> requestSendNoSubject = getSendNoSettingValue();
        if (requestSendNoSubject.isEmpty()) {
            return;
        }
        dataCollectionSubject.getValue().isEmpty();
        SendNoSettingEntity sendNoSubject = requestSendNoSubject.get();
        if (Enums.SendNoMode.INCREASE == sendNoSubject.getMode()) {
            if (TextUtils.isEmpty(sendNoMobile)) {
                sendNoSubject.setNumber("1");
            } else {
                sendNoSubject.setNumber(sendNoMobile);
            }
            // 更新数据
            StorageUtils.saveSendNoSettingSub(sendNoSubject);
            sendNoSettingSubject.onNext(RxNullable.of(sendNoSubject));
        }
    }

    /**
     * With a current record, the scanned phone replaces that record's phone. Otherwise a full
     * mobile is saved as NORMAL and a masked number as PRIVACY, with the image set first. Any
     * other value is ignored and no delay is scheduled.
     */
    public void onScanResult(String content, String privacyNo, Bitmap bitmap) {
        if (!checkSendNoValid()) {
            return;
        }
        if (hasRecord()) {
            // 已有记录时更新手机号
            onPhoneInput(privacyNo);
        } else {
            if (RegexUtils.isStrictMobile(privacyNo)) {
                bitmapSubject.onNext(RxNullable.of(bitmap));
                saveRecord(Enums.PhoneType.NORMAL, content, privacyNo);
            } else if (RegexUtils.isMaskedMobile(privacyNo)) {
                bitmapSubject.onNext(RxNullable.of(bitmap));
                saveRecord(Enums.PhoneType.PRIVACY, content, privacyNo);
            }
        }
    }


    public BehaviorSubject<RxNullable<DataCollectionDbEntity>> getDataCollectionSubject() {
        return dataCollectionSubject;
    }

    public BehaviorSubject<String> getWaybillNoSubject() {
        return waybillNoSubject;
    }

    public PublishSubject<ExpressEntity> getExpressSubject() {
        return expressSubject;
    }

    public PublishSubject<Long> getRetryDelaySubject() {
        return retryDelaySubject;
    }

    /**
     * Never null, because the subject starts with RxNullable.empty and is only ever given
     * RxNullable values.
     */
    @NonNull
    public RxNullable<SendNoSettingEntity> getSendNoSettingValue() {
        return sendNoSettingSubject.getValue();
    }


    public BehaviorSubject<String> getPhoneNoSubject() {
        return phoneNoSubject;
    }

    public BehaviorSubject<String> getConfirmedPhoneSubject() {
        return confirmedPhoneSubject;
    }

    public void loadDefaultSendNo() {
        sendNoSettingSubject.onNext(RxNullable.of(StorageUtils.getSendNoSettingSub()));
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void clearBitmap() {
        bitmapSubject.onNext(RxNullable.empty());
    }

    public void resetAll() {
        resetAndIncrement(true);
    }

    /**
     * hasRecord is read before resetState clears the record. Reading it afterwards would always be
     * false and the number would never advance.
     */
    public final void resetAndIncrement(boolean continueCommon) {
        boolean hasRecord = hasRecord();
        resetState(continueCommon);
        if (hasRecord) {
            autoIncrementNo();
        }
    }

    /**
     * Unlike autoIncrementNo and updateSendNo, this only emits the setting and does not write it
     * to storage.
     */
    public void setSendNoSetting(SendNoSettingEntity sendNoSettingSubscribe) {
        sendNoSettingSubject.onNext(RxNullable.of(sendNoSettingSubscribe));
    }

    /**
     * In INCREASE mode, advances the number on the current setting object itself, stores it, and
     * re-emits the same object so subscribers are notified.
     */
    public void autoIncrementNo() {
        RxNullable<SendNoSettingEntity> currentSubject = getSendNoSettingValue();
        if (currentSubject.isEmpty()) {
            return;
        }
        // 递增模式下，更新编号的值
        if (Enums.SendNoMode.INCREASE == currentSubject.get().getMode()) {
            String nextNumber = NumberUtil.nextSendNoDefaultLength(Enums.SendNoMode.INCREASE, currentSubject.get().getNumber());
            currentSubject.get().setNumber(nextNumber);
            // 记录存储
            StorageUtils.saveSendNoSettingSub(currentSubject.get());
            sendNoSettingSubject.onNext(RxNullable.of(currentSubject.get()));
        }
    }

    public void pushExpress(String content) {
        ExpressEntity express = matchExpress(content);
        expressSubject.onNext(express);
    }

    /**
     * An empty value gives AUTO. A value failing isValidAccountId, or missing config or express
     * data, gives DEFAULT. A non-empty rule list returns the first entry whose regex matches, so
     * list order decides ties, or DEFAULT if none match. An empty list uses the default item only
     * when its id is above 0.
     */
    public final ExpressEntity matchExpress(String content) {
        if (TextUtils.isEmpty(content)) {
            // 默认自动匹配模式
            return ExpressEntity.AUTO;
        }
        if (!RegexUtils.isValidAccountId(content)) {
            return ExpressEntity.DEFAULT;
        }
        // 没有筛选数据
        ConfigEntity appConfig = StorageUtils.getAppConfig();
        if (null == appConfig) {
            return ExpressEntity.DEFAULT;
        }
        ConfigEntity.ExpressData expressData = appConfig.getExpress();
        if (null == expressData) {
            return ExpressEntity.DEFAULT;
        }
        ExpressEntity matchEntity = ExpressEntity.DEFAULT;
        if (null != expressData.getList() && !expressData.getList().isEmpty()) {
            // 检查筛选规则是否有匹配项
            for (ExpressEntity expressEntity : expressData.getList()) {
                String regex = expressEntity.getRegex();
                if (RegexUtils.matches(regex, content)) {
                    matchEntity = expressEntity;
                    break;
                }
            }
        } else {
            // 检查筛选规则是否有默认项
            if (null == expressData.getDefaultItem() || expressData.getDefaultItem().getId() <= 0) {
                return matchEntity;
            }
            matchEntity = new ExpressEntity(expressData.getDefaultItem().getId(), expressData.getDefaultItem().getName());
        }
        return matchEntity;
    }

    /**
     * Only masked numbers are accepted; any other value is ignored without a message.
     */
    public void setPrivacyPhone(String privacyPhone) {
        if (RegexUtils.isMaskedMobile(privacyPhone)) {
            phoneNoSubject.onNext(privacyPhone);
            confirmedPhoneSubject.onNext(privacyPhone);
        }
    }

    public void scheduleNoDelay() {
        retryDelaySubject.onNext(0L);
    }

    public void scheduleDelay() {
        retryDelaySubject.onNext(1000L);
    }

    /**
     * The shown waybill is always updated. With a current record and a changed waybill, the store
     * row and the in-memory record are updated, then the pickup code is recomputed, which matters
     * in WAYBILL_LAST_FOUR mode. Without a record, a masked phone already shown is re-emitted as
     * needing confirmation.
     */
    public void onWaybillInput(String waybillNo) {
        if (TextUtils.isEmpty(waybillNo)) {
            return;
        }

        waybillNoSubject.onNext(waybillNo);

        if (hasRecord()) {
            if (dataCollectionSubject.getValue().isEmpty()) {
                return;
            }

            if (waybillNo.equals(dataCollectionSubject.getValue().get().getWaybillNo())) {
                return;
            }

            DataCollectionUtils.updateWaybillNo(
                    dataCollectionSubject.getValue().get().getRid(),
                    waybillNo
            );
            dataCollectionSubject.getValue().get().setWaybillNo(waybillNo);

            SendNoSettingEntity sendNoSetting = getSendNoSettingValue().get();
            if (sendNoSetting == null) {
                return;
            }

            updateRecordShelf(
                    sendNoSetting,
                    waybillNo,
                    dataCollectionSubject.getValue().get().getPhoneNo()
            );

        } else {
            String phone = phoneNoSubject.getValue();
            if (RegexUtils.isMaskedMobile(phone)) {
                confirmedPhoneSubject.onNext(phone);
            }
        }
    }

    /**
     * Needs a current record and a non-empty phone. An unchanged phone is only re-emitted.
     * Otherwise the order is display, store, in-memory record, then a pickup code recompute, which
     * matters in MOBILE_LAST_FOUR mode.
     */
    public final void onPhoneInput(String newPrivacyNo) {
        if (!hasRecord()) return;
        if (TextUtils.isEmpty(newPrivacyNo)) return;

        if (dataCollectionSubject.getValue().isEmpty()) return;

        String oldPhoneNo = dataCollectionSubject.getValue().get().getPhoneNo();

        if (newPrivacyNo.equals(oldPhoneNo)) {
            phoneNoSubject.onNext(newPrivacyNo);
            return;
        }

        // 1. UI 明确反映新号码
        phoneNoSubject.onNext(newPrivacyNo);

        // 2. 保存新手机号
        DataCollectionUtils.updateMobile(
                dataCollectionSubject.getValue().get().getRid(),
                newPrivacyNo
        );
        dataCollectionSubject.getValue().get().setPhoneNo(newPrivacyNo);

        SendNoSettingEntity sendNoSetting = getSendNoSettingValue().get();
        if (sendNoSetting == null) return;

        // 3. 重算取件码
        updateRecordShelf(
                sendNoSetting,
                dataCollectionSubject.getValue().get().getWaybillNo(),
                newPrivacyNo
        );
    }

    /**
     * Each call adds another subscription with its own distinct state, so this should be called
     * once per view model.
     */
    @SuppressLint("CheckResult")
    public void observeInput() {
        inputSubject.distinctUntilChanged((waybillNo, phoneNo) ->
                        this.isMatchingNo(waybillNo, phoneNo)
                )
                .compose(RxJavaHelper::ioToMainSafe)
                .subscribe(new VMObserver<>(this,
                        VMObserver.LoadingMode.NONE,
                        PrivacySmsViewModel::consumeResult));
    }

    /**
     * Hides the row when one print flag is off. When the second flag is off, it shows a gray icon
     * with no text. With a loaded device and Bluetooth enabled, it shows blue if connected, or
     * starts a connection whose callback updates the same views. Otherwise the icon is gray, but
     * the text still reports the connection state.
     */
    public void updatePrinterStatus(LinearLayout llPrint, ImageView ivStatus, TextView tvStatus) {
        if (!StorageUtils.isScanPrintOpenAlt()) {
            llPrint.setVisibility(View.GONE);
            return;
        }

        if (llPrint.getVisibility() != View.VISIBLE) {
            llPrint.setVisibility(View.VISIBLE);
        }

        if (!StorageUtils.isScanPrintOpen()) {
            ivStatus.setBackgroundResource(R.drawable.icon_print_gray);
            tvStatus.setVisibility(View.GONE);
            return;
        }

        tvStatus.setVisibility(View.VISIBLE);

        if (bluetoothDevice != null && BluetoothUtils.isBluetoothEnabled(ivStatus.getContext())) {
            boolean connected = BTConnectManager
                    .getInstance(BaseApplication.getInstance())
                    .isConnected();

            if (connected) {
                ivStatus.setBackgroundResource(R.drawable.icon_print_blue);
                tvStatus.setText("已连接");
            } else {
                BTConnectManager
                        .getInstance(BaseApplication.getInstance())
                        .connect(
                                bluetoothDevice.getAddress(),
                                bluetoothDevice.getName(),
                                bluetoothDevice.getType(),
                                new PrinterConnectorCallback(ivStatus, tvStatus)
                        );
            }

        } else {
            ivStatus.setBackgroundResource(R.drawable.icon_print_gray);

            boolean connected = BTConnectManager
                    .getInstance(BaseApplication.getInstance())
                    .isConnected();
            tvStatus.setText(connected ? "已连接" : "未连接");
        }
    }

    /**
     * Sends a label only when both print flags are on, a printer is connected, and printSetting is
     * loaded. The label carries the record's shelf, number, and waybill barcode.
     */
    public void printRecord(DataCollectionDbEntity data) {
        // 开启打印
        if (!StorageUtils.isScanPrintOpenAlt()) {
            return;
        }
        if (StorageUtils.isScanPrintOpen()) {
            if (BTConnectManager.getInstance(BaseApplication.getInstance())
                    .isConnected()) {
                if (printSetting != null) {
                    PrintModel printModel = printSetting.getPrintModel();
                    printModel.setShelfNo(data.getShelfNo());
                    printModel.setNumber(data.getNumber());
                    printModel.setBarCodeValue(data.getWaybillNo());
                    byte[] logoData = PrintHelper.buildPrintData(printModel, printSetting.getPrinterType(), printSetting.getPaperType());
                    BTConnectManager
                            .getInstance(BaseApplication.getInstance())
                            .write(logoData);
                }
            }
        }
    }

    /**
     * Reloads device and print setting only when scan printing is on. Otherwise it returns
     * whatever was loaded before, which is null if nothing ever was.
     */
    public BtBaseDevice getPrinterDevice() {
        if (StorageUtils.isScanPrintOpen()) {
            this.bluetoothDevice = PrinterUtil.getPrinterDevice(BaseApplication.getInstance());
            this.printSetting = StorageUtils.getPrintSetting();
        }
        return this.bluetoothDevice;
    }

    /**
     * An id of 0 is ignored. Otherwise the single id is sent for deletion and the result goes
     * through onAddResult.
     */
    public void deleteRemote(int mRecordId, @NonNull RequestListener<Boolean> callback) {
        if (mRecordId == 0) {
            return;
        }
        ApiRepository.deleteCustomers(Collections.singletonList(mRecordId))
                .subscribe(new VMObserver<>(this, result -> this.onAddResult(callback, result)));
    }

    public void uploadConfig(String sourceInfo, String deviceInfo,
                             RequestListener<HttpResult<UploadConfigEntity>> callback) {
        ApiRepository.getPrivacySmsUploadConfig(sourceInfo, deviceInfo)
                .subscribe(new VMObserver<>(this, result -> notifyListener(callback, result)));
    }

    /**
     * Passes the success flag and the full result to the callback, and skips the call when the
     * callback is null.
     */
    public static void notifyListener(RequestListener<HttpResult<UploadConfigEntity>> callback,
                                      HttpResult<UploadConfigEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            if (null != callback) {
                callback.requestCallback(true, result);
            }
        } else {
            if (null != callback) {
                callback.requestCallback(false, result);
            }
        }
    }

    public void queryPrivacyInfo(String waybillNo, RequestListener<String> callback) {
        HomeRepository.getPrivacyInfo(waybillNo)
                .subscribe(new VMObserver<>(this, result -> this.handlePrivacyInfo(callback, result)));
    }

    /**
     * On success, a missing or non-private result shows a toast, but the callback still gets true
     * with the phone, which is null when there is no data. On failure the callback gets false and
     * null.
     */
    private void handlePrivacyInfo(RequestListener<String> callback, HttpResult<PrivacyInfoEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            if (null == result.getData() || !result.getData().isPrivate()) {
                showToast("该面单未检测出隐私号");
            }
            if (null != callback) {
                callback.requestCallback(true, null == result.getData() ? null : result.getData().getPhoneNo());
            }
        } else {
            if (null != callback) {
                callback.requestCallback(false, null);
            }
        }
    }

    /**
     * Clears image, current record, express match (back to AUTO), waybill, and phone. The
     * numbering setting and confirmedPhoneSubject are left as they are, and hasRecord is false
     * afterwards.
     */
    public void resetState(boolean scheduleNext) {
        // 重置其余状态，面单状态
        clearBitmap();

        // 重置
        dataCollectionSubject.onNext(RxNullable.empty());
        expressSubject.onNext(ExpressEntity.AUTO);

        waybillNoSubject.onNext("");
        phoneNoSubject.onNext("");

        if (scheduleNext) {
            scheduleDelay();
        }
    }
}
