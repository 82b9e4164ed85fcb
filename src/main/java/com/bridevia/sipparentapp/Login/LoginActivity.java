/*
 * Runs the parent sign-in screen as a small state machine keyed on the main button's label: "Next"
 * checks the center code and mobile number through the presenter, "Login" posts the password, and
 * "Confirm OTP" compares a typed code. The presenter answers through the LoginContract view
 * callbacks, which reveal fields, show messages or start the next activity. The isFromLoginButton
 * flag is set before each mobile check and tells the callback whether to reveal the password field
 * or go to OTP generation. A successful login saves session values in the "Login" shared
 * preferences before moving on. The terms, privacy and OTP dialogs are built once in onCreate and
 * reused.
 */
package com.bridevia.sipparentapp.Login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.bridevia.sipparentapp.GenerateOtp.GenerateOtpActivity;
import com.bridevia.sipparentapp.LocateUsActivity;
import com.bridevia.sipparentapp.MainActivity;
import com.bridevia.sipparentapp.Model.ChangePasswordModel;
import com.bridevia.sipparentapp.Model.CheckUserMobileModel;
import com.bridevia.sipparentapp.Model.LoginModel;
import com.bridevia.sipparentapp.MultipleStudents.MultipleStudentsActivity;
import com.bridevia.sipparentapp.ProgramDetails.ProgramDetailsActivity;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.SetNewPassword.SetNewPasswordActivity;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Acts as the presenter's view, the single click listener for the screen and its dialogs, the text
 * watcher for all six OTP boxes, and the focus listener for the three main inputs, so each handler
 * tells its callers apart by comparing view ids.
 */
