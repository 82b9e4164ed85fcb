/*
 * Connects the invoice screen to the network client. Each call checks connectivity through the
 * view, runs one request on the io scheduler, and delivers the result on the main thread: codes
 * 200 to 202 go to a success callback and anything else to responseError. Only loadData drives the
 * progress bar and reports the offline case, while the other two calls do nothing when offline.
 * All three store their subscription in one field, so each call replaces the previous handle and
 * onStop disposes only the most recent one.
 */
package com.bridevia.sipparentapp.Invoice;

import android.util.Log;

import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import retrofit2.Response;

public class InvoicePresenterImpl implements InvoiceContract.InvoicePresenter {

    InvoiceContract.InvoiceView invoiceView;
    /**
     * Holds only the latest subscription; onStop disposes it.
     */
    private Disposable disposable;

    public InvoicePresenterImpl(InvoiceContract.InvoiceView invoiceView) {
        this.invoiceView = invoiceView;
    }

    @Override
    public void loadData(String userToken, String studentId, String invoiceHdrId) {

        // The bar is shown before the connectivity check, so the offline branch must hide it
        // again.
        invoiceView.showProgressBar();
        if (invoiceView.checkInternet()) {

            disposable = RetrofitClient.getRetrofitClient().getStudentInvoice(userToken, studentId, invoiceHdrId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Response<InvoiceModel> response) -> {
                        invoiceView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());

                        // Codes 200 to 202 reach the view as success; any other code as an error.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                invoiceView.InvoiceSuccess(response);
                                break;
                            default:
                                // The error passed for an unexpected code carries no message or
                                // status, so the view cannot tell which code arrived.
                                invoiceView.responseError(new Throwable());
                                break;
                        }
                    }, e -> {
                        invoiceView.hideProgressBar();
                        Log.i("RxJava2: Response", e.toString());
                        invoiceView.responseError(e);
                    });
        } else {
            invoiceView.hideProgressBar();
            // The offline case gets its own callback, separate from responseError, so the view can
            // report it differently.
            invoiceView.responseValidateError();

        }
    }

    @Override
    public void updateInvoice(String invoiceId, RequestBody requestBody) {

        // There is no progress bar and no offline callback here; other codes and network errors
        // go to responseError.
        if (invoiceView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().invoicePaymentUpdateForPendingInvoice(invoiceId, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {

                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                invoiceView.invoicePaymentUpdateSuccess(response);
                                break;
                            default:
                                invoiceView.responseError(new Throwable());
                                break;
                        }
                    }, e -> {
                        invoiceView.responseError(e);
                    });

        }
    }

    @Override
    public void loadPaymentGatewayResponse(String orderId, String invoiceId, String txStatus, String transactionMid) {

        if (invoiceView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().getPaymentStatusForPendingInvoice(orderId, invoiceId, txStatus, transactionMid)
                    .delay(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {

                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                // txStatus is passed through unchanged so the view knows which
                                // transaction status was reported alongside the server's answer.
                                invoiceView.paymentGatewaySuccess(response, txStatus);
                                break;
                            default:
                                invoiceView.responseError(new Throwable());
                                break;
                        }
                    }, e -> {

                        Log.i("RxJava2: Response", e.toString());
                        invoiceView.responseError(e);
                    });

        }
    }

    @Override
    public void onStop() {
        // The field is null until a request has started; disposing it cancels the request in
        // flight so that neither of its callbacks runs.
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
