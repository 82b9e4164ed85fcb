/*
 * Shows a student's redeemable points balance and up to two product tabs. Each onResume asks the
 * presenter for the "REDEEM" product list, using the token and student id read from the "Login"
 * preferences in onCreate. A successful product response sets the balance, stores the model,
 * starts the collected-products request and shows an "All" tab. The collected callback then
 * rebuilds the pager with both lists and may overwrite the balance. The presenter opens and closes
 * the progress dialog around each request and reports problems through the error hooks, which here
 * show toasts.
 */
package com.bridevia.sipparentapp.RedeemPoints.RedeemPoints;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridevia.sipparentapp.Model.RedeemPointsAllModel;
import com.bridevia.sipparentapp.Model.RedeemPointsCollectedModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.RedeemPoints.RedeemPointsAll.AllRedeemPointsFragment;
import com.bridevia.sipparentapp.RedeemPoints.RedeemPointsCollected.CollectedRedeemPointsFragment;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class RedeemPointsActivity extends AppCompatActivity implements RedeemPointsContract.RedeemPointsView {

    //    Dialogs and Progress Bar
    private Dialog progressDialog;


    //    View Pager
    private ViewPager viewPager;
    private TabLayout tabLayout;

    //    presenter
    private RedeemPointsPresenterImpl presenter;
    /**
     * textRedeemPoints is first set from the product response and then overwritten by the
     * collected response when that has items.
     */
    private TextView textExpiryDate, textRedeemPoints;


    //  SHARED PREFERENCE
    private SharedPreferences sharedPreferences;

    //    login values and loaded data
    private String userToken = "", studentId = "";
    /**
     * Last product model whose first responseData entry had a non-empty product list. The
     * collected callback reads that entry again to rebuild the "All" tab.
     */
    private RedeemPointsAllModel redeemPointsAllModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_points);

        ActionBar supportActionbar = getSupportActionBar();
        // Throws NullPointerException when the theme provides no action bar, so the title and up
        // arrow set below can assume one exists.
        Objects.requireNonNull(supportActionbar);
        supportActionbar.setTitle("Redeem Points");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

//        set progress dialog ready
        setProgressDialog();

//        Presenter
        presenter = new RedeemPointsPresenterImpl(this);

//        bindViews
        bindViews();

