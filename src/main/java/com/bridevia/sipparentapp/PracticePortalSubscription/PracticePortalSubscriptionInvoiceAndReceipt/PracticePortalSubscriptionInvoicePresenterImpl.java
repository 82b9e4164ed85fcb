/*
 * Fetches one student invoice through RetrofitClient and reports back through the invoice view
 * interface. loadData shows the progress dialog and checks the network. It then runs the request
 * on the IO scheduler and delivers the result on the main thread. onStop disposes that request.
 */
package com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionInvoiceAndReceipt;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PracticePortalSubscriptionInvoicePresenterImpl implements PracticePortalSubscriptionInvoiceContract.PracticePortalSubscriptionInvoicePresenter {

    /**
     * Holds the latest request only. It stays null when loadData finds no network, and onStop
     * checks for that.
     */
    private Disposable disposable;
    private PracticePortalSubscriptionInvoiceContract.PracticePortalSubscriptionInvoiceView view;

    public PracticePortalSubscriptionInvoicePresenterImpl(PracticePortalSubscriptionInvoiceContract.PracticePortalSubscriptionInvoiceView view) {
        this.view = view;
    }

    @Override
    public void loadData(String userToken, String studentId, String invoiceHdrId) {
        view.showProgressBar();

        // Each path hides the progress dialog shown above: the success callback, the error
        // callback and the no-network branch.
        if (view.checkInternet()){
            disposable = RetrofitClient
                    .getRetrofitClient()
                    .getStudentInvoice(userToken, studentId, invoiceHdrId)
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
                                view.InvoiceSuccess(response);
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
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
