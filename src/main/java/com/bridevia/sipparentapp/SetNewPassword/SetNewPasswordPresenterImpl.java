/*
 * Sends the new-password request off the main thread and passes the outcome back to the view.
 * setPassword shows the dialog and checks the network, then subscribes to setNewPassword on the IO
 * scheduler and observes on the main thread, so the view's toasts and navigation run on the UI
 * thread. stop disposes the single stored subscription when the activity is destroyed.
 */
package com.bridevia.sipparentapp.SetNewPassword;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class SetNewPasswordPresenterImpl implements SetNewPasswordContract.SetNewPasswordPresenter {
    Disposable disposable;
    SetNewPasswordContract.SetNewPasswordView view;

    public SetNewPasswordPresenterImpl(SetNewPasswordContract.SetNewPasswordView view) {
        this.view = view;
    }

    @Override
    public void setPassword(RequestBody body) {
        view.showProgressBar();
        // With no network, no request is made: the dialog just shown is closed and the view shows
        // its connection message.
        if (view.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient()
                    .setNewPassword(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Only 200, 201 and 202 reach setPasswordSuccess. Any other status, for
                        // example 400, goes to responseError as a bare Throwable, and the server's
                        // body is dropped.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                view.setPasswordSuccess(response);
                                break;
                            default:
                                view.responseError(new Throwable());
                                break;
                        }
                    }, throwable -> {
                        // Both paths close the dialog before calling the view, so a toast never
                        // appears while the non-cancelable dialog is still showing.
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

    @Override
    public void stop() {
        // disposable is null if setPassword never subscribed, for example when the submit checks
        // failed or the device was offline.
        if (disposable != null)
            disposable.dispose();
    }
}
