/*
 * Shows one row for each marks entry of the first response record. Each row has a label and a
 * one-star rating bar that animates to 1 when the student's mark is above 80 percent of the
 * maximum, and to 0 otherwise. To find the mark, onBindViewHolder serializes the student-level
 * marks split object with Gson and reads it as a JSONObject. The key it reads is built from the
 * entry's assessment score name with spaces removed, plus its section, with the first letter
 * lowercased. Both getItemCount and binding read only responseData[0].
 */
package com.bridevia.sipparentapp.Home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Model.StudentPercentageModel;
import com.bridevia.sipparentapp.R;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePerformanceListAdapter extends RecyclerView.Adapter<HomePerformanceListAdapter.ViewHolder> {

    /**
     * Host activity and the full model, both kept for the adapter's lifetime; rows are indexed
     * into the model on every bind rather than copied into a list.
     */
    Activity context;
    StudentPercentageModel studentPercentageModel;

    public HomePerformanceListAdapter(Activity context, StudentPercentageModel studentPercentageModel) {
        this.context = context;
        this.studentPercentageModel = studentPercentageModel;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //UI elements
        TextView scoreName;
        /**
         * Used only as a display: binding clears its pressed, clickable and selected states and
         * drives it through the animation builder.
         */
        SimpleRatingBar simpleRatingBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            scoreName = itemView.findViewById(R.id.score_name);
            simpleRatingBar = itemView.findViewById(R.id.rating_bar);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.performance_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // position indexes the first record's marksDtlList, whose length getItemCount reports, so
        // binding never goes past the list.
        final StudentPercentageModel.MarksDtlList marksDtlList = studentPercentageModel.getResponseData()[0].getMarksDtlList()[position];

        holder.simpleRatingBar.setPressed(false);
        holder.simpleRatingBar.setClickable(false);
        holder.simpleRatingBar.setSelected(false);

        // Newlines are stripped from the score name before the section is appended after a space.
        holder.scoreName.setText(marksDtlList.getAssessmentScoreName().replace("\n", "") + " " + marksDtlList.getSection());

        Gson gsonObj = new Gson();
        // The split object is turned into JSON so one of its fields can be looked up by a name
        // computed at run time; if parsing fails, obj1 stays null and the row gets no animation.
        String jsonStr = gsonObj.toJson(studentPercentageModel.getResponseData()[0].getStudentLevelMarksSplit());

        JSONObject obj1 = null;
        try {
            obj1 = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String marks = "";
        // Builds the lookup key. For example, score name "Unit Test" and section "1" give
        // "UnitTest1" after removing spaces, and then "unitTest1" after lowercasing the first
        // character.
        String unitTest = firstCharToLowerCase(marksDtlList.getAssessmentScoreName().replace(" ", "") + marksDtlList.getSection());
        // When the key is absent, the rating bar is not touched for this row.
        if (obj1 != null && obj1.has(unitTest)) {
            try {
                marks = obj1.getString(unitTest);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // For example, marks "45" against max "50" gives 90, which is above 80, so the bar
            // animates to 1; exactly 80 animates to 0. An empty marks string makes
            // Float.parseFloat throw NumberFormatException.
            float percentageCalc = (((float) Float.parseFloat(marks) / (float) Float.parseFloat(marksDtlList.getMaxMarks())) * 100);
            if(percentageCalc > 80) {
                holder.simpleRatingBar.getAnimationBuilder()
                        .setRatingTarget(1)
                        .setDuration(3000)
                        .setRepeatCount(0)
                        .setInterpolator(new BounceInterpolator())
                        .start();
            } else {
                holder.simpleRatingBar.getAnimationBuilder()
                        .setRatingTarget(0)
                        .setDuration(3000)
                        .setRepeatCount(0)
                        .setInterpolator(new BounceInterpolator())
                        .start();
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty responseData array gives zero rows; otherwise the count is the first record's
        // marks list length.
        return studentPercentageModel.getResponseData().length > 0 ? studentPercentageModel.getResponseData()[0].getMarksDtlList().length : 0;
    }

    /**
     * Null or empty input returns ""; otherwise only the first character is lowercased and the
     * rest is kept as is.
     */
    private static String firstCharToLowerCase (String str) {

        if(str == null || str.length() == 0){
            return "";
        }
        if(str.length() == 1){
            return str.toLowerCase();
        }
        char chars[] = str.toCharArray();
        chars[0] = Character.toLowerCase(chars[0]);
        return new String(chars);
    }
}
