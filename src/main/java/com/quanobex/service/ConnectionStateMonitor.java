package com.quanobex.service;

import android.net.ConnectivityManager;

/**
 * Watches the network through ConnectivityManager's callbacks.
 */
public class ConnectionStateMonitor extends ConnectivityManager.NetworkCallback {
}
