package com.renrobex.base.request.entity.pickup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TagEntity implements Serializable {
    private int id;
    private String name;
    @SerializedName("is_top")
    private boolean isTop;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isTop() {
        return isTop;
    }
}
