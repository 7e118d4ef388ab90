/*
 * Builds and caches a Retrofit ApiServices client for the configured Url, with Gson conversion and
 * callbacks delivered on the main thread. Every request passes through three OkHttp interceptors
 * in order: one adds app and device headers, one signs the request with a timestamped hash and
 * retries failed I/O, and one logs in debug mode. Timeouts, app id, key and secrets come from a
 * lazily created OtaSecurityManager. getApiServices builds the client on first use, and
 * setTimeouts discards it and rebuilds it with the new values.
 */
package com.callebex.sdk.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.callebex.sdk.api.dto.rest.RestKey;
import com.callebex.sdk.api.dto.rest.RestVehicle;
import com.callebex.sdk.api.serializer.DateTimeSerializer;
import com.callebex.sdk.api.serializer.ItemTypeAdapterFactory;
import com.callebex.sdk.api.serializer.RestKeySerializer;
import com.callebex.sdk.api.serializer.RestVehicleSerializer;
import com.callebex.sdk.core.tool.HashingTool;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.service.api.enumerator.Url;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.joda.time.DateTime;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import security.OtaSecurityManager;

abstract class AbstractApi {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String appName;
    private final String versionCode;
    private final String packageName;
    private final String versionName;
    private Gson gson =
        new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            .registerTypeAdapter(DateTime.class, new DateTimeSerializer())
            .registerTypeAdapter(
                new TypeToken<List<RestKey>>() {}.getType(),
                new RestKeySerializer())
            .registerTypeAdapter(
                new TypeToken<List<RestVehicle>>() {}.getType(),
                new RestVehicleSerializer())
            .registerTypeAdapterFactory(new ItemTypeAdapterFactory())
            .create();
    private ApiServices apiServices;
    private Url url;
    private OtaSecurityManager config;
    /**
     * BASIC level logs only request and response lines, and the output reaches Logcat only while
     * OtaLogger debug mode is on.
     */
    private HttpLoggingInterceptor loggingInterceptor =
        new HttpLoggingInterceptor(
            new HttpLoggingInterceptor.Logger() {

                @Override
                public void log(String s) {
                    if (OtaLogger.isDebugMode()) {
                        android.util.Log.d("AbstractApi", s);
                    }
                }
            }).setLevel(HttpLoggingInterceptor.Level.BASIC);
    private long connectTimeoutSeconds;
    private long readTimeoutSeconds;
    /**
     * Offset added to the local time for the request timestamp,
     * expressed in milliseconds
     */
    public static long serverTimeOffset;
    protected final Context context;

    AbstractApi(
        Context context,
        Url url,
        long connectTimeoutSeconds,
        long readTimeoutSeconds) {
        this.url = url;
        this.context = context;
        // App name and versions are read once here and reused in every User-Agent header.
        packageName = context.getPackageName();
        appName = getAppName(context);
        versionCode = getVersionCode(context);
        versionName = getVersionName(context);
        this.readTimeoutSeconds = readTimeoutSeconds;
        this.connectTimeoutSeconds = connectTimeoutSeconds;
    }

