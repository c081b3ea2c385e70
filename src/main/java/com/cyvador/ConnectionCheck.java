/*
 * Wraps a Context to test for an active connection and, when there is none, to tell the user so
 * with a dark Material dialog.
 */
package com.cyvador;

import android.content.Context;
import android.net.ConnectivityManager;

import com.quanobex.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

public class ConnectionCheck {

    Context context;

    public ConnectionCheck(Context context) {
        this.context = context;
    }

    /**
     * Returns true only when the active network exists, is available and is connected. Otherwise
     * it shows the error dialog on the stored context and returns false, so that context must be
     * able to host a window.
     */
    public boolean checkInternetCnnection() {
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


        if (!(connectMgr.getActiveNetworkInfo() != null
                && connectMgr.getActiveNetworkInfo().isAvailable()
                && connectMgr.getActiveNetworkInfo().isConnected())) {
            new MaterialDialog.Builder(context)
                    .content("Connection Error,\nNo Network Connection ! Retry.")
                    .neutralText("OK")
                    .neutralColorRes(R.color.material_blue_grey_800)
                    .btnSelector(R.drawable.md_btn_selector_custom)
                    .contentColorRes(R.color.alert_color)
                    .backgroundColorRes(R.color.material_blue_grey_800)
                    .theme(Theme.DARK)
                    .show();
            return false;
        } else {
            return true;
        }
    }

}
