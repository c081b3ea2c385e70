/*
 * Lets a user record inspection progress for one work item: previous progress, a new progress
 * value, a remark, and up to four geotagged photos. On start it fills the form from the server
 * when a connection is available, otherwise from the local Realm cache, or from an offline record
 * picked in a spinner. Images are kept in one shared list, workInspectionImages, which the grid
 * adapter, validation, upload and deletion all read by index. Save and submit first upload each
 * photo as its own request, count the answers in imageUploadCount, and then post one inspection
 * request built from the returned server names. The host activity is cast to WorkViewActivity for
 * its progress dialog and must also implement the nested listener interface.
 */
package com.quanobex.fragment.inprogress;

import android.Manifest;
import android.app.Activity;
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
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.quanobex.R;
import com.quanobex.activities.CameraActivity;
import com.quanobex.activities.SampleCamera;
import com.quanobex.activities.WorkViewActivity;
import com.quanobex.adapter.WorkInspectionImageAdapter;
import com.quanobex.model.WorkInspectionImage;
import com.quanobex.model.realm.work.ListWorkInspectionOffline;
import com.quanobex.model.realm.work.WorkInspection;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.RetrofitApiService;
import com.cyvador.ConnectionCheck;
import com.cyvador.DataManager;
import com.cyvador.ReturningClass;
import com.cyvador.Service_Operations;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener, the grid's remove-item listener, and the ResponseService
 * for the inspection fetch and the final add request. Per-image uploads use separate anonymous
 * ResponseService objects instead.
 */
public class WorkUpdatesNew extends Fragment implements View.OnClickListener, WorkInspectionImageAdapter.OnItemClickedListener, RetrofitApiService.ResponseService {
    /**
     * Used both as the activity request code and as the "REQUEST_NO" extra, and onActivityResult
     * matches this value to accept a captured photo.
     */
    private final int REQUEST_CAMERA_PIC1 = 1;
    private static final int COMPLETE_INTENT = 1235;
    /**
     * Each single-permission request code has its own case in onRequestPermissionsResult; only the
     * phone and location codes are requested in this class.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS_CAMERA = 123;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_PHONE = 234;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_LOCATION = 345;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_STORAGE = 456;
    /**
     * Passed to ReturningClass.checkPermissions; when its result grants all four checked
     * permissions, the capture button is clicked again.
     */
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_WORKORDER = 567;
    private DisplayImageOptions options;
    private String TAG = getClass().getSimpleName();
    private RetrofitApiService apiService;
    private ReturningClass rclass;
    /**
     * Comes from the server's "UnbilledAmount" only when the fetch reports a non-null
     * "PreviousProgress", and is handed to the host when the expenditure button is pressed.
     */
    private double unbilledAmount;
    /**
     * Lower bound for validateData: a new progress must be strictly greater than this value. It is
     * set by setWorkInspection or by the fetch response.
     */
    private Double prevProgressValue;
    private DataManager dataManager;
    private View rowView;
    private Activity activity;
    Context context;
    Button capture_images, save_details, submit_details;
    WorkInspectionImageAdapter imageAdapter;
    boolean fromSavedWork;
    /**
     * During an upload this holds one slot per image with the server file name. uploadTask
     * replaces it with a fresh null-filled list, so entries added after a capture do not reach the
     * request.
     */
    ArrayList<String> imageResponses;
    private RecyclerView rvImages;
    private TextView tvPrevProgress;
    private Button btnExpenditureDetail;
    private EditText etCurrentProgress, etRemark;
    private TextView percent_text;
    /**
     * The list behind the image grid. Its size caps capture at four, must be non-zero to pass
     * validation, and sets how many uploads are made. Several methods assign a new list to it,
     * which is why refreshList rebuilds the adapter.
     */
    private ArrayList<WorkInspectionImage> workInspectionImages;
    /**
     * Local file paths to upload, at the same index as the images in workInspectionImages.
     */
    private ArrayList<String> savedImages;
    /**
     * True for save and false for submit. After a successful add it decides whether local image
     * files are removed, and after the phone permission result it decides which button is clicked
     * again.
     */
    private boolean isSaveClick;

    /**
     * Taken from the fragment arguments and passed back to the host in onWorkSubmitted.
     */
    private String currentWorkStatus;

    private OnFragmentInteractionListener mListener;
    private String ARG_WORKID = "WorkID";
    private String ARG_WORKSTATUS = "WorkStatus";
    /**
     * Index of the image that the loadImg chain is downloading now; it is advanced only in
     * onPostExecute.
     */
    private int count = 0;
    /**
     * The add-response handling in onSuccess runs only while this is false.
     */
    private boolean isSavedClick = false;
    /**
     * Number of per-image upload requests that have answered, whether they succeeded or failed; it
     * is compared with the image count to decide when to post the inspection.
     */
    int imageUploadCount = 0;

    /**
     * Gathers server image names from each posted inspection; after a successful submit every
     * entry that exists as a file is deleted.
     */
    private ArrayList<String> deleteImagesFromCard = new ArrayList<>();
    ArrayList<String> removeItemsfromGrid;
    /**
     * Work id from the "WorkID" argument; it stays 0 when that argument is 0 or missing.
     */
    int WorkID = 0;

    /**
     * Id of an existing inspection, taken from the server or the cache and sent back with the add
     * request; 0 means no inspection is known.
     */
    int WorkInspectionId = 0;

    private CheckBox cbLoadOffline;
    private Spinner spStoredWork;

