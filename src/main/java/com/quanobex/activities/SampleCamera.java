package com.quanobex.activities;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.cyvador.Constants;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes one geotagged photo for the screen that started it for a result. The camera is a device:
 * the system camera app (MediaStore.ACTION_IMAGE_CAPTURE) is asked to write a JPEG under external
 * storage "iPAS Camera/"; its path comes back as "CAMERA_IMG_URL" + REQUEST_NO (a File, whose
 * toString() is the absolute path), with "latitude" and "longitude" from the last known location.
 * The extra WORK_IMG_DATA (an int or a String) names the work in the file name.
 */
public class SampleCamera extends Activity {

    private static final int REQUEST_IMAGE_CAPTURE = 100;
    private int requestNo;
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestNo = getIntent().getIntExtra("REQUEST_NO", 1);
        Object workImgData = getIntent().getExtras() != null ? getIntent().getExtras().get("WORK_IMG_DATA") : null;

        File directory = new File(Environment.getExternalStorageDirectory(), Constants.IMAGE_DIRECTORY_NAME);
        directory.mkdirs();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
        imageFile = new File(directory, "IMG_" + (workImgData != null ? workImgData + "_" : "") + timeStamp + ".jpg");

        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        startActivityForResult(capture, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }
        if (resultCode == RESULT_OK && imageFile.exists()) {
            Intent result = new Intent();
            result.putExtra("CAMERA_IMG_URL" + requestNo, imageFile);
            Location location = lastKnownLocation();
            if (location != null) {
                result.putExtra("latitude", location.getLatitude());
                result.putExtra("longitude", location.getLongitude());
            }
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * The newest last known fix of the enabled providers, or null when there is none (the
     * coordinates then stay out of the result). The screens that start the camera ask for the
     * location permission first.
     */
    private Location lastKnownLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
