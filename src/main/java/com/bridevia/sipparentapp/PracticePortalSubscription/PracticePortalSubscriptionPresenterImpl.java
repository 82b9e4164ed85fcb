/*
 * Runs the three network calls of the subscription screen: the plan list, the creation of a new
 * invoice and the subscription history. Each method shows the progress dialog and checks the
 * network. It then runs the Retrofit call on the IO scheduler and observes on the main thread.
 * Finally it hides the dialog and routes by HTTP code to a success callback on the view or to
 * responseError. onStop disposes the request held in the shared field.
 */
package com.bridevia.sipparentapp.PracticePortalSubscription;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PracticePortalSubscriptionPresenterImpl implements PracticePortalSubscriptionContract.subscriptionPresenter{

    /**
     * Shared by all three calls. Each new request overwrites it, so onStop disposes only the most
     * recent one.
     */
    private Disposable disposable;
    private PracticePortalSubscriptionContract.subscriptionListView view;

    public PracticePortalSubscriptionPresenterImpl(PracticePortalSubscriptionContract.subscriptionListView view) {
        this.view = view;
    }

    @Override
    public void getSubscriptionPlanList(String userToken, String centerCode, String gstReq, String appName, String itemId, String courseId) {
        view.showProgressBar();
        // With no network, no request is made and disposable keeps its previous value; the view
        // gets responseValidateError instead.
        if (view.checkInternet()){

            // The six arguments go to the endpoint unchanged, in the order they were received.
            disposable = RetrofitClient
                    .getRetrofitClient()
                    .getSubscriptionPlanList(userToken, centerCode, gstReq, appName, itemId, courseId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Codes 200 to 202 count as success. A 404 or other code reports an
                        // empty Throwable.
                        switch (response.code()) {

                            case 200:
                            case 201:
                            case 202:
                                view.subscriptionListSuccess(response);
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

        }else {
            view.hideProgressBar();
            view.responseValidateError();
        }
    }

    @Override
    public void setNewInvoiceGenerate(String token, String appName, RequestBody requestBody) {
        view.showProgressBar();
        if (view.checkInternet()){
            // The caller builds the request body, and it is passed on as it is.
            disposable = RetrofitClient
                    .getRetrofitClient()
                    .setNewInvoice(token, appName, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();

                        Log.i("RxJava2: Response", response.toString());
                        // Unlike the other two calls, this switch has no default branch. A 404, or
                        // any code outside 200 to 202, hides the dialog and reports nothing to the
                        // view.
                        switch (response.code()) {

                            case 200:
                            case 201:
                            case 202:
                                view.setInvoiceGeneratedSuccess(response);
                                break;
                            case 404:
                                break;
                        }

                    }, throwable -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        view.responseError(throwable);
                    });

        }else {
            view.hideProgressBar();
            view.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void getSubscriptionHistoryList(String userToken, String studentId, String admissionNo, String invoiceHdrId) {
        view.showProgressBar();
        if (view.checkInternet()){

            disposable = RetrofitClient
                    .getRetrofitClient()
                    .getSubscriptionHistoryList(userToken, studentId, admissionNo, invoiceHdrId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Same routing as the plan list: 200 to 202 go to
                        // subscriptionHistoryListSuccess, and any other code gives responseError
                        // with an empty Throwable.
                        switch (response.code()) {

                            case 200:
                            case 201:
                            case 202:
                                view.subscriptionHistoryListSuccess(response);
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

        }else {
            view.hideProgressBar();
            view.responseValidateError();
        }
    }
}
