/*
 * Shows ForderModel entries as grid cells, each a thumbnail and a name, one cell per list item
 * with no header row. A model without a bitmap falls back to a folder icon. A tap passes the model
 * and its position to CallBackDetail, and changeData replaces the list and rebinds all cells.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.model.ForderModel;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class FolderAdapterGridview extends RecyclerView.Adapter<FolderAdapterGridview.LiveDataViewHolder> {
    ArrayList<ForderModel> lDetail = new ArrayList<>();

    Activity activity;
    CallBackDetail callBackDetail;


    public FolderAdapterGridview(Activity activity, ArrayList<ForderModel> lDetail, CallBackDetail callBackDetail) {
        this.lDetail = lDetail;
        this.activity = activity;
        this.callBackDetail = callBackDetail;
    }

    @Override
    public LiveDataViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_item_folder_gridview, viewGroup, false);
        return new LiveDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveDataViewHolder holder, int position) {
        // True whenever a position is bound, since the count equals the list size; the position is
        // used directly as the list index.
        if (lDetail.size() > 0) {
            ForderModel model = lDetail.get(position);
            Bitmap bitmap = model.getBitmap();
            if (bitmap != null) {
                // The else branch is needed so that a recycled cell whose model has no bitmap
                // doesn't keep the previous model's image.
                Utils.setImageAvatar(bitmap, holder.imgContent);
            } else {
                holder.imgContent.setImageResource(R.drawable.menu_folder1);
            }
            holder.tvContent.setText(model.getName());
        }

        holder.itemView.invalidate();
    }

    @Override
    public int getItemCount() {
        return lDetail.size();
    }

    public class LiveDataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgContent)
        ImageView imgContent;

        @BindView(R.id.tvContent)
        TextView tvContent;

        public LiveDataViewHolder(final View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no header row, the click position indexes the list directly and is
                    // passed on unchanged as pos.
                    callBackDetail.callbackDetail(lDetail.get(getPosition()), getPosition());
                }
            });


        }
    }

    public interface CallBackDetail {
        /**
         * pos is the adapter position, equal to the index of model in the list.
         */
        public void callbackDetail(ForderModel model, int pos);
    }

    public void changeData(ArrayList<ForderModel> lDetail) {
        this.lDetail = lDetail;
        notifyDataSetChanged();
    }
}
