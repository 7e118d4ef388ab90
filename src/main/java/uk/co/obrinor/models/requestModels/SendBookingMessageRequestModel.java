/*
 * Carries a booking reference, a message body and a numeric user id for sending a booking message,
 * each set through its own setter.
 */
package uk.co.obrinor.models.requestModels;

public class SendBookingMessageRequestModel {


    public String getBody() {
        return body;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBooking_ref(String booking_ref) {
        this.booking_ref = booking_ref;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    private String booking_ref;
    private String body;

    private long user_id;

    @Override
    public String toString() {
        // Prints only booking_ref and body; user_id is left out of the text even when set.
        return "SendBookingMessageRequestModel{" +
                "booking_ref='" + booking_ref + '\'' +
                ", body='" + body + '\'' +
                '}';
    }
}
