/*
 * Static request builders for the account area of the app, with no shared state between calls.
 * Each method turns its arguments into a params map, builds headers from that map and the stored
 * user token, creates a MineService against a fixed base URL, and applies
 * NetworkHelper.transformer to the resulting Observable. The token is read when the method is
 * called, not when the Observable is subscribed, so a token that changes after the call is not
 * picked up by that Observable. The feedback and avatar uploads send multipart parts instead of a
 * field map, but they still pass a params map to the header builder.
 */
package com.renrobex.base.request.api;

import androidx.annotation.NonNull;

import com.renrobex.base.AppHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.RequestUtils;
import com.renrobex.base.request.entity.account.SubAccountEntity;
import com.renrobex.base.request.entity.account.UploadAvatarEntity;
import com.renrobex.base.request.entity.login.LoginDeviceEntity;
import com.renrobex.base.request.entity.recharge.CreateOrderEntity;
import com.renrobex.base.request.entity.recharge.RechargePackageEntity;
import com.renrobex.base.request.entity.recharge.RechargeRecordEntity;
import com.renrobex.base.request.entity.usage.UsageBillDetailEntity;
import com.renrobex.base.request.entity.usage.UsageBillListEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.http.NetworkHelper;
import com.pelvaren.http.RetrofitClient;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 我的Repository
 */
public class MineRepository {

