/*
 * Lets the user set a new password after an OTP step, then logs the user in with the server's
 * reply. The intent bundle supplies the expected OTP, the mobile number, the center code and an
 * optional title that turns on reset mode. The submit button checks the fields locally and passes
 * a JSON body to SetNewPasswordPresenterImpl. On success, setPasswordSuccess stores the token and
 * login state in the "Login" preferences, then opens either MultipleStudentsActivity or
 * MainActivity. onCreate creates the dialog, the presenter and the views before reading the
 * bundle, and onDestroy stops any pending request.
 */
package com.bridevia.sipparentapp.SetNewPassword;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bridevia.sipparentapp.MainActivity;
import com.bridevia.sipparentapp.Model.LoginModel;
import com.bridevia.sipparentapp.MultipleStudents.MultipleStudentsActivity;
import com.bridevia.sipparentapp.R;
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

public class SetNewPasswordActivity extends AppCompatActivity implements SetNewPasswordContract.SetNewPasswordView, View.OnClickListener {
    private TextInputEditText inputConfirmPassword, inputNewPassword, inputOtp;
    private TextInputLayout layoutOtp;
    private MaterialButton buttonSubmit;
    /**
     * otpValue is the OTP handed over by the calling screen, and the typed OTP is checked against
     * it before anything is sent. If the bundle has no "otp" key it stays null, and no typed value
     * can match.
     */
    private String otpValue, parentMobileNo, centerCode;
    private Dialog progressDialog;
    /**
     * Set to true only when the bundle title is exactly "Reset Password"; that same case also
     * turns on the up arrow.
     */
    private boolean isResetOperation = false;
    private SetNewPasswordPresenterImpl presenter;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_password);

        Objects.requireNonNull(getSupportActionBar()).setTitle("Set New Password");
        createProgressDialog();
        // The presenter is created before any click can reach performSetPasswordAction, and before
        // onDestroy can call stop.
        presenter = new SetNewPasswordPresenterImpl(this);
        bindViews();
        bundle = getIntent().getExtras();
        setUpValuesFromBundle();
    }

    @Override
    protected void onDestroy() {
        presenter.stop();
        super.onDestroy();
    }

    /**
     * Each value is read only when its key is present, so the "" default applies only to a key
     * that is present but holds null. Any title other than "Reset Password" keeps the "Set New
     * Password" title set in onCreate.
     */
    private void setUpValuesFromBundle() {
        if (bundle != null) {
            if (bundle.containsKey("otp")) {
                otpValue = bundle.getString("otp", "");
            }
            if (bundle.containsKey("title")) {
                String title = bundle.getString("title", "");
                if (title.equals("Reset Password")) {
                    Objects.requireNonNull(getSupportActionBar()).setTitle(title);
                    isResetOperation = true;
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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

    private void bindViews() {
        inputConfirmPassword = findViewById(R.id.input_confirm_password_set_password);
        inputNewPassword = findViewById(R.id.input_new_password_set_password);
        buttonSubmit = findViewById(R.id.button_submit_new_password_set_password);
        inputOtp = findViewById(R.id.input_otp_set_password);
        // The activity is the single click listener, and onClick dispatches by view id, so only
        // the submit button triggers an action.
        buttonSubmit.setOnClickListener(this);
    }

    @Override
    public void setPasswordSuccess(Response<LoginModel> model) {
        if (model != null) {
            LoginModel modelBody = model.body();
            if (modelBody != null) {
                // Success is the text "true". Any other value only shows the server's message and
                // stores nothing.
                if (modelBody.getSuccess().equals("true")) {
                    SharedPreferences sharedPreferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("UserToken", modelBody.getResponseData().getMobileUserToken());
                    editor.putString("centerCode", modelBody.getResponseData().getMCenterCode());
                    editor.putString("parentMobileNo", modelBody.getResponseData().getMParentMobileNo());
                    editor.putBoolean("isLogin", true);

                    // For a single student, the first entry of the students list is stored as the
                    // current student. The flag itself is stored as a string under
                    // "isMultipleStudent".
                    if (modelBody.getResponseData().getMultipleStudentsFlag().equals("false")) {
                        editor.putString("studentId", modelBody.getResponseData().getStudentsList()[0].getStudentId());
                        editor.putString("studentName", modelBody.getResponseData().getStudentsList()[0].getStudentFullName());
                    }
                    editor.putString("isMultipleStudent", modelBody.getResponseData().getMultipleStudentsFlag());
                    // apply writes to disk in the background, but it updates the in-memory
                    // preferences at once, so the next screen already sees the new token.
                    editor.apply();
                    // The flag "true" opens the student picker. Any other value opens MainActivity
                    // with the whole LoginModel as the "data" extra, so LoginModel must be
                    // storable in an Intent.
                    if (modelBody.getResponseData().getMultipleStudentsFlag().equals("true")) {
                        startActivity(new Intent(SetNewPasswordActivity.this, MultipleStudentsActivity.class));
                        // finish removes this screen, so pressing back after login does not return
                        // to the password form.
                        finish();
                    } else {
                        Intent intent = new Intent(SetNewPasswordActivity.this, MainActivity.class);
                        intent.putExtra("data", modelBody);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    Toast.makeText(this, modelBody.getMessage(), Toast.LENGTH_SHORT).show();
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
        Log.i("RxJava2: Response ", error.toString());
        // The same message appears for non-2xx statuses and for transport failures; only the log
        // line shows which one it was.
        Toast.makeText(this, "Network Error, unable to validate user", Toast.LENGTH_SHORT).show();
    }

    private void createProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == buttonSubmit.getId()) {
            performSetPasswordAction();
        }
    }

    private void performSetPasswordAction() {
        // Editor text that is null is treated as empty, so the checks below only ever see strings.
        String password = inputNewPassword.getText() != null ? inputNewPassword.getText().toString() : "";
        String confirmPassword = inputConfirmPassword.getText() != null ? inputConfirmPassword.getText().toString() : "";
        String otpInput = inputOtp.getText() != null ? inputOtp.getText().toString() : "";

        // The checks run in order: OTP present, OTP matches, new password present, confirmation
        // present, passwords equal. Each stops at its own toast. For example, OTP "1234" against
        // an expected "1234" with passwords "abc" and "abd" passes the first four checks and stops
        // at the mismatch toast.
        if (!otpInput.isEmpty()) {
            if (otpInput.equals(otpValue)) {
                if (!password.isEmpty()) {
                    if (!confirmPassword.isEmpty()) {
                        if (password.equals(confirmPassword)) {
                            // The typed OTP is sent along with the new password, even though it
                            // was already checked locally.
                            JsonObject jObject = new JsonObject();
                            jObject.addProperty("mCenterCode", centerCode);
                            jObject.addProperty("mParentMobileNo", parentMobileNo);
                            jObject.addProperty("newPassword", password);
                            jObject.addProperty("otp", otpInput);

                            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                            RequestBody body = RequestBody.create(new Gson().toJson(jObject), JSON);
                            presenter.setPassword(body);
                        } else {
                            Toast.makeText(this, "New Password and Confirm Password mismatch", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "Confirm Password field is empty", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "New Password field is empty", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "OTP entered is not valid, please enter correct OTP", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Otp Field is Empty", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow is enabled only in reset mode; it closes the screen without a request.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
