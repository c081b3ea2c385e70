/*
 * Stores a set of cookie strings under the key "cookies" in the preferences from
 * ReturningClass.getPrefs; reading returns an empty set when nothing is stored.
 */
package com.quanobex.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvador.ReturningClass;

import java.util.HashSet;

public class Methods {
    public static HashSet<String> getCookies(Context context) {
        SharedPreferences preferences = ReturningClass.getPrefs(context);
        return (HashSet <String>) preferences.getStringSet("cookies", new HashSet<String>());
    }

    public static boolean setCookies(Context context, HashSet<String> cookies) {

        SharedPreferences preferences = ReturningClass.getPrefs(context);
        // commit writes synchronously and returns whether the write succeeded, which is what this
        // method returns.
        return preferences.edit().putStringSet("cookies", cookies).commit();
    }
}
