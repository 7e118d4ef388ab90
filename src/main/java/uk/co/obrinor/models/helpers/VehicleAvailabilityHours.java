/*
 * Holds one list of integers per weekday, with fields named by two-letter day codes and reached
 * through getters and setters spelled with full day names. Lists are stored by reference and stay
 * null until set; nothing checks their contents.
 */
package uk.co.obrinor.models.helpers;

import java.util.ArrayList;

public class VehicleAvailabilityHours {
    private ArrayList<Integer> MO;
    private ArrayList<Integer> TU;
    private ArrayList<Integer> WE;
    private ArrayList<Integer> TH;
    private ArrayList<Integer> FR;
    private ArrayList<Integer> SA;
    private ArrayList<Integer> SU;

    /**
     * Getters map full names to codes, for example getFriday returns FR and getMonday returns MO.
     */
    public ArrayList<Integer> getFriday() {
        return FR;
    }

    public ArrayList<Integer> getMonday() {
        return MO;
    }

    public ArrayList<Integer> getSaturday() {
        return SA;
    }

    public ArrayList<Integer> getSunday() {
        return SU;
    }

    public ArrayList<Integer> getThursday() {
        return TH;
    }

    public ArrayList<Integer> getTuesday() {
        return TU;
    }

    public ArrayList<Integer> getWednesday() {
        return WE;
    }

    public void setFriday(ArrayList<Integer> FR) {
        this.FR = FR;
    }

    public void setMonday(ArrayList<Integer> MO) {
        this.MO = MO;
    }

    public void setSaturday(ArrayList<Integer> SA) {
        this.SA = SA;
    }

    public void setSunday(ArrayList<Integer> SU) {
        this.SU = SU;
    }

    public void setThursday(ArrayList<Integer> TH) {
        this.TH = TH;
    }

    public void setTuesday(ArrayList<Integer> TU) {
        this.TU = TU;
    }

    public void setWednesday(ArrayList<Integer> WE) {
        this.WE = WE;
    }

    @Override
    public String toString() {
        // Lists print in ArrayList form, so Monday holding 9 and 10 with Tuesday unset gives
        // MO=[9, 10], TU=null.
        return "VehicleAvailabilityHours{" +
                "MO=" + MO +
                ", TU=" + TU +
                ", WE=" + WE +
                ", TH=" + TH +
                ", FR=" + FR +
                ", SA=" + SA +
                ", SU=" + SU +
                '}';
    }
}
