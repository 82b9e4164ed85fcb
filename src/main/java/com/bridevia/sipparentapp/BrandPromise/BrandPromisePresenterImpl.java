/*
 * Fetches brand-promise data for a view through RetrofitClient with RxJava, showing progress while
 * the request runs. The result goes to the view's success or error callback on the main thread.
 * loadData keeps the subscription so that onStop can dispose it.
 */
package com.bridevia.sipparentapp.BrandPromise;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class BrandPromisePresenterImpl implements BrandPromiseContract.BrandPromisePresenter {

    private BrandPromiseContract.BrandPromiseView view;
    /**
     * Holds only the latest subscription; a second loadData overwrites it, so onStop disposes just
     * that one.
     */
    private Disposable disposable;

    public BrandPromisePresenterImpl(BrandPromiseContract.BrandPromiseView view) {
        this.view = view;
    }

    @Override
    public void loadData(String token, RequestBody requestBody) {

        // Shown first, and hidden again on each path below: response, error, or no connection.
        view.showProgressBar();

        if (view.checkInternet()) {

            // The request runs on the io scheduler, and both callbacks run on the main thread,
            // where the view updates its UI.
            disposable =
                    RetrofitClient.getRetrofitClient()
                    .brandPromise(token, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {

                        view.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());

                        // Codes 200 to 202 go to brandPromiseSuccess. A 404 or any other code reports
                        // a bare Throwable.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:

                                view.brandPromiseSuccess(response);

                                break;
                            default:
                                view.responseError(new Throwable());
                                break;
                        }
                    }, error -> {

                        // Transport failures and exceptions land here rather than in the status
                        // switch.
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", error.toString());
                        view.responseError(error);
                    });
        } else {
            view.hideProgressBar();
            view.responseValidateError();
        }


    }

    @Override
    public void onStop() {
        // Null until a request starts with a connection; disposing stops later callbacks from
        // reaching the view.
        if (disposable != null)
            disposable.dispose();
    }


}
