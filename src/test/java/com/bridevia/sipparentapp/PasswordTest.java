/*
 * Covers setting a password through an OTP on first login and changing it while logged in,
 * checking the result in the server's parents list. parent() finds a parent by mobile number and
 * fails the test when none matches. issuedOtp() reads the code the server issued, which the test
 * types in as the parent would from the SMS. Both tests follow the intents each screen starts and
 * confirm outcomes from toasts, stored preferences and the saved password.
 */
package com.bridevia.sipparentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bridevia.sipparentapp.ChangePassword.ChangePasswordActivity;
import com.bridevia.sipparentapp.GenerateOtp.GenerateOtpActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** A first login through an OTP, and changing the password from More. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AppTestSupport {

    /**
     * An AssertionError naming the number makes a missing parent fail at the lookup rather than
     * later with a null.
     */
    private JsonObject parent(String mobile) {
        for (int i = 0; i < server.state().getAsJsonArray("parents").size(); i++) {
            JsonObject parent = server.state().getAsJsonArray("parents").get(i).getAsJsonObject();
            if (parent.get("mParentMobileNo").getAsString().equals(mobile)) {
                return parent;
            }
        }
        throw new AssertionError(mobile);
    }

    @Test
    public void firstLoginSendsAnOtpRefusesAWrongOneAndSetsThePasswordWithTheRightOne() {
        // The extras give the centre code and number the OTP is requested for, and mark the screen
        // as opened from login.
        Intent intent = new Intent().putExtra("parentMobileNo", FIRST_LOGIN_MOBILE).putExtra("centerCode", CENTRE)
                .putExtra("title", "Password").putExtra("isFromLoginScreen", true);
        GenerateOtpActivity otpScreen = start(GenerateOtpActivity.class, intent);
        // The OTP is sent as soon as the screen starts, giving the first toast.
        waitUntil(() -> ("OTP Sent as SMS to " + FIRST_LOGIN_MOBILE).equals(ShadowToast.getTextOfLatestToast()));
        ((CheckBox) otpScreen.findViewById(R.id.check_terms_and_privacy_policy)).setChecked(true);
        otpScreen.findViewById(R.id.resend_otp).performClick();
        // The resend tap gives the second toast, hence the count of 2.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);

        ((EditText) otpScreen.findViewById(R.id.input_otp)).setText("000000");
        // This code is refused with Invalid OTP and the screen stays open.
        otpScreen.findViewById(R.id.button_validate_otp).performClick();
        waitUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(otpScreen.isFinishing());

        // The OTP reached the parent by SMS; the server keeps the one it issued.
        ShadowToast.reset();
        ((EditText) otpScreen.findViewById(R.id.input_otp)).setText(issuedOtp());
        // The toasts were reset just before, so the earlier Invalid OTP cannot satisfy a later
        // wait.
        otpScreen.findViewById(R.id.button_validate_otp).performClick();
        waitUntil(otpScreen::isFinishing);
        Intent toPassword = nextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), toPassword.getComponent().getClassName());

        // Matching new and confirm passwords save the password. The app then opens MainActivity
        // with studentId 103 stored for this parent.
        ChangePasswordActivity passwordScreen = start(ChangePasswordActivity.class, toPassword);
        ((EditText) passwordScreen.findViewById(R.id.new_input_password)).setText("Mine@2026");
        ((EditText) passwordScreen.findViewById(R.id.confirm_input_password)).setText("Mine@2026");
        passwordScreen.findViewById(R.id.confirm_button).performClick();
        waitUntil(passwordScreen::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("103", prefs().getString("studentId", ""));
        assertEquals("Mine@2026", parent(FIRST_LOGIN_MOBILE).get("password").getAsString());
    }

    private String issuedOtp() {
        return server.issuedOtp(CENTRE, FIRST_LOGIN_MOBILE);
    }

    @Test
    public void changePasswordChecksTheFieldsAndTheOldPassword() throws IOException {
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        ChangePasswordActivity screen = start(ChangePasswordActivity.class, new Intent());
        // Validation runs in order: a missing old password, then new and confirm differing, and
        // only then the server's check of the old password.
        screen.findViewById(R.id.confirm_button).performClick();
        assertEquals("Old password is Mandatory", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.old_input_password)).setText("wrong");
        ((EditText) screen.findViewById(R.id.new_input_password)).setText("New@123");
        ((EditText) screen.findViewById(R.id.confirm_input_password)).setText("Other@123");
        screen.findViewById(R.id.confirm_button).performClick();
        assertEquals("New Password and Confirm Password mismatch", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.confirm_input_password)).setText("New@123");
        screen.findViewById(R.id.confirm_button).performClick();
        // The server rejects the wrong old password, so the screen stays open.
        waitUntil(() -> "Old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.old_input_password)).setText(PARENT_PASSWORD);
        screen.findViewById(R.id.confirm_button).performClick();
        waitUntil(screen::isFinishing);
        // The server now holds New@123, which the error case below uses as the old password.
        assertEquals("New@123", parent(PARENT_MOBILE).get("password").getAsString());

        ChangePasswordActivity again = start(ChangePasswordActivity.class, new Intent());
        // Reset password sends an OTP to the logged-in number and leaves isLogin true.
        again.findViewById(R.id.button_reset_password).performClick();
        waitUntil(() -> ("OTP Sent as SMS to " + PARENT_MOBILE).equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(null, server.issuedOtp(CENTRE, PARENT_MOBILE));
        assertTrue(prefs().getBoolean("isLogin", false));

        // A server error is reported rather than dropped.
        answerEveryRequestWith(500);
        ((EditText) again.findViewById(R.id.old_input_password)).setText("New@123");
        ((EditText) again.findViewById(R.id.new_input_password)).setText("Next@123");
        ((EditText) again.findViewById(R.id.confirm_input_password)).setText("Next@123");
        again.findViewById(R.id.confirm_button).performClick();
        waitUntil(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast()));
    }
}
