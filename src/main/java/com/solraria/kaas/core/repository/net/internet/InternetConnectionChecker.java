/*
 * Reports whether the device can reach the Internet by combining the platform's view of the active
 * network with an HTTP probe described by a Spec. The one-shot instance Single first asks
 * ConnectivityManager whether the active network has the INTERNET capability. Only then does it
 * open a connection to the Spec URL, and the Spec judges the response code. The Observable
 * registers a NetworkCallback on subscribe, probes again when a matching network becomes available
 * or is lost while another remains, and unregisters on disposal. The Singles and the Observable
 * subscription are all scheduled on the RxJava io scheduler, and every path ends in the same
 * blocking probe.
 */
package com.solraria.kaas.core.repository.net.internet;

import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.solraria.kaas.logging.Plop;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class InternetConnectionChecker {

    /**
     * Default probe endpoint, which DEFAULT_SPEC counts as reachable only when it answers with
     * HTTP 204.
     */
    private static final String DEFAULT_CHECK_URL = "http://connectivitycheck.gstatic.com/generate_204";

    /**
     * Milliseconds, used by the probe as both the connect and the read timeout, so one probe can
     * block for about 20 seconds at worst.
     */
    private static final int DEFAULT_TIMEOUT = 10000;

    /**
     * Accepts only 204 No Content, so a 200 page or a 3xx that the probe does not follow reads as
     * NOT_CONNECTED.
     */
    @NonNull
    public static final Spec DEFAULT_SPEC = new Spec(DEFAULT_CHECK_URL, DEFAULT_TIMEOUT) {
        @Override
        public final boolean checkResponse(int responseCode) {
            return responseCode == HttpURLConnection.HTTP_NO_CONTENT;
        }
    };

    /**
     * Null when the service lookup returns nothing, so the instance paths check it before calling
     * isConnectedToNetwork or registering a callback.
     */
    private final ConnectivityManager connectivityManager;
    private final Spec spec;

    // ***********************************************************************************************
    // * Constructors
    // ***********************************************************************************************

    public InternetConnectionChecker(@NonNull Context context) {
        this(context, DEFAULT_SPEC);
    }

    public InternetConnectionChecker(@NonNull Context context, @NonNull Spec spec) {
        connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager.class);
        this.spec = spec;
    }

    // ***********************************************************************************************
    // * Public
    // ***********************************************************************************************

    @NonNull
    public Observable<InternetConnectionState> getInternetConnectionObservable() {
        // Each subscription registers its own callback. distinctUntilChanged drops repeats, so two
        // networks coming up that each probe CONNECTED give one CONNECTED item. subscribeOn moves
        // the registration onto an io thread, but later items are emitted from whatever thread
        // runs the callback.
        return Observable.create(
                registerNetworkCallback(
                        new NetworkRequest.Builder()
                                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                .build()))
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io());
    }

    @NonNull
    public Single<InternetConnectionState> getInternetConnectionState() {
        // When subscribed, runs the null check, then the capability check, then the blocking probe
        // if both pass, all on an io thread.
        return Single.fromCallable(this::getCurrentInternetConnectionState)
                .subscribeOn(Schedulers.io());
    }

    @NonNull
    public static Single<InternetConnectionState> getInternetConnectionState(@NonNull Spec spec) {
        // Probes the Spec URL directly without consulting ConnectivityManager, so it needs neither
        // a Context nor an instance.
        return Single.fromCallable(() -> checkInternetConnection(spec))
                .subscribeOn(Schedulers.io());
    }

    // ***********************************************************************************************
    // * Private
    // ***********************************************************************************************

    // ----- Internet Connection Checking -----

    @NonNull
    public static InternetConnectionState checkInternetConnection(@NonNull Spec spec) {
        // Starts pessimistic, so an IOException or a rejected response code leaves NOT_CONNECTED.
        InternetConnectionState result = InternetConnectionState.NOT_CONNECTED;

        Plop.d(
                "Checking Internet connection using %s with a timeout of %d ms",
                spec.getUrl(),
                spec.getTimeout());

        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(spec.getUrl()).openConnection();

            // Redirects are not followed, so a redirecting response hands its own 3xx code to
            // checkResponse instead of the code of the page it points to.
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setConnectTimeout(spec.getTimeout());
            urlConnection.setReadTimeout(spec.getTimeout());
            // Bypassing caches makes each call a real round trip rather than a stored answer.
            urlConnection.setUseCaches(false);

            // getResponseCode performs the connect and the request, so this is where the timeouts
            // apply and where a failure throws IOException.
            if (spec.checkResponse(urlConnection.getResponseCode())) {
                result = InternetConnectionState.CONNECTED;
            }
        } catch (IOException e) {
            Plop.w("Error while checking internet connection", e);
        } finally {
            if (urlConnection != null) {
                // Released in finally on success and on failure; it is null only if opening the
                // URL threw.
                urlConnection.disconnect();
            }
        }
        return result;
    }

    @NonNull
    private InternetConnectionState getCurrentInternetConnectionState() {
        if (connectivityManager == null) {
            Plop.w("connectivityManager is null");
            return InternetConnectionState.NOT_CONNECTED;
        }

        // Skips the network round trip when the platform already reports no usable active network.
        if (!isConnectedToNetwork()) {
            return InternetConnectionState.NOT_CONNECTED;
        }

        return checkInternetConnection(spec);
    }

    // ----- Connectivity Callback -----

    @SuppressLint("MissingPermission")
    @NonNull
    private ObservableOnSubscribe<InternetConnectionState> registerNetworkCallback(@NonNull NetworkRequest networkRequest) {
        return (@NonNull ObservableEmitter<InternetConnectionState> emitter) -> {

            if (connectivityManager == null) {
                Plop.e("connectivityManager is null");
                emitter.onError(new IllegalStateException("connectivityManager is null"));
                return;
            }

            // Emit the offline state right away
            if (!isConnectedToNetwork()) {
                emitter.onNext(InternetConnectionState.NOT_CONNECTED);
            }


            // The callback reports only when a matching network appears or goes. Without the
            // emission above, an offline subscriber would see nothing until then; when online, the
            // first item comes from onAvailable.
            ConnectivityCallback connectivityCallback = new ConnectivityCallback(emitter);

            // The registered callback keeps using this emitter until the cancellable below
            // unregisters it.
            connectivityManager.registerNetworkCallback(networkRequest, connectivityCallback);

            // Unregistered on the time of disposal
            emitter.setCancellable(() -> connectivityManager.unregisterNetworkCallback(connectivityCallback));
        };
    }

    /**
     * Returns true unconditionally, so isConnectedToNetwork takes the NetworkCapabilities branch.
     */
    public static boolean isAndroidM() {
        return true;
    }

    /**
     * Looks only at the active network and dereferences connectivityManager, so callers must rule
     * out null first; null capabilities give false.
     */
    @SuppressLint("MissingPermission")
    private boolean isConnectedToNetwork() {
        if (isAndroidM()) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    // ***********************************************************************************************
    // * Spec
    // ***********************************************************************************************

    public abstract static class Spec {

        private final String url;
        /**
         * Milliseconds, applied separately to connecting and to reading.
         */
        private final int timeout;

        public Spec(@NonNull String url, int timeout) {
            this.url = url;
            this.timeout = timeout;
        }

        /**
         * Decides from the HTTP status alone whether the probe counts as CONNECTED.
         */
        public abstract boolean checkResponse(int responseCode);

        @NonNull
        public String getUrl() {
            return url;
        }

        public int getTimeout() {
            return timeout;
        }
    }

    // ***********************************************************************************************
    // * Connectivity Callback
    // ***********************************************************************************************

    class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

        /**
         * Each callback feeds exactly one emitter, the one of the subscription that registered it.
         */
        private final ObservableEmitter<InternetConnectionState> emitter;

        public ConnectivityCallback(@NonNull ObservableEmitter<InternetConnectionState> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onAvailable(@NonNull Network network) {
            // Probes synchronously inside the callback and emits the result, so a network that is
            // up but cannot reach the URL reports NOT_CONNECTED.
            emitter.onNext(checkInternetConnection(spec));
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onLost(@NonNull Network network) {
            // Fires per network, so when another network with INTERNET capability remains it is
            // probed instead of reporting offline.
            boolean otherNetworkRemains = false;
            // Example: Wi-Fi is lost while a cellular network with INTERNET remains, so the loop
            // finds cellular and the probe runs again instead of NOT_CONNECTED being emitted. The
            // lost network is skipped in case it is still listed.
            for (Network other : connectivityManager.getAllNetworks()) {
                if (other.equals(network)) {
                    continue;
                }
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(other);
                if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    otherNetworkRemains = true;
                    break;
                }
            }
            emitter.onNext(otherNetworkRemains
                    ? checkInternetConnection(spec)
                    : InternetConnectionState.NOT_CONNECTED);
        }
    }
}
