/*
 * Shows the biometric consent screen and, when the user accepts, posts the consent through a
 * repository that the activity wires up itself from the remote and consent modules. The step to
 * post comes from the launcher's companion field, which must be set before the activity starts;
 * when it is null the activity closes at once. A successful call returns RESULT_OK to the caller.
 * A failed call shows an error and re-enables the accept button only when the failure allows a
 * retry. The repository chain runs from a preferences-backed cache and an OkHttp client with
 * session, metadata, logging and auth interceptors down to the consent API service.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.remote.ApiServiceFactory
import com.renbelia.mobile.android.remote.di.RemoteModule
import com.renbelia.mobile.android.remote.configuration.data.NetworkConfigurationDataToEntityMapper
import com.renbelia.mobile.android.remote.configuration.data.NetworkConfigurationEntityToDataMapper
import com.renbelia.mobile.android.remote.configuration.data.NetworkConfigurationLocalDataSource
import com.renbelia.mobile.android.remote.configuration.data.NetworkConfigurationRepository
import com.renbelia.mobile.android.remote.di.IpTrackingModule
import com.renbelia.mobile.android.remote.di.NetworkConfigurationModule
import com.renbelia.mobile.android.remote.interceptor.MetadataInterceptor
import com.renbelia.mobile.android.remote.interceptor.SessionIdInterceptor
import com.renbelia.mobile.android.remote.interceptor.TypedLoggingInterceptor
import com.renbelia.mobile.android.remote.ip_tracking.data.IpRepository
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IcanhazipIpRemoteDataSource
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IpifyIpRemoteDataSource
import com.renbelia.mobile.android.remote.ip_tracking.domain.GetIpAddressUseCase
import com.renbelia.mobile.android.remote.model.DeviceMetadata
import com.renbelia.mobile.android.yotidocs.common.di.CoroutineScopeModule
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper
import com.renbelia.mobile.android.yotisdkcore.R
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentCache
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentRepository
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.GiveBiometricConsentService
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di.BiometricConsentModule
import kotlinx.coroutines.launch

/**
 * The biometric consent step: the user reads what is done with their biometric data and agrees;
 * the consent is posted for the session and the step it was given at is remembered.
 */
class BiometricConsentActivity : FragmentActivity() {

    /**
     * Assigned in onCreate before any listener is attached; on the early-finish path it stays
     * unset and nothing reads it.
     */
    private lateinit var repository: BiometricConsentRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher keeps the step in a static field, not in the intent. If that field is null,
        // for example after the process was recreated, the screen closes without calling
        // setResult, so the caller receives RESULT_CANCELED.
        val configuration = BiometricConsentLauncher.configuration
        if (configuration == null) {
            finish()
            return
        }
        // Built only after the configuration check, so no network objects are created for a screen
        // that closes at once.
        repository = createRepository()

