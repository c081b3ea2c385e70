/*
 * Supplies spinner rows from one of three sources, chosen by which constructor ran: a String
 * array, a String list, or a list of string maps read through two key names. getCount, getItem and
 * getView test the two flags in the same order: array first, then list, otherwise the map list.
 * Each row inflates one layout with a label view; only in map mode is a second view filled with an
 * id value.
 */
package com.quanobex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.quanobex.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ProposedSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

	Context context;
	Typeface tf;
	private ArrayList<HashMap<String, String>> mapList;
	String[] array_TAGS;

	String[] strArray;
	/**
	 * Set only by the String[] constructor; when this and isStringList are both false the adapter
	 * is in map mode.
	 */
	boolean isStringArray = false;

	ArrayList<String> strArrayList;
	boolean isStringList = false;

	public ProposedSpinnerAdapter(Context context,
			ArrayList<String> spinnerArrayItems) {
		this.context = context;
		strArrayList = spinnerArrayItems;
		isStringList = true;
	}

	public ProposedSpinnerAdapter(Context context,
			ArrayList<HashMap<String, String>> mapList, String[] array_TAGS) {
		this.context = context;
		this.mapList = mapList;
		this.array_TAGS = array_TAGS;
	}

	public ProposedSpinnerAdapter(Context context, String[] strings) {
		this.context = context;
		strArray = strings;
		isStringArray = true;
	}

	@Override
	public int getCount() {

		// In map mode the size is that of mapList; for the other modes it is the array length or
		// list size.
		return isStringArray ? strArray.length : isStringList ? strArrayList
				.size() : mapList.size();
	}

	@Override
	public Object getItem(int position) {
		return isStringArray ? strArray[position]
				: (isStringList ? strArrayList.get(position) : mapList
						.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TextView mTextView;
		// Inflates only when no recycled row is offered, so scrolled-out rows are reused.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getApplicationContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.row_spinner, parent, false);
		}
		mTextView = (TextView) convertView.findViewById(R.id.tv_Spinner_Item);
		TextView Id = (TextView) convertView.findViewById(R.id.tv_id);

		// BaseAdapter's default getDropDownView delegates to this method, so the dropdown rows
		// look the same.
		if (isStringArray) {
			mTextView.setText(strArray[position]);
		} else if (isStringList) {
			mTextView.setText(strArrayList.get(position));
		} else {
			// array_TAGS[0] holds the display text key, array_TAGS[1] the id key
			mTextView
					.setText(mapList.get(position).get(array_TAGS[0]));
			// The id view is written only in map mode; the other modes never touch it.
			Id.setText(mapList.get(position).get(
					array_TAGS[1]));
		}
		return convertView;
	}
}
