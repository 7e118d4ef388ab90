/*
 * Mutable, serializable profile bean for one user, where each getter and setter reads or writes
 * exactly one field with no checks and no copying of the objects passed in. The licence details
 * field is reached through two getter spellings and two setter spellings, "licence" and "license",
 * and all four share that one field. Nested helper models for locations, images, payment, bank
 * details, booking, notifications and verification are held by reference, so changes made to them
 * through a getter show up in this user. toString builds a partial text view, swapping in fresh
 * defaults for four objects it has to dereference.
 */
package uk.co.obrinor.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import uk.co.obrinor.models.helpers.Badges;
import uk.co.obrinor.models.helpers.BankAccountDetailsModel;
import uk.co.obrinor.models.helpers.BookingModel;
import uk.co.obrinor.models.helpers.ImagesModel;
import uk.co.obrinor.models.helpers.IntercomModel;
import uk.co.obrinor.models.helpers.LicenseDetailsModel;
import uk.co.obrinor.models.helpers.LocationModel;
import uk.co.obrinor.models.helpers.NotificationModel;
import uk.co.obrinor.models.helpers.Occupation;
import uk.co.obrinor.models.helpers.PaymentInfoModel;
import uk.co.obrinor.models.helpers.ProfileComplete;
import uk.co.obrinor.models.helpers.Verification;

/**
 * Holds a user's profile data. Fields use snake_case names matching the data's keys. Strings start
 * empty and object fields start null, so callers must null-check the object getters.
 */
public class User implements Serializable {

    /**
     * Starts at 0, so getId on a user that was never given an id returns 0.
     */
    private long id = 0;
    private String first_name = "";
    private String last_name = "";
    private String bio = "";
    private Date join_date = null;
    private Date dob = null;
    private String email = "";
    private String phone_number = "";
    private String referral_code = "";
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int hiyas;
    private LocationModel primary_location = null;
    private LocationModel secondary_location = null;
    private ImagesModel profile_image = null;
    private PaymentInfoModel payment_info = null;
    private BankAccountDetailsModel bank_details = null;
    private IntercomModel intercom = null;
    private LicenseDetailsModel licence_details = null;
    /**
     * Unlike the other fields its name is camelCase; it is held by reference and toString does not
     * print it.
     */
    private BookingModel currentActiveBooking = null;
    /**
     * Primitive, so isEmail_verified returns false until set.
     */
    private boolean email_verified;
    /**
     * Boxed and set to false at first, but setIs_banned accepts null, after which getIs_banned
     * returns null and unboxing that into a boolean throws NullPointerException.
     */
    private Boolean is_banned = false;
    /**
     * Reads 0 until set.
     */
    private int live_cars_count;
    private Occupation occupation = null;
    private NotificationModel notifications;
    private ProfileComplete profile_complete;
    private ArrayList<Badges> badges;
    private Verification verification;

    /**
     * Returns the stored list itself, or null if setBadges was never called; adding to the
     * returned list changes this user's list.
     */
    public ArrayList<Badges> getBadges() {
        return badges;
    }

    public BankAccountDetailsModel getBank_details() {
        return bank_details;
    }

    public void setBank_details(BankAccountDetailsModel bank_details) {
        this.bank_details = bank_details;
    }

    public String getBio() {
        return bio;
    }

    public BookingModel getCurrentActiveBooking() {
        return currentActiveBooking;
    }

