package app.ble2;

import W9.F_2;
import W9.M_2;
import W9.N_2;
import W9.O_2;

import auth.Authenticator;

import ble.BleDevice;
import app.ble.BleUtils;
import app.ble.ConnectionState;
import app.ble.DeviceKey;
import app.ble.StateStore;

import errors.AuthenticationException;
import errors.UnknownDeviceException;

import session.SessionComponent;
import session.SessionModule;

import android.bluetooth.BluetoothGattService;

import com.solraria.kaas.logging.Plop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;

import sd.r;
import sd.t_2;

import yd.a_2;
import yd.o_2;

/**
 * One instance per device name. It keeps the last live connection and device, and copies link
 * states into the shared state source.
 */
public class DeviceConnection implements BleDevice {
  private final N_2 device;
  /**
   * Set only after authentication succeeds. Cleared when the connect flow ends.
   */
  private final AtomicReference<ConnectionState> connectionRef = new AtomicReference<>();
  /**
   * Holds the device from the last connect so an already-connected error can hand it back. Cleared
   * on DISCONNECTED.
   */
  private final AtomicReference<M_2> deviceRef = new AtomicReference<>();
  /**
   * Fed by disconnect(). connect() passes it to the flow as its stop signal.
   */
  private final Qd.b_2<Object> disconnectSignal = Qd.b_2.F0();
  private final StateStore stateStore;
  private final vd.c_2 subscription;
  private final B9.b_2<ConnectionState.State> stateSource;
  private final SessionComponent.Builder componentBuilder;
  private final W9.P_2 timeout;

  DeviceConnection(final F_2 deviceFactory,
                   final StateStore stateStore,
                   final B9.b_2 state,
                   final SessionComponent.Builder componentBuilder,
                   final W9.P_2 timeout,
                   final String name) {
    this.timeout = timeout;
    this.componentBuilder = componentBuilder;
    this.stateSource = state;
    device = deviceFactory.b(name);
    this.stateStore = stateStore;

    // Every raw state is saved before filtering, but CONNECTED never goes to the state source
    // here; setConnected sends it only after authentication. retry() resubscribes after any error,
    // so this observer lasts as long as the instance.
    subscription = device.a()
      .doOnNext(this::saveState)
      .filter(DeviceConnection::isNotConnected)
      .subscribeOn(Rd.a_2.e())
      .map(stateMapper())
      .retry()
      .doOnNext(state)
      .doOnSubscribe(DeviceConnection::logSubscribed)
      .doOnNext(this::onConnectionStateChanged)
      .doOnComplete(DeviceConnection::logCompleted)
      .doOnError(DeviceConnection::logError)
      .doFinally(DeviceConnection::logFinalized)
      .toFlowable(sd.a_2.LATEST)
      .m0();
  }

  private o_2<O_2, BleDevice.DeviceType> detectDeviceTypeFunction() {
    return DeviceConnection::detectDeviceType;
  }

  private o_2<BleDevice.DeviceType, ConnectionState> createConnectionStep(M_2 device) {
    return type -> connectWithType(componentBuilder, device, type);
  }

  /**
   * A new session component is built for each connection. Only the two detected types are
   * accepted; any other type fails the flow.
   */
  private static ConnectionState connectWithType(SessionComponent.Builder componentBuilder,
                                                 M_2 device,
                                                 BleDevice.DeviceType type) {
    switch (type) {
      case Rabbit:
        return componentBuilder.sessionModule(new SessionModule(device, type)).build().rabbitConnection();
      case RemoteCloudKeyGenTwo:
        return componentBuilder.sessionModule(new SessionModule(device, type)).build().remoteCloudKeyGenTwoConnection();
      default:
        throw new IllegalArgumentException("Device not compatible");
    }
  }

  private static boolean isUnknownDeviceError(Throwable t) {
    return t instanceof UnknownDeviceException;
  }

  private static void logDeviceType(BleDevice.DeviceType deviceType) {
    Plop.d("[BLE][Connection] - Device Type: %s", deviceType.toString());
  }

  // The device type is told apart by the set of GATT services it exposes.
  private static BleDevice.DeviceType detectDeviceType(O_2 services) {
    List l = new ArrayList<>();

    for (BluetoothGattService each : services.a()) {
      Plop.v("Discovered service UUID: %s", each.getUuid().toString());
      l.add(each.getUuid().toString());
    }

    List<String> rabbitServices = Arrays.asList(
            "d2fbdd80-b334-4e4b-9f7b-3ac76cc08b28",
            "dc14cd20-5dc9-4b87-3ff6-dc2008be14f8",
            "d8a7ae19-4df8-4c1e-9fe4-d47097ad10f7");

    List<String> RemoteKGTwoServices = Arrays.asList(
            "d2fbdd80-b334-4e4b-9f7b-3ac76cc08b28",
            "00001801-0000-1000-8000-00805f9b34fb",
            "d8a7ae19-4df8-4c1e-9fe4-d47097ad10f7");

    boolean allRabbitServicesMatch = l.containsAll(rabbitServices);
    boolean allRemoteKGTwoServicesMatch = l.containsAll(RemoteKGTwoServices);

    // Rabbit is checked first, so a device that exposes both service sets counts as Rabbit. Extra
    // services are ignored; if either set is incomplete, UnknownDeviceException is thrown.
    if (allRabbitServicesMatch) return BleDevice.DeviceType.Rabbit;
    if (allRemoteKGTwoServicesMatch) return BleDevice.DeviceType.RemoteCloudKeyGenTwo;

    throw new UnknownDeviceException("Unknown device type");
  }

