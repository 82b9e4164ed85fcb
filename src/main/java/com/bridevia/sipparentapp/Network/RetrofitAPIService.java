/*
 * Declares the backend's HTTP endpoints as Retrofit method signatures. Retrofit builds the
 * implementation at runtime from the annotations, when the interface is passed to Retrofit.create.
 * Seven calls send no token: the mobile check, OTP verification, login, email validation and the
 * three password-reset calls. Every other call passes an authorizedToken header. Most methods
 * return an RxJava Observable wrapping Response, so callers can read status codes and error bodies
 * themselves. verifyEmailAddress and profilePhotoUpload return Call<JsonObject>, which does
 * nothing until it is executed or enqueued.
 */
package com.bridevia.sipparentapp.Network;

import com.bridevia.sipparentapp.Model.AttendanceModel;
import com.bridevia.sipparentapp.Model.BenefitsModel;
import com.bridevia.sipparentapp.Model.BrandPromiseModel;
import com.bridevia.sipparentapp.Model.ChangePasswordModel;
import com.bridevia.sipparentapp.Model.CheckUserMobileModel;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.HashkeyGenerationModel;
import com.bridevia.sipparentapp.Model.HomeModel;
import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.Model.LinkModel;
import com.bridevia.sipparentapp.Model.LoginModel;
import com.bridevia.sipparentapp.Model.MobileVersionModel;
import com.bridevia.sipparentapp.Model.OffersModel;
import com.bridevia.sipparentapp.Model.PartnerWithUsImageModel;
import com.bridevia.sipparentapp.Model.PaymentGatewayCCAvenueResponse;
import com.bridevia.sipparentapp.Model.PaymentGatewayResponseModel;
import com.bridevia.sipparentapp.Model.ProgramDetailsImageModel;
import com.bridevia.sipparentapp.Model.RedeemPointsAllModel;
import com.bridevia.sipparentapp.Model.RedeemPointsCollectedModel;
import com.bridevia.sipparentapp.Model.RewardHistoryModel;
import com.bridevia.sipparentapp.Model.RoadMapModel;
import com.bridevia.sipparentapp.Model.StudentLevelsModel;
import com.bridevia.sipparentapp.Model.StudentPercentageModel;
import com.bridevia.sipparentapp.Model.StudentPerformanceDetailsModel;
import com.bridevia.sipparentapp.Model.StudentPerformanceGradeModel;
import com.bridevia.sipparentapp.Model.StudentPerformanceModel;
import com.bridevia.sipparentapp.Model.StudentsListModel;
import com.bridevia.sipparentapp.Model.SubscriptionHistoryListModel;
import com.bridevia.sipparentapp.Model.SubscriptionPlanListModel;
import com.bridevia.sipparentapp.Model.TShirtSizeResponseModel;
import com.bridevia.sipparentapp.Model.VerifyOtpModel;
import com.bridevia.sipparentapp.Model.WhatsNewImageModel;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * This interface acts as our retrofit endpoint.
 */
public interface RetrofitAPIService {
   /**
    * Interface constants are implicitly public static final. Relative paths below resolve against
    * the base URL the Retrofit instance is built with: for a base ending in "SIP/", the path
    * "v1/verifyOTP" becomes ".../SIP/v1/verifyOTP". A path with a leading slash would replace the
    * "SIP/" segment instead.
    */
   String BASE_URL = "https://api.example:6443/SIP/";
    /**
     * Holds the same string as BASE_URL, so building Retrofit with either constant reaches the
     * same endpoints.
     */
    String BASE_URL_LIVE = "https://api.example:6443/SIP/";

    /**
     * This endpoint accepts our mobile number to check if the number is valid or not.
     *
     * @param jsonObject -Our payload or request params
     */
    @POST("v1/parentApp/userValidation")
    io.reactivex.Observable<Response<CheckUserMobileModel>> checkMobileNumber(@Body RequestBody jsonObject);

