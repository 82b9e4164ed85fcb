/*
 * Builds the Home screen for one student from a HomeModel passed to the constructor, and controls
 * access to the practice portal. onCreateView fills the profile, batch, level and redeem-point
 * fields and wires each tile to its activity. It also computes practiceExpiry, the whole days left
 * on the practice-portal subscription. That value decides the startup expiry alert, and whether
 * tapping the portal opens it directly or first fetches invoices through HomePresenterImpl.
 * InvoiceSuccess fills three shared lists from the invoice response; subscriptionValidity reads
 * and empties them when it builds the access alert. An inactive location or a locked login shows a
 * blocking alert that wipes the saved login and returns to LoginActivity.
 */
package com.bridevia.sipparentapp.Home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.Invoice.InvoiceFragment;
import com.bridevia.sipparentapp.Login.LoginActivity;
import com.bridevia.sipparentapp.MainActivity;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.HomeModel;
import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.Model.LinkModel;
import com.bridevia.sipparentapp.Model.MobileVersionModel;
import com.bridevia.sipparentapp.Model.StudentPercentageModel;
import com.bridevia.sipparentapp.Offers.OffersList.OffersActivity;
import com.bridevia.sipparentapp.PracticPortal.PracticePortalActivity;
import com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscription;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.RedeemPoints.RedeemPoints.RedeemPointsActivity;
import com.bridevia.sipparentapp.RoadMap.RoadMapActivity;
import com.bridevia.sipparentapp.StudentPerformance.StudentPerformanceDetails.StudentPerformanceDetailsActivity;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.bridevia.sipparentapp.WhatsNew.WhatsNewActivity;
import com.google.gson.GsonBuilder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Response;

public class HomeFragment extends Fragment implements HomeContract.HomeView {

    /**
     * Stored in onAttach. It must be a MainActivity, because onCreateView casts it.
     */
    Context context;
    /**
     * Created in onCreate with this fragment as its view; in this class it is used only for the
     * invoice lookup.
     */
    HomePresenterImpl homePresenter;
    CircleImageView profile;
    TextView name, centerName, levelName, upcomingDate, upcomingDuration, upcomingTime, upcomingCI, textRedeemPoints;
    SharedPreferences sharedPreferences;
    FrameLayout layoutInvoice, layoutLifeLine, layoutPracticePortal, layoutWhatsNew, layoutRedeemPoints, layoutOffer, layoutPracticePortalSubscription,
            layoutStudentPerformance;
    View view;
    /**
     * This is null when the no-argument constructor was used. Every use below checks for that,
     * leaving the labels unset and the portal tiles doing nothing.
     */
    HomeModel homeModel;
    Dialog progressDialog;

    StudentPercentageModel studentPercentageModel;
    String upcomingDateStr;
    /**
     * InvoiceList counts matching fee lines. InvoicePendingList counts those whose payment status
     * is late_authorized, captured or pending, and InvoiceEmptyList those with an empty status.
     * InvoiceSuccess fills them and subscriptionValidity clears them.
     */
    List<InvoiceModel> InvoiceList, InvoicePendingList, InvoiceEmptyList;
    /**
     * Whole days from today to the subscription end date. It stays 0 when either date is missing,
     * and the portal tap treats 0 as expired.
     */
    long practiceExpiry = 0;

    Intent intent;

    public HomeFragment() {
    }

    public HomeFragment(HomeModel homeModel, StudentPercentageModel studentPercentageModel) {
        this.homeModel = homeModel;
        this.studentPercentageModel = studentPercentageModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //init
        homePresenter = new HomePresenterImpl(this);
        this.progressDialog = new Dialog(getActivity());
        // context is already set here, because onAttach runs before onCreate.
        sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        InvoiceList = new ArrayList<>();
        InvoicePendingList = new ArrayList<>();
        InvoiceEmptyList = new ArrayList<>();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.home_fragement, container, false);

        //navbar
        ((MainActivity) context).setActionBarTitle("");

