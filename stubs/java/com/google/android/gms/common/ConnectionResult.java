// Stand-in for Google Play services' ConnectionResult (a device service, not rebuilt here): the
// reason a GoogleApiClient could not connect, handed to OnConnectionFailedListener.
package com.google.android.gms.common;

public class ConnectionResult {
}
