/*
 * Implements RestApi on top of a Retrofit service. baseUrl(...) builds the OkHttp client, with
 * logging, the signing interceptor, certificate pins and a call timeout, and then the service.
 * Each request method returns a Single built from the same chain. A successful response marks the
 * connection CONNECTED. A transport error triggers a connectivity check whose result decides how
 * the error is reported. Non-2xx responses become API exceptions, and matching errors resubscribe
 * the chain. The client can also be written to and rebuilt from an Android Parcel.
 */
package com.solraria.kaas.core.repository.net;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.repository.CertificatePinner;
import com.solraria.kaas.core.repository.HttpLogLevel;
import com.solraria.kaas.core.repository.RtcSyncPrivate;
import com.solraria.kaas.core.repository.entity.EcuMessage;
import com.solraria.kaas.core.repository.entity.VirtualKey;
import com.solraria.kaas.core.repository.exception.NetworkConnectionException;
import com.solraria.kaas.core.repository.net.internet.InternetConnectionChecker;
import com.solraria.kaas.core.repository.net.internet.InternetConnectionState;
import com.solraria.kaas.core.repository.net.mapper.EcuMessageMapper;
import com.solraria.kaas.core.repository.net.mapper.RequestMapper;
import com.solraria.kaas.core.repository.net.mapper.VirtualKeyMapper;
import com.solraria.kaas.core.repository.net.pojo.VirtualKeyJson;
import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.EcuCommandJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RtcSyncJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateClientDeviceJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.response.CreateVirtualKeyJsonResponse;
import com.solraria.kaas.core.repository.net.response.GetEcuMessagesJsonResponse;
import com.solraria.kaas.core.repository.net.response.GetMiddlewarePublicKeyJsonResponse;
import com.solraria.kaas.core.repository.net.response.GetVirtualKeysJsonResponse;
import com.solraria.kaas.core.repository.net.response.RevokeVirtualKeyJsonResponse;
import com.solraria.kaas.core.repository.net.response.ServerTimeJsonResponse;
import com.solraria.kaas.core.repository.net.response.UpdateVirtualKeyJsonResponse;
import com.solraria.kaas.core.security.core.SecurityStore;
import com.solraria.kaas.logging.Plop;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of {@link RestApi} as REST API client.
 */
@Singleton
public final class RestApiClient implements RestApi {

    /**
     * This field is package-visible so that ErrorResponseMapper can clear the stored session with
     * it. The constructors are the only place it is set.
     */
    Context context = null;
    private final long timeoutMillis;
    private final int retryCount;
    private final HttpLogLevel logLevel;
    private final CertificatePinner certificatePinner;
    /**
     * Errors are matched against these instances by exact class in shouldRetry. A null or empty
     * list means every error is retried.
     */
    private final List<Throwable> retryExceptions;
    private final VirtualKeyMapper virtualKeyMapper;
    private final EcuMessageMapper ecuMessageMapper;
    private final RequestMapper requestMapper;
    /**
     * Every log line the interceptor produces goes through logMessage, which URL-decodes it first.
     */
    private HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(RestApiClient::logMessage);
    /**
     * Stays null until baseUrl(...) or the parcel constructor builds it, so baseUrl must be called
     * before any request method.
     */
    private RestApiService api;
    private InternetConnectionChecker.Spec connectionSpec;
    private String baseUrl;
    private SignatureInterceptor authInterceptor;
    /**
     * Marked volatile because request callbacks on any thread both read and write it. It starts as
     * UNKNOWN, markConnected sets it to CONNECTED, and handleError replaces it with the result of
     * a check.
     */
    private volatile InternetConnectionState connectionState = InternetConnectionState.UNKNOWN;

    /**
     * The constructor only stores its dependencies and creates a fresh SignatureInterceptor. The
     * Retrofit service and the connection spec are only built once baseUrl(...) is called.
     */
    @Inject
    public RestApiClient(VirtualKeyMapper virtualKeyMapper, EcuMessageMapper ecuMessageMapper, RequestMapper requestMapper, @Named("timeout_call") long timeoutMillis, @Named("retry_number") int retryCount, List<Throwable> retryExceptions, HttpLogLevel logLevel, CertificatePinner certificatePinner, Context applicationContext) {
        this.requestMapper = requestMapper;
        this.authInterceptor = new SignatureInterceptor();
        this.virtualKeyMapper = virtualKeyMapper;
        this.ecuMessageMapper = ecuMessageMapper;
        this.timeoutMillis = timeoutMillis;
        this.retryCount = retryCount;
        this.retryExceptions = retryExceptions;
        this.logLevel = logLevel;
        this.certificatePinner = certificatePinner;
        this.context = applicationContext;
    }

