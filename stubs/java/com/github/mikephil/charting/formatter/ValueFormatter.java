// Stand-in for MPAndroidChart's ValueFormatter (no registry here serves the library): just the member
// the app's DayAxisValueFormatter overrides.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
