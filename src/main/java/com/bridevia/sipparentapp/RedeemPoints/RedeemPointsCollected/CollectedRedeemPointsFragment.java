/*
 * Lists the products already redeemed in a RecyclerView, reusing the layout and list id of the
 * all-products tab. The array comes in through the constructor. Once the view exists the list gets
 * a vertical linear layout manager, and on each resume an adapter is built from the array. A null
 * or empty array leaves the list with no adapter, so it shows nothing.
 */
package com.bridevia.sipparentapp.RedeemPoints.RedeemPointsCollected;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Model.RedeemPointsCollectedModel;
import com.bridevia.sipparentapp.R;

/**
 * Shows the products already redeemed, in the same list layout as the "All" tab.
 */
public class CollectedRedeemPointsFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private RedeemPointsCollectedModel.ProductCollectedListData[] model;

    public CollectedRedeemPointsFragment() {
        // Required empty public constructor
    }

    /**
     * With the no-argument constructor model stays null, so onResume never sets an adapter.
     */
    public CollectedRedeemPointsFragment(RedeemPointsCollectedModel.ProductCollectedListData[] data) {
        model = data;
    }

    public static CollectedRedeemPointsFragment newInstance(RedeemPointsCollectedModel.ProductCollectedListData[] data) {
        return new CollectedRedeemPointsFragment(data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_redeem_points, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycler_view_redeem_points_all);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (model != null && model.length > 0) {
            // A fresh adapter is built each time the fragment resumes, from the same array.
            mRecyclerView.setAdapter(new RedeemPointsCollectedRecyclerViewAdapter(getContext(), model));
        }
    }
}
