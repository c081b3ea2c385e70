/*
 * Shows one work record's details as a key/value list, loading them from a remote service when
 * online and from the local Realm copy otherwise. The work id from the fragment arguments is sent
 * through RetrofitApiService. onSuccess writes the reply's Data object into Realm. getRealmData
 * then reads the row back as JSON into the datamap field and copies financial figures into static
 * Constants fields. SetDataTask binds the map to the list and pushes location, start date and work
 * id into the DataManager singleton. Offline loads skip the network and start at getRealmData.
 * Buttons open photo screens via Constants.currentpic, or a map screen after a location-permission
 * check.
 */
package com.quanobex.fragment.inprogress;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quanobex.R;
import com.quanobex.activities.Activity_OpenImage;
import com.quanobex.activities.MapActivity;
import com.quanobex.activities.ProposedWorkDetail;
import com.quanobex.activities.WorkViewActivity;
import com.quanobex.adapter.WorkDetailAdapter;
import com.quanobex.model.realm.work.ListWorkDetail;
import com.quanobex.model.serializer.ListWorkSerializer;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.RetrofitApiService;
import com.cyvador.ConnectionCheck;
import com.cyvador.Constants;
import com.cyvador.DataManager;
import com.cyvador.ReturningClass;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkDetails extends Fragment implements RetrofitApiService.ResponseService {
    /**
     * Set by getRealmData from whichever of "AdminApprovalDate", "AA Date" or "Approval Date"
     * comes last in the record's JSON; being static, it outlives this fragment and is shared by
     * every instance.
     */
    public static String approvedate;
    Context context;
    /**
     * Read from the "WorkID" argument in onCreate and stays 0 when there are no arguments; it is
     * sent to the service as text and used as the Realm query key.
     */
    int WorkID = 0;
    ListView workList;
    ArrayAdapter<String> workDetailListAdapter;
    ArrayList<String> workDetailList;
    /**
     * Filled on a Realm background thread in getRealmData and read back in that transaction's
     * success callback, so the two steps share this field instead of passing the map directly.
     */
    private LinkedHashMap<String, String> datamap;
    private WorkDetailAdapter workDetailAdapter;
    /**
     * Coordinates and title are taken from the loaded map in SetDataTask; before the first load
     * they are empty strings, and afterwards an empty value arrives as "NA".
     */
    String lat_value = "";
    String long_value = "";
    String work_title = "";
    Button vMap, btninitalphoto, btnworkorderphoto, btncompleteworkphoto, btnmbpage;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RetrofitApiService apiService;
    private View rowView;

    private String TAG = getClass().getSimpleName();
    private String ARG_WORKID = "WorkID";
    private DataManager dataManager;
    /**
     * Set once an empty load has triggered a refresh, and cleared when a map with a "Work Id"
     * arrives.
     */
    private boolean emptyRetried;
    /**
     * Matched in onRequestPermissionsResult to pick out the location request.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            WorkID = getArguments().getInt(ARG_WORKID);
        }
        // The fragment itself is the callback target, so replies arrive in onSuccess or one of the
        // onError overloads.
        apiService = new RetrofitApiService(this);
        context = getActivity();
        dataManager = DataManager.getInstance();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    /**
     * The context is taken here as well as in onCreate, so it is already set from the attaching
     * context before onCreate runs.
     */
    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context=ctx;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rowView = inflater.inflate(R.layout.workview_detail, container, false);
        vMap = (Button) rowView.findViewById(R.id.vMap);
        btninitalphoto = (Button) rowView.findViewById(R.id.btninitalphoto);
        btnworkorderphoto = (Button) rowView.findViewById(R.id.btnworkorderphoto);
        btncompleteworkphoto = (Button) rowView.findViewById(R.id.btncompleteworkphoto);
         btnmbpage= (Button) rowView.findViewById(R.id.btnmbpage);
        vMap.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_blue));

        // The text starts with two spaces: the span over index 0 to 1 replaces the first with the
        // map icon, and the second keeps a gap before the label.
        SpannableString ss = new SpannableString("  View on Map");
        ImageSpan span = new ImageSpan(context, R.drawable.ic_view_on_map, ImageSpan.ALIGN_BOTTOM);
        ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vMap.setText(ss);
       

        workList = (ListView) rowView.findViewById(R.id.workList);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rowView.findViewById(R.id.swipeToRefresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_blue);


        // The four photo buttons are coloured and made visible only when the shared
        // Constants.currenttab equals "financallycompleted", ignoring case; on other tabs they
        // keep the look given by the layout.
        if(Constants.currenttab.equalsIgnoreCase("financallycompleted")) {

            btnworkorderphoto.setBackgroundColor(ContextCompat.getColor(this.context, R.color.main_blue));
            btninitalphoto.setBackgroundColor(ContextCompat.getColor(this.context, R.color.main_blue));
            btncompleteworkphoto.setBackgroundColor(ContextCompat.getColor(this.context, R.color.main_blue));
            btnmbpage.setBackgroundColor(ContextCompat.getColor(this.context, R.color.main_blue));
            btninitalphoto.setVisibility(View.VISIBLE);
            btnworkorderphoto.setVisibility(View.VISIBLE);
            btnmbpage.setVisibility(View.VISIBLE);
            btncompleteworkphoto.setVisibility(View.VISIBLE);

        }
        // Each photo button records which image to open in the static Constants.currentpic before
        // starting Activity_OpenImage, because the intent carries no extras; the four keys are
        // "initalpic", "mbpage", "workorderpic" and "workcompletionpic".
        btninitalphoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                System.out.println("Vie image ob=n v=click event triggered");
                Constants.currentpic="initalpic";
              
                    Intent i = new Intent(context, Activity_OpenImage.class);
                    startActivity(i);

                Toast.makeText(context, "Inital photo of site", Toast.LENGTH_SHORT).show();

            }

        });  btnmbpage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                System.out.println("Vie image ob=n v=click event triggered");
                Constants.currentpic="mbpage";

                Intent i = new Intent(context, Activity_OpenImage.class);
                startActivity(i);

                Toast.makeText(context, "MB image Last page ", Toast.LENGTH_SHORT).show();

            }

        });
        btnworkorderphoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                System.out.println("Vie image ob=n v=click event triggered");
                Constants.currentpic="workorderpic";

                Intent i = new Intent(context, Activity_OpenImage.class);
                startActivity(i);
                Toast.makeText(context, "Work order document View", Toast.LENGTH_SHORT).show();

            }

        });
        btncompleteworkphoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                System.out.println("Vie image ob=n v=click event triggered");
                Constants.currentpic="workcompletionpic";
               
             Intent i = new Intent(context, Activity_OpenImage.class);
                    startActivity(i);

                Toast.makeText(context, "work Complete Document view", Toast.LENGTH_SHORT).show();

            }

        });


        // While offline a tap does nothing, because the network check below has no else branch.
        vMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A missing coordinate, or both coordinates containing "NA", counts as missing. A
                // single "NA" falls through to the map path.
                if (lat_value == null || long_value == null || (lat_value.contains("NA") && long_value.contains("NA"))) {
                    Toast.makeText(context, "Location not found", Toast.LENGTH_SHORT).show();
                } else {
                    if (new ConnectionCheck(getActivity()).checkInternetCnnection()) {

                        // Only a latitude of exactly "0" is treated as no location; "0" shows a
                        // toast, while "0.0" goes on to the map path.
                        if (!lat_value.equals("0")) {
                            // Without fine-location permission, the tap only asks for it;
                            // onRequestPermissionsResult replays the click when it sees a grant.
                            if (!checkPermissions()) {
                                requestPermissions();
                            } else {
                                Intent intent = new Intent(context, MapActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // The coordinates go to MapActivity as the raw strings from the
                                // map, not the parsed doubles kept in DataManager.
                                intent.putExtra("lat_value", lat_value);
                                intent.putExtra("long_value", long_value);
                                intent.putExtra("work_title", work_title);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(context, "location not found", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        // The first load casts the host to WorkViewActivity, so this fragment must sit in that
        // activity; refreshDetails also accepts ProposedWorkDetail.
        if (getActivity() != null) {
            if (((WorkViewActivity) getActivity()).checkInternetCnnection()) {
                try {
                    if (getActivity() != null) {
                        ((WorkViewActivity) getActivity()).hideProgress();
                        getActivity().getWindow().clearFlags(0);
                    }

                    ((WorkViewActivity) getActivity()).showProgress();
                    // WorkID + "" turns the int into text; the district comes from the string
                    // preference "districtId".
                    apiService.getListWorkDetail(WorkID + "", ReturningClass.getMyStringPref(context, "districtId"));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else {

                if (getActivity() != null) {
                    ((WorkViewActivity) getActivity()).hideProgress();

                    getActivity().getWindow().clearFlags(0);
                }
                // Offline, the cached Realm row is shown instead, with no network call.
                getRealmData();
            }
        }

        // The spinner is stopped at once; loading continues asynchronously, and the activity's own
        // progress indicator is used instead.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshDetails();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        return rowView;
    }

    /**
     * Reloads the record and picks the service call by host type: a ProposedWorkDetail host uses
     * getProposedWorkDetail, and any other host is cast to WorkViewActivity and uses
     * getListWorkDetail. Offline, both reload from Realm. SetDataTask also calls this for its
     * single retry on an empty map.
     */
    public void refreshDetails() {
        if (getActivity() != null) {
            if (getActivity() instanceof ProposedWorkDetail) {
                if (((ProposedWorkDetail) getActivity()).checkInternetCnnection()) {
                    ((ProposedWorkDetail) getActivity()).showProgress();
                    getActivity().getWindow().addFlags(0);
                    apiService.getProposedWorkDetail(WorkID + "", ReturningClass.getMyStringPref(context, "districtId"));
                } else {

                    ((ProposedWorkDetail) getActivity()).showProgress();
                    getActivity().getWindow().addFlags(0);
                    // The cached Realm copy is reloaded here, and it then binds the list through
                    // SetDataTask.
                    getRealmData();
                }
            } else {
                if (((WorkViewActivity) getActivity()).checkInternetCnnection()) {
                    ((WorkViewActivity) getActivity()).showProgress();
                    getActivity().getWindow().addFlags(0);
                    apiService.getListWorkDetail(WorkID + "", ReturningClass.getMyStringPref(context, "districtId"));
                } else {

                    ((WorkViewActivity) getActivity()).showProgress();
                    getActivity().getWindow().addFlags(0);
                    getRealmData();
                }
            }
        }

    }

    /**
     * Reads inside an asynchronous Realm transaction, so the query runs on a background thread
     * through bgRealm. The OnSuccess callback then hands the filled datamap to SetDataTask. A
     * missing row serializes to the text "null", which JSONObject rejects; the JSONException is
     * caught and an empty map goes on, and SetDataTask answers it with one refresh.
     */
    public void getRealmData() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {


                try {
                    Gson gson = new GsonBuilder()
                            .setExclusionStrategies(new ExclusionStrategy() {

                                @Override
                                public boolean shouldSkipField(FieldAttributes f) {
                                    // Fields declared on the RealmObject base class are skipped,
                                    // so only the model's own fields are written.
                                    return f.getDeclaringClass().equals(RealmObject.class);
                                }

                                @Override
                                public boolean shouldSkipClass(Class<?> clazz) {
                                    return false;
                                }

                            })
                            .registerTypeAdapter(Class.forName("io.realm.ListWorkDetailRealmProxy"), new ListWorkSerializer())
                            .create();

                    Log.d(TAG, "WorkId: " + WorkID);

                    String json = gson.toJson(bgRealm.where(ListWorkDetail.class).equalTo("WorkId", WorkID).findFirst());

                    if (TextUtils.isEmpty(json)) {
                        json = gson.toJson(bgRealm.where(ListWorkDetail.class)
                                .equalTo("WorkId", WorkID).findFirst());
                    }
                    Log.d(TAG, "jsonstring:" + json);

                    // A fresh map is made for each load; LinkedHashMap keeps keys in the order the
                    // JSON iterator returned them, and that becomes the row order in the list.
                    datamap = new LinkedHashMap<>();
                    JSONObject jobject;
                    try {
                        jobject = new JSONObject(json);
                        Iterator<String> iterator = jobject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Empty values are stored as "NA"; for example, an empty "Latitude"
                            // becomes "NA", which SetDataTask later turns into 0.0.
                            datamap.put(key, TextUtils.isEmpty(jobject.optString(key)) ? "NA" : jobject.optString(key));
                            if (key.equals("AdminApprovalDate") || key.equals("AA Date") || key.equals("Approval Date")){
                                approvedate = jobject.optString(key);
                            }

                            // Five financial figures are also copied raw into static Constants
                            // fields; the "NA" substitution does not apply to them, so an empty
                            // value stays empty there.
                            switch (key) {

                                case "PreviousExpenditure":
                                    Constants.privousexpinditure = jobject.optString(key);
                                    System.out.println("privousexpinditure " + jobject.optString(key));
                                    break;
                                case "CashInHand":
                                    Constants.balancecash = jobject.optString(key);
                                    System.out.println("Cash in hand " + jobject.optString(key));
                                    break;
                                case "TotalPayToAgency":
                                    Constants.totalpayment = jobject.optString(key);
                                    System.out.println("TotalPayToAgency " + jobject.optString(key));
                                    break;
                                case "BalancePaymentAgency":
                                    Constants.balancepayment = jobject.optString(key);
                                    System.out.println("BalancePaymentAgency" + jobject.optString(key));

                                    break;
                                case "WorkDoneAmount":
                                    Constants.workdoneamt = jobject.optString(key);
                                    System.out.println("Switch workdoneAmount" + jobject.optString(key));
                                    break;



                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // OnSuccess runs on the thread that started the transaction, after execute has
                // finished writing datamap.
                new SetDataTask().execute(datamap);
            }
        });
    }


    /**
     * doInBackground only passes the map through; all the work is in onPostExecute on the main
     * thread, where the views may be touched.
     */
    public class SetDataTask extends AsyncTask<LinkedHashMap<String, String>, Void, LinkedHashMap<String, String>> {

        @Override
        protected LinkedHashMap<String, String> doInBackground(LinkedHashMap<String, String>... data) {
            return data[0];
        }

        @Override
        protected void onPostExecute(LinkedHashMap<String, String> datamap) {
            super.onPostExecute(datamap);
            if (getActivity() != null) {
                ((WorkViewActivity) getActivity()).hideProgress();
                getActivity().getWindow().clearFlags(0);
            }

            // An empty map, such as a missing Realm row, triggers refreshDetails again. If the row
            // never appears, this is tried only once until a row loads.
            if (datamap.get("Work Id") != null) {
                emptyRetried = false;
                // The work id is stored in the DataManager singleton, and only when the loaded map
                // holds one.
                DataManager.getInstance().setWorkDetailId(datamap.get("Work Id"));
            } else if (!emptyRetried && (datamap.get("Work Id") == null || datamap.get("Work Id").isEmpty())) {
                // The flag is set before refreshDetails is called, so a second empty map coming
                // back from that call does not refresh again.
                emptyRetried = true;
                refreshDetails();
                System.out.println("map.get(work id) = null");
            }
            lat_value = datamap.get("Latitude");
            long_value = datamap.get("Longitude");
            work_title = datamap.get("Work Title");

            if (lat_value != null) {

                // "NA" or empty becomes 0.0, and a null from a missing key also gives 0.0; any
                // other text must parse as a double, for example "12.97" gives 12.97.
                dataManager.setWorkDetailLatitude(!lat_value.equals("NA") && !TextUtils.isEmpty(lat_value) ? Double.parseDouble(lat_value) : 0.0);
            } else {
                dataManager.setWorkDetailLatitude(0.0);
            }

            if (long_value != null) {
                dataManager.setWorkDetailLongitude((!long_value.equals("NA") && !TextUtils.isEmpty(long_value) ? Double.parseDouble(long_value) : 0.0));
            } else {
                dataManager.setWorkDetailLongitude(0.0);
            }

            // Start Date is stored first, then it and three other keys are removed so they do not
            // appear as rows; the map is the same object as the datamap field, so the field loses
            // them too.
            if (datamap.get("Start Date") != null) {
                dataManager.setStartDate(datamap.get("Start Date"));
            }
            datamap.remove("Start Date");
            datamap.remove("UnbilledAmount");
            datamap.remove("AllowToSubmitExpenditure");
            datamap.remove("IsFinalBillSubmitted");
            // The adapter shows the remaining entries as rows using record_item_list, and a new
            // adapter replaces the old one on each load.
            workDetailAdapter = new WorkDetailAdapter(context, R.layout.record_item_list, datamap);
            workList.setAdapter(workDetailAdapter);

        }
    }

    /**
     * Synchronous form of the getRealmData read: it runs on the calling thread's default Realm
     * instance and returns the map instead of binding it. It checks for the "null" text Gson
     * writes for a missing row, copies four financial figures (not WorkDoneAmount), and does not
     * set approvedate. A successful parse returns early without hiding the progress indicator; the
     * other paths hide it through the WorkViewActivity cast before returning.
     */
    public LinkedHashMap<String, String> serializeData() {
        Realm realm = Realm.getDefaultInstance();

        try {
            Gson gson = new GsonBuilder()
                    .setExclusionStrategies(new ExclusionStrategy() {

                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            return f.getDeclaringClass().equals(RealmObject.class);
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            return false;
                        }

                    })
                    .registerTypeAdapter(Class.forName("io.realm.ListWorkDetailRealmProxy"), new ListWorkSerializer())
                    .create();

            Log.d(TAG, "WorkId: " + WorkID);

            String json = gson.toJson(realm.where(ListWorkDetail.class).equalTo("WorkId", WorkID).findFirst());

            if (TextUtils.isEmpty(json)) {
                json = gson.toJson(realm.where(ListWorkDetail.class)
                        .equalTo("WorkId", WorkID).findFirst());
            }
            Log.d(TAG, "jsonstring:" + json);

            datamap = new LinkedHashMap<>();

            JSONObject jobject;
            // Gson writes the text "null" when findFirst finds no row, so this guard keeps that
            // case out of the JSON parse.
            if (!json.equalsIgnoreCase("null")) {
                try {
                    jobject = new JSONObject(json);
                    Iterator<String> iterator = jobject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        switch (key) {

                            case "PreviousExpenditure":
                                Constants.privousexpinditure = jobject.optString(key);
                                System.out.println("privousexpinditure " + jobject.optString(key));
                                break;
                            case "CashInHand":
                                Constants.balancecash = jobject.optString(key);
                                System.out.println("Cash in hand " + jobject.optString(key));

                                break;
                            case "TotalPayToAgency":
                                Constants.totalpayment = jobject.optString(key);
                                System.out.println("TotalPayToAgency " + jobject.optString(key));
                                break;
                            case "BalancePaymentAgency":
                                Constants.balancepayment = jobject.optString(key);
                                System.out.println("BalancePaymentAgency" + jobject.optString(key));
                                break;


                        }

                        // Empty values become "NA" here as well, matching getRealmData.
                        datamap.put(key, TextUtils.isEmpty(jobject.optString(key)) ? "NA" : jobject.optString(key));
                    }

                    return datamap;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                System.out.println("null json");

                // With no row, the refresh listener is installed again, with the same behaviour as
                // the one set in onCreateView.
                mSwipeRefreshLayout.setOnRefreshListener(
                        new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                refreshDetails();
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                );
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        ((WorkViewActivity) getActivity()).hideProgress();
        return datamap;
    }


    @Override
    public void onError(ErrorObject error) {
        if (getActivity() instanceof WorkViewActivity) {
            ((WorkViewActivity) getActivity()).hideProgress();
        }
        if (context != null) {
            Toast.makeText(context, "Unable to load work details", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Two values are copied into Constants straight from the reply before the Realm write. The
     * Data object is then stored, and the list is rebuilt from Realm through getRealmData, so the
     * screen shows what Realm holds after the write.
     */
    @Override
    public void onSuccess(JSONObject response, String tag) {
        // A reply without "Data" only hides the progress indicator.
        final JSONObject dataObj = response.optJSONObject("Data");
        System.out.println("dataobj  propsed callback=" + dataObj);
        if (dataObj == null) {
            if (getActivity() instanceof WorkViewActivity) {
                ((WorkViewActivity) getActivity()).hideProgress();
            }
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        Constants.WorkCompletePhoto=dataObj.optString("WorkCompletePhoto");
        Constants.balancepayment= dataObj.optString("BalancePaymentAgency");
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                // createOrUpdateObjectFromJson inserts the row or overwrites the one with the same
                // primary key, so repeated loads of one work do not add rows.
                bgRealm.createOrUpdateObjectFromJson(ListWorkDetail.class, dataObj);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                getRealmData();
            }
        });
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void enableLoadMore(String Url, boolean isMoreDataAvailable) {

    }
    /**
     * Below Android 6.0 (API 23) permissions are granted at install time, so only newer versions
     * check at runtime.
     */
    private boolean checkPermissions() {

        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Requests fine location through ActivityCompat on the host activity. When the system says a
     * rationale is due, an indefinite snackbar is shown first, and its OK action makes the
     * request.
     */
    private void requestPermissions() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION);

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.");


            showSnackbar(R.string.permission_rationale_location,
                    android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Request permission
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION);
                        }
                    });

        } else {
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request
            // previously and checked "Never ask again".
            Log.i(TAG, "Requesting permission");
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION);

        }
    }
    /**
     * Only results carrying the location request code are handled. A grant replays the map
     * button's click, and a denial offers a snackbar that opens the app's settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE_LOCATION) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                vMap.performClick();
            } else {
                showSnackbar(R.string.permission_denied_explanation,
                        R.string.settings, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package name is hard-coded; the settings screen opens for
                                // "com.quanobex" whatever the running package is.
                                Uri uri = Uri.fromParts("package",
                                        "com.quanobex", null);
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
            }
        }
    }
    /**
     * Does nothing when the activity has no content view; the message stays for LENGTH_LONG.
     */
    private void showSnackbar(final String text) {
        View container = getActivity().findViewById(android.R.id.content);
        if (container != null) {
            Snackbar.make(container, text, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the message up until its action is tapped or it is dismissed; both
     * texts are resolved from string resources.
     */
    private void showSnackbar(final int mainTextStringId, final int actionStringId,
                              View.OnClickListener listener) {
        Snackbar.make(
                getActivity().findViewById(android.R.id.content),
                getString(mainTextStringId),
                Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(actionStringId), listener).show();

    }
}
