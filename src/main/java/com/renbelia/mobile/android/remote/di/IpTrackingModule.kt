/*
 * Wires IP lookup for Dagger: two Retrofit services, one per public IP-echo endpoint, and a
 * layered remote data source over them. Data flows outward through the layers: the icanhazip
 * source is the primary and the ipify source the fallback, combined under
 * @ForInnerRemoteDataSource. That combined source is wrapped with retry under
 * @ForRemoteDataSource. Both API services are singletons, and each builds its own OkHttpClient
 * with a logging interceptor. The data-source bindings carry no scope here.
 */
package com.renbelia.mobile.android.remote.di

import android.content.Context
import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.renbelia.mobile.android.remote.ip_tracking.ThirdPartyApiServiceFactory
import com.renbelia.mobile.android.remote.ip_tracking.data.IIpCacheDataSource
import com.renbelia.mobile.android.remote.ip_tracking.data.IIpRemoteDataSource
import com.renbelia.mobile.android.remote.ip_tracking.data.IpRepository
import com.renbelia.mobile.android.remote.ip_tracking.data.cache.IpCacheDataSource
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IcanhazipApi
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IcanhazipIpRemoteDataSource
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IpRemoteDataSourceWithFallback
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IpRemoteDataSourceWithRetry
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IpifyApi
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IpifyIpRemoteDataSource
import com.renbelia.mobile.android.remote.ip_tracking.domain.IIpRepository
import com.renbelia.mobile.android.yotisdkcore.R
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
internal class IpTrackingModule {

    /**
     * Returns IpCacheDataSource itself rather than building a new instance, so every injection
     * gets the same reference.
     */
    @Provides
    @JvmName("providesIpCacheDataSource\$remote_productionRelease")
    internal fun providesIpCacheDataSource(): IIpCacheDataSource = IpCacheDataSource

    /**
     * Binds IpRepository as a singleton, so the whole component shares one repository behind the
     * interface.
     */
    @Provides
    @Singleton
    @JvmName("providesIpRepository\$remote_productionRelease")
    internal fun providesIpRepository(actual: IpRepository): IIpRepository = actual

    @Provides
    @ForRemoteDataSource
    @JvmName("providesIpRemoteDataSource\$remote_productionRelease")
    internal fun providesIpRemoteDataSource(@ForInnerRemoteDataSource ipRemoteDataSource: IIpRemoteDataSource): IIpRemoteDataSource {
        return IpRemoteDataSourceWithRetry(ipRemoteDataSource)
    }

    @Provides
    @Singleton
    @JvmName("providesIpifyApiService\$remote_productionRelease")
    internal fun providesIpifyApiService(gson: Gson, context: Context): IpifyApi {
        val client: OkHttpClient = ThirdPartyApiServiceFactory.createClient(
            setOf(ThirdPartyApiServiceFactory.createLoggingInterceptor())
        )
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.renbelia_ipify_base_url).ifBlank { "https://api.ipify.org" })
            .client(client)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(IpifyApi::class.java)
    }

    @Provides
    @Singleton
    @JvmName("providesIcanhazipApiService\$remote_productionRelease")
    internal fun providesIcanhazipApiService(gson: Gson, context: Context): IcanhazipApi {
        val client: OkHttpClient = ThirdPartyApiServiceFactory.createClient(
            setOf(ThirdPartyApiServiceFactory.createLoggingInterceptor())
        )
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.renbelia_icanhazip_base_url).ifBlank { "https://icanhazip.com/" })
            .client(client)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(IcanhazipApi::class.java)
    }

    /**
     * Inner layer: icanhazip is the primary and ipify the fallback, and this binding is what the
     * retry wrapper consumes.
     */
    @Provides
    @ForInnerRemoteDataSource
    @JvmName("providesInnerIpRemoteDataSource\$remote_productionRelease")
    internal fun providesInnerIpRemoteDataSource(primary: IcanhazipIpRemoteDataSource, fallback: IpifyIpRemoteDataSource): IIpRemoteDataSource = IpRemoteDataSourceWithFallback(primary, fallback)
}
