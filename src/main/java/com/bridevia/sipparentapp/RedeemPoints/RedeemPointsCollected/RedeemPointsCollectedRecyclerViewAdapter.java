/*
 * Binds a student's redeemed products to list rows, with the newest redemption first. The
 * constructor sorts the shared array by its displayed redemption date. onBindViewHolder maps each
 * numeric status code to a readable order status and shows the claim number, name and image. It
 * also wires two taps, the whole row and an underlined "View Details" link, that each open the
 * order detail screen. Both taps send the texts the row currently shows plus the item itself, so
 * the detail screen gets the same labels the list displays.
 */
package com.bridevia.sipparentapp.RedeemPoints.RedeemPointsCollected;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.Model.RedeemPointsCollectedModel;
import com.bridevia.sipparentapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

public class RedeemPointsCollectedRecyclerViewAdapter extends RecyclerView.Adapter<RedeemPointsCollectedRecyclerViewAdapter.ViewHolder> {

    Context context;
    RedeemPointsCollectedModel.ProductCollectedListData[] model;

    public RedeemPointsCollectedRecyclerViewAdapter(Context getContext, RedeemPointsCollectedModel.ProductCollectedListData[] productListData) {
        context = getContext;
        model = productListData;
        // Dates must be in day/month/four-digit-year form, and this one formatter is shared by
        // every comparison in the sort.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // newest redemption first
        Arrays.sort(model, (product, product1) -> {
            try {
                // Comparing the second item's date with the first's gives descending order, so a
                // later date sorts ahead of an earlier one. A date that fails to parse makes the
                // pair compare as equal.
                Date dateOne = Objects.requireNonNull(dateFormat.parse(product1.getRedeemedDtDisp()));
                return dateOne.compareTo(dateFormat.parse(product.getRedeemedDtDisp()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions after the date sort, not claim numbers.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever reused for the same row and
        // status text from another order cannot carry over.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageRedeemPointsCollected;
        TextView textItemNameRedeemPointsCollected;
        TextView textOrderNoRedeemPointsCompleted;
        TextView textOrderStatusRedeemPointsCollected;
        TextView textLinkOrderViewDetailsRedeemPointsCollected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageRedeemPointsCollected = itemView.findViewById(R.id.image_redeem_points_collected);
            textItemNameRedeemPointsCollected = itemView.findViewById(R.id.text_item_name_redeem_points_collected);
            textOrderNoRedeemPointsCompleted = itemView.findViewById(R.id.text_order_no_redeem_points_completed);
            textOrderStatusRedeemPointsCollected = itemView.findViewById(R.id.text_order_status_redeem_points_collected);
            textLinkOrderViewDetailsRedeemPointsCollected = itemView.findViewById(R.id.text_link_order_view_details_redeem_points_collected);
        }
    }

    @NonNull
    @Override
    public RedeemPointsCollectedRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_view_redeem_points_collected, parent, false);
        return new RedeemPointsCollectedRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A null status shows just the bare label. A code not listed below, such as "7", matches
        // no case and leaves the status text as it was.
        if(model[position].getRedeemedStatus()!=null) {
            switch (model[position].getRedeemedStatus()) {
                case "1":
                    holder.textOrderStatusRedeemPointsCollected.setText("Order Status: Requisition");
                    break;
                case "2":
                    holder.textOrderStatusRedeemPointsCollected.setText("Order Status: Approved");
                    break;
                case "3":
                     holder.textOrderStatusRedeemPointsCollected.setText("Order Status: Cancelled");
                    break;
                case "4":
                    holder.textOrderStatusRedeemPointsCollected.setText("Order Status: Rejected");
                    break;
                case "5":
                    holder.textOrderStatusRedeemPointsCollected.setText("Order Status: Dispatched to State Head");
                    break;
                case "6":
                    holder.textOrderStatusRedeemPointsCollected.setText("Order Status: Received by State Head");
                    break;
                case "8":
                    holder.textOrderStatusRedeemPointsCollected.setText("Order Status: Dispatched to LCL");
                    break;
                case "9":
                    holder.textOrderStatusRedeemPointsCollected.setText("Order Status: Delivered to Parent");
                    break;
                case "10":
                    holder.textOrderStatusRedeemPointsCollected.setText("Order Status: Received by LCL");
                    break;
            }
        }
        else{
            holder.textOrderStatusRedeemPointsCollected.setText("Order Status:");

        }
        // The claim number shown here is read back from the view on tap and sent as OrderNo.
        holder.textOrderNoRedeemPointsCompleted.setText(model[position].getRedeemClaimNo());
        holder.textItemNameRedeemPointsCollected.setText(model[position].getProductName());

        // The image path is appended to a fixed base URL, and the light gray placeholder shows
        // until Glide loads the image.
        String url = "https://shop.example:6443/media/images/" + model[position].getImagePath();
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.color.light_gray))
                .into(holder.imageRedeemPointsCollected);

        // Extras are read from the TextViews at tap time, so OrderStatus carries the displayed
        // "Order Status: ..." label rather than the raw code.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, RedeemPointsCollectedViewDetailsActivity.class);
            intent.putExtra("OrderNo", holder.textOrderNoRedeemPointsCompleted.getText());
            intent.putExtra("OrderStatus", holder.textOrderStatusRedeemPointsCollected.getText());
            intent.putExtra("ItemName", holder.textItemNameRedeemPointsCollected.getText());
            // The item object itself is passed as well, so the detail screen has fields the row
            // does not display.
            intent.putExtra("model", model[position]);
            context.startActivity(intent);
        });

        // The link text is a constant, so the length check below always passes and the span covers
        // the whole text.
        SpannableString link = new SpannableString("View Details");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // This repeats the row tap exactly, so tapping the link or the row opens the same
                // detail screen with the same extras.
                Intent intent = new Intent(context, RedeemPointsCollectedViewDetailsActivity.class);
                intent.putExtra("OrderNo", holder.textOrderNoRedeemPointsCompleted.getText());
                intent.putExtra("OrderStatus", holder.textOrderStatusRedeemPointsCollected.getText());
                intent.putExtra("ItemName", holder.textItemNameRedeemPointsCollected.getText());
                intent.putExtra("model", model[position]);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The default link styling is kept first, and then the underline is forced on.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        if (link.length() > 0) {
            link.setSpan(clickableSpan, 0, link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.textLinkOrderViewDetailsRedeemPointsCollected.setText(link);
            // LinkMovementMethod routes touches on the TextView to the ClickableSpan; without it,
            // taps on the link text would not reach onClick.
            holder.textLinkOrderViewDetailsRedeemPointsCollected.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the array length, read from the same array the constructor sorted.
        return model.length;
    }
}
