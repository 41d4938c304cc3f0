package com.renrobex.base.request.entity.position;

import java.io.Serializable;

public class PositionLatestEntity implements Serializable {

    private PositionEntity place;

    public PositionEntity getPlace() {
        return place;
    }

    public void setPlace(PositionEntity place) {
        this.place = place;
    }
}
