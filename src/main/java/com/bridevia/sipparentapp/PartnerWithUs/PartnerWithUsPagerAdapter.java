/*
 * Fits the Partner With Us images to the shared image pager: the base class receives the list, and
 * this subclass only says where each item's image path comes from.
 */
package com.bridevia.sipparentapp.PartnerWithUs;

import android.content.Context;

import com.bridevia.sipparentapp.Model.PartnerWithUsImageModel;
import com.bridevia.sipparentapp.Utils.ImagePagerAdapter;

import java.util.List;

/**
 * One page per Partner With Us image.
 */
public class PartnerWithUsPagerAdapter extends ImagePagerAdapter<PartnerWithUsImageModel.ResponseData> {

    public PartnerWithUsPagerAdapter(Context context, List<PartnerWithUsImageModel.ResponseData> imageModel) {
        super(context, imageModel);
    }

    /**
     * Called by the base class for each item it shows.
     */
    @Override
    protected String getImagePath(PartnerWithUsImageModel.ResponseData item) {
        return item.getImagePath();
    }
}
