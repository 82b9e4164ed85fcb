/*
 * Fragment form of the redeem-points screen, driven by the same presenter contract. onAttach keeps
 * the Context used for the dialog, preferences and toasts. onCreateView inflates the layout, binds
 * the views and reads the token and student id, and each onResume requests the "REDEEM" product
 * list. A product response reported as successful always chains into the collected-products
 * request. Only that second response builds the tabbed pager, so no pager is set until the
 * collected response succeeds. onStop hands disposal of the pending request to the presenter.
 */
package com.bridevia.sipparentapp.RedeemPoints.RedeemPoints;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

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

import retrofit2.Response;

public class RedeemPointsFragment extends Fragment implements RedeemPointsContract.RedeemPointsView {

    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View view;
    /**
     * Set in onAttach. Every dialog, preference read and toast in this fragment depends on it.
     */
    private Context context;

    //    Dialogs and Progress Bar
    private Dialog progressDialog;


    //    View Pager
    private ViewPager viewPager;
    private TabLayout tabLayout;

    //    presenter
    private RedeemPointsPresenterImpl presenter;
    private TextView textExpiryDate, textRedeemPoints;


    //  SHARED PREFERENCE
    private SharedPreferences sharedPreferences;

    //    login values and loaded data
    private String userToken = "", studentId = "";
    /**
     * Taken from each non-null response's body in onFetchDataSuccess, even when that body reports
     * failure. The collected callback reads it to build the "All" tab.
     */
    private RedeemPointsAllModel redeemPointsAllModel;

    public static RedeemPointsFragment newInstance() {
        return new RedeemPointsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_redeem_points, container, false);

//        set progress dialog ready
        setProgressDialog();

//        Presenter
        presenter = new RedeemPointsPresenterImpl(this);

//        bindViews
        bindViews(view);

//        sharedPreference and token
        sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        // Missing keys give empty strings, which onResume still passes to the presenter.
        userToken = sharedPreferences.getString("UserToken", "");
        studentId = sharedPreferences.getString("studentId", "");


