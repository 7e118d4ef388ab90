/*
 * Declares the network operations the repository uses, and each request method returns an RxJava
 * Single that delivers one result or an error. Void methods take the credentials, the SDK version
 * and the base URL. The header name constants are the ones SignatureInterceptor attaches to
 * outgoing requests.
 */
package com.solraria.kaas.core.repository.net;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.repository.RtcSyncPrivate;
import com.solraria.kaas.core.repository.entity.VirtualKey;
import com.solraria.kaas.core.repository.entity.EcuMessage;
import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.EcuCommandJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RtcSyncJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateClientDeviceJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.response.GetMiddlewarePublicKeyJsonResponse;
import com.solraria.kaas.core.repository.net.response.RevokeVirtualKeyJsonResponse;

import java.util.List;

import io.reactivex.Single;

/**
 * Network operations of the repository; each call returns an Single of its result.
 */
public interface RestApi extends Parcelable {
    /**
     * Names of the headers SignatureInterceptor adds to each request it signs: the API key, the
     * Base64 HMAC signature, the signature algorithm name and the two SDK versions.
     */
    String HEADER_AUTH_API = "x-kaas-apikey";
    String HEADER_AUTH_SIGNATURE = "x-kaas-signature";
    String HEADER_SIGNATURE_TYPE = "x-kaas-signature-type";
    String HEADER_KAAS_CORE_SDK_VERSION = "KaaSCore_SDKVersion";
    String HEADER_CLIENT_SDK_VERSION = "Client_SDKVersion";

    Single<RtcSyncPrivate> getRtcSync(RtcSyncJsonRequest rtcSyncJsonRequest);

    Single<List<EcuMessage>> getEcuMessages(String sharedDeviceId);

    /**
     * Overload for several devices at once; the matching service endpoint sends the ids as a
     * sharedDevices query.
     */
    Single<List<EcuMessage>> getEcuMessages(List<String> sharedDeviceIds);

    /**
     * Takes the same key and secret pair as SignatureInterceptor.setCredentials, and that
     * interceptor signs only when both are non-null and non-empty.
     */
    void setAuthentication(String apiKey, String apiSecret);

    void setSdkVersion(@NonNull final String version);

    void baseUrl(String baseUrl);

    Single<Boolean> sendEcuCommands(EcuCommandJsonRequest request);

    Single<List<VirtualKey>> getVirtualKeys();

    Single<VirtualKey> createVirtualKey(CreateVirtualKeyJsonRequest request);

    Single<RevokeVirtualKeyJsonResponse> revokeVirtualKey(RevokeVirtualKeyJsonRequest request);

    Single<VirtualKey> updateVirtualKey(UpdateVirtualKeyJsonRequest request);

    Single<Long> getServerTime();

    Single<Boolean> updateClientDevice(UpdateClientDeviceJsonRequest request);

    Single<GetMiddlewarePublicKeyJsonResponse> getMiddlewarePublicKey();
}
