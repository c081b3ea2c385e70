/*
 * Shows the list of new works for a scheme, plan type, taluka, financial year and current
 * position, all read from the launching intent. On create it shows a blocking progress dialog and
 * posts those values through listNewWorks. The response reaches onSuccess, where the
 * "ListAllWorks" branch merges the Data array into the Realm store in a background transaction;
 * once that commits, setWorkOrderListData rebinds the RecyclerView from Realm and hides the
 * dialog. The same callback handles "Logout", which clears preferences and returns to the login
 * screen. Tapping a row opens the work details, and both back and the load-more button go to
 * CurrentLocationActivity.
 */
package com.quanobex.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanobex.R;
import com.quanobex.adapter.realm.ListWorkNewAdapter;
import com.quanobex.model.mapper.MyObjectMapper;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own callback target: the RetrofitApiService built with this activity reports results
 * to onSuccess and the two onError methods, and the adapter reports taps to onItemClick.
 */
public class ListWorksNew extends BaseActivity implements OfflineInterface,
		View.OnClickListener, RetrofitApiService.ResponseService,ListWorkNewAdapter.OnMyItemClickListener
{

	private TextView tvEmptyView, lastUpdate;
	private Context context;
	private RetrofitApiService apiService;
	public static Context mContext;
	/**
	 * Each progressShow call replaces this reference, and progressDismiss only reaches the dialog
	 * it currently points to.
	 */
	public Dialog pWindow;
	private DividerItemDecoration itemDecorator;
	/**
	 * Title filter used when the list is rebuilt after a sync; it starts empty, which selects the
	 * unfiltered query.
	 */
	private String searchText = "";
	private RecyclerView workList;
	private Realm listRealm;
	private ListWorkNewAdapter workOrderAdapter;
	private Button btnLoadMore;
	/**
	 * Collects every work object received by this activity instance: settingRealmDataListWorkOrder
	 * appends to it and compares the stored rows against its whole content.
	 */
	private JSONArray listWorkArray;
	private String schemeID;
	private String plantypeID;
	private String talukaID;
	private String fina_year;
	/**
	 * Coordinates arrive as strings from the intent and are passed on unchanged, both to the
	 * listing request and to the filter screen.
	 */
	private String lat_location;
	private String lang_location;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		apiService = new RetrofitApiService(this);
		tvEmptyView = (TextView) findViewById(R.id.tvEmptyView);
		workList = (RecyclerView) findViewById(R.id.workList);
		btnLoadMore = (Button) findViewById(R.id.btnLoadMore);
		listWorkArray = new JSONArray();
		Intent intent  = getIntent();
		schemeID = intent.getStringExtra("schemeID");
		plantypeID = intent.getStringExtra("plantypeID");
		talukaID = intent.getStringExtra("talukaID");
		fina_year = intent.getStringExtra("fina_year");
		lat_location = intent.getStringExtra("lat_location");
		lang_location = intent.getStringExtra("lang_location");
		// The dialog is shown before the request is sent and is dismissed by onSuccess, onError or
		// the list rebuild.
		progressShow(this, "");
		// initView creates itemDecorator and finds lastUpdate, both of which the response handling
		// later uses.
		initView();
		listNewWorks();
	}

	/**
	 * Sends every value as a request body under a fixed form key, with Constants.Did added to the
	 * intent values; the response is delivered to this activity's ResponseService callbacks.
	 */
	private void listNewWorks() {
		HashMap<String, RequestBody> params = new HashMap<>();
		params.put("did", ReturningClass.bodyFrom(Constants.Did));
		params.put("schemeid", ReturningClass.bodyFrom(schemeID));
		params.put("plantypeid", ReturningClass.bodyFrom(plantypeID));
		params.put("fy", ReturningClass.bodyFrom(fina_year));
		params.put("talukaid", ReturningClass.bodyFrom(talukaID));
		params.put("curr_latitude", ReturningClass.bodyFrom(lat_location));
		params.put("curr_longitude", ReturningClass.bodyFrom(lang_location));
		apiService.listNewWorks(params);
	}

	@Override
	protected int getLayoutResource()
	{
		return R.layout.activity_list_works_new;
	}

	@Override
	public void displayButton(boolean show)
	{

	}

	@Override
	public void enableLoadMore(String strEvent, boolean enableLoadMore)
	{
	}

	@Override
	public void onClick(View v)
	{

	}
	/**
	 * Any size above zero shows the list; zero or a negative size hides it and shows the
	 * empty-state text instead.
	 */
	public void showEmpty(int size)
    {
        if (size > 0) {
            workList.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
        } else {
            workList.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Merges the received work objects into Realm on a background thread. When the store already
     * has rows, every stored WorkId absent from the received objects is cascade-deleted and then
     * each received object is upserted; for example, stored ids 1, 2, 3 and received 2, 3, 4
     * delete 1 and leave 2, 3, 4. When the store is empty, the received array is inserted in one
     * call. A JSON parse failure is only logged, and the transaction then commits whatever was
     * written before it.
     */
    private void settingRealmDataListWorkOrder(final String workdetail)
    {
        final Realm realm = Realm.getDefaultInstance();

        if(realm != null){
            // executeTransactionAsync runs the body on a worker thread with its own Realm
            // instance, so the body uses bgRealm rather than the outer realm; the success callback
            // runs back on the calling looper thread.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    try {
                        JSONArray lstMessagesArr = new JSONArray(workdetail);
                        for (int i=0; i<lstMessagesArr.length(); i++){
                            listWorkArray.put(lstMessagesArr.getJSONObject(i));
                        }
                        RealmResults<ListWorkOrderRealm> existWorkOrders = bgRealm.where(ListWorkOrderRealm.class)
                                .findAll();

                        // Stored work orders missing from the received list are removed
                        List<Integer> deletableWorkIds = new ArrayList<>();
                        if(existWorkOrders.size() > 0){

                            for (int i=0; i<existWorkOrders.size(); i++){
                                boolean isWorkOrderFound = false;
                                int mWorkIdfromWorkOrder = 0;
                                // This is a linear scan per stored row, so the cost is stored rows
                                // times received objects; optInt yields 0 for an object without a
                                // WorkId.
                                for (int j = 0; j < listWorkArray.length(); j++)
                                {
                                    JSONObject jsonObject = listWorkArray.getJSONObject(j);
                                    mWorkIdfromWorkOrder = existWorkOrders.get(i).getWorkId();

                                    if(mWorkIdfromWorkOrder == jsonObject.optInt("WorkId")){
                                        isWorkOrderFound = true;
                                        break;
                                    }
                                }
                                if(!isWorkOrderFound){
                                    deletableWorkIds.add(mWorkIdfromWorkOrder);
                                }
                            }

                            if(deletableWorkIds.size() > 0){
                                for (int i=0; i<deletableWorkIds.size(); i++){
                                    ListWorkOrderRealm workOrderRealm = bgRealm.where(ListWorkOrderRealm.class).equalTo("WorkId", deletableWorkIds.get(i))
                                            .findFirst();
                                    if(workOrderRealm != null){
                                        workOrderRealm.cascadeDelete();
                                    }
                                }
                            }
                            // Upserting relies on the primary key of ListWorkOrderRealm, so
                            // objects already stored are updated in place rather than duplicated.
                            for (int i=0; i<listWorkArray.length(); i++){
                                bgRealm.createOrUpdateObjectFromJson(ListWorkOrderRealm.class, listWorkArray.getJSONObject(i));
                            }
                        }else{
                            // Only the current batch is used here, not the accumulated
                            // listWorkArray.
                            bgRealm.createOrUpdateAllFromJson(ListWorkOrderRealm.class, lstMessagesArr);
                            RealmResults<ListWorkOrderRealm> workOrderRealms = bgRealm.where(ListWorkOrderRealm.class)
                                    .findAll();
                            Log.d("ListSize", String.valueOf(workOrderRealms.size()));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess()
                {
                   // The list is rebuilt only after the commit, so the query in
                   // setWorkOrderListData sees the merged rows.
                   setWorkOrderListData(searchText);
                   realm.close();
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error)
                {
                    realm.close();
                }
            });
        }

    }
    /**
     * Queries the default Realm on the calling thread and binds a new adapter each time. With a
     * non-empty query, only rows whose WorkTitle contains it in any letter case are kept; for
     * example, "road" matches "Road Repair". Afterwards it closes the progress dialog and toggles
     * the empty view by the adapter's item count.
     */
    private void setWorkOrderListData(String query)
    {
        RealmResults<ListWorkOrderRealm> lstAllWorkOrders;
        Realm realm = Realm.getDefaultInstance();
        if (listRealm != null) {
            listRealm.close();
        }
        listRealm = realm;
        if(TextUtils.isEmpty(query)){
            lstAllWorkOrders = realm.where(ListWorkOrderRealm.class)
                    .findAll();
            workOrderAdapter = new ListWorkNewAdapter(lstAllWorkOrders, this);
        }else{
            lstAllWorkOrders = realm.where(ListWorkOrderRealm.class)
                    .contains("WorkTitle", query, Case.INSENSITIVE)
                    .findAll();
            workOrderAdapter = new ListWorkNewAdapter(lstAllWorkOrders,this);
        }
        workList.setLayoutManager(new LinearLayoutManager(ListWorksNew.this));
        workList.setAdapter(workOrderAdapter);
        workList.setHasFixedSize(true);
        // The count check keeps repeated rebuilds from stacking another divider each time.
        if (workList.getItemDecorationCount() == 0)
        {
            workList.addItemDecoration(itemDecorator);
        }
        progressDismiss();
        showEmpty(workOrderAdapter.getItemCount());
    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.act_msg, menu);
		MenuItem searchItem = menu.findItem(R.id.action_filter);
		// The filter action is made visible here; the other menu items keep their XML visibility.
		searchItem.setVisible(true);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.action_filter:
				Intent intent = new Intent(ListWorksNew.this, FilterWorkNew.class);
				intent.putExtra("lat_location",lat_location);
				intent.putExtra("lang_location",lang_location);
				// Request code 7 identifies the filter screen's result, and the current position
				// is forwarded to that screen.
				startActivityForResult(intent,7);
				break;
			case R.id.logout:
				LogoutDialog();

				break;
			case R.id.user_info:
				userProInfo();
				break;


		}

		// Every item, handled or not, is reported as consumed.
		return true;
	}
	/**
	 * Asks for confirmation first. On YES, a logout request is sent only when a connection is
	 * available; otherwise the dialog closes and nothing else happens. onSuccess has the branch
	 * that completes sign-out for the "Logout" event.
	 */
	private void LogoutDialog()
	{

		new MaterialDialog.Builder(ListWorksNew.this).title("Logout").positiveText("YES").negativeText("NO")
				.content("Are you sure you want to logout?")
				.negativeColorRes(R.color.material_blue_grey_800)
				.titleGravity(GravityEnum.CENTER).btnSelector(R.drawable.md_btn_selector_custom)
				.titleColorRes(android.R.color.white)
				.contentColorRes(android.R.color.white)
				.backgroundColorRes(R.color.material_blue_grey_800)
				.dividerColorRes(R.color.material_pink_500)
				.theme(Theme.DARK).cancelable(true)
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onPositive(MaterialDialog dialog) {
						ConnectionCheck connection = new ConnectionCheck(ListWorksNew.this);
						if (connection.checkInternetCnnection()) {

							progressShow(ListWorksNew.this, "");
							getWindow().addFlags(0);
							apiService.logoutUser();
						}
					}
				})
				.show();

	}

	/**
	 * Shows a welcome dialog built from the login response saved in preferences. Each top-level
	 * entry is turned into text of the form key=value and split at '='. Quotes are removed,
	 * escaped control sequences are turned back into real ones, and empty or "null" values become
	 * "NA". Underscores in keys become spaces, and only the keys "User Name" and "Name" are added;
	 * for example, User_Name="abc" becomes the line "User Name : abc".
	 */
	private void userProInfo()
	{
		try
		{
			String responseFromLogin = null;

			try
			{
				responseFromLogin = ReturningClass.getMyStringPref(ListWorksNew.this, "fromLOGINResponse");

			} catch (Exception e)
			{

				responseFromLogin = "";
				e.printStackTrace();
			}

			try
			{

				Gson gson = new Gson();
				// Serialising the string to JSON and reading it back as a String returns the same
				// text, which JsonParser then parses as an object.
				String loginJson = gson.fromJson(gson.toJson(responseFromLogin), String.class);
				Object[] mapkey = ((JsonObject) new JsonParser().parse(loginJson)).entrySet().toArray();
				Log.d("sorted-LOGINRESPONSE", Arrays.toString(mapkey));


				StringBuilder userproinfo = new StringBuilder();

				for (Object mapkey1 : mapkey)
				{
					JSONObject jsonObject1 = new JSONObject();
					try
					{
						String str = "" + mapkey1;
						String[] tokens = str.split("=");
						jsonObject1.put(tokens[0], tokens[1].replace("\"", ""));
						String elice = jsonObject1.getString("" + tokens[0]).replace("\\r", "\r").replace("\\n", "\n").replace("\\t", "\t").replace("\\b", "\b");
						if (elice.equals("") || elice.equals("null"))
						{
							elice = "NA";
						}

						tokens[0] = tokens[0].replace("_", " ");
						String strr = tokens[0];
						switch (strr)
						{
							case "User Name":
								userproinfo.append(tokens[0] + " : " + elice + "\n");
								break;
							case "Name":
								userproinfo.append(tokens[0] + " : " + elice + "\n");
								break;

						}

					} catch (JSONException e)
					{
						e.printStackTrace();
					}

				}


				new MaterialDialog.Builder(ListWorksNew.this).title("Welcome")
						.positiveText("Close").content(userproinfo + "")
						.titleGravity(GravityEnum.CENTER).btnSelector(R.drawable.md_btn_selector_custom)
						.titleColorRes(android.R.color.black).contentColorRes(R.color.material_blue_grey_800)
						.theme(Theme.LIGHT).cancelable(true)
						.show();
			} catch (NullPointerException mpe)
			{
				mpe.printStackTrace();
			} catch (Exception e)
			{
				e.printStackTrace();
			}


		} catch (NullPointerException mpe)
		{
			mpe.printStackTrace();
		}
	}
	/**
	 * Builds a fresh non-cancelable dialog from progress_layout, sized to its content, so it can
	 * only be removed through progressDismiss; nothing is shown if no inflater is available.
	 */
	public void progressShow(Context mContext, final String str)
	{
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
		if (inflater!=null)
		{
			View layout = inflater.inflate(R.layout.progress_layout, null);

			TextView progressText = (TextView)layout.findViewById(R.id.progressText);
			progressText.setText(str);

			pWindow = new Dialog(mContext, R.style.Theme_Light_Dialog);
			pWindow.setContentView(layout);

			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			lp.copyFrom(pWindow.getWindow().getAttributes());
			lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			pWindow.getWindow().setAttributes(lp);
			pWindow.setCanceledOnTouchOutside(false);
			pWindow.setCancelable(false);
			pWindow.show();
		}
	}

	public void progressDismiss()
	{
		if (pWindow != null)
		{
			pWindow.dismiss();
		}
	}

	/**
	 * Sets up the views used by later callbacks: the divider decoration, the load-more button, and
	 * the last-update label filled from the stored "lastUpdateStr" preference.
	 */
	private void initView()
	{
		context = this;
		mContext=this;
		DataManager.getInstance();
		btnLoadMore = (Button) findViewById(R.id.btnLoadMore);
		btnLoadMore.setOnClickListener(this);
		btnLoadMore.setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));
		apiService = new RetrofitApiService(this);
		itemDecorator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
		if (ContextCompat.getDrawable(context, R.drawable.divider) != null)
		{
			itemDecorator.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider));
		}
		// This listener replaces the one set above, so taps on the button go to
		// CurrentLocationActivity rather than to onClick.
		btnLoadMore.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(ListWorksNew.this,CurrentLocationActivity.class);
				startActivity(intent);
				ListWorksNew.this.finish();
			}
		});

		lastUpdate = (TextView)findViewById(R.id.lastupdate);
		try
		{
			lastUpdate.setText(String.format("Last Updated : %s", ReturningClass.getMyStringPref(context, "lastUpdateStr")));
		}
		catch (NullPointerException mpe){
			mpe.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed()
	{
		// Back does not return to the previous screen in the stack; it opens
		// CurrentLocationActivity and closes this one.
		Intent intent = new Intent(ListWorksNew.this,CurrentLocationActivity.class);
		startActivity(intent);
		ListWorksNew.this.finish();
	}

	@Override
	protected void onDestroy()
	{
		if (listRealm != null)
		{
			listRealm.close();
			listRealm = null;
		}
		super.onDestroy();
	}
	/**
	 * Dispatches on the event name. For "Logout" with a true Status, it clears the preferences,
	 * deletes the file at the path resource, and opens the login screen with
	 * FLAG_ACTIVITY_CLEAR_TOP before finishing. For "ListAllWorks", it records the current time as
	 * the last update and hands a non-empty Data array to the Realm merge; an empty array shows
	 * the empty state at once.
	 */
	@Override
	public void onSuccess(JSONObject jsonObject, String strEvent)
	{
		progressDismiss();
		// matches treats its argument as a regular expression, which for this literal means the
		// whole event must equal "Logout".
		if(strEvent.matches("Logout"))
		{
			boolean isSuccessful = jsonObject.optBoolean("Status");
			if(isSuccessful)
			{
				ReturningClass.getPrefs(ListWorksNew.this).edit().clear().apply();
				File file = new File(getResources().getString(R.string.get_file_path));
				boolean isDeleted = file.delete();
				if (isDeleted)
				{
					Log.d("FileDeleteLog", "File deleted");
				}
				OkHttpClient.Builder okhttpbuilder = new OkHttpClient().newBuilder().connectTimeout(300, TimeUnit.SECONDS)
						.readTimeout(300, TimeUnit.SECONDS)
						.writeTimeout(300, TimeUnit.SECONDS);

				okhttpbuilder.interceptors().remove(new AddCookiesInterceptor());
				okhttpbuilder.interceptors().remove(new ReceivedCookiesInterceptor());
				Intent intent = new Intent(ListWorksNew.this, Activity_Login.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				System.gc();
				ListWorksNew.this.finish();
			}
		}
		else if(strEvent.equals("ListAllWorks"))
		{

			// The pattern gives day, short month and year, then a 12-hour time with a colon before
			// the AM/PM marker.
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm:a", Locale.US);
			Calendar calendar = Calendar.getInstance();
			String lastUpdateStr = dateFormat.format(calendar.getTime());
			// The time is stored before display, so the same text appears when initView next reads
			// the preference.
			ReturningClass.setMyStringPref(context,"lastUpdateStr",lastUpdateStr);
			try
			{
				lastUpdate.setText(String.format("Last Updated : %s", ReturningClass.getMyStringPref(context, "lastUpdateStr")));
			}
			catch (NullPointerException mpe){
				mpe.printStackTrace();
			}
			catch (Exception e){
				e.printStackTrace();
			}
			JSONArray array = new JSONArray();
			try
			{
				JSONArray jsArray = jsonObject.optJSONArray("Data");
				new MyObjectMapper(context);
				if (jsArray!=null)
				{

					for (int i=0;i<jsArray.length();i++)
					{
						array.put(jsArray.getJSONObject(i));
					}
					// An empty Data array never reaches Realm, so stored rows are left untouched
					// in that case.
					if (array.length()>0){
						settingRealmDataListWorkOrder(array.toString());
					}else{
						progressDismiss();
						showEmpty(0);
					}

				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Dismisses the progress dialog and shows the server's title and message; when the title is
	 * exactly "Login Error", confirming also opens the logout confirmation.
	 */
	@Override
	public void onError(final ErrorObject errorObject)
	{
		progressDismiss();
		ReturningClass.showMessageOKCancel(context, errorObject.getTitle(), errorObject.getMessage(), new MaterialDialog.ButtonCallback()
		{
			@Override
			public void onPositive(MaterialDialog dialog)
			{
				if (errorObject.getTitle().equals("Login Error"))
				{
					dialog.dismiss();
					LogoutDialog();
				} else
				{
					dialog.dismiss();
				}

			}
		});
	}
	/**
	 * This overload only closes the progress dialog and shows the message in a short toast.
	 */
	@Override
	public void onError(String message)
	{
		progressDismiss();
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Both values are sent as strings, so WorkDetailsNew receives WORK_ID and IsSupervise as text.
	 */
	@Override
	public void onItemClick(int position, ListWorkOrderRealm workOrders){
		Intent intent = new Intent(ListWorksNew.this, WorkDetailsNew.class);
		intent.putExtra("WORK_ID",String.valueOf(workOrders.getWorkId()));
		intent.putExtra("IsSupervise",String.valueOf(workOrders.getIsSupervise()));
		startActivity(intent);
	}
}
