/*
 * Stores the Application instance when it is constructed, so getAppContext can return the
 * application context statically.
 */
package com.renvomex.android.guitar;

import android.app.Application;
import android.content.Context;

public class MyApp extends Application {
    private static MyApp instance;

    public MyApp() {
        instance = this;
    }

    public static Context getAppContext() {
        return instance;
    }
}
