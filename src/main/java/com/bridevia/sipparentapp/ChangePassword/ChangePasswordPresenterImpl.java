/*
 * Runs the three network calls of the change-password screen: password change, reset OTP request
 * and login. Each follows the same pattern. It shows progress, checks connectivity, runs the
 * Retrofit call on the io scheduler and delivers the result on the Android main thread. It then
 * hides progress and routes HTTP 200 to 202 to the matching view callback. Any other status code,
 * or a thrown error, goes to responseError. A single Disposable field tracks the latest request
 * for onStop.
 */
package com.bridevia.sipparentapp.ChangePassword;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ChangePasswordPresenterImpl implements ChangePasswordContract.LoginPresenter {
    /**
     * Holds only the most recent subscription. Each call overwrites it, so onStop disposes only
     * the latest request.
     */
    private Disposable disposable;
    ChangePasswordContract.ChangePasswordView view;

    public ChangePasswordPresenterImpl(ChangePasswordContract.ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void loadData(String token, RequestBody requestBody) {
        // Progress is shown before the connectivity check, so both branches below must hide it
        // again.
        view.showProgressBar();
        if (view.checkInternet()) {
            // The token is passed through unchanged with the body. The view builds both.
            disposable = RetrofitClient.getRetrofitClient()
                    .changePassword(token, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Non-2xx replies arrive here as ordinary Response objects, not errors.
                        // For example, a 401 is reported as responseError with an empty Throwable.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                view.changePasswordSuccess(response);
                                break;
                            default:
                                view.responseError(new Throwable());
                                break;
                        }
                    }, throwable -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        view.responseError(throwable);
                    });
        } else {
            view.hideProgressBar();
            // Without a connection no request is made, so no subscription is created.
            view.responseValidateError();

        }
    }

    @Override
    public void getResetPasswordOtp(RequestBody requestBody) {
        view.showProgressBar();
        if (view.checkInternet()) {
            // Asks the server to issue a reset OTP. The view reads the OTP from the body in
            // otpSuccess.
            disposable = RetrofitClient.getRetrofitClient()
                    .generateOtpForResetPassword(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                view.otpSuccess(response);
                                break;
                            default:
                                view.responseError(new Throwable());
                                break;
                        }
                    }, throwable -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        view.responseError(throwable);
                    });
        } else {
            view.hideProgressBar();
            view.responseValidateError();

        }
    }

    @Override
    public void loginUser(RequestBody requestBody) {
        view.showProgressBar();
        if (view.checkInternet()) {
            // Sends the login body. loginSuccess decides where to navigate based on the reply.
            disposable = RetrofitClient.getRetrofitClient()
                    .getLoginResponseValue(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                view.loginSuccess(response);
                                break;
                            default:
                                view.responseError(new Throwable());
                                break;
                        }
                    }, throwable -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        view.responseError(throwable);
                    });
        } else {
            view.hideProgressBar();
            view.responseValidateError();

        }
    }


    @Override
    public void onStop() {
        // The null check covers a stop before any request has been started.
        if (disposable != null)
            disposable.dispose();
    }
}
