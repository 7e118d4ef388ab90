/*
 * Gathers one user's profile data: names, contact details, dates, rating figures, locations,
 * image, badges and notification counts. Every field is read and written through a matching getter
 * and setter with no checks, so nulls and any numeric values pass straight through. Objects handed
 * to the setters, such as lists, dates and nested models, are stored by reference rather than
 * copied. toString prints only an identifying subset of the fields.
 */
package uk.co.obrinor.models.helpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class UserModel implements Serializable {
    /**
     * Kept by reference, so adding to the list passed into setBadges also changes what getBadges
     * returns; null until set.
     */
    private ArrayList<Badges> badges;
    private String bio;
    /**
     * Date is mutable and stored as given, so a caller changing the Date after setDob also changes
     * this value; join_date behaves the same way.
     */
    private Date dob;
    private String email;
    private String first_name;
    private int hiyas;
    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
    private long id;
    private Date join_date;
    private String last_name;
    private int rating_count;
    private String phone_number;
    /**
     * Secondary and primary locations are separate fields of the same type; either can be null
     * independently of the other.
     */
    private LocationModel secondary_location;
    private ImagesModel profile_image;
    private int live_cars_count;
    private long owner_response_time;
    /**
     * Nested counters for bookings and messages; null until setNotifications is called, so callers
     * must check before reading them.
     */
    private NotificationModel notifications;
    private LocationModel primary_location;
    /**
     * Stored apart from rating_count; nothing here keeps the two in step, so updating one does not
     * change the other.
     */
    private double rating;

    public ArrayList<Badges> getBadges() {
        return badges;
    }

    public String getBio() {
        return bio;
    }

    public Date getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public int getHiyas() {
        return hiyas;
    }

    public long getId() {
        return id;
    }

    public Date getJoin_date() {
        return join_date;
    }

    public String getLast_name() {
        return last_name;
    }

    public int getLive_cars_count() {
        return live_cars_count;
    }

    public NotificationModel getNotifications() {
        return notifications;
    }

    public long getOwner_response_time() {
        return owner_response_time;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public LocationModel getPrimary_location() {
        return primary_location;
    }

    public ImagesModel getProfile_image() {
        return profile_image;
    }

    public double getRating() {
        return rating;
    }

    public int getRating_count() {
        return rating_count;
    }

    public LocationModel getSecondary_location() {
        return secondary_location;
    }

    public void setBadges(ArrayList<Badges> badges) {
        this.badges = badges;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setDob(Date dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setHiyas(int hiyas) {
        this.hiyas = hiyas;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJoin_date(Date join_date) {
        this.join_date = join_date;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setLive_cars_count(int live_cars_count) {
        this.live_cars_count = live_cars_count;
    }

    public void setNotifications(NotificationModel notifications) {
        this.notifications = notifications;
    }

    public void setOwner_response_time(long owner_response_time) {
        this.owner_response_time = owner_response_time;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setPrimary_location(LocationModel primary_location) {
        this.primary_location = primary_location;
    }

    public void setProfile_image(ImagesModel profile_image) {
        this.profile_image = profile_image;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setRating_count(int rating_count) {
        this.rating_count = rating_count;
    }

    public void setSecondary_location(LocationModel secondary_location) {
        this.secondary_location = secondary_location;
    }

    @Override
    public String toString() {
        // Prints the label OwnerDetailsModel with id, both names, rating and rating_count; email,
        // phone number and the rest are left out.
        return "OwnerDetailsModel{" +
                "id=" + id +
                ", first_name='" + first_name + '\'' +
                ", last_name='" + last_name + '\'' +
                ", rating=" + rating +
                ", rating_count=" + rating_count +
                '}';
    }
}
