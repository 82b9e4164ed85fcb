/*
 * Loads a student's levels and per-level percentages from the shared Retrofit client and hands the
 * replies to the performance view. Both methods show the progress dialog and check connectivity
 * through the view. They then either subscribe, with the request on the IO scheduler and the
 * result on the main thread, or hide the dialog and report the missing network. A reply with code
 * 200 to 202 goes to the call's own success method, while other codes and failures go to
 * responseError. Each call overwrites the single disposable field, so onStop cancels only the most
 * recent one.
 */
package com.bridevia.sipparentapp.Performance;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PerformancePresenterImpl implements PerformanceContract.PerformancePresenter {

    private Disposable disposable;
    PerformanceContract.PerformanceView performanceView;

    /**
     * The view is kept for the presenter's lifetime, and every callback goes to it, including
     * those arriving later on the main thread.
     */
    public PerformancePresenterImpl(PerformanceContract.PerformanceView performanceView) {
        this.performanceView = performanceView;
    }

    @Override
    public void loadData(String userToken, String studentId, String levelId) {
        // The dialog is shown before the connectivity check, so both the offline branch and each
        // reply path hide it again.
        performanceView.showProgressBar();
        if (performanceView.checkInternet()) {
            // levelId comes from the fragment's spinner selection; a new selection while a request
            // is pending replaces this disposable, and the earlier reply still arrives.
            disposable = RetrofitClient.getRetrofitClient().getStudentPercentage(userToken, studentId,levelId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                performanceView.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                // 200 to 202 go to performanceSuccess, and 404 or any other code
                                // goes to responseError with an empty Throwable.
                                switch (response.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        performanceView.performanceSuccess(response);
                                        break;
                                    default:
                                        performanceView.responseError(new Throwable());
                                        break;
                                }
                            }
                            , error -> {
                                // Errors raised by the call skip the status switch and reach the
                                // view with the original Throwable.
                                performanceView.hideProgressBar();
                                Log.i("RxJava2: Response", error.toString());
                                performanceView.responseError(error);
                            });

        } else {
            performanceView.hideProgressBar();
            performanceView.responseValidateError();
        }

    }

    @Override
    public void loadStudentLevels(String userToken, String studentId) {
        performanceView.showProgressBar();
        if (performanceView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().getStudentLevels(userToken, studentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                performanceView.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                switch (response.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        // Receives the level list that the fragment turns into
                                        // spinner entries.
                                        performanceView.studentLevelsSuccess(response);
                                        break;
                                    default:
                                        performanceView.responseError(new Throwable());
                                        break;
                                }
                            }
                            , error -> {
                                performanceView.hideProgressBar();
                                Log.i("RxJava2: Response", error.toString());
                                performanceView.responseError(error);
                            });

        } else {
            performanceView.hideProgressBar();
            performanceView.responseValidateError();
        }

    }

    @Override
    public void onStop() {
        // The field is null only if no load has been started, for example when connectivity was
        // missing on every call.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
