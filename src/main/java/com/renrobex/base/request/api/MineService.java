/*
 * Declares the Retrofit endpoints for the signed-in user's own account and its sub-accounts, usage
 * bills, recharges, orders, customer import and login devices. Every method takes a header map
 * plus a request body and posts it to a fixed path, returning an RxJava Observable of HttpResult.
 * Retrofit builds the implementation from these annotations, so calling code supplies both maps
 * and then subscribes. uploadAvatar and sendFeedback send multipart bodies that the caller builds
 * from MultipartBody.Part values, and the rest send form-url-encoded fields. The RxJava adapter
 * returns a cold Observable, so no request goes out until something subscribes.
 */
package com.renrobex.base.request.api;

import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.entity.account.SubAccountEntity;
import com.renrobex.base.request.entity.account.UploadAvatarEntity;
import com.renrobex.base.request.entity.login.LoginDeviceEntity;
import com.renrobex.base.request.entity.recharge.CreateOrderEntity;
import com.renrobex.base.request.entity.recharge.RechargePackageEntity;
import com.renrobex.base.request.entity.recharge.RechargeRecordEntity;
import com.renrobex.base.request.entity.usage.UsageBillDetailEntity;
import com.renrobex.base.request.entity.usage.UsageBillListEntity;
import com.pelvaren.http.api.BaseApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MineService extends BaseApiService {

    /**
     * 修改用户昵称
     */
    @FormUrlEncoded
    @POST("/api/user/updateNickname")
    Observable<HttpResult<Object>> updateNickname(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("/api/user/uploadAvatar")
    Observable<HttpResult<UploadAvatarEntity>> uploadAvatar(@HeaderMap Map<String, Object> params, @Part MultipartBody.Part avatar);

    /**
     * 用户注销账号
     */
    @FormUrlEncoded
    @POST("/api/user/delete")
    Observable<HttpResult<Object>> deleteUser(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);

    /**
     * 用户退出登录
     */
    @FormUrlEncoded
    @POST("/api/user/logout")
    Observable<HttpResult<Object>> logout(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);

    /**
     * 查询子账号列表
     */
    @FormUrlEncoded
    @POST("/api/subUser/list")
    Observable<HttpResult<HttpListResult<SubAccountEntity>>> listSubUsers(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);

    /**
     * 上传意见反馈
     */
    @Multipart
    @POST("/api/user/feedback")
    Observable<HttpResult<Object>> sendFeedback(@HeaderMap Map<String, Object> params, @Part List<MultipartBody.Part> parts);

    /**
     * 增加子账号
     */
    @FormUrlEncoded
    @POST("/api/subUser/add")
    Observable<HttpResult<Object>> addSubUser(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);

    /**
     * 修改子账号密码
     */
    @FormUrlEncoded
    @POST("/api/subUser/updatePassword")
    Observable<HttpResult<Object>> updateSubUserPassword(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);

    /**
     * 修改子账号昵称
     */
    @FormUrlEncoded
    @POST("/api/subUser/updateNickname")
    Observable<HttpResult<Object>> updateSubUserNickname(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);

    /**
     * 修改子账号权限
     */
    @FormUrlEncoded
    @POST("/api/subUser/updatePermission")
    Observable<HttpResult<Object>> updateSubUserPermission(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);

    /**
     * 删除子账号
     */
    @FormUrlEncoded
    @POST("/api/subUser/delete")
    Observable<HttpResult<Object>> deleteSubUser(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);

    /**
     * 查询用量账单
     */
    @FormUrlEncoded
    @POST("/api/consumeDetail/list")
    Observable<HttpResult<UsageBillListEntity>> listUsageBills(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);

    /**
     * 查询某天的用量账单
     */
    @FormUrlEncoded
    @POST("/api/consumeDetail/day")
    Observable<HttpResult<HttpListResult<UsageBillDetailEntity>>> listUsageDetailByDay(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);

    /**
     * 充值记录列表
     */
    @FormUrlEncoded
    @POST("/api/recharge/record")
    Observable<HttpResult<RechargeRecordEntity>> listRechargeRecords(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);

    /**
     * 获取充值套餐列表
     */
    @FormUrlEncoded
    @POST("/api/recharge/package")
    Observable<HttpResult<HttpListResult<RechargePackageEntity>>> listRechargePackages(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("/api/order/create")
    Observable<HttpResult<CreateOrderEntity>> createOrder(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);

    /**
     * 导入客户信息
     */
    @FormUrlEncoded
    @POST("/api/customer/import")
    Observable<HttpResult<Integer>> importCustomers(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);

    /**
     * 登录设备
     */
    @FormUrlEncoded
    @POST("/api/user/listLoginDevice")
    Observable<HttpResult<LoginDeviceEntity>> listLoginDevices(@HeaderMap Map<String, Object> params, @FieldMap Map<String, Object> para);
}
