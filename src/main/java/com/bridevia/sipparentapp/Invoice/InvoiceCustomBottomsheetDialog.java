/*
 * Bottom sheet that shows one invoice's details and, for an unpaid invoice without a gateway
 * payment in progress, a pay button. newInstance puts the invoice in the arguments. onCreateView
 * reads it back, appends each value to the label text already in its view, and computes the
 * balance. onClick picks the payment screen from which gateway IDs the invoice's location info
 * carries, or shows an alert when there are none. On SDK 27 and above, onCreateDialog also gives
 * the window a white layer at the navigation bar.
 */
package com.bridevia.sipparentapp.Invoice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;

import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.PaymentGateway.PaymentGatewayWebviewActivity;
import com.bridevia.sipparentapp.PaymentGatewaySelection.PaymentGatewayCCAvenue.PaymentGatewayCCAvenueActivity;
import com.bridevia.sipparentapp.PaymentGatewaySelection.PaymentGatewaySelectionActivity;
import com.bridevia.sipparentapp.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.Calendar;

import okhttp3.RequestBody;

public class InvoiceCustomBottomsheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    private Activity contextValue;
    /**
     * Static, so every instance of the sheet shares these values; forMonthValue and dueDateValue
     * are overwritten each time onCreateView runs.
     */
    private static String studentNameValue1, courseNameValue, invoiceNoValue,
            invoiceDateValue, forMonthValue, taxAmtValue,
            dueDateValue;
    private static BigDecimal invoiceAmtValue = BigDecimal.ZERO, invoicePaidAmtValue = BigDecimal.ZERO, discAmountValue = BigDecimal.ZERO, invoiceLateFeeAmtValue = BigDecimal.ZERO, invoiceBalAmtValue = BigDecimal.ZERO;
    /**
     * Set from the arguments in onCreateView; onClick relies on it being set.
     */
    private InvoiceModel.ResponseData invoiceModel;
    private static boolean isPaidValue;
    static long studentHdrIdValue = 0;
    static String studentNoValue = "";

    private TextView studentName, courseName, invoiceNo, invoiceDate, forMonth, dueDate,
            invoiceAmount, paidAmount, lateFee, discAmount,
            balanceAmount;
    private MaterialButton payButton;

    /**
     * Puts the invoice in the sheet's arguments, which onCreateView reads together with the
     * hosting activity, so a sheet restored by the system still has both.
     */
    public static InvoiceCustomBottomsheetDialog newInstance(Activity context, InvoiceModel.ResponseData invoiceModelInfo) {

        InvoiceCustomBottomsheetDialog sheet = new InvoiceCustomBottomsheetDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", invoiceModelInfo);
        sheet.setArguments(arguments);
        return sheet;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invoice_bottom_sheet, container, false);
        // Throws IllegalStateException if the sheet is not attached to an activity.
        contextValue = requireActivity();
        // Throws if no arguments were set, so the sheet must be created through newInstance.
        invoiceModel = (InvoiceModel.ResponseData) requireArguments().getSerializable("data");

        studentName = view.findViewById(R.id.text_view_student_name);
        courseName = view.findViewById(R.id.text_view_course_name);
        invoiceNo = view.findViewById(R.id.text_view_invoice_no);
        invoiceDate = view.findViewById(R.id.text_view_invoice_date);
        forMonth = view.findViewById(R.id.text_view_for_month);
        dueDate = view.findViewById(R.id.text_view_due_date);
        invoiceAmount = view.findViewById(R.id.text_view_invoice_amount);
        paidAmount = view.findViewById(R.id.text_view_invoice_paid_amount);
        discAmount = view.findViewById(R.id.text_view_disc_amount);
        lateFee = view.findViewById(R.id.text_view_late_fee);
        balanceAmount = view.findViewById(R.id.text_view_balance_amount);

        payButton = view.findViewById(R.id.button_pay);

        // Each display string is the view's current text followed by the raw value. For example, a
        // view holding "Invoice No: " and invoice number "A1" give "Invoice No: A1".
        String invoiceNoValue = "" + invoiceNo.getText() + invoiceModel.getInvoiceNo();
        String invoiceDateValue = "" + invoiceDate.getText() + invoiceModel.getInvoiceDtDisp();
        forMonthValue = "" + forMonth.getText() + invoiceModel.getInvoiceForMonth();
        String invoiceAmountValue = (String) invoiceAmount.getText() + invoiceModel.getInvoiceAmt();
        String paidAmountValue = (String) paidAmount.getText() + invoiceModel.getInvoicePaidAmt();
        String discAmountValue = (String) discAmount.getText() + invoiceModel.getInvoiceDiscAmt();
        String lateFeeValue = (String) lateFee.getText() + invoiceModel.getLateFee();
        // The balance is the invoice amount minus the paid amount, both parsed as decimals.
        // For example, 1500 and 500 give 1000. Discount and late fee are not part of this balance.
        // An empty amount throws NumberFormatException.
        String balanceAmountValue = (String) balanceAmount.getText() + new BigDecimal(invoiceModel.getInvoiceAmt()).subtract(new BigDecimal(invoiceModel.getInvoicePaidAmt())).toPlainString();


        // Assigns the sharedPreferences field declared further down. A missing studentName shows
        // as an empty string.
        sharedPreferences = contextValue.getSharedPreferences("Login", Context.MODE_PRIVATE);
        studentName.setText(sharedPreferences.getString("studentName", ""));
        invoiceNo.setText(invoiceNoValue);
        invoiceDate.setText(invoiceDateValue);
        forMonth.setText(forMonthValue);
        invoiceAmount.setText(invoiceAmountValue);
        paidAmount.setText(paidAmountValue);
        discAmount.setText(discAmountValue);
        lateFee.setText(lateFeeValue);
        balanceAmount.setText(balanceAmountValue);

        // "Y".equals also copes with a null invoicePaid. A paid invoice shows its paid date and
        // never shows the pay button.
        if("Y".equals(invoiceModel.getInvoicePaid())) {
            dueDateValue = "Paid Date: " + invoiceModel.getInvoicePaidDtDisp();
            payButton.setVisibility(View.GONE);
        }else {
            // Hide the pay button while a gateway payment is still being processed
            if(invoiceModel.getInvoicePaid() != null
                    && invoiceModel.getInvoicePaid().equals("N")
                    && invoiceModel.getPaymentGatewayStatus() != null
                    && (invoiceModel.getPaymentGatewayStatus().toLowerCase().equals("pending")
                                || invoiceModel.getPaymentGatewayStatus().toLowerCase().equals("captured")
                                || invoiceModel.getPaymentGatewayStatus().toLowerCase().equals("late_authorized"))){
                // The status is lowercased first. For example, "N" with "Captured" hides the
                // button, while a null status or "failed" shows it. A null invoicePaid also falls
                // through to the visible branch.
                payButton.setVisibility(View.GONE);
            }else{
                payButton.setVisibility(View.VISIBLE);
            }
            // Any invoice not marked "Y" shows its due date.
            dueDateValue = "Due Date: " + invoiceModel.getInvoiceDueDtDisp();
        }
        dueDate.setText(dueDateValue);

        // The sheet itself is the listener, and onClick checks that the click came from the pay
        // button.
        payButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the custom style is in place before onCreateDialog builds the dialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    private void setWhiteNavigationBar(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // The display height read here is later used as the top inset of the white layer.
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            GradientDrawable dimDrawable = new GradientDrawable();

            GradientDrawable navigationBarDrawable = new GradientDrawable();
            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
            navigationBarDrawable.setColor(Color.WHITE);

            Drawable[] layers = {dimDrawable, navigationBarDrawable};

            // Push the white layer below the screen height so it only covers the navigation bar
            LayerDrawable windowBackground = new LayerDrawable(layers);
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);

            window.setBackgroundDrawable(windowBackground);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Older devices keep the dialog's default window background.
        if (Build.VERSION.SDK_INT >= 27) {
            setWhiteNavigationBar(dialog);
        }
        return dialog;
    }


    @Override
    public void onClick(View view) {

        if(view.getId() == payButton.getId()) {
            // Both IDs must be non-null and non-empty to open the selection screen. Every branch
            // passes the invoice as "data" and dismisses the sheet after starting the activity.
            // getLocationInfo() must be non-null here.
            if(invoiceModel.getLocationInfo().getCcAvenueFranchiseUdfPaymentId() != null && !invoiceModel.getLocationInfo().getCcAvenueFranchiseUdfPaymentId().equals("")
            && invoiceModel.getLocationInfo().getFranchiseUdfPaymentId() != null && !invoiceModel.getLocationInfo().getFranchiseUdfPaymentId().equals("")) {
                Intent intent = new Intent(contextValue, PaymentGatewaySelectionActivity.class);
                intent.putExtra("data", invoiceModel);
                startActivity(intent);
                dismiss();
            }else if(invoiceModel.getLocationInfo().getFranchiseUdfPaymentId() != null && !invoiceModel.getLocationInfo().getFranchiseUdfPaymentId().equals("")) {
                Intent intent = new Intent(contextValue, PaymentGatewayWebviewActivity.class);
                intent.putExtra("data", invoiceModel);
                startActivity(intent);
                dismiss();
            }else if(invoiceModel.getLocationInfo().getCcAvenueFranchiseUdfPaymentId() != null && !invoiceModel.getLocationInfo().getCcAvenueFranchiseUdfPaymentId().equals("")) {
                Intent intent = new Intent(contextValue, PaymentGatewayCCAvenueActivity.class);
                intent.putExtra("data", invoiceModel);
                startActivity(intent);
                dismiss();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("This option is current unavailable for your Learning Centre.  Please contact the Centre incharge for further information in this regard");
                builder.setNegativeButton("Okay", (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.setCancelable(false);
                builder.show();
            }
        }
    }





    private Dialog paymentTypeDialog;
    private TextView textVoucher;
    private TextInputEditText textInputInvoiceAmount, textInputDiscountAmount;
    private TextInputLayout layoutAmountInvoice, layoutDiscountAmount;
    private DatePicker datePickerReceiptDate;
    /**
     * Field initializers run in textual order, so c must stay above maxYear, maxMonth and maxDay.
     * Moved below them, c would still be null when they read it, and construction would throw
     * NullPointerException.
     */
    private final Calendar c = Calendar.getInstance();
    private boolean isReceiptDateDialogShowing = false;
    private RadioButton invoiceRadiobuttonFullPayment, invoiceRadiobuttonPartialPayment;
    private RadioGroup radioGroupPaymentType;
    /**
     * The max values hold the date when the sheet was created, while the three receipt-date parts
     * start at zero.
     */
    private int maxYear = c.get(Calendar.YEAR), maxMonth = c.get(Calendar.MONTH), maxDay = c.get(Calendar.DAY_OF_MONTH),
            monthReceiptDate = (0),
            yearReceiptDate = (0), dayOfMonthValueReceiptDate = (0);
    private AppCompatSpinner modeOfPaymentSpinner;
    TextInputEditText modeOfPaymentInstrumentNumber, modeOfPaymentInstrumentDate;
    TextInputLayout modeOfPaymentNumber, modeOfPaymentDate;
    private MaterialButton submit, cancel;
    Dialog datePickerReceiptDateDialog;
    /**
     * Assigned in onCreateView before it is read for the student name.
     */
    SharedPreferences sharedPreferences;
    RequestBody requestBody;
    AppCompatCheckBox emailCheckBox, smsCheckBox;
    private String authorizedToken = "";
    private int centerOrgId = 0;
    ProgressBar progressBar;

    String programId = "";
    String invoiceDtValue = "";
}
