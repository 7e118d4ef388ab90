/*
 * Singleton AppLogging backed by Firebase Crashlytics: messages become Crashlytics log lines and
 * throwables are recorded as non-fatal exceptions, with the Crashlytics instance fetched through
 * getInstance on each call.
 */
package uk.co.obrinor.repositories

import javax.inject.Inject
import android.annotation.SuppressLint
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Singleton

@Singleton
class AppLoggingImpl @Inject constructor(): AppLogging {

    override fun logMessageForCrashlytics(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun reportException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    @SuppressLint("LogNotTimber")
    override fun debugLog(tag: String, message: String) {
    }

    companion object {
        const val APP_TAG = "----OBRINOR----"
    }
}
