// Stand-in for MPAndroidChart's BarLineChartBase (no registry here serves the library): the app only
// names the type, as the chart a DayAxisValueFormatter belongs to.
package com.github.mikephil.charting.charts;

public abstract class BarLineChartBase<T> {
}
