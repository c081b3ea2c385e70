package com.ipassapp_view;

import android.app.Activity;
import android.support.design.widget.Snackbar;

/**
 * A short message at the bottom of an activity's screen.
 */
public class SnackBar {
    private final Snackbar snackbar;

    public SnackBar(Activity activity, String text) {
        snackbar = Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
    }

    public void show() {
        snackbar.show();
    }
}
