/*
 * Tests the estimation tab of a proposed work opened from Home's Alloted list. addPhoto takes one
 * camera photo and checks that the grid grew by exactly one. confirm presses Save or Submit,
 * accepts the dialog and waits for the screen to finish with RESULT_OK. estimation reads back what
 * the back end stored through RetrofitApiService. One test submits two photos and a remark and
 * checks the stored data; the other saves an estimation, reopens the work to find it restored,
 * then checks offline that another work does not show the sanctioned work's details.
 */
package com.quanobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quanobex.activities.HomeActivity;
import com.quanobex.activities.ProposedWorkDetail;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.RetrofitApiService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A proposed work's details and its estimation with geotagged photos. */
public class ProposedWorkTest extends TestApp {

    /** The user has allowed what the estimation asks for (camera, storage, location, phone). */
    @Before
    public void allowCameraAndPhone() {
        // Grants the permissions before each test so that no permission prompt interrupts the
        // camera step.
        allowAll();
    }

    private static int images(Activity work) {
        RecyclerView images = work.findViewById(R.id.rvImages);
        // Expects the image grid to have an adapter already; otherwise getAdapter() returns null
        // and this throws.
        return images.getAdapter().getItemCount();
    }

    /** Takes a photo from the estimation tab, waits until it shows, then confirms Save or Submit. */
    private static void addPhoto(Activity work, double latitude, double longitude) {
        int before = images(work);
        work.findViewById(R.id.btnAddImage).performClick();
        TestCamera.takePhoto(work, latitude, longitude);
        // Comparing against the count taken before the photo catches a capture that failed or
        // added more than one image.
        assertEquals(before + 1, images(work));
    }

    /**
     * button is either save_details or submit_details; both open the same confirmation dialog.
     */
    private static void confirm(Activity work, int button) {
        work.findViewById(button).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(work::isFinishing);
        // Both Save and Submit finish the screen with RESULT_OK once the back end has accepted the
        // estimation.
        assertEquals(Activity.RESULT_OK, shadowOf(work).getResultCode());
    }

    /** The estimation that the back-end stand-in holds for the work, asked through the app. */
    private static JSONObject estimation(String workId) {
        final JSONObject[] answer = new JSONObject[1];
        // An error from the service fails the test; a success keeps only the response's "Data"
        // object.
        new RetrofitApiService(new RetrofitApiService.ResponseService() {
            public void onSuccess(JSONObject result, String request) { answer[0] = result.optJSONObject("Data"); }
            public void onError(ErrorObject exc) { throw new AssertionError(exc.getMessage()); }
            public void onError(String error) { throw new AssertionError(error); }
            public void enableLoadMore(String page, boolean enable) { }
        }).getProposedWorkEstimation(workId, "1");
        // The answer arrives on the main looper, which waitFor idles until the answer is set.
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void estimationWithTwoPhotosAndARemarkIsSubmitted() throws Exception {
        HomeActivity home = login(launch(), "je.nashik", "je@123", "Nashik");
        ProposedWorkDetail work = WorkViewTest.open(home, R.id.rlAlloted, "Drainage line at Pimpalgaon");
        // Waits until the work's details have loaded and show its title.
        waitFor(() -> texts(work).contains("Drainage line at Pimpalgaon"));

        work.findViewById(R.id.update_work).performClick();
        addPhoto(work, 19.982, 73.771);
        addPhoto(work, 19.983, 73.772);
        ((EditText) work.findViewById(R.id.remark_text)).setText("Drain route marked");
        confirm(work, R.id.submit_details);
        assertEquals("Work estimation submitted successfully", ShadowToast.getTextOfLatestToast());

        // The work's estimation is held under id 102.
        JSONObject held = estimation("102");
        assertEquals("Drain route marked", held.getString("Remarks"));
        assertTrue(held.getBoolean("Submitted"));
        JSONArray photos = held.getJSONArray("WorkEstimationImages");
        assertEquals(2, photos.length());
        // Comparing the sum of both latitudes (19.982 + 19.983 = 39.965, within 1e-9) does not
        // depend on the order in which the back end returns the photos.
        assertEquals(19.982 + 19.983, photos.getJSONObject(0).getDouble("Latitude") + photos.getJSONObject(1).getDouble("Latitude"), 1e-9);
    }

    @Test
    public void savedEstimationShowsWhenTheWorkIsOpenedAgain() {
        HomeActivity home = login(launch(), "je.nashik", "je@123", "Nashik");
        ProposedWorkDetail work = WorkViewTest.open(home, R.id.rlAlloted, "Road repair at Lasalgaon");
        waitFor(() -> texts(work).contains("W-NSK-205")); // sanctioned: the details are work 205's
        work.findViewById(R.id.update_work).performClick();
        addPhoto(work, 20.05, 74.11);
        ((EditText) work.findViewById(R.id.remark_text)).setText("Potholes counted");
        confirm(work, R.id.save_details);
        assertEquals("Work estimation saved successfully", ShadowToast.getTextOfLatestToast());
        // Hands the detail screen's result to Home, as the platform would on return, so Home can
        // react before the work is opened again.
        shadowOf(home).receiveResult(work.getIntent(), shadowOf(work).getResultCode(), shadowOf(work).getResultIntent());

        ProposedWorkDetail again = WorkViewTest.open(home, R.id.rlAlloted, "Road repair at Lasalgaon");
        again.findViewById(R.id.update_work).performClick();
        EditText remark = again.findViewById(R.id.remark_text);
        // The saved remark and its one photo must be restored when the estimation tab is opened
        // again.
        waitFor(() -> remark.getText().toString().equals("Potholes counted") && images(again) == 1);

        // Offline, another work opened from the same list shows none of the sanctioned work's details.
        OfflineTest.network(false);
        // With the network gone, the other work is opened through the v_details view on its row in
        // the same list.
        WorkViewTest.row(home, "Drainage line at Pimpalgaon").findViewById(R.id.v_details).performClick();
        ProposedWorkDetail other = next(home);
        ListView details = other.findViewById(R.id.workList);
        // The details list is filled asynchronously, so the test waits for its adapter before
        // reading the screen's texts.
        waitFor(() -> details.getAdapter() != null);
        assertFalse(texts(other).contains("W-NSK-205"));
    }
}
