// Stand-in for the DoNews SDK, for building and testing this library; not the SDK itself.
package com.donews.ads.mediation.v2.suuid.api;

import android.content.Context;

import java.util.UUID;

/**
 * Gives this install a random id, the same for every call in one process.
 */
public class DnSuuid {

    private static final DnSuuid INSTANCE = new DnSuuid();

    private final String suuid = UUID.randomUUID().toString();

    public static DnSuuid getInstance() {
        return INSTANCE;
    }

    public String getSuuid(Context context) {
        return suuid;
    }
}