        profile = view.findViewById(R.id.home_profile);
        name = view.findViewById(R.id.home_student_name);
        centerName = view.findViewById(R.id.home_center_name);
        levelName = view.findViewById(R.id.home_level_name);

        upcomingDate = view.findViewById(R.id.upcoming_date);
        upcomingDuration = view.findViewById(R.id.upcoming_duration);
        upcomingTime = view.findViewById(R.id.upcoming_time);
        upcomingCI = view.findViewById(R.id.upcoming_ci);
        textRedeemPoints = view.findViewById(R.id.text_redeem_points);

        layoutInvoice = view.findViewById(R.id.layout_home_invoice);
        layoutRedeemPoints = view.findViewById(R.id.layout_home_redeem_points);
        layoutOffer = view.findViewById(R.id.layout_home_referral_offer);
        layoutWhatsNew = view.findViewById(R.id.layout_home_whats_new);
        layoutStudentPerformance = view.findViewById(R.id.layout_home_student_performance);
        layoutLifeLine = view.findViewById(R.id.layout_home_life_line);
        layoutPracticePortalSubscription = view.findViewById(R.id.layout_home_portal_Subscripton);
        layoutPracticePortal = view.findViewById(R.id.layout_home_practice_portal);

        SimpleRatingBar simpleRatingBar = view.findViewById(R.id.rating_bar);

        // Reads the same "Login" preferences as the field; the portal tap below takes UserToken
        // and studentId from it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);

        if (homeModel != null) {

            setValuesFromModel();
        }


        //whats new click
        layoutWhatsNew.setOnClickListener(view -> {
            Intent intent = new Intent(context, WhatsNewActivity.class);
            startActivity(intent);
        });

        //redeem points click
        layoutRedeemPoints.setOnClickListener(view -> {
            Intent intent = new Intent(context, RedeemPointsActivity.class);
            startActivity(intent);
        });

        //PracticePortal subscription
        layoutPracticePortalSubscription.setOnClickListener(view -> {
            // When subscription is allowed ("Y"), the student's details are passed to the
            // subscription screen. Otherwise the alert opens in mode "S", which reports the level
            // as not valid.
            if (homeModel != null) {
                if (homeModel.getResponseData().getSubscriptionAllowFlag() != null &&
                        homeModel.getResponseData().getSubscriptionAllowFlag().equals("Y")) {

                    Intent intent = new Intent(context, PracticePortalSubscription.class);
                    intent.putExtra("studentName", homeModel.getResponseData().getStudentFullName());
                    intent.putExtra("studentId", homeModel.getResponseData().getStudentId());
                    intent.putExtra("courseId", homeModel.getResponseData().getStudentCourseId());
                    intent.putExtra("programId", homeModel.getResponseData().getProgramId());
                    intent.putExtra("admissionNo", homeModel.getResponseData().getStudentNo());
                    intent.putExtra("levelId", homeModel.getResponseData().getCurrentLevelId());
                    intent.putExtra("levelName", homeModel.getResponseData().getCurrentLevelName());
                    intent.putExtra("mobileNo", homeModel.getResponseData().getStudentMobileNo());
                    intent.putExtra("courseName",homeModel.getResponseData().getCourseName());
                    intent.putExtra("studentStatus", homeModel.getResponseData().getStatus());

                    startActivity(intent);
                } else {
                    subscriptionValidity(practiceExpiry, "S");
                }
            }
        });
        //PracticePortal click
        layoutPracticePortal.setOnClickListener(view -> {
            if (homeModel != null) {

                // A positive day count means the subscription is still running. Otherwise the
                // invoices are fetched, and InvoiceSuccess decides which access message to show.
                if (practiceExpiry > 0) {
                    Intent intent = new Intent(context, PracticePortalActivity.class);
                    intent.putExtra("loginId", homeModel.getResponseData().getStudentNo());
                    intent.putExtra("password", homeModel.getResponseData().getStudentMobileNo());
                    startActivity(intent);
                } else {
                    homePresenter.invoiceLoadData(sharedPreferences.getString("UserToken", ""), sharedPreferences.getString("studentId", ""), "0", "N", "N");
                }
            }
        });
        //Invoice click
        layoutInvoice.setOnClickListener(view -> {
            Intent intent = new Intent(context, InvoiceFragment.class);
            startActivity(intent);
        });

