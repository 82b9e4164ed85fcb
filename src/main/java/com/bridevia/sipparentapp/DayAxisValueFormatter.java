/*
 * Supplies axis labels for an MPAndroidChart chart. The chart calls getFormattedValue with each
 * axis value and gets back the level name stored at the matching index of the
 * StudentPercentageModel's response data. The model is fixed at construction, so the labels follow
 * whatever that model holds when the chart draws.
 */
package com.bridevia.sipparentapp;

import com.bridevia.sipparentapp.Model.StudentPercentageModel;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayAxisValueFormatter extends ValueFormatter {

    private final BarLineChartBase<?> chart;

    /**
     * Source of every label, so its response data must be filled in before the chart formats its
     * axis.
     */
    StudentPercentageModel studentPercentageModel;


    String key;
    public DayAxisValueFormatter(BarLineChartBase<?> chart, StudentPercentageModel studentPercentageModel) {
        this.chart = chart;
        this.key= key;
        this.studentPercentageModel = studentPercentageModel;
    }

    /**
     * Maps the axis value to an array index: exactly 0, 1, 2, 3 or 4 picks that entry, and any
     * other value, such as 5, 2.5 or -1, falls through to index 5. So 3.0 returns the level name
     * of responseData[3], and the response data needs at least six entries whenever a value
     * outside 0 to 4 is formatted.
     */
    @Override
    public String getFormattedValue(float value) {

        if (value==0) {
            return studentPercentageModel.getResponseData()[0].getLevelName();
        }else if (value==1){
            return  studentPercentageModel.getResponseData()[1].getLevelName();
        }else if (value==2){
            return  studentPercentageModel.getResponseData()[2].getLevelName();

        }else if (value==3){
            return  studentPercentageModel.getResponseData()[3].getLevelName();

        }else if (value==4){
            return  studentPercentageModel.getResponseData()[4].getLevelName();

        }else {
            return  studentPercentageModel.getResponseData()[5].getLevelName();

        }

    }

    private int getDaysForMonth(int month, int year) {

        // month is 0-based

        if (month == 1) {
            boolean is29Feb = false;

            if (year < 1582)
                is29Feb = (year < 1 ? year + 1 : year) % 4 == 0;
            else if (year > 1582)
                is29Feb = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);

            return is29Feb ? 29 : 28;

        }

        if (month == 3 || month == 5 || month == 8 || month == 10)
            return 30;
        else
            return 31;
    }

    private int determineMonth(int dayOfYear) {

        int month = -1;
        int days = 0;

        while (days < dayOfYear) {
            month = month + 1;

            if (month >= 12)
                month = 0;

            int year = determineYear(days);
            days += getDaysForMonth(month, year);
        }

        return Math.max(month, 0);
    }

    private int determineDayOfMonth(int days, int month) {

        int i = 0;
        int count = 0;

        while (i < month) {
            int year = determineYear(count);
            count += getDaysForMonth(i % 12, year);
            i++;
        }

        return days - count;
    }

    private int determineYear(int days) {

        if (days <= 366)
            return 2016;
        else if (days <= 730)
            return 2017;
        else if (days <= 1094)
            return 2018;
        else if (days <= 1458)
            return 2019;
        else
            return 2020;
    }
}
