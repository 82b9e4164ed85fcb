/*
 * Shows one student's attendance on a calendar and counts each kind of day for the month on
 * screen. onCreate reads the login token and student id from the "Login" preferences and asks the
 * presenter to load the records. The presenter answers through the AttendanceView callbacks.
 * attendanceSuccess sorts the returned date strings into four lists by status code, paints each
 * list on the calendar with its own decorator, and fills the four counters for the device's
 * current month. After that, the month-change listener recounts the same lists whenever the user
 * pages to another month.
 */
package com.bridevia.sipparentapp.Attendance;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bridevia.sipparentapp.Model.AttendanceModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.bridevia.sipparentapp.Utils.OneDayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.threeten.bp.Month;
import org.threeten.bp.Year;

import retrofit2.Response;

public class AttendanceActivity extends AppCompatActivity implements AttendanceContract.AttendanceView{
    MaterialCalendarView materialCalendarView;
    SharedPreferences sharedPreferences;
    AttendancePresenterImpl attendancePresenter;
    TextView presentCountTv,absentCountTv,compensationCountTv,presentCompensationCountTv;
    Dialog progressDialog;
    /**
     * Hold raw date strings per status, split on "-" as day, month, year at indexes 0, 1 and 2;
     * they stay null until the first successful response, which is why the month listener checks
     * for null before counting.
     */
    ArrayList<String> presentList,absentList,compensationList,presentCompensationList;
    /**
     * One decorator per status, kept so each can be rebuilt and added from attendanceSuccess.
     */
    OneDayDecorator absentDayDecorator,presentDayDecorator,compensationDayDecorator,presentCompensationDayDecorator;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setTitle("Attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // showProgressBar and hideProgressBar use progressDialog without a null check, so it is
        // built here before the presenter that may call them is created.
        createProgressDialog();
        Calendar prevCalendar = Calendar.getInstance();
        prevCalendar.add(Calendar.DATE, -1);
        materialCalendarView = findViewById(R.id.calendarView);
        presentCountTv = findViewById(R.id.present_count);
        absentCountTv = findViewById(R.id.absent_count);
        compensationCountTv = findViewById(R.id.compensation_count);
        presentCompensationCountTv = findViewById(R.id.present_compensation_count);
        sharedPreferences = getSharedPreferences("Login",MODE_PRIVATE);
        attendancePresenter = new AttendancePresenterImpl(this);
        // Missing preferences fall back to empty strings, so the request is still sent rather than
        // skipped.
        attendancePresenter.loadData(sharedPreferences.getString("UserToken",""),sharedPreferences.getString("studentId",""));
        // The calendar is display-only: taps select nothing, and only the decorators mark days.
        materialCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        materialCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // The shown month comes back as a number, is turned into a threeten Month, and its
                // name is mapped back to 1–12 by getMonthInt; for example, month 3 becomes MARCH,
                // which becomes 3.
                Month month = Month.of(date.getMonth());
                Year year = Year.of(date.getYear());
                // Counts start at zero, so before any data arrives every counter shows 0 when the
                // month changes.
                int presentCount = 0,absentCount = 0,compensationCount = 0, presentCompensationCount = 0;
                if (presentList != null) {
                    for (int i = 0; i < presentList.size(); i++) {
                        // An entry counts only when both its year part (index 2) and its month
                        // part (index 1) equal the shown month; parseInt makes "03" and "3"
                        // compare equal.
                        if (Integer.parseInt(year.toString()) == Integer.parseInt(presentList.get(i).split("-")[2])
                                && getMonthInt(month.toString()) == Integer.parseInt(presentList.get(i).split("-")[1])) {
                            presentCount = presentCount + 1;
                        }
                    }
                }
                if(absentList != null) {
                    for (int i = 0; i < absentList.size(); i++) {
                        if (Integer.parseInt(year.toString()) == Integer.parseInt(absentList.get(i).split("-")[2])
                                && getMonthInt(month.toString()) == Integer.parseInt(absentList.get(i).split("-")[1])) {
                            absentCount = absentCount + 1;
                        }
                    }
                }
                if(compensationList != null) {
                    for (int i = 0; i < compensationList.size(); i++) {
                        if (Integer.parseInt(year.toString()) == Integer.parseInt(compensationList.get(i).split("-")[2])
                                && getMonthInt(month.toString()) == Integer.parseInt(compensationList.get(i).split("-")[1])) {
                            compensationCount = compensationCount + 1;
                        }
                    }
                }
                if(presentCompensationList != null) {
                    for (int i = 0; i < presentCompensationList.size(); i++) {
                        if (Integer.parseInt(year.toString()) == Integer.parseInt(presentCompensationList.get(i).split("-")[2])
                                && getMonthInt(month.toString()) == Integer.parseInt(presentCompensationList.get(i).split("-")[1])) {
                            presentCompensationCount = presentCompensationCount + 1;
                        }
                    }
                }
                // All four counters are rewritten on each month change, so a status with no
                // entries that month shows 0 rather than a stale value.
                presentCountTv.setText(String.valueOf(presentCount));
                absentCountTv.setText(String.valueOf(absentCount));
                compensationCountTv.setText(String.valueOf(compensationCount));
                presentCompensationCountTv.setText(String.valueOf(presentCompensationCount));
            }
        });
    }

    /**
     * Builds a title-less, non-cancelable dialog with a transparent window background, so only the
     * custom progress layout is visible and the user cannot dismiss it with back while a request
     * runs.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow closes this screen and returns to the previous one.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void attendanceSuccess(Response<AttendanceModel> attendanceModel) {
        // A null response is ignored with no message; only a non-null one is examined.
        if(attendanceModel!=null) {
            AttendanceModel model = attendanceModel.body();
            // Success is a string flag and is compared to the exact text "true"; any other value
            // shows the server's message instead.
            if (model.getSuccess().equals("true")) {
                // The four lists are recreated on each successful load, so the counts reflect only
                // the latest response.
                presentList = new ArrayList<>();
                absentList = new ArrayList<>();
                compensationList = new ArrayList<>();
                presentCompensationList = new ArrayList<>();
                for(int i=0; i<model.getResponseData().getAttendanceList().length; i++) {
                    // Status codes PR, AB, CM and PC fill the present, absent, compensation and
                    // present-compensation lists; any other code matches no case and is dropped
                    // from the calendar and the counts.
                    switch(model.getResponseData().getAttendanceList()[i].getAttendanceStatus()) {
                        case "PR":
                            presentList.add(model.getResponseData().getAttendanceList()[i].getAttendanceDate());
                            break;
                        case "AB":
                            absentList.add(model.getResponseData().getAttendanceList()[i].getAttendanceDate());
                            break;
                        case "CM":
                            compensationList.add(model.getResponseData().getAttendanceList()[i].getAttendanceDate());
                            break;
                        case "PC":
                            presentCompensationList.add(model.getResponseData().getAttendanceList()[i].getAttendanceDate());
                            break;
                    }
                }
                // Each date string is split and passed to CalendarDay.from as year, month, day,
                // which is indexes 2, 1, 0 of the split parts.
                ArrayList<CalendarDay> presentcalendarDays = new ArrayList<>();
                for(int i=0; i<presentList.size(); i++){
                    String[] dateString = presentList.get(i).split("-");
                    CalendarDay calDay = CalendarDay.from(Integer.parseInt(dateString[2]), Integer.parseInt(dateString[1]), Integer.parseInt(dateString[0]));
                    presentcalendarDays.add(calDay);
                }
                ArrayList<CalendarDay> absentCalendarDays = new ArrayList<>();
                for(int i=0; i<absentList.size(); i++){
                    String[] dateString = absentList.get(i).split("-");
                    CalendarDay calDay = CalendarDay.from(Integer.parseInt(dateString[2]), Integer.parseInt(dateString[1]), Integer.parseInt(dateString[0]));
                    absentCalendarDays.add(calDay);
                }
                ArrayList<CalendarDay> compensationCalendarDays = new ArrayList<>();
                for(int i=0; i<compensationList.size(); i++){
                    String[] dateString = compensationList.get(i).split("-");
                    CalendarDay calDay = CalendarDay.from(Integer.parseInt(dateString[2]), Integer.parseInt(dateString[1]), Integer.parseInt(dateString[0]));
                    compensationCalendarDays.add(calDay);
                }
                ArrayList<CalendarDay> presentCompensationCalendarDays = new ArrayList<>();
                for(int i=0; i<presentCompensationList.size(); i++){
                    String[] dateString = presentCompensationList.get(i).split("-");
                    CalendarDay calDay = CalendarDay.from(Integer.parseInt(dateString[2]), Integer.parseInt(dateString[1]), Integer.parseInt(dateString[0]));
                    presentCompensationCalendarDays.add(calDay);
                }
                // Each decorator gets the days for one status plus a label naming that status;
                // invalidateDecorators afterwards makes the calendar redraw with them.
                presentDayDecorator = new OneDayDecorator(getApplicationContext(),presentcalendarDays,"present");
                materialCalendarView.addDecorator(presentDayDecorator);
                absentDayDecorator = new OneDayDecorator(getApplicationContext(),absentCalendarDays,"absent");
                materialCalendarView.addDecorator(absentDayDecorator);
                compensationDayDecorator = new OneDayDecorator(getApplicationContext(),compensationCalendarDays,"compensation");
                materialCalendarView.addDecorator(compensationDayDecorator);
                presentCompensationDayDecorator = new OneDayDecorator(getApplicationContext(),presentCompensationCalendarDays,"present-compensation");
                materialCalendarView.addDecorator(presentCompensationDayDecorator);
                materialCalendarView.invalidateDecorators();

                // The listener runs only when the shown month changes, so the first counts are
                // computed here from the device clock's month and year, using the same matching
                // rule as the listener.
                DateFormat dfMonth = new SimpleDateFormat("MM");
                DateFormat dfYear = new SimpleDateFormat("yyyy");
                Date date = new Date();
                String monthString = dfMonth.format(date);
                String yearString = dfYear.format(date);
                int presentCount = 0;
                int absentCount = 0;
                int compensationCount = 0;
                int presentCompensationCount = 0;
                for(int i=0; i<presentList.size(); i++){
                    // "MM" gives a two-digit month such as "03"; parseInt turns it into 3 so it
                    // matches the list's month part.
                    if(Integer.parseInt(yearString) == Integer.parseInt(presentList.get(i).split("-")[2])
                            && Integer.parseInt(monthString) == Integer.parseInt(presentList.get(i).split("-")[1])){
                        presentCount =  presentCount + 1;
                    }
                }
                for(int i=0; i<absentList.size(); i++){
                    if(Integer.parseInt(yearString) == Integer.parseInt(absentList.get(i).split("-")[2])
                            && Integer.parseInt(monthString) == Integer.parseInt(absentList.get(i).split("-")[1])){
                        absentCount =  absentCount + 1;
                    }
                }
                for(int i=0; i<compensationList.size(); i++){
                    if(Integer.parseInt(yearString) == Integer.parseInt(compensationList.get(i).split("-")[2])
                            && Integer.parseInt(monthString) == Integer.parseInt(compensationList.get(i).split("-")[1])){
                        compensationCount =  compensationCount + 1;
                    }
                }
                for(int i=0; i<presentCompensationList.size(); i++){
                    if(Integer.parseInt(yearString) == Integer.parseInt(presentCompensationList.get(i).split("-")[2])
                            && Integer.parseInt(monthString) == Integer.parseInt(presentCompensationList.get(i).split("-")[1])){
                        presentCompensationCount =  presentCompensationCount + 1;
                    }
                }
                presentCountTv.setText(String.valueOf(presentCount));
                absentCountTv.setText(String.valueOf(absentCount));
                compensationCountTv.setText(String.valueOf(compensationCount));
                presentCompensationCountTv.setText(String.valueOf(presentCompensationCount));
            } else {
                Toast.makeText(this, model.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void responseValidateError() {
        // Shown when the view reports a validation-level failure, with a fixed connectivity hint
        // rather than server text.
        Toast.makeText(this,"Please Check Internet Connection",Toast.LENGTH_SHORT).show();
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
        // Connectivity is answered by the shared CheckInternetConnection helper for this
        // activity's context.
        return CheckInternetConnection.isNetwork(this);
    }

    @Override
    public void responseError(Throwable t) {
        // Logs the throwable's text under a fixed tag and shows a generic toast; the error details
        // are not shown to the user.
        Log.i("RxJava2: Response ",t.toString());
        Toast.makeText(this,"Network Error, unable to validate user",Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps the uppercase English month names that threeten's Month.toString returns to 1–12; any
     * other string yields 0, which can never equal a month part in the range 1–12, so nothing is
     * counted.
     */
    private int getMonthInt(String month){
        switch (month){
            case "JANUARY": return 1;
            case "FEBRUARY": return 2;
            case "MARCH": return 3;
            case "APRIL": return 4;
            case "MAY": return 5;
            case "JUNE": return 6;
            case "JULY": return 7;
            case "AUGUST": return 8;
            case "SEPTEMBER": return 9;
            case "OCTOBER": return 10;
            case "NOVEMBER": return 11;
            case "DECEMBER": return 12;
            default: return 0;
        }
    }
}
