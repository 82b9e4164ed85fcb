/*
 * Binds subscription plans to RecyclerView rows, choosing the row layout and colour scheme from a
 * "Y"/"N" subscribe flag. Each row shows the plan name with its month count and its price. A tap
 * hands the plan back to the hosting PracticePortalSubscription activity through
 * showAlertDialogButtonClicked.
 */
package com.bridevia.sipparentapp.PracticePortalSubscription;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Model.SubscriptionPlanListModel;
import com.bridevia.sipparentapp.R;

import java.util.List;

public class PracticePortalSubscriptionListAdapter extends RecyclerView.Adapter<PracticePortalSubscriptionListAdapter.ViewHolder> {

    /**
     * The click handler casts this to PracticePortalSubscription, so the adapter must be created
     * with that activity as its context. Any other context type throws ClassCastException on tap.
     */
    Context context;
    List<SubscriptionPlanListModel.ItemCourse> list;
    /**
     * Read on every create and bind. It must be non-null, since both methods call equals on it.
     */
    String subscribeFlag;

    public PracticePortalSubscriptionListAdapter(Context context, List<SubscriptionPlanListModel.ItemCourse> list, String subscribeFlag) {
        this.context = context;
        this.list = list;
        this.subscribeFlag = subscribeFlag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v;
            // Only "N" inflates the first layout; "Y" and any other value inflate the second.
            if (subscribeFlag.equals("N")){
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.practice_portal_subscription_list_item, viewGroup, false);
            } else {
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.practice_portal_subscription_list_item_2, viewGroup, false);
            }
        return new ViewHolder(v);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // Only "Y" uses gradients 4 to 6, and any other value, "N" included, uses gradients 1 to
        // 3. The circle drawable depends on position alone.
        if (subscribeFlag.equals("Y")){
            // Positions 0, 1 and 2 each get their own gradient and circle. From position 3 on,
            // this method sets no background.
            if (position==0) {
                viewHolder.relativeLayout1.setBackgroundResource(R.drawable.subscription_list_item_gradient4);
                viewHolder.relativeLayout2.setBackgroundResource(R.drawable.circle_border_radius1);
            }
            else if (position==1) {
                viewHolder.relativeLayout1.setBackgroundResource(R.drawable.subscription_list_item_gradient5);
                viewHolder.relativeLayout2.setBackgroundResource(R.drawable.circle_border_radius2);
            }
            else if (position==2) {
                viewHolder.relativeLayout1.setBackgroundResource(R.drawable.subscription_list_item_gradient6);
                viewHolder.relativeLayout2.setBackgroundResource(R.drawable.circle_border_radius3);
            }
        } else {
            if (position==0) {
                viewHolder.relativeLayout1.setBackgroundResource(R.drawable.subscription_list_item_gradient1);
                viewHolder.relativeLayout2.setBackgroundResource(R.drawable.circle_border_radius1);
            }
            else if (position==1) {
                viewHolder.relativeLayout1.setBackgroundResource(R.drawable.subscription_list_item_gradient2);
                viewHolder.relativeLayout2.setBackgroundResource(R.drawable.circle_border_radius2);
            }
            else if (position==2) {
                viewHolder.relativeLayout1.setBackgroundResource(R.drawable.subscription_list_item_gradient3);
                viewHolder.relativeLayout2.setBackgroundResource(R.drawable.circle_border_radius3);
            }
        }

        // For example, an item name "Maths", 3 months and a price of "499" give "Maths - 3 Month
        // Plan" and "₹ 499".
        viewHolder.subscriptionName.setText(list.get(position).getItemName() + " - " + list.get(position).getNoOfMonthsForInvoice() + " Month Plan");
        viewHolder.subscriptionAmt.setText("₹ "+ list.get(position).getItemPrice());

        // The listener captures the bound position, so a tap sends the plan that was at that
        // position when the row was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PracticePortalSubscription)context).showAlertDialogButtonClicked(list.get(position).getItemName(), list.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView subscriptionName;
        TextView subscriptionDescription;
        TextView subscriptionAmt;
        RelativeLayout relativeLayout1;
        RelativeLayout relativeLayout2;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            relativeLayout1 = (RelativeLayout)itemView.findViewById(R.id.subscription_relative_layout1);
            relativeLayout2 = (RelativeLayout)itemView.findViewById(R.id.subscription_relative_layout2);
            subscriptionName = (TextView)itemView.findViewById(R.id.subscription_Name);
            subscriptionDescription = (TextView)itemView.findViewById(R.id.subscription_description);
            subscriptionAmt = (TextView)itemView.findViewById(R.id.subscription_amt_textview);
        }
    }

}
