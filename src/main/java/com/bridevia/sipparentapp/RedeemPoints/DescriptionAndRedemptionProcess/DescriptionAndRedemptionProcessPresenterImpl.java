/*
 * Runs this screen's two API calls, redemption and T-shirt sizes, and reports each outcome to the
 * view. Both follow the same sequence: show progress, check connectivity, then either report
 * offline or subscribe with network work on the IO scheduler and results delivered on the main
 * thread. Every outcome hides the progress dialog before any other view callback. Both calls store
 * their subscription in one shared field, which onStop disposes.
 */
package com.bridevia.sipparentapp.RedeemPoints.DescriptionAndRedemptionProcess;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class DescriptionAndRedemptionProcessPresenterImpl implements DescriptionAndRedemptionProcessContract.DescriptionAndRedemptionProcessPresenter {

    private DescriptionAndRedemptionProcessContract.DescriptionAndRedemptionProcessView view;

    /**
     * Holds only the most recent subscription, since starting a second call replaces the
     * reference, so onStop disposes that latest one.
     */
    private Disposable disposable;

    public DescriptionAndRedemptionProcessPresenterImpl(DescriptionAndRedemptionProcessContract.DescriptionAndRedemptionProcessView view) {
        this.view = view;
    }


    @Override
    public void redeemProduct(String token, RequestBody body) {
        // Progress is shown before the connectivity check, so the offline branch has to hide it
        // again.
        view.showProgressBar();
        if (view.checkInternet()) {
            // Callbacks are observed on the main thread because the view handlers touch Android
            // widgets.
            disposable = RetrofitClient.getRetrofitClient().updateRedeemedProduct(token, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {

                        view.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Only 200-202 reach the view as results. 404 and any other code are
                        // reported as a generic error.
                        switch (response.code()) {

                            case 200:
                            case 201:
                            case 202:
                                view.onRedemptionSuccess(response);
                                break;

                            default:
                                // An empty Throwable is passed, so the view shows the same generic
                                // message it uses for transport failures.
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
    public void loadTShirtSize(String token, RequestBody body) {
        view.showProgressBar();
        if (view.checkInternet()) {
            // Same flow as redeemProduct; only successful statuses reach onTShirtSize, which still
            // checks the body's own success flag.
            disposable = RetrofitClient.getRetrofitClient().getTShirtSize(token, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {

                        view.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {

                            case 200:
                            case 201:
                            case 202:
                              view.onTShirtSize(response);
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
        // The field stays null until the first request starts; disposing stops a pending result
        // from reaching the view.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
