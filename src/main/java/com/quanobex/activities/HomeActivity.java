/*
 * Shows a district's works in a tabbed list: allotted (proposed) works, work orders, and six
 * work-status tabs. Choosing a tab resets paging and search state through viewTabIndicator. A get*
 * method then either calls RetrofitApiService when online or shows the Realm cache when offline.
 * Server replies come back through onSuccess, which maps each item, merges the page into Realm in
 * an async transaction and rebuilds the RecyclerView adapter from a Realm query, while
 * enableLoadMore supplies the next page path. Item clicks open detail screens whose results
 * re-fetch the matching tab, and the menu offers filter, user info and logout.
 */
package com.quanobex.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanobex.R;
import com.quanobex.adapter.realm.ListWorkAdapter;
import com.quanobex.adapter.realm.ListWorkOrderAdapter;
import com.quanobex.adapter.realm.ProposedWorkAdapter;
import com.quanobex.model.mapper.MyObjectMapper;
import com.quanobex.model.realm.proposed.ProposedWorkDetailRealm;
import com.quanobex.model.realm.work.ListWorkDetailRealm;
import com.quanobex.model.realm.workorder.ListWorkOrderRealm;
import com.quanobex.network.AddCookiesInterceptor;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.ReceivedCookiesInterceptor;
import com.quanobex.network.RetrofitApiService;
import com.cyvador.ConnectionCheck;
import com.cyvador.Constants;
import com.cyvador.DataManager;
import com.cyvador.ReturningClass;
import com.ipassapp_view.OfflineInterface;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This one instance is the reply callback for its own RetrofitApiService, the click listener for
 * the tab rows and the load-more button, and the item listener for all three adapters, so every
 * list interaction passes through it.
 */
public class HomeActivity extends BaseActivity implements OfflineInterface, View.OnClickListener, RetrofitApiService.ResponseService, ProposedWorkAdapter.OnMyItemClickListener, ListWorkAdapter.OnMyItemClickListener, ListWorkOrderAdapter.OnMyItemClickListener {

    /**
     * Request code for the proposed-work detail screen; a RESULT_OK reply reloads the allotted
     * tab.
     */
    private int REQUEST_CODE_WORK_DETAIL = 321;
    /**
     * Static handle to the current activity, set in initView and cleared in onDestroy.
     * BottomSheetOffline uses the context of its own host instead.
     */
    public static Context mContext;
    private RetrofitApiService apiService;
    private TextView tvAlloted, tvWorkOrder, tvEmptyView, tvInProgress, tvNotStarted, tvOnHold, tvCancelled, tvCompleted;
    /**
     * Upload button for offline work. It is shown when a fetch finds no connection or when
     * displayButton asks for it, and hidden again by any online fetch.
     */
    Button offlineWorkUpload;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private DividerItemDecoration itemDecorator;
    /**
     * Latest dialog built by progressShow. Each call replaces it, so progressDismiss can only
     * close the most recent one.
     */
    public Dialog pWindow;

    TextView lastUpdate;

    private View indicatorAlloted, indicatorWorkOrder, indicatorNotStarted, indicatorInProgress, indicatorOnHold, indicatorCancelled, indicatorCompleted, indicatorfinCompleted;
    private RecyclerView rvWorkList;
    private Button btnLoadMore;
    private TextView tvfinCompleted;

    /**
     * Together with isListWorkSelected, this decides which request the load-more button repeats:
     * proposed works if this is true, else list works if that flag is true, otherwise work orders.
     */
    private boolean isProposedSelected = true;
    /**
     * Current filter text. viewTabIndicator clears it on every tab change and only a filter result
     * sets it, so tab switches always load unfiltered.
     */
    private String searchText = "";
    /**
     * Collect every item fetched for the current tab across pages. The Realm sync treats this
     * union as the full server set when it prunes the cache. listWorkArray is shared by the
     * work-order sync and the work-status sync.
     */
    private JSONArray proposedListArray;
    private JSONArray listWorkArray;
    /**
     * Next page path reported by enableLoadMore. viewTabIndicator sets it to an empty string,
     * which is what the next request sends when a tab is reselected.
     */
    private String pagePath;
    private boolean isListWorkSelected = false;
    private ListWorkOrderAdapter workOrderAdapter;
    /**
     * Trimmed label text of the selected tab. It is sent as the status to getListWorks, compared
     * with the Realm Status field and switched on in refreshList, so all three must agree with the
     * layout labels.
     */
    private String currentStatus;

    private Context context;
    private Realm mRealm;

    private static final int REQUEST_CODE_FILTER = 345;
    private static final int LIST_WORK_INTENT = 2;
    private static final int LIST_WORK_CODE_INTENT = 3;
    private String tag = this.getClass().getSimpleName();

    /**
     * One value per tab; viewTabIndicator maps each value to its indicator view and to the two
     * selection flags.
     */
    public enum Status {
        ALLOTTED, WORKORDER, NOTSTARTED, INPROGRESS, ONHOLD, CANCELLED, COMPLETED, FINCOMPLETED
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.homestatus_act1;
    }

    /**
     * Starts the EasyTracker activity session here and stops it in onStop, so the two calls stay
     * paired for each visible period.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(getApplicationContext()).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(getApplicationContext()).activityStop(this);
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        System.gc();
        System.runFinalization();
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = Realm.getDefaultInstance();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mContext == this) {
            mContext = null;
        }
        mRealm.close();
    }

    /**
     * Binds views and listeners, then opens on the allotted tab: it resets tab state, shows the
     * progress dialog and requests the first proposed-work page. context and mContext are set
     * first because everything after reads them.
     */
    private void initView() {
        context = this;
        mContext = this;
        DataManager.getInstance();

        LinearLayout llTabs = (LinearLayout) findViewById(R.id.llTabs);
        llTabs.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeToRefresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_blue);

