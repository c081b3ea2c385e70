/*
 * Lists Realm proposed-work records in a RecyclerView, with each row showing only the record's
 * work id as text. Through the constructor, the caller chooses whether the base adapter follows
 * changes to the results and whether it animates them.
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

public class WorkRealmAdapter extends
        RealmRecyclerViewAdapter<ProposedWorkDetail, WorkRealmAdapter.ViewHolder> {

    public WorkRealmAdapter(RealmResults<ProposedWorkDetail> data, boolean autoUpdate, boolean animateResults) {
        super(data, autoUpdate, animateResults);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item_list, parent, false
        );
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.data = getItem(position);
        // String.valueOf turns the id into text, so work id 42 shows as "42". No stable ids are
        // declared here, so RecyclerView matches rows by position.
        holder.tvTitle.setText(String.valueOf(holder.data.getWorkId()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ProposedWorkDetail data;
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.recTitle);

        }
    }
}
