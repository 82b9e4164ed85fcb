/*
 * Checks the launcher's routing and the two-step login against the test base's server. enter()
 * starts a fresh LoginActivity, types a centre code and mobile number, taps the login button and
 * keeps the activity in the login field. The first tap only validates the number. Once the button
 * reads Login, a second tap with the password and accepted terms signs in, and the password test
 * walks through its refusals before the success.
 */
package com.bridevia.sipparentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bridevia.sipparentapp.GenerateOtp.GenerateOtpActivity;
import com.bridevia.sipparentapp.Login.LoginActivity;
import com.bridevia.sipparentapp.MultipleStudents.MultipleStudentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The launcher, and logging in with centre code, mobile number and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    /**
     * Replaced on each enter() call, so assertions always look at the most recent login screen.
     */
    private LoginActivity login;

    private void enter(String centre, String mobile) {
        login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.text_input_center_code)).setText(centre);
        ((EditText) login.findViewById(R.id.text_input_mobilenumber)).setText(mobile);
        login.findViewById(R.id.button_login).performClick();
    }

    @Test
    public void launcherOpensLoginWhenLoggedOutAndMainWhenLoggedIn() {
        // The first launch stores appInitialOpen as Y and, with isLogin unset, goes to
        // LoginActivity. Setting isLogin to true sends the next launch to MainActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("Y", prefs().getString("appInitialOpen", ""));
        prefs().edit().putBoolean("isLogin", true).apply();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextRefusesMissingFieldsShortNumbersAndUnknownNumbers() {
        // The number is refused in three steps: empty fields, then a five-digit number, then a
        // ten-digit number the server does not know.
        enter("", "");
        assertEquals("Center Code and Mobile Number are Mandatory", ShadowToast.getTextOfLatestToast());
        enter(CENTRE, "98765");
        assertEquals("Invalid Mobile Number", ShadowToast.getTextOfLatestToast());
        enter(CENTRE, "9000000000");
        // An unknown number shows the invalid-credentials error and the forgot-password link but
        // keeps the password field hidden.
        waitUntil(() -> login.findViewById(R.id.layout_forget_password).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, login.findViewById(R.id.text_error_invalid_credentials).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layout_text_password_login).getVisibility());
    }

    @Test
    public void aServerErrorOnNextIsReported() throws IOException {
        // With every request answered 500, the number check ends in the network error toast.
        answerEveryRequestWith(500);
        enter(CENTRE, PARENT_MOBILE);
        waitUntil(() -> "Network Error, unable to validate user".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndTheRightOneOpensTheStudentChooser() {
        enter(CENTRE, PARENT_MOBILE);
        TextView button = login.findViewById(R.id.button_login);
        // The first tap only checks the number, and the button text turning to Login marks the
        // password step.
        waitUntil(() -> "Login".contentEquals(button.getText()));
        ((EditText) login.findViewById(R.id.text_input_password)).setText(PARENT_PASSWORD);
        button.performClick();
        // The terms checkbox is checked before anything else, so with it unticked the tap stops at
        // this toast.
        assertEquals("Please agree to the Terms and Conditions and Privacy Policy", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.check_terms_and_privacy_policy)).setChecked(true);
        ((EditText) login.findViewById(R.id.text_input_password)).setText("wrong");
        button.performClick();
        // The server's message for a wrong password comes back in a dialog, so the wait covers
        // both its showing and its message view being present.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Invalid password, please try again", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        ((EditText) login.findViewById(R.id.text_input_password)).setText(PARENT_PASSWORD);
        button.performClick();
        // Success finishes the login screen, opens MultipleStudentsActivity, sets isLogin and
        // stores isMultipleStudent as the string true.
        waitUntil(login::isFinishing);
        assertEquals(MultipleStudentsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(prefs().getBoolean("isLogin", false));
        assertEquals("true", prefs().getString("isMultipleStudent", ""));
    }

    @Test
    public void aParentWithoutPasswordIsSentToTheOtpScreen() {
        // A parent with no password goes from the number step straight to GenerateOtpActivity,
        // with the number passed on as parentMobileNo.
        enter(CENTRE, FIRST_LOGIN_MOBILE);
        waitUntil(login::isFinishing);
        Intent next = nextStartedActivity();
        assertEquals(GenerateOtpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(FIRST_LOGIN_MOBILE, next.getStringExtra("parentMobileNo"));
    }
}
