/*
 * Decides scan-dial membership and free-use status from a vip entity and shows the expiry reminder
 * dialog. The entity is cached as a Base64 string of its Java serialization. saveVipEntity stamps
 * the save time in seconds, and loadVipEntity checks that stamp before decoding and clears a cache
 * saved before the current day's start.
 */
package com.renrobex.home.utils;

import android.content.Context;
import android.util.Base64;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.renrobex.base.request.entity.scandial.ScanDialVipEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.pelvaren.custom.utils.TimeUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ScanDialUtil {

    /**
     * 会员是否可用
     */
    public static boolean isVipValid(ScanDialVipEntity vipEntity) {
        // Valid when the info block exists and is either forever (1) or not expired (0). A null
        // entity or null info is invalid.
        return vipEntity != null && vipEntity.getInfo() != null &&
                (vipEntity.getInfo().getIsForever() == 1 || vipEntity.getInfo().getIsExpired() == 0);
    }

    /**
     * 是否有剩余可用的免费次数
     */
    public static boolean hasAvailableFreeTimes(ScanDialVipEntity vipEntity) {
        // Free uses count only when nothing was bought, or the bought membership has no info or is
        // expired. An active purchase yields false.
        if (vipEntity == null) {
            return false;
        }
        if (vipEntity.getBuy() == 0) {
            return vipEntity.getRestFreeTimes() > 0;
        }
        if (vipEntity.getInfo() == null || vipEntity.getInfo().getIsExpired() == 1) {
            return vipEntity.getRestFreeTimes() > 0;
        }
        return false;
    }

    public static ScanDialVipEntity loadVipEntity(Context context) {
        if (context == null) {
            return null;
        }
        // Local expire.
        if (StorageUtils.getScanDialVipInfoTime() * 1000L < TimeUtils.getStartOfDay(System.currentTimeMillis())) {
            StorageUtils.clearScanDialVipInfo();
            return null;
        }
        ScanDialVipEntity vipEntity = null;
        try {
            String savedInfo = StorageUtils.getScanDialVipInfo();
            if (savedInfo.isEmpty()) {
                return null;
            }
            byte[] bytes = Base64.decode(savedInfo.getBytes(), Base64.NO_PADDING);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            vipEntity = (ScanDialVipEntity) ois.readObject();
            // A cached entity never reports free uses, so hasAvailableFreeTimes returns false for
            // it.
            vipEntity.setRestFreeTimes(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vipEntity;
    }

    public static void saveVipEntity(Context context, ScanDialVipEntity entity) {
        if (context == null || entity == null) {
            return;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(entity);
            String newString = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            // The timestamp is written only after serialization succeeds, so an IOException stores
            // neither value.
            StorageUtils.saveScanDialVipInfoTime(System.currentTimeMillis() / 1000L);
            StorageUtils.saveScanDialVipInfo(newString);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void showExpireDialog(Context context, OnConfirmListener callback) {
        new XPopup.Builder(context)
                .asConfirm("会员今日到期", "温馨提示：您的扫描拨号会员仅剩最后一天，请注意续费", null, "去续费", callback, null, false, R.layout.dialog_scan_dial_expire)
                .show();
    }
}
