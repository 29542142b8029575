/*
 * Shows menu entries as icon-and-label rows and reports taps to the host through Callback. The
 * host sets the list, the highlighted position and label visibility together through changeData,
 * which rebinds every row. Each bind sets the icon, shows or hides the label, and gives the label
 * full white only on the row whose index equals posSelect. Taps are timed against one
 * lastClickTime shared by all rows, so the callback also learns whether a tap came within 300 ms
 * of the previous one.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.model.ItemMenuLeft;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class MenuMainAdapter extends RecyclerView.Adapter<MenuMainAdapter.DeviceViewhoder> {

    ArrayList<ItemMenuLeft> lItem = new ArrayList<>();
    Activity activity;
    /**
     * Index of the highlighted row; 1000 matches no row unless the list has over 1000 entries, so
     * nothing is highlighted until changeData passes a position.
     */
    int posSelect = 1000;
    Callback callback;
    boolean isHideText;

    public MenuMainAdapter(Activity activity, ArrayList<ItemMenuLeft> lItem, Callback callback) {
        this.activity = activity;
        this.lItem = lItem;
        this.callback = callback;
    }

    /**
     * All three values change at once and every visible row is rebound, since any row's colour or
     * label visibility may change.
     */
    public void changeData(ArrayList<ItemMenuLeft> listDevice, int pos, boolean isHideTex) {
        Log.e("TAG", "changeData: " + pos);
        this.lItem = listDevice;
        this.posSelect = pos;
        this.isHideText = isHideTex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenuMainAdapter.DeviceViewhoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_menu, parent, false);
        return new MenuMainAdapter.DeviceViewhoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuMainAdapter.DeviceViewhoder holder, final int position) {
        ItemMenuLeft item = lItem.get(position);
        holder.imgIcon.setImageResource(item.getImgIcon());
        RelativeLayout.LayoutParams relativeParam = (RelativeLayout.LayoutParams) holder.imgIcon.getLayoutParams();

        // Set on every bind because a recycled holder keeps the visibility of the row it last
        // showed.
        holder.tvText.setVisibility(isHideText ? View.GONE : View.VISIBLE);
        // Both branches set a colour so a holder that showed the highlighted row loses the white
        // when it shows another.
        if (position == posSelect) {
            holder.tvText.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            holder.tvText.setTextColor(activity.getResources().getColor(R.color.white_alpha80));
        }
        Log.e("TAG", "onBindViewHolder: " + posSelect);

        holder.tvText.setText(item.getContent());

        // A verb of 0 removes the CENTER_IN_PARENT rule; setLayoutParams then applies the changed
        // params to the icon.
        relativeParam.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        holder.imgIcon.setLayoutParams(relativeParam);

        holder.itemView.invalidate();
    }

    @Override
    public int getItemCount() {
        return lItem.size();
    }

    public interface Callback {
        void callBack(ItemMenuLeft itemSwitch, int pos,boolean isDobleTab);
    }

    /**
     * Held by the adapter, not each holder, so a quick tap on a different row also counts as a
     * double tap.
     */
    long lastClickTime = 0;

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
                    long clickTime = System.currentTimeMillis();

                    // a second click within 300 ms counts as a double tap
                    if ((clickTime - lastClickTime) < 300) {
                        // Example: taps at 1000 ms and 1250 ms differ by 250, under 300, so the
                        // second passes true; a third at 1600 ms is 350 after it and passes false.
                        ItemMenuLeft itemSwitch = lItem.get(getPosition());
                        callback.callBack(itemSwitch, getPosition(), true);
                    } else {
                        ItemMenuLeft itemSwitch = lItem.get(getPosition());
                        callback.callBack(itemSwitch, getPosition(), false);
                    }
                    // Updated after either branch, so each tap is compared with the one just
                    // before it.
                    lastClickTime = clickTime;

                }


            });
        }
    }


}
