/*
 * Shows tab options as rows, each with an optional title, a suggestion text and an icon. The icon
 * is loaded through Utils.loadImage from Config.linkIconOption joined with the option's image
 * path. A tap passes the option and its position to the caller's CallBackDetail. changeData
 * replaces the list reference and rebinds every row.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class TabOptionAdapter extends RecyclerView.Adapter<TabOptionAdapter.MotoTapOptionViewHolder> {
    ArrayList<MotoTabOption> lDetail = new ArrayList<>();
    Activity activity;
    CallBackDetail callBackDetail;

    public interface CallBackDetail {
        void callbackDetail(MotoTabOption motoTabOption, int position);
    }


    /**
     * Stores the caller's list by reference, with no copy.
     */
    public TabOptionAdapter(ArrayList<MotoTabOption> lDetail, Activity activity, CallBackDetail callBackDetail) {
        this.lDetail = lDetail;
        this.activity = activity;
        this.callBackDetail = callBackDetail;
    }

    @NonNull
    @Override
    public TabOptionAdapter.MotoTapOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_item_image, parent, false);
        return new MotoTapOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabOptionAdapter.MotoTapOptionViewHolder holder, int position) {
        // No empty-list guard is needed here, because RecyclerView only binds positions below
        // getItemCount.
        MotoTabOption motoTabOption = lDetail.get(position);
        String strNumber = position + 1 + "";
        // An empty name hides the title entirely instead of showing a blank line. Visibility is
        // set in both branches so that recycled holders are reset.
        if (motoTabOption.getNameOp().equals("")) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(motoTabOption.getNameOp());
        }
        holder.tvSuggestion.setText(motoTabOption.getSuggestionsOp());
        // No load starts for an empty path, so the view's previous image is cleared.
        if (motoTabOption.getUrlImageOp().length() != 0) {
            // The URL is a plain concatenation: a path "x.png" is appended directly to
            // Config.linkIconOption, with no separator added.
            Utils.loadImage("22", activity, holder.imgIcon, Config.linkIconOption + motoTabOption.getUrlImageOp());
        } else {
            Picasso.with(activity).cancelRequest(holder.imgIcon);
            holder.imgIcon.setImageDrawable(null);
        }

    }

    @Override
    public int getItemCount() {
        return lDetail.size();
    }

    public class MotoTapOptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.imgIcon)
        ImageView imgIcon;
        @BindView(R.id.tvSuggestion)
        TextView tvSuggestion;

        public MotoTapOptionViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping while the list is empty does nothing. Otherwise the option at the
                    // holder's current position is sent along with that position.
                    if (lDetail.size() != 0) {
                        callBackDetail.callbackDetail(lDetail.get(getPosition()), getPosition());

                    }

                }
            });
        }

    }

    /**
     * Swaps in the new list by reference, and notifyDataSetChanged rebinds every visible row.
     */
    public void changeData(ArrayList<MotoTabOption> lDetail) {
        this.lDetail = lDetail;
        notifyDataSetChanged();
    }
}
