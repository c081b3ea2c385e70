/*
 * Checks the login screen against the in-process back end. A correct login opens HomeActivity, and
 * a later launch goes straight there because the login is stored. A wrong password shows the
 * server's message in a dialog, and an empty password is refused by a toast.
 */
package com.quanobex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quanobex.activities.Activity_Login;
import com.quanobex.activities.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends TestApp {

    @Test
    public void loginOpensHomeAndTheStoredLoginIsCheckedAtTheNextStart() {
        Activity home = login(launch(), "je.nashik", "je@123", "Nashik");
        assertEquals(HomeActivity.class, home.getClass());

        // This second launch() starts Activity_Launch again, which finds the login stored by the
        // first run and opens HomeActivity without the login screen.
        assertEquals(HomeActivity.class, launch().getClass());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        submitLogin(launch(), "je.nashik", "wrong", "Nashik");
        // The error answer arrives asynchronously, so the looper runs until a MaterialDialog is
        // the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals("The user name or password is incorrect",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    @Test
    public void emptyPasswordIsRefused() {
        Activity screen = launch();
        ((android.widget.EditText) screen.findViewById(R.id.username)).setText("je.nashik");
        ((Button) screen.findViewById(R.id.login)).performClick();
        // Only the username is filled in, so the password check refuses the login before any
        // request is sent.
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
    }
}
