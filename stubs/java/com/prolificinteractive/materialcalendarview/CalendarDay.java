// Stand-in for material-calendarview 2.x's CalendarDay (no registry here serves 2.x): a date whose
// month counts from 1.
package com.prolificinteractive.materialcalendarview;

import java.util.Objects;

public final class CalendarDay {

    private final int year, month, day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Builds any numbers unchecked, unlike the library, whose CalendarDay wraps a LocalDate and
     * throws on an impossible date.
     */
    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return Objects.hash(year, month, day);
    }
}
