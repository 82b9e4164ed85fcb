/*
 * Shows one row per benefit of a level, with the benefit name as the title and its description as
 * the detail line; tapping a row does nothing, because the base class's empty onItemClick is kept.
 */
package com.bridevia.sipparentapp.StudentPerformance.StudentPerformanceDetails;

import android.content.Context;

import com.bridevia.sipparentapp.Model.BenefitsModel;
import com.bridevia.sipparentapp.Utils.TwoLineListAdapter;

import java.util.List;

/**
 * The benefits of the level.
 */
public class StudentsBenefitsListAdapter extends TwoLineListAdapter<BenefitsModel.ResponseDatum> {

    public StudentsBenefitsListAdapter(Context context, List<BenefitsModel.ResponseDatum> list) {
        super(list);
    }

    @Override
    protected String getTitle(BenefitsModel.ResponseDatum item) {
        return item.getBenefitName();
    }

    @Override
    protected String getDetail(BenefitsModel.ResponseDatum item) {
        return item.getBenefitDescription();
    }
}
