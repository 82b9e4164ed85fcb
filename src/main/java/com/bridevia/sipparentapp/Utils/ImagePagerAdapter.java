/*
 * Backs a ViewPager slideshow. For each item a subclass supplies an image path, which is appended
 * to a fixed server folder address and loaded by Glide into a new ImageView; the logo drawable
 * shows until the image arrives. The ImageView itself is the page's key object, so instantiateItem
 * returns it, isViewFromObject compares by identity and destroyItem removes it from the pager.
 */
package com.bridevia.sipparentapp.Utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bridevia.sipparentapp.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * One page per image of a slideshow, loaded from the server's image folder.
 */
public abstract class ImagePagerAdapter<T> extends PagerAdapter {

    private final Context context;
    private final List<T> imageModel;

    public ImagePagerAdapter(Context context, List<T> imageModel) {
        this.context = context;
        this.imageModel = imageModel;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages rather than failing.
        return imageModel == null ? 0 : imageModel.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        Glide.with(context).load("https://portal.example:6443/files/images/" + getImagePath(imageModel.get(position)))
                .apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    /**
     * The path relative to the image folder; it is appended to the address exactly as given.
     */
    protected abstract String getImagePath(T item);

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
