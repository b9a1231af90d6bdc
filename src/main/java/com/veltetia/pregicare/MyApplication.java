/*
 * Application subclass that carries one public, initially null MainActivity field.
 */
package com.veltetia.pregicare;

import android.app.Application;

import com.veltetia.pregicare.activities.MainActivity;

public class MyApplication extends Application {

    public MainActivity mainActivity;
}
