/*
 * Lists menu entries with an icon loaded from an address and a text label, and forwards each row
 * tap to the host's Callback with the tapped item and its position. changeData swaps in a new
 * list, stores a position and rebinds every row. Reading the position at tap time keeps the item
 * passed to the callback in step with the latest list.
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
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.model.ItemMenuMain;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class MenuScanAdapter extends RecyclerView.Adapter<MenuScanAdapter.DeviceViewhoder> {

    ArrayList<ItemMenuMain> lItem = new ArrayList<>();
    Activity activity;
    int posSelect = 1000;
    Callback callback;

    public MenuScanAdapter(Activity activity, ArrayList<ItemMenuMain> lItem, Callback callback) {
        this.activity = activity;
        this.lItem = lItem;
        this.callback = callback;
    }

    /**
     * The adapter keeps the caller's list reference itself, so later changes the caller makes to
     * that list show on the next rebind.
     */
    public void changeData(ArrayList<ItemMenuMain> listDevice, int pos) {

        this.lItem = listDevice;
        this.posSelect = pos;
        // No per-item change information is given, so all rows are rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenuScanAdapter.DeviceViewhoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_menu_scan, parent, false);
        return new MenuScanAdapter.DeviceViewhoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuScanAdapter.DeviceViewhoder holder, final int position) {
        ItemMenuMain item = lItem.get(position);
        // The item supplies only the file name; the fixed path and the .png suffix are added here.
        String url =  "https://assets.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/"+item.getStrUrl()+".png";
        Utils.loadImage("20",activity, holder.imgIcon,url);

        // The label is set on every bind, so a recycled row always shows its current item's text.
        holder.tvText.setText(item.getContent());
    }

    @Override
    public int getItemCount() {
        return lItem.size();
    }


    public interface Callback {
        void callBack(ItemMenuMain itemSwitch, int pos);
    }

    public class DeviceViewhoder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgIcon)
        ImageView imgIcon;

        @BindView(R.id.tvText)
        TextView tvText;



        public DeviceViewhoder(@NonNull View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getPosition is read when the tap happens, so the item matches the row's
                    // place in the list set by the latest changeData, not the place it had when
                    // the holder was created.
                    ItemMenuMain itemSwitch = lItem.get(getPosition());
                    callback.callBack(itemSwitch, getPosition());
                }
            });
        }
    }


}
