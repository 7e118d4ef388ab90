/*
 * Keeps user and session values in SharedPreferences under one key per property, with every setter
 * writing asynchronously through apply(). saveUserLocalValues copies a HiyaUserModel into these
 * properties, and clearStoredLocalValuesOnLogout resets them. The authorization string is built
 * from tokenType and accessToken and cached in memory in apiToken, and both setters drop that
 * cache so the next read rebuilds it.
 */
package uk.co.obrinor.localStorage

import javax.inject.Inject
import android.content.SharedPreferences
import javax.inject.Singleton
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.utilities.convertToMinutes

@Singleton
class StoredLocalValuesImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : StoredLocalValues {

    /**
     * Memory-only cache of obrinorApiToken that is never written to preferences, so it is rebuilt
     * after a process restart.
     */
    private var apiToken: String? = null


    /**
     * Zero and false match the getter defaults, so cleared values read as if they were never set.
     * The null business hours are stored as the 2000 marker, and userEmail is not reset here.
     */
    override fun clearStoredLocalValuesOnLogout() {
        accessToken = null
        tokenType = null
        userId = 0L
        isUserInRegoFlow = false

        usersPostcode = null
        businessHoursStartTimeInMinutes = null
        businessHoursEndTimeInMinutes = null
        isUserOwner = false

    }

    /**
     * The preference key strings are the stored data's identity, so renaming one makes existing
     * values read as defaults.
     */
    override var userId: Long
        get() = sharedPreferences.getLong("hiyaUserId", 0)
        set(value) = sharedPreferences.edit().putLong("hiyaUserId", value).apply()

    override var isUserInRegoFlow: Boolean
        get() = sharedPreferences.getBoolean("isUserInRego", false)
        set(value) = sharedPreferences.edit().putBoolean("isUserInRego", value).apply()

    override var isUserOwner: Boolean
        get() = sharedPreferences.getBoolean(STORAGE_KEY_IS_USER_OWNER, false)
        set(value) = sharedPreferences.edit().putBoolean(STORAGE_KEY_IS_USER_OWNER, value).apply()

    /**
     * Reads "" when nothing is stored, and since putString with null removes the key, setting null
     * also reads back as "".
     */
    override var userEmail: String?
        get() = sharedPreferences.getString("userEmail", "")
        set(value) = sharedPreferences.edit().putString("userEmail", value).apply()


    override var usersPostcode: String?
        get() = sharedPreferences.getString("usersPostcode", null)
        set(value) = sharedPreferences.edit().putString("usersPostcode", value).apply()

    override var businessHoursStartTimeInMinutes: Int?
        get() {
            // 2000 is the stored marker for no value. The setter writes it for null, and the
            // getter maps it, and also a missing key, back to null, so a real value of 2000 reads
            // as null too.
            val startTime = sharedPreferences.getInt("businessHoursStartTime", 2000)
            return if (startTime == 2000) null else return startTime
        }
        set(startTime) {
            if (startTime == null) {
                sharedPreferences.edit().putInt("businessHoursStartTime", 2000).apply()
            } else {
                sharedPreferences.edit().putInt("businessHoursStartTime", startTime).apply()
            }

        }
    override var businessHoursEndTimeInMinutes: Int?
        get() {
            val endTime = sharedPreferences.getInt("businessHoursEndTime", 2000)
            return if (endTime == 2000) null else return endTime
        }
        set(endTime) {
            if (endTime == null) {
                sharedPreferences.edit().putInt("businessHoursEndTime", 2000).apply()
            } else {
                sharedPreferences.edit().putInt("businessHoursEndTime", endTime).apply()
            }
        }

    override fun saveUserLocalValues(user: HiyaUserModel) {
        // A null id leaves the previously stored userId unchanged.
        user.id?.let { userId = it.toLong() }
        usersPostcode = user.primaryLocation?.postcode

        val businessHoursStartTime = user.businessHoursStart()?.convertToMinutes()
        val businessHoursEndTime = user.businessHoursEnd()?.convertToMinutes()

        // Both hours are written only when both convert. Otherwise both keep their earlier values,
        // so this method never updates one without the other.
        if (businessHoursStartTime != null && businessHoursEndTime != null) {
            businessHoursStartTimeInMinutes = businessHoursStartTime
            businessHoursEndTimeInMinutes = businessHoursEndTime
        }

        // The owner flag is the inverse of whether the driver side should open.
        isUserOwner = !user.shouldOpenDriverSideOfApp()
        userEmail = user.email

    }

    /**
     * Joins type and token with a space; for example, "Bearer" and "abc" give "Bearer abc". If
     * either part is null or blank, it returns null and caches nothing, so a later read tries
     * again.
     */
    override val obrinorApiToken: String?
        get() {
            if (apiToken == null) {
                val tokenType = tokenType ?: return null
                val accessToken = accessToken ?: return null
                if (tokenType.isNotBlank() && accessToken.isNotBlank()) {
                    apiToken = "$tokenType $accessToken"
                }
                else{
                    return null
                }
            }
            return apiToken
        }

    /**
     * Defaults to "", which is blank, so obrinorApiToken stays null until a type is saved.
     */
    override var tokenType: String?
        get() = sharedPreferences.getString(STORAGE_KEY_TOKEN_TYPE, "")
        set(value) {
            // The cache is cleared on every write so a stale combined token is never returned
            // after the type changes.
            apiToken = null
            sharedPreferences.edit().putString(STORAGE_KEY_TOKEN_TYPE, value).apply()
        }

    /**
     * The user access token; together with the token type it forms
     * the cached API token, which is cleared on every change
     */
    override var accessToken: String?
        get() = sharedPreferences.getString(STORAGE_KEY_ACCESS_TOKEN, "")
        set(value) {
            apiToken = null
            sharedPreferences.edit().putString(STORAGE_KEY_ACCESS_TOKEN, value).apply()
        }

    companion object {
        private const val STORAGE_KEY_TOKEN_TYPE = "tokenType"
        private const val STORAGE_KEY_ACCESS_TOKEN = "accessToken"

        /**
         * The key string differs from the property name, and existing installs depend on it.
         */
        private const val STORAGE_KEY_IS_USER_OWNER = "ownerHub"
    }
}
