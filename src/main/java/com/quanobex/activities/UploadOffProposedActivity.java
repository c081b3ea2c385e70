/*
 * Collects a work name, a remark and up to four camera photos with their coordinates, then stores
 * them together in Realm. Adding a photo first checks location, camera and storage permissions; if
 * any is missing they are requested, and a full grant replays the add-image click. The camera
 * screen returns a file path and coordinates to onActivityResult, which appends an image to the
 * shared workEstimationImages list that the grid adapter displays and that the adapter callbacks
 * shrink. Saving validates the inputs, asks for confirmation, then writes the images and one
 * ProposedWorkEstimationOffline record in a single asynchronous Realm transaction and closes the
 * screen once it commits.
 */
package com.quanobex.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.quanobex.R;
import com.quanobex.adapter.ImageProposedOfflineAdapter;
import com.quanobex.model.realm.proposed.ProposedWorkEstimationOffline;
import com.quanobex.model.realm.proposed.WorkEstimationImageOffline;
import com.cyvador.CustomExceptionHandler;
import com.cyvador.SetupListWork;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class UploadOffProposedActivity extends AppCompatActivity implements ImageProposedOfflineAdapter.OnItemClickedListener, View.OnClickListener {

    /**
     * Log tag taken from the runtime class name.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Request code for the combined location, camera and storage request;
     * onRequestPermissionsResult reacts only to this code.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION = 101;

    /**
     * Set to the activity in onCreate and used for toasts, dialogs, intents and permission checks,
     * so nothing that needs it may run before onCreate.
     */
    private Context context;

    //location variables
    private double latitude, longitude;

    //variables
    private String workCode, remarks, dateGlobal;
    private int WorkId;

    //view components
    private Spinner spWorkId;
    private EditText etWorkId, etRemark;
    private Button btnAddImage, btnSaveOfflineProposed;
    private RecyclerView rvImages;
    private Toolbar mToolbar;

    //camera variables
    private static final int REQUEST_CAMERA_PIC1 = 1;
    /**
     * Request code used by accessStorage; onRequestPermissionsResult has no branch for it, so that
     * request's outcome triggers no follow-up here.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS_STORAGE = 456;
    /**
     * Two-column grid for the image thumbnails.
     */
    private GridLayoutManager lLayout;
    private ImageProposedOfflineAdapter imageAdapter;
    /**
     * Shared by reference with the adapter: onActivityResult appends, the adapter callbacks remove
     * by position, and the save transaction stamps and persists every element; onClick refuses to
     * open the camera once it holds four.
     */
    private ArrayList<WorkEstimationImageOffline> workEstimationImages;
    private ArrayList<SetupListWork> offlineInProgressWorks;
    private ArrayList<String> workIds;

    @Override
    protected void onStart() {
        super.onStart();
        // Analytics start, paired with activityStop in onStop.
        EasyTracker.getInstance(getApplicationContext()).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(getApplicationContext()).activityStop(this);
        // Beyond analytics, releases UI memory at the hidden level and asks the runtime to collect
        // garbage; these calls change no state of this screen.
        if (Build.VERSION.SDK_INT >= 14) {
            onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
        }
        System.gc();
        System.runFinalization();
        Runtime.getRuntime().gc();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workuploadproposed_act);
        // Replaces the process-wide default handler each time this activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(this));

        context = UploadOffProposedActivity.this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView appNamee = (TextView) findViewById(R.id.apptitlename);
        etRemark = (EditText) findViewById(R.id.etRemark);
        appNamee.setText("iPAS");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        // Back arrow tinted white with SRC_ATOP so it keeps its shape but takes the white color.
        final Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        upArrow.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /*Initialising variables*/
        etWorkId = (EditText) findViewById(R.id.etWorkId);
        rvImages = (RecyclerView) findViewById(R.id.rvImages);
        btnAddImage = (Button) findViewById(R.id.btnAddImage);
        btnAddImage.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));
        btnAddImage.setOnClickListener(this);
        btnSaveOfflineProposed = (Button) findViewById(R.id.btnSaveOfflineProposed);
        btnSaveOfflineProposed.setOnClickListener(this);

        workEstimationImages = new ArrayList<>();
        // The adapter is built over the same list instance, so list changes show up after
        // refreshList rebuilds it.
        imageAdapter = new ImageProposedOfflineAdapter(context, workEstimationImages);
        // Without this listener, remove clicks in the grid would never reach onItemClick or
        // onImageRemove.
        imageAdapter.setListener(this);
        lLayout = new GridLayoutManager(UploadOffProposedActivity.this, 2);
        rvImages.setHasFixedSize(true);
        rvImages.setLayoutManager(lLayout);
        rvImages.setAdapter(imageAdapter);
    }

    @Override
    public void onItemClick(int pos) {
        // Tapping an image removes it, exactly as onImageRemove does; pos must be a valid index or
        // ArrayList.remove throws.
        workEstimationImages.remove(pos);
        refreshList();
    }

    @Override
    public void onImageRemove(int pos) {
        workEstimationImages.remove(pos);
        refreshList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddImage:
                //check for permissions
                if (!checkPermissionsLocal()) {
                    requestPermissionsLocal();
                } else {
                    //call for new activity and attach image
                    workCode = etWorkId.getText().toString().trim();
                    if (!TextUtils.isEmpty(workCode)) {
                        // The check allows at most four images: with three present a fourth can be
                        // taken, with four present only the toast appears.
                        if (workEstimationImages.size() < 4) {
                            String workData = etWorkId.getText().toString();
                            // API levels above 23 use SampleCamera, level 23 and below use
                            // CameraActivity; both get the same extras and request code, so
                            // onActivityResult handles their results alike.
                            if (Build.VERSION.SDK_INT > 23) {
                                Intent in2 = new Intent(context, SampleCamera.class);
                                in2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                in2.putExtra("REQUEST_NO", REQUEST_CAMERA_PIC1);
                                in2.putExtra("WORK_IMG_DATA", workData);
                                startActivityForResult(in2, REQUEST_CAMERA_PIC1);
                            } else {
                                Intent takePicture = new Intent(context, CameraActivity.class);
                                takePicture.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                takePicture.putExtra("REQUEST_NO", REQUEST_CAMERA_PIC1);
                                takePicture.putExtra("WORK_IMG_DATA", workData);
                                startActivityForResult(takePicture, REQUEST_CAMERA_PIC1);

                            }
                        } else
                            Toast.makeText(context, "Please remove image to upload new images.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Please add work Name.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btnSaveOfflineProposed:
                // Both fields are re-read here because validateData and the transaction read the
                // fields, not parameters.
                workCode = etWorkId.getText().toString().trim();
                remarks = etRemark.getText().toString().trim();

                if (validateData()) {
                    new MaterialDialog.Builder(context)
                            .title("Save Work")
                            .positiveText("Yes")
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
                                    // Created outside the transaction and filled inside it; final
                                    // so the anonymous transaction can capture it.
                                    final ProposedWorkEstimationOffline estimationOffline = new ProposedWorkEstimationOffline();


                                    // executeTransactionAsync runs execute off the main thread and
                                    // calls OnSuccess after commit; the error callback only closes
                                    // the instance, so a failed write leaves the screen open
                                    // without a message.
                                    final ArrayList<WorkEstimationImageOffline> imagesToSave = new ArrayList<>(workEstimationImages);
                                    final Realm realmInstance = Realm.getDefaultInstance();
                                    realmInstance.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // Millisecond stamp shared by the record and its
                                            // images, so two saves never share one; Locale.US keeps
                                            // month names in English whatever the device locale.
                                            String timeStamp = new SimpleDateFormat("dd MMM yyyy, hh:mm:ss.SSS:a", Locale.US).format(Calendar.getInstance().getTime());
                                            dateGlobal = timeStamp;

                                            for (int i = 0; i < imagesToSave.size(); i++) {
                                                // Each image gets the shared stamp plus its index,
                                                // so with stamp T three images become T_0, T_1 and
                                                // T_2.
                                                imagesToSave.get(i).setTimeStamp(timeStamp + "_" + i);
                                                realm.insertOrUpdate(imagesToSave.get(i));
                                            }
                                            estimationOffline.setProposedWorkId(workCode);
                                            estimationOffline.setRemark(remarks);
                                            estimationOffline.setTimeStamp(timeStamp);
                                            RealmList<WorkEstimationImageOffline> images = new RealmList<>();
                                            // The contains query on timeStamp matches every stored
                                            // image whose stamp includes T, which returns the rows
                                            // just inserted as managed objects that the record can
                                            // link to.
                                            images.addAll(realm.where(WorkEstimationImageOffline.class).contains("timeStamp", timeStamp).findAll());
                                            estimationOffline.setWorkEstimationImages(images);
                                            realm.insertOrUpdate(estimationOffline);
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                            realmInstance.close();
                                            Toast.makeText(context, "Offline work added Successfully", Toast.LENGTH_SHORT).show();
                                            // Finishing only after commit keeps the form open
                                            // until the data is actually stored.
                                            UploadOffProposedActivity.this.finish();
                                        }
                                    }, new Realm.Transaction.OnError() {
                                        @Override
                                        public void onError(Throwable error) {
                                            realmInstance.close();
                                        }
                                    });
                                }
                            })
                            .show();
                }
                break;
        }
    }

    /**
     * Checks in order work name, remark, then image count, showing only the first failing message;
     * it relies on onClick having just refreshed workCode and remarks.
     */
    private boolean validateData() {
        if (TextUtils.isEmpty(workCode)) {
            Toast.makeText(context, "Please enter work Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(remarks)) {
            Toast.makeText(context, "Please enter remark", Toast.LENGTH_SHORT).show();
            return false;
        } else if (workEstimationImages.size() <= 0) {
            Toast.makeText(context, "Please add images", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Below API 23 it returns true because runtime grants do not apply; from 23 up it is true only
     * when all three permissions are granted.
     */
    private boolean checkPermissionsLocal() {
        boolean first = true, second, third;
        boolean permissionState;
        permissionState = true;
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            first = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            second = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            third = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (first == true && second == true && third == true) {
                permissionState = true;
            } else
                permissionState = false;
        }
        return permissionState;
    }

    /**
     * Requests storage alone under its own code and reports false until it is granted.
     */
    public boolean accessStorage() {
        int readPermissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS_STORAGE);
            return false;
        }
        return true;
    }

    /*location, camera and storage permissions request*/
    private void requestPermissionsLocal() {
        // If the system wants a rationale for any of the three, an indefinite snackbar is shown
        // for the first of location, camera, storage that needs one, and its OK action requests
        // all three together; otherwise the request goes out directly.
        boolean first = false, second = false, third = false;
        first = ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        second = ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA);
        third = ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (first || second || third) {
            // The request array always lists location, camera, storage in that order, which
            // onRequestPermissionsResult depends on when it reads indices 0, 1 and 2.
            Log.i(TAG, "Displaying permission rationale to provide additional context.");
            if (first)
                showSnackbar(R.string.permission_rationale_location,
                        android.R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Request permission
                                ActivityCompat.requestPermissions(UploadOffProposedActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION);
                            }
                        });
            else if (second)
                showSnackbar(R.string.permission_rationale_camera,
                        android.R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Request permission
                                ActivityCompat.requestPermissions(UploadOffProposedActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION);
                            }
                        });
            else if (third)
                showSnackbar(R.string.permission_rationale_storage,
                        android.R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Request permission
                                ActivityCompat.requestPermissions(UploadOffProposedActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION);
                            }
                        });
        } else {
            Log.i(TAG, "Requesting permission");
            // Request permission
            ActivityCompat.requestPermissions(UploadOffProposedActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION);
        }
    }

    /*permissions result callback*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant of all three re-runs the add-image click; any denial shows an indefinite
        // snackbar whose action opens this app's settings page.
        Log.i(TAG, "onRequestPermissionResult");

        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION) {
            // An empty result array means the dialog was interrupted, so nothing is shown and the
            // user must tap again.
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                btnAddImage.performClick();
            } else {
                // Permission denied: offer a shortcut to the app settings screen.
                showSnackbar(R.string.permission_denied_explanation,
                        R.string.settings, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
                                // Opens the application details settings for the "com.quanobex"
                                // package in a new task so the user can grant the permissions
                                // manually.
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        "com.quanobex", null);
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
            }
        }
    }

    /**
     * Short snackbar over the content view, skipped if that view is not found.
     */
    private void showSnackbar(final String text) {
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
        // Indefinite length keeps the message up until the action is tapped or it is dismissed.
        Snackbar.make(findViewById(android.R.id.content),
                getString(mainTextStringId),
                Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(actionStringId), listener).show();
    }

    /*on result of camera activities*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not consulted: any returned intent carrying the path extra adds an
        // image, while a null intent or a missing extra raises a NullPointerException that is
        // caught and only logged.
        if (requestCode == REQUEST_CAMERA_PIC1) {
            /* for camera*/
            try {
                String cameraUrl = "file://mnt//" + data.getSerializableExtra("CAMERA_IMG_URL1").toString().trim();
                String imgName = cameraUrl.substring(cameraUrl.lastIndexOf("/") + 1);
                // Coordinates fall back to 0.0 when the camera screen sent none.
                latitude = data.getDoubleExtra("latitude", 0.0);
                longitude = data.getDoubleExtra("longitude", 0.0);
                workCode = etWorkId.getText().toString().trim();
                workEstimationImages.add(new WorkEstimationImageOffline(imgName, cameraUrl, latitude, longitude));
                refreshList();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void refreshList() {
        // A new adapter is built over the same list and the listener is registered again each
        // time; skipping setListener would leave removals unhandled after the first refresh.
        imageAdapter = new ImageProposedOfflineAdapter(context, workEstimationImages);
        imageAdapter.setListener(this);
        rvImages.setAdapter(imageAdapter);
    }
}
