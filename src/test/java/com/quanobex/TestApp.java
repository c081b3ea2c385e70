package com.quanobex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import backend.BackendServer;

import com.quanobex.activities.Activity_Launch;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app as its host would: the back-end stand-in in this process (the app pointed at it
 * through the "ipas.server" setting), the app started at Activity_Launch, each started activity
 * followed, and the main looper idled while network answers come in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestApp {
    protected static final BackendServer server;

    static {
        try {
            server = BackendServer.start(0);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("ipas.server", "http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * On a phone the app's data folder is /data/data/com.quanobex, where Activity_Launch looks
     * for the stored login (R.string.get_file_path); here it is put there as a link to the
     * folder that Robolectric gives the app. Each test starts with the back end's seed data.
     */
    @Before
    public void freshDevice() throws IOException {
        server.reset();
        Path link = Paths.get("/data/data/com.quanobex");
        Files.createDirectories(link.getParent());
        Files.deleteIfExists(link);
        Files.createSymbolicLink(link, Paths.get(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir));
    }

    /** The user has allowed what the screens ask for, and the device has its ids. */
    public static void allowAll() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
    }

    /** Runs the main looper until the condition holds (network answers come in on it). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts the app at Activity_Launch and returns the screen that it opens. */
    public static Activity launch() {
        return next(Robolectric.buildActivity(Activity_Launch.class).setup().get());
    }

    /** Waits for the activity that {@code from} starts, then creates and shows it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(final Activity from) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in from the login screen and returns the screen that the login opens. */
    public static <T extends Activity> T login(Activity loginScreen, String user, String password, String district) {
        submitLogin(loginScreen, user, password, district);
        return next(loginScreen);
    }

    /** Fills the login screen's fields and presses Login. */
    public static void submitLogin(Activity loginScreen, String user, String password, String district) {
        final Spinner districts = loginScreen.findViewById(R.id.distct_sel);
        waitFor(() -> districts.getAdapter() != null);
        for (int i = 0; i < districts.getCount(); i++) {
            if (district.equals(districts.getItemAtPosition(i))) {
                districts.setSelection(i);
            }
        }
        ((EditText) loginScreen.findViewById(R.id.username)).setText(user);
        ((EditText) loginScreen.findViewById(R.id.password)).setText(password);
        ((Button) loginScreen.findViewById(R.id.login)).performClick();
    }

    /** The texts that show on the activity's screen, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static void assertShows(Activity activity, String text) {
        assertNotNull(activity);
        assertTrue(texts(activity) + " lacks " + text, texts(activity).contains(text));
    }
}
