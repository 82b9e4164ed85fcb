/*
 * Pairs the student-grid screen with its presenter: the presenter sends the list and version
 * requests and reports back through these view callbacks, while the progress, connectivity and
 * error hooks come from BaseView.
 */
package com.bridevia.sipparentapp.MultipleStudents;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.MobileVersionModel;
import com.bridevia.sipparentapp.Model.StudentsListModel;

import retrofit2.Response;

public interface MultipleStudentsContract {
    interface MultipleStudentsView extends BaseView{

        void MultipleStudentsSuccess(Response<StudentsListModel> response);
        void versionSuccess(Response<MobileVersionModel> response);
    }

    interface MultipleStudentsPresenter{
        void loadData(String token);
        void loadVersions(String token,String appVersion,String instituteUrl);
        /**
         * Disposes the presenter's pending subscription.
         */
        void onStop();
    }
}
