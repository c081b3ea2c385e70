/*
 * Binds Realm work-order records to numbered RecyclerView rows showing the work code and search
 * title, with a details button that hands the row's record to an optional listener. Passing true
 * to the base adapter keeps rows in step with changes to the live results. getItemId returns the
 * work id so each row keeps a stable identity. Each holder inflates the row layout once,
 * MyViewHolder keeps its views, and onBindViewHolder sets the text and click handler for each
 * position.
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

public class ListWorkOrderAdapter extends RealmRecyclerViewAdapter<ListWorkOrderRealm, ListWorkOrderAdapter.MyViewHolder> {

    private RealmResults<ListWorkOrderRealm> data;
    private OnMyItemClickListener itemClickListener;


    public ListWorkOrderAdapter(RealmResults<ListWorkOrderRealm> data, OnMyItemClickListener itemClickListener) {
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
        holder.title.setText(String.format(Locale.US, "%d. %s", (position + 1)
                , dataRecord.getWorkCode() + " \t" + dataRecord.getWorkTitlesearch()));

        holder.v_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and clicks are then ignored.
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
            // Both ids have to exist in record_item_list, because the casts and the later setText
            // and setOnClickListener calls depend on these views.
            v_details = (Button) view.findViewById(R.id.v_details);
        }
    }

    public interface OnMyItemClickListener {
        void onItemClick(int position, ListWorkOrderRealm data);
    }


}
