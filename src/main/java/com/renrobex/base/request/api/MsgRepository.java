/*
 * Builds and sends the message-centre requests. Each static method fills a body map, passes it
 * with the stored user token to RequestUtils to get the header map, creates the MsgService client
 * and routes the Observable through the shared NetworkHelper transformer.
 */
package com.renrobex.base.request.api;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.RequestUtils;
import com.renrobex.base.request.entity.msg.MsgEntity;
import com.renrobex.base.request.entity.msg.MsgUnReadEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.http.NetworkHelper;
import com.pelvaren.http.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MsgRepository {


    /**
     * The body is empty, so this request carries only the headers built from the token.
     */
    public static Observable<HttpResult<MsgUnReadEntity>> getUnreadCount() {
        Map<String, Object> para = new HashMap<>();
        Map<String, Object> params = RequestUtils.createRequestHeaders(para, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", MsgService.class).countUnread(params, para).compose(NetworkHelper.transformer);
    }

    public static Observable<HttpResult<HttpListResult<MsgEntity>>> getMessageList(Enums.MessageType messageType, int pageNum) {
        Map<String, Object> para = new HashMap<>();
        // The type filter is left out for null or NONE. For example, NONE with pageNum 2 sends
        // only page_num=2 and page_size=10.
        if (messageType != null && messageType != Enums.MessageType.NONE) {
            para.put("message_type", messageType.getValue());
        }
        para.put("page_num", pageNum);
        // Page size is fixed at 10, so callers move through results only by changing pageNum.
        para.put("page_size", 10);
        Map<String, Object> params = RequestUtils.createRequestHeaders(para, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", MsgService.class).listMessages(params, para).compose(NetworkHelper.transformer);
    }

    public static Observable<HttpResult<HttpListResult<MsgEntity>>> readMessage(int id) {
        Map<String, Object> para = new HashMap<>();
        para.put("message_id", id);
        Map<String, Object> params = RequestUtils.createRequestHeaders(para, StorageUtils.getUserToken());
        return RetrofitClient.createService("https://api-server.example", MsgService.class).readMessage(params, para).compose(NetworkHelper.transformer);
    }

}
