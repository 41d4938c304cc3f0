/*
 * Declares the ten benefit endpoints that WelfareRepository calls. Each is a form-url-encoded POST
 * to a path under /api/benefit that takes a header map and a field map and returns an Observable
 * of HttpResult.
 */
package com.renrobex.base.request.api;

import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.entity.welfare.WelfareAccountEntity;
import com.renrobex.base.request.entity.welfare.WelfareDailyEntity;
import com.renrobex.base.request.entity.welfare.WelfareNewTaskEntity;
import com.renrobex.base.request.entity.welfare.WelfareNewUsageEntity;
import com.renrobex.base.request.entity.welfare.WelfareRewardEntity;
import com.renrobex.base.request.entity.welfare.WelfareRewardExRecordEntity;
import com.renrobex.base.request.entity.welfare.WelfareSignInfoEntity;
import com.renrobex.base.request.entity.welfare.WelfareUpdateResultEntity;
import com.pelvaren.http.api.BaseApiService;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation, and the Observable from its RxJava adapter is cold. Each
 * subscription sends the POST again, so subscribing twice to signIn, exchangeAward or
 * receiveUsageGift sends that request twice.
 */
public interface WelfareService extends BaseApiService {

    @FormUrlEncoded
    @POST("/api/benefit/account")
    Observable<HttpResult<WelfareAccountEntity>> getAccount(@HeaderMap Map<String, Object> params,
                                                            @FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("/api/benefit/listDailyBenefit")
    Observable<HttpResult<WelfareDailyEntity>> listDailyBenefit(@HeaderMap Map<String, Object> params,
                                                                @FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("/api/benefit/listSignIn")
    Observable<HttpResult<WelfareSignInfoEntity>> listSignIn(@HeaderMap Map<String, Object> params,
                                                             @FieldMap Map<String, Object> para);

    /**
     * Returns WelfareUpdateResultEntity, the same result type as exchangeAward and
     * receiveUsageGift.
     */
    @FormUrlEncoded
    @POST("/api/benefit/signIn")
    Observable<HttpResult<WelfareUpdateResultEntity>> signIn(@HeaderMap Map<String, Object> params,
                                                             @FieldMap Map<String, Object> para);

    /**
     * The two list endpoints wrap their items in HttpListResult, while the other calls return a
     * single entity.
     */
    @FormUrlEncoded
    @POST("/api/benefit/listAward")
    Observable<HttpResult<HttpListResult<WelfareRewardEntity>>> listAward(@HeaderMap Map<String, Object> params,
                                                                          @FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("/api/benefit/listAwardExchangeRecord")
    Observable<HttpResult<HttpListResult<WelfareRewardExRecordEntity>>> listAwardExchangeRecord(@HeaderMap Map<String, Object> params,
                                                                                                @FieldMap Map<String, Object> para);

    /**
     * Expects award_id in the field map, as WelfareRepository.exchangeAward puts it.
     */
    @FormUrlEncoded
    @POST("/api/benefit/exchangeAward")
    Observable<HttpResult<WelfareUpdateResultEntity>> exchangeAward(@HeaderMap Map<String, Object> params,
                                                                    @FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("/api/benefit/listNewUserTask")
    Observable<HttpResult<WelfareNewTaskEntity>> listNewUserTask(@HeaderMap Map<String, Object> params,
                                                                 @FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("/api/benefit/listUsageGift")
    Observable<HttpResult<WelfareNewUsageEntity>> listUsageGift(@HeaderMap Map<String, Object> params,
                                                                @FieldMap Map<String, Object> para);

    /**
     * Expects grade in the field map, as WelfareRepository.receiveUsageGift puts it.
     */
    @FormUrlEncoded
    @POST("/api/benefit/receiveUsageGift")
    Observable<HttpResult<WelfareUpdateResultEntity>> receiveUsageGift(@HeaderMap Map<String, Object> params,
                                                                     @FieldMap Map<String, Object> para);
}
