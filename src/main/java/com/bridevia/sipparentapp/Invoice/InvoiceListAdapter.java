/*
 * Binds a list of invoices to invoice_list_item rows in one of two modes chosen by the type
 * string. "History" rows show the payment date, amount, payment method and voucher references; any
 * other type shows the unpaid balance, due date and either a pay button or a pending status. The
 * constructor sorts the caller's list in place, newest first, so the caller's list is reordered
 * too. Tapping a row opens a detail bottom sheet, the receipt icon opens a receipt screen, and the
 * pay button opens a payment screen chosen by which gateway ids the invoice's location carries.
 */
package com.bridevia.sipparentapp.Invoice;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Invoice.InvoiceReceipt.InvoiceReceiptActivity;
import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.PaymentGateway.PaymentGatewayWebviewActivity;
import com.bridevia.sipparentapp.PaymentGatewaySelection.PaymentGatewayCCAvenue.PaymentGatewayCCAvenueActivity;
import com.bridevia.sipparentapp.PaymentGatewaySelection.PaymentGatewaySelectionActivity;
import com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionInvoiceAndReceipt.PracticePortalSubscriptionReceiptActivity;
import com.bridevia.sipparentapp.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;

/**
 * @ADAPTER CLASS FOR INVOICE DETAIL LISTS FOR STUDENT
 */

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.ViewHolder> {

    /**
     * The same list object the caller passed in, sorted in place by the constructor, so row
     * positions match the caller's list after construction.
     */
    ArrayList<InvoiceModel.ResponseData> invoiceModel;
    Activity context;
    /**
     * Selects the row mode: only the exact string "History" picks the paid view, and any other
     * value, such as "Pending" from PendingFragment, picks the unpaid view. It must be non-null
     * because the constructor calls equals on it.
     */
    String type;
    ArrayList<String> list;

    public InvoiceListAdapter(Activity context, ArrayList<InvoiceModel.ResponseData> invoiceModel, String type) {
        this.context = context;
        this.invoiceModel = invoiceModel;
        this.type = type;
        // Dates here are parsed with dashes as day-month-year, while PendingInvoiceListAdapter
        // parses due dates with slashes.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        // History rows are ordered by payment date and other modes by invoice date; in both cases
        // an ascending sort followed by a reverse puts the newest first.
        if(this.type.equals("History")) {
            Collections.sort(invoiceModel,  (InvoiceModel.ResponseData data, InvoiceModel.ResponseData t1) -> {
                try {
                    Date date = sdf.parse(data.getPaymentDtDisp());
                    Objects.requireNonNull(date);
                    return date.compareTo(sdf.parse(t1.getPaymentDtDisp()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A date that fails to parse makes the pair compare as equal instead of aborting
                // the sort.
                return 0;
            });
            // Reversing the ascending result puts the latest date at position 0, and rows that
            // compared equal also end up in the reverse of their input order.
            Collections.reverse(invoiceModel);
        } else {
            Collections.sort(invoiceModel,  (InvoiceModel.ResponseData data, InvoiceModel.ResponseData t1) -> {
                try {
                    Date date = sdf.parse(data.getInvoiceDtDisp());
                    Objects.requireNonNull(date);
                    return date.compareTo(sdf.parse(t1.getInvoiceDtDisp()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            });
            Collections.reverse(invoiceModel);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent to get layout params without attaching the view, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Holders are recycled, so each bind sets every text and visibility that differs between
        // rows; these three lines are common to both modes.
        holder.invoiceNo.setText("Inv No : " + invoiceModel.get(position).getInvoiceNo());
        holder.invoiceDate.setText("Date : " + invoiceModel.get(position).getInvoiceDtDisp());
        holder.invoiceForMonth.setText("For Month : " + invoiceModel.get(position).getInvoiceForMonth());

        if (type.equals("History")) {
            holder.invoiceDueDate.setText("Paid date : " + invoiceModel.get(position).getPaymentDtDisp());
            holder.invoiceAmount.setText("₹ " + invoiceModel.get(position).getInvoiceAmt());
            // Paid rows never offer payment or show a gateway status.
            holder.payButton.setVisibility(View.GONE);
            holder.paymentStatus.setVisibility(View.GONE);

            // Voucher numbers go one per line under a heading, with no trailing newline. For
            // example, ["V1", "V2"] becomes "Paid Ref:\nV1\nV2". When the array is null, no text
            // is shown.
            holder.textpaidRef.setText("");
            String[] paidRefs = invoiceModel.get(position).getVoucherNos();
            if (paidRefs != null) {
                StringBuilder paidRefsString = new StringBuilder();
                paidRefsString.append("Paid Ref:\n");
                int paidRefsCount = 0;
                for (String value : paidRefs) {
                    if (paidRefsCount != 0) {
                        paidRefsString.append("\n");
                    }
                    paidRefsString.append(value);
                    paidRefsCount++;
                }
                holder.textpaidRef.setText(paidRefsString);
            }

            // An adapter instance has a single type, so rows never switch modes, and in the unpaid
            // mode this view keeps the visibility the layout gives it.
            holder.textpaidRef.setVisibility(View.VISIBLE);
            String paidBy = invoiceModel.get(position).getInvoicePaidBy();
            // Hidden first and shown again only for gateway payments in case "4".
            holder.mtxNumber.setVisibility(View.GONE);
            // The paid-by code is a numeric string; a code outside "1" to "4" matches no case and
            // leaves invoicePaymentType with the text it already had.
            switch (paidBy) {
                case "1":
                    holder.invoicePaymentType.setText("Payment Type: CASH");
                    break;
                case "2":
                    holder.invoicePaymentType.setText("Payment Type: CHEQUE");
                    break;
                case "3":
                    holder.invoicePaymentType.setText("Payment Type: CREDIT CARD");
                    break;
                case "4":
                    holder.invoicePaymentType.setText("Payment Type: PAYMENT GATEWAY");
                    holder.mtxNumber.setVisibility(View.VISIBLE);
                    holder.mtxNumber.setText("Payment Ref: " + invoiceModel.get(position).getPaymentGatewayMtx());
                    break;
            }
        } else {
            // The unpaid mode hides the payment method, and the remaining views depend on the
            // gateway status below.
            holder.invoicePaymentType.setVisibility(View.GONE);
            // Shows the outstanding balance rather than the invoice total: an amount of 1500 with
            // 500 paid displays "₹ 1000". Both values must be numeric strings, because BigDecimal
            // throws NumberFormatException on "" or null.
            holder.invoiceAmount.setText("₹ " + new BigDecimal(invoiceModel.get(position).getInvoiceAmt()).subtract(new BigDecimal(invoiceModel.get(position).getInvoicePaidAmt())).toPlainString());
            holder.invoiceDueDate.setText("Due date : " + invoiceModel.get(position).getInvoiceDueDtDisp());

            // A gateway status of pending, captured or late_authorized, compared
            // case-insensitively, replaces the pay button with a pending label. A null, empty or
            // any other status shows the pay button.
            if (invoiceModel.get(position).getPaymentGatewayStatus() != null && !invoiceModel.get(position).getPaymentGatewayStatus().isEmpty() && (invoiceModel.get(position).getPaymentGatewayStatus().toLowerCase().equals("pending") || invoiceModel.get(position).getPaymentGatewayStatus().toLowerCase().equals("captured") || invoiceModel.get(position).getPaymentGatewayStatus().toLowerCase().equals("late_authorized"))) {
                holder.paymentStatus.setText("Payment Status: Pending");
                holder.paymentStatus.setVisibility(View.VISIBLE);
                holder.payButton.setVisibility(View.GONE);
            } else {
                holder.paymentStatus.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.VISIBLE);
            }
        }

        // Only the exact value "Y" counts as paid; "N", null or anything else shows Unpaid in red.
        boolean isPaid = "Y".equals(invoiceModel.get(position).getInvoicePaid());
        holder.invoiceStatus.setText(isPaid ? "Status : Paid" : "Status : Unpaid");
        holder.invoiceStatus.setTextColor(context.getResources().getColor(isPaid ? R.color.green : R.color.red));
        holder.invoiceCourseName.setText("Course Name : " + invoiceModel.get(position).getCourseName());
        // An empty level name hides the level line, and the else branch sets it visible again
        // because a recycled holder may still be GONE from an earlier row.
        if (invoiceModel.get(position).getLevelName().equals("")) {
            holder.invoiceLevelName.setVisibility(View.GONE);
        } else {
            holder.invoiceLevelName.setVisibility(View.VISIBLE);
            holder.invoiceLevelName.setText("Level Name : " + invoiceModel.get(position).getLevelName());
        }

        // Tapping anywhere on the row opens the detail bottom sheet; the cast requires the
        // Activity passed in to be an AppCompatActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InvoiceCustomBottomsheetDialog bottomSheetDialog = InvoiceCustomBottomsheetDialog.newInstance(context, invoiceModel.get(position));
                bottomSheetDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), bottomSheetDialog.getTag());
            }
        });

        holder.receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only the first detail line's description decides which receipt screen opens.
                    String itemDesc = invoiceModel.get(position).getInvoiceDtlList()[0].getItemDesc().toLowerCase();

                    // A description containing quarterly fee, half yearly fee or annual fee opens
                    // the subscription receipt, which also receives the mode and a home back
                    // action. Anything else opens the plain invoice receipt; for example, "Annual
                    // Fee - Level" lowercases to a match.
                    if (itemDesc.toLowerCase().contains("quarterly fee".toLowerCase()) || itemDesc.toLowerCase().contains("half yearly fee".toLowerCase()) || itemDesc.toLowerCase().contains("annual fee".toLowerCase())) {
                        Intent intent = new Intent(context, PracticePortalSubscriptionReceiptActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("data", invoiceModel.get(position));
                        intent.putExtra("backAction", "home");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, InvoiceReceiptActivity.class);
                        intent.putExtra("data", invoiceModel.get(position));
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "Failed to the open Invoice receipt.Please Contact the SIP Abacus", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                // With both gateway ids set, the user picks a gateway on a selection screen. With
                // only one set, a confirm dialog leads straight to that gateway's screen, and with
                // neither set a notice is shown. An id counts as set when it is non-null and not
                // empty.
                if (invoiceModel.get(position).getLocationInfo().getCcAvenueFranchiseUdfPaymentId() != null && !invoiceModel.get(position).getLocationInfo().getCcAvenueFranchiseUdfPaymentId().equals("") && invoiceModel.get(position).getLocationInfo().getFranchiseUdfPaymentId() != null && !invoiceModel.get(position).getLocationInfo().getFranchiseUdfPaymentId().equals("")) {
                    Intent intent = new Intent(context, PaymentGatewaySelectionActivity.class);
                    intent.putExtra("data", invoiceModel.get(position));
                    context.startActivity(intent);
                } else if (invoiceModel.get(position).getLocationInfo().getFranchiseUdfPaymentId() != null && !invoiceModel.get(position).getLocationInfo().getFranchiseUdfPaymentId().equals("")) {
                    alertDialog.setMessage("Please click confirm to pay Invoice no: " + invoiceModel.get(position).getInvoiceNo());
                    alertDialog.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(context, PaymentGatewayWebviewActivity.class);
                            intent.putExtra("data", invoiceModel.get(position));
                            context.startActivity(intent);
                        }
                    });
                    alertDialog.setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss());
                    alertDialog.show();
                } else if (invoiceModel.get(position).getLocationInfo().getCcAvenueFranchiseUdfPaymentId() != null && !invoiceModel.get(position).getLocationInfo().getCcAvenueFranchiseUdfPaymentId().equals("")) {
                    alertDialog.setMessage("Please click confirm to pay Invoice no: " + invoiceModel.get(position).getInvoiceNo());
                    alertDialog.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(context, PaymentGatewayCCAvenueActivity.class);
                            intent.putExtra("data", invoiceModel.get(position));
                            context.startActivity(intent);
                        }
                    });
                    alertDialog.setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss());
                    alertDialog.show();
                } else {
                    alertDialog.setMessage("This option is current unavailable for your Learning Centre.  Please contact the Centre incharge for further information in this regard");
                    alertDialog.setNegativeButton("Okay", (dialogInterface, i) -> dialogInterface.dismiss());
                    // The dialog can't be dismissed with back or an outside touch, so the Okay
                    // button is the only way to close it.
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return invoiceModel.size();
    }

    /**
     * Looks up each child view once per inflated row so that binds don't repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView invoiceStatus, invoiceNo, invoiceDate, invoiceForMonth, invoiceDueDate, invoiceAmount, invoiceCourseName, invoiceLevelName, invoicePaymentType, mtxNumber, paymentStatus, textpaidRef;
        ImageView receipt;
        Button payButton;

        public ViewHolder(View itemView) {
            super(itemView);

            invoiceStatus = itemView.findViewById(R.id.invoice_status);
            invoiceNo = itemView.findViewById(R.id.invoice_no);
            invoiceDate = itemView.findViewById(R.id.invoice_date);
            invoiceForMonth = itemView.findViewById(R.id.invoice_for_month);
            invoiceDueDate = itemView.findViewById(R.id.invoice_due_date);
            invoiceAmount = itemView.findViewById(R.id.invoice_amount);
            invoiceCourseName = itemView.findViewById(R.id.invoice_course_name);
            invoiceLevelName = itemView.findViewById(R.id.invoice_level_name);
            receipt = itemView.findViewById(R.id.image_invoice_receipt);
            invoicePaymentType = itemView.findViewById(R.id.invoice_payment_type);
            mtxNumber = itemView.findViewById(R.id.invoice_payment_transaction_no);
            textpaidRef = itemView.findViewById(R.id.invoice_paid_ref);
            paymentStatus = itemView.findViewById(R.id.invoice_payment_status);
            payButton = itemView.findViewById(R.id.button_pay_invoice_list);
        }
    }
}
