/*
 * Shows a list of MotoTabOption entries as rows with a name and a remotely loaded icon, and
 * reports row taps to the owner through Callback. The owner supplies the list and callback in the
 * constructor and can swap the list later with changeData, which redraws every row. Each click
 * handler reads the adapter's current list at tap time, so after a swap the callback receives
 * items from the new list.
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

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class AdvancedDiagnosticsAdapter extends RecyclerView.Adapter<AdvancedDiagnosticsAdapter.DeviceViewhoder> {
    /**
     * Holds the caller's list by reference; the constructor and changeData assign it without
     * copying, so the caller's later edits show up on the next redraw.
     */
    ArrayList<MotoTabOption> lItem = new ArrayList<>();
    Activity activity;
    Callback callback;
    int posSelect = 1000;


    public interface Callback {
        void callBack(int position, MotoTabOption item);
    }

    public AdvancedDiagnosticsAdapter(Activity activity, ArrayList<MotoTabOption> lItem, Callback callback) {
        this.activity = activity;
        this.lItem = lItem;
        this.callback = callback;
    }

    /**
     * Both fields are replaced before notifyDataSetChanged so the RecyclerView asks for the new
     * item count; swapping the list without notifying would leave it drawing positions from the
     * old size.
     */
    public void changeData(ArrayList<MotoTabOption> lItem, int posSelect) {
        this.lItem = lItem;
        this.posSelect = posSelect;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DeviceViewhoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advanced_diagnostics,
                parent, false);
        DeviceViewhoder viewhoder = new DeviceViewhoder(view);
        return viewhoder;
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewhoder holder, int position) {
        MotoTabOption item = lItem.get(position);
        holder.tvText.setText(item.getNameOp());
        // The icon address is Config.linkIconOption with the item's image path appended; the first
        // argument is passed to Utils.loadImage as given.
        Utils.loadImage("18", activity, holder.image, Config.linkIconOption + item.getUrlImageOp());
    }


    @Override
    public int getItemCount() {
        return lItem.size();
    }

    public class DeviceViewhoder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText)
        TextView tvText;
        @BindView(R.id.image)
        ImageView image;
        public DeviceViewhoder(View itemView) {
            super(itemView);
            ViewBinder.bind(itemView,this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is looked up when the tap happens, so the same current index
                    // selects both the reported position and the item taken from lItem.
                    callback.callBack(getPosition(), lItem.get(getPosition()));
                }
            });
        }

    }
}
