/*
 * Mirrors each added cookie into a private preferences file as Base64 text of a Java-serialized
 * SerializableCookie, keyed by name@domain. The constructor loads every stored entry back into
 * memory. clear empties both the memory store and the file.
 */
package com.cyvador;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;

/**
 * The Apache client's cookie store, kept in shared preferences so that the session outlives the
 * process; each cookie is written through SerializableCookie.
 */
public class PersistentCookieStore extends BasicCookieStore {
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
        for (Object stored : cookiePrefs.getAll().values()) {
            try {
                // Each stored value is read as a String, Base64-decoded, then deserialized.
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode((String) stored, Base64.DEFAULT)));
                // super.addCookie keeps restored cookies from being written back to preferences
                // again.
                super.addCookie(((SerializableCookie) in.readObject()).getCookie());
            } catch (IOException | ClassNotFoundException e) {
                // A failed entry is printed and skipped, so the remaining cookies still load.
                e.printStackTrace();
            }
        }
    }

    @Override
    public synchronized void addCookie(Cookie cookie) {
        super.addCookie(cookie);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new ObjectOutputStream(bytes).writeObject(new SerializableCookie(cookie));
            // A later cookie with the same name and domain replaces the earlier entry; apply
            // writes in the background.
            cookiePrefs.edit().putString(cookie.getName() + "@" + cookie.getDomain(), Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void clear() {
        super.clear();
        // Removes every key in the file, not only the cookie entries.
        cookiePrefs.edit().clear().apply();
    }
}
