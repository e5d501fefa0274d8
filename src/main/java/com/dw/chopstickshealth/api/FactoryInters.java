/*
 * Declares the client's HTTP contract with the server as a Retrofit service interface: each
 * abstract method maps to one POST request and each constant holds a complete endpoint address.
 * Retrofit builds the implementation at runtime. Relative paths in @POST resolve against the base
 * URL of the Retrofit instance, while the two methods that take @Url send to whatever absolute
 * address the caller passes. Every call returns a cold RxJava 1 Observable, so nothing goes out
 * until it is subscribed, and each new subscription sends the request again. Most replies are read
 * into HttpResult wrapping the bean named in the method's return type; the OCR call is read
 * straight into its own bean.
 */
package com.dw.chopstickshealth.api;

import com.dw.chopstickshealth.bean.AddressBean;
import com.dw.chopstickshealth.bean.BloodPressureBean;
import com.dw.chopstickshealth.bean.BloodSugarBean;
import com.dw.chopstickshealth.bean.BluetoothDeviceBean;
import com.dw.chopstickshealth.bean.BusinessCardBean;
import com.dw.chopstickshealth.bean.ChatBean;
import com.dw.chopstickshealth.bean.CommentBean;
import com.dw.chopstickshealth.bean.CommunityDynamicsBean;
import com.dw.chopstickshealth.bean.CommunityDynamicsDetailsBean;
import com.dw.chopstickshealth.bean.CommunityHospitalBean;
import com.dw.chopstickshealth.bean.ContinueSignBean;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.dw.chopstickshealth.bean.DoctorBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.EvaluationBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.HealthHomeData;
import com.dw.chopstickshealth.bean.HealthViewBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.MessageBean;
import com.dw.chopstickshealth.bean.MessageHomeBean;
import com.dw.chopstickshealth.bean.MissionDetailsBean;
import com.dw.chopstickshealth.bean.MyInfoBean;
import com.dw.chopstickshealth.bean.MySignBean;
import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.dw.chopstickshealth.bean.NearDoctorBean;
import com.dw.chopstickshealth.bean.OrderDetails1Bean;
import com.dw.chopstickshealth.bean.OrderDetailsBean;
import com.dw.chopstickshealth.bean.OrderListBean;
import com.dw.chopstickshealth.bean.OrderPayBean;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.PrescriptionBean;
import com.dw.chopstickshealth.bean.PrescriptionDetailsBean;
import com.dw.chopstickshealth.bean.PublicFamilyBean;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.bean.ReservationBean;
import com.dw.chopstickshealth.bean.ReservationDetailsBean;
import com.dw.chopstickshealth.bean.ReservationOrgMembersBean;
import com.dw.chopstickshealth.bean.ReservationSuccessBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.ShareBean;
import com.dw.chopstickshealth.bean.SignDoctorListBean;
import com.dw.chopstickshealth.bean.SignSureBean;
import com.dw.chopstickshealth.bean.SocialRelationshipBean;
import com.dw.chopstickshealth.bean.SystemMessageDetailsBean;
import com.dw.chopstickshealth.bean.TeamIntroductionBean;
import com.dw.chopstickshealth.bean.TreatmentReservationBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.bean.UserIndidataBean;
import com.dw.chopstickshealth.bean.UserMetricsListBean;
import com.dw.chopstickshealth.bean.YoutuCardBean;
import com.ixvirel.bean.HttpResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Several endpoints are bound to more than one method. The methods differ only in the type the
 * reply is read into, or in the fields sent. OrderAppPayStart has three variants, SelectRreport
 * and SelectTaskResolution each have a list and a detail variant, and MyFamilyMember is bound both
 * to FamilyBean and to a bare Object. The caller must pick the variant whose bean matches what the
 * server returns for those arguments, or the reply is read into a bean of the wrong shape. A
 * non-2xx status reaches the subscriber's onError as an HttpException, and a network failure
 * reaches it as an IOException. Only home adds a Connection: close header.
 */
public interface FactoryInters {

