/*
 * Lists the live-data systems as selectable rows. Each row shows an item's content text and an
 * icon whose imgContent string is parsed as an int drawable resource id. The row whose sort-system
 * string exactly equals SelectSystem is drawn red and the others black. Both changeData methods
 * only change that selection and trigger a full rebind. A tap plays a beep and then passes the
 * position and item to CallBackSystemSort.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.model.LiveDataItem;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class TabLivedataSystemSortAdapter extends RecyclerView.Adapter<TabLivedataSystemSortAdapter.LiveDataViewHolder> {
    ArrayList<LiveDataItem> lDetail;
    Activity activity;
    CallBackSystemSort callBackDetail;
    /**
     * Compared with equals, not contains, so only an exact sort-system match is highlighted. The
     * empty default highlights only items whose sort system is the empty string.
     */
    String SelectSystem = "";

    public interface CallBackSystemSort {
        void callBackSystemSort(int position, LiveDataItem currentItemLiveData);
    }


    /**
     * Stores the caller's list by reference, so the rows follow later changes to it.
     */
    public TabLivedataSystemSortAdapter(ArrayList<LiveDataItem> lDetailLiveData, Activity activity, CallBackSystemSort callBackSystemSort) {
        lDetail = new ArrayList<>();
        this.lDetail = lDetailLiveData;
        this.activity = activity;
        this.callBackDetail = callBackSystemSort;
    }

    @NonNull
    @Override
    public LiveDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livedata_system_sort, parent, false);
        return new LiveDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabLivedataSystemSortAdapter.LiveDataViewHolder holder, int position) {
        // An empty list leaves the holder unchanged.
        if(lDetail.size() == 0){
            return;
        }
        LiveDataItem liveDataItem = lDetail.get(position);
        Log.e("TAG", "onBindViewHolder: " + liveDataItem.getStrContent());
        // Integer.parseInt throws NumberFormatException if imgContent is not numeric, both here
        // and in the setImageResource call below.
        Log.e("TAG", "onBindViewHolder: " + Integer.parseInt(liveDataItem.getImgContent()));

        // Both colours are set explicitly so that a recycled holder does not keep red from a
        // previous selection.
        if (SelectSystem.equals(liveDataItem.getStrSortSystem())) {
            holder.tvSystem.setTextColor(activity.getResources().getColor(R.color.red));
        } else {
            holder.tvSystem.setTextColor(activity.getResources().getColor(R.color.black));
        }
        holder.tvSystem.setText(liveDataItem.getStrContent());
        holder.imgIcon.setImageResource(Integer.parseInt(liveDataItem.getImgContent()));
        holder.itemView.invalidate();
    }

    @Override
    public int getItemCount() {
        return lDetail.size();
    }

    public class LiveDataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSystem)
        TextView tvSystem;
        @BindView(R.id.imgIcon)
        ImageView imgIcon;

        public LiveDataViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The beep plays before the callback, using the holder's current position to
                    // look up the item.
                    Utils.managerOfSound(activity, null, R.raw.beep_01);
                    callBackDetail.callBackSystemSort(getPosition() ,lDetail.get(getPosition()));
                }
            });
        }

    }

    /**
     * Only the selection changes. The rows still come from the list already held, and every row is
     * rebound so the red highlight moves.
     */
    public void changeData(String strSystemSort) {
        this.lDetail = lDetail;
        this.SelectSystem = strSystemSort;
        notifyDataSetChanged();
    }

    /**
     * Updates the selection only. The rows keep coming from the list already held, and the full
     * rebind recolours every row.
     */
    public void changeData1(ArrayList<LiveDataItem> lDetail, String strSystemSort) {
        this.SelectSystem = strSystemSort;
        notifyDataSetChanged();
    }
}
