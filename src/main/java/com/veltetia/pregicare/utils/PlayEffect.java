package com.veltetia.pregicare.utils;

import android.content.Context;
import android.media.MediaActionSound;

/**
 * Plays the platform's camera sounds. One player is kept, as it loads its sounds once.
 */
public class PlayEffect {

    private static MediaActionSound sound;

    public static void playShutterClick(Context context) {
        if (sound == null) {
            sound = new MediaActionSound();
        }
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }
}