public class LoginActivity extends Activity implements LoginContract.LoginView, View.OnClickListener,
        TextWatcher, View.OnFocusChangeListener {


    /**
     * Its label doubles as the screen state that performLoginAction branches on: bindViews sets
     * "Next" and mobileNumberSuccess switches it to "Login".
     */
    private Button login;
    private TextView resetPassword, textTermsAndPrivacyPolicy;
    private TextView textTermsContentShowTextDialogOne, textTermsContentShowTextDialogTwo, textTermsContentShowTextDialogThree;
    private TextView textPrivacyPolicyShowTextDialogOne, textPrivacyPolicyShowTextDialogTwo, textPrivacyPolicyShowTextDialogThree;
    private MaterialButton buttonOkShowTermsDialog, buttonOkShowPrivacyPolicyDialog, buttonConfirmOtpDialog;
    private Dialog showTextTermsAndConditionsDialog, showTextPrivacyPolicyDialog, progressDialog, showOtpDialog;
    private TextInputEditText textPassword, textOtp, centerCodeTextInput, mobileNumberTextInput;
    private CheckBox checkTermsAndPrivacyPolicy;
    private LoginPresenterImpl loginPresenter;
    /**
     * Rebuilt for each request by performLoginAction or performCheckMobileNumberAction, so the
     * most recent call always overwrites the previous body.
     */
    private RequestBody requestBody;
    private JsonObject requestBodyObject;
    private TextInputLayout layoutInputPassword, layoutInputOtp;
    private TextView textError, nearestCenter;
    /**
     * Read only by the "Confirm OTP" branch; while it stays empty that branch shows the
     * OTP-generation error instead of comparing codes.
     */
    private String otpValue = "";
    /**
     * Set to true by the login path and false by the reset-password path just before a mobile
     * check, then read in mobileNumberSuccess to choose between revealing the password field and
     * opening the OTP screen.
     */
    private boolean isFromLoginButton = false;
    private TextView textErrorForCenterCodeAndMobileNo;
    /**
     * Holds the error text and forgot-password link; shown after a failed check or a failed login,
     * and hidden again as soon as any main input gains focus.
     */
    private LinearLayout layoutErrorAndForgotPassword;

    private EditText ediTxtotp1, editotp2, editotp3, editotp4, editotp5, editotp6;
    private AppCompatImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The progress dialog is created before bindViews builds the presenter, so showProgressBar
        // has a dialog to show on the first request. bindViews must also run before
        // setTermsAndPrivacyPolicyText, which writes into a TextView that bindViews looks up, and
        // bindShowTextDialog must run before any click, because onClick reads the ids of the
        // dialog buttons it assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        createProgressDialog();
        bindViews();
        bindShowTextDialog();
        setTermsAndPrivacyPolicyText();
    }

    /**
     * Handles the presenter's login answer; a null response or a null body is ignored without any
     * message.
     */
    @Override
    public void loginSuccess(Response<LoginModel> loginModelResponse) {
        if (loginModelResponse != null) {
            LoginModel loginModel = loginModelResponse.body();
            if (loginModel != null) {
                // The server reports success as the string "true"; any other value, including
                // "false", takes the failure branch below.
                if (loginModel.getSuccess().equals("true")) {
                    // Each stored value is what later screens read to restore the session; isLogin
                    // marks the user as signed in, and logoUrl is reset to empty on every login.
                    SharedPreferences prefs = getSharedPreferences("Login", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("UserToken", loginModel.getResponseData().getMobileUserToken());
                    editor.putString("centerCode", loginModel.getResponseData().getMCenterCode());
                    editor.putString("parentMobileNo", loginModel.getResponseData().getMParentMobileNo());
                    editor.putBoolean("isLogin", true);
                    editor.putString("logoUrl", "");
                    // Only a single-student account stores a student id and name, taken from the
                    // first list entry; a multi-student account leaves that choice to the next
                    // screen.
                    if(loginModel.getResponseData().getMultipleStudentsFlag().equals("false")) {
                        editor.putString("studentId", loginModel.getResponseData().getStudentsList()[0].getStudentId());
                        editor.putString("studentName", loginModel.getResponseData().getStudentsList()[0].getStudentFullName());
                    }
                    editor.putString("isMultipleStudent", loginModel.getResponseData().getMultipleStudentsFlag());
                    editor.apply();
                    // Navigation follows the same flag: "true" opens the student picker, and any
                    // other value opens the main screen with the whole login model attached as the
                    // "data" extra. finish() removes this screen from the back stack in both
                    // cases.
                    if(loginModel.getResponseData().getMultipleStudentsFlag().equals("true")) {
                        startActivity(new Intent(LoginActivity.this, MultipleStudentsActivity.class));
                        finish();
                    } else {
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        intent.putExtra("data", loginModel);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // A non-empty server error message is shown in a dialog; without one, only the
                    // generic message is shown as a toast.
                    if ((loginModel.getResponseData() != null) && loginModel.getResponseData().getLoginErrorMessage() != null && !loginModel.getResponseData().getLoginErrorMessage().isEmpty()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(loginModel.getResponseData().getLoginErrorMessage());
                        builder.setPositiveButton("Ok", null);
                        builder.show();
                        // A lock status of 'N' also reveals the forgot-password area so the user
                        // can reset from here; any other status leaves that area hidden.
                        if (loginModel.getResponseData().getStudentLockLoginStatus() == 'N') {
                            layoutErrorAndForgotPassword.setVisibility(View.VISIBLE);
                            Toast.makeText(LoginActivity.this, loginModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LoginActivity.this, loginModel.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Handles the mobile-number check. A null response does nothing, and a null body shows a
     * generic failure toast.
     */
    @Override
    public void mobileNumberSuccess(Response<CheckUserMobileModel> checkUserMobileModelResponse) {
        if (checkUserMobileModelResponse != null) {
            CheckUserMobileModel checkUserMobileModel = checkUserMobileModelResponse.body();
            if (checkUserMobileModel != null) {
                if (checkUserMobileModel.getSuccess().equals("true")) {
                    // When the check came from the Next button, the password field and reset link
                    // appear, the locate-center link and errors hide, and relabelling the button
                    // to "Login" moves performLoginAction to its password branch on the next tap.
                    if (isFromLoginButton) {
                        layoutInputPassword.setVisibility(View.VISIBLE);
                        resetPassword.setVisibility(View.VISIBLE);
                        nearestCenter.setVisibility(View.GONE);
                        textError.setVisibility(View.GONE);
                        textErrorForCenterCodeAndMobileNo.setVisibility(View.GONE);
                        login.setText("Login");
                    } else {
                        // When the check came from the reset link, the OTP-generation screen opens
                        // with the typed mobile number and center code and flags that it was
                        // started from login.
                        Intent intent = new Intent(LoginActivity.this, GenerateOtpActivity.class);
                        intent.putExtra("parentMobileNo", Objects.requireNonNull(mobileNumberTextInput.getText()).toString());
                        intent.putExtra("centerCode", Objects.requireNonNull(centerCodeTextInput.getText()).toString());
                        intent.putExtra("title", "Password");
                        intent.putExtra("isFromLoginScreen", true);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // A failed check still goes to OTP generation when the server asks for an OTP,
                    // using the same extras as the reset path; otherwise the invalid-credentials
                    // error and forgot-password area are shown.
                    if (checkUserMobileModel.getResponseData().getOtpRequired()) {
                        Intent intent = new Intent(LoginActivity.this, GenerateOtpActivity.class);
                        intent.putExtra("parentMobileNo", Objects.requireNonNull(mobileNumberTextInput.getText()).toString());
                        intent.putExtra("centerCode", Objects.requireNonNull(centerCodeTextInput.getText()).toString());
                        intent.putExtra("title", "Password");
                        intent.putExtra("isFromLoginScreen", true);
                        startActivity(intent);
                        finish();
                    } else {
                        layoutErrorAndForgotPassword.setVisibility(View.VISIBLE);
                        textErrorForCenterCodeAndMobileNo.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                Toast.makeText(this, "Unable to login, please try later", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the dialog buttons share this listener, so their
        // ids must stay distinct from the main screen's views.
        if (view.getId() == login.getId()) {
            // Moves focus to the OTP input before acting, so a focused main input loses focus
            // first.
            textOtp.requestFocus();
            performLoginAction();
        } else if (view.getId() == buttonOkShowTermsDialog.getId()) {
            // Rebuilding the spannable consent text after a dialog closes re-attaches fresh
            // clickable spans to the consent sentence.
            textTermsAndPrivacyPolicy.invalidate();
            setTermsAndPrivacyPolicyText();
            showTextTermsAndConditionsDialog.dismiss();

        } else if (view.getId() == buttonOkShowPrivacyPolicyDialog.getId()) {
            textTermsAndPrivacyPolicy.invalidate();
            setTermsAndPrivacyPolicyText();
            showTextPrivacyPolicyDialog.dismiss();

        } else if (view.getId() == resetPassword.getId()) {
            performResetPasswordAction();
        } else if (view.getId() == buttonConfirmOtpDialog.getId()) {
            // Closes the OTP dialog first, then runs the same label-driven action as the main
            // button.
            showOtpDialog.dismiss();
            performLoginAction();
        } else if (view.getId() == nearestCenter.getId()) {
            performNearestCenter();
        } else if (view.getId() == imageView.getId()) {
            performProgramDetails();
        }
    }

    private void performProgramDetails() {
        startActivity(new Intent(this, ProgramDetailsActivity.class));
    }


    private void performNearestCenter() {
        startActivity(new Intent(this, LocateUsActivity.class));
    }


    /**
     * Clearing the flag makes a successful mobile check open the OTP screen rather than reveal the
     * password field.
     */
    private void performResetPasswordAction() {
        isFromLoginButton = false;
        // Both fields must be non-empty before any request is sent; length and format are checked
        // later in performCheckMobileNumberAction.
        if (!Objects.requireNonNull(centerCodeTextInput.getText()).toString().equals("") && !Objects.requireNonNull(mobileNumberTextInput.getText()).toString().equals("")) {
            performCheckMobileNumberAction();
        } else {
            Toast.makeText(this, "Please enter Mobile Number and Center Code", Toast.LENGTH_SHORT).show();
        }
    }


    private void performLoginAction() {
        // Set before branching, so even a rejected attempt leaves the next mobile-check answer
        // treated as coming from the login button.
        isFromLoginButton = true;
        if (login.getText().equals("Next")) {
            if (!Objects.requireNonNull(centerCodeTextInput.getText()).toString().equals("") && !Objects.requireNonNull(mobileNumberTextInput.getText()).toString().equals("")) {
                performCheckMobileNumberAction();
            } else {
                Toast.makeText(this, "Center Code and Mobile Number are Mandatory", Toast.LENGTH_SHORT).show();
            }
        } else if (login.getText().equals("Confirm OTP")) {
            // Compares the typed code with otpValue as exact strings; on a match it opens the
            // set-new-password screen and passes the expected code along without finishing this
            // screen.
            if (otpValue != null && !otpValue.isEmpty()) {
                String userOTP = Objects.requireNonNull(textOtp.getText()).toString();
                if (otpValue.equals(userOTP)) {
                    Intent intent = new Intent(LoginActivity.this, SetNewPasswordActivity.class);
                    intent.putExtra("otp", otpValue);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Invalid OTP", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Something went wrong in OTP Generation, please try later", Toast.LENGTH_SHORT).show();
            }
        } else if (login.getText().equals("Login")) {
            // The consent checkbox is checked before the fields, so an unticked box is reported
            // even when fields are also empty.
            if (!checkTermsAndPrivacyPolicy.isChecked()) {
                Toast.makeText(this, "Please agree to the Terms and Conditions and Privacy Policy", Toast.LENGTH_SHORT).show();
            } else if (!Objects.requireNonNull(centerCodeTextInput.getText()).toString().equals("") && !Objects.requireNonNull(mobileNumberTextInput.getText()).toString().equals("") && !Objects.requireNonNull(textPassword.getText()).toString().equals("")) {
                // Builds a JSON body with the center code, mobile number and password and hands it
                // to the presenter, which reports back through loginSuccess or the error
                // callbacks.
                requestBodyObject = new JsonObject();
                requestBodyObject.addProperty("mCenterCode", centerCodeTextInput.getText().toString());
                requestBodyObject.addProperty("mParentMobileNo", mobileNumberTextInput.getText().toString());
                requestBodyObject.addProperty("mPassword", textPassword.getText().toString());
                requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));
                loginPresenter.loadData(requestBody);
            } else {
                Toast.makeText(this, "All fields are mandatory", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void performCheckMobileNumberAction() {
        // Only the character count is checked: exactly 10 passes, so 9 or 11 characters show
        // "Invalid Mobile Number" and no request is sent.
        if (mobileNumberTextInput.getText().length() == 10) {
            // Sends only the center code and mobile number; the answer arrives in
            // mobileNumberSuccess, which reads isFromLoginButton to pick the next step.
            requestBodyObject = new JsonObject();
            requestBodyObject.addProperty("mCenterCode", centerCodeTextInput.getText().toString());
            requestBodyObject.addProperty("mParentMobileNo", mobileNumberTextInput.getText().toString());
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            requestBody = RequestBody.create(new Gson().toJson(requestBodyObject), JSON);
            loginPresenter.checkMobileNumber(requestBody);
        } else {
            Toast.makeText(this, "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fills the privacy dialog's three paragraphs before each showing: a string resource, a
     * clickable policy link and a second string resource, then adds yellow highlights.
     */
    private void setContentForPrivacyPolicy() {
        textPrivacyPolicyShowTextDialogOne.setText(R.string.text_privacy_policy_show_dialog_top_content);
        setLinkContent(textPrivacyPolicyShowTextDialogTwo, "Google Play Serivces", "https://www.google.com/policies/privacy/");
        textPrivacyPolicyShowTextDialogThree.setText(R.string.text_privacy_policy_show_dialog_bottom_content);
        // The longer phrase is highlighted before its shorter prefix; both calls mark the shared
        // words, and the second keeps the first call's spans because it copies the existing styled
        // text.
        setHighLightedText(textPrivacyPolicyShowTextDialogOne, "SIP Abacus Parent App");
        setHighLightedText(textPrivacyPolicyShowTextDialogOne, "SIP Abacus");
        setHighLightedText(textPrivacyPolicyShowTextDialogThree, "SIP Abacus Parent App");
        setHighLightedText(textPrivacyPolicyShowTextDialogThree, "contact@parentapp.example");
    }

    /**
     * Fills the terms dialog the same way as the privacy dialog, with its own resources and link
     * target, just before it is shown.
     */
    private void setContentForTermsAndConditions() {
        textTermsContentShowTextDialogOne.setText(R.string.text__terms_conditions_show_dialog_top_content);
        setLinkContent(textTermsContentShowTextDialogTwo, "Google Play Serivces", "https://policies.google.com/terms");
        textTermsContentShowTextDialogThree.setText(R.string.text_terms_conditions_show_dialog_bottom_content);
        setHighLightedText(textTermsContentShowTextDialogOne, "SIP Abacus Parent App");
        setHighLightedText(textTermsContentShowTextDialogThree, "SIP Abacus Parent App");
        setHighLightedText(textTermsContentShowTextDialogThree, "contact@parentapp.example");
    }


    /**
     * The second argument is the visible anchor text and the third is the href; the HTML anchor
     * becomes a URLSpan, and LinkMovementMethod lets a tap open it.
     */
    private void setLinkContent(TextView textText, String link, String linkWithText) {
        String text = "<a href=\"" + linkWithText + "\">" + link + "</a>";
        textText.setText(Html.fromHtml(text));
        textText.setMovementMethod(LinkMovementMethod.getInstance());
        textText.setTextColor(getResources().getColor(R.color.blue));
    }


    /**
     * Builds the terms, privacy and OTP dialogs once. Each gets a transparent window background so
     * only its layout is drawn, and each is non-cancelable, so it closes only through its button.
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
        showOtpDialog = new Dialog(this);
        showOtpDialog.setContentView(R.layout.layout_login_otp_verification);
        if (showOtpDialog.getWindow() != null) {
            showOtpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        showOtpDialog.setCancelable(false);
        // All six OTP boxes share this activity as their TextWatcher, so onTextChanged cannot tell
        // which box fired and works from the boxes' current contents.
        ediTxtotp1 = showOtpDialog.findViewById(R.id.input_otp_1);
        ediTxtotp1.addTextChangedListener(this);
        editotp2 = showOtpDialog.findViewById(R.id.input_otp_2);
        editotp2.addTextChangedListener(this);
        editotp3 = showOtpDialog.findViewById(R.id.input_otp_3);
        editotp3.addTextChangedListener(this);
        editotp4 = showOtpDialog.findViewById(R.id.input_otp_4);
        editotp4.addTextChangedListener(this);
        editotp5 = showOtpDialog.findViewById(R.id.input_otp_5);
        editotp5.addTextChangedListener(this);
        editotp6 = showOtpDialog.findViewById(R.id.input_otp_6);
        editotp6.addTextChangedListener(this);
        buttonConfirmOtpDialog = showOtpDialog.findViewById(R.id.button_confirm_otp_dialog);
        buttonConfirmOtpDialog.setOnClickListener(this);
    }

    /**
     * Shows the server message for a forgot-password answer; a null response or body shows
     * nothing.
     */
    @Override
    public void forgotPasswordSuccess(Response<ChangePasswordModel> changePasswordModelResponse) {
        if (changePasswordModelResponse != null) {
            ChangePasswordModel changePasswordModel = changePasswordModelResponse.body();
            if (changePasswordModel != null) {
                Toast.makeText(this, changePasswordModel.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the connection message to the user.
     */
    @Override
    public void responseValidateError() {
        Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reuses the single dialog from createProgressDialog; it cannot be cancelled, so it stays up
     * until hideProgressBar.
     */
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
    public void responseError(Throwable error) {
        // Logs the throwable under an RxJava2 tag and shows a generic validation failure to the
        // user.
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(LoginActivity.this, "Network Error, unable to validate user", Toast.LENGTH_SHORT).show();
    }

    /**
     * Makes the two policy names in the consent sentence tappable; each tap fills its dialog's
     * content and then shows the dialog.
     */
    private void setTermsAndPrivacyPolicyText() {
        SpannableString spannableString = new SpannableString("I have read and agree to the Terms and Conditions and Privacy Policy");
        ClickableSpan termsAndConditionsClickable = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                setContentForTermsAndConditions();
                showTextTermsAndConditionsDialog.show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link styling and forces an underline so the phrase reads as a
                // link.
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan privacyPolicyClickable = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                setContentForPrivacyPolicy();
                showTextPrivacyPolicyDialog.show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // Offsets cover "Terms and Conditions" and "Privacy Policy" in the sentence above
        spannableString.setSpan(termsAndConditionsClickable, 29, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end offset 68 is the full sentence length, so any change to the sentence wording
        // needs both spans' offsets recomputed.
        spannableString.setSpan(privacyPolicyClickable, 54, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textTermsAndPrivacyPolicy.setText(spannableString);
        // Without LinkMovementMethod the clickable spans would draw but never receive taps.
        textTermsAndPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Adds a yellow background span over every occurrence of the phrase, working on a copy of the
     * current text and writing it back to the view.
     */
    public void setHighLightedText(TextView tv, String textToHighlight) {
        if (textToHighlight != null) {
            String tvt = tv.getText().toString();
            int ofe = tvt.indexOf(textToHighlight, 0);
            Spannable wordToSpan = new SpannableString(tv.getText());
            // Each pass searches from ofs and then restarts one character past the last match. For
            // "ab ab" and "ab": a match at 0 spans 0 to 2, a match at 3 spans 3 to 5, and the
            // search from 4 finds nothing and stops.
            for (int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1) {
                ofe = tvt.indexOf(textToHighlight, ofs);
                if (ofe == -1) {
                    break;
                } else {
                    wordToSpan.setSpan(new BackgroundColorSpan(0xFFFFFF00), ofe, ofe + textToHighlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(wordToSpan, TextView.BufferType.SPANNABLE);
                }
            }
        }

    }


    /**
     * Looks up the main views, registers this activity as click and focus listener, creates the
     * presenter with this view, and sets the start state: password and OTP inputs hidden and the
     * button labelled "Next".
     */
    private void bindViews() {
        login = findViewById(R.id.button_login);
        centerCodeTextInput = findViewById(R.id.text_input_center_code);
        centerCodeTextInput.setOnFocusChangeListener(this);
        mobileNumberTextInput = findViewById(R.id.text_input_mobilenumber);
        mobileNumberTextInput.setOnFocusChangeListener(this);
        textError = findViewById(R.id.text_description_error);
        textErrorForCenterCodeAndMobileNo = findViewById(R.id.text_error_invalid_credentials);
        textPassword = findViewById(R.id.text_input_password);
        textPassword.setOnFocusChangeListener(this);
        resetPassword = findViewById(R.id.forgot_password);
        textTermsAndPrivacyPolicy = findViewById(R.id.text_terms_privacy_policy);
        checkTermsAndPrivacyPolicy = findViewById(R.id.check_terms_and_privacy_policy);
        textOtp = findViewById(R.id.text_input_otp);
        layoutInputOtp = findViewById(R.id.layout_text_otp_login);
        layoutInputPassword = findViewById(R.id.layout_text_password_login);
        loginPresenter = new LoginPresenterImpl(this);
        login.setOnClickListener(this);
        resetPassword.setOnClickListener(this);
        layoutInputPassword.setVisibility(View.GONE);
        layoutInputOtp.setVisibility(View.GONE);
        login.setText("Next");
        layoutErrorAndForgotPassword = findViewById(R.id.layout_forget_password);
        nearestCenter = findViewById(R.id.text_nearest_center);
        nearestCenter.setOnClickListener(this);
        imageView = findViewById(R.id.imageView);
        imageView.setOnClickListener(this);
    }

    /**
     * Builds the title-less, non-cancelable progress dialog that showProgressBar and
     * hideProgressBar reuse, so the user cannot close it while a request runs.
     */
    private void createProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
    }


    // Moves focus between the OTP boxes as digits are typed or deleted
    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // Typing one digit with the first box filled focuses the first empty box among two to
        // five, or box six if those are full. With boxes one to three filled, the next digit moves
        // focus to box four.
        if (s.length() == 1) {
            if (ediTxtotp1.getText().length() == 1) {
                if (editotp2.getText().length() == 0) {
                    editotp2.requestFocus();
                } else if (editotp3.getText().length() == 0) {
                    editotp3.requestFocus();
                } else if (editotp4.getText().length() == 0) {
                    editotp4.requestFocus();
                } else if (editotp5.getText().length() == 0) {
                    editotp5.requestFocus();
                } else {
                    editotp6.requestFocus();
                }
            }
        } else if (s.length() == 0) {
            if (editotp6.getText().length() == 0)
                editotp5.requestFocus();
            if (editotp5.getText().length() == 0)
                editotp4.requestFocus();
            if (editotp4.getText().length() == 0)
                editotp3.requestFocus();
            if (editotp3.getText().length() == 0)
                editotp2.requestFocus();
            if (editotp2.getText().length() == 0)
                ediTxtotp1.requestFocus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Any of the three main inputs gaining focus hides the error text and forgot-password area;
     * losing focus changes nothing.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        if (view.getId() == centerCodeTextInput.getId()) {
            if (view.hasFocus()) {
                layoutErrorAndForgotPassword.setVisibility(View.GONE);
                textErrorForCenterCodeAndMobileNo.setVisibility(View.GONE);
            }
        } else if (view.getId() == mobileNumberTextInput.getId()) {
            if (view.hasFocus()) {
                layoutErrorAndForgotPassword.setVisibility(View.GONE);
                textErrorForCenterCodeAndMobileNo.setVisibility(View.GONE);
            }
        } else if (view.getId() == textPassword.getId()) {
            if (view.hasFocus()) {
                layoutErrorAndForgotPassword.setVisibility(View.GONE);
                textErrorForCenterCodeAndMobileNo.setVisibility(View.GONE);
            }
        }
    }
}
