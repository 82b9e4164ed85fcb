/*
 * Declares the pair of interfaces linking the performance screen to its presenter: the view
 * receives the percentage and level responses, and the presenter starts both loads and cancels
 * work in onStop.
 */
package com.bridevia.sipparentapp.Performance;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.StudentLevelsModel;
import com.bridevia.sipparentapp.Model.StudentPercentageModel;

import retrofit2.Response;

public interface PerformanceContract {

    interface PerformanceView extends BaseView {

        void performanceSuccess(Response<StudentPercentageModel> response);

        void studentLevelsSuccess(Response<StudentLevelsModel> response);
    }

    interface PerformancePresenter {
        public void loadData(String userToken,String studentID,String levelId);

        public void loadStudentLevels(String userToken,String studentID);

        public void onStop();
    }
}
