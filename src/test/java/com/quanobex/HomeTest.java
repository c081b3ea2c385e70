/*
 * Robolectric tests for the home screen after a junior engineer logs in at Nashik: status tabs
 * with paging and an offline cache, search through FilterActivity, and user info with logout.
 * home() logs in and waits for the first list adapter. rows() returns the item count, or -1 with
 * no adapter, so waits can tell an unloaded list from an empty one.
 */
package com.quanobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyvador.ReturningClass;
import com.quanobex.activities.Activity_Login;
import com.quanobex.activities.FilterActivity;
import com.quanobex.activities.HomeActivity;
import com.quanobex.adapter.realm.ProposedWorkAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Home: a district officer's works by status, paging, search, user info and logout. */
public class HomeTest extends TestApp {

    private static HomeActivity home() {
        HomeActivity home = login(launch(), "je.nashik", "je@123", "Nashik");
        RecyclerView list = home.findViewById(R.id.rvWorkList);
        waitFor(() -> list.getAdapter() != null);
        return home;
    }

    private static int rows(Activity home) {
        RecyclerView list = home.findViewById(R.id.rvWorkList);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void tabListsItsWorksLoadsTheNextPageAndKeepsThemOffline() {
        final HomeActivity home = home();
        assertEquals(3, rows(home)); // Nashik's proposed works

        // In Progress first shows five rows and a load-more button; one click brings seven, after
        // which the button is hidden.
        home.findViewById(R.id.rlInProgress).performClick();
        final View more = home.findViewById(R.id.btnLoadMore);
        waitFor(() -> rows(home) == 5 && more.getVisibility() == View.VISIBLE);
        more.performClick();
        waitFor(() -> rows(home) == 7);
        assertEquals(View.GONE, more.getVisibility()); // the last page has no next one

        home.findViewById(R.id.rlNotStarted).performClick();
        // Switching tabs replaces the list; Not Started has two works.
        waitFor(() -> rows(home) == 2);
        // In Progress again: its first page drops none of the works cached from the next one.
        home.findViewById(R.id.rlInProgress).performClick();
        // Load-more reappearing shows In Progress reloaded its first page; Not Started is opened
        // again so the offline switch below is a real change of tab.
        waitFor(() -> more.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.rlNotStarted).performClick();
        waitFor(() -> rows(home) == 2);

        // Offline, a tab shows what the cache holds for it.
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.findViewById(R.id.rlInProgress).performClick();
        // Seven rows offline means both In Progress pages fetched earlier come from the cache, and
        // the offline upload view is shown.
        waitFor(() -> rows(home) == 7);
        assertEquals(View.VISIBLE, home.findViewById(R.id.offlineWorkUpload).getVisibility());
    }

    @Test
    public void searchNarrowsTheList() {
        final HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_filter);
        FilterActivity filter = next(home);
        ((EditText) filter.findViewById(R.id.etSearchText)).setText("ozar");
        filter.findViewById(R.id.btnSubmit).performClick();
        // FilterActivity finishes with a result, and the test passes that result intent to home
        // itself.
        assertTrue(filter.isFinishing());
        shadowOf(home).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // The search for "ozar" leaves exactly one work.
        waitFor(() -> rows(home) == 1);
        RecyclerView list = home.findViewById(R.id.rvWorkList);
        assertEquals("Community hall at Ozar", ((ProposedWorkAdapter) list.getAdapter()).getItem(0).getWorkTitle());
    }

    @Test
    public void userInfoThenLogoutReturnsToLoginWithPrefsCleared() {
        final HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.user_info);
        MaterialDialog info = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The info dialog's text includes the logged-in user name.
        assertTrue(info.getContentView().getText().toString().contains("User Name : je.nashik"));
        info.dismiss();

        shadowOf(home).clickMenuItem(R.id.logout);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirming logout opens the login screen, finishes home and empties the preferences that
        // ReturningClass keeps.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        Activity login = next(home);
        assertEquals(Activity_Login.class, login.getClass());
        assertTrue(home.isFinishing());
        assertTrue(ReturningClass.getPrefs(home).getAll().isEmpty());
    }
}
