/*
 * Defines the two sides of the new-password screen. The presenter posts a JSON body and is stopped
 * on teardown. The view adds a callback that takes the raw LoginModel response to the progress and
 * error callbacks of BaseView.
 */
package com.bridevia.sipparentapp.SetNewPassword;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.LoginModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface SetNewPasswordContract {
    interface SetNewPasswordPresenter {
        void setPassword(RequestBody body);

        void stop();
    }

    interface SetNewPasswordView extends BaseView {
        void setPasswordSuccess(Response<LoginModel> model);
    }
}
