/*
 * Builds the session request token as one RxJava chain. execute casts its parameter to a Boolean,
 * and getSessionToken initializes the security provider with it. One SessionTokenRequest is then
 * filled step by step with the online public key, the offline public key when authenticated, and
 * the push token when push is enabled. Errors pass through SessionTokenRecovery, which for some
 * exception types can resubscribe the whole chain. The filled request is finally turned into a
 * SessionRequest whose body is the string built in SessionTokenRequest.toString.
 */
package com.solraria.kaas.library.command;

import app.ops.VehicleKeyService;
import app.status.SessionRequest;
import app.status.VehicleSignals;

import app.push.PushController;

import android.os.Build;
import android.util.Base64;

import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.library.internal.session.SessionRequestTokenJson;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.KeyStoreException;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.executor.Dispatcher;
import app.executor.Scheduler;

/**
 * Get the Session token task.
 */
public class GetSessionTokenTask extends BaseOperation {
    private final PushController controller;
    private final SecurityController securityController;
    private final VehicleSignals authenticationController;

    /**
     * Constructor.
     * @param dispatcher the dispatcher
     * @param scheduler the thread scheduler
     * @param controller Controller to handle push notification feature.
     */
    GetSessionTokenTask(
        Dispatcher dispatcher,
        Scheduler scheduler,
        PushController controller,
        SecurityController securityController
    ) {
        super(dispatcher, scheduler);
        this.controller = controller;
        this.securityController = securityController;
        // Read once, at construction, from the shared service, so a controller set later is not
        // seen by this task. If it is null, SessionTokenRecovery passes every error straight
        // through and no retry happens.
        this.authenticationController = VehicleKeyService.shared.getUserAuthenticationController();
    }

    private static SessionTokenRequest setOfflinePublicKey(SessionTokenRequest request, String s) {
        request.offlinePublicKey = s;
        return request;
    }

    private static SingleSource fetchOnlinePublicKey(
            SecurityController securityController,
            SessionTokenRequest request) {
        return securityController.getPublicKey(true).map(s -> setOnlinePublicKey(request, s));
    }

    private static SessionTokenRequest setOnlinePublicKey(SessionTokenRequest request, String s) {
        request.onlinePublicKey = s;
        return request;
    }

    /**
     * When authenticated is false, the offline key is not requested, and the request keeps the
     * empty offlinePublicKey set in its constructor.
     */
    private static SingleSource fetchOfflinePublicKey(
            boolean authenticated,
            SecurityController securityController,
            SessionTokenRequest request) {
        if (!authenticated) {
            return Single.just(request);
        }
        return securityController.getPublicKey(false).map(s -> setOfflinePublicKey(request, s));
    }

    /**
     * Throwing inside map turns a failed provider init into an error signal, which retryWhen in
     * getSessionToken then hands to SessionTokenRecovery.
     */
    private SessionTokenRequest createTokenRequest(SecurityController.InitResult result)
            throws KeyStoreException {
        if (!result.isSuccessful()) {
            throw new KeyStoreException("Keystore not initialized");
        }
        return new SessionTokenRequest();
    }

    /**
     * When push is disabled, pushProviderToken stays null, and Gson with its default settings
     * leaves null fields out of the JSON.
     */
    private SingleSource fetchPushToken(SessionTokenRequest request) {
        if (controller.isEnabled()) {
            return controller.fetchToken().flatMap(s -> setPushToken(request, s));
        }
        return Single.just(request);
    }

    private static SingleSource setPushToken(SessionTokenRequest request, String s) {
        request.pushProviderToken = s;
        return Single.just(request);
    }

    @Override
    protected final String operationName() {
        return "GetSessionToken";
    }

    @Override
    protected final Single execute(Object param) {
        // param must be a non-null Boolean: it is cast here and later unboxed when passed to
        // fetchOfflinePublicKey.
        return getSessionToken((Boolean) param);
    }

    protected final Single getSessionToken(Boolean authenticated) {
        // If any step fails, retryWhen feeds the error to SessionTokenRecovery. When the publisher
        // it returns emits, the chain is resubscribed from initProvider, so the keys and push
        // token are fetched again. When that publisher errors, the Single fails with that error.
        return securityController.initProvider(authenticated)
                .map(this::createTokenRequest)
                .flatMap(request -> fetchOnlinePublicKey(securityController, request))
                .flatMap(request -> fetchOfflinePublicKey(authenticated, securityController, (SessionTokenRequest) request))
                .flatMap(request -> fetchPushToken((SessionTokenRequest) request))
                .retryWhen(new SessionTokenRecovery(authenticationController))
                .map(request -> ((SessionTokenRequest) request).toRequestBody());
    }

    /**
     * Encapsulate the Session Token Request data.
     * The session token contains all informations for creation of a session.
     */
    final class SessionTokenRequest {
        private String onlinePublicKey;
        private String offlinePublicKey;
        private String pushProviderToken;

        /**
         * offlinePublicKey starts as an empty string rather than null, so the JSON always carries
         * that field even when no offline key is fetched.
         */
        private SessionTokenRequest() {
            offlinePublicKey = "";
        }

        final SessionRequest toRequestBody() {
            return new SessionRequest(toString());
        }

        @Override
        public final String toString() {
            SessionRequestTokenJson token = new SessionRequestTokenJson();
            token.version = 2;
            token.offlinePublicKey = offlinePublicKey;
            token.onlinePublicKey = onlinePublicKey;
            token.phoneBrand = Build.BRAND;
            token.phoneModel = Build.MODEL;
            token.phoneOS = "Android";
            token.phoneOSVersion = Integer.toString(Build.VERSION.SDK_INT);
            token.sdkVersion = "1.3.2";
            token.pushProviderToken = pushProviderToken;
            // The result is the literal "1", then "$", then the Base64 of the UTF-8 JSON.
            // Base64.DEFAULT wraps lines, so the encoded part can contain newline characters.
            return String.format(
                    "%s%s%s",
                    "1",
                    "$",
                    Base64.encodeToString(
                            new Gson().toJson(token).getBytes(StandardCharsets.UTF_8),
                            Base64.DEFAULT)
            );
        }
    }
}
