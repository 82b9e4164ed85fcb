/*
 * Shows a paid practice-portal subscription receipt built from an invoice object that the
 * launching intent passes under "data". The invoice number, paid date, franchise address, student
 * name and plan amounts are filled as soon as the screen is created. When the intent's "type"
 * extra is "History", the screen also asks the presenter for subscription history using login
 * values from the "Login" shared preferences. The presenter then calls back into the view methods
 * here to toggle a progress dialog, report errors, or reveal the validity-date rows. Up and back
 * navigation either just close the screen or open MainActivity first, depending on the
 * "backAction" extra.
 */
package com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionInvoiceAndReceipt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.MainActivity;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.Model.SubscriptionHistoryListModel;
import com.bridevia.sipparentapp.Model.SubscriptionPlanListModel;
import com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionContract;
import com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionPresenterImpl;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;

import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class PracticePortalSubscriptionReceiptActivity extends AppCompatActivity implements PracticePortalSubscriptionContract.subscriptionListView{

    /**
     * Holds the "Login" preferences that supply the token, student ids and logo file name;
     * onCreate assigns it before setToolBarValues reads it.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Created in onCreate only after the progress dialog exists, because the presenter's progress
     * callbacks use progressDialog.
     */
    private PracticePortalSubscriptionPresenterImpl presenter;

    //Toolbar
    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;

    //UI
    TextView invoiceNo,invoiceDate,textFranchiseName,textLocationCity;
    TextView textStudentName,textStudentCode,subscriptionPlan,subscriptionValidFrom,subscriptionValidTo;
    TextView subscriptionAmount,subscriptionDiscount,subscriptionAmountPaid;
    ImageView history;

    //Other
    private Dialog progressDialog;
    /**
     * Invoice handed over by the caller; onCreate expects the "data" extra to hold it, since every
     * later read dereferences it.
     */
    InvoiceModel.ResponseData invoiceModel;
    /**
     * Hidden in onCreate and shown only after a successful history response arrives.
     */
    LinearLayout linearLayout1,linearLayout2;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_portal_subscription_receipt);

        sharedPreferences=getSharedPreferences("Login", Context.MODE_PRIVATE);
        invoiceModel = (InvoiceModel.ResponseData) getIntent().getSerializableExtra("data");

        invoiceNo=findViewById(R.id.text_invoice_no);
        invoiceDate=findViewById(R.id.text_invoice_dt);
        textFranchiseName=findViewById(R.id.text_franchise_name);
        textLocationCity=findViewById(R.id.text_location_city);
        textStudentName=findViewById(R.id.text_student_name);
        textStudentCode=findViewById(R.id.text_student_code);
        subscriptionPlan=findViewById(R.id.subscription_plan);
        subscriptionAmount=findViewById(R.id.subscription_Amount);
        subscriptionValidFrom=findViewById(R.id.subscription_Valid_from);
        subscriptionValidTo=findViewById(R.id.subscription_Valid_to);
        subscriptionDiscount=findViewById(R.id.subscription_discount);
        subscriptionAmountPaid=findViewById(R.id.subscription_paid_amt);
        linearLayout1=findViewById(R.id.linear_layout1);
        linearLayout2=findViewById(R.id.linear_layout2);
        // Both start hidden, so a receipt opened without "type" History never shows these rows.
        linearLayout1.setVisibility(View.GONE);
        linearLayout2.setVisibility(View.GONE);


        // Toolbar setup reads sharedPreferences, so it must run after the preferences are loaded,
        // and the dialog must exist before the presenter can request it.
        setToolBarValues();
        setProgressDialog();
        presenter=new PracticePortalSubscriptionPresenterImpl(this);

        // Only a "History" launch fetches history; the null check lets a missing extra skip the
        // request instead of calling equals on null.
        if (getIntent().getStringExtra("type")!=null&&getIntent().getStringExtra("type").equals("History")){
            presenter.getSubscriptionHistoryList(sharedPreferences.getString("UserToken",""),
                    sharedPreferences.getString("studentId",""),sharedPreferences.getString("stdNo",""),
                    invoiceModel.getInvoiceHdrId());
        }

        // Header fields are filled synchronously from the intent's invoice, independent of any
        // network reply.
        receiptItemDetails();
            // The plan name comes from the first invoice detail line, so the detail array needs at
            // least one entry.
            subscriptionPlan.setText(invoiceModel.getInvoiceDtlList()[0].getItemDesc());
            subscriptionAmount.setText("₹ "+invoiceModel.getBasicAmt());
            subscriptionDiscount.setText("₹"+ " "+invoiceModel.getInvoiceDiscAmt());
            // Paid amount is base minus discount, both parsed as whole numbers; e.g. basic "1000"
            // and discount "150" give 850, shown as "₹ 850". A value such as "1000.00" makes
            // parseInt throw NumberFormatException.
            int amount=(Integer.parseInt(invoiceModel.getBasicAmt())-Integer.parseInt(invoiceModel.getInvoiceDiscAmt()));
            subscriptionAmountPaid.setText("₹ "+String.valueOf(amount));

    }

    /**
     * Copies invoice header, location and student data into the views, leaving a view's layout
     * text in place whenever its source value is null.
     */
    public void receiptItemDetails(){

        String address = null;
        if (invoiceModel.getInvoiceNo()!=null){
            invoiceNo.setText(invoiceModel.getInvoiceNo());
        }
        if (invoiceModel.getInvoicePaidDtDisp()!=null){
            invoiceDate.setText(invoiceModel.getInvoicePaidDtDisp());
        }
        if (invoiceModel.getLocationInfo()!=null){
            if (invoiceModel.getLocationInfo().getPrintReceiptNameDisplay()!=null){
                textFranchiseName.setText(invoiceModel.getLocationInfo().getPrintReceiptNameDisplay());
            }
            // The address is built only when address1 exists; city goes on a new line, state
            // follows after four spaces, and zip goes on its own line. For example, address1 "A",
            // city "C", state "S" and no zip give "A\nC    S".
            if (invoiceModel.getLocationInfo().getAddress1()!=null){
                address=invoiceModel.getLocationInfo().getAddress1();
                if (invoiceModel.getLocationInfo().getAddress2()!=null){
                    address=address.concat("\n").concat(invoiceModel.getLocationInfo().getAddress2());
                }
                if (invoiceModel.getLocationInfo().getCity()!=null){
                    address=address.concat("\n").concat(invoiceModel.getLocationInfo().getCity());
                }
                if (invoiceModel.getLocationInfo().getState()!=null){
                    address=address.concat("    ").concat(invoiceModel.getLocationInfo().getState());
                }
                if (invoiceModel.getLocationInfo().getZipNo()!=null){
                    address=address.concat("\n").concat(invoiceModel.getLocationInfo().getZipNo());
                }
                textLocationCity.setText(address);
            }
        }
        if (invoiceModel.getStudentInfo()!=null){
            // Starts empty so middle and last names can still be joined when the first name is
            // missing; first name null and last name "Y" yields " Y" with a leading space.
            String studentName="";
                if (invoiceModel.getStudentInfo().getStudentFirstName()!=null){
                    studentName=invoiceModel.getStudentInfo().getStudentFirstName();
                }
                if (invoiceModel.getStudentInfo().getStudentMiddleName()!=null){
                    studentName=studentName.concat(" ").concat(invoiceModel.getStudentInfo().getStudentMiddleName());
                }
                if (invoiceModel.getStudentInfo().getStudentLastName()!=null){
                    studentName=studentName.concat(" ").concat(invoiceModel.getStudentInfo().getStudentLastName());
                }
                textStudentName.setText(studentName);
                if (invoiceModel.getStudentInfo().getStudentNo()!=null){
                    textStudentCode.setText(invoiceModel.getStudentInfo().getStudentNo());
                }

        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar up arrow: a "home" backAction only closes this screen, while any other value or
        // none starts MainActivity before closing.
        if (item.getItemId() == android.R.id.home) {
            if (getIntent().getStringExtra("backAction") != null &&
                    getIntent().getStringExtra("backAction").equals("home")){
                finish();
            }else {
                startActivity(new Intent(PracticePortalSubscriptionReceiptActivity.this, MainActivity.class));
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the extra then decides whether MainActivity is
        // opened as well, matching the toolbar up-arrow behaviour.
        super.onBackPressed();
        if (getIntent().getStringExtra("backAction") != null&&
                getIntent().getStringExtra("backAction").equals("home")){
            finish();
        }else {
            startActivity(new Intent(PracticePortalSubscriptionReceiptActivity.this, MainActivity.class));
            finish();
        }
    }


    private void setToolBarValues() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = (ActionBar) getSupportActionBar();
        // setSupportActionBar above installs the toolbar, so an action bar is expected here before
        // the up arrow is enabled.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Practice Portal Fee Receipt");
        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);
        toolbar.setContentInsetStartWithNavigation(0);

        String logo=sharedPreferences.getString("logoUrl","");
        // The stored logo file name is appended to a fixed image base path.
        String logoUrl="https://portal.example:6443/images/".concat(logo);

        // An empty stored name keeps the layout's default logo; otherwise Glide shows the
        // placeholder until the image loads.
        if (!logo.isEmpty()){
            Glide.with(PracticePortalSubscriptionReceiptActivity.this)
                    .load(logoUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg))
                    .into(toolbarAppLogo);
        }
    }


    //    Responses
    @Override
    public void responseValidateError() {
        // Only a short toast is shown; no retry is made here.
        Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();    }

    @Override
    public void showProgressBar() {
        // The dialog is not cancelable, so it stays on screen until hideProgressBar dismisses it.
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
    public void responseError(Throwable t) {
        // Logs the throwable's text under a fixed tag, then shows a generic toast.
        Log.i("RxJava2: Response ", t.toString());
        Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setInvoiceGeneratedSuccess(Response<CommonAPIResponseModel> response) {

    }

    /**
     * Refreshes the receipt from a plan list. For each course whose item id equals the first
     * invoice line's item id, the header is refilled. When the list holds exactly one course, the
     * plan texts are overwritten with that course's name, price and discount, without the ₹
     * prefix. A "History" launch then requests history again.
     */
    @Override
    public void subscriptionListSuccess(Response<SubscriptionPlanListModel> response) {
        if (response != null) {
            SubscriptionPlanListModel planListModel = response.body();
            if (planListModel != null) {
                if (planListModel.getSuccess()) {
                    if (planListModel.getResponseData().getItemCourseList()!=null&&
                            planListModel.getResponseData().getItemCourseList().size() > 0) {
                        List<SubscriptionPlanListModel.ItemCourse> itemCoursesDetails =planListModel.getResponseData().getItemCourseList();
                        for (int i=0;i<itemCoursesDetails.size();i++){
                            // The course's item id is the receiver of equals, so it must be
                            // non-null for the comparison to run.
                            if (itemCoursesDetails.get(i).getItemId().equals(invoiceModel.getInvoiceDtlList()[0].getItemId())){
                                receiptItemDetails();
                                // Taken together, the two tests mean the list holds exactly one
                                // course.
                                if (itemCoursesDetails.size()>0&&(itemCoursesDetails.size())==1){
                                    subscriptionPlan.setText(itemCoursesDetails.get(0).getItemName());
                                    subscriptionAmount.setText(itemCoursesDetails.get(0).getItemPrice());
                                    subscriptionDiscount.setText(itemCoursesDetails.get(0).getDiscount());
                                    // Same arithmetic as in onCreate: price "500" with discount
                                    // "50" shows "450".
                                    int amount=(Integer.parseInt(itemCoursesDetails.get(0).getItemPrice())-Integer.parseInt(itemCoursesDetails.get(0).getDiscount()));
                                    subscriptionAmountPaid.setText(String.valueOf(amount));
                                }
                                // Runs once for each matching course, so several matches send
                                // several history requests.
                                if (getIntent().getStringExtra("type")!=null&&getIntent().getStringExtra("type").equals("History")){
                                    presenter.getSubscriptionHistoryList(sharedPreferences.getString("UserToken",""),
                                            sharedPreferences.getString("studentId",""),sharedPreferences.getString("stdNo",""),
                                            invoiceModel.getInvoiceHdrId());
                                }
                            }
                        }

                    }
                }else {
                    Toast.makeText(getApplicationContext(), "Please Try Again Later", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void subscriptionHistoryListSuccess(Response<SubscriptionHistoryListModel> response) {
        if (response!=null){
            SubscriptionHistoryListModel subscriptionHistoryListModel=response.body();
            if (subscriptionHistoryListModel!=null){
                if (subscriptionHistoryListModel.getSuccess()){
                    // A successful body is expected to carry response data with a non-null
                    // subscription list.
                    List<SubscriptionHistoryListModel.Subscription> historyListItem=subscriptionHistoryListModel.getResponseData().getSubscriptionList();
                    linearLayout1.setVisibility(View.VISIBLE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    // Dates are filled only when there is exactly one subscription; with zero or
                    // several, the rows are still shown but keep their layout text.
                    if (historyListItem.size()>0&&(historyListItem.size())==1){
                        subscriptionValidFrom.setText(historyListItem.get(0).getValidityStartDtDisp());
                        subscriptionValidTo.setText(historyListItem.get(0).getValidityEndDtDisp());
                    }
                }else {
                    Toast.makeText(getApplicationContext(), "Please Try Again Later", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void setProgressDialog() {
        // Built once per activity with no title, a custom layout and a transparent window
        // background.
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so back or an outside tap cannot dismiss it while a request is in
        // progress.
        progressDialog.setCancelable(false);

    }



}