    /**
     * Decoding makes percent-encoded URLs and bodies readable in the log, for example "%2F"
     * becomes "/" and "+" becomes a space. A malformed escape throws IllegalArgumentException,
     * which is logged instead of the line.
     */
    private static void logMessage(String message) {
        try {
            Plop.d(URLDecoder.decode(message, "UTF-8"));
        } catch (UnsupportedEncodingException | IllegalArgumentException err) {
            Plop.e(err);
        }
    }

    private static void logLastKnownState(InternetConnectionState lastKnownState) throws Exception {
        Plop.d("Last known Internet connection state: %s", lastKnownState);
    }

    private void updateConnectionState(InternetConnectionState updatedState) throws Exception {
        Plop.d("Updated Internet connection state: %s", updatedState);
        connectionState = updatedState;
    }

    /**
     * Joda parses the ISO-8601 string the server sends. For example, "1970-01-01T00:00:01Z" gives
     * 1000 ms.
     */
    private static Long toTimestampMillis(ServerTimeJsonResponse serverTime) throws Exception {
        DateTime dateTime = DateTime.parse(serverTime.getTimestamp());
        return dateTime.getMillis();
    }

    /**
     * The match uses getClass equality, so subclasses don't count. If the list holds only a
     * SocketTimeoutException, a plain IOException is not retried. retry(retryCount, ...) limits
     * resubscriptions to retryCount no matter what this returns.
     */
    private static boolean shouldRetry(List<Throwable> retryExceptions, Throwable error) throws Exception {
        if (retryExceptions == null || retryExceptions.isEmpty()) {
            return true;
        }
        boolean retry = false;
        for (Throwable retryError : retryExceptions) {
            if (retryError.getClass() == error.getClass()) {
                retry = true;
                break;
            }
        }
        return retry;
    }

    /**
     * When connected, only IOExceptions are replaced with a NetworkConnectionException built from
     * the error's cause, and other errors pass through as they are. In any other state, every
     * error is reported as a NetworkConnectionException.
     */
    private static SingleSource errorSource(Throwable error, InternetConnectionState connectionState) throws Exception {
        if (connectionState == InternetConnectionState.CONNECTED) {
            if (error instanceof IOException) {
                return Single.error(new NetworkConnectionException(error.getCause()));
            } else {
                return Single.error(error);
            }
        } else {
            return Single.error(new NetworkConnectionException(error.getCause()));
        }
    }

    /**
     * BASIC, HEADERS and BODY map one to one. Any other value turns HTTP logging off.
     */
    private static HttpLoggingInterceptor.Level toLoggingLevel(HttpLogLevel logLevel) {
        switch (logLevel) {
            case BASIC:
                return HttpLoggingInterceptor.Level.BASIC;
            case HEADERS:
                return HttpLoggingInterceptor.Level.HEADERS;
            case BODY:
                return HttpLoggingInterceptor.Level.BODY;
            default:
                return HttpLoggingInterceptor.Level.NONE;
        }
    }

    /**
     * With no pins configured, OkHttp's DEFAULT pinner is used, which pins nothing. Otherwise each
     * domain gets its whole list of pins, and a matching certificate must satisfy at least one of
     * them.
     */
    private static okhttp3.CertificatePinner toOkHttpPinner(@NonNull CertificatePinner pinner) {
        if (pinner == null || pinner.getPins() == null || pinner.getPins().isEmpty()) {
            return okhttp3.CertificatePinner.DEFAULT;
        }
        okhttp3.CertificatePinner.Builder builder = new okhttp3.CertificatePinner.Builder();
        for (Map.Entry<String, List<String>> entry : pinner.getPins().entrySet()) {
            String domain = entry.getKey();
            List<String> pinList = entry.getValue();
            builder.add(domain, pinList.toArray(new String[pinList.size()]));
        }
        return builder.build();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        SecurityStore.setBaseUrl(context, baseUrl);
        api = createApi(this.baseUrl);
        connectionSpec = new ConnectionCheckSpec(this, this.baseUrl, (int) timeoutMillis);
    }

