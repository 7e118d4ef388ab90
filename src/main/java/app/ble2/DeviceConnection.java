/*
 * Manages one BLE device through RxAndroidBle. The constructor subscribes to the device's
 * connection-state changes for the object's whole life: it saves each raw state to the StateStore
 * and mirrors the non-connected states into the stateSource relay. connect runs one chain: open
 * the GATT connection, raise the MTU and connection priority, discover services to pick the device
 * type, build a session object for that type, then authenticate it, and only then mark the relay
 * CONNECTED. deviceRef and connectionRef hold the live RxBleConnection and the authenticated
 * ConnectionState. disconnect ends that chain through disconnectSignal.
 */
package app.ble2;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleDeviceServices;

import auth.Authenticator;

import app.ble.BleDevice;
import app.ble.BleUtils;
import app.ble.ConnectionState;
import app.ble.DeviceKey;
import app.ble.StateStore;

import errors.AuthenticationException;
import errors.UnknownDeviceException;

import session.SessionComponent;
import session.SessionModule;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import com.solraria.kaas.logging.Plop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public class DeviceConnection implements BleDevice {
  private final RxBleDevice device;
  /**
   * Last ConnectionState that passed authentication in connect. It is cleared when the connect
   * chain terminates and read by getBluetoothDevice.
   */
  private final AtomicReference<ConnectionState> connectionRef = new AtomicReference<>();
  /**
   * Most recent RxBleConnection from establishConnection. handleConnectError re-emits it, and
   * onConnectionStateChanged clears it on DISCONNECTED.
   */
  private final AtomicReference<RxBleConnection> deviceRef = new AtomicReference<>();
  /**
   * Each item ends a running connect Flowable via takeUntil. A PublishProcessor keeps nothing, so
   * a disconnect() made while no connect is subscribed has no later effect.
   */
  private final io.reactivex.processors.PublishProcessor<Object> disconnectSignal = io.reactivex.processors.PublishProcessor.create();
  private final StateStore stateStore;
  /**
   * State-monitoring subscription started in the constructor. Only finalize disposes it.
   */
  private final io.reactivex.disposables.Disposable subscription;
  /**
   * App-level state: the monitoring chain writes every non-CONNECTED state into it, and
   * authenticateFlow writes CONNECTED.
   */
  private final com.jakewharton.rxrelay2.BehaviorRelay<ConnectionState.State> stateSource;
  private final SessionComponent.Builder componentBuilder;
  private final com.polidea.rxandroidble2.Timeout timeout;

  DeviceConnection(final RxBleClient deviceFactory,
                   final StateStore stateStore,
                   final com.jakewharton.rxrelay2.BehaviorRelay state,
                   final SessionComponent.Builder componentBuilder,
                   final com.polidea.rxandroidble2.Timeout timeout,
                   final String name) {
    this.timeout = timeout;
    this.componentBuilder = componentBuilder;
    this.stateSource = state;
    device = deviceFactory.getBleDevice(name);
    this.stateStore = stateStore;

    // CONNECTED is filtered out after it is saved, so the relay turns CONNECTED only from
    // authenticateFlow, never on the raw GATT connect. For example, CONNECTING is stored and
    // relayed; CONNECTED is stored only; DISCONNECTED is stored, relayed and clears deviceRef.
    // retry() resubscribes without limit on errors from the steps before it.
    subscription = device.observeConnectionStateChanges()
      .doOnNext(this::saveState)
      .filter(DeviceConnection::isNotConnected)
      .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
      .map(stateMapper())
      .retry()
      .doOnNext((io.reactivex.functions.Consumer<ConnectionState.State>) state)
      .doOnSubscribe(DeviceConnection::logSubscribed)
      .doOnNext(this::onConnectionStateChanged)
      .doOnComplete(DeviceConnection::logCompleted)
      .doOnError(DeviceConnection::logError)
      .doFinally(DeviceConnection::logFinalized)
      .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
      .subscribe();
  }

  private Function<RxBleDeviceServices, BleDevice.DeviceType> detectDeviceTypeFunction() {
    return DeviceConnection::detectDeviceType;
  }

  /**
   * Binds the live connection, so the session module is built on the same RxBleConnection whose
   * services were read.
   */
  private Function<BleDevice.DeviceType, ConnectionState> createConnectionStep(RxBleConnection device) {
    return type -> connectWithType(componentBuilder, device, type);
  }

  /**
   * Builds a new session component from the shared builder, with a SessionModule for this
   * connection and type. Rabbit yields scanner() and RemoteCloudKeyGenTwo yields connector().
   * detectDeviceType returns only these two types, so connect never reaches the default branch.
   */
  private static ConnectionState connectWithType(SessionComponent.Builder componentBuilder,
                                                 RxBleConnection device,
                                                 BleDevice.DeviceType type) {
    switch (type) {
      case Rabbit:
        return componentBuilder.module(new SessionModule(device, type)).build().scanner();
      case RemoteCloudKeyGenTwo:
        return componentBuilder.module(new SessionModule(device, type)).build().connector();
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
  private static BleDevice.DeviceType detectDeviceType(RxBleDeviceServices services) {
    // UUID.toString gives lowercase hex, matching the literals below. Order and extra services do
    // not matter because containsAll is used.
    List serviceUuids = new ArrayList<>();

    for (BluetoothGattService each : services.getBluetoothGattServices()) {
      Plop.v("Discovered service UUID: %s", each.getUuid().toString());
      serviceUuids.add(each.getUuid().toString());
    }

    List<String> rabbitServices = Arrays.asList(
            "d2fbdd80-b334-4e4b-9f7b-3ac76cc08b28",
            "dc14cd20-5dc9-4b87-3ff6-dc2008be14f8",
            "d8a7ae19-4df8-4c1e-9fe4-d47097ad10f7");

    List<String> RemoteKGTwoServices = Arrays.asList(
            "d2fbdd80-b334-4e4b-9f7b-3ac76cc08b28",
            "00001801-0000-1000-8000-00805f9b34fb",
            "d8a7ae19-4df8-4c1e-9fe4-d47097ad10f7");

    // The two sets share two UUIDs and differ in the third. A device exposing both third UUIDs
    // satisfies both checks, and Rabbit wins because it is tested first.
    boolean allRabbitServicesMatch = serviceUuids.containsAll(rabbitServices);
    boolean allRemoteKGTwoServicesMatch = serviceUuids.containsAll(RemoteKGTwoServices);

    if (allRabbitServicesMatch) return BleDevice.DeviceType.Rabbit;
    if (allRemoteKGTwoServicesMatch) return BleDevice.DeviceType.RemoteCloudKeyGenTwo;

    // connectDevice retries discovery on this exception, so an unrecognised service set is tried
    // four times in total before the flow fails.
    throw new UnknownDeviceException("Unknown device type");
  }

  private static Function<RxBleConnection, io.reactivex.ObservableSource<RxBleConnection>> delayedEmitter() {
    return DeviceConnection::delayedEmit;
  }

  private Function<RxBleConnection, io.reactivex.ObservableSource<ConnectionState>> createConnectionFlow(final SessionComponent.Builder componentBuilder) {
    return new Function<RxBleConnection, io.reactivex.ObservableSource<ConnectionState>>() {
      @Override
      public io.reactivex.ObservableSource<ConnectionState> apply(RxBleConnection device) {
        return connectDevice(device);
      }

      public io.reactivex.ObservableSource<ConnectionState> connectDevice(RxBleConnection device) {
        // Discovery and detection form one Single. retry(3, ...) resubscribes to discoverServices
        // up to three more times, and only for UnknownDeviceException. Any other error, or a
        // fourth unknown result, fails the connect chain.
        return device.discoverServices()
                     .map(detectDeviceTypeFunction())
                     .retry(3L, t -> isUnknownDeviceError(t))
                     .doOnSuccess(type -> logDeviceType(type))
                     .map(createConnectionStep(device))
                     .toObservable();
      }
    };
  }

  private static Function<RxBleConnection, io.reactivex.ObservableSource<RxBleConnection>> requestMtuFunction(DeviceKey key) {
    return device -> requestMtu(key, device);
  }

  /**
   * Used by connect's onErrorResumeNext, which replaces the whole failed upstream with the
   * Observable returned here.
   */
  private Function<Throwable, io.reactivex.ObservableSource<RxBleConnection>> errorRecovery() {
    return DeviceConnection.this::handleConnectError;
  }

  /**
   * Emits the device only after the connection priority request (high, 200 ms) completes. Its error fails the flow.
   */
  static private io.reactivex.ObservableSource<RxBleConnection> delayedEmit(final RxBleConnection device) {
    // Only onNext is ever called, so the returned Observable emits the device once and stays open.
    return Observable.create(emitter -> {
      device.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH, 200L, TimeUnit.MILLISECONDS)
            .subscribe(emitNext(emitter, device), emitter::onError);
    });
  }

  private static Action emitNext(ObservableEmitter<RxBleConnection> emitter,
                              RxBleConnection device) {
    return () -> emitter.onNext(device);
  }

  private static RxBleConnection keepDevice(RxBleConnection device, Integer mtu) {
    return device;
  }

  /**
   * The MTU to ask for comes from the key. The returned MTU is dropped and only the device goes on.
   */
  private static io.reactivex.ObservableSource<RxBleConnection> requestMtu(final DeviceKey key, final RxBleConnection device) {
    return device.requestMtu(key.getMtu())
                 .toObservable()
                 .map(mtu -> keepDevice(device, mtu));
  }

  private static void logConnected(RxBleConnection result) {
    Plop.d("[BLE][Connection] - Connected");
  }

  private static void logHighSpeedEnabled(RxBleConnection result) {
    Plop.d("[BLE][Connection] - High speed enabled");
  }

  private static void logComponentCreated(ConnectionState result) {
    Plop.d("[BLE][Connection] - Kaas Connection Component created");
  }

  /**
   * startTime is created per connect call. recordStartTime stamps it at subscription, and logSpeed
   * logs the elapsed time at each emitted session object.
   */
  private static void recordStartTime(AtomicReference startTime, io.reactivex.disposables.Disposable value) {
    startTime.set(new DateTime());
  }

  private static void logSpeed(AtomicReference startTime, ConnectionState value) {
    Plop.d("[SPEED] [BLE CONNECTION] [%s]", BleUtils.formatDuration((DateTime) startTime.get(), new DateTime()));
  }

  private static void logAuthSucceeded(ConnectionState value) {
    Plop.d("[BLE][Connection] - Authentication succeed");
  }

  /**
   * Runs from connect's doFinally on completion, error or cancellation. It closes the
   * Authenticator that key.getAddress() returns and clears connectionRef. deviceRef is left for
   * the state monitor to clear.
   */
  private void onConnectionClosed(DeviceKey key) {
    Plop.d("Connection closed!");
    Authenticator authenticator = key.getAddress();
    authenticator.close();
    connectionRef.set(null);
  }

  /**
   * com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException errors re-emit the stored device instead of failing. Any other error is logged and
   * passed on unchanged.
   */
  private io.reactivex.ObservableSource<RxBleConnection> handleConnectError(Throwable t) {
    if (t instanceof com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException) {
      Plop.w("Ble is already connected, return previous connection");
      return Observable.just(deviceRef.get());
    } else {
      Plop.e("Error while establishing connection", t);
      return Observable.error(t);
    }
  }

  /**
   * Receives every raw state, CONNECTED included, because it runs before the filter.
   */
  private void saveState(RxBleConnection.RxBleConnectionState state) {
    stateStore.onConnectionStateChanged(device, state);
  }

  private static boolean isNotConnected(RxBleConnection.RxBleConnectionState state) {
    return !RxBleConnection.RxBleConnectionState.CONNECTED.equals(state);
  }

  private static void logSubscribed(io.reactivex.disposables.Disposable value) {
    Plop.v("[BLE][MainState] Subscribed");
  }

  /**
   * Runs after the relay is updated. Dropping deviceRef on DISCONNECTED stops handleConnectError
   * from re-emitting a connection that has gone.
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

  private static void logStateSubscribed(org.reactivestreams.Subscription v) {
    Plop.v("[BLE][State] Subscribed");
  }

  private static void logStateError(Throwable t) {
    Plop.v("[BLE][State] Error %s", t.getMessage());
  }

  private static void logStateChanged(ConnectionState.State v) {
    Plop.v("[BLE][State] Changed: %s", v);
  }

  /**
   * Passes the session object on only when the outcome reports success. Otherwise the Flowable
   * errors with an AuthenticationException carrying the outcome's text, which ends connect.
   */
  private static org.reactivestreams.Publisher<ConnectionState> toAuthResult(ConnectionState value, steps.SessionStep.Outcome outcome) {
    if (outcome.isSuccessful()) {
      return io.reactivex.Flowable.just(value);
    } else {
      final String format = String.format("Authentication failed with status %s", outcome.toString());
      return io.reactivex.Flowable.error(new AuthenticationException(format));
    }
  }

  private static void logAuthError(Throwable t) {
    Plop.e("Authentication error %s", t.getMessage());
  }

  private static void setConnected(com.jakewharton.rxrelay2.BehaviorRelay state, ConnectionState value) {
    state.accept(ConnectionState.State.CONNECTED);
  }

  /**
   * The relay is set to CONNECTED here, before connect stores the value in connectionRef.
   */
  private static org.reactivestreams.Publisher<ConnectionState> authenticateFlow(Authenticator authenticator,
                                                          com.jakewharton.rxrelay2.BehaviorRelay state,
                                                          ConnectionState value) {
    return authenticator.execute(value).toFlowable()
                        .flatMap(outcome -> toAuthResult(value, (steps.SessionStep.Outcome) outcome))
                        .doOnError(DeviceConnection::logAuthError)
                        .doOnNext(v -> setConnected(state, (ConnectionState) v));
  }

  /**
   * DISCONNECTED and any unlisted state fall to default and map to DISCONNECTED. The constructor
   * chain filters CONNECTED out before mapping, so it never reaches that case.
   */
  private static ConnectionState.State toConnectionState(RxBleConnection.RxBleConnectionState v) {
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

  private static Function<ConnectionState, org.reactivestreams.Publisher<ConnectionState>> authenticateFunction(final Authenticator authenticator,
                                                                                   final com.jakewharton.rxrelay2.BehaviorRelay state) {
    return (ConnectionState value) -> authenticateFlow(authenticator, state, value);
  }

  private static Function<RxBleConnection.RxBleConnectionState, ConnectionState.State> stateMapper() {
    return (RxBleConnection.RxBleConnectionState v) -> toConnectionState(v);
  }

  @Override
  public io.reactivex.Flowable observeConnectionState() {
    // The relay replays its current value to each subscriber, and skip(1) drops that replay, so
    // only later changes arrive. Example: the relay holds DISCONNECTED, and a subscriber gets
    // nothing until CONNECTING comes; a repeated DISCONNECTED is dropped by distinctUntilChanged.
    // logLastState sits before skip, so it still logs the replayed value.
    return stateSource.distinctUntilChanged()
                      .doOnNext(DeviceConnection::logLastState)
                      .skip(1)
                      .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
                      .doOnSubscribe(DeviceConnection::logStateSubscribed)
                      .doOnError(DeviceConnection::logStateError)
                      .doOnNext(DeviceConnection::logStateChanged);
  }

  @Override
  public io.reactivex.Flowable connect(DeviceKey key) {
    // One timestamp holder per call to connect.
    AtomicReference startTime = new AtomicReference();
    // autoConnect is false. deviceRef is set before the error recovery so an already-connected
    // error can re-emit it. MTU, priority and service discovery each run on the connection emitted
    // by the step before. takeUntil(disconnectSignal) completes the chain on disconnect(), and
    // cancelling establishConnection releases the GATT connection, with unsubscription on the main
    // thread. doFinally then runs onConnectionClosed.
    return device.establishConnection(false, timeout)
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
                 .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
                 .flatMap(authenticateFunction(key.getAddress(), stateSource))
                 .doOnNext(DeviceConnection::logAuthSucceeded)
                 .doOnNext(connectionRef::set)
                 .takeUntil(disconnectSignal)
                 .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                 .doFinally(() -> onConnectionClosed(key));
  }

  @Override
  public ConnectionState.State getBondState() {
    // Returns the relay's current value, so it reads CONNECTED only after authentication has
    // succeeded.
    return stateSource.getValue();
  }

  @Override
  public ConnectionState getBluetoothDevice() {
    // Null before the first successful authentication and after the connect chain ends.
    return connectionRef.get();
  }

  @Override
  public void disconnect() {
    disconnectSignal.onNext(new Object());
  }

  @Override
  protected void finalize() throws Throwable {
    Plop.d("[BLE] Device instance is being destroyed");
    // The monitoring subscription lives until this object is finalized; nothing else disposes it.
    subscription.dispose();
    super.finalize();
  }

  @Override
  public String getName() {
    return device.getName();
  }
}
