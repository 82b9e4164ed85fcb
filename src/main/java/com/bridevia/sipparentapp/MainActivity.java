/*
 * Runs the parent app's main screen: a toolbar with social-link icons, a bottom bar that swaps
 * Home, Partner With Us and More fragments into one placeholder, two reward banners and an
 * app-update dialog. It is the view for HomePresenterImpl: serviceCall asks the presenter for home
 * data and the version list, and the results come back through homeSuccess, versionSuccess,
 * linksSuccess and updateRewardFlagsSuccess. Those callbacks cache values in the "Login"
 * SharedPreferences, and onClick later reads the link URLs from there. onCreate must create the
 * views, presenter and dialogs before its first serviceCall, because every callback uses them.
 * onResume fetches the Firebase token, and each successful fetch reloads the data.
 */
package com.bridevia.sipparentapp;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bridevia.sipparentapp.Home.HomeContract;
import com.bridevia.sipparentapp.Home.HomeFragment;
import com.bridevia.sipparentapp.Home.HomePresenterImpl;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.HomeModel;
import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.Model.LinkModel;
import com.bridevia.sipparentapp.Model.MobileVersionModel;
import com.bridevia.sipparentapp.Model.StudentPercentageModel;
import com.bridevia.sipparentapp.MultipleStudents.MultipleStudentsActivity;
import com.bridevia.sipparentapp.PartnerWithUs.PartnerWithUsFragment;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, HomeContract.HomeView, View.OnClickListener {

    /**
     * Opened once in onCreate on the "Login" file, which holds the user token, student id, cached
     * profile fields and the link URLs written by linksSuccess.
     */
    SharedPreferences sharedPreferences;
    BottomNavigationView bottomNavigationView;
    FragmentManager fragmentManager;
    String faceBookLink;
    String instagramLink;
    String twitterLink;
    /**
     * Non-cancelable spinner shown and hidden through the HomeView showProgressBar and
     * hideProgressBar callbacks.
     */
    Dialog progressDialog;
    /**
     * Built once by performAppUpdateDialog and only filled in and shown by versionSuccess.
     */
    Dialog appUpdateDialog;
    AlertDialog.Builder builder;
    HomePresenterImpl homePresenter;
    /**
     * Body of the latest successful home response; it stays null until the first homeSuccess, so
     * fragments created before then receive null.
     */
    HomeModel homeModel;
    StudentPercentageModel studentPercentageModel;
    LinkModel linkModel;
    Toolbar toolbar;
    TextView toolbarTitle;
    private ImageView imageFacebook;
    private ImageView imageInstagram;
    private ImageView imageTwitter;
    MaterialButton buttonUpdateNow;
    MaterialButton buttonUpdateLater;
    TextView textVersionExpiryMessage;
    LinearLayout rewardPlaystoreReviewLinLayout;
    ImageButton rewardPlaystoreReviewCloseButton;
    LinearLayout rewardFirstLoginLinLayout;
    ImageView rewardFirstLoginCloseButton;
    /**
     * Installed version code, read at the end of onCreate and compared with the server's codes in
     * versionSuccess; it stays 0 if the package lookup fails.
     */
    private int versionCode;
    private String versionName;
    //for exit purpose
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Set on the first back press on Home so that the next press takes the exit branch of
     * onBackPressed; it is cleared again 3000 ms later.
     */
    boolean backPressedFromAnyActivity = false;
    /**
     * Firebase instance token; it is null until firebaseToken completes, so the serviceCall made
     * from onCreate passes null to loadData.
     */
    String token;
    /**
     * Set by the close buttons so that updateRewardFlagsSuccess knows which banner's request
     * returned; neither flag is reset, so once both banners have been closed, both branches run on
     * every later response.
     */
    Boolean isFirstTimeLoginAPI = false;
    Boolean isPlaystoreReviewAPI = false;

    /**
     * The order matters here: views, presenter and both dialogs exist before serviceCall, because
     * the presenter callbacks use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bottomNavigationView = findViewById(R.id.bottom_navigation);
        rewardPlaystoreReviewLinLayout = findViewById(R.id.reward_playstore_review_lin_layout);
        rewardPlaystoreReviewCloseButton = findViewById(R.id.close_button);
        rewardFirstLoginLinLayout = findViewById(R.id.reward_first_login_lin_layout);
        rewardFirstLoginCloseButton = findViewById(R.id.reward_first_login_close_button);
        sharedPreferences = getSharedPreferences("Login", Context.MODE_PRIVATE);

        // Makes onCreateOptionsMenu run again, so the student menu matches the current
        // isMultipleStudent value.
        invalidateOptionsMenu();

        bindViews();

        builder = new AlertDialog.Builder(this);

        /** Initialize presenter */
        homePresenter = new HomePresenterImpl(this);

        // No title bar and a transparent window leave only the custom progress layout visible, and
        // setCancelable(false) stops back presses from closing it during a load.
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
        // The listener is registered before any data arrives, so setSelectedItemId calls in
        // homeSuccess and onBackPressed also go through it.
        bottomNavigationView();
        // Must run before serviceCall because versionSuccess writes to the dialog's text view and
        // Later button.
        performAppUpdateDialog();
        serviceCall();
        // If getPackageInfo fails, versionCode stays 0, and every server version then counts as
        // newer than the installed one.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // it better never happen.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground; each successful token fetch calls serviceCall
        // again, so the data reloads too.
        firebaseToken();
    }

    private void bottomNavigationView() {
        // Maps each tab to a new fragment instance; an id with no case leaves the fragment null,
        // so only the title changes.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                Fragment fragment = null;

                switch (item.getItemId()) {
                    case R.id.home:
                        // The Home fragment is built at once from the previous homeModel, and the
                        // reply to this reload later replaces it through homeSuccess.
                        serviceCall();
                        fragment = new HomeFragment(homeModel, studentPercentageModel);
                        break;
                    case R.id.partner_with_us:
                        fragment = new PartnerWithUsFragment().newInstance();
                        break;
                    case R.id.more:
                        fragment = new MoreOptionFragment(homeModel);
                        break;
                }

                // The span covers the whole title text, so the toolbar shows the tab label in the
                // bold text appearance.
                SpannableString s = new SpannableString(item.getTitle());
                s.setSpan(new TextAppearanceSpan(MainActivity.this, R.style.TextAppearanceBold), 0, s.length(), 0);
                toolbarTitle.setText(s);
                if (fragment != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // The tag is the back-stack size before this commit: "0" for the first
                    // fragment, "1" for the next. commitAllowingStateLoss lets a switch go through
                    // even after the state has been saved, but that transaction is not kept on
                    // restore.
                    transaction.replace(R.id.frame_placeholder, fragment, String.valueOf(getFragmentCount()));
                    transaction.addToBackStack("fragment");
                    transaction.commitAllowingStateLoss();
                }
                // Returning true tells the bottom bar to mark the tapped item as selected.
                return true;
            }
        });
    }

    /**
     * Counts back-stack entries and is used as each fragment's tag; every tab switch adds one
     * entry.
     */
    protected int getFragmentCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    public void serviceCall() {
        // Both requests send the stored UserToken, or "" if none is stored; loadData also sends
        // the Firebase token, which may still be null.
        homePresenter.loadData(sharedPreferences.getString("UserToken", ""), sharedPreferences.getString("studentId", ""), token);
        // The platform "Android" and the "SABG" value are passed as literals; the reply arrives in
        // versionSuccess.
        homePresenter.loadVersions(sharedPreferences.getString("UserToken", ""), "Android", "SABG");
    }

    @Override
    public void onBackPressed() {

        // The count is never negative, so the outer condition depends only on
        // backPressedFromAnyActivity. With the flag false, a press off Home goes back to Home and
        // a press on Home arms the exit; with the flag true, the else branch exits if the second
        // press comes within 3 seconds.
        int fragmentCount = getSupportFragmentManager().getBackStackEntryCount();
        if (fragmentCount >= 0 && backPressedFromAnyActivity == false) {
            // The selected tab does not change inside the loop, so it pops all fragmentCount
            // entries when off Home and none when on Home.
            for (int i = 0; i < fragmentCount; i++) {
                if (bottomNavigationView.getSelectedItemId() != R.id.home)
                    getSupportFragmentManager().popBackStackImmediate();
            }

            if (bottomNavigationView.getSelectedItemId() != R.id.home) {

                serviceCall();
                Fragment fragment = null;
                if (bottomNavigationView.getSelectedItemId() != R.id.home) {
                    // Changing the selection also runs the tab listener, which calls serviceCall
                    // and commits its own Home fragment before the one below.
                    bottomNavigationView.setSelectedItemId(R.id.home);
                }
                fragment = new HomeFragment(homeModel, studentPercentageModel);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_placeholder, fragment, String.valueOf(getFragmentCount()));
                transaction.addToBackStack("fragment");
                transaction.commit();
            } else {
                doubleBackToExitPressedOnce = true;
                backPressedFromAnyActivity = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // A no-argument Handler posts to the main thread's looper; after 3000 ms both
                // flags are cleared, so a later press starts over with the toast.
                new Handler().postDelayed(() -> {
                    doubleBackToExitPressedOnce = false;
                    backPressedFromAnyActivity = false;
                }, 3000);
            }

        } else {
            if (doubleBackToExitPressedOnce) {
                backPressedFromAnyActivity = false;
                // finishAffinity finishes this activity and every activity below it in the same
                // task.
                finishAffinity();
                finish();
            } else {
                doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(() -> {
                    doubleBackToExitPressedOnce = false;
                    backPressedFromAnyActivity = false;
                }, 3000);

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Click handler for the dialog buttons and toolbar icons, matched by view id; a link key
        // that linksSuccess never stored yields "", which performLoadUrlOperation ignores.
        if (v.getId() == buttonUpdateLater.getId()) {
            appUpdateDialog.dismiss();
        } else if (v.getId() == buttonUpdateNow.getId()) {
            // The dialog is non-cancelable, so these two buttons are its only way out; when Later
            // is disabled, Update Now is the only way out.
            performUpdateNowAction();
            appUpdateDialog.dismiss();
        } else if (v.getId() == imageFacebook.getId())
            performLoadUrlOperation(sharedPreferences.getString("faceBookLink", ""));
        else if (v.getId() == imageInstagram.getId())
            performLoadUrlOperation(sharedPreferences.getString("instagramLink", ""));
        else if (v.getId() == imageTwitter.getId())
            performLoadUrlOperation(sharedPreferences.getString("twitterLink", ""));
    }


    @Override
    public void InvoiceSuccess(Response<InvoiceModel> invoice) {

    }

    @Override
    public void homeSuccess(Response<HomeModel> homeResponse) {
        // The body's success field is the string "true" here, while the other responses expose it
        // as a boolean.
        if (homeResponse != null) {
            homeModel = homeResponse.body();
            if (homeModel != null) {
                if (homeModel.getSuccess().equals("true")) {
                    String.valueOf(homeModel.getResponseData().getLocationActive());

                    JsonObject jsonObject = new JsonObject();
                    // The links request body is a JSON object with a single locationId property;
                    // Gson serialises it, it is sent as application/json with the user token, and
                    // the reply is handled by linksSuccess.
                    jsonObject.addProperty("locationId", 223);

                    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                    RequestBody body = RequestBody.create(new Gson().toJson(jsonObject), JSON);
                    homePresenter.loadLinks(sharedPreferences.getString("UserToken", ""), body);

                    // Rewards Offer : PlayStore Review
                    if (homeModel.getResponseData().getPlaystoreReviewFlag().equals("Y")) {
                        // While a banner is visible the bottom bar is hidden, so the user has to
                        // close the banner before switching tabs.
                        rewardPlaystoreReviewLinLayout.setVisibility(View.VISIBLE);
                        bottomNavigationView.setVisibility(View.GONE);
                    } else {
                        rewardPlaystoreReviewLinLayout.setVisibility(View.GONE);
                        bottomNavigationView.setVisibility(View.VISIBLE);
                    }
                    // The listener is set again on every successful response and replaces the
                    // previous one; it posts both reward flags as "N" for the stored studentId.
                    rewardPlaystoreReviewCloseButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Set before the request is made, so updateRewardFlagsSuccess hides
                            // this banner when the reply arrives.
                            isPlaystoreReviewAPI = true;
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("studentId", sharedPreferences.getString("studentId", ""));
                            // Both close buttons send the same body, so closing either banner
                            // clears both flags on the server.
                            jsonObject.addProperty("rewardsFlag", "N");
                            jsonObject.addProperty("firstTimeLoginFlag", "N");

                            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                            RequestBody body = RequestBody.create(new Gson().toJson(jsonObject), JSON);
                            homePresenter.updateRewardFlags(sharedPreferences.getString("UserToken", ""), body);
                        }
                    });

                    // Rewards Offer : First Login Review
                    if (homeModel.getResponseData().getFirstLoginFlag().equals("Y")) {
                        rewardFirstLoginLinLayout.setVisibility(View.VISIBLE);
                        bottomNavigationView.setVisibility(View.GONE);
                    } else {
                        rewardFirstLoginLinLayout.setVisibility(View.GONE);
                        // The bar is shown only when neither banner is up; for example, with the
                        // review flag "Y" and the first-login flag "N", the bar stays hidden from
                        // the review branch above.
                        if (homeModel.getResponseData().getPlaystoreReviewFlag().equals("N")) {
                            bottomNavigationView.setVisibility(View.VISIBLE);
                        }
                    }
                    rewardFirstLoginCloseButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            isFirstTimeLoginAPI = true;

                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("studentId", sharedPreferences.getString("studentId", ""));
                            jsonObject.addProperty("rewardsFlag", "N");
                            jsonObject.addProperty("firstTimeLoginFlag", "N");

                            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                            RequestBody body = RequestBody.create(new Gson().toJson(jsonObject), JSON);
                            homePresenter.updateRewardFlags(sharedPreferences.getString("UserToken", ""), body);
                        }
                    });

                    // Caches profile and subscription fields for later reads; apply writes to disk
                    // in the background.
                    SharedPreferences.Editor sp = sharedPreferences.edit();
                    sp.putString("emailId", homeModel.getResponseData().getStudentEmailAddress());
                    sp.putString("stdNo", homeModel.getResponseData().getStudentNo());
                    sp.putString("stdMobileNo", homeModel.getResponseData().getStudentMobileNo());
                    sp.putString("stdLevelId", homeModel.getResponseData().getCurrentLevelId());
                    sp.putString("stdLevelName", homeModel.getResponseData().getCurrentLevelName());
                    sp.putString("subscriptionName", homeModel.getResponseData().getSubscriptionName());
                    sp.putString("subscriptionAmount", homeModel.getResponseData().getSubscriptionAmount());
                    sp.putString("subscriptionNoOfMonths", homeModel.getResponseData().getSubscriptionNoOfMonths());
                    sp.putString("subscriptionValidityStartDate", homeModel.getResponseData().getSubscriptionValidityStartDt());
                    sp.putString("subscriptionValidityEndDate", homeModel.getResponseData().getSubscriptionValidityEndDt());
                    sp.putString("courseId", homeModel.getResponseData().getCourseId());
                    sp.apply();

                    // A stored "tab" of "more" opens the More tab once and is then cleared, so
                    // later responses land on Home again.
                    if (sharedPreferences.getString("tab", "").equals("more")) {
                        // When the selection changes, the tab listener runs first and commits its
                        // own More fragment, and this block then commits another with the same
                        // homeModel.
                        if (bottomNavigationView.getSelectedItemId() != R.id.more)
                            bottomNavigationView.setSelectedItemId(R.id.more);
                        Fragment fragment = null;
                        fragment = new MoreOptionFragment(homeModel);
                        fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.frame_placeholder, fragment, String.valueOf(getFragmentCount()));
                        transaction.addToBackStack("fragment");
                        transaction.commitAllowingStateLoss();
                        SharedPreferences.Editor sp1 = sharedPreferences.edit();
                        sp1.putString("tab", "");
                        sp1.apply();
                    } else {
                        // When the selection changes, the listener also calls serviceCall and
                        // commits a fragment; the next response then finds Home already selected,
                        // so it skips this step.
                        if (bottomNavigationView.getSelectedItemId() != R.id.home)
                            bottomNavigationView.setSelectedItemId(R.id.home);
                        Fragment fragment = null;
                        // The fragment receives the model that just arrived, unlike a fragment
                        // built by the tab listener, which may use the previous one.
                        fragment = new HomeFragment(homeModel, studentPercentageModel);
                        fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.frame_placeholder, fragment, String.valueOf(getFragmentCount()));
                        transaction.addToBackStack("fragment");
                        transaction.commitAllowingStateLoss();
                    }

                }
            }
        }
    }

    @Override
    public void versionSuccess(Response<MobileVersionModel> versionResponse) {
        // Only a successful HTTP reply with a body whose success field is "true" is processed; any
        // other reply leaves the dialog hidden.
        if (versionResponse != null && versionResponse.body() != null && versionResponse.isSuccessful()) {
            if (versionResponse.body().getSuccess().equals("true")) {
                String versionExpiryDate = "";
                boolean newVersionAvailable = false;
                MobileVersionModel.ResponseData[] responseDataArray = versionResponse.body().getResponseData();

                // getting logo url
                if (responseDataArray.length > 0) {
                    // Only the first entry's non-empty image path is cached, as logoUrl.
                    if (responseDataArray[0].getImagePath() != null && !responseDataArray[0].getImagePath().isEmpty()) {
                        SharedPreferences.Editor sp = sharedPreferences.edit();
                        sp.putString("logoUrl", responseDataArray[0].getImagePath());
                        sp.apply();
                    }
                }

                int latestVersionCode = 0;
                // Any server code above the installed one marks an update as available, and the
                // entry equal to it gives the expiry date. Example: installed 5 and codes 4, 5, 7,
                // 6 give newVersionAvailable true, latestVersionCode 7 and the expiry of entry 5.
                for (MobileVersionModel.ResponseData responseData : responseDataArray) {
                    // A version code that is not an integer makes parseInt throw
                    // NumberFormatException, which this method does not catch.
                    int apiVersion = Integer.parseInt(responseData.getVersionCode());
                    if (versionCode < apiVersion) {
                        newVersionAvailable = true;
                        if (apiVersion > latestVersionCode) // choosing latest(or bigger) version code
                            latestVersionCode = apiVersion;
                    }
                    if (versionCode == apiVersion) {
                        versionExpiryDate = responseData.getExpiryDtDisp();
                    }
                }

                if (newVersionAvailable) {
                    if (versionExpiryDate != null && !versionExpiryDate.isEmpty()) {
                        Date currentDate = null, expiryDate = null;
                        // Today is formatted and parsed again with the same dd-MM-yyyy pattern,
                        // which drops the time of day, so the dates are compared by day and an
                        // expiry equal to today still counts as valid.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                        String currentDateStr = sdf.format(new Date());
                        try {
                            expiryDate = sdf.parse(versionExpiryDate);
                            currentDate = sdf.parse(currentDateStr);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // A past expiry disables Later, so the user can only update. A date that
                        // fails to parse leaves expiryDate null, and the version is then treated
                        // as not yet expired.
                        if (expiryDate != null && currentDate != null && expiryDate.compareTo(currentDate) < 0) {
                            buttonUpdateLater.setEnabled(false);
                            textVersionExpiryMessage.setText("This version of the app has expired, please update the app now.");
                        } else {
                            buttonUpdateLater.setEnabled(true);
                            textVersionExpiryMessage.setText("This version of the app will expire on " + versionExpiryDate + ", please update the app at the earliest.");
                        }
                        appUpdateDialog.show();
                    } else {
                        // The installed version has no expiry date, so the default warning is
                        // shown and the user may postpone.
                        buttonUpdateLater.setEnabled(true);
                        textVersionExpiryMessage.setText(R.string.warning_version_update_default);
                        appUpdateDialog.show();
                    }
                }
            }
        }
    }

    @Override
    public void updateRewardFlagsSuccess(Response<CommonAPIResponseModel> updateRewardFlagsResponse) {
        if (updateRewardFlagsResponse != null && updateRewardFlagsResponse.body() != null) {
            // Here success is a boolean; on failure the server's message is shown in a toast.
            if (updateRewardFlagsResponse.body().getSuccess()) {
                // First Login Api
                if (isFirstTimeLoginAPI) {
                    rewardFirstLoginLinLayout.setVisibility(View.GONE);
                    // homeModel is set here because the banners and their close buttons are only
                    // set up inside homeSuccess.
                    if (homeModel.getResponseData().getPlaystoreReviewFlag().equals("N")) {
                        bottomNavigationView.setVisibility(View.VISIBLE);
                    }

                }
                // PlayStore Review Api
                if (isPlaystoreReviewAPI) {
                    rewardPlaystoreReviewLinLayout.setVisibility(View.GONE);
                    // The bottom bar returns only if the first-login banner is not showing.
                    if (rewardFirstLoginLinLayout.getVisibility() != View.VISIBLE) {
                        bottomNavigationView.setVisibility(View.VISIBLE);
                    }
                }


            } else {
                Toast.makeText(this, updateRewardFlagsResponse.body().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }


    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return true;
    }

    @Override
    public void linksSuccess(Response<LinkModel> linkResponse) {
        if (linkResponse != null) {
            // Each module name is stored under a fixed preference key; unknown names are skipped,
            // and for a repeated name the last URL wins.
            linkModel = linkResponse.body();
            if (linkModel.getSuccess()) {
                // This is the same "Login" file as the sharedPreferences field, so onClick reads
                // these keys through that field.
                SharedPreferences.Editor sp = getSharedPreferences("Login",
                        MODE_PRIVATE).edit();
                for (int i = 0; i < linkModel.getResponseData().size(); i++) {

                    if (linkModel.getResponseData().get(i).getModuleName().equals("Facebook")) {
                        sp.putString("faceBookLink", linkModel.getResponseData().get(i).getLinkUrl());
                    } else if (linkModel.getResponseData().get(i).getModuleName().equals("Instagram")) {
                        sp.putString("instagramLink", linkModel.getResponseData().get(i).getLinkUrl());
                    } else if (linkModel.getResponseData().get(i).getModuleName().equals("Twitter")) {
                        sp.putString("twitterLink", linkModel.getResponseData().get(i).getLinkUrl());
                    } else if (linkModel.getResponseData().get(i).getModuleName().equals("Locate Us")) {
                        sp.putString("locateUs", linkModel.getResponseData().get(i).getLinkUrl());
                    } else if (linkModel.getResponseData().get(i).getModuleName().equals("SIP International")) {
                        sp.putString("sipInternational", linkModel.getResponseData().get(i).getLinkUrl());
                    } else if (linkModel.getResponseData().get(i).getModuleName().equals("Course Details")) {
                        sp.putString("courseDetailsUrl", linkModel.getResponseData().get(i).getLinkUrl());
                    }
                }

                // One apply call commits all the links collected in the loop together.
                sp.apply();
            }

        }
    }


    private void performAppUpdateDialog() {

        // The dialog is built hidden; versionSuccess sets its message and the Later state before
        // each show.
        appUpdateDialog = new Dialog(this);
        appUpdateDialog.setContentView(R.layout.layout_update_app);

        if (appUpdateDialog.getWindow() != null) {
            appUpdateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        textVersionExpiryMessage = appUpdateDialog.findViewById(R.id.text_version_expiry_date);
        // Back presses and taps outside the dialog do not dismiss it; only the two buttons do,
        // through onClick.
        appUpdateDialog.setCancelable(false);

        // update now action
        buttonUpdateNow = appUpdateDialog.findViewById(R.id.button_update_now);
        buttonUpdateNow.setOnClickListener(this);

        // update later action
        buttonUpdateLater = appUpdateDialog.findViewById(R.id.button_update_later);
        buttonUpdateLater.setOnClickListener(this);

    }

    @Override
    public void responseValidateError() {
        // HomeView callback for a failed internet check; the toast always names the connection as
        // the cause.
        Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // Shows the non-cancelable spinner built in onCreate.
        progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        progressDialog.dismiss();
    }

    @Override
    public boolean checkInternet() {
        // Lets the presenter check connectivity through CheckInternetConnection using this
        // context.
        return CheckInternetConnection.isNetwork(this);

    }

    @Override
    public void responseError(Throwable error) {
        // Logs the throwable's text and shows a generic toast; the error is not passed on.
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
    }

    private void firebaseToken() {

        // Turns on Firebase Messaging auto-init before the token is requested.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        String channelId;

        // Notification channels exist only from API 26; creating a channel whose id already exists
        // does not add a second one, so repeating this on each resume is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            channelId = getString(R.string.default_notification_channel_id);
            String channelName = "SIP Parent App";
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }

        // The fetch runs asynchronously; on success it stores the token and calls serviceCall
        // again so that loadData receives it, and on failure it logs the error and keeps the old
        // token.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "getInstanceId failed", task.getException());
                            return;
                        }

                        token = task.getResult().getToken();
                        serviceCall();
                        String msg = getString(R.string.msg_token_fmt, token);
                        Log.d("TAG", msg);
                    }
                });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The student menu is inflated only when isMultipleStudent is "true"; returning true shows
        // the options menu even when it is empty.
        if (sharedPreferences.getString("isMultipleStudent", "").equals("true")) {
            getMenuInflater().inflate(R.menu.main_screen_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The student item opens MultipleStudentsActivity; all other items are consumed without
        // any action.
        if (item.getItemId() == R.id.student) {
            startActivity(new Intent(this, MultipleStudentsActivity.class));
        }
        return true;
    }


    // update now action
    private void performUpdateNowAction() {
        // setPackage limits the view intent to the Play Store app; if that app is missing,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getString(R.string.url_app_playstore)));
        intent.setPackage("com.android.vending");
        startActivity(intent);
    }

    // handle link click
    private void performLoadUrlOperation(String url) {
        // Null or empty URLs are ignored, so an unstored link does nothing on click.
        if (url != null && !url.isEmpty()) {
            String correctedUrl = url;
            if (!url.contains("http://") && !url.contains("https://")) {
                correctedUrl = "http://" + url;
            }
            Uri uri = Uri.parse(correctedUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the support action bar, which setActionBarTitle, hideActionBar and
        // showActionBar rely on.
        setSupportActionBar(toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        // Each social icon routes its clicks to onClick, which opens the matching cached URL.
        imageFacebook = toolbar.findViewById(R.id.image_face_book_title_bar);
        imageFacebook.setOnClickListener(this);
        imageInstagram = toolbar.findViewById(R.id.image_instagram_title_bar);
        imageInstagram.setOnClickListener(this);
        imageTwitter = toolbar.findViewById(R.id.image_twitter_title_bar);
        imageTwitter.setOnClickListener(this);

    }

    public void setActionBarTitle(String title) {
        // requireNonNull throws a NullPointerException if there is no action bar, which happens
        // only if this is called before bindViews has run.
        Objects.requireNonNull(getSupportActionBar()).setTitle(title);
    }

    public void hideActionBar() {
        Objects.requireNonNull(getSupportActionBar()).hide();
    }

    public void showActionBar() {
        Objects.requireNonNull(getSupportActionBar()).show();
    }

}
