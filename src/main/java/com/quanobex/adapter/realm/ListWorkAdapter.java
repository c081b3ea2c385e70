/*
 * Shows Realm work-detail records in a RecyclerView as numbered rows, each with a details button
 * that reports the clicked record to a listener supplied by the caller. The base adapter is built
 * with auto-update on, so rows refresh when the live results change. getItemId gives each record's
 * work id as its stable row identity. onCreateViewHolder inflates the row layout, MyViewHolder
 * keeps its title and button, and onBindViewHolder fills them from the record at each position.
 */
package com.quanobex.adapter.realm;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quanobex.R;
import com.quanobex.model.realm.work.ListWorkDetailRealm;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.util.Locale;

public class ListWorkAdapter extends RealmRecyclerViewAdapter<ListWorkDetailRealm, ListWorkAdapter.MyViewHolder> {

    private RealmResults<ListWorkDetailRealm> data;
    private OnMyItemClickListener itemClickListener;


    public ListWorkAdapter(RealmResults<ListWorkDetailRealm> data, OnMyItemClickListener itemClickListener) {
        super(data, true);
        this.data = data;
        this.itemClickListener = itemClickListener;
        // Stable ids let RecyclerView track rows across updates by the value from getItemId rather
        // than by position, so each work id in the results needs to be unique.
        setHasStableIds(true);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item_list, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ListWorkDetailRealm dataRecord = getItem(position);
        holder.data = dataRecord;
        // Rows are numbered from one, so position 0 with code W7 and search title Road shows as
        // "1. W7", a tab, then "Road". Locale.US keeps the number in ASCII digits whatever the
        // device locale.
        holder.title.setText(String.format(Locale.US, "%d. %s", (position + 1)
                , dataRecord.getWorkCode() + "\t" + dataRecord.getWorkTitleSearch()));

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

    class MyViewHolder extends RecyclerView.ViewHolder {

        public ListWorkDetailRealm data;
        TextView title;
        Button v_details;

        MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.recTitle);
            v_details = (Button) view.findViewById(R.id.v_details);
        }
    }

    public interface OnMyItemClickListener {
        void onItemClick(int position, ListWorkDetailRealm data);
    }
}
