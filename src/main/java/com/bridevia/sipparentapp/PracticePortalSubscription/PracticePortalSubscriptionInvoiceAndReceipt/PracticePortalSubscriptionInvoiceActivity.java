/*
 * Shows the invoice for one practice-portal subscription plan and sends the user on to a payment
 * screen. onCreate fills four read-only amount fields from the plan passed in the intent, then
 * asks PracticePortalSubscriptionInvoicePresenterImpl to fetch the invoice. The presenter calls
 * back through the view methods to show or hide the progress dialog, report errors or deliver the
 * invoice. InvoiceSuccess keeps the invoice in a field and enables the pay button. The button's
 * handler picks a payment activity from the two gateway IDs in the invoice's location info and
 * forwards the invoice and the plan extras to it.
 */
package com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionInvoiceAndReceipt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.Model.SubscriptionPlanListModel;
import com.bridevia.sipparentapp.PaymentGateway.PaymentGatewayWebviewActivity;
import com.bridevia.sipparentapp.PaymentGatewaySelection.PaymentGatewayCCAvenue.PaymentGatewayCCAvenueActivity;
import com.bridevia.sipparentapp.PaymentGatewaySelection.PaymentGatewaySelectionActivity;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;

import java.util.Objects;

import retrofit2.Response;

