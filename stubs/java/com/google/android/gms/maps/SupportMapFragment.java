// Stand-in for Google Maps' SupportMapFragment (play-services-maps): a support Fragment, declared
// in a layout (<fragment android:name=...>) or added by code, that owns one GoogleMap. The map
// view is an empty frame; getMapAsync hands the map to the callback on the main thread.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Each call brings one onMapReady, posted to the main thread; none once the fragment is gone. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null) {
                    return;
                }
                if (map == null) {
                    map = new GoogleMap(getContext());
                }
                callback.onMapReady(map);
            }
        });
    }

    /** The map once getMapAsync has delivered it, else null. */
    public GoogleMap getMap() {
        return map;
    }
}
