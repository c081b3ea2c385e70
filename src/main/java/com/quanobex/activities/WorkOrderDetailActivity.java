/*
 * Shows one work order as a two-page ViewPager, with a details page at index 0 and an update page
 * at index 1, both given the work id read from the launching intent. Two buttons switch pages and
 * swap which of two indicator views is visible. The update page opens only when a network
 * connection is found; otherwise a connection dialog is toggled. The update fragment is held in a
 * static field that the pager adapter and onAttachFragment set, onDestroy clears, and permission
 * results are forwarded to. On submission the activity returns the stored work status and
 * finishes.
 */
package com.quanobex.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.quanobex.R;
import com.quanobex.adapter.ImageRecyclerAdapter;
import com.quanobex.fragment.proposed.WorkDetailsProposed;
import com.quanobex.fragment.workorder.WorkOrderUpdate;
import com.quanobex.model.ProposedWork;
import com.cyvador.ConnectionProgressHandler;
import com.cyvador.CustomExceptionHandler;
import com.cyvador.DataManager;
import com.cyvador.DatabaseHandler;
import com.cyvador.ReturningClass;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

public class WorkOrderDetailActivity extends BaseActivity implements
        ImageRecyclerAdapter.OnItemClickedListener, WorkOrderUpdate.OnFragmentInteractionListener {
    /**
     * Argument key shared by both pages' bundles; its value is always "WorkOrder" here.
     */
    private static String ARG_WORKTYPE = "WorkType";
    Context context;
    ViewPager viewPager;

    /**
     * Comes from the "WORK_ID" intent extra, defaulting to 1 when that extra is absent.
     */
    private int work_id;
    private ProposedWork workDetail;
    private Dialog pWindow;
    private DataManager dataManager;
    private Button update_work;
    private Toolbar mToolbar;
    private MaterialDialog connectionDialog;
    /**
     * Tracks whether connectionDialog is on screen; the show, dismiss and neutral-button callbacks
     * in createConnectionDialog keep it in step.
     */
    private boolean isShown = false;
    private WorkOrderUpdate fragmentProposed;
    /**
     * Permission results with this code are passed on to the update fragment in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_WORk_ORDER = 567;
    /**
     * Permission results with this code go to fragmentProposed when it is non-null.
     */
    private int REQUEST_CODE_WORK_DETAIL = 321;
    private ConnectionProgressHandler connectionProgressHandler;
    String WORK_STATUS = "";
    /**
     * Static, so it outlives this instance and is shared by all of them; onWorkSubmitted hands it
     * back to the caller.
     */
    private static String currentWorkStatus;
    /**
     * Static so the static TabsPagerAdapter can assign it when it builds page 1.
     */
    private static WorkOrderUpdate workOrderUpdate;

    @Override
    protected void onStart() {
        super.onStart();
        // Start the analytics tracking
        EasyTracker.getInstance(getApplicationContext()).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop the analytics tracking
        EasyTracker.getInstance(getApplicationContext()).activityStop(this);
        // Calls this activity's own onTrimMemory with the UI-hidden level on API 14 and later,
        // then requests garbage collection and finalization.
        if (Build.VERSION.SDK_INT >= 14)
            onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
        System.gc();
        System.runFinalization();
        Runtime.getRuntime().gc();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.workview_act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default uncaught-exception handler for every thread in the process, again
        // on each onCreate.
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(this));
        context = this;
        // Must come after context is set, because createProgress inflates its layout through
        // context.
        createProgress();
        dataManager = DataManager.getInstance();
        update_work = (Button) findViewById(R.id.update_work);
        update_work.setText(String.format("%s", "Work Order"));
        connectionProgressHandler = new ConnectionProgressHandler(this);
        hideToolbar(false);
        showBackNavigation();
        // Resets the stored "WORKImageData" preference to empty each time a work order is opened.
        ReturningClass.setMyStringPref(context, "WORKImageData", "");
        viewPager = (ViewPager) findViewById(R.id.nspager);
        work_id = getIntent().getIntExtra("WORK_ID", 1);
        // When the extra is missing, the static keeps the value an earlier instance stored.
        if (getIntent().getStringExtra("WORK_STATUS") != null) {
            currentWorkStatus = getIntent().getStringExtra("WORK_STATUS");
        }
        // The adapter gets the work id so each page can receive it as "WorkID" in its arguments.
        WorkOrderDetailActivity.TabsPagerAdapter adapter = new WorkOrderDetailActivity.TabsPagerAdapter(
                getSupportFragmentManager(), this, work_id);
        viewPager.setAdapter(adapter);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button nspedata = (Button) findViewById(R.id.work_detail);
        Button btnpwnxt = (Button) findViewById(R.id.update_work);
        nspedata.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));
        btnpwnxt.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));
        final View v1 = (View) findViewById(R.id.v1);
        final View v2 = (View) findViewById(R.id.v2);
        // The id is looked up as a string, and the log line below dereferences the result, so the
        // work must be found in the local database.
        workDetail = new DatabaseHandler(context).getSingleWork(work_id + "");
        Log.d("WorkDetail", workDetail.getWorkId() + "");
        nspedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // v1 and v2 act as tab indicators: v1 visible marks the details page, v2
                    // visible marks the update page.
                    v1.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.INVISIBLE);
                    viewPager.setCurrentItem(0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        // btnpwnxt is the same view as update_work, since both are found with R.id.update_work.
        btnpwnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // With no connection the page stays unchanged and the connection dialog is shown,
                // or dismissed if it is already up.
                if (checkInternetCnnectionWoDialog()) {
                    try {
                        v1.setVisibility(View.INVISIBLE);
                        v2.setVisibility(View.VISIBLE);
                        viewPager.setCurrentItem(1);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The update button's handler calls connectionDialog methods, and connectionDialog is
        // built here.
        createConnectionDialog();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Also catches update fragments the FragmentManager restores after recreation, because the
        // adapter's getItem is not called for pages it already has.
        if (fragment instanceof WorkOrderUpdate)
            workOrderUpdate = (WorkOrderUpdate) fragment;
    }

    @Override
    protected void onDestroy() {
        // Cleared only when the fragment belongs to this instance, so a reference set by a newer
        // instance is kept.
        if (workOrderUpdate != null && workOrderUpdate.getActivity() == this)
            workOrderUpdate = null;
        super.onDestroy();
    }

    @Override
    public void onWorkSubmitted() {
        // The result carries currentWorkStatus under "WORK_STATUS" with RESULT_OK, and the
        // activity then closes.
        Intent intent = new Intent();
        intent.putExtra("WORK_STATUS", currentWorkStatus);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void displayButton(boolean isShow) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item; only the home (up) item acts, by finishing.
        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                finish();
                break;

        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, with no page history kept from the ViewPager.
        finish();
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Builds a fixed-size, non-cancelable dialog showing the given text into pWindow, replacing
     * any dialog built before.
     */
    public void createProgress(String progressString) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.progress_layout, null);

        TextView text = (TextView) layout.findViewById(R.id.progressText);
        text.setText(progressString);

        pWindow = new Dialog(context, R.style.Theme_Light_Dialog);
        pWindow.setContentView(layout);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // Starts from the dialog window's current attributes so that only width and height change
        // to wrap content.
        wmlp.copyFrom(pWindow.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        pWindow.getWindow().setAttributes(wmlp);
        pWindow.setCanceledOnTouchOutside(false);
        pWindow.setCancelable(false);
    }

    /**
     * Same as the overload above, with an empty progress text.
     */
    public void createProgress() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.progress_layout, null);

        TextView text = (TextView) layout.findViewById(R.id.progressText);
        text.setText("");

        pWindow = new Dialog(context, R.style.Theme_Light_Dialog);
        pWindow.setContentView(layout);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(pWindow.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        pWindow.getWindow().setAttributes(wmlp);
        pWindow.setCanceledOnTouchOutside(false);
        pWindow.setCancelable(false);
    }

    /**
     * Progress is shown through connectionProgressHandler, not through pWindow.
     */
    public void showProgress() {
        connectionProgressHandler.showProgressDialog(true, "");
    }

    public void showProgress(String progressString) {
        connectionProgressHandler.showProgressDialog(true, progressString);
    }

    public void hideProgress() {
        connectionProgressHandler.showProgressDialog(false, "");
    }

    public int getWorkID() {
        return work_id;
    }

    /**
     * A static nested class keeps no hidden reference to the activity; it reaches the outer class
     * only through the static workOrderUpdate.
     */
    public static class TabsPagerAdapter extends FragmentPagerAdapter {
        Context context;
        Integer workID;

        public TabsPagerAdapter(FragmentManager fm, Context context, Integer workID) {
            super(fm);
            this.context = context;
            this.workID = workID;
        }

        @Override
        public Fragment getItem(int index) {

            // Index 0 builds the details page and index 1 the update page; any other index returns
            // null, and getCount limits indexes to 0 and 1.
            switch (index) {
                case 0:
                    WorkDetailsProposed workDetailsProposed = new WorkDetailsProposed();
                    Bundle bundle0 = new Bundle();
                    bundle0.putInt("WorkID", workID);
                    bundle0.putString(ARG_WORKTYPE, "WorkOrder");
                    workDetailsProposed.setArguments(bundle0);
                    return workDetailsProposed;
                case 1:
                    // Stored in the static field before it is returned, so permission results can
                    // reach the new page.
                    workOrderUpdate = new WorkOrderUpdate();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("WorkID", workID);
                    bundle1.putString(ARG_WORKTYPE, "WorkOrder");
                    workOrderUpdate.setArguments(bundle1);
                    return workOrderUpdate;

            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    public boolean checkInternetCnnection() {
        // A connection counts only when active network info exists and is both available and
        // connected; the system service is queried again for each test.
        if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null
                && ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isAvailable()
                && ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            // On failure this variant shows the handler's connection dialog rather than
            // connectionDialog.
            connectionProgressHandler.showConnectionDialog(true);
            return false;
        }
    }

    public boolean checkInternetCnnectionWoDialog() {
        if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null
                && ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isAvailable()
                && ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            // Acts as a toggle: the first failed check shows the dialog and a second failed check
            // while it is showing dismisses it.
            if (!connectionDialog.isShowing()) {
                connectionDialog.show();
            } else {
                connectionDialog.dismiss();
            }
            return false;
        }
    }

    public boolean isShown() {
        return isShown;
    }

    public void setShown(boolean shown) {
        isShown = shown;
    }

    private void createConnectionDialog() {
        // The builder is made on every call, but only the first call builds a dialog from it.
        MaterialDialog.Builder connectionDialogBuilder = new MaterialDialog.Builder(this)
                .content("Connection Error," + "\n" + "No Network Connection !" + " " + "Retry.")
                .neutralText("OK")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        // Pressing OK clears the flag; the dismiss listener below clears it as
                        // well.
                        isShown = false;
                    }
                })
                .neutralColorRes(R.color.material_blue_grey_800)
                .btnSelector(R.drawable.md_btn_selector_custom)
                .contentColorRes(R.color.alert_color)
                .backgroundColorRes(R.color.material_blue_grey_800)
                .theme(Theme.DARK);

        if (connectionDialog == null) {
            connectionDialog = connectionDialogBuilder.build();
        }

        // The listeners are set again on every call, so each call replaces the previous ones.
        connectionDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // isShown follows the dialog: set true when it appears and false when it is
                // dismissed.
                isShown = true;
            }
        });
        connectionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShown = false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results are routed by request code; codes that match neither constant go only to the
        // superclass.
        if (requestCode == REQUEST_CODE_WORK_DETAIL) {
            if (fragmentProposed != null)
                fragmentProposed.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_WORk_ORDER) {
            // Set only once the update page is built or restored and attached, so a result that
            // arrives before the update page exists is dropped.
            if (workOrderUpdate != null)
                workOrderUpdate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