    @Override
    public final Single<VirtualKey> createVirtualKey(CreateVirtualKeyJsonRequest requestBody) {
        // This is the chain every request method shares. Any Response, even one with an error
        // status, marks the connection CONNECTED. onErrorResumeNext only sees transport failures,
        // and routes them through the connectivity check. The mapper then throws for non-2xx
        // responses. retry comes after both steps, so resubscribing re-runs the HTTP call up to
        // retryCount more times for errors that shouldRetry accepts.
        return api.createVirtualKey(requestBody).doOnSuccess(response -> RestApiClient.this.markConnected(response))
                .onErrorResumeNext(error -> RestApiClient.this.handleError(error))
                .map(new ErrorResponseMapper<>(this))
                .retry(retryCount, e -> shouldRetry(retryExceptions, e)).map(Response::body)
                .map(x -> RestApiClient.this.toVirtualKey(x));
    }

    @Override
    public final Single<List<EcuMessage>> getEcuMessages(String vehicleUid) {
        // Same chain. The response body's ECU message collection is mapped to entities.
        return api.getEcuMessages(vehicleUid).doOnSuccess(response -> RestApiClient.this.markConnected(response))
                .onErrorResumeNext(error -> RestApiClient.this.handleError(error))
                .map(new ErrorResponseMapper<>(this))
                .retry(retryCount, e -> shouldRetry(retryExceptions, e)).map(Response::body)
                .map(x -> RestApiClient.this.toEcuMessages(x));
    }

    @Override
    public final Single<GetMiddlewarePublicKeyJsonResponse> getMiddlewarePublicKey() {
        // This call never runs markConnected, so a success here leaves the shared connection state
        // unchanged. The raw JSON body is returned as it is.
        return api.getMiddlewarePublicKey()
                .onErrorResumeNext(error -> RestApiClient.this.handleError(error))
                .map(new ErrorResponseMapper<>(this))
                .retry(retryCount, e -> shouldRetry(retryExceptions, e))
                .map(Response::body);
    }

    @Override
    public final Single<RtcSyncPrivate> getRtcSync(RtcSyncJsonRequest rtcSyncJsonRequest) {
        // The request object is split into three separate call arguments. Like
        // getMiddlewarePublicKey, this call doesn't mark the connection as CONNECTED.
        return api.getRtcSync(rtcSyncJsonRequest.getSharedDeviceId(), rtcSyncJsonRequest.getRtcRequestId(), rtcSyncJsonRequest.getFunctionCode())
                .onErrorResumeNext(error -> RestApiClient.this.handleError(error))
                .map(new ErrorResponseMapper<>(this))
                .retry(retryCount, e -> shouldRetry(retryExceptions, e))
                .map(Response::body).map(requestMapper::toRtcSync);
    }

    @Override
    public final Single<Long> getServerTime() {
        // The body's timestamp string is turned into epoch milliseconds by toTimestampMillis.
        return api.getServerTime()
                .doOnSuccess(response -> RestApiClient.this.markConnected(response))
                .onErrorResumeNext(error -> RestApiClient.this.handleError(error))
                .map(new ErrorResponseMapper<>(this))
                .retry(retryCount, e -> shouldRetry(retryExceptions, e))
                .map(Response::body)
                .map(RestApiClient::toTimestampMillis);
    }

    @Override
    public final Single<List<VirtualKey>> getVirtualKeys() {
        // Entities that the mapper returns as null are dropped, see toVirtualKeyList.
        return api.getVirtualKeys().doOnSuccess(response -> RestApiClient.this.markConnected(response))
                .onErrorResumeNext(error -> RestApiClient.this.handleError(error))
                .map(new ErrorResponseMapper<>(this))
                .retry(retryCount, e -> shouldRetry(retryExceptions, e))
                .map(Response::body).map(x -> RestApiClient.this.toVirtualKeyList(x));
    }

    @Override
    public final Single<RevokeVirtualKeyJsonResponse> revokeVirtualKey(RevokeVirtualKeyJsonRequest revokeVirtualKeyJsonRequest) {
        // Only the key id from the request is sent.
        return api.revokeVirtualKey(revokeVirtualKeyJsonRequest.getId()).doOnSuccess(response -> RestApiClient.this.markConnected(response))
                .onErrorResumeNext(error -> RestApiClient.this.handleError(error))
                .map(new ErrorResponseMapper<>(this))
                .retry(retryCount, e -> shouldRetry(retryExceptions, e))
                .map(Response::body);
    }

    @Override
    public final Single<Boolean> sendEcuCommands(EcuCommandJsonRequest requestBody) {
        // Because ErrorResponseMapper throws for every non-2xx response, isSuccessful can only
        // give true here. A failure arrives as an error, not as false.
        return api.sendEcuCommands(requestBody).doOnSuccess(response -> RestApiClient.this.markConnected(response))
                .onErrorResumeNext(error -> RestApiClient.this.handleError(error))
                .map(new ErrorResponseMapper<>(this))
                .retry(retryCount, e -> shouldRetry(retryExceptions, e))
                .map(Response::isSuccessful);
    }

