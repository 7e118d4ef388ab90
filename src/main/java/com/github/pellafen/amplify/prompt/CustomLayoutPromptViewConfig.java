/*
 * Holds two optional Android resource ids, one for a layout and one for a title, and writes them
 * to and rebuilds them from a Parcel. The constructor reads the values in the same order
 * writeToParcel writes them, and CREATOR is the entry point Android uses to rebuild instances.
 */
package com.github.pellafen.amplify.prompt;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable configuration for a prompt view inflated from a custom layout.
 */
public final class CustomLayoutPromptViewConfig implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<CustomLayoutPromptViewConfig> CREATOR =
            new Parcelable.Creator<CustomLayoutPromptViewConfig>() {
                @Override
                public CustomLayoutPromptViewConfig createFromParcel(Parcel source) {
                    return new CustomLayoutPromptViewConfig(source);
                }

                @Override
                public CustomLayoutPromptViewConfig[] newArray(int size) {
                    return new CustomLayoutPromptViewConfig[size];
                }
            };

    private final Integer layoutResId;
    private final Integer titleResId;

    protected CustomLayoutPromptViewConfig(Parcel in) {
        // Reads must follow the write order in writeToParcel, layout id first and title id second;
        // either may come back null because writeValue accepts null.
        layoutResId = (Integer) in.readValue(null);
        titleResId = (Integer) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(layoutResId);
        dest.writeValue(titleResId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
