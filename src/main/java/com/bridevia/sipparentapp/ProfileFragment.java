/*
 * Shows the student's profile as labelled text lines inside a scroll view, built in onCreate from
 * the HomeModel passed as the "data" extra. When that extra or its responseData is missing, a
 * single message takes the place of the details.
 */
package com.bridevia.sipparentapp;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bridevia.sipparentapp.Model.HomeModel;

/**
 * The student's profile, from the HomeModel that the More list passes as "data"; without it the
 * screen says that the profile is not loaded yet.
 */
public class ProfileFragment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Profile");
        TextView details = new TextView(this);
        details.setPadding(32, 32, 32, 32);
        // The cast expects the extra to be a HomeModel; a missing extra gives null, which the
        // check below handles.
        HomeModel homeModel = (HomeModel) getIntent().getSerializableExtra("data");
        if (homeModel == null || homeModel.getResponseData() == null) {
            details.setText("The profile is not loaded yet. Please open Home and try again.");
        } else {
            HomeModel.ResponseData student = homeModel.getResponseData();
            // String concatenation writes a null field as the text "null", so a missing value
            // shows as, for example, "Gender : null".
            details.setText("Name : " + student.getStudentFullName()
                    + "\nStudent No : " + student.getStudentNo()
                    + "\nDate of Birth : " + student.getDobDisp()
                    + "\nGender : " + student.getGender()
                    + "\nBlood Group : " + student.getBloodGroup()
                    + "\nFather : " + student.getFatherName()
                    + "\nMother : " + student.getMotherName()
                    + "\nMobile : " + student.getStudentMobileNo()
                    + "\nEmail : " + student.getStudentEmailAddress()
                    + "\nSchool : " + student.getSchoolName()
                    + "\nCourse : " + student.getCourseName()
                    + "\nLevel : " + student.getCurrentLevelName()
                    + "\nBatch : " + student.getCurrentBatchName()
                    + "\nAddress : " + student.getAddress1() + ", " + student.getCity());
        }
        // The text goes into a ScrollView so that the long profile can scroll on small screens; a
        // ScrollView holds just this one child.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(details);
        setContentView(scrollView);
    }
}
