/*
 * Cancels a redeemed order through the Retrofit client, doing the call on the io scheduler and
 * handing the result back on the main thread. It asks the view whether a network is available
 * first. If not, it hides the progress dialog and reports a validation error without sending
 * anything. The Disposable from the latest request is kept so that onStop can drop a pending
 * subscription.
 */
package com.bridevia.sipparentapp.RedeemPoints.RedeemPointsCollected;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RedeemPointsCollectedViewDetailsPresenterImpl implements RedeemPointsCollectedViewDetailsContract.RedeemPointsCollectedViewDetailsPresenter {
    RedeemPointsCollectedViewDetailsContract.RedeemPointsCollectedViewDetailsView view;
    /**
     * Holds only the most recent subscription, so a second call replaces the reference to the
     * first.
     */
    Disposable disposable;

    public RedeemPointsCollectedViewDetailsPresenterImpl(RedeemPointsCollectedViewDetailsContract.RedeemPointsCollectedViewDetailsView view) {
        this.view = view;
    }

    @Override
    public void redeemedProductCancel(String userToken, RequestBody jsonObject) {
        if (view.checkInternet()){
            disposable = RetrofitClient.getRetrofitClient().cancelRedeemedProduct(userToken, jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The progress dialog is hidden before any outcome is dispatched, on both
                        // the success and the error path.
                        view.hideProgressBar();
                        Log.i("RxJava2: Response",  response.toString());
                        // 200–202 go to the success handler; 404 and any other code report a
                        // generic error.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202: {
                                view.onRedeemCancelSuccess(response);
                                break;
                            }
                            default: {
                                // An empty Throwable makes the view show its generic network error
                                // for status codes outside 200–202.
                                view.responseError(new Throwable());
                                break;
                            }
                        }
                    }, e-> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response",  e.toString());
                        view.responseError(e);
                    });
        }else {
            view.hideProgressBar();
            view.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // Stays null until the first request is made with a network available.
        if (disposable != null){
            disposable.dispose();
        }
    }
}
