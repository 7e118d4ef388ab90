package com.callebex.sdk;

import com.callebex.sdk.service.Api;
import com.callebex.sdk.service.Ble;
import com.callebex.sdk.service.Core;
import com.callebex.sdk.service.Nfc;
import com.callebex.sdk.service.core.callback.ServiceStateCallback;

/**
 * Access to the SDK's feature groups: directly once the service is bound, or through a callback
 * that fires when it is.
 */
public interface ICalleBexApplication {

    Api getApi();

    Ble getBle();

    Core getCore();

    Nfc getNfc();

    void setOnListenService(ServiceStateCallback callback);

    void getApi(ServiceStateCallback callback);

    void getBle(ServiceStateCallback callback);

    void getCore(ServiceStateCallback callback);

    void getNfc(ServiceStateCallback callback);
}
