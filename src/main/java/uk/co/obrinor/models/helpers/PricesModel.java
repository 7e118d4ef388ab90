/*
 * Holds three float price rates plus an Earnings object, all set through plain setters; toString
 * reports only the three rates.
 */
package uk.co.obrinor.models.helpers;

import java.io.Serializable;

public class PricesModel implements Serializable {
    private float hourly = 0;
    private float daily = 0;
    private float weekly = 0;
    /**
     * Created eagerly, so getEarnings returns a non-null object unless setEarnings(null) is
     * called.
     */
    private Earnings earnings = new Earnings();

    public float getDaily() {
        return daily;
    }

    public Earnings getEarnings() {
        return earnings;
    }

    public float getHourly() {
        return hourly;
    }

    public float getWeekly() {
        return weekly;
    }

    public void setDaily(float daily) {
        this.daily = daily;
    }

    public void setEarnings(Earnings earnings) {
        this.earnings = earnings;
    }

    public void setHourly(float hourly) {
        this.hourly = hourly;
    }

    public void setWeekly(float weekly) {
        this.weekly = weekly;
    }

    @Override
    public String toString() {
        // The label printed is SuggestedPricesModel and earnings is left out, so output for this
        // class looks like SuggestedPricesModel{hourly=0.0, daily=0.0, weekly=0.0}.
        return "SuggestedPricesModel{" +
                "hourly=" + hourly +
                ", daily=" + daily +
                ", weekly=" + weekly +
                '}';
    }
}
