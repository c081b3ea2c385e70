/*
 * On each broadcast that finds a connected Wi-Fi or mobile network, starts a repeating task on a
 * Handler that calls checkFunction at once and then every 40 seconds. The handler and service
 * fields hold the running loop so that the next qualifying broadcast can cancel it first, while a
 * broadcast with no connection leaves any running loop untouched.
 */
package com.cyvador;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

public class BackgroundNewsReceiver extends BroadcastReceiver {
    Handler handler;
    Runnable service;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (checkInternet(context)) {
            if (handler != null && service != null) {
                handler.removeCallbacks(service);
            }
            // new Handler() binds to the Looper of the thread running onReceive, so run() and
            // checkFunction execute on that thread.
            handler = new Handler();
            service = new Runnable() {
                @Override
                public void run() {
                    checkFunction(context);
                    // Reschedules itself every 40000 ms (40 s). Each new broadcast removes the
                    // earlier loop before replacing the handler and service fields.
                    handler.postDelayed(this, 40000);
                }
            };
            // A delay of 0 still only queues the first run, so checkFunction runs after onReceive
            // returns, not inside it.
            handler.postDelayed(service, 0);


        }
    }

    /**
     * True when any reported network is Wi-Fi or mobile and connected; other types are ignored and
     * a null array gives false.
     */
    boolean checkInternet(Context context) {
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = connec.getAllNetworkInfo();

        boolean wifiConnected = false;
        boolean mobileConnected = false;
        if (netInfo != null) {
            for (NetworkInfo ni : netInfo) {
                if (ni.getType() == ConnectivityManager.TYPE_WIFI)
                    if (ni.isConnected())
                        wifiConnected = true;
                if (ni.getType() == ConnectivityManager.TYPE_MOBILE)
                    if (ni.isConnected())
                        mobileConnected = true;
            }
        }
        return mobileConnected || wifiConnected;
    }

    public void checkFunction(Context context) {
    }
}
