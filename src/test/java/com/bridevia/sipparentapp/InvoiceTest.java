/*
 * Drives the invoice screens against the test base's server, reading and changing its JSON state
 * through invoice() to set up and check each case. Each test logs in, starts InvoiceFragment and
 * waits on its Pending and History tabs through payable() and paid(). Those helpers poll the tab's
 * RecyclerView until a row offers Pay or a count appears. The History count tracks progress: two
 * invoices at first, three once the gateway confirms the pending 9004, and four once 9001 is paid
 * as well. confirmPay() is the shared route from the Pending tab's Pay button, through the
 * confirmation dialog, to the gateway activity under test.
 */
package com.bridevia.sipparentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Invoice.HistoryFragment;
import com.bridevia.sipparentapp.Invoice.InvoiceCustomBottomsheetDialog;
import com.bridevia.sipparentapp.Invoice.InvoiceFragment;
import com.bridevia.sipparentapp.Invoice.InvoiceReceipt.InvoiceReceiptActivity;
import com.bridevia.sipparentapp.Invoice.PendingFragment;
import com.bridevia.sipparentapp.PaymentGateway.PaymentGatewayWebviewActivity;
import com.bridevia.sipparentapp.PaymentGatewaySelection.PaymentGatewayCCAvenue.PaymentGatewayCCAvenueActivity;
import com.bridevia.sipparentapp.PaymentGatewaySelection.PaymentGatewaySelectionActivity;
import com.bridevia.sipparentapp.Model.SubscriptionPlanListModel;
import com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionInvoiceAndReceipt.PracticePortalSubscriptionInvoiceActivity;
import com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionInvoiceAndReceipt.PracticePortalSubscriptionReceiptActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.open.open_web_sdk.PaidSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;

import stubserver.PaidGateway;

