/*
 * Reads a color attribute from the app's own manifest theme through a fresh package context, so
 * the result doesn't depend on the caller's activity theme.
 */
package com.alsavio.audioplayer.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;

/**
 * Helper class for accessing resources attributes.
 */
public class ResourceHelper {

    public static int getThemeColor(Context context, int id, int defaultColor) {
        TypedArray a = null;
        int color = 0;
        try {
            String packageName = context.getPackageName();
            Context myContext = context.createPackageContext(packageName, 0);
            myContext.setTheme(context.getPackageManager().getApplicationInfo(packageName, 0).theme);
            a = myContext.getTheme().obtainStyledAttributes(new int[]{id});
            color = a.getColor(0, defaultColor);
            a.recycle();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns 0, not defaultColor, when the package lookup fails.
        return color;
    }

}