    String uploadImage = "http://www.api.example:8080/api/PublicAPI/UploadImage";
    String doctorDynamics = "http://www.api.example:8080/ResidentApp/DoctorDynamics/index";
    // 健康档案首页
    String healthViewer = "http://www.api.example:8080/Views/EHR/EHR_Home.html";
    // 版本检查
    String appVersion = "http://www.api.example:8080/api/PublicAPI/GetAppVersion";
    // OCR文字识别
    String youTu_OCR_card = "http://api.youtu.qq.com/youtu/ocrapi/idcardocr";
    // 登录
    String login = "https://www.api.example:8080/api/ResidentApp/Login";
    // 密码免验证
    String loginCheckUserSms = "http://www.api.example:8080/api/ResidentApp/LoginCheckUserSms";
    // 用户协议
    String registerAgreement = "http://www.api.example:8080/ResidentApp/AppAgreement/index";
    // 用户实名认证协议
    String authAgreement = "http://www.api.example:8080/ResidentApp/AppAgreement/RealAuthentication";
    // 获取帮助信息
    String helpIndex = "http://www.api.example:8080/ResidentApp/HelpMessage/Index";

    // 组合健康指标
    String residentsIndicators = "http://www.api.example:8080/api/ResidentApp/ResidentsIndicators";
    // 健康任务项检测列表
    String taskItems = "http://www.api.example:8080/ResidentApp/Health/TaskItems";

    // 登录
    @POST("api/ResidentApp/Login")
    @FormUrlEncoded
    Observable<HttpResult<UserBean>> login(@Field("account") String account,
                                           @Field("pwd") String pwd,
                                           @Field("loginType") String loginType);

    // 密码免验证：需要验证时返回身份列表，否则为 null
    @FormUrlEncoded
    @POST("api/ResidentApp/LoginCheckUserSms")
    Observable<HttpResult<List<UserBean>>> loginCheckUserSms(@Field("phone") String phone);

    // 验证用户是否存在
    @FormUrlEncoded
    @POST("api/ResidentApp/VerifiedUserSms")
    Observable<HttpResult<Object>> verifyUserSms(@Field("phone") String phone,
                                                 @Field("veri_code") String veri_code,
                                                 @Field("siteid") String siteid,
                                                 @Field("idcard") String idcard);

    // 注册
    @POST("api/ResidentApp/Register")
    @FormUrlEncoded
    Observable<HttpResult<Object>> register(@Field("phone") String phone,
                                            @Field("veri_code") String veri_code,
                                            @Field("password") String password,
                                            @Field("again_password") String again_password);

    // 发送验证码
    @POST("api/PublicAPI/SendSMS")
    @FormUrlEncoded
    Observable<HttpResult<Object>> sendSMS(@Field("phone") String phone);

    // 密码重置
    @POST("api/ResidentApp/ForgetPassword")
    @FormUrlEncoded
    Observable<HttpResult<Object>> forgetPassword(@Field("phone") String phone,
                                                  @Field("veri_code") String veri_code,
                                                  @Field("new_password") String new_password);

    //首页数据
    @POST("api/ResidentApp/HomeApi")
    @FormUrlEncoded
    @Headers("Connection:close")
    Observable<HttpResult<HomeDataBean>> home(@FieldMap Map<String, Object> fields);

    // 定位团队数据
    @FormUrlEncoded
    @POST("api/ResidentApp/LocationOrgData")
    Observable<HttpResult<NearCommunityBean>> locationOrgData(@Field("lng") String lng,
                                                              @Field("lat") String lat,
                                                              @Field("siteid") String siteid);

    // 定位医生数据
    @FormUrlEncoded
    @POST("api/ResidentApp/LocationDoctorData")
    Observable<HttpResult<NearDoctorBean>> locationDoctorData(@FieldMap Map<String, Object> fields);

    // 首页-服务预约（该团队团队所有医生）
    @POST("api/ResidentApp/ServiceReservation")
    @FormUrlEncoded
    Observable<HttpResult<TreatmentReservationBean>> serviceReservation(@Field("doctor_id") String doctor_id);

    // 首页-专科诊疗预约
    @POST("api/ResidentApp/SpecialistReservation")
    @FormUrlEncoded
    Observable<HttpResult<TreatmentReservationBean>> specialistReservation(@Field("doctor_id") String doctor_id);

    // 首页-上门服务预约
    @POST("api/ResidentApp/VisitServiceReservation")
    @FormUrlEncoded
    Observable<HttpResult<TreatmentReservationBean>> visitServiceReservation(@Field("doctor_id") String doctor_id);

    //首页-医生工作计划
    @POST("api/ResidentApp/DoctorWorkPlan")
    @FormUrlEncoded
    Observable<HttpResult<DoctorWorkPlanBean>> doctorWorkPlan(@Field("doctor_id") String doctor_id,
                                                              @Field("date") String date,
                                                              @Field("siteid") String siteid);

