/*
 * Fetches the images for a token through RetrofitClient on an io thread and passes the result to
 * the view on the main thread. A progress bar is shown before each request and hidden on every
 * outcome. The subscription is kept so that onStop can cancel it.
 */
package com.bridevia.sipparentapp.WhatsNew;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WhatsNewPresenterImpl implements WhatsNewContract.WhatsNewPresenter {

    WhatsNewContract.WhatsNewView view;
    private Disposable disposable;

    public WhatsNewPresenterImpl(WhatsNewContract.WhatsNewView view) {
        this.view = view;
    }

    @Override
    public void loadData(String userToken) {
        // Shown before the connectivity check, so each of the three outcomes below must hide it
        // again.
        view.showProgressBar();
        if (view.checkInternet()) {
            // Only the latest subscription is kept; onStop cancels that one.
            disposable = RetrofitClient.getRetrofitClient().getWhatsNewImages(userToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                view.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                // Only 200 to 202 reach the view as success, and 404 or any other
                                // code reports an error with an empty Throwable.
                                switch (response.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        view.whatsNewSuccess(response);
                                        break;
                                    default:
                                        view.responseError(new Throwable());
                                        break;
                                }
                            },
                            throwable -> {
                                view.hideProgressBar();
                                Log.i("RxJava2: Response", throwable.toString());
                                view.responseError(throwable);
                            });
        } else {
            // Without a connection no request is made, and the view gets responseValidateError
            // instead of responseError.
            view.hideProgressBar();
            view.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // The field stays null if loadData was never called or found no connection.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
