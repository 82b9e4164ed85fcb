/*
 * Pairs the OTP screen's view callbacks with the presenter calls it makes. getResetPasswordOtp and
 * verifyOtp each take a prepared JSON body, and otpSuccess and verifyOtpSuccess take the matching
 * Retrofit responses.
 */
package com.bridevia.sipparentapp.GenerateOtp;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.CheckUserMobileModel;
import com.bridevia.sipparentapp.Model.VerifyOtpModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface GenerateOtpContract {
    interface GenerateOtpView extends BaseView {

        void otpSuccess(Response<CheckUserMobileModel> response);

        void verifyOtpSuccess(Response<VerifyOtpModel> response);
    }

    interface LoginPresenter {

        void getResetPasswordOtp(RequestBody requestBody);

        void verifyOtp(RequestBody requestBody);

        void onStop();

    }
}
