/*
 * Reads one last known position when the object is built, trying GPS first and then the network
 * provider, and keeps it for the object's life. Callers check canGetLocation before reading
 * latitude or longitude, and can call showSettingsAlert to offer the system location settings when
 * no fix was found.
 */
package com.cyvador;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.quanobex.R;

/**
 * The device's last known position, from GPS or the network, through Android's LocationManager.
 */
public class GPSTracker {
    private final Context mContext;
    private Location location;

    /**
     * Lint's permission check is silenced here, so location permission must already be granted
     * before construction or getLastKnownLocation can throw SecurityException.
     */
    @SuppressLint("MissingPermission")
    public GPSTracker(Context context) {
        mContext = context;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // The null check means the network provider is asked only when GPS is off or returned
            // no fix.
            if (location == null && locationManager.isProviderEnabled(provider)) {
                location = locationManager.getLastKnownLocation(provider);
            }
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    /**
     * With no stored fix, this and getLongitude throw NullPointerException, so canGetLocation must
     * be checked first.
     */
    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public void showSettingsAlert() {
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.GPSAlertDialogTitle)
                .setMessage(R.string.GPSAlertDialogMessage)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system screen where the user can turn location providers on.
                        mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
