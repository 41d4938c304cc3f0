/*
 * Wraps the pickup and pick-meal statistics endpoints. The two stat methods merge an optional mode
 * and the caller's fields into a fresh body map, and the two index methods send an empty body.
 * Each method then builds headers from that body and the user token and sends the request through
 * PickupService and the shared transformer.
 */
package com.renrobex.base.request.api;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.RequestUtils;
import com.renrobex.base.request.entity.pickup.PickUpIndexEntity;
import com.renrobex.base.request.entity.pickup.PickUpStatEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.http.NetworkHelper;
import com.pelvaren.http.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PickupRepository {

    /**
     * Here params is the body and query is the header map, the reverse of how the index methods
     * use those names.
     */
    public static Observable<HttpResult<PickUpStatEntity>> getPickupStat(Enums.StatMode mode, Map<String, Object> para) {
        Map<String, Object> params = new HashMap<>();
        // The mode goes in first and the caller's map is copied after it, so a "type" key in para
        // replaces the mode's value. The caller's para is only read, never changed.
        if (mode != null && mode != Enums.StatMode.NONE) {
            params.put("type", mode.getValue());
        }
        if (para != null) {
            params.putAll(para);
        }
        Map<String, Object> query = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", PickupService.class).countPickup(query, params).compose(NetworkHelper.transformer);
    }

    public static Observable<HttpResult<PickUpIndexEntity>> getPickupIndex() {
        Map<String, Object> para = new HashMap<>();
        Map<String, Object> params = RequestUtils.createRequestHeaders(para, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", PickupService.class).pickupIndex(params, para).compose(NetworkHelper.transformer);
    }

    /**
     * Uses the same merge rules as getPickupStat but posts to the pick-meal count endpoint.
     */
    public static Observable<HttpResult<PickUpStatEntity>> getPickMealStat(Enums.StatMode mode, Map<String, Object> para) {
        Map<String, Object> params = new HashMap<>();
        if (mode != null && mode != Enums.StatMode.NONE) {
            params.put("type", mode.getValue());
        }
        if (para != null) {
            params.putAll(para);
        }
        Map<String, Object> query = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", PickupService.class).countPickMeal(query, params).compose(NetworkHelper.transformer);
    }

    /**
     * Sends an empty body, as getPickupIndex does, but to the pick-meal index endpoint.
     */
    public static Observable<HttpResult<PickUpIndexEntity>> getPickMealIndex() {
        Map<String, Object> para = new HashMap<>();
        Map<String, Object> params = RequestUtils.createRequestHeaders(para, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", PickupService.class).pickMealIndex(params, para).compose(NetworkHelper.transformer);
    }


}
