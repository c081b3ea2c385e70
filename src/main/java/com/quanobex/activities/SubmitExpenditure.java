/*
 * Records a payment against a work item: the screen shows running totals, takes the amount paid,
 * the measured work value, a payment date and one photo, then submits them in two network steps.
 * initView fills the read-only totals from static Constants values and reads the work extras from
 * the launching Intent. The photo comes back from a camera activity through onActivityResult,
 * which stores its path in savedImagePath. On submit, validateData copies the three inputs into
 * fields, and uploadTask sends the image first. Only if that upload returns a non-empty "Data"
 * value does uploadWorkDetail post the form, whose reply reaches this activity's onSuccess or
 * onError.
 */
package com.quanobex.activities;

import android.Manifest;
import android.app.Activity;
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
import android.view.MenuItem;
import android.view.View;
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
import com.cyvador.Constants;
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

public class SubmitExpenditure extends BaseActivity implements View.OnClickListener, RetrofitApiService.ResponseService {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_submit_expenditure;
    }

    private Button btnAddImage, btnSubmitDetails;
    private ImageView ivWorkImage, ivRemoveImage;
    private RelativeLayout rlCamera;
    /**
     * Used both as the startActivityForResult request code and as the "REQUEST_NO" extra, so
     * onActivityResult recognises the camera's reply by this value.
     */
    private final int REQUEST_CAMERA_PIC1 = 1;
    /**
     * totalwork, amoutpaidnow and dateofpayment are filled only by validateData and read later by
     * uploadWorkDetail, so validation must run before the form is built.
     */
    private String savedImagePath, balancepayment, balancecash, privousexpinditure, totalpayment
            , totalwork, amoutpaidnow, dateofpayment;
    private TextView etprivousexpinditure, etbalancecash, etbalancepayment, etotalpayment,
            etprivousmbamt;
    EditText etamoutpaidnow, ettotalwork;
    EditText etdateofpayment;
    private ReturningClass rclass;
    private Activity activity;
    private int workId;
    private String workStatus;
    private RetrofitApiService apiService;
    private Context context;
    private DataManager dataManager;
    private double unbilledAmountValue;
    /**
     * Request code handed to ReturningClass.checkPermissions; onRequestPermissionsResult reacts
     * only to this value.
     */
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 321;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar(false);
        setTitle("Expenditure Details");
        showBackNavigation();
        initView();
    }

    private void initView() {
        context = this;
        activity = this;
        rclass = new ReturningClass(context);
        dataManager = DataManager.getInstance();
        apiService = new RetrofitApiService(this);
        etprivousexpinditure = (TextView) findViewById(R.id.etprivousexpinditure);
        etamoutpaidnow = (EditText) findViewById(R.id.etamoutpaidnow);
        etamoutpaidnow.setFilters(new InputFilter[]{new DeimalDigitFilter(9, 3)});
        etbalancecash = (TextView) findViewById(R.id.etbalancecash);
        etbalancepayment = (TextView) findViewById(R.id.etbalancepayment);
        etdateofpayment = (EditText) findViewById(R.id.etdateofpayment);
        etotalpayment = (TextView) findViewById(R.id.ettotalpayment);
        ettotalwork = (EditText) findViewById(R.id.ettotalwork);
        ettotalwork.setFilters(new InputFilter[]{new DeimalDigitFilter(9, 3)});
        etprivousmbamt = (TextView) findViewById(R.id.etprivousmbamt);
        ivWorkImage = (ImageView) findViewById(R.id.ivWorkImage);
        ivRemoveImage = (ImageView) findViewById(R.id.ivRemoveImage);
        btnAddImage = (Button) findViewById(R.id.btnAddImage);
        btnSubmitDetails = (Button) findViewById(R.id.btnSubmitDetails);
        rlCamera = (RelativeLayout) findViewById(R.id.rlCamera);

        // Get Work Id
        if (getIntent().getExtras() != null) {
            // When extras exist but "WorkID" is missing, workId falls back to 1. Without any
            // extras it keeps its default of 0, workStatus stays null and unbilledAmountValue
            // stays 0.0.
            workId = getIntent().getIntExtra("WorkID", 1);
            workStatus = getIntent().getStringExtra("WorkStatus");
            unbilledAmountValue = getIntent().getDoubleExtra("UnbilledAmount", 0.0);
        }
        // These values come from static fields on Constants and are shown as-is, with no
        // calculation on this screen.
        balancepayment = Constants.balancepayment;
        totalpayment = Constants.totalpayment;
        balancecash = Constants.balancecash;
        privousexpinditure = Constants.privousexpinditure;

        // Set Data
        etprivousexpinditure.setText(String.valueOf(privousexpinditure));
        etbalancecash.setText(String.valueOf(balancecash));
        etbalancepayment.setText(String.valueOf(balancepayment));
        etotalpayment.setText(String.valueOf(totalpayment));
        etprivousmbamt.setText(String.valueOf(Constants.workdoneamt));
        btnAddImage.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));
        btnAddImage.setOnClickListener(this);
        btnSubmitDetails.setOnClickListener(this);
        ivRemoveImage.setOnClickListener(this);
        etdateofpayment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddImage:
                // Below API 23 permissions are granted at install, so the camera opens directly.
                {
                    // With a denied permission on API 23 and up, the camera is not opened and the
                    // user has to tap again after answering the permission prompt.
                    boolean hasPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkPermissionsFromUtils();
                    if (hasPermission) {
                        rclass = new ReturningClass(this);
                        // API 24 and up opens SampleCamera; API 23 and below opens CameraActivity.
                        // Both receive the same extras and request code.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            Intent i = new Intent(context, SampleCamera.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.putExtra("REQUEST_NO", REQUEST_CAMERA_PIC1);
                            i.putExtra("REQUEST_WORKORDER", true);
                            // The camera screen receives workId from the Intent, while the
                            // submitted form uses dataManager.getSubmissionId() instead.
                            i.putExtra("WORK_IMG_DATA", workId);
                            startActivityForResult(i, REQUEST_CAMERA_PIC1);
                        } else {
                            Intent i = new Intent(context, CameraActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.putExtra("REQUEST_NO", REQUEST_CAMERA_PIC1);
                            i.putExtra("REQUEST_WORKORDER", true);
                            i.putExtra("WORK_IMG_DATA", workId);
                            startActivityForResult(i, REQUEST_CAMERA_PIC1);
                        }

                    } else {
                        Toast.makeText(context, "Please remove image to upload new images.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btnSubmitDetails:
                // The network check runs only after validation passes, so a missing field is
                // reported even when offline.
                if (validateData()) {
                    if (new ConnectionCheck(this).checkInternetCnnection())
                        uploadTask(savedImagePath);
                }
                break;
            case R.id.ivWorkImage:
                Intent i = new Intent(context, Activity_OpenImage.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("loadURL", Service_Operations.operation_GetImageUrl + ((TextView) v).getText().toString().trim());
                context.startActivity(i);
                break;
            case R.id.etdateofpayment:
                // The date field and the "dd-MM-yyyy" pattern go to the picker, and whatever text
                // ends up in etdateofpayment is sent unchanged as "Letterdt".
                DialogFragment dfragment = new ReturningClass.DatePickerFragment(etdateofpayment,
                        2, "dd-MM-yyyy", true, null, null);
                dfragment.show(getFragmentManager(), "Start Date");
                break;
            case R.id.ivRemoveImage:
                // Emptying the path makes validateData reject the next submit until a new photo is
                // taken. The old bitmap stays set on ivWorkImage, but its container is hidden.
                savedImagePath = "";
                rlCamera.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears. Only
     * an empty value or the exact text "0" is rejected: "0.0" or "00" passes, and so does "12.5".
     * The image check comes last, so for example a filled form without a photo shows "Please pick
     * a image".
     */
    private boolean validateData() {
        totalwork = ettotalwork.getText().toString().trim();
        amoutpaidnow = etamoutpaidnow.getText().toString().trim();
        dateofpayment = etdateofpayment.getText().toString().trim();
        if (TextUtils.isEmpty(totalwork) || totalwork.equals("0")) {
            Toast.makeText(context, "Please enter Total work done as per MB record ", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(amoutpaidnow) || amoutpaidnow.equals("0")) {
            Toast.makeText(context, "Please enter Amount paid Now", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(dateofpayment) || dateofpayment.equals("0")) {
            Toast.makeText(context, "Please select date of Payment", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(savedImagePath)) {
            Toast.makeText(context, "Please pick a image", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not examined. If the camera screen returns with a null Intent, or without
        // "CAMERA_IMG_URL1", the call chain throws a NullPointerException. It is caught here, so
        // the earlier image and savedImagePath stay as they were.
        if (requestCode == REQUEST_CAMERA_PIC1) {
            try {
                File imgFile1 = new File(data.getSerializableExtra("CAMERA_IMG_URL1").toString());
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // The file is decoded at full size with four bytes per pixel, so a 4000 by 3000
                // photo becomes a bitmap of about 48 MB.
                Bitmap myBitmap1 = BitmapFactory.decodeFile(imgFile1.getPath(), options);
                ivWorkImage.setImageBitmap(myBitmap1);
                // savedImagePath is set only after decoding succeeds, and showing rlCamera also
                // makes the remove button reachable.
                savedImagePath = imgFile1.getPath();
                rlCamera.setVisibility(View.VISIBLE);

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A separate RetrofitApiService with its own anonymous callback handles the image upload. Its
     * replies therefore never reach the activity's onSuccess, which handles only the second,
     * form-submitting call.
     */
    private void uploadTask(String savedImagePath) {
        ReturningClass.progressShow(context, "Uploading...");
        getWindow().addFlags(0);
        new RetrofitApiService(new RetrofitApiService.ResponseService() {
            @Override
            public void onSuccess(JSONObject jsonObject, String webMethodName) {
                ReturningClass.progressDismiss();
                getWindow().clearFlags(0);
                // The success toast shows only when the response carries a non-empty "Data" value.
                String url = jsonObject.optString("Data");
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(context, "Image could not be uploaded,please try again", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Image Uploaded Successfully", Toast.LENGTH_SHORT).show();
                    // The returned "Data" string is passed on and submitted as "expendituredoc",
                    // linking the uploaded image to the expenditure record.
                    uploadWorkDetail(url);
                }
            }

            @Override
            public void onError(ErrorObject jsonObject) {
                ReturningClass.progressDismiss();
                getWindow().clearFlags(0);
                Toast.makeText(context, "Image could not be uploaded,please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorMessage) {
                ReturningClass.progressDismiss();
                getWindow().clearFlags(0);
                Toast.makeText(context, "Image could not be uploaded,please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void enableLoadMore(String webMethodName, boolean enableLoadMore) {

            }
        }).uploadImage(new File(savedImagePath), ReturningClass.getMyStringPref(context, "districtId"));
    }

    private void uploadWorkDetail(String url) {
        // Each value is wrapped by ReturningClass.bodyFrom before it goes in the map. The WorkId
        // is built by string concatenation from the submission id held by the DataManager
        // singleton.
        HashMap dataMap = new HashMap<>();
        dataMap.put("WorkId", ReturningClass.bodyFrom("" + dataManager.getSubmissionId()));
        dataMap.put("expendituredoc", ReturningClass.bodyFrom(url));
        dataMap.put("expenditureamount", ReturningClass.bodyFrom(amoutpaidnow));
        dataMap.put("mbamount", ReturningClass.bodyFrom(totalwork));
        dataMap.put("Letterdt", ReturningClass.bodyFrom(dateofpayment));
        dataMap.put("did", ReturningClass.bodyFrom(ReturningClass.getMyStringPref(context,
                "districtId")));

        // This apiService was built with the activity as its callback in initView, so the reply
        // arrives in onSuccess with webMethodName "SubmitExpenditure" or in one of the onError
        // methods.
        apiService.submitExpenditure(dataMap);
    }

    @Override
    public void displayButton(boolean shouldDisplay) {
    }

    @Override
    public void onSuccess(JSONObject resp, String webMethodName) {
        // Replies for other web method names are ignored, so this callback acts only on the
        // expenditure submission.
        if (webMethodName.equals("SubmitExpenditure")) {
            getWindow().clearFlags(0);
            try {
                // progressDismiss is wrapped because it can throw IllegalStateException, and
                // catching it lets the reply still be shown.
                ReturningClass.progressDismiss();
            } catch (IllegalStateException impe) {
                impe.printStackTrace();
            }
            if (resp != null) {
                try {
                    // The activity closes with RESULT_OK only when the reply holds "Message". If
                    // that key is missing, the JSONException is swallowed and the screen stays
                    // open without a toast.
                    String message = resp.getString("Message");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    setResult(Activity.RESULT_OK);
                    finish();
                } catch (JSONException e) {
                }
            }
        }
    }

    @Override
    public void onError(ErrorObject errorObject) {
        getWindow().clearFlags(0);
        // The server's title and message appear in an OK/Cancel dialog. The positive button only
        // closes the dialog, so the form keeps its entries for another try.
        ReturningClass.showMessageOKCancel(context, errorObject.getTitle(), errorObject.getMessage(), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
            }
        });


    }

    @Override
    public void onError(String errorMsg) {
        getWindow().clearFlags(0);
        try {
            ReturningClass.progressDismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Writes the bitmap as a JPEG at quality 90 to "iPAS Camera/tempFile<i>.jpg" under external
     * storage, creating the folder and replacing any earlier file with that index. If writing
     * fails, the exception is printed and the File object is still returned.
     */
    private File createTempFile(Bitmap bitmap, int i) {
        String storage_path = Environment.getExternalStorageDirectory().toString();
        Log.i("in save()", "after mkdir");
        File file = new File(storage_path + "/iPAS Camera");
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file.getAbsolutePath() + "/tempFile" + i
                + ".jpg");

        if (file.exists()) {
            file.delete();
        }
        Log.i("in save()", "after file");
        try {
            FileOutputStream out = new FileOutputStream(file);
            Log.i("in save()", "after outputstream");
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {
                // Each of the four permissions starts out marked as granted, then is overwritten
                // by the result the system reports. A permission missing from the result arrays
                // therefore counts as granted. For example, with results of CAMERA denied and all
                // others granted, the CAMERA check fails and the toast appears.
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // Warn if any of storage, camera or location was denied
                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity, "Some Permission is Denied",
                            Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    /**
     * Each permission goes through ReturningClass.addPermission together with the shared list, and
     * a readable name is added to permissionsNeeded when that call returns false. Both lists and
     * the request code 321 are then given to ReturningClass.checkPermissions, whose boolean
     * decides whether the camera opens.
     */
    public boolean checkPermissionsFromUtils() {
        //check the permissions of storage, camera, location and phone state
        ArrayList<String> permissions = new ArrayList<>();
        List<String> permissionsNeeded = new ArrayList<>();
        if (!ReturningClass.addPermission(activity, permissions, Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionsNeeded.add("Read External Storage");
        if (!ReturningClass.addPermission(activity, permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write External Storage");
        if (!ReturningClass.addPermission(activity, permissions, Manifest.permission.CAMERA))
            permissionsNeeded.add("Camera");
        if (!ReturningClass.addPermission(activity, permissions, Manifest.permission.ACCESS_FINE_LOCATION))
            permissionsNeeded.add("Location");
        if (!ReturningClass.addPermission(activity, permissions, Manifest.permission.READ_PHONE_STATE))
            permissionsNeeded.add("Read Phone State");

        return ReturningClass.checkPermissions(activity, permissions, permissionsNeeded, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);

    }

    @Override
    public void enableLoadMore(String webMethodName, boolean isEnableLoadMore) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home arrow closes the screen, yet true is returned for every item,
        // marking any menu selection as handled here.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
