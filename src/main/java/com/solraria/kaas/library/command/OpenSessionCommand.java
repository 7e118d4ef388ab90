/*
 * Opens the SDK session from a backend session response token. The token is split and its JSON
 * decoded. The backend public key in it is checked against its signature with each bundled key
 * file in turn. The payload is then read by version: as clear text for version 1, or after a
 * second signature check and decryption for version 2. A valid payload supplies the backend host,
 * API key and secret; these are stored and applied to the REST client before the session flag is
 * set, and signature and access failures are reported as AuthenticationResult values rather than
 * errors.
 */
package com.solraria.kaas.library.command;

import app.config.CredentialStore;
import app.config.Settings;

import app.status.AuthenticationResult;

import android.content.Context;
import android.util.Base64;
import android.util.Pair;

import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.core.security.core.TokenPublicKey;
import com.solraria.kaas.library.internal.session.SessionPublicKeyJson;
import com.solraria.kaas.library.internal.session.SessionResponseTokenJson;
import com.solraria.kaas.logging.Plop;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.security.KeyStoreException;

import app.keyfiles.KeyFile;
import app.keys.Maybe;
import app.ops.BinaryUtils;
import app.runtime.Scheduler;
import app.runtime.Tracker;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.Observable;

public class OpenSessionCommand extends BaseOperation {

    private final SecurityController securityController;
    private final Settings settings;
    private final CredentialStore credentialStore;
    private final RestApi restApi;
    /**
     * Used only to read the key files.
     */
    private final Context context;

    public OpenSessionCommand(
            Tracker tracker,
            Scheduler scheduler,
            SecurityController securityController,
            Settings settings,
            CredentialStore credentialStore,
            RestApi restApi,
            Context context
    ) {
        super(tracker, scheduler);
        this.securityController = securityController;
        this.settings = settings;
        this.credentialStore = credentialStore;
        this.restApi = restApi;
        this.context = context;
    }

    @Override
    protected final String operationName() {
        return "OpenSession";
    }

    @Override
    protected final Single execute(Object operationInput) {
        final SessionResponseTokenParams params = (SessionResponseTokenParams) operationInput;

        if (settings.isFlagSet(Settings.Key.SESSION_OPEN)) {
            Plop.e("Session already open.");
            return Single.just(AuthenticationResult.ALREADY_OPEN);
        }

        // parseSessionResponseToken reports every parse outcome as a pair of result and token, so
        // a rejected token arrives here as a non-successful result and is passed straight on.
        return Single.create(emitter -> parseSessionResponseToken(params, emitter))
                .flatMap(sessionResponseTokenStatusJsonPair -> {
                    AuthenticationResult authenticationResult = (AuthenticationResult) ((Pair) sessionResponseTokenStatusJsonPair).first;

                    if (authenticationResult.isSuccessful()) {
                        SessionResponseTokenJson sessionResponseToken = (SessionResponseTokenJson) ((Pair) sessionResponseTokenStatusJsonPair).second;
                        // Files are tried in enum order, and takeUntil stops after the first true.
                        // So last(false) yields true if any file verified the key, and false if
                        // none did or there were no files; for results false then true, it stops
                        // at the second file with true. A missing or empty file instead ends the
                        // chain with a KeyStoreException error, which is not turned into a result.
                        return Observable.fromArray(KeyFile.values()) // read files ...
                                .flatMapSingle(this::loadKeyFile)
                                // ... and then verify the backend public key signature with each of them
                                .flatMapSingle(keyFileContent -> verifyKeySignature(sessionResponseToken, keyFileContent)) // verify each key file against signature from session response token
                                // take files until a signature verification succeeds
                                .takeUntil(OpenSessionCommand::isTrue)
                                // the last result decides, false if there was none
                                .last(false).flatMap(signatureOk -> dispatchByVersion(sessionResponseToken, signatureOk));

                    } else {
                        return Single.just(authenticationResult);
                    }

                });

    }