    /**
     * 注销账号
     */
    public static Observable<HttpResult<Object>> deleteUser() {
        // Account deletion sends no fields, so the header builder gets an empty map.
        Map<String, Object> params = new HashMap<>();
        // Headers are built from the params map and the current token, so every field must already
        // be in the map at this point.
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        // A new service instance is created on every call instead of being cached in a field.
        return RetrofitClient.createService("https://api.example", MineService.class)
                .deleteUser(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 提交反馈
     *
     * @param type     类型
     * @param content  内容
     * @param pathList 图片路径列表
     */
    public static Observable<HttpResult<Object>> submitFeedback(int type, String content, List<String> pathList) {
        // The request body is a list of multipart parts, so text fields are added to this list as
        // parts alongside the images.
        List<MultipartBody.Part> multipartImages = new ArrayList<>();
        // A null list sends no image parts, and the request then carries only type and content.
        if (pathList != null) {
            for (String path : pathList) {
                // Each image is sent under the same field name "images[]", so the server receives
                // them as one array in list order.
                multipartImages.add(AppHelper.createImagePart(path, "images[]", false));
            }
        }

        // This map is never sent as form fields; it only feeds the header builder, so it holds the
        // same type and content that go into the body.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("content", content);
        // Type and content go into the body as parts after the images, and are also put in params
        // above so that the headers match the body's text fields.
        multipartImages.add(MultipartBody.Part.createFormData("type", String.valueOf(type)));
        multipartImages.add(MultipartBody.Part.createFormData("content", String.valueOf(content)));

        // The header builder sees only type and content, not the image parts.
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .sendFeedback(headers, multipartImages)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取登录设备列表
     */
    public static Observable<HttpResult<LoginDeviceEntity>> getLoginDevices() {
        // Listing login devices takes no fields, so the header builder gets an empty map.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .listLoginDevices(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * @param goodsType 商品类型
     * @param goodsId   商品ID
     * @param payType   支付类型
     */
    public static Observable<HttpResult<CreateOrderEntity>> createRechargeOrder(@NonNull Enums.GoodsType goodsType, int goodsId, int payType) {
        // All three order fields are required and filled before the header builder runs.
        Map<String, Object> params = new HashMap<>();
        // The enum is sent as its getValue() result; a null goodsType throws a
        // NullPointerException here, before any request is built.
        params.put("goods_type", goodsType.getValue());
        params.put("goods_id", goodsId);
        params.put("pay_type", payType);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .createOrder(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取充值套餐
     */
    public static Observable<HttpResult<HttpListResult<RechargePackageEntity>>> getRechargePackages() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .listRechargePackages(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * Fetches one page of recharge records for a month. Only pageNum changes from call to call;
     * the page size is fixed below.
     */
    public static Observable<HttpResult<RechargeRecordEntity>> getRechargeRecords(String month, int pageNum) {
        Map<String, Object> param = new HashMap<>();
        param.put("month", month);
        param.put("page_num", pageNum);
        // The page size is fixed at 10, so pageNum 3 asks the server for the third block of ten
        // records.
        param.put("page_size", 10);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(param, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .listRechargeRecords(headers, param)
                .compose(NetworkHelper.transformer);
    }


    /**
     * Creates a sub-account. The three is_share_* ints are sent as given, with no range check made
     * here.
     */
    public static Observable<HttpResult<Object>> addSubAccount(String subName, String nickname, String password, int isShareSend,
                                                               int isShareTemp, int isShareImage) {
        Map<String, Object> params = new HashMap<>();
        params.put("sub_name", subName);
        params.put("nickname", nickname);
        params.put("password", password);
        params.put("is_share_send", isShareSend);
        params.put("is_share_temp", isShareTemp);
        params.put("is_share_image", isShareImage);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .addSubUser(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * Removes a sub-account identified only by its username.
     */
    public static Observable<HttpResult<Object>> removeSubAccount(String username) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .deleteSubUser(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取子账号列表
     *
     * @param requestAll 是否请求全部（不分页）
     */
    public static Observable<HttpResult<HttpListResult<SubAccountEntity>>> getSubAccounts(boolean requestAll, int pageNum) {
        // The map stays empty when every sub-account is requested, so the server receives no
        // paging fields at all.
        Map<String, Object> params = new HashMap<>();
        // Paging fields are added only for paged requests; with requestAll true, pageNum is
        // ignored.
        if (!requestAll) {
            params.put("page_num", pageNum);
            params.put("page_size", 10);
        }
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .listSubUsers(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 更新子账号用户昵称
     */
    public static Observable<HttpResult<Object>> updateSubAccountNickname(String username, String nickName) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("nickname", nickName);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .updateSubUserNickname(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 更新子账号用户密码
     */
    public static Observable<HttpResult<Object>> resetSubAccountPassword(String username, String pwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", pwd);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .updateSubUserPassword(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 更新子用户权限
     */
    public static Observable<HttpResult<Object>> updateSubAccountPermissions(String username, int isShareSend, int isShareTemp, int isShareImage) {
        // Only the permission flags and the username are sent, so nickname and password stay as
        // they are.
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("is_share_send", isShareSend);
        params.put("is_share_temp", isShareTemp);
        params.put("is_share_image", isShareImage);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .updateSubUserPermission(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取账单详情
     *
     * @param date 账单日期
     */
    public static Observable<HttpResult<HttpListResult<UsageBillDetailEntity>>> getUsageBillDetails(String date) {
        // The date string is passed through unparsed and unchecked; its format is whatever the
        // caller supplies.
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .listUsageDetailByDay(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * Lists usage bills between two date strings; both are sent unchecked.
     */
    public static Observable<HttpResult<UsageBillListEntity>> getUsageBills(String startDate, String endDate) {
        Map<String, Object> params = new HashMap<>();
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .listUsageBills(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 退出登录
     */
    public static Observable<HttpResult<Object>> logout() {
        // Logout sends no fields and is signed with the token that is still stored, so it must be
        // built before that token is cleared.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .logout(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 上传头像
     *
     * @param fillPath 头像路径
     */
    public static Observable<HttpResult<UploadAvatarEntity>> uploadAvatar(@NonNull String fillPath) {
        // The avatar is a single multipart part named "avatar", built from the file at the given
        // path.
        MultipartBody.Part part = AppHelper.createImagePart(fillPath, "avatar", false);
        // The avatar body has no form fields, so the header builder gets a fresh empty map.
        Map<String, Object> headers = RequestUtils.createRequestHeaders(new HashMap<>(), StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .uploadAvatar(headers, part)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 更新昵称
     *
     * @param nickName 要更新的昵称
     */
    public static Observable<HttpResult<Object>> updateNickname(String nickName) {
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", nickName);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .updateNickname(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 导入客户
     *
     * @param data 作为 "data" 字段提交的数据
     */
    public static Observable<HttpResult<Integer>> importCustomers(String data) {
        // The data string is sent as-is under one field, and the result type is HttpResult of
        // Integer rather than Object.
        Map<String, Object> params = new HashMap<>();
        params.put("data", data);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", MineService.class)
                .importCustomers(headers, params)
                .compose(NetworkHelper.transformer);
    }
}
