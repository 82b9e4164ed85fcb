/*
 * Shows a student's reward history as a grid of scratch cards, loaded through the presenter with
 * the token and student id stored in the "Login" preferences. onCreate binds the views and builds
 * the progress dialog before serviceCall, because the presenter shows that dialog as soon as a
 * load starts. RewardHistorySuccess fills the list, totals the values of scratched cards and sets
 * the two point summaries. Tapping a card opens a shared overlay; scratching an unscratched card
 * sends a flag update, and a successful update reloads the history. onDestroy disposes the
 * presenter's pending request.
 */
package com.bridevia.sipparentapp.RewardHistory;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.bumptech.glide.Glide;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.RewardHistoryModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class RewardHistoryActivity extends AppCompatActivity implements RewardHistoryContract.RewardHistoryView {

    private Dialog progressDialog;
    private Context context;
    private RewardHistoryPresenterImpl presenter;
    SharedPreferences sharedPreferences;
    private String userToken;
    ArrayList<RewardHistoryModel.ResponseData> rewardModelArrayList;


    GridView gridView;
    TextView totalRewardPoints;
    TextView invoicePaymentTextView;



    /**
     * Running sum of redeem values over entries whose scratch flag is "Y"; it is rebuilt from zero
     * on every successful load.
     */
    int scratchedTotalPoints=0;
    /**
     * Points not covered by scratched cards: the total redeem points minus scratchedTotalPoints,
     * shown as the invoice payment line.
     */
    int invoicePayment;


    /**
     * Set on each grid tap to the overlay's scratch view, which is shared by all cards.
     */
    ScratchView scratchView;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_points_history);

        totalRewardPoints = findViewById(R.id.total_reward_points);
        gridView =findViewById(R.id.rewards_grid_view);


        RelativeLayout rewardHistoryBackNav = findViewById(R.id.reward_history_back_icon);


        invoicePaymentTextView = findViewById(R.id.through_invoice_payments);

        rewardHistoryBackNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Must come before serviceCall, since loadData calls showProgressBar right away and that
        // needs progressDialog.
        createProgressDialog();

        serviceCall();
    }


    private void createProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The user cannot dismiss the dialog while a request runs; only hideProgressBar closes it,
        // and the presenter calls it on every path.
        progressDialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        // presenter is created in serviceCall during onCreate; stopping it disposes the last
        // request so its callbacks no longer reach this destroyed activity.
        presenter.onStop();
        super.onDestroy();
    }

    private void serviceCall(){
        // A new presenter is built on each call, including the reload after a scratch update, and
        // becomes the one that onDestroy stops.
        presenter = new RewardHistoryPresenterImpl(this);
        sharedPreferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
        userToken = sharedPreferences.getString("UserToken","");
        // The student id is stored as a string and converted here because the presenter and the
        // request take an int.
        int studentId = Integer.parseInt(sharedPreferences.getString("studentId",""));

        presenter.loadData(userToken , studentId);
    }

    @Override
    public void RewardHistorySuccess(Response<RewardHistoryModel> response) {
        if (response != null) {
            RewardHistoryModel model = response.body();
            if (model != null) {
                // success arrives as a string and is compared with "true"; any other value shows
                // the server message instead.
                if (model.getSuccess().equals("true")) {

                    // RewardHistorySuccess runs again after each scratch update reload, so the sum
                    // restarts at zero to keep earlier cards from being counted twice.
                    scratchedTotalPoints=0;

                    rewardModelArrayList = new ArrayList<>();
                    for(int i =0 ; i<model.getResponseData().length ; i++){
                        rewardModelArrayList.add(model.getResponseData()[i]);

                        // Only scratched cards count toward the total; an "N" card's value is not
                        // deducted until it has been scratched.
                        if(model.getResponseData()[i].getScratchCardFlag().equals("Y")){
                            scratchedTotalPoints = scratchedTotalPoints + Integer.parseInt(model.getResponseData()[i].getRedeemValue());

                        }

                    }

                    if(model.getResponseData().length>0){

                        // The total shown comes from the first entry's redeem points. For example,
                        // if that is "500" and scratched cards hold 50 and 100, then
                        // scratchedTotalPoints is 150 and invoicePayment is 350.
                        totalRewardPoints.setText((model.getResponseData()[0].getRedeemPoints()));
                        invoicePayment = Integer.parseInt(model.getResponseData()[0].getRedeemPoints()) - scratchedTotalPoints;

                    }else{
                        // With no entries, the total falls back to the "redeemPoints" intent
                        // extra, defaulting to 0. scratchedTotalPoints is still 0 here, so
                        // invoicePayment equals that extra.
                        invoicePayment = getIntent().getIntExtra("redeemPoints",0) - scratchedTotalPoints;
                        totalRewardPoints.setText(getIntent().getIntExtra("redeemPoints",0)+"");
                    }

                    invoicePaymentTextView.setText("Through Invoice Payment "+String.valueOf(invoicePayment)+" Points");



                    RewardHistoryGridAdapter rewardHistoryGridAdapter = new
                            RewardHistoryGridAdapter(this , rewardModelArrayList);




                    gridView.setAdapter(rewardHistoryGridAdapter);

                    // The listener reads rewardModelArrayList by position, so it relies on the
                    // adapter holding that same list in the same order.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // These views are found in the activity layout, not in the tapped
                            // cell, so a single overlay is filled anew for whichever card is
                            // tapped.
                            final RelativeLayout scratchViewRelativeLayout =findViewById(R.id.scratch_view_relative_layout);
                            TextView rewardType = findViewById(R.id.scratch_reward_type);
                            TextView rewardPoints = findViewById(R.id.scratch_reward_points);
                            TextView congratsText = findViewById(R.id.congrats_msg_text);
                            ImageView backGroundImage = findViewById(R.id.scratch_reward_bg);
                            Button scratchViewCloseButton = findViewById(R.id.view_close_button);
                            scratchView =findViewById(R.id.scratch_view);
                            final RelativeLayout congratsLayout = findViewById(R.id.congrats_msg_layout);
                            scratchViewRelativeLayout.setVisibility(View.VISIBLE);
                            rewardType.setText(rewardModelArrayList.get(position).getRedeemTypeTO().getRedeemTypeName());
                            rewardPoints.setText(rewardModelArrayList.get(position).getRedeemValue());
                            congratsText.setText("You have earned "+rewardModelArrayList.get(position).getRedeemValue()+" Points for "+rewardModelArrayList.get(position).getRedeemTypeTO().getRedeemTypeName());
                            Glide.with(getApplicationContext()).load("https://school.example:6443/app/images/"+rewardModelArrayList.get(position).getRedeemTypeTO().getRedeemTypeImage()).into(backGroundImage);

                            // An "N" card shows the scratch surface so it can be scratched; any
                            // other flag goes straight to the congratulations view.
                            if(rewardModelArrayList.get(position).getScratchCardFlag().equals("N")){
                                scratchView.setVisibility(View.VISIBLE);
                                congratsLayout.setVisibility(View.GONE);
                            }else{
                                scratchView.setVisibility(View.GONE);
                                congratsLayout.setVisibility(View.VISIBLE);
                            }

                            scratchViewCloseButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    scratchViewRelativeLayout.setVisibility(View.GONE);
                                    // Recreating the activity runs onCreate again, which fetches
                                    // the history afresh so the grid and totals reflect any
                                    // scratch made while the overlay was open.
                                    recreate();
                                }
                            });

                            // The reveal listener is replaced on each tap, so the update always
                            // targets the entry at the tapped position.
                            scratchView.setRevealListener(new ScratchView.IRevealListener() {
                                @Override
                                public void onRevealed(ScratchView scratchView) {
                                    congratsLayout.setVisibility(View.VISIBLE);
                                    scratchView.reveal();
                                    JsonObject requestObject = new JsonObject();
                                    // The request body is JSON holding the entry's
                                    // studentRedeemId, parsed from its string form to an int, and
                                    // scratchCardFlag "Y".
                                    requestObject.addProperty("studentRedeemId", Integer.parseInt(rewardModelArrayList.get(position).getStudentRedeemId()));
                                    requestObject.addProperty("scratchCardFlag","Y");
                                    MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
                                    RequestBody newRequestBody = RequestBody.create(new Gson().toJson(requestObject),MEDIA_TYPE);
                                    // On a 2xx reply the presenter calls updateScratchFlagSuccess,
                                    // which reloads the history.
                                    presenter.updateScratchFlag(userToken,newRequestBody);
                                }

                                @Override
                                public void onRevealPercentChangedListener(ScratchView scratchView, float v) {

                                }
                            });
                        }
                    });


                } else {

                    Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

        }
    }

    @Override
    public void updateScratchFlagSuccess(Response<CommonAPIResponseModel> response) {
        if (response != null) {
            CommonAPIResponseModel model = response.body();
            if (model != null) {
                if (model.getSuccess()) {

                    // Reloading recomputes scratchedTotalPoints and invoicePayment and rebinds the
                    // grid, so the card now shows as scratched.
                    serviceCall();

                }  else {

                    Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }
        }
    }

    @Override
    public void responseValidateError() {
        // Called by the presenter when checkInternet is false, before any request is sent.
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
    public void responseError(Throwable e) {
        Log.i("RxJava2: Response ", e.toString());
        // Used both for non-2xx statuses, which pass an empty Throwable, and for errors raised by
        // the request stream.
        Toast.makeText(this, "Network Error, unable to validate user", Toast.LENGTH_SHORT).show();
    }
}
