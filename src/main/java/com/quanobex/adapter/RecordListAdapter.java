/*
 * Shows records as numbered rows, where each record is a delimited string whose second field is
 * the title. Each row's details button passes its position to the listener given at construction.
 * The record list is also handed to ArrayAdapter, so the base class's count follows recordsList. A
 * new row is inflated on every getView call.
 */
package com.quanobex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quanobex.R;

import java.util.ArrayList;
import java.util.Locale;

public class RecordListAdapter extends ArrayAdapter<String> {
	public OnMyItemClickListener itemClickListener;
	LayoutInflater inflater;
	ArrayList<String> recordsList;
	ArrayList<Integer> recordsListID;
	Context context;
	private static final int ITEM = 0;
	private static final int LOADING = 1;

	public interface OnMyItemClickListener {
		void onItemClick(int position);
	}

	public RecordListAdapter(Context context, int textViewResourceId,
							 ArrayList<String> recordsList, ArrayList<Integer> recordsListID,
							 OnMyItemClickListener itemClickListener) {
		// Passing recordsList to the base class makes the inherited getCount return its size.
		super(context, textViewResourceId, recordsList);
		this.itemClickListener = itemClickListener;
		this.recordsList = recordsList;
		this.recordsListID = recordsListID;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View workItemList = inflater.inflate(R.layout.record_item_list, parent,
				false);

		TextView recTitle = (TextView) workItemList.findViewById(R.id.recTitle);
		Button v_details = (Button) workItemList.findViewById(R.id.v_details);
		// The button's text colour is forced to white on every row.
		v_details.setTextColor(Color.WHITE);
		String recordInfo = recordsList.get(position);
		// Record entries are ";,,;"-separated; the second field is the title
		String splitArr[] = recordInfo.split(";,,;");
		// A record without the delimiter splits into one element, so splitArr[1] throws; this is
		// caught and the title keeps the layout's default text. For example, "12;,,;Roof" at
		// position 0 shows "1. Roof".
		try {
			recTitle.setText(String.format(Locale.US, "%d. %s", position + 1,
					splitArr[1]));
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		v_details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks arriving while no listener is set are dropped.
				if (itemClickListener != null) {
					itemClickListener.onItemClick(position);
				}
			}
		});
		return workItemList;
	}
}
