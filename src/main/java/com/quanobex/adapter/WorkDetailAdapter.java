/*
 * Renders a LinkedHashMap of titles to details as a list of rows, keeping the map's insertion
 * order. The constructor copies keys and values once into matching lists. getView reuses recycled
 * rows through a tagged ViewHolder and tints every second row.
 */
package com.quanobex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quanobex.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class WorkDetailAdapter extends ArrayAdapter<String> {

	LayoutInflater inflater;
	ArrayList<String> titles = new ArrayList<>();
	ArrayList<String> details = new ArrayList<>();
	LinkedHashMap<String, String> data;
	Context context;

	public class ViewHolder {
		private TextView workTitle;
		private TextView workDetail;
	}

	public WorkDetailAdapter(Context context, int textViewResourceId,
							 LinkedHashMap<String, String> data) {
		super(context, textViewResourceId);

		inflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;

		// Because iteration follows insertion order, titles.get(i) and details.get(i) always come
		// from the same entry.
		for (String key : data.keySet()) {
			titles.add(key);
			details.add(data.get(key));
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.work_item_list, parent,
					false);

			holder = new ViewHolder();
			holder.workTitle = (TextView) convertView
					.findViewById(R.id.workTitle);
			holder.workDetail = (TextView) convertView
					.findViewById(R.id.workDetail);

			// Stores the holder so that later reuses of this view can read it back without
			// searching again.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Position 1 is tinted and position 2 transparent, and so on; both branches set a colour
		// so a reused view never keeps the previous row's shade.
		if (position % 2 == 1) {
			convertView.setBackgroundColor(Color.parseColor("#d3eeff"));
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}

		holder.workTitle.setText(titles.get(position));
		holder.workDetail.setText(details.get(position));
		return convertView;
	}

	@Override
	public int getCount() {
		// Reads the key count from the map itself, not from the copied lists.
		return data.keySet().size();
	}
}
