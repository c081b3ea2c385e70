/*
 * Feeds a Spinner from one of three sources, chosen by the constructor: a string array, a string
 * list, or a list of maps read through two keys. The isStringArray and isStringList flags pick the
 * branch in getCount, getItem and getView. When neither flag is set, the adapter is in map mode.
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

public class MySpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    Typeface tf;
    Context context;
    String[] strArray;
    ArrayList<String> strArrayList;
    private ArrayList<HashMap<String, String>> arrayList1;
    boolean isStringArray = false;
    boolean isStringList = false;
    String[] array_TAGS;

    /**
     * TAGS[0] is the map key for the shown text and TAGS[1] the key for the id put in tv_id. TAGS
     * needs at least two entries, or getView throws ArrayIndexOutOfBoundsException.
     */
    public MySpinnerAdapter(Context context, ArrayList<HashMap<String, String>> arrayList, String[] TAGS) {
        this.context = context;
        this.arrayList1 = arrayList;
        this.array_TAGS = TAGS;
    }

    public MySpinnerAdapter(Context context, String[] strArray) {
        this.context = context;
        this.strArray = strArray;
        isStringArray = true;
    }

    public MySpinnerAdapter(Context context, ArrayList<String> holidayArrayList) {
        this.context = context;
        this.strArrayList = holidayArrayList;
        isStringList = true;
    }

    @Override
    public int getCount() {

        // For example, a three-element string array gives 3, the first matching branch wins, and
        // map mode reads arrayList1, which must be non-null.
        int requiredCount = 0;
        if (isStringArray) {
            requiredCount = strArray.length;
        } else if (isStringList) {
            requiredCount = strArrayList.size();
        } else {
            requiredCount = arrayList1.size();
        }

        return requiredCount;
    }

    @Override
    public Object getItem(int i) {
        Object requiredObject = null;
        if (isStringArray) {
            requiredObject = strArray[i];
        } else if (isStringList) {
            requiredObject = strArrayList.get(i);
        } else
            requiredObject = arrayList1.get(i);


        return requiredObject;

    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow order rather than content.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        // Reuses a recycled row when one is given. BaseAdapter's getDropDownView calls getView, so
        // dropdown rows use this same layout.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_spinner, viewGroup, false);
        }

        TextView tv_Spinner_Item = (TextView) view.findViewById(R.id.tv_Spinner_Item);
        TextView tv_id = (TextView) view.findViewById(R.id.tv_id);

        if (isStringArray) {
            tv_Spinner_Item.setText(strArray[i]);
        } else if (isStringList) {
            tv_Spinner_Item.setText(strArrayList.get(i));
        } else {
            // A map lacking either key yields null, which TextView shows as empty text. In the
            // string modes tv_id is not set, so it keeps the layout's or recycled row's text.
            tv_Spinner_Item.setText(arrayList1.get(i)
                    .get(array_TAGS[0]));
            tv_id.setText(arrayList1.get(i)
                    .get(array_TAGS[1]));
        }
        return view;
    }


}
