/*
 * Carries a pick-up and a drop-off Calendar, both null until set.
 */
package uk.co.obrinor.models.helpers;

import java.io.Serializable;
import java.util.Calendar;

public class SearchCalendarsModel implements Serializable {
    private Calendar mCalendarPickUp = null;
    private Calendar mCalendarDropOff = null;

    public Calendar getCalendarDropOff() {
        return mCalendarDropOff;
    }

    public Calendar getCalendarPickUp() {
        return mCalendarPickUp;
    }

    /**
     * Stores the caller's Calendar reference, so later changes to that Calendar object show up
     * here too.
     */
    public void setCalendarDropOff(Calendar mCalendarDropOff) {
        this.mCalendarDropOff = mCalendarDropOff;

    }

    public void setCalendarPickUp(Calendar mCalendarPickUp) {
        this.mCalendarPickUp = mCalendarPickUp;
    }
}
