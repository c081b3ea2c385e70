/*
 * Shows the login form, loads the district list into a spinner and signs the user in against the
 * selected district. onCreate wires the views and listeners. It then fetches districts only when a
 * connection check passes; otherwise it shows a button that opens BottomSheetOffline for uploading
 * offline work. Requests go through RetrofitApiService, and both kinds of reply arrive in
 * onSuccess, which tells them apart by request name. "GetAllDistricts" fills the parallel
 * districtID and district arrays; "Login" stores the user's details in preferences before opening
 * the next screen. The stored keys userName, userId, districtId and SystemRole are the ones
 * Activity_Launch reads for automatic re-login.
 */
package com.quanobex.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.quanobex.R;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.RetrofitApiService;
import com.quanobex.service.ConnectionStateMonitor;
import com.cyvador.ConnectionCheck;
import com.cyvador.Constants;
import com.cyvador.ReturningClass;
import com.ipassapp_view.OfflineInterface;
import com.ipassapp_view.SnackBar;
import com.afollestad.materialdialogs.MaterialDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Login extends BaseActivity implements OfflineInterface, RetrofitApiService.ResponseService {

    /**
     * Static so that the nested static BottomSheetOffline can build intents; it is set in onCreate
     * and cleared in onDestroy.
     */
    private static Context mContext;
    /**
     * Parallel to district: index i holds the id for the spinner entry at position i, with index 0
     * holding the placeholder "0". It stays null until the district list arrives, which the login
     * click checks.
     */
    String districtID[];
    String district[];
    private ConnectionStateMonitor stateMonitor;
    private LinearLayout ll1;
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private CheckBox shw_pwd;
    private EditText email, password;
    private Button login;
    private Spinner distct_sel;
    private Button offlineWorkUpload;
    private Context context;
    private RetrofitApiService apiService;

    /**
     * Bottom sheet with two upload choices and a cancel option; each choice opens its upload
     * activity from mContext and dismisses the sheet.
     */
    public static class BottomSheetOffline extends BottomSheetDialogFragment {
        @Override
        public void setupDialog(final Dialog dialog, int style) {
            View contentView = View.inflate(getContext(), R.layout.layout_offlinework, null);
            dialog.setContentView(contentView);
            final TextView tvOfflineProposed = (TextView) contentView.findViewById(R.id.tvOfflineProposed);
            final TextView tvInprogressWork = (TextView) contentView.findViewById(R.id.tvOfflineInprogress);
            final TextView tvCancel = (TextView) contentView.findViewById(R.id.tvCancel);
            tvOfflineProposed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UploadOffProposedActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    dialog.dismiss();

                }
            });

            tvInprogressWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UploadOffWorkActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        apiService = new RetrofitApiService(this);
        hideToolbar(true);

        // The progress shown here is dismissed at the end of onCreate, and again when the district
        // reply arrives.
        ReturningClass.progressShow(context, "");
        initView();
        setListnerToRootView();
        offlineWorkUpload = (Button) findViewById(R.id.offlineWorkUpload);
        offlineWorkUpload.setTextColor(Color.parseColor("#000000"));
        ConnectionCheck cc = new ConnectionCheck(context);
        // With a connection, the offline button is hidden and districts are requested; without
        // one, only the offline upload path is offered and districtID stays null.
        if (cc.checkInternetCnnection()) {
            offlineWorkUpload.setVisibility(View.GONE);
            listAllDistrict();

        } else {
            offlineWorkUpload.setVisibility(View.VISIBLE);
        }

        offlineWorkUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BottomSheetOffline modalBottomSheet = new BottomSheetOffline();
                modalBottomSheet.show(getSupportFragmentManager(), modalBottomSheet.getTag());


            }
        });

        //-------Function to show and hide password-----//
        shw_pwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (!isChecked) {

                    // hide password
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Puts the cursor after the last character whenever the masking changes; the
                    // same is done when the password is shown.
                    password.setSelection(password.getText().length());
                } else {

                    // show password
                    password.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    password.setSelection(password.getText().length());
                }
            }
        });


        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The connection is re-checked on every tap; when there is none, the tap does
                // nothing.
                ConnectionCheck cc = new ConnectionCheck(Activity_Login.this);
                if (cc.checkInternetCnnection()) {
                    // Districts have not loaded yet, so this tap only requests them and returns;
                    // the user must tap login again once the spinner is filled.
                    if (districtID == null) {
                        listAllDistrict();
                        return;
                    }
                    ReturningClass.progressShow(context, "");
                    getWindow().addFlags(0);
                    // The spinner position indexes districtID. For example, with three districts
                    // loaded, position 2 gives districtID[2], the id of the second district
                    // returned, while position 0 gives the placeholder "0". Integer.valueOf turns
                    // the id into the int did.
                    loginUser(email.getText().toString().trim(), password
                            .getText().toString().trim(), Integer
                            .valueOf(districtID[distct_sel
                                    .getSelectedItemPosition()]));
                }


            }
        });
        ReturningClass.progressDismiss();

    }

    private void initView() {

        rl1 = (RelativeLayout) findViewById(R.id.rl1);
        // setAlpha uses a 0–255 scale, so 191 gives both panels a partly see-through background.
        rl1.getBackground().setAlpha(191);
        rl2 = (RelativeLayout) findViewById(R.id.rl2);
        rl2.getBackground().setAlpha(191);
        shw_pwd = (CheckBox) findViewById(R.id.shw_pwd);

        email = (EditText) findViewById(R.id.username);

        // Asks the activity to trim memory as if its UI were hidden, then requests garbage
        // collection and finalization; none of these calls changes any view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
        }
        System.gc();
        System.runFinalization();
        Runtime.getRuntime().gc();

        password = (EditText) findViewById(R.id.password);
        login = (Button) findViewById(R.id.login);

        distct_sel = (Spinner) findViewById(R.id.distct_sel);
        ll1 = (LinearLayout) findViewById(R.id.ll1);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.login_screen;
    }

    @Override
    public void displayButton(boolean t) {

        // The null check skips the update if this callback arrives before onCreate has found the
        // button.
        if (offlineWorkUpload != null) {
            // true shows the offline upload button; false hides it and requests districts again,
            // so the spinner can be filled once the app is online.
            if (t) {
                offlineWorkUpload.setVisibility(View.VISIBLE);
            } else {
                offlineWorkUpload.setVisibility(View.GONE);
                listAllDistrict();

            }
        }

    }

    public void listAllDistrict() {
        apiService.listAllDistrict();
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String requestName) {
        getWindow().clearFlags(0);

        try {
            ReturningClass.progressDismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }


        /*** Check the Login Api response status ***/
        if (requestName.matches("Login")) {

            if (jsonObject != null) {
                try {
                    Log.d("iPASlogin-Response", jsonObject.toString());
                    // A false Status keeps the user on this screen and shows the server's Message
                    // as a toast.
                    if (jsonObject.getBoolean("Status")) {
                        ReturningClass.setMyStringPref(context, "loginCheck",
                                "TRUE");
                        ReturningClass.setMyStringPref(context, "userName",
                                jsonObject.optJSONObject("Data").optString(
                                        "User_Name"));
                        ReturningClass.setMyStringPref(context, "userId",
                                jsonObject.optJSONObject("Data").optString(
                                        "UserId"));

                        // The district is read from the spinner's current position, not from the
                        // reply, and saved both as the districtId preference and in Constants.Did.
                        ReturningClass.setMyStringPref(context, "districtId", String.valueOf(districtID[distct_sel
                                .getSelectedItemPosition()]));
                        Constants.Did = String.valueOf(districtID[distct_sel
                                .getSelectedItemPosition()]);

                        Toast.makeText(context, "Login Successfully.",
                                Toast.LENGTH_SHORT).show();
                        System.out
                                .println(" user type id ==="
                                        + jsonObject.optJSONObject("Data")
                                        .optString("UserTypeId"));
                        Intent intent;
                        // Only a UserTypeId of exactly "2" opens CurrentLocationActivity; every
                        // other value, including an empty one, opens HomeActivity.
                        if (jsonObject.optJSONObject("Data").optString("UserTypeId").matches("2")) {
                            System.out.println("-------------------" + "collector going to current location activity");
                            intent = new Intent(Activity_Login.this, CurrentLocationActivity.class);
                        } else {
                            System.out.println("------------------" + "Not collector going to home activity");
                            intent = new Intent(Activity_Login.this, HomeActivity.class);
                        }

                        // Unlike the opt calls above, getJSONObject throws JSONException when Data
                        // is missing, and that lands in the catch below.
                        ReturningClass.setMyStringPref(context, "fromLOGINResponse", jsonObject.getJSONObject("Data").toString());
                        // optInt gives 0 when SystemRole is absent or not a number, and
                        // Activity_Launch maps 0 to OTHER_USER.
                        int SysRole = jsonObject.optJSONObject("Data").optInt(
                                "SystemRole");
                        ReturningClass.setMyIntPref(context, "SystemRole",
                                SysRole);

                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(context, jsonObject.getString("Message"),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Any JSONException while reading the reply, such as a missing Status, is
                    // reported as wrong credentials.
                    new SnackBar(
                            Activity_Login.this,
                            "The Username/Password is incorrect").show();
                }

            }

        } else if (requestName.matches("GetAllDistricts")) {
            ReturningClass.progressDismiss();
            try {
                // optJSONArray returns null when Data is missing or is not an array; in that case
                // the arrays and the spinner keep their previous contents.
                JSONArray data = jsonObject.optJSONArray("Data");

                if (data != null) {
                    // One extra slot holds the placeholder. For example, three districts give
                    // arrays of length 4, whose first entries are "Select District" and id "0".
                    districtID = new String[data.length() + 1];
                    district = new String[data.length() + 1];
                    districtID[0] = "0";
                    district[0] = "Select District";

                    for (int i = 0; i < data.length(); i++) {

                        JSONObject dObject = data.getJSONObject(i);
                        // Entry i of the reply fills slot i + 1, which keeps both arrays aligned
                        // with spinner positions.
                        districtID[i + 1] = dObject.getString("id");
                        district[i + 1] = dObject.getString("name");

                    }

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                            this, android.R.layout.simple_spinner_item,
                            district);
                    dataAdapter
                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    distct_sel.setAdapter(dataAdapter);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void enableLoadMore(String requestName, boolean enable) {

    }

    @Override
    public void onError(ErrorObject error) {
        ReturningClass.progressDismiss();
        getWindow().clearFlags(0);
        // Structured errors show a dialog whose positive button only closes it, leaving the user
        // on the login form.
        ReturningClass.showMessageOKCancel(context, error.getTitle(), error.getMessage(), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onError(String error) {
        ReturningClass.progressDismiss();
        getWindow().clearFlags(0);
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    public void loginUser(String pEmail, String pPassword, int did) {
        System.out.println("Calling Login api");
        // When the placeholder is selected, district id 0 is recorded in preferences and
        // Constants.Did before the request; a real id is stored only after a successful login.
        if (did == 0) {
            Constants.Did = "0";
            ReturningClass.setMyStringPref(context, "districtId", "0");
            System.out.println("Did ===" + ReturningClass.getMyStringPref(context, "districtId"));

        }
        apiService.loginUser(pEmail, pPassword, did);
    }

    @Override
    protected void onStart() {

        super.onStart();
        // Reports the activity's start, and in onStop its stop, to the Google Analytics
        // EasyTracker.
        EasyTracker.getInstance(getApplicationContext()).activityStart(
                Activity_Login.this);

    }


    @Override
    protected void onStop() {

        super.onStop();
        EasyTracker.getInstance(getApplicationContext()).activityStop(
                Activity_Login.this);

    }

    @Override
    protected void onResume() {

        System.gc();
        Runtime.getRuntime().gc();
        super.onResume();

    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still refers to this instance, so a newer Activity_Login that has
        // already replaced it keeps its reference.
        if (mContext == this) {
            mContext = null;
        }
        super.onDestroy();
    }

    public void setListnerToRootView() {
        final View activityRootView = getWindow().getDecorView().findViewById(
                android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Compares the root view's height with the visible frame, and treats a gap
                        // above 15 percent as the keyboard being open. For example, a 2000 px root
                        // with a 1200 px visible frame gives a gap of 800, which is above 300, so
                        // ll1 gets alpha 245. With no keyboard the gap is near 0, and the alpha is
                        // 0.
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        int heightDiff = activityRootView.getRootView()
                                .getHeight()
                                - (r.bottom - r.top);
                        if (heightDiff > 0.15 * activityRootView.getRootView()
                                .getHeight()) { // if more than 15%
                            ll1.getBackground().setAlpha(245);
                            // consider it a keyboard
                        } else {
                            ll1.getBackground().setAlpha(0);
                        }
                    }
                });
    }

    public void removeListnerToRootView() {
        final View activityRootView = getWindow().getDecorView().findViewById(
                android.R.id.content);
        if (activityRootView.getViewTreeObserver().isAlive()) {
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ll1.getBackground().setAlpha(0);
                        }
                    });
        }
    }
}
