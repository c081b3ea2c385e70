/*
 * Shows one work item as a two-page ViewPager: page 0 always holds the work details, and page 1
 * holds a start, update or final-bill fragment picked from the work status in the launching
 * Intent. onCreate copies the Intent extras into fields and into the static WORK_STATUS, which
 * TabsPagerAdapter reads when it builds pages, so the status must be set before the adapter is
 * attached. The fragments call back through the listener methods to open the expenditure or
 * complete-work screens for a result. An OK result from either screen closes this one and hands an
 * "In Progress" status back to the caller. Network checks gate the move to page 1 and share one
 * connection dialog, whose visibility is tracked in isShown.
 */
package com.quanobex.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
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
import com.quanobex.fragment.BlankFragment;
import com.quanobex.fragment.completed.FinalBill;
import com.quanobex.fragment.inprogress.WorkDetails;
import com.quanobex.fragment.inprogress.WorkUpdatesNew;
import com.quanobex.fragment.notstarted.StartWorkUpdate;
import com.cyvador.ConnectionProgressHandler;
import com.cyvador.CustomExceptionHandler;
import com.cyvador.DataManager;
import com.cyvador.ReturningClass;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

public class WorkViewActivity extends BaseActivity implements WorkUpdatesNew.OnFragmentInteractionListener, StartWorkUpdate.OnFragmentInteractionListener, FinalBill.OnFragmentInteractionListener {
    Context context;
    private Toolbar mToolbar;
    private DataManager dataManager;
    private Button work_details, update_work;
    /**
     * Static, so it is shared with the inner adapter and with onCompleteWorkButtonClicked. It
     * keeps the value from the most recent onCreate of any instance.
     */
    static String WORK_STATUS = "";
    private WorkUpdatesNew workUpdatesNew;
    private StartWorkUpdate startWorkUpdate;
    private FinalBill finalBill;
    private Dialog pWindow;
    /**
     * Static as well, and reassigned on every onCreate, so it points at the pager of the latest
     * instance until that instance is destroyed.
     */
    static ViewPager viewPager;
    private int workId;
    private double unbilledAmount;
    private double TotalBillAmount;
    private boolean isFinalBillSubmitted;
    /**
     * These request codes tell the two child screens apart in onActivityResult, though both
     * results end the same way.
     */
    private final static int EXPENDITURE_INTENT = 1234;
    private final static int COMPLETE_INTENT = 1235;
    private BlankFragment blankFragment;
    private boolean isCompletedWork;