    //首页-我的医生
    @FormUrlEncoded
    @POST("api/ResidentApp/ReservationMyDoctor")
    Observable<HttpResult<HomeDataBean.DoctorInfoBean>> reservationMyDoctor(@Field("doctor_id") String doctor_id);

    //首页-我关注的团队
    @POST("api/ResidentApp/TeamDoctorInfo")
    @FormUrlEncoded
    Observable<HttpResult<CommunityHospitalBean>> teamDoctorInfo(@Field("org_id") String org_id);

    // 签约-签约医生列表
    @POST("api/ResidentApp/DoctorIntrod")
    @FormUrlEncoded
    Observable<HttpResult<SignDoctorListBean>> getSignDoctorList(@Field("org_id") String org_id);

    // 签约-签约医生列表-查看更多该团队所有医生
    @POST("api/ResidentApp/ReservationOrgMembers")
    @FormUrlEncoded
    Observable<HttpResult<ReservationOrgMembersBean>> reservationOrgMembers(@Field("doctor_id") String doctor_id,
                                                                            @Field("page_index") int page_index,
                                                                            @Field("page_size") String page_size);

    // 签约-签约医生详情
    @POST("api/ResidentApp/DoctorInfo")
    @FormUrlEncoded
    Observable<HttpResult<DoctorBean>> doctorInfo(@Field("doctor_id") String doctor_id);

    // 签约-确认签约信息
    @POST("api/ResidentApp/SignNow")
    @FormUrlEncoded
    Observable<HttpResult<SignSureBean>> signNow(@Field("org_id") String org_id,
                                                 @Field("doctor_id") String doctor_id,
                                                 @Field("team_id") String team_id);

    // 签约-确认签约信息-团队介绍
    @POST("api/PublicAPI/TeamIntroduction")
    @FormUrlEncoded
    Observable<HttpResult<TeamIntroductionBean>> teamIntroduction(@Field("org_id") String org_id,
                                                                  @Field("team_id") String team_id);

    // 获取个人用户会员组合包信息
    @POST("api/ResidentApp/PersonOrgAllPackage")
    @FormUrlEncoded
    Observable<HttpResult<OrgAllPackageBean>> personOrgAllPackage(@Field("org_id") String org_id);

    // 个人用户会员组合包购买
    @POST("api/ResidentApp/BuyServicePack")
    @FormUrlEncoded
    Observable<HttpResult<ServicePackagePayBean>> buyServicePack(@FieldMap Map<String, Object> fields);

    //签约费用支付宝支付
    @FormUrlEncoded
    @POST("api/OrderAPI/OrderAppPayStart")
    Observable<HttpResult<OrderPayBean>> orderAppPayAlipay(@Field("orderid") String orderid,
                                                           @Field("orderno") String orderno,
                                                           @Field("paytype") int paytype);

    //签约费用微信支付
    @FormUrlEncoded
    @POST("api/OrderAPI/OrderAppPayStart")
    Observable<HttpResult<OrderPayBean.WXPayInfo>> orderAppPayWx(@Field("orderid") String orderid,
                                                                 @Field("orderno") String orderno,
                                                                 @Field("paytype") int paytype);

    //签约费用支付自付费
    @FormUrlEncoded
    @POST("api/OrderAPI/OrderAppPayStart")
    Observable<HttpResult<OrderPayBean>> orderAppPayStart(@Field("orderno") String orderno,
                                                          @Field("paytype") int paytype);

    //获取订单详情
    @FormUrlEncoded
    @POST("api/ResidentApp/MyOrderDetails")
    Observable<HttpResult<OrderDetailsBean>> getOrderDetails(@Field("row_id") String row_id);

    //获取订单状态
    @FormUrlEncoded
    @POST("api/OrderAPI/GetOrderInfoById")
    Observable<HttpResult<OrderDetails1Bean>> getOrderInfoById(@Field("orderid") String orderid,
                                                               @Field("orderno") String orderno);

    //取消订单
    @FormUrlEncoded
    @POST("api/OrderAPI/CancelOrderById")
    Observable<HttpResult<Object>> cancelOrderById(@Field("orderid") String orderid,
                                                   @Field("orderno") String orderno);

