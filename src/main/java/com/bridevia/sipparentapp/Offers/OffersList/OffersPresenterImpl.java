/*
 * Fetches offers through RetrofitClient on the io scheduler and delivers the result on the Android
 * main thread. Every loadData call shows the progress bar first and hides it exactly once on each
 * path: success, error, or no connection. Only then does it report the result or error to the
 * view. stop disposes the subscription from the latest loadData.
 */
package com.bridevia.sipparentapp.Offers.OffersList;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OffersPresenterImpl implements OffersContract.OfferPresenter {

    OffersContract.OffersView view;
    /**
     * Holds only the most recent subscription, since each loadData call overwrites it.
     */
    Disposable disposable;

    public OffersPresenterImpl(OffersContract.OffersView view) {
        this.view = view;
    }

    @Override
    public void loadData(String userToken,String studentId,String productCatCd) {
        view.showProgressBar();
        if (view.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient()
                    .getOffers(userToken,studentId,productCatCd)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Only 200–202 reach onFetchDataSuccess; 404 and any other code are
                        // reported as an error.
                        switch ((response.code())) {
                            case 200:
                            case 201:
                            case 202:
                                view.onFetchDataSuccess(response);
                                break;
                            default:
                                // Passes a Throwable with no message, so the view's log shows only
                                // the class name.
                                view.responseError(new Throwable());
                                break;
                        }
                    }, throwable -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        // Transport or parsing failures arrive here rather than as a response with
                        // an error code.
                        view.responseError(throwable);
                    });
        } else {
            view.hideProgressBar();
            // No request is made when the view reports no connection.
            view.responseValidateError();
        }
    }

    @Override
    public void stop() {
        if (disposable!=null){
            disposable.dispose();
        }
    }
}
