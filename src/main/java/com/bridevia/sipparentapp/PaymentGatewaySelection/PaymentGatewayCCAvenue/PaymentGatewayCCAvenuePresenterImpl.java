/*
 * Sends payment requests for the CC Avenue gateway screen through the shared Retrofit client and
 * reports each outcome to the view it was built with. Each of the three load methods follows the
 * same path: show a progress indicator, ask the view whether a network is available, then either
 * subscribe to the call or hide the indicator and report a validation error. Responses with codes
 * 200 to 202 go to a success method specific to that call, while other codes and call failures go
 * to responseError. All three methods write to the single disposable field, so onStop cancels only
 * the call started last.
 */
package com.bridevia.sipparentapp.PaymentGatewaySelection.PaymentGatewayCCAvenue;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class PaymentGatewayCCAvenuePresenterImpl implements PaymentGatewayCCAvenueContract.PaymentGatewayCCAvenuePresenter {

    private Disposable disposable;
    PaymentGatewayCCAvenueContract.PaymentGatewayCCAvenueView view;

    public PaymentGatewayCCAvenuePresenterImpl(PaymentGatewayCCAvenueContract.PaymentGatewayCCAvenueView view) {
        this.view = view;
    }

    @Override
    public void PaymentGatewayCCAvenueData(String userToken, RequestBody body) {
        // The indicator is shown before the connectivity check, which is why the offline branch
        // has to hide it again before reporting.
        view.showProgressBarOthers();
        if (view.checkInternet()) {
            // The request runs on the IO scheduler and its result is delivered on the Android main
            // thread, so the view callbacks can update widgets directly.
            disposable = RetrofitClient.getRetrofitClient().invoiceDetailsEncryptionCCAvenue(userToken, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                view.hideProgressBarOthers();
                                Log.i("RxJava2: Response", response.toString());
                                // Only 200 to 202 reach the success callback; 404 and any other
                                // code reach responseError.
                                switch (response.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        view.PaymentGatewayEncryption(response);
                                        break;
                                    default:
                                        // A 404 or other code is reported with an empty Throwable, not with the
                                        // response.
                                        view.responseError(new Throwable());
                                        break;
                                }
                            }
                            , error -> {
                                // A failure raised by the call itself skips the status switch,
                                // hides the indicator and passes the original Throwable to the
                                // view.
                                view.hideProgressBarOthers();
                                Log.i("RxJava2: Response", error.toString());
                                view.responseError(error);
                            });

        } else {
            view.hideProgressBarOthers();
            view.responseValidateError();
        }

    }

    @Override
    public void loadInvoicePaymentData(String employeeId, RequestBody body) {
        // Unlike the encryption request, this call and the status query use the plain
        // showProgressBar and hideProgressBar pair.
        view.showProgressBar();
        if (view.checkInternet()) {
            // The first argument goes to invoicePaymentUpdate unchanged, and a 200 to 202 reply
            // goes to invoicePaymentUpdate on the view.
            disposable = RetrofitClient.getRetrofitClient().invoicePaymentUpdate(employeeId, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                view.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                switch (response.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        view.invoicePaymentUpdate(response);
                                        break;
                                    default:
                                        view.responseError(new Throwable());
                                        break;
                                }
                            }
                            , error -> {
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
    public void loadPaymentGatewayResponse(String userToken, String studentId, String invoiceId, String randomNumber) {
        view.showProgressBar();
        if (view.checkInternet()) {
            // The delay holds each result for five seconds before it moves to the main thread, so
            // on a successful reply the progress indicator stays up at least that long after the
            // status arrives.
            disposable = RetrofitClient.getRetrofitClient().getPaymentStatus(userToken, studentId, invoiceId, randomNumber)
                    .delay(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                view.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                switch (response.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        view.paymentGatewaySuccess(response);
                                        break;
                                    default:
                                        view.responseError(new Throwable());
                                        break;
                                }
                            }
                            , error -> {
                                view.hideProgressBar();
                                Log.i("RxJava2: Response", error.toString());
                                view.responseError(error);
                            });

        } else {
            view.hideProgressBar();
            view.responseValidateError();
        }

    }

    /**
     * Disposing stops delivery of the pending result, so neither the hide call nor the view
     * callback runs for a call cancelled here; calls started earlier are no longer referenced and
     * are not cancelled.
     */
    @Override
    public void onStop() {
        if (disposable != null) {
            disposable.dispose();
        }
    }


}
