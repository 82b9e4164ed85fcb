/*
 * Shows one performance level in detail: a grade image, the level name and a list of records, plus
 * popups for grade descriptions and level benefits. When started from a tapped row, the Grade,
 * levelId and levelName extras go straight to loadData. Without them, the screen first fetches the
 * performance summary and takes the grade, level name and level id from its first record. The
 * presenter answers through four success callbacks and the shared error hooks. The two popup
 * layouts are shown by their callbacks and hidden by their close buttons.
 */
package com.bridevia.sipparentapp.StudentPerformance.StudentPerformanceDetails;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.MainActivity;
import com.bridevia.sipparentapp.Model.BenefitsModel;
import com.bridevia.sipparentapp.Model.StudentPerformanceDetailsModel;
import com.bridevia.sipparentapp.Model.StudentPerformanceGradeModel;
import com.bridevia.sipparentapp.Model.StudentPerformanceModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.StudentPerformance.StudentPerformanceActivity;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class StudentPerformanceDetailsActivity extends AppCompatActivity implements
        StudentPerformanceDetailsContract.StudentPerformanceDetailsView {

    Toolbar toolbar;
    private Dialog progressDialog;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;
    ImageView infoButton;
    SharedPreferences sharedPreferences;
    String userToken;
    /**
     * Created during field initialisation with this. studentPerformanceSuccess replaces it, and
     * the click handlers read the field at press time, so they use whichever instance is current.
     */
    StudentPerformanceDetailsPresenterImpl presenter = new StudentPerformanceDetailsPresenterImpl(this);
    /**
     * Backs the details adapter and, as on the summary screen, is appended to and never cleared.
     */
    ArrayList<StudentPerformanceDetailsModel.ResponseData> data = new ArrayList<>();
    RelativeLayout gradeDescriptionRelativeLayout;
    RelativeLayout relativeLayoutForBenefits;
    /**
     * Set in onCreate from the intent extras or in studentPerformanceSuccess from the first
     * summary record. studentPerformanceDetailsSuccess reads grade and the benefits request reads
     * levelName, so both depend on one of those paths having run.
     */
    String levelName, grade;
    /**
     * Replaced by a fresh list on each successful grade response.
     */
    ArrayList<StudentPerformanceGradeModel.ResponseDatum> gradeData;
    AppCompatButton closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_performance_details);

        infoButton = findViewById(R.id.info_icon);
        gradeDescriptionRelativeLayout = findViewById(R.id.grade_description_popUp_layout);
        // Stays hidden until studentPerformanceDetailsSuccess shows it, so grade descriptions can
        // only be requested once a level has loaded.
        infoButton.setVisibility(View.GONE);
        closeButton=findViewById(R.id.dialog_close_button);
        Button list = findViewById(R.id.list);
        sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        // The token falls back to an empty string when none is saved. It is read once here for the
        // button handlers.
        userToken = sharedPreferences.getString("UserToken", "");




        // Only hides the grade popup. Its list stays attached until a new grade response replaces
        // it.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradeDescriptionRelativeLayout.setVisibility(View.GONE);

            }
        });

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Serialises {"locationId":223} as the request body. Every tap sends a new
                // request, and studentPerformanceGrade is what makes the popup visible.
                JsonObject gradeJson = new JsonObject();
                gradeJson.addProperty("locationId", 223);
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(new Gson().toJson(gradeJson), JSON);

                presenter.loadGradeData(userToken, body);


            }
        });

        // Opens the summary list as a new activity on top of this one.
        list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), StudentPerformanceActivity.class);
                startActivity(intent);
            }
        });


        relativeLayoutForBenefits = findViewById(R.id.benefits_popUp_layout);
        Button benefits = findViewById(R.id.benefits);
        benefits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends locationId 223 together with levelName as it stands at the moment of the
                // press.
                JsonObject benefitsJson = new JsonObject();
                benefitsJson.addProperty("locationId", 223);
                benefitsJson.addProperty("levelName", levelName);
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(new Gson().toJson(benefitsJson), JSON);

                presenter.loadBenefits(userToken, body);
            }
        });

        Button benefits_close = findViewById(R.id.benefits_close_button);
        benefits_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeLayoutForBenefits.setVisibility(View.GONE);
            }
        });


        // Runs before either request path below, since the view's showProgressBar depends on this
        // dialog.
        createProgressDialog();
        setToolBarValues();

        // Rows from the list adapter carry levelId. A null extra means no row was chosen, so the
        // level must first be found from the summary.
        if (getIntent().getStringExtra("levelId") != null) {

            levelName = getIntent().getStringExtra("levelName");
            grade = getIntent().getStringExtra("Grade");

            serviceCall();

        } else {
            // Same precondition as serviceCall: studentId must be a numeric string in the Login
            // preferences, otherwise parseInt throws.
            int studentId = Integer.parseInt(sharedPreferences.getString("studentId", ""));
            presenter.performance(userToken, studentId);
        }

    }

    /**
     * Reads the token and studentId from preferences again and parses levelId from the intent.
     * levelId must be a numeric string: "4" gives 4, while anything else throws
     * NumberFormatException.
     */
    private void serviceCall() {

        sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        String userToken = sharedPreferences.getString("UserToken", "");
        int studentId = Integer.parseInt(sharedPreferences.getString("studentId", ""));
        int levelId = Integer.parseInt(getIntent().getStringExtra("levelId"));

        presenter.loadData(userToken, studentId, levelId);
    }

    private void setToolBarValues() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Performance");
        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);
        toolbar.setContentInsetStartWithNavigation(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up starts a new MainActivity without calling finish(), so this activity stays on the
            // back stack below it.
            case android.R.id.home:
                startActivity(new Intent(this,MainActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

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
    public void studentPerformanceDetailsSuccess(Response<StudentPerformanceDetailsModel> studentPerformanceDetailsModelResponse) {
        if (studentPerformanceDetailsModelResponse != null) {
            StudentPerformanceDetailsModel studentPerformanceDetailsModel = studentPerformanceDetailsModelResponse.body();
            // success is a string here, and only the exact value "true" renders the level.
            if (studentPerformanceDetailsModel.getSuccess().equals("true")) {

                infoButton.setVisibility(View.VISIBLE);

                ImageView gradeImageView = findViewById(R.id.grade);

                // Only "A+", "A", "B" and "C" map to images. Any other value, for example "D",
                // leaves the image as the layout defined it, and a null grade throws here.
                if (grade.equals("A+")) {
                    gradeImageView.setImageDrawable(getDrawable(R.drawable.grade_aplus));

                } else if (grade.equals("A")) {
                    gradeImageView.setImageDrawable(getDrawable(R.drawable.grade_a));

                } else if (grade.equals("B")) {
                    gradeImageView.setImageDrawable(getDrawable(R.drawable.grade_b));

                } else if (grade.equals("C")) {
                    gradeImageView.setImageDrawable(getDrawable(R.drawable.grade_c));

                }

                TextView textView = findViewById(R.id.level_name_textView);
                // Example: a levelName of "Beginner" is shown as "Level : Beginner".
                textView.setText("Level : " + levelName);


                for (int i = 0; i < studentPerformanceDetailsModel.getResponseData().length; i++) {
                    data.add(studentPerformanceDetailsModel.getResponseData()[i]);

                }

                //Initializing recycler view
                RecyclerView listRecyclerView = findViewById(R.id.recycler_course_list);


                //Set data to Adapter
                StudentPerformanceDetailsListAdapter adapter = new StudentPerformanceDetailsListAdapter(this, data);


                //Setting the adapter to recycler view
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                listRecyclerView.setLayoutManager(layoutManager);
                listRecyclerView.setAdapter(adapter);
            } else {
                Toast.makeText(this, studentPerformanceDetailsModel.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void studentPerformanceSuccess(Response<StudentPerformanceModel> studentPerformanceModelResponse) {
        if (studentPerformanceModelResponse != null) {
            StudentPerformanceModel studentPerformanceModel = studentPerformanceModelResponse.body();
            if (studentPerformanceModel.getSuccess().equals("true")) {

                // Only element 0 of the summary is used, and an empty array makes this index throw
                // before anything else runs.
                grade = studentPerformanceModel.getResponseData()[0].getGrade();
                levelName = studentPerformanceModel.getResponseData()[0].getLevelName();
                // A fresh presenter replaces the one that issued the summary request. The token is
                // re-read locally rather than taken from the field.
                presenter = new StudentPerformanceDetailsPresenterImpl(this);
                sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
                String userToken = sharedPreferences.getString("UserToken", "");
                // The summary's levelId is a string and is parsed before the details request, so
                // "3" becomes 3.
                int levelId = Integer.parseInt(studentPerformanceModel.getResponseData()[0].getLevelId());
                int studentId = Integer.parseInt(sharedPreferences.getString("studentId", ""));
                presenter.loadData(userToken, studentId, levelId);
            } else {
                Toast.makeText(this, studentPerformanceModel.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void studentPerformanceGrade(Response<StudentPerformanceGradeModel> studentPerformanceGradeModelResponse) {
        if (studentPerformanceGradeModelResponse != null) {
            // The popup becomes visible before the success check, so it also opens when the
            // response reports failure and only the toast explains why.
            gradeDescriptionRelativeLayout.setVisibility(View.VISIBLE);

            StudentPerformanceGradeModel studentPerformanceGradeModel = studentPerformanceGradeModelResponse.body();
            // Unlike the details and summary models, success here is a boolean.
            if (studentPerformanceGradeModel.getSuccess()) {
                gradeData = new ArrayList<>();
                infoButton.setVisibility(View.VISIBLE);

                for (int i = 0; i < studentPerformanceGradeModel.getResponseData().size(); i++) {
                    gradeData.add(studentPerformanceGradeModel.getResponseData().get(i));
                }

                //Initializing recycler view
                RecyclerView listRecyclerView = findViewById(R.id.grade_recyclerView);


                //Set data to Adapter
                StudentPerformanceGradeListAdapter adapter = new StudentPerformanceGradeListAdapter(this, gradeData);


                //Setting the adapter to recycler view
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                listRecyclerView.setLayoutManager(layoutManager);
                listRecyclerView.setAdapter(adapter);

            } else {
                Toast.makeText(this, studentPerformanceGradeModel.getMessage(), Toast.LENGTH_SHORT).show();

            }

        }
    }

    @Override
    public void benefitsSuccess(Response<BenefitsModel> benefitsModelResponse) {

        if (benefitsModelResponse != null) {

            BenefitsModel benefitsModel = benefitsModelResponse.body();
            // In contrast to the grade popup, this one is shown only after a successful response.
            if (benefitsModel.getSuccess()) {
                relativeLayoutForBenefits.setVisibility(View.VISIBLE);
                ArrayList<BenefitsModel.ResponseDatum> benefitsData;
                benefitsData = new ArrayList<>();
                infoButton.setVisibility(View.VISIBLE);

                for (int i = 0; i < benefitsModel.getResponseData().size(); i++) {
                    benefitsData.add(benefitsModel.getResponseData().get(i));
                }

                //Initializing recycler view
                RecyclerView listRecyclerView = findViewById(R.id.benefits_recyclerView);


                //Set data to Adapter
                StudentsBenefitsListAdapter adapter = new StudentsBenefitsListAdapter(this, benefitsData);


                //Setting the adapter to recycler view
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                listRecyclerView.setLayoutManager(layoutManager);
                listRecyclerView.setAdapter(adapter);

            } else {
                Toast.makeText(this, benefitsModel.getMessage(), Toast.LENGTH_SHORT).show();
            }


        }

    }

    @Override
    public void responseValidateError() {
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
        // An empty performance list surfaces as an index-out-of-bounds error
        if (throwable.toString().contains("length=0") && throwable.toString().contains("index=0")) {


            Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
        } else {
            // Any throwable whose text lacks either of the two substrings gets the generic
            // message.
            Toast.makeText(this, "Network Error, unable to validate user", Toast.LENGTH_SHORT).show();
        }

    }

}
