/*
 * Lets the user pick filters (financial year, taluka, plan type, scheme) and then opens
 * ListWorksNew with the chosen IDs. onCreate shows a blocking progress dialog and starts the first
 * list request. Each response to onSuccess fills one spinner and then requests the next list.
 * Every spinner has a label array and a parallel ID array, so a selected position maps straight to
 * an ID. The submit, home and back actions all forward the incoming location extras and close this
 * screen; home and back send empty filter IDs.
 */
package com.quanobex.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.quanobex.R;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.RetrofitApiService;
import com.cyvador.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterWorkNew extends BaseActivity implements RetrofitApiService.ResponseService {

    Spinner sp_final_year, sp_taluka, sp_plan_type, sp_scheme;
    Button btnSubmit;
    /**
     * Label/ID pairs are parallel: index 0 holds a placeholder label with an empty ID, and index
     * i+1 holds the i-th entry of the server's Data array. These arrays stay null until their
     * response arrives.
     */
    String[] plantype, plantypeID, scheme, schemeID, taluka, talukaID, finalyear, finalyearID;
    /**
     * Read from the incoming intent only so they can be passed on unchanged to ListWorksNew.
     */
    String latitude, longitude;
    private RetrofitApiService apiService;
    /**
     * The blocking progress dialog built by progressShow and closed by progressDismiss.
     */
    public Dialog pWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("Entered to oncreate 1 in filters");


        // The extra keys here must match the ones put on the outgoing intents below, because the
        // values round-trip through this screen.
        latitude = getIntent().getStringExtra("lat_location");
        longitude = getIntent().getStringExtra("lang_location");

        apiService = new RetrofitApiService(this);

        sp_final_year = findViewById(R.id.sp_final_year);
        sp_taluka = findViewById(R.id.sp_taluka);
        sp_plan_type = findViewById(R.id.sp_plan_type);
        sp_scheme = findViewById(R.id.sp_scheme);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setBackgroundColor(ContextCompat.getColor(this, R.color.main_blue));


        System.out.println("Entered to prograss bar ");
        // Shown before the first request and closed only when the schemes list has been parsed, so
        // it covers the whole request chain.
        progressShow(this, "");

        // Only the first list is requested here; each onSuccess branch triggers the next request.
        listAllFinaYear();

        hideToolbar(false);
        showBackNavigation();

        // Spinner positions index the parallel ID arrays. Position 0 yields an empty ID, which
        // means that filter is not set.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("Entered to onclick submit");
                Intent intent = new Intent(FilterWorkNew.this, ListWorksNew.class);
                intent.putExtra("did", Constants.Did);
                intent.putExtra("schemeID", idAt(schemeID, sp_scheme.getSelectedItemPosition()));
                intent.putExtra("plantypeID", idAt(plantypeID, sp_plan_type.getSelectedItemPosition()));
                intent.putExtra("talukaID", idAt(talukaID, sp_taluka.getSelectedItemPosition()));
                // The key "fina_year" is the one ListWorksNew receives, paired with the
                // "fina_year" extras sent by the home and back paths.
                intent.putExtra("fina_year", idAt(finalyearID, sp_final_year.getSelectedItemPosition()));
                intent.putExtra("lat_location", latitude);
                intent.putExtra("lang_location", longitude);
                startActivity(intent);
                // Finishing here takes this screen off the back stack, so back from the list does
                // not return to the filter form.
                finish();

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        System.out.println("Entered to filter oncreate");
        getMenuInflater().inflate(R.menu.act_msg, menu);
        final MenuItem menu_filter = (MenuItem) menu.findItem(R.id.action_filter);
        final MenuItem menu_logout = (MenuItem) menu.findItem(R.id.logout);
        final MenuItem menu_info = (MenuItem) menu.findItem(R.id.user_info);
        // All three actions from the shared act_msg menu are hidden on this screen.
        menu_filter.setVisible(false);
        menu_logout.setVisible(false);
        menu_info.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_filter_work_new;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Up navigation does the same as onBackPressed: it opens the list with every filter ID
            // empty, meaning no filtering.
            case android.R.id.home:
                System.out.println("Entered to on item selected");
                Intent intent = new Intent(FilterWorkNew.this, ListWorksNew.class);
                intent.putExtra("did", Constants.Did);
                intent.putExtra("schemeID", "");
                intent.putExtra("plantypeID", "");
                intent.putExtra("talukaID", "");
                intent.putExtra("fina_year", "");
                intent.putExtra("lat_location", latitude);
                intent.putExtra("lang_location", longitude);
                startActivity(intent);
                finish();
            // The home case has no break and falls into default, which only breaks, so true is
            // still returned.
            default:
                break;
        }


        return true;
    }

    @Override
    public void displayButton(boolean displayButton) {
    }

    @Override
    public void enableLoadMore(String requestType, boolean visibility) {
    }

    /**
     * super.onBackPressed is never called; instead a new ListWorksNew is started with empty
     * filters and this activity is finished.
     */
    @Override
    public void onBackPressed() {
        System.out.println("Entered to background process of filter");
        Intent intent = new Intent(FilterWorkNew.this, ListWorksNew.class);
        intent.putExtra("did", Constants.Did);
        intent.putExtra("schemeID", "");
        intent.putExtra("plantypeID", "");
        intent.putExtra("talukaID", "");
        intent.putExtra("fina_year", "");
        intent.putExtra("lat_location", latitude);
        intent.putExtra("lang_location", longitude);
        startActivity(intent);
        finish();
    }

    public void listAllTaluka() {
        apiService.listAllTaluka();
    }

    public void listAllPlanType() {
        apiService.listAllPlanType();
    }

    public void listAllSchemes() {
        apiService.listAllSchemes();
    }

    /**
     * Starts the chain; the intent built here is never started.
     */
    public void listAllFinaYear() {
        Intent intent = new Intent(this, ListWorksNew.class);
        intent.putExtra("did", Constants.Did);
        apiService.listAllFinaYear();
    }

    // Lists load in a chain: financial year, taluka, plan type, then schemes, which closes the progress dialog.
    @Override
    public void onSuccess(JSONObject response, String requestType) {
        // matches() treats the request type as a regex, but these names contain no metacharacters,
        // so it acts as an exact comparison.
        if (requestType.matches("GetFinancialYear")) {
            try {
                JSONArray jsonArray = response.optJSONArray("Data");
                if (jsonArray != null) {
                    // Each array gets one extra slot for the placeholder. Example: a Data array
                    // with 3 years gives arrays of length 4, and spinner position 2 maps to
                    // finalyearID[2], which is the second year's "Value".
                    finalyearID = new String[jsonArray.length() + 1];
                    finalyear = new String[jsonArray.length() + 1];
                    finalyearID[0] = "";
                    finalyear[0] = "Select Financial Year";

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Financial years are read from "Value"/"Text", while the other three
                        // lists use "id"/"name".
                        finalyearID[i + 1] = jsonObject.getString("Value");
                        finalyear[i + 1] = jsonObject.getString("Text");
                    }
                    ArrayAdapter<String> preArrayAdapter = new ArrayAdapter<String>(FilterWorkNew.this, android.R.layout.simple_spinner_item, finalyear);
                    preArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sp_final_year.setAdapter(preArrayAdapter);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs outside the try block, so the next request is still made when Data is
            // missing or parsing fails.
            listAllTaluka();
        } else if (requestType.matches("GetAllTalukas")) {
            try {
                JSONArray jsonArray = response.optJSONArray("Data");
                if (jsonArray != null) {
                    talukaID = new String[jsonArray.length() + 1];
                    taluka = new String[jsonArray.length() + 1];
                    talukaID[0] = "";
                    taluka[0] = "Select Taluka";

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        talukaID[i + 1] = jsonObject.getString("id");
                        taluka[i + 1] = jsonObject.getString("name");
                    }
                    ArrayAdapter<String> preArrayAdapter = new ArrayAdapter<String>(FilterWorkNew.this, android.R.layout.simple_spinner_item, taluka);
                    preArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sp_taluka.setAdapter(preArrayAdapter);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            listAllPlanType();
        } else if (requestType.matches("GetAllPlanTypes")) {
            try {
                JSONArray jsonArray = response.optJSONArray("Data");
                if (jsonArray != null) {
                    plantypeID = new String[jsonArray.length() + 1];
                    plantype = new String[jsonArray.length() + 1];
                    plantypeID[0] = "";
                    plantype[0] = "Select Plan Type";

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        plantypeID[i + 1] = jsonObject.getString("id");
                        plantype[i + 1] = jsonObject.getString("name");
                    }
                    ArrayAdapter<String> preArrayAdapter = new ArrayAdapter<String>(FilterWorkNew.this, android.R.layout.simple_spinner_item, plantype);
                    preArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sp_plan_type.setAdapter(preArrayAdapter);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            listAllSchemes();
        } else if (requestType.matches("GetAllSchemes")) {

            try {
                JSONArray jsonArray = response.optJSONArray("Data");
                if (jsonArray != null) {
                    schemeID = new String[jsonArray.length() + 1];
                    scheme = new String[jsonArray.length() + 1];
                    schemeID[0] = "";
                    scheme[0] = "Select Schemes";

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        schemeID[i + 1] = jsonObject.getString("id");
                        scheme[i + 1] = jsonObject.getString("name");
                    }
                    ArrayAdapter<String> preArrayAdapter = new ArrayAdapter<String>(FilterWorkNew.this, android.R.layout.simple_spinner_item, scheme);
                    preArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sp_scheme.setAdapter(preArrayAdapter);
                }
                // The dialog is dismissed on this branch once the schemes list has been handled,
                // whether or not parsing succeeded.


            } catch (JSONException e) {
                e.printStackTrace();
            }
            progressDismiss();


        }
    }

    @Override
    public void onError(ErrorObject errorCode) {
        progressDismiss();
    }

    @Override
    public void onError(String errorName) {
        progressDismiss();
    }

    @Override
    protected void onDestroy() {
        progressDismiss();
        super.onDestroy();
    }

    private String idAt(String[] ids, int position) {
        if (ids == null || position < 0 || position >= ids.length || ids[position] == null) {
            return "";
        }
        return ids[position];
    }

    /**
     * Builds a dialog from progress_layout that shows msg; onCreate passes an empty message. The
     * inflater null check skips the dialog entirely, which leaves pWindow null.
     */
    public void progressShow(Context context, String msg) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {

            View layout = inflater.inflate(R.layout.progress_layout, null);
            TextView progressText = layout.findViewById(R.id.progressText);
            progressText.setText(msg);
            pWindow = new Dialog(context, R.style.Theme_Light_Dialog);
            pWindow.setContentView(layout);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // The window's current attributes are copied first so that only width and height
            // change to wrap_content.
            layoutParams.copyFrom(pWindow.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            pWindow.getWindow().setAttributes(layoutParams);


            pWindow.setCanceledOnTouchOutside(false);
            // The dialog cannot be closed by a touch outside it or by the back key, so it blocks
            // the screen until progressDismiss runs.
            pWindow.setCancelable(false);
            pWindow.show();


        }
    }

    /**
     * The null check covers the case where progressShow never created the dialog.
     */
    public void progressDismiss() {
        if (pWindow != null) {
            pWindow.dismiss();
        }
    }
}
