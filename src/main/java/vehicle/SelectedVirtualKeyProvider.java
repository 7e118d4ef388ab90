/*
 * Looks up the selected virtual key fresh on each subscription. It first reads the saved id from
 * Settings, then queries VirtualKeyRepository and turns an empty result into an error. All three
 * interface methods return that same lookup.
 */
package vehicle;

import app.config.Settings;
import app.keys.VirtualKeySource;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.library.exception.NoSelectedVirtualKeyException;

import io.reactivex.Single;

import scanner.Scanner;

/**
 * The virtual key whose id SelectVirtualKeyCommand saved, read from the key repository;
 * NoSelectedVirtualKeyException when none is selected or the repository no longer holds it.
 */
public class SelectedVirtualKeyProvider implements VehicleProvider, VirtualKeySource, Scanner {

    private final Settings settings;
    private final VirtualKeyRepository virtualKeyRepository;

    public SelectedVirtualKeyProvider(Settings settings, VirtualKeyRepository virtualKeyRepository) {
        this.settings = settings;
        this.virtualKeyRepository = virtualKeyRepository;
    }

    @Override
    public Single<VirtualKeyPrivate> getSelectedVirtualKey() {
        // defer makes each subscription read the setting again, so a key selected after the Single
        // was built is still found.
        return Single.defer(() -> {
            // "0" is both the default and the marker for no selection, so an id that was never set
            // counts as none.
            final String id = settings.getString(Settings.Key.SELECTED_VIRTUAL_KEY_ID, "0");
            if ("0".equals(id)) {
                return Single.error(new NoSelectedVirtualKeyException("No virtual key selected"));
            }
            // When the repository returns several keys, only the first one is used.
            return virtualKeyRepository.getVirtualKey(id).map(keys -> {
                if (keys.isEmpty()) {
                    // An exception thrown inside map reaches subscribers as the Single's onError.
                    throw new NoSelectedVirtualKeyException("The selected virtual key is no longer available");
                }
                return keys.get(0);
            });
        });
    }

    @Override
    public Single<VirtualKeyPrivate> keys() {
        // The same lookup as getSelectedVirtualKey, under the VirtualKeySource name.
        return getSelectedVirtualKey();
    }

    @Override
    public Single<VirtualKeyPrivate> getBleScanner() {
        // The same lookup again, under the Scanner name.
        return getSelectedVirtualKey();
    }
}
