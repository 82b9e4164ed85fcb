// Stand-in for material-calendarview 2.x's DayViewFacade (no registry here serves 2.x): what a
// decorator may change on a day's cell.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

public class DayViewFacade {

    Drawable backgroundDrawable;

    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }
}
