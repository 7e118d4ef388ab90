/*
 * Checks the refusals of NfcHceService through NfcReader, which passes each command APDU to
 * processCommandApdu. Setup initialises storage, sets a secret, saves an enabled key with OTA id 7
 * and a Bluetooth name, makes it the active key and stores two virtual keys, of which only the
 * first carries T2. The tests compare status words. A read without authentication or after a wrong
 * T2 is refused and leaves both virtual keys stored. With no active key the name is refused, and a
 * key made active after the service starts is still presented.
 */
package com.callebex.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.nfc.service.NfcHceService;
import com.callebex.sdk.service.object.response.OtaKey;
import com.callebex.stubs.NfcReader;
import com.callebex.stubs.OtaKeysServer;

import keys.KeyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import security.OtaSecurityManager;
import util.HexUtils;

/** The card-emulation key's refusals: no token without authentication with the right T2, no key presented without a used key. */
@RunWith(RobolectricTestRunner.class)
public class NfcHceServiceTest {

    private static final String T2 = "0A1B2C3D";
    private static final String PART1 = "00112233445566778899AABBCCDDEEFF";
    private static final String PART2 = "FFEEDDCCBBAA99887766554433221100";

    private KeyService keys;
    private Key key;

    @Before
    public void usedKeyWithTwoTokens() {
        Context app = RuntimeEnvironment.getApplication();
        // Storage is initialised before KeyService is built and keys are saved through it.
        ActiveAndroid.initialize(app);
        new OtaSecurityManager(app).setSecret("session");
        keys = new KeyService();
        OtaKey otaKey = new OtaKey();
        otaKey.setOtaId(7L);
        otaKey.setEnabled(true);
        otaKey.setBluetoothName(OtaKeysServer.bluetoothNameOf("V1"));
        key = keys.saveKey(otaKey);
        keys.setActiveKey(key);
        // The first virtual key holds T2 and PART1 then PART2; the second holds a different T2 and
        // the parts in the other order.
        keys.addVirtualKey(key, otaKey.getBluetoothName(), "01020304", T2, PART1, PART2);
        keys.addVirtualKey(key, otaKey.getBluetoothName(), "05060708", "99999999", PART2, PART1);
    }

    private NfcReader reader() {
        // Each reader gets a newly set up service, so no authentication carries over between
        // readers.
        NfcHceService service = Robolectric.setupService(NfcHceService.class);
        return new NfcReader(apdu -> service.processCommandApdu(apdu, null));
    }

    @Test
    public void wrongT2AndNoAuthenticationAreRefused() {
        NfcReader reader = reader();
        assertEquals(0x6985, reader.readToken().statusWord);
        // A wrong T2 is refused with a status word different from the one for a read without
        // authentication, and it does not unlock the following read.
        assertEquals(0x6A80, reader.authenticate(HexUtils.fromHex("DEADBEEF")).statusWord);
        assertEquals(0x6985, reader.readToken().statusWord);
        // Refusals hand out no token, so both virtual keys are still stored.
        assertEquals(2, keys.countVirtualKeys(key));
    }

    @Test
    public void withoutAUsedKeyTheKeyIsNotPresented() {
        keys.setActiveKey(null);
        // The name is refused when no key is active.
        assertEquals(0x6985, reader().readBluetoothName().statusWord);
    }

    @Test
    public void aKeyUsedWhileTheServiceRunsIsTheKeyPresented() {
        keys.setActiveKey(null);
        NfcReader reader = reader();
        // The key becomes active only after the service exists. The success after select shows the
        // active key is looked up when the reader asks, not when the service is created.
        keys.setActiveKey(key);
        reader.select();
        assertEquals(0x9000, reader.readBluetoothName().statusWord);
    }
}
