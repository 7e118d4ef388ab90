/*
 * STAND-IN: the phone's NFC link to a passport. Robolectric's IsoDep shadow answers only canned
 * responses, so this one hands the reader's command APDUs to the stand-in PassportChip that a
 * test lays on the phone (chip = null: no chip in the field, the link is lost).
 */
package uk.co.obrinor.stubs.mrtd;

import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

@Implements(IsoDep.class)
public class ShadowPassportIsoDep extends ShadowIsoDep {

    /** The chip in the phone's field. */
    public static volatile PassportChip chip;

    @Override
    @Implementation
    protected byte[] transceive(byte[] data) throws IOException {
        PassportChip inField = chip;
        if (!isConnected() || inField == null) throw new TagLostException();
        return inField.transceive(data);
    }
}
