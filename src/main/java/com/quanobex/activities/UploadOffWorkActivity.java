/*
 * Collects one work record offline. The user enters a work name, progress, remark and title,
 * captures up to four photos through a camera activity, and saves everything to Realm in one async
 * transaction. An add-images click first checks location, camera and storage permissions; when any
 * is missing it requests them, showing a rationale snackbar where needed, and a full grant
 * re-triggers the click. Each camera result appends an image with its file path and coordinates to
 * workInspectionImages, which backs the grid adapter that is rebuilt after every change. Save runs
 * validateData and asks for confirmation, then writes the images and a parent record linked
 * through a shared timestamp, finishing the activity on success. DBExecutionBG separately filters
 * stored SQLite works by the last field of their list item into offlineInProgressWorks and
 * workIds.
 */
package com.quanobex.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.quanobex.R;
import com.quanobex.adapter.ImageRecyclerOfflineAdapter;
import com.quanobex.model.realm.work.ListWorkInspectionOffline;
import com.quanobex.model.realm.work.WorkInspectionImageOffline;
import com.cyvador.CustomExceptionHandler;
import com.cyvador.DatabaseHandler;
import com.cyvador.SetupListWork;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Registers as the listener for the image adapter's click and remove callbacks and for both
 * buttons, so every user action routes back into this activity's methods.
 */
public class UploadOffWorkActivity extends BaseActivity implements ImageRecyclerOfflineAdapter.OnItemClickedListener, View.OnClickListener {


    /**
     * Set to this activity in initView and used as the Context for the adapter, dialogs, toasts
     * and intents; it is null until initView runs.
     */
    Context context;
    private RecyclerView rvWorkInspectionImages;
    /**
     * Backing list shared by reference with the grid adapter: camera results append to it, taps
     * remove from it, and save copies it, with the size check in onClick capping it at four
     * entries.
     */
    private ArrayList<WorkInspectionImageOffline> workInspectionImages;
    private ImageRecyclerOfflineAdapter imageAdapter;

    /**
     * Filled by DBExecutionBG with the works whose status matches, kept in step with workIds index
     * for index.
     */
    private ArrayList<SetupListWork> offlineInProgressWorks;
    private ArrayList<String> workIds;
    private String TAG = getClass().getSimpleName();
    /**
     * Request code shared by every combined location, camera and storage request;
     * onRequestPermissionsResult reacts only to this code.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION = 101;
    /**
     * Coordinates from the most recent camera result, defaulting to 0.0 when the extras are
     * missing.
     */
    private Double latitude, longitude;
    /**
     * Timestamp of the last save, assigned inside the Realm transaction.
     */
    private String dateGlobal;

    EditText work_title_txt, work_village_txt;
    EditText work_taluka_txt;
    private EditText unique_workName;
    private Button save_work;
    private EditText remark_text;
    private Button add_images;
    private EditText progress_value;
    private SpinnerAdapter spWorkIdAdapter;
    private DisplayImageOptions options;
    /**
     * Request code for the storage-only request made by accessStorage, distinct from the combined
     * code 101.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS_STORAGE = 456;
    /**
     * Holds the dialog from the latest progressShow call, which is the only one progressDismiss
     * can close.
     */
    public Dialog pWindow;

    private Toolbar mToolbar;

    /**
     * Must match the literal request code 1 passed to startActivityForResult in onClick, since
     * onActivityResult handles only this code.
     */
    private final int REQUEST_CAMERA_PIC1 = 1;

    /**
     * Filters locally stored works by status off the UI thread; create a new instance for each
     * run, because an AsyncTask executes only once.
     */
    private class DBExecutionBG
            extends AsyncTask<String, Void, Void> {

        /**
         * Status string compared against the last separator-delimited field of each work's list
         * item.
         */
        String currentStatus = "";

        DBExecutionBG(String currentStatus) {
            this.currentStatus = currentStatus;
        }

        /**
         * Size of the filtered list, or 0 after a database error; onPostExecute reads it to decide
         * whether to show the empty toast.
         */
        private int listCount = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Resets the shared lists on the UI thread before the background pass adds to them, so
            // results never mix with an earlier run.
            offlineInProgressWorks = new ArrayList<>();
            workIds = new ArrayList<>();

        }

