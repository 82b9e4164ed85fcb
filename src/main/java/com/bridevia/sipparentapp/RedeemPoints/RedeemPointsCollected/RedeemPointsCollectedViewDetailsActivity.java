/*
 * Shows the details of one redeemed gift order handed over in the launching intent and lets the
 * parent cancel it while its status code is "1". onCreate prepares the toolbar, the progress
 * dialog, the presenter and the bound views before filling the fields, because setValuesForFields
 * writes into those views and the cancel button. A click on the cancel button opens a confirmation
 * dialog. Confirming sends the order's register id and the stored user token through the
 * presenter, which answers on the main thread through onRedeemCancelSuccess or the error
 * callbacks. The model field carries the order from field filling to the cancel steps.
 */
package com.bridevia.sipparentapp.RedeemPoints.RedeemPointsCollected;

import android.app.Dialog;
import android.content.Context;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.RedeemPointsCollectedModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class RedeemPointsCollectedViewDetailsActivity extends AppCompatActivity implements View.OnClickListener, RedeemPointsCollectedViewDetailsContract.RedeemPointsCollectedViewDetailsView {

    /**
     * Assigned in bindViews, so every setText in setValuesForFields relies on bindViews having run
     * first.
     */
    TextView textItemNameRedeemPointsCollectedViewDetails,
            textPointsRequiredRedeemPointsCollectedViewDetails,
            textGiftOrderNoRedeemPointsCollectedViewDetails,
            textGiftClaimedDateRedeemPointsCollectedViewDetails,
            textOrderStatusRedeemPointsCollectedViewDetails,
            textDescriptionRedeemPointsCollectedViewDetails,
            textTermsRedeemPointsCollectedViewDetails;

    ImageView imageRedeemPointsCollectedViewDetails;

    /**
     * The "Login" preferences supply the "UserToken" for the cancel request and the "logoUrl" for
     * the toolbar.
     */
    private SharedPreferences sharedPreferences;
    RedeemPointsCollectedViewDetailsPresenterImpl presenter;
    Toolbar toolbar;
    TextView toolbarTitle,tshirtSize;
    ImageView toolbarAppLogo;
    private Dialog progressDialog;
    /**
     * Set from the intent extras and read again by the cancel dialog and the cancel request, which
     * use its claim number and register id.
     */
    RedeemPointsCollectedModel.ProductCollectedListData model;
    /**
     * Shown only for status "1" and hidden for every other status or a missing model.
     */
    MaterialButton buttonCancelOrder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_points_collected_view_details);
        tshirtSize=findViewById(R.id.t_shirt_size);
        // Must be assigned before setToolBarValues, which reads "logoUrl" from it.
        sharedPreferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
        setToolBarValues();
        setProgressDialog();
        Bundle e = this.getIntent().getExtras();
        presenter = new RedeemPointsCollectedViewDetailsPresenterImpl(this);
        bindViews();
        // With no extras, the fields keep their layout text and the cancel button keeps the
        // visibility the layout gives it.
        if (e != null) {
            setValuesForFields(e);
        }


    }

    /**
     * Reads the Serializable stored under "model". A null model leaves every text as the layout
     * has it and hides the cancel button.
     */
    private void setValuesForFields(Bundle e) {
        model = (RedeemPointsCollectedModel.ProductCollectedListData) e.getSerializable("model");
        if (model != null) {
            textGiftClaimedDateRedeemPointsCollectedViewDetails.setText(model.getRedeemedDtDisp());

            // Whatever getPointsRequired returns is formatted with %s, so a value of 50 shows as
            // "50 points".
            textPointsRequiredRedeemPointsCollectedViewDetails.setText(String.format("%s points", model.getPointsRequired()));

            textGiftOrderNoRedeemPointsCollectedViewDetails.setText(model.getRedeemClaimNo());

            textDescriptionRedeemPointsCollectedViewDetails.setText(model.getProductDesc());

            textItemNameRedeemPointsCollectedViewDetails.setText(model.getProductName());
            // The size row appears only for a non-null, non-empty size, and all whitespace is
            // stripped first, so " X L " shows as "T-SHIRT SIZE : XL".
            if(model.getTshirtSize() != null && !model.getTshirtSize().equals("")){
                tshirtSize.setVisibility(View.VISIBLE);
                tshirtSize.setText("T-SHIRT SIZE : "+model.getTshirtSize().replaceAll("\\s+",""));}else {
                tshirtSize.setVisibility(View.GONE);
            }
            // The image path is appended to a fixed server images base, and a light gray
            // placeholder shows while the image loads.
            Glide.with(this)
                    .load("https://app-server.example:6443/app/images/"+model.getImagePath())
                    .apply(new RequestOptions().placeholder(R.color.light_gray))
                    .into(imageRedeemPointsCollectedViewDetails);
        }

        // Only orders still at "Requisition" can be cancelled
        boolean showCancel = false;
        if (model != null && model.getRedeemedStatus() != null){
            // Status arrives as a string code; a missing code or one with no case below leaves the
            // status text as the layout has it.
            switch (model.getRedeemedStatus()) {
                case "1":
                    textOrderStatusRedeemPointsCollectedViewDetails.setText("Requisition");
                    showCancel = true;
                    break;

                case "2":
                    textOrderStatusRedeemPointsCollectedViewDetails.setText("Approved");
                    break;

                case "3":
                    textOrderStatusRedeemPointsCollectedViewDetails.setText("Cancelled");
                    break;

                case "4":
                    textOrderStatusRedeemPointsCollectedViewDetails.setText("Rejected");
                    break;

                case "5":
                    textOrderStatusRedeemPointsCollectedViewDetails.setText("Dispatched to State Head");
                    break;

                case "6":
                    textOrderStatusRedeemPointsCollectedViewDetails.setText("Received by State Head");
                    break;

                case "8":
                    textOrderStatusRedeemPointsCollectedViewDetails.setText("Dispatched to LCL");
                    break;

                case "9":
                    textOrderStatusRedeemPointsCollectedViewDetails.setText("Delivered to Parent");
                    break;

                case "10":
                    textOrderStatusRedeemPointsCollectedViewDetails.setText("Received by LCL");
                    break;
            }
            if (showCancel){
                buttonCancelOrder.setVisibility(View.VISIBLE);

            }else {
                buttonCancelOrder.setVisibility(View.GONE);
            }
        }else {
            // A missing model or missing status code hides the cancel button.
            buttonCancelOrder.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        imageRedeemPointsCollectedViewDetails = findViewById(R.id.image_redeem_points_collected_view_details);
        textItemNameRedeemPointsCollectedViewDetails = findViewById(R.id.text_item_name_redeem_points_collected_view_details);
        textPointsRequiredRedeemPointsCollectedViewDetails = findViewById(R.id.text_points_required_redeem_points_collected_view_details);
        textGiftOrderNoRedeemPointsCollectedViewDetails = findViewById(R.id.text_gift_order_no_redeem_points_collected_view_details);
        textGiftClaimedDateRedeemPointsCollectedViewDetails = findViewById(R.id.text_gift_claimed_date_redeem_points_collected_view_details);
        textOrderStatusRedeemPointsCollectedViewDetails = findViewById(R.id.text_order_status_redeem_points_collected_view_details);
        textDescriptionRedeemPointsCollectedViewDetails = findViewById(R.id.text_description_redeem_points_collected_view_details);
        textTermsRedeemPointsCollectedViewDetails = findViewById(R.id.text_terms_redeem_points_collected_view_details);

        buttonCancelOrder = findViewById(R.id.button_cancel_order);
        // The activity is its own listener, and onClick tells this button apart by comparing view
        // ids.
        buttonCancelOrder.setOnClickListener(this);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
            // The home item is the up arrow enabled in setToolBarValues, and it closes this
            // screen.
            if (id == android.R.id.home) {
                finish();
                return true;
            }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == buttonCancelOrder.getId()){
            performCancelOrderAlert();
        }
    }

    /**
     * The button is visible only when model and its status are non-null, so model is set here.
     * setCancelable(false) keeps back presses and outside touches from closing the dialog, leaving
     * only Confirm or Cancel.
     */
    private void performCancelOrderAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(RedeemPointsCollectedViewDetailsActivity.this);
        builder.setMessage("Do you want to cancel the order "+model.getRedeemClaimNo());
        builder.setPositiveButton("Confirm", (dialog, which) -> performCancelOrderAction());
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.setCancelable(false);
        builder.show();
    }

    private void performCancelOrderAction() {
        // Builds the body {"redeem_id": <register id>} and sends it as UTF-8 JSON.
        JsonObject jsonObject = new JsonObject();
        Gson gson = new GsonBuilder().create();
        jsonObject.addProperty("redeem_id", model.getRedeemedRegisterId());

        String parsedData = gson.toJson(jsonObject);
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody =  RequestBody.create(parsedData, JSON);

        // If no token is stored, an empty string is sent as the token.
        presenter.redeemedProductCancel(sharedPreferences.getString("UserToken", ""),requestBody);

    }

    /**
     * Called by the presenter only for HTTP 200–202. A body with success true toasts the server
     * message and closes the screen. A body with success false shows the server message if it is
     * non-empty, otherwise a generic retry text. A null response or body also gets the generic
     * text.
     */
    @Override
    public void onRedeemCancelSuccess(Response<CommonAPIResponseModel> response) {
        if (response != null){
            CommonAPIResponseModel result = response.body();
            if (result != null){
                if (result.getSuccess()){
                    Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    if (result.getMessage() != null && !result.getMessage().isEmpty()){
                        Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(this, "Unable to cancel, please try later", Toast.LENGTH_SHORT).show();
                    }
                }

            }else{
                Toast.makeText(this, "Unable to cancel, please try later", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this, "Unable to cancel, please try later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by the presenter when checkInternet is false, in which case no request is made.
     */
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

    /**
     * The presenter passes an empty Throwable for non-2xx codes, and a real one for transport
     * failures. Both end in the same toast.
     */
    @Override
    public void responseError(Throwable e) {
        Log.i("RxJava2: Response ", e.toString());
        Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a dialog with no title, a transparent window background and the custom progress
     * layout. Because it is not cancelable, back presses do not dismiss it.
     */
    private void setProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);

        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
    }

    private void setToolBarValues() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The support action bar exists once setSupportActionBar has run, so requireNonNull only
        // guards against a null here.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Redeem Points");
        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);
        // Removes the gap between the up arrow and the custom title and logo.
        toolbar.setContentInsetStartWithNavigation(0);
        String logoUrl = sharedPreferences.getString("logoUrl","");
        // Without a stored logo path, the toolbar keeps the logo from its layout.
        if (!logoUrl.isEmpty()){
            String url = "https://app-server.example:6443/app/images/"+logoUrl;
            Glide.with(this)
                    .load(url)
                    .apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg))
                    .into(toolbarAppLogo);
        }

    }
}