    /**
     * The token is a version, a dollar sign and Base64 JSON. Fewer than two parts or a version
     * other than 1 gives INVALID_SESSION_RESPONSE_TOKEN, and so does JSON that fails to parse or
     * parses to null. For example, "1$" alone splits into one part and is rejected.
     */
    private static void parseSessionResponseToken(SessionResponseTokenParams params, SingleEmitter emitter) {

        String[] sessionResponseTokenArray = params.sessionResponseToken.split("\\$");
        final String secondArgument = sessionResponseTokenArray.length < 2 ? null : sessionResponseTokenArray[0];

        if (!"1".equals(secondArgument)) {
            Plop.e("Unsupported SessionResponseToken version! Check that you are using latest SDK version!");
            emitter.onSuccess(new Pair<>(AuthenticationResult.INVALID_SESSION_RESPONSE_TOKEN, null));

        } else { //Version 1
            String middleString = sessionResponseTokenArray[1];
            // An invalid Base64 part makes the platform decoder throw IllegalArgumentException,
            // which Single.create passes on as an error rather than a result.
            final byte[] decodedString = Base64.decode(middleString, Base64.DEFAULT);
            final String responseTokenStr = new String(decodedString);
            final Gson gson = new Gson();
            try {
                final SessionResponseTokenJson sessionResponseToken = gson.fromJson(responseTokenStr, SessionResponseTokenJson.class);
                if (sessionResponseToken == null) {
                    Plop.e("Invalid SessionResponseToken! Please provide SessionResponseToken from the backend.");
                    emitter.onSuccess(new Pair<>(AuthenticationResult.INVALID_SESSION_RESPONSE_TOKEN, null));
                } else {
                    emitter.onSuccess(new Pair<>(AuthenticationResult.SUCCESSFUL, sessionResponseToken));
                }

            } catch (JsonSyntaxException e) {
                Plop.e(e, "Could not parse the SessionResponseToken!");
                emitter.onSuccess(new Pair<>(AuthenticationResult.INVALID_SESSION_RESPONSE_TOKEN, null));
            }
        }
    }

    /**
     * A failed bundled key check becomes INVALID_SIGNATURE. Otherwise the version field inside the
     * JSON, not the prefix, picks how the body is obtained, and an unknown version gives
     * Maybe.empty().
     */
    private SingleSource dispatchByVersion(SessionResponseTokenJson sessionResponseToken, Boolean signatureOk) {
        if (signatureOk) {
            int version = sessionResponseToken.version;
            Plop.d("Parsing SessionResponseToken with version " + version);
            final Single<Maybe> maybe;
            switch (version) {
                case 1:
                    maybe = Single.just(Maybe.of(sessionResponseToken.clearTextMessage));
                    break;
                case 2:
                     maybe = verifyAndDecryptToken(sessionResponseToken);
                    break;
                default:
                    Plop.e("Invalid SessionResponseToken! Unsupported version: " + version);
                    maybe = Single.just(Maybe.empty());
            }
            // Only errors raised while getting or applying the body are mapped to a status by
            // mapErrorToStatus.
            return maybe.map(body->applySessionConfig(sessionResponseToken,body)).onErrorReturn(OpenSessionCommand::mapErrorToStatus);
        } else {
            return Single.just(AuthenticationResult.INVALID_SIGNATURE);
        }
    }

