/*
 * Emulates a contactless card applet for an NFC reader through Android host card emulation,
 * answering each command APDU with an optional payload followed by a status word.
 * processCommandApdu reads the instruction byte, dispatches it in a switch, and sends every answer
 * through processResponse, including errors mapped from CardletException or other exceptions. Each
 * instance keeps the active Key, which is loaded in onCreate and reloaded on each SELECT. It also
 * keeps a one-shot readTokenAllowed flag and a list of event values buffered between
 * WRITE_EVENTBYTE and NOTIFY_APP. Tokens are released only after INS_AUTH_JK with P1 0x01
 * succeeds, and the flag is cleared by a token read or by deactivation.
 */
package com.callebex.sdk.nfc.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.VirtualKey;
import com.callebex.sdk.service.BaseCalleBexService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.HexUtils;

import keys.KeyService;

import storage.NfcStorage;

import apdu.ApduInstruction;
import apdu.StatusWord;

import broadcast.LocalBroadcaster;

import cardlet.CardletException;

import security.OtaSecurityManager;

/**
 * The annotation only mutes lint's minimum-API warnings for the class and adds no runtime version
 * check; HostApduService itself exists only from API 19.
 */
@SuppressLint("NewApi")
public class NfcHceService extends HostApduService {
    /**
     * Applet identificator
     */
    public static final byte[] APPLET_ID = { 'a', 'e', 's', 'A', 'p', 'p' };

    private static final String TAG = "NfcService";

    /**
     * Response to select ApduCommand
     */
    private final static byte[] SELECT_APPLET_RESPONSE = { 'a', 'e', 's',
            'G', 'e', 'n', 'e', 'r', 'i', 'c', 'v', '7', '.', '0' };

    /**
     * Offsets of elements in commands sent from reader
     */
    static final int OFFSET_P1 = 2;
    static final int OFFSET_P2 = 3;
    /**
     * Command data starts after the four header bytes and the one-byte Lc, and every handler that
     * reads data copies from here to the end of the array, so the data length is
     * commandAPDU.length minus 5.
     */
    static final int OFFSET_CDATA = 5;

    private static final String EMPTY_KEY = "00000000000000000000000000000000";
    private static final String DATA_SK1 = "SK1";
    private static final String DATA_SK2 = "SK2";

    // Length of the random number
    static final int RANDOM_LENGTH = 4;

    // Max length to set synthesis
    static final int SYNTHESIS_MAX_LENGTH = 48;

    // Max length to set event byte
    static final int EVENTBYTE_MAX_LENGTH = 3;

    /**
     * Only its isReady state is consulted here, as a gate for INS_AUTH_JK.
     */
    private OtaSecurityManager mOtaSecurityManager;
    private KeyService keyService;
    /**
     * May be null when no key is active; READ_PROFILE then reports id 0, while the auth and token
     * commands reject the request.
     */
    private Key mKey;

    /**
     * Set only by a matching T2 in INS_AUTH_JK with P1 0x01, and cleared after one INS_READ_TOKEN
     * and in onDeactivated, so each token read needs its own authentication on the same link.
     */
    private boolean readTokenAllowed = false;
    /**
     * Hex strings from WRITE_EVENTBYTE are kept in arrival order until NOTIFY_APP hands a copy to
     * NfcStorage and empties the list; it is not cleared on deactivation, so values can carry over
     * to a later link.
     */
    private ArrayList<String> eventValues = new ArrayList<>();

    /**
     * Prepares final response before sending
     *
     * @param statusWord
     *            Status word placed at the end of the response
     * @return The unextended response representing statusWord
     */
    private byte[] processResponse(byte[] statusWord) {
        // Builds a status-word-only response, used for errors and for commands that return no
        // data.
        return processResponse(statusWord, null);
    }

