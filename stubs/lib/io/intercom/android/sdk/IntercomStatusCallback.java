// Stand-in for the Intercom SDK (support chat): the result callback of its calls.
package io.intercom.android.sdk;

public interface IntercomStatusCallback {
    void onSuccess();

    void onFailure(IntercomError intercomError);
}