    /**
     * Taking a raw RequestBody means Retrofit sends the bytes and content type exactly as the
     * caller built them, with no converter applied. The caller must serialize the JSON and choose
     * the media type.
     */
    @POST("v1/verifyOTP")
    io.reactivex.Observable<Response<VerifyOtpModel>> verifyOtp(@Body RequestBody jsonObject);

    /**
     * Sent without an authorizedToken header. The LoginModel it returns is the same model
     * setNewPassword returns.
     */
    @POST("v1/parentApp/loginUser")
    io.reactivex.Observable<Response<LoginModel>> getLoginResponse(@Body RequestBody jsonObject);

    /**
     * Retrofit leaves out a query parameter whose value is null. For example, passing studentId
     * "12" and a null fcmToken produces "?studentId=12" only.
     */
    @GET("v1/parentApp/student")
    io.reactivex.Observable<Response<HomeModel>> getHomeResponse(@Header("authorizedToken") String authorizedToken, @Query("studentId") String studentId, @Query("fcmToken") String fcmToken);

    /**
     * The header name is sent exactly as written, "authorizedToken", with no prefix such as
     * "Bearer" added by Retrofit.
     */
    @GET("v1/parentApp/student/attendance")
    io.reactivex.Observable<Response<AttendanceModel>> getAttendanceResponse(@Header("authorizedToken") String authorizedToken, @Query("studentId") String studentId);

    /**
     * Shares its path with getPracticePortalInvoiceResponse. Both deserialize into InvoiceModel.
     */
    @GET("v1/parentApp/student/invoices")
    io.reactivex.Observable<Response<InvoiceModel>> getInvoiceResponse(@Header("authorizedToken") String authorizedToken, @Query("studentId") String studentId, @Query("invoiceHdrId") String invoiceHdrId);

    /**
     * Because null query values are dropped, calling this with both flags null produces the same
     * URL as getInvoiceResponse with the same studentId and invoiceHdrId.
     */
    @GET("v1/parentApp/student/invoices")
    io.reactivex.Observable<Response<InvoiceModel>> getPracticePortalInvoiceResponse(@Header("authorizedToken") String authorizedToken,
                                                                                     @Query("studentId") String studentId,
                                                                                     @Query("invoiceHdrId") String invoiceHdrId,
                                                                                     @Query("paymentGatewayStatusFlag") String paymentGatewayStatusFlag,
                                                                                     @Query("invoicePaidStatus") String invoicePaidStatus);

    /**
     * Sends appName as a header here, while getSubscriptionPlanList sends appName as a query
     * parameter. Moving it between the two changes where the value appears on the wire.
     */
    @POST("v1/student/invoice")
    io.reactivex.Observable<Response<CommonAPIResponseModel>> setInvoiceGenerateResponse(@Header("authorizedToken") String authorizedToken,
                                                                                         @Header("appName") String appName,
                                                                                         @Body RequestBody jsonObject);

    /**
     * A GET with only a query parameter, so nothing is sent in the body.
     */
    @GET("v1/parentApp/student/levels/completed")
    io.reactivex.Observable<Response<StudentLevelsModel>> getStudentLevels(@Header("authorizedToken") String authorizedToken, @Query("studentId") String studentId);

    /**
     * levelId is a String here, while getStudentPerformanceDetail takes levelId as an int. An int
     * cannot be null, so that method always includes the parameter.
     */
    @GET("v1/parentApp/student/level/performance")
    io.reactivex.Observable<Response<StudentPercentageModel>> getStudentPerformance(@Header("authorizedToken") String authorizedToken,
                                                                                    @Query("studentId") String studentId,
                                                                                    @Query("levelId") String levelId);

    /**
     * The path string must match the server's route character for character. Any edit to it
     * changes which URL is requested.
     */
    @POST("v1/parentApp/brandBromiseDetails")
    io.reactivex.Observable<Response<BrandPromiseModel>> brandPromise(@Header("authorizedToken") String authorizedToken, @Body RequestBody jsonObject);

    /**
     * These image endpoints take only the token header and no parameters.
     */
    @GET("v1/parentApp/images/whatsNew")
    io.reactivex.Observable<Response<WhatsNewImageModel>> getWhatsNewImages(@Header("authorizedToken") String authorizedToken);

