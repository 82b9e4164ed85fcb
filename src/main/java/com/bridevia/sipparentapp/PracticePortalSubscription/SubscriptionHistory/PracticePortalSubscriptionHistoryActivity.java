/*
 * Lists the student's practice portal subscriptions by acting as the view of
 * PracticePortalSubscriptionPresenterImpl. onCreate makes a RecyclerView the whole screen,
 * prepares a loading dialog, and asks the presenter for the history with the token, student id and
 * student number from the "Login" preferences. The presenter reports back through the view
 * contract. The history result fills the list through a two-line adapter, error calls become
 * toasts, the progress calls show and hide the dialog, and onStop is passed on to the presenter.
 */
package com.bridevia.sipparentapp.PracticePortalSubscription.SubscriptionHistory;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.SubscriptionHistoryListModel;
import com.bridevia.sipparentapp.Model.SubscriptionPlanListModel;
import com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionContract;
import com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionPresenterImpl;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.bridevia.sipparentapp.Utils.TwoLineListAdapter;

import retrofit2.Response;

/**
 * The student's practice portal subscriptions, one row each with its plan, amount and validity.
 */
public class PracticePortalSubscriptionHistoryActivity extends AppCompatActivity implements PracticePortalSubscriptionContract.subscriptionListView {

    private RecyclerView recyclerView;
    /**
     * Created in onCreate before the presenter exists, so it is ready when the presenter calls
     * showProgressBar.
     */
    private ProgressDialog progressDialog;
    private PracticePortalSubscriptionPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Subscription History");
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading");
        SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        // Passing this makes the activity the presenter's view, so results arrive in the contract
        // methods below rather than as return values.
        presenter = new PracticePortalSubscriptionPresenterImpl(this);
        presenter.getSubscriptionHistoryList(sharedPreferences.getString("UserToken", ""),
                sharedPreferences.getString("studentId", ""), sharedPreferences.getString("stdNo", ""), null);
    }

    @Override
    public void subscriptionHistoryListSuccess(Response<SubscriptionHistoryListModel> response) {
        SubscriptionHistoryListModel model = response.body();
        // A missing body, a false success flag or a missing responseData leaves the list empty,
        // with only a toast.
        if (model == null || !model.getSuccess() || model.getResponseData() == null) {
            Toast.makeText(this, "Please Try Again Later", Toast.LENGTH_SHORT).show();
            return;
        }
        // An anonymous TwoLineListAdapter supplies two strings per row; for example itemName
        // "Gold" with amount "499" gives the title "Gold : Rs. 499".
        recyclerView.setAdapter(new TwoLineListAdapter<SubscriptionHistoryListModel.Subscription>(model.getResponseData().getSubscriptionList()) {
            @Override
            protected String getTitle(SubscriptionHistoryListModel.Subscription item) {
                return item.getItemName() + " : Rs. " + item.getAmount();
            }

            @Override
            protected String getDetail(SubscriptionHistoryListModel.Subscription item) {
                return "Valid from " + item.getValidityStartDtDisp() + " to " + item.getValidityEndDtDisp();
            }
        });
    }

    /**
     * The contract also covers the plan list and invoice steps; this screen requests only the
     * history, so these two do nothing.
     */
    @Override
    public void subscriptionListSuccess(Response<SubscriptionPlanListModel> response) {
    }

    @Override
    public void setInvoiceGeneratedSuccess(Response<CommonAPIResponseModel> response) {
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

    /**
     * Lets the presenter ask about connectivity through the view, using the shared network check.
     */
    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(this);
    }

    @Override
    public void responseError(Throwable t) {
        // The throwable is not shown; every failure gives the same toast.
        Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // presenter is always set here, because onCreate creates it before the activity can stop.
        presenter.onStop();
    }
}
