// Stand-in for material-calendarview 2.x's OnMonthChangedListener (no registry here serves 2.x).
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
