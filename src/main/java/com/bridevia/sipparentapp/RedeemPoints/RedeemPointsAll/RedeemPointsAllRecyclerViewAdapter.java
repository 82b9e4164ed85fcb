/*
 * Binds redeemable products to list rows. The constructor sorts the shared array by hierarchy.
 * onBindViewHolder loads each product image, shows its point cost and compares that cost with the
 * student's point total to show either a collect button or a shortfall message. Tapping the row or
 * the button opens the product's description screen with the item and extras that match which of
 * those two widgets is visible.
 */
package com.bridevia.sipparentapp.RedeemPoints.RedeemPointsAll;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.Model.RedeemPointsAllModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.RedeemPoints.DescriptionAndRedemptionProcess.DescriptionAndRedemptionProcessActivity;
import com.google.android.material.button.MaterialButton;

import java.util.Arrays;

public class RedeemPointsAllRecyclerViewAdapter extends RecyclerView.Adapter<RedeemPointsAllRecyclerViewAdapter.ViewHolder> {

    Context context;
    RedeemPointsAllModel.ProductListData[] model;

    public RedeemPointsAllRecyclerViewAdapter(Context context, RedeemPointsAllModel.ProductListData[] data) {
        this.context = context;
        model = data;
        // The sort works in place, so the fragment's array is reordered too; it runs by ascending
        // hierarchy, so hierarchies 3, 1, 2 become rows 1, 2, 3.
        Arrays.sort(model, (product, product1) -> (product.getHierarchy() - product1.getHierarchy()));
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions after sorting, not any product key.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same row and
        // never carries another product's state.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageRedeemPointsAll;
        TextView textItemNameRedeemPointsAll;
        TextView textPointsRequiredRedeemPointsAll;
        MaterialButton buttonCollectNow;
        TextView textBalanceRedeemPointsToCollect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageRedeemPointsAll = itemView.findViewById(R.id.image_redeem_points_all);
            textItemNameRedeemPointsAll = itemView.findViewById(R.id.text_item_name_redeem_points_all);
            textPointsRequiredRedeemPointsAll = itemView.findViewById(R.id.text_points_required_redeem_points_all);
            buttonCollectNow = itemView.findViewById(R.id.button_collect_now);
            textBalanceRedeemPointsToCollect = itemView.findViewById(R.id.text_balance_redeem_points_to_collect);
        }
    }

    @NonNull
    @Override
    public RedeemPointsAllRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_view_redeem_points_all, parent, false);
        return new RedeemPointsAllRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RedeemPointsAllRecyclerViewAdapter.ViewHolder holder, int position) {

        // The image path is appended to a fixed base URL, and the light gray placeholder shows
        // until Glide finishes loading.
        String url = "https://shop.example:6443/media/images/" + model[position].getImagePath();
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.color.light_gray))
                .into(holder.imageRedeemPointsAll);

        holder.textPointsRequiredRedeemPointsAll.setText(String.format("%s points", model[position].getPointsRequired()));
        holder.textItemNameRedeemPointsAll.setText(model[position].getProductName());

        // Points required arrive as a string and must parse as an integer, or parseInt throws
        // NumberFormatException. For example, 500 required with 320 held hides the button and
        // shows "Earn 180 more", while 300 required with 320 held shows the button instead.
        if ((Integer.parseInt(model[position].getPointsRequired())) > (model[position].getStudentTotalRedeemPoints())) {
            holder.buttonCollectNow.setVisibility(View.GONE);
            holder.textBalanceRedeemPointsToCollect.setVisibility(View.VISIBLE);
            String message = "Earn " + ((Integer.parseInt(model[position].getPointsRequired())) - (model[position].getStudentTotalRedeemPoints())) + " more";
            holder.textBalanceRedeemPointsToCollect.setText(message);
        } else {
            holder.buttonCollectNow.setVisibility(View.VISIBLE);
            holder.textBalanceRedeemPointsToCollect.setVisibility(View.GONE);
        }
        // Visibility is read at tap time, and the branch above always leaves exactly one of the
        // two widgets visible. So ButtonState is sent when enough points were held, and Message
        // carries the shortfall text otherwise.
        holder.buttonCollectNow.setOnClickListener(view -> {
            Intent intent = new Intent(context, DescriptionAndRedemptionProcessActivity.class);
            if (holder.buttonCollectNow.getVisibility() == View.VISIBLE) {
                intent.putExtra("ButtonState", true);
            }
            if (holder.textBalanceRedeemPointsToCollect.getVisibility() == View.VISIBLE) {
                intent.putExtra("Message", holder.textBalanceRedeemPointsToCollect.getText());
            }
            // The product itself goes along as an extra, next to its T-shirt flag, so the
            // description screen gets the full item without another lookup.
            intent.putExtra("model", model[position]);
            intent.putExtra("tShirtFlag", model[position].getTshirtFlag());
            context.startActivity(intent);
        });

        // A tap on the whole row sends the same extras as the button, so both paths open the
        // description screen in the same state.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, DescriptionAndRedemptionProcessActivity.class);
            if (holder.buttonCollectNow.getVisibility() == View.VISIBLE) {
                intent.putExtra("ButtonState", true);
            }
            if (holder.textBalanceRedeemPointsToCollect.getVisibility() == View.VISIBLE) {
                intent.putExtra("Message", holder.textBalanceRedeemPointsToCollect.getText());
            }
            intent.putExtra("tShirtFlag", model[position].getTshirtFlag());
            intent.putExtra("model", model[position]);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the array length; a null array would already have failed in Arrays.sort
        // in the constructor.
        return model.length;
    }
}
