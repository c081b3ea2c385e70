/*
 * Shows a map centred on the device's last known position, draws a 10 km ring around it, asks the
 * server for works near that point and places one marker per work, titled with the work id.
 * Control runs from onCreate, which requests the map and builds the location client, through
 * onMapReady and onConnected, which both call getCurrentLocation and moveMap. moveMap then calls
 * LatLongAllWorks, and the server reply comes back through onSuccess with the tag
 * "LatLongAllWorks". The latitude and longitude fields are state shared by moveMap, the list
 * button and the request, and a location fix or a marker drag changes them. Tapping a marker opens
 * that work's details, and the menu offers logout and user info.
 */
package com.quanobex.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanobex.R;
import com.quanobex.network.AddCookiesInterceptor;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.ReceivedCookiesInterceptor;
import com.quanobex.network.RetrofitApiService;
import com.cyvador.ConnectionCheck;
import com.cyvador.Constants;
import com.cyvador.ReturningClass;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentLocationActivity extends BaseActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerClickListener, RetrofitApiService.ResponseService {
    /**
     * Null until onMapReady runs; every method that draws or clears markers uses it.
     */
    private GoogleMap mMap;
    private GoogleApiClient googleApiClient;
    /**
     * Both fields start at 0.0, and moveMap treats both being zero as no position yet and draws
     * nothing.
     */
    private double longitude;
    private double latitude;
    private Button btn_listwork;
    /**
     * onRequestPermissionsResult matches this code to pick out the location request.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    private RetrofitApiService apiService;
    /**
     * Holds the most recent progress dialog from progressShow so progressDismiss can close it;
     * null until the first call.
     */
    public Dialog pWindow;
    @Override
    protected int getLayoutResource() {
        return  R.layout.activity_current_location;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        btn_listwork = findViewById(R.id.btn_listwork);
        btn_listwork.setBackgroundColor(ContextCompat.getColor(this, R.color.main_blue));
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("iPAS");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.current_location);
        // onMapReady arrives later, so mMap stays null for now.
        mapFragment.getMapAsync(this);
        apiService = new RetrofitApiService(this);
        // Location fixes become available only after connect in onStart, with onConnected as the
        // callback.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        btn_listwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the works list with empty scheme, plan type, taluka and year filters and
                // the current coordinates as strings; before any fix these are "0.0".
                Intent intent = new Intent(CurrentLocationActivity.this,ListWorksNew.class);
                intent.putExtra("schemeID","");
                intent.putExtra("plantypeID","");
                intent.putExtra("talukaID","");
                intent.putExtra("fina_year","");
                intent.putExtra("lat_location",String.valueOf(latitude));
                intent.putExtra("lang_location",String.valueOf(longitude));
                startActivity(intent);
                // This activity is finished, so leaving the list does not come back here.
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // finishAffinity exists only from API 16, so older devices go straight to the process
        // exit.
        if (Build.VERSION.SDK_INT >= 16)
            finishAffinity();
        System.exit(0);
    }
    @Override
    protected void onStart() {
        googleApiClient.connect();
        super.onStart();
    }
    @Override
    protected void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }
    /**
     * Clears every marker and circle, then reads the fused provider's last fix. When that fix is
     * null the old coordinates stay and nothing is redrawn here, which is why callers follow with
     * moveMap to redraw from the kept values.
     */
    private void getCurrentLocation() {
        if (mMap == null || !googleApiClient.isConnected()) return; // map and client may be ready in either order
        mMap.clear();
        Location location =
                LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            moveMap();

        }
    }
    private void moveMap() {
        // A position of exactly 0,0 counts as unknown, so the ring and the server call are skipped
        // until a fix or a drag sets a value.
        if (latitude != 0 || longitude != 0) {
            LatLng latLng = new LatLng(latitude, longitude);
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            // The zoom animation runs after the camera jump, so the view ends centred on the point
            // at zoom 11.
            mMap.animateCamera(CameraUpdateFactory.zoomTo(11));

            CircleOptions circle =new CircleOptions();
            circle.center(latLng);
            // The radius is in metres, so the ring marks 10 km around the point, with no fill.
            circle.radius(10000);
            circle.fillColor(Color.TRANSPARENT);
            circle.strokeWidth(6);
            circle.strokeColor(ContextCompat.getColor(this, R.color.myPrimaryColor));
            mMap.addCircle(circle);
            // Every redraw sends a new request, so each fix or drag reloads the work markers.
            LatLongAllWorks();
        }
    }
    /**
     * Sends the district id from Constants.Did and the current coordinates as multipart bodies.
     * The reply is handled asynchronously in onSuccess or onError, and both of them dismiss the
     * progress dialog.
     */
    private void LatLongAllWorks() {
        progressShow(this, "");
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("did", ReturningClass.bodyFrom(Constants.Did));
        System.out.println("District id =" + ReturningClass.bodyFrom(String.valueOf(23)));
        map.put("curr_latitude", ReturningClass.bodyFrom(String.valueOf(latitude)));
        map.put("curr_longitude", ReturningClass.bodyFrom(String.valueOf(longitude)));
        System.out.println("Entering long lat ");
        apiService.LatLongAllWorks(map);

    }

    /**
     * Takes longitude before latitude, the reverse of LatLng, and onSuccess passes them in that
     * order. The title carries the work id that onMarkerClick reads back.
     */
    private void markOnMap(double longitude, double latitude, String title) {
        LatLng latLng = new LatLng(latitude, longitude);
        mMap.addMarker(new MarkerOptions().
                position(latLng).
                draggable(false)
                .title(title));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Places a draggable marker at fixed coordinates and moves the camera to it;
        // getCurrentLocation below clears the map before drawing the real position.
        LatLng sydney = new LatLng(-34, 151);
        mMap.setOnMarkerClickListener(this);
        mMap.addMarker(new MarkerOptions()
                .position(sydney).draggable(true));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
        mMap.setOnMarkerDragListener(this);
        mMap.setOnMapLongClickListener(this);
        // Either this callback or onConnected may come first, so both try to draw the position.
        enableMyLocationIfPermitted();
        getCurrentLocation();
        moveMap();
    }
    @Override
    public void onConnected(Bundle bundle) {

        // A connected client can now return a last fix, so the position and works are loaded here
        // as well as in onMapReady.
        getCurrentLocation();
    }
    @Override
    public void onConnectionSuspended(int i) {
    }
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }
    @Override
    public void onMarkerDragStart(Marker marker) {
    }
    @Override
    public void onMapLongClick(LatLng latLng) {
        // A long press re-reads the last fix, which replaces any position set by dragging the
        // marker.
        getCurrentLocation();
        moveMap();
    }
    @Override
    public void onMarkerDrag(Marker marker) {
    }
    @Override
    public void onMarkerDragEnd(Marker marker) {
        // The dropped marker's position becomes the search centre. The map is not cleared, so the
        // new ring and work markers are added over the old ones.
        latitude = marker.getPosition().latitude;
        longitude = marker.getPosition().longitude;
        moveMap();
    }
    private void enableMyLocationIfPermitted() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult, which calls this method again.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION}
                    ,LOCATION_PERMISSION_REQUEST_CODE);

        } else if (mMap != null) {
            // The device location layer is turned on only when permission is held and the map
            // exists; with a null map this branch does nothing.
            mMap.setMyLocationEnabled(true);
            getCurrentLocation();
            moveMap();
        }
    }
    private void showDefaultLocation() {
        getCurrentLocation();
        moveMap();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE: {
                // An empty result array means the request was interrupted, and it is treated like
                // a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is now held, so this second pass takes the branch that enables
                    // the location layer.
                    enableMyLocationIfPermitted();
                } else {
                    // Without permission the last fix is still tried, and the map is redrawn from
                    // the stored coordinates.
                    showDefaultLocation();
                }

                return;
            }
        }
    }
    @Override
    public boolean onMarkerClick(Marker marker) {
        // The title set by markOnMap is passed on as the work id, and the details screen opens in
        // supervise mode.
        String id = marker.getTitle();
        Intent work = new Intent(CurrentLocationActivity.this,WorkDetailsNew.class);
        work.putExtra("WORK_ID",id);
        work.putExtra("IsSupervise","Yes");
        startActivity(work);
        // Returning true consumes the click, so the map's default info window and camera move do
        // not happen.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.act_msg, menu);
        MenuItem filter = menu.findItem(R.id.action_filter);
        // The filter entry is hidden, so the action_filter case below is reached only if the entry
        // is shown again.
        filter.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                Intent intentCurrent = new Intent(CurrentLocationActivity.this, FilterActivity.class);
                intentCurrent.putExtra("currentStatus", "");
                intentCurrent.putExtra("searchText", "");
                // Request code 7 identifies the filter result; FilterActivity returns SearchText
                // and currentStatus.
                startActivityForResult(intentCurrent, 7);
                break;
            case R.id.logout:
                LogoutDialog();
                break;
            case R.id.user_info:
                userProInfo();
                break;
        }
        return true;
    }
    private void LogoutDialog() {
        new MaterialDialog.Builder(this)
                .title("Logout")
                .positiveText("YES")
                .negativeText("NO")
                .content("Are you sure you want to logout?")
                .negativeColorRes(R.color.material_blue_grey_800)
                .titleGravity(GravityEnum.CENTER)
                .btnSelector(R.drawable.md_btn_selector_custom)
                .titleColorRes(android.R.color.white)
                .contentColorRes(android.R.color.white)
                .backgroundColorRes(R.color.material_blue_grey_800)
                .dividerColorRes(R.color.material_pink_500)
                .theme(Theme.DARK)
                .cancelable(true)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The logout request is sent only when a network connection exists;
                        // otherwise nothing is sent.
                        if (new ConnectionCheck(CurrentLocationActivity.this).checkInternetCnnection()) {
                            progressShow(CurrentLocationActivity.this, "");
                            getWindow().addFlags(0);
                            // The reply returns to onSuccess with the tag "Logout", or to onError,
                            // and both close the progress dialog.
                            apiService.logoutUser();
                        }

                    }
                })
                .show();
    }
    /**
     * Builds the welcome text from the saved login response. Each top-level JSON entry is turned
     * into "key=value" text, its value is stripped of quotes and escapes, and only the user name
     * and name lines are kept. Any failure, such as a stored response that is not a JSON object,
     * is logged, and no dialog appears.
     */
    private void userProInfo() {
        try {
            String fromLOGINResponse = "";
            try {
                fromLOGINResponse = ReturningClass.getMyStringPref(this, "fromLOGINResponse");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Gson gson = new Gson();
            // Serialising the string and reading it back as a String returns the same text, so
            // addCommas holds the stored response unchanged.
            String jsonInString = gson.toJson(fromLOGINResponse);
            String addCommas = gson.fromJson(jsonInString, String.class);
            JsonParser parser = new JsonParser();
            JsonObject mJsonObject = (JsonObject) parser.parse(addCommas);
            Object[] sorted = mJsonObject.entrySet().toArray();
            Log.d("sorted-LOGINRESPONSE", Arrays.toString(sorted));
            StringBuilder USER_DATA_DISPLAY = new StringBuilder();
            for (Object entry : sorted) {
                String t = "";
                JSONObject mInvoicesObj = new JSONObject();
                try {
                    t = t + entry;
                    // The entry prints as key=value. For example, the key User_Name with the value
                    // "abc" gives t = User_Name="abc", which yields the key User_Name and the
                    // value abc. Because the split is on every '=', a value that itself contains
                    // '=' keeps only the text before it.
                    mInvoicesObj.put(t.split("=")[0], (t.split("=")[1]).replace("\"", ""));
                    String Tred = mInvoicesObj.getString(t.split("=")[0] + "");
                    // Gson prints control characters as backslash escapes, so these lines turn the
                    // two-character sequences back into real line breaks, tabs and backspaces.
                    Tred = Tred.replace("\\r", "\r");
                    Tred = Tred.replace("\\n", "\n");
                    Tred = Tred.replace("\\t", "\t");
                    Tred = Tred.replace("\\b", "\b");
                    // An empty value shows as NA, and so does JSON null, which prints as the word
                    // null.
                    if (Tred.equals("") || Tred.equals("null")) {
                        Tred = "NA";
                    }
                    // Underscores become spaces, so User_Name matches the "User Name" case.
                    String strWithoutPrivacy = t.split("=")[0].replace("_", " ");
                    // Only the user name and name are shown
                    switch (strWithoutPrivacy) {
                        case "User Name":
                            USER_DATA_DISPLAY.append(strWithoutPrivacy + " : " + Tred + "\n");
                            break;
                        case "Name":
                            USER_DATA_DISPLAY.append(strWithoutPrivacy + " : " + Tred + "\n");
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // If neither key is present, the dialog opens with empty content.
            new MaterialDialog.Builder(this)
                    .title("Welcome")
                    .positiveText("Close")
                    .content(USER_DATA_DISPLAY.toString())
                    .titleGravity(GravityEnum.CENTER)
                    .btnSelector(R.drawable.md_btn_selector_custom)
                    .titleColorRes(android.R.color.black)
                    .contentColorRes(R.color.material_blue_grey_800)
                    .theme(Theme.LIGHT)
                    .cancelable(true)
                    .show();


        } catch (NullPointerException e1) {
            e1.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

    }
    @Override
    public void displayButton(boolean show) {

    }
    @Override
    public void enableLoadMore(String tag, boolean enable) {

    }
    /**
     * Inflates the progress layout into a dialog sized to its content, which neither an outside
     * touch nor back can cancel. Each call replaces pWindow, so only the latest dialog can be
     * closed through progressDismiss.
     */
    public void progressShow(Context context, String message){
        final TextView progressText;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            View layout = inflater.inflate(R.layout.progress_layout, null);
            progressText = layout.findViewById(R.id.progressText);
            progressText.setText(message);
            pWindow = new Dialog(context, R.style.Theme_Light_Dialog);
            pWindow.setContentView(layout);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(pWindow.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            pWindow.getWindow().setAttributes(lp);
            pWindow.setCanceledOnTouchOutside(false);
            pWindow.setCancelable(false);
            pWindow.show();
        }
    }
    public void progressDismiss() {
        // Does nothing before the first progressShow. Dismissing an already closed dialog again is
        // allowed, and onSuccess calls this more than once.
        if (pWindow != null) {
            pWindow.dismiss();
        }
    }
    @Override
    public void onSuccess(JSONObject response, String tag) {
        progressDismiss();
        // matches takes a regular expression, but these tags have no special characters, so it
        // acts as an exact comparison.
        if (tag.matches("Logout")) {
            // A missing or false Status leaves the user on this screen, with only the progress
            // dialog closed.
            if (response.optBoolean("Status")) {
                SharedPreferences sharedPreferance = ReturningClass.getPrefs(this);
                // Clearing all preferences removes the stored login response along with every
                // other saved value.
                sharedPreferance.edit().clear().apply();
                File f = new File(getResources().getString(R.string.get_file_path));
                if (f.delete()) {
                    Log.d("FileDeleteLog", "File deleted");
                }
                progressDismiss();
                OkHttpClient.Builder builder = new OkHttpClient()
                        .newBuilder()
                        .connectTimeout(300, TimeUnit.SECONDS)
                        .readTimeout(300, TimeUnit.SECONDS)
                        .writeTimeout(300, TimeUnit.SECONDS);
                builder.interceptors().remove(new AddCookiesInterceptor());
                builder.interceptors().remove(new ReceivedCookiesInterceptor());
                Intent i = new Intent(this, Activity_Login.class);
                // CLEAR_TOP reuses an existing login activity in the task and closes the
                // activities above it.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                System.gc();
                finish();
            }
        }else  if (tag.matches("LatLongAllWorks")) {
            progressDismiss();
            try {
                // Each Data item must carry WorkId, Latitude and Longitude as text. For example,
                // {"WorkId":"12","Latitude":"1.5","Longitude":"2.5"} gives a marker at 1.5, 2.5
                // titled 12. A missing key stops the loop at that item, and the markers already
                // placed stay.
                JSONArray jsonArray = response.optJSONArray("Data");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String title = jsonObject.getString("WorkId");
                        String latStr = jsonObject.getString("Latitude");
                        String lngStr = jsonObject.getString("Longitude");
                        double lat = Double.parseDouble(latStr);
                        double lng = Double.parseDouble(lngStr);
                        markOnMap(lng, lat, title);
                    }
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onError(ErrorObject errorObject) {
        progressDismiss();
        ReturningClass.showMessageOKCancel(this, errorObject.getTitle(), errorObject.getMessage(), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // Only a login error leads to the logout prompt once the message is acknowledged;
                // any other title just closes the message.
                if (errorObject.getTitle().equals("Login Error")) {
                    dialog.dismiss();
                    LogoutDialog();
                } else
                    dialog.dismiss();
            }
        });

    }

    @Override
    public void onError(String tag) {
        progressDismiss();
        // The tag string itself is shown as the toast text.
        Toast.makeText(this, tag, Toast.LENGTH_SHORT).show();
    }

}
