package com.solraria.kaas.core.security.settings.keyguard;

import android.content.Context;

/**
 * How long, in seconds, a device unlock authorises use of the online key.
 */
public final class KeyguardValidity {

    private KeyguardValidity() {
    }

    public static void setKeyguardValidity(Context context, int seconds) {
        context.getSharedPreferences("kaas-keyguard", Context.MODE_PRIVATE).edit().putInt("validity", seconds).apply();
    }

    public static int getKeyguardValidity(Context context) {
        return context.getSharedPreferences("kaas-keyguard", Context.MODE_PRIVATE).getInt("validity", 60);
    }
}
