/*
 * Declares the app's server calls as a Retrofit interface, each returning an RxJava Observable
 * that makes the request once subscribed, so the caller picks the threads, as
 * BuyProjectAdapter.load does. The token comes in two shapes: a single Authorization header on the
 * user info and detail calls, and a header map on most of the others; the splash, home, version,
 * login, SMS, phone check, register and password reset calls send none. GET calls take filters as
 * single @Query values or a @QueryMap of page parameters, POST and PUT calls a RequestBody the
 * caller builds, and ids in paths go through @Path.
 */
package com.garnovik.smartmonitor.http;

import com.garnovik.smartmonitor.model.AddressList;
import com.garnovik.smartmonitor.model.AlipayOrderInfo;
import com.garnovik.smartmonitor.model.AreaList;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.CameraConfigDetail;
import com.garnovik.smartmonitor.model.BuyProjectInfo;
import com.garnovik.smartmonitor.model.CompanyUserInfo;
import com.garnovik.smartmonitor.model.ConfigProjectMonitorItem;
import com.garnovik.smartmonitor.model.DeviceInfoList;
import com.garnovik.smartmonitor.model.DevicesRecord;
import com.garnovik.smartmonitor.model.IndexBuyList;
import com.garnovik.smartmonitor.model.InvoiceDetail;
import com.garnovik.smartmonitor.model.LngLatInfo;
import com.garnovik.smartmonitor.model.LoginInfo;
import com.garnovik.smartmonitor.model.OrderDetailsReply;
import com.garnovik.smartmonitor.model.PersonUserInfo;
import com.garnovik.smartmonitor.model.ProjectConfigurationInfo;
import com.garnovik.smartmonitor.model.ProjectConfigurationInfoNew;
import com.garnovik.smartmonitor.model.ProjectData;
import com.garnovik.smartmonitor.model.ProjectListInfo;
import com.garnovik.smartmonitor.model.ProjectMonitorData;
import com.garnovik.smartmonitor.model.ProjectMonitorInfo;
import com.garnovik.smartmonitor.model.ProjectSlotRecords;
import com.garnovik.smartmonitor.model.ServerAlipayResult;
import com.garnovik.smartmonitor.model.SplashItem;
import com.garnovik.smartmonitor.model.StatusDistribution;
import com.garnovik.smartmonitor.model.StatusRecord;
import com.garnovik.smartmonitor.model.TouristHomeItem;
import com.garnovik.smartmonitor.model.TradeOrderRecords;
import com.garnovik.smartmonitor.model.TransferPayOrderInfo;
import com.garnovik.smartmonitor.model.UpdateReply;
import com.garnovik.smartmonitor.model.UploadImgRes;
import com.garnovik.smartmonitor.model.UserDetail;
import com.garnovik.smartmonitor.model.UserLoginInfo;
import com.garnovik.smartmonitor.model.UserSpecificPageItem;
import com.garnovik.smartmonitor.model.VMSStatusInfo;
import com.garnovik.smartmonitor.model.WxPayOrderInfo;

import java.util.ArrayList;
import java.util.List;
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
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The app's server. Every answer is a BaseModel whose code "00" means success, except the login
 * token and the device status. Calls that send a token pass it as "Bearer" + access token.
 */
public interface AppBEApi {

    // ---- app

    @GET("api/app/splash")
    Observable<BaseModel<ArrayList<SplashItem>>> getSplashList();

    /** The tourist home's cards. */
    @GET("api/app/home")
    Observable<BaseModel<ArrayList<TouristHomeItem>>> getHomeItems();

    /**
     * Sends the token header map, unlike the splash and home calls above, so the reply can depend
     * on the logged-in user.
     */
    @GET("api/app/industry-functions")
    Observable<BaseModel<ArrayList<UserSpecificPageItem>>> getUserSpecificPages(@HeaderMap Map<String, String> headers);

    /**
     * Sends no version or token, so comparing the reply with the installed version is left to the
     * caller.
     */
    @GET("api/app/version")
    Observable<BaseModel<UpdateReply>> checkUpdate();

    // ---- account

    @POST("auth/oauth/token")
    Observable<LoginInfo> userLogin(@Body RequestBody body);

