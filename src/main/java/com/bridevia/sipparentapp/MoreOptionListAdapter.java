/*
 * Turns the menu labels and icons into list rows and sends each tap to a screen chosen by the
 * row's position. The constructor opens the Login shared preferences through the owning fragment's
 * activity, so the fragment must be attached when the adapter is built. Taps on rows 0 to 7 first
 * store tab=more in those preferences and then start an activity, passing the HomeModel or its
 * redeem points when a model is present. Row 8 logs out by clearing the preferences and restarting
 * at the login screen in a fresh task.
 */
package com.bridevia.sipparentapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Attendance.AttendanceActivity;
import com.bridevia.sipparentapp.BrandPromise.BrandPromiseActivity;
import com.bridevia.sipparentapp.ChangePassword.ChangePasswordActivity;
import com.bridevia.sipparentapp.ConnectNow.ConnectNowActivity;
import com.bridevia.sipparentapp.Login.LoginActivity;
import com.bridevia.sipparentapp.Model.HomeModel;
import com.bridevia.sipparentapp.ProgramDetails.ProgramDetailsActivity;
import com.bridevia.sipparentapp.RewardHistory.RewardHistoryActivity;

import java.util.ArrayList;

public class MoreOptionListAdapter extends RecyclerView.Adapter<MoreOptionListAdapter.ViewHolder> {

    MoreOptionFragment context;
    ArrayList<String> list;
    int[] images;
    SharedPreferences sharedPreferences;
    /**
     * May be null; the branches for rows 0, 1 and 6 check it and then start their screens without
     * extras.
     */
    HomeModel homeModel;

    public MoreOptionListAdapter(MoreOptionFragment context, ArrayList<String> list , int[] images ,HomeModel homeModel) {
        this.context = context;
        this.list = list;
        this.images = images;
        this.homeModel = homeModel;

        // The same preference file is wiped on logout, so everything stored here, including the
        // tab key, lasts only until then.
        sharedPreferences = context.getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
    }


