/*
 * Exercises work captured without a network and uploaded once it returns. network() flips the
 * shadowed ConnectivityManager and broadcasts CONNECTIVITY_ACTION, so screens show or hide their
 * offline button. loginScreen and offlineEntry open the login screen and an offline upload screen
 * over it through ActivityControllers, and back() finishes that screen and resumes the one below.
 * held() reads what the back end stores through the app's own RetrofitApiService, so the tests can
 * check the uploaded progress, remark and photo count. Two tests save two records offline, then
 * log in online, load the first record through the load-offline checkbox and submit it.
 */
package com.quanobex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quanobex.activities.Activity_Launch;
import com.quanobex.activities.Activity_Login;
import com.quanobex.activities.HomeActivity;
import com.quanobex.activities.ProposedWorkDetail;
import com.quanobex.activities.UploadOffProposedActivity;
import com.quanobex.activities.UploadOffWorkActivity;
import com.quanobex.activities.WorkViewActivity;
import com.quanobex.fragment.inprogress.WorkUpdatesNew;
import com.quanobex.fragment.proposed.ProposedWorkInspection;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.RetrofitApiService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Offline capture and upload later; the offline button follows the network. */
public class OfflineTest extends TestApp {

    @Before
    public void grant() {
        // Grants the permissions and device ids that the photo and location steps need before each
        // test.
        allowAll();
    }

    /** Takes the network away or brings it back, as the system tells the app. */
    static void network(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network means no connection; passing true installs a connected Wi-Fi
        // network instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
                : null);
        // The broadcast is what makes registered receivers react, and idling the main looper
        // delivers it before the caller checks a button's visibility.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    static void yes() {
        // Idling first lets a dialog posted by the preceding click appear, so getLatestDialog
        // returns that dialog and not an older one.
        ShadowLooper.idleMainLooper();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Starts the app without a stored login and returns the login screen's controller. */
    static ActivityController<Activity_Login> loginScreen() {
        // With no stored login, Activity_Launch starts the login screen. Its intent goes to a new
        // controller so the test can pause and resume that screen later.
        Activity start = Robolectric.buildActivity(Activity_Launch.class).setup().get();
        return Robolectric.buildActivity(Activity_Login.class, shadowOf(start).getNextStartedActivity()).setup();
    }