        btnLoadMore = (Button) findViewById(R.id.btnLoadMore);
        btnLoadMore.setOnClickListener(this);
        btnLoadMore.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));

        // The service reports back to this activity through onSuccess, the two onError methods and
        // enableLoadMore.
        apiService = new RetrofitApiService(this);

        // One shared divider. setProposedListData and setWorkOrderListData add it only while the
        // list has no decoration, so repeated rebuilds never stack dividers.
        itemDecorator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable mDivider = ContextCompat.getDrawable(context, R.drawable.divider);
        if (mDivider != null) {
            itemDecorator.setDrawable(mDivider);
        }

        tvEmptyView = (TextView) findViewById(R.id.tvEmptyView);
        rvWorkList = (RecyclerView) findViewById(R.id.rvWorkList);

        offlineWorkUpload = (Button) findViewById(R.id.offlineWorkUpload);
        offlineWorkUpload.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));


        // Opens the offline upload sheet, which then chooses between uploading proposed works and
        // in-progress works.
        offlineWorkUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BottomSheetOffline bottomSheetDialog = new BottomSheetOffline();
                bottomSheetDialog.show(getSupportFragmentManager(), bottomSheetDialog.getTag());
            }
        });


        // Each tab row is a RelativeLayout whose id onClick switches on. Each has a matching
        // indicator view and a label TextView whose text becomes currentStatus.
        final RelativeLayout rlAlloted = (RelativeLayout) findViewById(R.id.rlAlloted);
        final RelativeLayout rlWorkOrder = (RelativeLayout) findViewById(R.id.rlWorkOrder);

        final RelativeLayout rlInProgress = (RelativeLayout) findViewById(R.id.rlInProgress);
        final RelativeLayout rlNotStarted = (RelativeLayout) findViewById(R.id.rlNotStarted);
        final RelativeLayout rlOnHold = (RelativeLayout) findViewById(R.id.rlOnHold);
        final RelativeLayout rlCancelled = (RelativeLayout) findViewById(R.id.rlCancelled);
        final RelativeLayout rlCompleted = (RelativeLayout) findViewById(R.id.rlCompleted);
        final RelativeLayout rlfinCompleted = (RelativeLayout) findViewById(R.id.rlfinCompleted);

        indicatorAlloted = findViewById(R.id.indicatorAlloted);
        indicatorWorkOrder = findViewById(R.id.indicatorWorkOrder);

        indicatorNotStarted = findViewById(R.id.indicatorNotStarted);
        indicatorInProgress = findViewById(R.id.indicatorInProgress);
        indicatorOnHold = findViewById(R.id.indicatorOnHold);
        indicatorCancelled = findViewById(R.id.indicatorCancelled);
        indicatorCompleted = findViewById(R.id.indicatorCompleted);
        indicatorfinCompleted = findViewById(R.id.indicatorfinCompleted);

        tvAlloted = (TextView) findViewById(R.id.tvAlloted);
        tvWorkOrder = (TextView) findViewById(R.id.tvWorkOrder);

        tvInProgress = (TextView) findViewById(R.id.tvInProgress);
        tvNotStarted = (TextView) findViewById(R.id.tvNotStarted);
        tvOnHold = (TextView) findViewById(R.id.tvOnHold);
        tvCancelled = (TextView) findViewById(R.id.tvCancelled);
        tvCompleted = (TextView) findViewById(R.id.tvCompleted);
        tvfinCompleted = (TextView) findViewById(R.id.tvfinCompleted);


        rlAlloted.setOnClickListener(this);

        rlWorkOrder.setOnClickListener(this);

        rlNotStarted.setOnClickListener(this);
        rlInProgress.setOnClickListener(this);
        rlOnHold.setOnClickListener(this);
        rlCancelled.setOnClickListener(this);
        rlCompleted.setOnClickListener(this);
        rlfinCompleted.setOnClickListener(this);

        // Starts on the allotted tab, so currentStatus holds that label until another tab is
        // chosen.
        currentStatus = tvAlloted.getText().toString().trim();

        proposedListArray = new JSONArray();
        listWorkArray = new JSONArray();


        // viewTabIndicator must run before the fetch because it clears the pagePath and searchText
        // that getProposedWorkList sends. progressDismiss runs before progressShow so that any
        // earlier dialog held in pWindow is closed before a new one replaces it.
        viewTabIndicator(Status.ALLOTTED);
        progressDismiss();
        progressShow(context, "");
        getProposedWorkList(searchText);


        llTabs.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));

        lastUpdate = (TextView) findViewById(R.id.lastupdate);
        try {
            // Shows the time saved by the last list response that arrived, read back from
            // preferences under lastUpdateStr.
            lastUpdate.setText(String.format("Last Updated : %s", ReturningClass.getMyStringPref(context, "lastUpdateStr")));
        } catch (NullPointerException NP) {
            NP.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pull to refresh re-runs the current tab through refreshList. The swipe spinner stops at
        // once because the modal progress dialog shows the loading state instead.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });


    }


    /**
     * Clears all per-tab state (accumulated arrays, search text, page path) and hides load-more
     * until enableLoadMore reports another page. It then hides every indicator and shows only the
     * chosen one. isProposedSelected is set false first and only ALLOTTED sets it back. ALLOTTED
     * leaves isListWorkSelected unchanged, which has no effect because onClick tests
     * isProposedSelected first.
     */
    private void viewTabIndicator(Status status) {
        proposedListArray = new JSONArray();
        listWorkArray = new JSONArray();
        searchText = "";
        pagePath = "";
        btnLoadMore.setVisibility(View.GONE);

        /*Proposed Tab*/
        indicatorAlloted.setVisibility(View.INVISIBLE);
        indicatorWorkOrder.setVisibility(View.INVISIBLE);

        /*Work Tab*/
        indicatorNotStarted.setVisibility(View.INVISIBLE);
        indicatorInProgress.setVisibility(View.INVISIBLE);
        indicatorOnHold.setVisibility(View.INVISIBLE);
        indicatorCancelled.setVisibility(View.INVISIBLE);
        indicatorCompleted.setVisibility(View.INVISIBLE);
        indicatorfinCompleted.setVisibility(View.INVISIBLE);

        isProposedSelected = false;

        switch (status) {
            case ALLOTTED:
                isProposedSelected = true;
                indicatorAlloted.setVisibility(View.VISIBLE);

                break;
            // Work orders clear both flags, and that combination sends load-more to
            // getWorkOrderList.
            case WORKORDER:
                isProposedSelected = false;
                isListWorkSelected = false;
                indicatorWorkOrder.setVisibility(View.VISIBLE);
                break;

            // All six status tabs use the same list-works request and differ only in
            // currentStatus, which callers assign after this method returns.
            case NOTSTARTED:
                isListWorkSelected = true;
                indicatorNotStarted.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS:
                isListWorkSelected = true;
                indicatorInProgress.setVisibility(View.VISIBLE);
                break;
            case ONHOLD:
                isListWorkSelected = true;
                indicatorOnHold.setVisibility(View.VISIBLE);
                break;
            case CANCELLED:
                isListWorkSelected = true;
                indicatorCancelled.setVisibility(View.VISIBLE);
                break;
            case COMPLETED:
                isListWorkSelected = true;
                indicatorCompleted.setVisibility(View.VISIBLE);
                break;
            case FINCOMPLETED:
                isListWorkSelected = true;
                indicatorfinCompleted.setVisibility(View.VISIBLE);
                break;
        }
    }


    //user info
    private void userProInfo() {
        // Builds the welcome dialog from the login response stored in preferences under
        // fromLOGINResponse and keeps only the Name and User Name fields.
        try {
            String nativeJson = "";
            try {
                nativeJson = ReturningClass.getMyStringPref(context, "fromLOGINResponse");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String Str = nativeJson;
                Gson gson = new Gson();
                // Writing the string to JSON and reading it back gives the same text, which is
                // then parsed as a Gson JsonObject. A response that is not a JSON object fails the
                // cast, and the outer catch then skips the dialog.
                String json = gson.toJson(Str);
                String string = gson.fromJson(json, String.class);
                JsonElement jsonElement = new JsonParser().parse(string);
                JsonObject obj = (JsonObject) jsonElement;
                Set<Map.Entry<String, JsonElement>> en = obj.entrySet();
                Object[] ent = en.toArray();
                Log.d("sorted-LOGINRESPONSE", Arrays.toString(ent));

                StringBuilder msg = new StringBuilder();

                for (Object anEnt1 : ent) {
                    JSONObject jsonObj = new JSONObject();

                    try {
                        // Each entry prints as key=value with the value in JSON form. For example,
                        // User_Name="abc" splits into User_Name and "abc", and removing the quotes
                        // gives abc. Only the text up to the next '=' is kept, because only
                        // part[1] is used.
                        String as = anEnt1 + "";
                        String[] part = as.split("=");

                        jsonObj.put(part[0], part[1].replace("\"", ""));
                        // Turns literal escape pairs such as backslash-n back into control
                        // characters, so multi-line values show as separate lines.
                        String description = jsonObj.getString(part[0] + "")
                                .replace("\\r", "\r")
                                .replace("\\n", "\n")
                                .replace("\\t", "\t")
                                .replace("\\b", "\b");

                        // Empty values and the JSON null literal both show as NA.
                        if (description.equals("") || description.equals("null")) {
                            description = "NA";
                        }

                        // Underscores become spaces before matching, so the key User_Name matches
                        // the case "User Name".
                        part[0] = part[0].replace("_", " ");


                        // Entries arrive in the response's key order. Only these two cases append
                        // a line, such as "User Name : abc"; every other field is dropped.
                        switch (part[0]) {
                            case "Name":
                                msg.append(part[0] + " : " + description + "\n" );
                                break;
                            case "User Name":
                                msg.append(part[0] + " : " + description + "\n");
                                break;
                            default:
                                break;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Show
                MaterialDialog dialog = new MaterialDialog.Builder(context)
                        .title("Welcome")
                        .positiveText("Close")
                        .content(msg.toString())
                        .titleGravity(GravityEnum.CENTER)
                        .btnSelector(R.drawable.md_btn_selector_custom)
                        .titleColorRes(android.R.color.black)
                        .contentColorRes(R.color.material_blue_grey_800)

                        .theme(Theme.LIGHT)
                        .cancelable(true)
                        .show();


            } catch (NullPointerException NP) {
                NP.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (NullPointerException NP) {
            NP.printStackTrace();
        }
    }

    /**
     * Dispatches on the request name. Each of the three list replies stamps the last-updated time,
     * maps every Data item through MyObjectMapper and hands the mapped array to its Realm sync. An
     * empty Data array shows the empty view, and a missing Data array leaves the screen as it was.
     * Any other request name is treated as the logout reply.
     */
    @Override
    public void onSuccess(JSONObject response, String requestname) {
        // Progress is dismissed first because every branch either renders later from the Realm
        // callback or leaves the screen.
        progressDismiss();
        if (requestname.equals("ListProposedWorks")) {
            // Formats the time as day, abbreviated month, year and 12-hour clock with an AM/PM
            // marker. Locale.US keeps month names and markers in English whatever the device
            // language.
            String date = new SimpleDateFormat("dd MMM yyyy, hh:mm:a", Locale.US).format(Calendar.getInstance().getTime());
            ReturningClass.setMyStringPref(context, "lastUpdateStr", date);
            try {
                lastUpdate.setText(String.format("Last Updated : %s", ReturningClass.getMyStringPref(context, "lastUpdateStr")));
            } catch (NullPointerException NP) {
                NP.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONArray dataArray;
            JSONArray finalArray = new JSONArray();
            try {
                dataArray = response.optJSONArray("Data");
                MyObjectMapper objectMapper = new MyObjectMapper(context);
                if (dataArray != null) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        // Each raw item is reshaped by the mapper, and the reshaped object, not
                        // the raw one, is what gets written to Realm.
                        JSONObject temp = objectMapper.mapProposedWork(dataArray.getJSONObject(i));
                        finalArray.put(temp);
                    }
                    if (finalArray.length() > 0) {
                        settingRealmDataProposedWork(finalArray.toString());
                    } else {
                        showEmpty(0);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestname.equals("ListWorks")) {
            String date = new SimpleDateFormat("dd MMM yyyy, hh:mm:a", Locale.US).format(Calendar.getInstance().getTime());
            ReturningClass.setMyStringPref(context, "lastUpdateStr", date);
            try {
                lastUpdate.setText(String.format("Last Updated : %s", ReturningClass.getMyStringPref(context, "lastUpdateStr")));
            } catch (NullPointerException NP) {
                NP.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONArray dataArray;
            JSONArray finalArray = new JSONArray();
            try {
                dataArray = response.optJSONArray("Data");
                MyObjectMapper objectMapper = new MyObjectMapper(context);
                if (dataArray != null) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        // Same pattern for the status tabs; the mapped works go to
                        // settingRealmDataListWork, which filters by currentStatus when it
                        // renders.
                        JSONObject temp = objectMapper.mapListWork(dataArray.getJSONObject(i));
                        finalArray.put(temp);
                    }

                    if (finalArray.length() > 0) {
                        settingRealmDataListWork(finalArray.toString());
                    } else {
                        showEmpty(0);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestname.equals("ListWorkorders")) {
            String date = new SimpleDateFormat("dd MMM yyyy, hh:mm:a", Locale.US).format(Calendar.getInstance().getTime());
            ReturningClass.setMyStringPref(context, "lastUpdateStr", date);
            try {
                lastUpdate.setText(String.format("Last Updated : %s", ReturningClass.getMyStringPref(context, "lastUpdateStr")));
            } catch (NullPointerException NP) {
                NP.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONArray dataArray;
            JSONArray finalArray = new JSONArray();
            try {
                dataArray = response.optJSONArray("Data");
                MyObjectMapper objectMapper = new MyObjectMapper(context);
                if (dataArray != null) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        // Same pattern for work orders, stored as ListWorkOrderRealm through
                        // settingRealmDataListWorkOrder.
                        JSONObject temp = objectMapper.mapWorkOrder(dataArray.getJSONObject(i));
                        finalArray.put(temp);
                    }
                    if (finalArray.length() > 0) {
                        settingRealmDataListWorkOrder(finalArray.toString());
                    } else {
                        showEmpty(0);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // Only the logout request issued in this class reaches this branch. A true Status
            // clears every stored preference, deletes the file named by get_file_path and restarts
            // at the login screen. A false or missing Status does nothing.
            boolean statusResponse = response.optBoolean("Status");

            if (statusResponse) {
                ReturningClass.getPrefs(context).edit().clear().apply();
                File file = new File(context.getResources().getString(R.string.get_file_path));
                if (file.delete()) {
                    Log.d(tag, "File deleted");
                }

                OkHttpClient.Builder okHttpBuilder = new OkHttpClient()
                        .newBuilder()
                        .connectTimeout(5 * 60, TimeUnit.SECONDS)
                        .readTimeout(5 * 60, TimeUnit.SECONDS)
                        .writeTimeout(5 * 60, TimeUnit.SECONDS);

                okHttpBuilder.interceptors().remove(new AddCookiesInterceptor());
                okHttpBuilder.interceptors().remove(new ReceivedCookiesInterceptor());

                // Finishing this activity after starting login keeps the logged-out list off the
                // back stack.
                Intent i = new Intent(context, Activity_Login.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
                System.gc();
                ((Activity) context).finish();


            }

        }


    }

    /**
     * Shows the server error in a dialog. Only the title "Login Error" leads, after the positive
     * button, to the logout confirmation; any other title just closes the dialog.
     */
    @Override
    public void onError(final ErrorObject errorObject) {
        progressDismiss();
        ReturningClass.showMessageOKCancel(context, errorObject.getTitle(), errorObject.getMessage(), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                if (errorObject.getTitle().equals("Login Error")) {
                    dialog.dismiss();
                    LogoutDialog();
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Plain-text failures appear as a short toast once the progress dialog is closed.
     */
    @Override
    public void onError(String message) {
        progressDismiss();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Called by the service after a page arrives. It shows load-more when another page exists and
     * keeps nextPath, so the next get* call requests that page.
     */
    @Override
    public void enableLoadMore(String nextPath, boolean loadMore) {
        if (loadMore) {
            btnLoadMore.setVisibility(View.VISIBLE);
        } else {
            btnLoadMore.setVisibility(View.GONE);
        }

        this.pagePath = nextPath;
    }

    /**
     * Merges a page of mapped proposed works into Realm in a background transaction. On success it
     * rebuilds the list on the calling thread with the current search text. Transaction errors are
     * ignored, so a failed write leaves the list unchanged.
     */
    private void settingRealmDataProposedWork(final String workdetail) {

        Realm realm = mRealm;
        final boolean wholeList = TextUtils.isEmpty(pagePath) && TextUtils.isEmpty(searchText);
        if (realm != null) {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {

                        // Appends this page to proposedListArray so that works from earlier pages
                        // of the same tab still count as present when pruning.
                        final JSONArray jsonArray = new JSONArray(workdetail);
                        System.out.println("work detail array - " + jsonArray);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            proposedListArray.put(jsonArray.getJSONObject(i));
                        }


                        RealmResults<ProposedWorkDetailRealm> realmResults = realm.where(ProposedWorkDetailRealm.class).findAll();
                        List<Integer> removeIds = new ArrayList<>();
                        if (realmResults.size() > 0) {
                            // Once the last page of an unsearched list has come, drop cached works
                            // the server no longer returns; then upsert the rest
                            for (int i = 0; i < realmResults.size(); i++) {
                                // Example: cached WorkIds 1, 2 and 3 with accumulated server
                                // WorkIds 2, 3 and 4 give removeIds [1]. Record 1 is deleted
                                // through cascadeDelete, then 2, 3 and 4 are created or updated.
                                boolean isExits = false;
                                int realmId = 0;

                                for (int j = 0; j < proposedListArray.length(); j++) {

                                    JSONObject jsonObject = proposedListArray.getJSONObject(j);
                                    // realmId is read only when the cached record has a work
                                    // title. Otherwise it stays 0, and the record is compared, and
                                    // queued if unmatched, as WorkId 0.
                                    if (realmResults.get(i).getWorkTitle() != null) {
                                        realmId = realmResults.get(i).getWorkId();
                                    }

                                    if (realmId == jsonObject.optInt("WorkId")) {
                                        isExits = true;
                                        break;
                                    }
                                }
                                if (!isExits) {
                                    removeIds.add(realmId);
                                }
                            }


                            if (wholeList && removeIds.size() > 0) {
                                for (int i = 0; i < removeIds.size(); i++) {
                                    // Looks each queued id up again before deleting, and skips ids
                                    // that no longer match a record.
                                    ProposedWorkDetailRealm proposedWorkDetailRealm = realm.where(ProposedWorkDetailRealm.class).equalTo("WorkId", removeIds.get(i)).findFirst();
                                    if (proposedWorkDetailRealm != null) {
                                        proposedWorkDetailRealm.cascadeDelete();
                                    }
                                }
                            }

                            for (int i = 0; i < proposedListArray.length(); i++) {
                                realm.createOrUpdateObjectFromJson(ProposedWorkDetailRealm.class, proposedListArray.getJSONObject(i));
                            }
                        } else {
                            // With an empty cache there is nothing to prune, so this page is
                            // bulk-upserted directly.
                            realm.createOrUpdateAllFromJson(ProposedWorkDetailRealm.class, jsonArray);
                            RealmResults<ProposedWorkDetailRealm> proposedWorkDetailRealmList = realm.where(ProposedWorkDetailRealm.class).findAll();
                            Log.d("ListSize", "" + proposedWorkDetailRealmList.size());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    // Runs after the commit, so the query in setProposedListData sees the new
                    // rows.
                    if (!mRealm.isClosed()) setProposedListData(searchText);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {

                }
            });
        }
    }


    /**
     * Binds a fresh adapter over all cached proposed works, or over those whose WorkTitleSearch
     * contains the search text ignoring case, then toggles the empty view by the adapter's item
     * count. It serves both after a sync and as the offline view.
     */
    private void setProposedListData(String searchText) {
        ProposedWorkAdapter proposedWorkAdapter;
        Realm realm = mRealm;

        if (TextUtils.isEmpty(searchText)) {
            proposedWorkAdapter = new ProposedWorkAdapter(realm.where(ProposedWorkDetailRealm.class).findAll(), this);
            System.out.println("entered  proposedWorkAdapter = " +proposedWorkAdapter);
        } else {
            System.out.println("entered else search text = " +searchText);
            proposedWorkAdapter = new ProposedWorkAdapter(realm.where(ProposedWorkDetailRealm.class).contains("WorkTitleSearch", searchText, Case.INSENSITIVE).findAll(), this);
        }

        rvWorkList.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
        rvWorkList.setAdapter(proposedWorkAdapter);
        rvWorkList.setHasFixedSize(true);

        // Only one decoration is ever added, even though the list is rebuilt on every fetch.
        if (rvWorkList.getItemDecorationCount() == 0) {
            rvWorkList.addItemDecoration(itemDecorator);
        }

        showEmpty(proposedWorkAdapter.getItemCount());
    }


    /**
     * Same prune-then-upsert merge as the proposed sync, here for ListWorkOrderRealm keyed by
     * WorkId, followed by setWorkOrderListData.
     */
    private void settingRealmDataListWorkOrder(final String workdetail) {

        final JSONArray listWorkArray = HomeActivity.this.listWorkArray;
        Realm realm = mRealm;
        final boolean wholeList = TextUtils.isEmpty(pagePath) && TextUtils.isEmpty(searchText);
        if (realm != null) {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {

                        final JSONArray jsonArray = new JSONArray(workdetail);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            // listWorkArray is cleared by viewTabIndicator on each tab change, so
                            // here it holds only the pages fetched since the work-order tab was
                            // selected.
                            listWorkArray.put(jsonArray.getJSONObject(i));
                        }


                        RealmResults<ListWorkOrderRealm> realmResults = realm.where(ListWorkOrderRealm.class).findAll();
                        List<Integer> removeIds = new ArrayList<>();
                        if (realmResults.size() > 0) {
                            // Once the last page of an unsearched list has come, drop cached work
                            // orders the server no longer returns; then upsert the rest
                            for (int i = 0; i < realmResults.size(); i++) {
                                boolean isExits = false;
                                int realmId = 0;

                                for (int j = 0; j < listWorkArray.length(); j++) {

                                    JSONObject jsonObject = listWorkArray.getJSONObject(j);
                                    realmId = realmResults.get(i).getWorkId();

                                    if (realmId == jsonObject.optInt("WorkId")) {
                                        isExits = true;
                                        break;
                                    }
                                }
                                if (!isExits) {
                                    removeIds.add(realmId);
                                }
                            }


                            if (wholeList && removeIds.size() > 0) {
                                for (int i = 0; i < removeIds.size(); i++) {
                                    ListWorkOrderRealm listWorkOrderRealm = realm.where(ListWorkOrderRealm.class).equalTo("WorkId", removeIds.get(i)).findFirst();
                                    if (listWorkOrderRealm != null) {
                                        listWorkOrderRealm.cascadeDelete();
                                    }
                                }
                            }

                            for (int i = 0; i < listWorkArray.length(); i++) {
                                realm.createOrUpdateObjectFromJson(ListWorkOrderRealm.class, listWorkArray.getJSONObject(i));
                            }
                        } else {
                            realm.createOrUpdateAllFromJson(ListWorkOrderRealm.class, jsonArray);
                            RealmResults<ListWorkOrderRealm> listWorkOrderRealms = realm.where(ListWorkOrderRealm.class).findAll();
                            Log.d("ListSize", "" + listWorkOrderRealms.size());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {

                    if (!mRealm.isClosed()) setWorkOrderListData(searchText);

                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {

                }
            });
        }
    }

    /**
     * Rebuilds the work-order list from Realm, optionally narrowed by WorkTitleSearch; unlike the
     * other two lists, the adapter is kept in a field.
     */
    private void setWorkOrderListData(String searchText) {

        Realm realm = mRealm;
        if (TextUtils.isEmpty(searchText)) {
            workOrderAdapter = new ListWorkOrderAdapter(realm.where(ListWorkOrderRealm.class).findAll(), this);
        } else {
            workOrderAdapter = new ListWorkOrderAdapter(realm.where(ListWorkOrderRealm.class).contains("WorkTitleSearch", searchText, Case.INSENSITIVE).findAll(), this);
        }
        rvWorkList.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
        rvWorkList.setAdapter(workOrderAdapter);
        rvWorkList.setHasFixedSize(true);

        if (rvWorkList.getItemDecorationCount() == 0) {
            rvWorkList.addItemDecoration(itemDecorator);
        }

        showEmpty(workOrderAdapter.getItemCount());
    }


    /**
     * Shows only cached works whose Status equals currentStatus, so one ListWorkDetailRealm table
     * serves all six status tabs; a search text narrows it further by WorkTitleSearch, ignoring
     * case.
     */
    private void setListWorksData(String searchText) {

        Realm realm = mRealm;
        ListWorkAdapter listWorkAdapter;
        if (TextUtils.isEmpty(searchText)) {
            listWorkAdapter = new ListWorkAdapter(realm.where(ListWorkDetailRealm.class).equalTo("Status", currentStatus).findAll(), this);

            System.out.println("entered  set List Work Data = " +listWorkAdapter);
        } else {
            System.out.println("entered else list work data");
            listWorkAdapter = new ListWorkAdapter(realm.where(ListWorkDetailRealm.class).equalTo("Status", currentStatus).contains("WorkTitleSearch", searchText, Case.INSENSITIVE).findAll(), this);
        }
        rvWorkList.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
        rvWorkList.setAdapter(listWorkAdapter);
        rvWorkList.setHasFixedSize(true);

        // This local divider is used only when the list has no decoration yet.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable mDivider = ContextCompat.getDrawable(context, R.drawable.divider);
        if (mDivider != null) {
            itemDecorator.setDrawable(mDivider);
        }
        if (rvWorkList.getItemDecorationCount() == 0) {
            rvWorkList.addItemDecoration(itemDecorator);
        }

        showEmpty(listWorkAdapter.getItemCount());
    }


    /**
     * Same merge for ListWorkDetailRealm. The accumulated array holds only the pages fetched since
     * the last tab change, so only cached works of currentStatus missing from those pages are
     * pruned, once the last page has come; the other status tabs keep their cache.
     */
    private void settingRealmDataListWork(final String workdetail) {

        final JSONArray listWorkArray = HomeActivity.this.listWorkArray;
        final String currentStatus = HomeActivity.this.currentStatus;
        Realm realm = mRealm;
        final boolean wholeList = TextUtils.isEmpty(pagePath) && TextUtils.isEmpty(searchText);
        if (realm != null) {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {

                        final JSONArray jsonArray = new JSONArray(workdetail);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            listWorkArray.put(jsonArray.getJSONObject(i));
                        }


                        RealmResults<ListWorkDetailRealm> realmResults = realm.where(ListWorkDetailRealm.class).equalTo("Status", currentStatus).findAll();
                        System.out.println(" results ===" +realmResults);
                        List<Integer> removeIds = new ArrayList<>();
                        if (realmResults.size() > 0) {
                            // Once the last page of an unsearched list has come, drop cached works
                            // the server no longer returns; then upsert the rest
                            for (int i = 0; i < realmResults.size(); i++) {
                                boolean isExits = false;
                                int realmId = 0;

                                for (int j = 0; j < listWorkArray.length(); j++) {

                                    JSONObject jsonObject = listWorkArray.getJSONObject(j);
                                    realmId = realmResults.get(i).getWorkId();

                                    if (realmId == jsonObject.optInt("WorkId")) {
                                        isExits = true;
                                        break;
                                    }
                                }
                                if (!isExits) {
                                    removeIds.add(realmId);
                                }
                            }

                            if (wholeList && removeIds.size() > 0) {
                                for (int i = 0; i < removeIds.size(); i++) {
                                    ListWorkDetailRealm listWorkDetailRealm = realm.where(ListWorkDetailRealm.class).equalTo("WorkId", removeIds.get(i)).findFirst();
                                    if (listWorkDetailRealm != null) {
                                        listWorkDetailRealm.cascadeDelete();
                                    }
                                }
                            }

                            for (int i = 0; i < listWorkArray.length(); i++) {

                                System.out.println(listWorkArray.getJSONObject(i));
                                realm.createOrUpdateObjectFromJson(ListWorkDetailRealm.class, listWorkArray.getJSONObject(i));
                            }
                        } else {
                            realm.createOrUpdateAllFromJson(ListWorkDetailRealm.class, jsonArray);
                            RealmResults<ListWorkDetailRealm> listWorkDetailRealms = realm.where(ListWorkDetailRealm.class).findAll();
                            Log.d("ListSize", "" + listWorkDetailRealms.size());
                            // Logs the first stored row; this branch runs only after a non-empty
                            // page is written into an empty table.
                            Log.d("firstobj", "" + listWorkDetailRealms.get(0).toString());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    if (!mRealm.isClosed()) setListWorksData(searchText);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    Log.d("Error", error.getMessage());
                }
            });
        }
    }


    /**
     * Every click shows progress before dispatching, because each branch either issues a fetch or
     * renders from cache, and both paths dismiss it. Tab clicks record a tab key in
     * Constants.currenttab, reset state, set currentStatus to the label and fetch.
     */
    @Override
    public void onClick(View v) {
        progressShow(context,"");
        switch (v.getId()) {
            // Load-more keeps searchText and pagePath, so it requests the next page with the same
            // filter, and the sync appends that page to the accumulated array.
            case R.id.btnLoadMore:
                if (isProposedSelected) {
                    getProposedWorkList(searchText);
                } else if (isListWorkSelected) {
                    getListWork(searchText);
                } else {
                    getWorkOrderList(searchText);
                }
                break;
            case R.id.rlAlloted:
                Constants.currenttab = "alloted";
                // viewTabIndicator clears searchText before this fetch, so switching tabs always
                // loads without a filter.
                viewTabIndicator(Status.ALLOTTED);
                currentStatus = tvAlloted.getText().toString().trim();
                getProposedWorkList(searchText);
                break;

            case R.id.rlWorkOrder:
                Constants.currenttab = "workorder";
                viewTabIndicator(Status.WORKORDER);
                currentStatus = tvWorkOrder.getText().toString().trim();
                getWorkOrderList(searchText);
                break;

            case R.id.rlNotStarted:
                Constants.currenttab = "notstarted";
                System.out.println("Entered not started");
                viewTabIndicator(Status.NOTSTARTED);
                currentStatus = tvNotStarted.getText().toString().trim();
                getListWork(searchText);

                break;

            case R.id.rlInProgress:
                Constants.currenttab = "inprogress";
                viewTabIndicator(Status.INPROGRESS);
                currentStatus = tvInProgress.getText().toString().trim();
                getListWork(searchText);
                break;

            case R.id.rlOnHold:
                Constants.currenttab = "onhold";
                viewTabIndicator(Status.ONHOLD);
                currentStatus = tvOnHold.getText().toString().trim();
                getListWork(searchText);
                break;

            case R.id.rlCancelled:
                Constants.currenttab = "cancelled";
                viewTabIndicator(Status.CANCELLED);
                currentStatus = tvCancelled.getText().toString().trim();
                getListWork(searchText);
                break;
            case R.id.rlCompleted:
                Constants.currenttab = "physicallycompleted";
                viewTabIndicator(Status.COMPLETED);
                currentStatus = tvCompleted.getText().toString().trim();
                getListWork(searchText);
                break;

            case R.id.rlfinCompleted:
                Constants.currenttab = "financallycompleted";
                viewTabIndicator(Status.FINCOMPLETED);
                currentStatus = tvfinCompleted.getText().toString().trim();
                getListWork(searchText);
                break;
        }
    }

    /**
     * Re-selects the tab that matches currentStatus, which resets paging and search, and fetches
     * it again. The case strings must equal the tab label texts; a status matching none of them
     * issues no request.
     */
    public void refreshList() {
        progressDismiss();
        progressShow(context,"");
        switch (currentStatus) {

            case "Alloted Works":
                viewTabIndicator(Status.ALLOTTED);
                currentStatus = tvAlloted.getText().toString().trim();
                Constants.currenttab = "Alloted";
                getProposedWorkList(searchText);
                break;
            case "Work Order":
                viewTabIndicator(Status.WORKORDER);
                currentStatus = tvWorkOrder.getText().toString().trim();
                Constants.currenttab = "workorder";
                getWorkOrderList(searchText);
                break;
            case "Not Started":
                viewTabIndicator(Status.NOTSTARTED);
                currentStatus = tvNotStarted.getText().toString().trim();
                Constants.currenttab = "notstarted";
                System.out.println("Constants not started" + Constants.currenttab);
                getListWork(searchText);
                break;
            case "In Progress":
                viewTabIndicator(Status.INPROGRESS);
                currentStatus = tvInProgress.getText().toString().trim();
                Constants.currenttab = "inprogress";
                System.out.println("Constants inprogress" + Constants.currenttab);
                getListWork(searchText);
                break;
            case "On Hold":
                viewTabIndicator(Status.ONHOLD);
                currentStatus = tvOnHold.getText().toString().trim();
                Constants.currenttab = "onhold";
                System.out.println("Constants onhold" + Constants.currenttab);
                getListWork(searchText);
                break;
            case "Cancelled":
                viewTabIndicator(Status.CANCELLED);
                currentStatus = tvCancelled.getText().toString().trim();
                Constants.currenttab = "cancelled";
                getListWork(searchText);
                break;

            case "Physically Completed":
                viewTabIndicator(Status.COMPLETED);
                currentStatus = tvCompleted.getText().toString().trim();
                getListWork(searchText);
                Constants.currenttab = "physicallycompleted";
                break;
            case "Financially Completed":
                viewTabIndicator(Status.FINCOMPLETED);
                currentStatus = tvfinCompleted.getText().toString().trim();
                getListWork(searchText);
                Constants.currenttab = "financallycompleted";
                break;
        }
    }

    /**
     * Online, hides the offline upload button and requests a page for the stored districtId; the
     * reply comes back in onSuccess under ListProposedWorks. Offline, closes progress, offers
     * offline upload and shows the cached list filtered by searchText.
     */
    private void getProposedWorkList(String searchText) {
        if (new ConnectionCheck(context).checkInternetCnnection()) {
            System.out.println("get perosed work list");
            offlineWorkUpload.setVisibility(View.GONE);
            getWindow().addFlags(0);
            apiService.getProposedList(searchText, pagePath, ReturningClass.getMyStringPref(context, "districtId"));
        } else {
            progressDismiss();

            offlineWorkUpload.setVisibility(View.VISIBLE);
            setProposedListData(searchText);
        }
    }

    /**
     * Same online and offline split for work orders; the reply comes back under ListWorkorders.
     */
    private void getWorkOrderList(String searchText) {
        if (new ConnectionCheck(context).checkInternetCnnection()) {
            offlineWorkUpload.setVisibility(View.GONE);
            getWindow().addFlags(0);
            System.out.println(" Did At work order ====="+  ReturningClass.getMyStringPref(context, "districtId"));
            apiService.getWorkOrderList(searchText, pagePath, ReturningClass.getMyStringPref(context, "districtId"));
        } else {
            progressDismiss();
            offlineWorkUpload.setVisibility(View.VISIBLE);
            setWorkOrderListData(searchText);
        }
    }

    /**
     * Also sends currentStatus, so callers set it before calling; offline, the cached works are
     * filtered by that same status.
     */
    private void getListWork(String searchText) {
        if (new ConnectionCheck(context).checkInternetCnnection()) {
            offlineWorkUpload.setVisibility(View.GONE);
            getWindow().addFlags(0);
            apiService.getListWorks(currentStatus, searchText, pagePath, ReturningClass.getMyStringPref(context, "districtId"));
        } else {
            progressDismiss();
            offlineWorkUpload.setVisibility(View.VISIBLE);
            setListWorksData(searchText);
        }
    }

    /**
     * Lets offline logic toggle the upload button. Showing it also hides load-more, so the two
     * buttons never appear together from this call.
     */
    @Override
    public void displayButton(boolean isVisible) {
        if (offlineWorkUpload != null) {
            if (isVisible) {
                offlineWorkUpload.setVisibility(View.VISIBLE);
                btnLoadMore.setVisibility(View.GONE);
            } else {
                offlineWorkUpload.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.act_msg, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Filter passes the current tab and search text so FilterActivity can return them in a
     * REQUEST_CODE_FILTER result. Every item click is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            Intent intent = new Intent(HomeActivity.this, FilterActivity.class);
            intent.putExtra("currentStatus", currentStatus);
            intent.putExtra("searchText", searchText);
            startActivityForResult(intent, REQUEST_CODE_FILTER);
        } else if (id == R.id.logout) {
            LogoutDialog();
        }else if (id == R.id.user_info) {
            userProInfo();
        }
        return true;
    }

    /**
     * Asks for confirmation. YES sends the logout request only when online, and the reply arrives
     * in the last branch of onSuccess; offline, YES sends nothing.
     */
    private void LogoutDialog(){
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title("Logout")
                .positiveText("YES")
                .negativeText("NO")
                .content("Are you sure you want to logout?")
                .negativeColorRes(R.color.material_blue_grey_800)
                .titleGravity(GravityEnum.CENTER)
                .btnSelector(R.drawable.md_btn_selector_custom)
                .titleColorRes(android.R.color.white)
                .contentColorRes(android.R.color.white)
                .backgroundColorRes(R.color.material_blue_grey_800)
                .dividerColorRes(R.color.material_pink_500)
                .theme(Theme.DARK)
                .cancelable(true)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (new ConnectionCheck(context).checkInternetCnnection()) {
                            progressShow(context, "");
                            getWindow().addFlags(0);
                            apiService.logoutUser();
                        }
                    }
                })
                .show();
    }

    /**
     * Time of the previous back press in milliseconds. It starts at 0, so the first press only
     * shows the hint.
     */
    long wait;

    @Override
    public void onBackPressed() {

        try {
            // Exits only when two presses fall within 3000 ms. A press at 10000 then one at 12000
            // exits (13000 > 12000), but a second press at 14000 shows the hint again and starts a
            // new window.
            if (wait + 3000 > System.currentTimeMillis()) {
                System.gc();
                finish();
                System.runFinalization();
                Runtime.getRuntime().gc();

            } else {
                Toast.makeText(getApplicationContext(), "Press Back Again to Exit", Toast.LENGTH_SHORT).show();
            }
            wait = System.currentTimeMillis();

        } catch (NullPointerException nfe) {
            nfe.printStackTrace();
            finish();
        }


    }

    /**
     * Only RESULT_OK replies reload anything. The proposed-detail reply returns to the allotted
     * tab. Work and work-order detail replies rebuild the tab named by currentStatus. A filter
     * reply restarts paging and routes by status label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_WORK_DETAIL) {
                viewTabIndicator(Status.ALLOTTED);
                currentStatus = tvAlloted.getText().toString().trim();
                getProposedWorkList(searchText);
            }else if (requestCode == LIST_WORK_INTENT){
                // The detail screen returns the work's status; without that extra, currentStatus
                // keeps the tab that opened the detail screen.
                if (data.getStringExtra("WORK_STATUS") != null) {
                    currentStatus = data.getStringExtra("WORK_STATUS");
                }
                // viewTabIndicator clears searchText, so this reload is unfiltered.
                viewTabIndicator(getStatus(currentStatus));
                getListWork(searchText);
            }
            else if (requestCode == LIST_WORK_CODE_INTENT){
                if (data.getStringExtra("WORK_STATUS") != null) {
                    currentStatus = data.getStringExtra("WORK_STATUS");
                }
                viewTabIndicator(getStatus(currentStatus));
                getWorkOrderList(searchText);
            }
            else if (requestCode == REQUEST_CODE_FILTER) {
                // The filter path skips viewTabIndicator and keeps searchText, so this reload is
                // filtered. currentStatus is replaced only when a search text came back.
                pagePath = "";
                if (data.getStringExtra("SearchText") != null) {
                    searchText = data.getStringExtra("SearchText");
                    currentStatus = data.getStringExtra("currentStatus");
                }
                // The alloted_works and work_order strings must match the tab labels for the right
                // request to be chosen; any other label is treated as a work status.
                if (currentStatus.equals(getString(R.string.alloted_works))) {
                    getProposedWorkList(searchText);
                } else if (currentStatus.equals(getString(R.string.work_order))) {
                    getWorkOrderList(searchText);
                } else {
                    getListWork(searchText);
                }

            }
        }
    }


    /**
     * Maps a label back to its tab by comparing it with each tab's untrimmed text; an unknown
     * label falls back to ALLOTTED.
     */
    private Status getStatus(String type) {
        if (type.equals(tvAlloted.getText().toString())) {
            return Status.ALLOTTED;
        } else if (type.equals(tvWorkOrder.getText().toString())) {
            return Status.WORKORDER;
        } else if (type.equals(tvNotStarted.getText().toString())) {
            return Status.NOTSTARTED;
        } else if (type.equals(tvInProgress.getText().toString())) {
            return Status.INPROGRESS;
        } else if (type.equals(tvOnHold.getText().toString())) {
            return Status.ONHOLD;
        } else if (type.equals(tvCompleted.getText().toString())) {
            return Status.COMPLETED;
        } else if (type.equals(tvfinCompleted.getText().toString())) {
            return Status.FINCOMPLETED;
        } else if (type.equals(tvCancelled.getText().toString())) {
            return Status.CANCELLED;
        } else {
            return Status.ALLOTTED;
        }

    }


    /**
     * A count of 0 or less hides the list and shows the empty message; any positive count shows
     * the list.
     */
    public void showEmpty(int size) {
        if (size > 0) {
            rvWorkList.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
        } else {
            rvWorkList.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Inflates progress_layout with the message into a new dialog sized to its content and stores
     * it in pWindow. Neither back nor a touch outside closes it, so each show needs a matching
     * progressDismiss.
     */
    public void progressShow(final Context context, String msg) {
        LayoutInflater inflater1 = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        if (inflater1 != null) {
            View v = inflater1.inflate(R.layout.progress_layout, null, false);
            TextView inflatedView = (TextView) v.findViewById(R.id.progressText);
            inflatedView.setText(msg);
            pWindow = new Dialog(context, R.style.Theme_Light_Dialog);
            pWindow.setContentView(v);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(pWindow.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            pWindow.getWindow().setAttributes(params);
            pWindow.setCanceledOnTouchOutside(false);
            pWindow.setCancelable(false);
            pWindow.show();


        }
    }

    /**
     * Dismisses only the dialog held in pWindow; with none created yet it does nothing.
     */
    public void progressDismiss() {
        if (pWindow != null) {
            pWindow.dismiss();
        }
    }


    /**
     * Stores the tapped work's id, status, final-bill flag and amounts in Constants, then fetches
     * the work detail for the district. Success also stores the expenditure, cash, payment and
     * work-done figures before opening WorkViewActivity. Either error opens it anyway with the
     * values already in Constants. All paths use LIST_WORK_INTENT, so its result reloads the
     * status tab.
     */
    @Override
    public void onItemClick(int position, final ListWorkDetailRealm listWorkDetail) {

        Intent intent = new Intent(context, WorkViewActivity.class);
        intent.putExtra("WORK_ID", (listWorkDetail.getWorkId()));
        intent.putExtra("WORK_STATUS", currentStatus);
        intent.putExtra("FINAL_BILL", (listWorkDetail.isFinalBillSubmitted()));
        intent.putExtra("UNBILLEDAMOUNT", (listWorkDetail.getUnbilledAmount()));
        intent.putExtra("TotalBillAmount",(listWorkDetail.getTotalUnbilledAmount()));

        Constants.wORK_ID = (listWorkDetail.getWorkId());
        Constants.wORK_STATUS = currentStatus;
        Constants.fINAL_BILL = (listWorkDetail.isFinalBillSubmitted());
        Constants.UnbilledAmount = (listWorkDetail.getUnbilledAmount());
        Constants.TotalBillAmt =(listWorkDetail.getTotalUnbilledAmount());

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A separate service with its own anonymous callback keeps this reply out of the
        // activity's onSuccess dispatch; its load-more callback is ignored.
        new RetrofitApiService(new RetrofitApiService.ResponseService() {
            @Override
            public void onSuccess(JSONObject response, String requestname) {
                JSONObject data = response.optJSONObject("Data");

                System.out.println("dataobj befor workdetail call="+data);

                // optString returns an empty string for a missing key, so an absent figure is
                // stored as empty text rather than skipped.
                Constants.privousexpinditure =data.optString("PreviousExpenditure");
                Constants.balancecash = data.optString("CashInHand");
                Constants.totalpayment = data.optString("TotalPayToAgency");
                Constants.balancepayment = data.optString("BalancePaymentAgency");

                Constants.workdoneamt = data.optString("WorkDoneAmount");

                Intent intent = new Intent(HomeActivity.this, WorkViewActivity.class);
                intent.putExtra("WORK_ID",((Constants.wORK_ID)));
                intent.putExtra("WORK_STATUS", Constants.wORK_STATUS);
                intent.putExtra("FINAL_BILL", ((Constants.fINAL_BILL)));
                intent.putExtra("UNBILLEDAMOUNT", ((Constants.UnbilledAmount)));
                intent.putExtra("TotalBillAmount",((Constants.TotalBillAmt)));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, LIST_WORK_INTENT);
            }

            @Override
            public void onError(ErrorObject errorObject) {
                Intent intent1 = new Intent(HomeActivity.this, WorkViewActivity.class);
                intent1.putExtra("WORK_ID", (Constants.wORK_ID));
                intent1.putExtra("WORK_STATUS", Constants.wORK_STATUS);
                intent1.putExtra("FINAL_BILL", (Constants.fINAL_BILL));
                intent1.putExtra("UNBILLEDAMOUNT", (Constants.UnbilledAmount));
                intent1.putExtra("TotalBillAmount", (Constants.TotalBillAmt));
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent1, LIST_WORK_INTENT);

            }

            @Override
            public void onError(String message) {

                Intent intent1 = new Intent(HomeActivity.this, WorkViewActivity.class);
                intent1.putExtra("WORK_ID", (Constants.wORK_ID));
                intent1.putExtra("WORK_STATUS", Constants.wORK_STATUS);
                intent1.putExtra("FINAL_BILL", (Constants.fINAL_BILL));
                intent1.putExtra("UNBILLEDAMOUNT", (Constants.UnbilledAmount));
                intent1.putExtra("TotalBillAmount", (Constants.TotalBillAmt));
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent1, LIST_WORK_INTENT);

            }

            @Override
            public void enableLoadMore(String path, boolean isEnable) {
            }
        }).getListWorkDetail(listWorkDetail.getWorkId() + "",  ReturningClass.getMyStringPref(context, "districtId"));

    }

    @Override
    public void onItemClick(int position, ProposedWorkDetailRealm proposedWorkDetail) {

        // Opens the proposed-work detail with the work id, the current tab label and its
        // estimation-submitted flag; a RESULT_OK reply reloads the allotted tab.
        Intent intent = new Intent(context, ProposedWorkDetail.class);
        intent.putExtra("WORK_ID", (proposedWorkDetail.getWorkId()));
        intent.putExtra("WORK_STATUS", currentStatus);
        intent.putExtra("IsEstimationDetailsSubmitedbyIA",(proposedWorkDetail.getIsEstimationDetailsSubmitedbyIA()));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, REQUEST_CODE_WORK_DETAIL);
    }

    @Override
    public void onItemClick(int position, ListWorkOrderRealm listWorkOrderRealm) {
        // Opens the work-order detail under LIST_WORK_CODE_INTENT, whose result rebuilds the tab
        // and re-fetches work orders.
        Intent intent = new Intent(context, WorkOrderDetailActivity.class);
        intent.putExtra("WORK_ID", (listWorkOrderRealm.getWorkId()));
        intent.putExtra("WORK_STATUS", currentStatus);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, LIST_WORK_CODE_INTENT);

    }


    /**
     * Bottom sheet with two upload choices and a cancel option. Each choice opens its upload
     * activity and then closes the sheet. It uses the context of the activity that hosts it.
     */
    public static class BottomSheetOffline extends BottomSheetDialogFragment {

        @Override
        public void setupDialog(final Dialog dialog, int style) {
            View contentView = View.inflate(getContext(), R.layout.layout_offlinework, null);
            dialog.setContentView(contentView);

            TextView tvOfflineProposed = (TextView) contentView.findViewById(R.id.tvOfflineProposed);
            TextView tvOfflineInprogress = (TextView) contentView.findViewById(R.id.tvOfflineInprogress);
            TextView tvCancel = (TextView) contentView.findViewById(R.id.tvCancel);

            tvOfflineProposed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), UploadOffProposedActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

            tvOfflineInprogress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), UploadOffWorkActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });


            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

    }
}
