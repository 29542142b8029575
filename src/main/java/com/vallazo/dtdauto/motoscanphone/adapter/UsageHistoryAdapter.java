/*
 * Shows usage-history entries, one row each, with the date, function name, car name and an icon.
 * The icon is loaded from Config.linkIconOption joined with the entry's link. Row backgrounds
 * alternate between white and bg_btn_scan by position. A tap hands the tapped ItemUsageHistory to
 * the caller's Callback. changeData replaces the list reference and redraws.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.model.ItemUsageHistory;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class UsageHistoryAdapter extends RecyclerView.Adapter<UsageHistoryAdapter.UsageHistoryViewhoder> {
    Callback callback;
    Activity activity;
    ArrayList<ItemUsageHistory> lDetail = new ArrayList<>();

    public interface Callback {
        void callBack(ItemUsageHistory lDetailHistorrry);
    }

    /**
     * The list is kept by reference, so changes the caller makes to it appear on the next rebind.
     */
    public UsageHistoryAdapter(Activity activity, ArrayList<ItemUsageHistory> lDetail, Callback callback) {
        this.activity = activity;
        this.lDetail = lDetail;
        this.callback = callback;
    }

    @NonNull
    @Override
    public UsageHistoryViewhoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_usage_history, parent, false);
        return new UsageHistoryViewhoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UsageHistoryViewhoder holder, int position) {
        // Every field is rewritten on each bind, so recycled holders carry over no text or image.
        ItemUsageHistory itemUsageHistory = lDetail.get(position);
        holder.tvValue.setText(itemUsageHistory.getDate());
        holder.tvNameFuc.setText(itemUsageHistory.getNameFunction());
        holder.tvContent.setText(itemUsageHistory.getNameCar());
        // The icon URL is the base link with the entry's link appended as is; a path "y.png"
        // becomes linkIconOption followed directly by "y.png".
        Utils.loadImage("23", activity, holder.imgIcon, Config.linkIconOption + itemUsageHistory.getLinkUrl());

        // Even positions are white and odd ones bg_btn_scan, so position 4 is white and position 5
        // is bg_btn_scan.
        if (position % 2 == 0) {
            holder.rlMain.setBackgroundResource(R.color.white);
        } else {
            holder.rlMain.setBackgroundResource(R.color.bg_btn_scan);
        }
    }

    @Override
    public int getItemCount() {
        return lDetail.size();
    }

    public class UsageHistoryViewhoder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.tvValue)
        TextView tvValue;
        @BindView(R.id.tvNameFuc)
        TextView tvNameFuc;
        @BindView(R.id.imgIcon)
        ImageView imgIcon;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public UsageHistoryViewhoder(@NonNull View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks up the entry at the holder's current position in the list held at tap
                    // time.
                    callback.callBack(lDetail.get(getPosition()));
                }
            });
        }
    }

    /**
     * Replaces the list reference and rebinds every row, which also recomputes the alternating
     * backgrounds.
     */
    public void changeData(ArrayList<ItemUsageHistory> lDetail) {
        this.lDetail = lDetail;
        notifyDataSetChanged();
    }
}
