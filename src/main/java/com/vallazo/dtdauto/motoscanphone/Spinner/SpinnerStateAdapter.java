/*
 * Lists StateObj entries in a spinner, each row showing getName as text and an icon downloaded
 * through Utils.loadImage. The icon address is a fixed remote icon folder with getDrawble appended
 * as the file name. changeData swaps the whole list and calls notifyDataSetChanged, so the spinner
 * redraws from the new entries.
 */
package com.vallazo.dtdauto.motoscanphone.Spinner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.model.StateObj;

import java.util.ArrayList;

public class SpinnerStateAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<StateObj> expanderObjectArrayList = new ArrayList<>();

    public SpinnerStateAdapter(Activity activity, ArrayList<StateObj> expanderObjectArrayList) {
        this.activity = activity;
        this.expanderObjectArrayList = expanderObjectArrayList;
    }

    @Override
    public int getCount() {
        return expanderObjectArrayList.size();
    }

    public void changeData(ArrayList<StateObj> expanderObjectArrayList) {
        this.expanderObjectArrayList = expanderObjectArrayList;
        notifyDataSetChanged();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // A fresh row is inflated for every position; the view argument is not reused.
        View view1 = layoutInflater.inflate(R.layout.item_spinner_state, null);
        TextView txt = (TextView) view1.findViewById(R.id.tvContent);
        ImageView img = (ImageView) view1.findViewById(R.id.imgContent);
        txt.setText(expanderObjectArrayList.get(i).getName());
        // getDrawble is appended as-is with no empty check, so it must already be the file name
        // inside that folder.
        Utils.loadImage("20", activity, img, "http://images.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/" + expanderObjectArrayList.get(i).getDrawble());
        return view1;
    }

    /**
     * Always null, so selection code has to look the entry up in the list by position.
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
