package com.bridevia.sipparentapp.RedeemPoints.RedeemPoints;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the two redeem point requests on the io scheduler and reports to the view on the main
 * thread.
 */
public class RedeemPointsPresenterImpl implements RedeemPointsContract.RedeemPointsPresenter {

    private RedeemPointsContract.RedeemPointsView view;
    /**
     * Holds only the most recent subscription. Each load overwrites it, so onStop disposes just
     * that one.
     */
    private Disposable disposable;

    public RedeemPointsPresenterImpl(RedeemPointsContract.RedeemPointsView view) {
        this.view = view;
    }

    /**
     * The progress bar is shown before the connectivity check, so every path below must hide it,
     * and each branch does.
     */
    @Override
    public void loadAllData(String token, String studentId, String type) {
//        show the progress bar
        view.showProgressBar();
//        check the internet connection
        if (view.checkInternet()) {

//            create disposable and call getRedeemPointsAll after taking retrofit client instance
            disposable = RetrofitClient.getRetrofitClient().getRedeemPointsAll(token, studentId, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {

//                      hide the progress bar
                        view.hideProgressBar();
//                      check the response from the server
                        Log.i("RxJava2: Response", response.toString());

                        // Codes 200 to 202 count as success; 404 and any other code report a
                        // generic error.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
//                              success
                                view.onFetchDataSuccess(response);
                                break;
                            default:
//                              failure
                                view.responseError(new Throwable());
                                break;
                        }
                    }, error -> {
//                      hide progress bar
                        view.hideProgressBar();
//                      error
                        Log.i("RxJava2: Response", error.toString());
                        view.responseError(error);
                    });

        } else {
//          hide the progress bar
            view.hideProgressBar();
//          poor internet connection
            view.responseValidateError();
        }
    }

    /**
     * Shows and hides the same dialog as loadAllData. It is called from inside the first success
     * callback, after that dialog was already hidden.
     */
    @Override
    public void loadCollectedData(String token, String studentId) {
//        show the progress bar
        view.showProgressBar();
//        check the internet connection
        if (view.checkInternet()) {

//            create disposable and call getRedeemPointsCollected after taking retrofit client instance
            disposable = RetrofitClient.getRetrofitClient().getRedeemPointsCollected(token, studentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {

//                      hide the progress bar
                        view.hideProgressBar();
//                      check the response from the server
                        Log.i("RxJava2: Response", response.toString());

                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
//                              success
                                view.onFetchCollectedDataSuccess(response);
                                break;
                            default:
//                              failure
                                view.responseError(new Throwable());
                                break;
                        }
                    }, error -> {
//                      hide progress bar
                        view.hideProgressBar();
//                      error
                        Log.i("RxJava2: Response", error.toString());
                        view.responseError(error);
                    });

        } else {
//          hide the progress bar
            view.hideProgressBar();
//          poor internet connection
            view.responseValidateError();
        }
    }

    /**
     * Disposing stops further view callbacks for the latest request only.
     */
    @Override
    public void onStop() {
//        dispose disposables
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