    @Override
    public final void setAuthentication(String username, String password) {
        // The credentials go to the interceptor that createApi installs in the OkHttp client. They
        // are also persisted, together with the authenticated flag.
        authInterceptor.setCredentials(username, password);
        SecurityStore.setAuthenticated(context, Boolean.TRUE);
        SecurityStore.setUsername(context, username);
        SecurityStore.setPassword(context, password);
    }

    @Override
    public final void setSdkVersion(@NonNull String versionName) {
        // versionName gets the prefix "KaasCustomerLib_" before it is handed to the interceptor.
        authInterceptor.setClientSdkVersion(String.format("%s_%s", "KaasCustomerLib", versionName));
    }

    @Override
    public final Single<Boolean> updateClientDevice(UpdateClientDeviceJsonRequest firebaseJsonRequest) {
        // Like sendEcuCommands, this either emits true or fails.
        return api.updateClientDevice(firebaseJsonRequest).doOnSuccess(response -> RestApiClient.this.markConnected(response))
                .onErrorResumeNext(error -> RestApiClient.this.handleError(error))
                .map(new ErrorResponseMapper<>(this))
                .retry(retryCount, e -> shouldRetry(retryExceptions, e))
                .map(Response::isSuccessful);
    }

    @Override
    public final Single<VirtualKey> updateVirtualKey(UpdateVirtualKeyJsonRequest updateVirtualKeyJsonRequest) {
        // The integrator id is passed as its own argument, alongside the full request body.
        return api.updateVirtualKey(updateVirtualKeyJsonRequest.getIntegratorId(), updateVirtualKeyJsonRequest).doOnSuccess(response -> RestApiClient.this.markConnected(response))
                .onErrorResumeNext(error -> RestApiClient.this.handleError(error))
                .map(new ErrorResponseMapper<>(this))
                .retry(retryCount, e -> shouldRetry(retryExceptions, e))
                .map(Response::body)
                .map(x -> RestApiClient.this.toVirtualKey(x));
    }

    /**
     * Maps the create response's single key. The update response has its own overload further
     * down.
     */
    private VirtualKey toVirtualKey(CreateVirtualKeyJsonResponse json) throws Exception {
        return VirtualKeyMapper.toEntity(json.getVirtualKey());
    }

    private List<EcuMessage> toEcuMessages(GetEcuMessagesJsonResponse json) throws Exception {
        return EcuMessageMapper.toEntities(json.getEcuMessages());
    }

    /**
     * The generic cast is harmless because errorSource always returns Single.error, so nothing of
     * type T is ever emitted. The last known state is read, checked, stored and then used to
     * decide which error to surface.
     */
    private <T> SingleSource<T> handleError(final Throwable error) throws Exception {
        Plop.e(error);

        return (SingleSource<T>) Single.just(RestApiClient.this.connectionState)
                .doOnSuccess(lastKnownState -> RestApiClient.logLastKnownState(lastKnownState))
                .flatMap(lastKnownState -> RestApiClient.this.checkConnectivity(lastKnownState))
                .doOnSuccess(updatedState -> RestApiClient.this.updateConnectionState(updatedState))
                .flatMap(updatedState -> RestApiClient.errorSource(error, updatedState));
    }

    /**
     * A live check runs only when the state is CONNECTED or UNKNOWN. Any other stored state is
     * returned as it is and stays that way until a call that runs markConnected succeeds.
     */
    private SingleSource<InternetConnectionState> checkConnectivity(InternetConnectionState lastKnownState) throws Exception {
        switch (lastKnownState) {
            case CONNECTED:
            case UNKNOWN:
                return InternetConnectionChecker.getInternetConnectionState(connectionSpec);
            default:
                return Single.just(lastKnownState);
        }
    }

    /**
     * Any successful response counts as proof of connectivity, so the response itself is ignored.
     */
    private void markConnected(Object response) throws Exception {
        connectionState = InternetConnectionState.CONNECTED;
    }

