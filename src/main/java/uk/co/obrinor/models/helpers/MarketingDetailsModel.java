/*
 * Holds one on/off choice for each of three marketing channels. Each flag is a primitive boolean,
 * so a channel that is never set reads as false.
 */
package uk.co.obrinor.models.helpers;

/**
 * The channels a user agrees to get marketing on.
 */
public class MarketingDetailsModel {

    private boolean email;
    private boolean sms;
    private boolean push;

    public boolean isEmail() {
        return email;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public boolean isSms() {
        return sms;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }
}
