/*
 * Presents Realm proposed-work records as numbered RecyclerView rows, greying the title when a
 * record's estimation flag is the text "true" and passing details-button clicks to a listener.
 * Rows update automatically as the live results change, with the work id as a stable id.
 * refreshList replaces those results with a title search. The search runs on a Realm instance that
 * the adapter opens on first use and keeps in its realm field, and the new results go to
 * updateData so the list redraws.
 */
package com.quanobex.adapter.realm;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quanobex.R;
import com.quanobex.model.realm.proposed.ProposedWorkDetailRealm;

import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.util.Locale;

public class ProposedWorkAdapter extends RealmRecyclerViewAdapter<ProposedWorkDetailRealm, ProposedWorkAdapter.MyViewHolder> {

    private RealmResults<ProposedWorkDetailRealm> data;
    private OnMyItemClickListener itemClickListener;
    private Realm realm;

    public ProposedWorkAdapter(RealmResults<ProposedWorkDetailRealm> data, OnMyItemClickListener itemClickListener) {
        super(data, true);
        this.data = data;
        this.itemClickListener = itemClickListener;
        setHasStableIds(true);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item_list, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ProposedWorkDetailRealm dataRecord = getItem(position);
        holder.data = dataRecord;
        // The flag is kept as a string and tested below with matches, which needs the whole value
        // to fit the pattern, so only exactly "true" greys the title and values such as "True" or
        // "yes" leave it black.
        String ISModerate = dataRecord.getIsEstimationDetailsSubmitedbyIA();
        System.out.println("At propsed work  =  " + dataRecord.getWorkTitleSearch());
        holder.title.setText(String.format(Locale.US, "%d. %s", (position + 1)
                , dataRecord.getWorkTitleSearch()));

        // Works whose estimation was already submitted are greyed out
        if (ISModerate.matches("true")) {
            holder.title.setTextColor(Color.parseColor("#909091"));
        } else {
            // Setting black in this branch is needed because a recycled holder keeps the text
            // colour set for its previous row.
            holder.title.setTextColor(Color.parseColor("#000000"));
        }


        holder.v_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position, holder.data);

            }

        });
    }

    @Override
    public long getItemId(int index) {
        return getItem(index).getWorkId();
    }

    public void refreshList(String query) {
        // Always load a fresh copy of the data, reusing this adapter's Realm instance:
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        // The query matches any substring of the WorkTitle field, so "Road" finds "Main Road
        // Repair". The live results then become the adapter's list through updateData.
        data = realm
                .where(ProposedWorkDetailRealm.class).contains("WorkTitle", query).findAll();
        updateData(data);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public ProposedWorkDetailRealm data;
        TextView title;
        Button v_details;

        MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.recTitle);
            v_details = (Button) view.findViewById(R.id.v_details);
        }
    }


    public interface OnMyItemClickListener {
        void onItemClick(int position, ProposedWorkDetailRealm data);
    }
}
