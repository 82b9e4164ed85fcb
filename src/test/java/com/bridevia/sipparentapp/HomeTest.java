/*
 * Drives MainActivity's home tab against the test backend, whose state each test edits before
 * logging in. The tests cover the student card and tiles, the stored links and the forced-update
 * dialog, closing the reward banner, the launch-time subscription warning, the logout on an
 * inactive location, and the error toasts when every request fails. Each check waits on the main
 * looper, because the replies arrive asynchronously.
 */
package com.bridevia.sipparentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bridevia.sipparentapp.Login.LoginActivity;
import com.bridevia.sipparentapp.MultipleStudents.MultipleStudentsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The home screen of a logged-in parent. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    /**
     * Reads a text view of the latest dialog; it fails if no dialog has been shown or the dialog
     * lacks that id.
     */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStudentStoresTheLinksAndAsksForAnUpdateOfAnExpiredVersion() {
        JsonObject newer = new JsonObject();
        newer.addProperty("versionCode", "30");
        // Marks the first listed version expired and adds one with code 30, which the test expects
        // to bring up the update dialog with its later button disabled.
        server.state().getAsJsonArray("versions").get(0).getAsJsonObject().addProperty("expiryDtDisp", "01-01-2020");
        server.state().getAsJsonArray("versions").add(newer);
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        MainActivity main = openHome();
        assertEquals("Arjun Kumar", text(main.getWindow().getDecorView(), R.id.home_student_name));
        assertEquals("Level : Level 3", text(main.getWindow().getDecorView(), R.id.home_level_name));
        assertEquals("Redeem Points: 450", text(main.getWindow().getDecorView(), R.id.text_redeem_points));
        // Tiles have zero height until the window is laid out.
        layOut(main.getWindow().getDecorView(), 800);
        for (int tile : new int[] {R.id.layout_home_invoice, R.id.layout_home_redeem_points, R.id.layout_home_referral_offer, R.id.layout_home_whats_new,
                R.id.layout_home_student_performance, R.id.layout_home_life_line, R.id.layout_home_portal_Subscripton, R.id.layout_home_practice_portal}) {
            assertTrue(main.findViewById(tile).getHeight() > 0);
        }
        // The links come in a separate reply, so the test waits for one of them before reading
        // another.
        waitUntil(() -> !prefs().getString("locateUs", "").isEmpty());
        assertEquals("https://facebook.example/sipacademy", prefs().getString("faceBookLink", ""));
        waitUntil(() -> main.appUpdateDialog.isShowing());
        assertFalse(main.appUpdateDialog.findViewById(R.id.button_update_later).isEnabled());
    }

    @Test
    public void closingARewardBannerTurnsItsFlagOffOnTheServer() {
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        // Switches to student 102, whose record the test expects to show the reward banner.
        prefs().edit().putString("studentId", "102").apply();
        MainActivity main = openHome();
        View banner = main.findViewById(R.id.reward_playstore_review_lin_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        main.findViewById(R.id.close_button).performClick();
        waitUntil(() -> banner.getVisibility() == View.GONE);
        // Closing the banner must clear both flags in the server's record.
        assertEquals("N", student("102").get("playstoreReviewFlag").getAsString());
        assertEquals("N", student("102").get("firstLoginFlag").getAsString());
    }

    @Test
    public void warnsOfASubscriptionEndingSoonAtLaunch() {
        student("101").addProperty("subscriptionValidityEndDt",
                new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date(System.currentTimeMillis() + 3 * 86400000L)));
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        // SplashActivity sets this flag on launch; the test opens MainActivity directly, so it
        // sets the flag here.
        prefs().edit().putString("appInitialOpen", "Y").apply();
        openHome();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.description) != null);
        assertEquals("Practice Portal Fee Expires in next 3 Days", dialogText(R.id.description));
    }

    @Test
    public void anInactiveLocationLogsTheParentOut() {
        student("101").addProperty("locationActive", "N");
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        MainActivity main = openHome();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.subscription_cancel) != null);
        // Tapping the dialog's cancel clears the stored login and leads to LoginActivity, which
        // started waits for.
        ShadowDialog.getLatestDialog().findViewById(R.id.subscription_cancel).performClick();
        assertFalse(prefs().getBoolean("isLogin", false));
        started(LoginActivity.class);
    }

    @Test
    public void aServerErrorIsReportedOnHomeAndTheStudentChooser() throws IOException {
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        // From here every request gets status 500 with no body; the home screen is expected to
        // toast "Network Error" and the student chooser "Please Check Internet Connection".
        answerEveryRequestWith(500);
        startAndAwaitToast(MainActivity.class, new Intent(), "Network Error");
        startAndAwaitToast(MultipleStudentsActivity.class, new Intent(), "Please Check Internet Connection");
    }
}
