/*
 * Application subclass that, when the process starts, publishes the application context and an
 * AppInfo in static fields, so code without a Context can still reach both.
 */
package com.orange.player;

import android.app.Application;
import android.content.Context;

import com.solnenix.forstarriver.BuildConfig;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs, so it must not be read from static initializers that may run
     * earlier.
     */
    public static Context AppContext;
    public static AppInfo appInfo;
    public static String ssoid;//登录用户id，登录后才有

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext = getApplicationContext();
        appInfo = new AppInfo();
    }

    public static class AppInfo {
        public String getVersionName() {
            return BuildConfig.VERSION_NAME;
        }
    }
}
