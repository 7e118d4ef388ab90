/*
 * Request body with one token field, which Gson reads and writes under the JSON key
 * access_device_token instead of the field name.
 */
package uk.co.obrinor.models.requestModels;

import com.google.gson.annotations.SerializedName;

public class GetOtaPhoneTokenRequestModel {

    @SerializedName("access_device_token")
    private String ota_device_token;

    public String getOta_device_token() {
        return ota_device_token;
    }

    public void setOta_device_token(String ota_device_token) {
        this.ota_device_token = ota_device_token;
    }

    @Override
    public String toString() {
        // The output includes the raw token value, and a null token prints as 'null'.
        return "GetKeylessAccessDeviceTokenRequestModel{" +
                "ota_device_token='" + ota_device_token + '\'' +
                '}';
    }
}
