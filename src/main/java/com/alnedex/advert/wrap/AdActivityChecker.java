/*
 * Tells whether an activity is one of four known ad screens by comparing its simple class name,
 * ignoring case, against fixed names.
 */
package com.alnedex.advert.wrap;

import android.app.Activity;

/**
 * 广告页面
 */
public class AdActivityChecker {

    public static boolean isAdActivity(final Activity activity) {
        // Only the runtime class's own simple name is checked, so a subclass with another name
        // does not match.
        String simpleName = activity.getClass().getSimpleName();
        if (simpleName.equalsIgnoreCase("PortraitADActivity")) {
            return true;
        }

        if (simpleName.equalsIgnoreCase("AdActivity")) {
            return true;
        }

        if (simpleName.equalsIgnoreCase("KsRewardVideoActivity")) {
            return true;
        }

        if (simpleName.equalsIgnoreCase("Stub_Standard_Portrait_Activity")) {
            return true;
        }

        return false;
    }
}
