/*
 * Adapts the inherited send-notification view model to a draft from the box. bindDraft copies the
 * draft's send types, templates, place, sign and deliver time into the inherited subjects and
 * signSubject, and buildSendParams reads those subjects back into the request map. uploadSettings
 * asks the server whether the draft's template and place ids still exist; handleSendConfigCheck
 * then zeroes each missing id and rebinds with force, so the matching subjects are emptied.
 * updatePhoneTypes derives the phone-type flags from the send list, and uploadSettings does
 * nothing until a draft is bound.
 */
package com.renrobex.home.viewmodel.box;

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
import com.renrobex.home.viewmodel.send.NotifyViewModel;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotifyBoxViewModel extends NotifyViewModel {
    /**
     * Starts with an empty RxNullable, so getValue() has a value from the start and
     * buildSendParams can test isEmpty() on it directly.
     */
    public final BehaviorSubject<RxNullable<SignEntity>> signSubject = BehaviorSubject.createDefault(RxNullable.empty());

    /**
     * The draft last passed to bindDraft, which may be null; handleSendConfigCheck edits its ids
     * in place.
     */
    public DraftsBoxEntity draft;

    public NotifyBoxViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * Each flag that comes back false zeroes the matching id on the bound draft; the call and
     * third-party template ids follow the same rule as the two commented cases. The draft is
     * rebound, with force true, only when something changed. This empties the subjects for the
     * cleared ids and pushes the remaining ids from the draft again.
     */
    private void handleSendConfigCheck(HttpResult<SendConfigCheckEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            SendConfigCheckEntity configCheckEntity = result.getData();
            if (configCheckEntity != null) {
                boolean reset = false;
                if (!configCheckEntity.isPlace()) {
                    // 没有库房，直接清空
                    draft.setPlaceId(0);
                    reset = true;
                }

                if (!configCheckEntity.isSmsTemp()) {
                    // 模板不存在，直接清空
                    draft.setSmsTempId(0);
                    reset = true;
                }

                if (!configCheckEntity.isCallTemp()) {
                    draft.setCallTempId(0);
                    reset = true;
                }

                if (!configCheckEntity.isThirdTemp()) {
                    draft.setThirdTempId(0);
                    reset = true;
                }

                if (reset) bindDraft(draft, true);
            }
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * The listener is called without a null check, so callers must pass one. On failure it
     * receives false and null after the toast.
     */
    private void handleDraftResult(RequestListener<DraftsBoxEntity> listener, HttpResult<DraftsBoxEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            listener.requestCallback(true, result.getData());
        } else {
            showToast(result.getMsg());
            listener.requestCallback(false, null);
        }
    }

    public void loadDraft(final int id, final RequestListener<DraftsBoxEntity> listener) {
        HomeRepository.getDraftsBoxById(id)
                .subscribe(new VMObserver<>(this, result -> handleDraftResult(listener, result)));
    }

    /**
     * Rebuilds the three flags from scratch, setting each one for which at least one item has that
     * phone type. Example: a single VIRTUAL item sets only virtualPhone. An empty list, or one
     * with only unknown types, sets none, so the fallback turns normalPhone on. refreshFlags then
     * runs on the new values.
     */
    public void updatePhoneTypes(@NonNull List<DraftsBoxEntity.SendListItem> sendList) {
        normalPhone = false;
        virtualPhone = false;
        privacyPhone = false;
        for (DraftsBoxEntity.SendListItem item : sendList) {
            Enums.PhoneType phoneType = Enums.PhoneType.typeOf(item.getPhoneType());
            if (Enums.PhoneType.NORMAL == phoneType) {
                normalPhone = true;
            } else if (Enums.PhoneType.VIRTUAL == phoneType) {
                virtualPhone = true;
            } else if (Enums.PhoneType.PRIVACY == phoneType) {
                privacyPhone = true;
            }
        }
        if (!normalPhone) {
            if (!virtualPhone) {
                if (!privacyPhone) {
                    normalPhone = true;
                }
            }
        }
        refreshFlags();
    }

    /**
     * Only ids above zero are sent, each as a string. Example: third template 0, SMS template 12
     * and place 3 give {sms_temp: "12", place: "3"}. Nothing happens when no draft is bound.
     */
    @Override
    public void uploadSettings(Enums.UserRoleType roleType, boolean moved) {
        if (draft == null) return;

        Map<String, Object> params = new HashMap<>();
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

        HomeRepository.checkSendConfig(params)
                .subscribe(new VMObserver<>(this, result -> handleSendConfigCheck(result)));
    }

    /**
     * Each part is added only when it applies. Send types are added for each enabled phone type,
     * the SMS template when needsSmsTemplate() is true, the call template when
     * isCallTemplateUsed() is true, and the third-party template only for privacy phones. The sign
     * is added when one is set, and the place and deliver time only when their enabled subjects
     * are true and a value is present.
     */
    public final Map<String, Object> buildSendParams(@NonNull List<DraftsBoxEntity.SendListItem> list, int pre_send_id, int box_id) {
        Map<String, Object> map = new HashMap<>();
        if (isNormalPhone()) {
            map.put("normal_send_type", getNormalSendType().getValue().getValue());
        }
        if (isVirtualPhone()) {
            map.put("virtual_send_type", getVirtualSendType().getValue().getValue());
        }
        if (isPrivacyPhone()) {
            map.put("private_send_type", getPrivacySendType().getValue().getValue());
        }

        TemplateEntity smsTemp = smsTemplate.getValue().get();
        if (needsSmsTemplate() && smsTemp != null) {
            map.put("sms_temp_id", smsTemp.getId());
        }

        TemplateEntity callTemp = callTemplate.getValue().get();
        if (isCallTemplateUsed() && callTemp != null) {
            map.put("call_temp_id", callTemp.getId());
        }

        TemplateEntity secretTemp = thirdSmsTemplate.getValue().get();
        if (isPrivacyPhone() && secretTemp != null) {
            map.put("third_temp_id", secretTemp.getId());
        }

        if (!signSubject.getValue().isEmpty()) {
            map.put("sign_id", signSubject.getValue().get().getId());
        }

        PositionEntity position = getPositionSubject().getValue().get();
        if (positionEnabled.getValue() && position != null) {
            map.put("place_id", position.getId());
        }

        String deliverTime = this.deliverTime.getValue().get();
        if (deliverTimeEnabled.getValue() && !TextUtils.isEmpty(deliverTime)) {
            map.put("deliver_time", deliverTime);
        }

        // send_list is sent as one JSON string, built by Gson from each item's toSendMap(), not as
        // a nested map.
        List<Map<String, Object>> sendList = new ArrayList<>();
        for (DraftsBoxEntity.SendListItem item : list) {
            sendList.add(item.toSendMap());
        }
        map.put("send_list", AppHelper.getGson().toJson(sendList));

        // pre_send_id takes precedence over box_id. With 5 and 9, only pre_send_id 5 is sent; with
        // 0 and 9, box_id 9 is sent; when both are at or below 0, neither key appears.
        if (pre_send_id > 0) {
            map.put("pre_send_id", pre_send_id);
        } else if (box_id > 0) {
            map.put("box_id", box_id);
        }

        return map;
    }

    /**
     * The draft is stored even when it is null, and nothing else changes in that case. Send types
     * are pushed only when set and not NONE, and the sign only when its id is positive, so force
     * never clears those. Templates, place and deliver time are taken from the draft when present,
     * emptied when force is true, and otherwise left unchanged.
     */
    public void bindDraft(DraftsBoxEntity draft, boolean force) {
        this.draft = draft;
        if (draft == null) return;

        if (draft.getNormalSendType() != null && draft.getNormalSendType() != Enums.SendType.NONE) {
            normalSendType.onNext(draft.getNormalSendType());
        }

        if (draft.getPrivateSendType() != null && draft.getPrivateSendType() != Enums.SendType.NONE) {
            privacySendType.onNext(draft.getPrivateSendType());
        }

        if (draft.getVirtualSendType() != null && draft.getVirtualSendType() != Enums.SendType.NONE) {
            virtualSendType.onNext(draft.getVirtualSendType());
        }

        if (draft.getThirdTempId() > 0) {
            TemplateEntity templateEntity = new TemplateEntity(draft.getThirdTempId(), draft.getThirdTempName(), draft.getThirdTempContent());
            thirdSmsTemplate.onNext(RxNullable.of(templateEntity));
        } else if (force) {
            thirdSmsTemplate.onNext(RxNullable.empty());
        }

        if (draft.getSmsTempId() > 0) {
            TemplateEntity smsEntity = new TemplateEntity(draft.getSmsTempId(), draft.getSmsTempName(), draft.getSmsTempContent());
            smsTemplate.onNext(RxNullable.of(smsEntity));
        } else if (force) {
            smsTemplate.onNext(RxNullable.empty());
        }

        if (draft.getCallTempId() > 0) {
            TemplateEntity ttsEntity = new TemplateEntity(draft.getCallTempId(), draft.getCallTempName(), draft.getCallTempContent());
            callTemplate.onNext(RxNullable.of(ttsEntity));
        } else if (force) {
            callTemplate.onNext(RxNullable.empty());
        }

        if (draft.getPlaceId() > 0) {
            PositionEntity position = new PositionEntity(draft.getPlaceId(), draft.getPlaceName());
            getPositionSubject().onNext(RxNullable.of(position));
        } else if (force) {
            getPositionSubject().onNext(RxNullable.empty());
        }

        if (draft.getSignId() > 0) {
            SignEntity sign = new SignEntity(draft.getSignId(), draft.getSignName());
            signSubject.onNext(RxNullable.of(sign));
        }

        if (!TextUtils.isEmpty(draft.getDeliverTime())) {
            deliverTime.onNext(RxNullable.of(draft.getDeliverTime()));
        } else if (force) {
            // A forced rebind clears the deliver time through resetDeliverTime rather than by
            // pushing an empty RxNullable.
            resetDeliverTime();
        }
    }

    /**
     * A null sign is ignored, so this method cannot clear a sign that is already chosen.
     */
    public void setSign(SignEntity sign) {
        if (sign == null) return;
        signSubject.onNext(RxNullable.of(sign));
    }

    /**
     * Passes 0 as pre_send_id, so box_id is the one sent when it is positive.
     */
    public Map<String, Object> buildBoxParams(int boxId, @NonNull List<DraftsBoxEntity.SendListItem> list) {
        return buildSendParams(list, 0, boxId);
    }

    public BehaviorSubject<RxNullable<SignEntity>> getSignSubject() {
        return signSubject;
    }
}
