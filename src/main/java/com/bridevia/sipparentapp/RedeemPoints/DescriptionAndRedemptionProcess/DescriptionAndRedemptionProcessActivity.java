/*
 * Shows one redeemable product passed in the launching intent and lets the student redeem it.
 * onCreate builds the toolbar and progress dialog, binds the views, fills them from the bundle and
 * decides which action button is visible. For products flagged for a T-shirt, the size button asks
 * the presenter for sizes and onTShirtSize fills a list with them; a call to tshirtSize with the
 * chosen size then reveals the collect button. Collecting serialises a redemption request built
 * from the product and the stored student details. The presenter answers through
 * onRedemptionSuccess, which opens the result screen or shows the error panel, and both API calls
 * drive the shared progress dialog.
 */
package com.bridevia.sipparentapp.RedeemPoints.DescriptionAndRedemptionProcess;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.RedeemPointsAllModel;
import com.bridevia.sipparentapp.Model.RedeemPointsRedemptionModel;
import com.bridevia.sipparentapp.Model.TShirtSizeResponseModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Serves as the contract view for its presenter and as the click listener for the collect button
 * and the terms dialog's OK button, which onClick tells apart by view id.
 */
public class DescriptionAndRedemptionProcessActivity extends AppCompatActivity implements View.OnClickListener, DescriptionAndRedemptionProcessContract.DescriptionAndRedemptionProcessView  {

