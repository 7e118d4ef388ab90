/*
 * Finds BLE devices by name and turns the first matching scan result into a BleConnectionEvent. It
 * also reports adapter readiness and hands device lookup and publishing to a ConnectionCache.
 * scan() drives the path: scanOrCached either starts a live scan or replays a stored result, and
 * the filter keeps results whose name or cached MAC matches. The first hit is then cached,
 * toScanResult builds the event, and mapScanError converts throttling errors. Two pieces of state
 * link the calls: scanResultCache, keyed by requested name, and connectedDevices, the names seen
 * reaching CONNECTED. A stored result is replayed only for a name present in both.
 */
package app.ble;

import app.ble2.ConnectionCache;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import com.polidea.rxandroidble2.exceptions.BleScanException;

import com.polidea.rxandroidble2.scan.ScanResult;

import com.solraria.kaas.logging.Plop;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;

import errors.TooOftenScanException;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import scan.BleConnectionEvent;

import io.reactivex.schedulers.Schedulers;

public class BleScanner extends StateStore {

  private final ConnectionCache scanClient;
  private final RxBleClient bleAdapter;
  /**
   * Maps a requested device name to the last ScanResult that matched it. cacheResult writes it,
   * isMatchingResult and scanOrCached read it, and forget clears one name; every access is inside
   * a synchronized method of this object.
   */
  private final HashMap scanResultCache = new HashMap<>();
  /**
   * Names of devices seen as CONNECTED, each held once; onConnectionStateChanged adds entries, and
   * nothing in this class removes them.
   */
  private final List connectedDevices = new ArrayList<>();

  BleScanner(ConnectionCache scanClient, RxBleClient bleAdapter) {
    this.scanClient = scanClient;
    this.bleAdapter = bleAdapter;
  }

  /**
   * Classifies by full-string regex match on the name. A lowercase-hex 4-4-12 hyphenated form, or
   * ACCM plus 16 lowercase alphanumerics, gives Rabbit. RCK plus 15 alphanumerics (18 characters
   * in all) gives RemoteCloudKeyGenTwo, and anything else gives Other. Only these three types come
   * back, and a null name throws NullPointerException.
   */
  public static BleDevice.DeviceType typeFromName(String deviceName) {
    if (deviceName.matches("^[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}") || deviceName.matches("ACCM[a-z0-9]{16}")) {
      return BleDevice.DeviceType.Rabbit;
    } else if (deviceName.matches("RCK[a-zA-Z0-9]{15}")) {
      return BleDevice.DeviceType.RemoteCloudKeyGenTwo;
    }
    return BleDevice.DeviceType.Other;
  }

  @Override
  public Flowable observeState() {
    return scanClient.observeConnections();
  }

  @Override
  public BleDevice getDevice(String deviceKey) {
    return scanClient.getOrCreate(deviceKey, null);
  }

  @Override
  public Flowable observeAvailability() {
    // startWith emits the adapter's current state before any change, so a new subscriber gets a
    // readiness value at once; DROP discards states a slow consumer can't take.
    return bleAdapter.observeStateChanges().startWith(bleAdapter.getState())
        .toFlowable(BackpressureStrategy.DROP)
        .map(BleScanner::toReadiness);
  }

  @Override
  public void onConnectionStateChanged(RxBleDevice bleDevice, RxBleConnection.RxBleConnectionState state) {
    // Names are recorded only on CONNECTED and only once; other states, disconnection included,
    // leave the list unchanged.
    if (!connectedDevices.contains(bleDevice.getName()) && state == RxBleConnection.RxBleConnectionState.CONNECTED)
    {
      connectedDevices.add(bleDevice.getName());
    }
  }

  private synchronized boolean isMatchingResult(String deviceName, ScanResult scanResult) {
    // Once deviceName is in the cache, a result from the cached device's MAC address also passes.
    return (BleUtils.isNotNull(scanResult.getBleDevice().getName())
        && scanResult.getBleDevice().getName().equalsIgnoreCase(deviceName))
        || (scanResultCache.get(deviceName) != null
            && ((ScanResult) scanResultCache.get(deviceName)).getBleDevice().getMacAddress()
                .equals(scanResult.getBleDevice().getMacAddress()));
  }

  public Predicate createFilter(final String deviceName) {
    return scanResult -> isMatchingResult(deviceName, (ScanResult) scanResult);
  }

  /**
   * Static so it can be built without a scanner instance; the deviceKey passed in becomes the
   * fallback name for results that advertise none.
   */
  public static Function createScanFunction(final ConnectionCache scanClient, final String deviceKey) {
    return scanResult -> toScanResult(deviceKey, scanClient, (ScanResult) scanResult);
  }

  /**
   * Every state other than the four listed, the ready state included, maps to READY.
   */
  public static StateStore.Readiness toReadiness(RxBleClient.State status) {
    switch (status) {
      case BLUETOOTH_NOT_AVAILABLE:
        return Readiness.BLUETOOTH_NOT_AVAILABLE;
      case LOCATION_PERMISSION_NOT_GRANTED:
        return Readiness.LOCATION_PERMISSION_NOT_GRANTED;
      case BLUETOOTH_NOT_ENABLED:
        return Readiness.BLUETOOTH_NOT_ENABLED;
      case LOCATION_SERVICES_NOT_ENABLED:
        return Readiness.LOCATION_SERVICES_NOT_ENABLED;
      default:
        return StateStore.Readiness.READY;
    }
  }

