/*
 * Shows the parent's current practice portal plan from values saved in the "Login" preferences,
 * lists the plans fetched through the presenter, and turns a confirmed plan into an invoice
 * request. Control runs from onCreate through presenter.getSubscriptionPlanList to
 * subscriptionListSuccess, which fills the list. showAlertDialogButtonClicked then confirms a
 * plan, and storeInvoiceListData builds the invoice JSON with itemList, calculationForChanges and
 * calculationDiscountWithTax. setInvoiceGeneratedSuccess opens the invoice screen. The chosen
 * plan, its name and its month count sit in fields between the dialog and that callback, and
 * itemList holds the single invoice row that the three calculation methods write into at index 0.
 */
package com.bridevia.sipparentapp.PracticePortalSubscription;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.InvoiceFollowedByRegistrationGenerateModel;
import com.bridevia.sipparentapp.Model.InvoicesItemListModel;
import com.bridevia.sipparentapp.Model.SubscriptionHistoryListModel;
import com.bridevia.sipparentapp.Model.SubscriptionPlanListModel;
import com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionInvoiceAndReceipt.PracticePortalSubscriptionInvoiceActivity;
import com.bridevia.sipparentapp.PracticePortalSubscription.SubscriptionHistory.PracticePortalSubscriptionHistoryActivity;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Serves as the subscriptionListView for its presenter, which reports results through the success,
 * error and progress methods below.
 */
public class PracticePortalSubscription extends AppCompatActivity implements PracticePortalSubscriptionContract.subscriptionListView{

    Toolbar toolbar;
    TextView toolbarTitle;
    private Dialog progressDialog;
    ImageView toolbarAppLogo;
    /**
     * Y when the stored plan still has at least one whole day left, otherwise N; onCreate sets it
     * before requesting plans, and subscriptionListSuccess hands it to the list adapter.
     */
    String subscribeFlag = "N";
    RecyclerView recyclerView;

    TextView subscribePlanTextView,planName,planAmount,planValidFrom,planValidTo,planExpired;
    RelativeLayout currentSubscriptionLayout;
    CardView cardView;
    ImageView history;

    TextView title,description;
    Button cancel;
    private PracticePortalSubscriptionPresenterImpl presenter;
    private SharedPreferences sharedPreferences;
    InvoiceFollowedByRegistrationGenerateModel modelForInvoice;
    JSONObject jsonForGenerateInvoice;
    /**
     * Name and month count of the confirmed plan, saved when the dialog is confirmed and read back
     * when the invoice response arrives.
     */
    String tempItemName = "";
    int subscriptionMonth = 0;