    /**
     * Executes the runnable on the main thread
     */
    private class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable runnable) {
            mainHandler.post(runnable);
        }
    }


    private String getVersionCode(Context context) {

        try {
            return Integer.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // Fallback when the package lookup fails, so the header still carries a version;
        // getAppName likewise falls back to "Unknown".
        return "0";
    }

    private String getAppName(Context context) {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = null;

        try {
            ai = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch (final PackageManager.NameNotFoundException ignored) {
        }

        return (String) (ai != null ? pm.getApplicationLabel(ai) : "Unknown");
    }

    private String getVersionName(Context context) {

        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return "0.0";
    }

    /**
     * Replaces every code point outside printable ASCII with '?'
     */
    public static String sanitizeAscii(String in) {
        // Scans without allocating while each code point is in 0x20..0x7E; the first one outside
        // that range switches to the copying path below, and an all-printable input is returned as
        // the same object.
        for (int i = 0, length = in.length(); i < length; ) {
            int c = in.codePointAt(i);
            if (c > 0x1f && c < 0x7f) {
                i += Character.charCount(c);
                continue;
            }

            // Copies the printable prefix, then rewrites the rest one code point at a time, so a
            // surrogate pair becomes a single '?'; for example "Café" gives "Caf?".
            Buffer out = new Buffer();
            out.writeUtf8(in, 0, i);
            for (int j = i; j < length; j += Character.charCount(c)) {
                c = in.codePointAt(j);
                out.writeUtf8CodePoint(c > 0x1f && c < 0x7f ? c : '?');
            }
            return out.readUtf8();
        }

        return in;
    }


    public synchronized void setTimeouts(int connectTimeout, int readTimeout) {
        // Clearing the cached client forces getApiServices to rebuild it with the new timeouts;
        // callers already holding the old ApiServices keep its old timeouts.
        apiServices = null;
        this.connectTimeoutSeconds = connectTimeout;
        this.readTimeoutSeconds = readTimeout;
        getApiServices();
    }

    protected synchronized ApiServices getApiServices() {
        if(apiServices == null) {
            OtaLogger.log(Log.DEBUG, "AbstractApi", "init OTA keys Private API on URL: " + url.getUrl());

            // Initialize the Retrofit service
            final OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(getConfig().clampConnectTimeout(connectTimeoutSeconds), TimeUnit.SECONDS)
                    .readTimeout(getConfig().clampReadTimeout(readTimeoutSeconds), TimeUnit.SECONDS)
                    .addInterceptor(new HeadersInterceptor())
                    .addInterceptor(new SigningInterceptor())
                    .addInterceptor(loggingInterceptor);

            final Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(url.getUrl())
                    .client(client.build())
                    .callbackExecutor(new MainThreadExecutor()) // this will ensure that the callbacks will be called on the main thread
                    .build();

            apiServices = retrofit.create(ApiServices.class);
        }

        return apiServices;
    }

    protected OtaSecurityManager getConfig() {

        // Created on first use and then kept, since the interceptors call this for every request.
        if(config == null) {
            this.config = new OtaSecurityManager();
        }

        return config;
    }

    private class HeadersInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            // Manufacturer and model are cut to at most 30 characters, so a 40-character model
            // keeps its first 30; the User-Agent reads appName/versionName/versionCode, such as
            // "My App/1.2/12".
            final Request.Builder requestBuilder = chain.request().newBuilder()
                .addHeader("auth-appId", getConfig().getAppId())
                .addHeader("sdk-version", "3.12.6")
                .addHeader("mobile-os", "Android " + Build.VERSION.SDK_INT)
                .addHeader("mobile-manufacturer", Build.MANUFACTURER.substring(0, Math.min(30, Build.MANUFACTURER.length())))
                .addHeader("mobile-model", Build.MODEL.substring(0, Math.min(30, Build.MODEL.length())))
                .addHeader("app-identifier", packageName)
                .addHeader("User-Agent", String.format("%s/%s/%s", sanitizeAscii(appName), versionName, versionCode));

            return chain.proceed(requestBuilder.build());
        }
    }

    private class SigningInterceptor implements Interceptor {

        private String computeSignature(String appId, String secret, String method, String url, String body, long time) {
            // Joins the six parts with '+' and hashes the result; a request without a body
            // contributes an empty string, which leaves two adjacent '+' signs.
            return HashingTool.toSha512(appId + "+" + secret + "+" + method + "+" + url + "+" + body + "+" + time);
        }

        @Override
        public Response intercept(Chain chain) throws IOException {

            final Request request = chain.request();
            String body = "";

            if (request.body() != null) {

                // The body is serialized into a local buffer so its text can be included in the
                // signature.
                final Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                body = buffer.copy().readUtf8();
                buffer.close();
            }

            // Local clock plus serverTimeOffset; the same value goes into the signature and into
            // the auth-timestamp header, so the two match.
            final long time = Calendar.getInstance().getTimeInMillis() + serverTimeOffset;
            // URLs containing "authenticate" are signed with the auth secret and all others with
            // the regular secret; the key from getAppKey fills the first slot of the signed
            // string.
            final Request requestAnnotated = request.newBuilder()
                .addHeader("auth-signature", computeSignature(getConfig().getAppKey(), request.url().toString().contains("authenticate") ? getConfig().getAuthSecret() : getConfig().getSecret(), request.method(), request.url().toString(), body, time))
                .addHeader("auth-timestamp", Long.toString(time))
                .build();

            Response response = null;
            Throwable throwable = null;
            int retryCount = 0;

            // Up to three attempts in total, each reusing the same signed request and so the same
            // timestamp; only an IOException triggers a retry, and other exceptions leave at once.
            do {
                try {
                    response = chain.proceed(requestAnnotated);
                } catch (IOException e) {
                    throwable = e;
                    OtaLogger.log(Log.ERROR, "AbstractApi", "Exception : " + e.getMessage() + " (retry=" + retryCount + ")");
                    retryCount++;
                }
            } while(response == null && retryCount < 3);

            if(response != null) {
                return response;
            }

            // After the third failure, the last IOException is rethrown as it is.
            hide(throwable);
            return null; // Unreachable: hide() always throws
        }

        /**
         * Hides a checked exception without wrapping it.
         *
         * @param t The exception to hide.
         */
        @SuppressWarnings("unchecked")
        private <T extends Throwable> void hide(Throwable t) throws T {
            // Because T is erased, the cast does nothing at runtime and the original throwable is
            // thrown, while callers need not declare it.
            throw (T) t;
        }
    }
}
