/*
 * Runs the road map request off the main thread and passes its outcome to the view. loadData shows
 * the progress dialog, checks the network, subscribes to updateRoadMap on the IO scheduler and
 * observes on the main thread, so every view callback runs on the UI thread. The single stored
 * subscription is what onStop disposes.
 */
package com.bridevia.sipparentapp.RoadMap;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoadMapPresenterImpl implements RoadMapContract.RoadMapPresenter{
    private RoadMapContract.RoadMapView view;
    private Disposable disposable;

    public RoadMapPresenterImpl(RoadMapContract.RoadMapView view) {
        this.view = view;
    }

    @Override
    public void loadData(String userToken, RequestBody body) {
        view.showProgressBar();
        // Without a network the request is skipped, and the dialog that was just opened is closed
        // again at once.
        if (view.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient()
                    .updateRoadMap(userToken, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Only 200, 201 and 202 count as success. Any other status, for example
                        // 404, goes to responseError as a bare Throwable, and the response is not
                        // passed on.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                view.roadMapSuccess(response);
                                break;
                            default:
                                view.responseError(new Throwable());
                                break;
                        }
                    }, throwable -> {
                        // The failure path also closes the dialog first, so the dialog is closed
                        // after either outcome.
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
    public void onStop() {
        // disposable stays null until loadData has subscribed, for example when it ran offline.
        if (disposable != null)
            disposable.dispose();
    }
}
