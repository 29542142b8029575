/*
 * Lists SortAlphabetModel entries by name and, when an entry's text is tapped, passes its position
 * and model to CallBackSortAlphaBet. changeData replaces the list and rebinds all rows. The click
 * handler reads lDetail when the tap happens, so it always uses the latest list.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.model.SortAlphabetModel;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class SortAlphaBetAdapter extends RecyclerView.Adapter<SortAlphaBetAdapter.BuetoothDetailViewHolder> {

    Activity activity;
    /**
     * Replaced as a whole by changeData; the caller's list object is kept as given, not copied.
     */
    ArrayList<SortAlphabetModel> lDetail = new ArrayList<>();

    CallBackSortAlphaBet callBackDetail;

    public SortAlphaBetAdapter(ArrayList<SortAlphabetModel> lDetail, Activity activity, CallBackSortAlphaBet callBack) {
        this.lDetail = lDetail;
        this.activity = activity;
        this.callBackDetail = callBack;
    }

    @Override
    public SortAlphaBetAdapter.BuetoothDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sort_alphabet, viewGroup, false);
        return new SortAlphaBetAdapter.BuetoothDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SortAlphaBetAdapter.BuetoothDetailViewHolder holder, int i) {
        SortAlphabetModel modeShow = lDetail.get(i);
        String.valueOf(i + 1);
        // Only the entry's name is shown in the row.
        holder.tvContent.setText(modeShow.getName());
    }

    @Override
    public int getItemCount() {
        return lDetail.size();
    }

    public void changeData(ArrayList<SortAlphabetModel> lDetail) {
        this.lDetail = lDetail;
        notifyDataSetChanged();
    }

    public class BuetoothDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvContent)
        TextView tvContent;

        public BuetoothDetailViewHolder(View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            // The listener sits on tvContent rather than itemView, so a tap outside the text area
            // of a row does nothing.
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time and used both as the reported index and to
                    // fetch the model from the current list.
                    callBackDetail.callBackSortAlphaBet(getPosition(), lDetail.get(getPosition()));
                }
            });
        }
    }

    public interface CallBackSortAlphaBet {
        /**
         * pos is the adapter position and sortAlphabetModel the entry at that position.
         */
        void callBackSortAlphaBet(int pos, SortAlphabetModel sortAlphabetModel);
    }
}
