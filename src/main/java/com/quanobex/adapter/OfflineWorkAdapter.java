/*
 * Feeds a Spinner from a list of maps. Each row shows a map's "WorkId" value and its "Percent"
 * value followed by a percent sign, and the position serves as the item id.
 */
package com.quanobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.quanobex.R;

import java.util.ArrayList;
import java.util.HashMap;

public class OfflineWorkAdapter extends BaseAdapter implements SpinnerAdapter {
    Context context;
    ArrayList<HashMap<String, String>> data;


    public OfflineWorkAdapter(Context context, ArrayList<HashMap<String, String>> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getCount() {
        // data must be non-null, and an empty list gives a Spinner with no rows.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        if (view == null) {
            // Inflates only when no recycled row is given, using the application context's
            // inflater.
            LayoutInflater inflater = (LayoutInflater) context.getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_spinner_offline, viewGroup, false);
        }

        TextView tvWorkCode = (TextView) view.findViewById(R.id.tvWorkCode);
        TextView tvPercent = (TextView) view.findViewById(R.id.tvPercent);

        tvWorkCode.setText(data.get(i).get("WorkId"));
        // "%%" prints a literal percent sign, so Percent "45" shows as "45 %". A map without
        // "Percent" shows "null %", because %s prints null as that word.
        tvPercent.setText(String.format("%s %%", data.get(i).get("Percent")));
        return view;
    }


}
