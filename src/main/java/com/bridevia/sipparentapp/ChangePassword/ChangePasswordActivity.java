/*
 * Lets a parent change their password in one of two flows. In the first, a logged-in parent enters
 * the old password. In the second, a parent arriving from the login screen uses an OTP, sets a new
 * password and is then logged in. Click handlers build JSON request bodies and pass them to
 * ChangePasswordPresenterImpl, which reports back through changePasswordSuccess, otpSuccess or
 * loginSuccess. The "Login" shared preferences hold the session token, mobile number and centre
 * code. loginSuccess rewrites these values and then opens MultipleStudentsActivity or
 * MainActivity. In the login flow the calls chain: a password change request, then on success a
 * login with the new password.
 */
package com.bridevia.sipparentapp.ChangePassword;

import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.MainActivity;
import com.bridevia.sipparentapp.Model.ChangePasswordModel;
import com.bridevia.sipparentapp.Model.CheckUserMobileModel;
import com.bridevia.sipparentapp.Model.LoginModel;
import com.bridevia.sipparentapp.MultipleStudents.MultipleStudentsActivity;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Serves as the view for ChangePasswordPresenterImpl and as the click listener for both buttons.
 * The progress, connectivity and error hooks below are the BaseView methods the presenter calls
 * around each request.
 */
