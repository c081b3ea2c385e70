/*
 * Lists ProposedWorkDetail records from live Realm results, one title per row, with row ids taken
 * from each record's work id. A deletion-mode flag and an integer set go with the list. Switching
 * the mode rebinds every row, and turning it off empties the set.
 */
package com.quanobex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanobex.R;
import com.quanobex.model.realm.proposed.ProposedWorkDetail;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.util.HashSet;
import java.util.Set;

class MyRecyclerViewAdapter extends RealmRecyclerViewAdapter<ProposedWorkDetail, MyRecyclerViewAdapter.MyViewHolder> {

    private boolean inDeletionMode = false;
    private Set<Integer> countersToDelete = new HashSet<>();

    MyRecyclerViewAdapter(RealmResults<ProposedWorkDetail> realmResults) {
        // true turns on auto-update, so the adapter listens for Realm changes and notifies itself.
        super(realmResults, true);
        // Stable ids require getItemId to give each row a distinct value, so two records sharing a
        // work id would confuse change animations.
        setHasStableIds(true);
    }

    void enableDeletionMode(boolean enabled) {
        inDeletionMode = enabled;

        // Disabling empties the set, while enabling keeps any entries already in it.
        if (!enabled)
            countersToDelete.clear();

        notifyDataSetChanged();
    }

    Set<Integer> getCountersToDelete() {
        // Returns the adapter's own set object, so callers' changes to it are seen here.
        return countersToDelete;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.record_item_list, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ProposedWorkDetail data = getItem(position);
        // The holder keeps the bound record so later code can reach it without another lookup.
        holder.data = data;
        holder.title.setText(data.getWork_Title());
    }

    @Override
    public long getItemId(int index) {
        return getItem(index).getWorkId();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ProposedWorkDetail data;

        TextView title;

        MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.recTitle);

        }
    }
}
