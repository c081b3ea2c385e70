/*
 * Decides where the app goes at start-up. After a two-second pause it checks for a file named by a
 * string resource; without that file, or without a stored user name, it opens Activity_Login.
 * Otherwise it restores the user role from the stored SystemRole and re-validates the stored user
 * name and district id through RetrofitApiService.checkLogin. The ResponseService callbacks then
 * choose the next screen. Each path that navigates adds FLAG_ACTIVITY_CLEAR_TOP and finishes this
 * activity, so it does not stay on the back stack.
 */
package com.quanobex.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.quanobex.R;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.RetrofitApiService;
import com.cyvador.ConnectionCheck;
import com.cyvador.Constants;
import com.cyvador.DataManager;
import com.cyvador.ReturningClass;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Launch extends Activity implements RetrofitApiService.ResponseService {

    private Context context;
    private DataManager dataManager;
    private RetrofitApiService retrofitApiService;
    private ReturningClass returningClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Blocks the thread running onCreate for 2000 ms before any setup; an interrupt only
            // prints the trace, and setup continues.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        context = this;
        dataManager = DataManager.getInstance();
        returningClass = new ReturningClass(context);
        retrofitApiService = new RetrofitApiService(this);
        // The file's existence gates the automatic re-login; when the file is absent, no stored
        // preference is read at all.
        File f = new File(getString(R.string.get_file_path));
        new ConnectionCheck(Activity_Launch.this);
        if (f.exists()) {
            ReturningClass.progressShow(context, "");
            getWindow().addFlags(0);

            String login = ReturningClass.getMyStringPref(context, "userName");
            int m = ReturningClass.getMyIntPref(context, "SystemRole");
            System.out.println("System role   ====   " + m);
            // Values 0, 1 and 2 map to OTHER_USER, EE_USER and JE_USER; any other value leaves
            // DataManager's current user untouched.
            switch (m) {
                case 0:
                    dataManager.setCurrentUser(DataManager.USER.OTHER_USER);
                    break;

                case 1:
                    dataManager.setCurrentUser(DataManager.USER.EE_USER);
                    break;

                case 2:
                    dataManager.setCurrentUser(DataManager.USER.JE_USER);
                    break;
            }

            // matches("") is a whole-string regex test, so this is true only when the stored user
            // name is empty, which sends the user to log in by hand.
            if (login.matches(""))// user -> username
            {
                Intent intent = new Intent(Activity_Launch.this, Activity_Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                // check login again for updation
                System.out.println("Entering to check login");
                // Constants.Did is set before the request, so later code sees the same district id
                // that is sent to checkLogin.
                Constants.Did = ReturningClass.getMyStringPref(context, "districtId");
                retrofitApiService.checkLogin(login, ReturningClass.getMyStringPref(context, "districtId"));
            }
        } else {
            Intent intent = new Intent(Activity_Launch.this, Activity_Login.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void enableLoadMore(String requestName, boolean enable) {

    }

    @Override
    public void onSuccess(JSONObject jsonObject, String requestName) {
        // Navigation depends only on the "Status" flag and Data.UserTypeId; a null response
        // dismisses the progress but leaves the user on this screen.
        getWindow().clearFlags(0);
        try {
            // Wrapped so that an IllegalStateException from the progress dialog does not stop the
            // navigation below.
            ReturningClass.progressDismiss();
        } catch (
                IllegalStateException e
                )

        {
            e.printStackTrace();
        }

        if (
                jsonObject != null
                )

        {
            try {
                Log.d("iPASlogin-Response", jsonObject.toString());
                if (jsonObject.getBoolean("Status")) {
                    //check usertype id
                    String str = jsonObject.optJSONObject("Data").optString("UserTypeId");
                    Intent intent;
                    //get current location activity if usertype==2
                    if (str.matches("2")) {
                        intent = new Intent(Activity_Launch.this, CurrentLocationActivity.class);
                    } else //otherwise go to homepage activity
                    {
                        intent = new Intent(Activity_Launch.this, HomeActivity.class);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    if (jsonObject.getBoolean("Status")) {
                        Intent intent = new Intent(Activity_Launch.this, HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        // Reached when Status is false: the stored login no longer passes, so the
                        // user logs in again.
                        Intent intent = new Intent(Activity_Launch.this, Activity_Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    finish();
                }
            } catch (
                    JSONException e
                    )

            {
                // A malformed response only prints the trace; the activity stays open and nothing
                // navigates.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(ErrorObject error) {
        ReturningClass.progressDismiss();
        getWindow().clearFlags(0);
        Intent intent;
        // On a structured error, the stored userId picks the target rather than the server:
        // exactly "3" opens CurrentLocationActivity, and anything else opens the login screen.
        String s = ReturningClass.getMyStringPref(context, "userId");
        //if the stored user id is 3, go straight to CurrentLocationActivity
        if (s.matches("3")) {
            intent = new Intent(Activity_Launch.this, CurrentLocationActivity.class);
        } else {
            intent = new Intent(Activity_Launch.this, Activity_Login.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(String error) {
        ReturningClass.progressDismiss();
        getWindow().clearFlags(0);
        // A plain error message only shows a toast; unlike the other callbacks it neither
        // navigates nor finishes, so the launch screen stays.
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }
}
