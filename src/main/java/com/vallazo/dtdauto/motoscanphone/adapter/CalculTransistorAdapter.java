/*
 * Lists Device records as cards with a name and a remote image, and reports taps to the owner. The
 * image address is a fixed remote path with the record's getMACaddress value and ".jpg" appended,
 * loaded through Utils.loadImageShowLoadding. changeData swaps the list by reference and redraws.
 * Tap handlers read the current list at tap time and pass the Device and its position to Callback.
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
import com.vallazo.dtdauto.motoscanphone.model.Device;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class CalculTransistorAdapter extends RecyclerView.Adapter<CalculTransistorAdapter.CalculTransistorViewhoder> {
    ArrayList<Device> lDevice = new ArrayList<>();
    Activity activity;
    Callback callback;


    public interface Callback {
        void callBack(Device item, int position);
    }

    public CalculTransistorAdapter(Activity activity, ArrayList<Device> lDevice, Callback callback) {
        this.activity = activity;
        this.lDevice = lDevice;
        this.callback = callback;
    }

    /**
     * Notifying after the swap makes the RecyclerView ask for the new size; without it, rows could
     * index past the end of a shorter list.
     */
    public void changeData(ArrayList<Device> lDevice) {
        this.lDevice = lDevice;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CalculTransistorViewhoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_func_transistor,
                parent, false);
        CalculTransistorViewhoder viewhoder = new CalculTransistorViewhoder(view);
        return viewhoder;
    }

    @Override
    public void onBindViewHolder(@NonNull CalculTransistorViewhoder holder, int position) {
        Device item = lDevice.get(position);
        holder.tvContent.setText(item.getName());
        // The getMACaddress value is used only as the image file name in the address.
        Utils.loadImageShowLoadding(holder.imgContent, activity,
                "http://images.example/IMAGE_LOOKUP/" + item.getMACaddress() + ".jpg", new Utils.CallbackLoad() {
                    @Override
                    public void callback(String rpsl) {

                    }
                });
    }

    @Override
    public int getItemCount() {
        return lDevice.size();
    }

    public class CalculTransistorViewhoder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgContent)
        ImageView imgContent;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public CalculTransistorViewhoder(View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On an empty list there is no item to report, so the tap is dropped.
                    if (lDevice.size() == 0) {
                        return;
                    }
                    Device item = lDevice.get(getPosition());
                    callback.callBack(item, getPosition());
                }
            });
        }
    }
}
