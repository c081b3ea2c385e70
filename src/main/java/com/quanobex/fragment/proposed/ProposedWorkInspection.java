/*
 * Lets a user attach up to four photos, each with a latitude and longitude, and a remark to a
 * proposed work estimation, then save or submit it to the server. When the view is built it either
 * requests the estimation from the API, writes the answer into Realm and reads it back, or reads
 * the Realm copy directly when offline; loadImg then downloads the server images one at a time.
 * Captured photos come back through onActivityResult into workEstimationImages, the list behind
 * the image grid, and refreshList rebuilds the grid after each change. Save and submit validate
 * the input, confirm in a dialog, upload each image separately, and send the form only after every
 * upload callback has arrived. A checkbox and spinner can instead load estimations kept offline in
 * Realm.
 */
package com.quanobex.fragment.proposed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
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
import android.widget.Toast;

import com.quanobex.R;
import com.quanobex.activities.CameraActivity;
import com.quanobex.activities.ProposedWorkDetail;
import com.quanobex.activities.SampleCamera;
import com.quanobex.adapter.ImageRecyclerAdapter;
import com.quanobex.model.WorkEstimationImage;
import com.quanobex.model.realm.proposed.ProposedWorkEstimation;
import com.quanobex.model.realm.proposed.ProposedWorkEstimationOffline;
import com.quanobex.model.realm.proposed.WorkEstimationImageOffline;
import com.quanobex.model.realm.proposed.WorkEstimationImagesItem;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to three sources: grid item clicks remove an image, button clicks drive save and submit,
 * and RetrofitApiService responses carry the estimation fetch and the final form upload. The host
 * activity is cast to ProposedWorkDetail for progress and connectivity calls, and onAttach
 * requires it to implement OnFragmentInteractionListener.
 */
public class ProposedWorkInspection extends Fragment implements ImageRecyclerAdapter.OnItemClickedListener, View.OnClickListener, RetrofitApiService.ResponseService {
    /**
     * Request codes passed to requestPermissions or ReturningClass.checkPermissions and matched
     * again in onRequestPermissionsResult to pick the branch that handles the answer, so each must
     * stay distinct from the others.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS_LOCATION = 345;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_PHONE = 234;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_STORAGE = 456;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_CAMERA = 123;
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 321;
    /**
     * Serves both as the startActivityForResult code for the camera screens and as their
     * REQUEST_NO extra; onActivityResult reacts only to this code.
     */
    private final int REQUEST_CAMERA_PIC1 = 2;
    private Button save_details;
    private Button submit_details;
    private View rootView;
    private Context context;
    private Activity activity;
    private DataManager dataManager;
    private RetrofitApiService apiService;
    private String TAG = getClass().getSimpleName();
    private CheckBox cbLoadOffline;
    /**
     * Local file paths handed to the upload calls, rebuilt at the start of each uploadTask so that
     * entry i always belongs to workEstimationImages entry i.
     */
    private ArrayList<String> savedImages;
    /**
     * Stays 0 until an estimation is read from Realm; sent as WorkEstimationId both for the form
     * and for every image row.
     */
    private int WorkEstimationID = 0;
    private Button btnAddImage;
    /**
     * Backing list of the image grid. The load methods replace it with a new list rather than
     * clearing it, so the adapter holding the old reference has to be rebuilt through refreshList
     * or a new adapter.
     */
    private ArrayList<WorkEstimationImage> workEstimationImages;
    private ImageRecyclerAdapter imageRecyclerAdapterNew;
    private EditText etRemark;
    private RecyclerView rvImages;
    private boolean isWorkStarted = false;
    /**
     * Work id from the fragment arguments, used to fetch the estimation and sent as
     * ProposedWorkId.
     */
    private int WorkID;
    /**
     * Shared form values written by the save or submit click and read later by uploadWorkDetail
     * once the uploads finish; each click overwrites the same keys.
     */
    HashMap<String, String> params = new HashMap<>();
    /**
     * Index of the image loadImg is currently downloading; it follows the downloaded entry's
     * current position and returns to 0 when the chain ends.
     */
    int count = 0;
    /**
     * Holds prefixed paths of captured photos until uploadTask resets it to one empty entry per
     * image, then holds the Data value of each successful image upload at its image's index; the
     * form is sent only when no entry is left empty.
     */
    private ArrayList<String> imageResponses;
    private OnFragmentInteractionListener mListener;
    /**
     * Set by the save and submit clicks so that a permission grant during that flow does not
     * reopen the camera; cleared when the form upload answers.
     */
    private boolean isSavedClick = false;
    /**
     * Counts finished image uploads, successes and failures alike; when it equals the number of
     * images the form is sent. Reset when the form upload answers and in both onError methods.
     */
    int imageUploadCount = 0;
    private Spinner spStoredWork;
    /**
     * Time stamps of the offline records, filled in the same order as the spinner's ProposedWorkId
     * labels so a selected position can be mapped back to its record.
     */
    ArrayList<String> spinnerItems;
    ArrayAdapter<String> spinnerItemsAdapter;
    ArrayList<String> spinnerTextualItems;
    ArrayList<String> spinnerImageItems;
    /**
     * Paths collected for deletion once the server accepts the form.
     */
    ArrayList<String> deleteImagesFromCard = new ArrayList<>();

