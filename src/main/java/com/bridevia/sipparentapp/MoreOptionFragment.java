/*
 * Builds the menu screen: it inflates a vertical list with dividers, fills it with nine fixed
 * labels and nine matching icons, and hands both, plus the HomeModel given at construction, to
 * MoreOptionListAdapter, which handles taps. onAttach stores the host context, and onCreateView
 * later casts it to MainActivity to clear the action bar title. This relies on the fragment
 * lifecycle calling onAttach first.
 */
package com.bridevia.sipparentapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Model.HomeModel;

import java.util.ArrayList;

public class MoreOptionFragment extends Fragment {
    View view;
    Context context;
    RecyclerView recyclerView;
    /**
     * Null when the fragment is built through the no-arg constructor, which Android also uses to
     * recreate fragments; the adapter then opens its screens without the model's extras.
     */
    HomeModel homeModel;

    public MoreOptionFragment() {
    }

    public MoreOptionFragment(HomeModel homeModel) {
        this.homeModel=homeModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.more_option_fragment,container,false);
        // Throws ClassCastException if any activity other than MainActivity hosts the fragment.
        MainActivity mainActivity = (MainActivity)context;
        mainActivity.setActionBarTitle("");
        recyclerView = view.findViewById(R.id.more_option_list);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);

        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ArrayList<String> list = new ArrayList<>(); //Create an ArrayList object
        list.add("Profile");
        list.add("SIP Abacus Promise");
        list.add("Program Details");
        list.add("Locate Us");
        list.add("Change Password");
        list.add("Connect Now");
        list.add("Reward History");
        list.add("Attendance");
        list.add("Logout");

        // Icons pair with the labels above by index, and the adapter uses the same index to choose
        // the tap action, so an added entry needs a slot in both lists and a branch in the
        // adapter.
        int[] images = {R.drawable.profile_icon,R.drawable.trust,R.drawable.list,R.drawable.location,R.drawable.icon_change_password_sa,R.drawable.icon_connect
                ,R.drawable.redeem_history_icon,R.drawable.attendance,R.drawable.icon_logout_sa};

        MoreOptionListAdapter moreOptionListAdapter = new MoreOptionListAdapter(this,list,images,homeModel);
        recyclerView.setAdapter(moreOptionListAdapter);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
