package log;

import com.solraria.kaas.logging.Plop;

/**
 * Static error logging for the transfer layer, through the SDK's Plop trees.
 */
public final class Logger {

    private Logger() {
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Plop.e(throwable, message, args);
    }
}
