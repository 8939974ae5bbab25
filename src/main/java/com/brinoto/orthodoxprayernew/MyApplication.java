package com.brinoto.orthodoxprayernew;

import android.app.Application;
import android.util.Log;

/**
 * The app's Application. The analytics service the app reports screens and events to
 * can't be had here: this stand-in only logs them.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public void trackScreenView(String screenName) {
        Log.d("MyLog", "screen: " + screenName);
    }

    public void trackEvent(String category, String action, String label) {
        Log.d("MyLog", "event: " + category + " / " + action + " / " + label);
    }
}
