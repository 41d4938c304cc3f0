/*
 * Builds and sends every HTTP request the app makes to its backend, one static method per
 * endpoint, each returning an RxJava Observable of a typed HttpResult. Each method follows the
 * same path: fill a fresh params map from its arguments, stored settings and fixed values, derive
 * request headers from that finished map plus the stored user token (or null), create an
 * ApiService from RetrofitClient, call the matching endpoint and apply NetworkHelper.SCHEDULER.
 * Most methods are independent of each other, but the upload-config group shares one endpoint and
 * differs only in which keys it sends. The verification group funnels through submitVerifyInfo.
 * The login group sends a null token to the header builder.
 */
package com.renrobex.base.request.api;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renrobex.base.AppHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.RequestUtils;
import com.renrobex.base.request.entity.config.ConfigEntity;
import com.renrobex.base.request.entity.config.NewUserGiftEntity;
import com.renrobex.base.request.entity.config.QueryOptionEntity;
import com.renrobex.base.request.entity.config.SwitchEntity;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.request.entity.customer.CustomerEntity;
import com.renrobex.base.request.entity.customer.CustomerGroupEntity;
import com.renrobex.base.request.entity.customer.CustomerSearchEntity;
import com.renrobex.base.request.entity.customer.CustomerSimpleEntity;
import com.renrobex.base.request.entity.login.ImproveEntity;
import com.renrobex.base.request.entity.login.LoginEntity;
import com.renrobex.base.request.entity.login.RegisterEntity;
import com.renrobex.base.request.entity.login.UserDataEntity;
import com.renrobex.base.request.entity.photo.PhotoRecordEntity;
import com.renrobex.base.request.entity.pickup.TagEntity;
import com.renrobex.base.request.entity.pickup.TagListEntity;
import com.renrobex.base.request.entity.verify.H5AuthEntity;
import com.renrobex.base.request.entity.verify.UploadTokenEntity;
import com.renrobex.base.request.entity.verify.VerifyInfoEntity;
import com.renrobex.base.request.entity.verify.VolAuthEntity;
import com.renrobex.base.update.CheckVersionEntity;
import com.renrobex.base.utils.ConfigUtils;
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
 * Holds no state of its own; every method reads what it needs from its arguments, StorageUtils and
 * ConfigUtils at call time, so two calls with the same arguments can still send different requests
 * if stored values change in between.
 */
public class ApiRepository {