    @NonNull
    @Override
    public MoreOptionListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is still passed so the layout params from the row XML apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_option_list_item,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreOptionListAdapter.ViewHolder holder, int position) {

        holder.menuName.setText(list.get(position));

        // All nine branches run the same steps. With the nine rows supplied by MoreOptionFragment,
        // position%10 equals the position itself, so row 3, for example, gets images[3]. The
        // drawable is wrapped with DrawableCompat so the icon_color tint applies on every API
        // level before it is set on the row.
        if(position%10 == 0){
            Drawable myIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(context.getActivity(), images[position]));
            DrawableCompat.setTint(myIcon, context.getResources().getColor(R.color.icon_color));
            holder.menuIcon.setImageDrawable(myIcon);
        }else if(position%10 == 1){
            Drawable myIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(context.getActivity(), images[position]));
            DrawableCompat.setTint(myIcon, context.getResources().getColor(R.color.icon_color));
            holder.menuIcon.setImageDrawable(myIcon);
        }else if(position%10 == 2){
            Drawable myIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(context.getActivity(), images[position]));
            DrawableCompat.setTint(myIcon, context.getResources().getColor(R.color.icon_color));
            holder.menuIcon.setImageDrawable(myIcon);
        }else if(position%10 == 3){
            Drawable myIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(context.getActivity(), images[position]));
            DrawableCompat.setTint(myIcon, context.getResources().getColor(R.color.icon_color));
            holder.menuIcon.setImageDrawable(myIcon);
        }else if(position%10 == 4){
            Drawable myIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(context.getActivity(), images[position]));
            DrawableCompat.setTint(myIcon, context.getResources().getColor(R.color.icon_color));
            holder.menuIcon.setImageDrawable(myIcon);
        }else if(position%10 == 5){
            Drawable myIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(context.getActivity(), images[position]));
            DrawableCompat.setTint(myIcon, context.getResources().getColor(R.color.icon_color));
            holder.menuIcon.setImageDrawable(myIcon);
        }else if(position%10 == 6){
            Drawable myIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(context.getActivity(), images[position]));
            DrawableCompat.setTint(myIcon, context.getResources().getColor(R.color.icon_color));
            holder.menuIcon.setImageDrawable(myIcon);
        }else if(position%10 == 7){
            Drawable myIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(context.getActivity(), images[position]));
            DrawableCompat.setTint(myIcon, context.getResources().getColor(R.color.icon_color));
            holder.menuIcon.setImageDrawable(myIcon);
        }else if(position%10 == 8){
            Drawable myIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(context.getActivity(), images[position]));
            DrawableCompat.setTint(myIcon, context.getResources().getColor(R.color.icon_color));
            holder.menuIcon.setImageDrawable(myIcon);
        }

        // A new listener is set on each bind, replacing the one a recycled row held, and it
        // captures this bind's position to pick the screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position == 0){

                    // Every branch but logout repeats this write of tab=more before navigating;
                    // apply saves asynchronously, so startActivity does not wait for the disk
                    // write.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("tab","more");
                    editor.apply();
                    // Both branches start the same screen; only the second attaches the HomeModel
                    // under the data key, which requires HomeModel to be Serializable or
                    // Parcelable.
                    if(homeModel == null){
                        Intent intent = new Intent(context.getActivity(), ProfileFragment.class);
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context.getActivity(), ProfileFragment.class);
                        intent.putExtra("data",homeModel);
                        context.startActivity(intent);
                    }
                }else if(position == 1){
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("tab","more");
                    editor.apply();
                    // As with row 0, the model travels under data only when one was passed in.
                    if(homeModel == null){
                        Intent intent = new Intent(context.getActivity(), BrandPromiseActivity.class);
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context.getActivity(), BrandPromiseActivity.class);
                        intent.putExtra("data",homeModel);
                        context.startActivity(intent);
                    }
                }else if(position == 2){
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("tab","more");
                    editor.apply();
                    Intent intent = new Intent(context.getActivity(), ProgramDetailsActivity.class);
                    context.startActivity(intent);
                }else if(position == 3){
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("tab","more");
                    editor.apply();
                    Intent intent = new Intent(context.getActivity(), LocateUsActivity.class);
                    context.startActivity(intent);
                }else if(position == 4){
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("tab","more");
                    editor.apply();
                    Intent intent = new Intent(context.getActivity(), ChangePasswordActivity.class);
                    context.startActivity(intent);
                } else if(position == 5){
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("tab","more");
                    editor.apply();

                    Intent intent = new Intent(context.getActivity(), ConnectNowActivity.class);
                    context.startActivity(intent);
                }else if(position == 6){
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("tab","more");
                    editor.apply();

                    // Unlike rows 0 and 1, this row sends only the redeem points value, under
                    // redeemPoints. It is read through getResponseData(), which must be non-null
                    // whenever homeModel is.
                    if(homeModel == null){
                        Intent intent = new Intent(context.getActivity(), RewardHistoryActivity.class);
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context.getActivity(), RewardHistoryActivity.class);
                        intent.putExtra("redeemPoints",homeModel.getResponseData().getRedeemPoints());
                        context.startActivity(intent);
                    }
                }else if(position == 7){
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("tab","more");
                    editor.apply();

                    Intent intent = new Intent(context.getActivity(), AttendanceActivity.class);
                    context.startActivity(intent);

                }else if(position == 8){
                    // Clearing removes every key in the Login file, including tab, instead of
                    // writing tab=more as the other rows do.
                    sharedPreferences.edit().clear().apply();
                    Intent intent = new Intent(context.getActivity(), LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK finishes the activities already in the task, so
                    // Back from the login screen cannot return to the signed-in screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * The row count comes from the labels list, so images must hold at least as many entries or
     * onBindViewHolder indexes past its end.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the title and icon views once per inflated row, so rebinding a recycled row only
     * sets its text, icon and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView menuName;
        ImageView menuIcon;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            menuName = itemView.findViewById(R.id.menu_title);
            menuIcon = itemView.findViewById(R.id.menu_icon);
        }
    }
}
