/*
 * Declares the details screen's contract. The presenter exposes five operations: details by
 * student and level, the summary lookup, grade descriptions and benefits from prebuilt JSON
 * bodies, and stop. The view receives one success callback per request, alongside BaseView's
 * hooks. Both nested interfaces are package-private.
 */
package com.bridevia.sipparentapp.StudentPerformance.StudentPerformanceDetails;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.BenefitsModel;
import com.bridevia.sipparentapp.Model.StudentPerformanceDetailsModel;
import com.bridevia.sipparentapp.Model.StudentPerformanceGradeModel;
import com.bridevia.sipparentapp.Model.StudentPerformanceModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public class StudentPerformanceDetailsContract {

    interface StudentPerformanceDetailsView extends BaseView {

        void studentPerformanceDetailsSuccess(Response<StudentPerformanceDetailsModel> studentPerformanceDetailsModelResponse);

        /**
         * Answers performance(). The activity uses it to find which level to load when no level
         * was passed in.
         */
        void studentPerformanceSuccess(Response<StudentPerformanceModel> response);

        void studentPerformanceGrade(Response<StudentPerformanceGradeModel> studentPerformanceGradeModelResponse);

        void benefitsSuccess(Response<BenefitsModel> response);
    }

    interface StudentPerformanceDetailsPresenter {

        void loadData(String userToken, int studentId,int levelID);

        void onStop();

        void loadGradeData(String userToken, RequestBody body);

        void performance(String userToken, int studentId);

        void loadBenefits(String userToken, RequestBody body);
    }
}
