/*
 * Lists an invoice array as unpaid rows sorted by due date, earliest first. It uses the same row
 * layout as InvoiceListAdapter but fills only the number, dates, month, full amount and a fixed
 * red UnPaid status. The constructor sorts the model's own array in place, so the InvoiceModel
 * passed in sees the new order. Tapping a row opens the same detail bottom sheet.
 */
package com.bridevia.sipparentapp.Invoice;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

/**
 * @ADAPTER CLASS FOR INVOICE DETAIL LISTS FOR STUDENT
 */

public class PendingInvoiceListAdapter extends RecyclerView.Adapter<PendingInvoiceListAdapter.ViewHolder> {

    /**
     * The model's response array itself rather than a copy; it must be non-null for the sort and
     * for getItemCount.
     */
    InvoiceModel.ResponseData[] invoiceModel;
    Activity context;
    String type;
    ArrayList<String> list;

    public PendingInvoiceListAdapter(Activity context, InvoiceModel invoiceModel) {
        this.context = context;
        this.invoiceModel = invoiceModel.getResponseData();
        // Due dates here use slashes, unlike the dash pattern in InvoiceListAdapter, and a date
        // that fails to parse compares as equal.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // No reverse follows, so the earliest due date sits at position 0.
        Arrays.sort(this.invoiceModel,  (InvoiceModel.ResponseData data, InvoiceModel.ResponseData t1) -> {
            try {
                Date date = sdf.parse(data.getInvoiceDueDtDisp());
                Objects.requireNonNull(date);
                return date.compareTo(sdf.parse(t1.getInvoiceDueDtDisp()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.invoiceNo.setText("Inv No : " + invoiceModel[position].getInvoiceNo());
        holder.invoiceDate.setText("Date : " + invoiceModel[position].getInvoiceDtDisp());
        holder.invoiceForMonth.setText("For Month : " + invoiceModel[position].getInvoiceForMonth());
        holder.invoiceDueDate.setText("Due date : " + invoiceModel[position].getInvoiceDueDtDisp());
        // Shows the full invoice amount, not the balance left after partial payment as
        // InvoiceListAdapter's unpaid mode does.
        holder.invoiceAmount.setText("₹ " + invoiceModel[position].getInvoiceAmt());
        // Every row is labelled unpaid whatever its paid flag says.
        holder.invoiceStatus.setText("Status : UnPaid");
        holder.invoiceStatus.setTextColor(context.getResources().getColor(R.color.red));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InvoiceCustomBottomsheetDialog bottomSheetDialog = InvoiceCustomBottomsheetDialog.newInstance(context, invoiceModel[position]);
                // The cast requires the Activity passed to the constructor to be an
                // AppCompatActivity.
                bottomSheetDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), bottomSheetDialog.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return invoiceModel.length;
    }

    /**
     * Looks up only six of the row layout's views, so the pay button, receipt icon and other
     * fields keep the layout's defaults.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView invoiceStatus, invoiceNo, invoiceDate, invoiceForMonth, invoiceDueDate, invoiceAmount;
        public ViewHolder(View itemView) {
            super(itemView);

            invoiceStatus = itemView.findViewById(R.id.invoice_status);
            invoiceNo = itemView.findViewById(R.id.invoice_no);
            invoiceDate = itemView.findViewById(R.id.invoice_date);
            invoiceForMonth = itemView.findViewById(R.id.invoice_for_month);
            invoiceDueDate = itemView.findViewById(R.id.invoice_due_date);
            invoiceAmount = itemView.findViewById(R.id.invoice_amount);

        }
    }
}
