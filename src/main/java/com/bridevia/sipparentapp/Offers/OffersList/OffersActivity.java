/*
 * Lists the offers for the logged-in student. onCreate reads the token and student id from the
 * "Login" preferences and asks the presenter to load products of category "OFFER". The presenter
 * reports back through the OffersView callbacks for progress, the connectivity check, success and
 * errors. A response whose success flag parses as true has its first entry's product list handed
 * to the adapter, and an empty list shows the no-offers views instead. onDestroy stops the
 * presenter so a late reply is dropped.
 */
package com.bridevia.sipparentapp.Offers.OffersList;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.Model.OffersModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;

import java.util.Objects;

import retrofit2.Response;

public class OffersActivity extends AppCompatActivity implements OffersContract.OffersView {

    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;
    private OffersPresenterImpl presenter;
    private OffersModel offersModel;
    /**
     * Created in setProgressDialog before loadData, because loadData shows it straight away.
     */
    private Dialog progressDialog;
    private RecyclerView recyclerView;
    TextView noOffersText;
    ImageView noOffersImg;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);
        sharedPreferences = this.getSharedPreferences("Login", MODE_PRIVATE);
        setToolBarValues();
        setProgressDialog();
        presenter = new OffersPresenterImpl(this);
        // Missing keys default to empty strings, which are sent to the server as they are.
        String userToken = sharedPreferences.getString("UserToken","");
        String studentId = sharedPreferences.getString("studentId","");
        // Called before the list and no-offers views are looked up. Result callbacks are delivered
        // through the main-thread scheduler after onCreate returns, so these fields are set by
        // then; the offline path only shows a toast.
        presenter.loadData(userToken,studentId,"OFFER");
        recyclerView = findViewById(R.id.recycler_view_offers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noOffersText = findViewById(R.id.no_offers_txt);
        noOffersImg = findViewById(R.id.no_offers_img);
    }

    @Override
    protected void onDestroy() {
        // Disposing the subscription keeps a late response from calling back into a destroyed
        // activity.
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:{
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFetchDataSuccess(Response<OffersModel> response) {
        offersModel = response.body();
        // A null body shows nothing at all, with no toast and no empty-state views.
        if (offersModel!=null) {
            // parseBoolean is true only for "true" in any letter case; null or any other text
            // leads to the toast.
            boolean value = Boolean.parseBoolean(offersModel.getSuccess());
            if (value) {
                setOfferValuesFromApi(offersModel);
            } else {
                Toast.makeText(this, "Unable to fetch data, please try again later", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setOfferValuesFromApi(OffersModel offersModel) {
        // Only the first response entry is read. A null or empty responseData array shows neither
        // a list nor the no-offers views.
        if (offersModel.getResponseData()!=null && offersModel.getResponseData().length>0){
            OffersModel.ProductListData[] data = offersModel.getResponseData()[0].getProductListData();
            if (data!=null && data.length>0){
                // The adapter sorts this array in place in its constructor.
                OffersRecyclerViewAdapter adapter = new OffersRecyclerViewAdapter(this,data);
                recyclerView.setAdapter(adapter);
            }else {
                noOffersText.setVisibility(View.VISIBLE);
                noOffersImg.setVisibility(View.VISIBLE);
            }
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
        return CheckInternetConnection.isNetwork(this);
    }

    @Override
    public void responseError(Throwable throwable) {
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
    }

    private void setProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so only hideProgressBar removes it.
        progressDialog.setCancelable(false);
    }

    private void setToolBarValues() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Offers");
        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);
        toolbar.setContentInsetStartWithNavigation(0);
        String logoUrl = sharedPreferences.getString("logoUrl", "");
        if (!logoUrl.isEmpty()) {
            Glide.with(this).load("https://media.example:6443/app/images/" + logoUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg))
                    .into(toolbarAppLogo);
        }
    }
}
