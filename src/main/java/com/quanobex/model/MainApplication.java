/*
 * Application subclass exposing one shared Picasso instance through a static field.
 */
package com.quanobex.model;

import android.app.Application;

import com.squareup.picasso.Picasso;

public class MainApplication extends Application {
    public static Picasso picassoWithCache;
}
