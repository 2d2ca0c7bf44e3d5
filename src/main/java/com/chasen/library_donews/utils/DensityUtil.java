package com.chasen.library_donews.utils;

import android.content.Context;

/**
 * Converts between pixels and density-independent pixels.
 */
public class DensityUtil {

    /**
     * Pixels to dp by the display density, rounded to the nearest dp. For example, 1080 px at
     * density 3 gives 360.
     */
    public static int px2dip(Context context, float pxValue) {
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }
}
