/*
 * Binds each reward history entry to a grid card. It reuses the recycled view when one is given,
 * sets the reward type name and value, and loads the type's image with Glide into the card
 * background. A card shows its scratch cover while its flag is "N" and the revealed card
 * otherwise. The activity passes in its own list and reads the same entries by position when a
 * card is tapped.
 */
package com.bridevia.sipparentapp.RewardHistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bridevia.sipparentapp.Model.RewardHistoryModel;
import com.bridevia.sipparentapp.R;

import java.util.ArrayList;

public class RewardHistoryGridAdapter extends ArrayAdapter<RewardHistoryModel.ResponseData> {
    public RewardHistoryGridAdapter(@NonNull Context context, ArrayList<RewardHistoryModel.ResponseData> rewardModelArrayList) {
        // The layout resource is 0 because getView inflates its own card layout and never uses the
        // default one.
        super(context,0, rewardModelArrayList);

    }
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // A recycled cell keeps its old views, so every field below is set again on each call,
        // including both visibilities, to avoid showing a previous entry's state.
        if(convertView==null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.redeem_history_gridview_card_item,parent,false);
        }

        RewardHistoryModel.ResponseData rewardModel = getItem(position);

        TextView rewardTypeTitle = convertView.findViewById(R.id.reward_type);
        TextView rewardTypePoints = convertView.findViewById(R.id.reward_points);
        ImageView backgroundImage = convertView.findViewById(R.id.reward_bg);
        ImageView backGroundScratch = convertView.findViewById(R.id.grid_scratch_view);
        RelativeLayout cardBackground = convertView.findViewById(R.id.grid_item_background);
        rewardTypeTitle.setText(rewardModel.getRedeemTypeTO().getRedeemTypeName());
        rewardTypePoints.setText(rewardModel.getRedeemValue());
        Glide.with(getContext()).load("https://school.example:6443/app/images/"+rewardModel.getRedeemTypeTO().getRedeemTypeImage()).into(backgroundImage);

        // The two visibilities are always set together, so exactly one of the cover and the
        // revealed background is visible.
        if(rewardModel.getScratchCardFlag().equals("N")){
            backGroundScratch.setVisibility(View.VISIBLE);
            cardBackground.setVisibility(View.GONE);
        }else{
            backGroundScratch.setVisibility(View.GONE);
            cardBackground.setVisibility(View.VISIBLE);
        }

            return convertView;



    }
}
