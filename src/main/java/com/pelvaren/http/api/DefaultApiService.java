/*
 * Declares Retrofit endpoints that each take the full request URL through @Url, so one service
 * instance can reach any host or path. Every call returns an RxJava Observable of the raw
 * ResponseBody, which leaves parsing to the caller. The methods differ only in HTTP verb and in
 * how parameters travel: as a query map, form fields, multipart parts, a raw body, or a Range
 * header.
 */
package com.pelvaren.http.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DefaultApiService extends BaseApiService {

    @GET
    @Streaming
    Observable<ResponseBody> downloadStreaming(@Header("RANGE") String startPos, @Url String url);

    @POST
    Observable<ResponseBody> postBody(@Url String url, @Body RequestBody requestBody);

    @GET
    Observable<ResponseBody> getWithQuery(@Url String url, @QueryMap Map<String, Object> querys,@HeaderMap Map<String, Object> headers);

    @POST()
    @Multipart
    Observable<ResponseBody> uploadMultipart(@Url String url, @PartMap Map<String, Object> params, @HeaderMap Map<String, Object> headers, @Part List<MultipartBody.Part> files);

    @POST
    Observable<ResponseBody> postWithHeaders(@Url String url, @Body RequestBody requestBody, @HeaderMap Map<String, Object> headers);

    @DELETE
    Observable<ResponseBody> deleteResource(@Url String url, @QueryMap Map<String, Object> querys,@HeaderMap Map<String, Object> headers);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postForm(@Url String url, @FieldMap Map<String, Object> formMap, @HeaderMap Map<String, Object> headers);

    @FormUrlEncoded
    @PUT
    Observable<ResponseBody> putForm(@Url String url, @FieldMap Map<String, Object> formMap, @HeaderMap Map<String, Object> headers);

}