    String uniqueDBName = "";
    private ArrayList<HashMap<String, String>> alOfflineWorks;
    /**
     * Timestamps of the offline records, in the same order as the spinner labels, so a spinner
     * position maps to one stored record.
     */
    ArrayList<String> spinnerItems;
    ArrayAdapter<String> spinnerItemsAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        workInspectionImages = new ArrayList<>();
        // getArguments() must be non-null here; a missing int reads as 0 and leaves WorkID
        // unchanged.
        if (getArguments().getInt(ARG_WORKID) != 0) {
            WorkID = getArguments().getInt(ARG_WORKID);
        }
        if (getArguments().getString(ARG_WORKSTATUS) != null) {
            currentWorkStatus = getArguments().getString(ARG_WORKSTATUS);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws unless the host implements the interface, so later calls through mListener in
        // onClick and onError rely on this check.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Callbacks to the host: complete-work and expenditure actions, a work-completed notice, and
     * the status after a successful add.
     */
    public interface OnFragmentInteractionListener {
        void onCompleteWorkButtonClicked(String issuedDate);

        void onExpenditureButtonClicked(double unbilledAmount);

        void completedWork(String msg, String issuedDate);

        void onWorkSubmitted(String status);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initView reads its views from rowView, so the layout must be inflated before it runs.
        rowView = inflater.inflate(R.layout.workview_submitdetail_new, container, false);

        initView();

        return rowView;
    }

    private void initView() {

        activity = getActivity();
        dataManager = DataManager.getInstance();

        imageResponses = new ArrayList<>();
        // The adapter below is bound to this new list object; later methods that swap the list
        // must call refreshList to rebind.
        workInspectionImages = new ArrayList<>();
        removeItemsfromGrid = new ArrayList<>();
        spinnerItems = new ArrayList<>();

        apiService = new RetrofitApiService(this);
        rvImages = (RecyclerView) rowView.findViewById(R.id.rvImages);
        imageAdapter = new WorkInspectionImageAdapter(context, workInspectionImages);
        imageAdapter.setListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvImages.setHasFixedSize(true);
        rvImages.setLayoutManager(gridLayoutManager);
        rvImages.setAdapter(imageAdapter);

        capture_images = (Button) rowView.findViewById(R.id.add_images);
        capture_images.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));

