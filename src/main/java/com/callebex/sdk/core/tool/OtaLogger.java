package com.callebex.sdk.core.tool;

import timber.log.Timber;

/**
 * The SDK's logger: messages go to the planted Timber trees while debug mode is on.
 */
public final class OtaLogger {

    private static volatile boolean debugMode = false;

    private OtaLogger() {
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static void addTree(Timber.Tree tree) {
        Timber.plant(tree);
    }

    public static void log(int priority, String tag, String message) {
        if (debugMode) {
            Timber.tag(tag).log(priority, message);
        }
    }
}
