/*
 * Exercises the reward, attendance, what's-new, road-map and performance screens of a logged-in
 * parent against the test server's data. The scratch-card test touches a grid of points across a
 * card and expects the congratulations layout, the server's scratchCardFlag set to Y and the
 * invoice-points line dropping from 350 to 300. The attendance test seeds marks in this month and
 * the one before and checks the counts before and after paging back. The last test makes every
 * request fail and expects an error toast from each screen.
 */
package com.bridevia.sipparentapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.bridevia.sipparentapp.Attendance.AttendanceActivity;
import com.bridevia.sipparentapp.RewardHistory.RewardHistoryActivity;
import com.bridevia.sipparentapp.RoadMap.RoadMapActivity;
import com.bridevia.sipparentapp.StudentPerformance.StudentPerformanceActivity;
import com.bridevia.sipparentapp.StudentPerformance.StudentPerformanceDetails.StudentPerformanceDetailsActivity;
import com.bridevia.sipparentapp.WhatsNew.WhatsNewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Reward history, attendance, what's new, road map and performance. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest extends AppTestSupport {

    @Test
    public void scratchingACardRevealsItOnceAndTheServerCountsIt() {
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        RewardHistoryActivity history = start(RewardHistoryActivity.class, new Intent());
        GridView grid = history.findViewById(R.id.rewards_grid_view);
        waitUntil(() -> grid.getAdapter() != null);
        // Two rewards are expected, totalling 450 points, 350 of them through invoice payment.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("450", text(history.getWindow().getDecorView(), R.id.total_reward_points));
        assertEquals("Through Invoice Payment 350 Points", text(history.getWindow().getDecorView(), R.id.through_invoice_payments));

        // Position 1 and id 1 open the second reward, the same index whose scratchCardFlag is
        // checked on the server below.
        grid.performItemClick(null, 1, 1);
        ScratchView scratch = history.findViewById(R.id.scratch_view);
        assertEquals(View.VISIBLE, scratch.getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.congrats_msg_layout).getVisibility());
        // Laying out gives the ScratchView a size; at zero width or height its onTouchEvent
        // returns without marking anything.
        layOut(history.getWindow().getDecorView(), 1600);
        long now = SystemClock.uptimeMillis();
        // Steps are width/20 and height/4, so the layout must give a width of at least 20 and a
        // height of at least 4 or the step is zero. With height 400 the rows touched are y 0, 100,
        // 200, 300, which fall in grid rows 0, 2, 5 and 7; with their neighbours that covers rows
        // 0 to 8, and x covers all ten columns, so 90 of 100 cells, well past the half that fires
        // onRevealed.
        for (int x = 0; x < scratch.getWidth(); x += scratch.getWidth() / 20) {
            for (int y = 0; y < scratch.getHeight(); y += scratch.getHeight() / 4) {
                scratch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        // No wait is needed here, as onRevealed runs inside the touch dispatch.
        assertEquals(View.VISIBLE, history.findViewById(R.id.congrats_msg_layout).getVisibility());
        waitUntil(() -> "Y".equals(server.state().getAsJsonArray("rewards").get(1).getAsJsonObject().get("scratchCardFlag").getAsString()));
        // The invoice-points line falls by 50, from 350 to 300.
        waitUntil(() -> "Through Invoice Payment 300 Points".equals(text(history.getWindow().getDecorView(), R.id.through_invoice_payments)));
    }

    @Test
    public void attendanceCountsTheMonthShownAndRecountsWhenPaged() {
        // day starts at today, so the first month seeded is the current one.
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        JsonArray list = new JsonArray();
        String[][] marks = {{"PR", "PR", "AB"}, {"CM", "PC"}};
        for (String[] month : marks) {
            for (String status : month) {
                JsonObject entry = new JsonObject();
                // list.size() + 1 numbers days across both months: PR, PR, AB on days 1 to 3 of
                // this month, then CM and PC on days 4 and 5 of last month, since the size is
                // already 3.
                day.set(Calendar.DAY_OF_MONTH, list.size() + 1);
                entry.addProperty("attendanceDate", format.format(day.getTime()));
                entry.addProperty("attendanceStatus", status);
                list.add(entry);
            }
            // Moving back one month after each inner loop puts the second group in the previous
            // month.
            day.add(Calendar.MONTH, -1);
        }
        server.state().getAsJsonObject("attendance").getAsJsonObject("101").add("attendanceList", list);
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        AttendanceActivity attendance = start(AttendanceActivity.class, new Intent());
        View root = attendance.getWindow().getDecorView();
        // This month shows two PR as present, one AB as absent and no compensation.
        waitUntil(() -> "2".equals(text(root, R.id.present_count)));
        assertEquals("1", text(root, R.id.absent_count));
        assertEquals("0", text(root, R.id.compensation_count));
        java.util.ArrayList<View> previous = new java.util.ArrayList<>();
        // The button is matched on its content description, which
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION searches along with text.
        root.findViewsWithText(previous, "Previous month", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        previous.get(0).performClick();
        // Last month has no PR; CM counts to compensation_count and PC to
        // present_compensation_count.
        assertEquals("0", text(root, R.id.present_count));
        assertEquals("1", text(root, R.id.compensation_count));
        assertEquals("1", text(root, R.id.present_compensation_count));
    }

    @Test
    public void whatsNewSlidesAndTheRoadMapOfTheLevel() {
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        WhatsNewActivity whatsNew = start(WhatsNewActivity.class, new Intent());
        ViewPager pager = whatsNew.findViewById(R.id.pager_whats_new);
        waitUntil(() -> pager.getAdapter() != null);
        // Three slides are expected.
        assertEquals(3, pager.getAdapter().getCount());

        RoadMapActivity roadMap = start(RoadMapActivity.class, new Intent().putExtra("LevelName", "Level 3").putExtra("Gender", "Male"));
        // Both views show until the reply picks one, so each wait is on the one the reply hides.
        LinearLayout noImageShown = roadMap.findViewById(R.id.life_line_no_image);
        waitUntil(() -> noImageShown.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, roadMap.findViewById(R.id.life_line_level_image).getVisibility());
        // Level 9 is expected to have no image, so here the image view is the one hidden.
        RoadMapActivity none = start(RoadMapActivity.class, new Intent().putExtra("LevelName", "Level 9").putExtra("Gender", "Male"));
        ImageView image = none.findViewById(R.id.life_line_level_image);
        waitUntil(() -> image.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.life_line_no_image).getVisibility());
    }

    @Test
    public void performanceShowsTheLatestLevelItsGradesBenefitsAndTheList() {
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        // Started with no levelId extra, the details screen is expected to show Level 2.
        StudentPerformanceDetailsActivity details = start(StudentPerformanceDetailsActivity.class, new Intent());
        View root = details.getWindow().getDecorView();
        RecyclerView marks = details.findViewById(R.id.recycler_course_list);
        waitUntil(() -> marks.getAdapter() != null);
        assertEquals("Level : Level 2", text(root, R.id.level_name_textView));
        assertEquals(2, marks.getAdapter().getItemCount());
        // The info icon opens a list of four grades.
        details.findViewById(R.id.info_icon).performClick();
        RecyclerView grades = details.findViewById(R.id.grade_recyclerView);
        waitUntil(() -> grades.getAdapter() != null);
        assertEquals(4, grades.getAdapter().getItemCount());
        details.findViewById(R.id.benefits).performClick();
        RecyclerView benefits = details.findViewById(R.id.benefits_recyclerView);
        waitUntil(() -> benefits.getAdapter() != null);
        assertEquals(View.VISIBLE, details.findViewById(R.id.benefits_popUp_layout).getVisibility());

        StudentPerformanceActivity list = start(StudentPerformanceActivity.class, new Intent());
        RecyclerView levels = list.findViewById(R.id.recycler_course_list);
        waitUntil(() -> levels.getAdapter() != null);
        // The second row carries levelId 1, and the details screen it opens shows Level 1 instead
        // of Level 2.
        clickRow(levels, 1);
        Intent level = nextStartedActivity();
        assertEquals(StudentPerformanceDetailsActivity.class.getName(), level.getComponent().getClassName());
        assertEquals("1", level.getStringExtra("levelId"));
        StudentPerformanceDetailsActivity first = start(StudentPerformanceDetailsActivity.class, level);
        waitUntil(() -> "Level : Level 1".equals(text(first.getWindow().getDecorView(), R.id.level_name_textView)));
    }

    @Test
    public void aServerErrorIsReportedOnEachProgressScreen() throws IOException {
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        // Every request now gets status 400.
        answerEveryRequestWith(400);
        startAndAwaitToast(AttendanceActivity.class, new Intent(), "Network Error, unable to validate user");
        startAndAwaitToast(StudentPerformanceActivity.class, new Intent(), "Network Error, unable to validate user");
        startAndAwaitToast(RoadMapActivity.class, new Intent().putExtra("LevelName", "Level 3").putExtra("Gender", "Male"), "Network Error, unable to validate user");
        // The what's-new screen's toast is just Network Error, unlike the other three.
        startAndAwaitToast(WhatsNewActivity.class, new Intent(), "Network Error");
    }
}
