/*
 * Shows one work's details as a list of label and value rows, for either a proposed work or a work
 * order depending on the "WorkType" argument. When the view is created or the list is swiped, the
 * fragment either asks the server for the details through RetrofitApiService or, when offline,
 * goes straight to SetDataTask. onSuccess keeps the response's Data object in dataObj and stores
 * it in Realm. For a proposed work that already has a sanction id, it also fetches that work's
 * list details. SetDataTask builds a LinkedHashMap in the background with serializeDataProposed or
 * serializeDataWorkOrder and hands it to WorkDetailAdapter on the main thread.
 * Constants.sanctionworkid, set in onCreate and onSuccess, decides which source
 * serializeDataProposed reads.
 */
package com.quanobex.fragment.proposed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quanobex.R;
import com.quanobex.activities.ProposedWorkDetail;
import com.quanobex.activities.WorkOrderDetailActivity;
import com.quanobex.adapter.WorkDetailAdapter;
import com.quanobex.fragment.inprogress.WorkDetails;
import com.quanobex.model.realm.work.ListWorkDetail;
import com.quanobex.model.realm.workorder.WorkOrderDetailRealm;
import com.quanobex.model.serializer.ListWorkSerializer;
import com.quanobex.model.serializer.ProposedWorkSerializer;
import com.quanobex.model.serializer.WorkOrderSerializer;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.RetrofitApiService;
import com.cyvador.Constants;
import com.cyvador.DataManager;
import com.cyvador.ReturningClass;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkDetailsProposed extends Fragment implements RetrofitApiService.ResponseService {
    /**
     * Holds the rows the last serializer call built, in insertion order. The serializers replace
     * it with a fresh map on each call and also return it.
     */
    private LinkedHashMap<String, String> datamap;
    /**
     * Read from the "WorkType" argument in onCreateView. It must be present there, because
     * isProposed is derived from it with equals.
     */
    private String WorkType;
    Context context;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * dataObj is the "Data" object of the latest response to this fragment's own request. It stays
     * null until one arrives, which makes both serializers' in-memory branches return an empty
     * map.
     */
    private JSONObject dataObj, detailJson;
    /**
     * Stays 0 when the fragment is created without arguments, and is then sent to the server as
     * "0".
     */
    int WorkID = 0;
    private String ARG_WORKID = "WorkID";
    /**
     * True only when WorkType is exactly "Proposed". It selects both the onSuccess branch and the
     * serializer that SetDataTask runs.
     */
    private boolean isProposed = false;
    private RetrofitApiService apiService;
    public WorkDetailsProposed() {
        // Required empty public constructor
    }

    private ListView workList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // WorkID is read again in onCreateView, so either lifecycle step leaves it set from
            // the same bundle.
            WorkID = getArguments().getInt(ARG_WORKID);
        }
        // The service reports back through this fragment's onSuccess and onError methods, so every
        // request made with apiService lands in those callbacks.
        apiService = new RetrofitApiService(this);
        // Until this work's own answer names its sanction id, none from an earlier work is used.
        Constants.sanctionworkid = "0";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.workview_detail_proposed, container, false);
        workList = view.findViewById(R.id.workList);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_blue);
        if (getArguments() != null) {
            WorkID = getArguments().getInt(ARG_WORKID);
            WorkType = getArguments().getString("WorkType");
        }


        context = getActivity();
        // Throws if the arguments carry no "WorkType", so a host must always pass one. Any value
        // other than "Proposed" takes the work-order path.
        isProposed = WorkType.equals("Proposed") ? true : false;

        // The host activity must be either ProposedWorkDetail or WorkOrderDetailActivity, because
        // every host that is not the first is cast to the second.
        if (getActivity() != null) {
            if (getActivity() instanceof ProposedWorkDetail) {
                // When online, the progress shown here is hidden by onError or by
                // SetDataTask.onPostExecute once the data is ready. When offline, SetDataTask
                // reads whatever the serializers can build without a response.
                if (((ProposedWorkDetail) getActivity()).checkInternetCnnection()) {

                    ((ProposedWorkDetail) getActivity()).showProgress();
                    getActivity().getWindow().addFlags(0);
                    // The id is sent as text, for example WorkID 42 becomes "42", together with
                    // the "districtId" string preference.
                    apiService.getProposedWorkDetail("" + WorkID, ReturningClass.getMyStringPref(context, "districtId"));
                } else {
                    ((ProposedWorkDetail) getActivity()).showProgress();
                    getActivity().getWindow().addFlags(0);
                    new SetDataTask().execute();
                }

            } else {

                // A work-order host fetches the list-work details for WorkID, and the response is
                // stored as a WorkOrderDetailRealm in onSuccess.
                if (((WorkOrderDetailActivity) getActivity()).checkInternetCnnection()) {
                    ((WorkOrderDetailActivity) getActivity()).showProgress();
                    getActivity().getWindow().addFlags(0);
                    System.out.println("calling List work details");
                    apiService.getListWorkDetail("" + WorkID, ReturningClass.getMyStringPref(context, "districtId"));
                } else {
                    ((WorkOrderDetailActivity) getActivity()).showProgress();
                    getActivity().getWindow().addFlags(0);
                    System.out.println("getting List work details from realm database");
                    new SetDataTask().execute();
                }

            }
        }
        // The swipe spinner is stopped right after refreshDetails starts a request. The host's own
        // progress indicator is what stays up until the data arrives.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDetails();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        return view;
    }

    /**
     * Repeats onCreateView's choice between a server request and the offline SetDataTask path. It
     * can be called at any time the fragment is attached, and does nothing when it is not.
     */
    public void refreshDetails() {
        if (getActivity() != null) {
            if (getActivity() instanceof ProposedWorkDetail) {
                if (((ProposedWorkDetail) getActivity()).checkInternetCnnection()) {
                    ((ProposedWorkDetail) getActivity()).showProgress();
                    getActivity().getWindow().addFlags(0);
                    apiService.getProposedWorkDetail("" + WorkID, ReturningClass.getMyStringPref(context, "districtId"));
                } else {
                    ((ProposedWorkDetail) getActivity()).showProgress();
                    getActivity().getWindow().addFlags(0);
                    new SetDataTask().execute();
                }

            } else {
                if (((WorkOrderDetailActivity) getActivity()).checkInternetCnnection()) {
                    ((WorkOrderDetailActivity) getActivity()).showProgress();
                    getActivity().getWindow().addFlags(0);
                    System.out.println("Entered refresh getlist work dteails");
                    apiService.getListWorkDetail("" + WorkID, ReturningClass.getMyStringPref(context, "districtId"));
                } else {
                    ((WorkOrderDetailActivity) getActivity()).showProgress();
                    getActivity().getWindow().addFlags(0);
                    System.out.println("getting refresh getlist work dteails realme db");
                    new SetDataTask().execute();
                }
            }
        }
    }

    /**
     * Builds the display map for a proposed work. The branch depends on Constants.sanctionworkid,
     * which onCreate clears and onSuccess sets from this work's response. "0" means the work is
     * not yet sanctioned, so the map comes from the in-memory response dataObj. Any other value
     * reads the stored ListWorkDetail with that id. Runs on the SetDataTask background thread.
     */
    public LinkedHashMap<String, String> serializeDataProposed() {
        // This instance is closed on every path: right away in the sanction "0" branch, and after
        // the query in the other branch.
        Realm realmobj = Realm.getDefaultInstance();
        if (Constants.sanctionworkid.equalsIgnoreCase("0")) {
            System.out.println("Entered propsed if");
            realmobj.close();
            try {
                // Fields declared on RealmObject itself are skipped, so only the model's own
                // fields would be serialized. The proxy class is looked up by name, and a
                // ClassNotFoundException falls through to returning datamap.
                new GsonBuilder()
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
                        .registerTypeAdapter(Class.forName("io.realm.ProposedWorkDetailRealmProxy"), new ProposedWorkSerializer())
                        .create();

                datamap = new LinkedHashMap<String, String>();

                // This branch reads only the in-memory response, not the ProposedWorkDetail row
                // stored in Realm. It returns an empty map when no response has arrived yet.
                JSONObject objectData = dataObj;
                if (objectData == null) return datamap;
                // Rows follow the response's key order. Only the listed keys become rows, and all
                // other keys are dropped.
                Iterator<String> kit = objectData.keys();
                while (kit.hasNext()) {
                    String k = kit.next();
                    switch (k) {
                        case "WorkId": {
                            System.out.println("entered  case  for display id");
                            // Empty values and the text "null" both show as "NA". For example,
                            // WorkId 42 gives the row "Work Id" with value "42", while an empty
                            // Village gives "Village" with value "NA". The "Work Id" label is the
                            // one that onPostExecute reads back.
                            datamap.put("Work Id", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));
                            break;
                        }
                        case "Work_Title":
                            datamap.put("Work Title", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));
                            break;
                        case "District":
                            datamap.put("District", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));
                            break;
                        case "Taluka":
                            datamap.put("Taluka", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));
                            break;
                        case "Village":
                            datamap.put("Village", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));
                            break;
                        case "Plan":
                            datamap.put("Plan", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));
                            break;
                        case "Scheme":
                            datamap.put("Scheme", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));
                            break;
                        case "IAName":
                            datamap.put("IAName", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));
                            break;
                        case "Ward":
                            datamap.put("Ward", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));
                            break;
                        case "Status":
                            datamap.put("Status", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));
                            break;

                        case "IsEstimationDetailsSubmitedbyIA":
                            // Only the exact text "false" gives "Not Submitted". Any other value,
                            // such as "true" or an empty string, shows as "Submitted".
                            if (objectData.optString(k).matches("false"))
                                datamap.put("Work Estimation", "Not Submitted");
                            else
                                datamap.put("Work Estimation", "Submitted");
                            break;
                    }

                }
                return datamap;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Propsed else entered");
            try {
                // Serializes the stored ListWorkDetail through ListWorkSerializer, so the row keys
                // are whatever field names that serializer writes.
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

                // Constants.sanctionworkid must hold an integer here, for example "105" matches
                // the row with WorkId 105. Gson writes the text "null" when no row matches.
                String jsonString = gson.toJson(realmobj.where(ListWorkDetail.class).equalTo("WorkId", Integer.parseInt(Constants.sanctionworkid)).findFirst());
                if (TextUtils.isEmpty(jsonString)) {
                    jsonString = gson.toJson(realmobj.where(ListWorkDetail.class).equalTo("WorkId", Integer.parseInt(Constants.sanctionworkid)).findFirst());
                }
                System.out.println("jsonstring:" + jsonString);
                realmobj.close();
                datamap = new LinkedHashMap<String, String>();
                // The text "null" means no ListWorkDetail is stored for this sanction id, and an
                // empty map is returned.
                if (!jsonString.equalsIgnoreCase("null")) {
                    JSONObject objectData;

                    try {
                        objectData = new JSONObject(jsonString);
                        Iterator<String> kit = objectData.keys();
                        while (kit.hasNext()) {
                            String k = kit.next();
                            switch (k) {
                                // These four amounts are also copied as raw text into Constants
                                // fields, and they still get their own rows below like every other
                                // key.
                                case "PreviousExpenditure":
                                    Constants.privousexpinditure = objectData.optString(k);
                                    System.out.println("privousexpinditure " + objectData.optString(k));
                                    break;
                                case "CashInHand":
                                    Constants.balancecash = objectData.optString(k);
                                    System.out.println("Cash in hand " + objectData.optString(k));
                                    break;
                                case "TotalPayToAgency":
                                    Constants.totalpayment = objectData.optString(k);
                                    System.out.println("TotalPayToAgency " + objectData.optString(k));
                                    break;
                                case "BalancePaymentAgency":
                                    Constants.balancepayment = objectData.optString(k);
                                    System.out.println("BalancePaymentAgency" + objectData.optString(k));
                                    break;
                            }
                            // Unlike the sanction "0" branch, every key becomes a row under its
                            // raw name, and only empty text is replaced by "NA".
                            datamap.put(k, TextUtils.isEmpty(objectData.optString(k)) ? "NA" : objectData.optString(k));

                        }
                        return datamap;
                    } catch (JSONException je) {
                        je.printStackTrace();
                    }

                } else {
                    System.out.println("null json");
                    // Registers the same refresh listener that onCreateView sets, so a swipe
                    // retries the whole fetch.
                    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            refreshDetails();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return datamap;
    }

    @Override
    public void onSuccess(JSONObject response, String tag) {
        // Kept in the field so that SetDataTask's serializers, which run later on a background
        // thread, can read the response.
        dataObj = response.optJSONObject("Data");
        System.out.println(" Setting workorder detail realme" + dataObj);
        System.out.println("Is propsed ==" + isProposed);
        Realm defaultInstance = Realm.getDefaultInstance();
        // Set on every successful response, whichever branch follows.
        Constants.currenttab = "financallycompleted";
        if (isProposed) {
            // A value of "0" means the proposed work has no sanctioned counterpart yet. Any other
            // value triggers a second request for that id's list details.
            Constants.sanctionworkid = dataObj.optString("SanctionWorkId");
            System.out.println(" Constants.sanctionworkid= " + Constants.sanctionworkid);
            System.out.println(" Current Tab = " + Constants.currenttab);
            if (Constants.sanctionworkid.equalsIgnoreCase("0")) {
                defaultInstance.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        // Stores or updates the ProposedWorkDetail from the raw Data object.
                        // SetDataTask is started inside the same synchronous transaction, on the
                        // calling thread.
                        realm.createOrUpdateObjectFromJson(com.quanobex.model.realm.proposed.ProposedWorkDetail.class, dataObj);

                        new SetDataTask().execute();
                    }
                });
                defaultInstance.close();
            } else {
                System.out.println("done enter tto list work detail update");
                defaultInstance.close();
                // Uses a separate callback, so the second response does not re-enter this
                // onSuccess and overwrite dataObj or Constants.sanctionworkid.
                new RetrofitApiService(new RetrofitApiService.ResponseService() {
                    @Override
                    public void onSuccess(JSONObject response, String tag) {
                        Realm defaultInstance = Realm.getDefaultInstance();
                        // This local dataObj shadows the field, so the field keeps the
                        // proposed-work response.
                        JSONObject dataObj = response.optJSONObject("Data");
                        // The write runs on a background thread. SetDataTask starts only after it
                        // commits, so the Realm query in serializeDataProposed can find the new
                        // ListWorkDetail.
                        defaultInstance.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.createOrUpdateObjectFromJson(ListWorkDetail.class, dataObj);

                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // Closes the instance opened for this response once the
                                // asynchronous write has finished with it.
                                defaultInstance.close();
                                new SetDataTask().execute();
                            }
                        });
                    }

                    @Override
                    public void onError(ErrorObject errorObject) {
                        // Even after a failed second request, the details are still built from any
                        // ListWorkDetail stored earlier for this sanction id, or an empty map.
                        new SetDataTask().execute();
                    }

                    @Override
                    public void onError(String error) {
                        new SetDataTask().execute();
                    }

                    @Override
                    public void enableLoadMore(String tag, boolean enable) {
                    }
                }).getListWorkDetail("" + Constants.sanctionworkid, ReturningClass.getMyStringPref(context, "districtId"));
            }
        } else {
            defaultInstance.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // The work-order response is stored as a WorkOrderDetailRealm, but
                    // serializeDataWorkOrder reads dataObj rather than this row.
                    realm.createOrUpdateObjectFromJson(WorkOrderDetailRealm.class, dataObj);

                    new SetDataTask().execute();
                }
            });
            defaultInstance.close();
        }
    }

    /**
     * Only the progress indicator is hidden. The list keeps whatever adapter it had, because no
     * SetDataTask is started.
     */
    @Override
    public void onError(ErrorObject errorObject) {
        if (getActivity() instanceof ProposedWorkDetail) {
            ((ProposedWorkDetail) getActivity()).hideProgress();
        } else if (getActivity() != null) {
            ((WorkOrderDetailActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void onError(String error) {
        if (getActivity() instanceof ProposedWorkDetail) {
            ((ProposedWorkDetail) getActivity()).hideProgress();
        } else if (getActivity() != null) {
            ((WorkOrderDetailActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void enableLoadMore(String tag, boolean enable) {
    }

    /**
     * Builds the rows off the main thread and then shows them on it. It is started from several
     * places, so more than one run can be in flight at once.
     */
    public class SetDataTask extends AsyncTask<Void, Void, LinkedHashMap<String, String>> {

        @Override
        protected LinkedHashMap<String, String> doInBackground(Void... params) {
            // The serializer is chosen by isProposed, not by the host activity type.
            return (isProposed) ? serializeDataProposed() : serializeDataWorkOrder();
        }

        @Override
        protected void onPostExecute(final LinkedHashMap<String, String> map) {
            super.onPostExecute(map);
            System.out.println("Entered Post execution");
            // The progress indicator is hidden here whether or not the map has rows.
            if (getActivity() != null) {
                if (getActivity() instanceof ProposedWorkDetail) {
                    ((ProposedWorkDetail) getActivity()).hideProgress();
                    getActivity().getWindow().clearFlags(0);
                    System.out.println("pose execution propsed work map.get workid result :" + map);
                    // The id is passed to DataManager only when the map has a non-empty "Work Id"
                    // row. Rows built from a stored ListWorkDetail carry that label only if
                    // ListWorkSerializer writes it.
                    if (map != null && !map.isEmpty()) {

                        if (!(map.get("Work Id") == null) && !map.get("Work Id").isEmpty())
                            DataManager.getInstance().setProposedWorkDetailId(map.get("Work Id"));
                    } else
                        System.out.println("Empty value");
                } else {
                    System.out.println("Entered work oder details Post execution");
                    ((WorkOrderDetailActivity) getActivity()).hideProgress();
                    getActivity().getWindow().clearFlags(0);
                    if (map != null && !map.isEmpty()) {
                        if (!(map.get("Work Id") == null) && !map.get("Work Id").isEmpty()) {
                            DataManager.getInstance().setWorkOrderDetailId(map.get("Work Id"));
                        }
                    }
                }

            }
            // The adapter is set even when the map is empty, which clears any rows shown before.
            WorkDetailAdapter adapter = new WorkDetailAdapter(context, R.layout.record_item_list, map);
            workList.setAdapter(adapter);
        }
    }

    /**
     * Builds the work-order rows from the in-memory response only. It returns an empty map when
     * dataObj is still null, as on the offline path before any response arrives.
     */
    public LinkedHashMap<String, String> serializeDataWorkOrder() {
        Realm.getDefaultInstance().close();
        System.out.println("Entered Seralized data works");
        try {
            new GsonBuilder()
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

                    .registerTypeAdapter(Class.forName("io.realm.WorkOrderDetailRealmRealmProxy"), new WorkOrderSerializer())
                    .create();

            datamap = new LinkedHashMap<String, String>();

            JSONObject objectData = dataObj;
            if (objectData == null) return datamap;
            // Rows follow the response's key order, and only the listed keys are kept. Empty
            // values and the text "null" show as "NA", in the same way as serializeDataProposed's
            // sanction "0" branch.
            Iterator<String> kit = objectData.keys();
            while (kit.hasNext()) {
                String k = kit.next();
                switch (k) {

                    case "WorkId": {
                        System.out.println("entered  case  for display id");
                        datamap.put("Work Id", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));
                        break;
                    }
                    case "Work_Title":
                        datamap.put("Work Title", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));

                        break;
                    case "District":
                        datamap.put("District", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));

                        break;
                    case "Taluka":
                        datamap.put("Taluka", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));

                        break;
                    case "Village":
                        datamap.put("Village", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));

                        break;
                    case "Plan":
                        datamap.put("Plan", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));

                        break;
                    case "Scheme":
                        datamap.put("Scheme", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));

                        break;
                    case "Status":
                        datamap.put("Status", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));

                        break;
                    case "Latitude":
                        datamap.put("Latitude", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));

                        break;
                    case "Longitude":
                        datamap.put("Longitude", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));

                        break;
                    case "RemarkOnSite":
                        datamap.put("RemarkOnSite", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));

                        break;
                    case "DateOfSitePhoto":
                        datamap.put("DateOfSitePhoto", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));

                        break;
                    case "AA_Amount":
                        datamap.put("AA_Amount", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));

                        break;
                    case "AdminApprovalDate":
                        datamap.put("AdminApprovalDate", objectData.optString(k) == null || objectData.optString(k).isEmpty() || objectData.optString(k).equals("null") ? "NA" : objectData.optString(k));
                        // The raw value is stored for WorkDetails, so empty text or "null" reaches
                        // it unchanged rather than as "NA".
                        WorkDetails.approvedate = objectData.optString(k);
                        break;


                }

            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Also reached after a ClassNotFoundException. In that case datamap is whatever an earlier
        // call left, or null on the first call.
        return datamap;
    }

}
