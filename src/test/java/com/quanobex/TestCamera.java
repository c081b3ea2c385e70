package com.quanobex;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays the camera app for a screen that started SampleCamera or CameraActivity for a result: the
 * location is set as the last known one, the camera screen runs, its ACTION_IMAGE_CAPTURE is
 * answered with a small JPEG written at EXTRA_OUTPUT, and the camera screen's result goes back
 * to the caller.
 */
public final class TestCamera {

    private TestCamera() {
    }

    /** Takes one photo for {@code caller} at the given place; returns the JPEG written. */
    public static File takePhoto(Activity caller, double latitude, double longitude) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("no camera screen was started", request);

        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) caller.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);

        try {
            Class<? extends Activity> type = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity camera = Robolectric.buildActivity(type, request.intent).setup().get();
            Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
            File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
            shadowOf(caller).receiveResult(request.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            shadowOf(caller).clearNextStartedActivities();
            return photo;
        } catch (ClassNotFoundException | IOException e) {
            throw new AssertionError(e);
        }
    }
}
