/*
 * Shows one proposed work item in a two-tab pager: a details tab and an inspection/estimation tab.
 * onCreate reads the work id, the status and an estimation flag from the intent, loads the work
 * row from the database, sets up the pager adapter, and wires two buttons that switch tabs and
 * move an underline indicator. The inspection tab opens only after a connectivity check. The
 * static currentWorkStatus and fragmentProposed are shared with the nested adapter: the adapter
 * copies the status into each fragment's arguments and records the inspection fragment so that
 * permission results for request code 321 can be passed to it. When the inspection fragment
 * reports a submission, the activity returns RESULT_OK carrying the status and finishes.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.quanobex.R;
import com.quanobex.adapter.ImageRecyclerAdapter;
import com.quanobex.fragment.proposed.ProposedWorkInspection;
import com.quanobex.fragment.proposed.WorkDetailsProposed;
import com.quanobex.model.ProposedWork;
import com.cyvador.ConnectionProgressHandler;
import com.cyvador.CustomExceptionHandler;
import com.cyvador.DatabaseHandler;
import com.cyvador.ReturningClass;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

public class ProposedWorkDetail extends BaseActivity implements ImageRecyclerAdapter.OnItemClickedListener, ProposedWorkInspection.OnFragmentInteractionListener {

    /**
     * Static so the nested static TabsPagerAdapter and permission forwarding can reach them
     * without an activity reference; they are cleared when the owning activity is destroyed.
     */
    static ViewPager viewPager;
    /**
     * Assigned both in getItem and in instantiateItem, so it also points at a fragment the
     * FragmentManager restored without calling getItem.
     */
    static ProposedWorkInspection fragmentProposed;
    private ProposedWork workDetail;
    /**
     * Argument key given to both tab fragments, always with the value "Proposed".
     */
    private static String ARG_WORKTYPE = "WorkType";
    Context context;
    private Button update_work;
    /**
     * Static, so it outlives this instance; onCreate overwrites it only when the intent carries
     * WORK_STATUS, otherwise the value from an earlier instance stays.
     */
    private static String currentWorkStatus;
    private Toolbar mToolbar;
    private int work_id;
    private ConnectionProgressHandler connectionProgressHandler;
    private MaterialDialog connectionDialog;
    /**
     * Mirrors whether connectionDialog is on screen; kept in step by its show and dismiss
     * listeners and its neutral button.
     */
    private boolean isShown = false;

    private Dialog pWindow;

    /**
     * onCreate replaces this with the raw intent extra, which is null when the extra is absent.
     */
    private String IsEstimationDetailsSubmitedbyIA = "";

    @Override
    public void onItemClick(int p) {


    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this.getApplicationContext()).activityStart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Statics are cleared only if they still belong to this instance's pager, so a newer
        // instance that already replaced them keeps its references and its permission forwarding.
        if (viewPager == findViewById(R.id.nspager)) {
            viewPager = null;
            fragmentProposed = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this.getApplicationContext()).activityStop(this);

        if (Build.VERSION.SDK_INT >= 14) {
            this.onTrimMemory(TRIM_MEMORY_UI_HIDDEN); //function available in API level 14 and higher
        }

        System.gc();
        System.runFinalization();
        Runtime.getRuntime().gc();

    }

    String WORK_STATUS = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the process-wide default handler, so it covers uncaught exceptions on every
        // thread, not only this activity's.
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(ProposedWorkDetail.this));

        context = this;

        // Has to run after context is assigned because it inflates through context; it only builds
        // pWindow and does not show it.
        createProgress();


        update_work = (Button) findViewById(R.id.update_work);
        update_work.setText("Work Estimation");


        connectionProgressHandler = new ConnectionProgressHandler(this);


        hideToolbar(false);
        showBackNavigation();

        // Clears the "WORKImageData" preference each time the screen is created.
        ReturningClass.setMyStringPref(this, "WORKImageData", "");
        viewPager = (ViewPager) findViewById(R.id.nspager);


        // Falls back to work id 1 when the intent has no WORK_ID.
        work_id = getIntent().getIntExtra("WORK_ID", 1);
        IsEstimationDetailsSubmitedbyIA = getIntent().getStringExtra("IsEstimationDetailsSubmitedbyIA");
        LinearLayout lineartabs = (LinearLayout) findViewById(R.id.lineartabs);

        // A missing "IsEstimationDetailsSubmitedbyIA" extra or any value other than exactly
        // "true" leaves the tab strip visible.
        if ("true".equals(IsEstimationDetailsSubmitedbyIA)) {
            lineartabs.setVisibility(View.GONE);
        } else {
            lineartabs.setVisibility(View.VISIBLE);
        }

        if (getIntent().getStringExtra("WORK_STATUS") != null) {
            currentWorkStatus = getIntent().getStringExtra("WORK_STATUS");
        }
        // Built after currentWorkStatus is set because getItem reads that static when it creates
        // each tab fragment.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager(), this, work_id);
        viewPager.setAdapter(adapter);


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        final Button w_memo = (Button) findViewById(R.id.work_detail);

        final Button up_work = (Button) findViewById(R.id.update_work);

        w_memo.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));
        up_work.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));

        // Underline indicators under the two buttons; each click handler makes one visible and
        // hides the other.
        final View v1 = findViewById(R.id.v1);
        final View v2 = findViewById(R.id.v2);


        DatabaseHandler dbh = new DatabaseHandler(context);
        // The id is passed as a string; in this class the loaded work is used only for the log
        // line below.
        workDetail = dbh.getSingleWork("" + work_id);

        Log.d("WorkDetail", "" + workDetail.getWorkId());


        w_memo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    v1.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.INVISIBLE);
                    viewPager.setCurrentItem(0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });

        // When offline, checkInternetCnnectionWoDialog shows or dismisses the connection dialog,
        // and the pager stays on its current tab.
        up_work.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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

        // Has to run before the first estimation click, because checkInternetCnnectionWoDialog
        // dereferences connectionDialog.
        createConnectionDialog();


    }


    @Override
    public void onWorkSubmitted() {

        Intent intentValue = new Intent();
        intentValue.putExtra("WORK_STATUS", currentWorkStatus);

        setResult(RESULT_OK, intentValue);

        finish();


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.workview_act;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

    }

    /**
     * Home finishes the activity, and true is returned for every item, so no selection is passed
     * on to other handlers.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult gives the caller RESULT_CANCELED, unlike onWorkSubmitted.
        finish();
    }

    /**
     * Same as the no-argument overload except for the message text; each call replaces pWindow
     * with a new dialog that is not shown.
     */
    public void createProgress(String msg) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.progress_layout, null);

        TextView pText = (TextView) layout.findViewById(R.id.progressText);
        pText.setText(msg);

        pWindow = new Dialog(context, R.style.Theme_Light_Dialog);
        pWindow.setContentView(layout);

        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        // The dialog's current attributes are copied first so that only width and height change,
        // and the progress box wraps its content.
        mLayoutParams.copyFrom(pWindow.getWindow().getAttributes());
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        pWindow.getWindow().setAttributes(mLayoutParams);
        pWindow.setCanceledOnTouchOutside(false);
        pWindow.setCancelable(false);
    }

    public void createProgress() {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.progress_layout, null);

        TextView pText = (TextView) layout.findViewById(R.id.progressText);
        pText.setText("");

        pWindow = new Dialog(context, R.style.Theme_Light_Dialog);
        pWindow.setContentView(layout);

        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.copyFrom(pWindow.getWindow().getAttributes());
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        pWindow.getWindow().setAttributes(mLayoutParams);
        pWindow.setCanceledOnTouchOutside(false);
        pWindow.setCancelable(false);

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Progress is shown through connectionProgressHandler, not through pWindow.
     */
    public void showProgress() {

        connectionProgressHandler.showProgressDialog(true, "");

    }

    public void showProgress(String msg) {

        connectionProgressHandler.showProgressDialog(true, msg);

    }

    public void hideProgress() {

        connectionProgressHandler.showProgressDialog(false, "");

    }

    public int getWorkID() {
        return work_id;
    }

    public boolean checkInternetCnnection() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // Online only when an active network exists and is both available and connected; otherwise
        // the handler's connection dialog is shown and false is returned.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            connectionProgressHandler.showConnectionDialog(true);
            return false;
        }
    }


    public boolean checkInternetCnnectionWoDialog() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            // A second offline click while the dialog is visible dismisses it rather than showing
            // it again.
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

    public void setShown(boolean b) {
        isShown = b;
    }

    /**
     * The dialog is built only once; a later call keeps the existing instance and only attaches
     * the show and dismiss listeners again.
     */
    private void createConnectionDialog() {

        MaterialDialog.Builder b = new MaterialDialog.Builder(context)
                .content("Connection Error,\nNo Network Connection ! Retry.")
                .neutralText("OK")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNeutral(MaterialDialog materialDialog) {
                        super.onNeutral(materialDialog);
                        // Cleared on the OK button as well as in the dismiss listener.
                        isShown = false;
                    }
                })
                .neutralColorRes(R.color.material_blue_grey_800)
                .btnSelector(R.drawable.md_btn_selector_custom)
                .contentColorRes(R.color.alert_color)
                .backgroundColorRes(R.color.material_blue_grey_800)
                .theme(Theme.DARK);

        if (connectionDialog == null) {
            connectionDialog = b.build();
        }

        // isShown becomes true on every display and is cleared whenever the dialog is dismissed.
        connectionDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 321 is passed to the inspection fragment; any other code goes only to
        // super.
        switch (requestCode) {
            case REQUEST_CODE_WORK_DETAIL:

                if (fragmentProposed != null)
                    fragmentProposed.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Request code whose permission results are passed on to the inspection fragment.
     */
    private final int REQUEST_CODE_WORK_DETAIL = 321;

    @Override
    public void displayButton(boolean show) {

    }

    /**
     * Static nested class, so it has no activity reference; it reaches the status and the
     * inspection fragment through the outer statics.
     */
    public static class TabsPagerAdapter extends FragmentPagerAdapter {

        Integer workID;
        Context context;

        public TabsPagerAdapter(FragmentManager fm, Context context, Integer workID) {
            super(fm);
            this.context = context;
            this.workID = workID;
        }

        @Override
        public Fragment getItem(int index) {

            // Tab 0 is details and tab 1 is inspection; both receive WorkID, WorkStatus and the
            // "Proposed" work type, with the status read at the moment the fragment is created.
            switch (index) {
                case 0:
                    WorkDetailsProposed fragmentDetails = new WorkDetailsProposed();
                    Bundle argsProposed = new Bundle();
                    argsProposed.putInt("WorkID", workID);
                    argsProposed.putString("WorkStatus", currentWorkStatus);
                    argsProposed.putString(ARG_WORKTYPE, "Proposed");
                    fragmentDetails.setArguments(argsProposed);
                    return fragmentDetails;
                case 1:
                    // kept in the static field so permission results can be forwarded to it
                    fragmentProposed = new ProposedWorkInspection();
                    Bundle argsProposedWorkInspection = new Bundle();
                    argsProposedWorkInspection.putInt("WorkID", workID);
                    argsProposedWorkInspection.putString("WorkStatus", currentWorkStatus);
                    argsProposedWorkInspection.putString(ARG_WORKTYPE, "Proposed");
                    fragmentProposed.setArguments(argsProposedWorkInspection);
                    return fragmentProposed;
            }

            // Not reached through the pager, since getCount limits positions to 0 and 1.
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter reuses a fragment already attached under this position's tag
            // and calls getItem only when none exists, so the static is refreshed here for
            // restored fragments too.
            Object item = super.instantiateItem(container, position);
            if (position == 1) {
                fragmentProposed = (ProposedWorkInspection) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }
}
