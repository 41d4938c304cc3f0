/*
 * Holds the choices for sending notifications and turns them into request maps and into settings
 * saved per role. The choices are a send type for each phone category, the SMS, call and third
 * templates, a position and a delivery time, each kept in a BehaviorSubject. initRole (or
 * setUserRole) and setPhoneTypes must run first: the role and the three phone-category flags
 * decide which send types and templates count in needsSmsTemplate, isCallTemplateUsed,
 * buildSendParams and saveSettings. Both the combineLatest stream and setPhoneTypes call
 * refreshFlags, which sets positionEnabled and deliverTimeEnabled from the templates in use.
 * Server calls go through HomeRepository, and their private callbacks post LiveData events,
 * rewrite stored settings or show a toast.
 */
package com.renrobex.home.viewmodel.send;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.renrobex.base.AppHelper;
import com.renrobex.base.RxJavaHelper;
import com.renrobex.base.RxNullable;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.config.NotifySettingEntity;
import com.renrobex.base.request.entity.position.PositionEntity;
import com.renrobex.base.request.entity.send.SendConfigCheckEntity;
import com.renrobex.base.request.entity.send.SendInfoEntity;
import com.renrobex.base.request.entity.sign.SignEntity;
import com.renrobex.base.request.entity.template.TemplateEntity;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;
import com.pelvaren.custom.utils.CompatUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 发通知
 */
public class NotifyViewModel extends BaseViewModel<BaseRepository> {
    /**
     * Send type for each phone category. The defaults are SMS for normal and privacy numbers and
     * CALL for virtual numbers, and resetRole restores exactly these.
     */
    public final BehaviorSubject<Enums.SendType> normalSendType = BehaviorSubject.createDefault(Enums.SendType.SMS);
    public final BehaviorSubject<Enums.SendType> privacySendType = BehaviorSubject.createDefault(Enums.SendType.SMS);
    public final BehaviorSubject<Enums.SendType> virtualSendType = BehaviorSubject.createDefault(Enums.SendType.CALL);

    /**
     * Templates are wrapped in RxNullable so a subject can hold "nothing selected" without
     * emitting null. The third template is read only when privacy numbers are present.
     */
    public final BehaviorSubject<RxNullable<TemplateEntity>> thirdSmsTemplate = BehaviorSubject.createDefault(RxNullable.empty());
    public final BehaviorSubject<RxNullable<TemplateEntity>> smsTemplate = BehaviorSubject.createDefault(RxNullable.empty());
    public final BehaviorSubject<RxNullable<TemplateEntity>> callTemplate = BehaviorSubject.createDefault(RxNullable.empty());
    public final BehaviorSubject<RxNullable<PositionEntity>> position = BehaviorSubject.createDefault(RxNullable.empty());
    /**
     * Written only by refreshFlags. It gates whether place_id is sent and whether the position is
     * saved.
     */
    public final BehaviorSubject<Boolean> positionEnabled = BehaviorSubject.createDefault(false);

    /**
     * The first entry is the default delivery time, used by the constructor and by
     * resetDeliverTime.
     */
    public final List<String> deliverTimeOptions;
    public final BehaviorSubject<RxNullable<String>> deliverTime;
    public final BehaviorSubject<Boolean> deliverTimeEnabled = BehaviorSubject.createDefault(false);

    /**
     * Must be non-null before needsSmsTemplate runs, because that method throws otherwise.
     */
    public Enums.UserRoleType userRole;

    /**
     * Which phone categories occur in the list being sent. setPhoneTypes recomputes them and
     * leaves at least one true.
     */
    public boolean normalPhone;
    public boolean virtualPhone;
    public boolean privacyPhone;

