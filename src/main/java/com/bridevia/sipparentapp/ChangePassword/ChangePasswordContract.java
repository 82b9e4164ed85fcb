/*
 * Pairs the requests the change-password screen makes with the callbacks the presenter sends back.
 * Each callback receives the raw Retrofit response.
 */
package com.bridevia.sipparentapp.ChangePassword;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.ChangePasswordModel;
import com.bridevia.sipparentapp.Model.CheckUserMobileModel;
import com.bridevia.sipparentapp.Model.LoginModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface ChangePasswordContract {
    interface LoginPresenter {
        void loadData(String token, RequestBody requestBody);

        void getResetPasswordOtp(RequestBody jsonObject);

        void loginUser(RequestBody jsonObject);

        void onStop();
    }

    /**
     * Extends BaseView, whose progress, connectivity and error hooks the presenter calls around
     * every request.
     */
    interface ChangePasswordView extends BaseView {
        void changePasswordSuccess(Response<ChangePasswordModel> result);

        void otpSuccess(Response<CheckUserMobileModel> checkUserMobileModel);

        void loginSuccess(Response<LoginModel> result);

    }
}
