/*
 * Declares the form-encoded POST endpoints that the app calls through Retrofit for its home
 * features: SMS replies, statistics, sends and send records, signs, photo packages, scan VIP,
 * places, boxes, pre-send drafts, templates and customers. Each method takes a header map and a
 * field map built by the caller and returns an RxJava Observable of HttpResult. The wrapped type
 * is a single entity, an HttpListResult for lists, or Object where the caller only needs to know
 * the call succeeded. Retrofit sends nothing until the returned Observable is subscribed.
 */
package com.renrobex.base.request.api;

import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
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
import com.pelvaren.http.api.BaseApiService;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HomeService extends BaseApiService {

    /**
     * 获取回复短信列表
     */
    @FormUrlEncoded
    @POST("/api/smsReply/list")
    Observable<HttpResult<HttpListResult<UserReplyEntity>>> listSmsReplies(@HeaderMap Map<String, Object> headerMap,
                                                                           @FieldMap Map<String, Object> params);

    /**
     * 获取回复短信详情
     */
    @FormUrlEncoded
    @POST("/api/smsReply/detail")
    Observable<HttpResult<HttpListResult<UserReplyDetailEntity>>> getSmsReplyDetails(@HeaderMap Map<String, Object> headerMap,
                                                                                     @FieldMap Map<String, Object> params);

    /**
     * 拍照统计
     */
    @FormUrlEncoded
    @POST("/api/stat/countShoot")
    Observable<HttpResult<PhotoStatEntity>> countShootStat(@HeaderMap Map<String, Object> headerMap,
                                                           @FieldMap Map<String, Object> params);

    /**
     * 获取隐私信息
     */
    @FormUrlEncoded
    @POST("/api/send/getPrivateInfo")
    Observable<HttpResult<PrivacyInfoEntity>> getPrivacyInfo(@HeaderMap Map<String, Object> headerMap,
                                                             @FieldMap Map<String, Object> params);

    /**
     * 获取投递信息
     */
    @FormUrlEncoded
    @POST("/api/send/getSendInfo")
    Observable<HttpResult<SendInfoEntity>> getSendInfo(@HeaderMap Map<String, Object> headerMap,
                                                       @FieldMap Map<String, Object> params);

    /**
     * 获取签名列表
     */
    @FormUrlEncoded
    @POST("/api/sign/list")
    Observable<HttpResult<SignListEntity>> listSigns(@HeaderMap Map<String, Object> headerMap,
                                                     @FieldMap Map<String, Object> params);

    /**
     * 获取图片包列表
     */
    @FormUrlEncoded
    @POST("/api/picture/package")
    Observable<HttpResult<HttpListResult<PhotoPackageEntity>>> listPhotoPackages(@HeaderMap Map<String, Object> headerMap,
                                                                                 @FieldMap Map<String, Object> params);

    /**
     * 获取扫码vip套餐列表
     */
    @FormUrlEncoded
    @POST("/api/vip/scanPackage")
    Observable<HttpResult<HttpListResult<ScanDialVipPackageEntity>>> listScanVipPackages(@HeaderMap Map<String, Object> headerMap,
                                                                                         @FieldMap Map<String, Object> params);

    /**
     * 获取扫码vip信息
     */
    @FormUrlEncoded
    @POST("/api/vip/scanInfo")
    Observable<HttpResult<ScanDialVipEntity>> getScanVipInfo(@HeaderMap Map<String, Object> headerMap,
                                                             @FieldMap Map<String, Object> params);

    /**
     * 保存扫码免费使用次数
     */
    @FormUrlEncoded
    @POST("/api/vip/saveScanUseFreeTimes")
    Observable<HttpResult<ScanDialSaveFreeEntity>> saveScanFreeTimes(@HeaderMap Map<String, Object> headerMap,
                                                                     @FieldMap Map<String, Object> params);

    /**
     * 获取最近停留点
     */
    @FormUrlEncoded
    @POST("/api/place/getLatestPlace")
    Observable<HttpResult<PositionLatestEntity>> getLatestPlace(@HeaderMap Map<String, Object> headerMap,
                                                                @FieldMap Map<String, Object> params);

    /**
     * 停留点列表
     */
    @FormUrlEncoded
    @POST("/api/place/list")
    Observable<HttpResult<HttpListResult<PositionEntity>>> listPlaces(@HeaderMap Map<String, Object> headerMap,
                                                                      @FieldMap Map<String, Object> params);

    /**
     * 删除停留点
     */
    @FormUrlEncoded
    @POST("/api/place/delete")
    Observable<HttpResult<Object>> deletePlace(@HeaderMap Map<String, Object> headerMap,
                                               @FieldMap Map<String, Object> params);

    /**
     * 添加停留点
     */
    @FormUrlEncoded
    @POST("/api/place/add")
    Observable<HttpResult<Object>> addPlace(@HeaderMap Map<String, Object> headerMap,
                                            @FieldMap Map<String, Object> params);

    /**
     * 编辑停留点
     */
    @FormUrlEncoded
    @POST("/api/place/update")
    Observable<HttpResult<Object>> updatePlace(@HeaderMap Map<String, Object> headerMap,
                                               @FieldMap Map<String, Object> params);

    /**
     * 历史货架号列表
     */
    @FormUrlEncoded
    @POST("/api/send/listHistoryShelfNo")
    Observable<HttpResult<HttpListResult<HistoryShelfNoEntity>>> listHistoryShelfNos(@HeaderMap Map<String, Object> headerMap,
                                                                                     @FieldMap Map<String, Object> params);

    /**
     * 批量投递
     */
    @FormUrlEncoded
    @POST("/api/send/batchSend")
    Observable<HttpResult<Object>> batchSend(@HeaderMap Map<String, Object> headerMap, @FieldMap Map<String, Object> params);

    /**
     * 校验投递参数
     */
    @FormUrlEncoded
    @POST("/api/send/checkSendParam")
    Observable<HttpResult<SendConfigCheckEntity>> checkSendParams(@HeaderMap Map<String, Object> headerMap,
                                                                  @FieldMap Map<String, Object> params);

    /**
     * 获取箱详情
     */
    @FormUrlEncoded
    @POST("/api/box/detail")
    Observable<HttpResult<DraftsBoxEntity>> getBoxDetail(@HeaderMap Map<String, Object> headerMap,
                                                         @FieldMap Map<String, Object> params);

    /**
     * 箱列表
     */
    @FormUrlEncoded
    @POST("/api/box/list")
    Observable<HttpResult<HttpListResult<BoxListEntity>>> listBoxes(@HeaderMap Map<String, Object> headerMap,
                                                                    @FieldMap Map<String, Object> params);

    /**
     * 保存箱
     */
    @FormUrlEncoded
    @POST("/api/box/save")
    Observable<HttpResult<Object>> saveBox(@HeaderMap Map<String, Object> headerMap, @FieldMap Map<String, Object> params);

    /**
     * 草稿列表
     */
    @FormUrlEncoded
    @POST("/api/preSend/listDraft")
    Observable<HttpResult<HttpListResult<DraftsBoxEntity>>> listDrafts(@HeaderMap Map<String, Object> headerMap,
                                                                       @FieldMap Map<String, Object> params);

    /**
     * 定时发送列表
     */
    @FormUrlEncoded
    @POST("/api/preSend/listScheduled")
    Observable<HttpResult<HttpListResult<DraftsBoxEntity>>> listScheduledDrafts(@HeaderMap Map<String, Object> headerMap,
                                                                                @FieldMap Map<String, Object> params);

    /**
     * 保存预发送
     */
    @FormUrlEncoded
    @POST("/api/preSend/save")
    Observable<HttpResult<Object>> savePreSend(@HeaderMap Map<String, Object> headerMap,
                                               @FieldMap Map<String, Object> params);

    /**
     * 删除预发送
     */
    @FormUrlEncoded
    @POST("/api/preSend/delete")
    Observable<HttpResult<Object>> deletePreSend(@HeaderMap Map<String, Object> headerMap,
                                                 @FieldMap Map<String, Object> params);

    /**
     * 获取预发送数量
     */
    @FormUrlEncoded
    @POST("/api/preSend/count")
    Observable<HttpResult<PreSendCountEntity>> countPreSend(@HeaderMap Map<String, Object> headerMap,
                                                            @FieldMap Map<String, Object> params);

    /**
     * 虚拟号记录列表
     */
    @FormUrlEncoded
    @POST("/api/send/listVirtualRecord")
    Observable<HttpResult<HttpListResult<SendRecordEntity>>> listVirtualRecords(@HeaderMap Map<String, Object> headerMap,
                                                                                @FieldMap Map<String, Object> params);

    /**
     * 手机号记录列表
     */
    @FormUrlEncoded
    @POST("/api/send/listPhoneRecord")
    Observable<HttpResult<HttpListResult<SendRecordEntity>>> listPhoneRecords(@HeaderMap Map<String, Object> headerMap,
                                                                              @FieldMap Map<String, Object> params);

    /**
     * 回复短信
     */
    @FormUrlEncoded
    @POST("/api/smsReply/sendSms")
    Observable<HttpResult<Object>> sendSmsReply(@HeaderMap Map<String, Object> headerMap,
                                                @FieldMap Map<String, Object> params);

    /**
     * 投递批次列表
     */
    @FormUrlEncoded
    @POST("/api/send/listBatch")
    Observable<HttpResult<HttpListResult<SendRecordBatchEntity>>> listSendBatches(@HeaderMap Map<String, Object> headerMap,
                                                                                  @FieldMap Map<String, Object> params);

    /**
     * 搜索投递记录
     */
    @FormUrlEncoded
    @POST("/api/send/searchRecord")
    Observable<HttpResult<HttpListResult<SendRecordEntity>>> searchSendRecords(@HeaderMap Map<String, Object> headerMap,
                                                                               @FieldMap Map<String, Object> params);

    /**
     * 首页投递统计
     */
    @FormUrlEncoded
    @POST("/api/stat/sendIndex")
    Observable<HttpResult<IndexSendStatEntity>> getSendIndexStat(@HeaderMap Map<String, Object> headerMap,
                                                                 @FieldMap Map<String, Object> params);

    /**
     * 投递统计
     */
    @FormUrlEncoded
    @POST("/api/stat/countSend")
    Observable<HttpResult<SendStatEntity>> countSendStat(@HeaderMap Map<String, Object> headerMap,
                                                         @FieldMap Map<String, Object> params);

    /**
     * 获取模板变量
     */
    @FormUrlEncoded
    @POST("/api/temp/vars")
    Observable<HttpResult<HttpListResult<TemplateVarEntity>>> listTemplateVars(@HeaderMap Map<String, Object> headerMap,
                                                                               @FieldMap Map<String, Object> params);

    /**
     * 模板列表
     */
    @FormUrlEncoded
    @POST("/api/temp/list")
    Observable<HttpResult<HttpListResult<TemplateEntity>>> listTemplates(@HeaderMap Map<String, Object> headerMap,
                                                                         @FieldMap Map<String, Object> params);

    /**
     * 获取系统模板
     */
    @FormUrlEncoded
    @POST("/api/temp/listSystemTemp")
    Observable<HttpResult<HttpSystemTemplateResult>> listSystemTemplates(@HeaderMap Map<String, Object> headerMap,
                                                                         @FieldMap Map<String, Object> params);

    /**
     * 获取回复模板列表
     */
    @FormUrlEncoded
    @POST("/api/temp/listAnswerTemp")
    Observable<HttpResult<HttpAnswerTemplateResult>> listAnswerTemplates(@HeaderMap Map<String, Object> headerMap,
                                                                         @FieldMap Map<String, Object> params);

    /**
     * 删除模板
     */
    @FormUrlEncoded
    @POST("/api/temp/delete")
    Observable<HttpResult<Object>> deleteTemplate(@HeaderMap Map<String, Object> headerMap,
                                                  @FieldMap Map<String, Object> params);

    /**
     * 新增模板
     */
    @FormUrlEncoded
    @POST("/api/temp/add")
    Observable<HttpResult<Object>> addTemplate(@HeaderMap Map<String, Object> headerMap,
                                               @FieldMap Map<String, Object> params);

    /**
     * 更新模板
     */
    @FormUrlEncoded
    @POST("/api/temp/update")
    Observable<HttpResult<Object>> updateTemplate(@HeaderMap Map<String, Object> headerMap,
                                                  @FieldMap Map<String, Object> params);

    /**
     * 置顶模板
     */
    @FormUrlEncoded
    @POST("/api/temp/top")
    Observable<HttpResult<Object>> topTemplate(@HeaderMap Map<String, Object> headerMap,
                                               @FieldMap Map<String, Object> params);

    /**
     * 导入客户
     */
    @FormUrlEncoded
    @POST("/api/customer/import")
    Observable<HttpResult<Object>> importCustomers(@HeaderMap Map<String, Object> headerMap,
                                                   @FieldMap Map<String, Object> params);

    /**
     * 拉取客户信息
     */
    @FormUrlEncoded
    @POST("/api/customer/pull")
    Observable<HttpResult<CustomerInfoEntity>> pullCustomerInfo(@HeaderMap Map<String, Object> headerMap,
                                                                @FieldMap Map<String, Object> params);

}
