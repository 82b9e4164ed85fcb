/*
 * Shows a student's performance records as a list. onCreate builds the progress dialog and the
 * toolbar, then passes the stored login token and student id to a presenter. The presenter reports
 * back through the view contract: it shows and hides the dialog, then calls either
 * studentPerformanceSuccess with the response or one of the two error toasts. On success, each
 * record is appended to the data list, which backs a StudentPerformanceListAdapter in a vertical
 * RecyclerView. Tapping a row opens the details screen.
 */
package com.bridevia.sipparentapp.StudentPerformance;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Model.StudentPerformanceModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Response;

public class StudentPerformanceActivity extends AppCompatActivity implements StudentPerformanceContract.StudentPerformanceView {


    Toolbar toolbar;
    Dialog progressDialog;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;
    Context context;
    SharedPreferences sharedPreferences;
    String userToken;
    StudentPerformancePresenterImpl presenter;
    /**
     * Backing list handed to the adapter by reference. It is never cleared, so every successful
     * response appends its records after those already present.
     */
    ArrayList<StudentPerformanceModel.ResponseData>data=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);

        // The dialog must exist before serviceCall runs, because loadData calls showProgressBar
        // synchronously as its first step.
        createProgressDialog();
        setToolBarValues();
        serviceCall();

    }

    /**
     * Reads both values from the "Login" preferences. The token falls back to an empty string, but
     * studentId has no usable default: an absent value gives "", and Integer.parseInt then throws
     * NumberFormatException out of onCreate.
     */
    private void serviceCall() {

        presenter = new StudentPerformancePresenterImpl(this);
        sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        userToken=sharedPreferences.getString("UserToken","");
        int studentId=Integer.parseInt(sharedPreferences.getString("studentId",""));

        presenter.loadData(userToken,studentId);

    }

    /**
     * Builds an untitled dialog with a transparent background from custom_dialog_progress.
     * setCancelable(false) stops the back button from dismissing it, so only hideProgressBar
     * closes it.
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

    private void setToolBarValues() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Fails fast with NullPointerException if no action bar exists after setSupportActionBar.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Performance");
        toolbarAppLogo = (ImageView) toolbar.findViewById(R.id.image_logo_title);
        toolbar.setContentInsetStartWithNavigation(0);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow enabled in setToolBarValues arrives as android.R.id.home. Finishing
            // returns to whatever activity lies below on the back stack.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void studentPerformanceSuccess(Response<StudentPerformanceModel> response) {
        // The presenter only calls this for codes 200 to 202, and a null response is ignored. The
        // success field is a string compared with "true", so any other value, such as "false",
        // shows the server's message as a toast instead of the list.
        if(response!=null){
            StudentPerformanceModel studentPerformanceModel=response.body();
            if(studentPerformanceModel.getSuccess().equals("true")){

                // Example: a response with three records adds elements 0, 1 and 2 in that order,
                // and the list shows them in the same order.
                for(int i=0;i<studentPerformanceModel.getResponseData().length;i++){
                data.add(studentPerformanceModel.getResponseData()[i]);
            }

            //initializing recycler view
            RecyclerView listRecyclerView=findViewById(R.id.recycler_course_list);

            //Set data to Adapter
            StudentPerformanceListAdapter adapter=new StudentPerformanceListAdapter(this,
                    data);

            //setting the adapter to recycler view
            RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
            // Each success attaches a new layout manager and adapter, replacing the previous ones
            // instead of notifying them.
            listRecyclerView.setLayoutManager(layoutManager);
            listRecyclerView.setAdapter(adapter);


            }else{
                Toast.makeText(this,studentPerformanceModel.getMessage(),Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void responseValidateError() {
        // Reached when checkInternet reports no network, before any request is made.
        Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();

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
        return CheckInternetConnection.isNetwork(this);
    }

    @Override
    public void responseError(Throwable throwable) {
        Log.i("RxJava2: Response ", throwable.toString());
        // Shown both for transport failures and for an error status, which the presenter reports
        // with an empty Throwable.
        Toast.makeText(this, "Network Error, unable to validate user", Toast.LENGTH_SHORT).show();

    }
}