    // 首页-找个医生（该团队团队所有医生）
    @FormUrlEncoded
    @POST("api/ResidentApp/TreatmentReservation")
    Observable<HttpResult<TreatmentReservationBean>> treatmentReservation(@Field("doctor_id") String doctor_id);

    // 创建服务任务（团队发布任务）
    @FormUrlEncoded
    @POST("api/ResidentApp/AddReleaseTask")
    Observable<HttpResult<ServicePackagePayBean>> addReleaseTask(@FieldMap Map<String, Object> fields);

    // 获取个人用户基本信息
    @FormUrlEncoded
    @POST("api/ResidentApp/PersonalInformation")
    Observable<HttpResult<MyInfoBean>> personalInformation(@Field("icard") String icard);

    // 链接IMfriend接口
    @FormUrlEncoded
    @POST("api/PublicAPI/AddImFrend")
    Observable<HttpResult<Object>> addImFrend(@FieldMap Map<String, Object> fields);

    // 上传处方
    @FormUrlEncoded
    @POST("api/ResidentApp/ApplyPrescription")
    Observable<HttpResult<Object>> applyPrescription(@Field("member_empi") String member_empi,
                                                     @Field("img_guid") String img_guid);

    //订单列表
    @FormUrlEncoded
    @POST("api/ResidentApp/MyOrder")
    Observable<HttpResult<OrderListBean>> getOrderList(@FieldMap Map<String, Object> fields);


    //修改个人用户基本信息
    @FormUrlEncoded
    @POST("api/ResidentApp/ModifyPersonalInfo")
    Observable<HttpResult<Object>> editPersonalInfo(@Field("key") String key,
                                                    @Field("value") String value);

    //修改用户电话号码
    @FormUrlEncoded
    @POST("api/ResidentApp/ModifyPhone")
    Observable<HttpResult<Object>> updatePhone(@Field("phone") String phone,
                                               @Field("veri_code") String veri_code);

    //修改用户密码
    @FormUrlEncoded
    @POST("api/ResidentApp/UpdatePassword")
    Observable<HttpResult<Object>> updatePassword(@Field("user_account") String user_account,
                                                  @Field("old_password") String old_password,
                                                  @Field("new_password") String new_password);

    //取消预约或服务任务
    @POST("api/ResidentApp/CancelReservation")
    @FormUrlEncoded
    Observable<HttpResult<Object>> cancelReservation(@Field("id") String id,
                                                     @Field("type") String type,
                                                     @Field("remark") String remark);

    // 删除预约或服务任务
    @POST("api/ResidentApp/DeleteReservation")
    @FormUrlEncoded
    Observable<HttpResult<Object>> deleteReservation(@Field("id") String id,
                                                     @Field("type") String type);

    // 删除好友
    @POST("api/PublicAPI/DeleteImFrend")
    @FormUrlEncoded
    Observable<HttpResult<Object>> deleteImFrend(@FieldMap Map<String, Object> fields);

    // 查看推送
    @POST("api/ResidentApp/GetReIndexPush")
    Observable<HttpResult<MessageHomeBean>> getReIndexPush();

    @FormUrlEncoded
    @POST("api/ResidentApp/GetPushListByType")
    Observable<HttpResult<MessageBean>> getPushListByType(@FieldMap Map<String, Object> fields);

    //删除推送信息
    @FormUrlEncoded
    @POST("api/ResidentApp/DeleteNotification")
    Observable<HttpResult<Object>> deleteMessage(@Field("id") String id);

    // 标记推送信息已读
    @FormUrlEncoded
    @POST("api/ResidentApp/ReadNotification")
    Observable<HttpResult<Object>> readNotification(@Field("id") String id,
                                                    @Field("sendtype") int sendtype,
                                                    @Field("state") int state);

    // 删除地址
    @FormUrlEncoded
    @POST("api/ResidentApp/DelMyAddress")
    Observable<HttpResult<Object>> delMyAddress(@Field("rowid") String rowid);

    // 添加修改地址
    @FormUrlEncoded
    @POST("api/ResidentApp/AddModifyMyAddress")
    Observable<HttpResult<Object>> modifyMyAddress(@FieldMap Map<String, Object> fields);

    //随访列表
    @FormUrlEncoded
    @POST("api/ResidentApp/GetReservationItems")
    Observable<HttpResult<ReservationBean>> getReservationItems(@Field("type") int type,
                                                                @Field("pageindex") int pageindex,
                                                                @Field("pagesize") int pagesize);