    /** Opens the offline sheet from the screen's button, picks one of its entries and shows that screen over it. */
    static <T extends Activity> ActivityController<T> offlineEntry(ActivityController<? extends Activity> screen, int entry, Class<T> type) {
        screen.get().findViewById(R.id.offlineWorkUpload).performClick();
        // The sheet is a dialog, so the looper is idled until it shows before one of its entries
        // is clicked.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        Intent intent = shadowOf(screen.get()).getNextStartedActivity();
        // Fails unless the chosen entry started exactly the expected screen class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen below is paused before the new screen is set up, so resuming it in back()
        // runs its onResume again.
        screen.pause();
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The screen on top finishes and the one below it comes back. */
    static void back(ActivityController<? extends Activity> top, ActivityController<? extends Activity> below) {
        // Waits until the confirmed save finishes the top screen.
        waitFor(top.get()::isFinishing);
        top.pause();
        below.resume();
        // Follows the order the platform uses when returning to a screen: pause the top one,
        // resume the one below, then stop and destroy the top one.
        top.stop().destroy();
        // Leaves the screen below with an empty queue of started intents, so the next offlineEntry
        // reads the intent that its own click starts.
        while (shadowOf(below.get()).getNextStartedActivity() != null) {
            // the camera screens started on top are done
        }
    }

    /** What the back-end stand-in holds for the work, asked through the app's own service. */
    static JSONObject held(boolean estimation, String workId) {
        // A one-element array lets the anonymous callback hand its result back, since the callback
        // cannot assign a local variable.
        final JSONObject[] answer = new JSONObject[1];
        RetrofitApiService service = new RetrofitApiService(new RetrofitApiService.ResponseService() {
            // Only the response's "Data" object is kept; if that object is missing, answer stays
            // null and waitFor times out with an assertion.
            public void onSuccess(JSONObject result, String request) { answer[0] = result.optJSONObject("Data"); }
            // Any error reported by the service fails the test at once.
            public void onError(ErrorObject exc) { throw new AssertionError(exc.getMessage()); }
            public void onError(String error) { throw new AssertionError(error); }
            public void enableLoadMore(String page, boolean enable) { }
        });
        // estimation selects the proposed work's estimation query; otherwise the work's inspection
        // list is queried.
        if (estimation) {
            service.getProposedWorkEstimation(workId, "1");
        } else {
            service.getListWorkInspection(workId, "1");
        }
        // The answer is delivered on the main looper, so waitFor idles the looper until it
        // arrives.
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** The fragment's view among the screen's fragments. */
    static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type; that view is null if the
        // fragment has not created it yet.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type + " is not shown");
    }

    static int images(View grid) {
        RecyclerView list = (RecyclerView) grid;
        // A grid with no adapter counts as zero photos instead of throwing, so waits can poll
        // before the grid has been filled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Home hides the offline button while online, shows it when the network drops, and hides it
     * again when the network returns; while it shows, its proposed entry opens
     * UploadOffProposedActivity.
     */
    @Test
    public void homesOfflineButtonFollowsTheNetwork() {
        HomeActivity home = login(launch(), "je.nashik", "je@123", "Nashik");
        View button = home.findViewById(R.id.offlineWorkUpload);
        // Waits for the work list so Home has finished starting before the network changes.
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.rvWorkList)).getAdapter() != null);
        assertEquals(View.GONE, button.getVisibility());
        network(false);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOfflineProposed).performClick();
        assertEquals(UploadOffProposedActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        network(true);
        assertEquals(View.GONE, button.getVisibility());
    }

    /**
     * Two progress records for W-NSK-205 (45 and 50) are saved offline from the login screen.
     * After logging in online, the first record is loaded over the back end's previous progress of
     * 40.00 and submitted, and the back end's copy is checked.
     */
    @Test
    public void workProgressSavedOfflineIsSubmittedOnline() throws Exception {
        network(false);
        ActivityController<Activity_Login> login = loginScreen();
        assertEquals(View.VISIBLE, login.get().findViewById(R.id.offlineWorkUpload).getVisibility());
        ActivityController<UploadOffWorkActivity> screen = offlineEntry(login, R.id.tvOfflineInprogress, UploadOffWorkActivity.class);
        UploadOffWorkActivity upload = screen.get();
        ((EditText) upload.findViewById(R.id.work_id_txt)).setText("W-NSK-205");
        ((EditText) upload.findViewById(R.id.progress_etext)).setText("45");
        ((EditText) upload.findViewById(R.id.work_title_txt)).setText("Tank base");
        upload.findViewById(R.id.save_work).performClick();
        // A save without a remark is refused before any photo is taken.
        assertEquals("Please enter remark.", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.remark_text)).setText("Second layer laid");
        for (int i = 0; i < 2; i++) {
            upload.findViewById(R.id.add_images).performClick();
            TestCamera.takePhoto(upload, 20.001, 73.790);
        }
        // Both photos must be in the grid before the save, since the later submission is checked
        // for two images.
        assertEquals(2, images(upload.findViewById(R.id.rvWorkInspectionImages)));
        upload.findViewById(R.id.save_work).performClick();
        // Confirms the save dialog, after which the upload screen finishes.
        yes();
        back(screen, login);

        // A second work saved straight after keeps its own record and photo.
        ActivityController<UploadOffWorkActivity> again = offlineEntry(login, R.id.tvOfflineInprogress, UploadOffWorkActivity.class);
        ((EditText) again.get().findViewById(R.id.work_id_txt)).setText("W-NSK-205");
        ((EditText) again.get().findViewById(R.id.progress_etext)).setText("50");
        ((EditText) again.get().findViewById(R.id.work_title_txt)).setText("Tank wall");
        ((EditText) again.get().findViewById(R.id.remark_text)).setText("Wall raised");
        again.get().findViewById(R.id.add_images).performClick();
        TestCamera.takePhoto(again.get(), 20.002, 73.791);
        again.get().findViewById(R.id.save_work).performClick();
        yes();
        back(again, login);

        // Back on the login screen the network returns: the button hides and the districts load.
        network(true);
        // The login screen also follows the network, so its offline button hides once the network
        // returns.
        assertEquals(View.GONE, login.get().findViewById(R.id.offlineWorkUpload).getVisibility());
        HomeActivity home = login(login.get(), "je.nashik", "je@123", "Nashik");
        WorkViewActivity work = WorkViewTest.open(home, R.id.rlInProgress, "W-NSK-205");
        work.findViewById(R.id.update_work).performClick();
        final View page = page(work, WorkUpdatesNew.class);
        final TextView progress = page.findViewById(R.id.etCurrentProgress);
        // The previous progress of 40.00 comes from the back end, which shows the online
        // inspection has loaded before stored records are used.
        waitFor(() -> ((TextView) page.findViewById(R.id.tvPrevProgress)).getText().toString().contains("40.00"));

        ((CheckBox) page.findViewById(R.id.loadoffline)).setChecked(true);
        // Checking loadoffline fills the fields from the stored records: the first record's 45
        // shows as "45.00" together with its two photos. The spinner lists both records, and
        // W-NSK-205 with title Tank base appears as "205( Tank base)".
        waitFor(() -> progress.getText().toString().equals("45.00") && images(page.findViewById(R.id.rvImages)) == 2);
        assertEquals("205( Tank base)", ((Spinner) page.findViewById(R.id.stored_work)).getSelectedItem());
        assertEquals(2, ((Spinner) page.findViewById(R.id.stored_work)).getCount());
        assertEquals("Second layer laid", ((TextView) page.findViewById(R.id.etRemark)).getText().toString());
        page.findViewById(R.id.submit_details).performClick();
        yes();
        waitFor(work::isFinishing);
        assertEquals("Work inspection submitted successfully", ShadowToast.getTextOfLatestToast());
        // The back end is queried with 205 rather than the full W-NSK-205, and it must hold
        // exactly the first record's progress, remark and two photos.
        JSONObject inspection = held(false, "205");
        assertEquals(45, inspection.getDouble("Progress"), 0);
        assertEquals("Second layer laid", inspection.getString("Remarks"));
        assertEquals(2, inspection.getJSONArray("WorkImages").length());
    }

    /**
     * Work W-NSK-208 has no inspection saved from this device, so saving its progress while
     * offline is refused with a toast.
     */
    @Test
    public void progressOfAWorkNeverInspectedHereIsCheckedOffline() {
        HomeActivity home = login(launch(), "je.nashik", "je@123", "Nashik");
        home.findViewById(R.id.rlInProgress).performClick();
        // The row is awaited while still online, so the In Progress list is loaded before the
        // network drops.
        waitFor(() -> WorkViewTest.row(home, "W-NSK-208") != null);
        network(false);
        WorkViewActivity work = WorkViewTest.open(home, R.id.rlInProgress, "W-NSK-208");
        work.findViewById(R.id.update_work).performClick();
        View page = page(work, WorkUpdatesNew.class);
        work.findViewById(R.id.add_images).performClick();
        TestCamera.takePhoto(work, 19.990, 73.780);
        ((EditText) page.findViewById(R.id.etCurrentProgress)).setText("30");
        ((EditText) page.findViewById(R.id.etRemark)).setText("Culvert walls raised");
        page.findViewById(R.id.save_details).performClick();
        yes();
        assertEquals("Please turn on the internet connection to save the WorkOrderDetailRealm.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void estimationSavedOfflineIsSubmittedOnline() throws Exception {
        network(false);
        ActivityController<Activity_Login> login = loginScreen();
        ActivityController<UploadOffProposedActivity> screen = offlineEntry(login, R.id.tvOfflineProposed, UploadOffProposedActivity.class);
        UploadOffProposedActivity upload = screen.get();
        ((EditText) upload.findViewById(R.id.etWorkId)).setText("P-NSK-102");
        ((EditText) upload.findViewById(R.id.etRemark)).setText("Drain route marked");
        upload.findViewById(R.id.btnSaveOfflineProposed).performClick();
        // An estimation without photos is refused before the remark is used.
        assertEquals("Please add images", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            upload.findViewById(R.id.btnAddImage).performClick();
            TestCamera.takePhoto(upload, 19.982, 73.771);
        }
        assertEquals(2, images(upload.findViewById(R.id.rvImages)));
        upload.findViewById(R.id.btnSaveOfflineProposed).performClick();
        yes();
        back(screen, login);
        ActivityController<UploadOffProposedActivity> again = offlineEntry(login, R.id.tvOfflineProposed, UploadOffProposedActivity.class);
        ((EditText) again.get().findViewById(R.id.etWorkId)).setText("P-NSK-101");
        ((EditText) again.get().findViewById(R.id.etRemark)).setText("Hall site cleared");
        again.get().findViewById(R.id.btnAddImage).performClick();
        TestCamera.takePhoto(again.get(), 19.995, 73.785);
        again.get().findViewById(R.id.btnSaveOfflineProposed).performClick();
        yes();
        back(again, login);

        network(true);
        HomeActivity home = login(login.get(), "je.nashik", "je@123", "Nashik");
        // The proposed work is found in the Alloted list by its title, not by its id.
        ProposedWorkDetail work = WorkViewTest.open(home, R.id.rlAlloted, "Drainage line at Pimpalgaon");
        work.findViewById(R.id.update_work).performClick();
        final View page = page(work, ProposedWorkInspection.class);
        ((CheckBox) page.findViewById(R.id.cbLoadOffline)).setChecked(true);
        final TextView remark = page.findViewById(R.id.remark_text);
        // Loading offline data selects the first stored record, which is P-NSK-102 with its remark
        // and two photos; the spinner holds both records.
        waitFor(() -> remark.getText().toString().equals("Drain route marked") && images(page.findViewById(R.id.rvImages)) == 2);
        assertEquals(2, ((Spinner) page.findViewById(R.id.spStoredWork)).getCount());
        page.findViewById(R.id.submit_details).performClick();
        yes();
        waitFor(work::isFinishing);
        assertEquals("Work estimation submitted successfully", ShadowToast.getTextOfLatestToast());
        // The estimation is read back under 102, and it must carry the first record's remark and
        // both photos.
        JSONObject estimation = held(true, "102");
        assertEquals("Drain route marked", estimation.getString("Remarks"));
        assertEquals(2, estimation.getJSONArray("WorkEstimationImages").length());
    }
}
