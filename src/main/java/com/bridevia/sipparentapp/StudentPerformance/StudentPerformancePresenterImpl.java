/*
 * Runs the student-performance request for its view on an I/O thread and delivers the result on
 * the Android main thread. loadData shows the progress dialog first and hides it on every branch:
 * no network, a response, or an error. Status 200, 201 and 202 go to studentPerformanceSuccess,
 * while other codes and transport errors go to responseError.
 */
package com.bridevia.sipparentapp.StudentPerformance;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StudentPerformancePresenterImpl implements StudentPerformanceContract.StudentPerformancePresenter {

    /**
     * Holds only the latest subscription. Each online loadData overwrites it, so onStop disposes
     * that one alone.
     */
    private Disposable disposable;
    StudentPerformanceContract.StudentPerformanceView view;

    public StudentPerformancePresenterImpl(StudentPerformanceContract.StudentPerformanceView view) {
        this.view = view;
    }

    @Override
    public void loadData(String userToken,int studentId) {

        view.showProgressBar();
        // When offline, no request is made: the dialog is hidden and the connection message is
        // shown instead.
        if(view.checkInternet()) {

            disposable = RetrofitClient.getRetrofitClient()
                    .studentPerformance(userToken,studentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            studentPerformanceModelResponse -> {
                                view.hideProgressBar();
                                Log.i("RxJava2: Response",studentPerformanceModelResponse.toString());
                                switch (studentPerformanceModelResponse.code()) {


                                    case 200:
                                    case 201:
                                    case 202:

                                        view.studentPerformanceSuccess(studentPerformanceModelResponse);
                                        break;

                                    default:
                                        // Any other code shows up as the generic
                                        // network-error message through an empty Throwable.
                                        view.responseError(new Throwable());
                                }
                            }, throwable -> {
                                view.hideProgressBar();
                                Log.i("RxJava2: Response",throwable.toString());
                                view.responseError(throwable);
                            });
        }else{
            view.hideProgressBar();
            view.responseValidateError();
        }
    }


    @Override
    public void onStop() {
        // Null until the first online loadData, so stopping before that does nothing.
        if (disposable != null) {
            disposable.dispose();
        }

    }
}
