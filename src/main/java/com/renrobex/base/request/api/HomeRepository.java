/*
 * Builds the RxJava request observables for the home screen's server calls: drafts, send batches
 * and records, statistics, templates, pre-sends, places, SMS replies and scan-dial packages. Every
 * method that makes a request follows one path: it fills a fresh HashMap with request keys, hands
 * the finished map and the stored user token to RequestUtils.createRequestHeaders, creates a
 * HomeService for the same base URL and composes the service call with NetworkHelper.transformer.
 * No state is kept between calls, and the token is read again on each call. Some methods copy a
 * caller's map before their own keys and some after it, which decides which value wins. Every
 * method that sends page_num also sends page_size 10, and the two pre-send wrappers at the end
 * only fix the draft type and delegate.
 */
package com.renrobex.base.request.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.RequestUtils;
import com.renrobex.base.request.entity.box.BoxListEntity;
import com.renrobex.base.request.entity.customer.CustomerInfoEntity;
import com.renrobex.base.request.entity.draft.DraftsBoxEntity;
import com.renrobex.base.request.entity.draft.PreSendCountEntity;
import com.renrobex.base.request.entity.express.PrivacyInfoEntity;
import com.renrobex.base.request.entity.photo.PhotoPackageEntity;
import com.renrobex.base.request.entity.position.PositionEntity;
import com.renrobex.base.request.entity.position.PositionLatestEntity;
import com.renrobex.base.request.entity.reply.UserReplyDetailEntity;
import com.renrobex.base.request.entity.reply.UserReplyEntity;
import com.renrobex.base.request.entity.scandial.ScanDialSaveFreeEntity;
import com.renrobex.base.request.entity.scandial.ScanDialVipEntity;
import com.renrobex.base.request.entity.scandial.ScanDialVipPackageEntity;
import com.renrobex.base.request.entity.send.SendConfigCheckEntity;
import com.renrobex.base.request.entity.send.SendInfoEntity;
import com.renrobex.base.request.entity.send.SendRecordBatchEntity;
import com.renrobex.base.request.entity.send.SendRecordEntity;
import com.renrobex.base.request.entity.sendno.HistoryShelfNoEntity;
import com.renrobex.base.request.entity.sign.SignListEntity;
import com.renrobex.base.request.entity.stat.IndexSendStatEntity;
import com.renrobex.base.request.entity.stat.PhotoStatEntity;
import com.renrobex.base.request.entity.stat.SendStatEntity;
import com.renrobex.base.request.entity.template.HttpAnswerTemplateResult;
import com.renrobex.base.request.entity.template.HttpSystemTemplateResult;
import com.renrobex.base.request.entity.template.TemplateEntity;
import com.renrobex.base.request.entity.template.TemplateVarEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.http.NetworkHelper;
import com.pelvaren.http.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Home业务相关的数据请求资源库
 */
public class HomeRepository {