    /**
     * Created in onCreate with this activity as its view, so every request result comes back to
     * the callback methods below.
     */
    private DescriptionAndRedemptionProcessPresenterImpl presenter;
    private TextView textAvailableRedeemPointsProductDescription, textRedeemPointsValidityProductDescription, textItemNameRedeemProductDescription, textPointsRequiredRedeemProductDescription,
            textExpiryDateRedeemProductDescription, textDescriptionRedeemProductDescription, textTermsRedeemProductDescription, textErrorMessageRedeemProductDescription,
            textErrorRectificationMessage, textErrorQueryMessage, textTermsContentShowTextDialogOne, textTermsContentShowTextDialogTwo, textTermsContentShowTextDialogThree,
            textBalancePointsNeedToRedeem;
    TextView txtTShirtSize;
    Button btnTShirt;
    /**
     * Read from the bundle with an empty default, so the equals checks on it never meet null; "Y"
     * marks a product that needs a T-shirt size.
     */
    String tShirtFlag;
    /**
     * Stays null until tshirtSize is called, and is sent with the redemption only when tShirtFlag
     * is "Y".
     */
    String tShirtSize;
    private MaterialButton buttonCollectNow, buttonOkShowTermsDialog;
    private LinearLayout layoutErrorMessage;
    private ImageView imageRedeemProductDescription;
    private SharedPreferences sharedPreferences;
    /**
     * Product from the launching bundle; onClick copies its fields into the redemption request and
     * onRedemptionSuccess forwards it to the result screen.
     */
    private RedeemPointsAllModel.ProductListData model;
    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;
    /**
     * The progress dialog is built once and shared by both presenter calls, while the terms dialog
     * is rebuilt on every tap of the terms link.
     */
    private Dialog progressDialog,showTextTermsAndConditionsDialog;
    /**
     * Holds the size list; it is shown when sizes are requested and hidden again once a size is
     * chosen.
     */
    RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description_and_redemption_process);
        // Must be read before setToolBarValues, which takes the stored logo path from these
        // preferences, and before any request, which sends the stored token.
        sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);

        setToolBarValues();
        // The dialog has to exist before the presenter's first showProgressBar call.
        setProgressDialog();


        presenter = new DescriptionAndRedemptionProcessPresenterImpl(this);
        // Runs before setValuesFromBundle and setValues because both write into the bound views,
        // which are still null until this call.
        bindViews();

        Bundle bundle = getIntent().getExtras();
        // Without extras no product is loaded, model stays null and the buttons keep their layout
        // visibility.
        if (bundle != null) {

            setValuesFromBundle(bundle);
        }

        relativeLayout = (RelativeLayout) findViewById(R.id.list_view_layout);
        LinearLayout linearLayout = findViewById(R.id.main_layout);

        btnTShirt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list container appears at once; the list itself is filled only when
                // onTShirtSize receives the sizes.
                relativeLayout.setVisibility(View.VISIBLE);
                JsonObject jsonObject = new JsonObject();
                // The request body is the fixed JSON object {"country":"INDIA"}, sent with the
                // stored token, or an empty string when none is stored.
                jsonObject.addProperty("country", "INDIA");
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                Gson gson = new Gson();
                String loginUserString = gson.toJson(jsonObject);
                RequestBody body = RequestBody.create(loginUserString, mediaType);
                presenter.loadTShirtSize(sharedPreferences.getString("UserToken", ""),body);
            }
        });


        setValues();


    }



    /**
     * Records the chosen size. When the intent's tShirtFlag extra is "Y", it shows for example
     * "TShirt Size : M" for size "M", hides the list and reveals the collect button, which is the
     * only place that button is made visible for T-shirt products.
     */
    public void tshirtSize(String size){
        tShirtSize = size;
        if(getIntent().getStringExtra("tShirtFlag").equals("Y")){
            txtTShirtSize.setText("TShirt Size : "+ size);
            txtTShirtSize.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
            buttonCollectNow.setVisibility(View.VISIBLE);}
    }



    @Override
    public void onRedemptionSuccess(Response<CommonAPIResponseModel> response) {

        if (response != null) {
            CommonAPIResponseModel commonAPIResponseModel = response.body();
            if (commonAPIResponseModel != null) {
                if (commonAPIResponseModel.getSuccess()) {
                    String orderNo;
                    if (commonAPIResponseModel.getResponseData() != null) {
                        // responseData is cast to String as the order number, and an absent value
                        // becomes an empty order number.
                        orderNo = (String) commonAPIResponseModel.getResponseData();

                    } else {
                        orderNo = "";

                    }

                    Intent intent = new Intent(DescriptionAndRedemptionProcessActivity.this, RedemptionResultActivity.class);
                    intent.putExtra("model", model);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                    // Closing this screen means going back from the result screen does not return
                    // to this product.
                    finish();

                } else {
                    layoutErrorMessage.setVisibility(View.VISIBLE);
                    buttonCollectNow.setVisibility(View.GONE);
                    btnTShirt.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onTShirtSize(Response<TShirtSizeResponseModel> response) {
        if(response != null){
            TShirtSizeResponseModel model = response.body();
            if(model != null){
                if(model.getSuccess()){
                    ArrayList<String> sizeList = new ArrayList<>();
                    btnTShirt.setVisibility(View.VISIBLE);
                    for(int i= 0;i<model.getResponseData().size();i++){
                        String size = model.getResponseData().get(i);
                        sizeList.add(size);
                    }

                    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_view_tshirt_size);
                    TShirtSizeRecyclerAdapter adapter = new TShirtSizeRecyclerAdapter(this, sizeList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    recyclerView.setAdapter(adapter);
                }else{
                    Toast.makeText(getApplicationContext(), model.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void responseValidateError() {
        // Called when the connectivity check fails before a request is sent.
        Toast.makeText(DescriptionAndRedemptionProcessActivity.this,"Please Check Internet Connection",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // The dialog is not cancelable, so it stays until hideProgressBar, which the presenter
        // calls on every outcome, offline included.
        progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        progressDialog.dismiss();
    }

    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(DescriptionAndRedemptionProcessActivity.this);
    }

    @Override
    public void responseError(Throwable throwable) {
        // Also receives an empty Throwable for status codes outside 200 to 202, so the user sees
        // the same "Network Error" toast in either case.
        Log.i("RxJava2: Response ",throwable.toString());
        Toast.makeText(DescriptionAndRedemptionProcessActivity.this,"Network Error",Toast.LENGTH_SHORT).show();
    }


    /**
     * Fills the product details and picks the visible action. The mere presence of the ButtonState
     * key, whatever its value, marks the product as redeemable; without it, both buttons are
     * hidden and the balance line is shown instead.
     */
    private void setValuesFromBundle(Bundle bundle) {

        boolean isValid = false;

        // The product image path is loaded with a light gray placeholder while it downloads.
        model = (RedeemPointsAllModel.ProductListData) bundle.getSerializable("model");
        tShirtFlag = bundle.getString("tShirtFlag", "");
        if (model != null) {
            Glide.with(this).load("https://media.example:6443/images/" + model.getImagePath())
                    .apply(new RequestOptions().placeholder(R.color.light_gray)).into(imageRedeemProductDescription);

            textAvailableRedeemPointsProductDescription.setText(String.valueOf(model.getStudentTotalRedeemPoints()));
            textItemNameRedeemProductDescription.setText(model.getProductName());
            textErrorMessageRedeemProductDescription.setText(R.string.message_error_process_request);
            textDescriptionRedeemProductDescription.setText(model.getProductDesc());
            textErrorRectificationMessage.setText(R.string.message_try_again_later);
            textPointsRequiredRedeemProductDescription.setText(String.format("%s Points", model.getPointsRequired()));
                // pointsRequired is a string parsed as an integer. With "500" required and 320
                // held, the line reads "Earn 180 more"; when the points held cover the
                // requirement, the line keeps its layout text.
                if (Integer.parseInt(model.getPointsRequired()) > model.getStudentTotalRedeemPoints()) {
                    String value = "Earn " + (Integer.parseInt(model.getPointsRequired()) - model.getStudentTotalRedeemPoints()) + " more";
                    textBalancePointsNeedToRedeem.setText(value);
                }
        }

        if (bundle.containsKey("ButtonState")) {
            isValid = true;

            // T-shirt products show the size button first, and collecting waits until a size has
            // been chosen through tshirtSize.
            if (tShirtFlag.equals("Y")) {
                btnTShirt.setVisibility(View.VISIBLE);
                buttonCollectNow.setVisibility(View.GONE);
            } else {
                btnTShirt.setVisibility(View.GONE);
                buttonCollectNow.setVisibility(View.VISIBLE);
            }

            textBalancePointsNeedToRedeem.setVisibility(View.GONE);
        }

        if (!isValid) {
            buttonCollectNow.setVisibility(View.GONE);
            btnTShirt.setVisibility(View.GONE);
            textBalancePointsNeedToRedeem.setVisibility(View.VISIBLE);

            // A non-empty Message replaces the "Earn N more" text; a null or empty one keeps it.
            if (bundle.containsKey("Message")) {
                String message = bundle.getString("Message");
                if (message != null && !message.isEmpty()) {
                    textBalancePointsNeedToRedeem.setText(message);
                }
            }
        }
    }





    private void setValues() {
        setErrorMessageRaiseQueryText();
        setTermsAndConditionsText();
    }

    private void setTermsAndConditionsText() {
        // The whole phrase is a single clickable span that opens the terms dialog.
        SpannableString spannableString = new SpannableString("Terms and Conditions");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The order matters: bindShowTextDialog assigns the dialog's text views that
                // setContentForTermsAndConditions writes to, so reversing them would write into
                // stale or null views.
                bindShowTextDialog();
                setContentForTermsAndConditions();
                showTextTermsAndConditionsDialog.show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Underlining makes the span look like a link.
                ds.setUnderlineText(true);
            }
        };
        if (spannableString.length() > 0) {
            spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textTermsRedeemProductDescription.setText(spannableString);
        textTermsRedeemProductDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }



    /**
     * Highlighting runs after setText because setHighLightedText reads each view's current text;
     * it marks a fixed phrase in the first and third paragraphs.
     */
    private void setContentForTermsAndConditions() {
        textTermsContentShowTextDialogOne.setText(R.string.text__terms_conditions_show_dialog_top_content);
        setLinkContent(textTermsContentShowTextDialogTwo);
        textTermsContentShowTextDialogThree.setText(R.string.text_terms_conditions_show_dialog_bottom_content);

        setHighLightedText(textTermsContentShowTextDialogOne, "Example Parent App");
        setHighLightedText(textTermsContentShowTextDialogThree, "info@school.example");
    }

    private void setLinkContent(TextView textView) {
        String htmlContent = "<a href=\"https://policies.google.com/terms\">Google Play Serivces</a>";
        // Html.fromHtml turns the anchor into a link span, and the movement method makes it
        // respond to taps.
        textView.setText(Html.fromHtml(htmlContent));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setTextColor(getResources().getColor(R.color.blue));
    }

    private void setErrorMessageRaiseQueryText() {
        SpannableString spannableString = new SpannableString("If the error persists please CLICK HERE to raise a query");

        // The span covers offsets 29 to 39: the text before "CLICK" is 29 characters long and
        // "CLICK HERE" is 10, so changing the sentence means recomputing both offsets. Tapping it
        // shows an acknowledgement dialog whose Ok button dismisses it.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(DescriptionAndRedemptionProcessActivity.this);

                dialogBuilder.setTitle("Query Raised");
                dialogBuilder.setMessage("Query has been raised. Thank you for letting us know, we will sort it out soon");

                dialogBuilder.setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();

                });
                dialogBuilder.show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        // Only "CLICK HERE" is clickable
        spannableString.setSpan(clickableSpan, 29, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textErrorQueryMessage.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        textErrorQueryMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Registers this activity as the collect button's click listener; the dialog's OK button is
     * registered later, in bindShowTextDialog.
     */
    private void bindViews() {
        textAvailableRedeemPointsProductDescription = findViewById(R.id.text_available_redeem_points_product_description);
        textRedeemPointsValidityProductDescription = findViewById(R.id.text_redeem_points_validity_product_description);
        imageRedeemProductDescription = findViewById(R.id.image_redeem_product_description);
        textItemNameRedeemProductDescription = findViewById(R.id.text_item_name_redeem_product_description);
        textPointsRequiredRedeemProductDescription = findViewById(R.id.text_points_required_redeem_product_description);
        textExpiryDateRedeemProductDescription = findViewById(R.id.text_expiry_date_redeem_product_description);
        textDescriptionRedeemProductDescription = findViewById(R.id.text_description_redeem_product_description);
        textTermsRedeemProductDescription = findViewById(R.id.text_terms_redeem_product_description);
        textErrorMessageRedeemProductDescription = findViewById(R.id.text_error_message_redeem_product_description);
        textErrorRectificationMessage = findViewById(R.id.text_error_rectification_message_redeem_product_description);
        buttonCollectNow = findViewById(R.id.button_collect_now);
        buttonCollectNow.setOnClickListener(this);
        layoutErrorMessage = findViewById(R.id.layout_redeem_error_response_redeem_product_description);
        textErrorQueryMessage = findViewById(R.id.text_error_query_redeem_product_description);
        textBalancePointsNeedToRedeem = findViewById(R.id.text_balance_redeem_points_to_collect);
        txtTShirtSize = findViewById(R.id.text_t_shirt_size);
        btnTShirt = findViewById(R.id.button_shirt_size);

    }

    /**
     * Each call creates a new dialog and reassigns the dialog fields, so they always refer to the
     * latest one. The dialog cannot be cancelled and closes only through its OK button in onClick.
     */
    private void bindShowTextDialog() {
        showTextTermsAndConditionsDialog = new Dialog(this);
        showTextTermsAndConditionsDialog.setContentView(R.layout.layout_dialog_show_text_terms_conditions);
        if (showTextTermsAndConditionsDialog.getWindow() != null) {
            showTextTermsAndConditionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        showTextTermsAndConditionsDialog.setCancelable(false);

        textTermsContentShowTextDialogOne = showTextTermsAndConditionsDialog.findViewById(R.id.text_content_terms_conditions_para_one);
        textTermsContentShowTextDialogTwo = showTextTermsAndConditionsDialog.findViewById(R.id.text_content_terms_conditions_para_two);
        textTermsContentShowTextDialogThree = showTextTermsAndConditionsDialog.findViewById(R.id.text_content_terms_conditions_para_three);
        buttonOkShowTermsDialog = showTextTermsAndConditionsDialog.findViewById(R.id.button_ok_dialog_show);
        buttonOkShowTermsDialog.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }



    @Override
    public void onClick(View view) {
        if (view.getId() == buttonCollectNow.getId()) {
            // The request uses the student id and name from preferences (empty when missing) and
            // redeemed status 1. The total points redeemed equals the product's points required,
            // and the remaining product fields are copied from model.
            RedeemPointsRedemptionModel redeemPointsRedemptionModel = new RedeemPointsRedemptionModel();
            redeemPointsRedemptionModel.setStudentId(sharedPreferences.getString("studentId", ""));
            redeemPointsRedemptionModel.setStudentName(sharedPreferences.getString("studentName",""));
            redeemPointsRedemptionModel.setLocationId(model.getLocationId());
            redeemPointsRedemptionModel.setRedeemedStatus(1);
            redeemPointsRedemptionModel.setTotalPointsRedeemed(model.getPointsRequired());
            redeemPointsRedemptionModel.setProductId(model.getProductId());
            redeemPointsRedemptionModel.setProductName(model.getProductName());
            redeemPointsRedemptionModel.setPointsRequired(model.getPointsRequired());
            redeemPointsRedemptionModel.setImageId(model.getImageId());
            redeemPointsRedemptionModel.setProductType(model.getProductType());
            redeemPointsRedemptionModel.setInStock(model.getInStock());
            redeemPointsRedemptionModel.setItemId(model.getItemId());
            redeemPointsRedemptionModel.setProductDesc(model.getProductDesc());
            redeemPointsRedemptionModel.setProductCd(model.getProductCd());
            redeemPointsRedemptionModel.setProductOfferById(model.getProductOfferById());
            redeemPointsRedemptionModel.setProductArea(model.getProductArea());
            redeemPointsRedemptionModel.setProductBrief(model.getProductBrief());
            redeemPointsRedemptionModel.setProductValue(model.getProductValue());
            redeemPointsRedemptionModel.setParentOrgCode(model.getParentOrgCode());

            // Only T-shirt products carry a size; for others the field is left unset.
            if(tShirtFlag.equals("Y")){
                redeemPointsRedemptionModel.setTshirtSize(tShirtSize);
            }

            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            Gson gson = new GsonBuilder().create();
            // Gson serialises the request to JSON, and the presenter posts it with the stored
            // token. The outcome arrives in onRedemptionSuccess or one of the error callbacks.
            String loginUserString = gson.toJson(redeemPointsRedemptionModel);
            RequestBody body = RequestBody.create(loginUserString, mediaType);
            presenter.redeemProduct(sharedPreferences.getString("UserToken", ""), body);
        } else if (view.getId() == buttonOkShowTermsDialog.getId()) {
            showTextTermsAndConditionsDialog.dismiss();
        }
    }

    /**
     * Paints a yellow background over every occurrence of words, overlapping ones included,
     * because each search restarts one character after the previous match start. For "aa" in
     * "aaa", matches start at 0 and 1, giving spans 0 to 2 and 1 to 3, and the loop ends when
     * indexOf returns -1. A null argument leaves the text unchanged, and the view's text must
     * already be set.
     */
    public void setHighLightedText(TextView textView, String words) {
        if(words != null) {
            String textTochange = textView.getText().toString();
            int start = textTochange.indexOf(words, 0);
            Spannable wordtoSpan = new SpannableString(textView.getText());
            int startEn;
            for (int endEn, i = 0; i < textTochange.length() && start != -1; i = endEn) {
                start = textTochange.indexOf(words, i);
                if (start == -1) {
                    return;
                }

                startEn = start + words.length();
                wordtoSpan.setSpan(new BackgroundColorSpan(Color.YELLOW), start, startEn, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
                endEn = start + 1;
            }
        }
    }

    /**
     * Title-less and with a transparent window, so only the custom layout is visible; it cannot be
     * cancelled by the user.
     */
    private void setProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);

    }


    /**
     * Requires sharedPreferences to be set already. requireNonNull fails at once if no support
     * action bar was installed, and the start inset is zeroed beside the up arrow.
     */
    private void setToolBarValues() {

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
        //Title
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Redeem Points");
        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);
        //Removing the extra padding before the navigation icon
        toolbar.setContentInsetStartWithNavigation(0);

        String logoURL = sharedPreferences.getString("logoUrl", "");
        // With no stored logo path, the toolbar keeps the layout's own image; otherwise the
        // placeholder shows while the logo downloads.
        if (!logoURL.isEmpty()) {
            Glide.with(DescriptionAndRedemptionProcessActivity.this).load("https://media.example:6443/images/" + logoURL)
                    .apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg)).into(toolbarAppLogo);
        }


    }
}