  private static BleConnectionEvent toScanResult(String deviceKey, ConnectionCache scanClient, ScanResult scanResult) {
    // The advertised name wins over the requested key, which is used only when the device
    // advertises no name, so the event may carry a different name than the one scanned for.
    String deviceName = deviceKey;
    if (scanResult.getBleDevice().getName() != null) {
      deviceName = scanResult.getBleDevice().getName();
    }

    String deviceMacId = scanResult.getBleDevice().getMacAddress();
    // Reached only when the device advertises no name and deviceKey is also null.
    if (BleUtils.isNull(deviceName))
      throw new IllegalArgumentException("Filter function provided a null device name");

    // Looks up or creates the device under the resolved name and its MAC; the type below is
    // classified from that same resolved name.
    BleDevice bleDevice = scanClient.getOrCreate(deviceName, deviceMacId);
    int deviceSignalStrength = scanResult.getRssi();
    BleDevice.DeviceType deviceType = typeFromName(deviceName);

    return new BleConnectionEvent(bleDevice, deviceSignalStrength, deviceType);
  }

  private static SingleSource mapScanError(Throwable throwable) {
    if (throwable instanceof BleScanException) {
      BleScanException exception = (BleScanException) throwable;
      // Platform scan throttling becomes a TooOftenScanException wrapping the original. Any other
      // BleScanException is logged with its reason, then falls through to the generic log and is
      // re-emitted unchanged.
      if (exception.getReason() == BleScanException.UNDOCUMENTED_SCAN_THROTTLE) {
        Plop.e("Scan In error with KaaSBleAndroidNTooOftenScanException ");
        return Single.error(new TooOftenScanException(throwable));
      } else {
        Plop.e("Scan In error with this BleScanException: Reason: " + exception.getReason());
      }
    }
    Plop.e("Error in scanKaasDevice: cause: ", throwable.getCause() + " Message: " + throwable.getMessage());
    return Single.error(throwable);
  }

  @Override
  public void register(BleDevice device) {
    scanClient.publish(device);
  }

  @Override
  public synchronized void forget(String deviceName) {
    this.scanResultCache.remove(deviceName);
  }

  @Override
  public Single scan(String deviceName) {
    Plop.d("Scanning device %s...", deviceName);
    // The empty ScanFilter lets every advertisement through, so matching happens in createFilter.
    // firstOrError takes the first match and disposes the upstream scan; a source that completes
    // without one fails with NoSuchElementException. The hit is cached before mapping, so it stays
    // cached even if toScanResult then throws. Every error, mapping failures included, passes
    // through mapScanError.
    return scanOrCached(deviceName, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build(), new ScanFilter.Builder().build())
            .observeOn(Schedulers.io())
            .filter(createFilter(deviceName))
            .firstOrError()
            .doOnSuccess(scanResult -> cacheResult(deviceName, (ScanResult) scanResult))
            .map(createScanFunction(scanClient, deviceName))
            .onErrorResumeNext(throwable -> mapScanError((Throwable) throwable));
  }

  public synchronized Observable scanOrCached(String deviceName, ScanSettings scanSettings, ScanFilter scanFilter)
  {
    // Replays a stored result only for a name that is both cached and recorded as connected.
    // Otherwise, or when the stored entry is null, it starts a live scan with the given settings
    // and filter.
    if(this.scanResultCache.containsKey(deviceName) && this.connectedDevices.contains(deviceName))
    {
      Plop.e("Scan using the ScanResult in Ram cache");
      ScanResult scanResult = (ScanResult)this.scanResultCache.get(deviceName);
      if(scanResult != null)
      {
        // The replayed result keeps the cached MAC, so createFilter accepts it through its MAC
        // branch even if the device now reports no name.
        RxBleDevice bleDevice = this.bleAdapter.getBleDevice(scanResult.getBleDevice().getMacAddress());
        // Rebuilds the result around a fresh RxBleDevice looked up by MAC, keeping the cached
        // RSSI, timestamp and scan record.
        return Observable.just(new ScanResult(bleDevice, scanResult.getRssi(), scanResult.getTimestampNanos(), scanResult.getCallbackType(), scanResult.getScanRecord(), scanResult.isConnectable()));
      }
      else
      {
        return this.bleAdapter.scanBleDevices(scanSettings, scanFilter);
      }
    }
    else
    {
      return this.bleAdapter.scanBleDevices(scanSettings, scanFilter);
    }
  }

  /**
   * Disconnects every device seen connected.
   */
  @Override
  public void disconnectAll() {
    // Names remain in connectedDevices afterwards, so scanOrCached can still replay cached results
    // for them; getDevice reaches the cache through getOrCreate with a null MAC.
    for (Object name : connectedDevices) {
      final BleDevice device = getDevice((String) name);
      if (device != null) {
        device.disconnect();
      }
    }
  }

  private synchronized void cacheResult(String deviceName, ScanResult scanResult) {
    scanResultCache.put(deviceName, scanResult);
  }
}
