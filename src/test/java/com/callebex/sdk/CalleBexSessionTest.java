/*
 * Runs the SDK's service against an OtaKeysServer. bind starts the server, binds the service
 * through the application and points the LOCAL environment at the server. Answers come back
 * through callbacks, so each call stores its answer in an AtomicReference and await idles the main
 * looper until it is set. openSession makes a fresh access device token and has the server issue a
 * phone token for it. The tests then add keys on the server, fetch, enable and switch to them, and
 * check logout, tokens read over NFC, a stale phone token, access to another device's key and the
 * conditions for a Bluetooth connect.
 */
package com.callebex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;

import com.callebex.sdk.service.CalleBexService;
import com.callebex.sdk.service.Core;
import com.callebex.sdk.service.api.callback.AuthenticateCallback;
import com.callebex.sdk.service.api.callback.EnableKeyCallback;
import com.callebex.sdk.service.api.callback.GetKeyCallback;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.api.enumerator.Url;
import com.callebex.sdk.service.ble.callback.BleConnectionCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;
import com.callebex.sdk.service.object.request.OtaKeyRequest;
import com.callebex.sdk.service.object.request.OtaSessionRequest;
import com.callebex.sdk.service.object.response.OtaKey;
import com.callebex.sdk.database.VirtualKey;
import com.callebex.sdk.nfc.service.NfcHceService;
import com.callebex.sdk.service.api.callback.GenerateTokensCallback;
import com.callebex.stubs.NfcReader;
import com.callebex.stubs.OtaKeysServer;

import keys.KeyService;
import util.HexUtils;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SDK as the app holds it: its application binds the service; the session and keys go to the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalleBexApplication.class)
public class CalleBexSessionTest {

    private OtaKeysServer server;
    private CalleBexApplication app;
    private CalleBexService service;

    @Before
    public void bind() throws Exception {
        // The base URL is read back from the running server, so the requested port need not be a
        // fixed one.
        server = OtaKeysServer.start(0);
        app = (CalleBexApplication) RuntimeEnvironment.getApplication();
        // The service must be bound before configureEnvironment is called on it. Url.LOCAL is
        // given the server's URL first so the environment takes up that address; it is enum state
        // shared across tests and is set again on each bind.
        service = CalleBexBinding.bind(app);
        Url.LOCAL.setUrl(server.baseUrl());
        service.configureEnvironment(Url.LOCAL);
    }

