/*
 * Lists proposed works as numbered rows, each with a title and a details button whose click is
 * passed to a registered listener along with the row position. The super constructor receives no
 * items, so getCount is overridden to read propWorks directly. getView inflates a new row on every
 * call rather than reusing convertView.
 */
package com.quanobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quanobex.R;
import com.quanobex.model.ProposedWork;

import java.util.ArrayList;
import java.util.Locale;

public class ProposedWorkAdapter extends ArrayAdapter<String> {
	LayoutInflater inflater;
	ArrayList<Integer> recordsListID;
	ArrayList<ProposedWork> propWorks;
	Context context;
	onProposedWorkItemClick listener;

	public void setListener(onProposedWorkItemClick listener) {
		this.listener = listener;
	}

	/**
	 * Receives the position captured when the row was built.
	 */
	public interface onProposedWorkItemClick {
		void onWorkItemClick(int position);

	}

	public ProposedWorkAdapter(Context context, int textViewResourceId,
			ArrayList<ProposedWork> propWorks) {
		super(context, textViewResourceId);
		this.propWorks = propWorks;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The ArrayAdapter base holds no items, so without this override the list would show
		// nothing.
		return propWorks.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View workItemList = inflater.inflate(R.layout.record_item_list, parent,
				false);

		TextView recTitle = (TextView) workItemList.findViewById(R.id.recTitle);
		Button v_details = (Button) workItemList.findViewById(R.id.v_details);
		try {
			// Numbering is 1-based: the work at position 0 shows as "1. <title>".
			recTitle.setText(String.format(Locale.US, "%d. %s", position + 1,
					propWorks.get(position).getWorkTitleDetail()));
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		v_details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks made before setListener is called are ignored.
				if (listener != null) {
					listener.onWorkItemClick(position);
				}
			}
		});
		return workItemList;
	}
}