        @Override
        protected Void doInBackground(String... params) {

            // Opens a new handler for each run, reads every stored work, and then filters them in
            // memory.
            DatabaseHandler db = new DatabaseHandler(context);
            String[] workStatus;

            try {
                List<SetupListWork> offlineListWork = db.getAllListWork();
                for (SetupListWork data : offlineListWork) {
                    // Example: an item "A;,,;B;,,;S" splits into A, B and S, and the work is kept
                    // only when S equals currentStatus; an item without the separator yields a
                    // single field, the whole string.
                    workStatus = (data.getWorkListItem()).split(";,,;");
                    if (workStatus[workStatus.length - 1].equals(currentStatus)) {
                        offlineInProgressWorks.add(data);
                        workIds.add(data.getWorkId() + "");
                    }
                }
                listCount = offlineInProgressWorks.size();
            } catch (SQLiteException ex) {
                ex.printStackTrace();
                listCount = 0;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // Closes the dialog from progressShow, if one is held; the catch absorbs an
                // IllegalStateException thrown by dismiss.
                progressDismiss();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }

            getWindow().clearFlags(0);
            // The toast appears only for an empty result, which includes the database-error case.
            if (listCount == 0)
                Toast.makeText(context, "no works in progress", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the analytics session for this screen; it is paired with activityStop in onStop.
        EasyTracker.getInstance(getApplicationContext()).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(getApplicationContext()).activityStop(this);
        // Passes a UI-hidden trim level to this activity's own onTrimMemory, then asks the runtime
        // for garbage collection and finalization, which it may treat only as hints.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        }
        System.gc();
        System.runFinalization();
        Runtime.getRuntime().gc();
    }

    /**
     * Fades an image in over 500 ms only the first time its URI finishes loading; later loads of
     * the same URI are shown without animation.
     */
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * URIs that have already been animated, stored in a synchronized list so callbacks can
         * check and add entries together; it grows by one for each distinct URI.
         */
        public final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds every view and listener in one step before the user can interact.
        initView();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.workuploadoffline_act;
    }


    @Override
    public void displayButton(boolean displayButton) {

    }

    private void initView() {
        // Installs the crash handler as the default for every thread in the process, not just this
        // activity's threads.
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(this));
        // Assigned before the adapter and listeners below, since they all take context.
        context = this;

        hideToolbar(false);
        showBackNavigation();

        rvWorkInspectionImages = (RecyclerView) findViewById(R.id.rvWorkInspectionImages);
        workInspectionImages = new ArrayList<>();
        // The adapter wraps the same list object, so the adds and removes made on
        // workInspectionImages are what it shows once refreshlist rebuilds it.
        imageAdapter = new ImageRecyclerOfflineAdapter(context, workInspectionImages);
        imageAdapter.setListener(this);
        // Lays the thumbnails out in a two-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvWorkInspectionImages.setHasFixedSize(true);
        rvWorkInspectionImages.setLayoutManager(gridLayoutManager);
        rvWorkInspectionImages.setAdapter(imageAdapter);

        unique_workName = (EditText) findViewById(R.id.work_id_txt);
        progress_value = (EditText) findViewById(R.id.progress_etext);

