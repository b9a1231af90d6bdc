package com.veltetia.pregicare.utils;

import android.content.Context;

/**
 * Finds the app's resources by names built at runtime. A name with no resource gives 0, or an
 * empty string for text.
 */
public class ResourceUtils {

    public static String getStringResourceByName(Context context, String name) {
        int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (resId == 0) {
            return "";
        }
        return context.getString(resId);
    }

    public static int getImageResourceByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public static int getImageResourceByNameFromDrawable(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getResourceByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
