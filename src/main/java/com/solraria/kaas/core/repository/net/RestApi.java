package com.solraria.kaas.core.repository.net;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.repository.RtcSyncPrivate;
import com.solraria.kaas.core.repository.entity.EcuCommandPrivate;
import com.solraria.kaas.core.repository.entity.EcuMessageEntity;
import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.EcuCommandJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RtcSyncJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateClientDeviceJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.response.GetMiddlewarePublicKeyJsonResponse;
import com.solraria.kaas.core.repository.net.response.RevokeVirtualKeyJsonResponse;

import java.util.List;

import sd.A_2;

/**
 * Network operations of the repository; each call returns an A_2 of its result.
 */
public interface RestApi extends Parcelable {
    /**
     * Header names that SignatureInterceptor adds: the API key, the HMAC signature, the signature
     * type and the two SDK versions.
     */
    String HEADER_AUTH_API = "x-kaas-apikey";
    String HEADER_AUTH_SIGNATURE = "x-kaas-signature";
    String HEADER_SIGNATURE_TYPE = "x-kaas-signature-type";
    /**
     * Both version headers are sent only on signed requests, never on unsigned ones.
     */
    String HEADER_KAAS_CORE_SDK_VERSION = "KaaSCore_SDKVersion";
    String HEADER_CLIENT_SDK_VERSION = "Client_SDKVersion";

    A_2<RtcSyncPrivate> getRtcSync(RtcSyncJsonRequest rtcSyncJsonRequest);

    A_2<List<EcuMessageEntity>> getEcuMessages(String responseId);

    A_2<List<EcuMessageEntity>> getEcuMessages(List<String> sharedDeviceIds);

    void setAuthentication(String apiKey, String apiSecret);

    void setSdkVersion(@NonNull final String version);

    void baseUrl(String baseUrl);

    A_2<Boolean> sendEcuCommands(EcuCommandJsonRequest request);

    A_2<List<EcuCommandPrivate>> getVirtualKeys();

    A_2<EcuCommandPrivate> createVirtualKey(CreateVirtualKeyJsonRequest request);

    A_2<RevokeVirtualKeyJsonResponse> revokeVirtualKey(RevokeVirtualKeyJsonRequest request);

    A_2<EcuCommandPrivate> updateVirtualKey(UpdateVirtualKeyJsonRequest request);

    A_2<Long> getServerTime();

    A_2<Boolean> updateClientDevice(UpdateClientDeviceJsonRequest request);

    A_2<GetMiddlewarePublicKeyJsonResponse> getMiddlewarePublicKey();
}
