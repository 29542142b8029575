/*
 * Supplies a list of strings to a spinner, one row per string. Each row is built by inflating a
 * row layout and writing the string at that position into its text view. updateData and changeData
 * both replace the held list and call notifyDataSetChanged, after which the widget asks getCount
 * and getView again.
 */
package com.vallazo.dtdauto.motoscanphone.Spinner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;

import java.util.ArrayList;

public class AdjustSensorAdapterSpinner extends BaseAdapter {

    Activity activity;
    ArrayList<String> lList = new ArrayList<>();

    public AdjustSensorAdapterSpinner(Activity activity, ArrayList<String> lList) {
        this.activity = activity;
        this.lList = lList;
    }

    public void updateData(ArrayList<String> lList) {
        this.lList = lList;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return lList.size();
    }

    public void changeData(ArrayList<String> lList) {
        this.lList = lList;
        notifyDataSetChanged();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // A new row is inflated on every call; the view argument passed in is not reused.
        View view1 = layoutInflater.inflate(R.layout.item_spinner_adjust_sensor, null);
        TextView txt = (TextView) view1.findViewById(R.id.textiteamlistview);
        txt.setText(lList.get(i));

        return view1;
    }

    /**
     * Returns null for any position, so the selected text has to be read from the list by index.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
