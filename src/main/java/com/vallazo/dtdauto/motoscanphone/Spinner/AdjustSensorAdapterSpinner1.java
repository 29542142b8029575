/*
 * Shows two parallel string lists in a spinner. Each row takes its label from lList and, when the
 * matching lListImage entry is non-empty, loads that image through Utils.loadImage. getCount
 * counts only lList, so lListImage needs at least as many entries, or getView throws
 * IndexOutOfBoundsException.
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

import java.util.ArrayList;

public class AdjustSensorAdapterSpinner1 extends BaseAdapter {
    Activity activity;
    ArrayList<String> lList = new ArrayList<>();
    /**
     * Entry i belongs to label i in lList; an empty string means that row gets no image loaded.
     */
    ArrayList<String> lListImage;
    public AdjustSensorAdapterSpinner1(Activity activity, ArrayList<String>  lList,ArrayList<String>  lListImage) {
        this.activity = activity;
        this.lList = lList;
        this.lListImage=lListImage;
    }
    @Override
    public int getCount() {
        return lList.size();
    }
    /**
     * Swaps both lists before a single notifyDataSetChanged, so the redraw never pairs a new label
     * list with an old image list.
     */
    public void changeData(ArrayList<String> lList,ArrayList<String> lListImage) {
        this.lList = lList;
        this.lListImage = lListImage;
        notifyDataSetChanged();
    }
    @SuppressLint("MissingInflatedId")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view1 = layoutInflater.inflate(R.layout.item_spinner_adjust_sensor_1, null);
        TextView txt =(TextView) view1.findViewById(R.id.textiteamlistview);
        ImageView img=(ImageView)view1.findViewById(R.id.imgContent);
        // Only empty strings are skipped; a null entry here throws NullPointerException.
        if(!lListImage.get(i).equals(""))
        {
            Utils.loadImage("1",activity,img,lListImage.get(i));
        }
        txt.setText(lList.get(i));
        return view1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

}
