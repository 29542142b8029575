/*
 * Lists ForderModel entries beneath a fixed header row, with alternating row backgrounds. Adapter
 * position 0 is always the header, built from string resources, and position n shows lDetail[n-1].
 * That is why getItemCount adds one and the click handler subtracts one. Tapping a data row hands
 * its model to CallBackDetail, while the header ignores taps, and changeData swaps the list and
 * rebinds every row.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.model.ForderModel;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.LiveDataViewHolder> {
    ArrayList<ForderModel> lDetail = new ArrayList<>();

    Activity activity;
    CallBackDetail callBackDetail;


    public FolderAdapter(Activity activity, ArrayList<ForderModel> lDetail, CallBackDetail callBackDetail) {
        this.lDetail = lDetail;
        this.activity = activity;
        this.callBackDetail = callBackDetail;
    }

    @Override
    public LiveDataViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_item_folder, viewGroup, false);
        return new LiveDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveDataViewHolder holder, int position) {
        // Even positions (the header, 2, 4 and so on) take the scan-button colour and odd ones
        // white, so the stripe count includes the header.
        if (position % 2 == 0) {
            holder.rlMain.setBackgroundResource(R.color.bg_btn_scan);
        } else {
            holder.rlMain.setBackgroundResource(R.color.white);
        }
        // The header resets every view it shares with data rows (gravity, icon, arrow visibility),
        // because a recycled holder may have shown a file before.
        if (position == 0) {
            holder.tvValue.setText(activity.getString(R.string.folder_3));
            holder.tvContent.setText(activity.getString(R.string.folder_2));
            holder.tvImage.setText(activity.getString(R.string.folder_4));
            holder.tvImage.setVisibility(View.VISIBLE);
            holder.imgNext.setVisibility(View.GONE);
            holder.tvContent.setGravity(Gravity.CENTER);
            // A transparent drawable replaces any bitmap left from a data row.
            holder.imgIcon.setImageResource(R.drawable.transparent);
        } else {

            // Holds for every position above 0, because the count exceeds 1 only when the list is
            // non-empty: a list of 3 gives 4 rows, and positions 1 to 3 map to indices 0 to 2.
            if (lDetail.size() > 0) {
                holder.tvImage.setVisibility(View.GONE);
                ForderModel model = lDetail.get(position - 1);
                // Prints the size exactly as the model returns it with a KB suffix, so 12 becomes
                // "12 KB"; no unit conversion happens here.
                holder.tvValue.setText(String.valueOf(model.getSize()) + " KB");
                holder.tvContent.setText(model.getName());
                Bitmap bitmap = model.getBitmap();
                holder.imgIcon.setImageBitmap(bitmap);
                holder.imgNext.setVisibility(View.VISIBLE);
                holder.tvContent.setGravity(Gravity.CENTER_VERTICAL);
            }
        }
        holder.itemView.invalidate();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows a single row.
        return lDetail.size() + 1;
    }

    public class LiveDataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlMain)
        LinearLayout rlMain;

        @BindView(R.id.imgIcon)
        ImageView imgIcon;

        @BindView(R.id.tvContent)
        TextView tvContent;

        @BindView(R.id.tvValue)
        TextView tvValue;

        @BindView(R.id.tvImage)
        TextView tvImage;

        @BindView(R.id.imgNext)
        ImageView imgNext;

        public LiveDataViewHolder(final View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 is the header and has no model; tapping position 2 passes the
                    // model at index 1.
                    if (getPosition() > 0) {
                        callBackDetail.callbackDetail(lDetail.get(getPosition() - 1));
                    }
                }
            });


        }
    }

    public interface CallBackDetail {
        public void callbackDetail(ForderModel model);
    }

    /**
     * Replaces the list and rebinds every row, header included.
     */
    public void changeData(ArrayList<ForderModel> lDetail, ArrayList<String> lStart, String start) {
        this.lDetail = lDetail;
        notifyDataSetChanged();
    }
}
