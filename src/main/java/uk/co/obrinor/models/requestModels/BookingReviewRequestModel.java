/*
 * Carries a review text and four Integer values (vehicle, owner, driver and obrinor), each set and
 * read through plain accessors. The Integer fields stay null until set.
 */
package uk.co.obrinor.models.requestModels;

public class BookingReviewRequestModel {

    public Integer getDriver() { return driver; }

    public Integer getObrinor() { return obrinor; }

    public Integer getOwner() { return owner; }

    public String getReview() {
        return review;
    }

    public Integer getVehicle() { return vehicle; }

    public void setDriver(Integer driver) { this.driver = driver; }

    public void setObrinor(Integer obrinor) { this.obrinor = obrinor; }

    public void setOwner(Integer owner) { this.owner = owner; }

    public void setReview(String review) {
        this.review = review;
    }

    public void setVehicle(Integer vehicle) { this.vehicle = vehicle; }

    /**
     * The layout depends on driver. When driver is null, it prints vehicle, owner, obrinor and
     * review. Otherwise it prints driver, obrinor and review, leaving out vehicle and owner even
     * when they are set. For example, driver=3 with vehicle=7 prints driver=3 and no vehicle.
     */
    @Override
    public String toString() {
        if (driver == null) {
            return "BookingReviewRequestModel{" +
                    "vehicle=" + vehicle +
                    ", owner=" + owner +
                    ", obrinor=" + obrinor +
                    ", review='" + review + '\'' +
                    '}';
        } else {
            return "BookingReviewRequestModel{" +
                    "driver=" + driver +
                    ", obrinor=" + obrinor +
                    ", review='" + review + '\'' +
                    '}';
        }
    }


    private Integer vehicle;
    private Integer owner;
    private Integer driver;
    private Integer obrinor;
    private String review;


}
