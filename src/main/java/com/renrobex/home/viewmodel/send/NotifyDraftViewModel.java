/*
 * Extends NotifyViewModel for editing and resending a saved draft. fillFromDraft copies the
 * draft's send types, templates, place, signature and delivery time into the inherited subjects.
 * uploadSettings asks the server whether the templates and place the draft refers to are still
 * valid. handleConfigCheck then zeroes any invalid ids and fills from the draft again with autoFix
 * on, which empties the matching subjects. buildSendParams2 reads those subjects back into the
 * request map for sending. The start and end time subjects begin at the current time in seconds.
 */
package com.renrobex.home.viewmodel.send;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renrobex.base.AppHelper;
import com.renrobex.base.RxNullable;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.draft.DraftsBoxEntity;
import com.renrobex.base.request.entity.position.PositionEntity;
import com.renrobex.base.request.entity.send.SendConfigCheckEntity;
import com.renrobex.base.request.entity.sign.SignEntity;
import com.renrobex.base.request.entity.template.TemplateEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotifyDraftViewModel extends NotifyViewModel {
    /**
     * 草稿箱
     */
    public DraftsBoxEntity draft;
    /**
     * 签名流
     */
    public final BehaviorSubject<RxNullable<SignEntity>> signSubject = BehaviorSubject.createDefault(RxNullable.empty());
    /**
     * 开始时间
     */
    public final BehaviorSubject<RxNullable<Long>> startTimeSubject = BehaviorSubject.createDefault(RxNullable.of(System.currentTimeMillis() / 1000));
    /**
     * 结束时间
     */
    public final BehaviorSubject<RxNullable<Long>> endTimeSubject = BehaviorSubject.createDefault(RxNullable.of(System.currentTimeMillis() / 1000));

    public NotifyDraftViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * 检查发送
     */
    private void handleConfigCheck(HttpResult<SendConfigCheckEntity> result) throws Exception {
        // Each false flag in the check result zeroes the matching id on the stored draft. For
        // example, if isPlace is false, placeId becomes 0; the refill then finds placeId at 0 with
        // autoFix true and empties position. If every flag is true, nothing is refilled.
        if (result.isSuccessfully()) {
            SendConfigCheckEntity entity = result.getData();
            boolean needFill = false;
            // A successful result that carries no data leaves the draft and all subjects
            // unchanged.
            if (entity != null) {
                if (!entity.isPlace()) {
                    draft.setPlaceId(0);
                    needFill = true;
                }
                if (!entity.isSmsTemp()) {
                    draft.setSmsTempId(0);
                    needFill = true;
                }
                if (!entity.isCallTemp()) {
                    draft.setCallTempId(0);
                    needFill = true;
                }
                if (!entity.isThirdTemp()) {
                    draft.setThirdTempId(0);
                    needFill = true;
                }
                if (needFill) {
                    fillFromDraft(draft, true);
                }
            }
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * 更新类型
     *
     * @param list 数据
     */
    public void updatePhoneTypes(@NonNull List<DraftsBoxEntity.SendListItem> list) {
        // All three flags are cleared first, so only the phone types present in this list stay on.
        // An empty list, or a list whose types are not recognised, falls back to normal phones
        // alone.
        normalPhone = false;
        virtualPhone = false;
        privacyPhone = false;
        for (DraftsBoxEntity.SendListItem item : list) {
            Enums.PhoneType phoneType = Enums.PhoneType.typeOf(item.getPhoneType());
            if (Enums.PhoneType.NORMAL == phoneType) {
                normalPhone = true;
            } else if (Enums.PhoneType.VIRTUAL == phoneType) {
                virtualPhone = true;
            } else if (Enums.PhoneType.PRIVACY == phoneType) {
                privacyPhone = true;
            }
        }

        if (!normalPhone && !virtualPhone && !privacyPhone) {
            normalPhone = true;
        }
        refreshFlags();
    }

    @Override
    public void uploadSettings(Enums.UserRoleType roleType, boolean editable) {
        // Without a loaded draft there are no ids to check, so no request is made.
        if (draft == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // Only ids above zero are sent, each as a string. A draft with no template and no place
        // sends an empty map.
        if (draft.getThirdTempId() > 0) {
            params.put("third_temp", "" + draft.getThirdTempId());
        }
        if (draft.getSmsTempId() > 0) {
            params.put("sms_temp", "" + draft.getSmsTempId());
        }
        if (draft.getCallTempId() > 0) {
            params.put("call_temp", "" + draft.getCallTempId());
        }
        if (draft.getPlaceId() > 0) {
            params.put("place", "" + draft.getPlaceId());
        }
        HomeRepository.checkSendConfig(params).subscribe(new VMObserver<>(this,
                this::handleConfigCheck));
    }

    /**
     * 构建参数
     */
    public Map<String, Object> buildSendParams2(@NonNull List<DraftsBoxEntity.SendListItem> list, int addType) {
        Map<String, Object> params = new HashMap<>();
        // 发送方式
        if (isNormalPhone()) {
            // A send type is added only for each phone kind that is currently enabled. The nested
            // getValue reads the subject's value and then that value's own code.
            params.put("normal_send_type", getNormalSendType().getValue().getValue());
        }
        if (isVirtualPhone()) {
            params.put("virtual_send_type", getVirtualSendType().getValue().getValue());
        }
        if (isPrivacyPhone()) {
            params.put("private_send_type", getPrivacySendType().getValue().getValue());
        }
        // 短信
        TemplateEntity smsTemp = smsTemplate.getValue().get();
        // A template id is added only when both the inherited usage check passes and a template is
        // actually selected. Otherwise the key is left out rather than sent empty.
        if (needsSmsTemplate() && null != smsTemp) {
            params.put("sms_temp_id", smsTemp.getId());
        }
        // 语音
        TemplateEntity callTemp = callTemplate.getValue().get();
        if (isCallTemplateUsed() && null != callTemp) {
            params.put("call_temp_id", callTemp.getId());
        }
        // 小号短信
        TemplateEntity thirdTemp = thirdSmsTemplate.getValue().get();
        // The third-party SMS template applies only when privacy phones are enabled.
        if (isPrivacyPhone() && null != thirdTemp) {
            params.put("third_temp_id", thirdTemp.getId());
        }
        // 签名
        if (!signSubject.getValue().isEmpty()) {
            params.put("sign_id", signSubject.getValue().get().getId());
        }
        // 位置
        PositionEntity place = position.getValue().get();
        if (positionEnabled.getValue() && null != place) {
            params.put("place_id", place.getId());
        }
        // 配送时间
        String time = deliverTime.getValue().get();
        // The delivery time is sent only when its switch is on and the text is non-empty.
        if (deliverTimeEnabled.getValue() && !TextUtils.isEmpty(time)) {
            params.put("deliver_time", time);
        }
        // 发送列表
        List<Map<String, Object>> smsList = new ArrayList<>();
        for (DraftsBoxEntity.SendListItem item : list) {
            smsList.add(item.toSendMap());
        }
        // The recipient list is sent as a JSON string of each item's toSendMap output, not as a
        // nested map.
        params.put("send_list", AppHelper.getGson().toJson(smsList));

        // An addType of 0 or less leaves pre_send_id out; buildDefaultSendParams2 relies on this
        // by passing 0.
        if (addType > 0) {
            params.put("pre_send_id", addType);
        }
        return params;
    }

    /**
     * 加载草稿
     */
    public void fillFromDraft(DraftsBoxEntity draftsBoxEntity, boolean autoFix) {
        // The draft is stored before the null check, so passing null also clears the stored draft,
        // which makes uploadSettings do nothing afterwards.
        draft = draftsBoxEntity;
        if (null == draft) {
            return;
        }
        // Send types that are null in the draft keep whatever the subjects already hold.
        if (draft.getNormalSendType() != null) {
            normalSendType.onNext(draft.getNormalSendType());
        }
        if (draft.getPrivateSendType() != null) {
            privacySendType.onNext(draft.getPrivateSendType());
        }
        if (draft.getVirtualSendType() != null) {
            virtualSendType.onNext(draft.getVirtualSendType());
        }

        // An id of 0 empties the template only when autoFix is true. Otherwise the current
        // selection is kept, so a plain load does not wipe choices already made.
        if (draft.getThirdTempId() > 0) {
            TemplateEntity temp = new TemplateEntity(draft.getThirdTempId(), draft.getThirdTempName(), draft.getThirdTempContent());
            thirdSmsTemplate.onNext(RxNullable.of(temp));
        } else if (autoFix) {
            thirdSmsTemplate.onNext(RxNullable.empty());
        }

        if (draft.getSmsTempId() > 0) {
            TemplateEntity temp = new TemplateEntity(draft.getSmsTempId(), draft.getSmsTempName(), draft.getSmsTempContent());
            smsTemplate.onNext(RxNullable.of(temp));
        } else if (autoFix) {
            smsTemplate.onNext(RxNullable.empty());
        }

        if (draft.getCallTempId() > 0) {
            TemplateEntity temp = new TemplateEntity(draft.getCallTempId(), draft.getCallTempName(), draft.getCallTempContent());
            callTemplate.onNext(RxNullable.of(temp));
        } else if (autoFix) {
            callTemplate.onNext(RxNullable.empty());
        }

        if (draft.getPlaceId() > 0) {
            PositionEntity position = new PositionEntity(draft.getPlaceId(), draft.getPlaceName());
            this.position.onNext(RxNullable.of(position));
        } else if (autoFix) {
            position.onNext(RxNullable.empty());
        }

        // The signature has no autoFix branch, so a draft without a signature keeps the signature
        // that is already selected.
        if (draft.getSignId() > 0) {
            SignEntity sign = new SignEntity(draft.getSignId(), draft.getSignName());
            signSubject.onNext(RxNullable.of(sign));
        }
        if (!TextUtils.isEmpty(draft.getDeliverTime())) {
            deliverTime.onNext(RxNullable.of(draft.getDeliverTime()));
        } else if (autoFix) {
            // An empty delivery time falls back to resetDeliverTime only under autoFix.
            resetDeliverTime();
        }
    }

    /**
     * 开始时间
     */
    public void setStartTime(long startTime) {
        // The subject's default is System.currentTimeMillis() / 1000, which is in seconds. Values
        // set here are stored as given, with no conversion.
        startTimeSubject.onNext(RxNullable.of(startTime));
    }

    /**
     * 结束时间
     */
    public void setEndTime(long endTime) {
        endTimeSubject.onNext(RxNullable.of(endTime));
    }

    /**
     * 设置签名
     */
    public void setSign(SignEntity sign) {
        // A null signature is ignored, so the previous selection stays. There is no way to clear
        // the signature through this method.
        if (sign == null) {
            return;
        }
        signSubject.onNext(RxNullable.of(sign));
    }

    /**
     * 构建参数
     */
    public Map<String, Object> buildDefaultSendParams2(@NonNull List<DraftsBoxEntity.SendListItem> list) {
        return buildSendParams2(list, 0);
    }

    /**
     * 获取开始时间
     */
    public BehaviorSubject<RxNullable<Long>> getStartTimeSubject() {
        return startTimeSubject;
    }

    /**
     * 获取结束时间
     */
    public BehaviorSubject<RxNullable<Long>> getEndTimeSubject() {
        return endTimeSubject;
    }

    /**
     * 获取签名Subject
     */
    public BehaviorSubject<RxNullable<SignEntity>> getSignSubject() {
        return signSubject;
    }
}
