/*
 * Lists Bluetooth devices by name and MAC address and shows each row's connection state. Two MAC
 * strings drive that state: strConnectDevice marks the row being connected, which shows a spinner
 * in place of the status icon, and strConnectedDevice picks the online or offline icon. changeData
 * replaces the list and both strings together, then redraws. A tap passes the tapped Device and
 * its position to Callback.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.model.Device;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class BluetoothDeviceAdapter extends RecyclerView.Adapter<BluetoothDeviceAdapter.DeviceViewhoder> {
    ArrayList<Device> lDevice = new ArrayList<>();
    Activity activity;
    /**
     * MAC of the connected device; a row shows the online icon only when its MAC equals this
     * string exactly.
     */
    String strConnectedDevice = "";
    /**
     * MAC of the device a connection is in progress for; the matching row shows the progress bar.
     */
    String strConnectDevice = "";
    Callback callback;


    public interface Callback {
        void callBack(Device item, int position);
    }

    public BluetoothDeviceAdapter(Activity activity, ArrayList<Device> lDevice, Callback callback) {
        this.activity = activity;
        this.lDevice = lDevice;
        this.callback = callback;
    }

    public void changeData(ArrayList<Device> lDevice, String strConnectedDevice, String strConnectDevice) {
        this.lDevice = lDevice;
        this.strConnectedDevice = strConnectedDevice;
        this.strConnectDevice = strConnectDevice;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DeviceViewhoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bluetooth,
                parent, false);
        DeviceViewhoder viewhoder = new DeviceViewhoder(view);
        return viewhoder;
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewhoder holder, int position) {
        Device item = lDevice.get(position);
        // Both branches set both views because holders are recycled; without the else, a reused
        // row could keep a spinner left over from another device.
        if (item.getMACaddress().equals(strConnectDevice)) {
            holder.progress_bar.setVisibility(View.VISIBLE);
            holder.icon_status.setVisibility(View.GONE);
        } else {
            holder.progress_bar.setVisibility(View.GONE);
            holder.icon_status.setVisibility(View.VISIBLE);
        }
        // This check is independent of the one above, so a row can match both strings. The status
        // image is still set while the icon is hidden, and it is correct once the spinner goes
        // away.
        if (item.getMACaddress().equals(strConnectedDevice)) {
            holder.icon_status.setImageResource(R.drawable.icon_status_online);
        } else {
            holder.icon_status.setImageResource(R.drawable.icon_status_offline);
        }

        holder.tvDevice.setText(item.getName());
        holder.tvDeviceAddress.setText(item.getMACaddress());
    }

    @Override
    public int getItemCount() {
        return lDevice.size();
    }

    public class DeviceViewhoder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDeviceName)
        TextView tvDevice;
        @BindView(R.id.tvDeviceAddress)
        TextView tvDeviceAddress;
        @BindView(R.id.progress_bar)
        ProgressBar progress_bar;
        @BindView(R.id.icon_status)
        ImageView icon_status;

        public DeviceViewhoder(View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty list means there is no row to report, so the tap is dropped.
                    if (lDevice.size() == 0) {
                        return;
                    }
                    // The device is read at tap time from whatever list changeData last installed.
                    Device item = lDevice.get(getPosition());
                    callback.callBack(item, getPosition());
                }
            });
        }
    }
}
