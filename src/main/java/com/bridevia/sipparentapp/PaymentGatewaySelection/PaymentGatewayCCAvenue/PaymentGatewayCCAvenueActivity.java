/*
 * Pays an invoice's outstanding balance through the CCAvenue hosted checkout in a WebView, then
 * records the payment against the invoice. initiatePayment builds a JSON request from the invoice
 * in the intent and hands it to the presenter. PaymentGatewayEncryption posts the returned
 * encrypted value and access code into the WebView. After each page load, the page HTML is sent
 * back through a JavaScript bridge, and its markers either start a payment-status query or close
 * the screen. A captured or late_authorized status makes invoiceUpdate send a full-payment update,
 * and invoicePaymentUpdate then chooses the next screen. The mtx field is set in initiatePayment
 * and read by the status query and the update, so initiatePayment must run before either.
 */
package com.bridevia.sipparentapp.PaymentGatewaySelection.PaymentGatewayCCAvenue;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bridevia.sipparentapp.Invoice.InvoiceFragment;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.Model.InvoicePaymentUpdateItemsListModel;
import com.bridevia.sipparentapp.Model.InvoicePaymentUpdateModel;
import com.bridevia.sipparentapp.Model.PaymentGatewayCCAvenueResponse;
import com.bridevia.sipparentapp.Model.PaymentGatewayResponseModel;
import com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionInvoiceAndReceipt.PracticePortalSubscriptionReceiptActivity;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Acts as the contract's view: the presenter created in onCreate is given this activity, and the
 * responses reach it through the overridden callback methods below.
 */
public class PaymentGatewayCCAvenueActivity extends AppCompatActivity implements PaymentGatewayCCAvenueContract.PaymentGatewayCCAvenueView {
    Intent mainIntent;
    SharedPreferences sharedPreferences;
    PaymentGatewayCCAvenuePresenterImpl paymentGatewayCCAvenuePresenter;