    /**
     * Application interceptors run in the order they are added, so any change authInterceptor
     * makes to the request doesn't show up in the logged request. callTimeout limits the whole
     * call, from connecting to reading the body.
     */
    private RestApiService createApi(@NonNull String baseUrl) {
        loggingInterceptor.setLevel(toLoggingLevel(logLevel));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(authInterceptor)
                .certificatePinner(toOkHttpPinner(certificatePinner))
                .callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();
        // create a custom deserializer/serializer for org.joda.time.DateTime
        Gson gson = new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeAdapter()).create();
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson)).baseUrl(baseUrl).client(client).build().create(RestApiService.class);
    }

    /**
     * Entities the mapper returns as null are left out, so the list may be shorter than the
     * server's collection, or empty.
     */
    private List<VirtualKey> toVirtualKeyList(GetVirtualKeysJsonResponse json) throws Exception {
        Collection<VirtualKeyJson> jsons = json.getVirtualKeys();
        List<VirtualKey> entities = new ArrayList<>();
        for (VirtualKeyJson virtualKeyJson : jsons) {
            VirtualKey entity = VirtualKeyMapper.toEntity(virtualKeyJson);
            if (entity != null) {
                entities.add(entity);
            }
        }
        return entities;
    }

    private VirtualKey toVirtualKey(UpdateVirtualKeyJsonResponse response) throws Exception {
        return VirtualKeyMapper.toEntity(response.getVirtualKey());
    }

    @Override
    public final Single<List<EcuMessage>> getEcuMessages(List<String> vehicleUidList) {
        return api.getEcuMessages(vehicleUidList).doOnSuccess(response -> RestApiClient.this.markConnected(response))
                .onErrorResumeNext(error -> RestApiClient.this.handleError(error))
                .map(new ErrorResponseMapper<>(this))
                .retry(retryCount, e -> shouldRetry(retryExceptions, e))
                .map(Response::body)
                .map(x -> RestApiClient.this.toEcuMessageList(x));
    }

    private List<EcuMessage> toEcuMessageList(GetEcuMessagesJsonResponse json) throws Exception {
        return EcuMessageMapper.toEntities(json.getEcuMessages());
    }

    /**
     * Converts between DateTime and JSON numbers in epoch seconds. Reading 2 gives 2000 ms, and
     * writing 1500 ms gives 1, because the division drops the sub-second part.
     */
    private final class DateTimeAdapter implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {
        private DateTimeAdapter() {
        }

        public final DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return new DateTime(json.getAsLong() * 1000L);
        }

        public final JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getMillis() / 1000L);
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.virtualKeyMapper, flags);
        dest.writeParcelable(this.ecuMessageMapper, flags);
        dest.writeParcelable(this.requestMapper, flags);
        dest.writeLong(this.timeoutMillis);
        dest.writeInt(this.retryCount);
        dest.writeInt(this.logLevel == null ? -1 : this.logLevel.ordinal());
        dest.writeParcelable(this.certificatePinner, flags);
        dest.writeList(this.retryExceptions);
        dest.writeString(this.baseUrl);
        dest.writeParcelable(this.authInterceptor, flags);
        dest.writeSerializable(this.connectionState);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. The log level ordinal depends
     * on the order of HttpLogLevel's values, so reordering that enum changes how existing parcels
     * are read.
     */
    protected RestApiClient(Parcel in) {
        this.virtualKeyMapper = in.readParcelable(VirtualKeyMapper.class.getClassLoader());
        this.ecuMessageMapper = in.readParcelable(EcuMessageMapper.class.getClassLoader());
        this.requestMapper = in.readParcelable(RequestMapper.class.getClassLoader());
        this.timeoutMillis = in.readLong();
        this.retryCount = in.readInt();
        int tmpLogLevel = in.readInt();
        this.logLevel = tmpLogLevel == -1 ? null : HttpLogLevel.values()[tmpLogLevel];
        this.certificatePinner = in.readParcelable(CertificatePinner.class.getClassLoader());
        this.retryExceptions = new ArrayList<>();
        in.readList(this.retryExceptions, Throwable.class.getClassLoader());
        this.baseUrl = in.readString();
        this.authInterceptor = in.readParcelable(SignatureInterceptor.class.getClassLoader());
        this.connectionState = (InternetConnectionState) in.readSerializable();
        this.api = createApi(this.baseUrl);
        this.connectionSpec = new ConnectionCheckSpec(this, this.baseUrl, (int) this.timeoutMillis);
    }

    /**
     * Android uses this creator to rebuild the client, and arrays of it, from a Parcel.
     */
    public static final Parcelable.Creator<RestApiClient> CREATOR = new Parcelable.Creator<RestApiClient>() {
        @Override
        public RestApiClient createFromParcel(Parcel source) {
            return new RestApiClient(source);
        }

        @Override
        public RestApiClient[] newArray(int size) {
            return new RestApiClient[size];
        }
    };
}
