/*
 * Launches the app with nothing stored and checks that it reaches the login screen with the
 * username and password fields visible; it also prints the class and texts of the screen it
 * reached.
 */
package com.quanobex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.quanobex.activities.Activity_Login;

import org.junit.Test;

/** The app's start: also what the README's start command runs, printing the screen it reaches. */
public class StartTest extends TestApp {

    @Test
    public void startWithNothingStoredShowsLogin() {
        Activity screen = launch();
        // Waits until "Select District" shows among the screen's visible texts, so the printed
        // texts include the loaded login form.
        waitFor(() -> texts(screen).contains("Select District"));
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " " + texts(screen));
        assertEquals(Activity_Login.class, screen.getClass());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.username).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.password).getVisibility());
    }
}
