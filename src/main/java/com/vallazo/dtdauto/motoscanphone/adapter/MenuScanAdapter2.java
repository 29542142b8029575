/*
 * Lists menu entries as two texts per row: the item's content as the label and its getStrUrl value
 * in the view bound to imgIcon. changeData swaps in a new list and position and rebinds every row.
 * A tap reports the tapped item and its current position through Callback, read at tap time so it
 * follows the latest list.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.model.ItemMenuMain;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class MenuScanAdapter2 extends RecyclerView.Adapter<MenuScanAdapter2.DeviceViewhoder> {

    ArrayList<ItemMenuMain> lItem = new ArrayList<>();
    Activity activity;
    int posSelect = 1000;
    Callback callback;

    public MenuScanAdapter2(Activity activity, ArrayList<ItemMenuMain> lItem, Callback callback) {
        this.activity = activity;
        this.lItem = lItem;
        this.callback = callback;
    }

    /**
     * The list reference is kept as given, so the caller's later edits to it appear on the next
     * rebind.
     */
    public void changeData(ArrayList<ItemMenuMain> listDevice, int pos) {

        this.lItem = listDevice;
        this.posSelect = pos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenuScanAdapter2.DeviceViewhoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_menu_scan_2, parent, false);
        return new MenuScanAdapter2.DeviceViewhoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuScanAdapter2.DeviceViewhoder holder, final int position) {
        ItemMenuMain item = lItem.get(position);
        item.getStrUrl();

        holder.tvText.setText(item.getContent());
        // imgIcon is a TextView here, so the getStrUrl value is shown as plain text rather than
        // used to load an image.
        holder.imgIcon.setText(item.getStrUrl());
    }

    @Override
    public int getItemCount() {
        return lItem.size();
    }


    public interface Callback {
        void callBack(ItemMenuMain itemSwitch, int pos);
    }

    public class DeviceViewhoder extends RecyclerView.ViewHolder {
        /**
         * Typed TextView, so the layout item_main_menu_scan_2 must provide a TextView under
         * R.id.imgIcon.
         */
        @BindView(R.id.imgIcon)
        TextView imgIcon;

        @BindView(R.id.tvText)
        TextView tvText;



        public DeviceViewhoder(@NonNull View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken at tap time, so the item and index passed match the
                    // list from the latest changeData.
                    ItemMenuMain itemSwitch = lItem.get(getPosition());
                    callback.callBack(itemSwitch, getPosition());
                }
            });
        }
    }


}
