/*
 * Pulls error details out of failed HTTP responses and other app exceptions, and forwards messages
 * and throwables to Firebase Crashlytics. Response bodies are parsed as JSON, and a body carrying
 * a "success" key is treated as the API's error format. Any parse failure yields null rather than
 * throwing.
 */
package uk.co.obrinor.utilities

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.HttpException
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.exceptions.ObrinorApiException

fun HttpException.extractHiyaApiException(): ObrinorApiException? {
  // Reading the body with string() consumes it, so a response's error body can be parsed only
  // once.
  return this.response()?.errorBody()?.let {
    return@let try {
      // parse obrinor api response
      val json = JSONObject(it.string())
      if (json.has("success"))
        Gson().fromJson(json.toString(), ObrinorApiException::class.java)
      else null
    } catch (e: Exception) {
      null
    }
  }
}

fun Throwable.getErrorMessage(): String? {
  if (this is HttpException) {
    return try {
      // parse obrinor api response
      val body = this.response()?.errorBody()
      body?.let {
        val json = JSONObject(it.string())
        return@let when {
          // Under the API format a string "error" wins over "message", and a value that is not a
          // string gives null.
          json.has("success") && json.has("error") -> json.get("error") as? String
          json.has("message") -> json.get("message") as? String
          else -> null
        }
      }
    } catch (e: Exception) {
      null
    }
  } else if (this is HiyaExceptionWithMessage) {
    return this.hiyaErrorMessage
  } else if (this is ObrinorApiException) {
    return this.error
  }
  return null
}

@Deprecated("Please use `this.getErrorMessage()` instead")
fun logMessageForCrashlytics(message: String) {
  FirebaseCrashlytics.getInstance().log(message)
}

@Deprecated("Please use `this.getErrorMessage()` instead")
fun reportException(throwable: Throwable) {
  FirebaseCrashlytics.getInstance().recordException(throwable)
}

/** The extension form the callers use: records the throwable as a non-fatal report. */
@JvmName("reportThrowable")
fun Throwable.reportException() {
  FirebaseCrashlytics.getInstance().recordException(this)
}
