package com.renbelia.mobile.android.yotisdkcore;

import android.app.Activity;
import android.content.Context;

import com.renbelia.mobile.android.remote.di.RemoteModule;
import com.renbelia.mobile.android.remote.model.Session;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule;
import com.renbelia.mobile.android.yotidocs.common.di.CoroutineScopeModule;
import com.renbelia.mobile.android.yotisdkcore.core.SessionStatusProvider;
import com.renbelia.mobile.android.yotisdkcore.core.di.DaggerStepTrackerLauncherComponent;
import com.renbelia.mobile.android.yotisdkcore.injection.ConsentTarget;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.launcher.di.StepTrackerLauncher;

/**
 * The SDK's entry point: the app sets the session id and client session token its backend
 * created, and start opens the identity check; its result comes back on request code 9001.
 */
public class YotiSdk {

    public static final int YOTI_SDK_REQUEST_CODE = 9001;

    private final Context context;
    private String sessionId;
    private String clientSessionToken;

    public SessionStatusProvider sessionStatusProvider;
    public ConsentTarget.ConsentTargetHolder consentTarget;

    public YotiSdk(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getClientSessionToken() {
        return clientSessionToken;
    }

    public void setClientSessionToken(String clientSessionToken) {
        this.clientSessionToken = clientSessionToken;
    }

    /**
     * Starts the session's step tracker for a result; false, and nothing started, without a
     * session id and token.
     */
    public boolean start(Activity activity) {
        if (sessionId == null || sessionId.isEmpty() || clientSessionToken == null || clientSessionToken.isEmpty()) {
            return false;
        }
        RemoteModule remoteModule = new RemoteModule();
        Session session = remoteModule.providesSession();
        session.setId(sessionId);
        session.setToken(clientSessionToken);

        // A new session starts from a clean status and without the consent an earlier one recorded.
        ConsentTarget.ConsentTargetHolder holder = new ConsentTarget.ConsentTargetHolder();
        DaggerStepTrackerLauncherComponent.builder()
                .commonModule(new CommonModule(context))
                .coroutineScopeModule(new CoroutineScopeModule())
                .remoteModule(remoteModule)
                .build()
                .inject(holder);
        consentTarget = holder;
        holder.sessionStatus.resetSessionStatusType();
        holder.clearBiometricConsentInteractor.invoke();

        new StepTrackerLauncher().launch(activity, YOTI_SDK_REQUEST_CODE);
        return true;
    }
}
