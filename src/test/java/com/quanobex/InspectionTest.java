/*
 * Drives the In Progress inspection flow end to end against the in-process back end. Each test
 * logs in, opens a work from Home, switches to its progress tab, adds camera photos, fills
 * progress and remark and confirms the dialog. The helpers build on one another: open discards
 * stale started intents before handing over to WorkViewTest.open, progressTab waits until the
 * previous progress has loaded, and submit followed by yes completes a submission. The first test
 * checks the lower bound on progress and that a submitted inspection comes back when the work is
 * reopened. The second takes a work to 100% and finishes it through CompleteWork until Home lists
 * it as completed.
 */
package com.quanobex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quanobex.activities.CompleteWork;
import com.quanobex.activities.HomeActivity;
import com.quanobex.activities.WorkViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Progress inspection of a work in progress (WorkUpdatesNew) and completing it (CompleteWork). */
public class InspectionTest extends TestApp {

    @Before
    public void allow() {
        // Grants camera, storage, location and phone permissions and sets the device ids before
        // each test, because the photo and submit steps use them.
        allowAll();
    }

    static String text(Activity screen, int id) {
        // Fails with a ClassCastException if the id does not belong to a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int images(Activity work) {
        // Expects the image grid to have an adapter already; with none set, getAdapter() returns
        // null and this throws.
        return ((RecyclerView) work.findViewById(R.id.rvImages)).getAdapter().getItemCount();
    }

    /** Opens the work from Home's tab, past the screens that earlier photos started. */
    static <T extends Activity> T open(Activity home, int tab, String code) {
        // Each getNextStartedActivity call removes one queued intent, so this empty loop discards
        // the intents left by earlier photos; without it, WorkViewTest.open could read a stale
        // camera intent instead of the work screen.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        return WorkViewTest.open(home, tab, code);
    }

    /** Opens the In Progress work's progress tab once GetWorkInspection has answered. */
    static WorkViewActivity progressTab(Activity home, String code) {
        WorkViewActivity work = open(home, R.id.rlInProgress, code);
        // update_work switches to the progress tab, and the wait then runs the looper until the
        // label starts with "Previous Progress", which means the inspection request has answered.
        work.findViewById(R.id.update_work).performClick();
        waitFor(() -> text(work, R.id.tvPrevProgress).startsWith("Previous Progress"));
        return work;
    }

    static void submit(Activity work, String progress, String remark) {
        ((EditText) work.findViewById(R.id.etCurrentProgress)).setText(progress);
        ((EditText) work.findViewById(R.id.etRemark)).setText(remark);
        // Both fields are set before the click, so the screen validates the new values and then
        // shows either a toast or a confirmation dialog.
        work.findViewById(R.id.submit_details).performClick();
    }

    /**
     * Expects the latest dialog to be a MaterialDialog; any other dialog type makes the cast fail.
     */
    static void yes() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * Work W-NSK-206 starts at a previous progress of 20.00, so a value of 5 is refused with a
     * toast, while 35 is accepted once the dialog is confirmed; reopening then shows 35.00, the
     * remark and both photos.
     */
    @Test
    public void inspectionWithTwoPhotosIsSubmittedAndReturned() {
        HomeActivity home = login(launch(), "je.nashik", "je@123", "Nashik");
        WorkViewActivity work = progressTab(home, "W-NSK-206");
        assertEquals("Previous Progress  : 20.00", text(work, R.id.tvPrevProgress));
        for (int i = 0; i < 2; i++) {
            work.findViewById(R.id.add_images).performClick();
            TestCamera.takePhoto(work, 19.984, 73.774);
        }
        assertEquals(2, images(work));

        submit(work, "5", "Earthwork done");
        assertEquals("Please enter the progress value greater than previous progress", ShadowToast.getTextOfLatestToast());

        submit(work, "35", "Earthwork done");
        yes();
        // The screen finishes only after the back end has accepted the submission, so the success
        // toast is read after this wait.
        waitFor(work::isFinishing);
        assertEquals("Work inspection submitted successfully", ShadowToast.getTextOfLatestToast());

        WorkViewActivity again = progressTab(home, "W-NSK-206");
        // The photos load after the progress label, so they get their own wait before the label is
        // compared.
        waitFor(() -> images(again) == 2);
        assertEquals("Previous Progress  : 35.00", text(again, R.id.tvPrevProgress));
        assertEquals("Earthwork done", text(again, R.id.etRemark));
    }

    /**
     * Reporting 100 on W-NSK-207 makes the back end treat it as completed, so the next opening
     * offers CompleteWork; submitting that moves the work to Home's Completed list.
     */
    @Test
    public void workCompletedThroughCompleteWorkListsUnderPhysicallyCompleted() {
        HomeActivity home = login(launch(), "je.nashik", "je@123", "Nashik");
        WorkViewActivity work = progressTab(home, "W-NSK-207");
        work.findViewById(R.id.add_images).performClick();
        TestCamera.takePhoto(work, 19.991, 73.783);
        submit(work, "100", "Toilet block finished");
        yes();
        waitFor(work::isFinishing);

        // The back end now answers that the work is 100% completed; the dialog opens CompleteWork.
        WorkViewActivity done = open(home, R.id.rlInProgress, "W-NSK-207");
        // The 100% answer arrives asynchronously, so the looper runs until a MaterialDialog is
        // both the latest dialog and showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // Picks up the CompleteWork intent started by the dialog's negative button and creates
        // that screen.
        CompleteWork complete = next(done);

        // Fills the completion date through the date picker helper, then the amount and a
        // description, and takes one photo before submitting.
        WorkViewTest.pickDate(complete.findViewById(R.id.etActualCompletionDate), 2019, 9, 30);
        ((EditText) complete.findViewById(R.id.etworkdoneamt)).setText("48000");
        ((EditText) complete.findViewById(R.id.etdescription)).setText("Block handed over to the school");
        complete.findViewById(R.id.btnAddImage).performClick();
        TestCamera.takePhoto(complete, 19.991, 73.783);
        complete.findViewById(R.id.btnSubmitDetails).performClick();
        waitFor(complete::isFinishing);
        // A successful CompleteWork submission finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(complete).getResultCode());

        home.findViewById(R.id.rlCompleted).performClick();
        // Clicking rlCompleted switches Home's list, and the row appears once that list has
        // reloaded.
        waitFor(() -> WorkViewTest.row(home, "W-NSK-207") != null);
    }
}