        add_images = (Button) findViewById(R.id.add_images);
        remark_text = (EditText) findViewById(R.id.remark_text);
        add_images.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));
        work_title_txt = (EditText) findViewById(R.id.work_title_txt);
        // Prefills the title; it is saved as typed, because validateData does not check it.
        work_title_txt.setText("Work Title");
        work_taluka_txt = (EditText) findViewById(R.id.work_taluka_txt);
        work_village_txt = (EditText) findViewById(R.id.work_village_txt);



            save_work = (Button) findViewById(R.id.save_work);
        // Both buttons route to onClick, which dispatches on the view id.
        save_work.setOnClickListener(this);
        add_images.setOnClickListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes directly, skipping the exit confirmation in onBackPressed, and
        // every menu item is reported as handled.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with a confirmation: only YES leaves, while NO or
        // cancelling keeps the user on the screen with the entered data intact.
        new MaterialDialog.Builder(context)
                .positiveText("YES")
                .negativeText("NO")
                .content("Are you sure you want to Exit?")

                .negativeColorRes(R.color.material_blue_grey_800)

                .titleGravity(GravityEnum.CENTER)

                .btnSelector(R.drawable.md_btn_selector_custom)
                .titleColorRes(android.R.color.white)
                .contentColorRes(android.R.color.white)
                .backgroundColorRes(R.color.material_blue_grey_800)
                .dividerColorRes(R.color.material_pink_500)
                .theme(Theme.DARK)
                .cancelable(true)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {

                        // CLEAR_TOP returns to an existing launch activity in the task and closes
                        // the activities above it; this activity is then finished explicitly.
                        Intent intent = new Intent(context, Activity_Launch.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        System.gc();
                        ((Activity) context).finish();
                    }
                }).show();
    }


    @Override
    public void onItemClick(int position) {
        // Tapping an image removes it, exactly like the remove callback; position must be inside
        // the current list or remove throws.
        workInspectionImages.remove(position);
        // Rebuilds the adapter so the grid shows the removal.
        refreshlist();
    }

    @Override
    public void onImageRemove(int position) {
        workInspectionImages.remove(position);
        refreshlist();
    }


    @Override
    public void onClick(View view) {
        int itemID = view.getId();
        // Add-images checks run in order (work name present, permissions granted, fewer than four
        // images), and a camera is launched only when all three pass.
        if (itemID == R.id.add_images) {
            if (!TextUtils.isEmpty(unique_workName.getText().toString())) {
                if (checkPermissionsLocal()) {
                    // Requiring a size below 4 allows at most four images per work.
                    if (workInspectionImages.size() < 4) {
                        String workName = unique_workName.getText().toString();
                        // Above Android 6.0, meaning API 24 and up, SampleCamera is used, while
                        // API 23 and below use CameraActivity; both receive the work name and
                        // request code 1, which onActivityResult handles.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

                            Intent cam_intent = new Intent(context, SampleCamera.class);
                            cam_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            cam_intent.putExtra("REQUEST_NO", 1);
                            cam_intent.putExtra("WORK_IMG_DATA", unique_workName.getText().toString());
                            startActivityForResult(cam_intent, 1);
                        } else {
                            Intent cam_intent = new Intent(context, CameraActivity.class);
                            cam_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            cam_intent.putExtra("REQUEST_NO", 1);
                            cam_intent.putExtra("WORK_IMG_DATA", unique_workName.getText().toString());
                            startActivityForResult(cam_intent, 1);
                        }
                    } else
                        Toast.makeText(context, "Please remove image to upload new images.",
                                Toast.LENGTH_SHORT).show();

                } else {
                    // Missing permissions trigger a request, and a full grant makes
                    // onRequestPermissionsResult click this button again.
                    requestPermissionsLocal();
                }
            } else {
                Toast.makeText(context, "Please enter work Name.",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (itemID == R.id.save_work) {

            // validateData shows its own toast on failure, so nothing more is needed here.
            if (validateData()) {
                new MaterialDialog.Builder(context)
                        .title("Save Work").positiveText("Yes")
                        .negativeText("No")
                        .content("Do you want to save details ?")

                        .negativeColorRes(R.color.material_blue_grey_800)
                        .positiveColorRes(R.color.material_blue_grey_800)
                        .titleGravity(GravityEnum.CENTER)
                        .btnSelector(R.drawable.md_btn_selector_custom)
                        .titleColorRes(R.color.main_blue)
                        .contentColorRes(android.R.color.black)
                        .dividerColorRes(R.color.material_pink_500)
                        .theme(Theme.LIGHT)
                        .cancelable(true)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {

                                // parseDouble relies on validateData having accepted the progress
                                // field before the dialog opened.
                                final String unique_workNameStr = unique_workName.getText().toString().trim();
                                final double progress_new = Double.parseDouble(progress_value.getText().toString().trim());

                                final String remark_textStr = remark_text.getText().toString();
                                final String titleStr = work_title_txt.getText().toString().trim();

                                final ListWorkInspectionOffline listWorkInspectionOffline = new ListWorkInspectionOffline();
                                // Only the list is copied; the image objects are shared, so the
                                // timestamps set in the transaction also change the entries shown
                                // in the grid.
                                final ArrayList<WorkInspectionImageOffline> imagesToSave = new ArrayList<>(workInspectionImages);
                                // Runs on a Realm background thread; the execute block reads a
                                // copy of the activity's image list and EditText-derived finals captured
                                // before the transaction starts, so those values must be read on
                                // the UI thread first, as done above.
                                final Realm saveRealm = Realm.getDefaultInstance();
                                saveRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {

                                        // Uses a 12-hour clock with milliseconds and an AM/PM
                                        // marker; Locale.US keeps the month names and the marker
                                        // the same on every device locale.
                                        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm:ss.SSS:a", Locale.US);
                                        final String dateString = sdf.format(Calendar.getInstance().getTime());

                                        // The timestamp is the join key: each image gets
                                        // "<date>_<index>", and the contains() query on this
                                        // line's date string later collects them back. The format
                                        // goes down to the millisecond, so two saves never share a
                                        // prefix.
                                        dateGlobal = dateString;
                                        for (int i = 0; i < imagesToSave.size(); i++) {
                                            // Example with two images: they are stored with
                                            // timestamps "<date>_0" and "<date>_1".
                                            imagesToSave.get(i).setTimeStamp(dateString+"_"+i);
                                            realm.insertOrUpdate(imagesToSave.get(i));
                                        }


                                        System.out.println("Offine Data ready fr Data Workname " +unique_workNameStr+"Progress"+progress_new+"remark"+remark_textStr);
                                        // The parent record stores the bare date string as its
                                        // timestamp, which is the same prefix its images carry.
                                        listWorkInspectionOffline.setListWorkId(unique_workNameStr);
                                        listWorkInspectionOffline.setProgress(progress_new);
                                        listWorkInspectionOffline.setRemark(remark_textStr);
                                        listWorkInspectionOffline.setTimeStamp(dateString);
                                        listWorkInspectionOffline.setTitle(titleStr);

                                        RealmList<WorkInspectionImageOffline> images = new RealmList<>();
                                        // Reads the images back through the transaction's own
                                        // Realm, so only managed copies written above are
                                        // attached: the images whose timestamp contains this date
                                        // string, the ones from this screen.
                                        images.addAll(realm.where(WorkInspectionImageOffline.class).contains("timeStamp",dateString).findAll());
                                        listWorkInspectionOffline.setWorkInspectionImages(images);
                                        // Writes the parent together with its managed images; the
                                        // transaction commits when execute returns, and an
                                        // exception here rolls it back and goes to onError.
                                        realm.insertOrUpdate(listWorkInspectionOffline);

                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        // Closes the Realm opened before the transaction on both
                                        // outcomes. Realm delivers these callbacks on the thread
                                        // that started the transaction, here the UI thread, which
                                        // is why the toast and finish can run here.
                                        saveRealm.close();
                                        Toast.makeText(context, "Offline work added Successfully", Toast.LENGTH_SHORT).show();

                                        // Finishing only on success leaves the form filled after
                                        // an error, so the user can save again.
                                        finish();
                                    }
                                }, new Realm.Transaction.OnError() {
                                    @Override
                                    public void onError(Throwable error) {
                                        // A failure shows nothing to the user; the error is only
                                        // printed.
                                        saveRealm.close();
                                        error.printStackTrace();
                                    }
                                });


                            }
                        })
                        .show();

            }

        }

    }

    private void refreshlist() {
        // Creating a new adapter over the same list makes the grid redraw completely and binds
        // this activity as its listener again.
        imageAdapter = new ImageRecyclerOfflineAdapter(context, workInspectionImages);
        imageAdapter.setListener(this);
        rvWorkInspectionImages.setAdapter(imageAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result with this request code is handled whatever its resultCode; when data or the
        // image extra is absent, the NullPointerException is caught and no image is added.
        if (requestCode == REQUEST_CAMERA_PIC1) {
            try {
                String path = "file://mnt//" + data.getSerializableExtra("CAMERA_IMG_URL1").toString().trim();
                latitude = data.getDoubleExtra("latitude", 0.00);
                longitude = data.getDoubleExtra("longitude", 0.00);
                int lastSlash = path.lastIndexOf("/");

                String cut = path.substring(lastSlash + 1, path.length());
                workInspectionImages.add(new WorkInspectionImageOffline(cut, path, latitude, longitude));
                refreshlist();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }

    }

    private boolean checkPermissionsLocal() {
        // Runtime permission checks apply from API 23; older versions grant permissions at install
        // time, so the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionState1 = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            int permissionState2 = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            int permissionState3 = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // All three permissions are required; if any one is missing, onClick calls
            // requestPermissionsLocal.
            return permissionState1 == PackageManager.PERMISSION_GRANTED &&
                    permissionState2 == PackageManager.PERMISSION_GRANTED &&
                    permissionState3 == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * When storage permission is missing it requests that permission alone and returns false, so
     * the caller must try again after the grant; it returns true when the permission is already
     * held.
     */
    public boolean accessStorage() {
        int permissionState3 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionState3 != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS_STORAGE);
            return false;
        } else {
            return true;
        }
    }

    private void requestPermissionsLocal() {
        // A rationale is shown for the first permission, in the order location, camera, storage,
        // that the system says needs one; every path ends in the same three-permission request
        // with code 101.
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean shouldProvideRationale1 =
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
        boolean shouldProvideRationale2 =
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (shouldProvideRationale || shouldProvideRationale1 || shouldProvideRationale2) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.");
            if (shouldProvideRationale) {
                showSnackbar(R.string.permission_rationale_location, android.R.string.ok,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Request permission
                                ActivityCompat.requestPermissions(UploadOffWorkActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION);
                            }
                        });
            } else if (shouldProvideRationale1) {
                showSnackbar(R.string.permission_rationale_camera, android.R.string.ok,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Request permission
                                ActivityCompat.requestPermissions(UploadOffWorkActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION);
                            }
                        });
            } else {
                showSnackbar(R.string.permission_rationale_storage, android.R.string.ok,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Request permission
                                ActivityCompat.requestPermissions(UploadOffWorkActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION);
                            }
                        });
            }
        } else {
            // The system reports no rationale on a first request and after "don't ask again", so
            // the system dialog is requested directly.
            Log.i(TAG, "Requesting permission");
            // Request permission
            ActivityCompat.requestPermissions(UploadOffWorkActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");

        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION) {
            // Indexes 0 to 2 below assume results arrive in the order requested (location, camera,
            // storage), as every request with this code asks for all three.
            if (grantResults.length <= 0) {
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                add_images.performClick();
            } else {
                // Permission denied: offer a shortcut to the app settings screen.
                showSnackbar(R.string.permission_denied_explanation, R.string.settings,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // Points the settings screen at this app's package, so the user
                                // can grant the denied permissions there.
                                Uri uri = Uri.fromParts("package",
                                        "com.quanobex", null);
                                intent.setData(uri);
                                // NEW_TASK opens the settings screen in its own task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
            }
        }
    }

    /**
     * Shows a {@link Snackbar} using {@code text}.
     *
     * @param text The Snackbar text.
     */
    private void showSnackbar(final String text) {
        // Anchors the snackbar on the root content view and does nothing when that view is not
        // found.
        View container = findViewById(android.R.id.content);
        if (container != null) {
            Snackbar.make(container, text, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a {@link Snackbar}.
     *
     * @param mainTextStringId The id for the string resource for the Snackbar text.
     * @param actionStringId   The text of the action item.
     * @param listener         The listener associated with the Snackbar action.
     */
    private void showSnackbar(final int mainTextStringId, final int actionStringId,
                              View.OnClickListener listener) {
        // The indefinite length keeps the message on screen until the user taps the action, which
        // runs listener.
        Snackbar.make(findViewById(android.R.id.content),
                getString(mainTextStringId),
                Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(actionStringId), listener).show();
    }

    /**
     * Inflates a text-only progress layout into a non-cancelable dialog sized to its content,
     * which stays open until progressDismiss; a second call replaces pWindow, so the earlier
     * dialog can no longer be closed through it.
     */
    public void progressShow(Context context, String msg) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Activity.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.progress_layout, null);
        TextView progressText = (TextView) v.findViewById(R.id.progressText);
        progressText.setText(msg);
        pWindow = new Dialog(context, R.style.Theme_Light_Dialog);
        pWindow.setContentView(v);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copies the window's current attributes first, so only the width and height change.
        params.copyFrom(pWindow.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        pWindow.getWindow().setAttributes(params);
        pWindow.setCanceledOnTouchOutside(false);
        pWindow.setCancelable(false);
        pWindow.show();
    }

    public void progressDismiss() {
        // Does nothing when no dialog was ever shown.
        if (null != pWindow)
            pWindow.dismiss();
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast: name present, name
     * length, progress range, remark, at least one image.
     */
    private boolean validateData() {

        String unique_workNameStr = unique_workName.getText().toString().trim();
        double progress_new;
        try {
            progress_new = Double.parseDouble(progress_value.getText().toString().trim());
        } catch (NumberFormatException ex) {
            // Unparsable input fails the range check below
            progress_new = Double.NaN;
        }
        String remark_textStr = remark_text.getText().toString();

        if (TextUtils.isEmpty(unique_workNameStr)) {
            Toast.makeText(context, "Please enter work Name.",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (!(unique_workNameStr.trim().length() > 0) || !(unique_workNameStr.trim().length() < 100)) {
            Toast.makeText(context, "Please enter valid work Name.",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (!(progress_new > 0) || !(progress_new <= 100)) {
            Toast.makeText(context, "Please enter valid progress value.",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (!(remark_textStr.trim().length() > 0)) {

            // The remark needs at least one non-whitespace character, though the untrimmed text is
            // what gets saved.
            Toast.makeText(context, "Please enter remark.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (workInspectionImages.size() == 0) {
            // At least one image is required; with the four-image cap in onClick, every saved work
            // has one to four images.
            Toast.makeText(context, "Please add image(s).", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


}