    // 随访详情
    @FormUrlEncoded
    @POST("api/ResidentApp/GetReservationItem")
    Observable<HttpResult<ReservationDetailsBean>> getReservationItem(@Field("id") String id,
                                                                      @Field("type") String type);

    // 获取转发设置
    @FormUrlEncoded
    @POST("api/ResidentApp/GetShareSetting")
    Observable<HttpResult<ShareBean>> getShareSetting(@Field("type") int type,
                                                      @Field("keyid") String keyid);

    // 一键上报问题
    @FormUrlEncoded
    @POST("api/ResidentApp/AddRreport")
    Observable<HttpResult<Object>> addRreport(@FieldMap Map<String, Object> fields);

    // 上报问题分页列表数据
    @FormUrlEncoded
    @POST("api/ResidentApp/SelectRreport")
    Observable<HttpResult<ReportListBean>> selectRreport(@FieldMap Map<String, Object> fields);

    // 上报问题详情
    @FormUrlEncoded
    @POST("api/ResidentApp/SelectRreport")
    Observable<HttpResult<ReportDetailsBean>> getReportDetails(@FieldMap Map<String, Object> fields);

    // 待办分页列表数据
    @FormUrlEncoded
    @POST("api/ResidentApp/SelectTaskResolution")
    Observable<HttpResult<ReportListBean>> selectTaskResolution(@FieldMap Map<String, Object> fields);

    // 待办详情
    @FormUrlEncoded
    @POST("api/ResidentApp/SelectTaskResolution")
    Observable<HttpResult<MissionDetailsBean>> getMissionDetails(@FieldMap Map<String, Object> fields);

    // 社区动态
    @FormUrlEncoded
    @POST("api/ResidentApp/CommunityDynamics")
    Observable<HttpResult<CommunityDynamicsBean>> communityDynamics(@FieldMap Map<String, Object> fields);

    // 社区动态详情
    @FormUrlEncoded
    @POST("api/ResidentApp/CommDynaDetail")
    Observable<HttpResult<CommunityDynamicsDetailsBean>> commDynaDetail(@Field("row_id") String row_id);

    // 获取用户名片
    @FormUrlEncoded
    @POST("api/PublicAPI/MyCard")
    Observable<HttpResult<BusinessCardBean>> myCard(@Field("type") String type);

    // 修改用户名片接口
    @FormUrlEncoded
    @POST("api/ResidentApp/UserSign")
    Observable<HttpResult<Object>> userSign(@FieldMap Map<String, Object> fields);

    // 分享接口
    @FormUrlEncoded
    @POST("api/ResidentApp/AddShareItem")
    Observable<HttpResult<Object>> addShare(@FieldMap Map<String, Object> fields);

    // 我的设备
    @FormUrlEncoded
    @POST("api/ResidentApp/MyDevice")
    Observable<HttpResult<BluetoothDeviceBean>> myDevice(@Field("personal_id") String personal_id);

    // 添加家庭成员
    @FormUrlEncoded
    @POST("api/ResidentApp/AddMyFamilyMember")
    Observable<HttpResult<Object>> addFamily(@FieldMap Map<String, Object> fields);

    // 家庭成员列表
    @FormUrlEncoded
    @POST("api/ResidentApp/MyFamilyMember")
    Observable<HttpResult<FamilyBean>> getFamilyList(@Field("family_id") String family_id);

    // 家庭成员
    @FormUrlEncoded
    @POST("api/ResidentApp/MyFamilyMember")
    Observable<HttpResult<Object>> myFamilyMember(@Field("family_id") String family_id);

    // 公共家庭成员
    @FormUrlEncoded
    @POST("api/PublicAPI/PubFamilyMember")
    Observable<HttpResult<PublicFamilyBean>> pubFamilyMember(@Field("type") int type);

    // 健康检测详情
    @FormUrlEncoded
    @POST("api/ResidentApp/HealthView")
    Observable<HttpResult<HealthViewBean>> healthView(@Field("item_type") String item_type,
                                                      @Field("begin_date") String begin_date,
                                                      @Field("end_date") String end_date,
                                                      @Field("page") int page);

    // 绑定蓝牙设备
    @FormUrlEncoded
    @POST("api/ResidentApp/BluetoothDevice")
    Observable<HttpResult<Object>> bluetoothDevice(@FieldMap Map<String, Object> fields);

