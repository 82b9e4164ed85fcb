/*
 * Shows a vertical list of redeemable products inside a fragment. The product array is held from
 * construction, and onCreateView inflates the layout. onViewCreated gives the list its linear
 * layout manager, and an adapter over the array is built only in onResume.
 */
package com.bridevia.sipparentapp.RedeemPoints.RedeemPointsAll;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Model.RedeemPointsAllModel;
import com.bridevia.sipparentapp.R;

public class AllRedeemPointsFragment extends Fragment {
    private RecyclerView mRecyclerView;
    /**
     * This is the same array reference the caller passed, with no copy and no arguments bundle, so
     * a fragment made through the empty constructor keeps it null.
     */
    private RedeemPointsAllModel.ProductListData[] model;



    public AllRedeemPointsFragment() {
        // Required empty public constructor
    }

    public AllRedeemPointsFragment(RedeemPointsAllModel.ProductListData[] data){
        model = data;
    }
    public static AllRedeemPointsFragment newInstance(RedeemPointsAllModel.ProductListData[] data){
        return new AllRedeemPointsFragment(data);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lifecycle runs onViewCreated before onResume, so the list is found here before
        // onResume needs it to attach an adapter.
        mRecyclerView = view.findViewById(R.id.recycler_view_redeem_points_all);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Null or empty data leaves the list with no adapter, so it shows nothing; otherwise each
        // resume builds a fresh adapter, which sorts the array again.
        if(model !=null && model.length > 0) {
            RedeemPointsAllRecyclerViewAdapter mAdapter = new RedeemPointsAllRecyclerViewAdapter(getContext(),model);
            mRecyclerView.setAdapter(mAdapter);
        }
    }
    @Override
    public View onCreateView
            (LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) {

        // inflate the view for fragment
        View v = inflater.inflate(R.layout.fragment_all_redeem_points,
                container, false);

        return v;

    }
}
