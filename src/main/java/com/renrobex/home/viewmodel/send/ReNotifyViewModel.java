/*
 * Extends the notification view model so the same choices can be built from SendRecordEntity items
 * instead of collected database rows. It reuses the parent's subjects, phone flags and template
 * rules, and produces a request map with the same keys as buildSendParams. setRecordPhoneTypes
 * must run before the parameters are built, because the phone flags it sets decide which keys are
 * included.
 */
package com.renrobex.home.viewmodel.send;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renrobex.base.AppHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.position.PositionEntity;
import com.renrobex.base.request.entity.send.SendRecordEntity;
import com.renrobex.base.request.entity.sign.SignEntity;
import com.renrobex.base.request.entity.template.TemplateEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReNotifyViewModel extends NotifyViewModel {
    public ReNotifyViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * Builds the same keys under the same conditions as the parent's buildSendParams. userRole
     * must be set, and orderId 0 or below leaves out pre_send_id.
     */
    public Map<String, Object> buildRecordSendParams(@NonNull List<SendRecordEntity> waitSendList, int orderId) {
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
        // Unboxes the flag directly. refreshFlags only ever writes primitive booleans, and the
        // flag starts as false.
        if (positionEnabled.getValue() && positionEntity != null) {
            sendParams.put("place_id", positionEntity.getId());
        }

        // deliver_time
        String deliverTimeValue = this.deliverTime.getValue().get();
        if (deliverTimeEnabled.getValue() && !TextUtils.isEmpty(deliverTimeValue)) {
            sendParams.put("deliver_time", deliverTimeValue);
        }

        // send_list
        List<Object> sendList = new ArrayList<>();
        for (SendRecordEntity entity : waitSendList) {
            sendList.add(entity.toSendMap());
        }
        // Each record supplies its own map through toSendMap, and the list is serialized into one
        // JSON string.
        sendParams.put("send_list", AppHelper.getGson().toJson(sendList));

        if (orderId > 0) {
            // pre_send_id
            sendParams.put("pre_send_id", orderId);
        }
        return sendParams;
    }

    /**
     * Passes 0, so no pre_send_id is added.
     */
    public Map<String, Object> buildDefaultRecordSendParams(@NonNull List<SendRecordEntity> waitSendList) {
        return buildRecordSendParams(waitSendList, 0);
    }

    public void setRecordPhoneTypes(@NonNull List<SendRecordEntity> list) {
        normalPhone = false;
        virtualPhone = false;
        privacyPhone = false;

        for (SendRecordEntity data : list) {
            // Compares Enums.PhoneType constants directly, because records return the enum rather
            // than its integer value.
            if (Enums.PhoneType.NORMAL == data.getPhoneType()) {
                normalPhone = true;
            } else if (Enums.PhoneType.VIRTUAL == data.getPhoneType()) {
                virtualPhone = true;
            } else if (Enums.PhoneType.PRIVACY == data.getPhoneType()) {
                privacyPhone = true;
            }
        }
        // As in the parent, an empty list or one with only unmatched types counts as normal
        // numbers. refreshFlags then needs userRole set.
        if (!normalPhone && !virtualPhone && !privacyPhone) {
            normalPhone = true;
        }
        refreshFlags();
    }
}
