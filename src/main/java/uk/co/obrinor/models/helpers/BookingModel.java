/*
 * Serializable record of one booking: its start and end times, driver, vehicle, a location and a
 * separate set of coordinates, extras, a cost breakdown, pickup, return and review flags, a
 * numeric state with a separate text form, a message thread id and virtual key details. Every
 * method except toString is a plain get or set of one field with no checks, so no total or status
 * is worked out here and each value is exactly what was last set. Object fields start null, while
 * numbers and flags start at zero or false until set.
 */
package uk.co.obrinor.models.helpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class BookingModel implements Serializable {

    /**
     * Kept apart from location below; neither is filled in from the other.
     */
    private CoordinatesModel accurate_location;
    private Date created_at;
    /**
     * Typed as UserModel, not the User class from the models package.
     */
    private UserModel driver;
    private Date ends_at;
    /**
     * getExtras returns this list itself, or null if it was never set.
     */
    private ArrayList<BookingQuoteExtrasModel> extras;
    /**
     * Amounts are doubles here, while BookingQuoteModel holds its amounts as floats; nothing in
     * this class adds them up.
     */
    private double extras_cost;
    private double fees;
    private String instructions;
    private double insurance_cost;
    private LocationModel location;
    /**
     * Reads 0 until set.
     */
    private long message_thread_id;
    private double owner_earnings;
    private boolean picked_up;
    /**
     * Held as a String, unlike the Date fields, and set separately from the picked_up flag, so
     * nothing here keeps the two in step; returned_at and returned work the same way.
     */
    private String picked_up_at;
    private String ref;
    private double rental_cost;
    private boolean returned;
    private String returned_at;
    /**
     * reviewable and the two reviewed_by flags are independent booleans; none is derived from the
     * others.
     */
    private boolean reviewable;
    private boolean reviewed_by_driver;
    private boolean reviewed_by_owner;
    private SkipProcess skips;
    private Date starts_at;
    /**
     * Set separately from state_string; this class does not map one to the other.
     */
    private int state;
    private String state_string;
    private VehicleModel vehicle;
    private VirtualKeyInfo virtual_key;

    public CoordinatesModel getAccurate_location() {
        return accurate_location;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public UserModel getDriver() {
        return driver;
    }

    public Date getEnds_at() {
        return ends_at;
    }

    public ArrayList<BookingQuoteExtrasModel> getExtras() {
        return extras;
    }

    public double getExtras_cost() {
        return extras_cost;
    }

    public double getFees() {
        return fees;
    }

    public String getInstructions() {
        return instructions;
    }

    public double getInsurance_cost() {
        return insurance_cost;
    }

    public LocationModel getLocation() {
        return location;
    }

    public long getMessage_thread_id() {
        return message_thread_id;
    }

    public double getOwner_earnings() {
        return owner_earnings;
    }

    public String getPicked_up_at() {
        return picked_up_at;
    }

    public String getRef() {
        return ref;
    }

    public double getRental_cost() {
        return rental_cost;
    }

    public String getReturned_at() {
        return returned_at;
    }

    public SkipProcess getSkips() {
        return skips;
    }

    public Date getStarts_at() {
        return starts_at;
    }

    public int getState() {
        return state;
    }

    public String getState_string() {
        return state_string;
    }

    public VehicleModel getVehicle() {
        return vehicle;
    }

    public VirtualKeyInfo getVirtual_key() {
        return virtual_key;
    }

    public boolean isPicked_up() {
        return picked_up;
    }

    public boolean isReturned() {
        return returned;
    }

    public boolean isReviewable() {
        return reviewable;
    }

    public boolean isReviewed_by_driver() {
        return reviewed_by_driver;
    }

    public boolean isReviewed_by_owner() {
        return reviewed_by_owner;
    }

    public void setAccurate_location(CoordinatesModel accurate_location) {
        this.accurate_location = accurate_location;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setDriver(UserModel driver) {
        this.driver = driver;
    }

    public void setEnds_at(Date ends_at) {
        this.ends_at = ends_at;
    }

    public void setExtras(ArrayList<BookingQuoteExtrasModel> extras) {
        this.extras = extras;
    }

    public void setExtras_cost(double extras_cost) {
        this.extras_cost = extras_cost;
    }

    public void setFees(double fees) {
        this.fees = fees;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setInsurance_cost(double insurance_cost) {
        this.insurance_cost = insurance_cost;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public void setMessage_thread_id(long message_thread_id) {
        this.message_thread_id = message_thread_id;
    }

    public void setOwner_earnings(double owner_earnings) {
        this.owner_earnings = owner_earnings;
    }

    public void setPicked_up(boolean picked_up) {
        this.picked_up = picked_up;
    }

    public void setPicked_up_at(String picked_up_at) {
        this.picked_up_at = picked_up_at;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setRental_cost(double rental_cost) {
        this.rental_cost = rental_cost;
    }

    public void setReturned(boolean returned) {
        this.returned = returned;
    }

    public void setReturned_at(String returned_at) {
        this.returned_at = returned_at;
    }

    public void setReviewable(boolean reviewable) {
        this.reviewable = reviewable;
    }

    public void setReviewed_by_driver(boolean reviewed_by_driver) {
        this.reviewed_by_driver = reviewed_by_driver;
    }

    public void setReviewed_by_owner(boolean reviewed_by_owner) {
        this.reviewed_by_owner = reviewed_by_owner;
    }

    public void setSkips(SkipProcess skips) {
        this.skips = skips;
    }

    public void setStarts_at(Date starts_at) {
        this.starts_at = starts_at;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setState_string(String state_string) {
        this.state_string = state_string;
    }

    public void setVehicle(VehicleModel vehicle) {
        this.vehicle = vehicle;
    }

    public void setVirtual_key(VirtualKeyInfo virtual_key) {
        this.virtual_key = virtual_key;
    }

    /**
     * Prints only ref, for example BookingModel{ref='AB12'}, or ref='null' when ref was never set.
     */
    @Override
    public String toString() {
        return "BookingModel{" +
                "ref='" + ref + '\'' +
                '}';
    }
}
