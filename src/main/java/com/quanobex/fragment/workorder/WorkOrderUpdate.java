/*
 * Collects a work order's order date, contractor, expected completion date, handover agency and
 * tender cost, plus one photo, and submits them in two network steps. The add-image button checks
 * runtime permissions and opens a camera activity, and onActivityResult stores the returned file
 * path in savedImagePath and shows a preview. Submit validates the fields, requires that path, and
 * uploads the image through uploadTask. On success, uploadWorkDetail sends the form with the
 * server's image name through the fragment's own apiService, whose "WorkOrderUpload" reply reaches
 * onSuccess. A true Status deletes the local photo and notifies the host, which must implement the
 * listener and be a WorkOrderDetailActivity.
 */
package com.quanobex.fragment.workorder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanobex.R;
import com.quanobex.activities.Activity_OpenImage;
import com.quanobex.activities.CameraActivity;
import com.quanobex.activities.SampleCamera;
import com.quanobex.activities.WorkOrderDetailActivity;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.RetrofitApiService;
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

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderUpdate extends Fragment implements View.OnClickListener, RetrofitApiService.ResponseService {
    public static String approvedate;
    EditText etContractorAgency, etTendercost, etcompletedate;
    /**
     * Request code shared by both camera launches and matched in onActivityResult.
     */
    private final int REQUEST_CAMERA_PIC1 = 1;
    private OnFragmentInteractionListener mListener;
    private View rootView;
    private Button btnAddImage;
    private Button btnSubmitDetails;
    private ImageView ivWorkImage, ivRemoveImage;
    private Context context;
    private Activity activity;
    private DataManager dataManager;
    private RelativeLayout rlCamera;

    EditText etworkorderdate;
    EditText ethandoverAgency;
    /**
     * Path of the captured photo. Null or empty means no image, which blocks submit. It is set in
     * onActivityResult and cleared by the remove button.
     */
    private String savedImagePath;
    private RetrofitApiService apiService;
    /**
     * Snapshot of the form text taken by validatedata; uploadWorkDetail rereads the fields
     * themselves instead of these.
     */
    private String Workorderdate;
    private String ContractorAgency;
    private String Completedate;
    private String Tendercost;
    private String HandoverAgency;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_CAMERA = 123;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_PHONE = 234;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_LOCATION = 345;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_STORAGE = 456;
    /**
     * Request code given to checkPermissions for the combined request and handled in
     * onRequestPermissionsResult, where a full grant re-clicks the add-image button.
     */
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_WORk_ORDER = 567;
    private ReturningClass rclass;

    public WorkOrderUpdate() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_work_order_update, container, false);
        initView();
        return rootView;
    }

    /**
     * context and activity are both taken from the host here rather than in onAttach, so they stay
     * null until the view has been created.
     */
    private void initView() {
        context = getActivity();
        activity = getActivity();
        apiService = new RetrofitApiService(this);
        dataManager = DataManager.getInstance();

        btnAddImage = (Button) rootView.findViewById(R.id.btnAddImage);
        btnSubmitDetails = (Button) rootView.findViewById(R.id.btnSubmitDetails);
        ivWorkImage = (ImageView) rootView.findViewById(R.id.ivWorkImage);
        ivRemoveImage = (ImageView) rootView.findViewById(R.id.ivRemoveImage);
        rlCamera = (RelativeLayout) rootView.findViewById(R.id.rlCamera);
        etworkorderdate = (EditText) rootView.findViewById(R.id.etworkorderdate);
        etContractorAgency = (EditText) rootView.findViewById(R.id.etContractorAgency);
        etTendercost = (EditText) rootView.findViewById(R.id.ettendercost);
        etTendercost.setFilters(new InputFilter[]{new DeimalDigitFilter(9, 3)});
        etcompletedate = (EditText) rootView.findViewById(R.id.etcompletedate);
        ethandoverAgency = (EditText) rootView.findViewById(R.id.etHandoverAgency);

        etworkorderdate.setOnClickListener(this);
        etcompletedate.setOnClickListener(this);

        btnAddImage.setOnClickListener(this);
        btnAddImage.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));
        btnSubmitDetails.setOnClickListener(this);
        btnSubmitDetails.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));

        ivRemoveImage.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnAddImage:
                // Below API 23 this branch does nothing. Otherwise, a false result from the
                // permission check shows a toast, and the camera opens only later, when
                // onRequestPermissionsResult re-clicks the button after a full grant.
                if (Build.VERSION.SDK_INT >= 23) {
                    boolean result = checkPermissionsFromUtils();
                    if (result) {
                        rclass = new ReturningClass(getActivity());
                        // Above API 23 SampleCamera is used, and at exactly 23 CameraActivity is
                        // used. Both get the same extras and request code, including the work id
                        // from DataManager under "WORK_IMG_DATA".
                        if (Build.VERSION.SDK_INT > 23) {
                            Intent ix = new Intent(context, SampleCamera.class);
                            ix.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ix.putExtra("REQUEST_NO", 1);
                            ix.putExtra("REQUEST_WORKORDER", true);
                            ix.putExtra("WORK_IMG_DATA", dataManager.getWorkOrderDetailId());
                            startActivityForResult(ix, REQUEST_CAMERA_PIC1);
                        } else {
                            Intent c = new Intent(context, CameraActivity.class);
                            c.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            c.putExtra("REQUEST_NO", 1);
                            c.putExtra("REQUEST_WORKORDER", true);
                            c.putExtra("WORK_IMG_DATA", dataManager.getWorkOrderDetailId());
                            startActivityForResult(c, REQUEST_CAMERA_PIC1);
                        }
                    } else {
                        Toast.makeText(context, "Please remove image to upload new images.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.etworkorderdate:
                pickStart();
                break;
            case R.id.btnSubmitDetails:
                if (validatedata()) {
                    // Validation runs first, then the image is required; a path that was never set
                    // or was removed stops here with a toast.
                    if (TextUtils.isEmpty(savedImagePath)) {
                        Toast.makeText(context, "Please add image to submit", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    uploadTask(savedImagePath);
                }
                break;
            case R.id.etcompletedate:
                pickEnd();
                break;
            /*button for remove image url */
            case R.id.ivRemoveImage:
                // Clearing the path makes submit refuse until a new photo is taken; the file on
                // disk is left in place.
                savedImagePath = "";
                rlCamera.setVisibility(View.GONE);
                break;
            case R.id.ivWorkImage:
                Intent intent = new Intent(context, Activity_OpenImage.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("loadURL", Service_Operations.operation_GetImageUrl + ((TextView) v).getText().toString().trim());
                context.startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. When the camera returns no intent or no "CAMERA_IMG_URL1"
        // extra, the chained calls throw NullPointerException, which is caught, and the earlier
        // preview and path are kept.
        if (requestCode == REQUEST_CAMERA_PIC1) {
            try {
                File f1 = new File(data.getSerializableExtra("CAMERA_IMG_URL1").toString());
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap mBitmap = BitmapFactory.decodeFile(f1.getPath(), options);

                ivWorkImage.setImageBitmap(mBitmap);
                // The path is stored even when decodeFile returns null for an unreadable file, so
                // the preview can be blank while submit still proceeds.
                savedImagePath = f1.getPath();

                rlCamera.setVisibility(View.VISIBLE);
            } catch (NullPointerException en) {
                en.printStackTrace();
            }
        }
    }

    public void pickStart() {
        ReturningClass.DatePickerFragmentStartDate Start = new ReturningClass.DatePickerFragmentStartDate(etworkorderdate, 2, "dd-MM-yyyy", true, null, etcompletedate.getText().toString());
        Start.show(getActivity().getFragmentManager(), "Start Date");
    }

    public void pickEnd() {
        // The completion picker gets the order date as its fourth argument (the start limit),
        // while the start picker in pickStart passes the completion date as the sixth.
        ReturningClass.DatePickerFragmentCompletionDate End = new ReturningClass.DatePickerFragmentCompletionDate(etcompletedate, 1, "dd-MM-yyyy", true, etworkorderdate.getText().toString(), null);
        End.show(getActivity().getFragmentManager(), "End Date");
    }


    /**
     * Each of the five permissions goes to addPermission with the shared permissionsList, and
     * whenever that returns false a readable label is added to permissionsNeeded. Both lists then
     * go to checkPermissions with the work-order request code. Its boolean decides in onClick
     * whether the camera opens.
     */
    public boolean checkPermissionsFromUtils() {

        List<String> permissionsNeeded = new ArrayList<String>();
        final ArrayList<String> permissionsList = new ArrayList<String>();
        if (!ReturningClass.addPermission(activity, permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionsNeeded.add("Read External Storage");
        if (!ReturningClass.addPermission(activity, permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write External Storage");
        if (!ReturningClass.addPermission(activity, permissionsList, Manifest.permission.CAMERA))
            permissionsNeeded.add("Camera");
        if (!ReturningClass.addPermission(activity, permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
            permissionsNeeded.add("Location");
        if (!ReturningClass.addPermission(activity, permissionsList, Manifest.permission.READ_PHONE_STATE))
            permissionsNeeded.add("Read Phone State");

        return ReturningClass.checkPermissions(activity, permissionsList, permissionsNeeded, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_WORk_ORDER);
    }

    /**
     * Fields are checked in form order, and the first failure shows its toast and returns false.
     * The literal text "0" is rejected like empty text, so a tender cost of "0" fails while "0.0"
     * passes.
     */
    public boolean validatedata() {
        Workorderdate = etworkorderdate.getText().toString().trim();
        ContractorAgency = etContractorAgency.getText().toString().trim();
        Completedate = etcompletedate.getText().toString().trim();
        HandoverAgency = ethandoverAgency.getText().toString().trim();
        Tendercost = etTendercost.getText().toString().trim();
        if (TextUtils.isEmpty(Workorderdate) || Workorderdate.equals("0")) {
            Toast.makeText(context, "Please select workorder date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(ContractorAgency) || ContractorAgency.equals("0")) {
            Toast.makeText(context, "Please Enter ContractorAgency", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(Completedate) || Completedate.equals("0")) {
            Toast.makeText(context, "Please Select  expected completion date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(HandoverAgency) || HandoverAgency.equals("0")) {
            Toast.makeText(context, "please Enter handover Agency name ", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(Tendercost) || Tendercost.equals("0")) {
            Toast.makeText(context, "please Enter Tender Cost ", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * First of the two steps. A separate service with an anonymous listener is used, so the image
     * reply goes to that listener and not to this fragment's onSuccess switch.
     */
    private void uploadTask(String path) {
        if (getActivity() != null) {
            ((WorkOrderDetailActivity) getActivity()).showProgress("Uploading...");
        }
        RetrofitApiService apiService = new RetrofitApiService(new RetrofitApiService.ResponseService() {
            @Override
            public void onSuccess(JSONObject response, String requestName) {
                // Progress is hidden here and in the error callbacks below.
                if (getActivity() != null) {
                    ((WorkOrderDetailActivity) getActivity()).hideProgress();
                }
                Toast.makeText(context, "Image Uploaded Successfully", Toast.LENGTH_SHORT).show();
                // The server returns the stored image name under "Data". optString yields an empty
                // string when the key is missing, and that stops the chain before the form is
                // sent.
                String imgName = response.optString("Data");
                if (TextUtils.isEmpty(imgName)) {
                    Toast.makeText(context, "Image could not be uploaded,please try again", Toast.LENGTH_SHORT).show();
                } else {
                    uploadWorkDetail(imgName);
                }
            }

            @Override
            public void onError(ErrorObject errorObject) {
                if (getActivity() != null) {
                    ((WorkOrderDetailActivity) getActivity()).hideProgress();
                }
                Toast.makeText(context, "Image could not be uploaded,please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorMessage) {
                if (getActivity() != null) {
                    ((WorkOrderDetailActivity) getActivity()).hideProgress();
                }
                Toast.makeText(context, "Image could not be uploaded,please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void enableLoadMore(String requestName, boolean value) {

            }
        });

        // The image file is uploaded together with the district id from the "districtId"
        // preference.
        apiService.uploadImage(new File(path), ReturningClass.getMyStringPref(context, "districtId"));
    }

    /**
     * Second step, run only after an image upload that returned a name. It rereads the fields
     * rather than validatedata's snapshot, and both dates must be dd-MM-yyyy text with at least
     * three hyphen-separated parts, or the indexing throws.
     */
    private void uploadWorkDetail(String imgName) {
        if (getActivity() != null) {
            ((WorkOrderDetailActivity) getActivity()).showProgress("Uploading...");
        }
        String dateofwork = etworkorderdate.getText().toString().trim();
        String completedate = etcompletedate.getText().toString().trim();
        // dd-MM-yyyy -> yyyy-MM-dd
        String[] datearray = dateofwork.split("-");
        // Day-month-year text splits into [day, month, year] and is rejoined as year-month-day;
        // the completion date is converted the same way just below.
        dateofwork = datearray[2] + "-" + datearray[1] + "-" + datearray[0];
        datearray = completedate.split("-");
        completedate = datearray[2] + "-" + datearray[1] + "-" + datearray[0];
        System.out.println("date on work order" + etworkorderdate.getText().toString());
        HashMap<String, RequestBody> params = new HashMap<>();
        // The work id comes from the DataManager singleton, the same id handed to the camera
        // activity as "WORK_IMG_DATA".
        params.put("WorkId", ReturningClass.bodyFrom(dataManager.getWorkOrderDetailId()));
        params.put("WorkOrderFile", ReturningClass.bodyFrom(imgName));
        params.put("DateOfWorkOrder", ReturningClass.bodyFrom(dateofwork));
        params.put("ContractorDetails", ReturningClass.bodyFrom(etContractorAgency.getText().toString().trim()));
        params.put("ExpectedCompletionDate", ReturningClass.bodyFrom(completedate));
        params.put("TenderCost", ReturningClass.bodyFrom(etTendercost.getText().toString().trim()));
        params.put("HandoverAgency", ReturningClass.bodyFrom(ethandoverAgency.getText().toString().trim()));
        params.put("did", ReturningClass.bodyFrom(ReturningClass.getMyStringPref(context, "districtId")));

        // Uses the fragment's own apiService from initView, so this reply comes to onSuccess below
        // under "WorkOrderUpload".
        apiService.addWorkOrder(params);
    }

    /**
     * Method to save Bitmap data to a file and return a File.
     */
    private File createTempFile(Bitmap bitmap, int num) {
        String path = Environment.getExternalStorageDirectory().toString();
        FileOutputStream fOut = null;
        Log.i("in save()", "after mkdir");
        // Files go into an "iPAS Camera" directory at the external storage root, created when
        // absent. The file is named tempFile plus num plus .jpg, so calls with the same num
        // overwrite one file.
        File workingDir = new File(path + "/iPAS Camera");
        if (!workingDir.exists()) {
            workingDir.mkdirs();
        }
        File file = new File(workingDir.getAbsolutePath() + "/" + "tempFile" + num + ".jpg"); // the File to save to
        Log.i("in save()", "after file");

        try {
            fOut = new FileOutputStream(file);
            Log.i("in save()", "after outputstream");
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut); // saving the Bitmap to a file as a JPEG with quality 90
            fOut.flush();
            fOut.close(); // do not forget to close the stream
            Log.i("in save()", "after outputstream closed");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The File is returned even when opening or writing it threw, since both exceptions are
        // only printed.
        return file;
    }

    /**
     * Decodes with ARGB_8888, as onActivityResult does; BitmapFactory.decodeFile returns null when
     * the file cannot be decoded.
     */
    public Bitmap getBitmapFromFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * Returns true only when the file exists and the delete succeeds; a missing file and a failed
     * delete both give false.
     */
    public boolean deleteImage(String myBitmapPath) {
        File fdelete = new File(myBitmapPath);
        if (fdelete.exists()) {
            if (fdelete.delete()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onSuccess(JSONObject response, String requestName) {
        // Only the form submission reply is handled here; the image upload reply goes to the
        // anonymous listener in uploadTask.
        switch (requestName) {
            case "WorkOrderUpload":
                if (getActivity() != null) {
                    ((WorkOrderDetailActivity) getActivity()).hideProgress();
                    getActivity().getWindow().clearFlags(0);
                }
                // A null response only hides the progress; no toast appears and the host is not
                // notified.
                if (response != null) {
                    try {
                        // A reply without "Message" jumps to the outer catch, which shows "Please
                        // try again !" and skips the Status check. A reply without "Status"
                        // reaches the inner catch after the message toast, so nothing is deleted
                        // and the host is not notified.
                        String msg = response.getString("Message");
                        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                        try {
                            if (response.getBoolean("Status")) {
                                try {
                                    // The local photo is deleted only after the server reports
                                    // Status true, so after a failed submit the same file can be
                                    // sent again.
                                    File fdelete = new File(savedImagePath);
                                    if (fdelete.exists()) {
                                        String absolutePath = fdelete.getAbsolutePath();
                                        if (fdelete.delete()) {
                                            Log.d("File Deleted", absolutePath);
                                        }
                                    }

                                } catch (Exception en) {
                                    en.printStackTrace();
                                }
                                if (mListener != null) {
                                    mListener.onWorkSubmitted();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Please try again !", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(ErrorObject errorObject) {
        // When the fragment is detached, this callback shows nothing at all.
        if (getActivity() != null) {
            ((WorkOrderDetailActivity) getActivity()).hideProgress();
            getActivity().getWindow().clearFlags(0);
            ReturningClass.showMessageOKCancel(context, errorObject.getTitle(), errorObject.getMessage(), new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onError(String errorMessage) {
        // Unlike onError(ErrorObject), this overload shows the message as a toast.
        if (getActivity() != null) {
            ((WorkOrderDetailActivity) getActivity()).hideProgress();
            Toast.makeText(context, "" + errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void onWorkSubmitted();
    }

    @Override
    public void enableLoadMore(String requestName, boolean value) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // The four single-permission codes only log the outcome, except the camera code, which
        // also re-clicks the add-image button on a grant.
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS_CAMERA:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("ContentValues", "Permission has been granted by user");
                    btnAddImage.performClick();
                } else {
                    Log.i("ContentValues", "Permission has been denied by user");
                }
                break;
            case REQUEST_CODE_ASK_PERMISSIONS_PHONE:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("ContentValues", "Permission has been granted by user");
                } else {
                    Log.i("ContentValues", "Permission has been denied by user");
                }
                break;
            case REQUEST_CODE_ASK_PERMISSIONS_LOCATION:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("ContentValues", "Permission has been granted by user");
                } else {
                    Log.i("ContentValues", "Permission has been denied by user");
                }
                break;
            case REQUEST_CODE_ASK_PERMISSIONS_STORAGE:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("ContentValues", "Permission has been granted by user");
                } else {
                    Log.i("ContentValues", "Permission has been denied by user");
                }
                break;
            // Every permission starts as granted and is then overwritten with the user's actual
            // results. A permission left out of the request therefore counts as granted. For
            // example, if only CAMERA was requested and the user allowed it, all five entries read
            // granted.
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_WORk_ORDER:
                // Initialize the map with the required permissions
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check that all required permissions are granted
                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // performClick reruns onClick, where the permission check can now pass and the
                    // camera activity opens without a second tap.
                    btnAddImage.performClick();
                } else {
                    Toast.makeText(activity, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
