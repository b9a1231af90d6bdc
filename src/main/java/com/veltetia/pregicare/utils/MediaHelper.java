/*
 * Both methods resolve a fixed folder under the public Pictures directory and create it when
 * absent. getOutputMediaFile names a new PNG in that folder.
 */
package com.veltetia.pregicare.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The album's folder in the public Pictures directory, and the files saved in it.
 */
public class MediaHelper {

    private static final String ALBUM_FOLDER = "PregiCare";

    public static File createFinalDirectory() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ALBUM_FOLDER);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    public static File getOutputMediaFile() {
        // Milliseconds keep two saves within one second from sharing a name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
        // Only a path; no file is created here.
        return new File(createFinalDirectory(), "PregiCare_" + timeStamp + ".png");
    }
}
