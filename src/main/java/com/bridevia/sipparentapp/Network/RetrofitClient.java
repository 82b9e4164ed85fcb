/*
 * Wraps a Retrofit service so the rest of the app can reach the backend through one shared object.
 * Each public method passes its arguments unchanged to the matching RetrofitAPIService method and
 * returns that method's Observable. The constructor builds Gson, an OkHttp client and two Retrofit
 * instances, then creates a service from each. getRetrofitClient creates one instance on first use
 * and returns it after that. Nothing is sent when a method returns: the request runs when the
 * caller subscribes, on an RxJava io thread, and the Response wrapper gives the caller both the
 * HTTP status and the body.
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {


    /**
     * The value comes from the JVM system property sipparentapp.baseUrl when it is set, otherwise
     * from the built-in default. It is read once, when the class loads, so setting the property
     * later has no effect. Retrofit's baseUrl rejects a URL whose path does not end in a slash, so
     * a value from the property must keep the trailing slash.
     */
    private static final String BASE_URL = System.getProperty("sipparentapp.baseUrl", "https://api.example:6443/api/");

    /**
     * This field is public and static, so any code can reach it, and each constructor run replaces
     * it. After getRetrofitClient has run, it holds the instance the singleton's main service was
     * created from.
     */
    public static Retrofit retrofit;


    /**
     * Holds the instance returned by getRetrofitClient; it stays null until the first call.
     */
    private static RetrofitClient retrofitClient;

    /**
     * Every wrapper method uses this service except getPaymentStatus.
     */
    private  RetrofitAPIService retrofitAPIService;

    /**
     * Created from retrofit1 and used only by getPaymentStatus. Because retrofit1 is built with
     * the same URL, client and factories, requests through it go out the same way as through
     * retrofitAPIService.
     */
    private RetrofitAPIService retrofitAPIService1;

    //ForGateWay
    public static Retrofit retrofit1;




    /**
     * The constructor is public, so callers can build more instances outside getRetrofitClient.
     * Each new instance builds its own OkHttp client and overwrites the static retrofit and
     * retrofit1 fields.
     */
    public RetrofitClient() {

        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings, so such responses still convert into the model classes.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // Both Retrofit instances share this one client and its connection pool. Each of the three
        // timeouts is three minutes, so a stalled connect, read or write fails with an error only
        // after that long.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .build();
        // createWithScheduler subscribes every returned Observable on Schedulers.io(), so callers
        // need no subscribeOn. Results arrive on that background thread unless the caller switches
        // with observeOn before touching views.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // create builds a proxy that turns each annotated interface method into an HTTP call. It
        // must run after retrofit is assigned just above.
        retrofitAPIService = retrofit.create(RetrofitAPIService.class);

        //For payment gateway
        retrofit1 = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        retrofitAPIService1 = retrofit1.create(RetrofitAPIService.class);
}


    /**
     * Creates the shared instance on the first call and returns the same object on every later
     * call. Going through this method rather than the constructor keeps the two services built
     * once.
     */
    public static RetrofitClient getRetrofitClient() {
        if (retrofitClient == null) {
            retrofitClient = new RetrofitClient();
        }
        return retrofitClient;
    }
    /**
     * Sends no authorization header, as do forgotPassword, setNewPassword, checkMobileNumber,
     * generateOtpForResetPassword and verifyOtp. The request data travels only in the RequestBody.
     */
    public Observable<Response<LoginModel>> getLoginResponseValue(RequestBody params) {
        return retrofitAPIService.getLoginResponse(params);
    }

    /**
     * authorizationHeader is passed through unchanged. No wrapper in this class adds to it or
     * reformats it.
     */
    public Observable<Response<StudentsListModel>> getStudentsList(String authorizationHeader) {
        return retrofitAPIService.getStudentsList(authorizationHeader);
    }

    public Observable<Response<HomeModel>> getHomeResponse(String authorizationHeader, String studentId,String fcmToken) {
        return retrofitAPIService.getHomeResponse(authorizationHeader, studentId,fcmToken);
    }

    public Observable<Response<AttendanceModel>> getAttendanceResponse(String authorizationHeader, String studentId) {
        return retrofitAPIService.getAttendanceResponse(authorizationHeader, studentId);
    }

    /**
     * Named getStudentPercentage here but forwards to the service's getStudentPerformance, which
     * returns StudentPercentageModel. The studentPerformance wrapper below is a different call: it
     * takes an int and returns StudentPerformanceModel.
     */
    public Observable<Response<StudentPercentageModel>> getStudentPercentage(String authorizationHeader, String studentId, String levelId) {
        return retrofitAPIService.getStudentPerformance(authorizationHeader, studentId, levelId);
    }


    public Observable<Response<StudentLevelsModel>> getStudentLevels(String authorizationHeader, String studentId) {
        return retrofitAPIService.getStudentLevels(authorizationHeader, studentId);
    }

    public Observable<Response<ChangePasswordModel>> changePassword(String authorizationHeader, RequestBody params) {
        return retrofitAPIService.changePassword(authorizationHeader, params);
    }
    /**
     * Shares ChangePasswordModel with changePassword but sends no authorization header, only the
     * body.
     */
    public Observable<Response<ChangePasswordModel>> forgotPassword(RequestBody changePasswordRequest) {
        return retrofitAPIService.forgotPassword( changePasswordRequest);
    }


    public Observable<Response<HashkeyGenerationModel>> hashKeyGeneration(String authorizationHeader, RequestBody hashKeyRequest) {
        return retrofitAPIService.hashkeyGeneration(authorizationHeader, hashKeyRequest);
    }

    public Observable<Response<InvoiceModel>> getStudentInvoice(String authorizationHeader, String studentId, String invoiceHdrId) {
        return retrofitAPIService.getInvoiceResponse(authorizationHeader, studentId, invoiceHdrId);
    }

    /**
     * accessToken and accessToken1 are forwarded in the same positions, so the service interface
     * alone decides which value goes where.
     */
    public Observable<Response<InvoiceModel>> getPracticePortalInvoiceResponse(String authorizationHeader, String accessToken, String accessToken1, String studentId, String year) {
        return retrofitAPIService.getPracticePortalInvoiceResponse(authorizationHeader, accessToken, accessToken1, studentId, year);
    }

    public Observable<Response<ProgramDetailsImageModel>> getProgramDetailImages(String authorizationHeader) {
        return retrofitAPIService.getProgramDetailImages(authorizationHeader);
    }
    public Observable<Response<WhatsNewImageModel>> getWhatsNewImages(String authorizationHeader) {
        return retrofitAPIService.getWhatsNewImages(authorizationHeader);
    }

    public Observable<Response<PaymentGatewayResponseModel>> getPaymentGatewayResponse(String authorizationHeader, RequestBody params){
        return retrofitAPIService.getPaymentGatewayResponse(authorizationHeader, params);
    }
    /**
     * The only call routed through retrofitAPIService1. getPaymentStatusForPendingInvoice below
     * takes the same four arguments and returns the same model but goes through
     * retrofitAPIService.
     */
    public Observable<Response<PaymentGatewayResponseModel>> getPaymentStatus(String authorizationHeader, String accessToken,String studentId, String invoiceId){
        return retrofitAPIService1.getPaymentStatus(authorizationHeader, accessToken,studentId, invoiceId);
    }
    public Observable<Response<PaymentGatewayResponseModel>> getPaymentStatusForPendingInvoice(String authorizationHeader, String accessToken,String studentId, String invoiceId){
        return retrofitAPIService.getPaymentStatusForPendingInvoice(authorizationHeader, accessToken,studentId, invoiceId);
    }

    /**
     * Because results are wrapped in Response, an HTTP error status such as 400 or 500 still
     * arrives through onNext, with isSuccessful returning false. Only network or conversion
     * failures reach onError.
     */
    public Observable<Response<CommonAPIResponseModel>> invoicePaymentUpdate(String authorizationHeader, RequestBody params){
        return retrofitAPIService.invoicePaymentUpdate(authorizationHeader, params);
    }

    public Observable<Response<RedeemPointsAllModel>> getRedeemPointsAll(String authorizationHeader, String studentId,String productType){
        return retrofitAPIService.getRedeemPointsAll(authorizationHeader, studentId, productType);
    }

    public Observable<Response<RedeemPointsCollectedModel>> getRedeemPointsCollected(String authorizationHeader, String studentId){
        return retrofitAPIService.getRedeemPointsCollected(authorizationHeader, studentId);
    }

    public Observable<Response<CommonAPIResponseModel>> updateRedeemedProduct(String authorizationHeader, RequestBody params){
        return retrofitAPIService.updateRedeemedProduct(authorizationHeader, params);
    }

    public Observable<Response<OffersModel>> getOffers(String authorizationHeader, String studentId, String productType){
        return retrofitAPIService.getOffers(authorizationHeader, studentId,productType);
    }

    public Observable<Response<LoginModel>> setNewPassword(RequestBody params){
        return retrofitAPIService.setNewPassword(params);
    }

    public Observable<Response<CheckUserMobileModel>> checkMobileNumber(RequestBody params){
        return retrofitAPIService.checkMobileNumber(params);
    }
    public Observable<Response<CheckUserMobileModel>> generateOtpForResetPassword(RequestBody params){
        return retrofitAPIService.generateOtpForResetPassword(params);
    }

    public Observable<Response<CommonAPIResponseModel>> emailIdUpdate(String authorizationHeader, RequestBody params){
        return retrofitAPIService.emailIdUpdate(authorizationHeader, params);
    }

    public Observable<Response<MobileVersionModel>> getVersionResponse(String authorizationHeader, String accessToken, String studentId){
        return retrofitAPIService.getVersionResponse(authorizationHeader, accessToken, studentId);
    }

    public Observable<Response<CommonAPIResponseModel>> cancelRedeemedProduct(String authorizationHeader, RequestBody params){
        return retrofitAPIService.cancelRedeemedProduct(authorizationHeader, params);
    }

    public Observable<Response<CommonAPIResponseModel>> invoicePaymentUpdateForPendingInvoice(String authorizationHeader, RequestBody params){
        return retrofitAPIService.invoicePaymentUpdateForPendingInvoice(authorizationHeader, params);
    }

    public Observable<Response<CommonAPIResponseModel>> updateRewardFlags(String authorizationHeader, RequestBody params){
        return retrofitAPIService.updateRewardFlags(authorizationHeader, params);
    }

    /**
     * studentId is an int here and in the performance and performance-detail calls. The other
     * methods take it as a String.
     */
    public Observable<Response<RewardHistoryModel>> getRewardHistoryResponse(String authorizationHeader, int studentId){
        return retrofitAPIService.getRewardHistoryResponse(authorizationHeader, studentId);
    }

    public Observable<Response<CommonAPIResponseModel>> updateScratchFlag(String authorizationHeader, RequestBody params){
        return retrofitAPIService.updateScratchFlag(authorizationHeader, params);
    }

    public Observable<Response<RoadMapModel>> updateRoadMap(String authorizationHeader, RequestBody params){
        return retrofitAPIService.updateRoadMap(authorizationHeader, params);
    }

    public Observable<Response<PartnerWithUsImageModel>> getPartnerWithUsImages(String authorizationHeader, int locationId){
        return retrofitAPIService.getPartnerWithUsImages(authorizationHeader, locationId);
    }

    /**
     * Takes studentId as an int and returns StudentPerformanceModel; it is separate from
     * getStudentPercentage, which takes String ids and a level.
     */
    public Observable<Response<StudentPerformanceModel>> studentPerformance(String authorizationHeader, int studentId){
        return retrofitAPIService.studentPerformance(authorizationHeader, studentId);
    }

    /**
     * studentId is passed before levelId, and both are ints, so swapped arguments still compile.
     */
    public Observable<Response<StudentPerformanceDetailsModel>> getStudentPerformanceDetail(String authorizationHeader, int studentId, int levelId){
        return retrofitAPIService.getStudentPerformanceDetail(authorizationHeader, studentId, levelId);
    }

    /**
     * getLinks, brandPromise, getStudentPerformanceGrade, getTShirtSize and getBenefits each take
     * a header plus a RequestBody and return the service's Observable untouched.
     */
    public Observable<Response<LinkModel>> getLinks(String authorizationHeader, RequestBody params){
        return retrofitAPIService.getLinks(authorizationHeader, params);
    }

    public Observable<Response<BrandPromiseModel>> brandPromise(String authorizationHeader, RequestBody params){
        return retrofitAPIService.brandPromise(authorizationHeader, params);
    }

    public Observable<Response<StudentPerformanceGradeModel>> getStudentPerformanceGrade(String authorizationHeader, RequestBody params){
        return retrofitAPIService.getStudentPerformanceGrade(authorizationHeader, params);
    }
    public Observable<Response<TShirtSizeResponseModel>> getTShirtSize(String authorizationHeader, RequestBody params){
        return retrofitAPIService.getTShirtSize(authorizationHeader, params);
    }
    public Observable<Response<BenefitsModel>> getBenefits(String authorizationHeader, RequestBody params){
          return retrofitAPIService.getBenefits(authorizationHeader, params);
      }

    public Observable<Response<VerifyOtpModel>> verifyOtp(RequestBody params){
        return retrofitAPIService.verifyOtp( params);
    }

      /**
       * All six arguments are Strings, so swapping them still compiles and sends the wrong values.
       */
      public Observable<Response<SubscriptionPlanListModel>> getSubscriptionPlanList(String authorizationHeader, String centerCode, String gstReq, String appName, String itemId, String courseId){
        return retrofitAPIService.getSubscriptionPlanList(authorizationHeader, centerCode, gstReq, appName, itemId, courseId);
}
    /**
     * As with getSubscriptionPlanList, every argument is a String. The order here, studentId then
     * admissionNo then invoiceHdrId, must match the service method.
     */
    public Observable<Response<SubscriptionHistoryListModel>> getSubscriptionHistoryList(String authorizationHeader, String studentId, String admissionNo, String invoiceHdrId){
        return retrofitAPIService.getSubscriptionHistoryList(authorizationHeader, studentId, admissionNo, invoiceHdrId);
}

    /**
     * Returns PaymentGatewayCCAvenueResponse rather than the PaymentGatewayResponseModel used by
     * the other payment calls.
     */
    public Observable<Response<PaymentGatewayCCAvenueResponse>> invoiceDetailsEncryptionCCAvenue(String authorizationHeader, RequestBody params){
        return retrofitAPIService.invoiceDetailsEncryptionCCAvenue(authorizationHeader, params);
}



    /**
     * Forwards to the service's setInvoiceGenerateResponse, with appName as a separate argument
     * ahead of the body.
     */
    public Observable<Response<CommonAPIResponseModel>> setNewInvoice(String authorizationHeader, String appName, RequestBody params){
        // Each subscription to the returned Observable issues a fresh request, so subscribing
        // twice sends the invoice generation request twice.
        return retrofitAPIService.setInvoiceGenerateResponse(authorizationHeader, appName, params);
}



}