        //offer click
        layoutOffer.setOnClickListener(view -> {
            Intent intent = new Intent(context, OffersActivity.class);
            startActivity(intent);
        });


        //StudentPerformance click
        layoutStudentPerformance.setOnClickListener(view -> {
            Intent intent = new Intent(context, StudentPerformanceDetailsActivity.class);
            startActivity(intent);
        });
        //Lifeline click
        layoutLifeLine.setOnClickListener(view -> {

            // Without a model the road map still opens, but with empty level and gender extras.
            if (homeModel == null) {
                intent = new Intent(context, RoadMapActivity.class);
                intent.putExtra("LevelName", "");
                intent.putExtra("Gender", "");
                context.startActivity(intent);
            } else {
                intent = new Intent(context, RoadMapActivity.class);
                intent.putExtra("LevelName", homeModel.getResponseData().getCurrentLevelName());
                intent.putExtra("Gender", homeModel.getResponseData().getGender());
                context.startActivity(intent);
            }
        });

        new GsonBuilder().setLenient().create();
        new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .build();

        // Runs only when both subscription dates are non-empty, although only the end date feeds
        // the calculation.
        if (homeModel != null &&
                (homeModel.getResponseData().getSubscriptionValidityStartDt() != null && !homeModel.getResponseData().getSubscriptionValidityStartDt().equals(""))
                && (homeModel.getResponseData().getSubscriptionValidityEndDt() != null && !homeModel.getResponseData().getSubscriptionValidityEndDt().equals(""))) {

            homeModel.getResponseData().getSubscriptionValidityStartDt();
            String endDt = homeModel.getResponseData().getSubscriptionValidityEndDt();

            Date sDate;
            Date eDate;
            try {
                // The end timestamp is parsed, formatted as dd-MM-yyyy and parsed back to drop the
                // time of day, and today is truncated the same way. Both are then midnight values,
                // so the difference converts to whole days; for example, an end date three days
                // ahead gives 3.
                sDate = new SimpleDateFormat("dd-MM-yyyy").parse(new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(endDt)));
                eDate = new SimpleDateFormat("dd-MM-yyyy").parse(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                long difference = sDate.getTime() - eDate.getTime();
                long days = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
                practiceExpiry = days;

                // One to five days left shows the "expires in" text, and zero or fewer shows
                // "expired". Each shows only while appInitialOpen is "Y".
                if (days <= 5 && days > 0) {
                    if (sharedPreferences.getString("appInitialOpen", "") != null &&
                            sharedPreferences.getString("appInitialOpen", "").equals("Y")) {
                        subscriptionValidity(days, "");
                    }
                }

                if (days == 0 || days < 0) {
                    if (sharedPreferences.getString("appInitialOpen", "") != null &&
                            sharedPreferences.getString("appInitialOpen", "").equals("Y")) {
                        subscriptionValidity(days, "");
                    }
                }

            } catch (ParseException e) {
                // An end date that does not match the pattern is rethrown as a RuntimeException,
                // which propagates out of onCreateView.
                throw new RuntimeException(e);
            }
        }

        // String.valueOf turns a null location flag into "null", so only an explicit "N", or a
        // lock status of "Y", triggers the blocking alert.
        if (homeModel != null && (String.valueOf(homeModel.getResponseData().getLocationActive()).equals("N") || homeModel.getResponseData().getStudentLockLoginStatus().equals("Y"))) {
            locationInActiveAlert();
        }

