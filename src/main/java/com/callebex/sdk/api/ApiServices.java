/*
 * Retrofit declarations of the REST calls. Each method returns a Call that the caller enqueues;
 * paths resolve against the client's base URL, and bodies and answers go through the client's
 * converter.
 */
package com.callebex.sdk.api;

import com.callebex.sdk.api.dto.rest.RestKey;
import com.callebex.sdk.api.dto.rest.RestSession;
import com.callebex.sdk.api.dto.rest.RestToken;
import com.callebex.sdk.api.dto.rest.RestVehicle;
import com.callebex.sdk.service.object.response.OtaVehicleData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The OTA keys API's endpoints.
 */
public interface ApiServices {

    @POST("authenticate")
    Call<RestSession> authenticate(@Body RestSession body);

    @GET("keys")
    Call<List<RestKey>> getKeys();

    @GET("keys/{id}")
    Call<RestKey> getKey(@Path("id") long id);

    @POST("keys")
    Call<RestKey> createKey(@Body RestKey key);

    @PUT("keys/{id}")
    Call<RestKey> updateKey(@Path("id") long id, @Body RestKey key);

    @POST("keys/{id}/enable")
    Call<RestKey> enableKey(@Path("id") long id);

    @POST("keys/{id}/end")
    Call<RestKey> endKey(@Path("id") long id);

    @POST("keys/{id}/tokens")
    Call<List<RestToken>> generateTokens(@Path("id") long id);

    /**
     * RestSession serves as both the private-mode body and its answer, read through its
     * privateMode field.
     */
    @GET("keys/{id}/privatemode")
    Call<RestSession> getPrivateMode(@Path("id") long id);

    @PUT("keys/{id}/privatemode")
    Call<RestSession> setPrivateMode(@Path("id") long id, @Body RestSession body);

    /**
     * Retrofit leaves a null query value out of the URL.
     */
    @GET("vehicles")
    Call<List<RestVehicle>> getVehicles(@Query("id") String vehicleId);

    /**
     * BaseCalleBexService reports the answer's count as the number synced and falls back to the
     * list size when count is absent.
     */
    @POST("keys/{id}/vehicledata")
    Call<RestSession> syncVehicleData(@Path("id") long id, @Body List<OtaVehicleData> data);
}