  private static o_2<M_2, sd.w_2<M_2>> delayedEmitter() {
    return DeviceConnection::delayedEmit;
  }

  private o_2<M_2, sd.w_2<ConnectionState>> createConnectionFlow(final SessionComponent.Builder componentBuilder) {
    return new o_2<M_2, sd.w_2<ConnectionState>>() {
      @Override
      public sd.w_2<ConnectionState> apply(M_2 device) {
        return connectDevice(device);
      }

      public sd.w_2<ConnectionState> connectDevice(M_2 device) {
        return device.e()
                     .G(detectDeviceTypeFunction())
                     .O(3L, t -> isUnknownDeviceError(t))
                     .s(type -> logDeviceType(type))
                     .G(createConnectionStep(device))
                     .a0();
      }
    };
  }

  private static o_2<M_2, sd.w_2<M_2>> requestMtuFunction(DeviceKey key) {
    return device -> requestMtu(key, device);
  }

  private o_2<Throwable, sd.w_2<M_2>> errorRecovery() {
    return DeviceConnection.this::handleConnectError;
  }

  /**
   * Emits the device only after the g(1, 200 ms) call completes. Its error fails the flow.
   */
  static private sd.w_2<M_2> delayedEmit(final M_2 device) {
    return r.create(emitter -> {
      device.g(1, 200L, TimeUnit.MILLISECONDS)
            .p(emitNext(emitter, device), emitter::onError);
    });
  }

  private static a_2 emitNext(t_2<M_2> emitter,
                              M_2 device) {
    return () -> emitter.onNext(device);
  }

  private static M_2 keepDevice(M_2 device, Integer mtu) {
    return device;
  }

  /**
   * Retry count comes from the key. The returned MTU is dropped and only the device goes on.
   */
  private static sd.w_2<M_2> requestMtu(final DeviceKey key, final M_2 device) {
    return device.d(key.getRetries())
                 .a0()
                 .map(mtu -> keepDevice(device, mtu));
  }

  private static void logConnected(M_2 result) {
    Plop.d("[BLE][Connection] - Connected");
  }

  private static void logHighSpeedEnabled(M_2 result) {
    Plop.d("[BLE][Connection] - High speed enabled");
  }

  private static void logComponentCreated(ConnectionState result) {
    Plop.d("[BLE][Connection] - Kaas Connection Component created");
  }

  private static void recordStartTime(AtomicReference startTime, vd.c_2 value) {
    startTime.set(new DateTime());
  }

  private static void logSpeed(AtomicReference startTime, ConnectionState value) {
    Plop.d("[SPEED] [BLE CONNECTION] [%s]", BleUtils.formatDuration((DateTime) startTime.get(), new DateTime()));
  }

  private static void logAuthSucceeded(ConnectionState value) {
    Plop.d("[BLE][Connection] - Authentication succeed");
  }

  /**
   * Runs when the connect flow ends for any reason. It releases the key's authenticator and clears
   * the connection, so getBluetoothDevice() then returns null.
   */
  private void onConnectionClosed(DeviceKey key) {
    Plop.d("Connection closed!");
    Authenticator authenticator = key.getAddress();
    authenticator.release();
    connectionRef.set(null);
  }

  /**
   * X9.b_2 errors re-emit the stored device instead of failing. Any other error is logged and
   * passed on unchanged.
   */
  private sd.w_2<M_2> handleConnectError(Throwable t) {
    if (t instanceof X9.b_2) {
      Plop.w("Ble is already connected, return previous connection");
      return r.just(deviceRef.get());
    } else {
      Plop.e("Error while establishing connection", t);
      return r.error(t);
    }
  }

  private void saveState(M_2.b_2 state) {
    stateStore.save(device, state);
  }

  private static boolean isNotConnected(M_2.b_2 state) {
    return !M_2.b_2.CONNECTED.equals(state);
  }

  private static void logSubscribed(vd.c_2 value) {
    Plop.v("[BLE][MainState] Subscribed");
  }

  /**
   * Only DISCONNECTED clears the device reference. Other states leave it in place.
   */
  private void onConnectionStateChanged(ConnectionState.State state) {
    Plop.v("[BLE][MainState] New state %s", state);

    if (state == ConnectionState.State.DISCONNECTED) {
      Plop.v("[BLE][MainState] Disconnected: Setting rxBleConnectionAtomic to null");
      deviceRef.set(null);
    }
  }

  private static void logCompleted() {
    Plop.v("[BLE][MainState] Completed");
  }