    /**
     * Rebuilt with exactly one row by storeInvoiceListData; itemList and the calculation methods
     * address that row as index 0, so they need it to exist first.
     */
    List<InvoicesItemListModel.ItemCourseList> itemList;
    /**
     * Plan chosen in the dialog; the calculation methods modify this same object before it is sent
     * to the invoice screen.
     */
    SubscriptionPlanListModel.ItemCourse tempList;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_portal_subscription);

        // The token, centre code, course, plan dates, plan name, amount and logo name used on this
        // screen all come from this preferences file.
        sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);


        subscribePlanTextView = (TextView) findViewById(R.id.subscriple_plan_text_view);
        currentSubscriptionLayout = (RelativeLayout) findViewById(R.id.current_subscription_layout);

        planName = (TextView) findViewById(R.id.plan_name);
        planAmount = (TextView) findViewById(R.id.plan_amount);
        planValidFrom = (TextView) findViewById(R.id.plan_valif_from);
        planValidTo = (TextView) findViewById(R.id.plan_valif_to);
        planExpired = (TextView) findViewById(R.id.plan_expired);

        cardView = (CardView) findViewById(R.id.card_view);

        // The dialog is created here so that showProgressBar and hideProgressBar have a dialog to
        // act on.
        setProgressDialog();
        setToolBarValues();



        // Tapping the current-plan card opens the subscription history screen.
        cardView.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), PracticePortalSubscriptionHistoryActivity.class);
            startActivity(intent);
        });


        presenter = new PracticePortalSubscriptionPresenterImpl(this);

        // The stored period is used only when both dates are non-empty; otherwise the else branch
        // treats the user as unsubscribed.
        if(sharedPreferences.getString("subscriptionValidityStartDate","") != null && !sharedPreferences.getString("subscriptionValidityStartDate","").equals("") && sharedPreferences.getString("subscriptionValidityEndDate","") != null && !sharedPreferences.getString("subscriptionValidityEndDate","").equals("")){

            String startDate = sharedPreferences.getString("subscriptionValidityStartDate", "");
            String endDate = sharedPreferences.getString("subscriptionValidityEndDate", "");

            try {
                // Dates are stored as "yyyy-MM-dd hh:mm:ss" and shown as "dd-MM-yyyy"; a value in
                // any other shape throws ParseException, which is rethrown below.
                SimpleDateFormat startDateParse = new SimpleDateFormat("dd-MM-yyyy");
                String outputStartDate = startDateParse.format(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(startDate));
                String outputEndDate = startDateParse.format(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(endDate));


                // Reparsing the day-only strings drops the time of day, so the difference below
                // compares midnights.
                Date startDateRef = new SimpleDateFormat("dd-MM-yyyy").parse(outputStartDate);
                Date endDateRef = new SimpleDateFormat("dd-MM-yyyy").parse(outputEndDate);

                SimpleDateFormat currentDate = new SimpleDateFormat("dd-MM-yyyy");
                String outputCurrentDate = currentDate.format(new Date());

                Date date3=new SimpleDateFormat("dd-MM-yyyy").parse(outputCurrentDate);

                // TimeUnit.DAYS.convert truncates, so an end date three days after today gives 3
                // and flag Y, while an end date of today gives 0 and flag N.
                long difference = endDateRef.getTime() - date3.getTime();
                long difference1 = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);

                if(difference1 <= 0){
                    subscribeFlag = "N";
                }else {
                    subscribeFlag = "Y";
                }

                // An active plan shows the extend prompt and the current-plan card; an expired one
                // hides the card.
                if(subscribeFlag.equals("Y")){
                    subscribePlanTextView.setVisibility(View.VISIBLE);
                    subscribePlanTextView.setText("To Extend your Practice Portal Validity");
                    subscribePlanTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    subscribePlanTextView.setTextSize(18);
                    currentSubscriptionLayout.setVisibility(View.VISIBLE);
                }else {
                    subscribePlanTextView.setVisibility(View.VISIBLE);
                    currentSubscriptionLayout.setVisibility(View.GONE);
                }

                // The card fields are filled even when the plan has expired, so the day count can
                // show zero or a negative number.
                planName.setText(sharedPreferences.getString("subscriptionName", ""));
                // The stored amount must parse as a number, and an empty value throws
                // NumberFormatException, which the ParseException catch does not handle. intValue
                // truncates, so 499.90 shows as ₹ 499.
                Double subscriptionAmount = Double.valueOf(sharedPreferences.getString("subscriptionAmount", ""));
                planAmount.setText("₹ "+subscriptionAmount.intValue());
                planValidFrom.setText(outputStartDate);
                planValidTo.setText(outputEndDate);
                planExpired.setText(String.valueOf(difference1).concat(" ").concat("Days"));


                // In order, the literal arguments are gstReq "N", appName "Parent-App" and
                // itemId "0".
                presenter.getSubscriptionPlanList(sharedPreferences.getString("UserToken", ""),
                        sharedPreferences.getString("centerCode", ""),
                        "N", "Parent-App", "0",
                        sharedPreferences.getString("courseId", ""));


            } catch (ParseException e) {
                // A malformed stored date is rethrown unchecked, so onCreate stops here and the
                // plan list is not requested.
                throw new RuntimeException(e);
            }
        }else {
            // With no stored period the flag is fixed at N, so the prompt is shown and the
            // current-plan card is hidden.
            subscribeFlag = "N";

            if(subscribeFlag.equals("Y")){
                subscribePlanTextView.setVisibility(View.GONE);
                currentSubscriptionLayout.setVisibility(View.VISIBLE);
            }else {
                subscribePlanTextView.setVisibility(View.VISIBLE);
                currentSubscriptionLayout.setVisibility(View.GONE);
            }

            // Sends the same plan-list request as the subscribed branch, with identical arguments.
            presenter.getSubscriptionPlanList(sharedPreferences.getString("UserToken", ""),
                    sharedPreferences.getString("centerCode", ""),
                    "N", "Parent-App", "0",
                    sharedPreferences.getString("courseId", ""));

        }
    }


    /**
     * Public entry point for confirming a plan. The item is kept in tempList before the dialog
     * shows, so the invoice callback can forward it later.
     */
    public void showAlertDialogButtonClicked(String itemName, SubscriptionPlanListModel.ItemCourse itemCourse) {

        tempList = itemCourse;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View customLayout = getLayoutInflater().inflate(R.layout.practice_portal_subscription_confirmation_alert, null);
        builder.setView(customLayout);

        Button subscriptionConfirmation = (Button) customLayout.findViewById(R.id.subscription_confirm);
        cancel = (Button) customLayout.findViewById(R.id.subscription_cancel);
        title = (TextView) customLayout.findViewById(R.id.dialog_title);
        title.setText(itemName);
        description = (TextView) customLayout.findViewById(R.id.description);
        description.setText("Do You Want to Activate the " + itemName + " Plan ?");

        AlertDialog dialog = builder.create();
        dialog.show();

        cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // Confirming records the name and month count for setInvoiceGeneratedSuccess, then builds
        // and sends the invoice. getNoOfMonthsForInvoice must hold an integer string, or parseInt
        // throws here.
        subscriptionConfirmation.setOnClickListener(view -> {
            dialog.dismiss();

            tempItemName = itemName;
            subscriptionMonth = Integer.parseInt(itemCourse.getNoOfMonthsForInvoice());

            storeInvoiceListData(itemCourse);
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setToolBarValues() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if no action bar is available after setSupportActionBar.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);

        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Practice Portal Fee");

        toolbarAppLogo = (ImageView) toolbar.findViewById(R.id.image_logo_title);
        toolbar.setContentInsetStartWithNavigation(0);

        String logoUrl = sharedPreferences.getString("logoUrl","");
        // The logo is fetched only when a file name is stored; the placeholder shows while it
        // loads.
        if (!logoUrl.isEmpty()) {

            Glide.with(this)
                    .load("https://portal.example:6443/media/images/" + logoUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg))
                    .into(toolbarAppLogo);
        }
    }

    private void setProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(1);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dialog cannot be cancelled, so it closes only through hideProgressBar.
        progressDialog.setCancelable(false);
    }


    @Override
    public void subscriptionListSuccess(Response<SubscriptionPlanListModel> response) {
        // A null response or body does nothing, and a false success flag shows a retry toast. An
        // empty or null plan list leaves the list unset, and getResponseData is assumed non-null.
        if (response != null) {
            SubscriptionPlanListModel subscriptionListModel = response.body();

            if (subscriptionListModel != null) {

                if (subscriptionListModel.getSuccess()) {

                    if (subscriptionListModel.getResponseData().getItemCourseList() != null && subscriptionListModel.getResponseData().getItemCourseList().size() > 0) {

                        List<SubscriptionPlanListModel.ItemCourse> subscriptionDataList = subscriptionListModel.getResponseData().getItemCourseList();
                        recyclerView = (RecyclerView) findViewById(R.id.subscription_list_recycler_view);
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        // A new adapter replaces any earlier one on each successful response,
                        // carrying the subscribeFlag set in onCreate.
                        PracticePortalSubscriptionListAdapter ad = new PracticePortalSubscriptionListAdapter(this, subscriptionDataList,subscribeFlag);
                        recyclerView.setAdapter(ad);

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Try Again Later", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    public void subscriptionHistoryListSuccess(Response<SubscriptionHistoryListModel> response) {

    }

    @Override
    public void responseError(Throwable throwable) {
        // Any request failure is logged and reported as a network error, with no retry.
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(PracticePortalSubscription.this, "Network Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void responseValidateError() {
        Toast.makeText(PracticePortalSubscription.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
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
    public void setInvoiceGeneratedSuccess(Response<CommonAPIResponseModel> response) {

        Log.i("RxJava2: Response ", response.toString());
        // body() is assumed non-null here. Only a response carrying response data is handled, and
        // its success flag decides between opening the invoice screen and only showing the
        // message.
        if(response.body().getResponseData() != null){
            boolean responseValue = response.body().getSuccess();
            String message = response.body().getMessage();
            if(responseValue){
                Toast.makeText(PracticePortalSubscription.this, message, Toast.LENGTH_SHORT).show();

                // The invoice header id from the response is combined with the student details
                // this screen was launched with and with the plan saved at confirmation.
                Intent newIntent = new Intent(PracticePortalSubscription.this, PracticePortalSubscriptionInvoiceActivity.class);
                newIntent.putExtra("invoiceHdrId", response.body().getResponseData());
                newIntent.putExtra("studentId",getIntent().getStringExtra("studentId"));
                newIntent.putExtra("itemName",tempItemName);
                newIntent.putExtra("noOfMonths",subscriptionMonth);
                newIntent.putExtra("admissionNo", getIntent().getStringExtra("admissionNo"));
                newIntent.putExtra("levelId", getIntent().getStringExtra("levelId"));
                newIntent.putExtra("levelName", getIntent().getStringExtra("levelName"));
                newIntent.putExtra("mobileNo", getIntent().getStringExtra("mobileNo"));
                newIntent.putExtra("tempList",tempList);
                startActivity(newIntent);

            }
            else {
                Toast.makeText(PracticePortalSubscription.this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * Builds the invoice JSON for one plan. A single-row item list is filled and priced, totals
     * are summed from it, header fields come from the launch intent and today's date, and the
     * result is posted through the presenter.
     */
    public void storeInvoiceListData(SubscriptionPlanListModel.ItemCourse itemCourse) {
        modelForInvoice = new InvoiceFollowedByRegistrationGenerateModel();

        String[] months = getResources().getStringArray(R.array.month_full_name_caps);
        // A fresh one-row list is made on each call, so repeated confirmations never pile up rows.
        itemList = new ArrayList<>();
        InvoicesItemListModel.ItemCourseList itemCourseList = null;
        itemCourseList = new InvoicesItemListModel.ItemCourseList();
        itemList.add(itemCourseList);
        List<InvoicesItemListModel.ItemCourseList> tempBasicAmtList = null;

        // If filling the row fails, for example on a non-numeric price, discount, tax or id
        // string, the list is left empty. All totals then stay zero and the invoice has no detail
        // rows.
        try {
            tempBasicAmtList = itemList(itemCourse);
        } catch (Exception e) {
            tempBasicAmtList = new ArrayList<>();
            e.printStackTrace();
        }

        // totalPaidAmt and lastPend are never added to, so the paid and last-paid amounts are sent
        // as 0.
        BigDecimal lastPaidAmt = BigDecimal.ZERO;
        BigDecimal totalPaidAmt = BigDecimal.ZERO;
        BigDecimal lastPend = BigDecimal.ZERO;
        BigDecimal discAmtChart = BigDecimal.ZERO;
        BigDecimal taxAmt = BigDecimal.ZERO;
        BigDecimal basicAmt = BigDecimal.ZERO;
        BigDecimal discAmtWithGSTChart = BigDecimal.ZERO;

        if (tempBasicAmtList != null && tempBasicAmtList.size() > 0)  {
            Gson gsonTempBasicAmtList = new GsonBuilder().create();
            String tempBasicAmtListString = gsonTempBasicAmtList.toJson(tempBasicAmtList);

            // The tax total adds taxAmt and tax1Amt only. For one row at price 500, quantity 1 and
            // discount 50, the sums are invoice amount 450.00, discount 50, tax 0 and basic amount
            // 500.
            for (InvoicesItemListModel.ItemCourseList tempList : tempBasicAmtList) {
                lastPaidAmt = lastPaidAmt.add(tempList.getItemAmt());
                discAmtChart = discAmtChart.add(tempList.getItemDiscAmt());
                taxAmt = taxAmt.add(tempList.getTaxAmt()).add(tempList.getTax1Amt());
                discAmtWithGSTChart = discAmtWithGSTChart.add(tempList.getItemDiscAmtWithGST());
                basicAmt = basicAmt.add((tempList.getItemPrice()).multiply(new BigDecimal(String.valueOf(tempList.getQty()))));
            }

        } else {
            tempBasicAmtList = new ArrayList<>();
        }

        taxAmt = taxAmt.setScale(2, RoundingMode.HALF_EVEN);

        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        DateFormat monthYearFormat = new SimpleDateFormat("MM/yyyy");
        String date = dateFormat.format(new Date());
        String monthYear = monthYearFormat.format(new Date());

        modelForInvoice.setStudentName(getIntent().getStringExtra("studentName"));
        modelForInvoice.setStudentId(getIntent().getStringExtra("studentId"));


        // Splitting "MM/yyyy" gives the month number and the year. Month 3 picks months[2], so the
        // resource array has to list twelve names starting with January.
        String[] separate = monthYear.split("/");
        int tempMonth = Integer.valueOf(separate[0]);
        String requiredFeesMonth;
        requiredFeesMonth = months[tempMonth - 1];

        modelForInvoice.setForMonth(requiredFeesMonth);
        modelForInvoice.setInvoiceForMonthId(tempMonth);
        modelForInvoice.setInvoiceForYear(separate[1]);
        modelForInvoice.setDueDate(date);

        modelForInvoice.setCourseName(getIntent().getStringExtra("courseName"));
        modelForInvoice.setCourseId(getIntent().getStringExtra("courseId"));
        modelForInvoice.setAmountPaid("Unpaid");
        modelForInvoice.setInvoiceDate(date);
        // HALF_EVEN rounding to whole units sends 499.50 as 500 but 498.50 as 498, while the
        // discount with GST is sent unrounded.
        modelForInvoice.setInvoiceAmt(lastPaidAmt.setScale(0, RoundingMode.HALF_EVEN));
        modelForInvoice.setInvoicePaidAmt(totalPaidAmt.setScale(0, RoundingMode.HALF_EVEN));
        modelForInvoice.setInvoiceLastPaidAmt(lastPend.setScale(0, RoundingMode.HALF_EVEN));
        modelForInvoice.setDiscAmt(discAmtChart.setScale(0, RoundingMode.HALF_EVEN));
        modelForInvoice.setTaxAmt(taxAmt.setScale(0, RoundingMode.HALF_EVEN));
        modelForInvoice.setBasicAmt(basicAmt.setScale(0, RoundingMode.HALF_EVEN));
        modelForInvoice.setProgramId(getIntent().getStringExtra("programId"));
        modelForInvoice.setDiscAmtWithGST(discAmtWithGSTChart);

        // Set after the earlier Unpaid, so the payload carries Paid.
        modelForInvoice.setAmountPaid("Paid");
        jsonForGenerateInvoice = modelForInvoice.responsePojo();

        Gson gson = new GsonBuilder().create();
        // The rows are serialised with Gson and reparsed into a JSONArray so they can be nested
        // under invoiceDtlList; a parse failure leaves an empty array.
        String stringList = gson.toJson(tempBasicAmtList);
        JSONArray invoicesItemListModelJSONArray = new JSONArray();
        try {
            invoicesItemListModelJSONArray = new JSONArray(stringList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonForGenerateInvoice.put("invoiceDtlList", invoicesItemListModelJSONArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (jsonForGenerateInvoice != null) {
                jsonForGenerateInvoice.put("invoiceSmsNotify", "NO");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (jsonForGenerateInvoice != null) {
                jsonForGenerateInvoice.put("invoiceEmailNotify", "NO");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The invoice is posted as a UTF-8 JSON body under the app name parentApp.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonForGenerateInvoice.toString());
        presenter.setNewInvoiceGenerate(sharedPreferences.getString("UserToken", ""), "parentApp", body);

    }


    /**
     * Copies the plan's fields into row 0 of itemList, turning string values into BigDecimal and
     * int and adding fixed flags and category values. It then prices the row for quantity 1. A
     * non-numeric value throws, and storeInvoiceListData catches it.
     */
    public List<InvoicesItemListModel.ItemCourseList> itemList(SubscriptionPlanListModel.ItemCourse itemCourse) {

        BigDecimal discAmount =  new BigDecimal(itemCourse.getDiscount());
        itemList.get(0).setItemDesc(itemCourse.getItemName());
        itemList.get(0).setCourseItemStkDeduct("N");
        itemList.get(0).setItemStkDeduct("N");

        itemList.get(0).setNextLevelBook("N");
        itemList.get(0).setItemAmtPaid("N");
        itemList.get(0).setItemDiscAmt(discAmount);
        itemList.get(0).setItemPrice(new BigDecimal(itemCourse.getItemPrice())); //Item price


        itemList.get(0).setTaxId(Integer.parseInt(itemCourse.getTaxId()));
        itemList.get(0).setTax1Id(Integer.parseInt(itemCourse.getTax1Id()));
        itemList.get(0).setTax2Id(Integer.parseInt(itemCourse.getTax2Id()));

        itemList.get(0).setGstReqdFlag("Y");
        // These rates are copied before calculationForChanges sets the plan's rates to 0, so the
        // row keeps the plan's rates while its tax amounts are computed from zero.
        itemList.get(0).setTaxRt(new BigDecimal(itemCourse.getTaxRt())); //Tax percentage
        itemList.get(0).setTax1Rt(new BigDecimal(itemCourse.getTax1Rt()));
        itemList.get(0).setTax2Rt(new BigDecimal(itemCourse.getTax2Rt()));

        itemList.get(0).setItemId(Integer.parseInt(itemCourse.getItemId()));

        itemList.get(0).setItemSrc("ITEM");

        itemList.get(0).setParentOrgCode("sabg");
        itemList.get(0).setItemCategoryId(2);
        itemList.get(0).setItemCategoryName("MATERIALS");

        itemList.get(0).setItemTypeId(Integer.parseInt(itemCourse.getItemTypeId()));

        calculationForChanges(discAmount, 1,itemCourse);

        return itemList;
    }


    /**
     * Prices row 0: price times quantity less the discount gives the pre-tax amount at two
     * decimals, and each tax is that amount times its rate over 100. The item amount adds them
     * together. All three rates on itemCourse are first set to 0, so the taxes come out 0. Since
     * itemCourse is the object held in tempList, the zeroed rates also reach the invoice screen.
     */
    public BigDecimal calculationForChanges(BigDecimal discAmt, int tempQty, SubscriptionPlanListModel.ItemCourse itemCourse) {

        itemCourse.setTaxRt("0");
        itemCourse.setTax1Rt("0");
        itemCourse.setTax2Rt("0");

        BigDecimal basicAmt = new BigDecimal(itemCourse.getItemPrice());
        BigDecimal basicAmtWithoutDisc = basicAmt.multiply(new BigDecimal(String.valueOf(tempQty))) //Qty of Item
                .subtract(discAmt).setScale(2, RoundingMode.HALF_EVEN);
        // Dividing by 100 always yields a terminating decimal, so divide without a scale cannot
        // throw ArithmeticException here.
        BigDecimal taxAmt = basicAmtWithoutDisc.multiply(new BigDecimal(itemCourse.getTaxRt())).divide(new BigDecimal("100"));
        BigDecimal tax1Amt = basicAmtWithoutDisc.multiply(new BigDecimal(itemCourse.getTax1Rt())).divide(new BigDecimal("100"));
        BigDecimal tax2Amt = BigDecimal.ZERO;

        // Example: price 500, quantity 1 and discount 50 give 450.00 before tax and, with zero
        // rates, an item amount of 450.00.
        BigDecimal itemAmt = (taxAmt.add(tax1Amt).add(tax2Amt).add(basicAmtWithoutDisc)).setScale(2, RoundingMode.HALF_EVEN);


        itemList.get(0).setItemDiscAmt(discAmt);
        itemList.get(0).setTaxAmt(taxAmt);
        itemList.get(0).setTax1Amt(tax1Amt);
        itemList.get(0).setTax2Amt(tax2Amt);

        itemList.get(0).setQty(tempQty);

        itemList.get(0).setItemAmt(itemAmt); //Final Net Amount

        //Tax Calculation without discount
        BigDecimal taxValue = new BigDecimal(itemCourse.getTaxRt()).add(new BigDecimal(itemCourse.getTax1Rt()));
        BigDecimal taxCalculationAmt = basicAmt.multiply(taxValue);
        taxCalculationAmt = taxCalculationAmt.divide((new BigDecimal("100")));

        // With a zero combined rate, the amount without discount is the bare price, 500 in the
        // example; otherwise price plus tax is rounded HALF_UP to whole units.
        if (taxValue.compareTo(BigDecimal.ZERO) == 0) {
            itemList.get(0).setItemAmtWithOutDisc(basicAmt);
        } else {
            basicAmt = basicAmt.add(taxCalculationAmt);
            itemList.get(0).setItemAmtWithOutDisc((basicAmt).setScale(0, RoundingMode.HALF_UP));
        }

        // Runs last so that row 0 also gets its discount net of the tax share.
        calculationDiscountWithTax(discAmt,itemCourse);
        return itemAmt;
    }

    /**
     * Takes the tax out of a tax-inclusive discount. The share is discount times rate over rate
     * plus 100, rounded to a whole number by DecimalFormat's default HALF_EVEN. For a discount of
     * 118 at 18 percent the share is 18, leaving 100. With the rates forced to 0 here, the share
     * is 0.
     */
    public BigDecimal calculationDiscountWithTax(BigDecimal discAmt, SubscriptionPlanListModel.ItemCourse itemCourse) {

        itemCourse.setTaxRt("0");
        itemCourse.setTax1Rt("0");
        itemCourse.setTax2Rt("0");


        BigDecimal taxValue = new BigDecimal(itemCourse.getTaxRt()).add(new BigDecimal(itemCourse.getTax1Rt()));
        BigDecimal tempCalculation = discAmt.multiply(taxValue); //(discAmt * taxValue) / (taxValue + 100)

        DecimalFormat wholeNumberFormat = new DecimalFormat("0");
        Double discountTimesRate = Double.valueOf(tempCalculation.toString());
        Double taxRate  = Double.valueOf(taxValue.toString());
        Double totalTax = taxRate+ 100d;
        Double discountTaxShare = Double.valueOf(wholeNumberFormat.format(discountTimesRate/totalTax));

        Double discAmtWithoutTax = Double.valueOf(discAmt.toString());
        // new BigDecimal(double) keeps the double's exact binary value, so a fractional discount
        // can carry many digits into itemDiscAmtWithGST.
        BigDecimal finalDiscAmtWithoutTax = new BigDecimal(discAmtWithoutTax - discountTaxShare);

        itemList.get(0).setItemDiscAmtWithGST(finalDiscAmtWithoutTax);

        // With a zero rate the discount is returned unchanged; otherwise it is returned less its
        // tax share.
        if (taxValue.compareTo(BigDecimal.ZERO) == 0) {
            return new BigDecimal(String.valueOf(discAmt));
        } else {
            return new BigDecimal(discAmtWithoutTax - discountTaxShare);
        }
    }


}
