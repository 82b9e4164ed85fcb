/*
 * Loads and shows the image for one level on the road map screen. onCreate binds the views,
 * normalizes the gender extra and builds the progress dialog, then serviceCall builds a JSON body
 * and passes it to RoadMapPresenterImpl. The presenter opens and closes the dialog through
 * showProgressBar and hideProgressBar, then reports back through roadMapSuccess, responseError or
 * responseValidateError. Each handler that changes the layout shows one of levelImage and the
 * imageNotFound layout and hides the other. The presenter is created inside serviceCall, so
 * onDestroy depends on onCreate having reached that call.
 */
package com.bridevia.sipparentapp.RoadMap;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridevia.sipparentapp.Model.RoadMapModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class RoadMapActivity extends AppCompatActivity implements RoadMapContract.RoadMapView {
    /**
     * levelImage holds the downloaded picture, and imageNotFound is the placeholder shown in its
     * place; the response handlers switch between the two.
     */
    ImageView levelImage;
    LinearLayout imageNotFound;
    String gender;
    private Context context;
    private String userToken;
    SharedPreferences sharedPreferences;
    private Dialog progressDialog;
    private RoadMapPresenterImpl presenter;
    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_map);
        levelImage = findViewById(R.id.life_line_level_image);
        imageNotFound = findViewById(R.id.life_line_no_image);

        // An incoming "T" is sent to the server as "M", and any other value is passed on
        // unchanged. The "Gender" extra has to be present, because equals is called on it
        // directly.
        if(getIntent().getStringExtra("Gender").equals("T")) {
            gender = "M";
        } else {
            gender = getIntent().getStringExtra("Gender");
        }

        RelativeLayout back= findViewById(R.id.road_map_back_icon);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The dialog has to exist before serviceCall runs, because loadData calls showProgressBar
        // at once, before any network work starts.
        createProgressDialog();
        serviceCall();
    }

    private void createProgressDialog() {
        progressDialog = new Dialog(RoadMapActivity.this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        // Disposing the subscription here stops the presenter from calling back into the views of
        // an activity that has been destroyed.
        presenter.onStop();
        super.onDestroy();
    }

    private void serviceCall() {
        sharedPreferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
        presenter = new RoadMapPresenterImpl(RoadMapActivity.this);

        // Reads the token that SetNewPasswordActivity stores under "UserToken" in the "Login"
        // preferences; if the key is missing, an empty string is sent.
        userToken = sharedPreferences.getString("UserToken", "");
        JsonObject jObject = new JsonObject();
        // With gender "M", the body becomes {"levelName":<intent
        // value>,"gender":"M","locationId":223}. locationId is added as a JSON number, not a
        // string.
        jObject.addProperty("levelName", getIntent().getStringExtra("LevelName"));
        jObject.addProperty("gender", gender);
        jObject.addProperty("locationId", 223);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The JsonObject is turned into text and posted with an explicit UTF-8 JSON media type.
        RequestBody body = RequestBody.create(new Gson().toJson(jObject), JSON);
        presenter.loadData(userToken, body);
    }

    @Override
    public void roadMapSuccess(Response<RoadMapModel> model) {
        if (model != null) {
            RoadMapModel modelBody = model.body();
            if (modelBody != null) {
                // getSuccess is compared with the text "true". Any other value hides the image,
                // shows the placeholder and shows the server's message.
                if (modelBody.getSuccess().equals("true")) {
                    // A null or empty image path counts as no image. Otherwise the path is
                    // appended to the fixed media server base address.
                    if (modelBody.getResponseData().getImagePath() != null && !modelBody.getResponseData().getImagePath().isEmpty()) {
                        levelImage.setVisibility(View.VISIBLE);
                        imageNotFound.setVisibility(View.GONE);
                        // Both the memory cache and the disk cache are bypassed, so the image is
                        // downloaded fresh each time. A file replaced on the server under the same
                        // path therefore shows its new content.
                        Glide.with(RoadMapActivity.this).load("https://media-server.example:6443/files/images/" + modelBody.getResponseData().getImagePath())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(levelImage);
                    } else {
                        levelImage.setVisibility(View.GONE);
                        imageNotFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    levelImage.setVisibility(View.GONE);
                    imageNotFound.setVisibility(View.VISIBLE);
                    Toast.makeText(this, modelBody.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    @Override
    public void responseValidateError() {
        // Reached when loadData finds no network; no request was made.
        imageNotFound.setVisibility(View.VISIBLE);
        levelImage.setVisibility(View.GONE);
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
        return CheckInternetConnection.isNetwork(RoadMapActivity.this);
    }

    @Override
    public void responseError(Throwable error) {
        Log.i("RxJava2: Response ", error.toString());
        // Errors whose text contains "null object reference" are reported as no data. Every other
        // error counts as a network error, including the bare Throwable the presenter sends for
        // non-2xx codes, whose text is "java.lang.Throwable".
        if (error.toString().contains("null object reference")) {
            imageNotFound.setVisibility(View.VISIBLE);
            levelImage.setVisibility(View.GONE);
            Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
        } else {
            imageNotFound.setVisibility(View.VISIBLE);
            levelImage.setVisibility(View.GONE);
            Toast.makeText(this, "Network Error, unable to validate user", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the toolbar's up arrow; it closes the screen just like the back
        // icon does.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes the layout's toolbar the action bar, titled "Road Map", with an up arrow that
     * onOptionsItemSelected handles. The content inset is set to zero so the title sits right next
     * to the arrow.
     */
    private void setToolBarValues() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Road Map");
        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);
        toolbar.setContentInsetStartWithNavigation(0);
    }
}