    /**
     * Takes one ready-made Authorization string rather than a header map, so the caller builds the
     * whole header value itself.
     */
    @GET("api/user/info")
    Observable<BaseModel<UserLoginInfo>> getUserInfo(@Header("Authorization") String authorization);

    /**
     * Same single-header form as getUserInfo; the two differ only in path and in the model parsed,
     * UserLoginInfo against UserDetail.
     */
    @GET("api/user/detail")
    Observable<BaseModel<UserDetail>> getUserDetail(@Header("Authorization") String authorization);

    /**
     * Sends no token: only the phone number, as the phone query value. The data is an untyped
     * Object, so the caller reads the outcome from code and message.
     */
    @GET("api/sms/code")
    Observable<BaseModel<Object>> getVerificationCode(@Query("phone") String phone);

    /**
     * Also answers with untyped data, so whether the number exists is read from code and message
     * rather than from a typed field.
     */
    @GET("api/user/phone-exists")
    Observable<BaseModel<Object>> checkPhoneExist(@Query("phone") String phone);

    /**
     * Posted without a token; the body is built by the caller.
     */
    @POST("api/user/register")
    Observable<BaseModel<Object>> userRegister(@Body RequestBody body);

    /**
     * The category, user-type and perfect calls share one shape: the token header map plus a
     * caller-built body, answered with an untyped BaseModel.
     */
    @POST("api/user/category")
    Observable<BaseModel<Object>> completeCategory(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("api/user/user-type")
    Observable<BaseModel<Object>> completeUserType(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("api/user/perfect")
    Observable<BaseModel<Object>> userPerfect(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Company counterpart of getPersonUserInfo below, using the same header map.
     */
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

    /**
     * Same multipart form as uploadAvatar, only to another path; one file goes as a single
     * MultipartBody.Part, yet the reply is a list.
     */
    @Multipart
    @POST("api/file/upload/picture")
    Observable<BaseModel<ArrayList<UploadImgRes>>> uploadPicture(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part file);

    // ---- areas

    @GET("api/area/tree")
    Observable<BaseModel<AreaList>> getAreaList(@HeaderMap Map<String, String> headers);

    /**
     * Parsed into AddressList, not the AreaList of the area tree above, so the two trees use
     * different models.
     */
    @GET("api/area/protection-tree")
    Observable<BaseModel<AddressList>> getProtectionAreaList(@HeaderMap Map<String, String> headers);

    /** Region code to region name. */
    @GET("api/area/names")
    Observable<BaseModel<Map<String, String>>> getAllAreas(@HeaderMap Map<String, String> headers);

    // ---- projects and slots

    @GET("api/project/page")
    Observable<BaseModel<ProjectListInfo>> getProjectListInfo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * The normal, rising and warning pages all return ProjectData and take the same parameter map,
     * while getProjectListInfo above returns ProjectListInfo.
     */
    @GET("api/project/normal/page")
    Observable<BaseModel<ProjectData>> getNormalProjectList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/project/rising/page")
    Observable<BaseModel<ProjectData>> getRisingMonitorProjectList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/project/warning/page")
    Observable<BaseModel<ProjectData>> getEarlyWarningProjectList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Takes only the token, unlike getStatusDistribution right after, which also takes a parameter
     * map.
     */
    @GET("api/project/status-record")
    Observable<BaseModel<StatusRecord>> getStatusRecord(@HeaderMap Map<String, String> headers);

    @GET("api/project/status-distribution")
    Observable<BaseModel<StatusDistribution>> getStatusDistribution(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Filters by a single projectName query value and returns a list, so more than one entry can
     * come back.
     */
    @GET("api/project/monitoring-info")
    Observable<BaseModel<ArrayList<ProjectMonitorData>>> getClimbingMonitoringProjectInfo(@HeaderMap Map<String, String> headers, @Query("projectName") String projectName);

    /**
     * No filter besides the token; the whole LngLatInfo list comes in one reply.
     */
    @GET("api/project/lnglat")
    Observable<BaseModel<ArrayList<LngLatInfo>>> getLngLatList(@HeaderMap Map<String, String> headers);

    /**
     * Paged through a parameter map like the project lists, but parsed into ProjectSlotRecords.
     */
    @GET("api/slot/page")
    Observable<BaseModel<ProjectSlotRecords>> getSlotListByPage(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /** The projects whose slots are monitored (they have a main control box). */
    @GET("api/project/configured")
    Observable<BaseModel<ArrayList<ConfigProjectMonitorItem>>> getConfiguredProjects(@HeaderMap Map<String, String> headers);

    /** A project's slot totals: all, online, offline, alarming. */
    @GET("api/project/{projectId}/monitor-summary")
    Observable<BaseModel<ProjectMonitorInfo>> getProjectMonitor(@HeaderMap Map<String, String> headers, @Path("projectId") String projectIdStr);

    // ---- devices

    @GET("api/device/page")
    Observable<BaseModel<DevicesRecord>> getDeviceList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /** deviceIds: the device ids joined with ",". */
    @GET("api/device/status")
    Observable<VMSStatusInfo> getDevicesStatus(@HeaderMap Map<String, String> headers, @Query("deviceIds") String deviceIds);

    /** The VMS's cameras not configured in a project yet. */
    @GET("api/vms/device/list")
    Observable<DeviceInfoList> getVmsDeviceList(@HeaderMap Map<String, String> headers);

    // ---- monitoring configuration: a project's control box, SIM and drawing, and its cameras

    @GET("api/project/monitor-config")
    Observable<BaseModel<ProjectConfigurationInfo>> getMonitorConfig(@HeaderMap Map<String, String> headers, @Query("projectId") String projectId);

    /** body: projectId, deviceId, mainControlBoxId, iccId, positionId. */
    @POST("api/project/monitor-config")
    Observable<BaseModel<Object>> saveMonitorConfig(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The control configuration has its own read, save and delete calls, parsed into
     * ProjectConfigurationInfoNew; the monitor-config pair above uses ProjectConfigurationInfo.
     */
    @GET("api/project/control-config")
    Observable<BaseModel<ProjectConfigurationInfoNew>> getControlConfig(@HeaderMap Map<String, String> headers, @Query("projectId") String projectId);

    /** body: projectId, deviceId, mainControlBoxId, positionId, iccId, simPicture, threeDimensionalDrawing. */
    @POST("api/project/control-config")
    Observable<BaseModel<Object>> saveControlConfig(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Takes an id in the path, whereas the read call takes projectId as a query value; the two ids
     * are passed separately.
     */
    @DELETE("api/project/control-config/{id}")
    Observable<BaseModel<Object>> deleteControlConfig(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * Shares ProjectConfigurationInfoNew with the control configuration, so both pages parse the
     * same model.
     */
    @GET("api/project/model-config")
    Observable<BaseModel<ProjectConfigurationInfoNew>> getModelConfig(@HeaderMap Map<String, String> headers, @Query("projectId") String projectId);

    /** body: the project's configuration with its threeDimensionalDrawing. */
    @POST("api/project/model-config")
    Observable<BaseModel<Object>> saveModelConfig(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Same path-id form as deleteControlConfig.
     */
    @DELETE("api/project/model-config/{id}")
    Observable<BaseModel<Object>> deleteModelConfig(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /** Every project of the company, configured or not. */
    @GET("api/project/choose/page")
    Observable<BaseModel<ProjectData>> getProjectsToChoose(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Listed by the projectId query value; adding posts and updating puts to the same path, each
     * with a caller-built body.
     */
    @GET("api/camera")
    Observable<BaseModel<ArrayList<CameraConfigDetail>>> getCameraList(@HeaderMap Map<String, String> headers, @Query("projectId") String projectId);

    /** body: CameraConfigDetail. */
    @POST("api/camera")
    Observable<BaseModel<Object>> addCamera(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Differs from addCamera only in the HTTP method, PUT here and POST there.
     */
    @PUT("api/camera")
    Observable<BaseModel<Object>> updateCamera(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    // ---- orders, payment and invoices

    @GET("api/order/page")
    Observable<BaseModel<TradeOrderRecords>> getOrderList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Same TradeOrderRecords model and parameter map as getOrderList, only another path.
     */
    @GET("api/order/trade-records")
    Observable<BaseModel<TradeOrderRecords>> getTradeOrderList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * The order id goes in the path here, while cancelOrder below takes a recordId query value.
     */
    @GET("api/order/{orderId}")
    Observable<BaseModel<OrderDetailsReply>> getOrderDetails(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId);

    /** payTime: yyyy-MM-dd. */
    @POST("api/order/confirm-payment")
    Observable<BaseModel<Object>> getPaymentConfirmation(@HeaderMap Map<String, String> headers, @Query("orderId") String orderId, @Query("payTime") String payTime);

    /**
     * Same POST path as cancelOrderById further down; only the query name differs, recordId here
     * and orderId there.
     */
    @POST("api/order/cancel")
    Observable<BaseModel<Object>> cancelOrder(@HeaderMap Map<String, String> headers, @Query("recordId") String recordId);

    /**
     * DELETE with the record id in the path; the reply data is untyped.
     */
    @DELETE("api/order/record/{recordId}")
    Observable<BaseModel<Object>> delOrderByRecordId(@HeaderMap Map<String, String> headers, @Path("recordId") String recordId);

    /** Cancels the pending order itself (the transfer page knows the order, not its record). */
    @POST("api/order/cancel")
    Observable<BaseModel<Object>> cancelOrderById(@HeaderMap Map<String, String> headers, @Query("orderId") String orderId);

    /** The video service plans (features, prices) and whether each is bought or can be tried. */
    @GET("api/shop/version-menu")
    Observable<BaseModel<IndexBuyList>> getVersionMenu(@HeaderMap Map<String, String> headers);

    /** The projects to buy the plan for; with orderId (renew, repurchase, upgrade) those of that order. */
    @GET("api/shop/projects")
    Observable<BaseModel<ArrayList<BuyProjectInfo>>> getBuyProjectList(@HeaderMap Map<String, String> headers, @Query("versionId") int versionId, @Query("orderId") String orderId);

    /**
     * Like getBuyProjectList but with no orderId; it returns the same BuyProjectInfo list type
     * that BuyProjectAdapter.load accepts.
     */
    @GET("api/shop/trial-projects")
    Observable<BaseModel<ArrayList<BuyProjectInfo>>> getTrialProjects(@HeaderMap Map<String, String> headers, @Query("versionId") int versionId);

    /** body: versionId, projectIds ("1001,1002", at most four). */
    @POST("api/shop/trial")
    Observable<BaseModel<String>> submitTrial(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Keyed only by versionId; it takes nothing from the String that submitTrial returns.
     */
    @GET("api/shop/trial/result")
    Observable<BaseModel<List<ServerAlipayResult.ProjectPurchaseInfo>>> getTrialResult(@HeaderMap Map<String, String> headers, @Query("versionId") int versionId);

    /**
     * Order bodies: purchaseType, versionId, unitPrice (cents), projectIds ("1001,1002"), duration
     * (years), and orderId when renewing or paying a pending order.
     */
    @POST("api/pay/alipay/order")
    Observable<BaseModel<AlipayOrderInfo>> createAlipayOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Takes the same order body as createAlipayOrder; each pay method parses its own order info
     * model.
     */
    @POST("api/pay/wechat/order")
    Observable<BaseModel<WxPayOrderInfo>> createWxPayOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Shares the order body with the other two pay methods and answers with TransferPayOrderInfo.
     */
    @POST("api/pay/transfer/order")
    Observable<BaseModel<TransferPayOrderInfo>> createTransferOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /** The projects an order paid for, once it is paid. */
    @GET("api/pay/result")
    Observable<BaseModel<List<ServerAlipayResult.ProjectPurchaseInfo>>> getPayResult(@HeaderMap Map<String, String> headers, @Query("merchantOutTradeNo") String merchantOutTradeNo);

    /**
     * Answers with a String in data; the full InvoiceDetail comes only from getInvoiceDetail,
     * which is keyed by orderId.
     */
    @POST("api/invoice")
    Observable<BaseModel<String>> saveInvoiceInfo(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The order id goes in the path, as with getOrderDetails.
     */
    @GET("api/invoice/{orderId}")
    Observable<BaseModel<InvoiceDetail>> getInvoiceDetail(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId);
}
