/*
 * Shows and sends a progress update for one work item: a progress value, remarks and up to four
 * images. When the view is built, setDataFromOffline either fetches the inspection from the server
 * with GetWorkInspection, which stores it in the local WorkUpdate table, or reads that table
 * directly if there is no connection; setAllDatafromDB then fills the progress, previous progress,
 * remark and image grid from the stored row. The list imageResponses is shared state: the camera
 * result, the Picasso target, the saved-work checkbox and spinner, the grid adapter and UploadTask
 * all read or rewrite it. Save and submit run the same checks and then start UploadTask, which
 * posts each local image and then the whole inspection with location and device id.
 */
package com.quanobex.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.quanobex.R;
import com.quanobex.adapter.OfflineWorkAdapter;
import com.quanobex.model.WorkInspectionImage;
import com.cyvador.ConnectionCheck;
import com.cyvador.DataManager;
import com.cyvador.DatabaseHandler;
import com.cyvador.GPSTracker;
import com.cyvador.ReturningClass;
import com.cyvador.Service_Operations;
import com.cyvador.SetupWorkOffline;
import com.cyvador.SetupWorkUpdate;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkUpdatesOld extends Fragment {

    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult switches on them to
     * decide whether to replay a button click after a grant. Their values only need to differ from
     * each other.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS_CAMERA = 123;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_LOCATION = 345;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_PHONE = 234;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_STORAGE = 456;

    /**
     * Log tag used by the permission result messages in onRequestPermissionsResult.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Gets one WorkInspectionImage per image in a successful GetWorkInspection response; it is
     * created in onCreate so it exists before that task can run.
     */
    private ArrayList<WorkInspectionImage> workInspectionImages;

    /**
     * Recreated in onStart and on every capture click on API 23 and later; used only for its
     * checkGPS test before the GPS dialog or the camera.
     */
    private ReturningClass rclass;
    Context context;
    private View rowView;
    private DataManager dataManager;

    // true when save was clicked, false when submit was clicked
    private boolean isSaveClick;

    /**
     * Work id of the saved offline record picked in the spinner, taken from the first ";......;"
     * field. setDataFromOffline resets it to an empty string, and after a successful submit of
     * saved work UploadTask deletes every offline record whose first field equals it.
     */
    String uniqueDBName = "";
    ArrayList<String> imageResponses;
    AnimateFirstDisplayListener animateFirstListener;

    /*Images*/
    private DisplayImageOptions options;
    /**
     * File name the Picasso target uses when it saves a downloaded bitmap. It is set inside the
     * setAllDatafromDB loop and again by each per-image target just before the save, so each
     * bitmap is written under its own name.
     */
    private String image_name;
    /**
     * Holds the saving logic that each per-image target from createSaveTarget calls; those
     * targets are kept in saveTargets while their loads run, since Picasso does not hold a strong
     * reference to targets.
     */
    private Target target;
    private final ArrayList<Target> saveTargets = new ArrayList<>();
    /**
     * True while a saved offline record is loaded through the checkbox. While true, the camera is
     * blocked; after a successful submit it also makes UploadTask delete the offline record and
     * the uploaded local files.
     */
    boolean fromSavedWork;

    /**
     * Argument key that setDataFromOffline reads WorkID from.
     */
    private String ARG_WORKID = "WorkID";

    /**
     * Starts from the fragment argument and is then overwritten by the WorkId in the server
     * response; it is the key used to find the local WorkUpdate row and is sent as the WorkId
     * part.
     */
    int WorkID = 0;
    /**
     * Stays 0 until GetWorkInspection reads it from the response; UploadTask sends it on the
     * request and on every image entry.
     */
    int WorkInspectionId = 0;
    /**
     * Whole-number progress from the server, truncated before storing: a Progress of 45.7 becomes
     * "45".
     */
    String Progress = "0";
    /**
     * Previous progress text. Save and submit parse it as the lower bound for the new value, so if
     * it cannot be parsed neither button gets past validation.
     */
    String pre_ProgressTxt = "";
    String remarkTxt = "";
    // grid View
    ArrayList<String> removeItemsfromGrid;
    /**
     * Adapter built over imageResponses in onCreateView; every change to that list is followed by
     * notifyDataSetChanged and setHeightDynamically so the grid height follows the item count.
     */
    ImageAdapter gridAdapter;
    GridView gridView;

    /**
     * Views looked up from rowView in onCreateView; the listeners, setAllDatafromDB and the tasks
     * all use them, so they must be assigned before setDataFromOffline runs.
     */
    Button save_details, submit_details, capture_images;
    TextView previous_prog, percent_text;
    EditText proper_etext, remark_text;
    /**
     * Checking it loads saved offline records for the current work detail id into the spinner;
     * unchecking leaves saved-work mode and clears all inputs.
     */
    CheckBox loadoffline;
    private OfflineWorkAdapter spinnerAdapter;

    /**
     * The spinner stays hidden until the checkbox finds at least one matching saved record.
     */
    Spinner stored_work;
    /**
     * Parallel lists filled together in the checkbox handler: position i in spinnerTextualItems
     * and spinnerImageItems (and in alOfflineWorks) refers to the same offline record, and the
     * spinner position indexes them directly.
     */
    ArrayList<String> spinnerItems, spinnerTextualItems, spinnerImageItems;
    ArrayAdapter<String> spinnerItemsAdapter;
    private ArrayList<HashMap<String, String>> alOfflineWorks;


    /*Camera Picture*/
    private final int REQUEST_CAMERA_PIC1 = 1;
    private String pathname;

    /**
     * Fragments are re-created through their public no-argument constructor, so the Picasso target
     * is built here instead of in onCreateView.
     */
    public WorkUpdatesOld() {
        // target to save
        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                System.out.println("Entered into bit map loader");
                System.out.println("------------------------");
                System.out.println("---------------------------");

                // Saves into an "iPAS Camera" directory under external storage; mkdirs returns
                // without error when the directory already exists.
                String root = Environment.getExternalStorageDirectory() + "/iPAS Camera/";
                File myDir = new File(root);

                myDir.mkdirs();
                String fname = image_name;
                File file = new File(myDir.getPath() + "/" + fname);

                try {

                    String path = file.getPath();
                    FileOutputStream out = new FileOutputStream(path);
                    BufferedOutputStream bos = new BufferedOutputStream(out);
                    // PNG is lossless, so the quality argument of 100 has no effect; the stream is
                    // flushed and closed before the entry is added.
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        bos.flush();
                    } finally {
                        bos.close();
                    }

                    imageResponses.add("file://mnt///sdcard/iPAS Camera/" + image_name);
                    // Shows the saved file path as a short toast.
                    Toast.makeText(context, path, Toast.LENGTH_SHORT).show();

                } catch (FileNotFoundException e) {
                    Log.w("TAG", "Error saving image file: " + e.getMessage());
                } catch (IOException e) {
                    Log.w("TAG", "Error saving image file: " + e.getMessage());
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
    }

    /**
     * Returns a target bound to one file name; it hands the bitmap to the shared target under that
     * name and is held in saveTargets until its load ends.
     */
    private Target createSaveTarget(final String name) {
        Target saveTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                saveTargets.remove(this);
                image_name = name;
                target.onBitmapLoaded(bitmap, from);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                saveTargets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        saveTargets.add(saveTarget);
        return saveTarget;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Creates workInspectionImages before any view or task exists, so GetWorkInspection can add to
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workInspectionImages = new ArrayList<>();
    }

    /**
     * Stores the host context used for toasts, dialogs, database handlers and HTTP clients;
     * UploadTask casts it to Activity, so it must be the hosting activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Inflates the layout, creates the shared lists and grid adapter, attaches all listeners and
     * calls setDataFromOffline last so every view exists before data is written into it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rowView = inflater.inflate(R.layout.workview_submitdetail_new, container,
                false);

        // The shared DataManager supplies the work detail id that the saved-work filter compares
        // against.
        dataManager = DataManager.getInstance();
        imageResponses = new ArrayList<>();
        removeItemsfromGrid = new ArrayList<>();
        // The adapter reads the outer imageResponses field directly, so the grid always mirrors
        // that list rather than a copy.
        gridAdapter = new ImageAdapter(context, imageResponses);
        gridView = (GridView) rowView.findViewById(R.id.gridView);
        gridView.setAdapter(gridAdapter);
        setHeightDynamically(gridView);

        // Returning true for ACTION_MOVE consumes drag gestures so the grid does not scroll on its
        // own; its height comes from setHeightDynamically instead.
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });

        capture_images = (Button) rowView.findViewById(R.id.add_images);
        capture_images.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.main_blue));


        save_details = (Button) rowView.findViewById(R.id.save_details);
        submit_details = (Button) rowView.findViewById(R.id.submit_details);
        previous_prog = (TextView) rowView.findViewById(R.id.previous_prog);
        proper_etext = (EditText) rowView.findViewById(R.id.proper_etext);
        percent_text = (TextView) rowView.findViewById(R.id.percentage);
        remark_text = (EditText) rowView.findViewById(R.id.remark_text);

        loadoffline = (CheckBox) (rowView.findViewById(R.id.loadoffline));
        stored_work = (Spinner) (rowView.findViewById(R.id.stored_work));
        stored_work.setVisibility(View.GONE);

        spinnerItems = new ArrayList<String>();
        spinnerTextualItems = new ArrayList<String>();
        spinnerImageItems = new ArrayList<String>();

        spinnerItemsAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, spinnerItems);

        animateFirstListener = new AnimateFirstDisplayListener();

        // Save and submit share the same checks and differ only in isSaveClick and the "FALSE" or
        // "TRUE" flag handed to UploadTask.
        save_details.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                double pre_prog = 0;
                double controlled_progress = 0;
                // Set before the permission check, so that if a request is made
                // onRequestPermissionsResult knows which button to replay after the grant.
                isSaveClick = true;

                // When READ_PHONE_STATE is missing this returns false after starting the request,
                // so the click does nothing more; a grant later calls performClick on this button
                // again.
                boolean permissionRead = readPhoneDetails();

                if (permissionRead) {
                    // Previous progress is parsed first, so if it throws, the entered value is
                    // never parsed and both stay 0. Example: an empty previous progress leaves 0
                    // and 0, and 0 < 0 fails the range check below.
                    try {
                        pre_prog = Double.parseDouble(pre_ProgressTxt);
                        controlled_progress = Double.parseDouble(proper_etext.getText().toString());

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Accepts only a value strictly above the previous progress and at most
                    // 100. With previous progress 40: 55 passes, 40 fails, and 100 passes. Every
                    // failure shows the same toast.
                    if (pre_prog >= 0 && pre_prog < controlled_progress && controlled_progress <= 100) {

                        // Remarks must contain something besides spaces, and at least one image
                        // entry must exist before the confirmation dialog opens.
                        if (remark_text.getText().toString().trim().length() > 0) {
                            if (imageResponses.size() > 0) {

                                new MaterialDialog.Builder(context)
                                        .title("Save WorkOrderDetailRealm")
                                        .positiveText("Yes")
                                        .negativeText("No")

                                        .content("Do you want to save details ?")
                                        .negativeColorRes(R.color.material_blue_grey_800)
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
                                                // Connectivity is checked only after the user
                                                // confirms, so declining never tests the network.
                                                if (new ConnectionCheck(context).checkInternetCnnection()) {
                                                    // On Honeycomb and later, executeOnExecutor runs the
                                                    // upload on the thread pool rather than the serial
                                                    // executor. The params are [Submitted flag,
                                                    // progress, remarks], which doInBackground reads as
                                                    // params[0], params[1] and params[2].
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                                        new UploadTask("FALSE").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                                                "FALSE", proper_etext.getText().toString(), remark_text.getText().toString());
                                                    } else {
                                                        new UploadTask("FALSE").execute("FALSE", proper_etext.getText().toString(), remark_text.getText().toString());
                                                    }
                                                } else {
                                                    Toast.makeText(context, "Please turn on the internet connection to save the WorkOrderDetailRealm.", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                        }).show();

                            } else {
                                Toast.makeText(context, "Please add images ", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "Please add Remarks", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Please enter the progress value less than/equal to 100.", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Same flow as save, but the "TRUE" flag makes UploadTask remove the saved offline record
        // and its local files after a successful submit of saved work.
        submit_details.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                double pre_prog = 0;
                double controlled_progress = 0;

                // Cleared before the permission check so a granted READ_PHONE_STATE request
                // replays submit, not save.
                isSaveClick = false;

                boolean permissionRead = readPhoneDetails();
                if (permissionRead) {
                    try {
                        pre_prog = Double.parseDouble(pre_ProgressTxt);
                        controlled_progress = Double.parseDouble(proper_etext.getText().toString());

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (pre_prog >= 0 && pre_prog < controlled_progress && controlled_progress <= 100) {

                        if (remark_text.getText().toString().trim().length() > 0) {

                            if (imageResponses.size() > 0) {

                                new MaterialDialog.Builder(context)
                                        .title("Submit WorkOrderDetailRealm")
                                        .positiveText("Yes")
                                        .negativeText("No")
                                        .content("Do you want to submit details ?")
                                        .negativeColorRes(R.color.material_blue_grey_800)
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
                                                if (new ConnectionCheck(context).checkInternetCnnection()) {
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                                        new UploadTask("TRUE").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                                                "TRUE", proper_etext.getText().toString(), remark_text.getText().toString());
                                                    } else {
                                                        new UploadTask("TRUE").execute("TRUE", proper_etext.getText().toString(), remark_text.getText().toString());
                                                    }
                                                } else {
                                                    Toast.makeText(context, "Please turn on the internet connection to submit the WorkOrderDetailRealm.", Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                        }).show();


                            } else {
                                Toast.makeText(context, "Please add images", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "Please add Remarks", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Please enter the progress value less than/equal to 100.", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        capture_images.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // On API 23 and later, camera permission is checked first; because of the &&,
                // storage is asked for only once the camera is granted. The camera grant replays
                // this click, which then reaches the storage request; the storage grant only logs,
                // so the user taps again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean permission = openCamera();
                    boolean permissionStorage = permission && accessStorage();
                    if (permission && permissionStorage) {

                        rclass      = new ReturningClass(getActivity());

                        // With GPS off, only the enable-location dialog appears and the camera is
                        // not opened.
                        if (!rclass.checkGPS()) {
                            notifyUser();
                        } else {
                            // Allows at most four images: with three entries a fourth capture is
                            // allowed, and with four the toast asks the user to remove one.
                            if (imageResponses.size() < 4) {
                                if (fromSavedWork) {
                                    Toast.makeText(context, "Not available for saved work", Toast.LENGTH_SHORT).show();
                                } else {
                                    //-----------------------------------------------------------------
                                    // code for open camera and capture image

                                    if (Build.VERSION.SDK_INT > 23) {
                                        Intent intent = new Intent(context, SampleCamera.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("REQUEST_NO", 1);
                                        intent.putExtra("WORK_IMG_DATA", ReturningClass.getMyStringPref(context, "WORKImageData"));
                                        startActivityForResult(intent, 1);
                                    } else {
                                        Intent intent = new Intent(context, CameraActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("REQUEST_NO", 1);
                                        intent.putExtra("WORK_IMG_DATA", ReturningClass.getMyStringPref(context, "WORKImageData"));
                                        startActivityForResult(intent, 1);
                                    }

                                }
                            } else {
                                Toast.makeText(context, "Please remove image to upload new images.", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                } else {
                    // Before API 23 there is no runtime permission or GPS check; only the
                    // four-image limit and the saved-work block apply.
                    if (imageResponses.size() < 4) {
                        if (fromSavedWork) {
                            Toast.makeText(context, "Not available for saved work", Toast.LENGTH_SHORT).show();
                        } else {
                            //-----------------------------------------------------------------
                            // code for open camera and capture image

                            Intent intent = new Intent(context, CameraActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("REQUEST_NO", 1);
                            intent.putExtra("WORK_IMG_DATA", ReturningClass.getMyStringPref(context, "WORKImageData"));
                            startActivityForResult(intent, 1);
                            //-----------------------------------------------------------------
                        }
                    } else {
                        Toast.makeText(context, "Please remove image to upload new images.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        loadoffline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Offline records are strings whose fields are separated by ";......;": [0] work
                // id, [1] progress, [2] remarks. String.split takes a regular expression, so each
                // "." there matches any character: the separator matches a semicolon, any six
                // characters, then a semicolon.
                if (isChecked) {
                    DatabaseHandler db = new DatabaseHandler(context);
                    // With no saved records, setChecked(false) fires this listener again with
                    // false, so the clearing branch runs before the toast.
                    if (db.getOfflineWorkCount() > 0) {
                        fromSavedWork = true;
                        spinnerItems.clear();
                        spinnerTextualItems.clear();
                        spinnerImageItems.clear();

                        alOfflineWorks = new ArrayList<>();
                        for (SetupWorkOffline offlineRecord : db
                                .getAllWorkOffline()) {
                            try {
                                String[] setofData = offlineRecord
                                        .getWorkOffline()
                                        .split(";......;");
                                // Keeps only records whose first field equals the current work
                                // detail id; records for other works are skipped.
                                if (setofData[0].equals(dataManager.getWorkDetailId())) {
                                    spinnerItems.add(setofData[0]);
                                    spinnerTextualItems.add(offlineRecord
                                            .getWorkOffline());


                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("WorkId", setofData[0]);
                                    hashMap.put("Percent", setofData[1]);
                                    // The stored image string is a list's toString, such as
                                    // "[a.jpg, b.jpg]"; the brackets are removed before it is
                                    // stored.
                                    String imageDummy = offlineRecord.getWorkOfflineImage().replace("[","").replace("]","");
                                    spinnerImageItems.add(imageDummy);

                                    alOfflineWorks.add(hashMap);
                                }
                            } catch (ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }
                        // The first matching record is loaded into the views right away, the same
                        // way onItemSelected loads any position.
                        if (alOfflineWorks.size() > 0) {
                            stored_work.setVisibility(View.VISIBLE);
                            stored_work.setSelection(0);

                            spinnerAdapter = new OfflineWorkAdapter(context, alOfflineWorks);
                            stored_work.setAdapter(spinnerAdapter);

                            // Field [1] goes to progress and field [2] to remarks; a record with
                            // fewer fields throws, the catch leaves that view unchanged, and the
                            // code goes on.
                            String[] workTextual = spinnerTextualItems.get(0)
                                    .toString().split(";......;");

                            // work progress
                            try {
                                proper_etext.setText(workTextual[1]);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }

                            // remarks


                            try {
                                remark_text.setText("" + workTextual[2]);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }

                            //----------------------------------------------------------
                            String[] dataArrlist = spinnerImageItems.get(0).toString().replace("[","").replace("]","").split(",");

                            List<String> convertedList = new ArrayList<String>(
                                    Arrays.asList(dataArrlist));
                            int sizeOfList = convertedList.size();
                            if (sizeOfList > 0) {
                                // Cleared before adding, so the loaded record replaces whatever
                                // images were in the grid.
                                imageResponses.clear();
                                for (int k = 0; k < sizeOfList; k++) {
                                    imageResponses.add(convertedList
                                            .get(k).trim());
                                }
                                gridAdapter.notifyDataSetChanged();
                                setHeightDynamically(gridView);
                            }
                        } else {
                            loadoffline.setChecked(false);
                            Toast.makeText(context,
                                    "Saved inspections not found !",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        loadoffline.setChecked(false);
                        Toast.makeText(context,
                                "Saved inspections not found !", Toast.LENGTH_SHORT).show();
                    }
                } else {


                    // Unchecking leaves saved-work mode and clears progress, remarks and every
                    // image; data fetched earlier is not reloaded.
                    fromSavedWork = false;
                    stored_work.setVisibility(View.GONE);
                    spinnerItems.clear();
                    spinnerTextualItems.clear();
                    spinnerImageItems.clear();
                    spinnerItemsAdapter.notifyDataSetChanged();
                    // work progress
                    proper_etext.setText("");

                    // remarks
                    remark_text.setText("");

                    imageResponses.clear();
                    gridAdapter.notifyDataSetChanged();
                    setHeightDynamically(gridView);
                }
            }
        });

        stored_work.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                // Spinner positions index the parallel lists filled by the checkbox handler, so
                // this position selects the same record's text and images.
                String[] workTextual = spinnerTextualItems.get(position)
                        .toString().split(";......;");
                // work id
                try {
                    // uniqueDBName is set only here, not when the checkbox loads the first record,
                    // so a submit deletes a saved record only after a spinner selection has run
                    // this handler.
                    uniqueDBName = workTextual[0];
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                // work progress
                try {
                    proper_etext.setText(workTextual[1]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                // remarks
                try {
                    remark_text.setText(workTextual[2]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                // images
                String[] dataArrlist = spinnerImageItems.get(position).toString().replace("[","").replace("]","").split(",");




                List<String> convertedList = new ArrayList<String>(
                        Arrays.asList(dataArrlist));
                int sizeOfList = convertedList.size();
                if (sizeOfList > 0) {
                    imageResponses.clear();
                    for (int k = 0; k < sizeOfList; k++) {
                        imageResponses.add(convertedList
                                .get(k).trim());
                    }
                    gridAdapter.notifyDataSetChanged();
                    setHeightDynamically(gridView);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // Runs last so the grid, text fields and listeners are all in place before data is written
        // into them.
        setDataFromOffline();

        return rowView;
    }

    //============================================================
    // code for capture image


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only request code 1 is handled and resultCode is not checked. If the camera returns no
        // intent or no "CAMERA_IMG_URL1" extra, the resulting NullPointerException is caught and
        // nothing is added.
        if (requestCode == REQUEST_CAMERA_PIC1) {
            try {

                System.out.println("Entered into Activity result");
                System.out.println("------------------------");
                System.out.println("---------------------------");

                String unknownName = intent.getSerializableExtra("CAMERA_IMG_URL1").toString();
                imageResponses.add("file://mnt//" + unknownName);

                gridAdapter.notifyDataSetChanged();

                setHeightDynamically(gridView);

            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
        }

    }


    //=======================================================================
    // set values from data

    private void setDataFromOffline() {

        // Bundle.getInt returns 0 when the key is missing, so WorkID stays 0 unless the argument
        // was set.
        if (getArguments() != null) {
            WorkID = getArguments().getInt(ARG_WORKID);
        }
        // Clears the saved-record id and the image list so that only the data loaded below fills
        // the grid.
        uniqueDBName = "";
        // clear all previous uploaded URLS


        imageResponses.clear();
        //-----------------------------------------------------------------------------------------
        // Image options to display

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_stub)
                .showImageOnFail(R.drawable.ic_stub).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer()).build();


        // The host must be a WorkViewActivity. When it reports a connection, GetWorkInspection
        // fetches, stores and then calls setAllDatafromDB; without one the stored row is shown
        // directly.
        if (getActivity() != null) {
            if (((WorkViewActivity) getActivity()).checkInternetCnnection()) {
                new GetWorkInspection().execute();
            } else {
                try {
                    setAllDatafromDB();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    // Check Read Phone permission
    private boolean readPhoneDetails() {
        // Returns true only when READ_PHONE_STATE is already granted; otherwise it starts an
        // asynchronous request whose answer arrives in onRequestPermissionsResult under
        // REQUEST_CODE_ASK_PERMISSIONS_PHONE, and returns false.
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_PHONE_STATE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    REQUEST_CODE_ASK_PERMISSIONS_PHONE);
            return false;
        } else {
            return true;
        }
    }

    //---------------------------------------------------------------------
    // check the pre record added to the Localdb table

    private boolean checkPreRecord(String worId) {
        // Returns false as soon as an offline record's first ";......;" field equals worId;
        // returns true when none match, when worId is null, or when reading the table throws
        // SQLiteException.
        DatabaseHandler db = new DatabaseHandler(context);
        boolean state = true;
        try {
            for (SetupWorkOffline setupWorkOfflineObj : db.getAllWorkOffline()) {
                try {
                    String[] workIdString = setupWorkOfflineObj.getWorkOffline()
                            .split(";......;");
                    if (worId != null) {
                        if (workIdString[0].equals(worId)) {
                            return false;
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        } catch (SQLiteException sqe) {
            sqe.printStackTrace();
        }
        return state;
    }

    //---------------------------------------------------------------------


    //-------------------------------------------------------------------
    // add work update to DB
    public void addWorkUpdatetoDB(Context context, String workId, String workProgress, String workImage) {
        // Integer.parseInt throws NumberFormatException for a non-numeric workId, and nothing here
        // catches it.
        DatabaseHandler db = new DatabaseHandler(context);
        db.addWorkUpdate(new SetupWorkUpdate(Integer.parseInt(workId), workProgress, workImage));
    }

    //-------------------------------------------------------------------
    // update work update to DB
    public void updateWorkUpdatetoDB(Context context, String workId, String workProgress, String workImage) {
        // Same parsing as addWorkUpdatetoDB; the row to change is picked by DatabaseHandler from
        // the SetupWorkUpdate it is given.
        DatabaseHandler db = new DatabaseHandler(context);
        db.updateSingleUpdateWork(new SetupWorkUpdate(Integer.parseInt(workId), workProgress, workImage));
    }

    public void setAllDatafromDB() {

        // Debug output to standard out, like the other banner prints in this class.
        System.out.println("Entered into set all data frames");
        System.out.println("------------------------");
        System.out.println("---------------------------");


        // Scans every WorkUpdate row and keeps the last one whose id equals WorkID. If none match,
        // both strings stay empty and the views end up cleared.
        DatabaseHandler db = new DatabaseHandler(context);
        String workImages = "", workUpdate = "";
        try {
            for (SetupWorkUpdate workUpdateObj : db.getAllWorkUpdate()) {
                if (WorkID == workUpdateObj.getWorkId()) {
                    workImages = workUpdateObj.getWorkUpdateImage();
                    workUpdate = workUpdateObj.getWorkUpdate();
                }
            }
        } catch (SQLiteException sqe) {
            sqe.printStackTrace();
        }

        // ============================================================================
        // get set of data from string

        String[] setofData = workUpdate.split(";,,;");
        workUpdate.split(";,,;");
        List<String> listData = new ArrayList<String>();
        listData.addAll(Arrays.asList(setofData));

        // A row written by GetWorkInspection has five ";,,;" fields, so this branch runs only for
        // four-field rows, whose third field is split again on ";,,:". Example:
        // "a;,,;b;,,;c;,,:d;,,;e" splits into four parts and becomes the list a, b, c, d, e.
        if (listData.size() == 4) {
            listData = new ArrayList<String>();
            for (int i = 0; i < setofData.length; i++) {
                if (i == 2) {
                    String[] setofData_current = setofData[i].split(";,,:");
                    for (String remark : setofData_current) {
                        listData.add(remark);
                    }
                } else {
                    listData.add(setofData[i]);
                }
            }

        }
        // Copies the list into a String array so the fields below can be read by index.
        Object[] objAry = listData.toArray();
        String[] spaceAry = new String[objAry.length];

        for (int i = 0; i < objAry.length; i++) {
            spaceAry[i] = (String) objAry[i];
        }
        // ============================================================================

        proper_etext.setText("");
        remark_text.setText("");

        // work progress
        try {
            // Field layout is [0] inspection id, [1] work id, [2] progress, [3] previous progress,
            // [4] remarks. Example: "7;,,;12;,,;45;,,;30;,,;ok" shows progress 45, previous
            // progress 30 and remarks "ok". A missing field throws, the catch runs, and the view
            // keeps the empty text set above.
            proper_etext.setText(spaceAry[2]);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        //Pre Progress
        try {
            // Sets the lower bound used by the save and submit checks; if field [3] is missing,
            // the previous value of pre_ProgressTxt stays.
            pre_ProgressTxt = spaceAry[3];
            previous_prog.setText("Previous Progress  : "
                    + spaceAry[3]);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // remarks
        try {
            remark_text.setText("" + spaceAry[4]);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        try {
            // Stored images come from a list's toString, such as "[a_b.jpg, c_d.jpg]", so the
            // brackets are removed and the rest is split on commas.
            workImages = workImages.replace("[","").replace("]","");
            if (workImages.trim().length() > 0) {
                String[] splitImages = workImages.split(",");
                for (int i = 0, len = splitImages.length; i < len; i++) {
                    String[] imageUri = splitImages[i].trim().split("_");
                    if (imageUri != null) {

                        // The file name is the part after the first underscore: "x_y.jpg" gives
                        // "y.jpg", and "x_y_z.jpg" gives "y". An entry without an underscore
                        // throws here; the outer catch then ends the loop, so later images and the
                        // grid refresh are skipped.
                        image_name = splitImages[i].trim().split("_")[1];

                        // if file exists
                        if (checkFile(image_name)) {
                            imageResponses.add("file://mnt///sdcard/iPAS Camera/" + splitImages[i].trim().split("_")[1]);
                        } else {
                            if (((WorkViewActivity) getActivity()).checkInternetCnnectionWoDialog())
                                Picasso.with(context).load("https://www.simplifiedcoding.net/wp-content/uploads/2015/10/advertise.png").into(createSaveTarget(image_name));
                            else {
                                imageResponses.add("file://mnt///sdcard/iPAS Camera/" + splitImages[i].trim().split("_")[1]);
                            }
                        }
                    } else {
                        imageResponses.add(splitImages[i].trim());
                    }
                }
                // One refresh after the loop; entries added later by the Picasso target are not
                // refreshed here.
                gridAdapter.notifyDataSetChanged();
                setHeightDynamically(gridView);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    // Check Camera permission
    public boolean openCamera() {
        // Same pattern as readPhoneDetails for CAMERA: true when already granted, otherwise the
        // request starts and false is returned. The host is cast to WorkViewActivity.
        int permissionCheck = ContextCompat.checkSelfPermission(((WorkViewActivity) getActivity()),
                Manifest.permission.CAMERA);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_ASK_PERMISSIONS_CAMERA);
            return false;
        } else {
            return true;
        }
    }

    // Check Location permission
    public boolean accessLocation() {
        // Called from onStart on every start; the return value is ignored there, and a grant is
        // only logged.
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_CODE_ASK_PERMISSIONS_LOCATION);
            return false;
        } else {
            return true;
        }
    }

    // Check Storage permission
    public boolean accessStorage() {
        // Checked by the capture button only after camera permission is held; a grant is only
        // logged, so the capture must be tapped again.
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_ASK_PERMISSIONS_STORAGE);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // grantResults can be empty when the request is interrupted, so each case checks its
        // length before reading index 0.
        switch (requestCode) {

            case REQUEST_CODE_ASK_PERMISSIONS_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "Permission has been granted by user");
                    // Replays the capture click, which now passes the camera check and continues
                    // to the storage check.
                    capture_images.performClick();

                } else {
                    Log.i(TAG, "Permission has been denied by user");
                }
                break;

            case REQUEST_CODE_ASK_PERMISSIONS_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "Permission has been granted by user");
                    // isSaveClick was set by whichever button started the request, so the same
                    // action is repeated now that the phone-state permission is granted.
                    if (isSaveClick) {
                        save_details.performClick();
                    } else {
                        submit_details.performClick();
                    }

                } else {
                    Log.i(TAG, "Permission has been denied by user");
                }
                break;

            case REQUEST_CODE_ASK_PERMISSIONS_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "Permission has been granted by user");

                } else {
                    Log.i(TAG, "Permission has been denied by user");
                }
                break;

            case REQUEST_CODE_ASK_PERMISSIONS_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "Permission has been granted by user");
                } else {
                    Log.i(TAG, "Permission has been denied by user");
                }
                break;
        }
    }

    //---------------------------------------------------------------------
    // check the pre record added to the Localdb table for WorkUpdate

    public boolean checkPreWorkUpdate(String workId, Context context) {
        // Returns true at the first row whose text has a first ";,,;" field equal to workId, and
        // false otherwise. In text written by GetWorkInspection that first field is
        // WorkInspectionId.
        DatabaseHandler db = new DatabaseHandler(context);
        boolean state = false;
        String filteredWorkId = null;
        for (SetupWorkUpdate setupWorkUpdate : db.getAllWorkUpdate()) {

            // get set of data from string
            String[] setofData = setupWorkUpdate.getWorkUpdate().split(";,,;");
            try {
                filteredWorkId = setofData[0];
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            if (filteredWorkId != null) {
                if (workId.equals(filteredWorkId)) {
                    return true;
                }
            }

        }
        return state;
    }

    //-------------------------------------------------------------------
    // get the local DB work id of the first WorkUpdate record matching the given id

    public String getDBRecordAgainstWorkID(String workId, Context context) {
        // Returns the numeric work id of the first row whose first ";,,;" field equals workId, as
        // a string, or an empty string when no row matches.
        DatabaseHandler db = new DatabaseHandler(context);
        String filteredWorkId = null;
        for (SetupWorkUpdate setupWorkUpdate : db.getAllWorkUpdate()) {

            // get set of data from string
            String[] setofData = setupWorkUpdate.getWorkUpdate().split(";,,;");
            try {
                filteredWorkId = setofData[0];
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            if (filteredWorkId != null) {
                if (workId.equals(filteredWorkId)) {
                    return Integer.toString(setupWorkUpdate.getWorkId());
                }
            }

        }
        return "";
    }

    /**
     * Runs the upload in two phases off the UI thread: each local image is posted to
     * operation_WorkUpload, and then the whole inspection, including every non-"NA" image entry,
     * is posted to operation_AddWorkInspection. onPostExecute shows the server Message and, when
     * Status is true, finishes the host activity; fromSUBMIT "TRUE" adds removal of the saved
     * offline record and its local files.
     */
    private class UploadTask extends AsyncTask<String, Integer, String> {
        String responseStr = "";
        Object responce = null;
        String responseImage = "";
        /**
         * Coordinates as strings; they stay empty when no location is available and are then sent
         * empty.
         */
        String lattitude = "";
        String longtitude = "";
        String fromSUBMIT = "";
        /**
         * Local file paths posted in this run; onPostExecute deletes them from storage after a
         * successful submit of saved work.
         */
        ArrayList<String> deleteImagesFromCard;

        public UploadTask(String fromSUBMIT) {
            this.fromSUBMIT = fromSUBMIT;
        }

        // --------------------------------------------------------------------------
        // On Prepare Executute method of AsyncTask Class
        // --------------------------------------------------------------------------

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread and reads the location once. If it cannot be read, the
            // settings alert appears but the upload still goes ahead without coordinates.
            GPSTracker gpsTracker = new GPSTracker(context);
            if (gpsTracker.canGetLocation()) {
                double latitude = gpsTracker.getLatitude();
                double longitude = gpsTracker.getLongitude();
                try {
                    lattitude = Double.toString(latitude);
                    longtitude = Double.toString(longitude);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            } else {
                // can't get location
                // GPS or Network is not enabled
                // Ask user to enable GPS/network in settings
                gpsTracker.showSettingsAlert();
            }
            // Created here so the delete loop in onPostExecute has a list even if doInBackground
            // fails before it reassigns this field.
            deleteImagesFromCard = new ArrayList<String>();
            ((WorkViewActivity) getActivity()).createProgress("Uploading...");
            ((WorkViewActivity) getActivity()).showProgress();
        }

        // --------------------------------------------------------------------------
        // Upload image by using the web service and get the URL
        // --------------------------------------------------------------------------

        @Override
        protected String doInBackground(String... params) {

            try {

                System.out.println("Entered into back ground image upload");
                System.out.println("------------------------");
                System.out.println("---------------------------");


                ArrayList<String> listImages = new ArrayList<String>();
                int sizeOfList = imageResponses.size();

                System.out.println("Image response =  " + imageResponses);
                System.out.println("------------------------");
                System.out.println("---------------------------");

                for (int i = 0; i < sizeOfList; i++) {
                    try {
                        if (imageResponses.get(i).contains("file://mnt//")) {
                            listImages.add(imageResponses.get(i).replace(
                                    "file://mnt//", ""));

                            // Assign NA value deleted images

                            imageResponses.set(i, "NA");
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                // ============================================================================
                //  deleteImagesFromCard - this ArrayList is used for delete the
                //  images from sd card after submit the work.
                // ============================================================================
                deleteImagesFromCard = listImages;

                int sizeOfList1 = deleteImagesFromCard.size();
                // One POST per local path, each with an AllowedFileId part and the file itself.
                // When a response has Status true, its ProposedWorkDetail string is appended to
                // imageResponses, so it is sent with the inspection below; a failed or non-JSON
                // response adds nothing for that image.
                for (int i = 0; i < sizeOfList1; i++) {
                    HttpClient httpClient = ReturningClass.getHttpClient(context);
                    HttpPost httpPost = new HttpPost(
                            Service_Operations.operation_WorkUpload);
                    httpPost.setHeader("X-Requested-With", "XMLHttpRequest");

                    MultipartEntity entity = new MultipartEntity();
                    entity.addPart("AllowedFileId",
                            new StringBody("1"));
                    entity.addPart("File", new FileBody(new File(listImages.get(i))));
                    Log.d("imagename", "mnt/" + listImages.get(i));
                    httpPost.setEntity(entity);

                    // EntityUtils reads the whole response body as a string. An IOException from
                    // execute leaves this loop and is caught at the end, so the result becomes an
                    // empty string and the inspection itself is not posted.
                    responce = EntityUtils.toString(httpClient.execute(httpPost)
                            .getEntity());
                    String uploadResponse = responce.toString();
                    Log.d("IMAGE_Upload" + i, responseImage);

                    try {
                        JSONObject childJSONObject = new JSONObject(
                                uploadResponse);
                        if (childJSONObject.getBoolean("Status")) {
                            imageResponses.add(childJSONObject
                                    .getString("ProposedWorkDetail"));
                            Log.d("IMAGERESPONSE-for old", imageResponses.toString());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        Log.d("image got error", "image got error");
                    }

                }

                Log.d("CAMERA UPLOADS ALL ", listImages.toString());
                Log.d("CAMERA UPLOADS ALL ", imageResponses.toString());


                HttpClient httpClient = ReturningClass.getHttpClient(context);
                HttpPost httpPost = new HttpPost(
                        Service_Operations.operation_AddWorkInspection);
                httpPost.setHeader("X-Requested-With", "XMLHttpRequest");

                MultipartEntity entity = new MultipartEntity();

                TelephonyManager telephonyManager = ((TelephonyManager) ((Activity) context).getSystemService(Context.TELEPHONY_SERVICE));
                // The value sent under the "IMEI" part is Settings.Secure.ANDROID_ID from the
                // content resolver.
                String deviceIMEInumber = android.provider.Settings.Secure.getString(getContext().getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);

                entity.addPart("WorkId", new StringBody(
                                Integer.toString(WorkID))
                );

                // params[1] is the progress text, params[2] the remarks and params[0] the "TRUE"
                // or "FALSE" Submitted flag, in the order the button callbacks pass them.
                entity.addPart("Progress", new StringBody(params[1])
                );

                entity.addPart("Remarks", new StringBody(params[2])
                );

                entity.addPart("Submitted", new StringBody(params[0])
                );

                entity.addPart("IMEI", new StringBody(deviceIMEInumber)
                );

                entity.addPart("WorkInspectionId", new StringBody(Integer.toString(WorkInspectionId)));

                entity.addPart("Longitude", new StringBody(longtitude));

                entity.addPart("Latitude", new StringBody(lattitude));

                imageResponses.toString();

                // Entries marked "NA" are skipped, and j counts only the entries sent, so indices
                // run from 0 without gaps. Example: ["NA", "b.jpg", "c.jpg"] sends
                // WorkImages[0].Image=b.jpg and WorkImages[1].Image=c.jpg, each with the same
                // inspection id and the current coordinates.
                int sizeOfList2 = imageResponses.size();
                int j = 0;
                for (int k = 0; k < sizeOfList2; k++) {
                    if (!imageResponses.get(k).equals("NA")) {
                        entity.addPart("WorkImages[" + j + "].WorkInspectionId", new StringBody(Integer.toString(WorkInspectionId)));
                        entity.addPart("WorkImages[" + j + "].Image", new StringBody(
                                        imageResponses.get(k))
                        );

                        //---------------------------------------------------------------------
                        // longitude and latitude of the current location

                        entity.addPart("WorkImages[" + j + "].Longitude", new StringBody(longtitude)
                        );
                        entity.addPart("WorkImages[" + j + "].Latitude", new StringBody(lattitude)
                        );

                        j++;
                    }

                }

                System.out.println("Entered into back ground buffer streem");
                System.out.println("------------------------");
                System.out.println("---------------------------");


                // The content length sizes a buffer used only to log the request text. A negative
                // length would make the ByteArrayOutputStream constructor throw
                // IllegalArgumentException, which the catch below turns into an empty result.
                int size = (int) entity.getContentLength();

                ByteArrayOutputStream out = new ByteArrayOutputStream(size);


                entity.writeTo(out);

                String entityContentAsString = new String(out.toByteArray());

                Log.d("WORKINSPECTION-REQUEST", entityContentAsString);

                Log.d("WORKUPDATE REQUEST", entity.toString());
                httpPost.setEntity(entity);

                // The inspection response body is the task result; onPostExecute parses it as
                // JSON.
                responce = EntityUtils.toString(httpClient.execute(httpPost)
                        .getEntity());

                responseStr = responce.toString();


            } catch (IOException e) {
                e.printStackTrace();
                responseStr = "";
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                responseStr = "";
            } catch (NullPointerException e) {
                e.printStackTrace();
                responseStr = "";
            }

            return responseStr;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ((WorkViewActivity) getActivity()).hideProgress();
            // The server Message is always shown as a toast. On Status true the host activity is
            // finished for both save and submit; only a submit of saved work also cleans up the
            // offline record and files.
            if (result != null) {
                try {
                    JSONObject childJSONObject = new JSONObject(result);

                    Toast.makeText(context,
                            childJSONObject.getString("Message"),
                            Toast.LENGTH_SHORT).show();
                    if (childJSONObject.getBoolean("Status")) {
                        if ((fromSUBMIT.equals("TRUE"))) {
                            if (fromSavedWork) {
                                DatabaseHandler db = new DatabaseHandler(context);
                                for (SetupWorkOffline setupWorkOfflineObj : db.getAllWorkOffline()) {
                                    try {
                                        String[] workIdString = setupWorkOfflineObj.getWorkOffline()
                                                .split(";......;");
                                        String currentRecord = workIdString[0];
                                        // Deletes every offline record whose first field equals
                                        // the id picked in the spinner; if no selection set
                                        // uniqueDBName, it holds the empty string from
                                        // setDataFromOffline.
                                        if (uniqueDBName.equals(currentRecord)) {
                                            db.deleteSingleOfflineWork(setupWorkOfflineObj);
                                        }
                                    } catch (ArrayIndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                }

                                //delete images from card

                                try {
                                    // Removes the local image files that were just uploaded, for
                                    // example "/sdcard/iPAS Camera/a.png"; any failure is printed
                                    // and the finish still happens.
                                    for (int i = 0; i < deleteImagesFromCard.size(); i++) {
                                        File file = new File(deleteImagesFromCard.get(i));
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        ((Activity) context).finish();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context,
                            "Please try again !",
                            Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    // ==========================================================================
    // get work inspection details
    private class GetWorkInspection extends AsyncTask<String, Void, String> {
        /**
         * Holds the response body, or an empty string after a caught network or argument failure.
         */
        String responseStr = "";
        Object responce = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            ((WorkViewActivity) getActivity()).showProgress();

            // Clears the grid list before the fetch so that setAllDatafromDB rebuilds it only from
            // the stored row.
            imageResponses.clear();

        }

        @Override
        protected String doInBackground(String... params) {

            try {
                HttpClient httpClient = ReturningClass.getHttpClient(context);
                HttpPost httpPost = new HttpPost(Service_Operations.operation_GetWorkInspection);
                httpPost.setHeader("X-Requested-With", "XMLHttpRequest");
                MultipartEntity entity = new MultipartEntity();

                // The request carries only WorkID, taken from the fragment argument set in
                // setDataFromOffline.
                entity.addPart("WorkId", new StringBody(
                        Integer.toString(WorkID))
                );

                Log.d("WORK-INSPECTION REQUEST", entity.toString());
                httpPost.setEntity(entity);

                responce = EntityUtils.toString(httpClient.execute(httpPost)
                        .getEntity());

                responseStr = responce.toString();


            } catch (IOException e) {
                e.printStackTrace();
                responseStr = "";
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                responseStr = "";
            } catch (NullPointerException e) {
                e.printStackTrace();
                responseStr = "";
            }

            return responseStr;
        }

        @Override
        protected void onPostExecute(String inspectionResponse) {
            super.onPostExecute(inspectionResponse);

            Log.d("INSPECTION-RESPONSE", inspectionResponse);
            ((WorkViewActivity) getActivity()).hideProgress();


            String resultStr = inspectionResponse; // web service result

            if (resultStr != null) {

                try {
                    JSONObject jsonobject  = new JSONObject(inspectionResponse);

                    List<String> listImages = new ArrayList<String>();
                    // Fields present and non-null in ProposedWorkDetail overwrite the matching
                    // fields; missing or null ones keep their earlier values. Progress is
                    // truncated to a whole number: 45.7 becomes "45".
                    if (jsonobject.getBoolean("Status")) {
                        JSONObject childJSONObject =  jsonobject.getJSONObject("ProposedWorkDetail");
                        if (childJSONObject.has("WorkInspectionId") && !childJSONObject.isNull("WorkInspectionId")) {
                            WorkInspectionId = childJSONObject.getInt("WorkInspectionId");
                        }
                        if (childJSONObject.has("WorkId") && !childJSONObject.isNull("WorkId")) {
                            WorkID = childJSONObject.getInt("WorkId");
                        }
                        if (childJSONObject.has("Progress") && !childJSONObject.isNull("Progress")) {
                            Double workpercentage = childJSONObject.getDouble("Progress");
                            int workpercentageInt = workpercentage.intValue();
                            Progress = Integer.toString(workpercentageInt);

                        }
                        if (childJSONObject.has("PreviousProgress") && !childJSONObject.isNull("PreviousProgress")) {
                            pre_ProgressTxt = childJSONObject.getString("PreviousProgress");

                        }
                        if (childJSONObject.has("Remarks") && !childJSONObject.isNull("Remarks")) {
                            remarkTxt = childJSONObject.getString("Remarks");

                        }
                        if (childJSONObject.has("Submitted") && !childJSONObject.isNull("Submitted")) {
                            Boolean submittedBool = childJSONObject.getBoolean("Submitted");
                        }
                        if (childJSONObject.has("WorkImages") && !childJSONObject.isNull("WorkImages")) {
                            JSONArray jArray = childJSONObject
                                    .getJSONArray("WorkImages");

                            // For each image, its name goes into listImages, and a
                            // WorkInspectionImage is built with the parsed Longitude and Latitude,
                            // the full path from operation_ImagebasePath and the current work
                            // detail id.
                            for (int i = 0; i < jArray.length(); i++) {
                                listImages.add(jArray.getJSONObject(i)
                                        .getString("Image"));


                                try {
                                    workInspectionImages.add(new WorkInspectionImage(jArray.getJSONObject(i)
                                            .getString("Image"),Double.parseDouble(jArray.getJSONObject(i)
                                            .getString("Longitude")),Double.parseDouble(jArray.getJSONObject(i)
                                            .getString("Latitude")),null, Service_Operations.operation_ImagebasePath + jArray.getJSONObject(i)
                                            .getString("Image"), DataManager.getInstance().getWorkDetailId()));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                        //=========================================================================================
                        String workImages = listImages.toString();
                        // Builds the ";,,;" row that setAllDatafromDB reads back. Example:
                        // inspection 7, work 12, progress "45", previous "30", remarks "ok" give
                        // "7;,,;12;,,;45;,,;30;,,;ok". The images are stored as the list's
                        // toString, such as "[a.jpg, b.jpg]".
                        String workUpdateText = WorkInspectionId + ";,,;" + WorkID + ";,,;" + Progress + ";,,;" + pre_ProgressTxt + ";,,;" + remarkTxt;
                        // When no stored row has this inspection id a row is added with
                        // addWorkUpdate; otherwise updateSingleUpdateWork is called with the same values.
                        if (!checkPreWorkUpdate(Integer.toString(WorkInspectionId), context)) {
                            addWorkUpdatetoDB(context, Integer.toString(WorkID), workUpdateText, workImages);

                        } else {
                            //update record
                            updateWorkUpdatetoDB(context, Integer.toString(WorkID), workUpdateText, workImages);
                        }

                        //=========================================================================================

                        try {
                            // Reloads the views from the table, so the online and offline paths
                            // fill the screen the same way.
                            setAllDatafromDB();
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // On Status false a non-cancelable dialog shows the server Message; OK
                        // moves the host's pager back to page 0, and if that throws, the activity
                        // is finished.
                        new MaterialDialog.Builder(context)
                                .title("Attention")

                                .positiveText("OK")

                                .content(jsonobject.getString("Message"))

                                .titleGravity(GravityEnum.CENTER)
                                .btnSelector(R.drawable.md_btn_selector_custom)
                                .titleColorRes(android.R.color.white)
                                .contentColorRes(android.R.color.white)
                                .backgroundColorRes(R.color.material_blue_grey_800)
                                .dividerColorRes(R.color.material_pink_500)
                                .theme(Theme.DARK)
                                .cancelable(false)

                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        try {
                                            WorkViewActivity.viewPager.setCurrentItem(0);
                                        }catch(Exception e){
                                            e.printStackTrace();
                                            ((Activity) context).finish();
                                        }
                                    }
                                }).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(
                            context,
                            "Please try again !",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // Get View height for multiple rows
    public void setHeightDynamically(GridView view) {
        // Sets the grid height to a multiple of the inset dimension chosen by item count: 0 gives
        // 5, 1 or 2 gives 10, 3 or 4 gives 20, and more than 4 gives 10. Example: if the dimension
        // is 16 px, three images give 320 px.
        ListAdapter gridAdapter = view.getAdapter();
        // Without an adapter the layout is left as it is.
        if (gridAdapter == null) {
            // pre-condition
            return;
        }

        int items = gridAdapter.getCount();

        switch (items) {
            case 0: {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) (context.getResources().getDimension(R.dimen.abc_action_bar_content_inset_material) * 5);

                view.setLayoutParams(params);
                view.requestLayout();
                break;
            }
            case 1: {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) (context.getResources().getDimension(R.dimen.abc_action_bar_content_inset_material) * 10);

                view.setLayoutParams(params);
                view.requestLayout();
                break;
            }
            case 2: {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) (context.getResources().getDimension(R.dimen.abc_action_bar_content_inset_material) * 10);

                view.setLayoutParams(params);
                view.requestLayout();
                break;
            }
            case 3: {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) (context.getResources().getDimension(R.dimen.abc_action_bar_content_inset_material) * 20);

                view.setLayoutParams(params);
                view.requestLayout();
                break;
            }
            case 4: {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) (context.getResources().getDimension(R.dimen.abc_action_bar_content_inset_material) * 20);

                view.setLayoutParams(params);
                view.requestLayout();
                break;
            }
            default: {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) (context.getResources().getDimension(R.dimen.abc_action_bar_content_inset_material) * 10);

                view.setLayoutParams(params);
                view.requestLayout();
            }
        }

    }

    // ==========================================================================================
    // GPS initialise
    // ==========================================================================================

    @Override
    public void onStart() {
        // On every start, shows the enable-location dialog if GPS is off and then asks for coarse
        // location, whose result is only logged.
        super.onStart();
        rclass = new ReturningClass(getActivity());
        if (!rclass.checkGPS()) {
            notifyUser();
        }

        accessLocation();
    }

    //-----------------------------------------------------------------------------
    // show gps disabled alert

    private void notifyUser() {
        // The positive button opens the system location settings; the negative button only closes
        // the dialog.
        AlertDialog.Builder dialogBuilder = null;
        dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        dialogBuilder.setTitle("Enable GPS");
        dialogBuilder.setMessage(getResources().getString(
                R.string.gps_network_not_enabled));
        dialogBuilder.setPositiveButton(getResources().getString(
                R.string.open_location_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent myIntent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(myIntent);
            }
        });
        dialogBuilder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                    }
                });
        dialogBuilder.show();
    }


    /**
     * Grid adapter whose count and items come from the outer imageResponses field, not from the
     * list given to its constructor, so it always tracks the shared list.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context context;
        LayoutInflater inflater;
        ArrayList<String> imageResponse_Local;

        public int getCount() {
            return imageResponses.size();
        }

        public ImageAdapter(Context context, ArrayList<String> imageResponse_Local) {
            this.context = context;
            this.imageResponse_Local = imageResponse_Local;
            inflater = LayoutInflater.from(context);
        }

        public Object getItem(int position) {
            return imageResponses.size();
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(final int position, View convertView, final ViewGroup parent) {

            // A new item view is inflated on every call and convertView is not reused.
            View itemView = inflater.inflate(R.layout.workview_submit_imageadapter,
                    parent, false);

            ImageView imageView = (ImageView) itemView.findViewById(R.id.camera_image1);
            TextView textView = (TextView) itemView.findViewById(R.id.imagename1);
            ImageView removeImage = (ImageView) itemView.findViewById(R.id.removeImage);

            try {

                if (imageResponses.get(position).trim().contains("file://mnt/")) {

                    // Load local image

                    try {
                        imageView.setVisibility(View.VISIBLE);
                        loadImage(imageResponses.get(position).trim(),
                                imageView);
                        textView.setVisibility(View.GONE);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    // Show uploaded image name
                    try {
                        textView.setText(imageResponses
                                .get(position));
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }


            // The position is fixed when the view is built. Removing an entry shifts later entries
            // down, and the refresh rebuilds every view with its new position.
            removeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new MaterialDialog.Builder(context)
                            .title("Remove Image")
                            .positiveText("Yes")
                            .negativeText("No")
                            .content("Do you want to remove current image ?")
                            .negativeColorRes(R.color.material_blue_grey_800)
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
                                    try {
                                        // A stale position that is now out of range throws
                                        // IndexOutOfBoundsException, which is caught, so nothing
                                        // is removed.
                                        imageResponses.remove(position);
                                        gridAdapter.notifyDataSetChanged();
                                        setHeightDynamically(gridView);
                                    } catch (ArrayIndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    } catch (IndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }).show();
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        ReturningClass.zoomShow(context,
                                imageResponses.get(position).trim());
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });

            textView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(context, Activity_OpenImage.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("loadURL", Service_Operations.operation_GetImageUrl
                            + ((TextView) v).getText().toString().trim());
                    startActivity(intent);
                }
            });
            return itemView;
        }

    }


    /**
     * An empty url only shows a toast. Otherwise the ImageLoader singleton's init is called before
     * every displayImage, with the options built in setDataFromOffline and the fade-in listener.
     */
    private void loadImage(String url, ImageView imageView) {

        System.out.println("Entered into load image");
        System.out.println("------------------------");
        System.out.println("---------------------------");

        // Load Image
        if (url.equals("")) {
            Toast.makeText(context, "Please take picture", Toast.LENGTH_SHORT).show();
        } else {
            // Create default options which will be used for every
            // displayImage(...) call if no options will be passed to this
            // method
            ImageLoaderConfiguration config = ImageLoaderConfiguration
                    .createDefault(context);
            ImageLoader.getInstance().init(config);
            ImageLoader.getInstance().displayImage(url, imageView, options,
                    animateFirstListener);
        }
    }

    /*-------All Classes---------------*/

    public class AnimateFirstDisplayListener extends
            SimpleImageLoadingListener {

        /**
         * URIs that have already faded in. The 500 ms fade runs only the first time a URI finishes
         * loading, so grid refreshes that load the same file again show it without animation.
         */
        public final List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {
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

    /**
     * Returns true only if the named file exists in the "iPAS Camera" directory of external
     * storage, the same directory the Picasso target writes to.
     */
    private boolean checkFile(String file_name) {
        System.out.println("Entered into check file ");
        System.out.println("------------------------");
        System.out.println("---------------------------");

        File root = Environment.getExternalStorageDirectory();
        File file = new File(root.getAbsolutePath() + "/iPAS Camera/" + file_name);
        boolean exists = file.exists();
        if (!exists)
            return false;
        else return true;
    }

}
