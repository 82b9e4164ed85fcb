/*
 * Runs the home screen's network requests and reports each outcome to the view. Every request
 * method follows the same order. It shows the spinner, then asks the view whether the device is
 * online; if not, it hides the spinner and calls responseValidateError. When online, it subscribes
 * to a Retrofit call on the IO scheduler and delivers the result on the main thread. There it
 * hides the spinner and sends 200–202 to a method-specific success callback, and everything else
 * to responseError. All requests store their subscription in the one disposable field that onStop
 * disposes.
 */
package com.bridevia.sipparentapp.Home;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class HomePresenterImpl implements HomeContract.HomePresenter {

    /**
     * Receives every callback from every request. It is set once in the constructor and never
     * replaced.
     */
    HomeContract.HomeView homeView;
    /**
     * Holds only the most recent subscription, because each request overwrites it. onStop
     * therefore disposes the latest call, not any earlier one still in flight.
     */
    private Disposable disposable;

    public HomePresenterImpl(HomeContract.HomeView homeView) {
        this.homeView = homeView;
    }

    /**
     * Sends the user token, student id and FCM token, and passes a 200–202 response to
     * homeSuccess.
     */
    @Override
    public void loadData(String userToken, String studentId, String fcmToken) {
        homeView.showProgressBar();
        // Connectivity is checked before any request is built, so the offline path never reaches
        // RetrofitClient.
        if (homeView.checkInternet()) {
            // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread)
            // makes both callbacks run where they may update the view.
            disposable = RetrofitClient.getRetrofitClient().getHomeResponse(userToken, studentId, fcmToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                // The spinner is hidden first so that every status code clears it.
                                homeView.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                // Only 200, 201 and 202 count as success. A 404 or any other code is
                                // reported as an error carrying an empty Throwable.
                                switch (response.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        homeView.homeSuccess(response);
                                        break;
                                    default:
                                        homeView.responseError(new Throwable());
                                        break;
                                }
                            },
                            throwable -> {
                                // Errors raised by the call itself, rather than non-2xx codes,
                                // land here; the throwable is passed on unchanged after the
                                // spinner is hidden.
                                homeView.hideProgressBar();
                                Log.i("RxJava2: Response", throwable.toString());
                                homeView.responseError(throwable);
                            }
                    );
        } else {
            // Offline, the spinner is hidden straight after being shown, so the view is never left
            // spinning without a request.
            homeView.hideProgressBar();
            homeView.responseValidateError();
        }
    }

    /**
     * Same flow as loadData; a 200–202 response goes to versionSuccess.
     */
    @Override
    public void loadVersions(String organisationId, String apiId, String appName) {
        homeView.showProgressBar();
        if (homeView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().getVersionResponse(organisationId, apiId, appName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                homeView.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                switch (response.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        homeView.versionSuccess(response);
                                        break;
                                    default:
                                        // As in loadData, any code outside 200–202 reaches the
                                        // view as a new empty Throwable, not the response.
                                        homeView.responseError(new Throwable());
                                        break;
                                }
                            },
                            throwable -> {
                                homeView.hideProgressBar();
                                Log.i("RxJava2: Response", throwable.toString());
                                homeView.responseError(throwable);
                            }
                    );
        } else {
            homeView.hideProgressBar();
            homeView.responseValidateError();
        }
    }

    /**
     * Posts the request body with the authorization token; a 200–202 response goes to
     * updateRewardFlagsSuccess.
     */
    @Override
    public void updateRewardFlags(String authorizedToken, RequestBody requestBody) {
        homeView.showProgressBar();
        if (homeView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().updateRewardFlags(authorizedToken, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                homeView.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                switch (response.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        homeView.updateRewardFlagsSuccess(response);
                                        break;
                                    default:
                                        homeView.responseError(new Throwable());
                                        break;
                                }
                            },
                            throwable -> {
                                homeView.hideProgressBar();
                                Log.i("RxJava2: Response", throwable.toString());
                                homeView.responseError(throwable);
                            }
                    );
        } else {
            homeView.hideProgressBar();
            homeView.responseValidateError();
        }
    }

    /**
     * Posts the request body with the authorization token; a 200–202 response goes to
     * linksSuccess.
     */
    @Override
    public void loadLinks(String authorizedToken, RequestBody requestBody) {
        homeView.showProgressBar();
        if (homeView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().getLinks(authorizedToken, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                homeView.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                switch (response.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        homeView.linksSuccess(response);
                                        break;
                                    default:
                                        homeView.responseError(new Throwable());
                                        break;
                                }
                            },
                            throwable -> {
                                homeView.hideProgressBar();
                                Log.i("RxJava2: Response", throwable.toString());
                                homeView.responseError(throwable);
                            }
                    );
        } else {
            homeView.hideProgressBar();
            homeView.responseValidateError();
        }
    }

    /**
     * Disposes the stored subscription so its callbacks stop reaching the view. The null check
     * covers the case where no request ran, including when the device was offline for every call.
     */
    @Override
    public void onStop() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Passes the five invoice parameters through unchanged, and sends a 200–202 response to
     * InvoiceSuccess.
     */
    @Override
    public void invoiceLoadData(String salesCentreId, String internalStudentId, String forInvoicePaidInd, String applicationUrl, String authorizedToken) {
        homeView.showProgressBar();
        if (homeView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().getPracticePortalInvoiceResponse(salesCentreId, internalStudentId, forInvoicePaidInd, applicationUrl, authorizedToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                homeView.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                switch (response.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        homeView.InvoiceSuccess(response);
                                        break;
                                    default:
                                        homeView.responseError(new Throwable());
                                        break;
                                }
                            },
                            throwable -> {
                                homeView.hideProgressBar();
                                Log.i("RxJava2: Response", throwable.toString());
                                homeView.responseError(throwable);
                            }
                    );
        } else {
            homeView.hideProgressBar();
            homeView.responseValidateError();
        }
    }
}
