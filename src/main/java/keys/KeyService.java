package keys;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.VirtualKey;
import com.callebex.sdk.service.object.response.OtaKey;

import java.util.ArrayList;
import java.util.List;

/**
 * The keys kept on this phone (table Keys) and their single-use NFC tokens (table VirtualKeys).
 * ActiveAndroid must be initialised first.
 */
public class KeyService {

    /** The key in use, or null. */
    public Key getActiveKey() {
        return new Select().from(Key.class).where("Used = ?", true).executeSingle();
    }

    public Key getKey(long otaId) {
        return new Select().from(Key.class).where("OtaId = ?", otaId).executeSingle();
    }

    public Key getKeyByExtId(String extId) {
        return new Select().from(Key.class).where("ExtId = ?", extId).executeSingle();
    }

    public List<Key> getKeys() {
        return new Select().from(Key.class).orderBy("OtaId").execute();
    }

    /** Stores the key as the API sent it, keeping whether it is in use. */
    public Key saveKey(OtaKey otaKey) {
        Key key = getKey(otaKey.getOtaId());
        if (key == null) {
            key = new Key();
            key.setOtaId(otaKey.getOtaId());
        }
        key.setExtId(otaKey.getExtId());
        key.setVehicleId(otaKey.getVehicleId());
        key.setBluetoothName(otaKey.getBluetoothName());
        key.setBeginDate(otaKey.getBeginDate());
        key.setEndDate(otaKey.getEndDate());
        key.setEnabled(otaKey.isEnabled());
        key.save();
        return key;
    }

    /** Makes key the only one in use (null: none). */
    public void setActiveKey(Key key) {
        for (Key k : new Select().from(Key.class).where("Used = ?", true).<Key>execute()) {
            k.setUsed(false);
            k.save();
        }
        if (key != null) {
            key.setUsed(true);
            key.save();
        }
    }

    public void deleteKey(Key key) {
        deleteVirtualKeys(key);
        key.delete();
    }

    public void addVirtualKey(Key key, String bluetoothName, String random, String t2, String tokenPart1, String tokenPart2) {
        VirtualKey vk = new VirtualKey();
        vk.setKey(key);
        vk.setBluetoothName(bluetoothName);
        vk.setRandom(random);
        vk.setT2(t2);
        vk.setTokenPart1(tokenPart1);
        vk.setTokenPart2(tokenPart2);
        vk.save();
    }

    /**
     * The key's next NFC token, or null when none is left.
     *
     * @param consume true takes the token: it is deleted and cannot be read again
     */
    public VirtualKey getVirtualKey(Key key, boolean consume) {
        VirtualKey vk = new Select().from(VirtualKey.class).where("Key = ?", key).orderBy("_id").executeSingle();
        if (vk != null && consume) {
            vk.delete();
        }
        return vk;
    }

    public int countVirtualKeys(Key key) {
        return new Select().from(VirtualKey.class).where("Key = ?", key).count();
    }

    public void deleteVirtualKeys(Key key) {
        new Delete().from(VirtualKey.class).where("Key = ?", key).execute();
    }

    public static OtaKey toOtaKey(Key key) {
        if (key == null) {
            return null;
        }
        OtaKey out = new OtaKey();
        out.setOtaId(key.getOtaId());
        out.setExtId(key.getExtId());
        out.setVehicleId(key.getVehicleId());
        out.setBluetoothName(key.getBluetoothName());
        out.setBeginDate(key.getBeginDate());
        out.setEndDate(key.getEndDate());
        out.setEnabled(key.isEnabled());
        return out;
    }

    public static List<OtaKey> toOtaKeys(List<Key> keys) {
        List<OtaKey> out = new ArrayList<>();
        for (Key key : keys) {
            out.add(toOtaKey(key));
        }
        return out;
    }
}
