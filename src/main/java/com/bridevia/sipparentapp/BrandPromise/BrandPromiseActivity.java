/*
 * Shows a student's brand promise text fetched from the server, and lets the user share a
 * screenshot of the screen to social apps. onCreate reads the student from the launching intent
 * and the token from preferences, then builds the progress dialog. serviceCall then hands a JSON
 * body to BrandPromisePresenterImpl, which calls back into this activity's BaseView methods and
 * brandPromiseSuccess on the main thread. Each share icon captures the root view as a bitmap and
 * passes it to newFacebookIntent. That method either sends the bitmap to the installed app or
 * opens the service's web page.
 */
package com.bridevia.sipparentapp.BrandPromise;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.Model.BrandPromiseModel;
import com.bridevia.sipparentapp.Model.HomeModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class BrandPromiseActivity extends AppCompatActivity implements BrandPromiseContract.BrandPromiseView {

    ImageView fb, insta, twitter, profile;
    String brandPromiseValue, levelName, studentId, userToken;
    SharedPreferences sharedPreferences;
    HomeModel homeModel;
    /**
     * tempFile is written only by saveTempFile and is the value the share handlers pass along; it
     * stays null until that method runs.
     */
    File tempFile = null, imageFile = null;

    /**
     * Replaced with a new instance on every serviceCall.
     */
    private BrandPromisePresenterImpl presenter;
    /**
     * Built once in createProgressDialog; the presenter shows and dismisses it through
     * showProgressBar and hideProgressBar.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_promise);

        RelativeLayout brandPromiseBack = (RelativeLayout) findViewById(R.id.brand_promise_back_icon);

        brandPromiseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        fb = findViewById(R.id.icon_fb);
        insta = findViewById(R.id.icon_insta);
        twitter = findViewById(R.id.icon_twitter);
        profile = findViewById(R.id.profile);


        // The Login preferences supply the auth token read below.
        sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);

        Intent intent = getIntent();
        // The caller passes a serialized HomeModel under "data". Without it, no profile image is
        // loaded, studentId and levelName stay null, and the request is built from those null
        // values.
        homeModel = (HomeModel) intent.getSerializableExtra("data");
        if (homeModel != null) {

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.profile_image);

            // The server's profile image path is appended to the API base; the placeholder shows
            // while the image loads.
            Glide.with(this)
                    .load("https://school.example:6443/api/" + homeModel.getResponseData().getProfileImagePath())
                    .apply(options)
                    .into(profile);
            studentId = homeModel.getResponseData().getStudentId();
            levelName = homeModel.getResponseData().getCurrentLevelName();
        }

        userToken = sharedPreferences.getString("UserToken", "");

        // The dialog must exist before serviceCall, because the presenter calls showProgressBar at
        // once.
        createProgressDialog();
        serviceCall();

        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content view is only a handle; getScreenShot captures its root view, so the
                // whole window content is in the image.
                View content = getWindow().getDecorView().findViewById(android.R.id.content);
                Bitmap bitmap = getScreenShot(content);
                // Each icon passes its own key ("fb", "insta", "twit"), which newFacebookIntent
                // uses to pick the app package; the url is the web page opened when that app is
                // absent.
                newFacebookIntent(getApplicationContext().getPackageManager(),"https://www.facebook.com/", tempFile, bitmap, "fb");
            }
        });

        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View content = getWindow().getDecorView().findViewById(android.R.id.content);
                Bitmap bitmap = getScreenShot(content);
                newFacebookIntent(getApplicationContext().getPackageManager(),"https://www.instagram.com/", tempFile, bitmap, "insta");
            }
        });

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View content = getWindow().getDecorView().findViewById(android.R.id.content);
                Bitmap bitmap = getScreenShot(content);
                newFacebookIntent(getApplicationContext().getPackageManager(),"https://twitter.com/?lang=en", tempFile, bitmap, "twit");
            }
        });
    }

    /**
     * Enables the root view's drawing cache, builds a bitmap from it, and turns the cache off
     * again. It is static, so it depends on nothing but the view passed in.
     */
    public static Bitmap getScreenShot(View view) {
        View screenView = view.getRootView();
        screenView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
        screenView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Copies the content at uri into a new temp file with a screen_shot prefix and .jpg suffix,
     * and stores that file in the tempFile field. On an open or I/O failure the stack trace is
     * logged, and whatever tempFile already held is returned: null or a file from an earlier call.
     */
    public File saveTempFile(Uri uri) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);

            getContentResolver().openInputStream(uri);
            tempFile = File.createTempFile("screen_shot", ".jpg");

            FileOutputStream fos = new FileOutputStream(tempFile);
            byte[] buf = new byte[1024 * 4];
            int len;
            // read returns -1 at end of stream; for example, a 10,000-byte image is copied as
            // 4096, 4096 and 1808 bytes.
            while (-1 != (len = in.read(buf))) {
                fos.write(buf, 0, len);
            }
            fos.close();
            Log.i("TAG", "FIle to add " + tempFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempFile;
    }


    /**
     * Writes the bitmap into the shared image store under the title brand_promise_screen_shot and
     * parses the content URI string that insertImage returns.
     */
    public Uri getImageUri(Context context, Bitmap inImage) {

        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "brand_promise_screen_shot", null);
        return Uri.parse(path);
    }

    /**
     * Dispatches on socialPackage: "fb", "insta" and "twit" each check one app package, and any
     * other key does nothing. If the package is installed and enabled, the screenshot is added to
     * the image store and sent with ACTION_SEND, restricted to that package, through a chooser. If
     * the package is not installed, getApplicationInfo throws and the url opens with ACTION_VIEW.
     * If it is installed but disabled, nothing is started.
     */
    public void newFacebookIntent(PackageManager pm, String url, File tmpFile, Bitmap bitmap, String socialPackage) {
        Intent facebookIntent = null;

        if (socialPackage.equals("fb")) {
            Uri uriURLfb = Uri.parse(url);
            try {


                if (pm.getApplicationInfo("com.facebook.katana", 0).enabled) {
                    uriURLfb = Uri.parse("fb://facewebmodal/f?href=" + url);

                    // Share the screenshot through the installed app
                    Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), bitmap, "brand_promise", null));

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    // setPackage limits delivery to that one app; the chooser still wraps the
                    // intent.
                    shareIntent.setPackage("com.facebook.katana");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Brand Promise");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Congrats!");
                    // EXTRA_STREAM carries the content URI from insertImage, so the receiving app
                    // reads the image through the content resolver rather than from a file path.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    startActivity(Intent.createChooser(shareIntent, "Share Screenshot"));

                }
            } catch (PackageManager.NameNotFoundException e) {
                // Reached only when getApplicationInfo throws, which happens before uriURLfb is
                // reassigned, so the page opened is the url argument itself.
                facebookIntent = new Intent(Intent.ACTION_VIEW, uriURLfb);
                startActivity(facebookIntent);
            }

        } else if (socialPackage.equals("insta")) {
            Uri uriURLfb = Uri.parse(url);
            try {

                // Same flow as the "fb" branch, for the Instagram package.
                if (pm.getApplicationInfo("com.instagram.android", 0).enabled) {
                    uriURLfb = Uri.parse("fb://facewebmodal/f?href=" + url);

                    // Share the screenshot through the installed app
                    Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), bitmap, "brand_promise", null));

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.setPackage("com.instagram.android");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Brand Promise");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Congrats!");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    startActivity(Intent.createChooser(shareIntent, "Share Screenshot"));

                }
            } catch (PackageManager.NameNotFoundException e) {
                facebookIntent = new Intent(Intent.ACTION_VIEW, uriURLfb);
                startActivity(facebookIntent);
            }

        } else if (socialPackage.equals("twit")) {
            Uri uriURLfb = Uri.parse(url);
            try {
                // Same flow as the "fb" branch, for the Twitter package.
                if (pm.getApplicationInfo("com.twitter.android", 0).enabled) {
                    uriURLfb = Uri.parse("fb://facewebmodal/f?href=" + url);

                    // Share the screenshot through the installed app
                    Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), bitmap, "brand_promise", null));

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.setPackage("com.twitter.android");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Brand Promise");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Congrats!");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    startActivity(Intent.createChooser(shareIntent, "Share Screenshot"));

                }
            } catch (PackageManager.NameNotFoundException e) {
                facebookIntent = new Intent(Intent.ACTION_VIEW, uriURLfb);
                startActivity(facebookIntent);
            }

        }

    }

    /**
     * Builds the body {"studentId": ..., "levelName": ...} from the values read in onCreate and
     * starts the load. Results come back through the BaseView methods and brandPromiseSuccess.
     */
    private void serviceCall() {

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("studentId", studentId);
        jsonObject.addProperty("levelName", levelName);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(gson.toJson(jsonObject), JSON);

        // A new presenter on each call means its subscription is separate from any earlier one.
        presenter = new BrandPromisePresenterImpl(this);
        presenter.loadData(userToken, requestBody);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar Up button; it closes the screen just like the back
        // icon.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void performLoadUrlOperation(String url) {

        Uri uri;
        if (url != null && !url.isEmpty()) {
            if (!url.contains("http://") && !url.contains("https://")) {
                url = "http://".concat(url);

            }
            uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * A dialog with no title and a transparent background, so only the custom layout shows. It is
     * not cancelable, so the back key cannot dismiss it while a request runs.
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
    public void responseValidateError() {
        // Called by the presenter when checkInternet returns false, after the progress dialog has
        // been hidden.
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
    public void responseError(Throwable t) {
        // Receives either a transport error or, for status codes other than 200 to 202, a bare
        // Throwable; both show the same toast.
        Log.i("RxJava2: Response ", t.toString());
        Toast.makeText(this, "Network Error, unable to validate user", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void brandPromiseSuccess(Response<BrandPromiseModel> brandPromiseModelResponse) {
        // Only codes 200 to 202 reach here. A null body leaves the screen unchanged, success false
        // shows the server's message, and a null brand promise shows "No data found".
        if (brandPromiseModelResponse != null) {
            BrandPromiseModel brandPromiseModel;
            brandPromiseModel = brandPromiseModelResponse.body();
            if (brandPromiseModel != null) {

                if (brandPromiseModel.getSuccess()) {

                    TextView brandPromise = (TextView) findViewById(R.id.brand_promise_txt);
                    brandPromiseValue = brandPromiseModel.getResponseData().getBrandPromise();

                    if (brandPromiseValue == null) {
                        brandPromise.setText("No data found");
                    } else {
                        brandPromise.setText(brandPromiseModel.getResponseData().getBrandPromise());
                    }
                } else {
                    Toast.makeText(this, brandPromiseModel.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
}