        val message = TextView(this).apply { setText(R.string.yds_consent_message) }
        // Hidden until a consent call fails.
        val error = TextView(this).apply { id = R.id.ydsErrorTitle; visibility = View.GONE }
        val accept = Button(this).apply { id = R.id.ydsConsentAccept; setText(R.string.yds_consent_accept) }
        val policy = Button(this).apply {
            setText(R.string.yds_consent_policy)
            // Opens the policy address in whatever app handles ACTION_VIEW for it; this screen
            // stays open underneath.
            setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(configuration.privacyPolicyUrl))) }
        }
        // Views are stacked top to bottom in the order they are added: title, message, policy
        // button, error, accept button.
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.yds_consent_title) })
            addView(message)
            addView(policy)
            addView(error)
            addView(accept)
        })

        accept.setOnClickListener {
            // Disabled before the request starts, so repeated taps cannot send the consent again
            // while a call is in flight.
            accept.isEnabled = false
            lifecycleScope.launch {
                // Runs in the activity's lifecycle scope, so the call is cancelled if the activity
                // is destroyed before it returns; the position sent is the step index the launcher
                // stored.
                when (val result = repository.giveBiometricConsent(configuration.position)) {
                    is Either.Success -> {
                        // RESULT_OK tells the launcher the step is done, and finishing hands
                        // control back to it.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    is Either.Failure -> {
                        // The failure is mapped only to learn whether a retry makes sense; every
                        // failure shows the same generic message.
                        val failure = ExceptionToFailureMapper().map(result.failResult)
                        error.visibility = View.VISIBLE
                        error.setText(R.string.yds_error_unexpected)
                        // A failure that allows no retry keeps the button disabled, so the consent
                        // cannot be sent again from this screen.
                        accept.isEnabled = failure.isRetryAllowed
                    }
                }
            }
        }
    }

    /**
     * No graph in the SDK provides the consent screen, so it is built here from the consent module
     * and the SDK's HTTP plumbing.
     */
    private fun createRepository(): BiometricConsentRepository {
        // One RemoteModule and one session serve the whole chain, so the session id, metadata and
        // auth interceptors all read the same session object.
        val remoteModule = RemoteModule()
        val session = remoteModule.providesSession()
        val apiServiceFactory = ApiServiceFactory(remoteModule.providesServiceLocation(), applicationContext)
        // The single Gson from the factory parses both the stored network configuration and the
        // two IP address services.
        val gson = apiServiceFactory.makeGson()
        // Reads the stored network configuration from preferences; the IP use case below consults
        // it.
        val networkConfiguration = NetworkConfigurationRepository(
            NetworkConfigurationLocalDataSource(NetworkConfigurationModule.providesNetworkConfigurationPreferences(applicationContext), gson),
            NetworkConfigurationDataToEntityMapper(),
            NetworkConfigurationEntityToDataMapper()
        )
        // The IP repository queries two remote sources through one combined source, keeps a cache
        // and runs in a feature-session coroutine scope; its result feeds the device metadata
        // attached to requests.
        val ip = IpTrackingModule()
        val ipRepository = ip.providesIpRepository(
            IpRepository(
                ip.providesIpRemoteDataSource(
                    ip.providesInnerIpRemoteDataSource(
                        IcanhazipIpRemoteDataSource(ip.providesIcanhazipApiService(gson, applicationContext)),
                        IpifyIpRemoteDataSource(ip.providesIpifyApiService(gson, applicationContext))
                    )
                ),
                ip.providesIpCacheDataSource(),
                CoroutineScopeModule().providesFeatureSessionScope()
            )
        )
        // Request metadata is built from the shared session and the IP address returned by the use
        // case.
        val metadata = MetadataInterceptor(DeviceMetadata.Factory(session, GetIpAddressUseCase(ipRepository, networkConfiguration)))
        // The client gets the logging, session id, metadata and auth interceptors, so every call
        // made through it passes through all four.
        val client = remoteModule.providesOkHttpClient(
            apiServiceFactory,
            setOf(
                remoteModule.`provideLoggingInterceptor$remote_productionRelease`(TypedLoggingInterceptor(apiServiceFactory)),
                remoteModule.`provideSessionInterceptor$remote_productionRelease`(SessionIdInterceptor(session)),
                remoteModule.`provideMetadataInterceptor$remote_productionRelease`(metadata),
                remoteModule.`provideAuthInterceptor$remote_productionRelease`(apiServiceFactory, session)
            )
        )
        // The consent API service is built on the client above, and the network-response adapter
        // delivers its results as success or error values rather than exceptions.
        val api = BiometricConsentModule.providesApiService(
            apiServiceFactory, client, NetworkResponseAdapterFactory(), gson
        )
        // These preferences back the consent cache that is handed to the repository.
        val preferences = BiometricConsentModule.providesBiometricConsentPreferences(applicationContext)
        return BiometricConsentRepository(GiveBiometricConsentService(api), BiometricConsentCache(preferences), RemoteErrorToYdsErrorMapper())
    }
}