//This activity shows the details of Invoice of the Selected Subscription Plan
public class PracticePortalSubscriptionInvoiceActivity extends AppCompatActivity implements PracticePortalSubscriptionInvoiceContract.PracticePortalSubscriptionInvoiceView {

    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;
    private Dialog progressDialog;
    PracticePortalSubscriptionInvoicePresenterImpl presenter;
    private SharedPreferences sharedPreferences;
    TextView subscriptionTitle;
    EditText edt1, edt2, edt3, edt4;
    TextView noOffersText;
    Button button;
    ImageView history;
    /**
     * Set only by InvoiceSuccess, and only for a successful reply that holds exactly one entry.
     * The pay handler always reads entry 0 of it.
     */
    InvoiceModel invoiceModel;
    /**
     * The plan chosen on the previous screen, read from the "tempList" Serializable extra.
     * onCreate reads its name, price and discount straight away, so the extra must be present.
     */
    SubscriptionPlanListModel.ItemCourse tempList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_portal_subscription_invoice);
        sharedPreferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
        button =(Button)findViewById(R.id.pay_invoice);
        // Enabled once the invoice has loaded, since the click handler reads it.
        button.setEnabled(false);
        tempList = (SubscriptionPlanListModel.ItemCourse)getIntent().getSerializableExtra("tempList");
        subscriptionTitle = (TextView)findViewById(R.id.subscription_title);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(PracticePortalSubscriptionInvoiceActivity.this);
                // Routing depends on which gateway IDs are non-null and non-empty. If both are
                // set, the gateway selection screen opens at once with no confirm dialog. With
                // only the franchise ID, a confirm leads to the web view gateway. With only the
                // CCAvenue ID, a confirm leads to the CCAvenue screen. With neither, a message is
                // shown that only Okay can close.
                if ((invoiceModel.getResponseData()[0].getLocationInfo().getCcAvenueFranchiseUdfPaymentId() != null) && !invoiceModel.getResponseData()[0].getLocationInfo().getCcAvenueFranchiseUdfPaymentId().equals("") && (invoiceModel.getResponseData()[0].getLocationInfo().getFranchiseUdfPaymentId() != null) && !invoiceModel.getResponseData()[0].getLocationInfo().getFranchiseUdfPaymentId().equals("")){

                    // Every branch forwards the same extras: the single invoice entry as "data",
                    // the plan and student values copied from this activity's own intent, and a
                    // fixed "fromSubscription" marker.
                    Intent in1 = new Intent(getApplicationContext(), PaymentGatewaySelectionActivity.class);
                    in1.putExtra("data", invoiceModel.getResponseData()[0]);
                    in1.putExtra("itemName", getIntent().getStringExtra("itemName"));
                    in1.putExtra("admissionNo", getIntent().getStringExtra("admissionNo"));
                    in1.putExtra("levelId", getIntent().getStringExtra("levelId"));
                    in1.putExtra("levelName", getIntent().getStringExtra("levelName"));
                    in1.putExtra("mobileNo", getIntent().getStringExtra("mobileNo"));
                    in1.putExtra("fromSubscription", "subscription");
                    startActivity(in1);

                } else if ((invoiceModel.getResponseData()[0].getLocationInfo().getFranchiseUdfPaymentId() != null) && !invoiceModel.getResponseData()[0].getLocationInfo().getFranchiseUdfPaymentId().equals("")){

                    alertDialog.setMessage("Please click confirm to pay Invoice no: " + invoiceModel.getResponseData()[0].getInvoiceNo());
                    alertDialog.setPositiveButton("Confirm",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // getIntent here is the activity's method, so the extras come
                                    // from the intent that started this screen.
                                    Intent in = new Intent(getApplicationContext(), PaymentGatewayWebviewActivity.class);
                                    in.putExtra("data", invoiceModel.getResponseData()[0]);
                                    in.putExtra("itemName", getIntent().getStringExtra("itemName"));
                                    in.putExtra("admissionNo", getIntent().getStringExtra("admissionNo"));
                                    in.putExtra("levelId", getIntent().getStringExtra("levelId"));
                                    in.putExtra("levelName", getIntent().getStringExtra("levelName"));
                                    in.putExtra("mobileNo", getIntent().getStringExtra("mobileNo"));
                                    in.putExtra("fromSubscription", "subscription");
                                    startActivity(in);

                                }
                            });

                    alertDialog.setNegativeButton("Cancel",
                            (dialog, which) -> {
                                dialog.dismiss();
                            });

                    alertDialog.show();

                } else if ((invoiceModel.getResponseData()[0].getLocationInfo().getCcAvenueFranchiseUdfPaymentId() != null) && !invoiceModel.getResponseData()[0].getLocationInfo().getCcAvenueFranchiseUdfPaymentId().equals("")){

                    alertDialog.setMessage("Please click confirm to pay Invoice no: " + invoiceModel.getResponseData()[0].getInvoiceNo());
                    alertDialog.setPositiveButton("Confirm",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent in = new Intent(getApplicationContext(), PaymentGatewayCCAvenueActivity.class);
                                    in.putExtra("data", invoiceModel.getResponseData()[0]);
                                    in.putExtra("itemName", getIntent().getStringExtra("itemName"));
                                    in.putExtra("admissionNo", getIntent().getStringExtra("admissionNo"));
                                    in.putExtra("levelId", getIntent().getStringExtra("levelId"));
                                    in.putExtra("levelName", getIntent().getStringExtra("levelName"));
                                    in.putExtra("mobileNo", getIntent().getStringExtra("mobileNo"));
                                    in.putExtra("fromSubscription", "subscription");
                                    startActivity(in);
                                }
                            });

                    alertDialog.setNegativeButton("Cancel",
                            (dialog, which) -> {
                                dialog.dismiss();
                            });

                    alertDialog.show();

                } else {
                    alertDialog.setMessage("This option is current unavailable for your Learning Centre.  Please contact the Centre incharge for further information in this regard");
                    alertDialog.setNegativeButton("Okay",
                            (dialog, which) -> {
                                dialog.dismiss();
                            });
                    alertDialog.setCancelable(false);
                    alertDialog.show();

                }

            }
        });

        // setProgressDialog must run before loadData below, because loadData first calls
        // showProgressBar, which shows this dialog.
        setToolBarValues();
        setProgressDialog();
        subscriptionTitle.setText(tempList.getItemName());
        edt1 = (EditText)findViewById(R.id.edt_1);
        edt2 = (EditText)findViewById(R.id.edt_2);
        edt3 = (EditText)findViewById(R.id.edt_3);
        edt4 = (EditText)findViewById(R.id.edt_4);

        // The net amount is price minus discount: a price of "1000" and a discount of "200" give
        // 800, shown as "₹ 800" in both the third and fourth fields. Both strings must be whole
        // numbers, since Integer.parseInt throws NumberFormatException on input such as "1000.50".
        int tempDisc = Integer.parseInt(tempList.getItemPrice()) - Integer.parseInt(tempList.getDiscount());

        edt1.setText("₹ " + tempList.getItemPrice().toString());
        edt2.setText("₹ " + tempList.getDiscount().toString());
        edt3.setText("₹ " + String.valueOf(tempDisc));
        edt4.setText("₹ " + String.valueOf(tempDisc));

        // These fields only display values, and disabling them stops the user from editing them.
        edt1.setEnabled(false);
        edt2.setEnabled(false);
        edt3.setEnabled(false);
        edt4.setEnabled(false);

        presenter = new PracticePortalSubscriptionInvoicePresenterImpl(PracticePortalSubscriptionInvoiceActivity.this);
        // The token comes from the "Login" preferences, and the student and invoice header IDs
        // come from intent extras. The reply arrives later on the main thread, through
        // InvoiceSuccess or one of the error callbacks.
        presenter.loadData(sharedPreferences.getString("UserToken", ""), getIntent().getStringExtra("studentId"), getIntent().getStringExtra("invoiceHdrId"));

    }

    @Override
    protected void onDestroy() {
        // Disposing the pending request stops RxJava from delivering a reply to this activity
        // after it is destroyed.
        presenter.onStop();
        super.onDestroy();
    }

    private void setToolBarValues() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);

        toolbarTitle = (TextView)toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Practice Portal Fee Invoice");

        toolbarAppLogo = (ImageView)toolbar.findViewById(R.id.image_logo_title);

        // A zero inset removes the default gap between the up arrow and the custom title view.
        toolbar.setContentInsetStartWithNavigation(0);

        String logoUrl = sharedPreferences.getString("logoUrl", "");

        // With no stored logo name, the logo view keeps its layout image. Otherwise Glide shows
        // the placeholder until the remote image loads.
        if (!logoUrl.isEmpty()) {
            Glide.with(this)
                    .load("https://portal.example:6443/app/images/" + logoUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg))
                    .into(toolbarAppLogo);
        }
    }

    private void setProgressDialog() {
        // Built once and reused. The presenter calls showProgressBar and hideProgressBar, which
        // only show and dismiss this dialog.
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            // A transparent window background leaves only the custom progress layout visible.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so the user cannot close it while a request is running; it goes away
        // only through hideProgressBar.
        progressDialog.setCancelable(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow, enabled in setToolBarValues, closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void responseValidateError() {
        // The presenter calls this when CheckInternetConnection reports no network, before any
        // request is made.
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
        // Called both for request failures and for HTTP codes outside 200 to 202. In the second
        // case the Throwable is empty, so the log line carries no detail.
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void InvoiceSuccess(Response<InvoiceModel> response) {
        // The button stays disabled, and no message is shown, when the body's success flag is not
        // "true" or when the response data holds zero entries or more than one.
        if (response != null){
            InvoiceModel result = response.body();
            if (result.getSuccess().equals("true")){
                if (result.getResponseData().length>0){
                    if (result.getResponseData().length == 1){
                        invoiceModel = result;
                        button.setEnabled(true);
                    }
                }
            }
        }
    }

}