public class ChangePasswordActivity extends AppCompatActivity implements ChangePasswordContract.ChangePasswordView, View.OnClickListener {
    Button passwordChange;
    TextInputEditText inputOldpasswordOrOtp, inputNewPassword, inputConfirmPassword;
    ChangePasswordPresenterImpl changePasswordPresenter;
    SharedPreferences sharedPreferences;
    Dialog progressDialog;
    private Bundle bundle;
    RequestBody requestBody;
    private String parentMobileNo;
    /**
     * The OTP or temporary password, sent as the existing password in the login flow. It is filled
     * from the "otp" extra and replaced by otpSuccess after a reset request.
     */
    private String otpValue;
    private String centerCode;
    Button buttonResetPassword;
    private LinearLayout layoutTerms;
    /**
     * Set only when the intent carries "isFromLoginScreen". It hides the old-password field and
     * the reset button. It keeps the bundle's mobile number and centre code for requests. It also
     * makes a successful change log in instead of finishing.
     */
    private boolean isFromLoginScreen = false;
    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must be loaded before setToolBarValues, which reads the logo name from these
        // preferences.
        sharedPreferences = getSharedPreferences("Login",MODE_PRIVATE);
        setToolBarValues();
        prepareProgressDialog();
        // Must run before setUpValuesFromBundle, which hides and renames the views found here. It
        // also creates the presenter that every click handler relies on.
        bindViews();
        bundle = getIntent().getExtras();
        setUpValuesFromBundle();
    }

    private void setUpValuesFromBundle() {
        if (bundle != null) {
            if (bundle.containsKey("otp"))
                otpValue = bundle.getString("otp", "");
            if (bundle.containsKey("isFromLoginScreen")) {
                isFromLoginScreen = bundle.getBoolean("isFromLoginScreen", false);
                // The OTP stands in for the old password, so that field and the reset button are
                // not shown in this flow.
                inputOldpasswordOrOtp.setVisibility(View.GONE);
                buttonResetPassword.setVisibility(View.GONE);
            }
            // A "Password" title turns the screen into a first-time setup. Back navigation is
            // removed and the button text becomes "Submit", which makes onClick send clicks to
            // performLoginAndSetPassword.
            if (bundle.containsKey("title") && bundle.getString("title", "").equals("Password")) {
                toolbarTitle.setText("Welcome");
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                passwordChange.setText("Submit");

            }
            if (bundle.containsKey("parentMobileNo"))
                parentMobileNo = bundle.getString("parentMobileNo", "");
            if (bundle.containsKey("centerCode"))
                centerCode = bundle.getString("centerCode", "");
        }
    }

    private void performDisableFields() {
        passwordChange.setEnabled(false);
        buttonResetPassword.setEnabled(false);
        inputNewPassword.setEnabled(false);
        inputConfirmPassword.setEnabled(false);
        inputOldpasswordOrOtp.setEnabled(false);
    }

    private void performEnableFields() {
        passwordChange.setEnabled(true);
        buttonResetPassword.setEnabled(true);
        inputNewPassword.setEnabled(true);
        inputConfirmPassword.setEnabled(true);
        inputOldpasswordOrOtp.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // The path is chosen from the button's current text. Any text other than exactly "Change
        // Password", such as "Submit", goes to the OTP flow.
        if (v.getId() == passwordChange.getId()) {
            if (passwordChange.getText().toString().equals("Change Password"))
                performPasswordChangeAction();
            else
                performLoginAndSetPassword();
        } else if (v.getId() == buttonResetPassword.getId()) {
            showResetPasswordAlert();
        }
    }

    private void performLoginAndSetPassword() {
        // Does nothing unless the screen was opened from login.
        if (isFromLoginScreen) {
            if (!otpValue.isEmpty()) {
                String newPassword = inputNewPassword.getText().toString();
                String confirmPassword = inputConfirmPassword.getText().toString();
                // Leaving both fields empty skips the change and logs in with the OTP as the
                // password. If new and confirm are both "abc1", a change request is sent with the
                // OTP as mExistingPassword, and changePasswordSuccess then logs in with "abc1".
                if (newPassword.isEmpty() && confirmPassword.isEmpty())
                    performLoginApiCall(otpValue);
                else if (newPassword.equals(confirmPassword)) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("mParentMobileNo", parentMobileNo);
                    jsonObject.addProperty("mExistingPassword", otpValue);
                    jsonObject.addProperty("mNewPassword", inputNewPassword.getText().toString());
                    if (isFromLoginScreen)
                        jsonObject.addProperty("mCenterCode", centerCode);
                    requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(jsonObject));
                    // Uses the stored token, or "" when none has been saved yet.
                    changePasswordPresenter.loadData(sharedPreferences.getString("UserToken", ""), requestBody);
                } else
                    Toast.makeText(this, "New Password and Confirm Password Mismatch", Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(this, "Invalid OTP/Old Password entered", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the login body from the current centre code, mobile number and the given password.
     * The reply is handled by loginSuccess.
     */
    private void performLoginApiCall(String password) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mCenterCode", centerCode);
        jsonObject.addProperty("mParentMobileNo", parentMobileNo);
        jsonObject.addProperty("mPassword", password);
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(jsonObject));
        changePasswordPresenter.loginUser(requestBody);
    }

    /**
     * Checks in order: old password not empty, new password not empty, new equals confirm. Each
     * failed check shows a toast and sends no request.
     */
    private void performPasswordChangeAction() {
        Objects.requireNonNull(inputOldpasswordOrOtp.getText());
        if (!inputOldpasswordOrOtp.getText().toString().equals("")) {
            Objects.requireNonNull(inputNewPassword.getText());
            if (!(inputNewPassword.getText().toString().equals(""))) {
                if (!(inputNewPassword.getText().toString().equals(Objects.requireNonNull(inputConfirmPassword.getText()).toString()))) {
                    Toast.makeText(ChangePasswordActivity.this, "New Password and Confirm Password mismatch", Toast.LENGTH_SHORT).show();
                } else {
                    JsonObject jsonObject = new JsonObject();
                    // Here the mobile number comes from the stored session, not from the intent
                    // extras.
                    jsonObject.addProperty("mParentMobileNo", sharedPreferences.getString("parentMobileNo",""));
                    jsonObject.addProperty("mExistingPassword", inputOldpasswordOrOtp.getText().toString());
                    jsonObject.addProperty("mNewPassword", inputNewPassword.getText().toString());
                    if (isFromLoginScreen)
                        jsonObject.addProperty("mCenterCode", centerCode);
                    requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(jsonObject));
                    changePasswordPresenter.loadData(sharedPreferences.getString("UserToken",""), requestBody);
                }
            } else {
                Toast.makeText(ChangePasswordActivity.this, "New Password and Confirm Password mismatch", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this, "Old password is Mandatory", Toast.LENGTH_SHORT).show();
        }
    }

    private void showResetPasswordAlert() {
        // Outside the login flow the number and centre code are taken from the stored session.
        // This overwrites the bundle values, so later requests reuse them.
        if (!isFromLoginScreen) {
            parentMobileNo = sharedPreferences.getString("parentMobileNo","");
            centerCode = sharedPreferences.getString("centerCode","");
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mCenterCode", centerCode);
        jsonObject.addProperty("mParentMobileNo", parentMobileNo);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        requestBody = RequestBody.create(new Gson().toJson(jsonObject), JSON);
        // The reply goes to otpSuccess, which stores the issued OTP.
        changePasswordPresenter.getResetPasswordOtp(requestBody);
    }

    @Override
    public void changePasswordSuccess(Response<ChangePasswordModel> response) {
        if (response != null) {
            ChangePasswordModel changePasswordModel = response.body();
            // Success means the body's success field is the string "true". The server message is
            // shown as a toast whether or not the change succeeded.
            if (changePasswordModel != null && changePasswordModel.getSuccess().equals("true")) {
                if (!isFromLoginScreen) {
                    finish();
                } else {
                    // In the login flow a successful change is followed by a login with the new
                    // password. loginSuccess then leaves the screen.
                    performLoginApiCall(inputNewPassword.getText().toString());
                }
            }
            if (changePasswordModel != null) {
                Toast.makeText(ChangePasswordActivity.this, changePasswordModel.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void otpSuccess(Response<CheckUserMobileModel> response) {
        if (response != null) {
            CheckUserMobileModel checkUserMobileModel = response.body();
            if (checkUserMobileModel != null) {
                if (checkUserMobileModel.getSuccess().equals("true")) {
                    // Replaces otpValue so that the next Submit sends the newly issued OTP as the
                    // existing password.
                    otpValue = checkUserMobileModel.getResponseData().getOTP();
                    if (otpValue == null || otpValue.isEmpty()) {
                        Toast.makeText(ChangePasswordActivity.this, "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(ChangePasswordActivity.this, "OTP Sent as SMS to " + parentMobileNo, Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(ChangePasswordActivity.this, "Unable to login, please try later", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void loginSuccess(Response<LoginModel> response) {
        if (response != null) {
            LoginModel loginModel = response.body();
            if (loginModel != null) {
                if (loginModel.getSuccess().equals("true")) {
                    SharedPreferences.Editor editor = getSharedPreferences("Login", MODE_PRIVATE).edit();
                    editor.putString("UserToken", loginModel.getResponseData().getMobileUserToken());
                    editor.putString("centerCode", loginModel.getResponseData().getMCenterCode());
                    editor.putString("parentMobileNo", loginModel.getResponseData().getMParentMobileNo());
                    editor.putBoolean("isLogin", true);
                    // Stores an empty logo name, so setToolBarValues skips the image load until
                    // another value is saved.
                    editor.putString("logoUrl", "");
                    // With a single student, the first list entry is saved as the active student.
                    // With several, no student is saved and MultipleStudentsActivity is opened so
                    // one can be picked.
                    if (loginModel.getResponseData().getMultipleStudentsFlag().equals("false")) {
                        editor.putString("studentId", loginModel.getResponseData().getStudentsList()[0].getStudentId());
                        editor.putString("studentName", loginModel.getResponseData().getStudentsList()[0].getStudentFullName());
                    }
                    editor.putString("isMultipleStudent", loginModel.getResponseData().getMultipleStudentsFlag());
                    editor.apply();
                    if (loginModel.getResponseData().getMultipleStudentsFlag().equals("true")) {
                        Intent intent = new Intent(ChangePasswordActivity.this, MultipleStudentsActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(ChangePasswordActivity.this, MainActivity.class);
                        // Passes the whole login reply to MainActivity under the "data" key.
                        intent.putExtra("data", loginModel);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // On failure, any server error text is shown in a dialog. The toast below is
                    // shown in every failure case.
                    if (loginModel.getResponseData() != null && loginModel.getResponseData().getLoginErrorMessage() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ChangePasswordActivity.this);
                        builder.setMessage(loginModel.getResponseData().getLoginErrorMessage());
                        builder.setPositiveButton("Ok", null);
                        builder.show();
                    }
                    Toast.makeText(ChangePasswordActivity.this, "Invalid OTP/Old Password Entered", Toast.LENGTH_SHORT).show();

                }
            }
        }
    }

    @Override
    public void responseValidateError() {
        Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // Called by the presenter before each request.
        progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        // Called by the presenter on every outcome, including when there is no connection.
        progressDialog.dismiss();
    }

    @Override
    public boolean checkInternet() {
        // The presenter checks this before each request and skips the call when it returns false.
        return CheckInternetConnection.isNetwork(this);
    }

    @Override
    public void responseError(Throwable error) {
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
    }

    private void bindViews() {
        inputOldpasswordOrOtp = findViewById(R.id.old_input_password);
        inputNewPassword = findViewById(R.id.new_input_password);
        inputConfirmPassword = findViewById(R.id.confirm_input_password);
        passwordChange = findViewById(R.id.confirm_button);
        passwordChange.setOnClickListener(this);
        buttonResetPassword = findViewById(R.id.button_reset_password);
        buttonResetPassword.setOnClickListener(this);
        changePasswordPresenter = new ChangePasswordPresenterImpl(this);

    }

    private void prepareProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so the user cannot dismiss it while a request runs. Only hideProgressBar
        // closes it.
        progressDialog.setCancelable(false);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen. It is disabled in the first-time setup mode.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setToolBarValues() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Change Password");
        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);
        toolbar.setContentInsetStartWithNavigation(0);
        // The stored logo file name is appended to the server's media path, with the bundled logo
        // as placeholder. An empty name leaves the layout's default image.
        String logoUrlValue = sharedPreferences.getString("logoUrl","");
        if (!logoUrlValue.isEmpty()) {
            Glide.with(ChangePasswordActivity.this)
                    .load("https://school-portal.example:6443/media/images/" + logoUrlValue)
                    .apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg))
                    .into(toolbarAppLogo);
        }
    }

}
