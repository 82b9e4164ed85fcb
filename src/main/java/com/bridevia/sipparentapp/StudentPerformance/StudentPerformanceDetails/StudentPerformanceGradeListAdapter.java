/*
 * Shows one row per grade from the grade reply, with "Grade " followed by the grade value as the
 * title and that grade's description as the detail line. Tapping a row does nothing, because the
 * base class's empty onItemClick is kept.
 */
package com.bridevia.sipparentapp.StudentPerformance.StudentPerformanceDetails;

import android.content.Context;

import com.bridevia.sipparentapp.Model.StudentPerformanceGradeModel;
import com.bridevia.sipparentapp.Utils.TwoLineListAdapter;

import java.util.List;

/**
 * What each grade stands for.
 */
public class StudentPerformanceGradeListAdapter extends TwoLineListAdapter<StudentPerformanceGradeModel.ResponseDatum> {

    public StudentPerformanceGradeListAdapter(Context context, List<StudentPerformanceGradeModel.ResponseDatum> list) {
        super(list);
    }

    @Override
    protected String getTitle(StudentPerformanceGradeModel.ResponseDatum item) {
        return "Grade " + item.getGrade();
    }

    @Override
    protected String getDetail(StudentPerformanceGradeModel.ResponseDatum item) {
        return item.getGradeDescription();
    }
}
