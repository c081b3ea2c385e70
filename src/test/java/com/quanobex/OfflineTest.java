package com.quanobex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quanobex.activities.HomeActivity;
import com.quanobex.activities.UploadOffWorkActivity;
import com.quanobex.activities.WorkViewActivity;
import com.quanobex.fragment.inprogress.WorkUpdatesNew;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Issue 10: offline capture and upload later; the offline button follows the network. */
public class OfflineTest extends TestApp {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** Takes the network away or brings it back, as the system tells the app. */
    static void network(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
                : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    static void yes() {
        ShadowLooper.idleMainLooper();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Opens the offline sheet from the screen's button and picks one of its entries. */
    static <T extends Activity> T offlineEntry(Activity screen, int entry) {
        screen.findViewById(R.id.offlineWorkUpload).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        return next(screen);
    }

    static int images(View grid) {
        RecyclerView list = (RecyclerView) grid;
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void offlineButtonFollowsTheNetwork() {
        Activity login = launch();
        View button = login.findViewById(R.id.offlineWorkUpload);
        assertEquals(View.GONE, button.getVisibility());
        network(false);
        assertEquals(View.VISIBLE, button.getVisibility());
        network(true);
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void workProgressSavedOfflineIsSubmittedOnline() {
        network(false);
        Activity login = launch();
        assertEquals(View.VISIBLE, login.findViewById(R.id.offlineWorkUpload).getVisibility());
        UploadOffWorkActivity upload = offlineEntry(login, R.id.tvOfflineInprogress);
        ((EditText) upload.findViewById(R.id.work_id_txt)).setText("W-NSK-205");
        ((EditText) upload.findViewById(R.id.progress_etext)).setText("45");
        upload.findViewById(R.id.save_work).performClick();
        assertEquals("Please enter remark.", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.remark_text)).setText("Second layer laid");
        for (int i = 0; i < 2; i++) {
            upload.findViewById(R.id.add_images).performClick();
            TestCamera.takePhoto(upload, 20.001, 73.790);
        }
        assertEquals(2, images(upload.findViewById(R.id.rvWorkInspectionImages)));
        upload.findViewById(R.id.save_work).performClick();
        yes();
        waitFor(upload::isFinishing);

        // Back on the login screen the network returns: the button hides and the districts load.
        network(true);
        assertEquals(View.GONE, login.findViewById(R.id.offlineWorkUpload).getVisibility());
        HomeActivity home = login(login, "je.nashik", "je@123", "Nashik");
        WorkViewActivity work = WorkViewTest.open(home, R.id.rlInProgress, "W-NSK-205");
        work.findViewById(R.id.update_work).performClick();
        View form = null;
        for (Fragment f : work.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkUpdatesNew) {
                form = f.getView();
            }
        }
        final View page = form;
        final TextView progress = page.findViewById(R.id.etCurrentProgress);
        waitFor(() -> ((TextView) page.findViewById(R.id.tvPrevProgress)).getText().toString().contains("40.00"));

        ((CheckBox) page.findViewById(R.id.loadoffline)).setChecked(true);
        waitFor(() -> progress.getText().toString().equals("45.00") && images(page.findViewById(R.id.rvImages)) == 2);
        assertEquals("Second layer laid", ((TextView) page.findViewById(R.id.etRemark)).getText().toString());
        page.findViewById(R.id.submit_details).performClick();
        yes();
        waitFor(work::isFinishing);
        assertEquals("Work inspection submitted successfully", ShadowToast.getTextOfLatestToast());
    }
}
