/*
 * Binds the summary screen's performance records to student_performance_list_item rows, one row
 * per list element. Each row shows five labelled fields. Tapping it starts the details screen with
 * that record's grade, level id and level name as string extras, which the details activity reads
 * under the same keys.
 */
package com.bridevia.sipparentapp.StudentPerformance;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Model.StudentPerformanceModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.StudentPerformance.StudentPerformanceDetails.StudentPerformanceDetailsActivity;

import java.util.ArrayList;

public class StudentPerformanceListAdapter extends RecyclerView.Adapter<StudentPerformanceListAdapter.ViewHolder> {

    Activity context;
    ArrayList<StudentPerformanceModel.ResponseData>list;
    /**
     * Keeps the caller's list reference, so getItemCount sees whatever the activity has appended
     * to it.
     */
    public StudentPerformanceListAdapter(Activity context, ArrayList<StudentPerformanceModel.ResponseData> list) {

        this.context=context;
        this.list=list;
    }
    @Override
    public StudentPerformanceListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View rootView= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.student_performance_list_item,viewGroup,false);
        StudentPerformanceListAdapter.ViewHolder holder=new StudentPerformanceListAdapter.ViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(StudentPerformanceListAdapter.ViewHolder viewHolder, final int position) {

        // Labels are built by string concatenation, so a null field prints as "null", for example
        // "Grade : null".
        viewHolder.batchName.setText("Batch Name : "+ list.get(position).getBatchName());
        viewHolder.instructor.setText("Course Instructor Name : "+ list.get(position).getCourseInsName());
        viewHolder.date.setText("Level Completed Date : "+ list.get(position).getCourseCompletedDtDisp());
        viewHolder.levelName.setText("Level Name : "+ list.get(position).getLevelName());
        viewHolder.grade.setText("Grade : "+ list.get(position).getGrade());

        // A new listener is attached on every bind and captures the bound position, so the extras
        // come from the record at that index.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(v.getContext(),StudentPerformanceDetailsActivity.class);
                // These keys must match the getStringExtra calls in the details activity exactly,
                // including the capital G in "Grade". A non-null levelId is what makes that screen
                // skip its summary lookup.
                intent.putExtra("Grade",list.get(position).getGrade());
                intent.putExtra("levelId",list.get(position).getLevelId());
                intent.putExtra("levelName",list.get(position).getLevelName());
                v.getContext().startActivity(intent);


            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the five TextViews once per inflated row, so each bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView batchName,instructor,date,levelName,grade;


        public ViewHolder(View itemView) {
            super(itemView);
            batchName=itemView.findViewById(R.id.batch_name);
            instructor=itemView.findViewById(R.id.course_ins_name);
            date=itemView.findViewById(R.id.date);
            levelName=itemView.findViewById(R.id.level_name);
            grade=itemView.findViewById(R.id.grade);

        }
    }
}
