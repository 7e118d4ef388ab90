/*
 * Sets the core session on an IdDocumentCaptureCoreSessionHolder from a provider given at
 * construction. injectMembers casts the object and calls injectCoreSession, which takes one
 * session from the provider and writes it through the static setCoreSession. That setter only
 * assigns the field, so it can also be used directly.
 */
package com.renbelia.mobile.android.documentcapture.id.injection;

import javax.inject.Provider;
import dagger.MembersInjector;
import com.renbelia.mobile.android.documentcapture.di.DocumentCaptureCoreSession;
import com.renbelia.mobile.android.documentcapture.id.di.IdDocumentCaptureCoreSessionHolder;

/**
 * Injects the core session into an {@link IdDocumentCaptureCoreSessionHolder}.
 */
public final class DocumentCaptureCoreSessionMembersInjector
        implements MembersInjector {

    private Provider sessionProvider;

    public DocumentCaptureCoreSessionMembersInjector(Provider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public void injectCoreSession(IdDocumentCaptureCoreSessionHolder instance) {
        setCoreSession(instance, (DocumentCaptureCoreSession) sessionProvider.get());
    }

    public static void setCoreSession(
            IdDocumentCaptureCoreSessionHolder instance,
            DocumentCaptureCoreSession coreSession
    ) {
        instance.coreSession = coreSession;
    }

    @Override
    public void injectMembers(Object instance) {
        // Objects of any other type throw ClassCastException here.
        injectCoreSession((IdDocumentCaptureCoreSessionHolder) instance);
    }
}
