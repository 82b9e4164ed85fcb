package com.bridevia.sipparentapp.StudentPerformance.StudentPerformanceDetails;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Fetches a level's split-up marks, the latest completed level, the grade descriptions and the
 * level's benefits off the main thread, and routes each result to the view.
 */
public class StudentPerformanceDetailsPresenterImpl implements StudentPerformanceDetailsContract.StudentPerformanceDetailsPresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    StudentPerformanceDetailsContract.StudentPerformanceDetailsView view;

    public StudentPerformanceDetailsPresenterImpl(StudentPerformanceDetailsContract.StudentPerformanceDetailsView view) {
        this.view = view;
    }

    @Override
    public void loadData(String userToken, int studentId, int levelID) {
        // The service takes the student id first, then the level id.
        load(RetrofitClient.getRetrofitClient().getStudentPerformanceDetail(userToken, studentId, levelID), view::studentPerformanceDetailsSuccess);
    }

    @Override
    public void loadGradeData(String userToken, RequestBody body) {
        load(RetrofitClient.getRetrofitClient().getStudentPerformanceGrade(userToken, body), view::studentPerformanceGrade);
    }

    @Override
    public void performance(String userToken, int studentId) {
        load(RetrofitClient.getRetrofitClient().studentPerformance(userToken, studentId), view::studentPerformanceSuccess);
    }

    @Override
    public void loadBenefits(String userToken, RequestBody body) {
        load(RetrofitClient.getRetrofitClient().getBenefits(userToken, body), view::benefitsSuccess);
    }

    /**
     * Shows the progress bar, then hands a 200-202 reply to onSuccess; any other code or a
     * transport error goes to responseError, and no network to responseValidateError.
     */
    private <T> void load(Observable<Response<T>> request, Consumer<Response<T>> onSuccess) {
        view.showProgressBar();
        if (!view.checkInternet()) {
            view.hideProgressBar();
            view.responseValidateError();
            return;
        }
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.hideProgressBar();
                    Log.i("RxJava2: Response", response.toString());
                    switch (response.code()) {
                        case 200:
                        case 201:
                        case 202:
                            onSuccess.accept(response);
                            break;
                        default:
                            view.responseError(new Throwable());
                            break;
                    }
                }, throwable -> {
                    view.hideProgressBar();
                    Log.i("RxJava2: Response", throwable.toString());
                    view.responseError(throwable);
                }));
    }

    @Override
    public void onStop() {
        disposables.clear();
    }
}
