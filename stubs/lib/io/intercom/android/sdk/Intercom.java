// Stand-in for the Intercom SDK (support chat with Intercom's servers, which can't be had here).
// It keeps the messenger's state on the device: who is logged in (a guest or an identified user),
// the user hash and attributes, and which space was last opened. There is no conversation, so the
// unread count is 0. Only the members the app calls.
package io.intercom.android.sdk;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {

    public static final int ERROR_NOT_INITIALISED = 1;
    public static final int ERROR_NOT_LOGGED_IN = 2;

    private static Intercom client;

    private final String apiKey;
    private final String appId;
    private boolean guest;
    private Registration registration;
    private String userHash;
    private final Map<String, Object> attributes = new HashMap<>();
    private IntercomSpace presentedSpace;
    private boolean composerShown;
    private String composerMessage;

    private Intercom(String apiKey, String appId) {
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        if (client == null) {
            client = new Intercom(apiKey, appId);
        }
    }

    /** Like the SDK, the client exists only once initialize ran; here it then starts itself. */
    public static synchronized Intercom client() {
        if (client == null) {
            client = new Intercom(null, null);
        }
        return client;
    }

    public void loginUnidentifiedUser(IntercomStatusCallback callback) {
        guest = true;
        registration = null;
        callback.onSuccess();
    }

    public void loginIdentifiedUser(Registration registration, IntercomStatusCallback callback) {
        if (registration == null || registration.getUserId() == null && registration.getEmail() == null) {
            callback.onFailure(new IntercomError(ERROR_NOT_LOGGED_IN, "A user id or e-mail is needed"));
            return;
        }
        this.registration = registration;
        guest = false;
        callback.onSuccess();
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public void updateUser(UserAttributes userAttributes, IntercomStatusCallback callback) {
        if (!guest && registration == null) {
            callback.onFailure(new IntercomError(ERROR_NOT_LOGGED_IN, "No user is logged in"));
            return;
        }
        attributes.putAll(userAttributes.toMap());
        callback.onSuccess();
    }

    public void logout() {
        guest = false;
        registration = null;
        userHash = null;
        attributes.clear();
    }

    public void present(IntercomSpace space) {
        presentedSpace = space;
    }

    public void present() {
        presentedSpace = IntercomSpace.Home;
    }

    public void displayMessageComposer() {
        composerShown = true;
    }

    /** The composer opened with this text already typed in. */
    public void displayMessageComposer(String initialMessage) {
        composerShown = true;
        composerMessage = initialMessage;
    }

    public int getUnreadConversationCount() {
        return 0;
    }

    // What the stand-in holds (for tests).
    public boolean isLoggedInAsGuest() {
        return guest;
    }

    public Registration getRegistration() {
        return registration;
    }

    public String getUserHash() {
        return userHash;
    }

    public Map<String, Object> getUserAttributes() {
        return new HashMap<>(attributes);
    }

    public IntercomSpace getPresentedSpace() {
        return presentedSpace;
    }

    public boolean isComposerShown() {
        return composerShown;
    }

    public String getComposerMessage() {
        return composerMessage;
    }
}
