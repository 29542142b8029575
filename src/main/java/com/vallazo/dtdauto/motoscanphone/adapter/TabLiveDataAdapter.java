/*
 * Shows live-data readings as rows. The item at index i of lDetail is paired with the value string
 * at the same index of lValue, so the two lists act as parallel arrays. changeData swaps both
 * lists and a system filter, then redraws every row. Rows that do not match the filter are
 * collapsed to GONE rather than removed, so the item count is still the full lDetail size. Visible
 * rows alternate between white and bg_btn_scan, and a tap hands the row's value, position and item
 * to the caller's CallBackDetail.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.model.LiveDataItem;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class TabLiveDataAdapter extends RecyclerView.Adapter<TabLiveDataAdapter.LiveDataViewHolder> {
    /**
     * Parallel with lValue: each index in the two lists describes the same row, and the binds and
     * the click handler both index them by adapter position.
     */
    ArrayList<LiveDataItem> lDetail = new ArrayList<>();
    String TAG = "TabLiveDataAdapter";
    ArrayList<String> lValue = new ArrayList<>();
    /**
     * With the empty default, String.contains("") is true for every item, so no row is hidden
     * until changeData sets a filter.
     */
    String strSystemSort = "";
    /**
     * Reset by changeData. In filtered mode it is recomputed from countVisibleBefore on every
     * bind, so earlier increments do not carry into the colour choice.
     */
    int positionMain = 0;
    Boolean isBgWhile = true;
    Activity activity;
    CallBackDetail callBackDetail;

    public interface CallBackDetail {
        void callbackDetail(String value, int position, LiveDataItem livedataItem);
    }


    public TabLiveDataAdapter(ArrayList<LiveDataItem> lDetail, ArrayList<String> lValue, Activity activity, CallBackDetail callBackDetail) {
        this.lDetail = lDetail;
        this.lValue = lValue;
        this.activity = activity;
        this.callBackDetail = callBackDetail;
    }

    @NonNull
    @Override
    public LiveDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_option_livedata_item, parent, false);
        return new LiveDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabLiveDataAdapter.LiveDataViewHolder holder, int position) {
        // If either list is empty, the holder is left showing whatever it held before. lValue must
        // be at least as long as lDetail, or the lValue.get(position) below throws.
        if (lDetail.size() == 0 || lValue.size() == 0) {
            return;
        }
        LiveDataItem livedataItem = lDetail.get(position);
        // An item with a null sort system matches any filter. With filter "ENG", an item tagged
        // "ABS" is hidden, while "ENG,ABS" and null stay visible.
        if (livedataItem.getStrSortSystem() != null && !livedataItem.getStrSortSystem().contains(strSystemSort))
            holder.rlMain.setVisibility(View.GONE);
        else {
            holder.rlMain.setVisibility(View.VISIBLE);
            // When filtered, alternate the background by the count of visible rows
            if (strSystemSort.equals("")) {
                // Unfiltered rows use raw position parity: position 3 is odd, so it gets
                // bg_btn_scan.
                if (position % 2 == 0) {
                    holder.rlMain.setBackgroundResource(R.color.white);
                } else {
                    holder.rlMain.setBackgroundResource(R.color.bg_btn_scan);
                }
            } else {
                // positionMain is the count of visible rows before this position, so the colour
                // follows list position, not bind order.
                positionMain = countVisibleBefore(position);
                if (positionMain % 2 == 0) {
                    holder.rlMain.setBackgroundResource(R.color.white);
                } else {
                    holder.rlMain.setBackgroundResource(R.color.bg_btn_scan);
                }
            }

            positionMain++;
        }

        // Text and image are filled even for hidden rows, so a recycled holder never keeps stale
        // content.
        holder.tvUnit.setText(livedataItem.getStrUnit());
        holder.tvValue.setText(lValue.get(position));

        holder.tvContent.setText(livedataItem.getStrContent());
        Utils.displayImageWithPicassoForLiveData(activity, holder.imgIcon, livedataItem.getImgContent());
        // A reading of exactly "N/A" has no meaningful unit, so the unit view is hidden.
        if (lValue.get(position).equals("N/A")) {
            holder.tvUnit.setVisibility(View.GONE);
        } else {
            holder.tvUnit.setVisibility(View.VISIBLE);
        }

        // This runs after the N/A check and overrides its VISIBLE, so an empty unit string stays
        // hidden even for a real reading.
        if (holder.tvUnit.getText().length() == 0) {
            holder.tvUnit.setVisibility(View.GONE);
        }
        holder.itemView.invalidate();
    }

    @Override
    public int getItemCount() {
        return lDetail.size();
    }

    /**
     * Counts the rows before position that pass the same match rule as onBindViewHolder, with null
     * counting as a match. Trace with filter "ENG" and items [ENG, ABS, null, ENG]: position 3
     * counts rows 0 and 2, giving 2, which is white. The visible rows 0, 2 and 3 are then white,
     * bg_btn_scan and white. The scan costs O(position) for each bind.
     */
    private int countVisibleBefore(int position) {
        int count = 0;
        for (int i = 0; i < position; i++) {
            if (lDetail.get(i).getStrSortSystem() == null || lDetail.get(i).getStrSortSystem().contains(strSystemSort)) {
                count++;
            }
        }
        return count;
    }

    public class LiveDataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.tvValue)
        TextView tvValue;
        @BindView(R.id.tvUnit)
        TextView tvUnit;
        @BindView(R.id.imgIcon)
        ImageView imgIcon;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public LiveDataViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap is ignored unless both lists have the same size and the value at the
                    // tapped position is non-null. This keeps the callback from receiving a value
                    // paired with the wrong item.
                    if (lValue.size() == lDetail.size() && lValue.get(getPosition()) != null) {
                        callBackDetail.callbackDetail(lValue.get(getPosition()), getPosition(), lDetail.get(getPosition()));
                    }
                }
            });
        }

    }

    /**
     * Keeps the caller's list references instead of copying them, so later changes to those lists
     * show up on the next bind. notifyDataSetChanged rebinds every row under the new filter.
     */
    public void changeData(ArrayList<LiveDataItem> lDetail, ArrayList<String> lValue, String strSystemSort) {
        Log.e("OBDLiveData", "changeData: " + strSystemSort);
        this.lDetail = lDetail;
        this.lValue = lValue;
        this.strSystemSort = strSystemSort;
        positionMain = 0;
        notifyDataSetChanged();
    }
}