    @After
    public void stop() {
        OtaKeysServer.stop();
    }

    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // Polls at most 500 times with a 20 ms sleep, about ten seconds plus looper work. A
        // callback that stores null cannot be told apart from no answer, so callbacks here always
        // store a non-null value.
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no answer from the SDK", ref.get());
        return ref.get();
    }

    /** Opens a session the way the app does: new access device token, vouched for by the backend. */
    private String openSession(Core core) throws InterruptedException {
        // The phone token must vouch for this token; a later call gives a new one and leaves the
        // phone token stale, as the third test shows.
        String deviceToken = core.getAccessDeviceToken(true);
        AtomicReference<Object> result = new AtomicReference<>();
        core.openSession(new OtaSessionRequest.AccessDeviceBuilder(server.issuePhoneToken(deviceToken)).create(),
            callback(result));
        assertEquals("authenticated", await(result));
        return deviceToken;
    }

    /**
     * Success and failure both land in the same reference, so await returns on either; success is
     * the string "authenticated" and failure is the ApiCode.
     */
    private static AuthenticateCallback callback(final AtomicReference<Object> result) {
        return new AuthenticateCallback() {
            @Override public void onApiError(HttpStatus status, ApiCode code) { result.set(code); }
            @Override public void onAuthenticated() { result.set("authenticated"); }
        };
    }

    /**
     * The answer is either the key or an ApiCode. When error is given it receives the raw answer
     * so callers can check the code, and the return value is null whenever the answer is not a
     * key.
     */
    private OtaKey getKey(long id, AtomicReference<Object> error) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        service.getKey(new OtaKeyRequest.GetKeyBuilder().setOtaId(id).create(), new GetKeyCallback() {
            @Override public void onApiError(HttpStatus status, ApiCode code) { result.set(code); }
            @Override public void onGetKey(OtaKey key) { result.set(key); }
        });
        Object answer = await(result);
        if (error != null) error.set(answer);
        return answer instanceof OtaKey ? (OtaKey) answer : null;
    }

    @Test
    public void ownerLogoutClosesTheSessionAndDropsTheKeys() throws Exception {
        Core core = app.getCore();
        // The core the application holds is the bound service object itself, so calls on either
        // reach the same state.
        assertSame(service, core);
        String deviceToken = openSession(core);
        long now = System.currentTimeMillis();
        // The validity runs from an hour before to an hour after now, so the key is valid
        // throughout the test; the server returns the key's id.
        long keyId = server.addKey(deviceToken, "booking-1", "V1", now - 3600_000, now + 3600_000);

        OtaKey key = getKey(keyId, null);
        AtomicReference<OtaKey> enabled = new AtomicReference<>();
        service.enableKey(new OtaKeyRequest.EnableKeyBuilder(key.getOtaId()).create(), new EnableKeyCallback() {
            // Errors are ignored, so a refused enable leaves the reference empty and await fails
            // with its message.
            @Override public void onApiError(HttpStatus status, ApiCode code) { }
            @Override public void onEnableKey(OtaKey k) { enabled.set(k); }
        });
        AtomicReference<OtaKey> used = new AtomicReference<>();
        service.switchToKey(await(enabled), used::set);
        assertEquals(Long.valueOf(keyId), used.get().getOtaId());
        assertTrue(service.isAuthenticated());

        // OwnerDetailsViewModel's logout: AppController.getInstance().otaSdk.core.closeSession()
        app.getCore().closeSession();

        // Logout must clear the local state as well: no authentication, no used key and no stored
        // keys. A later getKey is then answered with ERROR_NOT_AUTHENTICATED instead of the key.
        assertFalse(service.isAuthenticated());
        assertNull(service.getUsedKey());
        assertTrue(service.getLocalKeys().isEmpty());
        AtomicReference<Object> error = new AtomicReference<>();
        assertNull(getKey(keyId, error));
        assertEquals(ApiCode.ERROR_NOT_AUTHENTICATED, error.get());
    }

    @Test
    public void tokensFetchedForTheUsedKeyAreWhatTheNfcKeyHandsTheReader() throws Exception {
        String deviceToken = openSession(app.getCore());
        long now = System.currentTimeMillis();
        long keyId = server.addKey(deviceToken, "booking-4", "V4", now - 1000, now + 3600_000);
        AtomicReference<OtaKey> enabled = new AtomicReference<>();
        // The key is fetched before it is enabled, in the same order as the first test; the answer
        // is not needed here.
        getKey(keyId, null);
        service.enableKey(new OtaKeyRequest.EnableKeyBuilder(keyId).create(), new EnableKeyCallback() {
            @Override public void onApiError(HttpStatus status, ApiCode code) { }
            @Override public void onEnableKey(OtaKey k) { enabled.set(k); }
        });
        service.switchToKey(await(enabled), k -> { });
        AtomicReference<Object> generated = new AtomicReference<>();
        // The request is built with GetKeyBuilder and names the key by id; success reports how
        // many tokens were generated.
        service.generateVirtualKeys(new OtaKeyRequest.GetKeyBuilder().setOtaId(keyId).create(), new GenerateTokensCallback() {
            @Override public void onApiError(HttpStatus status, ApiCode code) { generated.set(code); }
            @Override public void onTokensGenerated(int tokenAmount) { generated.set(tokenAmount); }
        });
        int tokens = (Integer) await(generated);
        assertTrue(tokens > 0);
        // Every generated token must be counted as remaining for the used key before any is read.
        assertEquals(tokens, service.getRemainingTokenAmount(service.getUsedKey()));

        NfcHceService nfc = Robolectric.setupService(NfcHceService.class);
        // The reader sends each command APDU straight to processCommandApdu, so the NFC service
        // reads the same stored keys as the SDK without a real card link.
        NfcReader reader = new NfcReader(apdu -> nfc.processCommandApdu(apdu, null));
        NfcReader.Answer select = reader.select();
        assertEquals("aesGenericv7.0", new String(select.data, java.nio.charset.StandardCharsets.US_ASCII));
        assertEquals(OtaKeysServer.bluetoothNameOf("V4"), HexUtils.toHex(reader.readBluetoothName().data));
        // The expected values come from the local key store: the virtual key whose T2
        // authenticates and whose two token parts make up the token.
        VirtualKey next = new KeyService().getVirtualKey(new KeyService().getKey(keyId), false);
        assertTrue(reader.authenticate(HexUtils.fromHex(next.getT2())).ok());
        // The token answer is the two parts' hex joined in order.
        assertEquals(next.getTokenPart1() + next.getTokenPart2(), HexUtils.toHex(reader.readToken().data));
        assertEquals(0x6985, reader.readToken().statusWord); // one authentication, one token
        // One successful read uses up one token; the refused second read uses none.
        assertEquals(tokens - 1, service.getRemainingTokenAmount(service.getUsedKey()));
    }

    @Test
    public void aSessionNeedsAPhoneTokenVouchingForThisDevice() throws Exception {
        Core core = app.getCore();
        String deviceToken = core.getAccessDeviceToken(true);
        String phoneToken = server.issuePhoneToken(deviceToken);
        core.getAccessDeviceToken(true); // a new device token: the phone token vouches for the old one
        AtomicReference<Object> result = new AtomicReference<>();
        core.openSession(new OtaSessionRequest.AccessDeviceBuilder(phoneToken).create(), callback(result));
        // The server refuses the phone token because it was issued for the earlier device token,
        // and no session is opened.
        assertEquals(ApiCode.ERROR_INVALID_ACCESS_DEVICE, await(result));
        assertFalse(service.isAuthenticated());
    }

    @Test
    public void anotherDevicesKeyIsDeniedAndAKeyNotEnabledIsNotUsed() throws Exception {
        String deviceToken = openSession(app.getCore());
        long now = System.currentTimeMillis();
        // The key is bound to a different device token, so this device is refused it by id.
        long other = server.addKey("another-device", "booking-2", "V2", now - 1000, now + 3600_000);
        AtomicReference<Object> error = new AtomicReference<>();
        assertNull(getKey(other, error));
        assertEquals(ApiCode.ERROR_KEY_ACCESS_DENIED_ID, error.get());

        OtaKey mine = getKey(server.addKey(deviceToken, "booking-3", "V3", now - 1000, now + 3600_000), null);
        AtomicReference<Object> switched = new AtomicReference<>();
        // The key was fetched but never enabled, so switchToKey answers null and nothing becomes
        // the used key.
        service.switchToKey(mine, k -> switched.set(k == null ? "none" : k));
        assertEquals("none", switched.get());
        assertNull(service.getUsedKey());
    }

    @Test
    public void connectNeedsBluetoothAndAUsedKey() {
        AtomicReference<BleError> error = new AtomicReference<>();
        BleConnectionCallback callback = new BleConnectionCallback() {
            @Override public void onBleError(BleError e) { error.set(e); }
            @Override public void onConnected() { }
        };
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // With the adapter off, connect reports BLUETOOTH_OFF before anything else is checked.
        // Both checks are asserted right after the call, so the error reaches the callback before
        // connect returns.
        shadowOf(adapter).setEnabled(false);
        service.connect(false, callback);
        assertEquals(BleError.BLUETOOTH_OFF, error.get());

        shadowOf(adapter).setEnabled(true);
        service.connect(false, callback);
        // With Bluetooth on, the next check fails because no key was switched to in this test; the
        // same callback simply overwrites the earlier error.
        assertEquals(BleError.NO_KEY_USED, error.get());
        assertFalse(service.isConnectedToVehicle());
    }
}
