/*
 * Holds several named option lists from one JSON response, each a list of id/name pairs. Each
 * MAP_KEY constant repeats the JSON key of one list, so other code can refer to a list by its wire
 * key. OptionDto adds a transient check flag that lives only in memory for selection state.
 */
package com.renrobex.base.request.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QueryOptionEntity implements Serializable {
    public static final String MAP_KEY_PLACE = "place";
    public static final String MAP_KEY_USER = "user";
    public static final String MAP_KEY_EXPRESS = "express";
    public static final String MAP_KEY_CALL_BILL = "call_bill";
    public static final String MAP_KEY_CALL_TAG = "call_tag";
    public static final String MAP_KEY_PICKUP_TAG = "shoot_pickup_tag";
    public static final String MAP_KEY_DELIVERY_BRAND = "delivery_brand";
    /**
     * place, user and express have no annotation, so Gson matches them by field name, and renaming
     * any of them breaks parsing.
     */
    private List<OptionDto> place;
    private List<OptionDto> user;
    private List<OptionDto> express;
    @SerializedName(value = "call_bill")
    private List<OptionDto> callBill;
    @SerializedName(value = "call_tag")
    private List<OptionDto> callTag;
    @SerializedName(value = "shoot_pickup_tag")
    private List<OptionDto> shootPickupTag;
    @SerializedName(value = "delivery_brand")
    private List<OptionDto> deliveryBrand;

    public List<OptionDto> getCallBill() {
        return callBill;
    }

    public List<OptionDto> getCallTag() {
        return callTag;
    }

    public List<OptionDto> getDeliveryBrand() {
        return deliveryBrand;
    }

    public List<OptionDto> getExpress() {
        return express;
    }

    public List<OptionDto> getPlace() {
        return place;
    }

    public List<OptionDto> getShootPickupTag() {
        return shootPickupTag;
    }

    public List<OptionDto> getUser() {
        return user;
    }
    public void setCallBill(List<OptionDto> callBill) {
        this.callBill = callBill;
    }

    public void setCallTag(List<OptionDto> callTag) {
        this.callTag = callTag;
    }

    public void setExpress(List<OptionDto> express) {
        this.express = express;
    }

    public void setPlace(List<OptionDto> place) {
        this.place = place;
    }

    public void setUser(List<OptionDto> user) {
        this.user = user;
    }

    /**
     * One selectable entry. id and name come from JSON. An id missing from the JSON stays 0, which
     * can't be told apart from a real 0.
     */
    public static class OptionDto implements Serializable {
        private int id;
        private String name;

        /**
         * Transient, so Gson neither reads nor writes it. It is false after every parse, and any
         * selection is lost when the object is serialized and rebuilt.
         */
        public transient boolean check;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