    WebView webview;
    Dialog progressDialog;
    /**
     * mtx holds the merchant transaction id in the form headerId-invoiceNo-epochSeconds. Its
     * readers split it on '-' and keep parts 0 and 2, so they expect neither id to contain '-'.
     */
    String authorizedToken, encVal, vResponse, mtx;
    InvoiceModel.ResponseData invoiceModel;
    InvoicePaymentUpdateModel invoicePaymentUpdateModel;
    /**
     * Starts empty and is sent unchanged as email_id in the payment request.
     */
    private String emailId = "";
    /**
     * Set to 1 when the page reports success or pending, and raised by one each time a status
     * response comes back with no data.
     */
    private int numberOfCheckStatusCalls = 0;
    private int responseReceivedCalls = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway_ccavenue);

        mainIntent = getIntent();
        // The "Login" preferences supply UserToken, parentMobileNo and studentId for the requests
        // built below.
        sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        // Every later step reads this invoice, so a missing "data" extra fails with a
        // NullPointerException in initiatePayment.
        invoiceModel = (InvoiceModel.ResponseData) getIntent().getSerializableExtra("data");

        // The single dialog appears at once with "loading" and stays until one of the hide methods
        // dismisses it.
        setProgressDialog();

        paymentGatewayCCAvenuePresenter = new PaymentGatewayCCAvenuePresenterImpl(this);
        // Runs on every onCreate, so each creation of the activity builds a new mtx and a new
        // payment request.
        initiatePayment();
    }

    private void initiatePayment() {
        JsonObject initiatePayment = new JsonObject();
        // The amount is the whole-number balance with ".00" appended: an invoice of 1500 with 500
        // paid gives "1000.00". A decimal string such as "1500.50" makes Integer.parseInt throw.
        initiatePayment.addProperty("amount", (Integer.parseInt(invoiceModel.getInvoiceAmt()) - Integer.parseInt(invoiceModel.getInvoicePaidAmt())) + ".00");
        initiatePayment.addProperty("currency", "INR");
        initiatePayment.addProperty("email_id", emailId);
        initiatePayment.addProperty("contact_number", sharedPreferences.getString("parentMobileNo", ""));
        initiatePayment.addProperty("student_id", invoiceModel.getStudentId());
        String epoch = Long.valueOf(System.currentTimeMillis() / 1000).toString();   //Number of seconds that elapsed since 1970
        // For header id 42 and invoice number 7 this gives "42-7-<epoch>". The epoch part keeps
        // repeated attempts on the same invoice distinct.
        mtx = invoiceModel.getInvoiceHdrId()+"-"+invoiceModel.getInvoiceNo()+"-"+epoch;
        initiatePayment.addProperty("mtx", mtx);
        initiatePayment.addProperty("sub_accounts_id", invoiceModel.getLocationInfo().getCcAvenueFranchiseUdfPaymentId());  //'sub_accounts_id' same as franchise 'param1'

        JsonObject udf = new JsonObject();
        udf.addProperty("param1", invoiceModel.getLocationInfo().getCcAvenueFranchiseUdfPaymentId());

        JsonObject finalvalues = new JsonObject();
        // The inner request is stored as a JSON string rather than as an object, so it ends up
        // encoded twice inside the outer body.
        finalvalues.addProperty("parameterString", initiatePayment.toString());
        // timeStamp is a fixed string and does not change the way the epoch inside mtx does.
        finalvalues.addProperty("timeStamp", "1588336340");
        finalvalues.add("udf", udf);

        Gson gson = new Gson();
        String encryptRequest = gson.toJson(finalvalues);

        RequestBody encryptionBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encryptRequest);
        // The token is kept in a field because invoiceUpdate and the status query reuse it later.
        authorizedToken = sharedPreferences.getString("UserToken", "");
        paymentGatewayCCAvenuePresenter.PaymentGatewayCCAvenueData(authorizedToken, encryptionBody);
    }

    /**
     * Builds a full-payment update for the invoice: it marks every line item still unpaid as paid,
     * recomputes the totals from the line items and posts the result. Any non-numeric field in the
     * invoice throws before anything is sent.
     */
    public void invoiceUpdate() {
        invoicePaymentUpdateModel = new InvoicePaymentUpdateModel();

        invoicePaymentUpdateModel.setModeOfPayment("Full Payment");
        invoicePaymentUpdateModel.setInvoicePaid("Y");
        invoicePaymentUpdateModel.setSmsSelected("No");
        invoicePaymentUpdateModel.setEmailSelected("No");
        invoicePaymentUpdateModel.setPaymentInfo("Payment Gateway");
        String[] afterSplit = mtx.split("-");
        // Drops the invoice number from mtx, so "42-7-E" becomes "42-E".
        // performCheckPaymentStatusApiCall builds the same shortened id.
        String paymentGatewayMtx = (afterSplit[0]+"-"+afterSplit[2]);
        invoicePaymentUpdateModel.setPaymentGatewayMtx(paymentGatewayMtx);
        invoicePaymentUpdateModel.setInvoiceHdrId(Long.parseLong(invoiceModel.getInvoiceHdrId()));
        invoicePaymentUpdateModel.setStudentId(invoiceModel.getStudentId());
        invoicePaymentUpdateModel.setInvoiceAmt(new BigDecimal(invoiceModel.getInvoiceAmt()));
        invoicePaymentUpdateModel.setInvoiceNo(invoiceModel.getInvoiceNo());
        invoicePaymentUpdateModel.setInvoiceDt(invoiceModel.getInvoiceDtDisp());
        invoicePaymentUpdateModel.setTaxAmt((new BigDecimal(invoiceModel.getTaxAmt()).setScale(0, RoundingMode.HALF_EVEN)).toString());

        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal totalLastPaidAmount = BigDecimal.ZERO;
        BigDecimal totalPaidAmount = BigDecimal.ZERO;
        BigDecimal totalDiscAmt = BigDecimal.ZERO;
        BigDecimal totalTaxAmt = BigDecimal.ZERO;
        List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> invoiceDtlListItems = new ArrayList<>();
        // Copies each detail line, turning its strings into BigDecimal or int values for the
        // update model.
        for (int i = 0; i < invoiceModel.getInvoiceDtlList().length; i++) {
            InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum items = new InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum();
            items.setBuyItemPrice(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getBuyItemPrice()));
            items.setInvoiceDtlId(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getInvoiceDtlId()));
            items.setInvoiceHdrId(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getInvoiceHdrId()));
            items.setItemAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getItemAmt()));
            items.setBuyItemPrice(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getBuyItemPrice()));
            items.setItemAmtPaid(invoiceModel.getInvoiceDtlList()[i].getItemAmtPaid());
            items.setItemBalAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getItemBalAmt()));
            items.setItemBasicAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getItemBasicAmt()));
            items.setItemDesc(invoiceModel.getInvoiceDtlList()[i].getItemDesc());
            items.setItemDiscAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getItemDiscAmt()));
            items.setItemId(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getItemId()));
            items.setItemLastPaidAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getItemLastPaidAmt()));
            items.setItemPaidAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getItemPaidAmt()));
            items.setItemPrice(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getItemPrice()));
            items.setItemSrc(invoiceModel.getInvoiceDtlList()[i].getItemSrc());
            items.setLateFee(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getLateFee()));
            items.setOldItemBalAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getOldItemBalAmt()));
            items.setQty(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getQty()));
            items.setRoyaltyFee(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getRoyaltyFee()));
            // The student id comes from preferences, not from the invoice, and the empty default
            // makes parseInt throw.
            items.setStudentId(Integer.parseInt(sharedPreferences.getString("studentId", "")));
            items.setTax1Amt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getTax1Amt()));
            items.setTax1Cd(invoiceModel.getInvoiceDtlList()[i].getTax1Cd());
            items.setTax1Id(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getTax1Id()));
            items.setTax1Rt(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getTax1Rt()));
            items.setTax2Amt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getTax2Amt()));
            items.setTax2Cd(invoiceModel.getInvoiceDtlList()[i].getTax2Cd());
            items.setTax2Id(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getTax2Id()));
            items.setTax2Rt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getTax2Rt()));
            items.setTaxAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getTaxAmt()));
            items.setTaxCd(invoiceModel.getInvoiceDtlList()[i].getTaxCd());
            items.setTaxId(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getTaxId()));
            items.setTaxRt(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getTaxRt()));

            invoiceDtlListItems.add(items);
        }
        invoicePaymentUpdateModel.setInvoiceLastPaidAmt((new BigDecimal(invoiceModel.getInvoiceAmt())).subtract(new BigDecimal(invoiceModel.getInvoicePaidAmt())));
        invoicePaymentUpdateModel.setInvoicePaidAmt(new BigDecimal(invoiceModel.getInvoiceAmt()));
        BigDecimal totalItemAmt = new BigDecimal("0.0");
        for (int i = 0; i < invoiceDtlListItems.size(); i++) {
            // Only lines still marked "N" are paid here: lastPaid = amt − paid and paid = amt. For
            // example, amt 800 with paid 300 gives lastPaid 500 and paid 800. Lines already marked
            // "Y" count toward the totals but not toward totalLastPaidAmount.
            if (invoiceDtlListItems.get(i).getItemAmtPaid().equals("N")) {
                invoiceDtlListItems.get(i).setItemLastPaidAmt(invoiceDtlListItems.get(i).getItemAmt().subtract(invoiceDtlListItems.get(i).getItemPaidAmt()));
                invoiceDtlListItems.get(i).setItemPaidAmt(invoiceDtlListItems.get(i).getItemAmt());
                invoiceDtlListItems.get(i).setItemAmtPaid("Y");
                totalLastPaidAmount = totalLastPaidAmount.add(invoiceDtlListItems.get(i).getItemLastPaidAmt());

            }
            totalItemAmt.add(invoiceDtlListItems.get(i).getItemDiscAmt());
            totalAmount = totalAmount.add(invoiceDtlListItems.get(i).getItemAmt());
            totalPaidAmount = totalPaidAmount.add(invoiceDtlListItems.get(i).getItemPaidAmt());
            totalDiscAmt = totalDiscAmt.add(invoiceDtlListItems.get(i).getItemDiscAmt());
            // The tax total adds tax1, tax and tax2 from every line.
            totalTaxAmt = totalTaxAmt.add(invoiceDtlListItems.get(i).getTax1Amt()).add(invoiceDtlListItems.get(i).getTaxAmt()).add(invoiceDtlListItems.get(i).getTax2Amt());
        }

        totalTaxAmt = totalTaxAmt.setScale(0, RoundingMode.HALF_EVEN);
        invoicePaymentUpdateModel.setTaxAmt(String.valueOf(totalTaxAmt));
        invoicePaymentUpdateModel.setInvoiceAmt(totalAmount);
        invoicePaymentUpdateModel.setInvoicePaidAmt(totalPaidAmount);
        invoicePaymentUpdateModel.setInvoiceLastPaidAmt(totalLastPaidAmount);
        invoicePaymentUpdateModel.setDiscAmt(totalDiscAmt);
        // withDiscount is "YES" only when the total discount is above zero; a zero or negative
        // total gives "NO".
        if (totalDiscAmt.compareTo(BigDecimal.ZERO) > 0) {
            invoicePaymentUpdateModel.setWithDiscount("YES");
        } else {
            invoicePaymentUpdateModel.setWithDiscount("NO");
        }

        // The Gson output is converted to an org.json array so it can be put into the JSONObject
        // from responsePojo. If parsing fails, the empty array created above is sent.
        String json = new GsonBuilder().create().toJson(invoiceDtlListItems);
        JSONArray invoiceDtlList = new JSONArray();
        try {
            invoiceDtlList = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject responsePojo = invoicePaymentUpdateModel.responsePojo();
        try {
            responsePojo.put("invoiceDtls", invoiceDtlList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), responsePojo.toString());
        // The body carries the header fields plus the line items under the key "invoiceDtls".
        paymentGatewayCCAvenuePresenter.loadInvoicePaymentData(authorizedToken, requestBody);
    }

    /**
     * Creates the one Dialog that every show and hide method reuses; those methods only change its
     * text. The transparent window background leaves just the custom layout visible.
     */
    private void setProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView showProgressMsg = progressDialog.findViewById(R.id.progress_tv);
        showProgressMsg.setText("loading");
        progressDialog.show();
    }

    @Override
    public void responseValidateError() {
        Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        TextView showProgressMsg = progressDialog.findViewById(R.id.progress_tv);
        // This is the only place that shows the bank-confirmation text; the other show paths use
        // "loading".
        showProgressMsg.setText("Waiting for bank confirmation");
        progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        progressDialog.dismiss();
    }

    @Override
    public void showProgressBarOthers() {
        TextView showProgressMsg = progressDialog.findViewById(R.id.progress_tv);
        showProgressMsg.setText("loading");
        progressDialog.show();
    }

    @Override
    public void hideProgressBarOthers() {
        progressDialog.dismiss();
    }

    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(this);
    }

    @Override
    public void responseError(Throwable throwable) {
        // Logs the throwable under the "RxJava2: Response " tag before showing a generic toast.
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void PaymentGatewayEncryption(Response<PaymentGatewayCCAvenueResponse> payData) {
        if (payData != null) {
            PaymentGatewayCCAvenueResponse ccAvenueResponse = payData.body();
            if (ccAvenueResponse != null) {
                if (ccAvenueResponse.getSuccess()) {
                    webview = findViewById(R.id.webview);
                    // JavaScript must be on for the HTMLOUT bridge and the script injected in
                    // onPageFinished to work.
                    webview.getSettings().setJavaScriptEnabled(true);
                    webview.getSettings().setSupportMultipleWindows(true);
                    webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    // The name "HTMLOUT" must match window.HTMLOUT in the script that
                    // MyWebViewClient injects.
                    webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
                    webview.setWebChromeClient(new WebChromeClient());
                    webview.setWebViewClient(new MyWebViewClient());
                    // A form-style body with the encRequest and access_code fields, posted to the
                    // checkout's initiateTransaction command.
                    String postData="encRequest="+ccAvenueResponse.getResponseData().getEncVal()+
                            "&access_code="+ccAvenueResponse.getResponseData().getAccessCode();
                    webview.postUrl("https://secure.ccavenue.com/transaction.do?command=initiateTransaction", postData.getBytes());
                } else {
                    Toast.makeText(this, ccAvenueResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }


    }

    @Override
    public void invoicePaymentUpdate(Response<CommonAPIResponseModel> invoicePaymentUpdate) {
        if (invoicePaymentUpdate != null) {
            CommonAPIResponseModel commonAPIResponseModel = invoicePaymentUpdate.body();
            if (commonAPIResponseModel != null) {
                if (commonAPIResponseModel.getSuccess()) {
                    if (getIntent().getStringExtra("fromSubscription")!=null && getIntent().getStringExtra("fromSubscription").equals("subscription")){
                        Intent intent = new Intent(getApplicationContext(), PracticePortalSubscriptionReceiptActivity.class);
                        intent.putExtra("type","History");
                        intent.putExtra("data", invoiceModel);
                        startActivity(intent);
                    }else if(getIntent().getStringExtra("selection")!=null && getIntent().getStringExtra("selection").equals("Y")){
                        startActivity(new Intent(getApplicationContext(), InvoiceFragment.class));
                    }else {
                        finish();
                    }
                    Toast.makeText(this, "Payment Updated Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    // A rejected update closes the screen and shows the server's message.
                    finish();
                    Toast.makeText(this, commonAPIResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }


    }

    protected int getFragmentCount() {
        // Returns the size of the support fragment back stack.
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    @Override
    public void paymentGatewaySuccess(Response<PaymentGatewayResponseModel> paymentGatewayPayModelResponse) {
        if (paymentGatewayPayModelResponse != null) {
            PaymentGatewayResponseModel paymentGatewayPayResponseModels = paymentGatewayPayModelResponse.body();
            new GsonBuilder().create().toJson( paymentGatewayPayResponseModels );
            if (paymentGatewayPayResponseModels != null && paymentGatewayPayResponseModels.getResponseData() != null && paymentGatewayPayResponseModels.getResponseData().length > 0) {
                // getSuccess is compared with the string "true", so only that exact text counts as
                // success.
                if (paymentGatewayPayResponseModels.getSuccess().equals("true")) {
                    if (paymentGatewayPayResponseModels.getResponseData()[0].getStatus().equals("late_authorized") || paymentGatewayPayResponseModels.getResponseData()[0].getStatus().equals("captured")) {
                        invoiceUpdate();
                    }else {
                        String errorDescription = paymentGatewayPayResponseModels.getResponseData()[0].getErrorDescription();
                        // A description that is null, empty, or the text "null" in any letter case
                        // is treated as absent and replaced by "Payment Failed".
                        if (errorDescription == null || errorDescription.isEmpty() || errorDescription.toLowerCase().equals("null"))
                            Toast.makeText(this, "Payment Failed", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(this, errorDescription, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }  else {
                    // A body not marked successful shows its message and leaves the screen open.
                    Toast.makeText(this, paymentGatewayPayResponseModels.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                numberOfCheckStatusCalls++;
                performCheckPaymentStatusApiCall();
            }
        }
    }

    private void performCheckPaymentStatusApiCall() {
        // Runs on the UI thread because processHTML calls this method, and JavascriptInterface
        // methods run on a WebView background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] afterSplit = mtx.split("-");
                String mTx = (afterSplit[0]+"-"+afterSplit[2]);
                // Queries the status with the shortened headerId-epoch id, the invoice header id
                // and the gateway name "CCAvenue".
                paymentGatewayCCAvenuePresenter.loadPaymentGatewayResponse(authorizedToken, mTx, invoiceModel.getInvoiceHdrId(), "CCAvenue");
            }
        });
    }


    /* An instance of this class will be registered as a JavaScript interface */
    class MyJavaScriptInterface {
        /**
         * Gets the HTML of each loaded page and matches the markers as substrings. Success and
         * pending both lead to a server status query rather than relying on the page. If both
         * failure markers appear, failed takes precedence over cancelled, and a page with no
         * marker is ignored.
         */
        @JavascriptInterface
        public void processHTML(String html) {
            if (html.indexOf("payment_success_mobile") != -1 || html.indexOf("payment_pending_mobile") != -1) {
                numberOfCheckStatusCalls = 1;
                performCheckPaymentStatusApiCall();
            } else if (html.indexOf("payment_failed_mobile") != -1 || html.indexOf("payment_cancelled_mobile") != -1) {
                if (html.indexOf("payment_failed_mobile") != -1) {
                    PaymentGatewayCCAvenueActivity.this.finish();
                    Toast.makeText(getApplicationContext(), "Transaction Failed", Toast.LENGTH_SHORT).show();
                } else if (html.indexOf("payment_cancelled_mobile") != -1) {
                    PaymentGatewayCCAvenueActivity.this.finish();
                    Toast.makeText(getApplicationContext(), "Transaction Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(webview, url);
            // After every page finishes loading, injects a script that wraps the html element's
            // innerHTML in '<head>' tags and passes it to processHTML. Intermediate pages are
            // therefore scanned as well.
            webview.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // UPI payment links are handed to an external app with ACTION_VIEW. Returning true
                // keeps the WebView from trying to load the upi scheme itself.
                if (url.contains("upi://pay?pa")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (ActivityNotFoundException e) {
                view.stopLoading();
                Toast.makeText(PaymentGatewayCCAvenueActivity.this.getApplicationContext(), "UPI supported applications not found", Toast.LENGTH_LONG).show();
                view.loadUrl("javascript:(function() { document.getElementsByClassName(\"intent-off\")[0].click();})()");
                return true;

            }
            // Any URL other than a UPI payment link gets the default WebViewClient handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