    public final SingleLiveData<SendInfoEntity> sendInfo = new SingleLiveData<>();
    public final SingleLiveData<Enums.OpType> addResult = new SingleLiveData<>();
    public final SingleLiveData<Enums.OpType> secondaryAddResult = new SingleLiveData<>();
    /**
     * After a non-rollback uploadSettings, holds the role opposite to the one uploaded. resetRole
     * reads it, and it starts empty, so getValue() is never null.
     */
    public final BehaviorSubject<RxNullable<Enums.UserRoleType>> roleSubject = BehaviorSubject.createDefault(RxNullable.empty());

    public NotifyViewModel(BaseRepository repository) {
        super(repository);
        deliverTimeOptions = ConfigUtils.getConfigStrings();
        // With no configured options the delivery time starts as "". Later checks treat that as
        // unset through TextUtils.isEmpty.
        if (deliverTimeOptions != null && deliverTimeOptions.size() > 0) {
            deliverTime = BehaviorSubject.createDefault(RxNullable.of(deliverTimeOptions.get(0)));
        } else {
            deliverTime = BehaviorSubject.createDefault(RxNullable.of(""));
        }

        // Runs after every subject has been assigned. Each source subject has a default value, so
        // combineLatest emits once as soon as it is subscribed.
        bindStreams();
    }

    public void bindStreams() {
        // any change of send type or template re-evaluates the position / deliver time flags
        Observable.combineLatest(normalSendType, virtualSendType, thirdSmsTemplate, smsTemplate, callTemplate,
                        (a1, a2, a3, a4, a5) -> {
                            // The combined value is ignored. Any emission from the five sources
                            // only serves to trigger refreshFlags. privacySendType and position
                            // are not combined, so changing them does not refresh the flags
                            // through this stream.
                            return false;
                        })
                .compose(RxJavaHelper::ioToMainSafe)
                .subscribe(new VMObserver<>(this, VMObserver.LoadingMode.NONE, b -> {
                    // The emission is delivered through RxJavaHelper.ioToMainSafe, so refreshFlags
                    // runs after that scheduling rather than inside the onNext that caused it.
                    refreshFlags();
                }));
    }

    public void setNormalSendType(Enums.SendType sendType) {
        // A null send type is ignored, so the previous choice stays and the subject never receives
        // null.
        if (sendType != null) {
            normalSendType.onNext(sendType);
        }
    }

    public BehaviorSubject<Enums.SendType> getNormalSendType() {
        return normalSendType;
    }

    public BehaviorSubject<Enums.SendType> getVirtualSendType() {
        return virtualSendType;
    }

    public void setVirtualSendType(Enums.SendType sendType) {
        if (sendType != null) {
            virtualSendType.onNext(sendType);
        }
    }

    public BehaviorSubject<Enums.SendType> getPrivacySendType() {
        return privacySendType;
    }

    public BehaviorSubject<RxNullable<PositionEntity>> getPositionSubject() {
        return position;
    }

    public BehaviorSubject<RxNullable<TemplateEntity>> getSmsTemplateSubject() {
        return smsTemplate;
    }

    public BehaviorSubject<RxNullable<TemplateEntity>> getCallTemplateSubject() {
        return callTemplate;
    }

    public BehaviorSubject<RxNullable<TemplateEntity>> getThirdSmsTemplateSubject() {
        return thirdSmsTemplate;
    }

    public void initRole(Enums.UserRoleType userRoleType) {
        if (userRoleType == null) {
            // Falls back to the role kept in StorageUtils. The settings are then loaded with
            // useRefresh false, so fields with no stored value keep their current defaults.
            userRoleType = StorageUtils.getUserRoleType();
        }
        this.userRole = userRoleType;
        loadSettings(userRoleType, false);
    }

    public Enums.UserRoleType getUserRole() {
        return userRole;
    }

