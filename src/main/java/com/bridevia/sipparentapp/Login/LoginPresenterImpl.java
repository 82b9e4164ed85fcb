/*
 * Runs the login screen's three network calls and sends each outcome back to the view. Each public
 * action shows the progress bar and checks connectivity. It then runs the request on an IO thread
 * and delivers the result on the main thread. A 200 to 202 code goes to the matching success
 * callback; any other code or a thrown error goes to responseError, and no connection goes to
 * responseValidateError. The single disposable field links the actions to onStop, which cancels
 * the latest subscription.
 */
package com.bridevia.sipparentapp.Login;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LoginPresenterImpl implements LoginContract.LoginPresenter {

    /**
     * Set once by the constructor and never checked for null. Every branch of every action calls
     * into it, including callbacks that run after the request returns.
     */
    LoginContract.LoginView view;
    /**
     * Holds only the latest subscription, because each action overwrites it. If loadData and then
     * resetPassword start before either returns, onStop cancels only the reset request and the
     * login result still reaches the view.
     */
    private Disposable disposable;

    public LoginPresenterImpl(LoginContract.LoginView view) {
        this.view = view;
    }

    @Override
    public void loadData(RequestBody body) {
        // Shown before the connectivity check, so each of the three exits (success code, error,
        // offline) has to hide it again.
        view.showProgressBar();
        if(view.checkInternet()) {
            // subscribeOn moves the request to an IO thread, and observeOn brings results back to
            // the main thread. The view callbacks need that because Android views may only be
            // touched on the main thread.
            disposable = RetrofitClient.getRetrofitClient().getLoginResponseValue(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();
                        // Logged at info level under a tag that the error branch also uses.
                        Log.i("RxJava2: Response", response.toString());
                        // Only 200 to 202 count as success; 404 and any other code as an error.
                        switch (response.code()) {
                            // A 204 reply is not listed, so it falls to default and is reported as
                            // an error even though it is 2xx.
                            case 200:
                            case 201:
                            case 202:
                                view.loginSuccess(response);
                                break;
                            default:
                                // For a 404 or other code the view gets a Throwable with no message or cause;
                                // the response body is not passed on.
                                view.responseError(new Throwable());
                                break;

                        }

                    }, throwable -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        view.responseError(throwable);

                    });
        }
        else {
            // Offline case: no request is made, and disposable keeps whatever it held before.
            view.hideProgressBar();
            view.responseValidateError();
        }
    }

    /**
     * Same flow as loadData, using the client's forgotPassword call. A 200 to 202 reply goes to
     * forgotPasswordSuccess.
     */
    @Override
    public void resetPassword(RequestBody body) {
        view.showProgressBar();
        if(view.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().forgotPassword(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                view.forgotPasswordSuccess(response);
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
        }
        else {
            view.hideProgressBar();
            view.responseValidateError();
        }
    }

    /**
     * Same flow again for the mobile-number check. Success goes to mobileNumberSuccess, and other
     * codes go to responseError with an empty Throwable.
     */
    @Override
    public void checkMobileNumber(RequestBody body) {
        view.showProgressBar();
        if(view.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().checkMobileNumber(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                view.mobileNumberSuccess(response);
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
        }
        else {
            view.hideProgressBar();
            view.responseValidateError();
        }
    }

    /**
     * Disposing stops the pending callbacks, so once this runs the latest request no longer
     * reaches the view.
     */
    @Override
    public void onStop() {
        // Still null if no action has been called yet or if every call so far took the offline
        // branch.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
