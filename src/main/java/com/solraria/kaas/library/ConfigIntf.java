package com.solraria.kaas.library;

import app.status.VehicleSignals;

import app.push.PushController;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solraria.kaas.logging.Plop;

/**
 * Configuration Object.
 *
 */
public interface ConfigIntf {
    /**
     * Set logger tree.
     *
     * @param logger Logger Tree @see {@link Plop.Tree}
     * @return Config Object
     */
    ConfigIntf setLogger(@NonNull Plop.Tree logger);

    /**
     * Get logger tree.
     *
     * @return Logger
     */
    Plop.Tree getTree();

    /**
     * Get Application.
     *
     * @return Application
     */
    Application getApplication();

    /**
     * Configures the library to allow running on a simulator.
     * @return Return {@link ConfigIntf}
     */
    ConfigIntf allowRunOnSimulator();

    /**
     * Configures the library to allow debug mode.
     * @return Return {@link ConfigIntf}
     */
    ConfigIntf allowDebugMode();

    /**
     * Configures the library to allow rooted devices.
     * @return Return {@link ConfigIntf}
     */
    ConfigIntf allowRooted();

    /**
     * Enables push notifications with the given controller.
     * @return Return {@link ConfigIntf}
     */
    ConfigIntf enablePushNotification(@NonNull PushController pushController);

    /**
     * Returns the push notification controller.
     * @return Push notification controller
     */
    PushController getPushController();

    /**
     * Use to handle the user authentication status.
     * @param  authenticationController Controller to handle user authentication.
     * @return Return {@link ConfigIntf}
     */
    ConfigIntf userAuthenticationController(
            @NonNull VehicleSignals authenticationController
    );

    /**
     * Returns the controller to handle the user authentication.
     * @return Controller to handle user authentication
     */
    VehicleSignals getUserAuthenticationController();

    /**
     * Return if the user authentication flag was enabled.
     *
     * @return True if the flag was enabled, False in otherwise.
     */
    boolean isEnableUserAuthentication();
}