    // 获取历史测量数据（血压）
    @FormUrlEncoded
    @POST("api/ResidentApp/BloodChart")
    Observable<HttpResult<BloodPressureBean>> getBloodChart(@Field("page") int page);

    //获取家属关系
    @POST("api/PublicAPI/SocialRelationship")
    Observable<HttpResult<SocialRelationshipBean>> socialRelationship();

    @FormUrlEncoded
    @POST("api/ResidentApp/GetPushListById")
    Observable<HttpResult<SystemMessageDetailsBean>> getPushListById(@Field("id") String id);

    /**
     * Loads an EvaluationBean for the given commentid. The same null rule applies, so a null
     * commentid sends a form with no fields. Its result type differs from the CommentBean that
     * getComment returns, so the two replies need separate handling.
     */
    @FormUrlEncoded
    @POST("api/ResidentApp/GetAddMyCommentInfo")
    Observable<HttpResult<EvaluationBean>> getAddMyCommentInfo(@Field("commentid") String commentid);

    @FormUrlEncoded
    @POST("api/ResidentApp/AddCommentInfo")
    Observable<HttpResult<Object>> addCommentInfo(@FieldMap Map<String, Object> fields);

    /**
     * Lists the user's comments, with page sent as decimal text, so page 1 goes out as page=1.
     * Paging parameters in this interface are typed inconsistently: int here and in getBloodChart,
     * String in getUserKeyIndicators and for page_size. Form encoding turns all of them into text,
     * so the server receives the same string either way.
     */
    @FormUrlEncoded
    @POST("api/ResidentApp/MyComment")
    Observable<HttpResult<CommentBean>> getComment(@Field("page") int page);

    //获取用户首页，健康类型数据
    @FormUrlEncoded
    @POST("api/ResidentApp/GetUserKeyIndicators")
    Observable<HttpResult<BloodSugarBean>> getUserKeyIndicators(@Field("type") String type,
                                                                @Field("page") String page);

    // 获取处方记录详情
    @FormUrlEncoded
    @POST("api/ResidentApp/SelcetMyPresDetails")
    Observable<HttpResult<PrescriptionDetailsBean>> getMyPresDetails(@Field("pres_id") String pres_id);

    // 获取处方记录
    @POST("api/ResidentApp/SelcetMyPrescription")
    Observable<HttpResult<PrescriptionBean>> getMyPrescription();

    // 获取地址
    @POST("api/ResidentApp/SelectMyAddress")
    Observable<HttpResult<AddressBean>> selectMyAddress();

    // 获取签约时间带续约
    @POST("api/ResidentApp/MySignInfo")
    Observable<HttpResult<MySignBean>> mySignInfo();

    // 居民续约
    @FormUrlEncoded
    @POST("api/ResidentApp/ResidentsRenewal")
    Observable<HttpResult<ContinueSignBean>> residentsRenewal(@FieldMap Map<String, Object> fields);

    // 解析完成
    @FormUrlEncoded
    @POST("api/ResidentApp/AnalysisCompleted")
    Observable<HttpResult<Object>> analysisCompletedn(@Field("task_id") String task_id,
                                                      @Field("record_id") String record_id,
                                                      @Field("doctor_id") String doctor_id);

    //健康中心
    @POST("api/ResidentApp/HealthHome")
    Observable<HttpResult<HealthHomeData>> healthHome();

    // 获取用户的检验结果
    @FormUrlEncoded
    @POST("api/ResidentApp/GetUserMetrics")
    Observable<HttpResult<UserMetricsListBean>> GetUserMetrics(@Field("doctor_id") String doctor_id);

    //用户指标数据
    @FormUrlEncoded
    @POST("api/ResidentApp/GetUserIndiData")
    Observable<HttpResult<UserIndidataBean>> getUserIndiData(@FieldMap Map<String, Object> fields);

    //获取用户聊天账号信息
    @FormUrlEncoded
    @POST("api/PublicAPI/GetUserHxInfo")
    Observable<HttpResult<ChatBean>> getUserHxInfo(@FieldMap Map<String, Object> fields);

    /**
     * Sends feedback as three plain form fields. Retrofit form-encodes each value, so spaces
     * become + and non-ASCII text such as Chinese is percent-encoded as UTF-8 bytes. Callers pass
     * raw text and must not encode it themselves, or it is encoded twice.
     */
    @FormUrlEncoded
    @POST("api/ResidentApp/Feedback")
    Observable<HttpResult<Object>> feedback(@Field("type") String type,
                                            @Field("phone") String phone,
                                            @Field("feedback_content") String feedback_content);

