/*
 * Shows a self-advancing image slideshow with a dot indicator, loaded from the network when the
 * screen is created. onCreate sets up the toolbar, handler and progress dialog, then asks the
 * presenter to load; the presenter calls back to show and hide the dialog, then calls
 * partnerWithUsSuccess, responseError or responseValidateError. On success the images feed a pager
 * adapter, and a runnable on the main-thread handler moves to the next page every ten seconds. The
 * runnable, the page listener and addDot share the page and isFromRunnable fields, while onResume
 * and onPause start and stop the timer.
 */
package com.bridevia.sipparentapp.PartnerWithUs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.Model.PartnerWithUsImageModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class PartnerWithUsActivity extends AppCompatActivity implements PartnerWithUsContract.PartnerWithUsView {

    PartnerWithUsPresenterImpl presenter;
    ViewPager viewPager;
    PartnerWithUsPagerAdapter pagerAdapter;
    /**
     * Holds the images of every load. Each success appends to it, and addDot sizes the indicator
     * from it.
     */
    List<PartnerWithUsImageModel.ResponseData> imageModel = new ArrayList<>();
    Dialog progressDialog;
    LinearLayout layout_dot;
    TextView[] dot;
    FrameLayout layout_parent;
    SharedPreferences sharedPreferences;
    /**
     * Index of the page shown or about to be shown. addDot sets it on every selection and the
     * runnable steps it.
     */
    int page = 0;
    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;
    private Handler handler;
    private int delay = 10000;
    /**
     * The runnable sets this just before it scrolls, so onPageSelected can tell an automatic
     * change from a swipe and leave the timer alone.
     */
    boolean isFromRunnable = false;

    Runnable runnable = new Runnable() {
        public void run() {
            // The adapter exists only after a load. Until then the runnable does nothing and is
            // not reposted; partnerWithUsSuccess posts it again.
            if (pagerAdapter != null) {
                isFromRunnable = true;
                // With 3 images, runs at page 0 and 1 take the last branch and wait ten seconds.
                // At page 2 the middle branch sets page to 3, which setCurrentItem clamps to the
                // last page, and reposts at once, so this branch then wraps to page 0. With no
                // images, page 0 equals the count and the timer just keeps waiting.
                if (pagerAdapter.getCount() == page) {
                    page = 0;
                    viewPager.setCurrentItem(page, true);
                    handler.postDelayed(this, delay);
                } else if (pagerAdapter.getCount() > 1 && pagerAdapter.getCount() == page + 1) {
                    page++;
                    viewPager.setCurrentItem(page, true);
                    handler.postDelayed(this, 0);
                } else {
                    page++;
                    viewPager.setCurrentItem(page, true);
                    handler.postDelayed(this, delay);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_with_us);
        // Must be read before setToolBarValues, which takes the logo name from these preferences.
        sharedPreferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
        setToolBarValues();
        handler = new Handler();
        presenter = new PartnerWithUsPresenterImpl(this);
        viewPager = findViewById(R.id.pager_partner_with_us);
        layout_dot = findViewById(R.id.layout_dot);
        layout_parent = findViewById(R.id.layout_parent_partner_with_us);
        // The dialog must exist before loadData, which shows it straight away.
        setProgressDialog();
        // Sends the stored token, or an empty string when none is saved, and 223 as the location
        // id.
        presenter.loadData(sharedPreferences.getString("UserToken", ""), 223);
    }

    private void setProgressDialog() {
        progressDialog = new Dialog(PartnerWithUsActivity.this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
    }

    @Override
    public void partnerWithUsSuccess(Response<PartnerWithUsImageModel> response) {
        PartnerWithUsImageModel model = response.body();
        // A null body adds nothing, which leaves an adapter with no pages and an empty indicator.
        if (response.body() != null) {
            for (int i = 0; i < response.body().getResponseData().length; i++) {
                imageModel.add(model.getResponseData()[i]);
            }
        }
        pagerAdapter = new PartnerWithUsPagerAdapter(getApplicationContext(), imageModel);
        viewPager.setAdapter(pagerAdapter);
        // A run that fired before the images arrived did nothing, so the slideshow starts here.
        handler.removeCallbacks(runnable);
        // Removing the runnable first keeps a single pending run when onResume has already posted
        // one.
        handler.postDelayed(runnable, delay);
        viewPager.setPageMargin(20);
        addDot(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                addDot(position);
                // A swipe restarts the ten-second wait, so the next automatic move comes a full
                // interval later.
                if (!isFromRunnable) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, delay);
                }
                // Cleared after every selection, so the next change counts as a swipe unless the
                // runnable marks it again.
                isFromRunnable = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause removed any pending run, so posting here does not stack callbacks.
        handler.postDelayed(runnable, delay);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    /**
     * Rebuilds all indicator dots from scratch on load and on every selection, and records the
     * selected index as page.
     */
    public void addDot(int page) {
        dot = new TextView[imageModel.size()];
        layout_dot.removeAllViews();
        this.page = page;
        for (int i = 0; i < dot.length; i++) {
            dot[i] = new TextView(this);
            dot[i].setText(Html.fromHtml("&#9644;"));
            dot[i].setTextSize(12);
            dot[i].setPadding(4, 2, 4, 2);
            dot[i].setTextColor(getResources().getColor(R.color.light_gray));
            layout_dot.addView(dot[i]);
        }
        // Guards the empty case: with no images the array has length 0, so page 0 is skipped.
        if (page < dot.length) {
            dot[page].setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setToolBarValues() {
        //toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);

        //toolbar title
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Partner With Us");

        //toolbar app logo
        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);
        toolbar.setContentInsetStartWithNavigation(0);
        String logoImage = sharedPreferences.getString("logoUrl", "");
        // Without a stored logo name the toolbar keeps its layout image. Otherwise the name is
        // appended to a fixed image path, and the placeholder shows until Glide loads it.
        if (!logoImage.isEmpty()) {
            String logoImageUrl = "https://sip-payments.example:6443/SIP/images/" + logoImage;
            Glide.with(this).load(logoImageUrl).apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg)).into(toolbarAppLogo);
        }

    }


    @Override
    public void responseValidateError() {
        Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        progressDialog.dismiss();
    }

    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(PartnerWithUsActivity.this);
    }

    @Override
    public void responseError(Throwable error) {
        Log.i("RxJava2: Response ", error.toString());
        // Failed calls and rejected HTTP codes both end here, so the message does not say which
        // one happened.
        Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
    }
}