        return view;
    }

    private static final String FORMAT = "%02d:%02d";

    //Subscription pending Alert
    public void subscriptionValidity(long diffdays, String mainSub) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.practice_portal_subscription_confirmation_alert, null);
        alertDialogBuilder.setView(view);

        Button btnConfirm, btnCancel;

        //init
        btnConfirm = (Button) view.findViewById(R.id.subscription_confirm);
        btnCancel = (Button) view.findViewById(R.id.subscription_cancel);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        title.setText("Practice Portal Fee");
        TextView description = (TextView) view.findViewById(R.id.description);
        btnConfirm.setVisibility(View.GONE);
        btnCancel.setText("Ok");
        if (diffdays <= 5 && diffdays > 0) {
            description.setText("Practice Portal Fee Expires in next " + diffdays + " Days");
        }

        // Zero or negative days reads as expired, and that includes the default 0 used when no
        // dates were set.
        if (diffdays == 0 || diffdays < 0) {
            description.setText("Practice Portal Fee Expired");
        }

        //invoice based access alert
        if (mainSub.equals("Y")) {
            title.setText("Practice Portal Access");
            // The sizes are read before any clearing. Pending takes priority over unpaid. When fee
            // lines exist but none is pending or unpaid, the description keeps the expiry text set
            // above. Every entry added to the pending or empty list also goes into InvoiceList, so
            // all three lists are empty afterwards and the next lookup starts from zero.
            int listSize = InvoiceList.size();
            int pendingSize = InvoicePendingList.size();
            int emptySize = InvoiceEmptyList.size();

            if (listSize > 0) {
                if (pendingSize > 0 || (pendingSize > 0 && emptySize > 0)) {
                    description.setTextSize(13);
                    description.setText("Your Practice Portal Subscription Invoice Payment is Pending. Kindly can you please try later!");
                    InvoicePendingList.clear();
                    InvoiceEmptyList.clear();
                } else if (emptySize > 0) {
                    description.setTextSize(13);
                    description.setText("Your Practice Portal Subscription invoice is not yet paid. Kindly do the payment and try again!.");
                    InvoiceEmptyList.clear();
                    InvoicePendingList.clear();
                }
                InvoiceList.clear();
            } else {
                // No matching fee lines were found, which also covers a failed or empty invoice
                // response.
                description.setText("Kindly Subscribe to Practice Portal to Continue Practice");
            }
        }

        if (mainSub.equals("S")) {
            description.setText("Student Level is Not Valid for Practice Portal Fee");
        }


        AlertDialog dialog = null;
        dialog = alertDialogBuilder.create();

        dialog.show();

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("Login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // With "N" stored, the startup checks in onCreateView, which require "Y", will not show
        // the expiry alert again.
        editor.putString("appInitialOpen", "N");
        editor.apply();

        // Copied to an effectively final local so the anonymous listener can capture it.
        AlertDialog finalDialog = dialog;
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
            }
        });
    }

    /**
     * Shows a non-cancelable dialog whose only way out is Ok. Ok clears the "Login" preferences
     * and starts LoginActivity in a new, cleared task, which removes this screen from the back
     * stack.
     */
    public void locationInActiveAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.practice_portal_subscription_confirmation_alert, null);
        alertDialogBuilder.setView(view);

        Button btnConfirm, btnCancel;
        //init
        btnConfirm = (Button) view.findViewById(R.id.subscription_confirm);
        btnCancel = (Button) view.findViewById(R.id.subscription_cancel);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        title.setText("Warning");
        TextView description = (TextView) view.findViewById(R.id.description);
        btnConfirm.setVisibility(View.GONE);
        btnCancel.setText("Ok");
        description.setText("New software is under development, and migration is in progress. Sorry for the inconvenience.");

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCancelable(false);
        dialog.show();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // This uses the field set in onCreate. clear() drops every key in "Login",
               // including UserToken and studentId.
               sharedPreferences.edit().clear().apply();
                Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent1);
            }
        });
    }

    //set Values from model
    private void setValuesFromModel() {

        //personal details
        name.setText(homeModel.getResponseData().getStudentFullName());
        centerName.setText("Batch : " + homeModel.getResponseData().getCurrentBatchName());
        levelName.setText("Level : " + homeModel.getResponseData().getCurrentLevelName());
        textRedeemPoints.setText("Redeem Points: " + homeModel.getResponseData().getRedeemPoints());
        //student DP

        Glide.with(context)
                .load("https://portal.example:6443/files/" + homeModel.getResponseData().getProfileImagePath())
                .apply(new RequestOptions()
                        .centerCrop()
                        .circleCrop()
                        .placeholder(R.drawable.profile_image))
                .into(profile);
    }


    //keep the attached context
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for onCreate, onCreateView and the dialogs, all of which read it after this runs.
        this.context = context;
    }


    //network error
    @Override
    public void responseValidateError() {
        // Shown when checkInternet reports no connection before a request starts.
        Toast.makeText(getActivity(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        this.progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        this.progressDialog.dismiss();
    }

    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(getActivity());
    }

    @Override
    public void responseError(Throwable error) {
        // Every failure shows the same generic toast; the cause goes only to the log.
        Log.i("RxJava2: Response ", "" + error.toString());
        Toast.makeText(getActivity(), "Network Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty, because this fragment takes its HomeModel from the constructor.
     */
    @Override
    public void homeSuccess(Response<HomeModel> homeModelResponse) {

    }

    @Override
    public void InvoiceSuccess(Response<InvoiceModel> invoiceModelResponse) {

        // The invoice lookup started by the practice-portal tap reports here. A null response does
        // nothing, while every non-null response ends in the "Y" access alert, whether or not
        // invoices were found.
        if (invoiceModelResponse != null) {
            InvoiceModel invoiceModel = invoiceModelResponse.body();
            if (invoiceModel.getSuccess().equals("true")) {
                if (invoiceModel.getResponseData().length > 0) {

                    for (InvoiceModel.ResponseData responseData : invoiceModel.getResponseData()) {

                        // check quarterly or half yearly or yearly
                        for (InvoiceModel.InvoiceDtlList list : responseData.getInvoiceDtlList()) {
                            // An invoice counts when one of its detail lines is a quarterly,
                            // half-yearly or annual fee, compared case-insensitively. The whole
                            // InvoiceModel is added once per matching line, so the sizes count
                            // matching lines, not invoices. Downstream code only checks whether
                            // each size is above zero.
                            if (list.getItemDesc().toLowerCase().equals(("Quarterly fee").toLowerCase()) ||
                                    list.getItemDesc().toLowerCase().equals(("Half Yearly fee").toLowerCase()) ||
                                    list.getItemDesc().toLowerCase().equals(("Annual fee").toLowerCase())) {

                                //add in list
                                InvoiceList.add(invoiceModel);

                                //pending invoice

                                if (responseData.getPaymentGatewayStatus().toLowerCase().equals("late_authorized".toLowerCase()) ||
                                        responseData.getPaymentGatewayStatus().toLowerCase().equals("captured".toLowerCase()) ||
                                        responseData.getPaymentGatewayStatus().toLowerCase().equals("pending".toLowerCase())
                                ) {
                                    InvoicePendingList.add(invoiceModel);
                                } else if (responseData.getPaymentGatewayStatus().toLowerCase().equals("".toLowerCase())) {
                                    InvoiceEmptyList.add(invoiceModel);
                                }
                            }
                        }
                    }
                    subscriptionValidity(practiceExpiry, "Y");
                } else {
                    subscriptionValidity(practiceExpiry, "Y");
                }
            } else {
                subscriptionValidity(practiceExpiry, "Y");
            }
        }
    }

    @Override
    public void versionSuccess(Response<MobileVersionModel> mobileVersionModelResponse) {

    }

    @Override
    public void linksSuccess(Response<LinkModel> linkModelResponse) {

    }

    @Override
    public void updateRewardFlagsSuccess(Response<CommonAPIResponseModel> commonAPIResponseModelResponse) {

    }
}
