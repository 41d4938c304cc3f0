package com.renrobex.base.entity;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.dialog.SelectObjectDialog;
import com.renrobex.callhelper.SelectableObjectHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One scan device (scan gun or rear camera) as an option of SelectObjectDialog.
 */
public class ScanDeviceEntity implements SelectObjectDialog.SelectableObject {

    private final Enums.ScanDevice device;

    private boolean check;

    public ScanDeviceEntity(Enums.ScanDevice device) {
        this.device = device;
    }

    /**
     * The devices the user can choose: the scan gun and the rear camera.
     */
    public static List<ScanDeviceEntity> createList() {
        List<ScanDeviceEntity> list = new ArrayList<>();
        list.add(new ScanDeviceEntity(Enums.ScanDevice.BAR_DEVICE));
        list.add(new ScanDeviceEntity(Enums.ScanDevice.CAMERA_DEVICE));
        return list;
    }

    @Override
    public String getTitle() {
        return device.getName();
    }

    @Override
    public boolean isCheck() {
        return check;
    }

    @Override
    public void setCheck(boolean select) {
        check = select;
        SelectableObjectHelper.setSelectedState(this, select);
    }

    /**
     * Enums.ScanDevice value of the device.
     */
    @Override
    public int getValue() {
        return device.getValue();
    }
}
