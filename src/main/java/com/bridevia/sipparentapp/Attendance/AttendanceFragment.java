/*
 * Shows a student's attendance on a month calendar. On creation it reads the login token and
 * student id from the "Login" preferences and asks the presenter to fetch the attendance records,
 * with a blocking progress dialog shown meanwhile. When the presenter returns a successful
 * response, attendanceSuccess sorts each record's date string into one of four lists by status
 * code. It turns those dates into calendar days and attaches one decorator per status to the
 * calendar. The four lists are state shared with the month-change listener, which recounts the
 * dates of each status in the shown month and writes the four totals to the counter views.
 */
package com.bridevia.sipparentapp.Attendance;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bridevia.sipparentapp.MainActivity;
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

import org.threeten.bp.Year;

import retrofit2.Response;

public class AttendanceFragment extends Fragment implements AttendanceContract.AttendanceView
{

    /**
     * Created in onCreateView with this fragment as its view, so every presenter callback comes
     * back to the methods below.
     */
    AttendancePresenterImpl attendancePresenter;
    /**
     * An untitled dialog with a transparent window that the user cannot cancel; it is shown and
     * dismissed only through the presenter's showProgressBar and hideProgressBar calls.
     */
    Dialog progressDialog;
    /**
     * Assigned in onAttach and used for the dialog, preferences, toasts and the network check, so
     * onAttach must run before onCreateView.
     */
    Context context;


    View view;