  private static void logError(Throwable e) {
    Plop.v("[BLE][MainState] Error %s", e.getMessage());
  }

  private static void logFinalized() {
    Plop.v("[BLE][MainState] Finalized");
  }

  private static void logLastState(ConnectionState.State state) {
    Plop.v("[BLE][State] Last state %s", state);
  }

  private static void logStateSubscribed(If.c_2 v) {
    Plop.v("[BLE][State] Subscribed");
  }

  private static void logStateError(Throwable t) {
    Plop.v("[BLE][State] Error %s", t.getMessage());
  }

  private static void logStateChanged(ConnectionState.State v) {
    Plop.v("[BLE][State] Changed: %s", v);
  }

  /**
   * An unsuccessful result becomes an AuthenticationException that carries the result's text.
   */
  private static If.a_2<ConnectionState> toAuthResult(ConnectionState value, Authenticator.Result r) {
    if (r.isSuccessful()) {
      return sd.i_2.T(value);
    } else {
      final String format = String.format("Authentication failed with status %s", r.toString());
      return sd.i_2.G(new AuthenticationException(format));
    }
  }

  private static void logAuthError(Throwable t) {
    Plop.e("Authentication error %s", t.getMessage());
  }

  /**
   * The state source gets CONNECTED only here, after authentication, because the constructor's
   * observer filters it out.
   */
  private static void setConnected(B9.b_2 state, ConnectionState value) {
    state.a(ConnectionState.State.CONNECTED);
  }

  private static If.a_2<ConnectionState> authenticateFlow(Authenticator authenticator,
                                                          B9.b_2 state,
                                                          ConnectionState value) {
    return authenticator.authenticate(value).Z()
                        .K(r -> toAuthResult(value, r))
                        .A(DeviceConnection::logAuthError)
                        .C(v -> setConnected(state, v));
  }

  /**
   * Any state besides the three named ones maps to DISCONNECTED.
   */
  private static ConnectionState.State toConnectionState(M_2.b_2 v) {
    switch (v) {
      case CONNECTING:
        return ConnectionState.State.CONNECTING;
      case CONNECTED:
        return ConnectionState.State.CONNECTED;
      case DISCONNECTING:
        return ConnectionState.State.DISCONNECTING;
      default:
        return ConnectionState.State.DISCONNECTED;
    }
  }

  private static o_2<ConnectionState, If.a_2<ConnectionState>> authenticateFunction(final Authenticator authenticator,
                                                                                   final B9.b_2 state) {
    return (ConnectionState value) -> authenticateFlow(authenticator, state, value);
  }

  private static o_2<M_2.b_2, ConnectionState.State> stateMapper() {
    return (M_2.b_2 v) -> toConnectionState(v);
  }

  @Override
  public sd.i_2 observeConnectionState() {
    // Repeated values are dropped, and skip(1) discards the first distinct value. Subscribers see
    // only the changes after it.
    return stateSource.distinctUntilChanged()
                      .doOnNext(DeviceConnection::logLastState)
                      .skip(1)
                      .toFlowable(sd.a_2.LATEST)
                      .D(DeviceConnection::logStateSubscribed)
                      .A(DeviceConnection::logStateError)
                      .C(DeviceConnection::logStateChanged);
  }

  @Override
  public sd.i_2 connect(DeviceKey key) {
    AtomicReference startTime = new AtomicReference();
    // Order is connect, MTU, 200 ms wait, type detection and session, then authentication. The
    // start time is taken on subscribe and logged once the session exists, so authentication time
    // is not counted.
    return device.b(false, timeout)
                 .doOnNext(deviceRef::set)
                 .onErrorResumeNext(errorRecovery())
                 .doOnNext(DeviceConnection::logConnected)
                 .flatMap(requestMtuFunction(key))
                 .flatMap(delayedEmitter())
                 .doOnNext(DeviceConnection::logHighSpeedEnabled)
                 .flatMap(createConnectionFlow(componentBuilder))
                 .doOnNext(DeviceConnection::logComponentCreated)
                 .doOnSubscribe(value -> DeviceConnection.recordStartTime(startTime, value))
                 .doOnNext(value -> DeviceConnection.logSpeed(startTime, value))
                 .toFlowable(sd.a_2.LATEST)
                 .K(authenticateFunction(key.getAddress(), stateSource))
                 .C(DeviceConnection::logAuthSucceeded)
                 .C(connectionRef::set)
                 .t0(disconnectSignal)
                 .n(A9.a_2.e())
                 .w(() -> onConnectionClosed(key));
  }

  @Override
  public ConnectionState.State getBondState() {
    // Returns the current value of the state source, which is a connection state.
    return (ConnectionState.State) stateSource.l();
  }

  @Override
  public ConnectionState getBluetoothDevice() {
    return connectionRef.get();
  }

  @Override
  public void disconnect() {
    disconnectSignal.onNext(new Object());
  }

  @Override
  protected void finalize() throws Throwable {
    Plop.d("[BLE] Device instance is being destroyed");
    subscription.dispose();
    super.finalize();
  }

  @Override
  public String getName() {
    return device.getName();
  }
}
