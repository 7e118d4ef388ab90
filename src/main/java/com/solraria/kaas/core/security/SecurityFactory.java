/*
 * Provides one shared SecurityController backed by KeyStoreSecurityProvider, created lazily on the
 * first call to either getSecurityController overload. Before building it, the factory records the
 * keyguard validity in seconds through KeyguardValidity, then passes the TLS handshake and
 * key-pair-in-RAM settings from Config to the provider constructor. Config is a fluent settings
 * holder whose setters validate their arguments and return the same Config.
 */
package com.solraria.kaas.core.security;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.solraria.kaas.core.security.provider.KeyStoreSecurityProvider;
import com.solraria.kaas.core.security.settings.keyguard.KeyguardValidity;

import java.util.concurrent.TimeUnit;

public enum  SecurityFactory {
    INSTANCE;

    /**
     * Volatile so that the double-checked locking below hands other threads a fully constructed
     * controller.
     */
    private volatile SecurityController securityController = null;

    /**
     * Create an instance of keystore SecurityController
     * This instance will be shared between all components.
     * @param context Context
     * @return SecurityController
     */
    public final SecurityController getSecurityController(Context context) {
        if(securityController == null) {
            synchronized (this) {
                // Second check inside the lock: a thread that waited while another created the
                // controller must not create a second one.
                if(securityController == null) {
                    // The Context overload skips any Config keyguard setting and uses the
                    // 60-second default constant directly.
                    KeyguardValidity.setKeyguardValidity(context, Config.DEFAULT_KEYGUARD_VALIDITY);
                    securityController = createController(new Config(context));
                }
            }
        }
        return securityController;
    }

    /**
     * Whichever overload runs first fixes the controller; once it exists, a later Config,
     * including its keyguard validity, is ignored and the existing instance is returned.
     */
    public final SecurityController getSecurityController(@NonNull Config config) {
        if(securityController == null) {
            synchronized (this) {
                if(securityController == null) {
                    // Keyguard validity is set only here, once, before the controller is built; it
                    // is not among the values passed to the provider constructor.
                    KeyguardValidity.setKeyguardValidity(config.context, config.getKeyguardValidity());
                    securityController = createController(config);
                }
            }
        }
        return securityController;
    }

    /* *****************************************************************************************
     *
     *                                  Private methods
     *
     * *****************************************************************************************
     */

    private SecurityController createController(Config config) {
        return createKeystoreController(config);
    }

    @RequiresApi
    private SecurityController createKeystoreController(Config config) {
        return new KeyStoreSecurityProvider(
                config.context,
                config.tlsHandshakeTimeoutValue,
                config.tlsHandshakeTimeoutUnit,
                config.tlsHandshakeRetryNumber,
                config.tlsHandshakeRetryDelayValue,
                config.tlsHandshakeRetryDelayUnit,
                config.keyPairInRamDurationValue,
                config.keyPairInRamDurationUnit);
    }

    /**
     * Defaults: a 5-second handshake timeout, no retries with a 0 ms delay, key pair kept in RAM
     * for 0 seconds, and a keyguard validity of 60 seconds.
     */
    public static class Config {
        private static final int DEFAULT_KEYGUARD_VALIDITY = 60;

        private final Context context;

        private int tlsHandshakeTimeoutValue = 5;
        private TimeUnit tlsHandshakeTimeoutUnit = TimeUnit.SECONDS;
        private int tlsHandshakeRetryNumber = 0;
        private int tlsHandshakeRetryDelayValue = 0;
        private TimeUnit tlsHandshakeRetryDelayUnit = TimeUnit.MILLISECONDS;
        private int keyPairInRamDurationValue = 0;
        private TimeUnit keyPairInRamDurationUnit = TimeUnit.SECONDS;
        private int keyguardValidity = DEFAULT_KEYGUARD_VALIDITY;
        private TimeUnit keyguardValidityUnit = TimeUnit.SECONDS;

        public Config(@NonNull Context context) {
            this.context = Utils.checkNotNull(context, "Context cannot be null");
        }

        /**
         * Set timeout value to fail TLS handshake.
         * @param value Timeout value.
         * @param unit Timeout value unit.
         * @return Config itself
         */
        public Config setTlsHandshakeTimeout(int value, @NonNull TimeUnit unit) {
            // Zero and negative timeouts are rejected.
            if(value <= 0) {
                throw new IllegalArgumentException("TLS handshake timeout value invalid");
            }
            this.tlsHandshakeTimeoutValue = value;
            this.tlsHandshakeTimeoutUnit = Utils.checkNotNull(unit, "Unit cannot be null");
            return this;
        }

        /**
         * Configure TLS handshake retry strategy.
         * @param number Number of retry to reach in case of failures.
         * @param delayValue Delay between each handshake trial.
         * @param delayUnit Delay value unit.
         * @return Config itself
         */
        public Config setTlsHandshakeRetryStrategy(int number, int delayValue, @NonNull TimeUnit delayUnit) {
            // Zero is allowed for both the count and the delay, unlike the other setters, which
            // need a strictly positive value; for example number 3 with 500 MILLISECONDS is
            // accepted.
            if(number < 0) {
                throw new IllegalArgumentException("TLS handshake retry number value invalid, min 0.");
            }
            if(delayValue < 0) {
                throw new IllegalArgumentException("TLS handshake retry delay value invalid, min 0.");
            }
            this.tlsHandshakeRetryDelayUnit = Utils.checkNotNull(delayUnit, "Unit cannot be null");
            this.tlsHandshakeRetryNumber = number;
            this.tlsHandshakeRetryDelayValue = delayValue;
            return this;
        }

        /**
         * Set keyguard validity.
         * @param value Keyguard validity value.
         * @param unit Keyguard validity unit.
         * @return Config itself
         */
        public Config setKeyguardValidity(int value, @NonNull TimeUnit unit) {
            if(value <= 0) {
                throw new IllegalArgumentException("Keyguard validity value invalid");
            }
            this.keyguardValidityUnit = Utils.checkNotNull(unit, "Unit cannot be null");
            this.keyguardValidity = value;
            return this;
        }

        public Config setKeyPairInRamDuration(int value, @NonNull TimeUnit unit) {
            // The default of 0 can be kept only by never calling this setter, since it rejects 0.
            if(value <= 0) {
                throw new IllegalArgumentException("Material key in RAM value invalid");
            }
            this.keyPairInRamDurationValue = value;
            this.keyPairInRamDurationUnit = Utils.checkNotNull(unit, "Unit cannot be null");
            return this;
        }

        private int getKeyguardValidity() {
            // Converts to whole seconds: 2 MINUTES gives 120, 1500 MILLISECONDS truncates to 1,
            // and 500 MILLISECONDS passes the positive check yet becomes 0; the long result is
            // cast to int, so values beyond Integer.MAX_VALUE seconds lose their high bits.
            return (int) keyguardValidityUnit.toSeconds(keyguardValidity);
        }
    }
}
