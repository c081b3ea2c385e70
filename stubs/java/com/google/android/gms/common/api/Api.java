// Stand-in for Google Play services' Api (a device service, not rebuilt here): names a service
// that a GoogleApiClient is built for, such as LocationServices.API.
package com.google.android.gms.common.api;

public final class Api {
}
