/*
 * Lets a user record completion of a work item: a completion date, an amount, a description and
 * one photo. The date comes from a date picker in dd-MM-yyyy format, and the photo comes back from
 * a camera activity as a file path kept in savedImagePath. When Submit is pressed and validation
 * and the connection check pass, uploadTask sends the image with the stored districtId. Its
 * success callback reads the server's file name from "Data" and passes it to uploadWorkDetail.
 * uploadWorkDetail then posts the form through the activity-level apiService, whose replies arrive
 * in this class's onSuccess and onError. Two progress dialogs are in play: ReturningClass's static
 * one for the upload and the local pWindow for the form submission.
 */
package com.quanobex.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanobex.R;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.RetrofitApiService;
import com.cyvador.ConnectionCheck;
import com.cyvador.DataManager;
import com.cyvador.DeimalDigitFilter;
import com.cyvador.ReturningClass;
import com.cyvador.Service_Operations;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteWork extends BaseActivity implements View.OnClickListener,
        RetrofitApiService.ResponseService {


    /**
     * Request code for the runtime permission dialog; onRequestPermissionsResult only reacts to
     * this value.
     */
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 321;
    /**
     * Dialog built by progressShow and closed by progressDismiss; it is separate from the
     * ReturningClass progress dialog.
     */
    public Dialog pWindow;
    private EditText etActualCompletionDate,
            etworkdoneamt,etdescription;
    private Button btnSubmitDetails, btnAddImage;
    /**
     * Sent to the camera activity as WORK_IMG_DATA. Nothing in this class assigns it, so it keeps
     * its default of 0.
     */
    private int workId;
    private String actualCompletionDate, workdoneamt,description;
    private Context context;
    private Activity activity;
    private RetrofitApiService apiService;
    private DataManager dataManager;
    private ImageView ivWorkImage, ivRemoveImage;
    private RelativeLayout rlCamera;
    private ReturningClass rclass;
    /**
     * Path of the captured photo; null or empty means no image, which validateData rejects.
     */
    private String savedImagePath;

    /**
     * Matches the request code checked in onActivityResult.
     */
    private final int REQUEST_CAMERA_PIC1 = 1;
    private String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Passing false makes the toolbar visible.
        hideToolbar(false);
        showBackNavigation();
        setTitle("Complete Work");
        context = this;
        activity = this;

        rclass = new ReturningClass(context);
        dataManager = DataManager.getInstance();
        rclass = new ReturningClass(context);
        // Built with this activity as its callback, so replies to completeWork reach
        // onSuccess/onError below, unlike the separate service made in uploadTask.
        apiService = new RetrofitApiService(this);
        dataManager = DataManager.getInstance();
        etActualCompletionDate = (EditText) findViewById(R.id.etActualCompletionDate);
        etdescription = (EditText) findViewById(R.id.etdescription);
        etworkdoneamt = (EditText) findViewById(R.id.etworkdoneamt);
        // The filter object is built with 5 and 3 on the amount field. Its rules are defined in
        // DeimalDigitFilter.
        etworkdoneamt.setFilters(new InputFilter[]{new DeimalDigitFilter(5,3)});
        btnSubmitDetails = (Button) findViewById(R.id.btnSubmitDetails);

        etActualCompletionDate.setOnClickListener(this);
        btnSubmitDetails.setOnClickListener(this);

        ivWorkImage = (ImageView) findViewById(R.id.ivWorkImage);
        ivRemoveImage = (ImageView) findViewById(R.id.ivRemoveImage);
        btnAddImage = (Button) findViewById(R.id.btnAddImage);
        rlCamera = (RelativeLayout) findViewById(R.id.rlCamera);

        btnAddImage.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));
        btnAddImage.setOnClickListener(this);
        btnSubmitDetails.setOnClickListener(this);
        ivRemoveImage.setOnClickListener(this);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_completework;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The picker writes the chosen date into the field in dd-MM-yyyy form, the form that
            // uploadWorkDetail later splits on "-".
            case R.id.etActualCompletionDate:
                System.out.println("entered startdate button");
                DialogFragment dialogfragment = new ReturningClass.DatePickerFragmentActual(etActualCompletionDate,2,"dd-MM-yyyy",true,"","");
                dialogfragment.show(getFragmentManager(), "Start Date");

                break;
            case R.id.btnAddImage:
                // Only API 23 and above reach the camera: API above 23 opens SampleCamera, and
                // exactly 23 opens CameraActivity. Both use the same extras and request code.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkPermissionsFromUtils()) {
                        rclass = new ReturningClass(this);
                        if (Build.VERSION.SDK_INT > 23) {
                            Intent intent = new Intent(context, SampleCamera.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("REQUEST_NO", 1);
                            intent.putExtra("REQUEST_WORKORDER", true);
                            intent.putExtra("WORK_IMG_DATA", workId);
                            startActivityForResult(intent, REQUEST_CAMERA_PIC1);

                        } else {
                            Intent intent = new Intent(context, CameraActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("REQUEST_NO", 1);
                            intent.putExtra("REQUEST_WORKORDER", true);
                            intent.putExtra("WORK_IMG_DATA", workId);
                            startActivityForResult(intent, REQUEST_CAMERA_PIC1);

                        }

                    } else {
                        // This toast shows whenever checkPermissionsFromUtils returns false.
                        Toast.makeText(context, "Please remove image to upload new images.", Toast.LENGTH_SHORT).show();
                    }
                }


                break;

            case R.id.ivRemoveImage:

                // Clearing the path and hiding the preview makes validation fail until a new photo
                // is taken.
                savedImagePath = "";
                rlCamera.setVisibility(View.GONE);

                break;
            case R.id.ivWorkImage:
                TextView imageNameView = (TextView) view;
                // Opens the image viewer with the image URL base joined to the text of the clicked
                // view as "loadURL".
                Intent intent = new Intent(context, Activity_OpenImage.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("loadURL", Service_Operations.operation_GetImageUrl + imageNameView.getText().toString().trim());
                context.startActivity(intent);
                break;
            case R.id.btnSubmitDetails:

                System.out.println("entered submit button");
                // The upload starts only after validation passes and ConnectionCheck reports
                // internet access.
                if (validateData()) {
                    ConnectionCheck connectionCheck = new ConnectionCheck(this);
                    if (connectionCheck.checkInternetCnnection()) {
                        uploadTask(savedImagePath);
                    }
                }

                break;
            default:
                break;
        }
    }



    /**
     * Fields are checked in order: date, description, then image. The first empty one shows its
     * toast and returns false. The trimmed values are also saved into fields that uploadWorkDetail
     * reads later.
     */
    private boolean validateData() {

        actualCompletionDate = etActualCompletionDate.getText().toString().trim();
        workdoneamt = etworkdoneamt.getText().toString().trim();
        description = etdescription.getText().toString().trim();

        if (TextUtils.isEmpty(actualCompletionDate)) {
            Toast.makeText(context, "Please enter actual completion date", Toast.LENGTH_SHORT).show();
            return false;
        }else if (TextUtils.isEmpty(description)) {
            Toast.makeText(context, "Please enter total utilization amount", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(savedImagePath)) {
            Toast.makeText(context, "Please pic an Image", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * The dialog is modal: it cannot be cancelled by touching outside it or pressing back, so it
     * stays until progressDismiss is called.
     */
    public void progressShow(Context context, String message) {
        String service = Context.LAYOUT_INFLATER_SERVICE;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(service);
        if (inflater != null) {
            View v = inflater.inflate(R.layout.progress_layout, null);
            TextView text = (TextView) v.findViewById(R.id.progressText);
            text.setText(message);
            pWindow = new Dialog(context, R.style.Theme_Light_Dialog);
            pWindow.setContentView(v);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(pWindow.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            pWindow.getWindow().setAttributes(lp);
            pWindow.setCanceledOnTouchOutside(false);
            pWindow.setCancelable(false);
            pWindow.show();
        }
    }

    public void progressDismiss() {
        if (pWindow != null)
            pWindow.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        try {
            // resultCode is not checked, so any return carrying CAMERA_IMG_URL1 is accepted.
            if (requestCode == REQUEST_CAMERA_PIC1) {
                // A cancelled capture can return a null intent or no extra; the
                // NullPointerException is caught and the previous image state is kept.
                File file = new File(intent.getSerializableExtra("CAMERA_IMG_URL1").toString());
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap loadedBitmap = BitmapFactory.decodeFile(file.getPath(), bmOptions);
                ivWorkImage.setImageBitmap(loadedBitmap);
                savedImagePath = file.getPath();
                rlCamera.setVisibility(View.VISIBLE);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * The flow runs in two stages. It uploads the file with the districtId preference, reads the
     * stored file name from the "Data" field of the success response, then calls uploadWorkDetail
     * with it. Every callback first dismisses the ReturningClass progress dialog.
     */
    private void uploadTask(String imagePath) {
        ReturningClass.progressShow(context, "Uploading...");
        getWindow().addFlags(0);
        RetrofitApiService apiService = new RetrofitApiService(new RetrofitApiService.ResponseService() {
            @Override
            public void onSuccess(JSONObject object, String method) {
                ReturningClass.progressDismiss();
                getWindow().clearFlags(0);
                Toast.makeText(context, "Image Uploaded Successfully", Toast.LENGTH_SHORT).show();
                String filename = object.optString("Data");
                // An empty "Data" value is treated as a failed upload, even though the success
                // toast has already shown.
                if (TextUtils.isEmpty(filename)) {
                    Toast.makeText(context, "Image could not be uploaded,please try again", Toast.LENGTH_SHORT).show();
                } else {

                    uploadWorkDetail(filename);
                }
            }

            @Override
            public void enableLoadMore(String method, boolean isEnable) {

            }

            @Override
            public void onError(ErrorObject error) {
                ReturningClass.progressDismiss();
                getWindow().clearFlags(0);
                Toast.makeText(context, "Image could not be uploaded,please try again", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(String error) {
                ReturningClass.progressDismiss();
                getWindow().clearFlags(0);
                Toast.makeText(context, "Image could not be uploaded,please try again", Toast.LENGTH_SHORT).show();
            }
        });
        File f = new File(imagePath);
        apiService.uploadImage(f, ReturningClass.getMyStringPref(context, "districtId"));

    }

    private void uploadWorkDetail(String filename) {
        // reorder dd-MM-yyyy into yyyy-MM-dd
        String[] separated = actualCompletionDate.split("-");
        // Requires exactly the dd-MM-yyyy shape. A value without at least two "-" separators
        // throws ArrayIndexOutOfBoundsException here.
        actualCompletionDate = separated[2] + "-" + separated[1] + "-" + separated[0];
        System.out.println(" Actual comletion date  "+actualCompletionDate + "Work done amt  " + workdoneamt);
        progressShow(this, " wait until process complete");
        HashMap params = new HashMap<>();
        // WorkId is taken from DataManager's submission id, not from the workId field.
        params.put("WorkId", ReturningClass.bodyFrom(dataManager.getSubmissionId()+""));
        params.put("ActualCompletionDate", ReturningClass.bodyFrom(actualCompletionDate));
        params.put("mbamount", ReturningClass.bodyFrom(workdoneamt));
        params.put("workcompletiondescrtiption", ReturningClass.bodyFrom(description));
        // expendituredoc is the server file name returned by uploadTask, not the local path.
        params.put("expendituredoc", ReturningClass.bodyFrom(filename));
        params.put("did", ReturningClass.bodyFrom(ReturningClass.getMyStringPref(context, "districtId")));
        apiService.completeWork(params);
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to "iPAS Camera/tempFile<tag>.jpg" in external
     * storage, replacing any older file with that name. If writing fails, the exception is printed
     * and the File is still returned.
     */
    private File createTempFile(Bitmap bmp,int tag) {
        String ex_storage = Environment.getExternalStorageDirectory().toString();
        Log.i("in save()", "after mkdir");
        File outputDir = new File(ex_storage + "/iPAS Camera");
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        File file = new File(outputDir.getAbsolutePath() + "/tempFile"+tag+".jpg");
        if (file.exists()) {
            file.delete();
        }
        Log.i("in save()", "after file");

        try {
            FileOutputStream out = new FileOutputStream(file);
            Log.i("in save()", "after outputstream");
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            Log.i("in save()", "after outputstream closed");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    /*Permissions*/

    public boolean checkPermissionsFromUtils() {
        // Five permissions are passed to ReturningClass.addPermission. Each time it returns false,
        // a readable label is added to permissionsNeeded. The result of
        // ReturningClass.checkPermissions with code 321 decides whether the camera opens.
        String permission1 = Manifest.permission.READ_EXTERNAL_STORAGE;
        String permission2 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String permission3 = Manifest.permission.CAMERA;
        String permission4 = Manifest.permission.ACCESS_FINE_LOCATION;
        String permission5 = Manifest.permission.READ_PHONE_STATE;

        List<String> permissionsNeeded = new ArrayList<String>();

        final ArrayList<String> permissionsList = new ArrayList<String>();

        if (!ReturningClass.addPermission(activity, permissionsList, permission1))
            permissionsNeeded.add("Read External Storage");
        if (!ReturningClass.addPermission(activity, permissionsList, permission2))
            permissionsNeeded.add("Write External Storage");
        if (!ReturningClass.addPermission(activity, permissionsList, permission3))
            permissionsNeeded.add("Camera");
        if (!ReturningClass.addPermission(activity, permissionsList, permission4))
            permissionsNeeded.add("Location");
        if (!ReturningClass.addPermission(activity, permissionsList, permission5))
            permissionsNeeded.add("Read Phone State");


        return ReturningClass.checkPermissions(activity, permissionsList, permissionsNeeded, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
    }

    @Override
    public void onSuccess(JSONObject object, String method) {
        // Only replies tagged "CompleteWork" are handled; the local pWindow is dismissed for every
        // method.
        if (method.equals("CompleteWork")) {
            getWindow().clearFlags(0);
            try {
                ReturningClass.progressDismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            if (object != null) {
                try {

                    // If the reply has no "Message", the JSONException is swallowed and the
                    // activity stays open without setting a result.
                    Toast.makeText(context, object.getString("Message"), Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the calling activity that the work was recorded.
                    setResult(Activity.RESULT_OK);
                    finish();

                } catch (JSONException e) {
                }
            }

        }
        progressDismiss();
    }


    @Override
    public void onError(ErrorObject error) {
        getWindow().clearFlags(0);
        // Shows the server's title and message in an OK dialog, then closes the local progress
        // dialog.
        ReturningClass.showMessageOKCancel(context, error.getTitle(),
                error.getMessage(), new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                });
        progressDismiss();
    }

    @Override
    public void onError(String error) {
        // String errors show no message; both progress dialogs are just dismissed.
        getWindow().clearFlags(0);
        try {
            ReturningClass.progressDismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        progressDismiss();
    }

    @Override
    public void enableLoadMore(String method, boolean isEnable) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Granting permissions does not reopen the camera; the user taps Add Image again, which
        // repeats the check.
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            Map<String, Integer> perms = new HashMap<String, Integer>();
            // Initial
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // Fill with results
            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);
            // Check all required permissions
            if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // All Permissions Granted

            } else {
                // Permission Denied
                Toast.makeText(activity, "Some Permission is Denied", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Connectivity changes from BaseActivity are ignored on this screen.
     */
    @Override
    public void displayButton(boolean isOffline) {

    }


}
