/*
 * Runs the reward history request and the scratch flag update on an io thread with RxJava and
 * delivers the results to the view on the main thread. Each request first shows the progress
 * dialog, then checks connectivity; with no connection it hides the dialog and calls
 * responseValidateError without sending anything. Statuses 200 to 202 go to the matching success
 * callback, while any other status or a thrown error goes to responseError, and every path hides
 * the dialog. Only the latest subscription is held in disposable, which onStop disposes.
 */
package com.bridevia.sipparentapp.RewardHistory;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;

import okhttp3.RequestBody;

public class RewardHistoryPresenterImpl implements RewardHistoryContract.RewardHistoryPresenter {
    private RewardHistoryContract.RewardHistoryView view;
    /**
     * Each new request overwrites this, so onStop can dispose only the most recent subscription.
     */
    private Disposable disposable;

    public RewardHistoryPresenterImpl(RewardHistoryContract.RewardHistoryView mView) {
        this.view = mView;
    }

    @Override
    public void loadData(String token , int studentId) {
        // The dialog is shown before the connectivity check, which is why the offline branch must
        // hide it again.
        view.showProgressBar();
        if (view.checkInternet()) {

            disposable = RetrofitClient.getRetrofitClient().getRewardHistoryResponse(token , studentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // 200, 201 and 202 count as success. 404 and any other status are
                        // reported as a generic network error.
                        switch (response.code()) {
                            case HttpURLConnection.HTTP_OK:
                            case HttpURLConnection.HTTP_CREATED:
                            case HttpURLConnection.HTTP_ACCEPTED:
                                view.RewardHistorySuccess(response);
                                break;

                            default:
                                // A bare Throwable carries no message, so the view can show only
                                // its generic error text for this case.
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
    public void updateScratchFlag(String token, RequestBody requestBody) {
        view.showProgressBar();
        if (view.checkInternet()) {

            // This follows the same flow as loadData, but a 2xx reply goes to
            // updateScratchFlagSuccess instead.
            disposable = RetrofitClient.getRetrofitClient().updateScratchFlag(token , requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case HttpURLConnection.HTTP_OK:
                            case HttpURLConnection.HTTP_CREATED:
                            case HttpURLConnection.HTTP_ACCEPTED:
                                view.updateScratchFlagSuccess(response);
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
        // disposable stays null until a request has been made; disposing it stops any later
        // callback from reaching the view.
        if (null != disposable) {
            disposable.dispose();
        }
    }
}
