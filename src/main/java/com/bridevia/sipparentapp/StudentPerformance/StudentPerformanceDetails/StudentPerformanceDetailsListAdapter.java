/*
 * Shows one row per split-up of a student's level, with the split-up name as the title and the
 * marks under it.
 */
package com.bridevia.sipparentapp.StudentPerformance.StudentPerformanceDetails;

import android.content.Context;

import com.bridevia.sipparentapp.Model.StudentPerformanceDetailsModel;
import com.bridevia.sipparentapp.Utils.TwoLineListAdapter;

import java.util.List;

/**
 * The marks of each part of the level.
 */
public class StudentPerformanceDetailsListAdapter extends TwoLineListAdapter<StudentPerformanceDetailsModel.ResponseData> {

    public StudentPerformanceDetailsListAdapter(Context context, List<StudentPerformanceDetailsModel.ResponseData> list) {
        super(list);
    }

    @Override
    protected String getTitle(StudentPerformanceDetailsModel.ResponseData item) {
        return item.getSplitUpName();
    }

    @Override
    protected String getDetail(StudentPerformanceDetailsModel.ResponseData item) {
        // A part scored 45 out of 50 reads "Marks : 45 / 50"; the values are joined as they come,
        // with no formatting.
        return "Marks : " + item.getMarks() + " / " + item.getMaxMarks();
    }
}
