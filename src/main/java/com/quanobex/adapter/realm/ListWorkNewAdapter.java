/*
 * Lists Realm work-order records in a RecyclerView as numbered rows of title and status, each with
 * a details button whose clicks go to a listener given at construction. Passing auto-update to the
 * base adapter makes changes to the live results redraw the list. The record's work id serves as a
 * stable row id. Views are inflated in onCreateViewHolder, kept by MyViewHolder and filled per
 * position in onBindViewHolder.
 */
package com.quanobex.adapter.realm;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quanobex.R;
import com.quanobex.model.realm.workorder.ListWorkOrderRealm;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.util.Locale;

public class ListWorkNewAdapter extends RealmRecyclerViewAdapter<ListWorkOrderRealm, ListWorkNewAdapter.MyViewHolder> {

    private RealmResults<ListWorkOrderRealm> data;
    private OnMyItemClickListener itemClickListener;


    public ListWorkNewAdapter(RealmResults<ListWorkOrderRealm> data, ListWorkNewAdapter.OnMyItemClickListener itemClickListener) {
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

        ListWorkOrderRealm dataRecord = getItem(position);
        holder.data = dataRecord;
        // Title and status are joined by a space and a tab, so position 2 with title Drain and
        // status Open gives "3. Drain", a space, a tab, then "Open".
        holder.title.setText(String.format(Locale.US, "%d. %s", (position + 1)
                , dataRecord.getWorkTitle() + " \t" + dataRecord.getStatus()));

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

        public ListWorkOrderRealm data;
        TextView title;
        Button v_details;

        MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.recTitle);
            v_details = (Button) view.findViewById(R.id.v_details);
        }
    }

    public interface OnMyItemClickListener {
        void onItemClick(int position, ListWorkOrderRealm data);
    }
}