/** The invoice tabs, an invoice's sheet and receipts, the pending check, and paying. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest extends AppTestSupport {

    @Test
    public void tabsSheetReceiptsAndTheCheckOfAPendingPayment() {
        // With an amount of 1500.00 and nothing paid, 9001 stays unpaid and is Pending row 0. The
        // paying test below shows this, since paying row 0 raises exactly this invoice's paid
        // amount to 1500.
        invoice("9001").addProperty("invoiceAmt", "1500.00");
        invoice("9001").addProperty("invoicePaidAmt", "0.00");
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        InvoiceFragment screen = start(InvoiceFragment.class, new Intent());
        // 9004 waits on the gateway; the check finds no payment, and the reloaded tab offers to pay it.
        RecyclerView pending = payable(screen, 1);
        // PaidGateway.capture is not called in this test, so the check writes failed into 9004's
        // gateway status in the server state.
        assertEquals("failed", invoice("9004").get("paymentGatewayStatus").getAsString());
        assertEquals("Outstanding Payments : ₹ 2100", text((View) pending.getParent(), R.id.outstanding_payments));
        // History still lists only its two starting invoices, because 9004 did not move there.
        assertEquals(2, paid(screen));
        // History's list is fetched now but laid out only after the sheet checks below.
        RecyclerView history = page(screen, HistoryFragment.class, R.id.history_list);
        assertEquals("Status : Unpaid", text(pending.findViewHolderForAdapterPosition(0).itemView, R.id.invoice_status));

        // The row tap adds an InvoiceCustomBottomsheetDialog fragment, and its view exists only
        // once that fragment is created, so the wait tests both.
        clickRow(pending, 0);
        waitUntil(() -> sheet(screen) != null && sheet(screen).getView() != null);
        View sheet = sheet(screen).getView();
        assertTrue(text(sheet, R.id.text_view_invoice_no).endsWith("INV-1001"));
        assertTrue(text(sheet, R.id.text_view_balance_amount).endsWith("1500.00"));
        // The sheet shows Pay because the balance of 1500.00 is still unpaid.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.button_pay).getVisibility());

        // The list is laid out with a size of 800 so that its first rows are bound as view holders
        // before they are read.
        layOut(history, 800);
        assertEquals("Status : Paid", text(history.findViewHolderForAdapterPosition(0).itemView, R.id.invoice_status));
        // Row 0's receipt icon opens InvoiceReceiptActivity, where the amount in words and a zero
        // balance show a fully paid 1500.
        history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_invoice_receipt).performClick();
        InvoiceReceiptActivity receipt = start(InvoiceReceiptActivity.class, nextStartedActivity());
        assertEquals("One Thousand Five Hundred Rupees Only", text(receipt.getWindow().getDecorView(), R.id.text_for_rupees));
        assertEquals("0", text(receipt.getWindow().getDecorView(), R.id.text_amount_balance));
        // Row 1's same icon starts the subscription receipt activity instead, and only the started
        // intent's class is checked.
        history.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_invoice_receipt).performClick();
        assertEquals(PracticePortalSubscriptionReceiptActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPendingPaymentTheGatewayConfirmsMovesToHistory() {
        // With PaidGateway.capture on the server, the pending check run at start finds a payment
        // for 9004.
        PaidGateway.capture(server);
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        InvoiceFragment screen = start(InvoiceFragment.class, new Intent());
        // The server state changes first, and the History count then rises from 2 to 3 once the
        // tab reloads.
        waitUntil(() -> "Y".equals(invoice("9004").get("invoicePaid").getAsString()));
        waitUntil(() -> paid(screen) == 3);
        assertEquals("600", invoice("9004").get("invoicePaidAmt").getAsString());
    }

    @Test
    public void openAsksForAnEmailAndTheUnpaidPaymentFails() {
        // With the location's CCAvenueFranchiseUdfPaymentId empty, confirmPay expects the Pay
        // confirmation to start PaymentGatewayWebviewActivity.
        location().addProperty("CCAvenueFranchiseUdfPaymentId", "");
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        PaymentGatewayWebviewActivity open = start(PaymentGatewayWebviewActivity.class, confirmPay(PaymentGatewayWebviewActivity.class));
        // No emailId is stored yet, and the email dialog is the latest dialog once the activity
        // starts.
        TextInputEditText email = ShadowDialog.getLatestDialog().findViewById(R.id.input_email_for_payment_gateway);
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm_email_dialog);
        // Three taps walk the email validation in order: empty, then nothing after the @, then a
        // full address.
        confirm.performClick();
        assertEquals("Email Filed is Empty", ShadowToast.getTextOfLatestToast());
        email.setText("ravi.kumar@");
        confirm.performClick();
        assertEquals("Enter Valid Email Id", ShadowToast.getTextOfLatestToast());
        email.setText("ravi.kumar@example.com");
        confirm.performClick();
        // PaidSdk.pay(true) is not called here, so the valid email leads to a failed payment and
        // the activity finishes with a failure toast.
        waitUntil(open::isFinishing);
        assertEquals("Payment Failed", ShadowToast.getTextOfLatestToast());
        // The entered address is saved in the preferences and on student 101 in the server state
        // even though the payment failed.
        assertEquals("ravi.kumar@example.com", prefs().getString("emailId", ""));
        assertEquals("ravi.kumar@example.com", server.state().getAsJsonObject("students").getAsJsonObject("101").get("studentEmailAddress").getAsString());
        assertEquals("N", invoice("9001").get("invoicePaid").getAsString());
    }

    @Test
    public void aPaymentTheTestMarksPaidGoesThroughTheChoiceOfGatewayToHistory() {
        // PaidSdk.pay(true) and PaidGateway.capture together let both the payment screen and the
        // later pending check see a payment.
        PaidSdk.pay(true);
        PaidGateway.capture(server);
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        // Storing emailId first lets this flow reach the web view without handling the email
        // dialog driven in the previous test.
        prefs().edit().putString("emailId", "ravi@example.com").apply();
        InvoiceFragment screen = start(InvoiceFragment.class, new Intent());
        // Pay on row 0 starts PaymentGatewaySelectionActivity, where open_pay_card picks the
        // gateway and proceed starts the web view activity.
        payable(screen, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_pay_invoice_list).performClick();
        PaymentGatewaySelectionActivity choice = start(PaymentGatewaySelectionActivity.class, nextStartedActivity());
        choice.findViewById(R.id.open_pay_card).performClick();
        choice.findViewById(R.id.proceed).performClick();
        PaymentGatewayWebviewActivity open = start(PaymentGatewayWebviewActivity.class, nextStartedActivity());
        waitUntil(open::isFinishing);
        assertEquals("Payment Updated Successfully", ShadowToast.getTextOfLatestToast());
        // 9001's paid amount goes from 0.00 to its full 1500.
        assertEquals("1500", invoice("9001").get("invoicePaidAmt").getAsString());
        // With the gateway confirming every payment, the pending 9004 is paid by the check as well.
        InvoiceFragment again = start(InvoiceFragment.class, new Intent());
        // A fresh InvoiceFragment reloads both tabs, and History grows from 2 to 4 by adding 9001
        // and 9004.
        waitUntil(() -> paid(again) == 4);
    }

    @Test
    public void ccAvenuesSuccessMarkerIsCheckedWithTheServerWhichHasNoPayment() throws Exception {
        // A JSON null franchiseUdfPaymentId makes confirmPay expect PaymentGatewayCCAvenueActivity
        // instead of the web view one.
        location().add("franchiseUdfPaymentId", JsonNull.INSTANCE);
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        PaymentGatewayCCAvenueActivity ccAvenue = start(PaymentGatewayCCAvenueActivity.class, confirmPay(PaymentGatewayCCAvenueActivity.class));
        WebView page = ccAvenue.findViewById(R.id.webview);
        // The bridge named HTMLOUT appears only once the activity has set up its WebView, so the
        // test waits for it before using it.
        waitUntil(() -> shadowOf(page).getJavascriptInterface("HTMLOUT") != null);
        Object bridge = shadowOf(page).getJavascriptInterface("HTMLOUT");
        // processHTML is reached by reflection because the bridge's type is not known here, and
        // setAccessible allows the call even if that type is not public.
        Method processHtml = bridge.getClass().getMethod("processHTML", String.class);
        processHtml.setAccessible(true);
        // The HTML carries the payment_success_mobile element that the activity acts on. It then
        // asks the server, which has no payment captured and reports none.
        processHtml.invoke(bridge, "<head></head><body><p id=\"payment_success_mobile\"></p></body>");
        waitUntil(ccAvenue::isFinishing);
        assertEquals("Payment not received", ShadowToast.getTextOfLatestToast());
        assertEquals("N", invoice("9001").get("invoicePaid").getAsString());
    }

    @Test
    public void aServerErrorIsReportedAndLeavesNothingToPay() throws IOException {
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        // From here every request gets a 500, so each screen started below shows a network error.
        answerEveryRequestWith(500);
        startAndAwaitToast(InvoiceFragment.class, new Intent(), "Network Error");
        // The subscription invoice screen takes its plan as the tempList extra, built here from
        // JSON with price 1200 and discount 0.
        SubscriptionPlanListModel.ItemCourse plan = new Gson().fromJson("{\"itemName\":\"Quarterly Fee\",\"itemPrice\":\"1200\",\"discount\":\"0\"}", SubscriptionPlanListModel.ItemCourse.class);
        PracticePortalSubscriptionInvoiceActivity invoice = startAndAwaitToast(PracticePortalSubscriptionInvoiceActivity.class, new Intent().putExtra("tempList", plan), "Network Error");
        // Because loading failed, the Pay button stays disabled.
        assertFalse(invoice.findViewById(R.id.pay_invoice).isEnabled());
    }

    /** Taps Pay on the first pending invoice and confirms; answers the gateway screen it opens. */
    private Intent confirmPay(Class<?> gateway) {
        InvoiceFragment screen = start(InvoiceFragment.class, new Intent());
        // The Pay button asks for confirmation in an AlertDialog, and its positive button starts
        // the gateway activity whose intent started() returns for the class given.
        payable(screen, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_pay_invoice_list).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return started(gateway);
    }

    /** The Pending tab once its row at that position offers Pay. */
    private static RecyclerView payable(InvoiceFragment screen, int position) {
        // A one-slot array lets the lambda hand the found list back, because a captured local must
        // be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            list[0] = page(screen, PendingFragment.class, R.id.pending_list);
            // The tab fragment and its adapter exist only after loading, so the wait returns false
            // and polls again until both are there.
            if (list[0] == null || list[0].getAdapter() == null) {
                return false;
            }
            // Each pass lays the list out again so rows from a newer adapter are seen. A row
            // counts only once its Pay button is visible, which outlasts rows like 9004 before its
            // check.
            layOut(list[0], 800);
            RecyclerView.ViewHolder row = list[0].findViewHolderForAdapterPosition(position);
            return row != null && row.itemView.findViewById(R.id.button_pay_invoice_list).getVisibility() == View.VISIBLE;
        });
        return list[0];
    }

    /** How many invoices the History tab lists; -1 before it shows any. */
    private static int paid(InvoiceFragment screen) {
        RecyclerView history = page(screen, HistoryFragment.class, R.id.history_list);
        // Callers wait on exact counts, so -1 keeps them polling while the tab has not shown yet.
        return history == null || history.getAdapter() == null ? -1 : history.getAdapter().getItemCount();
    }

    /**
     * Returns the first InvoiceCustomBottomsheetDialog among the activity's own fragments, or null
     * while none is attached. Child fragment managers are not searched.
     */
    private static InvoiceCustomBottomsheetDialog sheet(InvoiceFragment screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InvoiceCustomBottomsheetDialog) {
                return (InvoiceCustomBottomsheetDialog) fragment;
            }
        }
        return null;
    }

    /**
     * Finds an invoice in the server state by invoiceHdrId, or null for an unknown id. The tests
     * both read and edit the object it returns.
     */
    private JsonObject invoice(String id) {
        for (JsonElement invoice : server.state().getAsJsonArray("invoices")) {
            if (invoice.getAsJsonObject().get("invoiceHdrId").getAsString().equals(id)) {
                return invoice.getAsJsonObject();
            }
        }
        return null;
    }
}
