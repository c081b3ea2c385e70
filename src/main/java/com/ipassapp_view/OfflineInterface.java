package com.ipassapp_view;

/**
 * A screen that shows its offline-upload button while the network is gone.
 */
public interface OfflineInterface {
    void displayButton(boolean show);
}