//        sharedPreference and token
        sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        // Read once here and reused by every onResume. Missing keys give empty strings, which are
        // still sent to the presenter.
        userToken = sharedPreferences.getString("UserToken", "");
        studentId = sharedPreferences.getString("studentId", "");
    }

    /**
     * Acts only when responseData[0] holds a non-empty product list. In that case it shows the
     * first product's getStudentTotalRedeemPoints as the balance. Otherwise the screen stays as it
     * was and no collected request is made. Example: a list of three products shows product 0's
     * total and an "All" tab built from all three.
     */
    @SuppressLint("SetTextI18n")
    private void setRedeemPointAllValuesFromApi(RedeemPointsAllModel redeemPointsAllModel) {

        if (redeemPointsAllModel.getResponseData() != null && redeemPointsAllModel.getResponseData().length > 0) {
            RedeemPointsAllModel.ProductListData[] productListData = redeemPointsAllModel.getResponseData()[0].getProductListData();
            // This is the only place loadCollectedData is called. The collected callback therefore
            // relies on redeemPointsAllModel, stored here with a non-empty responseData just
            // before. The "All" tab is shown right away and replaced once collected data
            // arrives.
            if (productListData != null && productListData.length > 0) {

                String pointReceived = String.valueOf(productListData[0].getStudentTotalRedeemPoints());
                textRedeemPoints.setText(pointReceived);

                this.redeemPointsAllModel = redeemPointsAllModel;
//                load Collected Data
                presenter.loadCollectedData(userToken, studentId);

//                setup the ViewPager
                setupAllViewPager(viewPager, redeemPointsAllModel.getResponseData()[0].getProductListData(), null);
            }
        }
    }

    /**
     * Rebuilds the pager in every branch from the stored product list. Only a non-empty collected
     * list adds the "Collected" tab and replaces the balance with that list's first total. An
     * empty or absent list leaves a single "All" tab.
     */
    @SuppressLint({"SetTextI18n", "WrongConstant"})
    private void setRedeemPointCollectedValuesFromApi(RedeemPointsCollectedModel redeemPointsCollectedModel) {


        if (redeemPointsCollectedModel.getResponseData() != null && redeemPointsCollectedModel.getResponseData().length > 0) {
            RedeemPointsCollectedModel.ProductCollectedListData[] productCollectedListData = redeemPointsCollectedModel.getResponseData()[0].getProductCollectedListData();
            if (productCollectedListData != null && productCollectedListData.length > 0) {


                String pointReceived = String.valueOf(productCollectedListData[0].getStudentTotalRedeemPoints());
                textRedeemPoints.setText(pointReceived);

//                setup the ViewPager
                setupAllViewPager(viewPager, redeemPointsAllModel.getResponseData()[0].getProductListData(), productCollectedListData);

            } else {
//                setup the ViewPager
                setupAllViewPager(viewPager, redeemPointsAllModel.getResponseData()[0].getProductListData(), null);
            }
        } else {
//            setup the ViewPager
            setupAllViewPager(viewPager, redeemPointsAllModel.getResponseData()[0].getProductListData(), null);
        }
    }

    //        setup the ViewPager
    private void setupAllViewPager(ViewPager viewPager, RedeemPointsAllModel.ProductListData[] allProducts,
                                   RedeemPointsCollectedModel.ProductCollectedListData[] collectedProducts) {
        // Each call creates a new adapter, and setAdapter replaces the previous one. Tabs are
        // added in a fixed order. With both lists non-empty, "All" is page 0 and "Collected" is
        // page 1. With only collected items, "Collected" becomes page 0, and with neither list the
        // pager has no pages.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        if (allProducts != null && allProducts.length > 0)
            adapter.addFragment(AllRedeemPointsFragment.newInstance(allProducts), "All");
        if (collectedProducts != null && collectedProducts.length > 0)
            adapter.addFragment(CollectedRedeemPointsFragment.newInstance(collectedProducts), "Collected");

        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again on every return to this screen, so the balance and both
        // lists are fetched anew each time the activity comes to the foreground.
        super.onResume();
//        Load all Data
        presenter.loadAllData(userToken, studentId, "REDEEM");
    }

    private void bindViews() {
        viewPager = findViewById(R.id.pager_redeem_points);
        tabLayout = findViewById(R.id.tab_layout_redeem_points);
        textExpiryDate = (TextView) findViewById(R.id.text_redeem_points_validity);
        textRedeemPoints = (TextView) findViewById(R.id.text_redeem_points);
    }

    /**
     * No title is requested before content is set, as Android requires. The transparent background
     * shows only the custom layout, and because the dialog is not cancelable, only hideProgressBar
     * closes it.
     */
    private void setProgressDialog() {
        progressDialog = new Dialog(RedeemPointsActivity.this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen;
        // other items go to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onFetchDataSuccess(Response<RedeemPointsAllModel> response) {
        // The presenter calls this only for HTTP 200 to 202, and a null body is ignored.
        // getSuccess goes through Boolean.parseBoolean, so only "true" in any letter case counts.
        // "TRUE" proceeds, while "1", "yes" or null show the retry toast.
        if (response != null) {
            RedeemPointsAllModel redeemPointsAllModel = response.body();
            if (redeemPointsAllModel != null) {

                if (Boolean.parseBoolean(redeemPointsAllModel.getSuccess())) {
//                    set values to views
                    setRedeemPointAllValuesFromApi(redeemPointsAllModel);

                } else {
                    Toast.makeText(RedeemPointsActivity.this, "Unable to fetch data, please try again later", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onFetchCollectedDataSuccess(Response<RedeemPointsCollectedModel> response) {
        // Applies the same checks as onFetchDataSuccess. On a failed success flag it shows the
        // toast without touching the pager, so the "All" tab from the first response stays.
        if (response != null) {
            RedeemPointsCollectedModel redeemPointsCollectedModel = response.body();
            if (redeemPointsCollectedModel != null) {

                if (Boolean.parseBoolean(redeemPointsCollectedModel.getSuccess())) {
//                    set values to views
                    setRedeemPointCollectedValuesFromApi(redeemPointsCollectedModel);

                } else {
                    Toast.makeText(RedeemPointsActivity.this, "Unable to fetch data, please try again later", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void responseValidateError() {
        // The presenter calls this when checkInternet returns false, before any request is sent.
        Toast.makeText(RedeemPointsActivity.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // The presenter shows the dialog at the start of each load and hides it on success, error
        // and no connection alike.
        progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        progressDialog.dismiss();
    }

    @Override
    public boolean checkInternet() {
        // The presenter consults this before each request; false makes it skip the call.
        return CheckInternetConnection.isNetwork(RedeemPointsActivity.this);
    }

    @Override
    public void responseError(Throwable error) {
        // Reached both for transport errors and for HTTP codes outside 200 to 202; in the second
        // case the presenter passes an empty Throwable. Both cases show the same toast.
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(RedeemPointsActivity.this, "Network Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps pages and titles in two parallel lists. addFragment appends to both, so index i means
     * the same page in each, which getItem and getPageTitle rely on. getItem returns the stored
     * instance rather than building a new one.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
