/*
 * Drives the practice-portal screens under Robolectric against the test server, starting each
 * screen by hand from the intent the previous one launched. The first test switches both payment
 * paths to success, buys the first listed plan through the confirm dialog, invoice and payment
 * screens, then checks the receipt, the student's end date on the server and the history list. The
 * second test checks the portal page's loginId while a subscription is current, and that a second
 * student gets dialogs from both home tiles instead.
 */
package com.bridevia.sipparentapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.PaymentGateway.PaymentGatewayWebviewActivity;
import com.bridevia.sipparentapp.PracticPortal.PracticePortalActivity;
import com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscription;
import com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionInvoiceAndReceipt.PracticePortalSubscriptionInvoiceActivity;
import com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionInvoiceAndReceipt.PracticePortalSubscriptionReceiptActivity;
import com.bridevia.sipparentapp.PracticePortalSubscription.SubscriptionHistory.PracticePortalSubscriptionHistoryActivity;
import com.open.open_web_sdk.PaidSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import stubserver.PaidGateway;

/** The practice portal plans, activating and paying one, its receipt and history, and the portal tile. */
@RunWith(RobolectricTestRunner.class)
public class PracticePortalTest extends AppTestSupport {

    @Test
    public void aPlanIsActivatedPaidAndExtendsTheSubscription() {
        // pay(true) sets the status the Open SDK hands its listener to success, and capture sets
        // the server gateway's status to captured.
        PaidSdk.pay(true);
        PaidGateway.capture(server);
        location().addProperty("CCAvenueFranchiseUdfPaymentId", "");
        // The current subscription ends 30 days from today at noon, so the quarterly plan bought
        // below is expected to run from that end date, not from today.
        LocalDate end = LocalDate.now().plusDays(30);
        student("101").addProperty("subscriptionValidityEndDt", end + " 12:00:00");
        student("101").addProperty("studentEmailAddress", "ravi@example.com");
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        openHome().findViewById(R.id.layout_home_portal_Subscripton).performClick();
        PracticePortalSubscription plans = start(PracticePortalSubscription.class, started(PracticePortalSubscription.class));
        // A future end date is expected to show the current-subscription panel.
        assertEquals(View.VISIBLE, plans.findViewById(R.id.current_subscription_layout).getVisibility());
        RecyclerView list = plans.findViewById(R.id.subscription_list_recycler_view);
        // The adapter is read only once set, and three plans are expected in it.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());

        clickRow(list, 0);
        // Choosing the first row opens a dialog whose confirm button starts the invoice screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.subscription_confirm).performClick();
        PracticePortalSubscriptionInvoiceActivity invoice = start(PracticePortalSubscriptionInvoiceActivity.class, started(PracticePortalSubscriptionInvoiceActivity.class));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        invoice.findViewById(R.id.pay_invoice).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The payment webview is started so the flow goes on to the receipt screen the next line
        // expects.
        start(PaymentGatewayWebviewActivity.class, started(PaymentGatewayWebviewActivity.class));
        PracticePortalSubscriptionReceiptActivity receipt = start(PracticePortalSubscriptionReceiptActivity.class, started(PracticePortalSubscriptionReceiptActivity.class));
        DateTimeFormatter display = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        // The receipt is filled in after the screen starts, so the test waits for the to date, end
        // plus three months in dd-MM-yyyy, before reading the other fields at once.
        waitUntil(() -> end.plusMonths(3).format(display).equals(text(receipt.getWindow().getDecorView(), R.id.subscription_Valid_to)));
        assertEquals(end.format(display), text(receipt.getWindow().getDecorView(), R.id.subscription_Valid_from));
        assertEquals("Quarterly Fee", text(receipt.getWindow().getDecorView(), R.id.subscription_plan));
        // On the server the end date moves by exactly three months and keeps the 12:00:00 time;
        // LocalDate's toString gives yyyy-MM-dd, matching the stored form.
        assertEquals(end.plusMonths(3) + " 12:00:00", student("101").get("subscriptionValidityEndDt").getAsString());

        // card_view on the plans screen opens the history screen, which is expected to list two
        // entries.
        plans.findViewById(R.id.card_view).performClick();
        PracticePortalSubscriptionHistoryActivity history = start(PracticePortalSubscriptionHistoryActivity.class, started(PracticePortalSubscriptionHistoryActivity.class));
        // The history list is taken as the first child of android.R.id.content.
        RecyclerView subscriptions = (RecyclerView) ((ViewGroup) history.findViewById(android.R.id.content)).getChildAt(0);
        waitUntil(() -> subscriptions.getAdapter() != null);
        assertEquals(2, subscriptions.getAdapter().getItemCount());
    }

    @Test
    public void thePortalOpensWhileTheSubscriptionLastsElseTheInvoicesSayWhy() {
        student("101").addProperty("subscriptionValidityEndDt",
                new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date(System.currentTimeMillis() + 30 * 86400000L)));
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        openHome().findViewById(R.id.layout_home_practice_portal).performClick();
        PracticePortalActivity portal = start(PracticePortalActivity.class, started(PracticePortalActivity.class));
        // The portal's WebView is the content frame's first child, and its last loaded URL must
        // carry loginId SIP001-0101.
        assertEquals("SIP001-0101", android.net.Uri.parse(shadowOf((WebView) ((ViewGroup) portal.findViewById(android.R.id.content)).getChildAt(0))
                .getLastLoadedUrl()).getQueryParameter("loginId"));

        // The second student has no subscription and an unpaid quarterly fee invoice.
        prefs().edit().putString("studentId", "102").apply();
        // Home is opened again after the preference change so its tiles act for student 102.
        MainActivity main = openHome();
        main.findViewById(R.id.layout_home_practice_portal).performClick();
        // The dialog comes after a server reply, so the wait checks it exists, has a description
        // view, and says not yet paid.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.description) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.description)).getText().toString().contains("not yet paid"));
        // The subscription tile's dialog is read straight away, with no wait.
        main.findViewById(R.id.layout_home_portal_Subscripton).performClick();
        assertEquals("Student Level is Not Valid for Practice Portal Fee",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.description)).getText().toString());
    }
}
