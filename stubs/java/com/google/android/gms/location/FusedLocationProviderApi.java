// Stand-in for Google Play services' FusedLocationProviderApi (a device service, not rebuilt
// here): the last known position of the device.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {
    Location getLastLocation(GoogleApiClient client);
}