    @Deprecated
    public void resetRole() {
        // Toggles KDY to WMY, and any other value, including null, becomes KDY. Every choice is
        // then reset to the constructor defaults.
        userRole = (Enums.UserRoleType.KDY == userRole) ? Enums.UserRoleType.WMY : Enums.UserRoleType.KDY;
        StorageUtils.noopUserRole(userRole.getValue());
        normalSendType.onNext(Enums.SendType.SMS);
        privacySendType.onNext(Enums.SendType.SMS);
        virtualSendType.onNext(Enums.SendType.CALL);
        thirdSmsTemplate.onNext(RxNullable.empty());
        smsTemplate.onNext(RxNullable.empty());
        callTemplate.onNext(RxNullable.empty());
        position.onNext(RxNullable.empty());
        resetDeliverTime();

        // Re-uploads only if an earlier uploadSettings left a role here. Rollback first empties
        // roleSubject, so a second call does not upload again.
        if (!roleSubject.getValue().isEmpty()) uploadSettings(roleSubject.getValue().get(), true);
    }

    public boolean isNormalPhone() {
        return normalPhone;
    }

    public boolean isPrivacyPhone() {
        return privacyPhone;
    }

    public boolean isVirtualPhone() {
        return virtualPhone;
    }

    /**
     * Each send type, template id, sign, place and delivery time is added only when it applies to
     * the phone categories present. For example, a normal-only list with send type CALL gets
     * normal_send_type and call_temp_id but no sms_temp_id, because needsSmsTemplate is false.
     * userRole must already be set.
     */
    public Map<String, Object> buildSendParams(@NonNull List<DataCollectionDbEntity> waitSendList, int orderId) {
        Map<String, Object> sendParams = new HashMap<>();
        if (isNormalPhone()) {
            sendParams.put("normal_send_type", getNormalSendType().getValue().getValue());
        }
        if (isVirtualPhone()) {
            sendParams.put("virtual_send_type", getVirtualSendType().getValue().getValue());
        }
        if (isPrivacyPhone()) {
            sendParams.put("private_send_type", getPrivacySendType().getValue().getValue());
        }

        TemplateEntity smsTemplate = this.smsTemplate.getValue().get();
        if (needsSmsTemplate() && smsTemplate != null) {
            sendParams.put("sms_temp_id", smsTemplate.getId());
        }
        TemplateEntity callTemplate = this.callTemplate.getValue().get();
        if (isCallTemplateUsed() && callTemplate != null) {
            sendParams.put("call_temp_id", callTemplate.getId());
        }
        TemplateEntity thirdSmsTemplate = this.thirdSmsTemplate.getValue().get();
        if (isPrivacyPhone() && thirdSmsTemplate != null) {
            sendParams.put("third_temp_id", thirdSmsTemplate.getId());
        }

        // sign_id
        SignEntity signEntity = StorageUtils.getSignEntity(getUserRole());
        if (signEntity != null) {
            sendParams.put("sign_id", signEntity.getId());
        }

        // place
        PositionEntity positionEntity = this.position.getValue().get();
        // Boolean.TRUE.equals also treats a missing flag as false. The position is sent only when
        // a template in use asks for one.
        if (Boolean.TRUE.equals(positionEnabled.getValue()) && positionEntity != null) {
            sendParams.put("place_id", positionEntity.getId());
        }

        // deliver_time
        String deliverTimeValue = this.deliverTime.getValue().get();
        if (Boolean.TRUE.equals(deliverTimeEnabled.getValue()) && !TextUtils.isEmpty(deliverTimeValue)) {
            sendParams.put("deliver_time", deliverTimeValue);
        }

        // send_list
        List<Object> sendList = new ArrayList<>();
        for (DataCollectionDbEntity entity : waitSendList) {
            sendList.add(entity.toSendMap());
        }
        // send_list is sent as a single JSON string made by Gson, not as a nested list.
        sendParams.put("send_list", AppHelper.getGson().toJson(sendList));

        // Zero or a negative id leaves out pre_send_id. buildDefaultSendParams relies on this by
        // passing 0.
        if (orderId > 0) {
            // pre_send_id
            sendParams.put("pre_send_id", orderId);
        }
        return sendParams;
    }

