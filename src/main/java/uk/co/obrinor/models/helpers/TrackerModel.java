/*
 * Pairs a string type with an installed flag that starts false; type stays null until setType is
 * called.
 */
package uk.co.obrinor.models.helpers;

import java.io.Serializable;

public class TrackerModel implements Serializable {
    private String type;
    private boolean installed = false;

    public String getType() {
        return type;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints type in single quotes, so an unset type appears as type='null'.
        return "TrackerModel{" +
                "installed=" + installed +
                ", type='" + type + '\'' +
                '}';
    }
}
