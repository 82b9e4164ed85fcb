/*
 * Makes a What's New slideshow from the image reply: each item's own image path is handed to the
 * shared pager adapter, which loads it from the server image folder into its own page.
 */
package com.bridevia.sipparentapp.WhatsNew;

import android.content.Context;

import com.bridevia.sipparentapp.Model.WhatsNewImageModel;
import com.bridevia.sipparentapp.Utils.ImagePagerAdapter;

import java.util.List;

/**
 * One page per What's New image.
 */
public class WhatsNewPagerAdapter extends ImagePagerAdapter<WhatsNewImageModel.ResponseDatum> {

    public WhatsNewPagerAdapter(Context context, List<WhatsNewImageModel.ResponseDatum> imageModel) {
        super(context, imageModel);
    }

    @Override
    protected String getImagePath(WhatsNewImageModel.ResponseDatum item) {
        return item.getImagePath();
    }
}
