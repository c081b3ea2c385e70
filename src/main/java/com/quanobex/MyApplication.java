/*
 * Application subclass exposing one shared Picasso instance through a static field.
 */
package com.quanobex;

import android.app.Application;
import android.content.Context;

import com.squareup.picasso.Picasso;

import io.realm.Realm;

public class MyApplication extends Application {
    public static Picasso picassoWithCache;
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Realm.init(this);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
