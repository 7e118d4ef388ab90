/*
 * Holds one access device token with a getter and setter. toString prints it as a brace-wrapped
 * key and quoted value, with no class name.
 */
package uk.co.obrinor.models.requestModels;

public class FetchKeyRequestModel {

    public String getAccess_device_token() {
        return access_device_token;
    }

    public void setAccess_device_token(String access_device_token) {
        this.access_device_token = access_device_token;
    }

    private String access_device_token;

    @Override
    public String toString() {
        return "{" +
                "access_device_token='" + access_device_token + '\'' +
                '}';
    }
}
