/*
 * Fetches a student's attendance for its view. loadData shows the progress dialog and checks
 * connectivity, then runs the Retrofit call on the io scheduler and delivers the result on the
 * Android main thread. Every path hides the progress dialog before it reports success or error,
 * and onStop disposes of the pending subscription.
 */
package com.bridevia.sipparentapp.Attendance;

import com.bridevia.sipparentapp.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AttendancePresenterImpl implements AttendanceContract.AttendancePresenter {
    private Disposable disposable;
    AttendanceContract.AttendanceView attendanceView;

    public AttendancePresenterImpl(AttendanceContract.AttendanceView attendanceView) {
        this.attendanceView = attendanceView;
    }

    @Override
    public void loadData(String userToken,String studentId) {

        // Progress is shown before the connectivity check, so the offline branch has to hide it
        // again.
        attendanceView.showProgressBar();
        if (attendanceView.checkInternet()) {
            // The subscription is kept so that onStop can cancel it; calling loadData again
            // overwrites the earlier reference.
            disposable = RetrofitClient.getRetrofitClient().getAttendanceResponse(userToken,studentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(attendanceModelResponse -> {
                        attendanceView.hideProgressBar();
                        android.util.Log.i("RxJava2: Response", attendanceModelResponse.toString());
                        // 200–202 go to the view; any other status code is reported as an error.
                        switch (attendanceModelResponse.code()) {
                            case 200:
                            case 201:
                            case 202: {
                                attendanceView.attendanceSuccess(attendanceModelResponse);
                                break;
                            }
                            default: {
                                // A 404 or any other code is reported as a generic error with an empty Throwable.
                                attendanceView.responseError(new Throwable());
                                break;
                            }
                        }
                    }, throwable -> {
                        // Network or parsing failures arrive here rather than as a status code.
                        attendanceView.hideProgressBar();
                        android.util.Log.i("RxJava2: Response", throwable.toString());
                        attendanceView.responseError(throwable);
                    });

        } else {
            attendanceView.hideProgressBar();
            attendanceView.responseValidateError();
        }
    }


    @Override
    public void onStop() {
        // Stays null if loadData never subscribed, for example when there was no network.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