    /**
     * Returns the DicionsBean for one coding_id. Like SendSMS, TeamIntroduction, MyCard and the IM
     * friend calls, it sits under the PublicAPI path rather than ResidentApp, and the relative
     * path keeps that prefix.
     */
    @FormUrlEncoded
    @POST("api/PublicAPI/GetDivisions")
    Observable<HttpResult<DicionsBean>> getDivisions(@Field("coding_id") String coding_id);

    /**
     * The four add...Reservation methods share one shape: a free-form field map goes in and a
     * ReservationSuccessBean comes out, each from its own endpoint. The keys each map needs are
     * defined by the server, not by this interface. A missing or misspelled key therefore shows up
     * only in the server's reply, never at compile time.
     */
    @FormUrlEncoded
    @POST("api/ResidentApp/AddVisitServiceReservation")
    Observable<HttpResult<ReservationSuccessBean>> addVisitServiceReservation(@FieldMap Map<String, Object> fields);

    /**
     * treatmentReservation above sends only doctor_id as a typed field, but this call takes all
     * its input from the map. Any doctor id the server needs must be put into the map by the
     * caller under the key the server expects.
     */
    @FormUrlEncoded
    @POST("api/ResidentApp/AddTreatmentReservation")
    Observable<HttpResult<ReservationSuccessBean>> addTreatmentReservation(@FieldMap Map<String, Object> fields);

    /**
     * Follows the same contract as the other add calls. Because the reply type is shared, code
     * that handles a ReservationSuccessBean can serve all four endpoints, and only the Observable
     * that produces it differs.
     */
    @FormUrlEncoded
    @POST("api/ResidentApp/AddServiceReservation")
    Observable<HttpResult<ReservationSuccessBean>> addServiceReservation(@FieldMap Map<String, Object> fields);

    /**
     * The read call with the matching name, specialistReservation, returns a
     * TreatmentReservationBean, as serviceReservation and visitServiceReservation also do. The
     * read side of these bookings is shared in the same way as the write side.
     */
    @FormUrlEncoded
    @POST("api/ResidentApp/AddSpecialistReservation")
    Observable<HttpResult<ReservationSuccessBean>> addSpecialistReservation(@FieldMap Map<String, Object> fields);

    /**
     * Takes the same three fields as doctorWorkPlan and returns the same DoctorWorkPlanBean, but
     * posts to a different endpoint, so one handler can process the reply of either call. The date
     * goes out exactly as the caller formats it, because nothing here checks or converts its
     * format.
     */
    @FormUrlEncoded
    @POST("api/ResidentApp/DoctorThreeWorkPlan")
    Observable<HttpResult<DoctorWorkPlanBean>> doctorThreeWorkPlan(@Field("doctor_id") String doctor_id,
                                                                   @Field("date") String date,
                                                                   @Field("siteid") String siteid);

    // 实名认证
    @FormUrlEncoded
    @POST("api/ResidentApp/Authentication")
    Observable<HttpResult<Object>> authentication(@FieldMap Map<String, Object> fields);

    // 签约
    @FormUrlEncoded
    @POST("api/ResidentApp/ResidentsSign")
    Observable<HttpResult<Object>> sign(@Field("person_name") String person_name,
                                        @Field("team_id") String team_id,
                                        @Field("family_id") String family_id,
                                        @Field("org_name") String org_name,
                                        @Field("org_id") String org_id,
                                        @Field("service_pack") String service_pack,
                                        @Field("doctor_id") String doctor_id,
                                        @Field("doctor_name") String doctor_name);

    // 上传图片（uploadImage 地址），一次上传的图片共用返回的一个 guid
    @Multipart
    @POST
    Observable<HttpResult<String>> uploadImage(@Url String url, @Part List<MultipartBody.Part> files);

    // 身份证OCR（youTu_OCR_card 地址），返回优图自己的格式
    @POST
    Observable<YoutuCardBean> youTuOcr(@Url String url, @Header("Authorization") String sign, @Body RequestBody body);

    // 组合健康指标（上传测量数据，residentsIndicators 地址）
    @FormUrlEncoded
    @POST("api/ResidentApp/ResidentsIndicators")
    Observable<HttpResult<Object>> residentsIndicators(@FieldMap Map<String, Object> fields);
}
