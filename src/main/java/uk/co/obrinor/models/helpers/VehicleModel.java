/*
 * Describes one vehicle listing: its identifying and technical details, text, flags, ratings,
 * owner, prices, tracker and images. Apart from two helpers that flatten the images list, every
 * member is a plain getter or setter with no checks. The helpers walk images in order and build a
 * new list each call, so images must be set first; a null images list makes them throw
 * NullPointerException, and an empty one gives an empty list.
 */
package uk.co.obrinor.models.helpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VehicleModel implements Serializable {
    private String body_type;
    private String colour;
    private String description;
    private int engine_cc;
    /**
     * Kept by reference and null until setFeatures; callers get the same list back, not a copy.
     */
    private ArrayList<SimpleIdValueModel> features;
    private String fuel;
    private long id;
    /**
     * Source list for getImageIdsAsArray and getImagesAsArray; changing it after those calls does
     * not alter lists they already returned.
     */
    private ArrayList<ImagesModel> images;
    private boolean instant_book;
    private int insurance_group;
    private String make;
    private String model;
    private boolean onboarded;
    /**
     * Owner details as a full UserModel, stored as given and null until setOwner is called.
     */
    private UserModel owner;
    /**
     * Actual prices and suggested_prices use different model types, HiyaPricesModel and
     * SuggestedPricesModel, and are set independently.
     */
    private HiyaPricesModel prices;
    /**
     * Rating and rating_count are separate values; neither setter updates the other.
     */
    private double rating;
    private int rating_count;
    private boolean published;
    private int seats;
    private String state_string;
    private SuggestedPricesModel suggested_prices;
    /**
     * Tracker type and installed state; null until setTracker, so getTracker then returns null
     * rather than a default TrackerModel.
     */
    private TrackerModel tracker;
    private String title;
    private String transmission;
    private String type;
    private String vrm;
    private int year;
    /**
     * Starts at -1 rather than 0, so a vehicle whose miles_per_day was never set reads back as -1,
     * distinct from an explicit 0.
     */
    private int miles_per_day=-1;

    public String getBody_type() {
        return body_type;
    }

    public String getColour() {
        return colour;
    }

    public String getDescription() {
        return description;
    }

    public int getEngine_cc() {
        return engine_cc;
    }

    public ArrayList<SimpleIdValueModel> getFeatures() {
        return features;
    }

    public String getFuel() {
        return fuel;
    }

    public long getId() {
        return id;
    }

    /**
     * Collects getId() of each image into a new list, so images with ids 5 and 9 give [5, 9].
     */
    public List<Long> getImageIdsAsArray() {
        ArrayList<Long> list = new ArrayList<>();
        for (ImagesModel i : images) {
            list.add(i.getId());
        }
        return list;
    }

    public ArrayList<ImagesModel> getImages() {
        return images;
    }

    /**
     * Same walk as getImageIdsAsArray but collects each image's getSmall() string; the returned
     * list is a fresh one, so editing it leaves images untouched.
     */
    public ArrayList<String> getImagesAsArray() {
        ArrayList<String> list = new ArrayList<>();
        for (ImagesModel i : images) {
            list.add(i.getSmall());
        }
        return list;
    }

    public int getInsurance_group() {
        return insurance_group;
    }

    public String getMake() {
        return make;
    }

    public int getMiles_per_day() {
        return miles_per_day;
    }

    public String getModel() {
        return model;
    }

    public UserModel getOwner() {
        return owner;
    }

    public HiyaPricesModel getPrices() {
        return prices;
    }

    public double getRating() {
        return rating;
    }

    public int getRating_count() {
        return rating_count;
    }

    public int getSeats() {
        return seats;
    }

    public String getState_string() {
        return state_string;
    }

    public SuggestedPricesModel getSuggested_prices() {
        return suggested_prices;
    }

    public String getTitle() {
        return title;
    }

    public TrackerModel getTracker() {
        return tracker;
    }

    public String getTransmission() {
        return transmission;
    }

    public String getType() {
        return type;
    }

    public String getVrm() {
        return vrm;
    }

    public int getYear() {
        return year;
    }

    public boolean isInstant_book() {
        return instant_book;
    }

    public boolean isOnboarded() {
        return onboarded;
    }

    public boolean isPublished() {
        return published;
    }

    public void setBody_type(String body_type) {
        this.body_type = body_type;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEngine_cc(int engine_cc) {
        this.engine_cc = engine_cc;
    }

    public void setFeatures(ArrayList<SimpleIdValueModel> features) {
        this.features = features;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Replaces the list reference; later calls to the two array helpers read from the new list.
     */
    public void setImages(ArrayList<ImagesModel> images) {
        this.images = images;
    }

    public void setInstant_book(boolean instant_book) {
        this.instant_book = instant_book;
    }

    public void setInsurance_group(int insurance_group) {
        this.insurance_group = insurance_group;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setMiles_per_day(int miles_per_day) {
        this.miles_per_day = miles_per_day;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOnboarded(boolean onboarded) {
        this.onboarded = onboarded;
    }

    public void setOwner(UserModel owner) {
        this.owner = owner;
    }

    public void setPrices(HiyaPricesModel prices) {
        this.prices = prices;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setRating_count(int rating_count) {
        this.rating_count = rating_count;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public void setState_string(String state_string) {
        this.state_string = state_string;
    }

    public void setSuggested_prices(SuggestedPricesModel suggested_prices) {
        this.suggested_prices = suggested_prices;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTracker(TrackerModel tracker) {
        this.tracker = tracker;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVrm(String vrm) {
        this.vrm = vrm;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
