/*
 * Keeps three persistent close counters in a private SharedPreferences file; each increment reads
 * the stored value, adds one and writes it back. setContext must run first, since every read and
 * write goes through appContext, and AdConfig's init methods do this.
 */
package com.alnedex.advert.wrap;

import android.content.Context;
import android.content.SharedPreferences;

public class AdCloseCounter {

    private static Context appContext;

    private static final String PREFS_NAME = "AdvertDataHelper";

    private static final String TABLE_CLOSE_KEY = "TABLE_CLOSE_COUNT";
    private static final String REWARD_CLOSE_KEY = "REWARD_CLOSE_COUNT";
    private static final String FULL_CLOSE_KEY = "FULL_CLOSE_COUNT";

    /**
     * apply updates the in-memory preferences at once and writes to disk later, so a getCount
     * right after sees the new value, e.g. 2 becomes 3.
     */
    private static void incrementCount(String key) {
        int current = getCount(key);
        current++;
        getPrefs().edit().putInt(key, current).apply();
    }

    private static int getCount(String key) {
        return getPrefs().getInt(key, 0);
    }

    private static SharedPreferences getPrefs() {
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    public static void incrementTableCloseCount() {
        incrementCount(TABLE_CLOSE_KEY);
    }

    public static void incrementRewardCloseCount() {
        incrementCount(REWARD_CLOSE_KEY);
    }

    public static void incrementFullCloseCount() {
        incrementCount(FULL_CLOSE_KEY);
    }

    public static int getTableCloseCount() {
        return getCount(TABLE_CLOSE_KEY);
    }

    public static int getRewardCloseCount() {
        return getCount(REWARD_CLOSE_KEY);
    }

    public static int getFullCloseCount() {
        return getCount(FULL_CLOSE_KEY);
    }
}
