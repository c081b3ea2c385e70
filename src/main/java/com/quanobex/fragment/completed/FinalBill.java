/*
 * Collects either an interim expenditure or a final bill for a work, attaches one photo, uploads
 * the photo and then submits the form. Submitting runs validateData, then uploadTask, whose own
 * callback passes the returned object name to uploadWorkDetail or submitexpinditure. Both of those
 * send their fields through apiService.submitFinalBill, whose replies come back to this fragment's
 * onSuccess and onError. The static flag Constants.isfinalbillsubmit is set by the checkbox and
 * chooses both the validation rules and which submit method runs. savedImagePath is set when the
 * camera returns and cleared by the remove button.
 */
package com.quanobex.fragment.completed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanobex.R;
import com.quanobex.activities.Activity_OpenImage;
import com.quanobex.activities.CameraActivity;
import com.quanobex.activities.SampleCamera;
import com.quanobex.activities.WorkViewActivity;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.RetrofitApiService;
import com.cyvador.ConnectionCheck;
import com.cyvador.Constants;
import com.cyvador.DataManager;
import com.cyvador.DeimalDigitFilter;
import com.cyvador.ReturningClass;
import com.cyvador.Service_Operations;
import com.ipassapp_view.ProgressBarCircularIndeterminate;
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

/**
 * Implements ResponseService so the apiService built in initView delivers submit replies here. The
 * image upload uses a separate anonymous callback instead.
 */
public class FinalBill extends Fragment implements View.OnClickListener, RetrofitApiService.ResponseService {
    /**
     * Passed to ReturningClass.checkPermissions and matched again in onRequestPermissionsResult to
     * recognise this fragment's permission request.
     */
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 321;
    /**
     * Used both as the activity request code and as the REQUEST_NO extra. onActivityResult only
     * handles results that carry this code.
     */
    private final int REQUEST_CAMERA_PIC1 = 1;
    /**
     * Argument keys read in onCreate. The host has to put values under these exact names.
     */
    private String ARG_WORKID = "WorkID";
    private String ARG_WORKSTATUS = "WorkStatus";
    private String ARG_BILLING_AMT = "UnbilledAmount";
    private String ARG_TOTAL_UNBILLING_AMT = "TotalBillAmount";

    private ImageView ivWorkImage, ivRemoveImage;
    private View rootView;
    private Context context;
    private Activity activity;
    private Button btnAddImage, btnSubmitDetails;
    private RelativeLayout rlCamera;
    /**
     * Path of the photo from the camera screen. It is empty or null until a photo returns, and
     * both validation branches reject an empty value.
     */
    private String savedImagePath;
    private TextView tvtotalwork, etprivousexpinditure, etbalancepayment, ettotalpayment, etworkdoneamt, etbalancecash, tvmaintenanceperiod, tvhandoverdate;
    private String balancepayment;
    private String balancecash;
    private String totalwork;
    private String privousexpinditure;
    private String Workdoneamt;
    public Dialog pWindow;
    private String currentWorkStatus, description, totalpayment, expAmount, noOnLetter, letterDate, unbilledAmount, totalunbilledAmount;
    /**
     * Stay 0.0 unless a non-zero value arrives in the arguments.
     */
    private double unbilledAmountValue, totalunbilledAmountValue;
    /**
     * workId copies WorkID and is sent to the camera screen as WORK_IMG_DATA. The submit requests
     * take WorkId from DataManager instead.
     */
    private int WorkID, workId;
    private RetrofitApiService apiService;
    private EditText ettotalwork, etamoutpaidnow, etdateofpayment, etmaintenanceperiod, ethandoverdate;
    private String handoverdate, maintenanceperiod, dateofpayment, amoutpaidnow, totalworkdoneamt;
    private CheckBox isfinalbill;

    private ProgressBarCircularIndeterminate pb;
    private String workStatus;
    private ReturningClass rclass;
    private DataManager dataManager;
    /**
     * Set in onAttach. Of its methods, this fragment calls only onWorkSubmitted, after a
     * successful submit.
     */
    private OnFragmentInteractionListener mListener;

