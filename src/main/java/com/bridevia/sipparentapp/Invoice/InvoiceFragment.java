/*
 * Shows a student's invoices in Pending and History tabs and settles online payments that are
 * still unconfirmed. Each resume loads the invoice list through the presenter. On the first
 * successful load of that visit, unpaid invoices whose gateway status is pending, captured or
 * late_authorized are collected into pendingPayments. They are then checked against the gateway
 * one at a time, each step started from the callback of the one before. A captured or
 * late_authorized invoice is posted back as fully paid. When the map is empty, the list is
 * reloaded with isInitialInvoiceCheckOver set, so the reload only redraws the tabs.
 */
package com.bridevia.sipparentapp.Invoice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.MainActivity;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.Model.InvoicePaymentUpdateItemsListModel;
import com.bridevia.sipparentapp.Model.InvoicePaymentUpdateModel;
import com.bridevia.sipparentapp.Model.PaymentGatewayResponseModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * An activity despite its name; it is the view the presenter reports to, so every network result
 * arrives through the InvoiceView overrides below.
 */
public class InvoiceFragment extends AppCompatActivity implements InvoiceContract.InvoiceView{
    SharedPreferences sharedPreferences;
    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;
    Dialog progressDialog;

    /**
     * Invoices still to be checked in the current pass, keyed by invoice header id. Entries are
     * removed as each one is settled or skipped, and the pass ends when the map is empty.
     */
    HashMap<String, InvoiceModel.ResponseData> pendingPayments;
    /**
     * Set to false by onResume and to true only when a pass empties the map. Every successful load
     * rebuilds the tabs, and this flag keeps the end-of-pass reload from starting another pass.
     */
    boolean isInitialInvoiceCheckOver = false;

