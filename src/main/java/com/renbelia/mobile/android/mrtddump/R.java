package com.renbelia.mobile.android.mrtddump;

public final class R {
    private R() {
    }
}