    public Map<String, Object> buildDefaultSendParams(@NonNull List<DataCollectionDbEntity> waitSendList) {
        return buildSendParams(waitSendList, 0);
    }

    public boolean needsSmsTemplate() {
        if (userRole == null) {
            throw new IllegalStateException("缺少用户角色参数");
        }
        // True when any category present uses a send type other than CALL. Virtual numbers count
        // only for the WMY role. For example, a virtual-only list with role KDY and send type SMS
        // returns false.
        return (isNormalPhone() && Enums.SendType.CALL != getNormalSendType().getValue()) || (isPrivacyPhone() && Enums.SendType.CALL != getPrivacySendType().getValue()) || (isVirtualPhone() && Enums.UserRoleType.WMY == userRole && Enums.SendType.CALL != getVirtualSendType().getValue());
    }

    public boolean isCallTemplateUsed() {
        // Privacy numbers never count here. Only normal or virtual numbers whose send type is not
        // SMS need a call template.
        return (isNormalPhone() && Enums.SendType.SMS != getNormalSendType().getValue()) || (isVirtualPhone() && Enums.SendType.SMS != getVirtualSendType().getValue());
    }

    public final void loadSettings(Enums.UserRoleType userRole, boolean useRefresh) {
        NotifySettingEntity notifySettingEntity = StorageUtils.getNotifySetting(userRole);
        // With nothing stored for the role, every subject keeps its current value.
        if (notifySettingEntity == null) {
            return;
        }

        Enums.SendType sendType = notifySettingEntity.getSendType();
        // Send types are overwritten only when a value is stored; useRefresh never resets them.
        if (sendType != null) {
            normalSendType.onNext(sendType);
        }
        Enums.SendType sendTypePrivacy = notifySettingEntity.getSendTypePrivacy();
        if (sendTypePrivacy != null) {
            privacySendType.onNext(sendTypePrivacy);
        }
        Enums.SendType sendTypeVirtual = notifySettingEntity.getSendTypeVirtual();
        if (sendTypeVirtual != null) {
            virtualSendType.onNext(sendTypeVirtual);
        }

        TemplateEntity thirdSmsTemplateEntity = notifySettingEntity.getThirdSmsTemplate();
        if (thirdSmsTemplateEntity != null) {
            thirdSmsTemplate.onNext(RxNullable.of(thirdSmsTemplateEntity));
        } else {
            // useRefresh decides whether a missing stored value clears the current selection. It
            // is true only when reloading after onSettingsChecked has removed stale items.
            if (useRefresh) {
                thirdSmsTemplate.onNext(RxNullable.empty());
            }
        }

        TemplateEntity smsTemplateEntity = notifySettingEntity.getSmsTemplate();
        if (smsTemplateEntity != null) {
            smsTemplate.onNext(RxNullable.of(smsTemplateEntity));
        } else {
            if (useRefresh) {
                smsTemplate.onNext(RxNullable.empty());
            }
        }

        TemplateEntity callTemplateEntity = notifySettingEntity.getCallTemplate();
        if (callTemplateEntity != null) {
            callTemplate.onNext(RxNullable.of(callTemplateEntity));
        } else {
            if (useRefresh) {
                callTemplate.onNext(RxNullable.empty());
            }
        }

        PositionEntity positionEntity = notifySettingEntity.getPosition();
        if (positionEntity != null) {
            position.onNext(RxNullable.of(positionEntity));
        } else {
            if (useRefresh) {
                position.onNext(RxNullable.empty());
            }
        }

        String deliverTimeValue = notifySettingEntity.getDeliverTime();
        // An empty stored string counts as absent, the same as null.
        if (!TextUtils.isEmpty(deliverTimeValue)) {
            deliverTime.onNext(RxNullable.of(deliverTimeValue));
        } else {
            if (useRefresh) {
                resetDeliverTime();
            }
        }
    }

