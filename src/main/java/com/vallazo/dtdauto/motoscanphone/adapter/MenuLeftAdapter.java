/*
 * Fills a side menu with ItemMenuLeft rows, each an icon plus text, and highlights one selected
 * row with its own background and an orange marker view. The selection lives in posSelect, which
 * only changeData sets, together with the list. Clicking a row does not change the selection; it
 * only reports the item and position to Callback. The caller must therefore call changeData to
 * move the highlight.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.model.ItemMenuLeft;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class MenuLeftAdapter extends RecyclerView.Adapter<MenuLeftAdapter.DeviceViewhoder> {
    Activity activity;
    ArrayList<ItemMenuLeft> lItem = new ArrayList<>();
    Callback callback;
    /**
     * Starts at 1000, so in any menu with fewer than 1001 items no row is highlighted until
     * changeData supplies a selection.
     */
    int posSelect = 1000;

    public MenuLeftAdapter(Activity activity, ArrayList<ItemMenuLeft> lItem, Callback callback) {
        this.activity = activity;
        this.lItem = lItem;
        this.callback = callback;
    }

    public void changeData(ArrayList<ItemMenuLeft> lItem, int posSelect) {
        this.lItem = lItem;
        this.posSelect = posSelect;
        notifyDataSetChanged();
    }

    @Override
    public DeviceViewhoder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menuleft, viewGroup, false);
        return new DeviceViewhoder(view);
    }

    @Override
    public void onBindViewHolder(DeviceViewhoder viewhoder, int position) {
        ItemMenuLeft item = lItem.get(position);
        // Both branches set both views' backgrounds, which keeps a recycled row from carrying the
        // highlight of a previously selected position.
        if (position == posSelect) {
            viewhoder.lnMain.setBackgroundResource(R.color.color_bg_menuleft_select);
            viewhoder.viewContent.setBackgroundResource(R.color.Orange);
        } else {
            viewhoder.lnMain.setBackgroundResource(R.color.color_bg_menuleft);
            // When unselected, the marker view takes the plain menu colour so it blends into the
            // row.
            viewhoder.viewContent.setBackgroundResource(R.color.color_bg_menuleft);
        }
        viewhoder.imageIcon.setImageResource(item.getImgIcon());
        viewhoder.tvContent.setText(item.getContent());

    }

    @Override
    public int getItemCount() {
        return lItem.size();
    }

    public class DeviceViewhoder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvContent)
        TextView tvContent;

        @BindView(R.id.imageIcon)
        ImageView imageIcon;

        @BindView(R.id.lnMain)
        LinearLayout lnMain;

        @BindView(R.id.viewContent)
        View viewContent;

        public DeviceViewhoder(View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item and position come from the list held at click time, so a list
                    // replaced by changeData is the one indexed.
                    ItemMenuLeft item = lItem.get(getPosition());
                    callback.callBack(item, getPosition());
                }
            });
        }
    }

    public interface Callback {
        public void callBack(ItemMenuLeft item, int pos);
    }
}
