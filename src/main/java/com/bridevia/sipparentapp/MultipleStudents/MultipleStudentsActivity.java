/*
 * Shows the signed-in parent's students in a grid and, when one is tapped, records that student
 * and opens the main screen. onCreate builds the progress dialog and toolbar, then asks the
 * presenter for the student list and for the version record, using the token saved in the "Login"
 * preferences. The presenter calls back into this view on the main thread. The list response fills
 * the grid through StudentsGridAdapter, and the version response caches a logo path and loads that
 * logo into the toolbar. The same preferences file carries the token, the logo path and the chosen
 * student ID between screens.
 */
package com.bridevia.sipparentapp.MultipleStudents;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.MainActivity;
import com.bridevia.sipparentapp.Model.MobileVersionModel;
import com.bridevia.sipparentapp.Model.StudentsListModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;

import retrofit2.Response;

public class MultipleStudentsActivity extends AppCompatActivity implements MultipleStudentsContract.MultipleStudentsView{

    GridView gridView;
    Dialog progressDialog;
    MultipleStudentsPresenterImpl multipleStudentsPresenter;
    /**
     * Set from the list response body; the item-click handler indexes its response array by grid
     * position, so it must be filled before any tap is handled.
     */
    StudentsListModel studentsListModel;
    SharedPreferences sharedPreferences;
    Toolbar toolbar;
    TextView  toolbarTitle;
    ImageView toolbarAppLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_students);
        // Opened first because setToolBarValues reads the cached logo path from it.
        sharedPreferences=getSharedPreferences("Login", Context.MODE_PRIVATE);
        // Built before any presenter call, since loadData shows the dialog at once.
        setProgressDialog();
        setToolBarValues();
        gridView = findViewById(R.id.students_grid);
        multipleStudentsPresenter=new MultipleStudentsPresenterImpl(this);
        // Both requests send the same stored token, or an empty string when none has been saved.
        multipleStudentsPresenter.loadData(sharedPreferences.getString("UserToken",""));
        multipleStudentsPresenter.loadVersions(sharedPreferences.getString("UserToken",""),
                "Android","SABG");
        // Position i lines up with the response array index because the adapter's getCount is that
        // array's length.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(MultipleStudentsActivity.this, MainActivity.class);
                SharedPreferences.Editor editor= getSharedPreferences("Login", Context.MODE_PRIVATE).edit();
                editor.putString("studentId",studentsListModel.getResponseData()[i].getStudentId());
                editor.apply();
                startActivity(intent);
                // Finishing removes the grid from the back stack, so pressing back in MainActivity
                // does not return here.
                finish();
            }
        });
    }

    private void setToolBarValues() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Students");
        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);
        // A path cached by an earlier version response lets the logo show at once; with none
        // cached, the layout's own image stays until versionSuccess loads one.
        String logoUrl= sharedPreferences.getString("logoUrl","");
        if(!logoUrl.isEmpty()) {
            Glide.with(MultipleStudentsActivity.this).load("https://portal.example:6443/app/images/" + logoUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg)).into(toolbarAppLogo);
        }
    }

    private void setProgressDialog() {
        progressDialog=new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        // getWindow can return null, so the transparent background is only set when a window
        // exists.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so the user cannot close it while a request runs; only hideProgressBar
        // closes it.
        progressDialog.setCancelable(false);
    }

    @Override
    public void MultipleStudentsSuccess(Response<StudentsListModel> response) {
        if(response!=null) {
            studentsListModel=response.body();
            // The success flag is a string compared with "true"; any other value shows the
            // server's message instead of filling the grid.
            if(studentsListModel.getSuccess().equals("true")) {
                gridView.setAdapter(new StudentsGridAdapter(this, studentsListModel));
            }
            else
                Toast.makeText(this, studentsListModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void versionSuccess(Response<MobileVersionModel> response) {
        if(response!=null && response.body()!=null && response.isSuccessful()) {
            if(response.body().getSuccess().equals("true")) {
                MobileVersionModel.ResponseData[] responseData= response.body().getResponseData();
                // Only the first entry is used; an empty array, or a null or empty image path,
                // leaves the logo as it is.
                if(responseData.length>0){
                    if(responseData[0].getImagePath()!=null && !responseData[0].getImagePath().isEmpty()) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Cached so the next setToolBarValues call, here or on another screen
                        // reading the same file, can show the logo without waiting for this
                        // request.
                        editor.putString("logoUrl", responseData[0].getImagePath());
                        editor.apply();
                        Glide.with(MultipleStudentsActivity.this).load("https://portal.example:6443/app/images/" + responseData[0].getImagePath())
                                .apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg)).into(toolbarAppLogo);
                    }
                }
            }
        }
    }

    @Override
    public void responseValidateError() {
        // Called when the presenter finds no network before sending the list request.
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
    public void responseError(Throwable e) {
        Log.i("RxJava2: Response ", e.toString());
        // Request failures and an error status on the student list both end here with the same
        // message.
        Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
