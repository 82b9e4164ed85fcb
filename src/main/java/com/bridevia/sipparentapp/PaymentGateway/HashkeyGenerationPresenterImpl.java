/*
 * Runs four network calls through the shared RetrofitClient on an IO thread and delivers each
 * result on the Android main thread to the view given at construction. Every method follows one
 * path: show a progress indicator, check connectivity, then either subscribe or hide the indicator
 * and call responseValidateError. A response with code 200, 201 or 202 goes to the matching
 * success callback, while any other code or a failed call goes to responseError. All four store
 * their subscription in one field, which onStop disposes.
 */
package com.bridevia.sipparentapp.PaymentGateway;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class HashkeyGenerationPresenterImpl implements HashkeyGenerationContract.HashkeyViewPresenter {

    HashkeyGenerationContract.HashkeyView view;
    /**
     * Each call overwrites this field, so it holds only the most recently started subscription; an
     * earlier request still running is not disposed by onStop.
     */
    private Disposable disposable;

    public HashkeyGenerationPresenterImpl(HashkeyGenerationContract.HashkeyView view) {
        this.view = view;
    }

    @Override
    public void loadData(String tokenHeader, RequestBody hashkeyBodyModel) {
        // The indicator is shown before the connectivity check, so the offline branch below must
        // hide it again.
        view.showProgressBarOthers();
        if(view.checkInternet()) {
            // Network work runs on the IO scheduler, and observeOn moves the callbacks to the main
            // thread so the view can touch its UI.
            disposable = RetrofitClient.getRetrofitClient().hashKeyGeneration(tokenHeader,hashkeyBodyModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Hiding the indicator first clears it whichever branch of the switch runs
                        // next.
                        view.hideProgressBarOthers();
                        Log.i("RxJava2: Response", response.toString());
                        // Codes 200, 201 and 202 all count as success. A 404 or any other code is
                        // reported through responseError with a bare Throwable that has no message.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                view.hashkeySuccess(response);
                                break;
                            default:
                                view.responseError(new Throwable());
                                break;
                        }

                    }, error -> {
                        // Reached when the call itself fails; the indicator is hidden here too, so
                        // every outcome leaves it cleared.
                        view.hideProgressBarOthers();
                        Log.i("RxJava2: Response", error.toString());
                        view.responseError(error);
                    });
        }  else {
            view.hideProgressBarOthers();
            // Offline: no request is made and the disposable field keeps its previous value.
            view.responseValidateError();
        }
    }

    @Override
    public void loadPaymentGatewayResponse(String tokenHeader, String organizationName, String transactionId, String transactionUniqueId) {
        // This call uses BaseView's own progress indicator rather than the Others variant.
        view.showProgressBar();
        if(view.checkInternet()) {
            // The delay holds a successful response back 5 seconds before it reaches the view, so
            // the indicator stays up at least that long after the reply. With this overload of
            // delay an error is not held back and arrives at once.
            disposable = RetrofitClient.getRetrofitClient().getPaymentStatus(tokenHeader,organizationName,transactionId,transactionUniqueId)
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

                    }, error -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", error.toString());
                        view.responseError(error);
                    });
        }  else {
            view.hideProgressBar();
            view.responseValidateError();
        }
    }

    @Override
    public void loadInvoicePaymentData(String tokenHeader, RequestBody hashkeyBodyModel) {
        view.showProgressBar();
        if(view.checkInternet()) {
            // Same flow as loadData without the delay; a 200 to 202 response goes to
            // invoicePaymentUpdate.
            disposable = RetrofitClient.getRetrofitClient().invoicePaymentUpdate(tokenHeader,hashkeyBodyModel)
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

                    }, error -> {
                        view.hideProgressBar();
                        Log.i("RxJava2: Response", error.toString());
                        view.responseError(error);
                    });
        }  else {
            view.hideProgressBar();
            view.responseValidateError();
        }
    }

    @Override
    public void updateEmailId(String tokenHeader, RequestBody userInfoEntries) {
        view.showProgressBarOthers();
        if(view.checkInternet()) {
            // Same flow as loadData, with the Others indicator; a 200 to 202 response goes to
            // emailUpdateSuccess.
            disposable = RetrofitClient.getRetrofitClient().emailIdUpdate(tokenHeader,userInfoEntries)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBarOthers();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                view.emailUpdateSuccess(response);
                                break;
                            default:
                                view.responseError(new Throwable());
                                break;
                        }

                    }, error -> {
                        view.hideProgressBarOthers();
                        Log.i("RxJava2: Response", error.toString());
                        view.responseError(error);
                    });
        }  else {
            view.hideProgressBarOthers();
            view.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // The field is still null if onStop runs before any call subscribed, for example when
        // every call so far took the offline branch.
        if(disposable != null) {
            // After disposal neither the success nor the error lambda runs, so the indicator is
            // left as it was and the view gets no callback for that request.
            disposable.dispose();
        }
    }
}
