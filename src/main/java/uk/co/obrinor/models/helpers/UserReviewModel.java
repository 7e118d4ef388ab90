/*
 * Holds one review: the reviewer as a UserModel, a rating, the review text, a creation date and an
 * as string, all set through plain setters.
 */
package uk.co.obrinor.models.helpers;

import java.util.Date;

public class UserReviewModel {
    private String as;
    private Date created_at;
    /**
     * The reviewing user; toString calls its toString directly, so it must be set before a review
     * is printed.
     */
    private UserModel from;
    private long id;
    private double rating;
    private String review;

    public String getAs() {
        return as;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public UserModel getFrom() {
        return from;
    }

    public long getId() {
        return id;
    }

    public double getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public void setAs(String as) {
        this.as = as;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setFrom(UserModel from) {
        this.from = from;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setReview(String review) {
        this.review = review;
    }

    @Override
    public String toString() {
        // Printed under the label RatingsModel; a null from throws NullPointerException here,
        // while a null as, review or created_at prints as 'null'.
        return "RatingsModel{" +
                "id=" + id +
                ", as='" + as + '\'' +
                ", ratings=" + rating +
                ", review='" + review + '\'' +
                ", created_at='" + created_at + '\'' +
                ", from=" + from.toString() +
                '}';
    }
}