    public FinalBill() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getInt returns 0 for a missing key, so a missing key and an explicit 0 both leave
        // WorkID at its default of 0. getArguments() must not be null here.
        if (getArguments().getInt(ARG_WORKID) != 0)
            WorkID = getArguments().getInt(ARG_WORKID);
        // Copied after the guarded read, so workId also ends up 0 when no id was passed.
        workId = WorkID;
        if (getArguments().getString(ARG_WORKSTATUS) != null)
            currentWorkStatus = getArguments().getString(ARG_WORKSTATUS);
        // getDouble returns 0.0 for a missing key, so the same rule applies to both amounts.
        if (getArguments().getDouble(ARG_BILLING_AMT) != 0.0)
            unbilledAmountValue = getArguments().getDouble(ARG_BILLING_AMT);
        if (getArguments().getDouble(ARG_TOTAL_UNBILLING_AMT) != 0.0)
            totalunbilledAmountValue = getArguments().getDouble(ARG_TOTAL_UNBILLING_AMT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initView looks up every view through rootView, so inflation has to happen first.
        rootView = inflater.inflate(R.layout.fragment_finalbill, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here and set again to getActivity() in initView. Both refer to the host once it
        // is attached.
        this.context = context;
        // The host must implement the listener, otherwise attaching fails at once, before any view
        // is built.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @SuppressLint("SetTextI18n")
    private void initView() {

        // The flag is static and outlives the fragment, so without this reset a final-bill choice
        // from an earlier screen would carry over. False matches the "Mb Record Page" label set
        // below.
        Constants.isfinalbillsubmit = false;
        context = getActivity();
        activity = getActivity();
        // Created before any click can run, because onClick and the validation toasts rely on
        // context and rclass.
        rclass = new ReturningClass(context);
        dataManager = DataManager.getInstance();
        // Passing this as the callback routes the submitFinalBill replies to onSuccess and onError
        // below.
        apiService = new RetrofitApiService(this);

        etamoutpaidnow = (EditText) rootView.findViewById(R.id.etamoutpaidnow);
        // The entered text is trimmed and sent unchanged as expenditureamount.
        etamoutpaidnow.setFilters(new InputFilter[]{new DeimalDigitFilter(9, 3)});
        etdateofpayment = (EditText) rootView.findViewById(R.id.etdateofpayment);
        etmaintenanceperiod = (EditText) rootView.findViewById(R.id.etmaintenanceperiod);
        ethandoverdate = (EditText) rootView.findViewById(R.id.ethandoverdate);
        etbalancecash = (TextView) rootView.findViewById(R.id.etbalancecash);
        ettotalpayment = (TextView) rootView.findViewById(R.id.ettotalpayment);
        etbalancepayment = (TextView) rootView.findViewById(R.id.etbalancepayment);
        etworkdoneamt = (TextView) rootView.findViewById(R.id.etworkdoneamt);
        ivWorkImage = (ImageView) rootView.findViewById(R.id.ivWorkImage);
        ivRemoveImage = (ImageView) rootView.findViewById(R.id.ivRemoveImage);
        etprivousexpinditure = (TextView) rootView.findViewById(R.id.etprivousexpinditure);
        btnAddImage = (Button) rootView.findViewById(R.id.btnAddImage);
        btnSubmitDetails = (Button) rootView.findViewById(R.id.btnSubmitDetails);
        rlCamera = (RelativeLayout) rootView.findViewById(R.id.rlCamera);
        isfinalbill = (CheckBox) rootView.findViewById(R.id.isfinalbill);
        tvhandoverdate = (TextView) rootView.findViewById(R.id.tvhandoverdate);
        tvmaintenanceperiod = (TextView) rootView.findViewById(R.id.tvmaintenanceperiod);
        tvtotalwork = (TextView) rootView.findViewById(R.id.tvtotalwork);
        ettotalwork = (EditText) rootView.findViewById(R.id.ettotalwork);


        // These amounts are static values filled elsewhere. String.valueOf on a null String shows
        // the text "null" in the field.
        balancepayment = Constants.balancepayment;
        totalpayment = Constants.totalpayment;
        balancecash = Constants.balancecash;
        privousexpinditure = Constants.privousexpinditure;
        Workdoneamt = Constants.workdoneamt;

        etprivousexpinditure.setText(String.valueOf(privousexpinditure));
        etbalancecash.setText(String.valueOf(balancecash));
        etbalancepayment.setText(String.valueOf(balancepayment));
        ettotalpayment.setText(String.valueOf(totalpayment));
        etworkdoneamt.setText(String.valueOf(Workdoneamt));
        // The total-work fields stay hidden in both modes. The checkbox never shows them again.
        tvtotalwork.setVisibility(View.GONE);
        ettotalwork.setVisibility(View.GONE);
        btnAddImage.setText("Add Image Of Mb Record Page");

        System.out.println(" Final bill" + balancepayment + privousexpinditure + totalpayment + balancecash);

        btnAddImage.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));
        btnAddImage.setOnClickListener(this);
        btnSubmitDetails.setOnClickListener(this);
        ivRemoveImage.setOnClickListener(this);
        isfinalbill.setOnClickListener(this);

        // on Date picker
        etdateofpayment.setOnClickListener(this);
        ethandoverdate.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnAddImage:

                // From API 23 on, runtime permissions are checked before any camera screen opens.
                // When the check returns false, a toast shows and nothing opens. Once all four
                // permissions are granted, onRequestPermissionsResult clicks this button again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermissionsFromUtils()) {
                        rclass = new ReturningClass(context);
                        {
                            // API 24 and above opens SampleCamera, and API 23 itself opens
                            // CameraActivity. For example, API 23 reaches CameraActivity only
                            // after the permission check, while API 21 reaches it through the
                            // outer else with no check.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                Intent intent = new Intent(context, SampleCamera.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // Both camera screens get the same extras, and the result comes
                                // back through onActivityResult with REQUEST_CAMERA_PIC1.
                                intent.putExtra("REQUEST_NO", REQUEST_CAMERA_PIC1);
                                intent.putExtra("REQUEST_WORKORDER", true);
                                intent.putExtra("WORK_IMG_DATA", workId);
                                startActivityForResult(intent, REQUEST_CAMERA_PIC1);
                            } else {
                                Intent intent = new Intent(context, CameraActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("REQUEST_NO", REQUEST_CAMERA_PIC1);
                                intent.putExtra("REQUEST_WORKORDER", true);
                                intent.putExtra("WORK_IMG_DATA", workId);
                                startActivityForResult(intent, REQUEST_CAMERA_PIC1);
                            }
                        }
                    } else
                        Toast.makeText(context, "Please remove image to upload new images.", Toast.LENGTH_SHORT).show();

                } else {
                    Intent intent = new Intent(context, CameraActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("REQUEST_NO", REQUEST_CAMERA_PIC1);
                    intent.putExtra("REQUEST_WORKORDER", true);
                    intent.putExtra("WORK_IMG_DATA", workId);
                    startActivityForResult(intent, REQUEST_CAMERA_PIC1);
                }
                break;

            case R.id.btnSubmitDetails:

                // Nothing is sent unless every required field and the photo are present. With no
                // connection, the dialog appears and closes and nothing is uploaded.
                if (validateData()) {

                    ConnectionCheck connection = new ConnectionCheck(context);
                    // This dialog closes as soon as uploadTask returns. Progress for the upload
                    // and the submit is shown by the host activity through showActivityProgress.
                    progressShow(context, "");
                    if (connection.checkInternetCnnection()) {
                        uploadTask(savedImagePath);
                    }
                    progressDismiss();
                }


                break;

            case R.id.etdateofpayment:
                // The picker writes dd-MM-yyyy text into the field. Both submit methods depend on
                // that format when they split on "-".
                ReturningClass.DatePickerFragment datePicker = new ReturningClass.DatePickerFragment(etdateofpayment, 2, "dd-MM-yyyy", true, null, null);
                datePicker.show(getActivity().getFragmentManager(), "End Date");
                break;

            case R.id.ethandoverdate:
                ReturningClass.DatePickerFragment dpNoticeDate = new ReturningClass.DatePickerFragment(ethandoverdate, 2, "dd-MM-yyyy", true, null, null);
                dpNoticeDate.show(getActivity().getFragmentManager(), "Start Date");
                break;

            case R.id.isfinalbill:

                // Switches the mode through the static flag. Checking it adds the maintenance
                // period and handover date fields to both the form and the validation. The image
                // controls stay visible in both states, and only the button label changes.
                if (isfinalbill.isChecked()) {
                    tvmaintenanceperiod.setVisibility(View.VISIBLE);
                    tvhandoverdate.setVisibility(View.VISIBLE);
                    etmaintenanceperiod.setVisibility(View.VISIBLE);
                    ethandoverdate.setVisibility(View.VISIBLE);
                    btnAddImage.setVisibility(View.VISIBLE);
                    ivWorkImage.setVisibility(View.VISIBLE);
                    ivRemoveImage.setVisibility(View.VISIBLE);
                    btnAddImage.setText("Add Image Of Bill");

                    // Read later by validateData and by the upload callback to choose
                    // uploadWorkDetail over submitexpinditure.
                    Constants.isfinalbillsubmit = true;

                } else {

                    tvmaintenanceperiod.setVisibility(View.GONE);
                    tvhandoverdate.setVisibility(View.GONE);
                    etmaintenanceperiod.setVisibility(View.GONE);
                    ethandoverdate.setVisibility(View.GONE);
                    btnAddImage.setVisibility(View.VISIBLE);
                    ivWorkImage.setVisibility(View.VISIBLE);
                    ivRemoveImage.setVisibility(View.VISIBLE);
                    btnAddImage.setText("Add Image Of Mb Record Page");
                    Constants.isfinalbillsubmit = false;
                }

                break;


            //Remove selected Image
            case R.id.ivRemoveImage:
                // An empty path makes validation stop with "Please pick a image" until a new photo
                // is taken.
                savedImagePath = "";
                rlCamera.setVisibility(View.GONE);
                break;

            //Open an Image
            case R.id.ivWorkImage:
                Intent imgIntent = new Intent(context, Activity_OpenImage.class);
                imgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                imgIntent.putExtra("loadURL", Service_Operations.operation_GetImageUrl + ((TextView) view).getText().toString().trim());
                context.startActivity(imgIntent);
                break;

            default:
                break;

        }


    }


    private boolean validateData() {
        // Checks fields in a fixed order and shows a toast only for the first failure. It also
        // stores the trimmed values in fields that the submit methods use later.
        if (Constants.isfinalbillsubmit) {

            amoutpaidnow = etamoutpaidnow.getText().toString().trim();
            dateofpayment = etdateofpayment.getText().toString().trim();
            maintenanceperiod = etmaintenanceperiod.getText().toString().trim();
            handoverdate = ethandoverdate.getText().toString().trim();

            System.out.println("totalwork  " + totalwork);
            System.out.println("amoutpaidnow  " + amoutpaidnow);
            System.out.println("dateofpayment  " + dateofpayment);
            System.out.println("maintenanceperiod  " + maintenanceperiod);
            System.out.println("handoverdate  " + handoverdate);


            // For the text fields, a bare "0" is rejected as well as empty text. The amount is
            // checked only for emptiness, so an amount of "0" passes.
            if (TextUtils.isEmpty(maintenanceperiod) || maintenanceperiod.equals("0")) {
                Toast.makeText(context, "Please enter Maintenance Period", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(handoverdate) || handoverdate.equals("0")) {
                Toast.makeText(context, "Please select Handover date", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (TextUtils.isEmpty(dateofpayment) || dateofpayment.equals("0")) {
                Toast.makeText(context, "Please Select  Date of payment", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(amoutpaidnow)) {
                Toast.makeText(context, "please Enteer amount paid now", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (TextUtils.isEmpty(savedImagePath)) {
                Toast.makeText(context, "Please pick a image", Toast.LENGTH_SHORT).show();
                return false;
            }

            return true;

        } else {

            // The interim branch needs only the payment date, the amount and the photo. The
            // handover and maintenance fields are not read here.
            amoutpaidnow = etamoutpaidnow.getText().toString().trim();
            dateofpayment = etdateofpayment.getText().toString().trim();
            // Read even though the field stays hidden, so the value is the text of a field the
            // user cannot see.
            totalworkdoneamt = ettotalwork.getText().toString().trim();

            if (TextUtils.isEmpty(dateofpayment) || dateofpayment.equals("0")) {
                Toast.makeText(context, "Please Select  Date of payment", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(amoutpaidnow)) {
                Toast.makeText(context, "please Enter amount paid now", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (TextUtils.isEmpty(savedImagePath)) {
                Toast.makeText(context, "Please pick a image", Toast.LENGTH_SHORT).show();
                return false;
            }

            return true;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the request code is checked. If data is null or has no CAMERA_IMG_URL1 extra, the
        // NullPointerException is caught and the earlier image and path stay as they were.
        if (requestCode == REQUEST_CAMERA_PIC1) {

            try {
                File mFile = new File(data.getSerializableExtra("CAMERA_IMG_URL1").toString());

                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // Decodes the full file in ARGB_8888 for the preview. The upload later reads the
                // file from savedImagePath, not from this bitmap.
                Bitmap bitmap = BitmapFactory.decodeFile(mFile.getPath(), bmOptions);

                ivWorkImage.setImageBitmap(bitmap);
                // The path is stored only after decoding. rlCamera is shown so the preview and the
                // remove button appear.
                savedImagePath = mFile.getPath();
                rlCamera.setVisibility(View.VISIBLE);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
   
    }


    private void uploadTask(final String imagepath) {
        // Shows the host activity's loader. Each callback below hides it, and the success path
        // shows it again for the submit step.
        showActivityProgress("uploading");
        System.out.println("end of upload task");
        // A separate service instance with its own callback, so upload replies never reach this
        // fragment's onSuccess.
        new RetrofitApiService(new RetrofitApiService.ResponseService() {
            @Override
            public void onSuccess(JSONObject responseObj, String API_TAG) {
                hideActivityProgress();
                Toast.makeText(context, "Image Uploaded Successfully", Toast.LENGTH_SHORT).show();
                // The "Data" field of the reply holds the stored object name, which is sent as
                // expendituredoc. optString yields an empty string when the field is missing, and
                // that case goes to the retry toast.
                String strObjectName = responseObj.optString("Data");

                if (TextUtils.isEmpty(strObjectName))
                    Toast.makeText(context, "Image could not be uploaded,please try again", Toast.LENGTH_SHORT).show();
                else {
                    showActivityProgress("uploading");
                    // Reads the flag at reply time, so the mode in effect when the upload finishes
                    // picks the submit method.
                    if (Constants.isfinalbillsubmit)
                        uploadWorkDetail(strObjectName);
                    else
                        submitexpinditure(strObjectName);

                }
            }

            @Override
            public void onError(ErrorObject error) {

                hideActivityProgress();
                Toast.makeText(context, "Image could not be uploaded,please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorMessage) {
                hideActivityProgress();
                Toast.makeText(context, "Image could not be uploaded,please try again", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void enableLoadMore(String typeFiltersUpdation, boolean isLoading) {

            }
        }).uploadImage(new File(imagepath), ReturningClass.getMyStringPref(context, "districtId"));
    }


    private void submitexpinditure(String strObjectName) {
        // Turns the picker's dd-MM-yyyy into yyyy-MM-dd, so dd-MM-yyyy text becomes yyyy-MM-dd.
        // Text with fewer than two dashes throws ArrayIndexOutOfBoundsException.
        String[] arrayStr = dateofpayment.split("-");
        // Overwrites the field. validateData re-reads the text box before each submit, so the next
        // attempt starts from the picker's format again.
        dateofpayment = arrayStr[2] + "-" + arrayStr[1] + "-" + arrayStr[0];

        HashMap params = new HashMap<>();
        System.out.println("i ag namre =" + strObjectName);

        // WorkId comes from DataManager's submission id, not from the id in the fragment
        // arguments.
        params.put("WorkId", ReturningClass.bodyFrom("" + dataManager.getSubmissionId()));
        params.put("expenditureamount", ReturningClass.bodyFrom(amoutpaidnow));
        // In interim mode, handover date and maintenance period are sent as empty strings, and
        // isfinalbill is sent as "false".
        params.put("handoverdate", ReturningClass.bodyFrom(""));
        params.put("maintenanceperiod", ReturningClass.bodyFrom(""));
        params.put("paymentdate", ReturningClass.bodyFrom(dateofpayment));
        params.put("isfinalbill", ReturningClass.bodyFrom(String.valueOf("false")));
        params.put("expendituredoc", ReturningClass.bodyFrom(strObjectName));
        params.put("did", ReturningClass.bodyFrom(ReturningClass.getMyStringPref(context, "districtId")));

        apiService.submitFinalBill(params);
    }

    private void uploadWorkDetail(String strObjectName) {
        // Same request as submitexpinditure, but it also sends the handover date and maintenance
        // period and sets isfinalbill to "true".
        showActivityProgress("uploading");

        // Both dates get the same reordering, from dd-MM-yyyy to yyyy-MM-dd, and both fields are
        // overwritten with the result.
        String[] arrayStr = handoverdate.split("-");
        handoverdate = arrayStr[2] + "-" + arrayStr[1] + "-" + arrayStr[0];

        String[] arrayStr1 = dateofpayment.split("-");
        dateofpayment = arrayStr1[2] + "-" + arrayStr1[1] + "-" + arrayStr1[0];

        System.out.println("i ag namre =" + strObjectName);

        HashMap params = new HashMap<>();

        params.put("WorkId", ReturningClass.bodyFrom("" + dataManager.getSubmissionId()));
        params.put("expenditureamount", ReturningClass.bodyFrom(amoutpaidnow));
        params.put("handoverdate", ReturningClass.bodyFrom(handoverdate));
        params.put("maintenanceperiod", ReturningClass.bodyFrom(maintenanceperiod));
        params.put("paymentdate", ReturningClass.bodyFrom(dateofpayment));
        params.put("isfinalbill", ReturningClass.bodyFrom(String.valueOf("true")));
        params.put("expendituredoc", ReturningClass.bodyFrom(strObjectName));
        params.put("did", ReturningClass.bodyFrom(ReturningClass.getMyStringPref(context, "districtId")));

        apiService.submitFinalBill(params);

    }


    //Saves the bitmap as a JPEG temp file in external storage
    private File createTempFile(Bitmap bitmap, int num) {
        // The file is named after num, so a call with 1 writes tempFile1.jpg and replaces any
        // existing file of that name.
        File SAVE_TO;
        String extr = Environment.getExternalStorageDirectory().toString();
        File mFolder;

        Log.i("in save()", "after mkdir");

        // mkdirs also creates missing parent folders. Its result is not checked.
        mFolder = new File(extr + "/iPAS Camera");
        {
            if (!mFolder.exists())
                mFolder.mkdirs(); //If there is no folder it will be created.
        }

        SAVE_TO = new File(mFolder.getAbsolutePath() + "/" + "tempFile" + num + ".jpg");
        if (SAVE_TO.exists()) {
            SAVE_TO.delete();
        }
        Log.i("in save()", "after file");

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(SAVE_TO);
            Log.i("in save()", "after outputstream");

            // JPEG at quality 90. When writing fails the exception is only printed, and the File
            // is still returned even though it may not exist.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

            Log.i("in save()", "after outputstream closed");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return SAVE_TO;
    }

    public boolean checkPermissionsFromUtils() {
        // listPermissions and reqPermissions are filled by ReturningClass.addPermission for five
        // permissions. Each permission for which it returns false adds a readable label to
        // reqPermissions. ReturningClass.checkPermissions then receives both lists and request
        // code 321, and its result decides whether the camera opens.
        ArrayList<String> listPermissions = new ArrayList<>();
        List<String> reqPermissions = new ArrayList<>();

        if (!ReturningClass.addPermission(activity, listPermissions, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            reqPermissions.add("Read External Storage");
        }
        if (!ReturningClass.addPermission(activity, listPermissions, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            reqPermissions.add("Write External Storage");
        }
        if (!ReturningClass.addPermission(activity, listPermissions, android.Manifest.permission.CAMERA)) {
            reqPermissions.add("Camera");
        }
        if (!ReturningClass.addPermission(activity, listPermissions, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            reqPermissions.add("Location");
        }
        if (!ReturningClass.addPermission(activity, listPermissions, android.Manifest.permission.READ_PHONE_STATE)) {
            reqPermissions.add("Read Phone State");
        }
        return ReturningClass.checkPermissions(activity, listPermissions, reqPermissions, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
    }

    @Override
    public void enableLoadMore(String typeFiltersUpdation, boolean isLoading) {

    }

    @Override
    public void onSuccess(JSONObject responseObj, String API_TAG) {
        System.out.println("Enterd success");
        hideActivityProgress();
        if (API_TAG.equals("SubmitFinalBill")) {

            if (responseObj != null) {

                try {
                    Toast.makeText(context, responseObj.getString("Message"), Toast.LENGTH_SHORT).show();
                    if (mListener != null) {
                        // Tells the host the work was submitted, passing the completed-tab label
                        // as the status.
                        mListener.onWorkSubmitted(getString(R.string.tab_completed));
                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    @Override
    public void onError(ErrorObject error) {
        System.out.println("Enteredn error");
        progressDismiss();
        hideActivityProgress();
        ReturningClass.showMessageOKCancel(context, error.getTitle(), error.getMessage(), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onError(String errorMessage) {
        progressDismiss();
        hideActivityProgress();
        try {
            ReturningClass.progressDismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            Map<String, Integer> perms = new HashMap<>();
            // Initial
            perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(android.Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(android.Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);

            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }
            // Read Phone State is not among the four checked, so its outcome does not stop the
            // retry click.
            if (perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && perms.get(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && perms.get(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                btnAddImage.performClick();
            } else {
                Toast.makeText(activity, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * On Attach Callback to register with the parent activity
     */
    public interface OnFragmentInteractionListener {
        /**
         * The host implements these, and onAttach enforces that. This file calls only
         * onWorkSubmitted.
         */
        void onCompleteWorkButtonClicked(String workStatus);

        void onExpenditureButtonClicked(double value);

        void completedWork();

        void onWorkSubmitted(String status);

    }

    //*********Custom Progress Dialog*******************
    public void progressShow(Context context, String message) {
        // Builds a new non-cancelable dialog on each call and keeps it in pWindow. progressDismiss
        // closes only the most recent one.
        System.out.println("Entered progress show");
        View layout;
        TextView textMessage;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            layout = inflater.inflate(R.layout.progress_layout, null);
            textMessage = (TextView) layout.findViewById(R.id.progressText);
            textMessage.setText(message);

            pWindow = new Dialog(context, R.style.Theme_Light_Dialog);
            pWindow.setContentView(layout);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(pWindow.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            pWindow.getWindow().setAttributes(layoutParams);

            pWindow.setCanceledOnTouchOutside(false);
            pWindow.setCancelable(false);
            pWindow.show();
        }
    }

    //*********Dismiss Custom Progress Dialog*******************
    public void progressDismiss() {
        // Guards against the case where progressShow was never called, or the inflater was null
        // and no dialog was built.
        if (pWindow != null) {
            System.out.println("exit progress");
            pWindow.dismiss();
        }
    }

    // *********Show Progress Dialog*******************
    private void showActivityProgress(String strMessage) {
        // Does nothing once the fragment is detached and getActivity() returns null. Otherwise the
        // host is cast to WorkViewActivity, so a different host would throw ClassCastException.
        if ((WorkViewActivity) getActivity() != null) {
            System.out.println("loader entered");
            ((WorkViewActivity) getActivity()).showProgress(strMessage);
            getActivity().getWindow().addFlags(0);
        }
    }

    //*********Dismiss Progress Dialog*******************
    private void hideActivityProgress() {
        // Same null guard and cast as showActivityProgress. It is called from both upload and
        // submit callbacks to stop the host loader.
        if ((WorkViewActivity) getActivity() != null) {
            System.out.println("loader exit");
            ((WorkViewActivity) getActivity()).hideProgress();
            getActivity().getWindow().clearFlags(0);
        }
    }
}
