/*
 * Defines the attendance screen's view callbacks and the presenter's loading and stop calls, which
 * AttendanceActivity implements and drives.
 */
package com.bridevia.sipparentapp.Attendance;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.AttendanceModel;

import retrofit2.Response;

public interface AttendanceContract {
    interface AttendanceView extends BaseView{
        void attendanceSuccess(Response<AttendanceModel> attendanceModel);
    }

    interface AttendancePresenter{
        void loadData(String userToken,String studentId);
        void onStop();
    }
}
