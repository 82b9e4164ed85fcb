/*
 * Lists paid invoices. onCreateView keeps only the records whose invoicePaid is "Y" and gives them
 * to InvoiceListAdapter with the "History" tag. When none match, it hides the list and shows the
 * empty-state layout instead. The invoice model arrives only through the constructor.
 */
package com.bridevia.sipparentapp.Invoice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.R;

import java.util.ArrayList;

public class HistoryFragment extends Fragment {

    View view;

    InvoiceModel invoiceModel;
    Context context;
    RecyclerView recyclerView;
    RelativeLayout relativeLayout;

    public HistoryFragment() {
    }

    /**
     * The model is stored only in a field, not in arguments. A fragment rebuilt through the
     * no-argument constructor therefore has a null model and shows the empty layout.
     */
    @SuppressLint("ValidFragment")
    public HistoryFragment(InvoiceModel invoiceModel) {
        this.invoiceModel = invoiceModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.history_fragment, container, false);

        recyclerView = view.findViewById(R.id.history_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        relativeLayout = view.findViewById(R.id.empty_pending_layout);

        ArrayList<InvoiceModel.ResponseData> responseDataArrayList = new ArrayList<>();

        // A null model or null record array skips the loop and leads straight to the empty state.
        if(invoiceModel != null && invoiceModel.getResponseData() != null)
        for (int i = 0; i < invoiceModel.getResponseData().length; i++) {
            // Every record needs a non-null invoicePaid, since equals is called on it; any value
            // other than "Y" is left out.
            if (invoiceModel.getResponseData()[i].getInvoicePaid().equals("Y")) {
                responseDataArrayList.add(invoiceModel.getResponseData()[i]);
            }
        }

        // Only a non-empty list gets an adapter; otherwise the empty layout replaces the list.
        if (responseDataArrayList.size() > 0) {
            recyclerView.setAdapter(new InvoiceListAdapter(getActivity(), responseDataArrayList, "History"));
            relativeLayout.setVisibility(View.GONE);
        }else{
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
