/*
 * Issues the benefit-programme requests, covering the account, daily benefits, sign-in, awards and
 * their exchange, and new-user tasks and usage gifts. Every method follows one pattern: build a
 * body map, hand it with the current user token to RequestUtils to get the header map, create a
 * WelfareService client for the fixed base URL, and pass the call through
 * NetworkHelper.transformer. Only exchangeAward and receiveUsageGift put fields into the body, and
 * the other methods post an empty form.
 */
package com.renrobex.base.request.api;

import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.RequestUtils;
import com.renrobex.base.request.entity.welfare.WelfareAccountEntity;
import com.renrobex.base.request.entity.welfare.WelfareDailyEntity;
import com.renrobex.base.request.entity.welfare.WelfareNewTaskEntity;
import com.renrobex.base.request.entity.welfare.WelfareNewUsageEntity;
import com.renrobex.base.request.entity.welfare.WelfareRewardEntity;
import com.renrobex.base.request.entity.welfare.WelfareRewardExRecordEntity;
import com.renrobex.base.request.entity.welfare.WelfareSignInfoEntity;
import com.renrobex.base.request.entity.welfare.WelfareUpdateResultEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.http.NetworkHelper;
import com.pelvaren.http.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * The class holds no state. The token is read from StorageUtils when a method is called, not when
 * the returned Observable is subscribed. An Observable built before the stored token changes
 * therefore still sends headers derived from the earlier token.
 */
public class WelfareRepository {

    /**
     * Sends an empty body, so the request carries nothing beyond the headers built from the token.
     */
    public static Observable<HttpResult<WelfareAccountEntity>> getAccount() {
        Map<String, Object> para = new HashMap<>();
        Map<String, Object> params = RequestUtils.createRequestHeaders(para, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", WelfareService.class).getAccount(params, para).compose(NetworkHelper.transformer);
    }

    public static Observable<HttpResult<WelfareDailyEntity>> getDailyBenefit() {
        Map<String, Object> para = new HashMap<>();
        Map<String, Object> params = RequestUtils.createRequestHeaders(para, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", WelfareService.class).listDailyBenefit(params, para).compose(NetworkHelper.transformer);
    }

    public static Observable<HttpResult<WelfareSignInfoEntity>> getSignInInfo() {
        Map<String, Object> para = new HashMap<>();
        Map<String, Object> params = RequestUtils.createRequestHeaders(para, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", WelfareService.class).listSignIn(params, para).compose(NetworkHelper.transformer);
    }

    /**
     * Sends the same empty body as getSignInInfo but to the signIn endpoint. It returns
     * WelfareUpdateResultEntity, the same type as exchangeAward and receiveUsageGift.
     */
    public static Observable<HttpResult<WelfareUpdateResultEntity>> signIn() {
        Map<String, Object> para = new HashMap<>();
        Map<String, Object> params = RequestUtils.createRequestHeaders(para, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", WelfareService.class).signIn(params, para).compose(NetworkHelper.transformer);
    }

    /**
     * Returns the awards wrapped in HttpListResult and sends no paging fields, unlike
     * MsgRepository.getMessageList.
     */
    public static Observable<HttpResult<HttpListResult<WelfareRewardEntity>>> getAwardList() {
        Map<String, Object> para = new HashMap<>();
        Map<String, Object> params = RequestUtils.createRequestHeaders(para, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", WelfareService.class).listAward(params, para).compose(NetworkHelper.transformer);
    }

    public static Observable<HttpResult<HttpListResult<WelfareRewardExRecordEntity>>> getExchangeRecords() {
        Map<String, Object> para = new HashMap<>();
        Map<String, Object> params = RequestUtils.createRequestHeaders(para, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", WelfareService.class).listAwardExchangeRecord(params, para).compose(NetworkHelper.transformer);
    }

    /**
     * The id is boxed to Integer and sent as the award_id form field, so exchangeAward(7) posts
     * award_id=7. The id is put into the body before that body map is handed to the header
     * builder.
     */
    public static Observable<HttpResult<WelfareUpdateResultEntity>> exchangeAward(int award_id) {
        Map<String, Object> para = new HashMap<>();
        para.put("award_id", award_id);
        Map<String, Object> params = RequestUtils.createRequestHeaders(para, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", WelfareService.class).exchangeAward(params, para).compose(NetworkHelper.transformer);
    }

    public static Observable<HttpResult<WelfareNewTaskEntity>> getNewUserTasks() {
        Map<String, Object> para = new HashMap<>();
        Map<String, Object> params = RequestUtils.createRequestHeaders(para, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", WelfareService.class).listNewUserTask(params, para).compose(NetworkHelper.transformer);
    }

    public static Observable<HttpResult<WelfareNewUsageEntity>> getNewUsage() {
        Map<String, Object> para = new HashMap<>();
        Map<String, Object> params = RequestUtils.createRequestHeaders(para, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", WelfareService.class).listUsageGift(params, para).compose(NetworkHelper.transformer);
    }

    /**
     * Sends the chosen grade as the only form field, so receiveUsageGift(3) posts grade=3. There
     * is no range check here, so any int reaches the server unchanged.
     */
    public static Observable<HttpResult<WelfareUpdateResultEntity>> receiveUsageGift(int grade) {
        Map<String, Object> para = new HashMap<>();
        para.put("grade", grade);
        Map<String, Object> params = RequestUtils.createRequestHeaders(para, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", WelfareService.class).receiveUsageGift(params, para).compose(NetworkHelper.transformer);
    }

}