        return view;
    }

    /**
     * Unlike the activity, every branch requests collected data, so the collected callback runs
     * even when the product list is empty. The balance is set here only from the first entry of a
     * non-empty list.
     */
    @SuppressLint("SetTextI18n")
    private void setRedeemPointAllValuesFromApi(RedeemPointsAllModel redeemPointsAllModel) {

        if (redeemPointsAllModel.getResponseData() != null && redeemPointsAllModel.getResponseData().length > 0) {
            RedeemPointsAllModel.ProductListData[] productListData = redeemPointsAllModel.getResponseData()[0].getProductListData();
            if (productListData != null && productListData.length > 0) {

                String pointReceived = String.valueOf(productListData[0].getStudentTotalRedeemPoints());
                textRedeemPoints.setText(pointReceived);

                //                load Collected Data
                presenter.loadCollectedData(userToken, studentId);

            } else {
//                load Collected Data
                presenter.loadCollectedData(userToken, studentId);
            }
        } else {
//                load Collected Data
            presenter.loadCollectedData(userToken, studentId);
        }
    }

    /**
     * Builds the pager from whatever both responses hold. Example: with no products and two
     * collected items, there is one "Collected" tab at position 0 and the balance comes from
     * collected item 0. With both lists absent, the adapter has no pages.
     */
    @SuppressLint({"SetTextI18n", "WrongConstant"})
    private void setRedeemPointCollectedValuesFromApi(RedeemPointsCollectedModel redeemPointsCollectedModel) {

//        all products may be missing, collected data is loaded regardless
        RedeemPointsAllModel.ProductListData[] allProducts = null;
        if (redeemPointsAllModel.getResponseData() != null && redeemPointsAllModel.getResponseData().length > 0)
            allProducts = redeemPointsAllModel.getResponseData()[0].getProductListData();

        if (redeemPointsCollectedModel.getResponseData() != null && redeemPointsCollectedModel.getResponseData().length > 0) {
            RedeemPointsCollectedModel.ProductCollectedListData[] productCollectedListData = redeemPointsCollectedModel.getResponseData()[0].getProductCollectedListData();
            if (productCollectedListData != null && productCollectedListData.length > 0) {


                String pointReceived = String.valueOf(productCollectedListData[0].getStudentTotalRedeemPoints());
                textRedeemPoints.setText(pointReceived);

//                setup the ViewPager
                setupAllViewPager(viewPager, allProducts, productCollectedListData);

            } else {
//                setup the ViewPager
                setupAllViewPager(viewPager, allProducts, null);
            }
        } else {
//            setup the ViewPager
            setupAllViewPager(viewPager, allProducts, null);
        }
    }

    //        setup the ViewPager
    private void setupAllViewPager(ViewPager viewPager, RedeemPointsAllModel.ProductListData[] allProducts,
                                   RedeemPointsCollectedModel.ProductCollectedListData[] collectedProducts) {
        // Pages are managed by this fragment's child fragment manager. A new adapter is built on
        // each call, and empty arrays add no tab.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // "All" is always added before "Collected", so with both lists present they sit at
        // positions 0 and 1.
        if (allProducts != null && allProducts.length > 0)
            adapter.addFragment(AllRedeemPointsFragment.newInstance(allProducts), "All");
        if (collectedProducts != null && collectedProducts.length > 0)
            adapter.addFragment(CollectedRedeemPointsFragment.newInstance(collectedProducts), "Collected");

        viewPager.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Runs after onCreateView, so the presenter and credentials are already set. The product
        // request is sent again on each resume.
        super.onResume();
//        Load all Data
        presenter.loadAllData(userToken, studentId, "REDEEM");
    }

    /** Paired with onResume, which loads both lists again. */
    @Override
    public void onStop() {
        // Disposes the subscription the presenter stored last, which is the collected request once
        // that has begun, so its late response no longer reaches this view.
        presenter.onStop();
        super.onStop();
    }

    private void bindViews(View view) {
        viewPager = view.findViewById(R.id.pager_redeem_points);
        tabLayout = view.findViewById(R.id.tab_layout_redeem_points);
        textExpiryDate = (TextView) view.findViewById(R.id.text_redeem_points_validity);
        textRedeemPoints = (TextView) view.findViewById(R.id.text_redeem_points);
    }

    private void setProgressDialog() {
        // Needs the attached context, so it runs only after onAttach. The title feature is dropped
        // before content is set, as Android requires. The dialog is not cancelable, so
        // hideProgressBar is the way it closes.
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
    }

    @Override
    public void onFetchDataSuccess(Response<RedeemPointsAllModel> response) {
        if (response != null) {
            // Stored before the success check so the collected callback, started later, can read
            // it.
            redeemPointsAllModel = response.body();
            if (redeemPointsAllModel != null) {

                // Only "true" in any letter case passes Boolean.parseBoolean. For example "True"
                // proceeds, while "1" or a null value shows the toast.
                if (Boolean.parseBoolean(redeemPointsAllModel.getSuccess())) {
//                    set values to views
                    setRedeemPointAllValuesFromApi(redeemPointsAllModel);

                } else {
                    Toast.makeText(context, "Unable to fetch data, please try again later", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onFetchCollectedDataSuccess(Response<RedeemPointsCollectedModel> response) {
        if (response != null) {
            RedeemPointsCollectedModel redeemPointsCollectedModel = response.body();
            if (redeemPointsCollectedModel != null) {

                // A failed success flag shows the toast and sets no pager, so an adapter from an
                // earlier load stays as it was.
                if (Boolean.parseBoolean(redeemPointsCollectedModel.getSuccess())) {
//                    set values to views
                    setRedeemPointCollectedValuesFromApi(redeemPointsCollectedModel);

                } else {
                    Toast.makeText(context, "Unable to fetch data, please try again later", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void responseValidateError() {
        // Called by the presenter when checkInternet is false; no request is sent in that case.
        Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // Shown at the start of each load and hidden by the presenter in every outcome.
        progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        progressDialog.dismiss();
    }

    @Override
    public boolean checkInternet() {
        // Uses the attached context; false makes the presenter skip the network call.
        return CheckInternetConnection.isNetwork(context);
    }

    @Override
    public void responseError(Throwable error) {
        // Used for transport errors and for HTTP codes outside 200 to 202, where the presenter
        // passes an empty Throwable.
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(context, "Network Error, unable to validate user", Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps page fragments and titles in parallel lists. addFragment appends to both, so getItem
     * and getPageTitle stay aligned by index.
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The framework calls onAttach before onCreate and onCreateView, so this field is set
        // before setProgressDialog and the preference read use it.
        this.context = context;
    }

}
