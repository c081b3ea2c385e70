/*
 * Robolectric tests for a junior engineer's payments: an expenditure on work W-NSK-205 in
 * progress, and a final bill on the completed work W-NSK-215. Each test logs in anew, reaches the
 * work through InspectionTest's helpers, fills the form and attaches a TestCamera photo. It then
 * checks the toast and the effect: the totals on the next expenditure screen, or the work listed
 * as financially completed.
 */
package com.quanobex;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.quanobex.activities.HomeActivity;
import com.quanobex.activities.SubmitExpenditure;
import com.quanobex.activities.WorkViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** An expenditure of a work in progress (SubmitExpenditure) and the final bill (FinalBill). */
public class ExpenditureTest extends TestApp {

    @Before
    public void allow() {
        allowAll();
    }

    @Test
    public void expenditureWithPhotoShowsInTheNextDetails() {
        HomeActivity home = login(launch(), "je.nashik", "je@123", "Nashik");
        WorkViewActivity work = InspectionTest.progressTab(home, "W-NSK-205");
        waitFor(() -> work.findViewById(R.id.btnCompleteWork).getVisibility() == View.VISIBLE);
        work.findViewById(R.id.btnCompleteWork).performClick();
        SubmitExpenditure expenditure = next(work);
        // Before submitting, the work's previous expenditure stands at 100000.
        assertEquals("100000", InspectionTest.text(expenditure, R.id.etprivousexpinditure));

        ((EditText) expenditure.findViewById(R.id.ettotalwork)).setText("180000");
        ((EditText) expenditure.findViewById(R.id.etamoutpaidnow)).setText("25000");
        // Date fields are filled through WorkViewTest.pickDate rather than typed.
        WorkViewTest.pickDate(expenditure.findViewById(R.id.etdateofpayment), 2019, 7, 10);
        expenditure.findViewById(R.id.btnAddImage).performClick();
        TestCamera.takePhoto(expenditure, 20.001, 73.790);
        expenditure.findViewById(R.id.btnSubmitDetails).performClick();
        // Submission is asynchronous; the screen finishing marks that it went through.
        waitFor(expenditure::isFinishing);
        assertEquals("Expenditure submitted successfully", ShadowToast.getTextOfLatestToast());

        // The next details of the work carry the new totals, which the expenditure screen shows.
        WorkViewActivity again = InspectionTest.progressTab(home, "W-NSK-205");
        waitFor(() -> again.findViewById(R.id.btnCompleteWork).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.btnCompleteWork).performClick();
        SubmitExpenditure next = next(again);
        // The previous expenditure of 100000 plus the 25000 paid now gives 125000, and the 180000
        // entered as total work becomes the previous MB amount.
        assertEquals("125000", InspectionTest.text(next, R.id.etprivousexpinditure));
        assertEquals("180000", InspectionTest.text(next, R.id.etprivousmbamt));
    }

    @Test
    public void finalBillMovesTheWorkToFinanciallyCompleted() {
        HomeActivity home = login(launch(), "je.nashik", "je@123", "Nashik");
        WorkViewActivity work = InspectionTest.open(home, R.id.rlCompleted, "W-NSK-215");
        work.findViewById(R.id.update_work).performClick();
        work.findViewById(R.id.isfinalbill).performClick();
        ((EditText) work.findViewById(R.id.etmaintenanceperiod)).setText("12");
        WorkViewTest.pickDate(work.findViewById(R.id.ethandoverdate), 2019, 6, 1);
        WorkViewTest.pickDate(work.findViewById(R.id.etdateofpayment), 2019, 6, 15);
        work.findViewById(R.id.btnAddImage).performClick();
        TestCamera.takePhoto(work, 19.983, 73.781);

        // The first submit, with no amount paid, is refused; the toast text is matched exactly as
        // the app spells it.
        work.findViewById(R.id.btnSubmitDetails).performClick();
        assertEquals("please Enteer amount paid now", ShadowToast.getTextOfLatestToast());

        ((EditText) work.findViewById(R.id.etamoutpaidnow)).setText("5000");
        work.findViewById(R.id.btnSubmitDetails).performClick();
        waitFor(work::isFinishing);
        assertEquals("Final bill submitted successfully", ShadowToast.getTextOfLatestToast());

        // After the final bill, the financially completed tab lists W-NSK-215.
        home.findViewById(R.id.rlfinCompleted).performClick();
        waitFor(() -> WorkViewTest.row(home, "W-NSK-215") != null);
    }
}
