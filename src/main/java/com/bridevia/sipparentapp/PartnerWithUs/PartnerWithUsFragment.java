/*
 * Runs the same slideshow inside MainActivity as a fragment. The context saved in onAttach serves
 * for the preferences, dialog, dots and toasts. onCreateView inflates the layout, clears the
 * action bar title and starts the load through the presenter, which reports back through the view
 * callbacks. A successful load replaces the image list, rebuilds the pager and starts the timed
 * runnable, which shares page and isFromRunnable with the page listener. onDestroyView disposes
 * the pending request.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bridevia.sipparentapp.MainActivity;
import com.bridevia.sipparentapp.Model.PartnerWithUsImageModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PartnerWithUsFragment extends Fragment implements PartnerWithUsContract.PartnerWithUsView {

    /**
     * The framework uses this public no-argument constructor to recreate the fragment.
     */
    public PartnerWithUsFragment() {

    }

    PartnerWithUsPresenterImpl presenter;
    ViewPager viewPager;
    PartnerWithUsPagerAdapter pagerAdapter;
    List<PartnerWithUsImageModel.ResponseData> imageModel = new ArrayList<>();
    Dialog progressDialog;
    LinearLayout layout_dot;
    TextView[] dot;
    FrameLayout layout_parent;
    SharedPreferences sharedPreferences;
    View view;
    /**
     * Host context from onAttach. It is set before onCreateView runs and is never cleared.
     */
    Context context;
    int page = 0;
    private Handler handler;
    private int delay = 10000;
    boolean isFromRunnable = false;

    Runnable runnable = new Runnable() {
        public void run() {
            if (pagerAdapter != null) {
                isFromRunnable = true;
                // With 2 images, page 0 goes to 1 through the last branch. After ten seconds at
                // page 1, the middle branch pushes page past the end and reposts at once, and this
                // branch returns to 0.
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

    public static PartnerWithUsFragment newInstance() {
        PartnerWithUsFragment fragment = new PartnerWithUsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.partner_with_us_fragment, container, false);
        ((MainActivity) context).setActionBarTitle("");
        sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        handler = new Handler();
        presenter = new PartnerWithUsPresenterImpl(this);
        viewPager = (ViewPager) view.findViewById(R.id.pager_partner_with_us);
        layout_dot = view.findViewById(R.id.layout_dot);
        layout_parent = view.findViewById(R.id.layout_parent_partner_with_us);
        // Must run before loadData, which shows this dialog straight away.
        setProgressDialog();
        // Passes the saved token, or an empty string, and 223 as the location id.
        presenter.loadData(sharedPreferences.getString("UserToken", ""),223);
        return view;
    }


    @Override
    public void onDestroyView() {
        // Disposing the request stops a late response from reaching views that are being torn
        // down.
        presenter.onStop();
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void PartnerWithUsActivity() {
    }

    private void setProgressDialog() {
        // Uses getContext, which is the same host as the saved context once the fragment is
        // attached.
        progressDialog = new Dialog(getContext());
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
        // A null body leaves the list unchanged, so the pager and dots can be empty. A body
        // replaces the images of an earlier load.
        if (response.body() != null) {
            imageModel.clear();
            for (int i = 0; i < response.body().getResponseData().length; i++) {
                imageModel.add(model.getResponseData()[i]);
            }
        }
        // Builds a new adapter on each load, using the host context rather than the application
        // context.
        pagerAdapter = new PartnerWithUsPagerAdapter(context, imageModel);
        viewPager.setAdapter(pagerAdapter);
        // A run that fired before the images arrived did nothing, so the slideshow starts here.
        handler.removeCallbacks(runnable);
        // Removing the runnable first leaves one pending run if onResume has already posted one.
        handler.postDelayed(runnable, delay);
        viewPager.setPageMargin(20);
        // Resets page to 0 and draws the dots for the new list.
        addDot(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                addDot(position);
                // Only a swipe restarts the ten-second wait. Scrolls made by the runnable keep
                // their own schedule.
                if (!isFromRunnable) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, delay);
                }
                // Reset so the next selection is treated as a swipe unless the runnable sets it
                // again.
                isFromRunnable = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreateView, so the handler already exists here.
        handler.postDelayed(runnable, delay);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes any pending run so a paused fragment stops scrolling and onResume does not
        // double it.
        handler.removeCallbacks(runnable);
    }

    public void addDot(int page) {
        // Rebuilds every dot on each call and stores the selected index as page.
        dot = new TextView[imageModel.size()];
        layout_dot.removeAllViews();
        this.page = page;
        for (int i = 0; i < dot.length; i++) {
            dot[i] = new TextView(context);
            dot[i].setText(Html.fromHtml("&#9644;"));
            dot[i].setTextSize(12);
            dot[i].setPadding(4, 2, 4, 2);
            dot[i].setTextColor(getResources().getColor(R.color.light_gray));
            layout_dot.addView(dot[i]);
        }
        // Skips the highlight when the list is empty: the length is 0 and page is 0.
        if (page < dot.length) {
            dot[page].setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }


    @Override
    public void responseValidateError() {
        // Shown when the presenter found no connection and sent no request.
        Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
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
        return CheckInternetConnection.isNetwork(context);
    }

    @Override
    public void responseError(Throwable error) {
        Log.i("RxJava2: Response ", error.toString());
        // HTTP codes the presenter rejects also arrive here, as a Throwable with no message.
        Toast.makeText(context, "Network Error", Toast.LENGTH_SHORT).show();
    }
}
