/*
 * Shows one work location as a marker on a Google map, using latitude, longitude and title strings
 * from the launching intent. onCreate installs a default uncaught-exception handler, sets up the
 * toolbar with a white back arrow and asks the map fragment for its map. onMapReady then
 * configures the map, adds the titled marker and centres the camera on it. Tapping the my-location
 * button checks whether GPS is on and offers the location settings if it is not. onStop reports
 * the stop to EasyTracker and requests memory trimming and garbage collection.
 */
package com.quanobex.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quanobex.R;
import com.cyvador.CustomExceptionHandler;

public class MapActivity extends AppCompatActivity implements
        GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener, OnMapReadyCallback
{
    /*map variables*/
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;

    /**
     * Filled from the intent extras in onCreate and reused in onResume; they stay strings until
     * onMapReady parses the coordinates.
     */
    String work_title = "", lattitude = "", longtitude = "";
    Toolbar mToolbar;

    @Override
    protected void onDestroy()
    {
        System.gc();
        System.gc();
        System.runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        EasyTracker.getInstance(this.getApplicationContext()).activityStop(this);
        // onTrimMemory exists from API level 14, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 14)
        {
            onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
        }
        System.gc();
        System.runFinalization();
        Runtime.getRuntime().gc();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Replaces the handler for every thread in the process, not only for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(this));
        setContentView(R.layout.acti_map);

        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView apptitlename = (TextView) findViewById(R.id.apptitlename);
        apptitlename.setText("Map");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        // The back arrow is tinted white with SRC_ATOP, so only its opaque pixels take the colour.
        final Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        upArrow.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Any exception from reading extras or finding the map fragment is only logged, leaving
        // the screen without a map request.
        try
        {
            lattitude = getIntent().getStringExtra("lat_value");
            longtitude = getIntent().getStringExtra("long_value");
            work_title = getIntent().getStringExtra("work_title");

            initilizeMap(lattitude, longtitude, work_title);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    
    /**
     * The parameters are not read; onMapReady uses the fields instead. getMapAsync calls
     * onMapReady on the main thread once the map is available, and each call requests a new
     * callback, so both onCreate and onResume trigger it.
     */
    private void initilizeMap(final String lattitude, final String longtitude, final String work_title)
    {
        FragmentManager fm = getSupportFragmentManager();
        mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }

    /**
     * Double.parseDouble throws if either coordinate extra is missing or not a number, so the
     * extras must hold numeric text.
     */
    @Override
    public void onMapReady(final GoogleMap gMap)
    {
        if (this.googleMap == gMap)
        {
            return;
        }

        this.googleMap = gMap;
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        this.googleMap.setOnMapClickListener(this);
        this.googleMap.setOnMapLongClickListener(this);

        // create marker
        final MarkerOptions marker = new MarkerOptions().position(
                new LatLng(Double.parseDouble(lattitude), Double.parseDouble(longtitude))).title(work_title);

        final double dblHTatitude = 19.98;
        final double dblHTangitude = 73.78;
        // The animation toward this fixed point at zoom 10 is superseded by the moveCamera call
        // below, which jumps to the work location at zoom 15.
        final CameraPosition endingCameraPosition = new CameraPosition.Builder()
                .target(new LatLng(dblHTatitude, dblHTangitude))
                .zoom(10)
                .build();
        this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(endingCameraPosition));
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        this.googleMap.addMarker(marker);
        // setMyLocationEnabled throws a SecurityException unless a location permission has been
        // granted.
        this.googleMap.setMyLocationEnabled(true);

        LatLng latLng = new LatLng(Double.parseDouble(lattitude), Double.parseDouble(longtitude));
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        this.googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener()
        {
            @Override
            public boolean onMyLocationButtonClick()
            {
                checkGPSEnable(MapActivity.this);
                // Returning false lets the map run its default behaviour of centring on the device
                // location after the GPS check.
                return false;
            }
        });
        if (this.googleMap == null)
        {
            Toast.makeText(getApplicationContext(),
                    "Sorry! unable to load maps", Toast.LENGTH_SHORT).show();
        }



    }

    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            initilizeMap(lattitude, longtitude, work_title);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads only the GPS provider; when it is off, a dialog offers to open the system location
     * settings, and No just closes the dialog.
     */
    public void checkGPSEnable(final Context context)
    {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps_enabled)
        {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(getString(R.string.GPSAlertDialogTitle));
            builder.setMessage(getString(R.string.GPSAlertDialogMessage));
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivity(intent);
                }
            });
            builder.setNegativeButton("No", null);
            builder.create().show();

        }
    }

    @Override
    public void onBackPressed()
    {
        finish();
    }

    /**
     * Only the home arrow finishes the screen, yet every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
        }
        return true;
    }

    @Override
    public void onMapLongClick(LatLng point)
    {
        Double lat = (Double) point.latitude;
        Double lng = (Double) point.longitude;
    }

    @Override
    public void onMapClick(LatLng point)
    {

    }
}