    public void resetDeliverTime() {
        // Falls back to "" when there are no options, the same as the constructor.
        if (deliverTimeOptions != null && !deliverTimeOptions.isEmpty()) {
            deliverTime.onNext(RxNullable.of(deliverTimeOptions.get(0)));
        } else {
            deliverTime.onNext(RxNullable.of(""));
        }
    }

    public final void saveSettings() {
        // Starts from the entry already stored for this role and overwrites only the fields in
        // use. For example, with no privacy numbers, the stored privacy send type and third
        // template are left unchanged.
        NotifySettingEntity notifySettingEntity = StorageUtils.getNotifySetting(userRole);
        if (notifySettingEntity == null) {
            notifySettingEntity = new NotifySettingEntity();
        }

        if (isNormalPhone()) {
            Enums.SendType sendType = normalSendType.getValue();
            notifySettingEntity.setSendType(sendType);
        }
        if (isVirtualPhone()) {
            Enums.SendType sendTypeVirtual = virtualSendType.getValue();
            notifySettingEntity.setSendTypeVirtual(sendTypeVirtual);
        }
        if (isPrivacyPhone()) {
            Enums.SendType sendTypePrivacy = privacySendType.getValue();
            notifySettingEntity.setSendTypePrivacy(sendTypePrivacy);
        }

        TemplateEntity smsTemplateEntity = smsTemplate.getValue().get();
        if (needsSmsTemplate() && smsTemplateEntity != null) {
            notifySettingEntity.setSmsTemplate(smsTemplateEntity);
        }
        TemplateEntity callTemplateEntity = callTemplate.getValue().get();
        if (isCallTemplateUsed() && callTemplateEntity != null) {
            notifySettingEntity.setCallTemplate(callTemplateEntity);
        }
        TemplateEntity thirdSmsTemplateEntity = thirdSmsTemplate.getValue().get();
        if (isPrivacyPhone() && thirdSmsTemplateEntity != null) {
            notifySettingEntity.setThirdSmsTemplate(thirdSmsTemplateEntity);
        }

        PositionEntity positionEntity = position.getValue().get();
        // Unboxes directly. This works because positionEnabled starts as false and only
        // refreshFlags writes to it, always with a primitive boolean.
        if (positionEnabled.getValue() && positionEntity != null) {
            notifySettingEntity.setPosition(positionEntity);
        }

        String deliverTimeValue = deliverTime.getValue().get();
        if (deliverTimeEnabled.getValue() && !TextUtils.isEmpty(deliverTimeValue)) {
            notifySettingEntity.setDeliverTime(deliverTimeValue);
        }

        // Stores the entry under userRole, so the saved choices follow whichever role is current
        // at this point.
        StorageUtils.setUserRoleAndNotify(userRole, notifySettingEntity);
    }

    public void setSmsTemplate(TemplateEntity templateEntity) {
        if (templateEntity != null) {
            smsTemplate.onNext(RxNullable.of(templateEntity));
            // Also fills an empty call template with the same template when one is needed. A later
            // setCallTemplate still replaces it.
            if (isCallTemplateUsed() && callTemplate.getValue().isEmpty()) {
                callTemplate.onNext(RxNullable.of(templateEntity));
            }
        }
    }

    public void setCallTemplate(TemplateEntity templateEntity) {
        if (templateEntity != null) {
            callTemplate.onNext(RxNullable.of(templateEntity));
            // Mirrors setSmsTemplate: fills an empty SMS template with this call template when an
            // SMS template is needed.
            if (needsSmsTemplate() && smsTemplate.getValue().isEmpty()) {
                smsTemplate.onNext(RxNullable.of(templateEntity));
            }
        }
    }

