/*
 * Fetches the slideshow images for a view and routes the result to its callbacks. loadData shows
 * the progress dialog and checks connectivity. It then runs the request on the io scheduler and
 * delivers on the main thread, hiding the dialog first on every outcome. onStop disposes the
 * single stored subscription.
 */
package com.bridevia.sipparentapp.PartnerWithUs;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PartnerWithUsPresenterImpl implements PartnerWithUsContract.PartnerWithUsPresenter {
    PartnerWithUsContract.PartnerWithUsView view;
    private Disposable disposable;

    public PartnerWithUsPresenterImpl(PartnerWithUsContract.PartnerWithUsView view) {
        this.view = view;
    }

    @Override
    public void loadData(String userToken, int locationId) {
        view.showProgressBar();
        if (view.checkInternet()) {
            // Each call overwrites the stored disposable, so onStop cancels only the latest
            // request.
            disposable = RetrofitClient.getRetrofitClient().getPartnerWithUsImages(userToken, locationId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(image -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", image.toString());
                        // 200 to 202 count as success, and 404 or any other code is reported
                        // with an empty Throwable.
                        switch (image.code()) {
                            case 200:
                            case 201:
                            case 202:
                                view.partnerWithUsSuccess(image);
                                break;
                            default:
                                view.responseError(new Throwable());
                                break;
                        }

                    }, error -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", error.toString());
                        // Failures of the call itself reach the view with their original error.
                        view.responseError(error);
                    });
        } else {
            // When offline, the dialog is hidden and no request is made.
            view.hideProgressBar();
            view.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // The disposable is null until loadData has started a request, so calling onStop before
        // that does nothing.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