    @GET("v1/parentApp/images/programDetails")
    io.reactivex.Observable<Response<ProgramDetailsImageModel>> getProgramDetailImages(@Header("authorizedToken") String authorizedToken);

    /**
     * locationId is a primitive int, so it is always present and written in decimal, for example 7
     * becomes "locationId=7".
     */
    @GET("v1/parentApp/images/partnerWithUs")
    io.reactivex.Observable<Response<PartnerWithUsImageModel>> getPartnerWithUsImages(@Header("authorizedToken") String authorizedToken, @Query("locationId") int locationId);

    /**
     * Both query values are sent as given. A null for either one removes that key from the URL.
     */
    @GET("v1/parentApp/version")
    io.reactivex.Observable<Response<MobileVersionModel>> getVersionResponse(@Header("authorizedToken") String authorizedToken, @Query("appPlatform") String appPlatform, @Query("appOrganisation") String appOrganisation);

    /**
     * A POST whose parameters travel in the body the caller builds, not in the URL.
     */
    @POST("v1/parentApp/weblinks")
    io.reactivex.Observable<Response<LinkModel>> getLinks(@Header("authorizedToken") String authorizedToken, @Body RequestBody jsonObject);

    @POST("v1/parentApp/level/splitUpBenefits")
    io.reactivex.Observable<Response<BenefitsModel>> getBenefits(@Header("authorizedToken") String authorizedToken, @Body RequestBody jsonObject);

    /**
     * The five query parameters are appended in declaration order. Null ones are skipped, so a
     * call with only centerCode set sends just "centerCode=...".
     */
    @GET("v1/items/subscription/invoice")
    io.reactivex.Observable<Response<SubscriptionPlanListModel>> getSubscriptionPlanList(@Header("authorizedToken") String authorizedToken,
                                                                 @Query("centerCode") String centerCode,
                                                                 @Query("gstReq") String gstReq,
                                                                 @Query("appName") String appName,
                                                                 @Query("itemId") String itemId,
                                                                 @Query("courseId") String courseId);

    /**
     * Fetches the subscription history; invoiceHdrId may be null, in which case it is left out.
     */
    @GET("v1/subscription/history")
    io.reactivex.Observable<Response<SubscriptionHistoryListModel>> getSubscriptionHistoryList(@Header("authorizedToken") String authorizedToken,
                                                                                               @Query("studentId") String studentId,
                                                                                               @Query("admissionNo") String admissionNo,
                                                                                               @Query("invoiceHdrId") String invoiceHdrId);

    /**
     * The body the caller builds is sent unchanged, and the reply is deserialized into
     * PaymentGatewayResponseModel. getPaymentStatus and getPaymentStatusForPendingInvoice
     * deserialize into that model too.
     */
    @POST("v1/parentApp/invoice/payment")
    io.reactivex.Observable<Response<PaymentGatewayResponseModel>> getPaymentGatewayResponse(@Header("authorizedToken") String authorizedToken,
                                                                                         @Body RequestBody jsonObject);
    /**
     * The wire key is "mtx" even though the Java parameter is named orderId. Likewise, "gateWay"
     * keeps its mixed casing. Only the annotation value reaches the server.
     */
    @GET("v1/parentApp/invoice/payment/status")
    io.reactivex.Observable<Response<PaymentGatewayResponseModel>> getPaymentStatus(@Header("authorizedToken") String authorizedToken,
                                                                                          @Query("mtx") String orderId,
                                                                                          @Query("invoiceHdrId") String invoiceId,
                                                                                          @Query("gateWay") String gateWay);

    /**
     * Same path, parameters and return type as getPaymentStatus, so the two produce identical
     * requests for identical arguments.
     */
    @GET("v1/parentApp/invoice/payment/status")
    io.reactivex.Observable<Response<PaymentGatewayResponseModel>> getPaymentStatusForPendingInvoice(@Header("authorizedToken") String authorizedToken,
                                                                          @Query("mtx") String orderId,
                                                                          @Query("invoiceHdrId") String invoiceId,
                                                                          @Query("gateWay") String gateWay);
    /**
     * This path uses "ParentApp" with a capital P where most others use "parentApp". URL paths are
     * case-sensitive, so the casing is part of the route.
     */
    @GET("v1/ParentApp/ProductsCollected")
    io.reactivex.Observable<Response<RedeemPointsCollectedModel>> getRedeemPointsCollected(@Header("authorizedToken") String authorizedToken,
                                                                                           @Query("studentId") String studentId);