    public void setThirdSmsTemplate(TemplateEntity templateEntity) {
        if (templateEntity != null) {
            // The third template can also fill empty SMS and call selections, so one choice covers
            // every category in use.
            thirdSmsTemplate.onNext(RxNullable.of(templateEntity));
            if (needsSmsTemplate() && smsTemplate.getValue().isEmpty()) {
                smsTemplate.onNext(RxNullable.of(templateEntity));
            }
            if (isCallTemplateUsed() && callTemplate.getValue().isEmpty()) {
                callTemplate.onNext(RxNullable.of(templateEntity));
            }
        }
    }

    public void setPosition(PositionEntity positionEntity) {
        if (position != null) {
            // The stored position is used only while positionEnabled is true, and that flag
            // depends on the templates, not on this value.
            position.onNext(RxNullable.of(positionEntity));
        }
    }

    public void setDeliverTime(String time) {
        if (deliverTime != null) {
            // Like the position, this value is sent or saved only while deliverTimeEnabled is
            // true.
            deliverTime.onNext(RxNullable.of(time));
        }
    }

    public void setPhoneTypes(@NonNull List<DataCollectionDbEntity> list) {
        // All three flags are cleared first, so a previous list leaves nothing behind. Types are
        // matched against the integer values of Enums.PhoneType.
        normalPhone = false;
        virtualPhone = false;
        privacyPhone = false;

        for (DataCollectionDbEntity data : list) {
            if (Enums.PhoneType.NORMAL.getValue() == data.getPhoneType()) {
                normalPhone = true;
            } else if (Enums.PhoneType.VIRTUAL.getValue() == data.getPhoneType()) {
                virtualPhone = true;
            } else if (Enums.PhoneType.PRIVACY.getValue() == data.getPhoneType()) {
                privacyPhone = true;
            }
        }
        // An empty list, or one with only unmatched types, counts as normal numbers. For example,
        // an empty list gives normalPhone true and the other two false.
        if (!normalPhone && !virtualPhone && !privacyPhone) {
            normalPhone = true;
        }
        // When normal or virtual numbers are present without privacy numbers, this reaches
        // needsSmsTemplate, so the role must be set before this call.
        refreshFlags();
    }

    public void refreshFlags() {
        // Both flags are recomputed from the current templates and phone flags. Anything
        // subscribed to these subjects gets the new value even when it has not changed.
        positionEnabled.onNext(hasPositionSet());
        deliverTimeEnabled.onNext(hasDeliverTime());
    }

    public final boolean hasDeliverTime() {
        boolean privacyDeliverTime = false;
        boolean smsDeliverTime = false;
        boolean callDeliverTime = false;
        // Privacy numbers take precedence. With a list of normal and privacy numbers, only the
        // third template decides, and the SMS and call templates are ignored.
        if (isPrivacyPhone()) {
            if (!thirdSmsTemplate.getValue().isEmpty()) {
                TemplateEntity thirdTemplateEntity = thirdSmsTemplate.getValue().get();
                privacyDeliverTime = thirdTemplateEntity.hasDeliverTime();
            }
        } else if (isNormalPhone() || isVirtualPhone()) {
            if (needsSmsTemplate() && !smsTemplate.getValue().isEmpty()) {
                TemplateEntity smsTemplateEntity = smsTemplate.getValue().get();
                smsDeliverTime = smsTemplateEntity.hasDeliverTime();
            }
            if (isCallTemplateUsed() && !callTemplate.getValue().isEmpty()) {
                TemplateEntity callTemplateEntity = callTemplate.getValue().get();
                callDeliverTime = callTemplateEntity.hasDeliverTime();
            }
        }
        // True if any template in use asks for a delivery time. An empty selection contributes
        // false.
        return privacyDeliverTime || smsDeliverTime || callDeliverTime;
    }