    private ConnectionProgressHandler connectionProgressHandler;
    /**
     * Set true by the dialog's show listener and false when it is dismissed. checkInternetCnnection
     * reads it so that it never calls show on a dialog that is already up.
     */
    private boolean isShown = false;
    private MaterialDialog connectionDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.workview_act;
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this.getApplicationContext()).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this.getApplicationContext()).activityStop(this);
        if (Build.VERSION.SDK_INT >= 14) {
            onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
        }
        System.gc();
        System.runFinalization();
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onDestroy() {
        if (viewPager == findViewById(R.id.nspager)) {
            viewPager = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the process-wide default handler each time this activity is created, not just
        // for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(this));
        context = this;
        dataManager=DataManager.getInstance();
        connectionProgressHandler = new ConnectionProgressHandler(this);

        // Missing extras fall back to false and 0. If the Intent has no extras bundle at all, the
        // fields keep their field defaults, false and 0.0.
        if (getIntent().getExtras() != null) {
            isFinalBillSubmitted = getIntent().getBooleanExtra("FINAL_BILL", false);
            unbilledAmount = getIntent().getDoubleExtra("UNBILLEDAMOUNT", 0);
            TotalBillAmount = getIntent().getDoubleExtra("TotalBillAmount", 0);
        }
        hideToolbar(false);
        showBackNavigation();

        ReturningClass.setMyStringPref(context, "WORKImageData", "");

        viewPager = (ViewPager) findViewById(R.id.nspager);
        // WORK_ID defaults to 1 when absent. The same id goes into DataManager and into the
        // adapter, so both sides refer to the same work item.
        workId = getIntent().getIntExtra("WORK_ID", 1);
        dataManager.setSubmissionId(workId);
        dataManager.setSubmissionId(workId);
        TabsPagerAdapter mAdapter = new TabsPagerAdapter(getSupportFragmentManager(), WorkViewActivity.this, getIntent().getIntExtra("WORK_ID", 1));
        viewPager.setAdapter(mAdapter);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        work_details = (Button) findViewById(R.id.work_detail);
        update_work = (Button) findViewById(R.id.update_work);
        work_details.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));
        update_work.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));
        final View v1 = (View) findViewById(R.id.v1);
        final View v2 = (View) findViewById(R.id.v2);
        // The tab bar starts hidden. It is shown for "In Progress" to every user, for "Not
        // Started" only to JE or EE users, and for Completed only to JE or EE users while no final
        // bill is submitted. Any other status keeps it hidden.
        try {
            // A missing extra leaves WORK_STATUS empty, which matches no status and leaves the
            // tab bar hidden.
            WORK_STATUS = getIntent().getStringExtra("WORK_STATUS") != null ? getIntent().getStringExtra("WORK_STATUS") : "";
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.lineartabs);
            linearLayout.setVisibility(View.GONE);
            if (WORK_STATUS.equals("In Progress") || WORK_STATUS.equals("Not Started") || WORK_STATUS.equals(getString(R.string.tab_completed))) {
                if (WORK_STATUS.equals("Not Started")) {
                    if (dataManager.getCurrentUser() == DataManager.USER.JE_USER || dataManager.getCurrentUser() == DataManager.USER.EE_USER) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                } else if (WORK_STATUS.equals(getString(R.string.tab_completed))) {
                    if (dataManager.getCurrentUser() == DataManager.USER.JE_USER || dataManager.getCurrentUser() == DataManager.USER.EE_USER) {
                        if (isFinalBillSubmitted) {
                        } else {
                            linearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Relabels the page-1 button for not-started work (start work) and completed work ("Final
        // Bill"). Every other status keeps the label from the layout.
        if (WORK_STATUS.equals(getResources().getString(R.string.not_started))) {
            update_work.setText(getString(R.string.start_work));
        } else if (WORK_STATUS.equals(getString(R.string.tab_completed))) {
            update_work.setText("Final Bill");
        }
        // v1 and v2 are selection markers: exactly one is visible, under the button whose page is
        // showing.
        work_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    v1.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.INVISIBLE);
                    viewPager.setCurrentItem(0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        update_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page 1 is reachable only with a live connection. When offline, the check toggles
                // the connection dialog and the pager stays where it is.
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
        createConnectionDialog();
    }

    @Override
    public void displayButton(boolean isDisplay) {

    }

    @Override
    public void onWorkSubmitted(String status) {
        Intent data = new Intent();
        data.putExtra("WORK_STATUS", status);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void completedWork() {

    }

    @Override
    public void completedWork(final String title, final String msg) {

        update_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataManager.getCurrentUser() == DataManager.USER.JE_USER || dataManager.getCurrentUser() == DataManager.USER.EE_USER) {
                    ReturningClass.showCompleteWorkMessage(context, title, msg, new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            onCompleteWorkButtonClicked(dataManager.getStartDate());
                        }
                    });
                } else {
                    ReturningClass.showMessageOKCancel(context, title, msg, new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onCompleteWorkButtonClicked(String startDate) {
        Intent intent = new Intent(this, CompleteWork.class);
        // Uses DataManager's submission id, which onCreate set to workId, and forwards the shared
        // static status.
        intent.putExtra("WorkID", dataManager.getSubmissionId());
        intent.putExtra("WorkStatus", this.WORK_STATUS);
        intent.putExtra("StartDate", startDate);
        startActivityForResult(intent, COMPLETE_INTENT);

    }


    @Override
    public void onExpenditureButtonClicked(double amount) {
        Intent intent = new Intent(this, SubmitExpenditure.class);
        intent.putExtra("WorkID", workId);
        intent.putExtra("WorkStatus", this.WORK_STATUS);
        intent.putExtra("UnbilledAmount", amount);
        startActivityForResult(intent, EXPENDITURE_INTENT);
    }

    /**
     * FragmentPagerAdapter asks for each position once and keeps the fragment it gets. The page-1
     * choice therefore reflects WORK_STATUS and isFinalBillSubmitted as they were when that page
     * was first built.
     */
    public class TabsPagerAdapter extends FragmentPagerAdapter {
        Context context;
        Integer workID;

        TabsPagerAdapter(FragmentManager fm, Context context, Integer workId) {

            super(fm);
            this.context = context;
            this.workID = workId;
        }

        @Override
        public Fragment getItem(int index) {

            switch (index) {

                case 0:

                    // The details page is built the same way for every status. It receives only
                    // the work id and the status.
                    WorkDetails workDetails = new WorkDetails();
                    Bundle bundle = new Bundle();
                    bundle.putInt("WorkID", workID);
                    bundle.putString("WorkStatus", WORK_STATUS);
                    workDetails.setArguments(bundle);


                    return workDetails;

                case 1:

                    // Page 1 follows the status. Not started gives StartWorkUpdate, in progress
                    // gives WorkUpdatesNew, and Completed gives FinalBill with both amounts, but
                    // only while no final bill is submitted. Any other status gives BlankFragment.
                    // Each is also kept in a field so the activity can reach it later, for example
                    // in onRequestPermissionsResult.
                    if (WORK_STATUS.equals(getResources().getString(R.string.not_started))) {
                        startWorkUpdate = new StartWorkUpdate();
                        bundle = new Bundle();
                        bundle.putInt("WorkID", workID);
                        bundle.putString("WorkStatus", WORK_STATUS);
                        startWorkUpdate.setArguments(bundle);
                        return startWorkUpdate;
                    } else if (WORK_STATUS.equals(getResources().getString(R.string.in_progress))) {
                        workUpdatesNew = new WorkUpdatesNew();

                        bundle = new Bundle();
                        bundle.putInt("WorkID", workID);
                        bundle.putString("WorkStatus", WORK_STATUS);
                        workUpdatesNew.setArguments(bundle);
                        return workUpdatesNew;
                    } else if (WORK_STATUS.equals(getString(R.string.tab_completed)) && !isFinalBillSubmitted) {
                        if (!isFinalBillSubmitted) {
                            finalBill = new FinalBill();
                            bundle = new Bundle();
                            bundle.putInt("WorkID", workID);
                            bundle.putString("WorkStatus", WORK_STATUS);
                            bundle.putDouble("UnbilledAmount", unbilledAmount);
                            bundle.putDouble("TotalBillAmount", TotalBillAmount);
                            finalBill.setArguments(bundle);
                            return finalBill;
                        }
                    } else {
                        blankFragment = new BlankFragment();
                        bundle = new Bundle();
                        bundle.putInt("WorkID", workID);
                        bundle.putString("WorkStatus", WORK_STATUS);
                        blankFragment.setArguments(bundle);
                        return blankFragment;
                    }
                default:
            }

            return null;

        }

        @Override
        public int getCount() {
            // get item count - equal to number of tabs


                return 2;

        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds a wrap-content dialog in pWindow that touches and back presses cannot cancel, but
     * does not show it. The showProgress methods below go through connectionProgressHandler
     * instead.
     */
    public void createProgress(String message) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.progress_layout, null);
        TextView txtData = (TextView) layout.findViewById(R.id.progressText);
        txtData.setText(message);
        pWindow = new Dialog(context, R.style.Theme_Light_Dialog);
        pWindow.setContentView(layout);
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.copyFrom(pWindow.getWindow().getAttributes());
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        pWindow.getWindow().setAttributes(p);
        pWindow.setCanceledOnTouchOutside(false);
        pWindow.setCancelable(false);
    }

    /**
     * With no message given, the handler is passed an empty message. hideProgress passes false to
     * take the dialog down.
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

    private void createConnectionDialog() {
        // The builder is made on every call, but the dialog is built only while connectionDialog
        // is null, so one instance is reused. The OK button clears isShown, and the show listener
        // below sets it again.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context).content(
                "Connection Error,\nNo Network Connection ! Retry.")
                .neutralText("OK")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        isShown = false;
                    }
                })
                .neutralColorRes(R.color.material_blue_grey_800)
                .btnSelector(R.drawable.md_btn_selector_custom)
                .contentColorRes(R.color.alert_color)
                .backgroundColorRes(R.color.material_blue_grey_800).theme(Theme.DARK);

        if (connectionDialog == null) {
            connectionDialog = builder.build();
        }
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled. Only the toolbar's home button closes the
        // screen.
        if (item.getItemId() == android.R.id.home) {

            finish();

        }


        return true;
    }



    @Override
    public void onBackPressed() {

        finish();
    }

    public void createProgress() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.progress_layout, null);
        TextView txtData = (TextView) layout.findViewById(R.id.progressText);
        txtData.setText("");
        pWindow = new Dialog(context, R.style.Theme_Light_Dialog);
        pWindow.setContentView(layout);

        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.copyFrom(pWindow.getWindow().getAttributes());
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        pWindow.getWindow().setAttributes(p);


        pWindow.setCanceledOnTouchOutside(false);
        pWindow.setCancelable(false);
    }

    /**
     * Online means an active network that is both available and connected. Otherwise the shared
     * dialog is shown, unless isShown says it is already up, and the method returns false.
     */
    public boolean checkInternetCnnection() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {


            return true;
        }

        if (!isShown) {
            connectionDialog.show();
        }


        return false;
    }

    /**
     * Uses the same online test, but when offline it flips the dialog: it shows it if hidden and
     * dismisses it if showing. Two offline taps on the button therefore open and then close it.
     */
    public boolean checkInternetCnnectionWoDialog() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {


            return true;
        }

        if (!connectionDialog.isShowing()) {
            connectionDialog.show();
        } else {
            connectionDialog.dismiss();
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for request code 321 go only to WorkUpdatesNew, which exists only if page 1 was
        // built for in-progress work.
        if (requestCode == 321) {
            if (workUpdatesNew != null)
                workUpdatesNew.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void showBottomSheet() {
        BottomSheetOffline bottomSheetDialogFragment = new BottomSheetOffline();
        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    /**
     * Static, so the framework can recreate it without an enclosing activity instance. Its
     * contents are set up in setupDialog, not in a view callback.
     */
    public static class BottomSheetOffline extends BottomSheetDialogFragment {
        @Override
        public void setupDialog(final Dialog dialog, int style) {
            View contentView = View.inflate(getActivity(), R.layout.layout_workinspection, null);
            dialog.setContentView(contentView);

            TextView tvVisitDetails = (TextView) contentView.findViewById(R.id.tvVisitDetails);
            TextView tvExpDetails = (TextView) contentView.findViewById(R.id.tvExpDetails);
            TextView tvCancel = (TextView) contentView.findViewById(R.id.tvCancel);

            tvVisitDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            tvExpDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens UploadOffWorkActivity with CLEAR_TOP, so if that activity is already
                    // in the task, everything above it is cleared. The sheet is then dismissed.
                    Intent intent = new Intent(getActivity(), UploadOffWorkActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on. Both request codes report "In Progress" and close this
        // screen, while cancelled child screens leave it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EXPENDITURE_INTENT:
                    onWorkSubmitted("In Progress");
                    break;
                case COMPLETE_INTENT:
                    onWorkSubmitted("In Progress");
                    break;
            }
        }
    }
}