    /**
     * One decorator per attendance status, each built in attendanceSuccess over the calendar days
     * of that status.
     */
    OneDayDecorator presentDayDecorator,absentDayDecorator,compensationDayDecorator,presentCompensationDayDecorator;
    MaterialCalendarView materialCalendarView;
    /**
     * Monthly totals for the four statuses, written once after loading and again on every month
     * change.
     */
    TextView presentCountTv,absentCountTv,compensationCountTv,presentCompensationCountTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.attendance_fragement, container, false);
        ((MainActivity)context).setActionBarTitle("");

        Calendar myCalendar = Calendar.getInstance();
        myCalendar.add(Calendar.DATE, -1);

        materialCalendarView = (MaterialCalendarView) view.findViewById(R.id.calendarView);
        presentCountTv = (TextView) view.findViewById(R.id.present_count);
        absentCountTv = (TextView) view.findViewById(R.id.absent_count);
        compensationCountTv = (TextView) view.findViewById(R.id.compensation_count);
        presentCompensationCountTv = (TextView) view.findViewById(R.id.present_compensation_count);


        // The dialog has to exist before loadData runs, because the presenter calls
        // showProgressBar straight away.
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
        sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);

        attendancePresenter = new AttendancePresenterImpl(this);
        // Missing preference keys fall back to an empty string, which is still passed on to the
        // presenter.
        attendancePresenter.loadData(sharedPreferences.getString("UserToken",""), sharedPreferences.getString("studentId",""));

        // Days cannot be selected by tapping, so the calendar only displays decorations.
        materialCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);

        // The lists stay null until attendanceSuccess has filled them, so a month change before
        // the data arrives leaves every count at zero.
        materialCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // The month number shown becomes a threeten Month, whose toString is the
                // upper-case name that getMonthInt maps back to a number, e.g. 3 gives MARCH,
                // which gives 3 again.
                org.threeten.bp.Month month = org.threeten.bp.Month.of(date.getMonth());
                Year year = Year.of(date.getYear());

                // attendance dates are stored as day-month-year
                int presentCountMonth = 0;
                if(presentList != null){
                    for (int i=0;i<presentList.size();i++){
                        // In the split date, index 2 is the year and index 1 the month, so
                        // "05-03-2021" is counted only while the calendar shows March 2021.
                        if(Integer.parseInt(year.toString()) == Integer.parseInt(presentList.get(i).split("-")[2])){
                            if(getMonthInt(month.toString())==Integer.parseInt(presentList.get(i).split("-")[1])){
                                presentCountMonth++;
                            }
                        }
                    }
                }

                int absentCountMonth = 0;
                if(absentList !=null){
                    for (int i=0;i<absentList.size();i++){
                        if(Integer.parseInt(year.toString()) == Integer.parseInt(absentList.get(i).split("-")[2])){
                            if(getMonthInt(month.toString())==Integer.parseInt(absentList.get(i).split("-")[1])){
                                absentCountMonth++;
                            }
                        }
                    }
                }

                int compensationCountMonth = 0;
                if(compensationList != null){
                    for (int i=0;i<compensationList.size();i++){
                        if(Integer.parseInt(year.toString()) == Integer.parseInt(compensationList.get(i).split("-")[2])){
                            if(getMonthInt(month.toString())==Integer.parseInt(compensationList.get(i).split("-")[1])){
                                compensationCountMonth++;
                            }
                        }
                    }
                }

                int presentCompensationCountMonth = 0;
                if(presentCompensationList!=null) {
                    for (int i = 0; i < presentCompensationList.size(); i++) {

                        if (Integer.parseInt(year.toString()) == Integer.parseInt(presentCompensationList.get(i).split("-")[2])) {
                            if (getMonthInt(month.toString()) == Integer.parseInt(presentCompensationList.get(i).split("-")[1])) {
                                presentCompensationCountMonth++;
                            }
                        }
                    }
                }

                // All four counters are updated together, after every count is finished.
                presentCountTv.setText(String.valueOf(presentCountMonth));
                absentCountTv.setText(String.valueOf(absentCountMonth));
                compensationCountTv.setText(String.valueOf(compensationCountMonth));
                presentCompensationCountTv.setText(String.valueOf(presentCompensationCountMonth));
            }
        });


        return view;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }



    /**
     * Date strings grouped by status; each successful load replaces them with new lists.
     */
    ArrayList<String> presentList,absentList,compensationList,presentCompensationList;
    SharedPreferences sharedPreferences;

    @Override
    public void attendanceSuccess(Response<AttendanceModel> response) {
        // A null response is ignored, so the calendar and counters keep whatever they showed
        // before.
        if (response != null)
        {
            final AttendanceModel attendanceModel = response.body();
            // The success flag is a string compared with "true"; any other value shows the
            // server's message in a toast instead.
            String status = attendanceModel.getSuccess();
            if (status.equals("true")) {

                presentList = new ArrayList<>();
                absentList = new ArrayList<>();
                compensationList = new ArrayList<>();
                presentCompensationList = new ArrayList<>();

                // Records with a status other than PR, AB, PC or CM fall to the default branch and
                // are not shown.
                for (int i=0;i<attendanceModel.getResponseData().getAttendanceList().length;i++){
                    switch (attendanceModel.getResponseData().getAttendanceList()[i].getAttendanceStatus()){
                        case "PR":{
                            presentList.add(attendanceModel.getResponseData().getAttendanceList()[i].getAttendanceDate());
                            break;
                        }
                        case "AB":{
                            absentList.add(attendanceModel.getResponseData().getAttendanceList()[i].getAttendanceDate());
                            break;
                        }
                        case "PC":{
                            presentCompensationList.add(attendanceModel.getResponseData().getAttendanceList()[i].getAttendanceDate());
                            break;
                        }
                        case "CM":{
                            compensationList.add(attendanceModel.getResponseData().getAttendanceList()[i].getAttendanceDate());
                            break;
                        }
                        default:break;
                    }
                }

                ArrayList<CalendarDay> dates = new ArrayList<>();
                for (int i = 0; i < presentList.size(); i++) {
                    String attendanceDate = presentList.get(i);
                    String[] split = attendanceDate.split("-");

                    // CalendarDay.from takes year, month and day, so the day-month-year parts are
                    // passed in reverse order: "05-03-2021" becomes from(2021, 3, 5).
                    CalendarDay day = CalendarDay.from(Integer.parseInt(split[2]), Integer.parseInt(split[1]), Integer.parseInt(split[0]));
                    dates.add(day);
                }

                ArrayList<CalendarDay> absentDatesList = new ArrayList<>();
                for (int i = 0; i < absentList.size(); i++) {
                    String attendanceDate = absentList.get(i);
                    String[] split = attendanceDate.split("-");

                    CalendarDay day = CalendarDay.from(Integer.parseInt(split[2]), Integer.parseInt(split[1]), Integer.parseInt(split[0]));
                    absentDatesList.add(day);
                }

                ArrayList<CalendarDay> compensationDatesList = new ArrayList<>();
                for (int i = 0; i < compensationList.size(); i++) {
                    String attendanceDate = compensationList.get(i);
                    String[] split = attendanceDate.split("-");

                    CalendarDay day = CalendarDay.from(Integer.parseInt(split[2]), Integer.parseInt(split[1]), Integer.parseInt(split[0]));
                    compensationDatesList.add(day);
                }

                ArrayList<CalendarDay> presentCompensationDatesList = new ArrayList<>();
                for (int i = 0; i < presentCompensationList.size(); i++) {
                    String attendanceDate = presentCompensationList.get(i);
                    String[] split = attendanceDate.split("-");

                    CalendarDay day = CalendarDay.from(Integer.parseInt(split[2]), Integer.parseInt(split[1]), Integer.parseInt(split[0]));
                    presentCompensationDatesList.add(day);
                }


                // Each decorator receives its status's days and a status label; how those days are
                // drawn is decided inside OneDayDecorator.
                presentDayDecorator = new OneDayDecorator(getActivity(), dates, "present");
                materialCalendarView.addDecorator(presentDayDecorator);

                absentDayDecorator = new OneDayDecorator(getActivity(), absentDatesList, "absent");
                materialCalendarView.addDecorator(absentDayDecorator);

                compensationDayDecorator = new OneDayDecorator(getActivity(), compensationDatesList, "compensation");
                materialCalendarView.addDecorator(compensationDayDecorator);

                presentCompensationDayDecorator = new OneDayDecorator(getActivity(), presentCompensationDatesList, "present-compensation");
                materialCalendarView.addDecorator(presentCompensationDayDecorator);

                // Redraws the calendar so the decorators just added become visible.
                materialCalendarView.invalidateDecorators();


                // The device's current month and year fill the counters before the user changes
                // month; "MM" gives a value such as "03", which parses to 3.
                DateFormat monthFormat = new SimpleDateFormat("MM");
                DateFormat yearFormat = new SimpleDateFormat("yyyy");
                Date date = new Date();
                String month = monthFormat.format(date).toString();
                String year = yearFormat.format(date).toString();
                //Getting Default Month And Year before Clicking
                int presentCountMonth = 0;
                // Same counting as in the month listener, but against today's month and year
                // rather than the month shown.
                for (int i=0;i<presentList.size();i++){
                    if(Integer.parseInt(year) == Integer.parseInt(presentList.get(i).split("-")[2])){
                        if(Integer.parseInt(month)==Integer.parseInt(presentList.get(i).split("-")[1])){
                            presentCountMonth++;
                        }
                    }
                }

                int absentCountMonth = 0;
                for (int i=0;i<absentList.size();i++){
                    if(Integer.parseInt(year) == Integer.parseInt(absentList.get(i).split("-")[2])){
                        if(Integer.parseInt(month)==Integer.parseInt(absentList.get(i).split("-")[1])){
                            absentCountMonth++;
                        }
                    }
                }
                int compensationCountMonth = 0;
                for (int i=0;i<compensationList.size();i++){
                    if(Integer.parseInt(year) == Integer.parseInt(compensationList.get(i).split("-")[2])){
                        if(Integer.parseInt(month)==Integer.parseInt(compensationList.get(i).split("-")[1])){
                            compensationCountMonth++;
                        }
                    }
                }
                int presentCompensationCountMonth = 0;
                for(int i=0;i<presentCompensationList.size();i++){

                    if(Integer.parseInt(year)==Integer.parseInt(presentCompensationList.get(i).split("-")[2])){
                        if(Integer.parseInt(month) == Integer.parseInt(presentCompensationList.get(i).split("-")[1])){
                            presentCompensationCountMonth++;
                        }
                    }
                }

                presentCountTv.setText(String.valueOf(presentCountMonth));
                absentCountTv.setText(String.valueOf(absentCountMonth));
                compensationCountTv.setText(String.valueOf(compensationCountMonth));
                presentCompensationCountTv.setText(String.valueOf(presentCompensationCountMonth));
            } else {
                // The message comes from the response body when the success flag is not "true".
                Toast.makeText(context, attendanceModel.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void responseValidateError() {
        // The presenter calls this when no network is found, before any request is sent.
        Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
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
        // The presenter checks this before subscribing, so a false result means no request is
        // made.
        return CheckInternetConnection.isNetwork(context);
    }


    @Override
    public void responseError(Throwable throwable) {
        // Both transport failures and unaccepted status codes end here with the same toast; the
        // log line keeps the throwable's text.
        android.util.Log.i("RxJava2: Response ", throwable.toString());
        // Used both for transport errors and for an error status, which the presenter passes in
        // as an empty Throwable.
        Toast.makeText(context,"Network Error, unable to validate user", Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps an upper-case English month name to 1–12; any other string returns 0, which no parsed
     * month from a date string can equal.
     */
    private int getMonthInt(String monthString) {
        int month = 0;
        switch (monthString) {
            case "JANUARY": {
                month = 1;
                break;
            }
            case "FEBRUARY": {
                month = 2;
                break;
            }
            case "MARCH": {
                month = 3;
                break;
            }
            case "APRIL":
                month = 4;
                break;
            case "MAY":
                month = 5;
                break;
            case "JUNE":
                month = 6;
                break;
            case "JULY":
                month = 7;
                break;
            case "AUGUST":
                month = 8;
                break;
            case "SEPTEMBER": {
                month = 9;
                break;
            }
            case "OCTOBER":
                month = 10;
                break;
            case "NOVEMBER":
                month = 11;
                break;
            case "DECEMBER":
                month = 12;
                break;

        }

        return month;
    }

}
