/*
 * Robolectric tests that drive the collector's screens from login: the map of nearby works, the
 * filtered list, and a supervision visit with photos and a remark. device() runs before each test
 * to grant permissions and place a simulated GPS fix. mapScreen, details and visitScreen build on
 * one another, so every test starts with a fresh login and walks the same path to work 205. The
 * inherited helpers waitFor and next follow every step that loads data or opens a screen.
 */
package com.quanobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.quanobex.activities.AddInsptectionNew;
import com.quanobex.activities.CurrentLocationActivity;
import com.quanobex.activities.FilterWorkNew;
import com.quanobex.activities.ListWorksNew;
import com.quanobex.activities.MapActivity;
import com.quanobex.activities.WorkDetailsNew;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The collector's map of nearby works, the filtered list, and a supervision visit. */
public class CollectorTest extends TestApp {

    /** The collector's phone: in Niphad taluka (Nashik), with the permissions the screens ask for. */
    @Before
    public void device() {
        // Runs before the location is set, so screens that check permissions on start find them
        // granted.
        allowAll();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.99);
        here.setLongitude(73.78);
        here.setTime(System.currentTimeMillis());
        // The fix goes through the shadowed LocationManager's GPS provider, so the screens see
        // 19.99, 73.78 as the phone's position.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /**
     * Finds the map fragment by R.id.current_location on any map screen; its map can still be null
     * while loading, which is why callers check it before reading markers.
     */
    private static GoogleMap map(Activity screen) {
        return ((SupportMapFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.current_location)).getMap();
    }

    /**
     * Marker titles are work numbers. A TreeSet sorts them and drops duplicates, so a failed
     * assertion lists them in order.
     */
    private static Set<String> markers(Activity screen) {
        Set<String> titles = new TreeSet<>();
        for (Marker m : map(screen).getMarkers()) titles.add(m.getTitle());
        return titles;
    }

    /** Logs in as the collector and waits for the works' markers on the map. */
    private static CurrentLocationActivity mapScreen() {
        CurrentLocationActivity screen = login(launch(), "collector.nashik", "col@123", "Nashik");
        // Waiting for marker 205 in particular ensures the works have reached the map, since every
        // later step starts from that work.
        waitFor(() -> map(screen) != null && markers(screen).contains("205"));
        return screen;
    }

    /** Opens work 205 (in progress, near) from its marker, and its details. */
    private static WorkDetailsNew details(CurrentLocationActivity screen) {
        // Calls the map's marker click listener directly, as a tap would; the loop stops at the
        // first marker titled 205.
        for (Marker m : map(screen).getMarkers()) {
            if ("205".equals(m.getTitle())) {
                map(screen).getOnMarkerClickListener().onMarkerClick(m);
                break;
            }
        }
        // The details load asynchronously; the row list has an adapter only once they are in.
        WorkDetailsNew details = next(screen);
        ListView rows = details.findViewById(R.id.workList);
        waitFor(() -> rows.getAdapter() != null);
        return details;
    }

    private static AddInsptectionNew visitScreen() {
        WorkDetailsNew details = details(mapScreen());
        // The inspect button on the details opens the visit screen that next returns.
        details.findViewById(R.id.bt_inspect).performClick();
        return next(details);
    }

