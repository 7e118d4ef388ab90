/*
 * Holds a device token for registration, set by setDevice_token. device_type is fixed to "android"
 * by its initializer and has no setter.
 */
package uk.co.obrinor.models.requestModels;

public class RegisterFCMRequestModel {
    public void setDevice_token(String regid) {
        this.device_token=regid;
    }

    private String device_token;
    private String device_type="android";

    @Override
    public String toString() {
        return "RegisterFCMRequestModel{" +
                "device_token='" + device_token + '\'' +
                ", device_type='" + device_type + '\'' +
                '}';
    }
}
