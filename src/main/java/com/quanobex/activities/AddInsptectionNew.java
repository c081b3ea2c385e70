/*
 * Screen for recording one inspection of a work item: the user captures up to a few geotagged
 * photos, types a remark and submits both to the server. Photos come back from a camera activity
 * through onActivityResult and are held in workInspectionImages, which backs a two-column grid. On
 * submit, each photo is uploaded separately, and the returned names are collected in
 * imageResponses. When every upload callback has run, uploadWorkDetail sends one multipart-style
 * request that links the remark, location and image names. The final server reply arrives in this
 * activity's own ResponseService callbacks, which show the message and open
 * CurrentLocationActivity.
 */
package com.quanobex.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanobex.R;
import com.quanobex.adapter.WorkInspectionImageAdapter;
import com.quanobex.model.WorkInspectionImage;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.RetrofitApiService;
import com.cyvador.ConnectionCheck;
import com.cyvador.ConnectionProgressHandler;
import com.cyvador.Constants;
import com.cyvador.DataManager;
import com.cyvador.ReturningClass;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for both image-tile clicks and API responses; the apiService built in
 * onCreate reports to this object, while per-image uploads use their own anonymous listeners.
 */
public class AddInsptectionNew extends BaseActivity implements View.OnClickListener ,
        WorkInspectionImageAdapter.OnItemClickedListener,RetrofitApiService.ResponseService{

    TextView userdetails;
    GridView gridView;
    /**
     * Not assigned anywhere in this class, so it stays false; when true, the capture button only
     * shows a toast.
     */
    boolean fromSavedWork;
    private DataManager dataManager;
    WorkInspectionImageAdapter imageAdapter;
    /**
     * The request code passed to ReturningClass.checkPermissions; onRequestPermissionsResult must
     * use the same value to recognise the combined permission answer.
     */
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_WORKORDER = 567;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_CAMERA = 123;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_PHONE = 234;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_LOCATION = 345;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_STORAGE = 456;
    private  final  int REQUEST_CAMERA_PIC1 = 1;
    Button submit_details, capture_images;
    private ConnectionProgressHandler connectionProgressHandler;
    public Dialog pWindow;
    EditText etRemark;
    private RecyclerView rvImages;
    /**
     * Backing list for the grid and the source of truth for what gets uploaded; index i here lines
     * up with savedImages index i during an upload.
     */
    private ArrayList<WorkInspectionImage> workInspectionImages;
    /**
     * Absolute file paths built fresh by each uploadTask, one per entry in workInspectionImages
     * and in the same order.
     */
    private ArrayList<String> savedImages;
    private String TAG = getClass().getSimpleName();
    private ReturningClass rclass;
    private boolean isSaveClick;
    private RetrofitApiService apiService;
    String Workid;
    /**
     * Holds a file URI per capture, appended by onActivityResult; uploadTask then replaces it with
     * an empty list that fills with server image names.
     */
    ArrayList<String> imageResponses;
    /**
     * Index used by the loadImg chain; it must equal the index the chain was started with, because
     * onPostExecute writes to get(count) rather than to the task's argument.
     */
    private int count = 0;
    /**
     * Counts finished upload callbacks, both successes and errors, so the final request fires
     * exactly once, when it reaches the image count.
     */
    int imageUploadCount = 0;
    /**
     * Accumulates the server names of every image sent in uploadWorkDetail; it is never cleared in
     * this class.
     */
    private ArrayList<String> deleteImagesFromCard = new ArrayList<String>();
    /**
     * Initialised to 0 and not reassigned in this class, so both the top-level and per-image
     * WorkSupervisionId fields are sent as "0".
     */
    int WorkInspectionId = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_insptection_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataManager is a shared singleton; its work-detail latitude, longitude and id are read
        // later when building image records and the final request.
        dataManager = DataManager.getInstance();

        submit_details = (Button) findViewById(R.id.submit_details);
        userdetails = (TextView) findViewById(R.id.userdetails);
        capture_images = (Button) findViewById(R.id.add_images);
        capture_images.setBackgroundColor(ContextCompat.getColor(this, R.color.main_blue));
        rvImages = (RecyclerView) findViewById(R.id.rvImages);
        etRemark = (EditText)findViewById(R.id.etRemark);

        imageResponses = new ArrayList<>();
        workInspectionImages = new ArrayList<>();
        // The adapter holds the same list instance, but refreshList swaps in a new adapter rather
        // than relying on notify calls.
        imageAdapter = new WorkInspectionImageAdapter(this, workInspectionImages);
        imageAdapter.setListener(this);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        rvImages.setHasFixedSize(true);
        rvImages.setLayoutManager(linearLayoutManager);
        rvImages.setAdapter(imageAdapter);
        connectionProgressHandler = new ConnectionProgressHandler(this);
        apiService=new RetrofitApiService(this);

        // Work id passed in by the launching screen; it is sent unchanged as the WorkId field, so
        // a missing extra sends whatever bodyFrom makes of null.
        Workid=getIntent().getStringExtra("Work_Id");

        // Needs userdetails to be bound first, since it writes straight into that TextView.
        userProInfo();

        hideToolbar(false);
        showBackNavigation();


        submit_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If any permission is still missing, checkPermissionsFromUtils returns false and
                // the click stops here; the grant result comes back later through
                // onRequestPermissionsResult.
                if(checkPermissionsFromUtils()) {
                    // Created before the dialog so the positive callback can fill it; nothing is
                    // put in it unless the user confirms and a connection is present.
                    final HashMap<String, String> params = new HashMap<>();
                    // Validation runs before the confirmation dialog, so an empty remark or an
                    // empty image list never reaches the dialog.
                    if (!validateData()) {
                        return;
                    }

                    new MaterialDialog.Builder(AddInsptectionNew.this)
                            .title("Submit Work")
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
                                    // Connectivity is checked only after the user taps Yes; on No,
                                    // or on a tap outside the cancelable dialog, nothing is sent.
                                    if (new ConnectionCheck(AddInsptectionNew.this).checkInternetCnnection()) {
                                        params.put("Remarks", etRemark.getText().toString().trim());
                                        params.put("Submitted", "true");
                                        params.put("SubmittedDt", new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date()));
                                        uploadTask(params);
                                    } else {
                                        Toast.makeText(AddInsptectionNew.this, "Please turn on the internet connection to submit the WorkOrderDetailRealm.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .show();
                }

            }

        });

        capture_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // On API 23 and later, runtime permissions and GPS must pass first; below 23,
                // permissions are granted at install time, so the GPS check is skipped too.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Short-circuit order matters: storage is requested only once camera is
                    // already granted, so a first tap may show only the camera prompt.
                    if (openCamera() && accessStorage()) {
                        rclass = new ReturningClass(AddInsptectionNew.this);
                        if (!rclass.checkGPS())
                            notifyUser();
                        else {
                            // The limit counts the images currently in the grid; for example,
                            // with four images a fifth tap shows the remove-image toast.
                            if (workInspectionImages.size() < 4) {
                                if (fromSavedWork) {
                                    Toast.makeText(AddInsptectionNew.this, "Not available for saved work", Toast.LENGTH_SHORT).show();
                                } else {
                                    // API 24 and above use SampleCamera, while exactly API 23
                                    // falls back to CameraActivity; both return through request
                                    // code 1.
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                        Intent iCamera = new Intent(AddInsptectionNew.this, SampleCamera.class);
                                        iCamera.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        iCamera.putExtra("REQUEST_NO", 1);
                                        // Forwards the stored "WORKImageData" preference so the
                                        // camera screen receives the same work data on every
                                        // capture.
                                        iCamera.putExtra("WORK_IMG_DATA", ReturningClass.getMyStringPref(AddInsptectionNew.this, "WORKImageData"));
                                        startActivityForResult(iCamera, 1);
                                    } else {
                                        Intent iCamera = new Intent(AddInsptectionNew.this, CameraActivity.class);
                                        iCamera.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        iCamera.putExtra("REQUEST_NO", 1);
                                        iCamera.putExtra("WORK_IMG_DATA", ReturningClass.getMyStringPref(AddInsptectionNew.this, "WORKImageData"));
                                        startActivityForResult(iCamera, 1);
                                    }
                                }
                            } else {
                                Toast.makeText(AddInsptectionNew.this, "Please remove image to upload new images.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    if (workInspectionImages.size() < 4) {
                        if (fromSavedWork) {
                            Toast.makeText(AddInsptectionNew.this, "Not available for saved work", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent iCamera = new Intent(AddInsptectionNew.this, CameraActivity.class);
                            iCamera.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            iCamera.putExtra("REQUEST_NO", 1);
                            iCamera.putExtra("WORK_IMG_DATA", ReturningClass.getMyStringPref(AddInsptectionNew.this, "WORKImageData"));
                            startActivityForResult(iCamera, 1);
                        }
                    } else {
                        Toast.makeText(AddInsptectionNew.this, "Please remove image to upload new images.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });



    }


    /**
     * The activity is registered as an OnClickListener type, but the buttons use their own
     * anonymous listeners, so this is empty.
     */
    @Override
    public void onClick(View view) {

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses a shared menu layout and hides its filter, logout and user-info items, so only
        // the toolbar's home/back control remains usable.
        this.getMenuInflater().inflate(R.menu.act_msg, menu);

        MenuItem mnu = menu.findItem(R.id.action_filter);
        MenuItem mnu2 = menu.findItem(R.id.logout);
        MenuItem mnu3 = menu.findItem(R.id.user_info);
        mnu.setVisible(false);
        mnu2.setVisible(false);
        mnu3.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; every item, handled or not, returns true, so no other handler
        // sees the selection.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }

        return true;
    }





    /**
     * Builds a non-cancelable, wrap-content dialog from progress_layout and stores it in pWindow;
     * a second call replaces the reference, so progressDismiss can only close the latest one.
     */
    public void progressShow(Context context, String text) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (mInflater != null) {
            View view = mInflater.inflate(R.layout.progress_layout, null);

            TextView textLoading = (TextView) view.findViewById(R.id.progressText);
            textLoading.setText(text);

            this.pWindow = new Dialog(context, R.style.Theme_Light_Dialog);

            this.pWindow.setContentView(view);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(this.pWindow.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.pWindow.getWindow().setAttributes(lp);
            this.pWindow.setCanceledOnTouchOutside(false);
            this.pWindow.setCancelable(false);
            this.pWindow.show();
        }
    }

    public void progressDismiss() {
        if (pWindow != null) {
            pWindow.dismiss();
        }
    }



    /**
     * Reads the saved login response and shows only its User_Name and Name entries in userdetails;
     * any parse failure is logged and leaves the text unchanged.
     */
    private void userProInfo() {
        String result = "";
        try {
            result = ReturningClass.getMyStringPref(AddInsptectionNew.this, "fromLOGINResponse");
        } catch (NullPointerException no) {
            no.printStackTrace();
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            Gson gson = new Gson();
            // Serialising the String to JSON and reading it back as a String gives back the
            // original text; the real parsing happens in the next step.
            String stringJson = gson.toJson(result);
            String json = gson.fromJson(stringJson,
                    String.class);

            JsonObject parsedJson = (JsonObject) new JsonParser().parse(json);

            Object arr[] = parsedJson.entrySet().toArray();

            Log.d("sorted-LOGINRESPONSE", Arrays.toString(arr));
            StringBuilder sb = new StringBuilder();
            for (Object obj : arr) {
                JSONObject object = new JSONObject();
                try {
                    // Each entry prints as key=element, with string values still quoted; for
                    // example, User_Name="abc" splits into User_Name and "abc", and the quotes are
                    // then stripped. Only the text before any second '=' survives the split.
                    String[] strkey = ("" + obj).split("=");
                    object.put(strkey[0], strkey[1].replace("\"", ""));
                    // Turns literal backslash escapes back into control characters, so a value
                    // stored as a\nb displays across two lines.
                    String value = object.getString("" + strkey[0])
                            .replace("\\r", "\r").replace("\\n", "\n").replace("\\t", "\t").replace("\\b", "\b");
                    if (value.equals("") || value.equals("null")) {
                        value = "NA";
                    }
                    // Underscores become spaces before the switch, which is why the cases match
                    // "User Name" rather than the raw key.
                    strkey[0] = strkey[0].replace("_", " ");

                    switch (strkey[0]) {
                        case "User Name":
                            sb.append(strkey[0] + " : " + value + "\n");
                            break;

                        case "Name":
                            sb.append(strkey[0] + " : " + value + "\n");
                            break;

                        default:
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            userdetails.setText(sb.toString());
        } catch (NullPointerException no) {
            no.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Checks in a fixed order and reports only the first failure: a blank or whitespace-only
     * remark, then an empty image list.
     */
    private boolean validateData() {
        boolean isValid = true;
        String remarks = etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(remarks)) {
            Toast.makeText(this, "Please add Remarks", Toast.LENGTH_SHORT).show();
            isValid = false;
            return isValid;
        }
        if (workInspectionImages.size() == 0) {
            Toast.makeText(this, "Please add images", Toast.LENGTH_SHORT).show();
            isValid = false;
            return isValid;
        }

        return isValid;
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to "iPAS Camera/tempFile<index>.jpg" on external
     * storage, overwriting any earlier file with that index. Returns null when the image could not
     * be written completely.
     */
    private File createTempFile(Bitmap bitmap, int index) {
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        Log.i("in save()", "after mkdir");
        File baseDir = new File(extStorageDirectory + "/iPAS Camera");
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }

        File file = new File(baseDir.getAbsolutePath() + "/tempFile" + index + ".jpg");
        Log.i("in save()", "after file");
        FileOutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(file);
            Log.i("in save()", "after outputstream");
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            Log.i("in save()", "after outputstream closed");
            if (!written) {
                return null;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }


    /**
     * Two passes: first map every image to a local path, then start one upload per path. Counters
     * and result lists are reset at the start, so a repeated submit starts from zero.
     */
    private void uploadTask(final HashMap<String, String> params) {
        savedImages = new ArrayList<>();
        imageResponses = new ArrayList<>(Collections.nCopies(workInspectionImages.size(), (String) null));
        imageUploadCount = 0;
        for (int i = 0; i < workInspectionImages.size(); i++) {
            // An image without an in-memory bitmap is assumed to be a file already in "iPAS
            // Camera" under its stored name; images with a bitmap are re-encoded into a temp file
            // named by their list index.
            if (workInspectionImages.get(i).getImageBitmap() == null) {
                String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
                String imageUrl = extStorageDirectory + "/iPAS Camera/" + workInspectionImages.get(i).getImage();
                savedImages.add(imageUrl);
            } else {
                File file = createTempFile(workInspectionImages.get(i).getImageBitmap(), i);
                if (file == null) {
                    Toast.makeText(this, "Image could not be saved, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                savedImages.add(file.getAbsolutePath());
            }
        }
        for (int i = 0; i < workInspectionImages.size(); i++) {
            // Called once per image, while hideProgress runs only once, after the last callback.
            final int index = i;
            showProgress("Uploading...");
            RetrofitApiService retrofitApiService = new RetrofitApiService(new RetrofitApiService.ResponseService() {
                @Override
                public void onSuccess(JSONObject response, String apiName) {
                    // Stores the server's "Data" value for this upload at its image index, so the
                    // names sent follow the image order.
                    imageResponses.set(index, response.optString("Data"));
                    imageUploadCount++;
                    // The last callback to run triggers the final request; with three images, the
                    // third call of any callback starts uploadWorkDetail.
                    if (imageUploadCount == workInspectionImages.size()) {
                        hideProgress();
                        uploadWorkDetail(params, imageResponses);
                    }
                }

                @Override
                public void onError(ErrorObject error) {
                    // An error still counts toward completion but leaves its image's name empty,
                    // so uploadWorkDetail shows the retry toast.
                    imageUploadCount++;
                    if (imageUploadCount == workInspectionImages.size()) {
                        hideProgress();
                        uploadWorkDetail(params, imageResponses);
                    }
                }

                @Override
                public void onError(String error) {
                    imageUploadCount++;
                    if (imageUploadCount == workInspectionImages.size()) {
                        hideProgress();
                        uploadWorkDetail(params, imageResponses);
                    }
                }

                @Override
                public void enableLoadMore(String apiName, boolean isRetry) {

                }
            });
            // The district id comes from saved preferences and is sent with every image upload.
            retrofitApiService.uploadImage(new File(savedImages.get(i)), ReturningClass.getMyStringPref(this,"districtId"));
            System.out.println("Completed uploading image");
        }
    }




    private void uploadWorkDetail(final HashMap<String, String> params, ArrayList<String> uploadImages) {
        // Proceeds only when every image produced a server name; otherwise the user is told to
        // retry and nothing is sent.
        if (uploadImages.size() == workInspectionImages.size() && !uploadImages.contains(null)) {
            deleteImagesFromCard.addAll(uploadImages);
            HashMap fields = new HashMap<>();
            TelephonyManager manager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            // ANDROID_ID is what is sent under the IMEI key below.
            String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            fields.put("did",ReturningClass.bodyFrom(Constants.Did));
            fields.put("WorkId", ReturningClass.bodyFrom(Workid));
            fields.put("Remark", ReturningClass.bodyFrom(params.get("Remarks")));
            fields.put("Submitted",ReturningClass.bodyFrom(params.get("Submitted")));
            fields.put("SubmittedDt",ReturningClass.bodyFrom(params.get("SubmittedDt")));
            fields.put("IMEI",ReturningClass.bodyFrom(android_id));
            fields.put("WorkSupervisionId",ReturningClass.bodyFrom(Integer.toString(WorkInspectionId)));
            // The work location comes from the shared DataManager, while each image's own
            // coordinates come from its WorkInspectionImage.
            fields.put("Latitude", ReturningClass.bodyFrom(dataManager.getWorkDetailLatitude()+""));
            fields.put("Longitude", ReturningClass.bodyFrom(dataManager.getWorkDetailLongitude()+""));
            for (int i = 0; i < uploadImages.size(); i++) {
                // Builds indexed keys such as worksupervisionimages[0].Image and
                // worksupervisionimages[1].Image, so the server can bind them as a list; name i is
                // paired with the coordinates of image i.
                fields.put("worksupervisionimages[" + i + "].WorkSupervisionId", ReturningClass.bodyFrom(Integer.toString(WorkInspectionId)));
                fields.put("worksupervisionimages[" + i + "].Image", ReturningClass.bodyFrom(uploadImages.get(i)));
                fields.put("worksupervisionimages[" + i + "].Longitude", ReturningClass.bodyFrom(workInspectionImages.get(i).getLongitude()+""));
                fields.put("worksupervisionimages[" + i + "].Latitude", ReturningClass.bodyFrom(workInspectionImages.get(i).getLatitude()+""));
            }
            // The reply goes to this activity's onSuccess or onError, because apiService was built
            // with this as its listener.
            apiService.addWorkSupervision(fields);

        } else {
            Toast.makeText(this, "All images could not be uploaded,please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /*Method To request the permissions*/
    public boolean checkPermissionsFromUtils() {
        // permissionsNeeded collects readable labels for each permission whose addPermission call
        // returned false; both lists and the request code go to ReturningClass.checkPermissions,
        // whose result gates submission.
        final ArrayList<String> permissionsList = new ArrayList<String>();
        final List<String> permissionsNeeded = new ArrayList<String>();
        if (!ReturningClass.addPermission(this, permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionsNeeded.add("Read External Storage");
        if (!ReturningClass.addPermission(this, permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write External Storage");
        if (!ReturningClass.addPermission(this, permissionsList, Manifest.permission.CAMERA))
            permissionsNeeded.add("Camera");
        if (!ReturningClass.addPermission(this, permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
            permissionsNeeded.add("Location");
        if (!ReturningClass.addPermission(this, permissionsList, Manifest.permission.READ_PHONE_STATE))
            permissionsNeeded.add("Read Phone State");
        return ReturningClass.checkPermissions(this, permissionsList, permissionsNeeded, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_WORKORDER);
    }

    /*Permission.*/
    public boolean openCamera() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Requests the permission when it is missing but still returns false, so the caller must
        // wait for onRequestPermissionsResult before continuing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (currentapiVersion >= android.os.Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS_CAMERA);
            }
            return false;
        } else {
            return true;
        }
    }


    public boolean accessStorage() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Same pattern as openCamera, for write storage with its own request code.
        if (ContextCompat.checkSelfPermission(AddInsptectionNew.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (currentapiVersion >= android.os.Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS_STORAGE);
            }
            return false;
        } else {
            return true;
        }
    }



    /**
     * Lets the user jump to system location settings; Cancel does nothing beyond closing the
     * dialog, so the capture tap has no effect until GPS is on.
     */
    private void notifyUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AddInsptectionNew.this,R.style.AlertDialogCustom);
        alertDialogBuilder.setTitle("Enable GPS");
        alertDialogBuilder
                .setMessage(getResources().getString(R.string.gps_network_not_enabled))
                .setPositiveButton(getResources().getString(R.string.open_location_settings),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        }
                );
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        alertDialogBuilder.show();
    }

    /*Method to accept the permission*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "Permission has been granted by user");
                    // Replays the capture tap, which now moves on to the storage and GPS checks.
                    capture_images.performClick();
                } else {
                    Log.i(TAG, "Permission has been denied by user");
                }
                break;
            case REQUEST_CODE_ASK_PERMISSIONS_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "Permission has been granted by user");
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
                // A storage grant is only logged, so the user must tap capture again to continue.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "Permission has been granted by user");
                } else {
                    Log.i(TAG, "Permission has been denied by user");
                }
                break;
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_WORKORDER: {
                // Each value starts at 0, which is PackageManager.PERMISSION_GRANTED, so a
                // permission absent from the returned arrays counts as granted. READ_PHONE_STATE
                // is also part of the final check.
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.CAMERA, 0);
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, 0);
                perms.put(Manifest.permission.READ_PHONE_STATE, 0);
                // Fill with results
                for (int i = 0; i < permissions.length; i++) {
                    // Overwrites the defaults with the actual answers; permissions and
                    // grantResults are parallel arrays of equal length.
                    perms.put(permissions[i], grantResults[i]);
                }
                // Check for storage, camera, location and phone state
                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // All Permissions Granted
                    submit_details.performClick();
                } else {
                    // Permission Denied
                    Toast.makeText(AddInsptectionNew.this, "Some Permission is Denied", Toast.LENGTH_SHORT)
                            .show();
                }
            }
            break;
        }
    }

    /**
     * Rebuilds the adapter around the same list and re-attaches the click listener, so the grid
     * fully redraws after each add or remove.
     */
    private void refreshList() {
        imageAdapter = new WorkInspectionImageAdapter(this, workInspectionImages);
        imageAdapter.setListener(this);
        rvImages.setAdapter(imageAdapter);
    }

    private void hideActivityProgress() {
        hideProgress();
        getWindow().clearFlags(0);
    }

    public void showProgress(String message) {
        connectionProgressHandler.showProgressDialog(true, message);
    }


    public void hideProgress() {
        connectionProgressHandler.showProgressDialog(false, "");
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: {
                try {
                    // resultCode is not checked; when the camera screen returns no data, the calls
                    // below throw a NullPointerException that is caught and logged, and no image
                    // is added.
                    imageResponses.add("file://mnt//" + data.getSerializableExtra("CAMERA_IMG_URL1").toString());
                    String urlBitmap = data.getSerializableExtra("CAMERA_IMG_URL1").toString();
                    File imgFile = new File(data.getSerializableExtra("CAMERA_IMG_URL1").toString());
                    // The stored image name is everything after the last slash; for example,
                    // /x/iPAS Camera/img1.jpg gives img1.jpg.
                    String imgName = urlBitmap.substring(urlBitmap.lastIndexOf("/")+1);

                    // Coordinates default to 0 when the camera screen did not supply them.
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);

                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // Decodes the full-size image at four bytes per pixel and keeps the bitmap in
                    // memory; uploadTask later re-encodes it to a temp file.
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getPath(), bmOptions);
                    workInspectionImages.add(new WorkInspectionImage(imgName, latitude, longitude, bitmap, "file://mnt//" + urlBitmap,DataManager.getInstance().getWorkDetailId()));
                    refreshList();


                }catch (NullPointerException e1) {
                    e1.printStackTrace();

                }
            }
            break;

        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void onItemClick(int position) {
        workInspectionImages.remove(position);
        refreshList();
    }


    @Override
    public void onSuccess(JSONObject response, String apiName) {
        progressDismiss();
        Log.d("AddWorkSupervisionResponse" ,response.toString());
        // Only the AddWorkSupervision reply closes this screen; it shows the server's Message,
        // opens CurrentLocationActivity and finishes.
        if (apiName.matches("AddWorkSupervision")) {
            try {
                Toast.makeText(this, response.getString("Message"), Toast.LENGTH_SHORT).show();
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            Intent intentListing = new Intent(this, CurrentLocationActivity.class);
            startActivity(intentListing);
            finish();
        }

    }

    @Override
    public void onError(ErrorObject error) {
        // Dismisses only the pWindow dialog and logs; the screen stays open, so the user can
        // submit again.
        progressDismiss();
        Log.d("AddWorkSupervisionResponse Error" ,error.toString());

    }

    @Override
    public void onError(String error) {
        progressDismiss();
        Log.d("AddWorkSupervisionResponse Error" ,error.toString());
    }

    @Override
    public void displayButton(boolean visibility) {

    }

    @Override
    public void enableLoadMore(String apiName, boolean isRetry) {
        // Treated like an error here: dismiss and log the api name with the retry flag.
        progressDismiss();
        Log.d("AddWorkSupervisionResponse Error" ,apiName.toString() + isRetry);
    }

    /**
     * Self-chaining loader that fetches each image's bitmap from its path, one at a time; it must
     * be started with execute(count), because results are written at count, not at the argument.
     */
    private class loadImg extends AsyncTask<Integer, Void, Void> {
        Bitmap bitmap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer... i) {
            String imageUrl = workInspectionImages.get(i[0]).getImagePath();
            Picasso.Builder builder;
            if (imageUrl != null && !imageUrl.isEmpty()) {
                // Builds a new Picasso instance per task with the cookie-aware downloader; get()
                // blocks, which is acceptable only because this runs off the main thread.
                builder = new Picasso.Builder(AddInsptectionNew.this).downloader(new ReturningClass.CookieImageDownloader(AddInsptectionNew.this));
                Picasso mPicasso = builder.build();

                try {
                    // On IOException, bitmap stays null and is still written to the list entry in
                    // onPostExecute.
                    bitmap = mPicasso.load(imageUrl).get();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            workInspectionImages.get(count).setImageBitmap(bitmap);
            // Advances to the next index until the last one is reached; for three images, tasks
            // run at 0, 1 and 2, and then the grid refreshes once.
            if (count < workInspectionImages.size() - 1) {
                count++;
                new loadImg().execute(count);
            } else {
                hideActivityProgress();
                refreshList();
            }

        }
    }
}