    /**
     * 获取扫码拨号会员套餐列表
     *
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpListResult<ScanDialVipPackageEntity>>> getScanDialVipPackages() {
        // 创建参数
        HashMap<String, Object> params = new HashMap<>();

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .listScanVipPackages(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取草稿箱数据
     *
     * @param pageNum 页码
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpListResult<DraftsBoxEntity>>> getDraftsBoxPage(int pageNum) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // pageNum is sent as given, with no range check. page_size is fixed at 10 here and in
        // every other method that sends page_num, so a caller can change the page but never the
        // page length.
        params.put("page_num", pageNum);
        params.put("page_size", 10);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .listScheduledDrafts(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取发送批次的批次列表的列表
     *
     * @param pageNum 页码
     * @param para    (可为null) 搜索参数Map
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpListResult<SendRecordBatchEntity>>> getSendRecordBatches(int pageNum, Map<String, Object> para) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // A fresh map is filled, so the caller's map is not changed when the paging keys are
        // added. A null para means no search filters, and only the paging keys are sent.
        if (para != null) {
            // putAll runs before the paging keys, so any page_num or page_size in para is
            // overwritten. For example, para {"page_num": 9} with pageNum 2 sends page_num 2.
            params.putAll(para);
        }
        // These two keys are put after the caller's filters on purpose, so the method arguments
        // decide paging whatever para contains.
        params.put("page_num", pageNum);
        params.put("page_size", 10);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        Observable<HttpResult<HttpListResult<SendRecordBatchEntity>>> observable = RetrofitClient.createService("https://api.example", HomeService.class)
                .listSendBatches(headers, params)
                .compose(NetworkHelper.transformer);

        // The observable is returned as built. Nothing subscribes here, so the caller decides when
        // the request runs and how its result is handled.
        return observable;

    }

    /**
     * 获取最新订单列表
     *
     * @param batchId    批次id
     * @param sendStatus 发送状态
     * @param para       (可为null) 搜索参数Map
     * @param pageNum    页码
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpListResult<SendRecordEntity>>> getSendRecords(int batchId, @NonNull Enums.SendStatus sendStatus, Map<String, Object> para, int pageNum) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The caller's filters are copied first. Each key set below replaces a same-named entry
        // from para, and each key that is skipped leaves para's entry in place.
        if (para != null) {
            params.putAll(para);
        }

        // Only a positive batchId is sent. With 0 or a negative id, batch_id is left out, so a
        // batch_id inside para still reaches the server; with batchId 12, 12 replaces it.
        if (batchId > 0) {
            params.put("batch_id", batchId);
        }
        // NONE works as "no status filter" and leaves send_status out. Enum constants compare
        // exactly by identity. A null sendStatus is not NONE, so getValue() would throw
        // NullPointerException, which is why the parameter is @NonNull.
        if (Enums.SendStatus.NONE != sendStatus) {
            // The enum's getValue() result is sent, not its name or ordinal, so changing that
            // value changes what the server receives.
            params.put("send_status", sendStatus.getValue());
        }
        // The paging keys go in last and override any paging entries in para.
        params.put("page_num", pageNum);
        params.put("page_size", 10);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .listPhoneRecords(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取最新订单列表(可按拨打标记筛选)
     *
     * @param batchId      批次id
     * @param sendStatus   发送状态
     * @param queryCallTag 拨打标记，大于0时才提交
     * @param para         (可为null) 搜索参数Map
     * @param pageNum      页码
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpListResult<SendRecordEntity>>> getSendRecordsWithCallTag(int batchId, @NonNull Enums.SendStatus sendStatus, int queryCallTag, Map<String, Object> para, int pageNum) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The keys are the same as in getSendRecords with one added call-tag filter, but the
        // request goes to listVirtualRecords instead of listPhoneRecords. The caller's map is
        // again copied first.
        if (para != null) {
            params.putAll(para);
        }

        // A batch filter is sent only for a positive id. Otherwise a batch_id from para stays as
        // it is.
        if (batchId > 0) {
            params.put("batch_id", batchId);
        }
        // NONE leaves send_status out. A null argument would throw at getValue(), as in
        // getSendRecords.
        if (Enums.SendStatus.NONE != sendStatus) {
            params.put("send_status", sendStatus.getValue());
        }
        // Only a positive tag is sent, so 0 means "no call-tag filter". For example, queryCallTag
        // 0 with para {"query_call_tag": 2} keeps the 2 from para, while queryCallTag 3 replaces
        // it with 3.
        if (queryCallTag > 0) {
            params.put("query_call_tag", queryCallTag);
        }
        // The paging keys are put last, so they always come from the arguments.
        params.put("page_num", pageNum);
        params.put("page_size", 10);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .listVirtualRecords(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 根据参数获取最新订单列表
     *
     * @param para    (可为null) 搜索参数Map
     * @param pageNum 页码
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpListResult<SendRecordEntity>>> getSendRecordsByParams(Map<String, Object> para, int pageNum) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // Here para is the whole search. A null map sends only the paging keys, and the request
        // goes to searchSendRecords.
        if (para != null) {
            params.putAll(para);
        }
        // Paging is set after para, so entries for page_num or page_size in para have no effect.
        params.put("page_num", pageNum);
        params.put("page_size", 10);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .searchSendRecords(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取首页的数据统计
     *
     * @return HttpResult
     */
    public static Observable<HttpResult<IndexSendStatEntity>> getIndexSendStat() {
        // 创建参数
        HashMap<String, Object> params = new HashMap<>();

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .getSendIndexStat(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取签名列表
     *
     * @return HttpResult
     */
    public static Observable<HttpResult<SignListEntity>> getSignList() {
        // 创建参数
        HashMap<String, Object> params = new HashMap<>();

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .listSigns(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取拍照率统计
     *
     * @param para (可为null) 搜索参数Map
     * @return HttpResult
     */
    public static Observable<HttpResult<PhotoStatEntity>> getPhotoStat(Map<String, Object> para) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The caller's filters are the whole request. With null the map stays empty, and the call
        // still goes out with the token headers only.
        if (para != null) {
            params.putAll(para);
        }

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .countShootStat(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取发送统计
     *
     * @param para (可为null) 搜索参数Map
     * @param type 统计类型
     * @return HttpResult
     */
    public static Observable<HttpResult<SendStatEntity>> getSendStat(Map<String, Object> para, int type) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The filters are copied first, so the explicit type argument below wins over any "type"
        // entry in para.
        if (para != null) {
            params.putAll(para);
        }
        // type is always sent, even 0. There is no check, so the server decides which values are
        // valid.
        params.put("type", type);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .countSendStat(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 保存回复模板
     *
     * @param role    角色类型
     * @param name    名称
     * @param content 内容
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> addAnswerTemplate(int role, String name, String content) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // role, name and content are put as given. HashMap accepts nulls, so a null name or
        // content becomes a null-valued entry rather than an error here.
        params.put("role", role);
        params.put("name", name);
        params.put("content", content);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .addTemplate(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 删除模板
     *
     * @param tempId tempId
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> deleteTemplate(int tempId) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The template id is the only key, and it is sent with no check, so 0 or a negative id
        // still makes a request.
        params.put("temp_id", tempId);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .deleteTemplate(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取模板列表
     *
     * @param role         角色类型
     * @param templateType (可为null) 模板类型
     * @param searchKey    可用搜索名称，内容
     * @param pageNum      页码
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpListResult<TemplateEntity>>> getTemplateList(int role, Enums.TemplateType templateType, String searchKey, int pageNum) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // role is always sent. The optional keys below are added only when they carry a value.
        params.put("role", role);
        // A null templateType leaves temp_type out, so templates of all types are requested.
        // Otherwise the enum's getValue() is sent.
        if (templateType != null) {
            params.put("temp_type", templateType.getValue());
        }
        // This is the same fixed page length of 10 as the other paged calls.
        params.put("page_num", pageNum);
        params.put("page_size", 10);
        // TextUtils.isEmpty is true for both null and "", so neither sends a search_key. A string
        // of spaces is not empty and is sent unchanged.
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("search_key", searchKey);
        }
        // version is fixed to 1. It is the same constant that getTemplateVars sends.
        params.put("version", 1);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .listTemplates(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取回复模板
     *
     * @param role 角色类型
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpAnswerTemplateResult>> getAnswerTemplates(int role) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // role is the only key. The result type is HttpAnswerTemplateResult rather than a paged
        // list.
        params.put("role", role);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .listAnswerTemplates(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取系统模板
     *
     * @param role 角色类型
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpSystemTemplateResult>> getSystemTemplates(int role) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // This has the same shape as getAnswerTemplates, but it calls listSystemTemplates and
        // returns HttpSystemTemplateResult.
        params.put("role", role);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .listSystemTemplates(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 设置模板置顶
     *
     * @param tempId tempId
     * @param isTop  是否置顶
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> setTemplateTop(int tempId, boolean isTop) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The template id is sent with no check, like deleteTemplate.
        params.put("temp_id", tempId);
        // The boolean is sent as an integer flag: true becomes 1 and false becomes 0.
        params.put("is_top", isTop ? 1 : 0);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .topTemplate(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 修改模板
     *
     * @param tempId  tempId
     * @param name    名称
     * @param content 内容
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> updateTemplate(int tempId, String name, String content) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The id selects the template. name and content are sent as given, with no null or empty
        // check, even when a field is unchanged.
        params.put("temp_id", tempId);
        params.put("name", name);
        params.put("content", content);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .updateTemplate(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取模板变量
     *
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpListResult<TemplateVarEntity>>> getTemplateVars() {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The only key is the fixed version 1, so the request carries no role or paging.
        params.put("version", 1);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .listTemplateVars(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 验证权限信息
     *
     * @param para (可为null) 搜索参数Map
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> checkAuth(Map<String, Object> para) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The caller's entries are copied first, so the flag below always ends up as 1.
        if (para != null) {
            params.putAll(para);
        }
        // Because this is put after putAll, is_check_auth is 1 even if para sets it to 0. This key
        // is the only difference between this request and the one submitSend builds for the same
        // batchSend endpoint.
        params.put("is_check_auth", 1);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .batchSend(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 批量投递：提交发送
     *
     * @param para 投递参数Map
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> submitSend(Map<String, Object> para) {
        // Same endpoint as checkAuth, but without is_check_auth, so the server sends for real.
        Map<String, Object> params = new HashMap<>();
        // The caller's map is copied whole. A null para sends an empty parameter map with only the
        // token headers.
        if (para != null) {
            params.putAll(para);
        }

        // The headers are built from the finished map, after every key is in place, which is the
        // same order as in every other method.
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // para is passed through unfiltered, so an is_check_auth entry that the caller puts in
        // para still reaches batchSend here.
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .batchSend(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 根据Id获取草稿箱中的批次详情
     *
     * @param boxId boxId
     * @return HttpResult
     */
    public static Observable<HttpResult<DraftsBoxEntity>> getDraftsBoxById(int boxId) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The box id is the only key, and it is sent with no check.
        params.put("box_id", boxId);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .getBoxDetail(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取批次列表
     *
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpListResult<BoxListEntity>>> getBoxList() {
        // 创建参数
        HashMap<String, Object> params = new HashMap<>();

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .listBoxes(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 修改草稿箱
     *
     * @param boxId boxId
     * @param para  (可为null) 参数Map
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> updateDraftsBox(int boxId, Map<String, Object> para) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // box_id goes in before para, which is the opposite order to the paged methods. A box_id
        // inside para therefore replaces the argument: boxId 4 with para {"box_id": 7} sends 7.
        params.put("box_id", boxId);
        // A null para sends only the box id.
        if (para != null) {
            params.putAll(para);
        }

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .saveBox(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 检查发送配置
     *
     * @param para (可为null) 参数Map
     * @return HttpResult
     */
    public static Observable<HttpResult<SendConfigCheckEntity>> checkSendConfig(Map<String, Object> para) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The caller's map is the whole request body. Null gives an empty map, and the call is
        // still made.
        if (para != null) {
            params.putAll(para);
        }

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .checkSendParams(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 提交数据
     *
     * @param data data
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> submitData(String data) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The string is sent unchanged under the single key "data" to importCustomers. No parsing
        // or validation happens here.
        params.put("data", data);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .importCustomers(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取客户信息
     *
     * @param timestamp timestamp
     * @return HttpResult
     */
    public static Observable<HttpResult<CustomerInfoEntity>> getCustomerInfo(long timestamp) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The long timestamp is autoboxed to a Long in the map, and no range check is made.
        params.put("timestamp", timestamp);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .pullCustomerInfo(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取草稿箱数据列表
     *
     * @param pageNum 页码
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpListResult<DraftsBoxEntity>>> getDraftsBoxList(int pageNum) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The keys are the same as in getDraftsBoxPage, but this request goes to listDrafts
        // instead of listScheduledDrafts.
        params.put("page_num", pageNum);
        params.put("page_size", 10);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .listDrafts(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取拍照套餐数据
     *
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpListResult<PhotoPackageEntity>>> getPhotoPackages() {
        // 创建参数
        HashMap<String, Object> params = new HashMap<>();

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .listPhotoPackages(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 根据运单号获取隐私信息
     *
     * @param waybillNo 运单号
     * @return HttpResult
     */
    public static Observable<HttpResult<PrivacyInfoEntity>> getPrivacyInfo(String waybillNo) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The waybill number is sent as given. A null or empty string is not checked here.
        params.put("waybill_no", waybillNo);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .getPrivacyInfo(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取发送信息
     *
     * @param para (可为null) 参数Map
     * @return HttpResult
     */
    public static Observable<HttpResult<SendInfoEntity>> getSendInfo(Map<String, Object> para) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The caller's map is copied whole. A null map sends no keys, only the headers.
        if (para != null) {
            params.putAll(para);
        }

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .getSendInfo(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取历史货架号码
     *
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpListResult<HistoryShelfNoEntity>>> getHistoryShelfNos() {
        // 创建参数
        HashMap<String, Object> params = new HashMap<>();

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .listHistoryShelfNos(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 保存发送信息
     *
     * @param paramsMap (可为null) 参数Map
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> saveSendInfo(Map<String,Object> paramsMap) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The caller's map is the whole request, sent to addPlace. Null gives an empty body.
        if (paramsMap != null) {
            params.putAll(paramsMap);
        }

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .addPlace(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 删除地址
     *
     * @param placeId 地址Id
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> deletePlace(int placeId) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The place id is the only key, and it is sent with no check.
        params.put("place_id", placeId);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .deletePlace(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取最近使用的地址
     *
     * @return HttpResult
     */
    public static Observable<HttpResult<PositionLatestEntity>> getLatestPosition() {
        // 创建参数
        HashMap<String, Object> params = new HashMap<>();

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .getLatestPlace(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取地址列表
     *
     * @param role    角色类型
     * @param pageNum 页码
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpListResult<PositionEntity>>> getPositionList(int role, int pageNum) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // role is the only key this request carries.
        params.put("role", role);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .listPlaces(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 更新地址
     *
     * @param placeId 地址Id
     * @param paramsMap ParamsMap
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> updatePlace(int placeId, Map<String, Object> paramsMap) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // place_id goes in before paramsMap, as in updateDraftsBox, so a place_id inside paramsMap
        // overrides the placeId argument.
        params.put("place_id", placeId);
        // A null paramsMap sends only the place id.
        if (paramsMap != null) {
            params.putAll(paramsMap);
        }

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .updatePlace(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取预发件数量统计
     *
     * @return HttpResult
     */
    public static Observable<HttpResult<PreSendCountEntity>> getPreSendCount() {
        // 创建参数
        HashMap<String, Object> params = new HashMap<>();

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .countPreSend(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 修改预发件类型
     *
     * @param draftType 草稿箱类型
     * @param preSendId 预发件id
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> updatePreSendType(Enums.DraftType draftType, int preSendId) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // A null draftType leaves pre_send_type out. Otherwise the enum's getValue() is sent.
        if (draftType != null) {
            params.put("pre_send_type", draftType.getValue());
        }
        // pre_send_id is always sent, even 0. submitPreSend instead leaves out non-positive ids.
        params.put("pre_send_id", preSendId);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .deletePreSend(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 提交预发件
     *
     * @param userRoleType  用户角色类型
     * @param draftType     草稿箱类型
     * @param preSendId     预发件id
     * @param remindTime    提醒时间
     * @param scheduledTime 预约寄件时间
     * @param para          (可为null) 参数Map
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> submitPreSend(Enums.UserRoleType userRoleType, Enums.DraftType draftType, int preSendId,
                                                               long remindTime, long scheduledTime, Map<String, Object> para) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // Each argument is optional: null enums and non-positive numbers are left out rather than
        // sent as zero or null.
        if (userRoleType != null) {
            // The role enum's getValue() is sent under "role", the same key that the template and
            // place calls fill from an int.
            params.put("role", userRoleType.getValue());
        }
        // The draft type decides which kind of pre-send is saved. The two wrappers below fix it to
        // SCHEDULED or DRAFT.
        if (draftType != null) {
            params.put("pre_send_type", draftType.getValue());
        }
        // Only a positive id is sent. With 0 no pre_send_id is sent, unless para supplies one.
        if (preSendId > 0) {
            params.put("pre_send_id", preSendId);
        }
        // A time of 0 or less leaves remind_time out. submitScheduledPreSend passes 0 so that only
        // a scheduled time is sent.
        if (remindTime > 0) {
            params.put("remind_time", remindTime);
        }
        // The same rule applies to scheduled_time. submitDraftPreSend passes 0 to leave it out.
        if (scheduledTime > 0) {
            params.put("scheduled_time", scheduledTime);
        }

        // para is merged last, the opposite of the paged methods, so its entries override every
        // key above. For example, para {"pre_send_id": 8} with preSendId 5 sends 8.
        if (para != null) {
            params.putAll(para);
        }

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .savePreSend(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取用户回复详情列表
     *
     * @param smsReplyId 用户回复id
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpListResult<UserReplyDetailEntity>>> getUserReplyDetails(int smsReplyId) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The reply id is the only key, with no paging, so the details come back in a single
        // HttpListResult.
        params.put("sms_reply_id", smsReplyId);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .getSmsReplyDetails(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取用户回复列表
     *
     * @param para    (可为null) 搜索参数Map
     * @param pageNum 页码
     * @return HttpResult
     */
    public static Observable<HttpResult<HttpListResult<UserReplyEntity>>> getUserReplies(Map<String, Object> para, int pageNum) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The caller's filters are copied first, so the paging keys below replace any paging
        // entries they hold.
        if (para != null) {
            params.putAll(para);
        }
        // The page length is fixed at 10, as in the other paged calls.
        params.put("page_num", pageNum);
        params.put("page_size", 10);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .listSmsReplies(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 回复用户
     *
     * @param smsReplyId 用户回复的id
     * @param content    内容
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> replyUser(int smsReplyId, String content) {
        // 创建参数
        Map<String, Object> params = new HashMap<>();
        // The reply id and text are sent as given. There is no check for empty content here.
        params.put("sms_reply_id", smsReplyId);
        params.put("content", content);

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .sendSmsReply(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取扫码拨号免费使用信息
     *
     * @return HttpResult
     */
    public static Observable<HttpResult<ScanDialSaveFreeEntity>> getScanDialSaveFree() {
        // 创建参数
        HashMap<String, Object> params = new HashMap<>();

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .saveScanFreeTimes(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 获取用户扫码拨号激活情况
     *
     * @return HttpResult
     */
    public static Observable<HttpResult<ScanDialVipEntity>> getScanDialVip() {
        // 创建参数
        HashMap<String, Object> params = new HashMap<>();

        // 创建请求头部
        Map<String, Object> headers = RequestUtils.createRequestHeaders(params, StorageUtils.getUserToken());

        // 初始化Server并执行请求
        return RetrofitClient.createService("https://api.example", HomeService.class)
                .getScanVipInfo(headers, params)
                .compose(NetworkHelper.transformer);
    }

    /**
     * 提交定时预约预发件
     *
     * @param userRoleType  用户角色类型
     * @param preSendId     预发件id
     * @param scheduledTime 预约寄件时间
     * @param para          (可为null) 参数Map
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> submitScheduledPreSend(Enums.UserRoleType userRoleType, int preSendId,
                                                                        long scheduledTime, Map<String, Object> para) {
        // This fixes the type to SCHEDULED and passes remindTime 0, which submitPreSend leaves
        // out. For example, preSendId 5, scheduledTime t and para null send role, the SCHEDULED
        // value as pre_send_type, pre_send_id 5 and scheduled_time t.
        return submitPreSend(userRoleType, Enums.DraftType.SCHEDULED, preSendId, 0, scheduledTime, para);
    }

    /**
     * 提交草稿预发件
     *
     * @param userRoleType  用户角色类型
     * @param preSendId     预发件id
     * @param remindTime    提醒时间
     * @param para          (可为null) 参数Map
     * @return HttpResult
     */
    public static Observable<HttpResult<Object>> submitDraftPreSend(Enums.UserRoleType userRoleType, int preSendId,
                                                               long remindTime, Map<String, Object> para) {
        // This fixes the type to DRAFT and passes scheduledTime 0, which is left out, so of the
        // two times only remind_time is sent, and only when it is positive. Because para is merged
        // last, it can still add or replace any key.
        return submitPreSend(userRoleType, Enums.DraftType.DRAFT, preSendId, remindTime, 0, para);
    }

}