    /**
     * Needs the encrypted message, token public key, nonce and signature; if any is missing, the
     * body is empty. The signed data is the decoded token public key, nonce and encrypted message
     * joined in that order and checked with the backend public key. The token public key bytes are
     * also JSON holding the x and y values that decryption uses.
     */
    private Single verifyAndDecryptToken(SessionResponseTokenJson sessionResponseToken) {
        if (sessionResponseToken.encryptedMessage == null
                || sessionResponseToken.tokenPublicKey == null
                || sessionResponseToken.nonce == null
                || sessionResponseToken.signature == null) {
            Plop.e("Invalid SessionResponseToken! Some fields are missing.");
            return Single.just(Maybe.empty());
        }
        final byte[] backendPublicKey = Base64.decode(sessionResponseToken.backendPublicKey, Base64.DEFAULT);
        final byte[] tokenPublicKeyBytes = Base64.decode(sessionResponseToken.tokenPublicKey, Base64.DEFAULT);
        final byte[] nonceBytes = Base64.decode(sessionResponseToken.nonce, Base64.DEFAULT);
        final byte[] encryptedMessageBytes = Base64.decode(sessionResponseToken.encryptedMessage, Base64.DEFAULT);
        final byte[] signatureBytes = Base64.decode(sessionResponseToken.signature, Base64.DEFAULT);
        final byte[] dataToVerify = BinaryUtils.concat(
                tokenPublicKeyBytes,
                nonceBytes,
                encryptedMessageBytes
        );
        // parse the token public key
        final String tokenPublicKeyString = new String(tokenPublicKeyBytes);

        Gson gson = new Gson();
        try {
            SessionPublicKeyJson tokenPublicKeyJson = gson.fromJson(tokenPublicKeyString, SessionPublicKeyJson.class);
            if (tokenPublicKeyJson == null) {
                Plop.e("Invalid SessionResponseToken! Token public key is empty.");
                return Single.just(Maybe.empty());
            }
            // reconstruct
            final TokenPublicKey tokenPublicKey = new TokenPublicKey(
                    tokenPublicKeyJson.x,
                    tokenPublicKeyJson.y
            );
            // call security controller to perform verification
            return securityController.verifyData(backendPublicKey, dataToVerify, signatureBytes)
                    .flatMap(signatureOk -> decryptPayload(encryptedMessageBytes, nonceBytes, tokenPublicKey, signatureOk));
        } catch (JsonSyntaxException e) {
            Plop.e(e, "Could not parse the SessionPublicKeyJson!");
            return Single.just(Maybe.empty());
        }
    }

    /**
     * Decrypts with the nonce and token key, turns the bytes into a string with the platform
     * default charset and parses it as the response body. Every failure is logged. A body that is
     * not valid JSON becomes an empty Maybe, and any other failure becomes AccessDeniedException,
     * which is reported as ACCESS_DENIED.
     */
    private SingleSource decryptPayload(byte[] encryptedMessageBytes, byte[] nonceBytes,
                               TokenPublicKey tokenPublicKey, Boolean signatureOk) {
        if (signatureOk) {
            // decrypt payload
            Gson gson = new Gson();
            return securityController.decryptData(encryptedMessageBytes, nonceBytes, tokenPublicKey)
                    .map(String::new)
                    .map(msg -> parseResponseBody(gson, msg))
                    .doOnError(OpenSessionCommand::logDecryptError)
                    .onErrorResumeNext(OpenSessionCommand::mapDecryptError);
        } else {
            Plop.e("Could not verify payload signature!");
            return Single.error(new InvalidSignatureException());
        }
    }

    private static Maybe parseResponseBody(Gson gson, String msg) {
        return Maybe.of(gson.fromJson(msg, SessionResponseTokenJson.SessionResponseBodyJson.class));
    }

    private static SingleSource mapDecryptError(Throwable e) {
        if (e instanceof JsonSyntaxException) {
            return Single.just(Maybe.empty());
        } else {
            return Single.error(new AccessDeniedException(e));
        }
    }

    private static void logDecryptError(Throwable t) {
        Plop.e("Error while decrypting data", t);
    }

    /**
     * A null body gives INVALID_SESSION_RESPONSE_TOKEN and leaves all stores untouched. Otherwise
     * the host from the body gets the https scheme. The API and secret keys go to the credential
     * store and the REST client, and the URL goes to settings and the client. The backend public
     * key is saved as MIDDLEWARE_PUBLIC, which VirtualKeySignatureVerifier later reads to check
     * each virtual key.
     */
    private AuthenticationResult applySessionConfig(SessionResponseTokenJson sessionResponseToken, Maybe body) {
        SessionResponseTokenJson.SessionResponseBodyJson resBody = (SessionResponseTokenJson.SessionResponseBodyJson) body.get();
        if (resBody == null) {
            Plop.e("Invalid SessionResponseToken! SessionResponseBody is null.");
            return AuthenticationResult.INVALID_SESSION_RESPONSE_TOKEN;
        }

        String backendUrl = String.format("%s%s", "https://", resBody.url);

        // save backend data to credentials store and settings
        credentialStore.put(CredentialStore.Key.API_KEY, resBody.apiKey);
        credentialStore.put(CredentialStore.Key.SECRET_KEY, resBody.secretKey);
        restApi.setAuthentication(resBody.apiKey, resBody.secretKey);
        settings.put(Settings.Key.BASE_URL, backendUrl);
        restApi.baseUrl(backendUrl);
        Plop.d("SDK session configured with backend: %s", backendUrl);

        settings.put(Settings.Key.MIDDLEWARE_PUBLIC, sessionResponseToken.backendPublicKey);
        // Set last, so the commands here that test this flag see an open session only once the
        // backend data has been stored.
        settings.setFlag(Settings.Key.SESSION_OPEN);

        return AuthenticationResult.SUCCESSFUL;
    }

