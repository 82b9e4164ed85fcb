/*
 * Declares the login screen's view callbacks and presenter actions. Each presenter call takes a
 * RequestBody and answers through the matching success callback or the BaseView methods that
 * LoginView inherits.
 */
package com.bridevia.sipparentapp.Login;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.ChangePasswordModel;
import com.bridevia.sipparentapp.Model.CheckUserMobileModel;
import com.bridevia.sipparentapp.Model.LoginModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface LoginContract {

    interface LoginView extends BaseView {

        void loginSuccess(Response<LoginModel> response);
        void forgotPasswordSuccess(Response<ChangePasswordModel> response);
        void mobileNumberSuccess(Response<CheckUserMobileModel> response);

    }

    interface LoginPresenter {

        void loadData(RequestBody body);
        void resetPassword(RequestBody body);
        void checkMobileNumber(RequestBody body);
        /**
         * Cancels the pending request so that no result reaches the view afterwards.
         */
        void onStop();

    }
}
