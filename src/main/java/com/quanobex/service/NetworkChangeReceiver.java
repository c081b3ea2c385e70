/*
 * Logs the connectivity status that ReturningClass reports for each broadcast received and stores
 * the context; it changes no other state.
 */
package com.quanobex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyvador.ReturningClass;

public class NetworkChangeReceiver extends BroadcastReceiver {

    Context mContext;
    @Override
    public void onReceive(final Context context, final Intent intent) {
        mContext = context;
        String status = ReturningClass.getConnectivityStatusString(context);

        Log.e("Receiver ", "" + status);

        // Matches the same text as Constants.NOT_CONNECT; any other status is logged as connected.
        if(status.equals("NOT_CONNECT")) {
            Log.e("Receiver ", "not connection");
        } else {
            Log.e("Receiver ", "connected to internet");
        }
    }
}
