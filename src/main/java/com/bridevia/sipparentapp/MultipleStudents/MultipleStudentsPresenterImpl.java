/*
 * Runs the student-list and version requests for the view with RxJava. Each call shows the
 * progress dialog, asks the view whether the network is up, then subscribes on the IO scheduler.
 * Results are delivered on the Android main thread so the view can update its widgets. Every
 * outcome, whether success, failure or no network, hides the dialog again. The one disposable
 * field holds the most recent subscription, and onStop disposes it.
 */
package com.bridevia.sipparentapp.MultipleStudents;

import android.util.Log;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class MultipleStudentsPresenterImpl implements MultipleStudentsContract.MultipleStudentsPresenter {

    /**
     * The view owns the widgets; the presenter only calls its callbacks.
     */
    MultipleStudentsContract.MultipleStudentsView view;
    private Disposable disposable;

    public MultipleStudentsPresenterImpl(MultipleStudentsContract.MultipleStudentsView view) {
        this.view = view;
    }

    @Override
    public void loadData(String token)
    {
        view.showProgressBar();
        // Checked before subscribing, so no request is built while offline.
        if(view.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().getStudentsList(token)
                    .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {     //success
                                    view.hideProgressBar();
                                    Log.i("RxJava2: Response", response.toString());
                                    // Codes 200–202 go to the view and any other code is reported
                                    // as an error.
                                    switch (response.code()){
                                        case 200:
                                        case 201:
                                        case 202:
                                            view.MultipleStudentsSuccess(response);
                                            break;
                                        default:
                                            // A non-2xx status such as 404 reaches the view as a
                                            // Throwable with no message, so the view shows its
                                            // usual error toast.
                                            view.responseError(new Throwable());
                                            break;
                                    }
                                },
                                error -> {      //fail
                                    view.hideProgressBar();
                                    Log.i("RxJava2: Response", error.toString());
                                    view.responseError(error);
                                });
        }
        else {
            view.hideProgressBar();
            // Offline: no request is made and the view shows its connection message.
            view.responseValidateError();
        }
    }

    @Override
    public void loadVersions(String token,String appVersion,String instituteUrl) {
        view.showProgressBar();
        if(view.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().getVersionResponse(token,appVersion,instituteUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {     //success
                                view.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                // Version responses outside 200–202 are dropped silently; unlike
                                // loadData, there is no default branch.
                                switch (response.code()){
                                    case 200:
                                    case 201:
                                    case 202:
                                        view.versionSuccess(response);
                                        break;
                                }
                            },
                            error -> {      //fail
                                // A failed version request is only logged; the view is not told,
                                // so the toolbar keeps whatever logo it already has.
                                view.hideProgressBar();
                                Log.i("RxJava2: Response", error.toString());
                            });
        }
        else {
            // Offline here only hides the dialog and shows no message.
            view.hideProgressBar();
        }
    }

    @Override
    public void onStop() {
        // The field stays null when neither request reached the subscribe step, for example when
        // both calls found no network.
        if(disposable!=null)
            disposable.dispose();
    }
}