    /**
     * Maps the two internal exception types to their results; anything else becomes UNKNOWN_ERROR.
     */
    private static AuthenticationResult mapErrorToStatus(Throwable throwable) {
        final AuthenticationResult result;
        if (throwable instanceof AccessDeniedException) {
            result = AuthenticationResult.ACCESS_DENIED;
        } else if (throwable instanceof InvalidSignatureException) {
            result = AuthenticationResult.INVALID_SIGNATURE;
        } else {
            result = AuthenticationResult.UNKNOWN_ERROR;
        }
        return result;
    }

    private static boolean isTrue(Boolean x) {
        return x;
    }

    /**
     * Single.create delivers the file content or a KeyStoreException, so a missing or empty file
     * is an error, not a false verification.
     */
    private SingleSource<String> loadKeyFile(KeyFile keyFile) {
        return Single.create(emitter -> readKeyFileContent(context, keyFile, emitter));
    }

    /**
     * The file content must be Base64. The result is the plain verification outcome, with no error
     * for a false check.
     */
    private SingleSource<Boolean> verifyKeySignature(SessionResponseTokenJson sessionResponseTokenJson, String middlewarePublicKey) {
        return securityController.verifyData(Base64.decode(middlewarePublicKey, Base64.DEFAULT), // this is middleware public key
                Base64.decode(sessionResponseTokenJson.backendPublicKey, Base64.DEFAULT), // this is backend public key
                Base64.decode(sessionResponseTokenJson.backendPublicKeySignature, Base64.DEFAULT)); // this is signature of backend public key
    }

    /**
     * The content is tested for emptiness before trimming, and surrounding whitespace is removed
     * from what is emitted. An IOException and an empty file both become a KeyStoreException that
     * names the file.
     */
    private static void readKeyFileContent(Context context, KeyFile keyFile, SingleEmitter<String> emitter) {
        try {
            final String content = BinaryUtils.readAssetText(context, keyFile.getFileName());
            if (!content.isEmpty()) {
                emitter.onSuccess(content.trim());
            } else {
                emitter.onError(new KeyStoreException(String.format("%s file is empty", keyFile.getFileName())));
            }
        } catch (IOException e) {
            emitter.onError(new KeyStoreException(String.format("No %s file found, %s", keyFile.getFileName(), e.getMessage())));
        }
    }

    /**
     * Carries the raw token into execute, which casts its input to this type; from outside, of is
     * the only way to build one.
     */
    public final static class SessionResponseTokenParams {
        private final String sessionResponseToken; // version and base64 encoded JSON, separated by '$'

        private SessionResponseTokenParams(String sessionResponseToken) {
            this.sessionResponseToken = sessionResponseToken;
        }

        public static SessionResponseTokenParams of(String sessionResponseToken) {
            return new SessionResponseTokenParams(sessionResponseToken);
        }

        @Override
        public final String toString() {
            return "Params{" +
                    "sessionResponseToken='" + this.sessionResponseToken + '\'' +
                    '}';
        }
    }

    /**
     * Signals a failed payload signature check in the version 2 path; mapErrorToStatus turns it
     * into INVALID_SIGNATURE.
     */
    static final class InvalidSignatureException extends IllegalStateException {
        public InvalidSignatureException() {
        }
    }

    /**
     * Wraps any failure while decrypting other than a JSON syntax error; mapErrorToStatus turns it
     * into ACCESS_DENIED.
     */
    static final class AccessDeniedException extends IllegalStateException {
        public AccessDeniedException(Throwable e) {
            super(e);
        }
    }
}
