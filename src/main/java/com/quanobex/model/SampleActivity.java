/*
 * List screen that asks the service for works with status Not Started, shows one placeholder row
 * per received entry and requests the next page when the list is scrolled to its end. onSuccess
 * reads the Links.Next URL into webserviceUrl and sets loadMore, and onScroll uses both, so paging
 * continues only after a response has supplied a usable next link.
 */
package com.quanobex.model;

import android.app.ListActivity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvador.ResponseListener;
import com.cyvador.ServiceClass;
import com.cyvador.Service_Operations;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SampleActivity extends ListActivity implements
        AbsListView.OnScrollListener, ResponseListener {

    ServiceClass serviceClass;
    /**
     * Starts false and is set true only in onSuccess, so no scroll-driven request happens before the
     * first response.
     */
    private boolean loadMore;
    ArrayList<String> workIds = new ArrayList<String>();
    /**
     * Starts as the list operation and is replaced by each response's Next link.
     */
    String webserviceUrl = Service_Operations.operation_ListWorks;
    WorkAdapter adapter;
    private int pageCount;

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        serviceClass = new ServiceClass(this);
        serviceClass.setListener(this);
        serviceClass.getListWorks("Not Started", webserviceUrl, "");
        adapter = new WorkAdapter(workIds);
        setListAdapter(adapter);
        getListView().setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        // The local loadMore shadows the field, which is read as this.loadMore. E.g. first visible
        // 10, 5 visible, total 15 gives 15 >= 15, so the end is reached, yet a request goes out
        // only if the last response allowed another page.
        boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
        if (loadMore == true) {
            if (this.loadMore) {
                this.loadMore = false;
                serviceClass.getListWorks("Not Started", webserviceUrl, "");
            }
        }
    }

    class WorkAdapter extends BaseAdapter {
        ArrayList<String> workIds;
        int count;

        WorkAdapter(ArrayList<String> workIds) {
            this.workIds = workIds;
            this.count = workIds.size();
        }

        @Override
        public int getCount() {
            return workIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Row text comes from the position alone, e.g. position 3 shows "entry 3", and a new
         * TextView is built on each call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = new TextView(SampleActivity.this);
            textView.setText("entry " + position);
            return textView;
        }
    }

    @Override
    public void onSuccess(JSONObject result) {
        String status = result.optString("Status");
        // Cleared before parsing so that a failed status, missing Links or empty Next stops
        // further paging.
        loadMore = false;
        if (status.equals("true")) {
            {
                /* Actual status of LoadMore */
                JSONObject links = result.optJSONObject("Links");
                if (links != null) {
                    // A Next value that is empty or the text "null" counts as no further page.
                    webserviceUrl = links.optString("Next");
                    loadMore = !TextUtils.isEmpty(webserviceUrl)
                            && !webserviceUrl.equals("null");
                    JSONArray details = result.optJSONArray("ProposedWorkDetail");
                    if (details != null) {
                        pageCount = details.length();
                    }
                }
            }
            try {
                JSONArray workJsonArray = result
                        .getJSONArray("ProposedWorkDetail");
                for (int i = 0; i < workJsonArray.length(); i++) {
                    // Adds one placeholder label per entry, e.g. three entries add "Sample : 0"
                    // through "Sample : 2".
                    workIds.add("Sample : " + i);
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Errors leave loadMore and webserviceUrl as they were.
     */
    @Override
    public void onError(String error) {
    }

    @Override
    public void onSuccess(ArrayList<ProposedWork> proposedWorks, String lastId) {
    }
}