    InvoicePresenterImpl invoicePresenter;
    RecyclerView recyclerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_fragement);
        // The "Login" preferences supply UserToken, studentId and logoUrl, which are read
        // throughout this class.
        sharedPreferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
        setToolBarValues();
        setProgressDialog();

        pendingPayments = new HashMap<>();
        // The presenter receives this activity as its view, so its results come back to
        // InvoiceSuccess, paymentGatewaySuccess, invoicePaymentUpdateSuccess and the error
        // callbacks.
        invoicePresenter = new InvoicePresenterImpl(this);

        viewPager = (ViewPager) findViewById(R.id.pager);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
    }

    private void setProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if(progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        // Not cancelable, so the user cannot dismiss it by tapping; it closes only through
        // hideProgressBar.
        progressDialog.setCancelable(false);
    }

    /**
     * Handles the invoice list load. Success is compared as the string "true"; a null body or any
     * other value leaves the tabs as they were.
     */
    @Override
    public void InvoiceSuccess(Response<InvoiceModel> invoiceModelResponse) {
        if(invoiceModelResponse != null){
            InvoiceModel response = invoiceModelResponse.body();
            if(response != null && response.getSuccess().equals("true")){
                /*Configure viewpager adapter here*/
                setupViewPager(viewPager, response);
                // The tab titles come from the adapter's getPageTitle, so the tabs read Pending
                // and History in the order they were added.
                tabLayout.setupWithViewPager(viewPager);
            }
        }
    }

    /**
     * Result of the paid-invoice update sent by performInvoiceUpdate. On success it continues the
     * pass if invoices remain; otherwise it reloads the list.
     */
    @Override
    public void invoicePaymentUpdateSuccess(Response<CommonAPIResponseModel> invoiceAPIModelResponse) {
        if(invoiceAPIModelResponse != null){
            CommonAPIResponseModel response = invoiceAPIModelResponse.body();
            if(response != null && response.getSuccess()){
                if(pendingPayments != null && pendingPayments.size() > 0){
                    performCheckAndUpdateInvoices();
                } else {
                    // isInitialInvoiceCheckOver is not set on this branch, so the reload's
                    // InvoiceSuccess runs updatePendingInvoices again on the fresh data.
                    invoicePresenter.loadData(sharedPreferences.getString("UserToken", ""), sharedPreferences.getString("studentId", ""), "0");
                }
            }
        }
    }

    /**
     * Gateway status for one invoice. invoiceHdrId is the header id that was sent with the
     * request, and it is used when the reply carries no usable data.
     */
    @Override
    public void paymentGatewaySuccess(Response<PaymentGatewayResponseModel> paymentGatewayResponseModelResponse, String invoiceHdrId) {
        if(paymentGatewayResponseModelResponse != null){
            PaymentGatewayResponseModel response = paymentGatewayResponseModelResponse.body();
            Gson json1 = new GsonBuilder().create();
            String d = json1.toJson(response);
            boolean isSuccess = false;
            if(response != null && response.getResponseData() != null && response.getResponseData().length > 0){
                // isSuccess is true only when the reply says "true" and has at least one entry;
                // only the first entry's status and header id are read.
                if(response.getSuccess().equals("true") && response.getResponseData().length > 0){
                    isSuccess = true;
                    // A captured or late_authorized status means the payment went through. The
                    // invoice is posted as paid, and the next step of the pass comes from
                    // invoicePaymentUpdateSuccess rather than from here.
                    if(response.getResponseData()[0].getStatus().equals("late_authorized") || response.getResponseData()[0].getStatus().equals("captured")){
                        String invoiceId = response.getResponseData()[0].getInvoiceHdrId();
                        if(pendingPayments.containsKey(invoiceId)){
                            performInvoiceUpdate(pendingPayments.get(invoiceId));
                            pendingPayments.remove(invoiceId);
                        }
                    } else {
                        // Any other status, for example "pending", drops the invoice without an
                        // update and moves straight to the next one.
                        String invoiceId = response.getResponseData()[0].getInvoiceHdrId();
                        if(pendingPayments.containsKey(invoiceId)){
                            pendingPayments.remove(invoiceId);
                        }
                        performCheckAndUpdateInvoices();
                    }
                }
            }
            // Covers a failed or empty gateway reply. The invoice id passed with the request is
            // dropped, so it is not checked again in this pass; the last one ends the pass.
            if(!isSuccess && invoiceHdrId != null && !invoiceHdrId.isEmpty()){
                if(pendingPayments.containsKey(invoiceHdrId)){
                    pendingPayments.remove(invoiceHdrId);
                }
                performCheckAndUpdateInvoices();
            }
        }
    }

    /**
     * Shown when the presenter reports no network connection, as decided through checkInternet.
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
        // Delegates the connectivity check to CheckInternetConnection.isNetwork for this context.
        return CheckInternetConnection.isNetwork(this);
    }

    @Override
    public void responseError(Throwable e) {
        // Any throwable from a request is logged and reduced to a short toast; no retry is made
        // and the current pass stops at this point.
        Log.i("RxJava2: Response ", e.toString());
        Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
    }

    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * A new adapter is built on every successful load, and both tabs receive the same response.
     * Each tab fragment shows its own part of that response.
     */
    private void setupViewPager(ViewPager viewPager, InvoiceModel response) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new PendingFragment(response), "Pending");
        adapter.addFragment(new HistoryFragment(response), "History");
        viewPager.setAdapter(adapter);

        // The pending check starts only on the first load after a resume, not on the reload that
        // ends a pass.
        if(!isInitialInvoiceCheckOver){
            updatePendingInvoices(response);
        }
    }

    /**
     * Rebuilds the map from scratch and starts a pass if any invoice qualifies. An empty or null
     * response leaves the previous map untouched and starts nothing.
     */
    private void updatePendingInvoices(InvoiceModel response) {
        if(response != null && response.getResponseData() != null && response.getResponseData().length > 0){
            pendingPayments = new HashMap<>();
            for(int i = 0; i < response.getResponseData().length; i++){
                InvoiceModel.ResponseData data = response.getResponseData()[i];
                // Example: invoicePaid "N" with status "Captured" is lowercased to "captured" and
                // queued. An invoice with invoicePaid "Y" is skipped whatever its status, and so
                // is one with a null status.
                if(data.getInvoicePaid() != null && data.getInvoicePaid().equals("N") && data.getPaymentGatewayStatus() != null && (data.getPaymentGatewayStatus().toLowerCase().equals("pending") || data.getPaymentGatewayStatus().toLowerCase().equals("captured") || data.getPaymentGatewayStatus().toLowerCase().equals("late_authorized"))){
                    pendingPayments.put(data.getInvoiceHdrId(), data);
                }
            }
            if(pendingPayments != null && pendingPayments.size() > 0){
                performCheckAndUpdateInvoices();
            }
        }
    }

    /**
     * Only the first key from the iterator is checked, so a single gateway request is in flight at
     * a time. HashMap order is unspecified, so invoices are checked in no fixed order.
     */
    private void performCheckAndUpdateInvoices() {
        if(pendingPayments != null && pendingPayments.size() > 0){
            Set<String> keys = pendingPayments.keySet();
            Iterator<String> itr = keys.iterator();
            String str;
            if(itr.hasNext()){
                str = itr.next();
                performCheckForMtxStatus(pendingPayments.get(str));
            }
        } else {
            // The map is empty, so the pass is over. The flag is set before the reload so that the
            // reload's InvoiceSuccess does not start another pass.
            isInitialInvoiceCheckOver = true;
            invoicePresenter.loadData(sharedPreferences.getString("UserToken", ""), sharedPreferences.getString("studentId", ""), "0");
        }
    }

    private void performCheckForMtxStatus(InvoiceModel.ResponseData responseData) {
        // No gateway request is made when the gateway reference is null or the header id is null
        // or "0"; that invoice is dropped from the pass and the next one is checked.
        if(responseData != null && responseData.getPaymentGatewayMtx() != null && responseData.getInvoiceHdrId() != null && !responseData.getInvoiceHdrId().equals("0")){
            // A null gateway type is sent as an empty string.
            String paymentType = responseData.getPaymentGatewayType() == null ? "" : responseData.getPaymentGatewayType();
            invoicePresenter.loadPaymentGatewayResponse(sharedPreferences.getString("UserToken", ""), responseData.getPaymentGatewayMtx(), responseData.getInvoiceHdrId(), paymentType);
        } else {
            pendingPayments.remove(responseData.getInvoiceHdrId());
            performCheckAndUpdateInvoices();
        }
    }

    /**
     * Builds and posts the request that marks one invoice as fully paid. It copies every line
     * item, converting the model's string fields to numbers, then recomputes the header totals
     * from those items.
     */
    private void performInvoiceUpdate(InvoiceModel.ResponseData obj) {
        InvoicePaymentUpdateModel invoicePayWithInvoice = new InvoicePaymentUpdateModel();
        invoicePayWithInvoice.setModeOfPayment("Full Payment");
        invoicePayWithInvoice.setInvoicePaid("Y");
        invoicePayWithInvoice.setSmsSelected("No");
        invoicePayWithInvoice.setEmailSelected("No");
        invoicePayWithInvoice.setPaymentInfo("Payment Gateway");

        invoicePayWithInvoice.setPaymentGatewayMtx(obj.getPaymentGatewayMtx());
        // The header id, the item ids, the quantities and the tax ids and rates are parsed with
        // Long.parseLong and Integer.parseInt. The amounts are parsed with new BigDecimal. Each
        // one throws NumberFormatException if its string is not numeric.
        invoicePayWithInvoice.setInvoiceHdrId(Long.parseLong(obj.getInvoiceHdrId()));
        invoicePayWithInvoice.setStudentId(obj.getStudentId());
        invoicePayWithInvoice.setInvoiceAmt(new BigDecimal(obj.getInvoiceAmt()));

        invoicePayWithInvoice.setInvoiceNo(obj.getInvoiceNo());
        invoicePayWithInvoice.setInvoiceDt(obj.getInvoiceDtDisp());

        // A provisional tax value; it is replaced by the rounded per-item tax sum once the items
        // are processed.
        invoicePayWithInvoice.setTaxAmt(new BigDecimal(obj.getTaxAmt()).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString());

        BigDecimal sumOfItemAmt = BigDecimal.ZERO;
        BigDecimal sumOfItemLastPaidAmt = BigDecimal.ZERO;
        BigDecimal sumOfPaidAmt = BigDecimal.ZERO;
        BigDecimal sumOfItemDiscAmt = BigDecimal.ZERO;
        BigDecimal sumOfItemTaxAmt = BigDecimal.ZERO;

        // The request's line items. This list is later serialized into the invoiceDtls array.
        List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> responseData = new ArrayList<>();

        for(int i =0; i < obj.getInvoiceDtlList().length; i++){
            InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum invoiceDtlListDatum = new InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum();
            invoiceDtlListDatum.setBuyItemPrice(new BigDecimal(obj.getInvoiceDtlList()[i].getBuyItemPrice()));
            invoiceDtlListDatum.setInvoiceDtlId(Integer.parseInt(obj.getInvoiceDtlList()[i].getInvoiceDtlId()));
            invoiceDtlListDatum.setInvoiceHdrId(Integer.parseInt(obj.getInvoiceDtlList()[i].getInvoiceHdrId()));
            invoiceDtlListDatum.setItemAmt(new BigDecimal(obj.getInvoiceDtlList()[i].getItemAmt()));
            invoiceDtlListDatum.setBuyItemPrice(new BigDecimal(obj.getInvoiceDtlList()[i].getBuyItemPrice()));
            invoiceDtlListDatum.setItemAmtPaid(obj.getInvoiceDtlList()[i].getItemAmtPaid());
            invoiceDtlListDatum.setItemBalAmt(new BigDecimal(obj.getInvoiceDtlList()[i].getItemBalAmt()));
            invoiceDtlListDatum.setItemBasicAmt(new BigDecimal(obj.getInvoiceDtlList()[i].getItemBasicAmt()));
            invoiceDtlListDatum.setItemDesc(obj.getInvoiceDtlList()[i].getItemDesc());
            invoiceDtlListDatum.setItemDiscAmt(new BigDecimal(obj.getInvoiceDtlList()[i].getItemDiscAmt()));
            invoiceDtlListDatum.setItemId(Integer.parseInt(obj.getInvoiceDtlList()[i].getItemId()));
            invoiceDtlListDatum.setItemLastPaidAmt(new BigDecimal(obj.getInvoiceDtlList()[i].getItemLastPaidAmt()));
            invoiceDtlListDatum.setItemPaidAmt(new BigDecimal(obj.getInvoiceDtlList()[i].getItemPaidAmt()));
            invoiceDtlListDatum.setItemPrice(new BigDecimal(obj.getInvoiceDtlList()[i].getItemPrice()));
            invoiceDtlListDatum.setItemSrc(obj.getInvoiceDtlList()[i].getItemSrc());
            invoiceDtlListDatum.setLateFee(new BigDecimal(obj.getInvoiceDtlList()[i].getLateFee()));
            invoiceDtlListDatum.setOldItemBalAmt(new BigDecimal(obj.getInvoiceDtlList()[i].getOldItemBalAmt()));
            invoiceDtlListDatum.setQty(Integer.parseInt(obj.getInvoiceDtlList()[i].getQty()));
            invoiceDtlListDatum.setRoyaltyFee(new BigDecimal(obj.getInvoiceDtlList()[i].getRoyaltyFee()));
            // The student id comes from the stored preferences rather than from the item, so the
            // preference must hold a number for the parse to succeed.
            invoiceDtlListDatum.setStudentId(Integer.parseInt(sharedPreferences.getString("studentId", "")));
            invoiceDtlListDatum.setTax1Amt(new BigDecimal(obj.getInvoiceDtlList()[i].getTax1Amt()));
            invoiceDtlListDatum.setTax1Cd(obj.getInvoiceDtlList()[i].getTax1Cd());
            invoiceDtlListDatum.setTax1Id(Integer.parseInt(obj.getInvoiceDtlList()[i].getTax1Id()));
            invoiceDtlListDatum.setTax1Rt(Integer.parseInt(obj.getInvoiceDtlList()[i].getTax1Rt()));
            invoiceDtlListDatum.setTax2Amt(new BigDecimal(obj.getInvoiceDtlList()[i].getTax2Amt()));
            invoiceDtlListDatum.setTax2Cd(obj.getInvoiceDtlList()[i].getTax2Cd());
            invoiceDtlListDatum.setTax2Id(Integer.parseInt(obj.getInvoiceDtlList()[i].getTax2Id()));
            invoiceDtlListDatum.setTax2Rt(new BigDecimal(obj.getInvoiceDtlList()[i].getTax2Rt()));
            invoiceDtlListDatum.setTaxAmt(new BigDecimal(obj.getInvoiceDtlList()[i].getTaxAmt()));
            invoiceDtlListDatum.setTaxCd(obj.getInvoiceDtlList()[i].getTaxCd());
            invoiceDtlListDatum.setTaxId(Integer.parseInt(obj.getInvoiceDtlList()[i].getTaxId()));
            invoiceDtlListDatum.setTaxRt(Integer.parseInt(obj.getInvoiceDtlList()[i].getTaxRt()));

            responseData.add(invoiceDtlListDatum);
        }

        // Provisional header amounts; the per-item sums computed below overwrite both of them.
        invoicePayWithInvoice.setInvoiceLastPaidAmt(new BigDecimal(obj.getInvoiceAmt()).subtract(new BigDecimal(obj.getInvoicePaidAmt())));
        invoicePayWithInvoice.setInvoicePaidAmt(new BigDecimal(obj.getInvoiceAmt()));

        BigDecimal discAmtSum = new BigDecimal("0.0");
        for (int i = 0; i < responseData.size(); i++) {
            // Only unpaid items are settled. Example: itemAmt 500 and itemPaidAmt 200 give
            // itemLastPaidAmt 300, then itemPaidAmt 500 and itemAmtPaid "Y".
            if (responseData.get(i).getItemAmtPaid().equals("N")) {
                responseData.get(i).setItemLastPaidAmt(responseData.get(i).getItemAmt().subtract(responseData.get(i).getItemPaidAmt()));
                responseData.get(i).setItemPaidAmt(responseData.get(i).getItemAmt());
                responseData.get(i).setItemAmtPaid("Y");

                //Updating invoice related total amount
                sumOfItemLastPaidAmt = sumOfItemLastPaidAmt.add(responseData.get(i).getItemLastPaidAmt());
            }
            discAmtSum.add(responseData.get(i).getItemDiscAmt());

            //Cal Item Amt
            sumOfItemAmt = sumOfItemAmt.add(responseData.get(i).getItemAmt());
            sumOfPaidAmt = sumOfPaidAmt.add(responseData.get(i).getItemPaidAmt());
            sumOfItemDiscAmt = sumOfItemDiscAmt.add(responseData.get(i).getItemDiscAmt());
            // Each item adds three tax amounts, tax1, tax and tax2, to the running tax total.
            sumOfItemTaxAmt = sumOfItemTaxAmt.add(responseData.get(i).getTax1Amt()).add(responseData.get(i).getTaxAmt()).add(responseData.get(i).getTax2Amt());
        }

        // Rounded to whole units with half-even rounding: 12.5 becomes 12 and 13.5 becomes 14.
        invoicePayWithInvoice.setTaxAmt(String.valueOf(sumOfItemTaxAmt.setScale(0, BigDecimal.ROUND_HALF_EVEN)));

        // Invoice amount and paid amount are sums over all items. Because every unpaid item was
        // just brought up to its full amount, the two match. The last paid amount sums only the
        // items settled in this call.
        invoicePayWithInvoice.setInvoiceAmt(sumOfItemAmt);
        invoicePayWithInvoice.setInvoicePaidAmt(sumOfPaidAmt);
        invoicePayWithInvoice.setInvoiceLastPaidAmt(sumOfItemLastPaidAmt);
        invoicePayWithInvoice.setDiscAmt(sumOfItemDiscAmt);

        // "YES" when the items' discounts add up to more than zero, and "NO" for zero or a
        // negative total.
        if(sumOfItemDiscAmt.compareTo(BigDecimal.ZERO) > 0){
            invoicePayWithInvoice.setWithDiscount("YES");
        } else {
            invoicePayWithInvoice.setWithDiscount("NO");
        }
        Gson json = new GsonBuilder().create();
        // The items are serialized with Gson and re-parsed into an org.json array so that they can
        // be nested in the JSONObject built by responsePojo.
        String invoiceDtlsJson = json.toJson(responseData);
        //Passing Array
        JSONArray invoiceDtls = new JSONArray();
        // If parsing fails, the empty array created above is sent in its place.
        try {
            invoiceDtls = new JSONArray(invoiceDtlsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // responsePojo supplies the header fields; the item array is added under the key
        // "invoiceDtls".
        JSONObject requestParams = invoicePayWithInvoice.responsePojo();
        try {
            requestParams.put("invoiceDtls", invoiceDtls);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // Sent as a UTF-8 JSON body together with the stored user token; the reply arrives in
        // invoicePaymentUpdateSuccess.
        RequestBody requestBody = RequestBody.create(requestParams.toString(), JSON);

        invoicePresenter.updateInvoice(sharedPreferences.getString("UserToken", ""), requestBody);
    }

    /**
     * Holds two parallel lists; a fragment and its title share the same index, so getItem and
     * getPageTitle stay matched.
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

        /**
         * Adds to both lists together, keeping the page count and the title indexes aligned.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * The toolbar's up arrow opens MainActivity; any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then opens MainActivity.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    /**
     * Every return to this screen resets the flag and reloads, so each visit runs a new
     * pending-payment pass once the data arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isInitialInvoiceCheckOver = false;
        invoicePresenter.loadData(sharedPreferences.getString("UserToken", ""), sharedPreferences.getString("studentId", ""), "0");
    }
    private void setToolBarValues() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Throws if the layout's toolbar did not provide an action bar, because the up arrow
        // depends on it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Invoice and Payment");
        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);
        toolbar.setContentInsetStartWithNavigation(0);
        /*Loading logo for toolbar**/
        String logUrl = sharedPreferences.getString("logoUrl", "");

        // The logo is requested only when a stored file name exists; Glide shows the bundled
        // placeholder while the image loads.
        if (!logUrl.isEmpty()) {
            Glide.with(this)
                    .load("https://portal.example:6443/files/images/" + logUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg))
                    .into(toolbarAppLogo);
        }
    }
}
