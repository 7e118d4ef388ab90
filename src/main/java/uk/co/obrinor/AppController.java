package uk.co.obrinor;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ops.VehicleKeyService;

import dagger.hilt.android.HiltAndroidApp;
import io.branch.referral.Branch;
import io.intercom.android.sdk.Intercom;
import uk.co.obrinor.firebase.FirebaseNotificationChannel;
import uk.co.obrinor.models.helpers.IntercomRegoStatus;
import uk.co.obrinor.retrofit.API;
import uk.co.obrinor.retrofit.ApiBasicService;
import uk.co.obrinor.utilities.MyAnnotations;

/**
 * The application. It hands out the backend's API and keeps the login state in the preferences
 * file {@code obrinor_prefs}, under the keys that StoredLocalValuesImpl writes, so a login saved by
 * either survives a restart and is seen by both.
 */
@HiltAndroidApp
public class AppController extends Hilt_AppController {

    /** OAuth client of the password grant (POST oauth/token) and of account creation. */
    public static final int CLIENT_ID = 2;
    public static final String CLIENT_SECRET = "obrinor-android-client";
    public static final String GRANT_TYPE = "password";

    public static final String WEB_URL = "https://www.obrinor.example/";
    public static final String TERMS_URL = WEB_URL + "terms";
    public static final String PRIVACY_URL = WEB_URL + "privacy";
    public static final String HOW_QUICKSTART_WORKS_URL = WEB_URL + "quickstart/how-it-works";
    public static final String CURRENT_BOOKING_HELP_URL = WEB_URL + "help/current-booking";
    public static final String SHARING_COMMUNITY_URL = WEB_URL + "community";
    public static final String QUICK_START_URL = WEB_URL + "quickstart";
    public static final String QUICK_START_INTRO_URL = WEB_URL + "quickstart/intro";
    public static final String MATES_RATES_URL = WEB_URL + "mates-rates";
    public static final String FMAC_OWNER_INFO_URL = WEB_URL + "find-me-a-car/owners";
    public static final String FMAC_DRIVER_INFO_URL = WEB_URL + "find-me-a-car/drivers";
    public static final String EXCESS_INFO_URL = WEB_URL + "help/excess";
    /** Static map images: the marker drawn at a car's place, and the maps key (none set here). */
    public static final String markerUrl = WEB_URL + "images/map-marker.png";
    public static final String googleServerApiKey = "";

    static final String PREFS_FILE = "obrinor_prefs";
    // The key StoredLocalValuesImpl uses for the same value; MyAnnotations has none.
    static final String PREF_IS_USER_IN_REGO = "isUserInRego";

    private static AppController instance;
    private static API apiService;

    private SharedPreferences preferences;
    private boolean kaasNotInitialized = false;
    private IntercomRegoStatus intercomStatus = IntercomRegoStatus.UNREGISTERED;

    public static AppController getInstance() {
        return instance;
    }

    public static synchronized API getApiService() {
        if (apiService == null) {
            apiService = ApiBasicService.createService(API.class);
        }
        return apiService;
    }

    public static long getUserID() {
        return instance.prefs().getLong(MyAnnotations.sharedPref_t.PREF_USER_ID, 0);
    }

    /** The support chat's keys: none here, the chat is the stand-in's (stubs/lib). */
    static final String INTERCOM_API_KEY = "";
    static final String INTERCOM_APP_ID = "";

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        FirebaseApp.initializeApp(this);
        Intercom.initialize(this, INTERCOM_API_KEY, INTERCOM_APP_ID);
        // Makes the instance that the screens' Branch.getInstance() calls use.
        Branch.getAutoInstance(this);
        createNotificationChannels();
        initKeyless();
    }

    /** Starts the keyless library; when it can't start, keyless pickup is refused (kaasNotInitialized). */
    private void initKeyless() {
        try {
            VehicleKeyService.shared.init(this);
            kaasNotInitialized = false;
        } catch (RuntimeException e) {
            kaasNotInitialized = true;
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private SharedPreferences prefs() {
        if (preferences == null) {
            preferences = getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /** The channels the push messaging service posts to. */
    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager == null) return;
        for (FirebaseNotificationChannel channel : FirebaseNotificationChannel.values()) {
            manager.createNotificationChannel(new NotificationChannel(channel.getChannelName(),
                    channel.getChannelName(), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void setUserID(Long userID) {
        prefs().edit().putLong(MyAnnotations.sharedPref_t.PREF_USER_ID, userID == null ? 0 : userID).apply();
    }

    /** "" when nobody is logged in. */
    public String getAccessToken() {
        return prefs().getString(MyAnnotations.sharedPref_t.PREF_ACCESS_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        prefs().edit().putString(MyAnnotations.sharedPref_t.PREF_ACCESS_TOKEN, accessToken).apply();
    }

    public String getTokenType() {
        return prefs().getString(MyAnnotations.sharedPref_t.PREF_TOKEN_TYPE, "");
    }

    public void setTokenType(String tokenType) {
        prefs().edit().putString(MyAnnotations.sharedPref_t.PREF_TOKEN_TYPE, tokenType).apply();
    }

    public boolean getIsOwnerHub() {
        return prefs().getBoolean(MyAnnotations.sharedPref_t.PREF_OWNER_HUB, false);
    }

    public void setIsOwnerHub(boolean isOwnerHub) {
        prefs().edit().putBoolean(MyAnnotations.sharedPref_t.PREF_OWNER_HUB, isOwnerHub).apply();
    }

    public boolean getIsUserInRegoFlow() {
        return prefs().getBoolean(PREF_IS_USER_IN_REGO, false);
    }

    public void setIsUserInRegoFlow(boolean isUserInRegoFlow) {
        prefs().edit().putBoolean(PREF_IS_USER_IN_REGO, isUserInRegoFlow).apply();
    }

    public String getUserEmail() {
        return prefs().getString(MyAnnotations.sharedPref_t.PREF_USER_EMAIL, "");
    }

    public void setUserEmail(String userEmail) {
        prefs().edit().putString(MyAnnotations.sharedPref_t.PREF_USER_EMAIL, userEmail).apply();
    }

    public String getFCMToken() {
        return prefs().getString(MyAnnotations.sharedPref_t.PREF_FCM_TOKEN, "");
    }

    public void setFCMToken(String fcmToken) {
        prefs().edit().putString(MyAnnotations.sharedPref_t.PREF_FCM_TOKEN, fcmToken).apply();
    }

    /** True when the keyless library failed to start; keyless pickup is then refused. */
    public boolean getKaasNotInitialized() {
        return kaasNotInitialized;
    }

    public void setKaasNotInitialized(boolean kaasNotInitialized) {
        this.kaasNotInitialized = kaasNotInitialized;
    }

    public IntercomRegoStatus getIntercomStatus() {
        return intercomStatus;
    }

    public void setIntercomStatus(IntercomRegoStatus intercomStatus) {
        this.intercomStatus = intercomStatus;
    }
}
