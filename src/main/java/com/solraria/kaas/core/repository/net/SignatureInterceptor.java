/*
 * OkHttp interceptor that authenticates requests with the stored API key and secret. When both are
 * set, it adds the key, an HMAC-SHA512 signature over method, host, path and body, the signature
 * type and two SDK version headers. intercept() copies the request body into a buffer to get the
 * payload, computeSignature() strips the gateway prefixes from the path and signs the result, and
 * the rebuilt request goes on down the chain. The credentials and client version are mutable
 * fields set through the setters and written to a Parcel in the order key, secret, version.
 */
package com.solraria.kaas.core.repository.net;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.solraria.kaas.logging.Plop;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class SignatureInterceptor implements Parcelable, Interceptor {
    /**
     * Sent as the client SDK version header until setClientSdkVersion replaces it.
     */
    @NonNull
    private String clientSdkVersion = "UNDEFINED";
    private String apiKey;
    private String apiSecret;

    public SignatureInterceptor() {
    }

    /**
     * Reads in the same order that writeToParcel writes: key, secret, then client version;
     * changing one order without the other swaps the values.
     */
    protected SignatureInterceptor(Parcel in) {
        apiKey = in.readString();
        apiSecret = in.readString();
        clientSdkVersion = in.readString();
    }

    public static final Creator<SignatureInterceptor> CREATOR = new Creator<SignatureInterceptor>() {
        @Override
        public SignatureInterceptor createFromParcel(Parcel in) {
            return new SignatureInterceptor(in);
        }

        @Override
        public SignatureInterceptor[] newArray(int size) {
            return new SignatureInterceptor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apiKey);
        dest.writeString(apiSecret);
        dest.writeString(clientSdkVersion);
    }

    /**
     * Until both values are non-empty, intercept() forwards requests without any auth headers.
     */
    public final void setCredentials(String apiKey, String apiSecret) {
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
    }

    public final void setClientSdkVersion(@NonNull final String version) {
        this.clientSdkVersion = version;
    }


    /**
     * Returns the Base64 HMAC-SHA512 of the string "apiKey+method+host+path+payload", keyed with
     * the UTF-8 bytes of the secret, or null if the encoding, key or algorithm is rejected.
     */
    private static String computeSignature(String apiKey, String apiSecret, String httpMethod,
                                           String host, String path, String payload) {
        String returnValue;

        try {
            byte[] secret = apiSecret.getBytes("UTF-8");
            Mac signatureGenerator = Mac.getInstance("HmacSHA512");
            signatureGenerator.init(new SecretKeySpec(secret, "HmacSHA512"));
            // The gateway prefixes are not part of the signed path
            if (path.contains("/mobilevkapi")) {
                path = path.replace("/mobilevkapi", "");
            }
            if (path.contains("/1/syncgateway")) {
                path = path.replace("/1/syncgateway", "");
            }
            // For a request with no body, the signed string ends in a bare "+", as in
            // key+GET+host+/1/servertime+.
            String signaturePayload = String.format("%s+%s+%s+%s+%s", apiKey, httpMethod, host, path, payload);
            // NO_WRAP keeps the Base64 output on one line so it can serve as a header value.
            returnValue = Base64.encodeToString(signatureGenerator.doFinal(signaturePayload.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException e) {
            Plop.e(e);
            returnValue = null;
        }
        return returnValue;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        // Signing needs both credentials to be non-null and non-empty; otherwise the request goes
        // on with no added headers.
        if (apiKey != null && apiSecret != null
                && !apiKey.isEmpty() && !apiSecret.isEmpty()) {

            requestBuilder.addHeader(RestApi.HEADER_AUTH_API, apiKey);

            String payload = "";

            // Requests without a body, such as GETs, are signed with an empty payload.
            if (originalRequest.body() != null) {
                Buffer buffer = new Buffer();
                originalRequest.body().writeTo(buffer);
                // The body is written into a local buffer and read back as UTF-8 text, so the
                // signature covers the serialized body.
                payload = buffer.clone().readUtf8();
                buffer.close();
            }

            String computeSignature = computeSignature(apiKey, apiSecret,
                    originalRequest.method(), originalRequest.url().host(),
                    originalRequest.url().encodedPath(), payload);
            // Removes any newline characters from the signature before it becomes a header value.
            computeSignature = computeSignature.replace("\n", "");
            requestBuilder.addHeader(RestApi.HEADER_AUTH_SIGNATURE, computeSignature);
            requestBuilder.addHeader(RestApi.HEADER_SIGNATURE_TYPE, "HMAC_SHA512");
            // The core SDK version is a fixed literal, while the client version comes from
            // setClientSdkVersion.
            requestBuilder.addHeader(RestApi.HEADER_KAAS_CORE_SDK_VERSION, "1.4.2");
            requestBuilder.addHeader(RestApi.HEADER_CLIENT_SDK_VERSION, clientSdkVersion);
        }
        // Without credentials, the request built here is a copy of the original with no extra
        // headers.
        return chain.proceed(requestBuilder.build());

    }
}
