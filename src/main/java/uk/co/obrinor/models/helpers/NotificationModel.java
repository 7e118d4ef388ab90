/*
 * Holds two int counters, bookings and messages, read and written through getBooking/setBooking
 * and getMessages/setMessages; both start at zero.
 */
package uk.co.obrinor.models.helpers;

import java.io.Serializable;

public class NotificationModel implements Serializable {
    private int bookings;
    private int messages;

    public int getBooking() {
        return bookings;
    }

    public int getMessages() {
        return messages;
    }

    public void setBooking(int bookings) {
        this.bookings = bookings;
    }

    public void setMessages(int messages) {
        this.messages = messages;
    }
}