    /**
     * Prepares final response before sending
     *
     * @param statusWord
     *            Status word placed at the end of the response
     * @param payload
     *            Optional payload placed before the status word
     * @return The unextended response representing statusWord
     */
    private byte[] processResponse(byte[] statusWord, byte[] payload) {
        // construct the results by appending the contents of the two byte
        // arrays
        byte[] result = new byte[statusWord.length];

        // Prepend the payload when there is one
        if(payload != null && payload.length > 0) {
            // The layout is payload, then status word: a 14-byte payload with a status word of n
            // bytes gives 14 + n bytes, with the payload at 0..13 and the status word from index
            // 14.
            result = new byte[statusWord.length + payload.length];
            //Append the contents of the payload array at the beginning of this byte array
            System.arraycopy(payload, 0, result, 0, payload.length);
            //Append the statusWord array at the end of this byte array
            System.arraycopy(statusWord, 0, result, payload.length, statusWord.length);
        } else {
            //Append the statusWord array at the end of this byte array
            System.arraycopy(statusWord, 0, result, 0, statusWord.length);
        }
        // Only the status word and the total length are logged, never the payload bytes.
        OtaLogger.log(Log.DEBUG, TAG, "Nfc result status: " + HexUtils.toHex(statusWord) + ", length: " + result.length);

        return result;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OtaLogger.log(Log.VERBOSE, TAG, "NFcHceService is being started");

        // Initialize the Active Android manager
        ActiveAndroid.initialize(this);
        // ActiveAndroid is set up before KeyService is created and before the first getActiveKey
        // call.
        keyService = new KeyService();
        mOtaSecurityManager = new OtaSecurityManager(this);
        // This is only an initial snapshot; SELECT reloads it, so a key activated after the
        // service starts is picked up at the next SELECT.
        mKey = keyService.getActiveKey();
    }

