/*
 * Shows the entries of a title-to-detail map as rows, in the map's insertion order. Keys and
 * values are copied once, at construction, into two parallel lists that getView reads by position.
 * Rows reuse recycled views through a ViewHolder stored in the view tag, and the background
 * alternates by position.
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

public class ProposedWorkDetailAdapter extends ArrayAdapter<String> {

	LayoutInflater inflater;
	ArrayList<String> titles = new ArrayList<>();
	ArrayList<String> details = new ArrayList<>();
	LinkedHashMap<String, String> data;
	Context context;

	public class ViewHolder {
		private TextView workTitle;
		private TextView workDetail;
	}

	public ProposedWorkDetailAdapter(Context context, int textViewResourceId,
			LinkedHashMap<String, String> data) {
		super(context, textViewResourceId);

		inflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;

		// LinkedHashMap iterates in insertion order, so index i of titles and details belongs to
		// the same entry, e.g. the third entry lands at index 2 in both.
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

			// The tag carries the holder, so the else branch can skip the findViewById lookups on
			// recycled rows.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Odd positions get the tint and even ones are set transparent explicitly, because a
		// recycled view may still carry the other colour.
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
		// Counts the live map's keys rather than the copied lists.
		return data.keySet().size();
	}
}
