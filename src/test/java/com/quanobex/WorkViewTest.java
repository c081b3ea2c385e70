/*
 * Tests a work's screen (WorkViewActivity) and holds the helpers that WorkOrderTest also uses. row
 * scans the rows that Home's RecyclerView currently holds. open clicks a tab, waits for a row and
 * taps its details view. pickDate opens the date field's dialog, sets the date and confirms it.
 * The tests start a not-started work, check the map marker, camera and GPS prompt, open a
 * financially completed work's photo, and build a completed work with its final bill in straight
 * from an Intent. Most of them log in as je.nashik for the Nashik district and open works by their
 * codes.
 */
package com.quanobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvador.DataManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.quanobex.activities.Activity_OpenImage;
import com.quanobex.activities.HomeActivity;
import com.quanobex.activities.MapActivity;
import com.quanobex.activities.WorkViewActivity;
import com.quanobex.fragment.BlankFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A work's screen (WorkViewActivity) with its details, map, photos and Start Work. */
public class WorkViewTest extends TestApp {

    /** The row of Home's list that shows the work code, or null. */
    static View row(Activity home, String code) {
        // Only the children that are laid out are checked, so a row scrolled out of view gives
        // null.
        RecyclerView list = home.findViewById(R.id.rvWorkList);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.recTitle);
            // The match is a substring test, so searching "W-NSK-20" would match the row of
            // W-NSK-201.
            if (title != null && title.getText().toString().contains(code)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Shows Home's tab and opens the work from it; returns the work's screen. */
    static <T extends Activity> T open(Activity home, int tab, String code) {
        home.findViewById(tab).performClick();
        // The list loads after the tab click, so open waits until the row appears before tapping
        // it.
        waitFor(() -> row(home, code) != null);
        row(home, code).findViewById(R.id.v_details).performClick();
        return next(home);
    }

    /** Picks a date in the date picker that a tap on the field opens. */
    static void pickDate(EditText field, int year, int month, int day) {
        field.performClick();
        // An older DatePickerDialog that is no longer showing is not taken, because the check asks
        // for one that is both the latest dialog and still shown.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based: month 8 becomes 7, which is August, so the field reads
        // 01-08-2019.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the dismissal means that a following pickDate cannot pick up this dialog
        // again as the latest one showing.
        waitFor(() -> !picker.isShowing());
    }

    @Test
    public void notStartedWorkShowsItsDetailsAndIsStarted() {
        HomeActivity home = login(launch(), "je.nashik", "je@123", "Nashik");
        WorkViewActivity work = open(home, R.id.rlNotStarted, "W-NSK-204");
        waitFor(() -> texts(work).contains("Bridge repair at Sinnar"));
        assertShows(work, "W-NSK-204");

        // update_work opens the start form that holds etStartDate.
        work.findViewById(R.id.update_work).performClick();
        EditText startDate = work.findViewById(R.id.etStartDate);
        pickDate(startDate, 2019, 8, 1);
        assertEquals("01-08-2019", startDate.getText().toString());
        work.findViewById(R.id.btnSubmitDetails).performClick();
        waitFor(work::isFinishing);
        // The text matches the message that BackendServer's StartWork returns.
        assertEquals("Work started successfully", ShadowToast.getTextOfLatestToast());

        // Home shows the In Progress tab, where the stand-in now lists the work.
        shadowOf(home).receiveResult(work.getIntent(), shadowOf(work).getResultCode(), shadowOf(work).getResultIntent());
        // Both rows have to be present, which shows that the refreshed list holds the started work
        // next to W-NSK-205.
        waitFor(() -> row(home, "W-NSK-204") != null && row(home, "W-NSK-205") != null);
        // The In Progress indicator shows which tab Home now displays.
        assertEquals(View.VISIBLE, home.findViewById(R.id.indicatorInProgress).getVisibility());
    }

    @Test
    public void mapShowsTheWorkAtItsCoordinatesAndAsksForGps() {
        // The permission is granted before launch, so the map can turn on my-location, which is
        // checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = login(launch(), "je.nashik", "je@123", "Nashik");
        WorkViewActivity work = open(home, R.id.rlNotStarted, "W-NSK-203");
        waitFor(() -> texts(work).contains("Water tank at Vinchur"));

        work.findViewById(R.id.vMap).performClick();
        MapActivity map = next(work);
        SupportMapFragment fragment = (SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map);
        // Markers are added after the map is ready, so the test waits for the first one.
        waitFor(() -> fragment.getMap() != null && !fragment.getMap().getMarkers().isEmpty());
        GoogleMap googleMap = fragment.getMap();
        Marker marker = googleMap.getMarkers().get(0);
        // The 1e-9 tolerance needs the coordinates to reach the marker without rounding.
        assertEquals(19.993, marker.getPosition().latitude, 1e-9);
        assertEquals(73.791, marker.getPosition().longitude, 1e-9);
        assertEquals("Water tank at Vinchur", marker.getTitle());
        // The camera is centred on the work's latitude.
        assertEquals(19.993, googleMap.getCameraPosition().target.latitude, 1e-9);
        // A tolerance of 0 needs the zoom to be exactly 15.
        assertEquals(15, googleMap.getCameraPosition().zoom, 0);
        assertTrue(googleMap.isMyLocationEnabled());

        // With GPS off, the my-location button offers the location settings.
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The button listener is called directly with the GPS provider off, and it should answer
        // with an AlertDialog.
        googleMap.getOnMyLocationButtonClickListener().onMyLocationButtonClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(map.getString(R.string.GPSAlertDialogTitle), shadowOf(prompt).getTitle().toString());
    }

    @Test
    public void financiallyCompletedWorkOpensItsPhoto() {
        HomeActivity home = login(launch(), "je.nashik", "je@123", "Nashik");
        WorkViewActivity work = open(home, R.id.rlfinCompleted, "W-NSK-216");
        View photoButton = work.findViewById(R.id.btninitalphoto);
        // The initial-photo button is already visible before the details list has loaded.
        assertEquals(View.VISIBLE, photoButton.getVisibility());
        ListView details = work.findViewById(R.id.workList);
        // assertShows runs only after the details adapter has rows.
        waitFor(() -> details.getAdapter() != null && details.getAdapter().getCount() > 0);
        assertShows(work, "W-NSK-216");

        photoButton.performClick();
        Activity_OpenImage image = next(work);
        ImageView view = image.findViewById(R.id.ivOpenImageSource);
        // The drawable is set once the image has loaded, and by then the progress bar is expected
        // to be gone.
        waitFor(() -> view.getDrawable() != null);
        assertEquals(View.GONE, image.findViewById(R.id.progressBar1).getVisibility());
    }

    @Test
    public void completedWorkWithItsFinalBillInOpensWithoutItsTabs() {
        // There is no login in this test, so the user type that the screen reads from DataManager
        // is set directly.
        DataManager.getInstance().setCurrentUser(DataManager.USER.JE_USER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkViewActivity.class)
                .putExtra("WORK_ID", 214).putExtra("WORK_STATUS", "Physically Completed").putExtra("FINAL_BILL", true);
        WorkViewActivity work = Robolectric.buildActivity(WorkViewActivity.class, intent).setup().get();
        // Two fragments are expected, and the second one is a BlankFragment.
        waitFor(() -> work.getSupportFragmentManager().getFragments().size() == 2);
        assertTrue(work.getSupportFragmentManager().getFragments().get(1) instanceof BlankFragment);
        // The tabs are hidden, but the details list is still part of the layout.
        assertEquals(View.GONE, work.findViewById(R.id.lineartabs).getVisibility());
        assertNotNull(work.findViewById(R.id.workList));
    }
}