    /******************************图片上传*********************************/
    public static Observable<HttpResult<UploadConfigEntity>> getUploadConfig(int imageSource, String waybillNo, String phoneNo, String targetImageName) {
        // General upload-config request used when the caller only knows the image source; the
        // narrower getXxxUploadConfig methods below hit the same endpoint with a fixed source.
        Map<String, Object> params = new HashMap<>();
        params.put("image_source", imageSource);
        // The pick-meal source gets a hard-coded shoot_pick_meal_type of 3 here, whereas
        // getPickMealUploadConfig lets the caller pass the value.
        if (imageSource == Enums.ImageSource.PHOTO_PICK_MEAL.getValue()) {
            params.put("shoot_pick_meal_type", 3);
        }
        // Null waybill and phone numbers are sent as empty strings, so both keys are always
        // present in this variant; the dedicated variants put the raw argument, which may be null.
        params.put("waybill_no", waybillNo != null ? waybillNo : "");
        params.put("phone_no", phoneNo != null ? phoneNo : "");
        // An explicit index name takes priority over the tag. tag_name is only added when there is
        // no index name, the source is pickup, the pickup-tag config is on and a tag is stored.
        // Otherwise neither key is sent.
        if (!TextUtils.isEmpty(targetImageName)) {
            params.put("index_name", targetImageName);
        } else if (imageSource == Enums.ImageSource.PHOTO_PICKUP.getValue() && ConfigUtils.isShootPickupTag()) {
            TagEntity tagEntity = StorageUtils.getTagEntity();
            if (tagEntity != null) {
                params.put("tag_name", tagEntity.getName());
            }
        }
        // The header builder is handed the complete params map and the stored token, so every
        // params.put must happen before this line.
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        // A service instance is created for each call against the same base URL; the shared
        // NetworkHelper.SCHEDULER transformer is applied before the Observable is returned.
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .getUploadConfig(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Manual photos send only the source and, when given, the index name; there is no waybill,
     * phone or tag.
     */
    public static Observable<HttpResult<UploadConfigEntity>> getManualPhotoUploadConfig(String targetImageName) {
        Map<String, Object> params = new HashMap<>();
        params.put("image_source", Enums.ImageSource.MANUAL_PHOTO.getValue());
        if (!TextUtils.isEmpty(targetImageName)) {
            params.put("index_name", targetImageName);
        }
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .getUploadConfig(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Same rules as the pickup branch of getUploadConfig, except waybillNo is put as given rather
     * than replaced with an empty string when null.
     */
    public static Observable<HttpResult<UploadConfigEntity>> getPickupUploadConfig(String waybillNo, String targetImageName) {
        Map<String, Object> params = new HashMap<>();
        params.put("image_source", Enums.ImageSource.PHOTO_PICKUP.getValue());
        params.put("waybill_no", waybillNo);

        if (!TextUtils.isEmpty(targetImageName)) {  // 优先使用索引
            params.put("index_name", targetImageName);
        } else if (ConfigUtils.isShootPickupTag()) { // 取件拍照标签直接上传
            TagEntity tagEntity = StorageUtils.getTagEntity();
            if (tagEntity != null) {
                params.put("tag_name", tagEntity.getName());
            }
        }
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .getUploadConfig(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Unlike getUploadConfig, the pick-meal type comes from the caller here. For example, pickType
     * 1 sends shoot_pick_meal_type=1 instead of the fixed 3.
     */
    public static Observable<HttpResult<UploadConfigEntity>> getPickMealUploadConfig(String mobileNo, int pickType, String targetImageName) {
        Map<String, Object> params = new HashMap<>();
        params.put("image_source", Enums.ImageSource.PHOTO_PICK_MEAL.getValue());
        params.put("phone_no", mobileNo);
        params.put("shoot_pick_meal_type", pickType);
        if (!TextUtils.isEmpty(targetImageName)) {  // 优先使用索引
            params.put("index_name", targetImageName);
        }
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .getUploadConfig(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    // 获取虚拟上传配置
    public static Observable<HttpResult<UploadConfigEntity>> getVirtualCallUploadConfig(String phoneNo) {
        // Virtual-call uploads carry only the source and phone number; no index name is supported.
        Map<String, Object> params = new HashMap<>();
        params.put("image_source", Enums.ImageSource.VIRTUAL_CALL.getValue());
        params.put("phone_no", phoneNo);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .getUploadConfig(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Scan-dial uploads send the phone number plus an index name only when it is non-empty.
     */
    public static Observable<HttpResult<UploadConfigEntity>> getScanDialUploadConfig(String phoneNo, String targetImageName) {
        Map<String, Object> params = new HashMap<>();
        params.put("image_source", Enums.ImageSource.SCAN_DIAL.getValue());
        params.put("phone_no", phoneNo);
        if (!TextUtils.isEmpty(targetImageName)) {  // 优先使用索引
            params.put("index_name", targetImageName);
        }
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .getUploadConfig(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Privacy-SMS uploads send both phone and waybill number as given, with no index name or tag.
     */
    public static Observable<HttpResult<UploadConfigEntity>> getPrivacySmsUploadConfig(String phoneNo, String waybillNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("image_source", Enums.ImageSource.PRIVACY_SMS.getValue());
        params.put("phone_no", phoneNo);
        params.put("waybill_no", waybillNo);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .getUploadConfig(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * The params map is empty but still passed, so headers are built over an empty parameter set
     * together with the token.
     */
    public static Observable<HttpResult<UserDataEntity>> getUserData() {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .getUserInfo(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    public static Observable<HttpResult<VerifyInfoEntity>> getVerifyInfo() {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .getAuthInfo(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * The caller's filters are copied first, so the page_num and page_size put afterwards
     * overwrite any same keys in paraMap. For example, paraMap {page_size: 20} still results in
     * page_size=10. A null paraMap just means no filters.
     */
    public static Observable<HttpResult<PhotoRecordEntity>> getPhotoRecords(Map<String, Object> paraMap, int pageNum) {
        Map<String, Object> params = new HashMap<>();
        if (paraMap != null) {
            params.putAll(paraMap);
        }
        params.put("page_num", pageNum);
        params.put("page_size", 10);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .listPictures(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Identifies the picture to delete by its image name only.
     */
    public static Observable<HttpResult<Object>> deletePhoto(String photoName) {
        Map<String, Object> params = new HashMap<>();
        params.put("image_name", photoName);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .deletePicture(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /******************************其他*********************************/
    public static Observable<HttpResult<NewUserGiftEntity>> getNewUserGift() {
        // Queries the new-user gift; takeNewUserGift below claims it through a separate endpoint
        // with the same empty parameters.
        HashMap<String, Object> params = new HashMap<>();
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .checkNewUserGift(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    public static Observable<HttpResult<Object>> takeNewUserGift() {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .takeNewUserGift(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Passes a null token, so the version check is built without the stored user token.
     */
    public static Observable<HttpResult<CheckVersionEntity>> checkVersion() {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, null);
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .checkVersion(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * The options string is forwarded unchanged as a single field.
     */
    public static Observable<HttpResult<QueryOptionEntity>> getQueryOptions(String options) {
        Map<String, Object> params = new HashMap<>();
        params.put("options", options);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .queryOption(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Public config is fetched with the user token even though no parameters are sent.
     */
    public static Observable<HttpResult<ConfigEntity>> getConfig() {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .getPublicConfig(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Fetches verification service credentials; getUploadToken below sends a resulting token back.
     */
    public static Observable<HttpResult<VolAuthEntity>> getVolAuth() {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .getVolcAuthConfig(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    public static Observable<HttpResult<H5AuthEntity>> getH5Auth() {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .getH5AuthUrl(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * A null token is sent as an empty string so the byted_token key is always present.
     */
    public static Observable<HttpResult<UploadTokenEntity>> getUploadToken(String bytedToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("byted_token", bytedToken == null ? "" : bytedToken);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .uploadVolcAuthToken(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Lists the user's switches; updateSetting below changes one of them by key.
     */
    public static Observable<HttpResult<SwitchEntity>> getSwitches() {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .listSwitches(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Sends a single key/value pair; the value is an int, so boolean switches must be mapped to
     * numbers by the caller.
     */
    public static Observable<HttpResult<Object>> updateSetting(String key, int value) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("value", value);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .setSwitch(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * The role is sent as a raw int with no validation here.
     */
    public static Observable<HttpResult<Object>> setRole(int role) {
        Map<String, Object> params = new HashMap<>();
        params.put("role", role);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .switchRole(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /******************************认证相关*********************************/
    public static Observable<HttpResult<Object>> submitIdCardAuth(String idNum, String idName,
                                                                  String avatarPic, String nationPic, String holdPic) {
        // Type 1 is ID-card verification; takeaway and express fields are passed as null and 0 so
        // submitVerifyInfo ignores them.
        return submitVerifyInfo(1, idNum, idName, avatarPic, nationPic, holdPic, null, 0, null);
    }

    public static Observable<HttpResult<Object>> submitExpressAuth(int expressType, String expressNo) {
        // Type 2 is courier verification; only the express company id and waybill number are used.
        return submitVerifyInfo(2, null, null,
                null, null, null, null, expressType, expressNo);
    }

    /**
     * Type 3 is takeaway verification; only the takeaway picture path is used.
     */
    public static Observable<HttpResult<Object>> submitTakeawayAuth(String takeawayAuthPic) {
        return submitVerifyInfo(3, null, null,
                null, null, null, takeawayAuthPic, 0, null);
    }

    /**
     * Sends a multipart form rather than a params map. The params map built alongside mirrors only
     * the text fields and is used solely for the headers. The type decides which arguments are
     * read, and the rest are ignored.
     */
    public static Observable<HttpResult<Object>> submitVerifyInfo(int type,
                                                                  @Nullable String idNum, @Nullable String idName,
                                                                  String avatarPic, String nationPic,
                                                                  String holdPic, String takeawayAuthPic,
                                                                  int expressType, String expressNo) {
        // Image parts are added first and text fields after. Each part is named by the form field
        // the server reads.
        List<MultipartBody.Part> files = new ArrayList<>();
        // For ID-card verification each of the three pictures is optional; an empty or null path
        // simply drops that part.
        if (type == 1) {
            if (!TextUtils.isEmpty(avatarPic)) {
                files.add(AppHelper.createImagePart(avatarPic, "id_avatar_pic", false));
            }
            if (!TextUtils.isEmpty(nationPic)) {
                files.add(AppHelper.createImagePart(nationPic, "id_nation_pic", false));
            }
            if (!TextUtils.isEmpty(holdPic)) {
                files.add(AppHelper.createImagePart(holdPic, "hold_id_pic", false));
            }
        } else if (type == 3) {
            files.add(AppHelper.createImagePart(takeawayAuthPic, "takeaway_auth_pic", false));
        }

        // Image files are never put into params, so the header builder sees only type and the text
        // fields.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // type is sent both as a header input and as a form field, for every type.
        files.add(MultipartBody.Part.createFormData("type", String.valueOf(type)));
        // ID number and name are added only when non-empty, and to both params and parts so
        // headers and body stay consistent.
        if (type == 1) {
            if (!TextUtils.isEmpty(idNum)) {
                params.put("id_num", idNum);
                files.add(MultipartBody.Part.createFormData("id_num", idNum));
            }
            if (!TextUtils.isEmpty(idName)) {
                params.put("id_name", idName);
                files.add(MultipartBody.Part.createFormData("id_name", idName));
            }
        } else if (type == 2) {
            // For type 2 both express fields are always added. The id is converted to a string for
            // the form part while params keeps the int.
            params.put("express_id", expressType);
            params.put("express_waybill_no", expressNo);
            files.add(MultipartBody.Part.createFormData("express_id", String.valueOf(expressType)));
            files.add(MultipartBody.Part.createFormData("express_waybill_no", expressNo));
        }

        // Headers come from params, not from the multipart list, so adding a form part without the
        // matching params.put changes the body but not the header input.
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        // The endpoint receives the part list, not params.
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .setAuthInfo(headers, files)
                .compose(NetworkHelper.SCHEDULER);
    }

    /******************************标签相关*********************************/
    public static Observable<HttpResult<TagListEntity>> getTagList() {
        // Fetches the full tag list with no filter parameters.
        HashMap<String, Object> params = new HashMap<>();
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .listTags(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Sends the name through ApiService.addTag and returns the tag list that endpoint yields.
     */
    public static Observable<HttpResult<List<TagEntity>>> searchTags(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .addTag(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * The flag is encoded as 1/0. For example, setTagTop(5, true) sends id=5, is_top=1.
     */
    public static Observable<HttpResult<List<TagEntity>>> setTagTop(int tagId, boolean top) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", tagId);
        params.put("is_top", top ? 1 : 0);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .topTag(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Sends the id through ApiService.deleteTag and returns the tag list that endpoint yields.
     */
    public static Observable<HttpResult<List<TagEntity>>> getTagsById(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .deleteTag(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /******************************账号登录相关*********************************/
    public static Observable<HttpResult<LoginEntity>> loginByCode(String mobile, String authCode) {
        // Login runs before a user token exists, so headers are built with null. The push account
        // stored for this mobile number is attached as umeng_token.
        Map<String, Object> params = new HashMap<>();
        params.put("username", mobile);
        params.put("code", authCode);
        params.put("umeng_token", StorageUtils.getPushAccount(mobile));
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, null);
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .codeLogin(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * ADMIN maps to user_type 1 and every other account type to 2.
     */
    public static Observable<HttpResult<LoginEntity>> loginByPassword(String mobile, String password, Enums.AccountType accountType) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", mobile);
        params.put("password", password);
        params.put("user_type", accountType == Enums.AccountType.ADMIN ? 1 : 2);
        params.put("umeng_token", StorageUtils.getPushAccount(mobile));
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, null);
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .passwordLogin(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Sent without a user token. The code type is passed through unchanged, so the caller picks
     * the purpose.
     */
    public static Observable<HttpResult<Object>> sendSmsCode(String mobile, int codeType) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone_no", mobile);
        params.put("code_type", codeType);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, null);
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .sendCode(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Registration, like login, builds headers with a null token and attaches the stored push
     * account for the mobile number.
     */
    public static Observable<HttpResult<RegisterEntity>> register(String mobile, String password,
                                                                  String authCode, int accountType,
                                                                  String recommendCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", mobile);
        params.put("password", password);
        params.put("code", authCode);
        params.put("role", accountType);
        // The recommend code is optional; an empty string means the key is left out, not sent
        // empty.
        if (!TextUtils.isEmpty(recommendCode)) {
            params.put("recommend_code", recommendCode);
        }
        params.put("umeng_token", StorageUtils.getPushAccount(mobile));
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, null);
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .register(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Unlike login and register, this passes the stored user token to the header builder.
     */
    public static Observable<HttpResult<Object>> resetPassword(String mobile, String newPassword, String authCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", mobile);
        params.put("password", newPassword);
        params.put("code", authCode);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .updatePassword(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Completes an existing account using the stored token; recommend_code follows the same
     * omit-when-empty rule as register.
     */
    public static Observable<HttpResult<ImproveEntity>> improveAccount(String password, int role, String recommendCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("role", role);
        if (!TextUtils.isEmpty(recommendCode)) {
            params.put("recommend_code", recommendCode);
        }
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .improveUser(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /******************************通讯录相关*********************************/
    public static Observable<HttpResult<HttpListResult<CustomerGroupEntity>>> getCustomerGroups() {
        // Returns a paged list wrapper of groups, although no paging parameters are sent.
        HashMap<String, Object> params = new HashMap<>();
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .listCustomerGroups(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Adds a group by name only; the name is sent as given.
     */
    public static Observable<HttpResult<Object>> addCustomerGroup(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .addCustomerGroup(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * The id is always sent, but an empty newName leaves out the name key entirely.
     */
    public static Observable<HttpResult<Object>> renameCustomerGroup(int groupId, String newName) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", groupId);
        if (!TextUtils.isEmpty(newName)) {
            params.put("name", newName);
        }
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .updateGroup(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Deletes a group by id only.
     */
    public static Observable<HttpResult<Object>> deleteCustomerGroup(int groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", groupId);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .deleteGroup(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * A groupId of 0 or below omits group_id. For example, getCustomers(0, 2) sends only
     * page_num=2 and page_size=10.
     */
    public static Observable<HttpResult<HttpListResult<CustomerEntity>>> getCustomers(int groupId, int pageNum) {
        Map<String, Object> params = new HashMap<>();
        if (groupId > 0) {
            params.put("group_id", groupId);
        }
        params.put("page_num", pageNum);
        params.put("page_size", 10);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .listCustomers(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * The ids are flattened into one comma-separated string. For example, [3, 7, 12] becomes
     * "3,7,12", and an empty list becomes an empty string.
     */
    public static Observable<HttpResult<Object>> deleteCustomers(List<Integer> customerIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("ids", TextUtils.join(",", customerIds));
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .batchDeleteCustomer(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Uses the same comma-joined id format as deleteCustomers, plus the target group id.
     */
    public static Observable<HttpResult<Object>> moveCustomersToGroup(int groupId, List<Integer> customerIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("ids", TextUtils.join(",", customerIds));
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .batchChangeCustomerGroup(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Every field is put as given, including null name or remark; is_replace is encoded as 1/0.
     */
    public static Observable<HttpResult<Object>> addCustomer(int groupId, String mobile, String name, String remark, boolean isReplace) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("phone_no", mobile);
        params.put("nickname", name);
        params.put("remark", remark);
        params.put("is_replace", isReplace ? 1 : 0);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .addCustomer(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * Same fields and encoding as addCustomer, plus the customer id being updated.
     */
    public static Observable<HttpResult<Object>> updateCustomer(int customerId, int groupId, String mobile, String name, String remark, boolean isReplace) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", customerId);
        params.put("group_id", groupId);
        params.put("phone_no", mobile);
        params.put("nickname", name);
        params.put("remark", remark);
        params.put("is_replace", isReplace ? 1 : 0);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .updateCustomer(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * An empty search key is omitted, so the request carries paging only. Page size is fixed at
     * 10, like the other paged calls.
     */
    public static Observable<HttpResult<HttpListResult<CustomerSearchEntity>>> searchCustomers(String key, int pageNum) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(key)) {
            params.put("search_key", key);
        }
        params.put("page_num", pageNum);
        params.put("page_size", 10);
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .searchCustomer(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }

    /**
     * The whole contact list is serialised with the shared Gson instance into one JSON string
     * field, so the header builder sees that string rather than individual contacts.
     */
    public static Observable<HttpResult<Object>> uploadContacts(List<CustomerSimpleEntity> customerList) {
        Map<String, Object> params = new HashMap<>();
        params.put("contacts", AppHelper.getGson().toJson(customerList));
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api.example", ApiService.class)
                .uploadContacts(headers, params)
                .compose(NetworkHelper.SCHEDULER);
    }
}
