/*
 * Displays Realm proposed-work records as two-line RecyclerView rows of title and plan, with no
 * click handling. Auto-update is turned on in the base adapter so rows follow changes to the live
 * results. Each record's work id is used as its stable row id.
 */
package com.quanobex.adapter.realm;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanobex.R;
import com.quanobex.model.realm.proposed.ProposedWorkDetail;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class WorkListAdapter extends RealmRecyclerViewAdapter<ProposedWorkDetail, WorkListAdapter.MyViewHolder> {

    private RealmResults<ProposedWorkDetail> data;

    public WorkListAdapter(RealmResults<ProposedWorkDetail> data) {
        super(data, true);
        this.data = data;
        // With stable ids on, RecyclerView tracks rows by the work id from getItemId, so ids in
        // the results need to be distinct.
        setHasStableIds(true);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item_list, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ProposedWorkDetail dataRecord = getItem(position);
        holder.data = dataRecord;
        // A record titled Road with plan A shows "Road" on the first line and "PlanType=A" on the
        // second.
        holder.title.setText(String.format("%s\n%s", dataRecord.getWork_Title(), "PlanType=" + dataRecord.getPlan()));
    }

    @Override
    public long getItemId(int index) {
        return getItem(index).getWorkId();
    }

    @Override
    public int getItemCount() {
        // Counts the base class's current results, which yields zero once they are no longer valid.
        return super.getItemCount();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on every bind, so the holder keeps the record it currently shows.
         */
        public ProposedWorkDetail data;
        TextView title;

        MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.recTitle);
        }
    }


}
