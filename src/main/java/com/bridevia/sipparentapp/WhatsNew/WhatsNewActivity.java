/*
 * Shows a carousel of images loaded for the logged-in user, with a row of marks under it that
 * highlights the current page and a timer that moves to the next page every ten seconds. onCreate
 * builds the toolbar, progress dialog and presenter, then asks the presenter to load using the
 * stored token. The presenter later calls whatsNewSuccess, which installs the adapter and a page
 * listener. The field page is shared by the timer runnable and addDot, and isFromRunnable tells
 * the listener whether a page change came from the timer or from the user. onResume starts the
 * timer and onPause stops it on the same handler.
 */
package com.bridevia.sipparentapp.WhatsNew;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.Model.WhatsNewImageModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class WhatsNewActivity extends AppCompatActivity implements WhatsNewContract.WhatsNewView {

    WhatsNewPresenterImpl presenter;
    WhatsNewPagerAdapter pagerAdapter;
    ViewPager viewPager;
    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;
    /**
     * Starts empty so that addDot and the adapter see zero items if the response body is null.
     */
    List<WhatsNewImageModel.ResponseDatum> imageModel = new ArrayList<>();
    LinearLayout layout_dot;
    FrameLayout layout_parent;
    TextView[] dot;
    SharedPreferences sharedPreferences;
    /**
     * The index the timer moves from; addDot rewrites it on every page selection, so a manual
     * swipe also moves the timer's starting point.
     */
    int page = 0;
    /**
     * Milliseconds between automatic page moves, and also the wait after a manual swipe.
     */
    private int delay = 10000;
    private Handler handler;
    /**
     * Set just before the timer changes the page, so onPageSelected can tell that change apart
     * from a swipe; the listener clears it again.
     */
    boolean isFromRunnable = false;
    // Auto-advances the pager, wrapping back to the first page after the last one
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (pagerAdapter != null) {
                isFromRunnable = true;
                // With 3 pages, the run from page 2 takes the middle branch, sets page to 3 and
                // posts again with no delay, and that next run finds page equal to the count and
                // goes back to page 0. While the adapter is still null, the run returns without
                // posting again.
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
    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_new);
        // The same preferences file supplies the token for loadData and the logo name for the
        // toolbar, so the toolbar setup on the next line needs it already loaded.
        sharedPreferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
        setToolBarValues();
        // Created before any post; onResume runs after onCreate, so it finds this handler set.
        handler = new Handler();
        presenter = new WhatsNewPresenterImpl(this);
        viewPager = findViewById(R.id.pager_whats_new);
        layout_dot = findViewById(R.id.layout_dot);
        layout_parent = findViewById(R.id.layout_parent_whats_new);
        setProgressDialog();
        // An empty string is sent when no token is stored.
        presenter.loadData(sharedPreferences.getString("UserToken", ""));
    }

    private void setProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be dismissed by the user, so only hideProgressBar closes it.
        progressDialog.setCancelable(false);
    }

    @Override
    public void whatsNewSuccess(Response<WhatsNewImageModel> response) {
        // If there is no body, the previous list is kept, which at first is the empty one.
        if (response.body() != null)
            imageModel = response.body().getResponseData();
        pagerAdapter = new WhatsNewPagerAdapter(getApplicationContext(), imageModel);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageMargin(20);
        // Draws the marks for the new list with the first one highlighted, and sets page back to
        // 0.
        addDot(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                addDot(position);
                // A swipe restarts the countdown, so the next automatic move comes a full delay
                // after the user's change. Timer changes skip this because the runnable has
                // already posted its next run.
                if (!isFromRunnable) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, delay);
                }
                isFromRunnable = false;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with removeCallbacks in onPause, so only one timed run is queued for each visible
        // period.
        handler.postDelayed(runnable, delay);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    public void addDot(int page) {
        // All marks are rebuilt on each call, one per image; an empty list leaves the row empty.
        dot = new TextView[imageModel.size()];
        layout_dot.removeAllViews();
        this.page = page;
        for (int i = 0; i < dot.length; i++) {
            dot[i] = new TextView(this);
            dot[i].setText(Html.fromHtml("&#9644;"));
            dot[i].setTextSize(12);
            dot[i].setPadding(4, 2, 4, 2);
            dot[i].setTextColor(getResources().getColor(R.color.lighter_gary));
            layout_dot.addView(dot[i]);
        }
        // The highlight is skipped when the index has no matching mark, for example when the list
        // is empty.
        if (page < dot.length)
            dot[page].setTextColor(getResources().getColor(R.color.colorPrimary));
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
        return CheckInternetConnection.isNetwork(this);
    }

    @Override
    public void responseError(Throwable throwable) {
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setToolBarValues() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Fails right away if the layout's toolbar did not give an action bar, before
        // setDisplayHomeAsUpEnabled is called on it.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Whats New");
        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);
        toolbar.setContentInsetStartWithNavigation(0);
        // With no stored logo name, the toolbar keeps the logo from the layout and nothing is
        // loaded.
        String logoUrl = sharedPreferences.getString("logoUrl", "");
        if (!logoUrl.isEmpty()) {
            Glide.with(this).load("https://portal.example:6443/files/images/" + logoUrl).apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg)).into(toolbarAppLogo);
        }
    }
}
