/*
 * Static helper that shows the given text as a short-duration Toast on the given context.
 */
package com.veltetia.pregicare.utils;

import android.content.Context;
import android.widget.Toast;

public class MessageUtils {

    public static void showCustomToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
