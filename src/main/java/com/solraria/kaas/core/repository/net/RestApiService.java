/*
 * Retrofit service interface that maps each repository call onto an HTTP endpoint of the sync
 * gateway or the virtual-key API. Every method returns a Single of a Retrofit Response, so the
 * caller sees the status code and the error body as well as the parsed JSON body. Path and Query
 * annotations put arguments into the URL, and Body arguments are serialized by the converter
 * configured on the Retrofit instance.
 */
package com.solraria.kaas.core.repository.net;

import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.EcuCommandJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateClientDeviceJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.response.BaseResponse;
import com.solraria.kaas.core.repository.net.response.CreateVirtualKeyJsonResponse;
import com.solraria.kaas.core.repository.net.response.GetEcuMessagesJsonResponse;
import com.solraria.kaas.core.repository.net.response.GetMiddlewarePublicKeyJsonResponse;
import com.solraria.kaas.core.repository.net.response.GetRtcSyncJsonResponse;
import com.solraria.kaas.core.repository.net.response.GetVirtualKeysJsonResponse;
import com.solraria.kaas.core.repository.net.response.RevokeVirtualKeyJsonResponse;
import com.solraria.kaas.core.repository.net.response.ServerTimeJsonResponse;
import com.solraria.kaas.core.repository.net.response.UpdateVirtualKeyJsonResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

interface RestApiService {

    /**
     * This relative path has no leading slash, so Retrofit resolves it against the full base URL,
     * including any path the base URL has; the paths that start with a slash resolve against the
     * host root instead.
     */
    @GET("syncgateway/v1/syncgateway/ecumessages/shareddevice/{shared_device_id}")
    Single<Response<GetEcuMessagesJsonResponse>> getEcuMessages(@Path("shared_device_id") String sharedDeviceId);

    /**
     * Retrofit sends each list element as its own sharedDevices parameter; for example, ids a and
     * b give ?sharedDevices=a&sharedDevices=b.
     */
    @GET("/1/syncgateway/ecumessages/mobile")
    Single<Response<GetEcuMessagesJsonResponse>> getEcuMessages(@Query("sharedDevices") List<String> sharedDeviceIds);

    /**
     * Same path as the list lookup above; only the HTTP method, a POST with a JSON body, tells the
     * two apart.
     */
    @POST("/1/syncgateway/ecumessages/mobile")
    Single<Response<BaseResponse>> sendEcuCommands(@Body EcuCommandJsonRequest request);

    /**
     * Retrofit leaves out any query parameter whose argument is null, so a null functionCode sends
     * only the other two parameters.
     */
    @GET("/1/syncgateway/ecumessages/rtc/sync")
    Single<Response<GetRtcSyncJsonResponse>> getRtcSync(
            @Query("sharedDeviceId") String sharedDeviceId,
            @Query("requestId") String requestId,
            @Query("functionCode") Integer functionCode);

    /**
     * Unlike the sync gateway paths, the virtual-key paths are relative and depend on the base
     * URL's own path.
     */
    @GET("mobilevkapi/1/virtualkeys")
    Single<Response<GetVirtualKeysJsonResponse>> getVirtualKeys();

    @POST("mobilevkapi/1/virtualkeys")
    Single<Response<CreateVirtualKeyJsonResponse>> createVirtualKey(@Body CreateVirtualKeyJsonRequest request);

    /**
     * The virtualKeyId argument fills the {virtual_key_id} segment.
     */
    @PUT("mobilevkapi/1/virtualkeys/{virtual_key_id}")
    Single<Response<UpdateVirtualKeyJsonResponse>> updateVirtualKey(@Path("virtual_key_id") String virtualKeyId, @Body UpdateVirtualKeyJsonRequest request);

    @GET("mobilevkapi/1/servertime")
    Single<Response<ServerTimeJsonResponse>> getServerTime();

    /**
     * Revocation sends no body, and the key id in the path is its only input, so the payload
     * SignatureInterceptor signs is empty.
     */
    @POST("mobilevkapi/1/virtualkeys/{virtual_key_id}/revoke")
    Single<Response<RevokeVirtualKeyJsonResponse>> revokeVirtualKey(@Path("virtual_key_id") String virtualKeyId);

    @PUT("mobilevkapi/1/clientdevices")
    Single<Response<BaseResponse>> updateClientDevice(@Body UpdateClientDeviceJsonRequest request);

    @GET("mobilevkapi/1/middlewarepublickey")
    Single<Response<GetMiddlewarePublicKeyJsonResponse>> getMiddlewarePublicKey();
}
