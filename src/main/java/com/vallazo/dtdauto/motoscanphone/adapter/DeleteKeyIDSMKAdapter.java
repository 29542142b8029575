/*
 * Shows MotoTabOption entries as a single-choice list in which the selected row is highlighted.
 * posSelect holds the chosen index. onBindViewHolder draws that row at full opacity with a dotted
 * circle and a check mark, and draws every other row dimmed with a plain circle. A tap stores the
 * new index and reports it with its item through CallbackDeleteKey. changeData replaces both the
 * list and the selection, then redraws.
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
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class DeleteKeyIDSMKAdapter extends RecyclerView.Adapter<DeleteKeyIDSMKAdapter.DeviceViewhoder> {
    ArrayList<MotoTabOption> lItem = new ArrayList<>();
    Activity activity;
    /**
     * The index of the selected row. Starting at 1000 means no row is highlighted unless the list
     * has more than 1000 items.
     */
    int posSelect = 1000;


    CallbackDeleteKey callback;

    public interface CallbackDeleteKey {
        void callBackDeleteKey(int position, MotoTabOption item);
    }

    public DeleteKeyIDSMKAdapter(Activity activity, ArrayList<MotoTabOption> lItem, CallbackDeleteKey callback) {
        this.activity = activity;
        this.lItem = lItem;
        this.callback = callback;
    }

    /**
     * Lets the owner set the list and the highlighted index in one redraw. For example, passing 0
     * highlights the first row.
     */
    public void changeData(ArrayList<MotoTabOption> lItem, int posSelect) {
        this.lItem = lItem;
        this.posSelect = posSelect;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DeleteKeyIDSMKAdapter.DeviceViewhoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delete_keyid,
                parent, false);
        DeleteKeyIDSMKAdapter.DeviceViewhoder viewhoder = new DeleteKeyIDSMKAdapter.DeviceViewhoder(view);
        return viewhoder;
    }

    @Override
    public void onBindViewHolder(@NonNull DeleteKeyIDSMKAdapter.DeviceViewhoder holder, int position) {
        MotoTabOption item = lItem.get(position);
        holder.tvTitle.setText(item.getNameOp());
        // Both branches set alpha, circle image and check visibility, so a recycled row never
        // keeps another row's highlight.
        if (posSelect == position) {
            holder.imgCheck.setVisibility(View.VISIBLE);
            holder.tvTitle.setAlpha(1);
            holder.imgCricle.setImageResource(R.drawable.ic_circle_dot);
        } else {
            holder.tvTitle.setAlpha((float) 0.5);
            holder.imgCricle.setImageResource(R.drawable.ic_cricle);
            holder.imgCheck.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return lItem.size();
    }

    public class DeviceViewhoder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.imgCricle)
        ImageView imgCricle;
        @BindView(R.id.imgCheck)
        ImageView imgCheck;


        public DeviceViewhoder(View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap only records the index; the highlight moves on screen at the next
                    // redraw, such as one caused by changeData.
                    posSelect = getPosition();
                    // The position is read at tap time and used both as the reported index and to
                    // fetch the item from the current list.
                    callback.callBackDeleteKey(getPosition(), lItem.get(getPosition()));
                }
            });
        }
    }
}