    /**
     * The response is converted into whichever model the return type names. The same path
     * therefore maps into RedeemPointsAllModel here and into OffersModel in getOffers.
     */
    @GET("v1/ParentApp/Products")
    io.reactivex.Observable<Response<RedeemPointsAllModel>> getRedeemPointsAll(@Header("authorizedToken") String authorizedToken,
                                                                                  @Query("studentId") String studentId,
                                                                               @Query("productType") String productType);
    /**
     * Same request shape as getRedeemPointsAll. Only the productType value passed by the caller
     * and the target model differ.
     */
    @GET("v1/ParentApp/Products")
    io.reactivex.Observable<Response<OffersModel>> getOffers(@Header("authorizedToken") String authorizedToken,
                                                               @Query("studentId") String studentId,
                                                               @Query("productType") String productType);

    /**
     * The path spelling must be kept exactly as written for the request to reach this route.
     */
    @POST("v1/ParentApp/SaveOrUpdateProductRemeed")
    io.reactivex.Observable<Response<CommonAPIResponseModel>> updateRedeemedProduct(@Header("authorizedToken") String authorizedToken, @Body RequestBody requestBody);

    /**
     * The RequestBody is built by the caller. Both redeem calls return the generic
     * CommonAPIResponseModel.
     */
    @POST("v1/ParentApp/cancelProductRedeemed")
    io.reactivex.Observable<Response<CommonAPIResponseModel>> cancelRedeemedProduct(@Header("authorizedToken") String authorizedToken, @Body RequestBody requestBody);

    /**
     * studentId is an int here, unlike the String studentId used by most other student calls.
     */
    @GET("v1/student/redeemPointHistory")
    io.reactivex.Observable<Response<RewardHistoryModel>> getRewardHistoryResponse(@Header("authorizedToken") String authorizedToken,@Query("studentId") int studentId);

    /**
     * Query parameters on this POST go in the URL, and no body is sent. The reply is parsed into a
     * Gson JsonObject rather than a model class, so callers read fields by name.
     */
    @POST("v2/validate")
    Call<JsonObject> verifyEmailAddress(@Query("api_key") String apiKey, @Query("email") String emailAddress, @Query("ip_address") String ipAddress);

    /**
     * Despite the POST verb, the reply is deserialized into a RoadMapModel.
     */
    @POST("v1/parentApp/images/lifeLine")
    io.reactivex.Observable<Response<RoadMapModel>> updateRoadMap(@Header("authorizedToken") String authorizedToken, @Body RequestBody requestBody);

    @Multipart
    @POST("v1/parentApp/student/image/upload")
    Call<JsonObject> profilePhotoUpload(@Header("authorizedToken") String authorizedToken,@Part MultipartBody.Part file,
                                        @Part MultipartBody.Part student);

    /**
     * This Observable is the same io.reactivex.Observable type that the fully qualified
     * declarations above use.
     */
    @GET("v1/parentApp/students")
    Observable<Response<StudentsListModel>> getStudentsList(@Header("authorizedToken") String authorizedToken);

    /**
     * Both ids are ints, so both query parameters are always sent.
     */
    @GET("v1/student/studentSplitUpMarks")
    Observable<Response<StudentPerformanceDetailsModel>> getStudentPerformanceDetail(@Header("authorizedToken") String authorizedToken,
                                                                                     @Query("studentId") int studentId,
                                                                                     @Query("levelId") int levelId);

    /**
     * Takes only the student id and returns StudentPerformanceModel.
     */
    @GET("v1/student/studentCompletedLevel")
    Observable<Response<StudentPerformanceModel>> studentPerformance(@Header("authorizedToken") String authorizedToken,
                                                                     @Query("studentId") int studentId);

