/*
 * Colours the calendar days of one attendance kind. Each decorator holds a set of days and one
 * colour chosen from the kind. The calendar asks shouldDecorate about each day and applies
 * decorate to the matches, giving each match a filled oval background. Since a decorator has only
 * one colour, each kind needs its own decorator.
 */
package com.bridevia.sipparentapp.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Marks the attendance calendar's listed days with a circle whose colour says the kind of day:
 * "present", "absent", "compensation" or "present-compensation".
 */
public class OneDayDecorator implements DayViewDecorator {

    private final HashSet<CalendarDay> dates;
    private final int color;

    public OneDayDecorator(Context context, ArrayList<CalendarDay> dates, String kind) {
        // The days are copied into a set, so each shouldDecorate lookup is a hash check and
        // duplicate days collapse.
        this.dates = new HashSet<>(dates);
        switch (kind) {
            case "present":
                color = Color.rgb(67, 160, 71);
                break;
            case "absent":
                color = Color.rgb(229, 57, 53);
                break;
            case "compensation":
                color = Color.rgb(251, 140, 0);
                break;
            // Any kind other than the three named, including "present-compensation", gets this
            // colour; a null kind throws from the switch.
            default:
                color = Color.rgb(30, 136, 229);
                break;
        }
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        view.setBackgroundDrawable(circle);
    }
}
