/*
 * Collects Long ids in insertion order, skipping any id already present.
 */
package app.status;

import java.util.ArrayList;
import java.util.List;
import lombok.Getter;

public class UniqueIdList {

    @Getter
    private List ids = new ArrayList<>();

    public void addId(Long id) {
        if (ids.contains(id)) {
            return;
        }
        ids.add(id);
    }
}