        btnExpenditureDetail = (Button) rowView.findViewById(R.id.btnCompleteWork);
        btnExpenditureDetail.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));
        save_details = (Button) rowView.findViewById(R.id.save_details);
        submit_details = (Button) rowView.findViewById(R.id.submit_details);
        tvPrevProgress = (TextView) rowView.findViewById(R.id.tvPrevProgress);
        etCurrentProgress = (EditText) rowView.findViewById(R.id.etCurrentProgress);
        percent_text = (TextView) rowView.findViewById(R.id.percentage);
        etRemark = (EditText) rowView.findViewById(R.id.etRemark);
        cbLoadOffline = (CheckBox) rowView.findViewById(R.id.loadoffline);
        spStoredWork = (Spinner) rowView.findViewById(R.id.stored_work);
        spStoredWork.setVisibility(View.GONE);


        save_details.setOnClickListener(this);
        submit_details.setOnClickListener(this);
        capture_images.setOnClickListener(this);
        btnExpenditureDetail.setOnClickListener(this);
        cbLoadOffline.setOnCheckedChangeListener(new checkchangeListener());
        spStoredWork.setOnItemSelectedListener(new itemSelectedListener());
        // The host is cast to WorkViewActivity, so any other host activity throws
        // ClassCastException. With a connection the form is filled when the fetch answers in
        // onSuccess; without one it is filled at once from the Realm cache.
        if ((WorkViewActivity)getActivity() != null && ((WorkViewActivity)getActivity()).checkInternetCnnection()) {

            try {
                ((WorkViewActivity) getActivity()).showProgress();
                getActivity().getWindow().addFlags(0);
                getWorkInspection(WorkID);
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
        } else {
            // Offline path: the progress dialog is shown here and hidden by setWorkInspection once
            // the cached data is in place.
            showActivityProgress();
            setWorkInspection(WorkID);
        }


    }

    private void showActivityProgress() {
        if ((WorkViewActivity)getActivity() != null) {
            ((WorkViewActivity) getActivity()).showProgress();
            getActivity().getWindow().addFlags(0);
        }
    }

    private void hideActivityProgress() {
        if ((WorkViewActivity)getActivity() != null) {
            ((WorkViewActivity) getActivity()).hideProgress();
            getActivity().getWindow().clearFlags(0);
        }
    }

    /**
     * Starts the asynchronous fetch with the work id as a string and the stored "districtId"
     * preference. The answer arrives in onSuccess under any tag other than "AddWorkInspection".
     */
    private void getWorkInspection(int workID) {
        apiService.getListWorkInspection(workID + "",
                ReturningClass.getMyStringPref(context, "districtId"));
    }

    /**
     * Reads the first cached inspection for the work id and rebuilds the image list. Each entry
     * has no bitmap and an image path made of the image-URL prefix plus the stored name, so
     * loadImg can download it.
     */
    private void setWorkInspection(int workID) {
        WorkInspection workInspection = (WorkInspection) Realm.getDefaultInstance().where(WorkInspection.class)
                .equalTo("WorkId", workID)
                .findFirst();

        workInspectionImages = new ArrayList<>();

        if (workInspection != null) {

            Log.d("WorkInspection", workInspection.toString());

            for (int i = 0; i < workInspection.getWorkImages().size(); i++) {
                workInspectionImages.add(new WorkInspectionImage(workInspection.getWorkImages().get(i).getImage(),
                        workInspection.getWorkImages().get(i).getLatitude(),
                        workInspection.getWorkImages().get(i).getLongitude(),
                        null,
                        Service_Operations.operation_GetImageUrl+workInspection.getWorkImages().get(i).getImage(),
                        DataManager.getInstance().getProposedWorkDetailId()));

            }

        }

        if (workInspection != null) {
            WorkInspectionId = workInspection.getWorkInspectionId();
            // With a connection and at least one image, the download chain starts at index 0 and
            // refreshes the grid when the last image is done. Otherwise the grid is shown straight
            // away without bitmaps.
            if (getActivity() != null && ((WorkViewActivity) getActivity()).checkInternetCnnectionWoDialog() && workInspectionImages.size() > 0) {
                count = 0;
                new loadImg().execute(count);
            } else {
                hideActivityProgress();
                refreshList();
            }

            etRemark.setText(workInspection.getRemarks());
            // Two decimals in Locale.US, so a stored 42.5 shows as "Previous Progress  : 42.50"
            // and a null shows 0.00.
            tvPrevProgress.setText(String.format(Locale.US, "Previous Progress  : %.2f", workInspection.getPreviousProgress() != null ? workInspection.getPreviousProgress() : 0.0));
            prevProgressValue = workInspection.getPreviousProgress() != null ? workInspection.getPreviousProgress() : 0.0;
            etCurrentProgress.setText(String.format(Locale.US, "%.2f", workInspection.getProgress()));

            // Shown only when the inspection allows expenditure and the current user is JE or EE.
            // The null-previous-progress check below runs afterwards and overrides this with
            // INVISIBLE, which keeps the button's space in the layout.
            if (workInspection.isAllowToSubmitExpenditure() && (dataManager.getCurrentUser() == DataManager.USER.JE_USER || dataManager.getCurrentUser() == DataManager.USER.EE_USER)) {
                btnExpenditureDetail.setVisibility(View.VISIBLE);
            }
            System.out.println("Entered checking null");
            if (workInspection.getPreviousProgress() == null) {
                System.out.println("Entered setting visibility");
                btnExpenditureDetail.setVisibility(View.INVISIBLE);
            }
        } else {

            // With no cached inspection, both fields show 0.00 and prevProgressValue is 0.0.
            tvPrevProgress.setText(String.format(Locale.US, "Previous Progress  : %.2f", 0.0));
            etCurrentProgress.setText(String.format(Locale.US, "%.2f", 0.0));
            prevProgressValue = 0.0;
            hideActivityProgress();
            refreshList();
        }
    }


    /**
     * Fills the form from an offline record chosen in the spinner. Image paths come from the
     * record's stored paths, and the grid is refreshed through the same download or refresh branch
     * as setWorkInspection.
     */
    private void setWorkInspectionOffline(ListWorkInspectionOffline workInspection) {

        workInspectionImages = new ArrayList<>();

        if (workInspection != null) {

            Log.d("WorkInspection", workInspection.toString());

            for (int i = 0; i < workInspection.getWorkInspectionImages().size(); i++) {
                workInspectionImages.add(new WorkInspectionImage(workInspection.getWorkInspectionImages().get(i).getImage(),
                        workInspection.getWorkInspectionImages().get(i).getLatitude(),
                        workInspection.getWorkInspectionImages().get(i).getLongitude(),
                        null,
                        workInspection.getWorkInspectionImages().get(i).getPath(),
                        DataManager.getInstance().getWorkDetailId()));

            }

        }


            // Shown before the branch below, which either starts the download chain or hides the
            // dialog at once.
            showActivityProgress();

            if (getActivity() != null && ((WorkViewActivity) getActivity()).checkInternetCnnectionWoDialog() && workInspectionImages.size() > 0) {
                count = 0;
                new loadImg().execute(count);
            } else {
                hideActivityProgress();
                refreshList();
            }

            etRemark.setText(workInspection.getRemark());
            etCurrentProgress.setText(String.format(Locale.US, "%.2f", workInspection.getProgress()));


    }


    /**
     * A new adapter is built each time because workInspectionImages may now refer to a different
     * list than the one the old adapter holds.
     */
    private void refreshList() {

        imageAdapter = new WorkInspectionImageAdapter(context, workInspectionImages);
        imageAdapter.setListener(this);
        rvImages.setAdapter(imageAdapter);
    }

    @Override
    public void onSuccess(JSONObject result, String tag) {

        Log.d("WorkUpdatesNewResponse", result.toString());

        // "AddWorkInspection" is the answer to the final save or submit request; every other tag
        // is handled as the inspection fetch.
        if (tag.equals("AddWorkInspection")) {

            if (!isSavedClick) {

                // After a successful post, the cached inspection for this work is removed in an
                // asynchronous Realm transaction. The message, the file cleanup and the host
                // callback run only in the transaction's success callback.
                Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        WorkInspection workInspection = realm.where(WorkInspection.class)
                                .equalTo("WorkId", WorkID)
                                .findFirst();
                        if (workInspection != null)
                            workInspection.cascadeDelete();
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {

                        isSavedClick = false;
                        hideActivityProgress();
                        imageUploadCount = 0;
                        if (result != null) {
                            try {
                                Toast.makeText(context, result.getString("Message"), Toast.LENGTH_SHORT).show();
                                // Only a response with "Status" true deletes files and tells the
                                // host. A missing "Message" or "Status" key throws JSONException
                                // and shows the retry toast instead.
                                if (result.getBoolean("Status")) {
                                    // Only a submit, not a save, removes the local files: both the
                                    // uploaded names in deleteImagesFromCard and the grid images'
                                    // files in "/iPAS Camera/".
                                    if (!isSaveClick) {
                                        try {
                                            for (int i = 0; i < deleteImagesFromCard.size(); i++) {
                                                File fileDelete = new File(deleteImagesFromCard.get(i));
                                                if (fileDelete.exists()) {
                                                    fileDelete.delete();
                                                }
                                            }
                                            for (int j = 0; j < workInspectionImages.size(); j++) {
                                                File filetoDelete = new File(Environment.getExternalStorageDirectory().toString() + "/iPAS Camera/" + workInspectionImages.get(j).getImage());
                                                filetoDelete.delete();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (mListener != null)
                                        mListener.onWorkSubmitted(currentWorkStatus);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "Please try again !", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

            }

        } else {
            // The fetch payload lives under "Data"; its "WorkInspectionId" decides between the two
            // branches below.
            JSONObject dataObj = result.optJSONObject("Data");

            hideActivityProgress();
            WorkInspectionId = dataObj.optInt("WorkInspectionId");
            // A non-zero id means an inspection exists. It replaces the cached copy with the
            // server JSON, then fills the form by reading the cache back through
            // setWorkInspection.
            if (dataObj.optInt("WorkInspectionId") != 0) {

                Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        WorkInspection workInspection = realm.where(WorkInspection.class)
                                .equalTo("WorkId", WorkID)
                                .findFirst();

                        if (workInspection != null)
                            workInspection.cascadeDelete();

                        realm.createObjectFromJson(WorkInspection.class, dataObj.toString());
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        setWorkInspection(WorkID);
                    }
                });


            } else {
                // A zero id means no inspection yet, so the form is filled straight from the
                // payload instead of the cache.
                if (dataObj.optBoolean("AllowToSubmitExpenditure") && (dataManager.getCurrentUser() == DataManager.USER.JE_USER || dataManager.getCurrentUser() == DataManager.USER.EE_USER)) {
                    btnExpenditureDetail.setVisibility(View.VISIBLE);
                }
                // optString gives "" for a missing key and the text "null" for a JSON null, so
                // both are checked. The unbilled amount is read only when a real previous progress
                // exists, and a missing "UnbilledAmount" key throws here, leaving the old value.
                if (!TextUtils.isEmpty(dataObj.optString("PreviousProgress"))) {

                    try {
                        if (!dataObj.optString("PreviousProgress").equals("null")) {
                            unbilledAmount = Double.parseDouble(dataObj.getString("UnbilledAmount"));
                        } else {
                            unbilledAmount = 0;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                // For example, "PreviousProgress": "25" gives 25.0 and the label "Previous
                // Progress  : 25.00"; a missing, empty or null value gives 0.0.
                if (!TextUtils.isEmpty(dataObj.optString("PreviousProgress"))) {

                    try {
                        if (!dataObj.optString("PreviousProgress").equals("null")) {
                            prevProgressValue = Double.parseDouble(dataObj.getString("PreviousProgress"));
                        } else {

                            prevProgressValue = 0.0;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else
                    prevProgressValue = 0.0;


                tvPrevProgress.setText(String.format(Locale.US, "Previous Progress  : %.2f", prevProgressValue));
            }
        }
    }

    @Override
    public void onError(ErrorObject response) {

        // Returns early when the fragment is no longer attached, since the progress dialog and the
        // dialogs below need the activity.
        if ((WorkViewActivity)getActivity() == null)
            return;

        ((WorkViewActivity) getActivity()).hideProgress();
        getActivity().getWindow().clearFlags(0);

        // A message containing "100% Completed" is treated as the work being finished. The host
        // gets the title and message through completedWork, and JE or EE users also get a dialog
        // whose negative button starts the complete-work flow.
        if (response.getMessage().contains("100% Completed")) {

            mListener.completedWork(response.getTitle(), response.getMessage());
            if (dataManager.getCurrentUser() == DataManager.USER.JE_USER || dataManager.getCurrentUser() == DataManager.USER.EE_USER) {
                ReturningClass.showCompleteWorkMessage(context, response.getTitle(), response.getMessage(), new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // Passes the DataManager start date as the issued date to the host.
                        mListener.onCompleteWorkButtonClicked(dataManager.getStartDate());
                    }
                });
            } else {
                ReturningClass.showMessageOKCancel(context, response.getTitle(), response.getMessage(), new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                });
                imageUploadCount = 0;
            }
        } else {
            ReturningClass.showMessageOKCancel(context, response.getTitle(), response.getMessage(), new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    dialog.dismiss();
                }
            });
            imageUploadCount = 0;
        }
    }

    /**
     * A plain string error only resets the upload counter and hides the progress dialog; no
     * message is shown.
     */
    @Override
    public void onError(String response) {

        imageUploadCount = 0;
        if ((WorkViewActivity)getActivity() != null)
            ((WorkViewActivity) getActivity()).hideProgress();
    }

    /**
     * Returns true when phone-state permission is already granted. Otherwise it asks with code 234
     * and returns false, and the result then clicks save or submit again depending on isSaveClick.
     */
    private boolean readPhoneDetails() {
        boolean flag1 = true;
        int hasReadPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);
        if (hasReadPhonePermission != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                    REQUEST_CODE_ASK_PERMISSIONS_PHONE);

            flag1 = false;
        }
        return flag1;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.add_images:

                // On API 23 and above, capture needs every permission from
                // checkPermissionsFromUtils and GPS turned on. Missing permissions are requested
                // there, and a full grant clicks this button again.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkPermissionsFromUtils()){
                        rclass = new ReturningClass(getActivity());
                        if (rclass.checkGPS()){
                            // At most four images: a list of 0 to 3 allows another capture, while
                            // 4 shows the remove-image toast.
                            if (workInspectionImages.size() < 4) {

                                // Above API 23 the SampleCamera activity is used; exactly API 23
                                // uses CameraActivity. Both receive the work id as
                                // "WORK_IMG_DATA".
                                if (Build.VERSION.SDK_INT > 23) {
                                    Intent intent = new Intent(context, SampleCamera.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("REQUEST_NO", REQUEST_CAMERA_PIC1);
                                    intent.putExtra("WORK_IMG_DATA", WorkID + "");
                                    startActivityForResult(intent, REQUEST_CAMERA_PIC1);
                                } else {
                                    Intent intent = new Intent(context, CameraActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("REQUEST_NO", REQUEST_CAMERA_PIC1);
                                    intent.putExtra("WORK_IMG_DATA", WorkID + "");
                                    startActivityForResult(intent, REQUEST_CAMERA_PIC1);
                                }


                            } else {
                                Toast.makeText(context, "Please remove image to upload new images.", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            notifyUser();
                        }
                    }
                } else {

                    // Below API 23 there is no permission or GPS check, and the camera gets its
                    // "WORK_IMG_DATA" from the "WORKImageData" preference instead of the work id.
                    if (workInspectionImages.size() < 4) {
                        if (fromSavedWork) {
                            Toast.makeText(context, "Not available for saved work", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(context, CameraActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("REQUEST_NO", REQUEST_CAMERA_PIC1);
                            intent.putExtra("WORK_IMG_DATA", ReturningClass.getMyStringPref(context, "WORKImageData"));
                            startActivityForResult(intent, REQUEST_CAMERA_PIC1);

                        }
                    } else {
                        Toast.makeText(context, "Please remove image to upload new images.", Toast.LENGTH_SHORT).show();
                    }
                }


                break;
            case R.id.btnCompleteWork:
                // Hands the host the unbilled amount last read from the fetch, or 0.0 if none was
                // read.
                mListener.onExpenditureButtonClicked(unbilledAmount);
                break;

            case R.id.save_details:

                // Set before the checks so a later phone-permission retry and the add-response
                // handling know this was a save.
                isSaveClick = true;

                // Filled only after the user confirms. "Submitted" is the only field that differs
                // from submit, "FALSE" here and "TRUE" there.
                final HashMap<String, String> params = new HashMap<>();

                if (checkPermissionsFromUtils()) {

                    if (validateData()) {

                        new MaterialDialog.Builder(context)
                                .title("Save Work")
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

                                        // Saving needs a live connection; nothing is queued for
                                        // later.
                                        if (new ConnectionCheck(context).checkInternetCnnection()) {
                                            params.put("Progress", etCurrentProgress.getText().toString().trim());
                                            params.put("Remarks", etRemark.getText().toString().trim());
                                            params.put("Submitted", "FALSE");

                                            uploadTask(params);
                                        } else {
                                            Toast.makeText(context, "Please turn on the internet connection to save the WorkOrderDetailRealm.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                                .show();
                    }
                }
                break;

            case R.id.submit_details:

                // Marks this as a submit, so a successful add also deletes the local image files.
                isSaveClick = false;

                if (checkPermissionsFromUtils()) {

                    final HashMap<String, String> params1 = new HashMap<>();

                    if (validateData()) {

                        new MaterialDialog.Builder(context)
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

                                        if (new ConnectionCheck(context).checkInternetCnnection()) {
                                            params1.put("Progress", etCurrentProgress.getText().toString().trim());
                                            params1.put("Remarks", etRemark.getText().toString().trim());
                                            params1.put("Submitted", "TRUE");

                                            uploadTask(params1);
                                        } else {
                                            Toast.makeText(context, "Please turn on the internet connection to submit the WorkOrderDetailRealm.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                                .show();

                    }
                }
                break;

        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure: non-empty progress, non-empty
     * remark, at least one image, then 0 < progress <= 100 and progress greater than
     * prevProgressValue. With a previous 40.00, entering 40 fails, 40.5 passes and 100.1 fails.
     */
    private boolean validateData() {

        String currentProgress = etCurrentProgress.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();
        double currentProgressValue = 0.0;
        if (!TextUtils.isEmpty(currentProgress)) {
            currentProgressValue = Double.parseDouble(currentProgress);
        }
        if (TextUtils.isEmpty(currentProgress)) {
            Toast.makeText(context, "Please enter progress value", Toast.LENGTH_SHORT)
                    .show();
            return false;
        }

        if (TextUtils.isEmpty(remark)) {
            Toast.makeText(context, "Please add Remarks", Toast.LENGTH_SHORT)
                    .show();
            return false;
        }

        if (workInspectionImages.size() == 0) {
            Toast.makeText(context, "Please add images", Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        if (currentProgressValue == 0) {
            Toast.makeText(context, "Please enter valid progress value.", Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else if (currentProgressValue > 100) {
            Toast.makeText(context, "Please enter the progress value less than/equal to 100.", Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else if (currentProgressValue <= prevProgressValue) {
            Toast.makeText(context, "Please enter the progress value greater than previous progress", Toast.LENGTH_SHORT)
                    .show();
            return false;
        }

        return true;
    }

    @Override
    public void onItemClick(int position) {
        // Removes the entry at the tapped grid position and rebuilds the grid; the image file
        // itself is left in place.
        workInspectionImages.remove(position);
        refreshList();
    }

    /**
     * Prepares one local file per image, then uploads them all in parallel. The answers are
     * collected by index in imageResponses, and uploadWorkDetail runs after the last one.
     */
    private void uploadTask(final HashMap<String, String> params) {

        savedImages = new ArrayList<>();
        // Pre-filled with nulls so each callback can set its own index in any arrival order; three
        // images start as [null, null, null].
        imageResponses = new ArrayList<>(Collections.nCopies(workInspectionImages.size(), (String) null));
        imageUploadCount = 0;


        for (int i = 0; i < workInspectionImages.size(); i++) {
            // An image without a bitmap is expected as a file of its name in the "/iPAS Camera/"
            // folder. One with a bitmap is written out as tempFile<index>.jpg.
            if (workInspectionImages.get(i).getImageBitmap() == null) {
                String savedPath = Environment.getExternalStorageDirectory().toString();
                savedImages.add(savedPath + "/iPAS Camera/" + workInspectionImages.get(i).getImage());
            } else
                savedImages.add(createTempFile(workInspectionImages.get(i).getImageBitmap(), i).getAbsolutePath());
        }

        // One request per image, each with its own callback. Success, error and string error all
        // advance imageUploadCount, so the final step always runs once every request has answered.
        // Only a successful upload fills its entry in imageResponses.
        for (int i = 0; i < workInspectionImages.size(); i++) {
            final int index = i;

            // Shown on every pass of the loop; the first response to reach the full count hides
            // it.
            if ((WorkViewActivity)getActivity() != null)
                ((WorkViewActivity) getActivity()).showProgress("Uploading...");

            // A separate service object per image lets each callback capture its own index, while
            // the fragment's apiService stays reserved for the fetch and the add request.
            RetrofitApiService apiService = new RetrofitApiService(new RetrofitApiService.ResponseService() {
                @Override
                public void onSuccess(JSONObject result, String tag) {
                    // Each server name is stored at the index of its image.
                    imageResponses.set(index, result.optString("Data"));
                    imageUploadCount++;
                    // imageUploadCount is reset to 0 when each upload attempt starts.
                    if (imageUploadCount == workInspectionImages.size()) {
                        ((WorkViewActivity) getActivity()).hideProgress();
                        uploadWorkDetail(params, imageResponses);
                    }
                }

                @Override
                public void onError(ErrorObject response) {
                    imageUploadCount++;
                    if (imageUploadCount == workInspectionImages.size()) {
                        ((WorkViewActivity) getActivity()).hideProgress();
                        uploadWorkDetail(params, imageResponses);
                    }
                }

                @Override
                public void enableLoadMore(String tag, boolean flag) {

                }

                @Override
                public void onError(String error) {
                    imageUploadCount++;
                    if (imageUploadCount == workInspectionImages.size()) {
                        ((WorkViewActivity) getActivity()).hideProgress();
                        uploadWorkDetail(params, imageResponses);
                    }
                }
            });

            // Each upload sends the local file and the stored district id.
            apiService.uploadImage(new File(savedImages.get(i)),
                    ReturningClass.getMyStringPref(context, "districtId"));
        }

    }

    /**
     * Posts the inspection only when every image slot holds a server name. One failed upload
     * leaves a null, shows the toast, and a retry uploads all images again.
     */
    private void uploadWorkDetail(HashMap<String, String> params, ArrayList<String> imageResponses) {

        if (imageResponses.size() == workInspectionImages.size() && !imageResponses.contains(null)) {

            // The server names are kept so that a later successful submit can delete matching
            // files.
            deleteImagesFromCard.addAll(imageResponses);
            HashMap addMap = new HashMap<>();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The "IMEI" field is filled with the Settings.Secure ANDROID_ID value.
            String android_id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

            addMap.put("WorkId", ReturningClass.bodyFrom(Integer.toString(WorkID)));
            addMap.put("Progress", ReturningClass.bodyFrom(params.get("Progress")));
            addMap.put("Remarks", ReturningClass.bodyFrom(params.get("Remarks")));
            addMap.put("Submitted", ReturningClass.bodyFrom(params.get("Submitted")));
            addMap.put("IMEI", ReturningClass.bodyFrom(android_id));
            addMap.put("WorkInspectionId", ReturningClass.bodyFrom(Integer.toString(WorkInspectionId)));
            addMap.put("Latitude", ReturningClass.bodyFrom(dataManager.getWorkDetailLatitude() + ""));
            addMap.put("Longitude", ReturningClass.bodyFrom(dataManager.getWorkDetailLongitude() + ""));
            addMap.put("did", ReturningClass.bodyFrom(ReturningClass.getMyStringPref(context, "districtId")));

            // Images are sent as indexed fields that pair each server name with the coordinates of
            // the image at the same index; two images give WorkImages[0].Image and
            // WorkImages[1].Image.
            for (int i = 0; i < imageResponses.size(); i++) {
                addMap.put("WorkImages[" + i + "].WorkInspectionId", ReturningClass.bodyFrom(Integer.toString(WorkInspectionId)));
                addMap.put("WorkImages[" + i + "].Image", ReturningClass.bodyFrom(imageResponses.get(i)));
                addMap.put("WorkImages[" + i + "].Longitude", ReturningClass.bodyFrom(workInspectionImages.get(i).getLongitude() + ""));
                addMap.put("WorkImages[" + i + "].Latitude", ReturningClass.bodyFrom(workInspectionImages.get(i).getLatitude() + ""));
            }

            System.out.println("lat =" + dataManager.getWorkDetailLatitude());
            System.out.println("long =" + dataManager.getWorkDetailLongitude());

            // The answer is handled in onSuccess's "AddWorkInspection" branch, or in onError.
            apiService.addWorkInspection(addMap);
        } else {
            Toast.makeText(context, "All images could not be uploaded,please try again", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {

        // Runs for this request code whatever the result code is. A cancelled capture with no
        // intent throws NullPointerException, which is caught, so nothing is added.
        if (requestCode == REQUEST_CAMERA_PIC1) {
            try {
                imageResponses.add("file://mnt//" + i.getSerializableExtra("CAMERA_IMG_URL1").toString());


                String path = i.getSerializableExtra("CAMERA_IMG_URL1").toString();
                File file = new File(i.getSerializableExtra("CAMERA_IMG_URL1").toString());
                // Keeps only the text after the last slash, so ".../iPAS Camera/a.jpg" becomes
                // "a.jpg". That name is what uploadTask and the submit cleanup look up in the
                // camera folder.
                String yourRealPath = path.substring(path.lastIndexOf("/") + 1);
                // Coordinates default to 0.0 when the camera activity did not supply them.
                double lat = i.getDoubleExtra("latitude", 0.0);
                double longi = i.getDoubleExtra("longitude", 0.0);

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // The full-size bitmap is decoded and kept, so uploadTask writes this image out
                // again as a temp JPEG.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                workInspectionImages.add(new WorkInspectionImage(yourRealPath, lat, longi, bitmap, "file://mnt//" + path, DataManager.getInstance().getWorkDetailId()));
                refreshList();

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks coarse location and, if it is not granted, asks with code 345 and returns false; the
     * result is only logged.
     */
    public boolean accessLocation() {
        boolean flag1 = true;
        int fine_location = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        if (fine_location != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_CODE_ASK_PERMISSIONS_LOCATION);
            flag1 = false;
        }
        return flag1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS_CAMERA: {
                // A granted camera permission clicks capture again; a denial is only logged.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "Permission has been granted by user");
                    capture_images.performClick();
                } else {

                    Log.i(TAG, "Permission has been denied by user");
                }
                return;
            }
            case REQUEST_CODE_ASK_PERMISSIONS_PHONE: {
                // Retries whichever of save or submit was pressed last, as recorded by
                // isSaveClick.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "Permission has been granted by user");
                    if (isSaveClick) {
                        save_details.performClick();
                    } else {
                        submit_details.performClick();
                    }

                } else {
                    Log.i(TAG, "Permission has been denied by user");
                }
                return;
            }
            case REQUEST_CODE_ASK_PERMISSIONS_LOCATION: {
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "Permission has been granted by user");

                } else {

                    Log.i(TAG, "Permission has been denied by user");
                }
                return;
            }
            case REQUEST_CODE_ASK_PERMISSIONS_STORAGE: {
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "Permission has been granted by user");

                } else {

                    Log.i(TAG, "Permission has been denied by user");
                }
                return;
            }

            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_WORKORDER: {
                // Read External Storage, Write External Storage, Camera, Fine Location

                Map<String, Integer> perms = new HashMap<>();

                // All four permissions start as granted, so a permission left out of this request
                // counts as granted. Only the actual results below can turn one into a denial.
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);

                // Overwrites the defaults with the real grant result at the same index for every
                // permission that was requested.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                // Capture is retried only when all four are granted; read-phone-state is requested
                // by checkPermissionsFromUtils but not checked here.
                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    capture_images.performClick();
                } else {
                    Toast.makeText(activity, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Every time the fragment starts, it shows the GPS dialog if location is off and asks for
     * coarse location permission if it is missing.
     */
    public void onStart() {
        super.onStart();
        rclass = new ReturningClass(getActivity());
        if (!rclass.checkGPS()) {
            notifyUser();
        }
        accessLocation();
    }

    /**
     * The positive button opens the system location settings; the negative button only closes the
     * dialog.
     */
    private void notifyUser() {

        AlertDialog.Builder alertBox = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        alertBox.setTitle("Enable GPS");
        alertBox.setMessage(getResources().getString(R.string.gps_network_not_enabled));
        alertBox.setPositiveButton(getResources().getString(R.string.open_location_settings),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent myIntent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }

                });
        alertBox.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        alertBox.show();
    }

    /**
     * Checking the box lists every stored offline inspection in the spinner, and unchecking it
     * hides the spinner and empties the image grid.
     */
    class checkchangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            if (isChecked) {

                RealmResults<ListWorkInspectionOffline> res = Realm.getDefaultInstance().where(ListWorkInspectionOffline.class).findAll();
                System.out.println("OFFLINE DATA SIZE " + res.size());
                if (res.size() > 0) {
                    ArrayList<String> alDBData = new ArrayList<>();
                    spinnerItems.clear();

                    for (int i = 0; i < res.size(); i++) {
                        // Each label uses the current WorkID with the record's title, while the
                        // timestamp at the same index identifies the record.
                        alDBData.add(WorkID + "( " + res.get(i).getTitle() + ")");
                        spinnerItems.add(res.get(i).getTimeStamp());
                    }

                    spStoredWork.setVisibility(View.VISIBLE);
                    spinnerItemsAdapter = new ArrayAdapter<>(context,
                            android.R.layout.simple_dropdown_item_1line, alDBData);
                    spStoredWork.setAdapter(spinnerItemsAdapter);

                } else {
                    // Unchecking here fires this listener again with false, which hides the
                    // spinner and clears the images.
                    cbLoadOffline.setChecked(false);
                    Toast.makeText(context, "Saved inspections not found !", Toast.LENGTH_SHORT).show();
                }

            } else {
                spStoredWork.setVisibility(View.GONE);
                // Clears the list in place, so the adapter already holds it, and the refresh shows
                // an empty grid.
                workInspectionImages.clear();
                refreshList();
            }
        }
    }

    /**
     * Loads the offline record whose timeStamp matches the selected spinner position.
     */
    class itemSelectedListener implements AdapterView.OnItemSelectedListener {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


            ListWorkInspectionOffline listWorkInspectionOffline = (ListWorkInspectionOffline) Realm.getDefaultInstance().where(ListWorkInspectionOffline.class)
                    .equalTo("timeStamp", spinnerItems.get(position))
                    .findFirst();
            setWorkInspectionOffline(listWorkInspectionOffline);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Returns true when a file of this name exists in the camera folder on external storage.
     */
    private boolean checkFile(String filename) {
        Boolean isfile;
        String pathname = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/iPAS Camera/" + filename;
        File file = new File(pathname);
        if (file.exists()) {
            isfile = true;
        } else {
            isfile = false;
        }
        return isfile;
    }


    /**
     * Writes the bitmap as JPEG at quality 90 to tempFile<index>.jpg in the camera folder,
     * creating the folder if needed. The same index reuses the same file on each attempt, and the
     * File is returned even if writing failed.
     */
    private File createTempFile(Bitmap bmp, int index) {
        String savedPath = Environment.getExternalStorageDirectory().toString();
        Log.i("in save()", "after mkdir");
        File imagesFolder = new File(savedPath + "/iPAS Camera");
        if (!imagesFolder.exists()) {
            imagesFolder.mkdirs();
        }


        File imageFile = new File(imagesFolder.getAbsolutePath() + "/tempFile" + index + ".jpg");
        Log.i("in save()", "after file");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imageFile);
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

        return imageFile;
    }

    /**
     * Five permissions are checked, each adding a readable label to permissionsList when
     * addPermission returns false. The lists and code 567 go to ReturningClass.checkPermissions,
     * whose boolean decides whether the caller goes on.
     */
    public boolean checkPermissionsFromUtils() {

        ArrayList<String> permissionsNeeded = new ArrayList<>();
        List<String> permissionsList = new ArrayList<>();

        if (!ReturningClass.addPermission(activity, permissionsNeeded, Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionsList.add("Read External Storage");

        if (!ReturningClass.addPermission(activity, permissionsNeeded, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsList.add("Write External Storage");

        if (!ReturningClass.addPermission(activity, permissionsNeeded, Manifest.permission.CAMERA))
            permissionsList.add("Camera");

        if (!ReturningClass.addPermission(activity, permissionsNeeded, Manifest.permission.ACCESS_FINE_LOCATION))
            permissionsList.add("Location");

        if (!ReturningClass.addPermission(activity, permissionsNeeded, Manifest.permission.READ_PHONE_STATE))
            permissionsList.add("Read Phone State");


        return ReturningClass.checkPermissions(activity, permissionsNeeded, permissionsList, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_WORKORDER);

    }

    /**
     * Paging is not used by this screen, so the callback is empty.
     */
    @Override
    public void enableLoadMore(String tag, boolean flag) {

    }

    /**
     * Downloads one image per task and starts the next task from onPostExecute, so images load one
     * at a time. With three images, tasks run for indexes 0, 1 and 2, and then the grid is
     * refreshed once.
     */
    private class loadImg extends AsyncTask<Integer, Void, Void> {

        Bitmap bitmap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer... params) {

            // params[0] equals count, because count only changes on the main thread just before
            // the next task starts.
            String imageUrl = workInspectionImages.get(params[0]).getImagePath();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                // A new Picasso is built per task with the cookie-aware downloader, and the
                // request adds the stored district id as a "did" parameter.
                Picasso picasso = new Picasso.Builder(context)
                        .downloader(new ReturningClass.CookieImageDownloader(context))
                        .build();
                try {
                    System.out.println(imageUrl + "&did=" + ReturningClass.getMyStringPref(context,"districtId"));
                    // On an IOException or an empty path the bitmap stays null, and uploadTask
                    // will then look for the file by name in the camera folder.
                    bitmap = picasso.load(imageUrl + "&did=" + ReturningClass.getMyStringPref(context,"districtId")).get();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Stores the result at the current index, then either advances to the next image or,
            // after the last one, hides the progress dialog and rebuilds the grid.
            workInspectionImages.get(count).setImageBitmap(bitmap);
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