    /**
     * Unlike the GET performance calls, this sends its parameters in a request body.
     */
    @POST("v1/parentApp/splitupGrade")
    Observable<Response<StudentPerformanceGradeModel>> getStudentPerformanceGrade(@Header("authorizedToken") String authorizedToken,
                                                                                  @Body RequestBody requestBody);

    /**
     * The two reward-flag updates share the same signature shape but post to different paths.
     */
    @POST("v1/student/rewards/flagUpdate")
    Observable<Response<CommonAPIResponseModel>> updateRewardFlags(@Header("authorizedToken") String authorizedToken,
                                                                   @Body RequestBody requestBody);

    @POST("v1/student/rewards/scratchFlagUpdate")
    Observable<Response<CommonAPIResponseModel>> updateScratchFlag(@Header("authorizedToken") String authorizedToken,
                                                                   @Body RequestBody requestBody);

    /**
     * Sent without a token. It returns ChangePasswordModel, the same model changePassword returns.
     */
    @POST("v1/parentApp/password/reset")
    Observable<Response<ChangePasswordModel>> forgotPassword(@Body RequestBody requestBody);

    /**
     * Sent without a token, and the reply deserializes into LoginModel.
     */
    @POST("v1/ParentApp/NewPassword")
    Observable<Response<LoginModel>> setNewPassword(@Body RequestBody requestBody);

    /**
     * Requires the token, unlike the reset calls forgotPassword and setNewPassword.
     */
    @POST("v1/parentApp/password/change")
    Observable<Response<ChangePasswordModel>> changePassword(@Header("authorizedToken") String authorizedToken,
                                                             @Body RequestBody requestBody);

    /**
     * invoicePaymentUpdateForPendingInvoice uses the same path and signature, so both methods send
     * identical requests.
     */
    @POST("v1/parentApp/invoice/update/payment")
    Observable<Response<CommonAPIResponseModel>> invoicePaymentUpdate(@Header("authorizedToken") String authorizedToken,
                                                                       @Body RequestBody requestBody);

    @POST("v1/parentApp/invoice/payment/token")
    Observable<Response<HashkeyGenerationModel>> hashkeyGeneration(@Header("authorizedToken") String authorizedToken,
                                                                     @Body() RequestBody requestBody);

    /**
     * Reuses CheckUserMobileModel, the model checkMobileNumber returns, and sends no token.
     */
    @POST("v1/parentApp/password/generateOtp")
    Observable<Response<CheckUserMobileModel>> generateOtpForResetPassword(@Body() RequestBody requestBody);

    /**
     * Sends the caller's body with the token and reads back the generic response model.
     */
    @POST("v1/parentApp/emailId/update")
    Observable<Response<CommonAPIResponseModel>> emailIdUpdate(@Header("authorizedToken") String authorizedToken,
                                                               @Body() RequestBody requestBody);

    /**
     * Identical to invoicePaymentUpdate. It is kept as a separate method name for a separate call
     * site.
     */
    @POST("v1/parentApp/invoice/update/payment")
    Observable<Response<CommonAPIResponseModel>> invoicePaymentUpdateForPendingInvoice(@Header("authorizedToken") String authorizedToken,
                                                                                       @Body RequestBody requestBody);

    /**
     * The reply is deserialized into PaymentGatewayCCAvenueResponse rather than
     * PaymentGatewayResponseModel.
     */
    @POST("v1/parentApp/invoice/payment/ccAvenue/Encryption")
    Observable<Response<PaymentGatewayCCAvenueResponse>> invoiceDetailsEncryptionCCAvenue(@Header("authorizedToken") String authorizedToken,
                                                                                           @Body RequestBody requestBody);

    /**
     * A POST that returns TShirtSizeResponseModel. Its parameters travel in the request body.
     */
    @POST("v1/parentApp/products/tshirtSize")
    Observable<Response<TShirtSizeResponseModel>> getTShirtSize(@Header("authorizedToken") String authorizedToken,
                                                                @Body RequestBody requestBody);
}