    public final boolean hasPositionSet() {
        boolean privacyPlace = false;
        boolean smsPlace = false;
        boolean callPlace = false;

        // Same precedence as hasDeliverTime: privacy numbers consider only the third template.
        if (isPrivacyPhone()) {
            if (!thirdSmsTemplate.getValue().isEmpty()) {
                TemplateEntity thirdSmsTemplateEntity = thirdSmsTemplate.getValue().get();
                privacyPlace = thirdSmsTemplateEntity.hasPosition();
            }
        } else if (isNormalPhone() || isVirtualPhone()) {
            if (needsSmsTemplate() && !smsTemplate.getValue().isEmpty()) {
                TemplateEntity smsTemplateEntity = smsTemplate.getValue().get();
                smsPlace = smsTemplateEntity.hasPosition();
            }
            if (isCallTemplateUsed() && !callTemplate.getValue().isEmpty()) {
                TemplateEntity callTemplateEntity = callTemplate.getValue().get();
                callPlace = callTemplateEntity.hasPosition();
            }
        }
        // Drives positionEnabled through refreshFlags and uses each template's hasPosition in the
        // same way hasDeliverTime uses hasDeliverTime.
        return privacyPlace || smsPlace || callPlace;
    }

    public void uploadSettings(Enums.UserRoleType type, boolean rollback) {
        // Rollback empties roleSubject. Otherwise roleSubject is set to the opposite of KDY or
        // WMY, and any other role leaves it unchanged.
        if (rollback) {
            roleSubject.onNext(RxNullable.empty());
        } else {
            if (Enums.UserRoleType.KDY == type) {
                roleSubject.onNext(RxNullable.of(Enums.UserRoleType.WMY));
            } else if (Enums.UserRoleType.WMY == type) {
                roleSubject.onNext(RxNullable.of(Enums.UserRoleType.KDY));
            }
        }
        // With no settings stored for the role, no request is made. roleSubject has already been
        // updated at this point.
        NotifySettingEntity entity = StorageUtils.getNotifySetting(type);
        if (entity == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();

        TemplateEntity thirdSmsTemplate = entity.getThirdSmsTemplate();
        if (thirdSmsTemplate != null) {
            // Ids are sent as strings. Only items stored for this role are checked, so absent
            // items need no check.
            params.put("third_temp", "" + thirdSmsTemplate.getId());
        }
        TemplateEntity smsTemplate = entity.getSmsTemplate();
        if (smsTemplate != null) {
            params.put("sms_temp", "" + smsTemplate.getId());
        }
        TemplateEntity callTemplate = entity.getCallTemplate();
        if (callTemplate != null) {
            params.put("call_temp", "" + callTemplate.getId());
        }
        PositionEntity position = entity.getPosition();
        if (position != null) {
            params.put("place", "" + position.getId());
        }
        HomeRepository
                .checkSendConfig(params)
                .subscribe(new VMObserver<>(this, result -> onSettingsChecked(entity, type, result)));

    }

    /**
     * Posts to secondaryAddResult on success through onRecordAdded.
     */
    public void updateRecord(Enums.UserRoleType userRole, int pageSize, long nextToken, Map<String, Object> params) {
        HomeRepository
                .submitScheduledPreSend(userRole, pageSize, nextToken, params)
                .subscribe(new VMObserver<>(this, result -> onRecordAdded(result)));
    }

    /**
     * On success the current choices are saved locally and addResult receives ADD.
     */
    public void submitSend(Map<String, Object> params) {
        HomeRepository
                .submitSend(params)
                .subscribe(new VMObserver<>(this, result -> onSettingSaved(result)));
    }

    public void loadSendInfo(Map<String, Object> params) {
        HomeRepository
                .getSendInfo(params)
                .subscribe(new VMObserver<>(this, result -> onSendInfoLoaded(result)));
    }

    /**
     * Shares secondaryAddResult with updateRecord, so an observer cannot tell which of the two
     * requests succeeded.
     */
    public void updateSend(Enums.UserRoleType userRole, int pageSize, long nextToken, Map<String, Object> params) {
        HomeRepository
                .submitDraftPreSend(userRole, pageSize, nextToken, params)
                .subscribe(new VMObserver<>(this, result -> onSendAdded(result)));
    }

    /**
     * The listener is called only on success, with (true, true). On failure only a toast is shown,
     * so the caller gets no callback.
     */
    public void requestWithCallback(int type, Map<String, Object> params, @NonNull RequestListener<Boolean> listener) {
        HomeRepository
                .updateDraftsBox(type, params)
                .subscribe(new VMObserver<>(this, result -> onRequestResult(listener, result)));
    }

    private void onSettingsChecked(NotifySettingEntity entity, Enums.UserRoleType roleType, HttpResult<SendConfigCheckEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            SendConfigCheckEntity configCheckEntity = result.getData();
            if (configCheckEntity != null) {
                boolean dirty = false;
                // Each item the server reports as invalid is removed from the stored entity, and
                // dirty records that something changed.
                if (!configCheckEntity.isPlace()) {
                    entity.setPosition(null);
                    dirty = true;
                }
                if (!configCheckEntity.isSmsTemp()) {
                    entity.setSmsTemplate(null);
                    dirty = true;
                }
                if (!configCheckEntity.isCallTemp()) {
                    entity.setCallTemplate(null);
                    dirty = true;
                }
                if (!configCheckEntity.isThirdTemp()) {
                    entity.setThirdSmsTemplate(null);
                    dirty = true;
                }
                // Saves and reloads with useRefresh true so the removed items also empty their
                // subjects. For example, isPlace false sets the position subject to empty. The
                // reload writes this view model's subjects for roleType, even when that differs
                // from userRole.
                if (dirty) {
                    StorageUtils.setUserRoleAndNotify(roleType, entity);
                    loadSettings(roleType, true);
                }
            }
        } else {
            showToast(result.getMsg());
        }
    }

