/*
 * Adapter that shows offers sorted by hierarchy, each row with its brief, name and image. Tapping
 * a row or its button opens OfferDescriptionActivity with that item as the "model" extra, which
 * the description screen reads back under the same key.
 */
package com.bridevia.sipparentapp.Offers.OffersList;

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
import com.bridevia.sipparentapp.Model.OffersModel;
import com.bridevia.sipparentapp.Offers.OfferDescription.OfferDescriptionActivity;
import com.bridevia.sipparentapp.R;
import com.google.android.material.button.MaterialButton;

import java.util.Arrays;

public class OffersRecyclerViewAdapter extends RecyclerView.Adapter<OffersRecyclerViewAdapter.ViewHolder> {

  Context context;
  OffersModel.ProductListData[] model;

  public OffersRecyclerViewAdapter(Context context,OffersModel.ProductListData[] model) {
    this.context = context;
    this.model = model;
    // Sorts the caller's array in place, ascending by getHierarchy. For example, hierarchies 3, 1,
    // 2 become 1, 2, 3, and Arrays.sort on objects is stable, so equal hierarchies keep their
    // server order.
    Arrays.sort(model,(first,second)->first.getHierarchy()-second.getHierarchy());
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_view_offers,parent,false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.textShortDescriptionOffersRecyclerView.setText(model[position].getProductBrief());
    holder.textItemNameOffersRecyclerView.setText(model[position].getProductName());
    // Uses the same image base path as the description screen, followed by the item's imagePath.
    Glide.with(context).load("https://media.example:6443/app/images/"+model[position].getImagePath())
            .apply(new RequestOptions().placeholder(R.drawable.drawable_offers_place_holder))
            .into(holder.imageOffersRecyclerView);
    // A new Intent is built on each bind and captures this position's item; rebinding replaces
    // both listeners.
    Intent intent = new Intent(context,OfferDescriptionActivity.class);
    intent.putExtra("model",model[position]);
    // The button and the whole row start the same Intent.
    holder.buttonCollectNow.setOnClickListener(v -> context.startActivity(intent));
    holder.itemView.setOnClickListener(v -> context.startActivity(intent));
  }

  @Override
  public int getItemCount() {
    return model.length;
  }

  @Override
  public long getItemId(int position) {
    // Item ids are just positions.
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    // Returning the position as the view type gives every row its own type, so a holder is never
    // reused for a different position.
    return position;
  }

  /**
   * Looks up the row's views once, when the holder is created.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {

    ImageView imageOffersRecyclerView;
    TextView textItemNameOffersRecyclerView, textShortDescriptionOffersRecyclerView;
    MaterialButton buttonCollectNow;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      imageOffersRecyclerView = itemView.findViewById(R.id.image_offers_recycler_view);
      textItemNameOffersRecyclerView = itemView.findViewById(R.id.text_item_name_offers_recycler_view);
      textShortDescriptionOffersRecyclerView = itemView.findViewById(R.id.text_short_description_offers_recycler_view);
      buttonCollectNow = itemView.findViewById(R.id.button_collect_now_offers_recycler_view);
    }
  }
}
