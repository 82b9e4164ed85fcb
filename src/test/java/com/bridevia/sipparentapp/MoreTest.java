/*
 * Exercises MainActivity's bottom tabs, the More list and the screens it opens, using the test
 * base's server data. openTab() logs in, opens the home screen and selects a tab, and most tests
 * start there. Other screens are then started with the intents they would receive. Their text is
 * read through textOf(), which works whether or not a ScrollView wraps the content. The last part
 * clears the preferences to repeat the locate-us lookup while logged out, from the login screen's
 * nearest-centre link.
 */
package com.bridevia.sipparentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bridevia.sipparentapp.Attendance.AttendanceActivity;
import com.bridevia.sipparentapp.BrandPromise.BrandPromiseActivity;
import com.bridevia.sipparentapp.ChangePassword.ChangePasswordActivity;
import com.bridevia.sipparentapp.ConnectNow.ConnectNowActivity;
import com.bridevia.sipparentapp.Login.LoginActivity;
import com.bridevia.sipparentapp.ProgramDetails.ProgramDetailsActivity;
import com.bridevia.sipparentapp.RewardHistory.RewardHistoryActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tabs, the More list, logout and the screens the More list opens. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest extends AppTestSupport {

    /**
     * Each call logs in again and builds a new MainActivity, then selects tab, which is an item id
     * of bottom_navigation.
     */
    private MainActivity openTab(int tab) {
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        MainActivity main = openHome();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
        waitUntil(() -> true);
        return main;
    }

    @Test
    public void moreRowsOpenTheirScreensAndLogoutReturnsToLogin() {
        MainActivity main = openTab(R.id.more);
        RecyclerView list = main.findViewById(R.id.more_option_list);
        // Nine rows: the eight screens in list order, then logout at row 8.
        assertEquals(9, list.getAdapter().getItemCount());
        Class<?>[] screens = {ProfileFragment.class, BrandPromiseActivity.class, ProgramDetailsActivity.class, LocateUsActivity.class,
                ChangePasswordActivity.class, ConnectNowActivity.class, RewardHistoryActivity.class, AttendanceActivity.class};
        // Each row tap must start exactly the matching class, read from the next started intent.
        for (int row = 0; row < screens.length; row++) {
            clickRow(list, row);
            assertEquals(screens[row].getName(), nextStartedActivity().getComponent().getClassName());
        }
        // Logout starts LoginActivity with FLAG_ACTIVITY_CLEAR_TASK, which drops the logged-in
        // activities from the task, and it clears isLogin.
        clickRow(list, 8);
        Intent login = nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(prefs().getBoolean("isLogin", false));
    }

    @Test
    public void partnerWithUsShowsTheServersSlides() {
        // The pager's adapter appears once the slides load, and two slides are expected.
        MainActivity main = openTab(R.id.partner_with_us);
        waitUntil(() -> main.findViewById(R.id.pager_partner_with_us) != null
                && ((ViewPager) main.findViewById(R.id.pager_partner_with_us)).getAdapter() != null);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager_partner_with_us)).getAdapter().getCount());
    }

    @Test
    public void profileBrandPromiseProgramDetailsLocateUsAndConnectNowShowTheirData() {
        MainActivity main = openTab(R.id.home);
        // The title bar icon opens a link, checked through the data of the started intent.
        main.findViewById(R.id.image_face_book_title_bar).performClick();
        assertEquals("https://facebook.example/sipacademy", nextStartedActivity().getDataString());

        // main.homeModel, loaded by the home tab, is passed as data. Without it the profile shows
        // its not-loaded text instead.
        Intent withStudent = new Intent().putExtra("data", main.homeModel);
        assertTrue(textOf(start(ProfileFragment.class, withStudent)).contains("Name : Arjun Kumar"));
        assertTrue(textOf(start(ProfileFragment.class, new Intent())).startsWith("The profile is not loaded yet"));

        BrandPromiseActivity promise = start(BrandPromiseActivity.class, withStudent);
        waitUntil(() -> text(promise.getWindow().getDecorView(), R.id.brand_promise_txt).startsWith("Your child will multiply"));

        ProgramDetailsActivity program = start(ProgramDetailsActivity.class, new Intent());
        ViewPager pager = program.findViewById(R.id.pager_whats_new);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());

        // LocateUsActivity ends its text with the locate-us link.
        assertTrue(textOf(start(LocateUsActivity.class, new Intent())).endsWith("https://sipacademy.example/locate-us"));

        ConnectNowActivity connect = start(ConnectNowActivity.class, new Intent());
        connect.findViewById(R.id.card_view_instagram).performClick();
        assertEquals("https://instagram.example/sipacademy", nextStartedActivity().getDataString());

        // Clearing the preferences logs out and drops any stored locateUs, so the logged-out
        // screen has to load the link and store it again.
        prefs().edit().clear().apply();
        start(LoginActivity.class, new Intent()).findViewById(R.id.text_nearest_center).performClick();
        // started() takes the intent that the nearest-centre tap produced.
        LocateUsActivity loggedOut = start(LocateUsActivity.class, started(LocateUsActivity.class));
        waitUntil(() -> textOf(loggedOut).endsWith("https://sipacademy.example/locate-us"));
        assertEquals("https://sipacademy.example/locate-us", prefs().getString("locateUs", ""));
    }

    /**
     * Reads the first child of the content view, stepping into a ScrollView when one wraps it.
     * That child must be a TextView, or the cast fails.
     */
    private static String textOf(android.app.Activity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        android.view.View view = content.getChildAt(0);
        if (view instanceof android.widget.ScrollView) {
            view = ((android.widget.ScrollView) view).getChildAt(0);
        }
        return ((TextView) view).getText().toString();
    }
}