    private void onSettingSaved(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            // Saving happens only after the server accepts the send, so rejected choices are not
            // kept.
            saveSettings();
            addResult.postValue(Enums.OpType.ADD);
        } else {
            showToast(result.getMsg());
        }
    }

    private void onSendAdded(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            secondaryAddResult.postValue(Enums.OpType.ADD);
        } else {
            showToast(result.getMsg());
        }
    }

    private void onRequestResult(RequestListener<Boolean> listener, HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            listener.requestCallback(true, true);
        } else {
            showToast(result.getMsg());
        }
    }

    private void onSendInfoLoaded(HttpResult<SendInfoEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            // postValue lets the result be delivered from a non-main thread.
            sendInfo.postValue(result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    private void onRecordAdded(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            secondaryAddResult.postValue(Enums.OpType.ADD);
        } else {
            showToast(result.getMsg());
        }
    }

    public LiveData<SendInfoEntity> getSendInfo() {
        return sendInfo;
    }

    public List<String> getDeliverTimeOptions() {
        return deliverTimeOptions;
    }

    public BehaviorSubject<RxNullable<String>> getDeliverTimeSubject() {
        return deliverTime;
    }

    public BehaviorSubject<Boolean> getDeliverTimeEnabled() {
        return deliverTimeEnabled;
    }

    public BehaviorSubject<Boolean> getPositionEnabled() {
        return positionEnabled;
    }

    public LiveData<Enums.OpType> getSecondaryAddResult() {
        return secondaryAddResult;
    }

    public LiveData<Enums.OpType> getAddResult() {
        return addResult;
    }

    public void setUserRole(Enums.UserRoleType userRole) {
        this.userRole = userRole;
    }

    public void setTemplateText(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        // Text that starts with the prompt prefix is shown in the red state colour. Any other
        // text, or null, uses the default text colour.
        if (text != null && text.startsWith("请选择")) {
            view.setTextColor(CompatUtils.getColor(view.getContext(), R.color.state_red_D92D2D));
        } else {
            view.setTextColor(CompatUtils.getColor(view.getContext(), R.color.text_default_545C6A));
        }
    }
}
