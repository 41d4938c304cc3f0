/*
 * Declares the statistics endpoints for pickup and pick-meal counts and index data, all as
 * form-url-encoded POSTs.
 */
package com.renrobex.base.request.api;

import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.entity.pickup.PickUpIndexEntity;
import com.renrobex.base.request.entity.pickup.PickUpStatEntity;
import com.pelvaren.http.api.BaseApiService;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PickupService extends BaseApiService {

    /**
     * Both count endpoints return PickUpStatEntity and both index endpoints return
     * PickUpIndexEntity, so the same entity types serve pickup and pick-meal alike.
     */
    @FormUrlEncoded
    @POST("/api/stat/countPickup")
    Observable<HttpResult<PickUpStatEntity>> countPickup(@HeaderMap Map<String, Object> params,
                                                         @FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("/api/stat/countPickMeal")
    Observable<HttpResult<PickUpStatEntity>> countPickMeal(@HeaderMap Map<String, Object> params,
                                                           @FieldMap Map<String, Object> para);

    /**
     * PickupRepository posts this with an empty field map, so the request differs from the
     * pick-meal index only in its path.
     */
    @FormUrlEncoded
    @POST("/api/stat/pickupIndex")
    Observable<HttpResult<PickUpIndexEntity>> pickupIndex(@HeaderMap Map<String, Object> params,
                                                          @FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("/api/stat/pickMealIndex")
    Observable<HttpResult<PickUpIndexEntity>> pickMealIndex(@HeaderMap Map<String, Object> params,
                                                            @FieldMap Map<String, Object> para);

}
