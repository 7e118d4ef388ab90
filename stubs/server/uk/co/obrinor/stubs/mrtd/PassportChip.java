/*
 * STAND-IN: an e-passport chip (ICAO 9303 LDS with Basic Access Control), answering the APDUs a
 * reader sends over NFC: SELECT of the passport application, GET CHALLENGE, EXTERNAL AUTHENTICATE
 * (BAC keys from the MRZ data it is made with), then SELECT FILE and READ BINARY under secure
 * messaging (3DES, retail MAC, send sequence counter). Its files hold made-up data. A device with
 * a chip can't be had under Robolectric; tests hand this chip's transceive to the reader.
 */
package uk.co.obrinor.stubs.mrtd;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers BAC and secure-messaging APDUs from files built in the constructor, where the BAC keys
 * are fixed from the MRZ data. transceive needs this order: SELECT of the AID, then GET CHALLENGE
 * (which drops any session), then EXTERNAL AUTHENTICATE, which derives ksEnc, ksMac and the
 * starting ssc. Only after that does it pass CLA 0x0C commands to secure. secure and protect each
 * step ssc once, so a command and its answer use consecutive counters, and a bad MAC ends the
 * session. An exception thrown anywhere in a command comes back as 6988.
 */
public final class PassportChip {

    private static final byte[] AID = {(byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};
    private static final byte[] OK = {(byte) 0x90, 0x00};
    private static final byte[] NOT_FOUND = {0x6A, (byte) 0x82};
    private static final byte[] DENIED = {0x69, (byte) 0x82};
    private static final byte[] SM_WRONG = {0x69, (byte) 0x88};
    private static final byte[] WRONG = {0x6D, 0x00};

    private final byte[] kEnc;
    private final byte[] kMac;
    private final Map<Integer, byte[]> files = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private boolean applicationSelected;
    private byte[] rndIc;
    private byte[] ksEnc;
    private byte[] ksMac;
    private long ssc;
    private byte[] selected;
    /** Commands received, for tests. */
    public int commands;

    /** A chip for the document number and dates (YYMMDD) with a made-up MRZ in DG1 and an EF.COM. */
    public PassportChip(String documentNumber, String dateOfBirth, String dateOfExpiry) {
        String number = (documentNumber + "<<<<<<<<<").substring(0, Math.max(9, documentNumber.length()));
        String info = number + checkDigit(number) + dateOfBirth + checkDigit(dateOfBirth) + dateOfExpiry + checkDigit(dateOfExpiry);
        byte[] seed = Arrays.copyOf(sha1(info.getBytes(StandardCharsets.US_ASCII)), 16);
        kEnc = deriveKey(seed, 1);
        kMac = deriveKey(seed, 2);
        String mrz = "P<GBRSPECIMEN<<ALEX<<<<<<<<<<<<<<<<<<<<<<<<<"
                + number + checkDigit(number) + "GBR" + dateOfBirth + checkDigit(dateOfBirth) + "M"
                + dateOfExpiry + checkDigit(dateOfExpiry) + "<<<<<<<<<<<<<<00";
        files.put(0x011E, tlv(0x60, concat(tlv(0x5F01, "0107".getBytes(StandardCharsets.US_ASCII)), tlv(0x5C, new byte[]{0x61, 0x75}))));
        files.put(0x0101, tlv(0x61, tlv(0x5F1F, mrz.getBytes(StandardCharsets.US_ASCII))));
        byte[] face = new byte[600];
        new SecureRandom(new byte[]{1}).nextBytes(face);
        // DG2 here holds 600 random bytes as tag 5F2E directly under tag 75. ICAO 9303 puts an
        // encoded facial image inside a biometric information group template, which this chip
        // leaves out.
        files.put(0x0102, tlv(0x75, tlv(0x5F2E, face)));
    }

    public Map<Integer, byte[]> files() {
        return files;
    }

    /** Answers one command APDU with data and status word. */
    public synchronized byte[] transceive(byte[] apdu) {
        commands++;
        try {
            int cla = apdu[0] & 0xff, ins = apdu[1] & 0xff;
            if (cla == 0x00 && ins == 0xA4 && apdu[2] == 0x04) {
                applicationSelected = Arrays.equals(Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xff)), AID);
                return applicationSelected ? OK : NOT_FOUND;
            }
            if (!applicationSelected) return NOT_FOUND;
            if (cla == 0x00 && ins == 0x84) {
                rndIc = new byte[8];
                random.nextBytes(rndIc);
                ksEnc = null;
                return concat(rndIc, OK);
            }
            if (cla == 0x00 && ins == 0x82) return externalAuthenticate(Arrays.copyOfRange(apdu, 5, 5 + 40));
            if (cla == 0x0C && ksEnc != null) return secure(apdu);
            return ksEnc == null ? DENIED : WRONG;
        } catch (GeneralSecurityException | RuntimeException e) {
            return SM_WRONG;
        }
    }

    private byte[] externalAuthenticate(byte[] data) throws GeneralSecurityException {
        if (rndIc == null) return DENIED;
        byte[] eIfd = Arrays.copyOf(data, 32);
        if (!Arrays.equals(mac(kMac, eIfd), Arrays.copyOfRange(data, 32, 40))) return DENIED;
        byte[] s = des3(Cipher.DECRYPT_MODE, kEnc, eIfd);
        if (!Arrays.equals(Arrays.copyOfRange(s, 8, 16), rndIc)) return DENIED;
        byte[] rndIfd = Arrays.copyOf(s, 8);
        byte[] kIfd = Arrays.copyOfRange(s, 16, 32);
        byte[] kIc = new byte[16];
        random.nextBytes(kIc);
        byte[] eIc = des3(Cipher.ENCRYPT_MODE, kEnc, concat(rndIc, rndIfd, kIc));
        byte[] sessionSeed = new byte[16];
        for (int i = 0; i < 16; i++) sessionSeed[i] = (byte) (kIfd[i] ^ kIc[i]);
        ksEnc = deriveKey(sessionSeed, 1);
        ksMac = deriveKey(sessionSeed, 2);
        ssc = 0;
        for (byte b : concat(Arrays.copyOfRange(rndIc, 4, 8), Arrays.copyOfRange(rndIfd, 4, 8))) ssc = (ssc << 8) | (b & 0xff);
        return concat(eIc, mac(kMac, eIc), OK);
    }

    /** A secure-messaging command: check its MAC, run it, protect the answer. */
    private byte[] secure(byte[] apdu) throws GeneralSecurityException {
        int lc = apdu[4] & 0xff;
        byte[] body = Arrays.copyOfRange(apdu, 5, 5 + lc);
        byte[] do87 = null, do97 = null, mac = null;
        int at = 0;
        while (at < body.length) {
            int tag = body[at] & 0xff;
            int len = body[at + 1] & 0xff, head = 2;
            if (len == 0x81) { len = body[at + 2] & 0xff; head = 3; }
            byte[] whole = Arrays.copyOfRange(body, at, at + head + len);
            if (tag == 0x87) do87 = whole;
            else if (tag == 0x97) do97 = whole;
            else if (tag == 0x8E) mac = Arrays.copyOfRange(whole, head, whole.length);
            at += head + len;
        }
        ssc++;
        byte[] header = {apdu[0], apdu[1], apdu[2], apdu[3], (byte) 0x80, 0, 0, 0};
        byte[] expected = mac(ksMac, concat(sscBytes(), header, do87 == null ? new byte[0] : do87, do97 == null ? new byte[0] : do97));
        if (mac == null || !Arrays.equals(mac, expected)) {
            ksEnc = null;
            return SM_WRONG;
        }
        int ins = apdu[1] & 0xff;
        byte[] answer;
        if (ins == 0xA4 && do87 != null) {
            byte[] id = unpad(des3(Cipher.DECRYPT_MODE, ksEnc, Arrays.copyOfRange(do87, do87.length - (do87.length - 3), do87.length)));
            selected = files.get(((id[0] & 0xff) << 8) | (id[1] & 0xff));
            if (selected == null) return protect(null, NOT_FOUND);
            answer = null;
        } else if (ins == 0xB0 && do97 != null && selected != null) {
            // The top bit of P1 is masked off, and the read always uses the file chosen by the
            // last SELECT FILE. ICAO 9303 lets a reader set that bit to name a short EF identifier
            // in P1, which this chip ignores.
            int offset = ((apdu[2] & 0x7f) << 8) | (apdu[3] & 0xff);
            int le = do97[do97.length - 1] & 0xff;
            answer = Arrays.copyOfRange(selected, Math.min(offset, selected.length), Math.min(offset + le, selected.length));
        } else {
            return protect(null, WRONG);
        }
        return protect(answer, OK);
    }

    private byte[] protect(byte[] data, byte[] status) throws GeneralSecurityException {
        ssc++;
        byte[] do87 = new byte[0];
        if (data != null && data.length > 0) {
            byte[] encrypted = concat(new byte[]{0x01}, des3(Cipher.ENCRYPT_MODE, ksEnc, pad(data)));
            do87 = tlv(0x87, encrypted);
        }
        byte[] do99 = tlv(0x99, status);
        byte[] do8e = tlv(0x8E, mac(ksMac, concat(sscBytes(), do87, do99)));
        return concat(do87, do99, do8e, OK);
    }

    private byte[] sscBytes() {
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) out[i] = (byte) (ssc >>> (56 - 8 * i));
        return out;
    }

    private static byte[] deriveKey(byte[] seed, int counter) {
        byte[] key = Arrays.copyOf(sha1(concat(seed, new byte[]{0, 0, 0, (byte) counter})), 16);
        for (int i = 0; i < key.length; i++) {
            int v = key[i] & 0xfe;
            key[i] = (byte) (v | (Integer.bitCount(v) % 2 == 0 ? 1 : 0));
        }
        return key;
    }

    private static byte[] des3(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(concat(key, Arrays.copyOf(key, 8)), "DESede"), new IvParameterSpec(new byte[8]));
        return cipher.doFinal(data);
    }

    /** ISO 9797-1 MAC algorithm 3 (retail MAC) over the padded data. */
    private static byte[] mac(byte[] key, byte[] data) throws GeneralSecurityException {
        byte[] padded = pad(data);
        Cipher des = Cipher.getInstance("DES/CBC/NoPadding");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 8), "DES"), new IvParameterSpec(new byte[8]));
        byte[] chained = des.doFinal(padded);
        byte[] last = Arrays.copyOfRange(chained, chained.length - 8, chained.length);
        Cipher ecb = Cipher.getInstance("DES/ECB/NoPadding");
        ecb.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(key, 8, 16), "DES"));
        byte[] step = ecb.doFinal(last);
        ecb.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 8), "DES"));
        return ecb.doFinal(step);
    }

    private static byte[] pad(byte[] data) {
        byte[] out = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
        out[data.length] = (byte) 0x80;
        return out;
    }

    private static byte[] unpad(byte[] data) {
        int end = data.length - 1;
        while (end >= 0 && data[end] == 0) end--;
        return Arrays.copyOf(data, end);
    }

    private static int checkDigit(String s) {
        int[] weights = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int v = c == '<' ? 0 : Character.isDigit(c) ? c - '0' : c - 'A' + 10;
            sum += v * weights[i % 3];
        }
        return sum % 10;
    }

    private static byte[] tlv(int tag, byte[] value) {
        byte[] t = tag > 0xff ? new byte[]{(byte) (tag >> 8), (byte) tag} : new byte[]{(byte) tag};
        byte[] l = value.length < 0x80 ? new byte[]{(byte) value.length}
                : value.length <= 0xff ? new byte[]{(byte) 0x81, (byte) value.length}
                : new byte[]{(byte) 0x82, (byte) (value.length >> 8), (byte) value.length};
        return concat(t, l, value);
    }

    private static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }
}
