/*
 * Takes a parent through paying the outstanding balance of one invoice with the OpenPayment SDK,
 * then records the payment through the presenter. The flow is: make sure an email is stored
 * (asking for one and saving it through updateEmailId if not), request a payment token, start the
 * SDK, poll the payment status once the SDK reports completion, and on a captured status post the
 * fully paid invoice with its items. The mtx reference and authorizedToken are set when the token
 * is requested and reused by the poll and the update, so that request must run first. Failures
 * show a toast, and many of them close the screen.
 */
package com.bridevia.sipparentapp.PaymentGateway;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.HashkeyGenerationModel;
import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.Model.InvoicePaymentUpdateItemsListModel;
import com.bridevia.sipparentapp.Model.InvoicePaymentUpdateModel;
import com.bridevia.sipparentapp.Model.PaymentGatewayResponseModel;
import com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionInvoiceAndReceipt.PracticePortalSubscriptionReceiptActivity;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.open.open_web_sdk.OpenPayment;
import com.open.open_web_sdk.listener.PaymentStatusListener;
import com.open.open_web_sdk.model.TransactionDetails;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Acts as the presenter's view, the SDK's status listener and the click handler for the email
 * dialog, so presenter callbacks, SDK results and dialog input all come back to this one activity.
 */
public class PaymentGatewayWebviewActivity extends AppCompatActivity implements HashkeyGenerationContract.HashkeyView, PaymentStatusListener, View.OnClickListener {

    HashkeyGenerationPresenterImpl hashkeyGenerationPresenter;
    SharedPreferences sharedPreferences;

    private int numberOfCheckStatusCalls = 0;

    /**
     * Set only in apiCallForHashKeyGeneration; the status poll and the invoice update reuse it
     * rather than reading the preferences again.
     */
    String authorizedToken;
    Dialog progressDialog;
    Dialog emailIdDialog;
    /**
     * Taken from the "data" extra of the launching intent; every request reads it, so a missing
     * extra leads to a NullPointerException at the first use.
     */
    InvoiceModel.ResponseData invoiceModel;
    /**
     * Reference built once per token request; the same value goes to the gateway, is used to poll
     * status and is stored on the payment update, so it must not change between those steps.
     */
    String mtx;

    InvoicePaymentUpdateModel invoicePaymentUpdateModel;

    private String emailId = "";
    private String parentMobileNo;

