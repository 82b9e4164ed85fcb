// Stand-in for material-calendarview 2.x's MaterialCalendarView (no registry here serves 2.x): a month
// grid with previous and next buttons, whose day cells take the look their decorators give them.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {

    public static final int SELECTION_MODE_NONE = 0;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView title;
    private final LinearLayout grid;
    private final Calendar month = Calendar.getInstance();
    private OnMonthChangedListener onMonthChangedListener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout header = new LinearLayout(context);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setContentDescription("Previous month");
        previous.setOnClickListener(v -> changeMonth(-1));
        Button next = new Button(context);
        next.setText(">");
        next.setContentDescription("Next month");
        next.setOnClickListener(v -> changeMonth(1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        showMonth();
    }

    /**
     * Every mode given is ignored here and no day is ever selected, while in the library the mode
     * decides whether a tap selects one day, several days, a range or nothing.
     */
    public void setSelectionMode(int selectionMode) {
        // Only SELECTION_MODE_NONE is used: the cells take no taps.
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        onMonthChangedListener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        showMonth();
    }

    public void invalidateDecorators() {
        showMonth();
    }

    private void changeMonth(int by) {
        month.add(Calendar.MONTH, by);
        showMonth();
        if (onMonthChangedListener != null) {
            onMonthChangedListener.onMonthChanged(this, CalendarDay.from(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, 1));
        }
    }

    private void showMonth() {
        title.setText(new DateFormatSymbols().getMonths()[month.get(Calendar.MONTH)] + " " + month.get(Calendar.YEAR));
        grid.removeAllViews();
        int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int cell = 0; cell < offset + days; cell++) {
            if (cell % 7 == 0) {
                week = new LinearLayout(getContext());
                grid.addView(week);
            }
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            if (cell >= offset) {
                int day = cell - offset + 1;
                dayView.setText(String.valueOf(day));
                CalendarDay calendarDay = CalendarDay.from(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, day);
                for (DayViewDecorator decorator : decorators) {
                    if (decorator.shouldDecorate(calendarDay)) {
                        DayViewFacade facade = new DayViewFacade();
                        decorator.decorate(facade);
                        // A matching decorator that sets no background clears one that an earlier
                        // decorator set, whereas the library carries over only the backgrounds a
                        // facade actually set.
                        dayView.setBackground(facade.backgroundDrawable);
                    }
                }
            }
            week.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
