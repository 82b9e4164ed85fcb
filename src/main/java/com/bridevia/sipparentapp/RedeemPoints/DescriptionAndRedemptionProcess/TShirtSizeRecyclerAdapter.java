/*
 * Feeds a list of size strings to the shared two-line list: each row's title is the size itself,
 * its detail line is left empty, and tapping a row passes that size to the activity's tshirtSize
 * method.
 */
package com.bridevia.sipparentapp.RedeemPoints.DescriptionAndRedemptionProcess;

import com.bridevia.sipparentapp.Utils.TwoLineListAdapter;

import java.util.List;

/**
 * The T-shirt sizes to choose from; a tapped size goes to the activity's tshirtSize.
 */
public class TShirtSizeRecyclerAdapter extends TwoLineListAdapter<String> {

    private final DescriptionAndRedemptionProcessActivity activity;

    public TShirtSizeRecyclerAdapter(DescriptionAndRedemptionProcessActivity activity, List<String> sizeList) {
        super(sizeList);
        this.activity = activity;
    }

    @Override
    protected String getTitle(String size) {
        return size;
    }

    @Override
    protected String getDetail(String size) {
        return "";
    }

    @Override
    protected void onItemClick(String size) {
        activity.tshirtSize(size);
    }
}
