/*
 * Shows the details of one work item, fetched from the server by the id passed in the launching
 * intent. onCreate wires the buttons, shows a blocking progress dialog and sends the request
 * through RetrofitApiService, which reports back through this activity's ResponseService
 * callbacks. onSuccess stores the response's Data object in Realm in a background transaction.
 * getRealmData then turns the same JSON into an ordered map of display labels to values, and
 * SetDataTask hands that map to the UI thread. There, chosen values are copied into the shared
 * DataManager singleton, the list adapter is set and the dialog is dismissed.
 */
package com.quanobex.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.quanobex.R;
import com.quanobex.adapter.WorkDetailAdapter;
import com.quanobex.model.realm.work.ListWorkDetail;
import com.quanobex.model.serializer.ListWorkSerializer;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.RetrofitApiService;
import com.cyvador.Constants;
import com.cyvador.DataManager;
import com.cyvador.ReturningClass;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class WorkDetailsNew extends BaseActivity implements RetrofitApiService.ResponseService {
    private String TAG = getClass().getSimpleName();

    private RetrofitApiService apiService;
    ListView workList;
    public Dialog pWindow;

    Button bt_viewMap;
    Button bt_add_inspection;
    String lat_value = "";
    String long_value = "";
    String work_title = "";
    String work_id;
    String IsSupervise;
    private DataManager dataManager;

    /**
     * Label-to-value rows built on Realm's background thread in getRealmData and read in its
     * OnSuccess callback; a LinkedHashMap keeps rows in the order the JSON keys were visited.
     */
    private LinkedHashMap<String, String> datamap;

    /**
     * Static, so other classes can read it without an instance; it is only overwritten when a
     * response has an "Approval Date" key, so otherwise it keeps the value from an earlier load.
     */
    public static String approvedate;

    private WorkDetailAdapter workDetailAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_work_details_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = new RetrofitApiService(this);
        bt_viewMap = (Button) findViewById(R.id.vMap);

        bt_add_inspection = (Button) findViewById(R.id.bt_inspect);
        bt_add_inspection.setBackgroundColor(ContextCompat.getColor(this, R.color.main_blue));

        // Both extras come from the launching intent; IsSupervise must be present, because it is
        // dereferenced below without a null check.
        work_id = getIntent().getStringExtra("WORK_ID");
        IsSupervise = getIntent().getStringExtra("IsSupervise");


        workList=(ListView) findViewById(R.id.workList);

        hideToolbar(false);
        showBackNavigation();
        dataManager = DataManager.getInstance();

        // String.matches is a full regex match, so only the exact value "Yes" shows the inspection
        // button; "yes" or "Yes " hides it.
        if (IsSupervise.matches("Yes")){
            bt_add_inspection.setVisibility(View.VISIBLE);
        } else {
            bt_add_inspection.setVisibility(View.GONE);
        }

        bt_viewMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkDetailsNew.this, MapActivity.class);
                intent.putExtra("lat_value", lat_value);
                intent.putExtra("long_value", long_value);
                intent.putExtra("work_title", work_title);
                startActivity(intent);
            }
        });

        bt_add_inspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The work id is passed on under the key "Work_Id", and this activity finishes, so
                // leaving the inspection screen does not come back here.
                Intent intent = new Intent(WorkDetailsNew.this, AddInsptectionNew.class);
                intent.putExtra("Work_Id",work_id);
                startActivity(intent);
                finish();
            }
        });

        // The dialog stays up until progressDismiss, which is called once the list is filled or
        // when the request or its response fails.
        progressShow(this, "");
        detailsNewWorks(work_id);

    }

    /**
     * Inflates progress_layout with msg as its text and shows it in a wrap-content dialog; each
     * call replaces pWindow, so progressDismiss can only close the most recent dialog.
     */
    public void progressShow(Context context,String msg) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view = inflater.inflate(R.layout.progress_layout, null);
            final TextView progressText = (TextView) view.findViewById(R.id.progressText);
            progressText.setText(msg);

            pWindow = new Dialog(context, R.style.Theme_Light_Dialog);
            pWindow.setContentView(view);
            WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
            lp1.copyFrom(pWindow.getWindow().getAttributes());
            lp1.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
            pWindow.getWindow().setAttributes(lp1);
            // Both flags are cleared so neither a touch outside nor the back key can close the
            // dialog while the request runs.
            pWindow.setCanceledOnTouchOutside(false);
            pWindow.setCancelable(false);
            pWindow.show();
        }
    }

    public void progressDismiss() {
        if (pWindow != null) {
            pWindow.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.act_msg, menu);

        MenuItem filter = menu.findItem(R.id.action_filter);
        MenuItem logout = menu.findItem(R.id.logout);
        MenuItem user_info = menu.findItem(R.id.user_info);

        // The shared act_msg menu is reused here with its filter, logout and user-info items
        // hidden.
        filter.setVisible(false);
        logout.setVisible(false);
        user_info.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Returns true for every item, so the event counts as handled even when it is not the home
        // button.
        return true;
    }

    @Override
    public void onError(String error) {
        progressDismiss();
    }

    @Override
    public void onError(ErrorObject errorObject) {
        progressDismiss();
    }

    @Override
    public void displayButton(boolean display) {

    }

    @Override
    public void enableLoadMore(String apiName, boolean display) {

    }

    /**
     * Sends the work id and Constants.Did as RequestBody parts; the answer arrives later through
     * onSuccess on this activity, which RetrofitApiService was given as its listener.
     */
    private void detailsNewWorks(String workId){
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("WorkId", ReturningClass.bodyFrom(workId));
        map.put("did", ReturningClass.bodyFrom(Constants.Did));
        System.out.println("did ="+Constants.Did + "work id ="+workId);
        apiService.detailsNewWorks(map);
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String apiName) {
        // optJSONObject returns null rather than throwing when "Data" is missing or is not an
        // object.
        final JSONObject dataObj = jsonObject.optJSONObject("Data");
        if (dataObj == null) {
            progressDismiss();
            return;
        }
        // Realm runs execute on a background thread and the OnSuccess callback on the thread that
        // started the transaction, so the map is only built after the record has been saved.
        final Realm realmInstance = Realm.getDefaultInstance();
        realmInstance.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.createOrUpdateObjectFromJson(ListWorkDetail.class, dataObj);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realmInstance.close();
                getRealmData(dataObj);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realmInstance.close();
            }
        });
    }

    /**
     * Builds datamap from the raw JSON rather than from the stored Realm object, inside a second
     * async transaction whose success callback starts SetDataTask.
     */
    public void getRealmData(final JSONObject dataObject){
        final Realm realmInstance = Realm.getDefaultInstance();
        realmInstance.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    // Class.forName throws ClassNotFoundException if the proxy class name does not
                    // resolve; control then jumps past the loop to the catch below, and datamap is
                    // not rebuilt.
                    new GsonBuilder()
                            .setExclusionStrategies(new ExclusionStrategy() {
                                @Override
                                public boolean shouldSkipField(FieldAttributes fa) {
                                    return fa.getDeclaringClass().equals(RealmObject.class);
                                }

                                @Override
                                public boolean shouldSkipClass(Class<?> clazz) {
                                    return false;
                                }
                            })
                            .registerTypeAdapter(Class.forName("io.realm.ListWorkDetailRealmProxy"), new ListWorkSerializer())
                            .create();
                    Log.d(TAG,"WorkId: "+work_id);
                    String jsonstring = "";
                    Log.d(TAG,"jsonstring:"+jsonstring);
                    // A fresh map is made on every call, so rows from an earlier response never
                    // mix with the current one.
                    datamap = new LinkedHashMap<>();
                    JSONObject data = dataObject;
                    Iterator<String> iter = data.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();

                        // Known server keys are renamed to readable labels, for example "FYear"
                        // becomes "Financial Year"; any other key keeps its raw name through the
                        // default branch.
                        switch(key){
                            case "WorkId":
                                // optString gives "" for a missing key and the text "null" for a
                                // JSON null, so both become "NA"; a value of 101 becomes "101".
                                datamap.put("Work Id",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                            case "WorkCode":
                                datamap.put("Work Code",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                            case "WorkTitle":
                                datamap.put("Work Title",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                            case "TalukaName":
                                datamap.put("Taluka Name",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                            case "VillageName":
                                datamap.put("Village Name",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                            case "AgencyName":
                                datamap.put("Agency Name",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                            case "FYear":
                                datamap.put("Financial Year",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                            case "PlanTypeName":
                                datamap.put("Plan Type",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                            case "SchemeTitle":
                                datamap.put("Scheme Title",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                            case "AAAmount":
                                datamap.put("Amount",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                            case "TotalReleasedAmount":
                                datamap.put("Total Released Amount",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                            case "TotalExpenditureAmount":
                                datamap.put("Total Expenditure Amount",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                            case "SanctionDate":
                                datamap.put("Sanction Date",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                            case "WorkStartDate":
                                datamap.put("Work Start Date",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                            case "WorkEndDate":
                                datamap.put("Work End Date",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                            case "Progress":
                                // Only Progress gets a suffix: 45 becomes "45 %", while empty or
                                // null stays "NA" with no percent sign.
                                datamap.put("Progress",(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key)+" %" : "NA"));
                                break;
                            default:
                                // Keys such as "Latitude", "Longitude" and "Start Date" reach the
                                // map here under their raw names, which is how SetDataTask finds
                                // them.
                                datamap.put(key,(data.optString(key) != null && !data.optString(key).isEmpty() && !data.optString(key).equals("null") ? data.optString(key) : "NA"));
                                break;
                        }

                        // approvedate takes the raw optString value without the "NA" substitution,
                        // so a JSON null is stored as "null".
                        if(key.equals("Approval Date")){
                            approvedate = data.optString(key);
                        }
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }}, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Runs on the thread that started the transaction; the task then delivers the
                // finished map to onPostExecute on the UI thread.
                realmInstance.close();
                new SetDataTask().execute(datamap);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realmInstance.close();
            }
        });
    }


    /**
     * Does no work in the background; it returns its first argument unchanged so that the UI
     * updates in onPostExecute run on the main thread.
     */
    public class SetDataTask extends AsyncTask<LinkedHashMap<String, String>, Void, LinkedHashMap<String, String>>{

        @Override
        protected void onPostExecute(LinkedHashMap<String, String> stringStringLinkedHashMap) {
            super.onPostExecute(stringStringLinkedHashMap);
            LinkedHashMap<String, String> map = stringStringLinkedHashMap;
            // The "Work Id" row holds the id itself or "NA", and whichever it is gets stored in
            // DataManager.
            if (map.get("Work Id") != null) {
                DataManager.getInstance().setWorkDetailId(map.get("Work Id"));
            }

            lat_value = map.get("Latitude");
            long_value = map.get("Longitude");
            work_title = map.get("Work Title");

            if (lat_value != null) {
                // "NA" or empty gives 0.0, and a missing key also gives 0.0 through the else
                // branch; "18.52" gives 18.52. Double.parseDouble throws NumberFormatException on
                // any other non-numeric text.
                dataManager.setWorkDetailLatitude((!lat_value.equals("NA") && !TextUtils.isEmpty(lat_value) ? Double.parseDouble(lat_value) : 0.0));
            } else {
                dataManager.setWorkDetailLatitude(0.0);
            }

            if (long_value != null) {
                dataManager.setWorkDetailLongitude((!long_value.equals("NA") && !TextUtils.isEmpty(long_value) ? Double.parseDouble(long_value) : 0.0));
            } else {
                dataManager.setWorkDetailLongitude(0.0);
            }

            // The start date is only set when the response has a raw "Start Date" key; otherwise
            // DataManager keeps its previous value.
            if (map.get("Start Date") != null) {
                dataManager.setStartDate(map.get("Start Date"));
            }

            // The adapter shows the map's rows in insertion order, which follows the order of the
            // response's keys.
            workDetailAdapter = new WorkDetailAdapter(WorkDetailsNew.this,R.layout.record_item_list, map);
            workList.setAdapter(workDetailAdapter);

            progressDismiss();
        }

        @Override
        protected LinkedHashMap<String, String> doInBackground(LinkedHashMap<String, String>... linkedHashMaps) {
            return linkedHashMaps[0];
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
