/*
 * Provides the SDK's HTTP objects: the shared session, the service location, Gson, the call
 * adapter, and interceptors that each join a set of TypedInterceptor. The OkHttpClient adds the
 * server-redirect interceptor first, then the set sorted by ORDER. The auth interceptor copies the
 * session token at the moment it is provided, so the token must be set before that happens.
 */
package com.renbelia.mobile.android.remote.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory;
import com.renbelia.mobile.android.remote.ApiServiceFactory;
import com.renbelia.mobile.android.remote.RemoteDefsKt;
import com.renbelia.mobile.android.remote.ServiceLocation;
import com.renbelia.mobile.android.remote.interceptor.InterceptorType;
import com.renbelia.mobile.android.remote.interceptor.MetadataInterceptor;
import com.renbelia.mobile.android.remote.interceptor.SessionIdInterceptor;
import com.renbelia.mobile.android.remote.interceptor.TokenAuthInterceptor;
import com.renbelia.mobile.android.remote.interceptor.TypedInterceptor;
import com.renbelia.mobile.android.remote.interceptor.TypedLoggingInterceptor;
import com.renbelia.mobile.android.remote.model.Session;
import com.renbelia.mobile.android.remote.model.TokenAuthenticationData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import dagger.Module;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;

/**
 * The SDK's HTTP plumbing. One session (id and client session token) is shared by every graph the
 * SDK builds in the process: the entry point fills it before the flow starts.
 */
@Module
public class RemoteModule {

    /**
     * Static, so every module instance, and every graph built from one, hands out this same
     * mutable object.
     */
    private static final Session SESSION = new Session();

    /** Interceptors run in this order: logging, session id into the URL, headers, signing. */
    private static final List<InterceptorType> ORDER = Arrays.asList(
            InterceptorType.CONST, InterceptorType.URL, InterceptorType.HEADER, InterceptorType.SIGNING);

    /**
     * Always returns the same shared session.
     */
    public Session providesSession() {
        return SESSION;
    }

    /**
     * Always the default location, which ApiServiceFactory also uses to recognise the service
     * host.
     */
    public ServiceLocation providesServiceLocation() {
        return ServiceLocation.DEFAULT;
    }

    public GsonBuilder providesGsonBuilder(ApiServiceFactory factory) {
        return factory.makeGsonBuilder();
    }

    public Gson providesGson(ApiServiceFactory factory) {
        return factory.makeGson();
    }

    /**
     * The connect, read and write timeouts are counted in seconds, using the constants from
     * RemoteDefs.
     */
    public OkHttpClient providesOkHttpClient(ApiServiceFactory factory, Set<TypedInterceptor> interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(RemoteDefsKt.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(RemoteDefsKt.READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(RemoteDefsKt.WRITE_TIMEOUT, TimeUnit.SECONDS);
        // The server setting applies first, so every later interceptor sees where the call goes.
        Interceptor serviceUrl = factory.makeServiceUrlInterceptor();
        // Null when no redirect setting is present.
        if (serviceUrl != null) {
            builder.addInterceptor(serviceUrl);
        }
        // Copied into a list because a Set cannot be sorted in place and its iteration order is
        // not fixed.
        List<TypedInterceptor> sorted = new ArrayList<>(interceptors);
        // Every InterceptorType appears in ORDER, so each one maps to an index from 0 to 3. For
        // example, SIGNING, CONST and HEADER get 3, 0 and 2 and are sorted into CONST, HEADER,
        // SIGNING. List.sort is stable, so interceptors of the same type keep their relative
        // order.
        sorted.sort((a, b) -> ORDER.indexOf(a.getType()) - ORDER.indexOf(b.getType()));
        for (TypedInterceptor interceptor : sorted) {
            // OkHttp runs application interceptors in the order they are added. The first one sees
            // each request first and each response last.
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    /**
     * Call adapter from the NetworkResponse adapter library, for the Retrofit instances built over
     * this client.
     */
    public CallAdapter.Factory providesNetworkResponseAdapterFactory() {
        return new NetworkResponseAdapterFactory();
    }

    public TypedInterceptor provideAuthInterceptor$remote_productionRelease(ApiServiceFactory factory, Session session) {
        // Reads the token once, at provision time. The string is copied into immutable data, so a
        // later change to Session.token does not reach this interceptor.
        return new TokenAuthInterceptor(new TokenAuthenticationData(session.getToken()));
    }

    /**
     * Like the two providers below, this binds a concrete interceptor as a TypedInterceptor so
     * that it joins the sorted set above.
     */
    public TypedInterceptor provideLoggingInterceptor$remote_productionRelease(TypedLoggingInterceptor interceptor) {
        return interceptor;
    }

    public TypedInterceptor provideMetadataInterceptor$remote_productionRelease(MetadataInterceptor interceptor) {
        return interceptor;
    }

    public TypedInterceptor provideSessionInterceptor$remote_productionRelease(SessionIdInterceptor interceptor) {
        return interceptor;
    }
}
