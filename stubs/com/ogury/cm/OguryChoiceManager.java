// Stand-in for the Ogury consent manager: asks no one and completes at once with no answer (no consent service here).
package com.ogury.cm;

import android.app.Activity;

public class OguryChoiceManager {

    public enum Answer {
        NO_ANSWER
    }

    public static void ask(Activity activity, OguryConsentListener listener) {
        listener.onComplete(Answer.NO_ANSWER);
    }
}