    public ProposedWorkInspection() {
        // Required empty public constructor
    }

    /**
     * Reads WorkID from the arguments; with no arguments or no such key it stays 0, since
     * Bundle.getInt defaults to 0. savedImages is created here so it exists before any upload.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            WorkID = getArguments().getInt("WorkID");
        }
        savedImages = new ArrayList<>();

    }

    /**
     * rootView is assigned before initView because every view lookup in initView goes through it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.work_started_new, container, false);
        initView();
        return rootView;
    }

    /**
     * Binds the views and listeners, wraps the still empty image list in the grid adapter, then
     * chooses the data source. Both branches show progress, which is hidden later by
     * setProposedEstimationData or by onError.
     */
    private void initView() {
        context = getActivity();
        activity = getActivity();
        imageResponses = new ArrayList<>();
        dataManager = DataManager.getInstance();
        // Built with this fragment as its listener, so the estimation fetch and the form upload
        // both answer through onSuccess and onError below.
        apiService = new RetrofitApiService(this);
        save_details = (Button) rootView.findViewById(R.id.save_details);
        submit_details = (Button) rootView.findViewById(R.id.submit_details);
        etRemark = (EditText) rootView.findViewById(R.id.remark_text);
        rvImages = (RecyclerView) rootView.findViewById(R.id.rvImages);
        save_details = (Button) rootView.findViewById(R.id.save_details);
        submit_details = (Button) rootView.findViewById(R.id.submit_details);
        save_details.setOnClickListener(this);
        submit_details.setOnClickListener(this);
        etRemark = (EditText) rootView.findViewById(R.id.remark_text);
        rvImages = (RecyclerView) rootView.findViewById(R.id.rvImages);
        workEstimationImages = new ArrayList<>();
        imageRecyclerAdapterNew = new ImageRecyclerAdapter(context, workEstimationImages);
        // Lays the images out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvImages.setHasFixedSize(true);
        rvImages.setLayoutManager(gridLayoutManager);
        imageRecyclerAdapterNew.setListener(this);
        rvImages.setAdapter(imageRecyclerAdapterNew);
        btnAddImage = (Button) rootView.findViewById(R.id.btnAddImage);
        btnAddImage.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));
        btnAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImage();
            }
        });

        cbLoadOffline = (CheckBox) rootView.findViewById(R.id.cbLoadOffline);
        spStoredWork = (Spinner) rootView.findViewById(R.id.spStoredWork);
        spStoredWork.setVisibility(View.GONE);
        cbLoadOffline.setOnCheckedChangeListener(checkedChangeListener);
        spStoredWork.setOnItemSelectedListener(onStoredItemSelectedListener);
        spinnerItems = new ArrayList<>();
        spinnerTextualItems = new ArrayList<>();
        spinnerImageItems = new ArrayList<>();
        // Placeholder only; the checkbox listener replaces it with an adapter built from the
        // offline records.
        spinnerItemsAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, spinnerItems);
        // Online, the API answer reaches onSuccess, which stores it in Realm and then calls
        // setProposedEstimationData; offline, the Realm copy is read straight away.
        if (getActivity() != null && ((ProposedWorkDetail) getActivity()).checkInternetCnnection()) {
            try {
                showActivityProgress();
                getWorkEstimation(WorkID);
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }

        } else {
            if (getActivity() != null)
                showActivityProgress();
            setProposedEstimationData(WorkID);
        }
    }

    /**
     * Delegates to the host activity, so it must only run while the fragment is attached to a
     * ProposedWorkDetail.
     */
    private void showActivityProgress() {
        ((ProposedWorkDetail) getActivity()).showProgress();
        getActivity().getWindow().addFlags(0);

    }

    /**
     * The null check lets async callbacks that finish after the fragment detaches call this
     * without effect.
     */
    private void hideActivityProgress() {
        if (getActivity() != null) {
            ((ProposedWorkDetail) getActivity()).hideProgress();
            getActivity().getWindow().clearFlags(0);
        }
    }

    /**
     * The id goes out as a string together with the stored districtId preference; the reply
     * arrives in onSuccess under any type other than AddWorkEstimation.
     */
    private void getWorkEstimation(int workId) {
        System.out.println("Calling get Propsed  work");
        apiService.getProposedWorkEstimation(workId + "", ReturningClass.getMyStringPref(context, "districtId"));
    }

    /**
     * Looks up the stored estimation whose WorkEstimationId equals the given id, copies its images
     * into a fresh list with no bitmap and a URL formed from the image service prefix plus the
     * image name, then fills the remark and id. With no record the list ends up empty and the
     * remark and id keep their previous values.
     */
    private void setProposedEstimationData(int WorkId) {
        System.out.println("Propsed Estimated data");
        Realm realm = Realm.getDefaultInstance();
        ProposedWorkEstimation proposedWorkEstimation = realm.where(ProposedWorkEstimation.class).equalTo("WorkEstimationId", WorkId).findFirst();
        workEstimationImages = new ArrayList<>();
        // The conditional guards against a missing record before its image list is read.
        if ((proposedWorkEstimation != null ? proposedWorkEstimation.getWorkEstimationImages() : null) != null) {
            for (int i = 0; i < proposedWorkEstimation.getWorkEstimationImages().size(); i++)
                workEstimationImages.add(new WorkEstimationImage(proposedWorkEstimation.getWorkEstimationImages().get(i).getImage(), proposedWorkEstimation.getWorkEstimationImages().get(i).getLatitude(), proposedWorkEstimation.getWorkEstimationImages().get(i).getLongitude(), null, Service_Operations.operation_GetEstimateImageUrl + proposedWorkEstimation.getWorkEstimationImages().get(i).getImage(), DataManager.getInstance().getProposedWorkDetailId()));
        }
        refreshList();
        // Progress is hidden here even if downloads follow; loadImg shows it again for its first
        // image.
        hideActivityProgress();
        if (proposedWorkEstimation != null) {
            // Remembered so save and submit update this estimation rather than sending 0.
            WorkEstimationID = proposedWorkEstimation.getWorkEstimationId();
            etRemark.setText(proposedWorkEstimation.getRemarks());

            // Bitmaps are fetched only when online and at least one image exists. Starting at
            // count, each loadImg queues the next, so three images are fetched as indexes 0, 1 and
            // 2 in turn.
            if (getActivity() != null && ((ProposedWorkDetail) getActivity()).checkInternetCnnectionWoDialog() && workEstimationImages.size() > 0)
                new loadImg().execute(count);
        }
    }

    /**
     * Offline counterpart of setProposedEstimationData: image entries keep the locally stored path
     * and no bitmap, and nothing is downloaded. The remark and grid change only when a record is
     * given; a null record just leaves an empty list in the field.
     */
    private void setProposedEstimationDataOffline(ProposedWorkEstimationOffline proposedWorkEstimation) {
        workEstimationImages = new ArrayList<>();
        System.out.println("Propsed Estimated data offline");
        if ((proposedWorkEstimation != null ? proposedWorkEstimation.getWorkEstimationImages() : null) != null) {
            for (int i = 0; i < proposedWorkEstimation.getWorkEstimationImages().size(); i++)
                workEstimationImages.add(new WorkEstimationImage(proposedWorkEstimation.getWorkEstimationImages().get(i).getImage(), proposedWorkEstimation.getWorkEstimationImages().get(i).getLatitude(), proposedWorkEstimation.getWorkEstimationImages().get(i).getLongitude(), null, proposedWorkEstimation.getWorkEstimationImages().get(i).getPath(), DataManager.getInstance().getProposedWorkDetailId()));

        }
        if (proposedWorkEstimation != null) {
            etRemark.setText(proposedWorkEstimation.getRemark());
            imageRecyclerAdapterNew = new ImageRecyclerAdapter(context, workEstimationImages);
            imageRecyclerAdapterNew.setListener(this);
            rvImages.setAdapter(imageRecyclerAdapterNew);
        }
    }

    /**
     * Implemented by the host activity; onWorkSubmitted is raised after the server accepts the
     * form.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);

        void onWorkSubmitted();
    }

    /**
     * Two response kinds share this callback. AddWorkEstimation is the form upload: counters
     * reset, progress hides, the server Message is shown, and on a true Status the listed files
     * are deleted and the host is told. Any other type is taken as the estimation fetch.
     */
    public void onSuccess(JSONObject response, String typeObj) {
        if (typeObj.equals("AddWorkEstimation")) {
            isSavedClick = false;
            imageUploadCount = 0;
            hideActivityProgress();
            if (response != null) {
                try {
                    Toast.makeText(context, response.getString("Message"), Toast.LENGTH_SHORT).show();
                    if (response.getBoolean("Status")) {
                        if (!isSavedClick) {
                            // Each entry is treated as a file path; only entries that exist as
                            // files are deleted, the rest are skipped without error.
                            deleteImagesFromCard.addAll(savedImages);
                            try {
                                for (int i = 0; i < deleteImagesFromCard.size(); i++) {
                                    File file = new File(deleteImagesFromCard.get(i));
                                    if (file.exists()) {
                                        if (file.delete()) {
                                            Log.d("File Deleted",file.getAbsolutePath());
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // mListener is null after onDetach, so a late response skips the host
                        // call.
                        if (mListener != null)
                            mListener.onWorkSubmitted();
                    }
                } catch (JSONException e) {
                    // A reply lacking Message or Status lands here and the user is asked to retry.
                    e.printStackTrace();
                    Toast.makeText(context, "Please try again !", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Only a Data object with a nonzero WorkEstimationId is stored; otherwise nothing is
            // written and the screen is not refilled.
            final JSONObject dataObj = response.optJSONObject("Data");
            if (dataObj != null && dataObj.optInt("WorkEstimationId") != 0) {
                // The write runs on a Realm background thread and the success callback returns to
                // the calling thread, so the screen is filled only after the record is committed.
                Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Realm upsert keyed on the model's primary key, so fetching again
                        // replaces the stored copy instead of adding a second one.
                        realm.createOrUpdateObjectFromJson(ProposedWorkEstimation.class, dataObj);
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        setProposedEstimationData(dataObj.optInt("WorkEstimationId"));
                    }
                });
            }
        }

    }

    /**
     * Any API failure resets the upload counter, hides progress and shows the server's title and
     * message in a dialog whose OK button only dismisses it.
     */
    public void onError(ErrorObject error) {
        imageUploadCount = 0;
        if (getActivity() != null) {
            ((ProposedWorkDetail) getActivity()).hideProgress();
            getActivity().getWindow().clearFlags(0);
            ReturningClass.showMessageOKCancel(context, error.getTitle(), error.getMessage(), new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Plain-message failure: resets the counter and hides progress without telling the user.
     */
    @Override
    public void onError(String message) {
        imageUploadCount = 0;
        if (getActivity() != null) {
            ((ProposedWorkDetail) getActivity()).hideProgress();
        }
    }

    /**
     * Opens a camera screen for a new photo when fewer than four are attached. On API 23 and above
     * the permissions from checkPermissionsFromUtils and an enabled GPS are required first; below
     * 23 the camera opens directly. The photo returns through onActivityResult under
     * REQUEST_CAMERA_PIC1.
     */
    private void addImage() {
        System.out.println("ENtered to add image");
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            // When this is false nothing opens now; onRequestPermissionsResult clicks btnAddImage
            // again once every permission is granted.
            if (checkPermissionsFromUtils()) {
                ReturningClass returningClass = new ReturningClass(getActivity());
                if (!returningClass.checkGPS()) {
                    // The user must tap again after enabling location; nothing resumes on its own.
                    notifyUser();
                } else {
                    // Example: with four images listed, the fifth tap shows the toast until one is
                    // removed by tapping it.
                    if (workEstimationImages.size() < 4) {
                        // Above API 23 SampleCamera is used; exactly 23 uses CameraActivity.
                        if (android.os.Build.VERSION.SDK_INT > 23) {
                            Intent intent = new Intent(context, SampleCamera.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("REQUEST_NO", REQUEST_CAMERA_PIC1);
                            intent.putExtra("WORK_IMG_DATA", dataManager.getProposedWorkDetailId());
                            startActivityForResult(intent, REQUEST_CAMERA_PIC1);
                        } else {
                            Intent intent = new Intent(context, CameraActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("REQUEST_NO", REQUEST_CAMERA_PIC1);
                            intent.putExtra("WORK_IMG_DATA", dataManager.getProposedWorkDetailId());
                            startActivityForResult(intent, REQUEST_CAMERA_PIC1);
                        }
                    } else {
                        Toast.makeText(context, "Please remove image to upload new images.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            // Before API 23 the extra comes from the WORKImageData preference instead of the
            // DataManager.
            if (workEstimationImages.size() < 4) {
                Intent intent = new Intent(context, CameraActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("REQUEST_NO", REQUEST_CAMERA_PIC1);
                intent.putExtra("WORK_IMG_DATA", ReturningClass.getMyStringPref(context, "WORKImageData"));
                startActivityForResult(intent, REQUEST_CAMERA_PIC1);
            } else {
                Toast.makeText(context, "Please remove image to upload new images.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Collects every permission for which ReturningClass.addPermission returns false, together
     * with a readable name, and lets ReturningClass.checkPermissions decide the result. Its
     * request code routes the answer to the multiple-permissions branch of
     * onRequestPermissionsResult.
     */
    public boolean checkPermissionsFromUtils() {
        List<String> permissionsNeeded = new ArrayList<String>();

        final ArrayList<String> permissionsList = new ArrayList<String>();
        if (!ReturningClass.addPermission(activity, permissionsList, android.Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionsNeeded.add("Read External Storage");
        if (!ReturningClass.addPermission(activity, permissionsList, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write External Storage");
        if (!ReturningClass.addPermission(activity, permissionsList, android.Manifest.permission.CAMERA))
            permissionsNeeded.add("Camera");
        if (!ReturningClass.addPermission(activity, permissionsList, android.Manifest.permission.ACCESS_FINE_LOCATION))
            permissionsNeeded.add("Location");
        return ReturningClass.checkPermissions(activity, permissionsList, permissionsNeeded, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
    }

    /**
     * Indefinite, so it stays until the action is taken or it is swiped away; requires an attached
     * activity.
     */
    private void showSnackbar(final int mainTextStringId, final int actionStringId, View.OnClickListener listener) {
        Snackbar.make(getActivity().findViewById(android.R.id.content),
                getString(mainTextStringId), Snackbar.LENGTH_INDEFINITE).setAction(getString(actionStringId), listener).show();
    }

    /**
     * Offers to open the system location settings; the negative button just closes the dialog.
     */
    private void notifyUser() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        builder.setTitle("Enable GPS");
        builder.setMessage(getResources().getString(R.string.gps_network_not_enabled));
        builder.setPositiveButton(getResources().getString(R.string.open_location_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

    /**
     * Fails fast when the host lacks OnFragmentInteractionListener, so mListener is set whenever
     * the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Cleared so callbacks arriving after detach do not reach the old host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Asks for coarse location and phone state on every start if they are missing; the results are
     * ignored here, but submit checks both again.
     */
    @Override
    public void onStart() {
        super.onStart();
        accessLocation();
        readPhoneDetails();
    }

    /**
     * Handles the photo returned by the camera screen. resultCode is not checked; a cancelled
     * capture with no data throws NullPointerException at the first extra read, which is caught,
     * so nothing is added.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CAMERA_PIC1) {
            try {
                imageResponses.add("file://mnt//" + data.getSerializableExtra("CAMERA_IMG_URL2").toString());
                String imagPath = data.getSerializableExtra("CAMERA_IMG_URL2").toString();
                deleteImagesFromCard.add(imagPath);
                File mDummyImageFile = new File(data.getSerializableExtra("CAMERA_IMG_URL2").toString());
                // Example: a path ending in /iPAS Camera/IMG_1.jpg gives the name IMG_1.jpg, which
                // becomes the entry's image name.
                String imageFileName = imagPath.substring(imagPath.lastIndexOf("/") + 1);
                // Missing coordinates default to 0.0.
                double latitude = data.getDoubleExtra("latitude", 0.0);
                double longitude = data.getDoubleExtra("longitude", 0.0);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                // The full image is decoded at four bytes per pixel and kept in memory as the
                // entry's bitmap; uploadTask later writes this bitmap to a temp file.
                Bitmap bitmap = BitmapFactory.decodeFile(mDummyImageFile.getPath(), options);
                workEstimationImages.add(new WorkEstimationImage(imageFileName, latitude, longitude, bitmap, "file://mnt//" + imagPath, dataManager.getProposedWorkDetailId()));
                refreshList();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        }
    }

    /**
     * Tapping an image removes it, and the grid is rebuilt so positions match the list again.
     */
    @Override
    public void onItemClick(int position) {
        workEstimationImages.remove(position);
        refreshList();

    }

    /**
     * Save and submit share one flow and differ only in the Submitted value sent and in the extra
     * location check before submit. The flag is raised first so permission
     * answers during the flow do not open the camera.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_details:
                isSavedClick = true;
                if (readPhoneDetails() && checkPermissionsFromUtils()) {
                    String remarks = etRemark.getText().toString();
                    if (!validateData(remarks)) {
                        return;
                    }
                    params.put("Remarks", remarks);
                    params.put("Submitted", "FALSE");
                    params.put("SubmittedDt", ReturningClass.getCurrentDate());
                    (new MaterialDialog.Builder(context))
                            .title("Save Work")
                            .positiveText("Yes")
                            .negativeText("No")
                            .content("Do you want to save details ?")
                            .negativeColorRes(R.color.material_blue_grey_800)
                            .titleGravity(GravityEnum.CENTER)
                            .btnSelector(R.drawable.md_btn_selector_custom)
                            .titleColorRes(R.color.main_blue)
                            .positiveColorRes(R.color.material_blue_grey_800)
                            .contentColorRes(android.R.color.black)
                            .dividerColorRes(R.color.material_pink_500)
                            .theme(Theme.LIGHT)
                            .cancelable(true)
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    // Connectivity is checked at confirm time, since the dialog
                                    // can stay open while the network changes.
                                    if (new ConnectionCheck(context).checkInternetCnnection()) {
                                        uploadTask(params);
                                    } else {
                                        Toast.makeText(context, "Please turn on the internet connection to save the WorkOrderDetailRealm.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .show();
                }
                break;
            case R.id.submit_details:
                isSavedClick = true;
                // Evaluated left to right and stops at the first false, so a missing phone-state
                // permission is requested without also asking for location on the same tap, and
                // the user taps again after granting.
                if (readPhoneDetails() && accessLocation() && checkPermissionsFromUtils()) {
                    String remarks = etRemark.getText().toString();
                    if (!validateData(remarks)) {
                        return;
                    }
                    params.put("Remarks", remarks);
                    params.put("Submitted", "TRUE");
                    params.put("SubmittedDt", ReturningClass.getCurrentDate());
                    (new MaterialDialog.Builder(context))
                            .title("Submit Work")
                            .positiveText("Yes")
                            .negativeText("No")
                            .content("Do you want to submit details ?")
                            .negativeColorRes(R.color.material_blue_grey_800)
                            .titleGravity(GravityEnum.CENTER)
                            .btnSelector(R.drawable.md_btn_selector_custom)
                            .titleColorRes(R.color.main_blue)
                            .positiveColorRes(R.color.material_blue_grey_800)
                            .contentColorRes(android.R.color.black)
                            .dividerColorRes(R.color.material_pink_500)
                            .theme(Theme.LIGHT)
                            .cancelable(true)
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    if (new ConnectionCheck(context).checkInternetCnnection()) {
                                        uploadTask(params);
                                    } else {
                                        Toast.makeText(context, "Please turn on the internet connection to submit the WorkOrderDetailRealm.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .show();

                }
                break;

        }
    }

    /**
     * Images are checked before the remark, so only the first problem is reported.
     * TextUtils.isEmpty is false for a remark of only spaces, which therefore passes.
     */
    private boolean validateData(String remarks) {
        if (workEstimationImages.size() <= 0) {
            Toast.makeText(context, "Please add images", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(remarks)) {
            Toast.makeText(getActivity(), "Please add Remarks", Toast.LENGTH_SHORT).show();
            return false;
        } else return true;
    }

    /**
     * The request answers asynchronously, so this returns false at once and the caller has to be
     * triggered again after the grant.
     */
    public boolean accessLocation() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_CODE_ASK_PERMISSIONS_LOCATION);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same pattern for READ_PHONE_STATE, which uploadWorkDetail needs to read the device id.
     */
    private boolean readPhoneDetails() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                    REQUEST_CODE_ASK_PERMISSIONS_PHONE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Single-permission codes look only at the first result and offer an app settings shortcut on
     * denial; an empty result means the dialog was dismissed. The multiple-permissions code checks
     * the full set, and any other code goes to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS_LOCATION || requestCode == REQUEST_CODE_ASK_PERMISSIONS_STORAGE) {
            if (grantResults.length <= 0) {
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                // Permission denied: offer a shortcut to the app settings.
                showSnackbar(R.string.permission_denied_explanation, R.string.settings,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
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
        } else if (requestCode == REQUEST_CODE_ASK_PERMISSIONS_CAMERA || requestCode == REQUEST_CODE_ASK_PERMISSIONS_PHONE) {
            if (grantResults.length <= 0) {
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted.
            } else {
                // Permission denied: offer a shortcut to the app settings.
                showSnackbar(R.string.permission_denied_explanation, R.string.settings,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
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
        } else if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            // Every tracked permission starts as granted and is then overwritten by the actual
            // answers, so permissions not part of this request count as granted. Example: if only
            // CAMERA was asked and denied, the check fails and the toast appears.
            Map<String, Integer> perms = new HashMap<String, Integer>();
            // Initial
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(android.Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(android.Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);

            // Fill with results
            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);
            // Check that all required permissions are granted
            if (perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && perms.get(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // Resumes an interrupted add-image tap, but not during save or submit.
                if (!isSavedClick)
                    btnAddImage.performClick();
            } else {
                Toast.makeText(activity, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
            }

        } else {
            super.onRequestPermissionsResult(requestCode,
                    permissions, grantResults);
        }
    }

    /**
     * After preparing a local file per image, starts one upload per image at once, each with its
     * own callback. Every callback counts toward imageUploadCount, and the one that makes it equal
     * the image count calls uploadWorkDetail. Example: three images with one failed upload end
     * with a count of 3 but two responses, so the form is not sent.
     */
    private void uploadTask(final HashMap<String, String> params) {
        // The lists and the counter are reset so paths, responses and counts from an earlier
        // attempt do not mix with this one.
        savedImages = new ArrayList<>();
        imageResponses = new ArrayList<>(Collections.nCopies(workEstimationImages.size(), (String) null));
        imageUploadCount = 0;
        // Images without a bitmap are expected in the "iPAS Camera" folder; others are written to temp files
        for (int i = 0; i < workEstimationImages.size(); i++) {
            if (workEstimationImages.get(i).getImageBitmap() == null) {
                String ExternalStorageDir = Environment.getExternalStorageDirectory().toString();
                System.out.println(" mobile path  ====" + ExternalStorageDir);
                savedImages.add(ExternalStorageDir + "/iPAS Camera/" + workEstimationImages.get(i).getImage());
            } else
                savedImages.add(createTempFile(workEstimationImages.get(i).getImageBitmap(), i).getAbsolutePath());
        }
        for (int i = 0; i < workEstimationImages.size(); i++) {
            final int index = i;
            if (getActivity() != null)
                ((ProposedWorkDetail) getActivity()).showProgress("Uploading...");
            // A separate service per image keeps each upload's answer out of this fragment's own
            // onSuccess.
            RetrofitApiService apiService = new RetrofitApiService(new RetrofitApiService.ResponseService() {
                @Override
                public void onSuccess(JSONObject response, String apiName) {
                    // Successful uploads store their Data value at their image's index; failed
                    // ones leave it empty, which makes the check in uploadWorkDetail fail.
                    imageResponses.set(index, response.optString("Data"));
                    imageUploadCount++;
                    if (imageUploadCount == workEstimationImages.size()) {
                        if (getActivity() != null)
                            ((ProposedWorkDetail) getActivity()).hideProgress();
                        Log.d("ImagePaths", imageResponses.toString());
                        uploadWorkDetail(params, imageResponses);
                    }
                }

                @Override
                public void onError(ErrorObject error) {
                    imageUploadCount++;
                    if (imageUploadCount == workEstimationImages.size()) {
                        if (getActivity() != null)
                            ((ProposedWorkDetail) getActivity()).hideProgress();
                        Log.d("ImagePaths", imageResponses.toString());
                        uploadWorkDetail(params, imageResponses);
                    }
                }

                @Override
                public void onError(String message) {
                    imageUploadCount++;
                    if (imageUploadCount == workEstimationImages.size()) {
                        if (getActivity() != null)
                            ((ProposedWorkDetail) getActivity()).hideProgress();
                        Log.d("ImagePaths", imageResponses.toString());
                        uploadWorkDetail(params, imageResponses);
                    }
                }

                @Override
                public void enableLoadMore(String type, boolean enable) {

                }
            });
            apiService.uploadImage(new File(savedImages.get(i)), ReturningClass.getMyStringPref(context, "districtId"));
        }
    }

    /**
     * Sends the form only when every image produced a response. Values are wrapped by
     * ReturningClass.bodyFrom, and image rows use indexed keys, so two images give
     * WorkEstimateImages[0].Image and WorkEstimateImages[1].Image with coordinates from the same
     * list index. The answer returns through this fragment's own callbacks because apiService was
     * built with this as its listener.
     */
    private void uploadWorkDetail(HashMap<String, String> params, ArrayList<String> imageResponses) {
        if (imageResponses.size() == workEstimationImages.size() && !imageResponses.contains(null)) {
            HashMap data = new HashMap<>();
            // The context is the host activity set in initView; getDeviceId requires the
            // READ_PHONE_STATE permission.
            TelephonyManager telephonyManager = (TelephonyManager) ((Activity) context).getSystemService(Context.TELEPHONY_SERVICE);
            data.put("IMEI", ReturningClass.bodyFrom(telephonyManager.getDeviceId()));
            data.put("ProposedWorkId", ReturningClass.bodyFrom(Integer.toString(WorkID)));
            data.put("Remarks", ReturningClass.bodyFrom(params.get("Remarks")));
            data.put("Submitted", ReturningClass.bodyFrom(params.get("Submitted")));
            data.put("WorkEstimationId", ReturningClass.bodyFrom(Integer.toString(WorkEstimationID)));
            data.put("did", ReturningClass.bodyFrom(ReturningClass.getMyStringPref(context, "districtId")));
            for (int i = 0; i < imageResponses.size(); i++) {
                data.put("WorkEstimateImages[" + i + "].WorkEstimationId", ReturningClass.bodyFrom(Integer.toString(WorkEstimationID)));
                data.put("WorkEstimateImages[" + i + "].Image", ReturningClass.bodyFrom(imageResponses.get(i)));
                data.put("WorkEstimateImages[" + i + "].Longitude", ReturningClass.bodyFrom(workEstimationImages.get(i).getLongitude() + ""));
                data.put("WorkEstimateImages[" + i + "].Latitude", ReturningClass.bodyFrom(workEstimationImages.get(i).getLatitude() + ""));
            }
            apiService.addWorkEstimation(data);
        } else {
            Toast.makeText(context, "All images could not be uploaded,please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * No paging on this screen, so the callback does nothing.
     */
    @Override
    public void enableLoadMore(String type, boolean enable) {

    }

    /**
     * Downloads one server image per instance and starts the next instance from onPostExecute, so
     * images load strictly one after another. Example: with three images count goes 0, 1, 2, and
     * after index 2 progress hides and the grid is rebuilt with all bitmaps.
     */
    private class loadImg extends AsyncTask<Integer, Void, Void> {
        Bitmap bitmap;
        WorkEstimationImage image;

        @Override
        protected void onPreExecute() {
            // Progress is shown only for the first image of the chain and hidden after the last.
            if (count == 0)
                showActivityProgress();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer... x) {
            System.out.println("Entered load image at background");
            try {
                // The URL is the estimate image service prefix plus the stored image name at the
                // requested index.
                image = workEstimationImages.get(x[0]);
                String link = Service_Operations.operation_GetEstimateImageUrl + image.getImage();
                if (link != null && !link.isEmpty()) {
                    System.out.println("Entered if");
                    System.out.println("link == " + link);
                    // A Picasso instance using ReturningClass.CookieImageDownloader is built per
                    // call; get() blocks, which is why it runs in doInBackground.
                    Picasso picasso = new Picasso.Builder(context)
                            .downloader(new ReturningClass.CookieImageDownloader(context))
                            .build();
                    try {
                        bitmap = picasso.load(link).get();
                    } finally {
                        picasso.shutdown();
                    }
                    System.out.println("Entered load image at background 1");
                }
            } catch (IOException e) {
                // On failure bitmap stays null, so that entry keeps no bitmap and uploadTask will
                // look for it by name in the iPAS Camera folder.
                e.printStackTrace();
                System.out.println("Entered load image at background 2 err");
            }
            System.out.println("Entered load image at background returned");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The bitmap lands on the entry it was fetched for, and the chain continues after that
            // entry's current position.
            image.setImageBitmap(bitmap);
            int position = workEstimationImages.indexOf(image);
            if (position >= 0 && position < workEstimationImages.size() - 1) {
                count = position + 1;
                new loadImg().execute(count);
            } else {
                count = 0;
                hideActivityProgress();
                refreshList();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * A new adapter is made each time because the list field may have been replaced with a new
     * object.
     */
    private void refreshList() {
        imageRecyclerAdapterNew = new ImageRecyclerAdapter(context, workEstimationImages);
        imageRecyclerAdapterNew.setListener(this);
        rvImages.setAdapter(imageRecyclerAdapterNew);
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to tempFile<count>.jpg in the iPAS Camera folder,
     * creating the folder first if needed; here count is the image index, not the loadImg field.
     * Example: index 2 gives tempFile2.jpg, so each upload attempt overwrites the previous
     * attempt's file slot by slot. Write errors are only printed and the File is still returned.
     */
    private File createTempFile(final Bitmap bitmap, int count) {
        System.out.println("File creation activity when saving");
        String ExternalStorageDir = Environment.getExternalStorageDirectory().toString();
        Log.i("in save()", "after mkdir");
        File CameraDirectory = new File(ExternalStorageDir + "/iPAS Camera");
        if (!CameraDirectory.exists()) {
            if (CameraDirectory.mkdirs()) {
                Log.d("FileCreated", CameraDirectory.getAbsolutePath());
            }
        }
        File imageFile = new File(CameraDirectory.getAbsolutePath() + "/tempFile" + count + ".jpg");
        Log.i("in save()", "after file");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            Log.i("in save()", "after outputstream");
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Log.i("in save()", "after outputstream closed");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    /**
     * Checking loads every offline estimation from Realm: the spinner shows their ProposedWorkId
     * values, while spinnerItems keeps the matching time stamps for lookup. Unchecking hides the
     * spinner and empties the grid.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            System.out.println("ENtered to load Saved Works");
            if (isChecked) {
                System.out.println("is checked is true");
                System.out.println();
                Realm realm = Realm.getDefaultInstance();
                RealmResults results = realm.where(ProposedWorkEstimationOffline.class).findAll();
                if (results.size() > 0) {
                    ArrayList itemValues = new ArrayList<>();
                    spinnerItems.clear();
                    for (int i = 0; i < results.size(); i++) {
                        itemValues.add(((ProposedWorkEstimationOffline) results.get(i)).getProposedWorkId());
                        spinnerItems.add(((ProposedWorkEstimationOffline) results.get(i)).getTimeStamp());
                    }
                    spStoredWork.setVisibility(View.VISIBLE);
                    spinnerItemsAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, itemValues);
                    spStoredWork.setAdapter(spinnerItemsAdapter);
                } else {
                    // Unchecking here fires this listener again with false, which hides the
                    // spinner and clears the grid.
                    cbLoadOffline.setChecked(false);
                    Toast.makeText(context, "Saved inspections not found !", Toast.LENGTH_SHORT).show();

                }
            } else {
                spStoredWork.setVisibility(View.GONE);
                workEstimationImages.clear();
                refreshList();
            }

        }

    };

    /**
     * Maps the chosen position to a time stamp and loads the offline record that has it; when no
     * record matches, the remark and grid stay as they were.
     */
    private AdapterView.OnItemSelectedListener onStoredItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Realm realm = Realm.getDefaultInstance();
            ProposedWorkEstimationOffline workEstimationOffline = realm.where(ProposedWorkEstimationOffline.class).equalTo("timeStamp", spinnerItems.get(position)).findFirst();
            setProposedEstimationDataOffline(workEstimationOffline);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
}
