/*
 * Supplies a shared base for screens that use a custom toolbar and need to react to network
 * changes. onCreate inflates the layout named by the subclass and finds the toolbar and its title
 * view. It then reports the current connection state through displayButton. A
 * NetworkChangeReceiver is registered in onResume and unregistered in onPause. Through the static
 * offlineInterface it calls displayButton(true) when the connectivity string contains
 * "NOT_CONNECT" and displayButton(false) otherwise. Helper methods let subclasses set or centre
 * the title, show a back arrow and hide the toolbar.
 */
package com.quanobex.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanobex.R;
import com.cyvador.ReturningClass;
import com.ipassapp_view.OfflineInterface;

public abstract class BaseActivity extends AppCompatActivity implements OfflineInterface {

    /**
     * This is static, so the receiver always reports to the most recently resumed activity.
     */
    private static OfflineInterface offlineInterface;
    Toolbar toolbar;
    /**
     * Both the receiver and the filter are built once in onCreate and reused on every resume/pause
     * cycle.
     */
    NetworkChangeReceiver receiver;
    IntentFilter intentFilter;
    private TextView tvTitle;
    private Toolbar mToolbar;
    private TextView tvClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass layout must contain R.id.toolbar holding R.id.tvTitle, or configureToolbar
        // fails with a NullPointerException.
        setContentView(getLayoutResource());

        configureToolbar();

        offlineInterface = this;
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        // code to manage offline mode
        if (ReturningClass.getConnectivityStatus(this) > 0) {
            System.out.println("Connect");
            offlineInterface.displayButton(false);
        } else {
            System.out.println("No connection");
            offlineInterface.displayButton(true);
        }
    }

    private void configureToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor("#3384b7"));
        tvTitle = (TextView) toolbar.findViewById(R.id.tvTitle);
        setSupportActionBar(toolbar);
    }

    /**
     * A String argument selects this overload, which writes the custom title view, not the action
     * bar title.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        offlineInterface = this;
        // Registration here is paired with unregistration in onPause. Unregistering a receiver
        // that was never registered throws IllegalArgumentException, so the two must stay
        // balanced.
        registerReceiver(receiver,intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this activity, so destroying an older
        // screen does not detach a newer resumed one.
        if (offlineInterface == this) {
            offlineInterface = null;
        }
        super.onDestroy();
    }

    public void setTitleCenter() {
        tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        // The right margin equals one action-bar height. For example, with 56dp at density 2.0 the
        // margin is 112px, which shifts the centred text left by that amount.
        if (tvTitle.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tvTitle.getLayoutParams();
            // resolve the action bar height attribute to pixels
            int actionBarSize = 0;
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            }
            p.setMargins(0, 0, actionBarSize, 0);
            tvTitle.requestLayout();
        }
    }

    public void showBackNavigation() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home arrow triggers the default back behaviour rather than a subclass's own
            // onBackPressed override.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A null Boolean throws NullPointerException on unboxing.
     */
    public void hideToolbar(Boolean status) {

        if (status) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    protected abstract int getLayoutResource();

    /**
     * It is static, so it holds no reference to an activity and reaches the current screen only
     * through the static offlineInterface.
     */
    public static class NetworkChangeReceiver extends BroadcastReceiver {

        Context mContext;

        @Override
        public void onReceive(final Context context, final Intent intent) {

            mContext = context;
            String status = ReturningClass.getConnectivityStatusString(context);
            Log.e("Receiver ", "" + status);
            if (status.contains("NOT_CONNECT")) {
                // The null check covers the time after the last tracked activity is destroyed and
                // the field has been cleared.
                if (offlineInterface != null) {
                    offlineInterface.displayButton(true);
                }
                Log.e("Receiver ", "not connection");
            } else {
                if (offlineInterface != null) {
                    offlineInterface.displayButton(false);
                }
                Log.e("Receiver ", "connected to internet");
            }

        }
    }
}
