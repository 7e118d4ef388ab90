/*
 * Collects pickup details: miles, fuel, a condition text and a list of booking images. Images can
 * be added one at a time or replaced as a whole list.
 */
package uk.co.obrinor.models.requestModels;

import java.util.ArrayList;

import uk.co.obrinor.models.helpers.HiyaBookingImage;

public class PickupRequestModel {
    /**
     * Appends to the current list. After setImages, the list passed in is the one that grows,
     * because setImages stores that reference directly.
     */
    public void addImage(HiyaBookingImage image) {
        this.images.add(image);
    }


    public String getCondition() {
        return condition;
    }

    public int getFuel() {
        return fuel;
    }

    public ArrayList<HiyaBookingImage> getImages() {
        return images;
    }

    public int getMiles() {
        return miles;
    }


    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setFuel(int fuel) {
        this.fuel = fuel;
    }

    public void setImages(
            ArrayList<HiyaBookingImage> images) {
        this.images = images;
    }

    public void setMiles(
            int miles) {
        this.miles = miles;
    }

    /**
     * Calls images.toString() directly, so passing null to setImages makes this method throw
     * NullPointerException.
     */
    @Override
    public String toString() {
        return "PickupRequestModel{" +
                "miles=" + miles +
                ", fuel=" + fuel +
                ", condition='" + condition + '\'' +
                ", images=" + images.toString() +
                '}';
    }

    private int miles=0;
    private int fuel;
    private String condition="";
    private ArrayList<HiyaBookingImage> images= new ArrayList<>();



}