    private MaterialButton buttonConfirmEmail;
    private TextInputEditText inputEmailId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway_webview);
        // The "Login" preferences supply parentMobileNo, emailId, UserToken and studentId to the
        // methods below.
        sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        setProgressDialog();
        setEmailIdDialog();

        invoiceModel = (InvoiceModel.ResponseData) getIntent().getSerializableExtra("data");
        hashkeyGenerationPresenter = new HashkeyGenerationPresenterImpl(this);

        checkForEmailAddress();

    }

    private void setEmailIdDialog() {
        emailIdDialog = new Dialog(PaymentGatewayWebviewActivity.this);

        emailIdDialog.setContentView(R.layout.layout_register_parent_email);

        if (emailIdDialog.getWindow() != null) {
            emailIdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancellable, so the only way out of the dialog is a valid email accepted in onClick.
        emailIdDialog.setCancelable(false);
        inputEmailId = emailIdDialog.findViewById(R.id.input_email_for_payment_gateway);
        buttonConfirmEmail = emailIdDialog.findViewById(R.id.button_confirm_email_dialog);
        buttonConfirmEmail.setOnClickListener(this);
    }

    /**
     * With no stored email, the flow stops at the dialog and resumes in emailUpdateSuccess after
     * the server accepts the entered address; otherwise it goes straight to the token request.
     */
    private void checkForEmailAddress() {

        parentMobileNo = sharedPreferences.getString("parentMobileNo", "");
        emailId = sharedPreferences.getString("emailId", "");

        if (emailId.isEmpty()) {
            emailIdDialog.show();
        } else {
            apiCallForHashKeyGeneration();
        }

    }

    private void apiCallForHashKeyGeneration() {

        JsonObject paramBody = new JsonObject();
        // Sends the unpaid balance as a whole number with ".00" appended. For example, invoice
        // amount "1500" and paid "500" give 1500 - 500 = 1000, sent as "1000.00". Integer.parseInt
        // accepts only whole-number strings, so a value such as "1500.50" throws
        // NumberFormatException.
        paramBody.addProperty("amount", Integer.parseInt(invoiceModel.getInvoiceAmt()) - Integer.parseInt(invoiceModel.getInvoicePaidAmt()) + ".00");
        paramBody.addProperty("currency", "INR");
        paramBody.addProperty("email_id", emailId);
        paramBody.addProperty("contact_number", sharedPreferences.getString("parentMobileNo", ""));
        Long tsLong = System.currentTimeMillis() / 1000;
        // Joins header id, invoice number and epoch seconds, e.g. "42-INV7-<seconds>", so two
        // attempts on the same invoice get different references unless they fall within the same
        // second.
        mtx = invoiceModel.getInvoiceHdrId() + "-" + invoiceModel.getInvoiceNo() + "-" + tsLong.toString();
        paramBody.addProperty("mtx", mtx);
        // The franchise payment id is sent twice: as sub_accounts_id inside the parameter string
        // and as param1 in the udf object.
        paramBody.addProperty("sub_accounts_id", invoiceModel.getLocationInfo().getFranchiseUdfPaymentId());

        JsonObject udfBody = new JsonObject();
        udfBody.addProperty("param1", invoiceModel.getLocationInfo().getFranchiseUdfPaymentId());

        JsonObject body = new JsonObject();
        // The parameters go in as a JSON string, not a nested object, so the server receives them
        // encoded twice, e.g. "parameterString":"{\"amount\":\"1000.00\",...}".
        body.addProperty("parameterString", paramBody.toString());
        body.addProperty("timeStamp", "1588336340");
        body.add("udf", udfBody);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
        authorizedToken = sharedPreferences.getString("UserToken", "");
        hashkeyGenerationPresenter.loadData(authorizedToken, requestBody);
    }

    @Override
    public void hashkeySuccess(Response<HashkeyGenerationModel> genrateHashKeyResponse) {
        if (genrateHashKeyResponse != null) {
            HashkeyGenerationModel hashkeyGenerationModel = genrateHashKeyResponse.body();
            if (hashkeyGenerationModel != null) {
                // Success arrives as the string "true", not a boolean. On success the SDK is
                // launched with the returned id as its payment token; results then come back
                // through onTransactionCompleted or onError.
                if (hashkeyGenerationModel.getSuccess().equals("true")) {
                    OpenPayment openPayment = new OpenPayment.Builder().with(this)
                            .setPaymentToken(hashkeyGenerationModel.getResponseData().getId())
                            .setEnvironment(OpenPayment.Environment.LIVE)
                            .setAccessKey("YOUR_OPEN_ACCESS_KEY")
                            .build();
                    openPayment.startPayment();

                    openPayment.setPaymentStatusListener(this);
                } else {
                    Toast.makeText(this, hashkeyGenerationModel.getMessage(), Toast.LENGTH_SHORT).show();
                    // A refused token closes the screen. A response with a null body, however,
                    // leaves the activity open with nothing further happening.
                    finish();
                }
            }
        }
    }

    @Override
    public void paymentGatewaySuccess(Response<PaymentGatewayResponseModel> paymentGatewayResponseModelResponse) {
        if (paymentGatewayResponseModelResponse != null) {
            PaymentGatewayResponseModel paymentGatewayResponseModel = paymentGatewayResponseModelResponse.body();

            Gson gson = new GsonBuilder().create();

            String jsonString = gson.toJson(paymentGatewayResponseModel);
            // A response with no status entries is not treated as a failure; the else branch at
            // the end polls again right away.
            if (paymentGatewayResponseModel != null && paymentGatewayResponseModel.getResponseData() != null && paymentGatewayResponseModel.getResponseData().length > 0) {
                if (paymentGatewayResponseModel.getSuccess().equals("true")) {
                    // Only "late_authorized" and "captured" count as paid. Any other status of the
                    // first entry goes to the failure toast and closes the screen.
                    if (paymentGatewayResponseModel.getResponseData()[0].getStatus().equals("late_authorized") || paymentGatewayResponseModel.getResponseData()[0].getStatus().equals("captured")) {
                        //show success

                        invoicePaymentUpdateModel = new InvoicePaymentUpdateModel();
                        // The update always marks the whole invoice as paid in full, with SMS and
                        // email notices off and the gateway reference attached.
                        invoicePaymentUpdateModel.setModeOfPayment("Full Payment");
                        invoicePaymentUpdateModel.setInvoicePaid("Y");
                        invoicePaymentUpdateModel.setSmsSelected("No");
                        invoicePaymentUpdateModel.setEmailSelected("No");
                        invoicePaymentUpdateModel.setPaymentInfo("Payment Gateway");
                        invoicePaymentUpdateModel.setPaymentGatewayMtx(mtx);
                        invoicePaymentUpdateModel.setInvoiceHdrId(Long.parseLong(invoiceModel.getInvoiceHdrId()));
                        invoicePaymentUpdateModel.setStudentId(invoiceModel.getStudentId());
                        invoicePaymentUpdateModel.setInvoiceAmt(new BigDecimal(invoiceModel.getInvoiceAmt()));
                        invoicePaymentUpdateModel.setInvoiceNo(invoiceModel.getInvoiceNo());
                        invoicePaymentUpdateModel.setInvoiceDt(invoiceModel.getInvoiceDtDisp());

                        // HALF_EVEN rounding drops the decimals, e.g. 12.5 becomes 12 and 13.5
                        // becomes 14. The item loop below replaces this value with the summed item
                        // taxes.
                        BigDecimal RoundingRemoved = new BigDecimal(invoiceModel.getTaxAmt()).setScale(0, RoundingMode.HALF_EVEN);
                        invoicePaymentUpdateModel.setTaxAmt(RoundingRemoved.toString());

                        BigDecimal totalAmount = BigDecimal.ZERO;
                        BigDecimal totalLastPaidAmount = BigDecimal.ZERO;
                        BigDecimal totalPaidAmount = BigDecimal.ZERO;
                        BigDecimal totalDiscountAmount = BigDecimal.ZERO;
                        BigDecimal totalTaxAmount = BigDecimal.ZERO;

                        List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> invoiceDtlListData = new ArrayList<>();
                        // Copies each invoice line into the update's item type, turning string
                        // amounts into BigDecimal and ids into int. Any non-numeric string throws
                        // NumberFormatException, which is not caught here.
                        for (int i = 0; i < invoiceModel.getInvoiceDtlList().length; i++) {
                            InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum invoiceDtlListDatum = new InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum();
                            invoiceDtlListDatum.setBuyItemPrice(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getBuyItemPrice()));
                            invoiceDtlListDatum.setInvoiceDtlId(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getInvoiceDtlId()));
                            invoiceDtlListDatum.setInvoiceHdrId(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getInvoiceHdrId()));
                            invoiceDtlListDatum.setItemAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getItemAmt()));
                            invoiceDtlListDatum.setBuyItemPrice(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getBuyItemPrice()));
                            invoiceDtlListDatum.setItemAmtPaid(invoiceModel.getInvoiceDtlList()[i].getItemAmtPaid());
                            invoiceDtlListDatum.setItemBalAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getItemBalAmt()));
                            invoiceDtlListDatum.setItemBasicAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getItemBasicAmt()));
                            invoiceDtlListDatum.setItemDesc(invoiceModel.getInvoiceDtlList()[i].getItemDesc());
                            invoiceDtlListDatum.setItemDiscAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getItemDiscAmt()));
                            invoiceDtlListDatum.setItemId(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getItemId()));
                            invoiceDtlListDatum.setItemLastPaidAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getItemLastPaidAmt()));
                            invoiceDtlListDatum.setItemPaidAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getItemPaidAmt()));
                            invoiceDtlListDatum.setItemPrice(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getItemPrice()));
                            invoiceDtlListDatum.setItemSrc(invoiceModel.getInvoiceDtlList()[i].getItemSrc());
                            invoiceDtlListDatum.setLateFee(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getLateFee()));
                            invoiceDtlListDatum.setOldItemBalAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getOldItemBalAmt()));
                            invoiceDtlListDatum.setQty(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getQty()));
                            invoiceDtlListDatum.setRoyaltyFee(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getRoyaltyFee()));
                            // Each item's student id comes from the preferences, not from the
                            // invoice, and an empty stored value cannot be parsed as an int.
                            invoiceDtlListDatum.setStudentId(Integer.parseInt(sharedPreferences.getString("studentId", "")));
                            invoiceDtlListDatum.setTax1Amt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getTax1Amt()));
                            invoiceDtlListDatum.setTax1Cd(invoiceModel.getInvoiceDtlList()[i].getTax1Cd());
                            invoiceDtlListDatum.setTax1Id(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getTax1Id()));
                            invoiceDtlListDatum.setTax1Rt(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getTax1Rt()));
                            invoiceDtlListDatum.setTax2Amt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getTax2Amt()));
                            invoiceDtlListDatum.setTax2Cd(invoiceModel.getInvoiceDtlList()[i].getTax2Cd());
                            invoiceDtlListDatum.setTax2Id(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getTax2Id()));
                            invoiceDtlListDatum.setTax2Rt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getTax2Rt()));
                            invoiceDtlListDatum.setTaxAmt(new BigDecimal(invoiceModel.getInvoiceDtlList()[i].getTaxAmt()));
                            invoiceDtlListDatum.setTaxCd(invoiceModel.getInvoiceDtlList()[i].getTaxCd());
                            invoiceDtlListDatum.setTaxId(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getTaxId()));
                            invoiceDtlListDatum.setTaxRt(Integer.parseInt(invoiceModel.getInvoiceDtlList()[i].getTaxRt()));

                            invoiceDtlListData.add(invoiceDtlListDatum);

                        }

                        BigDecimal amount = new BigDecimal(invoiceModel.getInvoiceAmt());
                        BigDecimal paid = new BigDecimal(invoiceModel.getInvoicePaidAmt());
                        // These header amounts are provisional; after the item loop they are
                        // replaced by the item totals.
                        invoicePaymentUpdateModel.setInvoiceLastPaidAmt(amount.subtract(paid));
                        invoicePaymentUpdateModel.setInvoicePaidAmt(new BigDecimal(invoiceModel.getInvoiceAmt()));

                        BigDecimal discount = new BigDecimal("0.0");
                        for (int i = 0; i < invoiceDtlListData.size(); i++) {
                            // Only unpaid ("N") items are settled: their last paid amount becomes
                            // the remaining balance, and their paid amount rises to the full
                            // amount. Example: item amount 1000 with 400 already paid gives last
                            // paid 600 and paid 1000. Items already marked "Y" keep their values
                            // and add nothing to totalLastPaidAmount.
                            if (invoiceDtlListData.get(i).getItemAmtPaid().equals("N")) {
                                BigDecimal lastPaid = invoiceDtlListData.get(i).getItemAmt().subtract(invoiceDtlListData.get(i).getItemPaidAmt());
                                invoiceDtlListData.get(i).setItemLastPaidAmt(lastPaid);
                                invoiceDtlListData.get(i).setItemPaidAmt(invoiceDtlListData.get(i).getItemAmt());
                                invoiceDtlListData.get(i).setItemAmtPaid("Y");
                                totalLastPaidAmount = totalLastPaidAmount.add(invoiceDtlListData.get(i).getItemLastPaidAmt());

                            }

                            discount.add(invoiceDtlListData.get(i).getItemDiscAmt());
                            totalAmount = totalAmount.add(invoiceDtlListData.get(i).getItemAmt());
                            totalPaidAmount = totalPaidAmount.add(invoiceDtlListData.get(i).getItemPaidAmt());
                            totalDiscountAmount = totalDiscountAmount.add(invoiceDtlListData.get(i).getItemDiscAmt());
                            // Each item adds all three of its tax fields, tax1, tax and tax2. For
                            // example, 4.50 + 0 + 4.50 adds 9.00, which the rounding below turns
                            // into "9".
                            totalTaxAmount = totalTaxAmount.add(invoiceDtlListData.get(i).getTax1Amt()).add(invoiceDtlListData.get(i).getTaxAmt()).add(invoiceDtlListData.get(i).getTax2Amt());

                        }

                        BigDecimal setScaler = totalTaxAmount.setScale(0, RoundingMode.HALF_EVEN);
                        invoicePaymentUpdateModel.setTaxAmt(String.valueOf(setScaler));
                        invoicePaymentUpdateModel.setInvoiceAmt(totalAmount);
                        invoicePaymentUpdateModel.setInvoicePaidAmt(totalPaidAmount);
                        invoicePaymentUpdateModel.setInvoiceLastPaidAmt(totalLastPaidAmount);
                        invoicePaymentUpdateModel.setDiscAmt(totalDiscountAmount);

                        // The discount flag is "YES" only when the summed item discounts are
                        // strictly positive; a zero or negative total gives "NO".
                        if (totalDiscountAmount.compareTo(BigDecimal.ZERO) > 0) {
                            invoicePaymentUpdateModel.setWithDiscount("YES");

                        } else {
                            invoicePaymentUpdateModel.setWithDiscount("NO");
                        }

                        // The items are written to JSON by Gson, then parsed back into an org.json
                        // JSONArray, so they can be placed inside the JSONObject that responsePojo
                        // returns. If parsing fails, the empty array from above is sent instead.
                        String invoiceItemsSerialized = new GsonBuilder().create().toJson(invoiceDtlListData);
                        JSONArray jsonArray = new JSONArray();

                        try {
                            jsonArray = new JSONArray(invoiceItemsSerialized);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        JSONObject postParam = invoicePaymentUpdateModel.responsePojo();

                        try {
                            postParam.put("invoiceDtls", jsonArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postParam.toString());
                        hashkeyGenerationPresenter.loadInvoicePaymentData(authorizedToken, requestBody);

                    } else {
                        //show failed
                        String errorDesc = paymentGatewayResponseModel.getResponseData()[0].getErrorDescription();
                        if (errorDesc != null) {
                            // A blank description, or the literal text "null" in any case, falls
                            // back to the generic failure message.
                            if (!errorDesc.isEmpty() && !errorDesc.toLowerCase().equals("null")) {
                                Toast.makeText(this, errorDesc, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, "Payment Failed", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "Payment Failed", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }

                } else {
                    //check api fail
                    Toast.makeText(this, paymentGatewayResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                // no status data yet, ask again
                numberOfCheckStatusCalls++;
                performCheckPaymentStatusApiCall();
            }

        }
    }

    @Override
    public void invoicePaymentUpdate(Response<CommonAPIResponseModel> commonAPIResponseModelResponse) {
        if (commonAPIResponseModelResponse != null) {
            CommonAPIResponseModel response = commonAPIResponseModelResponse.body();
            if (response != null) {
                if (response.getSuccess()) {
                    // A payment started from a subscription opens that receipt screen in "History"
                    // mode with the same invoice, and this activity stays in the back stack. Other
                    // callers just return to the previous screen.
                    if (getIntent().getStringExtra("fromSubscription") != null && getIntent().getStringExtra("fromSubscription").equals("subscription")) {
                        Intent intent = new Intent(getApplicationContext(), PracticePortalSubscriptionReceiptActivity.class);
                        intent.putExtra("type", "History");
                        intent.putExtra("data", invoiceModel);
                        startActivity(intent);
                    } else {
                        finish();
                    }
                    Toast.makeText(this, "Payment Updated Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    // finish only schedules the close, so the toast after it still appears.
                    finish();
                    Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        }

    }

    @Override
    public void emailUpdateSuccess(Response<CommonAPIResponseModel> apiResponse) {
        if (apiResponse != null) {
            CommonAPIResponseModel response = apiResponse.body();
            if (response != null) {
                if (response.getSuccess()) {
                    SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                    // Stores the address returned in the response data, not the text typed in the
                    // dialog, so later token requests use the server's value.
                    sharedPreferencesEditor.putString("emailId", response.getResponseData());
                    sharedPreferencesEditor.apply();

                    Toast.makeText(this, "Email Id Updated Successfully", Toast.LENGTH_SHORT).show();
                    // The token request continues only after the email is saved, which keeps the
                    // email_id parameter from ever being sent empty.
                    apiCallForHashKeyGeneration();
                } else {
                    if (response.getMessage() != null && !response.getMessage().isEmpty()) {
                        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Unable to update Email Address, Please try later", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                }
            }
        }
    }


    @Override
    public void responseValidateError() {
        Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();

    }

    /**
     * This variant and showProgressBarOthers share one dialog and differ only in the text they
     * set.
     */
    @Override
    public void showProgressBar() {
        TextView textView = progressDialog.findViewById(R.id.progress_tv);
        textView.setText("Waiting for bank confirmation");
        progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        progressDialog.dismiss();
    }

    @Override
    public void showProgressBarOthers() {
        TextView textView = progressDialog.findViewById(R.id.progress_tv);
        textView.setText("loading");
        progressDialog.show();
    }

    @Override
    public void hideProgressBarOthers() {
        progressDialog.dismiss();
    }

    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(PaymentGatewayWebviewActivity.this);

    }

    @Override
    public void responseError(Throwable error) {
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onError(String error) {

        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onTransactionCompleted(TransactionDetails transactionDetails) {
        // Only a status containing "cancelled" or exactly equal to "failed" (ignoring case) closes
        // the screen. Any other value goes to the server status check, with the counter reset to
        // 1.
        if (!transactionDetails.status.toLowerCase().contains("cancelled") && !transactionDetails.status.toLowerCase().equals("failed")) {
            numberOfCheckStatusCalls = 1;
            performCheckPaymentStatusApiCall();
        } else {
            finish();
            if (transactionDetails.status.toLowerCase().contains("cancelled")) {
                Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Payment Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * runOnUiThread runs the call directly when already on the main thread and posts it otherwise,
     * so the poll starts on the main thread whether the SDK listener or a presenter callback
     * triggered it.
     */
    private void performCheckPaymentStatusApiCall() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Polls with the same mtx and token used for the token request, plus the invoice
                // header id and the fixed gateway label.
                hashkeyGenerationPresenter.loadPaymentGatewayResponse(authorizedToken, mtx, invoiceModel.getInvoiceHdrId(), "OpenPay");

            }
        });
    }

    private void setProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        progressDialog.setContentView(R.layout.custom_dialog_progress);

        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView textView = progressDialog.findViewById(R.id.progress_tv);
        textView.setText("loading");
        // The dialog is shown while the activity is still being created and stays up until one of
        // the hide methods dismisses it.
        progressDialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == buttonConfirmEmail.getId()) {
            // Throws NullPointerException when the field has no Editable, instead of failing later
            // at toString.
            Objects.requireNonNull(inputEmailId.getText());
            emailId = inputEmailId.getText().toString();
            String authToken = sharedPreferences.getString("UserToken", "");
            String studentId = sharedPreferences.getString("studentId", "");
            // Empty or invalid input only shows a toast and leaves the dialog open for another
            // try.
            if (!emailId.isEmpty()) {
                if (isValidEmail(emailId)) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("studentMobileNo", parentMobileNo);
                    jsonObject.addProperty("studentEmailAddress", emailId);
                    jsonObject.addProperty("studentId", studentId);

                    MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
                    RequestBody requestBody = RequestBody.create(new Gson().toJson(jsonObject), MEDIA_TYPE);
                    hashkeyGenerationPresenter.updateEmailId(authToken, requestBody);

                    // The dialog closes as soon as the request is sent. If the server rejects the
                    // address, emailUpdateSuccess closes the whole screen rather than reopening
                    // the dialog.
                    emailIdDialog.dismiss();
                } else {
                    Toast.makeText(this, "Enter Valid Email Id", Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(this, "Email Filed is Empty", Toast.LENGTH_SHORT).show();

            }
        }
    }

    public boolean isValidEmail(CharSequence email) {
        if (email == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }

    }
}
