/*
 * Runs the one-time-password step before a password change. On start it reads the intent extras
 * and asks the presenter to send an OTP for the parent's mobile number and center code. The
 * validate button sends the typed code back; on success the activity opens ChangePasswordActivity
 * and finishes. When launched with the isFromLoginScreen extra, a terms checkbox appears, and the
 * OTP field and buttons stay disabled until it is ticked. Two tappable phrases in the sentence
 * beside the box open dialogs with the terms and privacy texts. Network work goes to
 * GenerateOtpPresenterImpl, which gets this activity as its view.
 */
package com.bridevia.sipparentapp.GenerateOtp;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.ChangePassword.ChangePasswordActivity;
import com.bridevia.sipparentapp.Model.CheckUserMobileModel;
import com.bridevia.sipparentapp.Model.VerifyOtpModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class GenerateOtpActivity extends AppCompatActivity implements GenerateOtpContract.GenerateOtpView, View.OnClickListener {

    /**
     * Created in bindViews, so showResetPasswordAlert and verifyOtpApi may only run after
     * bindViews.
     */
    GenerateOtpPresenterImpl generateOtpPresenter;
    TextInputEditText inputOldpasswordOrOtp;
    /**
     * Holds the most recently built JSON body; each request overwrites it.
     */
    RequestBody requestBody;
    TextView resendOtp;
    Button buttonValidateOtp;
    private Bundle bundle;
    /**
     * Set from the extras or from the last send response; otpSuccess reads it only to pick which
     * toast to show.
     */
    private String otpValue;
    /**
     * This field and centerCode come from the extras in the login flow; otherwise
     * showResetPasswordAlert overwrites both from preferences. Both go into every request and are
     * forwarded to ChangePasswordActivity.
     */
    private String parentMobileNo;
    private String centerCode;
    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;
    SharedPreferences sharedPreferences;
    Dialog progressDialog;
    /**
     * Stays false unless the extra sets it, and decides whether showResetPasswordAlert keeps the
     * extras' identifiers or reloads them from preferences.
     */
    private boolean isFromLoginScreen = false;
    private CheckBox checkTermsAndPrivacyPolicy;
    TextView textTermsAndPrivacyPolicy;
    private LinearLayout layoutTerms;
    /**
     * Built once in bindShowTextDialog and reused; its paragraphs are refilled each time it opens.
     */
    Dialog showTextTermsAndConditionsDialog;
    TextView textTermsContentShowTextDialogOne;
    TextView textTermsContentShowTextDialogTwo;
    TextView textTermsContentShowTextDialogThree;
    private MaterialButton buttonOkShowTermsDialog;
    Dialog showTextPrivacyPolicyDialog;
    private TextView textPrivacyPolicyShowTextDialogOne;
    private TextView textPrivacyPolicyShowTextDialogTwo;
    private TextView textPrivacyPolicyShowTextDialogThree;
    private MaterialButton buttonOkShowPrivacyPolicyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_otp);
        sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        setToolBarValues();
        prepareProgressDialog();
        // Views and the presenter must exist before setUpValuesFromBundle changes their visibility
        // and enabled state, and before showResetPasswordAlert asks for the first OTP.
        bindViews();
        bindShowTextDialog();
        setTermsAndPrivacyPolicyText();
        bundle = getIntent().getExtras();
        setUpValuesFromBundle();
        // "N" marks the automatic first request; the resend link sends "Y".
        showResetPasswordAlert("N");
    }


    /**
     * Each key is read only when present, so an absent extra leaves the field at its default: null
     * for the strings and false for the flag.
     */
    private void setUpValuesFromBundle() {
        if (bundle != null) {
            if (bundle.containsKey("otp")) {
                otpValue = bundle.getString("otp", "");
            }
            // The key's presence, not its value, shows the terms row and disables input; the
            // boolean is kept for showResetPasswordAlert.
            if (bundle.containsKey("isFromLoginScreen")) {
                isFromLoginScreen = bundle.getBoolean("isFromLoginScreen", false);
                layoutTerms.setVisibility(View.VISIBLE);
                performDisableFields();
            } else {
                layoutTerms.setVisibility(View.GONE);
            }
            if (bundle.containsKey("title")) {
                String title = bundle.getString("title", "");
                // Runs after setToolBarValues, so it replaces the "Change Password" title and
                // hides the up arrow; setToolBarValues has already checked that the action bar is
                // non-null.
                if (title.equals("Password")) {
                    toolbarTitle.setText("Welcome");
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            }
            if (bundle.containsKey("parentMobileNo")) {
                parentMobileNo = bundle.getString("parentMobileNo", "");
            }
            if (bundle.containsKey("centerCode")) {
                centerCode = bundle.getString("centerCode", "");
            }
        }
    }

    /**
     * Paired with performEnableFields through the terms checkbox listener.
     */
    private void performDisableFields() {
        resendOtp.setEnabled(false);
        buttonValidateOtp.setEnabled(false);
        inputOldpasswordOrOtp.setEnabled(false);
    }

    private void performEnableFields() {
        resendOtp.setEnabled(true);
        buttonValidateOtp.setEnabled(true);
        inputOldpasswordOrOtp.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == resendOtp.getId()) {
            showResetPasswordAlert("Y");
        } else if (view.getId() == buttonValidateOtp.getId()) {
            verifyOtpApi();
        } else if (view.getId() == buttonOkShowTermsDialog.getId()) {
            // The consent sentence and its clickable spans are rebuilt before the dialog closes.
            textTermsAndPrivacyPolicy.invalidate();
            setTermsAndPrivacyPolicyText();
            showTextTermsAndConditionsDialog.dismiss();
        } else if (view.getId() == buttonOkShowPrivacyPolicyDialog.getId()) {
            textTermsAndPrivacyPolicy.invalidate();
            setTermsAndPrivacyPolicyText();
            showTextPrivacyPolicyDialog.dismiss();
        }
    }

    /**
     * Sends the entered text as typed, even when empty, together with the two identifiers as a
     * JSON body.
     */
    private void verifyOtpApi() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mCenterCode", centerCode);
        jsonObject.addProperty("mParentMobileNo", parentMobileNo);
        jsonObject.addProperty("otp", inputOldpasswordOrOtp.getText().toString());

        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        requestBody = RequestBody.create(new Gson().toJson(jsonObject), MEDIA_TYPE);
        generateOtpPresenter.verifyOtp(requestBody);
    }

    /**
     * Requests an OTP for the current mobile number and center code; resendOtpFlag is "N" for the
     * request from onCreate and "Y" from the resend link.
     */
    private void showResetPasswordAlert(String resendOtpFlag) {
        // Outside the login flow, stored values replace any from the extras, and missing keys give
        // empty strings.
        if (!isFromLoginScreen) {
            parentMobileNo = sharedPreferences.getString("parentMobileNo", "");
            centerCode = sharedPreferences.getString("centerCode", "");
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mCenterCode", centerCode);
        jsonObject.addProperty("mParentMobileNo", parentMobileNo);
        jsonObject.addProperty("resendOTPFlag", resendOtpFlag);

        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        requestBody = RequestBody.create(new Gson().toJson(jsonObject), MEDIA_TYPE);
        generateOtpPresenter.getResetPasswordOtp(requestBody);
    }


    @Override
    public void otpSuccess(Response<CheckUserMobileModel> response) {
        // A null response shows nothing, and so does a body whose success text is anything other
        // than "true"; only a null body gets the error toast.
        if (response != null) {
            CheckUserMobileModel checkUserMobileModel = response.body();
            if (checkUserMobileModel != null) {
                if (checkUserMobileModel.getSuccess().equals("true")) {
                    // The OTP from the response replaces otpValue; a non-empty value confirms the
                    // SMS to the current number.
                    otpValue = checkUserMobileModel.getResponseData().getOTP();
                    if (otpValue != null && !otpValue.isEmpty()) {
                        Toast.makeText(this, "OTP Sent as SMS to " + parentMobileNo, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(this, "Unable to login, please try later", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void verifyOtpSuccess(Response<VerifyOtpModel> response) {
        VerifyOtpModel verifyOtpModel = response.body();
        if (verifyOtpModel != null) {
            // On success the returned OTP, the identifiers, the "Password" title and
            // isFromLoginScreen true go to ChangePasswordActivity. finish then drops this screen
            // from the back stack. The server's message is toasted in both branches.
            if (verifyOtpModel.getSuccess()) {
                Toast.makeText(getApplicationContext(), verifyOtpModel.getMessage(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(GenerateOtpActivity.this, ChangePasswordActivity.class);
                intent.putExtra("otp", verifyOtpModel.getResponseData().getOtp());
                intent.putExtra("parentMobileNo", parentMobileNo);
                intent.putExtra("centerCode", centerCode);
                intent.putExtra("title", "Password");
                intent.putExtra("isFromLoginScreen", true);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), verifyOtpModel.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null body falls back to the HTTP status message of the Retrofit response.
            Toast.makeText(getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void responseValidateError() {
        Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // The dialog is not cancelable, so it blocks input until hideProgressBar dismisses it.
        progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        progressDialog.dismiss();
    }

    @Override
    public boolean checkInternet() {
        // Delegates to CheckInternetConnection.isNetwork with this activity as context.
        return CheckInternetConnection.isNetwork(this);
    }

    @Override
    public void responseError(Throwable throwable) {
        // Logs the full throwable text at info level, then shows a short generic toast.
        Log.i("RxJava2: Response ", String.valueOf(throwable.toString()));
        Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
    }

    private void bindViews() {
        inputOldpasswordOrOtp = findViewById(R.id.input_otp);
        textTermsAndPrivacyPolicy = findViewById(R.id.text_terms_privacy_policy);
        resendOtp = findViewById(R.id.resend_otp);
        resendOtp.setOnClickListener(this);
        buttonValidateOtp = findViewById(R.id.button_validate_otp);
        buttonValidateOtp.setOnClickListener(this);
        generateOtpPresenter = new GenerateOtpPresenterImpl(this);
        checkTermsAndPrivacyPolicy = findViewById(R.id.check_terms_and_privacy_policy);
        layoutTerms = findViewById(R.id.layout_terms_change_password);
        // Ticking enables the OTP field, resend link and validate button; unticking disables them
        // again.
        checkTermsAndPrivacyPolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    performEnableFields();
                } else {
                    performDisableFields();
                }
            }
        });
    }

    private void prepareProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the consent sentence with two underlined clickable phrases; LinkMovementMethod is
     * what lets taps reach the spans. "Terms" starts at index 29, and the 20-character phrase ends
     * at 49; "Privacy Policy" runs from 54 to 68, the sentence's full length. Any change to the
     * sentence means moving these offsets.
     */
    private void setTermsAndPrivacyPolicyText() {
        SpannableString spannable = new SpannableString("I have read and agree to the Terms and Conditions and Privacy Policy");

        final ClickableSpan termsAndConditionsClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The paragraphs are filled just before showing, so text and highlights are
                // reapplied on every open.
                setContentForTermsAndConditions();
                showTextTermsAndConditionsDialog.show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Forces the underline after the default link styling.
                ds.setUnderlineText(true);
            }
        };

        final ClickableSpan privacyPolicyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                setContentForPrivacyPolicy();
                showTextPrivacyPolicyDialog.show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // Offsets cover "Terms and Conditions" and "Privacy Policy" in the sentence above
        spannable.setSpan(termsAndConditionsClick, 29, 49, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(privacyPolicyClick, 54, 68, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        textTermsAndPrivacyPolicy.setText(spannable);
        textTermsAndPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Puts an opaque yellow background behind every occurrence of the phrase; a null phrase leaves
     * the view unchanged. The spannable is built from the view's current text rather than its
     * plain string, so earlier highlights are carried along.
     */
    public void setHighLightedText(TextView tv, String textToHighlight) {
        if (textToHighlight != null) {
            String tvt = tv.getText().toString();
            int ofe = tvt.indexOf(textToHighlight, 0);
            Spannable wordToSpan = new SpannableString(tv.getText());
            // Each pass searches from one past the last match. For "ab ab" and "ab", it marks 0 to
            // 2, then 3 to 5, then finds nothing from index 4 and returns.
            for (int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1) {
                ofe = tvt.indexOf(textToHighlight, ofs);
                if (ofe == -1) {
                    return;
                } else {
                    wordToSpan.setSpan(new BackgroundColorSpan(0xFFFFFF00), ofe, ofe + textToHighlight.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The text is reset after every match, so the view already holds all
                    // highlights found so far when the loop stops.
                    tv.setText(wordToSpan, TextView.BufferType.SPANNABLE);
                }
            }
        }
    }

    private void setContentForPrivacyPolicy() {
        textPrivacyPolicyShowTextDialogOne.setText(R.string.text_privacy_policy_show_dialog_top_content);
        // The second paragraph becomes a single tappable link whose visible text is the given
        // label.
        setLinkContent(textPrivacyPolicyShowTextDialogTwo, "Google Play Serivces", "https://www.google.com/policies/privacy/");
        textPrivacyPolicyShowTextDialogThree.setText(R.string.text_privacy_policy_show_dialog_bottom_content);

        // "Sample Tutor" also matches inside "Sample Tutor Portal", so those characters receive
        // two spans.
        setHighLightedText(textPrivacyPolicyShowTextDialogOne, "Sample Tutor Portal");
        setHighLightedText(textPrivacyPolicyShowTextDialogOne, "Sample Tutor");
        setHighLightedText(textPrivacyPolicyShowTextDialogThree, "Sample Tutor Portal");
        setHighLightedText(textPrivacyPolicyShowTextDialogThree, "info@tutor.example");

    }

    private void setContentForTermsAndConditions() {
        textTermsContentShowTextDialogOne.setText(R.string.text__terms_conditions_show_dialog_top_content);
        setLinkContent(textTermsContentShowTextDialogTwo, "Google Play Serivces", "https://policies.google.com/terms");
        textTermsContentShowTextDialogThree.setText(R.string.text_terms_conditions_show_dialog_bottom_content);

        setHighLightedText(textTermsContentShowTextDialogOne, "Sample Tutor Portal");
        setHighLightedText(textTermsContentShowTextDialogThree, "Sample Tutor Portal");
        setHighLightedText(textTermsContentShowTextDialogThree, "info@tutor.example");
    }

    /**
     * s is the visible link text and s2 the target; LinkMovementMethod makes a tap open the
     * target, and the whole view is coloured blue.
     */
    private void setLinkContent(TextView textView, String s, String s2) {
        String text = "<a href=\"" + s2 + "\">" + s + "</a>";
        textView.setText(Html.fromHtml(text));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * Both dialogs are built once and cannot be cancelled, so only their OK buttons close them;
     * those buttons route through onClick.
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

        showTextPrivacyPolicyDialog = new Dialog(this);
        showTextPrivacyPolicyDialog.setContentView(R.layout.layout_dialog_show_privacy_policy);
        if (showTextPrivacyPolicyDialog.getWindow() != null) {
            showTextPrivacyPolicyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        showTextPrivacyPolicyDialog.setCancelable(false);
        textPrivacyPolicyShowTextDialogOne = showTextPrivacyPolicyDialog.findViewById(R.id.text_content_privacy_policy_para_one);
        textPrivacyPolicyShowTextDialogTwo = showTextPrivacyPolicyDialog.findViewById(R.id.text_content_privacy_policy_para_two);
        textPrivacyPolicyShowTextDialogThree = showTextPrivacyPolicyDialog.findViewById(R.id.text_content_privacy_policy_para_three);
        buttonOkShowPrivacyPolicyDialog = showTextPrivacyPolicyDialog.findViewById(R.id.button_ok_dialog_show_privacy_policy);
        buttonOkShowPrivacyPolicyDialog.setOnClickListener(this);
    }

    /**
     * Sets "Change Password" as the default title; setUpValuesFromBundle may later replace it with
     * "Welcome".
     */
    private void setToolBarValues() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Change Password");
        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);
        toolbar.setContentInsetStartWithNavigation(0);
        String logoUrl = sharedPreferences.getString("logoUrl", "");
        if (!logoUrl.isEmpty()) {
            Glide.with(this).load("https://portal.example:6443/app/images/" + logoUrl).apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg)).into(toolbarAppLogo);
        }
    }

}
