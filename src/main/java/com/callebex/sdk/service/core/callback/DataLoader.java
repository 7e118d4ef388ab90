package com.callebex.sdk.service.core.callback;

/**
 * Receives data the SDK loaded off the main thread.
 */
public interface DataLoader<T> {

    void onDataLoaded(T data);
}