    @Override
    public void onDeactivated(int reason) {
        // Losing the link or being deselected revokes any pending token-read permission.
        readTokenAllowed = false;
        // Any reason other than DEACTIVATION_DESELECTED is logged as link loss.
        OtaLogger.log(Log.VERBOSE, TAG, "onDeactivated() Reason: " + (reason == DEACTIVATION_DESELECTED ? "DEACTIVATION_DESELECTED" : "DEACTIVATION_LINK_LOSS"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OtaLogger.log(Log.VERBOSE, TAG, "NFcHceService is being destroyed");
    }

    @Override
    public byte[] processCommandApdu(byte[] commandAPDU, Bundle extras) {
        // A command under 2 bytes has no INS byte at index 1, so it is rejected with SW_WRONG_DATA
        // before dispatch.
        if (commandAPDU == null || commandAPDU.length < 2) {
            OtaLogger.log(Log.ERROR, TAG, "processCommandApdu() Command too short");
            return processResponse(StatusWord.SW_WRONG_DATA.getBytes());
        }

        // A fresh NfcStorage is built for every command; the UUID, synthesis, event bytes and
        // events all go through it.
        NfcStorage nfcStorage = new NfcStorage(this);
        ApduInstruction instruction = ApduInstruction.fromByte(commandAPDU[1]);

        OtaLogger.log(Log.VERBOSE, TAG, "processCommandApdu() Command: " + instruction +", data: " + HexUtils.toHex(commandAPDU));

        // Every branch either returns or throws; the catch blocks turn a CardletException into its
        // own status word and any other exception, such as an out-of-range array copy, into
        // SW_WRONG_DATA.
        try {
            switch (instruction) {
                case SELECT_APDU:
                    // Reloading here means later commands on this link use the key that was active
                    // at selection time.
                    mKey = keyService.getActiveKey();
                    return processResponse(StatusWord.SW_OK.getBytes(), SELECT_APPLET_RESPONSE);

                case INS_AUTH_JK:
                    // Both sub-commands need an active key and a ready security manager; if either
                    // is missing the reply is SW_INS_CONDITIONS_NOT_SATISFIED.
                    if(mKey == null || !mOtaSecurityManager.isReady()) {
                        throw new CardletException("No key present", StatusWord.SW_INS_CONDITIONS_NOT_SATISFIED);
                    }

                    switch (commandAPDU[OFFSET_P1]) {
                        case 0x00:
                            // P1 0x00 returns the virtual key's Bluetooth name, converted from its
                            // hex text into raw bytes.
                            byte[] data = HexUtils.fromHex(keyService.getVirtualKey(mKey,false).getBluetoothName());
                            return processResponse(StatusWord.SW_OK.getBytes(), data);

                        case 0x01:
                            // Takes the bytes at offsets 5..8. A command shorter than 5 bytes
                            // makes copyOfRange throw and ends as SW_WRONG_DATA, while one with
                            // fewer than four data bytes is zero-padded before the comparison.
                            byte[] t2 = Arrays.copyOfRange(commandAPDU, OFFSET_CDATA, OFFSET_CDATA + 4); // T2
                            String t2Hex = HexUtils.toHex(t2);

                            // The comparison is on hex text and ignores case, so the stored T2 may
                            // use either case.
                            if (!t2Hex.equalsIgnoreCase(keyService.getVirtualKey(mKey,false).getT2()))
                            {
                                throw new CardletException("Wrong T2", StatusWord.SW_WRONG_DATA);
                            }

                            // Success only arms the flag; the tokens themselves are sent by a
                            // later INS_READ_TOKEN.
                            readTokenAllowed = true;
                            return processResponse(StatusWord.SW_OK.getBytes());

                        default:
                            throw new CardletException("Wrong P1", StatusWord.SW_CE_WRONG_P1_P2);
                    }

                case READ_PROFILE:
                    byte[] profile = new byte[64];
                    long profileId = mKey != null ? mKey.getId() : 0;

                    // toByteArray gives the minimal two's-complement form: id 300 yields 01 2C,
                    // copied to profile[2..3]; id 128 yields 00 80 because of the sign byte; id 0
                    // yields a single 00 at index 3. An id needing more than four bytes makes the
                    // destination offset negative, so arraycopy throws and the reply is
                    // SW_WRONG_DATA. The other 60 bytes stay zero.
                    byte[] profileIdBytes = BigInteger.valueOf(profileId).toByteArray();

                    // Right-align the id bytes within the first 4 bytes of the profile
                    System.arraycopy(profileIdBytes, 0, profile, 4-profileIdBytes.length, profileIdBytes.length);
                    return processResponse(StatusWord.SW_OK.getBytes(), profile);

                case WRITE_PROFILE:
                    throw new CardletException("Instruction not supported", StatusWord.SW_INS_NOT_SUPPORTED);

                case READ_UUID:
                    // The stored UUID hex string is returned to the reader as raw bytes.
                    byte[] uuid = HexUtils.fromHex(nfcStorage.getUuid());
                    return processResponse(StatusWord.SW_OK.getBytes(), uuid);

                case READ_SYNTHESIS:
                    throw new CardletException("Instruction not supported", StatusWord.SW_INS_NOT_SUPPORTED);

                case READ_SYNTHESIS_2:
                    throw new CardletException("Instruction not supported", StatusWord.SW_INS_NOT_SUPPORTED);

                case WRITE_SYNTHESIS:
                    // The data part may be 0 to 48 bytes: a 10-byte command carries 5 data bytes,
                    // while a 54-byte command carries 49 and is rejected.
                    if (commandAPDU.length < OFFSET_CDATA || commandAPDU.length - OFFSET_CDATA > SYNTHESIS_MAX_LENGTH) {
                        throw new CardletException("Wrong synthesis length", StatusWord.SW_WRONG_DATA);
                    }
                    // Shorter data is zero-padded to the full 48 bytes, so storage always receives
                    // all 48 bytes as hex.
                    byte[] synthesisData = new byte[SYNTHESIS_MAX_LENGTH];
                    Arrays.fill(synthesisData, (byte) 0);
                    System.arraycopy(commandAPDU, OFFSET_CDATA, synthesisData, 0, commandAPDU.length-OFFSET_CDATA);

                    nfcStorage.setSynthesis(HexUtils.toHex(synthesisData));
                    return processResponse(StatusWord.SW_OK.getBytes());

                case AUTH_SK:
                    throw new CardletException("Instruction deprecated", StatusWord.SW_INS_NOT_SUPPORTED);

                case INS_READ_TOKEN:
                    // The flag is checked before the key, so a missing authentication is reported
                    // first; both failures share one status word.
                    if (!readTokenAllowed)
                    {
                        throw new CardletException("No prior authentication for reading tokens", StatusWord.SW_INS_CONDITIONS_NOT_SATISFIED);
                    }

                    if (mKey == null)
                    {
                        throw new CardletException("No key present", StatusWord.SW_INS_CONDITIONS_NOT_SATISFIED);
                    }

                    VirtualKey vk = keyService.getVirtualKey(mKey,true);

                    byte[] tokenPart1 = HexUtils.fromHex(vk.getTokenPart1());
                    byte[] tokenPart2 = HexUtils.fromHex(vk.getTokenPart2());

                    // The payload is token part 1 followed directly by token part 2, with no
                    // separator or length prefix.
                    byte[] result = new byte[tokenPart1.length + tokenPart2.length];
                    System.arraycopy(tokenPart1, 0, result, 0, tokenPart1.length);
                    System.arraycopy(tokenPart2, 0, result, tokenPart1.length, tokenPart2.length);

                    // The flag is cleared only after both parts are built; if building throws, it
                    // stays set and the catch returns an error.
                    readTokenAllowed = false;
                    return processResponse(StatusWord.SW_OK.getBytes(), result);

                case READ_EVENTBYTE:
                    // Reads from NfcStorage; the values buffered by WRITE_EVENTBYTE sit in
                    // eventValues and are not consulted here.
                    String eventData = nfcStorage.getEventBytes();
                    return processResponse(StatusWord.SW_OK.getBytes(), HexUtils.fromHex(eventData));

                case WRITE_EVENTBYTE:
                    // Only a command too short for the header is rejected; a command of exactly 5
                    // bytes appends an empty entry.
                    if (commandAPDU.length < OFFSET_CDATA) {
                        throw new CardletException("Wrong event byte length", StatusWord.SW_WRONG_DATA);
                    }
                    byte[] eventBData = new byte[commandAPDU.length-OFFSET_CDATA];
                    Arrays.fill(eventBData, (byte) 0);
                    System.arraycopy(commandAPDU, OFFSET_CDATA, eventBData, 0, commandAPDU.length-OFFSET_CDATA);

                    // Values are appended rather than stored, so several writes are delivered
                    // together at NOTIFY_APP.
                    eventValues.add(HexUtils.toHex(eventBData));
                    return processResponse(StatusWord.SW_OK.getBytes());

                case READ_BUFFER:
                    throw new CardletException("Instruction not supported", StatusWord.SW_INS_NOT_SUPPORTED);

                case WRITE_BUFFER:
                    throw new CardletException("Instruction not supported", StatusWord.SW_INS_NOT_SUPPORTED);

                case NOTIFY_APP:
                    // Save events received on Nfc tag
                    nfcStorage.setEvents((List<String>)eventValues.clone());
                    // The shallow clone gives storage a snapshot, so clearing the buffer here does
                    // not empty what was just saved.
                    eventValues.clear();

                    // Local broadcast of the NFC event
                    LocalBroadcaster.getInstance(this).sendBroadcast(new Intent(BaseCalleBexService.ACTION_NFC_EVENT));

                    return processResponse(StatusWord.SW_OK.getBytes());

                default:
                    throw new CardletException("Instruction not supported", StatusWord.SW_INS_NOT_SUPPORTED);
            }
        }
        catch (CardletException e)
        {
            OtaLogger.log(Log.ERROR, TAG, "processCommandApdu() CardletException: "+e.getLocalizedMessage());
            // The exception's own status word becomes the whole response, with no payload.
            return processResponse(e.getStatusWord().getBytes());
        }
        catch (Exception e)
        {
            OtaLogger.log(Log.ERROR, TAG, "processCommandApdu() Exception: "+e.getLocalizedMessage());
            // All unexpected exceptions are reported to the reader as SW_WRONG_DATA.
            return processResponse(StatusWord.SW_WRONG_DATA.getBytes());
        }
    }
}
