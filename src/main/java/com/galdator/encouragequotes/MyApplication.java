package com.galdator.encouragequotes;

import android.app.Application;

/**
 * The app's Application, registered in the manifest. PrefrenceUtil and HelperDataUtil take no
 * context and read preferences and assets through this instance.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
