/*
 * Pairs the summary screen's presenter, which loads by token and student id and can be stopped,
 * with a view that adds one success callback to the progress and error hooks inherited from
 * BaseView.
 */
package com.bridevia.sipparentapp.StudentPerformance;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.StudentPerformanceModel;

import retrofit2.Response;

public interface StudentPerformanceContract {

    interface StudentPerformancePresenter {

        void loadData(String userToken,int studentId);

        void onStop();
    }

    interface StudentPerformanceView extends BaseView {
        void studentPerformanceSuccess(Response<StudentPerformanceModel> studentPerformanceModelResponse);
    }
}
