// Stand-in for material-calendarview 2.x's DayViewDecorator (no registry here serves 2.x).
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
