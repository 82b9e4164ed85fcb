/*
 * Sends the two password-reset OTP requests (one generates an OTP for a mobile number, the other
 * verifies an entered OTP) and reports each result back to the view. Both methods follow the same
 * path. They show the progress bar, ask the view whether the network is up, then run the Retrofit
 * call on the io scheduler and deliver the result on the Android main thread. Status codes 200 to
 * 202 go to the matching success callback, any other code or a thrown error goes to responseError,
 * and having no connection goes to responseValidateError.
 */
package com.bridevia.sipparentapp.GenerateOtp;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class GenerateOtpPresenterImpl implements GenerateOtpContract.LoginPresenter {
    /**
     * The view gets every callback from the main thread, because each chain observes on
     * AndroidSchedulers.mainThread().
     */
    GenerateOtpContract.GenerateOtpView view;
    /**
     * Holds only the latest subscription, since each request overwrites it; onStop therefore
     * disposes just the most recent call.
     */
    private Disposable disposable;

    public GenerateOtpPresenterImpl(GenerateOtpContract.GenerateOtpView view) {
        this.view = view;
    }

    @Override
    public void getResetPasswordOtp(RequestBody mobileNo) {

        // This is shown before the connectivity check, so every branch below must hide it again,
        // including the offline one.
        view.showProgressBar();

        if (view.checkInternet()) {
            //network call-rxJava2
            disposable = RetrofitClient.getRetrofitClient().generateOtpForResetPassword(mobileNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Both the success and error callbacks hide the progress bar before
                        // passing the result on.
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", "" + response.toString());
                        switch (response.code()) {
                            // Only 200, 201 and 202 count as success; any other code is reported
                            // as an error with an empty Throwable.
                            case 200:
                            case 201:
                            case 202:
                                view.otpSuccess(response);
                                break;
                            default:
                                view.responseError(new Throwable());
                                break;
                        }
                    }, error -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", "" + error.toString());
                        view.responseError(error);
                    });
        } else {
            view.hideProgressBar();
            view.responseValidateError();
        }
    }

    @Override
    public void verifyOtp(RequestBody verifyOtp) {

        view.showProgressBar();

        if (view.checkInternet()) {
            //network call-rxJava2
            disposable = RetrofitClient.getRetrofitClient().verifyOtp(verifyOtp)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", "" + response.toString());
                        // This uses the same code mapping as getResetPasswordOtp: 200, 201 and 202
                        // reach verifyOtpSuccess, and anything else becomes an empty Throwable.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                view.verifyOtpSuccess(response);
                                break;
                            default:
                                view.responseError(new Throwable());
                                break;
                        }
                    }, error -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", "" + error.toString());
                        view.responseError(error);
                    });
        } else {
            view.hideProgressBar();
            view.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // The field stays null until the first online request, so this check stops onStop from
        // failing when no call was ever made.
        if (disposable != null)
            disposable.dispose();
    }
}
