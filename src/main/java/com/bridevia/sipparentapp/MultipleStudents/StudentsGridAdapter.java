/*
 * Supplies the grid's cells from a student list response, one cell for each entry in its response
 * array. Each cell is inflated fresh and filled with the student's name, level, birth date and
 * blood group. It also shows a circular profile image loaded with Glide and marks three status
 * codes with a red indicator. Tapping a cell saves that student's ID and name to the "Login"
 * preferences and starts MainActivity.
 */
package com.bridevia.sipparentapp.MultipleStudents;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.MainActivity;
import com.bridevia.sipparentapp.Model.StudentsListModel;
import com.bridevia.sipparentapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentsGridAdapter extends BaseAdapter {
    LayoutInflater layoutInflater;
    StudentsListModel studentsListModel;
    Context context;

    public StudentsGridAdapter(Context context, StudentsListModel studentsListModel) {
        this.context = context;
        this.studentsListModel=studentsListModel;
    }

    /**
     * Groups one cell's views while getView fills them; a new one is made on each call and it is
     * never stored on the row.
     */
    public class Holder {
        TextView studentName;
        CircleImageView img;
        TextView level;
        TextView dob;
        TextView bloodGroup;
        View active;
    }


    @Override
    public int getCount() {
        // The grid's size is the response array's length, and positions index straight into that
        // array.
        return studentsListModel.getResponseData().length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the student entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // convertView is ignored and every call inflates a new cell, so nothing carries over from
        // an earlier row; this is why the red marker below only ever needs setting, never
        // clearing.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        StudentsGridAdapter.Holder holder = new StudentsGridAdapter.Holder();
        View rowView = layoutInflater.inflate(R.layout.students_grid_item, null);

        holder.studentName = rowView.findViewById(R.id.student_name);
        holder.img = rowView.findViewById(R.id.profile_image);
        holder.level = rowView.findViewById(R.id.level_name);
        holder.dob = rowView.findViewById(R.id.dob);
        holder.bloodGroup = rowView.findViewById(R.id.blood_group);
        holder.active = rowView.findViewById(R.id.active);

        holder.studentName.setText(studentsListModel.getResponseData()[position].getStudentFullName());
        holder.level.setText("Level : "+studentsListModel.getResponseData()[position].getCurrentLevelName());
        holder.dob.setText("Dob : "+studentsListModel.getResponseData()[position].getDobDisp());
        holder.bloodGroup.setText("Blood Group : "+studentsListModel.getResponseData()[position].getBloodGroup());
        // Statuses "D", "C" and "E" switch the active indicator to the red-circle drawable; any
        // other status keeps the layout's default background.
        if(studentsListModel.getResponseData()[position].getStatus().equals("D") ||
                studentsListModel.getResponseData()[position].getStatus().equals("C") ||
                studentsListModel.getResponseData()[position].getStatus().equals("E"))
            holder.active.setBackground(context.getResources().getDrawable(R.drawable.day_red_circle));

        // The profile path is appended to the image host's app base path. centerCrop then
        // circleCrop gives a round image, and the placeholder shows until loading finishes.
        Glide.with(context)
                .load("https://portal.example:6443/app/"+studentsListModel.getResponseData()[position].getProfileImagePath())
                .apply(new RequestOptions().centerCrop().circleCrop()
                        .placeholder(R.drawable.profile_image)).into(holder.img);

        // Unlike the activity's item listener, this one also saves the student's name and does not
        // finish the grid screen.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is the one passed to the constructor; the activity passes itself, so
                // startActivity runs from that activity.
                Intent intent=new Intent(context, MainActivity.class);
                SharedPreferences.Editor editor = context.getSharedPreferences("Login", Context.MODE_PRIVATE).edit();
                editor.putString("studentId",studentsListModel.getResponseData()[position].getStudentId());
                editor.putString("studentName",studentsListModel.getResponseData()[position].getStudentFullName());
                editor.apply();
                context.startActivity(intent);
            }
        });

        return rowView;
    }
}
