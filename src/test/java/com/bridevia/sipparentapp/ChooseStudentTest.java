/*
 * Logs in as a parent with two students, opens the chooser from the main menu and taps the second
 * student. It then checks that the id "102" is stored and that the main screen is started again.
 */
package com.bridevia.sipparentapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.bridevia.sipparentapp.MultipleStudents.MultipleStudentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing a student, after login and from MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class ChooseStudentTest extends AppTestSupport {

    @Test
    public void aTappedStudentIsStoredAndOpensTheHomeScreen() {
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        MainActivity main = start(MainActivity.class, new Intent());
        shadowOf(main).clickMenuItem(R.id.student);
        assertEquals(MultipleStudentsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // The chooser is started by hand because Robolectric only records the intent the menu
        // sent.
        MultipleStudentsActivity chooser = start(MultipleStudentsActivity.class, new Intent());
        GridView grid = chooser.findViewById(R.id.students_grid);
        // The grid fills only after the students reply arrives.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 1, 1);
        assertEquals("102", prefs().getString("studentId", ""));
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
