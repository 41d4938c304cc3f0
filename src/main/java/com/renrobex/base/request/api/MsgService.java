/*
 * Declares the three message endpoints that MsgRepository uses, each a form-url-encoded POST with
 * a header map and a field map.
 */
package com.renrobex.base.request.api;

import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.entity.msg.MsgEntity;
import com.renrobex.base.request.entity.msg.MsgUnReadEntity;
import com.pelvaren.http.api.BaseApiService;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Retrofit turns each header-map entry into an HTTP header and each field-map entry into a form
 * field. With the maps MsgRepository builds, countUnread posts no fields and readMessage posts
 * only message_id.
 */
public interface MsgService extends BaseApiService {

    /**
     * 查询未读消息数量
     */
    @FormUrlEncoded
    @POST("/api/message/countUnread")
    Observable<HttpResult<MsgUnReadEntity>> countUnread(@HeaderMap Map<String, Object> params,
                                                        @FieldMap Map<String, Object> para);

    /**
     * 查询消息列表
     */
    @FormUrlEncoded
    @POST("/api/message/list")
    Observable<HttpResult<HttpListResult<MsgEntity>>> listMessages(@HeaderMap Map<String, Object> params,
                                                                   @FieldMap Map<String, Object> para);

    /**
     * 标记单条已读
     */
    @FormUrlEncoded
    @POST("/api/message/read")
    Observable<HttpResult<Object>> readMessage(@HeaderMap Map<String, Object> params,
                                               @FieldMap Map<String, Object> para);


}
