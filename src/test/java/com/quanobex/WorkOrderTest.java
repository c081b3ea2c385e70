/*
 * Runs the work order screen (WorkOrderDetailActivity) in two tests. The first logs in, opens
 * W-NSK-202 from Home's work order tab, fills the update form with picked dates and typed text,
 * agrees to the permission dialog and grants the permissions, and takes a photo through
 * TestCamera. It then submits, hands the screen's result back to Home, and checks that the work
 * leaves that tab's list and appears under Not Started. The second builds the screen straight from
 * an Intent, leaves the handover agency empty, and checks that the submit is refused. The first
 * depends on WorkViewTest's helpers and on the camera being the order screen's next activity
 * started for a result.
 */
package com.quanobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyvador.DataManager;
import com.quanobex.activities.HomeActivity;
import com.quanobex.activities.WorkOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A work order (WorkOrderDetailActivity: its details and WorkOrderUpdate). */
public class WorkOrderTest extends TestApp {

    @Test
    public void workOrderWithItsPhotoIsSubmittedAndTheWorkListsUnderNotStarted() {
        HomeActivity home = login(launch(), "je.nashik", "je@123", "Nashik");
        // WorkViewTest.open clicks the tab, taps the row's details view and returns the screen
        // that Home started.
        WorkOrderDetailActivity order = WorkViewTest.open(home, R.id.rlWorkOrder, "W-NSK-202");
        waitFor(() -> texts(order).contains("Anganwadi building at Sinnar"));
        // The id kept in DataManager matches the numeric part of the code W-NSK-202.
        assertEquals("202", DataManager.getInstance().getWorkOrderDetailId());

        order.findViewById(R.id.update_work).performClick();
        // pickDate takes a 1-based month, so 7 is passed to the dialog as 6 and the field gets 1
        // July 2019.
        WorkViewTest.pickDate(order.findViewById(R.id.etworkorderdate), 2019, 7, 1);
        WorkViewTest.pickDate(order.findViewById(R.id.etcompletedate), 2020, 3, 31);
        ((EditText) order.findViewById(R.id.etContractorAgency)).setText("Jadhav Infra");
        ((EditText) order.findViewById(R.id.ettendercost)).setText("790000");
        ((EditText) order.findViewById(R.id.etHandoverAgency)).setText("Zilla Parishad");

        // The camera needs permissions: the user agrees, and the answer that the screen forwards
        // to the form opens the camera.
        order.findViewById(R.id.btnAddImage).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // This request comes from the positive button of the dialog above, so it has to be read
        // after that click.
        ShadowActivity.PermissionsRequest asked = shadowOf(order).getLastRequestedPermission();
        // Permissions are granted on the application, so later permission checks by the screen
        // find them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array holds only zeros, and PackageManager.PERMISSION_GRANTED is 0, so each
        // permission reads as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        // Robolectric does not call the permission callback by itself, so it is called here with
        // the request code the screen asked with.
        order.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // takePhoto fails unless the permission result above started a camera screen for a result.
        TestCamera.takePhoto(order, 19.986, 73.776);
        // rlCamera becomes visible only once the photo from the camera result has reached the
        // form.
        assertEquals(View.VISIBLE, order.findViewById(R.id.rlCamera).getVisibility());

        order.findViewById(R.id.btnSubmitDetails).performClick();
        waitFor(order::isFinishing);
        // The text matches the message that BackendServer's WorkOrderUpload returns.
        assertEquals("Work order uploaded successfully", ShadowToast.getTextOfLatestToast());

        // Robolectric does not pass a finished screen's result back to Home, so the order screen's
        // result code and intent are delivered by hand.
        shadowOf(home).receiveResult(order.getIntent(), shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
        // W-NSK-201 still being listed shows that the list was reloaded rather than just cleared.
        waitFor(() -> WorkViewTest.row(home, "W-NSK-201") != null && WorkViewTest.row(home, "W-NSK-202") == null);
        home.findViewById(R.id.rlNotStarted).performClick();
        // After WorkOrderUpload the work's status is Not Started, so it shows up under that tab.
        waitFor(() -> WorkViewTest.row(home, "W-NSK-202") != null);
    }

    @Test
    public void anEmptyRequiredFieldIsRefused() {
        // The screen is built without logging in, and WORK_ID 201 is the only input it gets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderDetailActivity.class).putExtra("WORK_ID", 201);
        WorkOrderDetailActivity order = Robolectric.buildActivity(WorkOrderDetailActivity.class, intent).setup().get();
        order.findViewById(R.id.update_work).performClick();
        // The form's fields exist only after update_work has been clicked.
        waitFor(() -> order.findViewById(R.id.etworkorderdate) != null);
        ((EditText) order.findViewById(R.id.etworkorderdate)).setText("01-07-2019");
        ((EditText) order.findViewById(R.id.etcompletedate)).setText("31-03-2020");
        ((EditText) order.findViewById(R.id.etContractorAgency)).setText("Jadhav Infra");
        ((EditText) order.findViewById(R.id.ettendercost)).setText("450000");

        order.findViewById(R.id.btnSubmitDetails).performClick();
        // The assert compares the whole text, so the toast's lowercase "please" and its trailing
        // space must match exactly.
        assertEquals("please Enter handover Agency name ", ShadowToast.getTextOfLatestToast());
        // No screen was started, so the refused form never went on.
        assertNull(shadowOf(order).getNextStartedActivity());
    }
}