    public void setCurrentActiveBooking(BookingModel currentActiveBooking) {
        this.currentActiveBooking = currentActiveBooking;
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

    public IntercomModel getIntercom() {
        return intercom;
    }

    public Boolean getIs_banned() {
        return is_banned;
    }

    public Date getJoin_date() {
        return join_date;
    }

    public String getLast_name() {
        return last_name;
    }

    /**
     * Returns the same licence_details field as getLicense_details below, so the two spellings are
     * interchangeable.
     */
    public LicenseDetailsModel getLicence_details() {
        return licence_details;
    }

    public LicenseDetailsModel getLicense_details() {
        return licence_details;
    }

    /**
     * Writes the same field as setLicence_details further down, so whichever of the two runs last
     * decides the value.
     */
    public void setLicense_details(LicenseDetailsModel licence_details) {
        this.licence_details = licence_details;
    }

    public int getLive_cars_count() {
        return live_cars_count;
    }

    public NotificationModel getNotifications() {
        return notifications;
    }

    public Occupation getOccupation() {
        return occupation;
    }

    public PaymentInfoModel getPayment_info() {
        return payment_info;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public LocationModel getPrimary_location() {
        return primary_location;
    }

    public ProfileComplete getProfile_complete() {
        return profile_complete;
    }

    public ImagesModel getProfile_image() {
        return profile_image;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public LocationModel getSecondary_location() {
        return secondary_location;
    }

    public Verification getVerification() {
        return verification;
    }

    public boolean isEmail_verified() {
        return email_verified;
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

    public void setEmail_verified(boolean email_verified) {
        this.email_verified = email_verified;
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

    public void setIntercom(IntercomModel intercom) {
        this.intercom = intercom;
    }

    public void setIs_banned(Boolean is_banned) {
        this.is_banned = is_banned;
    }

    public void setJoin_date(Date join_date) {
        this.join_date = join_date;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    /**
     * Same effect as setLicense_details above.
     */
    public void setLicence_details(LicenseDetailsModel licence_details) {
        this.licence_details = licence_details;
    }

    public void setLive_cars_count(int live_cars_count) {
        this.live_cars_count = live_cars_count;
    }

    public void setNotifications(NotificationModel notifications) {
        this.notifications = notifications;
    }

    public void setOccupation(Occupation occupation) {
        this.occupation = occupation;
    }

    public void setPayment_info(PaymentInfoModel payment_info) {
        this.payment_info = payment_info;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setPrimary_location(LocationModel primary_location) {
        this.primary_location = primary_location;
    }

    public void setProfile_complete(ProfileComplete profile_complete) {
        this.profile_complete = profile_complete;
    }

    public void setProfile_image(ImagesModel profile_image) {
        this.profile_image = profile_image;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }

    public void setSecondary_location(LocationModel secondary_location) {
        this.secondary_location = secondary_location;
    }

    public void setVerification(Verification verification) {
        this.verification = verification;
    }

    /**
     * Prints id, names, bio, both dates, email, phone, referral code, primary location, profile
     * image and payment info; the other fields, such as secondary location, bank details and the
     * active booking, are left out. For a freshly built user it starts "User{id=0, first_name='',
     * last_name='', bio='', join_date=", then the current time, then dob='null' and so on.
     */
    @Override
    public String toString() {
        // The explicit toString() calls below need non-null objects, so missing ones are filled in
        // first. These defaults are held in locals that shadow the fields, so the user itself is
        // left as it was.
        Date join_date = this.join_date;
        LocationModel primary_location = this.primary_location;
        ImagesModel profile_image = this.profile_image;
        PaymentInfoModel payment_info = this.payment_info;
        // A null join date is replaced with new Date(), so the output shows the moment toString
        // ran, which reads like a real join date.
        if (join_date == null)
            join_date = new Date();
        if (primary_location == null)
            primary_location = new LocationModel();
        if (profile_image == null)
            profile_image = new ImagesModel();
        if (payment_info == null)
            payment_info = new PaymentInfoModel();
        // dob and the strings are joined by plain concatenation, which prints "null" for a null
        // value, so only the four objects with explicit toString() calls need defaults.
        return "User{" +
                "id=" + id +
                ", first_name='" + first_name + '\'' +
                ", last_name='" + last_name + '\'' +
                ", bio='" + bio + '\'' +
                ", join_date=" + join_date +
                ", dob='" + dob + '\'' +
                ", email='" + email + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", referral_code='" + referral_code + '\'' +
                ", primary_location=" + primary_location.toString() +
                ", profile_image=" + profile_image.toString() +
                ", payment_info=" + payment_info.toString() +
                '}';
    }

}
