/*
 * Price quote for a booking: rental, fee, insurance, extras cost and total as floats, an extras
 * list, a success flag with error text, and whether the insurance figure is an estimate along with
 * its reason. Accessors are plain, so total is stored as given and is not summed from the parts
 * here.
 */
package uk.co.obrinor.models.helpers;

import java.util.ArrayList;

public class BookingQuoteModel {

    private String error;
    private String estimate_reason;
    private ArrayList<BookingQuoteExtrasModel> extras;
    private float extras_cost;
    private float fee;
    private float insurance;
    private boolean is_insurance_estimate;
    private float rental;
    /**
     * Boxed, so getSuccess returns null until set, and unboxing that into a boolean throws
     * NullPointerException.
     */
    private Boolean success;
    private float total;

    public String getError() {
        return error;
    }

    public String getEstimate_reason() {
        return estimate_reason;
    }

    public ArrayList<BookingQuoteExtrasModel> getExtras() {
        return extras;
    }

    public float getExtras_cost() {
        return extras_cost;
    }

    public float getFee() {
        return fee;
    }

    public float getInsurance() {
        return insurance;
    }

    public float getRental() {
        return rental;
    }

    public Boolean getSuccess() {
        return success;
    }

    public float getTotal() {
        return total;
    }

    /**
     * This getter and is_insurance_estimate below both return the same field.
     */
    public boolean isIs_insurance_estimate() {
        return is_insurance_estimate;
    }

    public boolean is_insurance_estimate() {
        return is_insurance_estimate;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setEstimate_reason(String estimate_reason) {
        this.estimate_reason = estimate_reason;
    }

    public void setExtras(ArrayList<BookingQuoteExtrasModel> extras) {
        this.extras = extras;
    }

    public void setExtras_cost(float extras_cost) {
        this.extras_cost = extras_cost;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public void setInsurance(float insurance) {
        this.insurance = insurance;
    }

    public void setIs_insurance_estimate(boolean is_insurance_estimate) {
        this.is_insurance_estimate = is_insurance_estimate;
    }

    public void setRental(float rental) {
        this.rental = rental;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    /**
     * Prints only rental, fee, insurance, total and the estimate flag; a fresh quote gives
     * BookingQuoteModel{rental=0.0, fee=0.0, insurance=0.0, total=0.0,
     * is_insurance_estimate=false}.
     */
    @Override
    public String toString() {
        return "BookingQuoteModel{" +
                "rental=" + rental +
                ", fee=" + fee +
                ", insurance=" + insurance +
                ", total=" + total +
                ", is_insurance_estimate=" + is_insurance_estimate +
                '}';
    }
}