    @Test
    public void collectorSeesNearbyWorksOnTheMap() {
        CurrentLocationActivity screen = mapScreen();
        Set<String> titles = markers(screen);
        // District 1's sanctioned works within the 10 km ring: not the proposed 101-103, not 213
        // (Chandwad, 35 km away), not Pune's 251.
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("201", "203", "205", "212", "216")));
        for (String far : new String[]{"101", "103", "213", "251"}) assertTrue(titles.toString(), !titles.contains(far));
        // The first circle is the search ring; its radius is in metres (10000 for 10 km) and is
        // compared with no tolerance.
        assertEquals(10000, map(screen).getCircles().get(0).getRadius(), 0);

        // The marker's details show the work on its own map.
        WorkDetailsNew details = details(screen);
        // The map button on the details opens MapActivity, which shows this one work.
        details.findViewById(R.id.vMap).performClick();
        MapActivity work = next(details);
        GoogleMap workMap = ((SupportMapFragment) work.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        waitFor(() -> !workMap.getMarkers().isEmpty());
        Marker marker = workMap.getMarkers().get(0);
        // Title and coordinates are joined into one string, so a single assertion shows all three
        // on failure.
        assertEquals("Road repair at Lasalgaon 20.001 73.79", marker.getTitle() + " " + marker.getPosition().latitude + " " + marker.getPosition().longitude);
    }

    @Test
    public void filteredListShowsOnlyMatchingWorks() {
        CurrentLocationActivity screen = mapScreen();
        screen.findViewById(R.id.btn_listwork).performClick();
        ListWorksNew list = next(screen);
        RecyclerView rows = list.findViewById(R.id.workList);
        // Waits until more than three works are listed, so the filter below has rows to remove.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 3);

        // The filter screen opens from the options menu.
        shadowOf(list).clickMenuItem(R.id.action_filter);
        FilterWorkNew filter = next(list);
        Spinner scheme = filter.findViewById(R.id.sp_scheme);
        // Waits for the scheme spinner's adapter, because choose scans the items and would select
        // nothing before they exist.
        waitFor(() -> scheme.getAdapter() != null);
        choose(filter.findViewById(R.id.sp_final_year), "2019-2020");
        choose(filter.findViewById(R.id.sp_taluka), "Niphad");
        choose(scheme, "Rural Roads");
        filter.findViewById(R.id.btnSubmit).performClick();

        ListWorksNew filtered = next(filter);
        RecyclerView matching = filtered.findViewById(R.id.workList);
        waitFor(() -> matching.getAdapter() != null);
        Set<String> shown = new TreeSet<>();
        // Row titles start with one digit, a dot and a space, so substring(3) strips "1. " and
        // runs of whitespace fold to single spaces; a row numbered "10. " would not match the
        // pattern.
        for (String t : texts(filtered)) if (t.matches("\\d\\. .*")) shown.add(t.substring(3).replaceAll("\\s+", " "));
        // Niphad's 2019-20 Rural Roads works near the collector; the other works of the list are gone.
        assertEquals("[Cement road at Niphad Work Order, Road repair at Lasalgaon In Progress, "
                + "Street lights at Pimpalgaon In Progress]", shown.toString());
    }

    /**
     * Selects the item whose text equals text. With no match the selection is unchanged; with
     * duplicates the last match wins, because the loop does not stop.
     */
    private static void choose(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        }
    }

    @Test
    public void supervisionVisitWithTwoPhotosIsKept() {
        AddInsptectionNew visit = visitScreen();
        // Each photo is added by pressing add, then feeding a camera result at 20.0, 73.79 through
        // TestCamera.
        for (int i = 0; i < 2; i++) {
            visit.findViewById(R.id.add_images).performClick();
            TestCamera.takePhoto(visit, 20.0, 73.79);
        }
        ((EditText) visit.findViewById(R.id.etRemark)).setText("Base layer checked");
        // Submitting opens a MaterialDialog for confirmation; its positive button sends the visit.
        visit.findViewById(R.id.submit_details).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // After sending, the app returns to the map screen, and its markers are awaited again
        // before work 205 is reopened.
        CurrentLocationActivity back = next(visit);
        waitFor(() -> map(back) != null && markers(back).contains("205"));
        ListView rows = details(back).findViewById(R.id.workList);
        List<String> shown = new ArrayList<>();
        // Each row is built through the adapter's getView, so its text is read even if the row is
        // not laid out on screen.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            shown.add(((TextView) row.findViewById(R.id.workTitle)).getText() + ": " + ((TextView) row.findViewById(R.id.workDetail)).getText());
        }
        assertTrue(shown.toString(), shown.contains("Last Supervision Remark: Base layer checked"));
        // The expected date is the day the test runs, in yyyy/MM/dd, so the visit must be dated at
        // submission.
        assertTrue(shown.toString(), shown.contains("Last Supervision Date: " + new SimpleDateFormat("yyyy/MM/dd").format(new Date())));
    }

    @Test
    public void photoRemovedFromAFullVisitMakesRoomForAnother() {
        AddInsptectionNew visit = visitScreen();
        // Four photos fill the visit; the fifth press of add is refused with the toast asserted
        // below.
        for (int i = 0; i < 4; i++) {
            visit.findViewById(R.id.add_images).performClick();
            TestCamera.takePhoto(visit, 20.0, 73.79);
        }
        visit.findViewById(R.id.add_images).performClick();
        assertEquals("Please remove image to upload new images.", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = visit.findViewById(R.id.rvImages);
        // Runs pending main-thread work so the grid has laid out its children before the first
        // one's remove button is pressed; the removal is then confirmed in a dialog.
        ShadowLooper.idleMainLooper();
        grid.getChildAt(0).findViewById(R.id.removeImage).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // 3 after one removal and 4 after one more photo: the limit counts the photos currently in
        // the grid.
        assertEquals(3, grid.getAdapter().getItemCount());
        visit.findViewById(R.id.add_images).performClick();
        TestCamera.takePhoto(visit, 20.0, 73.79);
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    @Test
    public void visitWithoutRemarkOrPhotosIsRefused() {
        AddInsptectionNew visit = visitScreen();
        // With no remark the first check refuses; with a remark but no photos the second check
        // refuses.
        visit.findViewById(R.id.submit_details).performClick();
        assertEquals("Please add Remarks", ShadowToast.getTextOfLatestToast());
        ((EditText) visit.findViewById(R.id.etRemark)).setText("Seen");
        visit.findViewById(R.id.submit_details).performClick();
        assertEquals("Please add images", ShadowToast.getTextOfLatestToast());
        // No confirmation dialog and no started activity show that nothing was sent.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertNull(shadowOf(visit).getNextStartedActivity());
    }
}
