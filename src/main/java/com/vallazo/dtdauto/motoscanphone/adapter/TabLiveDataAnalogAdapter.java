/*
 * Shows live-data readings in an analog-style list with one extra row at position 0. That row is a
 * header filled with two localized strings in bold. Data row p shows lDetail[p-1] with
 * lValue[p-1]. changeData sets the lists and a system filter: rows that don't match collapse to
 * GONE, and an item with a null sort system always counts as a match. Backgrounds alternate
 * between black and transparent by raw adapter position, counting the header and any hidden rows.
 * There is no click handling.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.model.LiveDataItem;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class TabLiveDataAnalogAdapter extends RecyclerView.Adapter<TabLiveDataAnalogAdapter.LiveDataViewHolder> {
    ArrayList<LiveDataItem> lDetail = new ArrayList<>();
    String TAG = "TabLiveDataAnalogAdapter";
    ArrayList<String> lValue = new ArrayList<>();
    /**
     * Empty by default, and contains("") is true, so every data row shows until changeData sets a
     * filter.
     */
    String strSystemSort = "";
    int positionMain = 0;
    Boolean isBgWhile = true;
    Activity activity;

    public TabLiveDataAnalogAdapter(ArrayList<LiveDataItem> lDetail, ArrayList<String> lValue, Activity activity) {
        this.lDetail = lDetail;
        this.lValue = lValue;
        this.activity = activity;
    }

    @NonNull
    @Override
    public LiveDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_option_livedata_analog_item, parent, false);
        return new LiveDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabLiveDataAnalogAdapter.LiveDataViewHolder holder, int position) {
        // If either list is empty, nothing is bound, not even the header strings, although
        // getItemCount still reports one row.
        if (lDetail.size() == 0 || lValue.size() == 0) {
            return;
        }

        // Parity counts the header, so position 0 (the header) is black and the first data row at
        // position 1 is transparent.
        if (position % 2 == 0) {
            holder.rlMain.setBackgroundResource(R.color.black);
        } else {
            holder.rlMain.setBackgroundResource(R.drawable.transparent);
        }

        // Row 0 is the header; data rows are shifted by one
        if (position == 0) {
            holder.rlMain.setVisibility(View.VISIBLE);
            holder.tvUnit.setText(activity.getString(R.string.findfault_7));
            holder.tvValue.setText("");
            holder.tvContent.setText(activity.getString(R.string.findfault_8));
            // Bold is applied here only. Because holders are recycled, the data-row branch must
            // reset the typeface explicitly.
            holder.tvContent.setTypeface(holder.tvContent.getTypeface(), Typeface.BOLD);
            // tvUnit takes tvContent's typeface, which was made bold on the line above.
            holder.tvUnit.setTypeface(holder.tvContent.getTypeface(), Typeface.BOLD);
        } else {
            // Typeface.create derives a normal-style face, so a holder last used as the header
            // loses its bold.
            holder.tvContent.setTypeface(Typeface.create(holder.tvContent.getTypeface(), Typeface.NORMAL));
            holder.tvUnit.setTypeface(holder.tvContent.getTypeface(), Typeface.NORMAL);
            // The header takes position 0, so data is read one index lower: position 1 shows
            // lDetail[0] and lValue[0].
            LiveDataItem livedataItem = lDetail.get(position - 1);
            // Same match rule as the list adapter: with filter "ENG", an item tagged "ABS" is
            // hidden and "ENG,ABS" is shown.
            if (livedataItem.getStrSortSystem() != null && !livedataItem.getStrSortSystem().contains(strSystemSort))
                holder.rlMain.setVisibility(View.GONE);
            else {
                holder.rlMain.setVisibility(View.VISIBLE);
                positionMain++;
            }

            holder.tvUnit.setText(livedataItem.getStrUnit());
            holder.tvValue.setText(lValue.get(position - 1));

            holder.tvContent.setText(livedataItem.getNameAnalog());
            // An "N/A" reading hides the unit. Unlike the list adapter, an empty unit string is
            // not hidden.
            if (lValue.get(position - 1).equals("N/A")) {
                holder.tvUnit.setVisibility(View.GONE);
            } else {
                holder.tvUnit.setVisibility(View.VISIBLE);
            }

            holder.itemView.invalidate();
        }

    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty lDetail still yields a count of 1.
        return lDetail.size() + 1;
    }

    public class LiveDataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.tvValue)
        TextView tvValue;
        @BindView(R.id.tvUnit)
        TextView tvUnit;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public LiveDataViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
        }

    }

    /**
     * Stores the caller's lists by reference, sets the filter and rebinds every row, including the
     * header.
     */
    public void changeData(ArrayList<LiveDataItem> lDetail, ArrayList<String> lValue, String strSystemSort) {
        this.lDetail = lDetail;
        this.lValue = lValue;
        this.strSystemSort = strSystemSort;
        positionMain = 0;
        notifyDataSetChanged();
    }
}
