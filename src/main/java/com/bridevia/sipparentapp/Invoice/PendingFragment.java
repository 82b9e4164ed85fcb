/*
 * Shows the unpaid invoices from an InvoiceModel passed to its constructor. It keeps rows whose
 * paid flag is "N", sums their outstanding balance into a header line, and lists them through
 * InvoiceListAdapter in its unpaid mode, or shows an empty layout when none remain. The
 * no-argument constructor leaves the model null, which gives a zero total and the empty layout.
 */
package com.bridevia.sipparentapp.Invoice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.R;

import java.util.ArrayList;

public class PendingFragment extends Fragment {
    Context context;
    View view;
    RecyclerView recyclerView;
    RelativeLayout relativeLayout;
    TextView outstandingPayments;
    InvoiceModel invoiceModel;

    public PendingFragment() { }

    public PendingFragment(InvoiceModel invoiceModel) {
        this.invoiceModel = invoiceModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pending_fragment, container, false);
        recyclerView = view.findViewById(R.id.pending_list);
        outstandingPayments = view.findViewById(R.id.outstanding_payments);
        relativeLayout = view.findViewById(R.id.empty_pending_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ArrayList<InvoiceModel.ResponseData> pendingInvoiceModel = new ArrayList<>();
        int balanceAmount = 0;
        if (invoiceModel != null && invoiceModel.getResponseData() != null) {
            for (int i = 0; i < invoiceModel.getResponseData().length; i++) {
                // Only the exact value "N" counts as pending, and both amounts must be numeric
                // strings or parseDouble throws.
                if (invoiceModel.getResponseData()[i].getInvoicePaid().equals("N")) {
                    pendingInvoiceModel.add(invoiceModel.getResponseData()[i]);
                    // Both amounts may carry decimals. The running total is truncated to int
                    // after each invoice, so 0 + 1500 − 499.5 gives 1000.
                    Double invoicePaidAmount = Double.parseDouble(invoiceModel.getResponseData()[i].getInvoicePaidAmt());
                    balanceAmount = (int) (balanceAmount + Double.parseDouble(invoiceModel.getResponseData()[i].getInvoiceAmt()) - invoicePaidAmount);
                }
            }
        }


        outstandingPayments.setText("Outstanding Payments : ₹ " + balanceAmount);
        // With no pending rows the list is hidden and the empty layout shown, while the header
        // still reads 0.
        if (pendingInvoiceModel.size() > 0) {
            recyclerView.setAdapter(new InvoiceListAdapter(getActivity(), pendingInvoiceModel, "Pending"));
            relativeLayout.setVisibility(View.GONE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


}
