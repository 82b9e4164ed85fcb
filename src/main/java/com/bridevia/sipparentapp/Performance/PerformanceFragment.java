/*
 * Shows a student's performance for a chosen level. On view creation it reads the token and
 * student id from the "Login" preferences and asks the presenter for the student's levels.
 * studentLevelsSuccess fills a spinner with level names, and each selection requests that level's
 * percentages, which performanceSuccess puts into a list and four attendance counters. The
 * presenter reports back through the view methods here, which show or hide a modal progress
 * dialog, check connectivity and show toasts. The context field, set in onAttach, is used for the
 * preferences, the dialog, adapters and toasts, so these steps depend on the fragment being
 * attached first.
 */
package com.bridevia.sipparentapp.Performance;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Home.HomePerformanceListAdapter;
import com.bridevia.sipparentapp.MainActivity;
import com.bridevia.sipparentapp.Model.StudentLevelsModel;
import com.bridevia.sipparentapp.Model.StudentPercentageModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PerformanceFragment extends Fragment implements PerformanceContract.PerformanceView{

    RecyclerView recyclerView;
    PerformancePresenterImpl performancePresenter;
    SharedPreferences sharedPreferences;
    TextView presentCount,absentCount,compensationCount,presentCompensationCount;
    View view;
    Context context;
    Dialog progressDialog;
    Spinner spinner;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(
                R.layout.performance_fragement, container, false);
        ((MainActivity) context).setActionBarTitle("");
        presentCount = (TextView) view.findViewById(R.id.present_count);
        absentCount = (TextView) view.findViewById(R.id.absent_count);
        compensationCount = (TextView) view.findViewById(R.id.compensation_count);
        presentCompensationCount = (TextView) view.findViewById(R.id.present_compensation_count);
        recyclerView = (RecyclerView)view.findViewById(R.id.performance_list);
        spinner = (Spinner)view.findViewById(R.id.level_name);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        // Missing keys read as empty strings, and these are still sent to the presenter as the
        // token and student id.
        sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Because the dialog is not cancelable, it stays until hideProgressBar runs, which each
        // presenter path calls once it has a reply or finds no network.
        progressDialog.setCancelable(false);
        /*Call retrofit*/
        performancePresenter = new PerformancePresenterImpl(this);
        // Only the levels are requested here, and percentage data is loaded later from the spinner
        // selection.
        performancePresenter.loadStudentLevels(sharedPreferences.getString("UserToken", ""),sharedPreferences.getString("studentId", ""));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposes the presenter's latest request so that its callbacks do not run against this
        // fragment's destroyed views.
        performancePresenter.onStop();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void performanceSuccess(Response<StudentPercentageModel> response) {
        // Expects a non-null body. The counts come from the first entry only, and they stay
        // unchanged when there is no entry or it has no attendance details.
        if (response != null) {
            StudentPercentageModel studentPercentageModel = response.body();
            // The success flag is compared as the string "true", and any other value shows the
            // server's message in a toast.
            if (studentPercentageModel.getSuccess().equals("true")) {
                // A new adapter is built on every successful reply, replacing the list shown for
                // the previously selected level.
                HomePerformanceListAdapter studentStudyMaterialListAdapter = new HomePerformanceListAdapter(getActivity(), studentPercentageModel);
                recyclerView.setAdapter(studentStudyMaterialListAdapter);

                if (studentPercentageModel.getResponseData().length > 0 && studentPercentageModel.getResponseData()[0].getAttendnaceDtl() != null) {
                    presentCount.setText("Present : " + studentPercentageModel.getResponseData()[0].getAttendnaceDtl().getTotalDaysPresentForLevel());
                    absentCount.setText("Absent : " + studentPercentageModel.getResponseData()[0].getAttendnaceDtl().getTotalDaysAbsentForLevel());
                    compensationCount.setText("Compensation : " + studentPercentageModel.getResponseData()[0].getAttendnaceDtl().getTotalDaysCompensationForLevel());
                    presentCompensationCount.setText("Present Compensation : " + studentPercentageModel.getResponseData()[0].getAttendnaceDtl().getTotalDaysCompensationPresentForLevel());
                }

            } else {
                 /*Display error message*/
                Toast.makeText(context, studentPercentageModel.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void studentLevelsSuccess(Response<StudentLevelsModel> response) {
Log.e("","");
        if (response != null) {
            final StudentLevelsModel studentLevelsModel = response.body();
            if (studentLevelsModel.getSuccess().equals("true")) {
                List<String> categories = new ArrayList<String>();
                // Names are added in server order, so spinner position i matches
                // getResponseData()[i], which onItemSelected relies on to find the level id.
                for(int i = 0; i< studentLevelsModel.getResponseData().length;i++){
                    categories.add(studentLevelsModel.getResponseData()[i].getLevelName());
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, categories);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // attaching data adapter to spinner
            spinner.setAdapter(dataAdapter);

            // Android also reports the spinner's initial selection, so the first level's data
            // loads without a tap, and each later change starts another loadData call.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The token and student id are read again from preferences at each selection
                    // rather than kept from onCreateView.
                    performancePresenter.loadData(sharedPreferences.getString("UserToken", ""),
                            sharedPreferences.getString("studentId", ""),studentLevelsModel.getResponseData()[position].getLevelId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            } else {
                 /*Display error message*/
                Toast.makeText(context, studentLevelsModel.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void responseValidateError() {
        // Reached when checkInternet returned false before any request was sent.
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
        // Presenters call this before each request, and a false result sends them to
        // responseValidateError instead.
        return CheckInternetConnection.isNetwork(context);
    }

    @Override
    public void responseError(Throwable error) {
        // The same fixed toast is shown for every error, including the empty Throwable used for
        // unexpected status codes, so only the log tells the causes apart.
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(context, "Network Error, unable to validate user", Toast.LENGTH_SHORT).show();
    }
}
