package com.renrobex.base.request.api;

import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.entity.config.ConfigEntity;
import com.renrobex.base.request.entity.config.NewUserGiftEntity;
import com.renrobex.base.request.entity.config.QueryOptionEntity;
import com.renrobex.base.request.entity.config.SwitchEntity;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.request.entity.customer.CustomerEntity;
import com.renrobex.base.request.entity.customer.CustomerGroupEntity;
import com.renrobex.base.request.entity.customer.CustomerSearchEntity;
import com.renrobex.base.request.entity.login.ImproveEntity;
import com.renrobex.base.request.entity.login.LoginEntity;
import com.renrobex.base.request.entity.login.RegisterEntity;
import com.renrobex.base.request.entity.login.UserDataEntity;
import com.renrobex.base.request.entity.photo.PhotoRecordEntity;
import com.renrobex.base.request.entity.pickup.TagListEntity;
import com.renrobex.base.request.entity.verify.H5AuthEntity;
import com.renrobex.base.request.entity.verify.UploadTokenEntity;
import com.renrobex.base.request.entity.verify.VerifyInfoEntity;
import com.renrobex.base.request.entity.verify.VolAuthEntity;
import com.renrobex.base.update.CheckVersionEntity;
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

/**
 * @desc api接口
 */
public interface ApiService extends BaseApiService {
    // ************************ 客户端全局配置相关接口 **************************
    // 获取客户端配置
    @FormUrlEncoded
    @POST("/api/public/config")
    Observable<HttpResult<ConfigEntity>> getPublicConfig(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 获取开关
    @FormUrlEncoded
    @POST("/api/switch/listObj")
    Observable<HttpResult<SwitchEntity>> listSwitches(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 设置开关状态
    @FormUrlEncoded
    @POST("/api/switch/setObj")
    Observable<HttpResult<Object>> setSwitch(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 获取上传配置
    @FormUrlEncoded
    @POST("/api/picture/getUploadConfig")
    Observable<HttpResult<UploadConfigEntity>> getUploadConfig(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 检查版本更新
    @FormUrlEncoded
    @POST("/api/public/checkVersion")
    Observable<HttpResult<CheckVersionEntity>> checkVersion(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);
    // ************************ END ****************************************************************
    // ************************ 登录相关接口 **************************
    // 注册
    @FormUrlEncoded
    @POST("/api/auth/register")
    Observable<HttpResult<RegisterEntity>> register(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 发送验证码：
    @FormUrlEncoded
    @POST("/api/auth/sendCode")
    Observable<HttpResult<Object>> sendCode(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 手机号登录
    @FormUrlEncoded
    @POST("/api/auth/codeLogin")
    Observable<HttpResult<LoginEntity>> codeLogin(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 账号密码登录
    @FormUrlEncoded
    @POST("/api/auth/passwordLogin")
    Observable<HttpResult<LoginEntity>> passwordLogin(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 用户完善资料
    @FormUrlEncoded
    @POST("/api/user/improve")
    Observable<HttpResult<ImproveEntity>> improveUser(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 设置/修改密码
    @FormUrlEncoded
    @POST("/api/auth/updatePassword")
    Observable<HttpResult<Object>> updatePassword(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 获取用户信息
    @FormUrlEncoded
    @POST("/api/user/info")
    Observable<HttpResult<UserDataEntity>> getUserInfo(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 切换登录角色
    @FormUrlEncoded
    @POST("/api/user/switchRole")
    Observable<HttpResult<Object>> switchRole(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);
    // ************************ END ****************************************************************************
    // ************************* 标签管理  **********************

    // 添加标签
    @FormUrlEncoded
    @POST("/api/tag/add")
    Observable<HttpResult<Object>> addTag(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 删除标签
    @FormUrlEncoded
    @POST("/api/tag/delete")
    Observable<HttpResult<Object>> deleteTag(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 获取标签列表
    @FormUrlEncoded
    @POST("/api/tag/list")
    Observable<HttpResult<TagListEntity>> listTags(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 标签置顶
    @FormUrlEncoded
    @POST("/api/tag/top")
    Observable<HttpResult<Object>> topTag(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);
    // ************************* END *************************************************************************

    // ************************** 客户管理 *****************************
    // 上传通讯录
    @FormUrlEncoded
    @POST("/api/customer/uploadContacts")
    Observable<HttpResult<Object>> uploadContacts(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 客户搜索
    @FormUrlEncoded
    @POST("/api/customer/searchCustomer")
    Observable<HttpResult<HttpListResult<CustomerSearchEntity>>> searchCustomer(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 添加客户
    @FormUrlEncoded
    @POST("/api/customer/addCustomer")
    Observable<HttpResult<Object>> addCustomer(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 批量修改客户分组
    @FormUrlEncoded
    @POST("/api/customer/batchChangeCustomerGroup")
    Observable<HttpResult<Object>> batchChangeCustomerGroup(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 批量删除客户
    @FormUrlEncoded
    @POST("/api/customer/batchDeleteCustomer")
    Observable<HttpResult<Object>> batchDeleteCustomer(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 添加客户分组
    @FormUrlEncoded
    @POST("/api/customer/addGroup")
    Observable<HttpResult<Object>> addCustomerGroup(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 客户修改
    @FormUrlEncoded
    @POST("/api/customer/updateCustomer")
    Observable<HttpResult<Object>> updateCustomer(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 删除客户分组
    @FormUrlEncoded
    @POST("/api/customer/deleteGroup")
    Observable<HttpResult<Object>> deleteGroup(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 更新客户分组
    @FormUrlEncoded
    @POST("/api/customer/updateGroup")
    Observable<HttpResult<Object>> updateGroup(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 客户列表
    @FormUrlEncoded
    @POST("/api/customer/listCustomer")
    Observable<HttpResult<HttpListResult<CustomerEntity>>> listCustomers(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 获取分组列表
    @FormUrlEncoded
    @POST("/api/customer/listGroup")
    Observable<HttpResult<HttpListResult<CustomerGroupEntity>>> listCustomerGroups(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);
    // ************************** END *****************************************************************

    // ************************** 鉴权 *****************************
    // 获取火山鉴权配置
    @FormUrlEncoded
    @POST("/api/user/getVolcAuthConfig")
    Observable<HttpResult<VolAuthEntity>> getVolcAuthConfig(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 上传火山鉴权Token
    @FormUrlEncoded
    @POST("/api/user/uploadVolcAuthToken")
    Observable<HttpResult<UploadTokenEntity>> uploadVolcAuthToken(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 获取实名认证信息
    @FormUrlEncoded
    @POST("/api/user/getAuthInfo")
    Observable<HttpResult<VerifyInfoEntity>> getAuthInfo(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 设置实名认证信息
    @Multipart
    @POST("/api/user/setAuthInfo")
    Observable<HttpResult<Object>> setAuthInfo(@HeaderMap Map<String, Object> headers, @Part List<MultipartBody.Part> params);

    // 获取H5认证链接
    @FormUrlEncoded
    @POST("/api/user/getH5AuthUrl")
    Observable<HttpResult<H5AuthEntity>> getH5AuthUrl(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);
    // ************************** END **************************************************************

    // ************************** 相片管理 ***************************
    // 获取相片列表
    @FormUrlEncoded
    @POST("/api/picture/list")
    Observable<HttpResult<PhotoRecordEntity>> listPictures(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 删除相片
    @FormUrlEncoded
    @POST("/api/picture/delete")
    Observable<HttpResult<Object>> deletePicture(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 领取新人礼包
    @FormUrlEncoded
    @POST("/api/picture/takeNewUserGift")
    Observable<HttpResult<Object>> takeNewUserGift(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

    // 检查新人礼包状态
    @FormUrlEncoded
    @POST("/api/picture/checkNewUserGift")
    Observable<HttpResult<NewUserGiftEntity>> checkNewUserGift(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);
    // ***************************** END ************************************************************
    // ***************************** 通用 *****************************
    // 获取选项列表
    @FormUrlEncoded
    @POST("/api/common/queryOption")
    Observable<HttpResult<QueryOptionEntity>> queryOption(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);
}
