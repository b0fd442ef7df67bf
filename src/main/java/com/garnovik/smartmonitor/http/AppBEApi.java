package com.garnovik.smartmonitor.http;

import com.garnovik.smartmonitor.model.AddressList;
import com.garnovik.smartmonitor.model.AreaList;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.CompanyUserInfo;
import com.garnovik.smartmonitor.model.DevicesRecord;
import com.garnovik.smartmonitor.model.LngLatInfo;
import com.garnovik.smartmonitor.model.LoginInfo;
import com.garnovik.smartmonitor.model.OrderDetailsReply;
import com.garnovik.smartmonitor.model.PersonUserInfo;
import com.garnovik.smartmonitor.model.ProjectData;
import com.garnovik.smartmonitor.model.ProjectListInfo;
import com.garnovik.smartmonitor.model.ProjectMonitorData;
import com.garnovik.smartmonitor.model.ProjectSlotRecords;
import com.garnovik.smartmonitor.model.StatusDistribution;
import com.garnovik.smartmonitor.model.StatusRecord;
import com.garnovik.smartmonitor.model.TradeOrderRecords;
import com.garnovik.smartmonitor.model.UploadImgRes;
import com.garnovik.smartmonitor.model.UserDetail;
import com.garnovik.smartmonitor.model.UserLoginInfo;
import com.garnovik.smartmonitor.model.VMSStatusInfo;
import com.garnovik.smartmonitor.model.WxPayOrderInfo;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The app's server. Every answer is a BaseModel whose code "00" means success, except the login
 * token and the device status. Calls that send a token pass it as "Bearer" + access token.
 */
public interface AppBEApi {

    // ---- account

    @POST("auth/oauth/token")
    Observable<LoginInfo> userLogin(@Body RequestBody body);

    @GET("api/user/info")
    Observable<BaseModel<UserLoginInfo>> getUserInfo(@Header("Authorization") String authorization);

    @GET("api/user/detail")
    Observable<BaseModel<UserDetail>> getUserDetail(@Header("Authorization") String authorization);

    @GET("api/sms/code")
    Observable<BaseModel<Object>> getVerificationCode(@Query("phone") String phone);

    @GET("api/user/phone-exists")
    Observable<BaseModel<Object>> checkPhoneExist(@Query("phone") String phone);

    @POST("api/user/register")
    Observable<BaseModel<Object>> userRegister(@Body RequestBody body);

    @POST("api/user/category")
    Observable<BaseModel<Object>> completeCategory(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("api/user/user-type")
    Observable<BaseModel<Object>> completeUserType(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("api/user/perfect")
    Observable<BaseModel<Object>> userPerfect(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @GET("api/user/company")
    Observable<BaseModel<CompanyUserInfo>> getCompanyUserInfo(@HeaderMap Map<String, String> headers);

    /** Also the employee's details (companyName). */
    @GET("api/user/person")
    Observable<BaseModel<PersonUserInfo>> getPersonUserInfo(@HeaderMap Map<String, String> headers);

    /** body: phone, verificationCode, password. */
    @POST("api/user/password/reset")
    Observable<BaseModel<Object>> resetPassword(@Body RequestBody body);

    // ---- files

    @Multipart
    @POST("api/file/upload/avatar")
    Observable<BaseModel<ArrayList<UploadImgRes>>> uploadAvatar(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part file);

    @Multipart
    @POST("api/file/upload/picture")
    Observable<BaseModel<ArrayList<UploadImgRes>>> uploadPicture(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part file);

    // ---- areas

    @GET("api/area/tree")
    Observable<BaseModel<AreaList>> getAreaList(@HeaderMap Map<String, String> headers);

    @GET("api/area/protection-tree")
    Observable<BaseModel<AddressList>> getProtectionAreaList(@HeaderMap Map<String, String> headers);

    /** Region code to region name. */
    @GET("api/area/names")
    Observable<BaseModel<Map<String, String>>> getAllAreas(@HeaderMap Map<String, String> headers);

    // ---- projects and slots

    @GET("api/project/page")
    Observable<BaseModel<ProjectListInfo>> getProjectListInfo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/project/normal/page")
    Observable<BaseModel<ProjectData>> getNormalProjectList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/project/rising/page")
    Observable<BaseModel<ProjectData>> getRisingMonitorProjectList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/project/warning/page")
    Observable<BaseModel<ProjectData>> getEarlyWarningProjectList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/project/status-record")
    Observable<BaseModel<StatusRecord>> getStatusRecord(@HeaderMap Map<String, String> headers);

    @GET("api/project/status-distribution")
    Observable<BaseModel<StatusDistribution>> getStatusDistribution(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/project/monitoring-info")
    Observable<BaseModel<ArrayList<ProjectMonitorData>>> getClimbingMonitoringProjectInfo(@HeaderMap Map<String, String> headers, @Query("projectName") String projectName);

    @GET("api/project/lnglat")
    Observable<BaseModel<ArrayList<LngLatInfo>>> getLngLatList(@HeaderMap Map<String, String> headers);

    @GET("api/slot/page")
    Observable<BaseModel<ProjectSlotRecords>> getSlotListByPage(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    // ---- devices

    @GET("api/device/page")
    Observable<BaseModel<DevicesRecord>> getDeviceList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /** deviceIds: the device ids joined with ",". */
    @GET("api/device/status")
    Observable<VMSStatusInfo> getDevicesStatus(@HeaderMap Map<String, String> headers, @Query("deviceIds") String deviceIds);

    // ---- orders, payment and invoices

    @GET("api/order/page")
    Observable<BaseModel<TradeOrderRecords>> getOrderList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/order/trade-records")
    Observable<BaseModel<TradeOrderRecords>> getTradeOrderList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/order/{orderId}")
    Observable<BaseModel<OrderDetailsReply>> getOrderDetails(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId);

    /** payTime: yyyy-MM-dd. */
    @POST("api/order/confirm-payment")
    Observable<BaseModel<Object>> getPaymentConfirmation(@HeaderMap Map<String, String> headers, @Query("orderId") String orderId, @Query("payTime") String payTime);

    @POST("api/order/cancel")
    Observable<BaseModel<Object>> cancelOrder(@HeaderMap Map<String, String> headers, @Query("recordId") String recordId);

    @DELETE("api/order/record/{recordId}")
    Observable<BaseModel<Object>> delOrderByRecordId(@HeaderMap Map<String, String> headers, @Path("recordId") String recordId);

    @POST("api/pay/wechat/order")
    Observable<BaseModel<WxPayOrderInfo>> createWxPayOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("api/invoice")
    Observable<BaseModel<String>> saveInvoiceInfo(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
